package oracle.sysman.siebel.siebelhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.junit.Test;

/** The siebel server home page shows the messages a finished action left in the session. */
public class SiebelHomeHandlerTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @Test
    public void aConfirmationAloneIsNotShownAsAnError() throws Exception {
        final ServletContext ctx = proxy(ServletContext.class, (p, m, a) -> null);
        final Map<String, Object> session = new HashMap<>();
        final Map<String, Object> attributes = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        params.put("target", "srv1");
        params.put("type", "siebel_server");
        final HttpSession ssn = proxy(HttpSession.class, (p, m, a) -> m.getName().equals("getServletContext") ? ctx
            : m.getName().equals("getAttribute") ? session.get(a[0]) : m.getName().equals("setAttribute") ? session.put((String) a[0], a[1])
            : m.getName().equals("removeAttribute") ? session.remove(a[0]) : null);
        HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getParameter") ? params.get(a[0])
            : m.getName().equals("getSession") ? ssn : m.getName().equals("getAttribute") ? attributes.get(a[0])
            : m.getName().equals("setAttribute") ? attributes.put((String) a[0], a[1]) : null);
        MessageBoxBean done = new MessageBoxBean();
        done.setMessageType("confirmation");
        done.setMessage("The Siebel server was started.");
        session.put("confirmation", done);

        new SiebelHomeHandler().prepareData(new PageInfo("siebel/siebelhome/homeTab", null, null, ctx, request, null));

        assertEquals(done, attributes.get("confirmation"));
        assertEquals("false", attributes.get("hasErrorMessage"));
        assertNull(attributes.get("error"));
    }
}
