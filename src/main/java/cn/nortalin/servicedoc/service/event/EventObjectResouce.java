/*
 * Holds one published event object and what belongs to it: EventResourceProcessorImpl.init appends
 * the actions of event services with an equal event class and the handlers of the same module
 * code. The two lists are therefore filled after the object is handed in, not when it is built.
 */
package cn.nortalin.servicedoc.service.event;

import java.util.ArrayList;
import java.util.List;

/**
 * One published event object: its module, its actions and the handlers of that module.
 */
public class EventObjectResouce {

    private String moduleCode;
    private String moduleName;
    /**
     * The join key against EventServiceResource.getEventClass; init calls equals on this value, so
     * it must be non-null whenever any event service is present.
     */
    private String eventClass;
    private String type;
    private String owner;
    /**
     * Both lists start empty and grow only through their getters, so a list passed to a setter
     * must accept add and addAll when init runs.
     */
    private List<EventAction> actions = new ArrayList<>();
    private List<EventHandlerResouce> handers = new ArrayList<>();

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getEventClass() {
        return eventClass;
    }

    public void setEventClass(String eventClass) {
        this.eventClass = eventClass;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public List<EventAction> getActions() {
        return actions;
    }

    public void setActions(List<EventAction> actions) {
        this.actions = actions;
    }

    public List<EventHandlerResouce> getHanders() {
        return handers;
    }

    public void setHanders(List<EventHandlerResouce> handers) {
        this.handers = handers;
    }
}
