package oracle.sysman.ha.dbru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.ha.dbru.model.DBInfo;

import org.junit.After;
import org.junit.Test;

/** The rolling-upgrade wizard's listeners page. */
public class DbruListenersPageModelTest {

    private final List<ManageableEntity> listeners = new ArrayList<ManageableEntity>();

    @After
    public void clear() throws Exception {
        EMExecutionContext.setConnection(null);
        for (ManageableEntity listener : listeners) EntityManager.instance().deleteEntity(null, listener, false);
    }

    @Test
    public void aWindowsHomeIsLookedUpTheWindowsWay() {
        // The repository knows no listener; the queries asked are kept.
        final List<String> queries = new ArrayList<String>();
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(String sql) {
                queries.add(sql);
                return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p, m, a) -> !m.getName().equals("executeQuery") ? null
                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.FALSE : null));
            }
        });
        DBInfo db = new DBInfo();
        db.setTargetName("db1");
        db.setHost("winhost.example.com");
        db.setOsType("Windows");
        db.setDestOracleHome("C:\\app\\db_home");
        DbruDataBean bean = new DbruDataBean();
        bean.setPrimaryInfo(db);
        bean.setSelectedStandby(db);
        DbruListenersPageModel page = new DbruListenersPageModel();
        page.setDataBean(bean);

        page.initializeData();

        assertTrue(queries.toString(), queries.get(0).contains("lower(tgt.host_name) = lower(?)"));
    }

    /** A listener is offered where it is up for both databases. */
    @Test
    public void theListenersUpOnBothHostsAreCommon() {
        // hostA has LISTENER_hostA (up) and LSNR1_hostA (up), hostB has LISTENER_hostB (up) and LSNR1_hostB (down), all in /u01/db
        final Map<String, String> status = new HashMap<String, String>();
        for (String[] l : new String[][] {{"LISTENER_hostA", "1"}, {"LSNR1_hostA", "1"}, {"LISTENER_hostB", "1"}, {"LSNR1_hostB", "0"}}) {
            ManageableEntity listener = new ManageableEntity("oracle_listener", l[0]);
            listener.setProperties(new TargetProperty[] {new TargetProperty("LsnrName", l[0].split("_")[0]), new TargetProperty("Port", "1521"), new TargetProperty("OracleHome", "/u01/db")});
            EntityManager.instance().createEntities(null, new ManageableEntity[] {listener});
            listeners.add(listener);
            status.put(l[0], l[1]);
        }
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final List<Object> binds = new ArrayList<Object>();
                return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p, m, a) -> {
                    if (m.getName().equals("setString")) binds.add(a[1]);
                    if (!m.getName().equals("executeQuery")) return null;
                    final List<String> rows = new ArrayList<String>();
                    if (sql.contains("mgmt_current_availability") && "oracle_listener".equals(binds.get(1))) rows.add(status.get(binds.get(0)));
                    else if (sql.contains("property_name ='OracleHome'") && "/u01/db".equals(binds.get(1)))
                        for (String name : status.keySet()) if (name.endsWith("_" + binds.get(0))) rows.add(name);
                    final int[] next = {-1};
                    return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(++next[0] < rows.size()) : m2.getName().equals("getString") ? rows.get(next[0]) : null);
                });
            }
        });
        DbruDataBean bean = new DbruDataBean();
        bean.setPrimaryInfo(db("prim1", "hostA"));
        bean.setSelectedStandby(db("stby1", "hostB"));
        bean.setStandbyList(Arrays.asList(bean.getSelectedStandby()));
        DbruListenersPageModel page = new DbruListenersPageModel();
        page.setDataBean(bean);

        page.initializeData();

        List<Object> common = new ArrayList<Object>();
        for (SelectItem item : page.getCommonListeners()) common.add(item.getLabel());
        assertEquals(Arrays.<Object>asList("LISTENER:1521"), common);
    }

    private static DBInfo db(String name, String host) {
        DBInfo db = new DBInfo();
        db.setTargetName(name);
        db.setHost(host);
        db.setOsType("Linux");
        db.setDestOracleHome("/u01/db");
        return db;
    }
}
