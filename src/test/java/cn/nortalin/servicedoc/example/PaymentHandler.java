package cn.nortalin.servicedoc.example;

import cn.nortalin.event.annotation.EventHandler;

/**
 * Handles an event of a module that has no event object in this service, so it stays unmatched.
 */
@EventHandler(value = "Marks the order paid", moduleCode = "payment", actionName = "paid")
public class PaymentHandler {
}
