package oracle.sysman.pp.siha.ui.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.pp.siha.ui.beans.SihaBasePageBean;

import org.junit.Test;

/** The review page of SIHA provisioning is headed by its procedure's name and introduced. */
public class SihaReviewPageControllerTest {

    @Test
    public void theReviewHeaderNamesTheProcedure() throws Exception {
        final Map<Object, Object> attributes = new HashMap<Object, Object>();
        final SihaBasePageBean base = new SihaBasePageBean("proc-guid");
        // the platform's procedure of the SIHA deployment
        base.setProcedure(new Procedure() { public String getName() { return "SIHADP"; } });
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> "getAttribute".equals(m.getName()) && "siha_base_page_bean".equals(a[0]) ? base : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "setAttribute".equals(m.getName()) ? attributes.put(a[0], a[1])
                : "getSession".equals(m.getName()) ? session : "getLocale".equals(m.getName()) ? Locale.ENGLISH : null);

        new SihaReviewPageController().initializeHeader(request);

        assertEquals("Oracle Grid Infrastructure Provisioning for Standalone Servers: Review", attributes.get("header"));
        assertEquals("Review your selections in the summary displayed below.", attributes.get("infoMsg"));
    }
}
