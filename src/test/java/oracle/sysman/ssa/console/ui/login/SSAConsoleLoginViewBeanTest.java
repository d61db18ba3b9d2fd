package oracle.sysman.ssa.console.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.After;
import org.junit.Test;

/** The login page shows the message left in the session once. */
public class SSAConsoleLoginViewBeanTest {

    @After
    public void release() {
        FacesContext.getCurrentInstance().release();
    }

    @Test
    public void theSessionsMessageIsShownOnce() {
        final Map<String, Object> attributes = new HashMap<String, Object>();
        attributes.put("LOGINVIEWBEAN_MSG", "Session expired");
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> m.getName().equals("getAttribute") ? attributes.get(a[0]) : m.getName().equals("removeAttribute") ? attributes.remove(a[0]) : null);
        final HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> m.getName().equals("getSession") ? session : null);
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            private final ExternalContext ec = new ExternalContextWrapper() {
                public ExternalContext getWrapped() { return null; }
                public Object getRequest() { return request; }
            };
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return ec; }
            public void release() { setCurrentInstance(null); }
        };

        assertEquals("Session expired", new SSAConsoleLoginViewBean().getGlobalMsg());
        assertNull(new SSAConsoleLoginViewBean().getGlobalMsg());
    }
}
