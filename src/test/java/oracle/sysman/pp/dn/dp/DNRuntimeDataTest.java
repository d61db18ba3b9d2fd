package oracle.sysman.pp.dn.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.pp.dn.ui.databeans.RuntimeDataBean;

import org.junit.Test;

public class DNRuntimeDataTest {

    /** Without an interview context in the session nothing is submitted; the wizard's values are the runtime data. */
    @Test
    public void submitReadsTheValuesTheWizardSet() throws Exception {
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpSession.class}, (p, m, a) -> null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getSession") ? session : null);
        RuntimeDataBean bean = new RuntimeDataBean("instance1");
        bean.setVariableVal("PARTIAL_DELETION", "true");
        bean.setVariableVal("NODE_LIST_FOR_DELETION", "node2");

        assertNull(bean.submitNG(request, "dp1"));
        assertEquals("node2", bean.getRuntimeData().get("NODE_LIST_FOR_DELETION"));
    }
}
