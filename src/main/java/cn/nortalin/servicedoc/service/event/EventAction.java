/*
 * Holds one event action as plain mutable properties: its action name, description, since value, a
 * data-object string and its parameter list; EventServiceResource and EventObjectResouce both
 * gather these in their action lists.
 */
package cn.nortalin.servicedoc.service.event;

import java.util.ArrayList;
import java.util.List;

/**
 * One action of an event service, read from @EventOperation and @EventParam.
 */
public class EventAction {

    private String actionName;
    private String description;
    private String since;
    private String dataObject;
    /**
     * Starts as an empty ArrayList, so parameters can be appended through getParamMaps without a
     * null check; setParamMaps puts the given list itself in its place.
     */
    private List<EventActionParam> paramMaps = new ArrayList<>();

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSince() {
        return since;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public String getDataObject() {
        return dataObject;
    }

    public void setDataObject(String dataObject) {
        this.dataObject = dataObject;
    }

    public List<EventActionParam> getParamMaps() {
        return paramMaps;
    }

    public void setParamMaps(List<EventActionParam> paramMaps) {
        this.paramMaps = paramMaps;
    }
}
