/*
 * Merges module documentation maps read from several JSON sources into one result keyed by module
 * code, then re-keys that result by module name and sorts it. parserData is called once per
 * source. The first call adopts the map as the result and takes its unmatched handlers; later
 * calls merge module by module, combining proxy resources by producer or consumer role, filling in
 * missing event objects and attaching pooled unmatched handlers to event objects with the same
 * module code. showAllDoc belongs after the merges, since it replaces result with the name-keyed,
 * sorted map. main runs this flow over three bundled JSON resources.
 */
package cn.nortalin.servicedoc.web;

import cn.nortalin.servicedoc.service.event.EventHandlerResouce;
import cn.nortalin.servicedoc.service.event.EventObjectResouce;
import cn.nortalin.servicedoc.service.proxyservice.ProxyServiceResource;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class GatewayController {

    /**
     * Null until the first parserData call; after showAllDoc it is keyed by module name instead of
     * module code.
     */
    private Map<String, ModuleDoc> result = null;
    /**
     * Pool of handlers that have no matching event object, gathered across parserData calls and
     * drained by eventObject as matches appear.
     */
    private List<EventHandlerResouce> unmatchedHandler;


    public Map<String, ModuleDoc> showAllDoc(){

        ObjectMapper om = new ObjectMapper();

        Map<String, ModuleDoc> resultByName = new HashMap<>();
        if (!ObjectUtils.isEmpty(result)) {
            Set<Map.Entry<String, ModuleDoc>> entries = result.entrySet();
            for (Map.Entry<String, ModuleDoc> entry : entries) {

                ModuleDoc value = entry.getValue();

                String key = entry.getKey();

                ProxyServiceResource proxyServiceResource = value.getProxyServiceResource();
                EventObjectResouce eventObjectResouce = value.getEventObjectResouce();
                List<EventHandlerResouce> otherEventHandlerResouces = value.getOtherEventHandlerResouces();

                // The key is chosen by priority: the proxy module name first, then the event
                // object's module name, then a fixed label for an entry that holds only other
                // handlers; otherwise the original key stays. If two entries resolve to the same
                // name, only the later one in iteration order is kept.
                if (!ObjectUtils.isEmpty(proxyServiceResource)){
                    key = proxyServiceResource.getModuleName();
                }else if (!ObjectUtils.isEmpty(eventObjectResouce)){
                    key = eventObjectResouce.getModuleName();
                }else if (!CollectionUtils.isEmpty(otherEventHandlerResouces)){
                    key = "未匹配的内容";
                }
                resultByName.put(key,value);
            }

        }

        try {
            //key模块按字母排序
            result = sortMapByKey(resultByName);

            // The whole result is printed as JSON to standard output. result has already been
            // replaced before printing, so a serialization failure is only printed and does not
            // change what is returned.
            System.out.println(om.writeValueAsString(result));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Returns null rather than an empty map for null or empty input, so showAllDoc sets result to
     * null when there is nothing to sort. Keys are ordered by MapKeyComparator, which uses
     * String.compareTo.
     */
    public Map<String, ModuleDoc> sortMapByKey(Map<String, ModuleDoc> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<String, ModuleDoc> sortMap = new TreeMap<String, ModuleDoc>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }


    public void parserData(Map<String, ModuleDoc> json) {

        // First call: the incoming map itself becomes the result, not a copy, and its unmatched
        // entry stays in it as an ordinary key.
        if (ObjectUtils.isEmpty(result)){
            result = json;

            ModuleDoc moduleDoc = json.get(ModuleDoc.UNMATCHED_HANDLER);

            if (!ObjectUtils.isEmpty(moduleDoc)){
                unmatchedHandler = moduleDoc.getOtherEventHandlerResouces();
            }

        } else {

            Set<String> keys = json.keySet();
            for (String key : keys) {
                // On later calls, unmatched entries go only into the pool and are never put into
                // result.
                if (key.equals(ModuleDoc.UNMATCHED_HANDLER)){
                    ModuleDoc moduleDoc = json.get(key);
                    if (CollectionUtils.isEmpty(unmatchedHandler)){
                        unmatchedHandler = moduleDoc.getOtherEventHandlerResouces();
                    }else {
                        unmatchedHandler.addAll(moduleDoc.getOtherEventHandlerResouces());
                    }
                }else {
                    ModuleDoc resultModuleDoc = result.get(key);
                    ModuleDoc jsonModuleDoc = json.get(key);

                    // A module that is already known is merged field by field; a module that is
                    // not yet known is added whole from the incoming map.
                    if (!ObjectUtils.isEmpty(resultModuleDoc)){
                        ProxyServiceResource proxyServiceResource = proxyServcie(resultModuleDoc.getProxyServiceResource(), jsonModuleDoc.getProxyServiceResource());
                        resultModuleDoc.setProxyServiceResource(proxyServiceResource);
                        // An incoming event object is taken when the module has none yet.
                        if (ObjectUtils.isEmpty(resultModuleDoc.getEventObjectResouce())){
                            resultModuleDoc.setEventObjectResouce(jsonModuleDoc.getEventObjectResouce());
                        }

                        if (!CollectionUtils.isEmpty(jsonModuleDoc.getOtherEventHandlerResouces())){
                            unmatchedHandler.addAll(jsonModuleDoc.getOtherEventHandlerResouces());
                        }

                        // After the pool grows, handlers whose module code equals this module's
                        // event object code move from the pool onto that object's handler list.
                        // Handlers for other modules stay pooled for later sources.
                        eventObject(resultModuleDoc.getEventObjectResouce(), unmatchedHandler);
                    }else {


                        result.put(key,jsonModuleDoc);
                    }
                }
            }
        }

    }

    /**
     * Returns null when there is no event object, and returns the object unchanged when the pool
     * is empty. Matching uses equals on the module code. Matches are removed after the loop,
     * because removing them during the for-each could break the iteration.
     */
    private EventObjectResouce eventObject(EventObjectResouce eventObjectResouce, List<EventHandlerResouce> eventHandlerResouces){


        if (ObjectUtils.isEmpty(eventObjectResouce)){
            return null;
        }

        if (CollectionUtils.isEmpty(eventHandlerResouces)){
            return eventObjectResouce;
        }

        List<EventHandlerResouce> removeList = new ArrayList<>();

        for (EventHandlerResouce eventHandlerResouce : eventHandlerResouces) {

            if (eventObjectResouce.getModuleCode().equals(eventHandlerResouce.getModuleCode())){
                eventObjectResouce.getHanders().add(eventHandlerResouce);
                removeList.add(eventHandlerResouce);
            }
        }

        eventHandlerResouces.removeAll(removeList);

        return eventObjectResouce;
    }




    /**
     * Merges two proxy resources for the same module, and either side may be empty. When the
     * incoming resource is a producer, it becomes the result: the existing resource joins its
     * consumers if it is a consumer, and the existing resource's consumers move over and are
     * cleared from it. Otherwise the incoming resource is appended to the existing one's
     * consumers. Example: for existing consumer A with consumers [B] and incoming producer P, P's
     * consumers gain A and then B, and A's own list is emptied.
     */
    private ProxyServiceResource proxyServcie(ProxyServiceResource target, ProxyServiceResource source){

        if (ObjectUtils.isEmpty(target)){
            return source;
        }

        if (ObjectUtils.isEmpty(source)){
            return target;
        }

        if (source.getType().equals(ProxyServiceResource.TYPE_PRODUCER)){

            if (target.getType().equals(ProxyServiceResource.TYPE_CONSUMER)){
                source.getConsumers().add(target);
            }
            source.getConsumers().addAll(target.getConsumers());
            target.getConsumers().clear();

            return source;
        }else {
            target.getConsumers().add(source);
            return target;
        }

    }


    /**
     * Reads gatewayDoc2.json through gatewayDoc4.json from the classpath, merges them in that
     * order and prints the sorted result.
     */
    public static void main(String[] args) throws IOException {

        GatewayController gatewayController = new GatewayController();

        for (int i = 2; i < 5; i++) {

            URL resource = GatewayController.class.getResource("/gatewayDoc"+i+".json");
            FileReader fileReader = new FileReader(resource.getFile());

            ObjectMapper om = new ObjectMapper();
            // Each file is a JSON object mapping keys to ModuleDoc. The parametric HashMap<String,
            // ModuleDoc> type makes Jackson build ModuleDoc values instead of plain maps.
            JavaType javaType =  om.getTypeFactory().constructParametricType(HashMap.class, String.class,ModuleDoc.class);

            Map<String,ModuleDoc> map = om.readValue(fileReader, javaType);

            gatewayController.parserData(map);

        }

        gatewayController.showAllDoc();



    }


}
