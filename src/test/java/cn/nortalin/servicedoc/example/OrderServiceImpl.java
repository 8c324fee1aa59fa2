/*
 * Concrete class that makes module order a producer, even though its methods carry no annotations
 * of their own.
 */
package cn.nortalin.servicedoc.example;

import java.util.List;
import java.util.Map;

public class OrderServiceImpl implements OrderService {

    @Override
    public List<String> findOrders(Map<String, Object> condition) {
        return List.of();
    }

    @Override
    public void cancel(String orderNo) {
    }
}
