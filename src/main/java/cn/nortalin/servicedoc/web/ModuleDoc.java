/*
 * Holds one module's documentation: its proxy service resource, its event object and the handlers
 * not matched to any event object, any of which may be null. Jackson serializes and deserializes
 * it through its getters and setters.
 */
package cn.nortalin.servicedoc.web;

import cn.nortalin.servicedoc.service.event.EventHandlerResouce;
import cn.nortalin.servicedoc.service.event.EventObjectResouce;
import cn.nortalin.servicedoc.service.proxyservice.ProxyServiceResource;

import java.util.List;

public class ModuleDoc {

    /**
     * Map key for the entry that holds only unmatched handlers. It is a mutable static field, and
     * both controllers compare keys against its current value.
     */
    public static String UNMATCHED_HANDLER = "Unmatched";

    private ProxyServiceResource proxyServiceResource;
    private EventObjectResouce eventObjectResouce;
    /**
     * Handlers without a matching event object. LocalController sets this only on the unmatched
     * entry, while GatewayController pools it from any incoming entry.
     */
    private List<EventHandlerResouce> otherEventHandlerResouces;


    public List<EventHandlerResouce> getOtherEventHandlerResouces() {
        return otherEventHandlerResouces;
    }

    public void setOtherEventHandlerResouces(List<EventHandlerResouce> otherEventHandlerResouces) {
        this.otherEventHandlerResouces = otherEventHandlerResouces;
    }

    public ProxyServiceResource getProxyServiceResource() {
        return proxyServiceResource;
    }

    public void setProxyServiceResource(ProxyServiceResource proxyServiceResource) {
        this.proxyServiceResource = proxyServiceResource;
    }

    public EventObjectResouce getEventObjectResouce() {
        return eventObjectResouce;
    }

    public void setEventObjectResouce(EventObjectResouce eventObjectResouce) {
        this.eventObjectResouce = eventObjectResouce;
    }
}
