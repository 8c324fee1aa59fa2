/*
 * Spring configuration that registers two resource loaders, each only when a bean of its matching
 * processor type is present in the context.
 */
package cn.nortalin.servicedoc.configuration;

import cn.nortalin.servicedoc.service.event.EventResourceLoader;
import cn.nortalin.servicedoc.service.event.EventResourceProcessor;
import cn.nortalin.servicedoc.service.proxyservice.ProxyServiceResourceProcessor;
import cn.nortalin.servicedoc.service.proxyservice.ServiceResourceLoader;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ServcieDocConfig {

    /**
     * Skipped entirely when no ProxyServiceResourceProcessor bean exists; the loader receives the
     * ObjectProvider itself rather than resolved beans, so it chooses when to fetch them.
     */
    @Bean
    @ConditionalOnBean(ProxyServiceResourceProcessor.class)
    public ServiceResourceLoader serviceResourceLoader(ObjectProvider<ProxyServiceResourceProcessor> resourceProcessorList) {
        return new ServiceResourceLoader(resourceProcessorList);
    }

    /**
     * Same pattern for events: created only if an EventResourceProcessor bean exists, and given
     * the provider rather than a fixed instance.
     */
    @Bean
    @ConditionalOnBean(EventResourceProcessor.class)
    public EventResourceLoader eventResourceLoader(ObjectProvider<EventResourceProcessor> eventResourceProcessor) {
        return new EventResourceLoader(eventResourceProcessor);
    }

}
