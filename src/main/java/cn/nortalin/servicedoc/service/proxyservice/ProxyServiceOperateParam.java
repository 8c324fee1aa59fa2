/*
 * Holds one documented parameter or property; ServiceResourceLoader.processField builds it from a
 * @ProxyField, both for operation parameters and for the properties of @ProxyInterfaceParam
 * classes.
 */
package cn.nortalin.servicedoc.service.proxyservice;

/**
 * One parameter of an operation, read from a @ProxyField.
 */
public class ProxyServiceOperateParam {

    private String paramName;
    private String description;
    /**
     * Because this is a primitive, an instance that is never set reads false.
     */
    private boolean required;
    private String defaultValue;
    private String paramType;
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

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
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
