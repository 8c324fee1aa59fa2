/*
 * Proxy-service fixture for module order, declared on an interface so that OrderServiceImpl
 * inherits its module and operation annotations.
 */
package cn.nortalin.servicedoc.example;

import cn.nortalin.servicedoc.annotations.ProxyField;
import cn.nortalin.servicedoc.annotations.ProxyOperation;
import cn.nortalin.servicedoc.annotations.ProxyParam;
import cn.nortalin.servicedoc.annotations.ProxyReturn;
import cn.nortalin.servicedoc.annotations.ProxyServcieNotes;

import java.util.List;
import java.util.Map;

/**
 * A proxy service that this example produces: OrderServiceImpl implements it.
 */
@ProxyServcieNotes(moduleCode = "order", moduleName = "Order service")
public interface OrderService {

    @ProxyOperation("Finds orders by condition")
    @ProxyParam({@ProxyField(name = "condition", description = "Search condition", required = true, type = Map.class)})
    @ProxyReturn(value = List.class, description = "Matching order numbers")
    List<String> findOrders(Map<String, Object> condition);

    @ProxyOperation(value = "Cancels an order", since = "1.1.0")
    @ProxyParam({@ProxyField(name = "orderNo", description = "Order number", type = String.class)})
    void cancel(String orderNo);
}
