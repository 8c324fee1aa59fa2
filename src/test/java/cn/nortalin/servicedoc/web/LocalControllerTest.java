/*
 * Starts a Spring context that scans this test's own package, registers both resource processors
 * and LocalController, and checks the map that showLocalDoc returns. The nested types are what
 * gets scanned. They are a proxy-only stock module with a handler, an event class whose module
 * code comes from a method, and an annotated event service. One of that service's parameters is a
 * type that refers to itself.
 */
package cn.nortalin.servicedoc.web;

import static org.assertj.core.api.Assertions.assertThat;

import cn.nortalin.event.annotation.EventHandler;
import cn.nortalin.event.annotation.EventPublish;
import cn.nortalin.event.annotation.EventService;
import cn.nortalin.servicedoc.annotations.EventField;
import cn.nortalin.servicedoc.annotations.EventOperation;
import cn.nortalin.servicedoc.annotations.EventParam;
import cn.nortalin.servicedoc.annotations.ProxyServcieNotes;
import cn.nortalin.servicedoc.configuration.ServcieDocConfig;
import cn.nortalin.servicedoc.service.event.EventActionParam;
import cn.nortalin.servicedoc.service.event.EventHandlerResouce;
import cn.nortalin.servicedoc.service.event.impl.EventResourceProcessorImpl;
import cn.nortalin.servicedoc.service.proxyservice.impl.ProxyServiceResourceProcessorImpl;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

/**
 * Scans this package, whose nested classes below are the fixtures.
 */
class LocalControllerTest {

    @Test
    void showsTheScannedEventsAndLeavesAHandlerOfAProxyOnlyModuleUnmatched() {
        // The basePackage property points scanning at this package, where the nested fixtures
        // live. The processors and the controller are registered directly as beans.
        new ApplicationContextRunner()
                .withPropertyValues("nortalin.resource.basePackage=cn.nortalin.servicedoc.web")
                .withUserConfiguration(ServcieDocConfig.class)
                .withBean(ProxyServiceResourceProcessorImpl.class)
                .withBean(EventResourceProcessorImpl.class)
                .withBean(LocalController.class)
                .run(context -> {
                    Map<String, ModuleDoc> doc = context.getBean(LocalController.class).showLocalDoc();

                    // StockHandler is expected to be the only unmatched handler, because its stock
                    // module has a proxy service but no event object.
                    assertThat(doc.get(ModuleDoc.UNMATCHED_HANDLER).getOtherEventHandlerResouces())
                            .extracting(EventHandlerResouce::getHanderClass).containsExactly(StockHandler.class.getName());
                    // Local entries are keyed by module code, such as lines and note, and record
                    // the event class by its fully qualified name.
                    assertThat(doc.get("lines").getEventObjectResouce().getEventClass()).isEqualTo(LinesEvent.class.getName());
                    // Takes the parameters of the single action, noted, which come from the
                    // EventParam annotation on NoteEvent.noted.
                    List<EventActionParam> params = doc.get("note").getEventObjectResouce().getActions().get(0).getParamMaps();
                    // Parameter types follow the EventField order and use Class.getName, so the
                    // nested Node appears with a dollar sign, as LocalControllerTest$Node.
                    assertThat(params).extracting(EventActionParam::getParamType)
                            .containsExactly(Object.class.getName(), Node.class.getName());
                    // Node's parent field has Node's own type and is expected to show as just that
                    // class name inside the rendered text, rather than as a nested description.
                    assertThat(params.get(1).getParamActualTypeArguments()).contains("\"parent\" : \"" + Node.class.getName() + "\"");
                });
    }

    /**
     * Gives the stock module a proxy service but no event object, which is the case that leaves
     * StockHandler unmatched.
     */
    @ProxyServcieNotes(moduleCode = "stock", moduleName = "Stock")
    interface StockService {
    }

    /**
     * Names the stock module's reserved action; this package has no stock event object for it to
     * attach to.
     */
    @EventHandler(value = "Reserved", moduleCode = "stock", actionName = "reserved")
    static class StockHandler {
    }

    /**
     * The constructor discards its arguments; LinesEvent passes its source, action and list data
     * up through it.
     */
    public static class BaseEvent<T> {
        public BaseEvent(Object source, String action, T data) {
        }
    }

    // Its module code comes from getModuleName, on an instance built through the constructor.
    @EventPublish(type = EventPublish.PublishType.LOCAL)
    public static class LinesEvent extends BaseEvent<List<String>> {
        public LinesEvent(Object source, String action, List<String> data) {
            super(source, action, data);
        }

        /**
         * Returns a fixed code, so every instance maps to the lines module.
         */
        public String getModuleName() {
            return "lines";
        }
    }

    /**
     * Pairs EventPublish with EventService, so this class's module code, note, comes from the
     * annotation rather than from a method.
     */
    @EventPublish(type = EventPublish.PublishType.LOCAL)
    @EventService(moduleCode = "note", moduleName = "Note")
    static class NoteEvent {

        /**
         * The two EventField entries match the method parameters in order: note as Object, then
         * node as Node.
         */
        @EventOperation(value = "Noted", actionName = "noted")
        @EventParam({@EventField(name = "note", description = "Any note", type = Object.class),
                @EventField(name = "node", description = "A tree node", type = Node.class)})
        public void noted(Object note, Node node) {
        }
    }

    /**
     * Node's parent field refers back to Node's own type, giving the self-reference that the last
     * assertion checks.
     */
    static class Node {
        private String name;
        private Node parent;
    }
}
