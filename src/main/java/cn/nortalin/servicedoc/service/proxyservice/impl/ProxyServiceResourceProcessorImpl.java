/*
 * Collects proxy service resources and a table of Map parameter descriptions, then combines the
 * two when the list is read. doProcess and doProcessMap only store their input. show walks every
 * stored resource, each of its methods and each method parameter; for every parameter whose type
 * is java.util.Map it writes a pretty-printed JSON rendering of the matching table entry onto that
 * parameter. The list and the table are instance state shared by the three methods, so show
 * reflects whatever was registered before it is called.
 */
package cn.nortalin.servicedoc.service.proxyservice.impl;

import cn.nortalin.servicedoc.service.proxyservice.ProxyServiceOperate;
import cn.nortalin.servicedoc.service.proxyservice.ProxyServiceOperateParam;
import cn.nortalin.servicedoc.service.proxyservice.ProxyServiceResource;
import cn.nortalin.servicedoc.service.proxyservice.ProxyServiceResourceProcessor;
import cn.nortalin.servicedoc.service.proxyservice.ServiceResourceLoader;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

@Component
public class ProxyServiceResourceProcessorImpl implements ProxyServiceResourceProcessor {
    private static final Log logger = LogFactory.getLog(ServiceResourceLoader.class);

    /**
     * Resources in registration order; show returns this same list, so callers see the parameters
     * it updated.
     */
    private List<ProxyServiceResource> resourceArrayList = new ArrayList<>();
    /**
     * Keyed by parameter name; a later doProcessMap call overwrites entries that have the same
     * name.
     */
    private HashMap<String,HashMap>  proxyServiceInterfaceParamMap = new HashMap<>();

    @Override
    public void doProcess(ProxyServiceResource resource) {

        resourceArrayList.add(resource);

    }

    @Override
    public List<ProxyServiceResource> show() {

        ObjectMapper om = new ObjectMapper();

        for (ProxyServiceResource proxyServiceResource : resourceArrayList) {

            List<ProxyServiceOperate> methods = proxyServiceResource.getMethods();
            for (ProxyServiceOperate method : methods) {
                List<ProxyServiceOperateParam> paramMaps = method.getParamMaps();
                for (ProxyServiceOperateParam paramMap : paramMaps) {
                    if (paramMap.getParamType().equals("java.util.Map")){
                        // The lookup uses the parameter name alone, so two Map parameters with the
                        // same name get the same text. A name missing from the table yields null,
                        // which Jackson writes as the text null.
                        HashMap proxyServiceOperateParams = proxyServiceInterfaceParamMap.get(paramMap.getParamName());
                        try {
                            String s = om.writerWithDefaultPrettyPrinter().writeValueAsString(proxyServiceOperateParams);
                            paramMap.setParamActualTypeArguments(s);
                        } catch (JsonProcessingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return resourceArrayList;
    }

    @Override
    public void doProcessMap(HashMap<String, HashMap> interfaceParams) {

        proxyServiceInterfaceParamMap.putAll(interfaceParams);
    }




}
