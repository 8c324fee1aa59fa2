/*
 * Declares the stock module's proxy interface with one operation, reserve, whose annotations
 * describe one required String parameter named sku and a Boolean result for the generated service
 * documentation.
 */
package cn.nortalin.servicedoc.example;

import cn.nortalin.servicedoc.annotations.ProxyField;
import cn.nortalin.servicedoc.annotations.ProxyOperation;
import cn.nortalin.servicedoc.annotations.ProxyParam;
import cn.nortalin.servicedoc.annotations.ProxyReturn;
import cn.nortalin.servicedoc.annotations.ProxyServcieNotes;

/**
 * A proxy service that this example consumes: nothing here implements it.
 */
@ProxyServcieNotes(moduleCode = "stock", moduleName = "Stock service")
public interface StockService {

    /**
     * The ProxyReturn value Boolean.class is the boxed form of the primitive boolean that reserve
     * declares.
     */
    @ProxyOperation("Reserves stock for an order line")
    @ProxyParam({@ProxyField(name = "sku", description = "Stock keeping unit", required = true, type = String.class)})
    @ProxyReturn(value = Boolean.class, description = "Whether the stock was reserved")
    boolean reserve(String sku);
}
