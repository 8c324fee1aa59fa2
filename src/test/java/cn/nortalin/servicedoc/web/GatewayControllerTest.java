/*
 * Tests how per-service documentation is merged. Each case reads numbered JSON resources into maps
 * of ModuleDoc and feeds them, in the order given, to one GatewayController through parserData. It
 * then checks the combined map that showAllDoc returns. Feeding order matters: the second case
 * loads the stock document before the payment one and checks that the event object arriving later
 * is kept on the module that already exists.
 */
package cn.nortalin.servicedoc.web;

import static org.assertj.core.api.Assertions.assertThat;

import cn.nortalin.servicedoc.service.event.EventAction;
import cn.nortalin.servicedoc.service.event.EventHandlerResouce;
import cn.nortalin.servicedoc.service.proxyservice.ProxyServiceResource;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class GatewayControllerTest {

    /**
     * One controller is shared across all the files, so each parserData call merges into what the
     * earlier calls stored.
     */
    private Map<String, ModuleDoc> merge(int... files) throws Exception {
        GatewayController gatewayController = new GatewayController();
        ObjectMapper om = new ObjectMapper();
        // The parametric HashMap<String, ModuleDoc> type makes Jackson build ModuleDoc values; a
        // raw Map type would give nested maps instead.
        JavaType javaType = om.getTypeFactory().constructParametricType(HashMap.class, String.class, ModuleDoc.class);
        for (int i : files) {
            // Each argument is a resource suffix, so for 2 this reads /gatewayDoc2.json from the
            // classpath.
            gatewayController.parserData(om.readValue(GatewayController.class.getResource("/gatewayDoc" + i + ".json"), javaType));
        }
        return gatewayController.showAllDoc();
    }

    @Test
    void mergesTheThreeServiceDocumentsByModuleName() throws Exception {
        Map<String, ModuleDoc> result = merge(2, 3, 4);

        // containsExactly also checks order, so the merged keys must come out as these module
        // names with the unmatched-handler entry last.
        assertThat(result.keySet()).containsExactly("Order service", "Payment service", "Stock service", ModuleDoc.UNMATCHED_HANDLER);
        ProxyServiceResource stock = result.get("Stock service").getProxyServiceResource();
        // Stock is expected to be a producer whose only consumer belongs to order-service.
        assertThat(stock.getType()).isEqualTo(ProxyServiceResource.TYPE_PRODUCER);
        assertThat(stock.getConsumers()).extracting(ProxyServiceResource::getOwner).containsExactly("order-service");
        ModuleDoc payment = result.get("Payment service");
        assertThat(payment.getProxyServiceResource().getConsumers()).extracting(ProxyServiceResource::getOwner).containsExactly("stock-service");
        assertThat(payment.getEventObjectResouce().getHanders()).extracting(EventHandlerResouce::getActionName).containsExactly("paid");
        // The unmatched entry must still be present, but empty once all three documents are
        // merged.
        assertThat(result.get(ModuleDoc.UNMATCHED_HANDLER).getOtherEventHandlerResouces()).isEmpty();
    }

    @Test
    void keepsAnEventObjectThatArrivesAfterItsModule() throws Exception {
        // stock-service brings the payment module as a consumer, payment-service then its event object.
        Map<String, ModuleDoc> result = merge(4, 3);

        assertThat(result.get("Payment service").getEventObjectResouce().getActions())
                .extracting(EventAction::getActionName).containsExactly("paid");
    }
}
