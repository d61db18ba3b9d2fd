package oracle.sysman.siebel.wfhome.ctrl;

import static oracle.sysman.siebel.wfhome.ctrl.FailedInstancesHandlerTest.proxy;
import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;

import org.junit.Test;

/** Paging through the workflow home's long running instances table. */
public class LongRunningInstancesHandlerTest {

    @Test
    public void aPagingLinkMovesTheCachedTableToItsRow() {
        final Map<String, Object> session = new HashMap<>();
        final Map<String, Object> attributes = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        params.put("event", "goto");
        params.put("value", "10");
        final HttpSession ssn = proxy(HttpSession.class, (m, a) -> m.equals("getAttribute") ? session.get(a[0])
            : m.equals("setAttribute") ? session.put((String) a[0], a[1]) : null);
        final HttpServletRequest request = proxy(HttpServletRequest.class, (m, a) -> m.equals("getParameter") ? params.get(a[0])
            : m.equals("getSession") ? ssn : m.equals("getAttribute") ? attributes.get(a[0])
            : m.equals("setAttribute") ? attributes.put((String) a[0], a[1]) : null);
        session.put("WFLOW_LONG_RUNNING", new GenDataObjectList());
        PageSegmentContext psc = new PageSegmentContext() {
            public HttpServletRequest getHttpServletRequest() { return request; }
        };

        LongRunningInstancesHandler handler = new LongRunningInstancesHandler();
        handler.handleEvent(psc);
        handler.prepareData(psc);

        assertEquals(10, ((GenDataObjectList) attributes.get("longRunning")).getStart());
    }
}
