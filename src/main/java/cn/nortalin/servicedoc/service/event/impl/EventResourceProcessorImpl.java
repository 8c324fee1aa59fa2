/*
 * Collects event objects, event services and event handlers as they are handed in one at a time,
 * then links them in init. During init, each object takes the actions of the services whose event
 * class is equal to its own. Each handler joins the first object with its module code, or goes to
 * a separate unmatched list. Every doProcess call must come before init, and show exposes the
 * linked result afterwards.
 */
package cn.nortalin.servicedoc.service.event.impl;

import cn.nortalin.servicedoc.service.event.EventHandlerResouce;
import cn.nortalin.servicedoc.service.event.EventObjectResouce;
import cn.nortalin.servicedoc.service.event.EventResourceProcessor;
import cn.nortalin.servicedoc.service.event.EventServiceResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class EventResourceProcessorImpl implements EventResourceProcessor {

    /**
     * These three lists only collect input; nothing is matched until init runs.
     */
    private List<EventObjectResouce> eventObjectResouces = new ArrayList<>();
    private List<EventServiceResource> eventServiceResources = new ArrayList<>();
    private List<EventHandlerResouce> eventHandlerResouces = new ArrayList<>();
    /**
     * Filled only by init, with the handlers whose module code no event object has.
     */
    private List<EventHandlerResouce> otherEventHandlerResouces = new ArrayList<>();

    /**
     * Appends rather than rebuilds, so a second call adds every matched action and handler again.
     */
    @Override
    public void init() {

        for (EventObjectResouce eventObjectResouce : eventObjectResouces) {
            // An event object carries the actions of the event services that name its class.
            for (EventServiceResource eventServiceResource : eventServiceResources) {
                // Example: an object and a service that both name OrderEvent give the object the
                // service's two actions; a second such service would add its actions as well.
                if (eventObjectResouce.getEventClass().equals(eventServiceResource.getEventClass())){
                    eventObjectResouce.getActions().addAll(eventServiceResource.getActions());
                }
            }
        }

        for (EventHandlerResouce eventHandlerResouce : eventHandlerResouces) {
            // A handler joins the first event object of its module code; the others stay unmatched.
            EventObjectResouce eventObjectResouce = eventObjectResouces.stream()
                    .filter(object -> eventHandlerResouce.getModuleCode().equals(object.getModuleCode()))
                    .findFirst().orElse(null);
            if (eventObjectResouce != null){
                eventObjectResouce.getHanders().add(eventHandlerResouce);
            }else {
                otherEventHandlerResouces.add(eventHandlerResouce);
            }
        }
    }

    @Override
    public void doProcess(EventObjectResouce eventObjectResouce) {

        eventObjectResouces.add(eventObjectResouce);

    }

    @Override
    public void doProcess(EventServiceResource eventServiceResource) {

        eventServiceResources.add(eventServiceResource);

    }

    @Override
    public void doProcess(EventHandlerResouce eventHandlerResouce) {

        eventHandlerResouces.add(eventHandlerResouce);

    }

    @Override
    public Map<String, List> show() {

        // Puts the live lists into the map, so later doProcess or init calls also show through an
        // earlier result.
        Map<String, List> result = new HashMap<>();
        result.put("eventObjectResouces", eventObjectResouces);
        result.put("otherEventHandlerResouce", otherEventHandlerResouces);
        return result;
    }

}
