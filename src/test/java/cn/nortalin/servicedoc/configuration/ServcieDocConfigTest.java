/*
 * Starts a small application context with ServcieDocConfig and limits the scan to this package, so
 * the nested classes below are the only fixtures. Each test adds one processor bean to check
 * either the proxy scan or the event scan.
 */
package cn.nortalin.servicedoc.configuration;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import cn.nortalin.event.annotation.EventService;
import cn.nortalin.servicedoc.annotations.EventField;
import cn.nortalin.servicedoc.annotations.EventOperation;
import cn.nortalin.servicedoc.annotations.EventParam;
import cn.nortalin.servicedoc.annotations.ProxyServcieNotes;
import cn.nortalin.servicedoc.service.event.impl.EventResourceProcessorImpl;
import cn.nortalin.servicedoc.service.proxyservice.ProxyServiceResource;
import cn.nortalin.servicedoc.service.proxyservice.impl.ProxyServiceResourceProcessorImpl;

import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

/**
 * Scans this package, whose nested classes below are the fixtures.
 */
class ServcieDocConfigTest {

    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withPropertyValues("nortalin.resource.basePackage=cn.nortalin.servicedoc.configuration")
            .withUserConfiguration(ServcieDocConfig.class);

    @Test
    void keepsTheProducerOverAConsumerOfTheSameModuleInEitherScanOrder() {
        // Exactly two producer entries and no consumers show that the producer wins whichever
        // class of the pair is scanned first.
        runner.withBean(ProxyServiceResourceProcessorImpl.class).run(context -> {
            assertThat(context.getBean(ProxyServiceResourceProcessorImpl.class).show())
                    .extracting(ProxyServiceResource::getModuleCode, ProxyServiceResource::getType)
                    .containsExactlyInAnyOrder(tuple("a", ProxyServiceResource.TYPE_PRODUCER), tuple("b", ProxyServiceResource.TYPE_PRODUCER));
        });
    }

    @Test
    void stopsTheEventScanOnAMapTypedField() {
        runner.withBean(EventResourceProcessorImpl.class).run(context -> {
            // Expects startup itself to fail, with a root cause whose message names MapEvent and
            // contains the scanner's text about map-typed parameters.
            assertThat(context).hasFailed();
            assertThat(context.getStartupFailure()).rootCause()
                    .hasMessageContaining(MapEvent.class.getTypeName())
                    .hasMessageContaining("参数封装成JavaBean格式");
        });
    }

    // Module "a": the producer is scanned before its interface; module "b": after it.
    static class A1Producer implements A2Consumer {
    }

    @ProxyServcieNotes(moduleCode = "a", moduleName = "A")
    interface A2Consumer {
    }

    @ProxyServcieNotes(moduleCode = "b", moduleName = "B")
    interface B1Consumer {
    }

    static class B2Producer implements B1Consumer {
    }

    /**
     * Its single action declares a HashMap field, which is the input the event scan rejects.
     */
    @EventService(moduleCode = "map", moduleName = "Map")
    static class MapEvent {

        @EventOperation(value = "Changed", actionName = "changed")
        @EventParam({@EventField(name = "data", description = "Raw data", type = HashMap.class)})
        public void changed(HashMap<String, Object> data) {
        }
    }
}
