/*
 * Boots the whole example application, requests /servicedoc/show through MockMvc, and checks the
 * JSON document built from the example's annotated classes. The checks cover the order module's
 * proxy and event entries, a consumer-only stock module and an unmatched handler.
 */
package cn.nortalin.servicedoc.example;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void showsTheExampleServiceDocument() throws Exception {
        // The document nests each entry under its module code, then under the kind of resource.
        String order = "$.order.proxyServiceResource";
        String event = "$.order.eventObjectResouce";
        // Trace of the expectations: OrderServiceImpl makes order a producer with findOrders and
        // cancel. The owner expects spring.application.name to be order-service, and findOrders'
        // condition carries OrderCondition's two property names. OrderEvent is REMOTE with two
        // actions, and OrderLineHandler joins order's event object. PaymentHandler, whose module
        // matches no event object, ends up under Unmatched.
        mockMvc.perform(get("/servicedoc/show"))
                .andExpect(status().isOk())
                .andExpect(jsonPath(order + ".type").value("producer"))
                .andExpect(jsonPath(order + ".owner").value("order-service"))
                .andExpect(jsonPath(order + ".methods", hasSize(2)))
                .andExpect(jsonPath(order + ".methods[?(@.methodName == 'cancel')].since").value("1.1.0"))
                .andExpect(jsonPath(order + ".methods[?(@.methodName == 'findOrders')].paramMaps[0].paramActualTypeArguments")
                        .value(hasItem(allOf(containsString("\"customerId\""), containsString("\"status\"")))))
                .andExpect(jsonPath("$.stock.proxyServiceResource.type").value("consumer"))
                .andExpect(jsonPath("$.stock.proxyServiceResource.methods[0].returnType").value("java.lang.Boolean"))
                .andExpect(jsonPath(event + ".eventClass").value(OrderEvent.class.getName()))
                .andExpect(jsonPath(event + ".type").value("REMOTE"))
                .andExpect(jsonPath(event + ".actions", hasSize(2)))
                .andExpect(jsonPath(event + ".actions[?(@.actionName == 'lineAdded')].paramMaps[0].paramType").value(OrderLine.class.getName()))
                .andExpect(jsonPath(event + ".actions[?(@.actionName == 'linesReplaced')].paramMaps[0].paramActualTypeArguments")
                        .value(hasItem(containsString("\"quantity\" : \"int\""))))
                .andExpect(jsonPath(event + ".handers[*].handerClass").value(OrderLineHandler.class.getName()))
                .andExpect(jsonPath("$.Unmatched.otherEventHandlerResouces[*].handerClass").value(PaymentHandler.class.getName()));
    }
}
