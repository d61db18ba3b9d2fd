package oracle.sysman.pa.siebel.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.pa.siebel.uimodel.discovery.SvcDiscoveryUiModel;
import oracle.sysman.pa.siebel.uimodel.siebelhome.SiebelHomeUiModel;

import org.junit.After;
import org.junit.Test;

/** 092's service discovery of an enterprise's web servers, as its progress dialog runs it. */
public class SvcDiscoveryUiTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    /** The page's faces context: its request keeps the session's attributes. */
    private static class Faces extends FacesContextWrapper {
        private final Map<Object, Object> session = new HashMap<>();
        private final HttpSession ssn = proxy(HttpSession.class, (p, m, a) -> m.getName().equals("getAttribute") ? session.get(a[0])
            : m.getName().equals("setAttribute") ? session.put(a[0], a[1]) : null);
        private final Object request = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getSession") ? ssn : null);
        private final ExternalContext ec = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getRequest() { return request; }
        };
        Faces() { setCurrentInstance(this); }
        public FacesContext getWrapped() { return null; }
        public ExternalContext getExternalContext() { return ec; }
        public void release() { setCurrentInstance(null); }
    }

    private Object stored;

    @After
    public void clear() throws Exception {
        if (FacesContext.getCurrentInstance() != null) FacesContext.getCurrentInstance().release();
        EMExecutionContext.setConnection(null);
        oracle.adf.share.ADFContext.scope("viewScope").clear();
        handler().set(null, stored);
    }

    private static Field handler() throws Exception {
        Field f = ProgressHandler.class.getDeclaredField("s_stored");
        f.setAccessible(true);
        return f;
    }

    private static HashMap target(String name, String type) {
        HashMap map = new HashMap();
        map.put("targetName", name);
        map.put("targetType", type);
        map.put("currentStatus", 1);
        map.put("isKey", true);
        return map;
    }

    /** The repository holds each web server host's agent URL and agent home; the agent answers no script output. */
    @Test
    public void discoveryRunsEachWebServersStepsUpToItsAgent() throws Exception {
        stored = handler().get(null);
        new Faces();
        final List<Object> calls = new ArrayList<>();
        EMExecutionContext.setConnection(proxy(OracleConnection.class, (p, m, a) -> m.getName().equals("prepareCall")
            ? proxy(OracleCallableStatement.class, (p2, m2, a2) -> m2.getName().equals("setString") ? calls.add(a[0] + " " + a2[1])
                : m2.getName().equals("getCursor") ? proxy(ResultSet.class, (p3, m3, a3) -> false) : (Object) false)
            : !m.getName().equals("prepareStatement") ? null : proxy(PreparedStatement.class, (p2, m2, a2) -> m2.getName().equals("setString")
                ? calls.add(a2[1]) : !m2.getName().equals("executeQuery") ? null : rows())));
        oracle.adf.share.ADFContext.scope("viewScope").put("pa_siebel_sblHomeUiModel", new SiebelHomeUiModel());
        SvcDiscoveryUiModel model = new SvcDiscoveryUiModel();
        HashMap webServers = new HashMap();
        webServers.put("web1.example.com", target("web1.example.com", "host"));
        webServers.put("web2.example.com", target("web2.example.com", "host"));
        model.setWebServer(webServers);
        HashMap beacons = new HashMap();
        beacons.put("beacon1", target("beacon1", "oracle_beacon"));
        model.setBeaconList(beacons);
        model.setKeyBeacons(1);
        model.setSiebelEnt("ent1");
        SvcDiscoveryUi ui = new SvcDiscoveryUi();
        ui.setUiModel(model);

        ui.finish();
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        for (int i = 0; i < 10 && ph.getStatus() == null; i++) {
            ui.doConfiguration();
        }

        String first = (String) new HashMap(webServers).keySet().iterator().next();
        assertSame(ProgressHandler.Status.FAILED, ph.getStatus());
        assertEquals("Discovery From WebServer Host  Failed " + first + ".", ph.getCurrentMessage());
        assertEquals("[BEGIN siebel.add_repos_comp(?); end; ent1, BEGIN siebel.get_enterprise_properties(?,?,?); end; ent1, "
            + "BEGIN siebel.get_enterprise_properties(?,?,?); end; siebel_enterprise, " + first + ", host]", calls.toString());
    }

    /** Each host's agent URL and its agent's home. */
    private static ResultSet rows() {
        final int[] row = {-1};
        return proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? (Object) (++row[0] < 2)
            : !m.getName().equals("getString") ? null : a[0].equals("emd_url") ? "https://agent" + row[0] + ".example.com:3872/emd/main/"
            : a[0].equals("FIELD_TGT_HOST") ? "web" + (row[0] + 1) + ".example.com" : a[0].equals("FIELD_TGT_OH") ? "/u01/agent" : null);
    }
}
