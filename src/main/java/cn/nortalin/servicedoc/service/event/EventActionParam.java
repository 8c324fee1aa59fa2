/*
 * Holds one parameter of an event action as plain mutable strings: its name, description, default
 * value, type name and a text form of that type's arguments.
 */
package cn.nortalin.servicedoc.service.event;

/**
 * One parameter of an event action, read from an @EventField.
 */
public class EventActionParam {

    private String paramName;
    private String description;
    private String defaultValue;
    private String paramType;
    /**
     * For linesReplaced, whose field type is List, the example test expects text that names
     * OrderLine's fields, such as "quantity" : "int".
     */
    private String paramActualTypeArguments;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getParamActualTypeArguments() {
        return paramActualTypeArguments;
    }

    public void setParamActualTypeArguments(String paramActualTypeArguments) {
        this.paramActualTypeArguments = paramActualTypeArguments;
    }
}
