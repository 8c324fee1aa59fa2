package cn.nortalin.servicedoc.example;

import cn.nortalin.servicedoc.annotations.ProxyField;
import cn.nortalin.servicedoc.annotations.ProxyInterfaceParam;

/**
 * Describes the entries of the Map that OrderService.findOrders takes as "condition".
 */
@ProxyInterfaceParam(paramName = "condition")
public class OrderCondition {

    /**
     * A private field is still read, since fields of any visibility are scanned.
     */
    @ProxyField(name = "status", description = "Order status", type = String.class)
    private String status;

    /**
     * Read from this public getter; only public methods are scanned.
     */
    @ProxyField(name = "customerId", description = "Customer id", required = true, type = Long.class)
    public Long getCustomerId() {
        return null;
    }
}
