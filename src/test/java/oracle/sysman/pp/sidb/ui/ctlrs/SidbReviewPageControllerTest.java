package oracle.sysman.pp.sidb.ui.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

/** J112.1: the review page's header is the review text of the single-instance bundle. */
public class SidbReviewPageControllerTest {

    @Test
    public void reviewHeaderIsTheBundleText() throws Exception {
        final Map<String, Object> attrs = new HashMap<String, Object>();
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {HttpSession.class}, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) { return null; }
        });
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {HttpServletRequest.class}, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                if (m.getName().equals("getSession")) return session;
                if (m.getName().equals("getLocale")) return Locale.ENGLISH;
                if (m.getName().equals("setAttribute")) attrs.put((String) a[0], a[1]);
                return m.getName().equals("getAttribute") ? attrs.get(a[0]) : null;
            }
        });
        new SidbReviewPageController().initializeHeader(request);
        assertEquals("Review", attrs.get("header"));
    }
}
