package cn.nortalin.servicedoc.example;

import cn.nortalin.event.annotation.EventHandler;

/**
 * Handler fixture for module order, which init attaches to OrderEvent's object.
 */
@EventHandler(value = "Reserves stock for each added line", moduleCode = "order", actionName = "lineAdded")
public class OrderLineHandler {
}
