package oracle.sysman.pp.common.ui.fsstorage.ctlrs;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.fsstorage.beans.FSStorageSegmentBean;
import oracle.sysman.pp.common.ui.fsstorage.beans.PartitionBean;

import org.junit.Test;

public class FSStorageSegmentCtlrTest {

    private final Map<String, Object> session = new HashMap<String, Object>();

    private HttpServletRequest request(String... params) {
        final Map<String, String> values = new HashMap<String, String>();
        for (int i = 0; i < params.length; i += 2) values.put(params[i], params[i + 1]);
        final Map<String, Object> attributes = new HashMap<String, Object>();
        final HttpSession s = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> "getAttribute".equals(m.getName()) ? session.get(a[0]) : "setAttribute".equals(m.getName()) ? session.put((String) a[0], a[1]) : null);
        return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "getLocale": return Locale.US;
                case "getSession": return s;
                case "getParameter": return values.get(a[0]);
                case "getParameterNames": return Collections.enumeration(values.keySet());
                case "getAttribute": return attributes.get(a[0]);
                case "setAttribute": return attributes.put((String) a[0], a[1]);
                default: return null;
            }
        });
    }

    /** The storage popup checks the mount and partition names; the storage it returns to the calling page becomes a row. */
    private void addStorage(FSStorageSegmentBean bean, String mountLocation) throws Exception {
        PartitionBean opened = new PartitionBean();
        opened.setReturnUrl("db/prov/storage");
        session.put("PARTITION_BEAN", opened);
        if (new AddStoragePopupCtlr().handleEvent(new PageInfo("common/fsstorage/AddStoragePopup", null, null, null,
            request("event", "ok", "mountLocation", mountLocation, "partitionName", "sdb1", "size", "100", "mountFormat", "ocfs2"), null)) == null) return;
        PageSegmentContext psc = new PageSegmentContext(request("event", "retFromAddStorage"), null, null, null);
        psc.setPageSegmentBean(bean);
        new FSStorageSegmentCtlr().handleEvent(psc);
    }

    private List post(FSStorageSegmentBean bean, String datafilesLocation) {
        PageSegmentContext psc = new PageSegmentContext(request("event", "next", "datafilesMountLoc", "/u01", "datafilesLocation", datafilesLocation), null, null, null);
        psc.setPageSegmentBean(bean);
        new FSStorageSegmentCtlr().updateForm(psc);
        new FSStorageSegmentCtlr().validate(psc);
        return (List) psc.getAttribute("MSG_LIST");
    }

    @Test
    public void datafilesGoOnTheMountTheirLocationLiesUnder() throws Exception {
        FSStorageSegmentBean bean = new FSStorageSegmentBean(request(), new ArrayList(), "oracle", "pw", false, null);
        bean.setDatafilesEnabled(true);
        addStorage(bean, "/u01");
        addStorage(bean, "/u02");
        addStorage(bean, "/u03 x");
        assertEquals(Arrays.asList("/u01", "/u02"), bean.getRowValuesForColumn("mountLocation"));

        assertEquals(Arrays.asList(), post(bean, "/u02/app/oradata"));
        assertEquals("/u02", bean.getDatafilesMountLoc());
        assertEquals(Arrays.asList("Data Files Location Invalid"), post(bean, "/u02/my data").get(0));
    }
}
