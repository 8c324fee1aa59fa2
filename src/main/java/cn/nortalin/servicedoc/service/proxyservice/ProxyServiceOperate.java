/*
 * Holds one documented method of a proxy service; ServiceResourceLoader.processService fills it
 * from the method's @ProxyOperation, @ProxyReturn and @ProxyParam annotations.
 */
package cn.nortalin.servicedoc.service.proxyservice;

import java.util.ArrayList;
import java.util.List;

/**
 * One operation of a proxy service, read from @ProxyOperation, @ProxyReturn and @ProxyParam.
 */
public class ProxyServiceOperate {

    private String description;
    private String since;
    private String methodName;
    private String returnType;
    private String returnDescription;
    private List<ProxyServiceOperateParam> paramMaps = new ArrayList<>();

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

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnDescription() {
        return returnDescription;
    }

    public void setReturnDescription(String returnDescription) {
        this.returnDescription = returnDescription;
    }

    public List<ProxyServiceOperateParam> getParamMaps() {
        return paramMaps;
    }

    public void setParamMaps(List<ProxyServiceOperateParam> paramMaps) {
        this.paramMaps = paramMaps;
    }
}
