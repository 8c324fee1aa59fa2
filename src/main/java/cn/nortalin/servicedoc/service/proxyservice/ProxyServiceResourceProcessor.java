package cn.nortalin.servicedoc.service.proxyservice;

import java.util.HashMap;
import java.util.List;

/**
 * Receives each scanned proxy-service resource through doProcess, and the @ProxyInterfaceParam
 * descriptions through doProcessMap.
 */
public interface ProxyServiceResourceProcessor {
    void doProcess(ProxyServiceResource resource);
    List<ProxyServiceResource> show();
    /**
     * ServiceResourceLoader calls this once per processor, before any doProcess.
     */
    void doProcessMap(HashMap<String, HashMap> interfaceParams);
}
