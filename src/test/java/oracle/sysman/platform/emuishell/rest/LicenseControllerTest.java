package oracle.sysman.platform.emuishell.rest;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.ws.rs.core.Response;

import org.junit.Test;

public class LicenseControllerTest {
    // The controller finds its service by naming convention (service.LicenseServiceImpl) at run time.
    static final Class<?> SERVICE = oracle.sysman.platform.emuishell.service.LicenseServiceImpl.class;

    private static HttpServletRequest requestIn(final Map<String, Object> sessionAttrs) {
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(LicenseControllerTest.class.getClassLoader(),
            new Class[] {HttpSession.class}, (p, m, a) -> {
                if (m.getName().equals("getAttribute")) return sessionAttrs.get(a[0]);
                if (m.getName().equals("setAttribute")) sessionAttrs.put((String) a[0], a[1]);
                return null;
            });
        return (HttpServletRequest) Proxy.newProxyInstance(LicenseControllerTest.class.getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getSession") ? session : null);
    }

    @Test
    public void togglesPackAnnotationsForTheSession() {
        Map<String, Object> session = new HashMap<String, Object>();
        LicenseController controller = new LicenseController();
        Response r = controller.toggleAnnotations(requestIn(session));
        assertEquals(200, r.getStatus());
        assertEquals("{ \"enableAnnotation\": true }", r.getEntity());
        assertEquals("true", session.get("showPackDirtyFlag"));
        assertEquals("{ \"enableAnnotation\": false }", controller.toggleAnnotations(requestIn(session)).getEntity());
        session.put("showPackMsg", "garbage");
        assertEquals("{ \"enableAnnotation\": true }", controller.toggleAnnotations(requestIn(session)).getEntity());
    }

    @Test
    public void missingSessionGivesServerError() {
        assertEquals(500, new LicenseController().toggleAnnotations(requestIn(null)).getStatus());
    }
}
