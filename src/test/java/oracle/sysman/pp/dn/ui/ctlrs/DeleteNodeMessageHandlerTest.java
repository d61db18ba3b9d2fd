package oracle.sysman.pp.dn.ui.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

/** The delete node pages' message boxes: a page message goes to the box of its kind. */
public class DeleteNodeMessageHandlerTest {

    @Test
    public void infoAndWarningOfOneRequestStayInTheirOwnBoxes() {
        final Map<Object, Object> attributes = new HashMap<Object, Object>();
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "setAttribute".equals(m.getName()) ? attributes.put(a[0], a[1]) : "getAttribute".equals(m.getName()) ? attributes.get(a[0]) : null);

        DeleteNodeMessageHandler.getInstance().setWarningMsg(request, "Node busy", "Stop its instances first.");
        DeleteNodeMessageHandler.getInstance().setInfoMsg(request, "Node deleted", "node2 left the cluster.");

        assertEquals("Node busy - Stop its instances first.", ((Map) attributes.get("warningMessageData")).get("message"));
        assertEquals("Node deleted - node2 left the cluster.", ((Map) attributes.get(DeleteNodeMessageHandler.UI_FIELD_INFO)).get("message"));
    }
}
