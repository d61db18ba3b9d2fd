package oracle.sysman.pa.siebel.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.pa.siebel.model.discovery.enterprise.UIDiscoveryData;
import oracle.sysman.pa.siebel.uimodel.discovery.EntDiscoveryUiModel;

import org.junit.After;
import org.junit.Test;

/** 092's discovery of a Siebel enterprise from its gateway host, as its progress dialog runs it. */
public class EntDiscoveryUiTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    private static final List<Object> asked = new ArrayList<>();

    /** The repository: the gateway host gwhost1 has an agent; it holds no enterprise. */
    public static class Repository extends ConnectionService {
        public Connection getConnection(HttpServletRequest request) { return repository(); }
        public Connection getPrivateConnection(String user) { return repository(); }
    }

    private static OracleConnection repository() {
        return proxy(OracleConnection.class, (p, m, a) -> !m.getName().startsWith("prepare") ? null : proxy(OracleCallableStatement.class, (p2, m2, a2) -> {
            if (m2.getName().equals("setString")) return asked.add(a2[1]);
            final int[] row = {-1};
            return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (++row[0] < 1)
                : m3.getName().equals("getInt") ? (Object) 0 : m3.getName().equals("getString") ? (a3[0].equals("emd_url") ? "https://gwhost1:3872/emd/main/" : "gwhost1") : null);
        }));
    }

    /** The page's faces context: its request keeps the session's attributes, in an application running the repository's connection service. */
    private static class Faces extends FacesContextWrapper {
        private final Map<Object, Object> session = new HashMap<>();
        private final ServletContext app = proxy(ServletContext.class, (p, m, a) -> null);
        private final HttpSession ssn = proxy(HttpSession.class, (p, m, a) -> m.getName().equals("getAttribute") ? session.get(a[0])
            : m.getName().equals("setAttribute") ? session.put(a[0], a[1]) : m.getName().equals("getServletContext") ? app : null);
        private final Object request = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getSession") ? ssn : null);
        private final ExternalContext ec = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getRequest() { return request; }
        };
        Faces() {
            setCurrentInstance(this);
            ServiceUtil.initService(app, ConnectionService.class.getName(), Repository.class.getName());
        }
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
        asked.clear();
    }

    private static Field handler() throws Exception {
        Field f = ProgressHandler.class.getDeclaredField("s_stored");
        f.setAccessible(true);
        return f;
    }

    /** ENT1 on gwhost1: the page's fields pass, the repository holds no such enterprise, and discovery goes to the gateway host's agent. */
    @Test
    public void discoveryRunsUpToTheGatewayHostsAgent() throws Exception {
        stored = handler().get(null);
        new Faces();
        EMExecutionContext.setConnection(repository());
        EntDiscoveryUiModel model = new EntDiscoveryUiModel();
        model.doInit();
        model.setGatewayHost("gwhost1");
        model.setGatewayPort("2320");
        model.setSiebelEnt("ENT1");
        model.setSiebelUser("sadmin");
        model.setSiebelPass("secret");
        model.setDBUser("dbuser");
        model.setDBPass("dbsecret");
        oracle.adf.share.ADFContext.scope("viewScope").put("pa_siebel_entDiscoveryUiModelBean", model);
        entDiscoveryUi ui = new entDiscoveryUi();
        ui.init();

        ui.discover();
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        UIDiscoveryData data = new UIDiscoveryData("gwhost1", "2320", null, "ENT1", "sadmin", "secret", "dbuser", "dbsecret", false, null, Locale.ENGLISH);
        for (int i = 0; i < 12 && ph.getStatus() == null; i++) {
            ui.discoveryWrapper(data);
        }

        assertSame(ProgressHandler.Status.FAILED, ph.getStatus());
        assertEquals("Unable to Discover any Siebel Target", ph.getCurrentMessage());
        assertEquals("[ENT1_gwhost1, siebel_enterprise, gwhost1, host]", asked.toString());
    }
}
