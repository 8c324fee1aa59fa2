/*
 * Holds one event handler as plain mutable strings: the module code and action name it handles,
 * its class name, a description and an owner.
 */
package cn.nortalin.servicedoc.service.event;

/**
 * One @EventHandler class and the module action it handles.
 */
public class EventHandlerResouce {

    /**
     * EventResourceProcessorImpl.init calls equals on this value against each event object's
     * module code, so it must be non-null whenever any event object exists.
     */
    private String moduleCode;
    private String actionName;
    private String handerClass;
    private String description;
    private String owner;

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getHanderClass() {
        return handerClass;
    }

    public void setHanderClass(String handerClass) {
        this.handerClass = handerClass;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
