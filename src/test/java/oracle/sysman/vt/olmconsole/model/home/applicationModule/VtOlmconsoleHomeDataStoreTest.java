package oracle.sysman.vt.olmconsole.model.home.applicationModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.vt.olmconsole.model.home.view.VtOlmconsoleHostFluxInfo;
import oracle.sysman.vt.olmconsole.model.home.view.VtOlmconsoleHostGeneralInfo;

import org.junit.After;
import org.junit.Test;

/** The home page's target flux chart data, and its host counts per OS version by each host's availability status. */
public class VtOlmconsoleHomeDataStoreTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
    }

    @Test
    public void aRowBeforeTheFirstDayIsLeftOut() {
        // Two rows: 3 created now, and 5 at the query's cutoff (now minus 7 days), before the first day's bucket.
        final long now = System.currentTimeMillis();
        final Object[][] rows = {{"created", 3, new Timestamp(now)}, {"created", 5, new Timestamp(now - 7L * 24 * 3600 * 1000)}};
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (!m2.getName().equals("executeQuery")) return null;
                        final int[] row = {-1};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(++row[0] < rows.length)
                                : m3.getName().startsWith("get") ? rows[row[0]][(Integer) a3[0] - 1] : null);
                    })));

        VtOlmconsoleHostFluxInfo[] days = new VtOlmconsoleHomeDataStore().getHostFluxInfo(7);

        assertEquals(7, days.length);
        assertEquals(3, days[6].getNoOfNewHosts());
    }

    @Test
    public void hostsAreCountedByTheirAvailability() {
        // host, OS summary, status, sub-status, brownout: up, down, blackout, agent down
        final Object[][] rows = { {"h1", "Linux 7.9 x86_64", 1}, {"h2", "Linux 7.9 x86_64", 0}, {"h3", "Linux 7.9 x86_64", 5},
            {"h4", "Linux 7.9 x86_64", 3} };
        hostRows(rows);

        List<VtOlmconsoleHostGeneralInfo> info = new VtOlmconsoleHomeDataStore().getHostsInfo();

        assertEquals(1, info.size());
        VtOlmconsoleHostGeneralInfo v7 = info.get(0);
        assertTrue(v7.getOsVersion(), v7.getOsVersion().endsWith(" 7.9"));
        assertEquals("hosts, up, blackout, agent down, other", "4 1 1 1 1", v7.getNoOfHosts() + " " + v7.getNoOfUpHosts() + " "
            + v7.getNoOfBlackoutHosts() + " " + v7.getNoOfAgentDownHosts() + " " + v7.getNoOfOtherStatusHosts());
    }

    /** Each repository query answers the given host rows (host, OS summary, status), in an English execution context. */
    public static void hostRows(final Object[][] rows) {
        final PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> {
                if (!"executeQuery".equals(m.getName())) return null;
                final int[] row = {-1};
                return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p2, m2, a2) -> {
                    switch (m2.getName()) {
                        case "next": return ++row[0] < rows.length;
                        case "getString": return rows[row[0]][(Integer) a2[0] - 1];
                        case "getInt": return (Integer) a2[0] == 3 ? rows[row[0]][2] : (Object) 0;
                        default: return null;
                    }
                });
            });
        final Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> "prepareStatement".equals(m.getName()) ? ps : null);
        EMExecutionContext ctx = new EMExecutionContext() { public Connection getConnection() { return conn; } };
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
    }
}
