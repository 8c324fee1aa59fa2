/*
 * Event fixture for module order, published remotely, with two actions whose parameters are a
 * single OrderLine and a List of them.
 */
package cn.nortalin.servicedoc.example;

import cn.nortalin.event.annotation.EventPublish;
import cn.nortalin.event.annotation.EventService;
import cn.nortalin.servicedoc.annotations.EventField;
import cn.nortalin.servicedoc.annotations.EventOperation;
import cn.nortalin.servicedoc.annotations.EventParam;

import java.util.List;

@EventPublish(type = EventPublish.PublishType.REMOTE)
@EventService(moduleCode = "order", moduleName = "Order service")
public class OrderEvent {

    @EventOperation(value = "An order line was added", actionName = "lineAdded")
    @EventParam({@EventField(name = "line", description = "The new line", type = OrderLine.class)})
    public void lineAdded(OrderLine line) {
    }

    /**
     * The field type here is the raw List, while the example test expects OrderLine's field list
     * in this parameter's paramActualTypeArguments.
     */
    @EventOperation(value = "The lines of an order were replaced", actionName = "linesReplaced")
    @EventParam({@EventField(name = "lines", description = "The new lines", type = List.class)})
    public void linesReplaced(List<OrderLine> lines) {
    }
}
