/*
 * Holds one proxy-service module as ServiceResourceLoader records it: its code, name, producer or
 * consumer type, owner and documented methods. The loader keeps one of these for each module code
 * and prefers the producer.
 */
package cn.nortalin.servicedoc.service.proxyservice;

import java.util.ArrayList;
import java.util.List;

/**
 * One proxy-service module: a producer where a class implements it, a consumer where only its
 * interface is present.
 */
public class ProxyServiceResource {

    /**
     * processService picks the type with Class.isInterface: a class gives producer and an
     * interface gives consumer. load checks against TYPE_PRODUCER so that a producer can replace
     * an earlier consumer of the same module.
     */
    public static final String TYPE_PRODUCER = "producer";
    public static final String TYPE_CONSUMER = "consumer";

    private String moduleCode;
    private String moduleName;
    private String type;
    /**
     * The loader copies this from spring.application.name, which is an empty string when the
     * property is unset.
     */
    private String owner;
    private List<ProxyServiceResource> consumers = new ArrayList<>();
    private List<ProxyServiceOperate> methods = new ArrayList<>();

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

    public List<ProxyServiceResource> getConsumers() {
        return consumers;
    }

    public void setConsumers(List<ProxyServiceResource> consumers) {
        this.consumers = consumers;
    }

    public List<ProxyServiceOperate> getMethods() {
        return methods;
    }

    public void setMethods(List<ProxyServiceOperate> methods) {
        this.methods = methods;
    }
}
