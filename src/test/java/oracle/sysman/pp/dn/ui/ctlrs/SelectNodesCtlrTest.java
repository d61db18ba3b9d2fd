package oracle.sysman.pp.dn.ui.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.dn.ui.beans.SelectNodesBean;

import org.junit.Test;

/** Cancelling the node selection popup returns to the page that opened it, with the cancel event. */
public class SelectNodesCtlrTest {

    @Test
    public void cancelReturnsToTheCallingPage() throws Exception {
        final SelectNodesBean bean = new SelectNodesBean();
        bean.setReturnPageName("dn/deleteNode");
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpSession.class}, (p, m, a) -> "getAttribute".equals(m.getName()) ? bean : null);
        final Map<Object, Object> attributes = new HashMap<Object, Object>();
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> {
                if ("setAttribute".equals(m.getName())) attributes.put(a[0], a[1]);
                return "getSession".equals(m.getName()) ? session : "getContextPath".equals(m.getName()) ? "/em"
                    : "getServletPath".equals(m.getName()) ? "/console" : null;
            });
        PageInfo pageInfo = new PageInfo("dn/selectNodes", new HashMap(), Collections.singletonMap("event", "selNodeCancel"), null, request, null);

        new SelectNodesCtlr().handleEvent(pageInfo);

        assertEquals("/em/console/dn/deleteNode?event=selNodeCancel", attributes.get("callingPageURL"));
    }

    @Test
    public void okWithNoNodeInTheShuttleReturnsToTheCallingPageWithNoNode() throws Exception {
        final SelectNodesBean bean = new SelectNodesBean();
        bean.setReturnPageName("dn/deleteNode");
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpSession.class}, (p, m, a) -> "getAttribute".equals(m.getName()) ? bean : null);
        final Map<Object, Object> attributes = new HashMap<Object, Object>();
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> {
                if ("setAttribute".equals(m.getName())) attributes.put(a[0], a[1]);
                return "getSession".equals(m.getName()) ? session : "getContextPath".equals(m.getName()) ? "/em"
                    : "getServletPath".equals(m.getName()) ? "/console" : null;
            });
        PageInfo pageInfo = new PageInfo("dn/selectNodes", new HashMap(), Collections.singletonMap("event", "selNodeSubmit"), null, request, null);

        new SelectNodesCtlr().handleEvent(pageInfo);

        assertEquals("/em/console/dn/deleteNode?event=selNodeSubmit", attributes.get("callingPageURL"));
        assertEquals(Collections.emptyList(), bean.getSelNodeList());
    }
}
