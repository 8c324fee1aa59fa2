/*
 * Holds the actions that one event service declares, tied to its event class; init copies them
 * into every event object with an equal class.
 */
package cn.nortalin.servicedoc.service.event;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions of one @EventService, tied to its event class.
 */
public class EventServiceResource {

    private String moduleCode;
    private String description;
    /**
     * Compared by equals with each event object's class, so any number of objects can match and
     * each of them receives these actions.
     */
    private String eventClass;
    /**
     * addAll copies references only, so every matching event object shares these same EventAction
     * instances.
     */
    private List<EventAction> actions = new ArrayList<>();

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventClass() {
        return eventClass;
    }

    public void setEventClass(String eventClass) {
        this.eventClass = eventClass;
    }

    public List<EventAction> getActions() {
        return actions;
    }

    public void setActions(List<EventAction> actions) {
        this.actions = actions;
    }
}
