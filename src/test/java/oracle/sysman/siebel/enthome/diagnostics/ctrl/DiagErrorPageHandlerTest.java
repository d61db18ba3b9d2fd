package oracle.sysman.siebel.enthome.diagnostics.ctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.siebel.enthome.diagnostics.data.ErrorInfo;

import org.junit.Test;

public class DiagErrorPageHandlerTest {

    /** Runs the handler on a request whose session holds the given attributes; the request's own attributes go to attributes. */
    private static void prepareData(final Map<String, Object> session, final Map<String, Object> attributes) throws Exception {
        final HttpSession s = (HttpSession) Proxy.newProxyInstance(DiagErrorPageHandlerTest.class.getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> m.getName().equals("getAttribute") ? session.get(a[0]) : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(DiagErrorPageHandlerTest.class.getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getSession") ? s
                : m.getName().equals("setAttribute") ? attributes.put((String) a[0], a[1]) : null);

        new DiagErrorPageHandler().prepareData(new PageInfo("/diag/error", null, null, null, request, null));
    }

    /** An error with no progress-page process behind it gets the standard error page with the cached error's header and its error table shown. */
    @Test
    public void errorWithoutProcessGetsTheStandardPage() throws Exception {
        final Map<String, Object> session = new HashMap<String, Object>(), attributes = new HashMap<String, Object>();
        ErrorInfo error = new ErrorInfo();
        error.setErrorHdr("Report not created");
        error.addErrorMessage("job", "no server selected");
        session.put(ErrorInfo.ERROR_CACHE_KEY, error);
        prepareData(session, attributes);

        assertEquals("Report not created", attributes.get("errorHdr"));
        assertEquals(Boolean.TRUE, attributes.get("SHOW_SUMMARY_ERROR_TABLE"));
        assertEquals(Boolean.FALSE, attributes.get("SHOW_SUMMARY_INFO_TABLE"));
    }

    /** A progress page's run with no error cached for it gets the page with its steps' summary, and no error header. */
    @Test
    public void progressRunWithoutCachedErrorGetsItsSummary() throws Exception {
        final Map<String, Object> session = new HashMap<String, Object>(), attributes = new HashMap<String, Object>();
        ProcessBean pb = new ProcessBean();
        pb.addStep(null, "Create report");
        pb.setSuccessForStep(0);
        session.put(ProcessBean.class.getName(), pb);
        prepareData(session, attributes);

        assertTrue(attributes.containsKey("summaryInfoTable"));
        assertNull(attributes.get("errorHdr"));
    }
}
