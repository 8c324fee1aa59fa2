/*
 * Serves GET /servicedoc/show, which assembles this application's documentation into a map keyed
 * by module code. Proxy resources are placed first, each in a new ModuleDoc. Event objects then
 * join the entry with their module code or start a new one. Handlers from the other-handler list
 * that match a module's event object are moved onto it, and any left over are stored under the
 * unmatched key. The result map is a field, so its entries persist and accumulate across requests.
 */
package cn.nortalin.servicedoc.web;

import cn.nortalin.servicedoc.service.event.EventHandlerResouce;
import cn.nortalin.servicedoc.service.event.EventObjectResouce;
import cn.nortalin.servicedoc.service.event.EventResourceProcessor;
import cn.nortalin.servicedoc.service.proxyservice.ProxyServiceResource;
import cn.nortalin.servicedoc.service.proxyservice.ProxyServiceResourceProcessor;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/servicedoc")
@Api(tags = "服务文档")
public class LocalController {

    private final Log logger = LogFactory.getLog(getClass());

    @Autowired
    private ProxyServiceResourceProcessor proxyServiceResourceProcessor;

    @Autowired
    private EventResourceProcessor eventResourceProcessor;

    /**
     * Shared by every request and changed in place; showLocalDoc returns this same instance.
     */
    private HashMap<String, ModuleDoc> result = new HashMap<>();


    @GetMapping("/show")
    @ApiOperation("显示本地服务内容")
    @ResponseBody
    public HashMap<String,ModuleDoc> showLocalDoc(){

        Map<String,List> eventResourceMap = eventResourceProcessor.show();

        List eventObjectResouces = eventResourceMap.get("eventObjectResouces");
        List<EventHandlerResouce> otherEventHandlerResouces = eventResourceMap.get("otherEventHandlerResouce");
        List<ProxyServiceResource> proxyServiceResourceList = proxyServiceResourceProcessor.show();

        // Order matters here. Proxy entries must exist before initEventObject, so that an event
        // object with the same module code joins that entry instead of a new one. Event objects
        // must be placed before handlers are matched to them.
        if (!CollectionUtils.isEmpty(proxyServiceResourceList)){
            initProxyService(proxyServiceResourceList, result);
        }

        if (!CollectionUtils.isEmpty(eventObjectResouces)){
            initEventObject(eventObjectResouces, result);
        }

        if (!CollectionUtils.isEmpty(otherEventHandlerResouces)){
            removeOtherEventHandler(otherEventHandlerResouces, result);
        }

        // Whatever matching left over is grouped into one entry under the unmatched key. When
        // nothing is left, result is not touched, so an unmatched entry from an earlier request
        // stays.
        if (otherEventHandlerResouces.size() > 0){
            ModuleDoc moduleDoc = new ModuleDoc();
            moduleDoc.setOtherEventHandlerResouces(otherEventHandlerResouces);

            result.put(ModuleDoc.UNMATCHED_HANDLER, moduleDoc);
            logger.info("有未匹配的的消息处理类");
        }
        return result;
    }

    /**
     * Moves each handler whose module code names a result entry that has an event object onto that
     * object's handler list. It then removes the moved handlers from the input list, so only
     * unmatched handlers remain there for the caller.
     */
    private void removeOtherEventHandler(List<EventHandlerResouce> otherEventHandlerResouces, HashMap<String, ModuleDoc> result) {
        ArrayList<EventHandlerResouce> removeList = new ArrayList<>();
        for (EventHandlerResouce otherEventHandlerResouce : otherEventHandlerResouces) {
            // The stream amounts to a key lookup by the handler's module code; keys with no text
            // never match, nor do modules with no event object, such as a proxy-only module.
            Optional<String> moduleCode = result.keySet().stream().filter(key -> (StringUtils.hasText(key) && key.equals(otherEventHandlerResouce.getModuleCode())
                    && result.get(key).getEventObjectResouce() != null)).findFirst();
            if (moduleCode.isPresent()) {
                ModuleDoc moduleDoc = result.get(moduleCode.get());
                EventObjectResouce eventObjectResouce = moduleDoc.getEventObjectResouce();

                eventObjectResouce.getHanders().add(otherEventHandlerResouce);
                removeList.add(otherEventHandlerResouce);
            }
        }
        otherEventHandlerResouces.removeAll(removeList);
    }

    private void initProxyService(List<ProxyServiceResource> proxyServiceResourceList, HashMap<String, ModuleDoc> result) {
        for (ProxyServiceResource proxyServiceResource : proxyServiceResourceList) {
            ModuleDoc moduleDoc = new ModuleDoc();
            moduleDoc.setProxyServiceResource(proxyServiceResource);
            result.put(proxyServiceResource.getModuleCode(), moduleDoc);
        }
        // When the processor hands back its own list, as the implementation shown does, clearing
        // it empties the processor's store. Later requests then rely on entries already held in
        // result.
        proxyServiceResourceList.clear();
    }

    private void initEventObject(List<EventObjectResouce> eventObjectResouces, HashMap<String, ModuleDoc> result) {

        for (EventObjectResouce eventObjectResouce : eventObjectResouces) {
            // Reuses the entry keyed by this module code, such as one made by initProxyService, so
            // a module's proxy and event data share one ModuleDoc. A later event object with the
            // same code replaces the earlier one.
            ModuleDoc moduleDoc = result.get(eventObjectResouce.getModuleCode());
            if (ObjectUtils.isEmpty(moduleDoc)) {
                moduleDoc = new ModuleDoc();
            }
            moduleDoc.setEventObjectResouce(eventObjectResouce);

            result.put(eventObjectResouce.getModuleCode(), moduleDoc);
        }
        // Cleared like the proxy list, which empties whatever list the event processor returned.
        eventObjectResouces.clear();
    }



}
