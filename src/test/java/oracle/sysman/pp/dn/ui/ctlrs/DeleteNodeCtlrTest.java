package oracle.sysman.pp.dn.ui.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.dn.ui.beans.SharedHomeBean;

import org.junit.Test;

/** Review on the delete node page validates the credentials segments the page holds. */
public class DeleteNodeCtlrTest {

    @Test
    public void reviewShowsTheErrorOfAnEmptyHomesPassword() throws Exception {
        final Map<Object, Object> session = new HashMap<Object, Object>();
        final Map<Object, Object> attributes = new HashMap<Object, Object>();
        final HttpSession httpSession = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> "getAttribute".equals(m.getName()) ? session.get(a[0]) : "setAttribute".equals(m.getName()) ? session.put(a[0], a[1]) : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getAttribute".equals(m.getName()) ? attributes.get(a[0]) : "setAttribute".equals(m.getName()) ? attributes.put(a[0], a[1])
                : "getAttributeNames".equals(m.getName()) ? Collections.enumeration(new ArrayList<Object>(attributes.keySet()))
                : "getSession".equals(m.getName()) ? httpSession : null);
        session.put("SHARED_HOME_BEAN", new SharedHomeBean(new PageInfo("dn/deleteNode", new HashMap(), new HashMap(), null, request, null)));
        DeleteNodeCtlr ctlr = new DeleteNodeCtlr();
        ctlr.instantiatePageSegmentContexts("dn/deleteNode", request, null);
        ctlr.populatePageSegmentBeans(request, false);
        // the platform's credentials segment leaves its errors on its context
        PageSegmentContext homes = ctlr.getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_PROV_CREDS", "CREDENTIALS_SEGMENT_HOMES_INSTANCE");
        homes.setAttribute("TITLE_LIST", Arrays.asList("CREDS_SEG_TITLE_ALL_PASSWORD"));
        homes.setAttribute("MSG_LIST", Arrays.asList("CREDS_SEG_ERROR_ALL_PASSWORD_EMPTY"));

        ctlr.handleEvent(new PageInfo("dn/deleteNode", new HashMap(), Collections.singletonMap("event", "clickedReview"), null, request, null));

        ListDataObjectList errors = (ListDataObjectList) ((Map) attributes.get("itemizedErrorMessageData")).get("childData");
        assertEquals(2, errors.getLength());
        assertEquals("Password input is empty. Provide a password to be used with Clusterware and Database homes.",
            errors.getItem(1).selectValue(null, "text"));
    }
}
