/*
 * Receives each scanned publisher, service and handler record from EventResourceLoader, then init
 * once afterwards.
 */
package cn.nortalin.servicedoc.service.event;

import java.util.Map;

public interface EventResourceProcessor {
    void init();
    void doProcess(EventObjectResouce eventObjectResouce);
    void doProcess(EventServiceResource eventServiceResource);
    void doProcess(EventHandlerResouce eventHandlerResouce);
    Map show();
}
