package oracle.sysman.emas.mwc.epc.uimodel;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.text.DateFormat;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.junit.After;
import org.junit.Test;

/** The service home shows when its WebLogic domain was last refreshed. */
public class ServiceHomeModelTest {

    private final ManageableEntity jcs1 = new ManageableEntity("weblogic_domain", "dom_jcs1");
    private final ManageableEntity jcs2 = new ManageableEntity("weblogic_domain", "dom_jcs2");

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, jcs1, false);
        EntityManager.instance().deleteEntity(null, jcs2, false);
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void theDomainsLastRefreshIsItsLastRunElseItsLoadTime() throws Exception {
        // the repository loaded dom_jcs2 at 10:30 on 1 December; no other query finds rows
        final Timestamp loaded = Timestamp.valueOf("2026-12-01 10:30:00");
        EMExecutionContext.setConnection((OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleConnection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p2, m2, a2) -> {
                if (!m2.getName().equals("executeQuery")) return null;
                final int[] row = {((String) a[0]).contains("load_timestamp") ? 0 : 1};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleResultSet.class},
                    (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(row[0]++ == 0) : m3.getName().equals("getTimestamp") ? loaded : null);
            })));
        jcs1.setProperties(new TargetProperty[] {new TargetProperty("RefreshJobLastRun", "Dec 2, 2026 9:15:00 AM")});
        EntityManager.instance().createEntities(null, new ManageableEntity[] {jcs1, jcs2});

        assertEquals("Dec 2, 2026 9:15:00 AM", lastRefresh("dom_jcs1"));
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, NLSUtil.getClientLocale()).format(loaded), lastRefresh("dom_jcs2"));
    }

    private static String lastRefresh(String domain) {
        ServiceHomeModel page = new ServiceHomeModel();
        page.setTargetName(domain);
        page.initializeData();
        return page.getLastRefreshTime();
    }

    /** When the servers query fails midway, the rows read before the failure are not shown as the domain's servers. */
    @Test
    public void aFailedServersQueryShowsNoServers() throws Exception {
        EMExecutionContext.setConnection((OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleConnection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p2, m2, a2) -> {
                if (!m2.getName().equals("executeQuery")) return null;
                final int[] row = {0};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleResultSet.class}, (p3, m3, a3) -> {
                    if (m3.getName().equals("next")) {
                        if (row[0]++ == 0) return Boolean.TRUE;
                        throw new java.sql.SQLException("connection lost");
                    }
                    return m3.getName().equals("getString") ? new String[] {"server1", "weblogic_j2eeserver"}[(Integer) a3[0] - 1]
                        : m3.getName().equals("getInt") ? Integer.valueOf(1) : null;
                });
            })));
        ServiceHomeModel page = new ServiceHomeModel();
        page.setTargetName("dom_jcs1");
        page.initializeData();
        assertEquals(0, page.getServers().size());
    }
}
