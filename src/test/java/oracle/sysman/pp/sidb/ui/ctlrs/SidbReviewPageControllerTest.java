package oracle.sysman.pp.sidb.ui.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.sidb.ui.beans.SidbBasePageBean;
import oracle.sysman.pp.sidb.ui.beans.SidbSrcTgtSelBean;

import org.junit.Test;

/** The review page's header is the review text of the single-instance bundle; running only the prerequisites submits the wizard's runtime data, marked prerequisites-only. */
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

    @Test
    public void runPrereqsOnlySubmitsTheMarkedRuntimeData() throws Exception {
        final Map<Object, Object> sessionValues = new HashMap<Object, Object>();
        // the console's application runs the connection service
        final ServletContext app = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ServletContext.class}, (p, m, a) -> null);
        ServiceUtil.initService(app, ConnectionService.class.getName(), ConnectionService.class.getName());
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpSession.class}, (p, m, a) -> "getAttribute".equals(m.getName()) ? sessionValues.get(a[0])
                : "setAttribute".equals(m.getName()) ? sessionValues.put(a[0], a[1]) : "getServletContext".equals(m.getName()) ? app : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getSession".equals(m.getName()) ? session
                : "getParameter".equals(m.getName()) && "event".equals(a[0]) ? "runPrereqsOnly"
                : "getParameterMap".equals(m.getName()) ? Collections.emptyMap() : null);
        SidbBasePageBean base = new SidbBasePageBean("proc1");
        sessionValues.put("sidb_base_page_bean", base);
        sessionValues.put("sidb_src_tgt_sel_page_bean", new SidbSrcTgtSelBean(request));
        PageInfo pageInfo = new PageInfo("sidb/sidbReview", new HashMap(), Collections.singletonMap("event", "runPrereqsOnly"), null, request, null);

        PageForward forward = new SidbReviewPageController().handleEvent(pageInfo);

        assertEquals("false", base.getRuntimeData().get("RUN_PREREQ_ONLY_DISABLED"));
        assertEquals("paf/instances", forward.getPath());
    }
}
