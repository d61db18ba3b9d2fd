package oracle.sysman.platform.emuishell.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.app.internal.LocalExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The secondary menu asked with a parameter it does not know answers 400 with the shell's own message. */
public class EMMetadataControllerTest {

    @After
    public void clear() {
        LocalExecutionContext.setClientLocale(null);
    }

    @Test
    public void unknownParameterIsAnInvalidRequest() {
        LocalExecutionContext.setClientLocale(Locale.ENGLISH);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> m.getName().equals("getQueryString") ? "primary=p1&level=2" : m.getName().equals("getPathInfo") ? "/hamburger/secondary" : null);
        Response r = new EMMetadataController().getMetadata(request, "p1", null, null);
        assertEquals(400, r.getStatus());
        String body = (String) r.getEntity();
        assertTrue(body, body.startsWith("{\"code\":\"InvalidParameter\",\"message\":\""
            + ResourceBundle.getBundle("HamburgerMsg", Locale.ENGLISH).getString("INVALID_REQUEST") + "\""));
        assertTrue(body, !body.contains("{0}"));
    }
}
