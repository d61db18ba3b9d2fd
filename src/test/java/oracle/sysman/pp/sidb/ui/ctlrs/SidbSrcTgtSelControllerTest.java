package oracle.sysman.pp.sidb.ui.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.impl.SrcSelOutputImpl;
import oracle.sysman.pp.sidb.ui.beans.SidbBasePageBean;
import oracle.sysman.pp.sidb.ui.beans.SidbSrcTgtSelBean;

import org.junit.Test;

/** The source page marks the runtime data NOT_WINDOWS from the source's platform folder, and its first event makes the page's bean. */
public class SidbSrcTgtSelControllerTest {

    @Test
    public void onlyAWindowsPlatformFolderClearsNotWindows() throws Exception {
        Method m = SidbSrcTgtSelController.class.getDeclaredMethod("setPreReqDetails", HttpServletRequest.class, SrcSelOutput.class, RuntimeData.class, Procedure.class);
        m.setAccessible(true);
        Procedure procedure = new Procedure() {
            public String getHeader(String name) { return name.equals("sidbPlatformFolders") ? "linux,win,zlinux" : "226,233,212"; }
        };
        StringBuilder seen = new StringBuilder();
        for (final String platform : new String[] {"226", "233", "212"}) {
            final Map<String, Object> values = new HashMap<String, Object>();
            RuntimeData rd = new RuntimeData() {
                public Object get(String k) { return values.get(k); }
                public void set(String k, Object v) { values.put(k, v); }
            };
            SrcSelOutputImpl source = new SrcSelOutputImpl() { public String getPlatform() { return platform; } };
            m.invoke(new SidbSrcTgtSelController(), null, source, rd, procedure);
            seen.append(values.get("platform")).append('=').append(values.get("NOT_WINDOWS")).append(' ');
        }
        assertEquals("linux=true win=false zlinux=true ", seen.toString());
    }

    @Test
    public void theFirstEventOfTheSourcePageMakesItsBean() throws Exception {
        final Map<Object, Object> sessionValues = new HashMap<Object, Object>();
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> "getAttribute".equals(m.getName()) ? sessionValues.get(a[0])
                : "setAttribute".equals(m.getName()) ? sessionValues.put(a[0], a[1]) : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getSession".equals(m.getName()) ? session
                : "getParameter".equals(m.getName()) && "event".equals(a[0]) ? "createDbSelEvent" : null);
        sessionValues.put("sidb_base_page_bean", new SidbBasePageBean("proc1"));
        Map<String, String> query = new HashMap<String, String>();
        query.put("event", "createDbSelEvent");
        query.put("createDbBox", "on");

        new SidbSrcTgtSelController().handleEvent(new PageInfo("sidb/sidbSrcTgtSel", new HashMap(), query, null, request, null));

        assertEquals("on", ((SidbSrcTgtSelBean) sessionValues.get("sidb_src_tgt_sel_page_bean")).getStarterDbSelVal());
    }
}
