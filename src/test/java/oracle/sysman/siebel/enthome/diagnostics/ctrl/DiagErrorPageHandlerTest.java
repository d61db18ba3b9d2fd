package oracle.sysman.siebel.enthome.diagnostics.ctrl;

import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageInfo;

import org.junit.Test;

public class DiagErrorPageHandlerTest {

    /** J191.5: an error with no progress-page process behind it gets the standard error page, which without error details shows no header. */
    @Test
    public void errorWithoutProcessGetsTheStandardPage() throws Exception {
        final Map<String, Object> session = new HashMap<String, Object>(), attributes = new HashMap<String, Object>();
        final HttpSession s = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> m.getName().equals("getAttribute") ? session.get(a[0]) : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getSession") ? s
                : m.getName().equals("setAttribute") ? attributes.put((String) a[0], a[1]) : null);

        new DiagErrorPageHandler().prepareData(new PageInfo("/diag/error", null, null, null, request, null));

        assertNull(attributes.get("errorHdr"));
    }
}
