package oracle.sysman.vt.olmconsole.model.home.applicationModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.vt.olmconsole.model.home.view.VtOlmconsoleHostGeneralInfo;

import org.junit.After;
import org.junit.Test;

/** The Linux home's host counts per OS version, by each host's availability status. */
public class VtOlmconsoleHomeDataStoreTest {

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
    }

    @Test
    public void hostsAreCountedByTheirAvailability() {
        // host, OS summary, status, sub-status, brownout: up, down, blackout, agent down
        final Object[][] rows = { {"h1", "Linux 7.9 x86_64", 1}, {"h2", "Linux 7.9 x86_64", 0}, {"h3", "Linux 7.9 x86_64", 5},
            {"h4", "Linux 7.9 x86_64", 3} };
        final int[] row = {-1};
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "next": return ++row[0] < rows.length;
                case "getString": return rows[row[0]][(Integer) a[0] - 1];
                case "getInt": return (Integer) a[0] == 3 ? rows[row[0]][2] : (Object) 0;
                default: return null;
            }
        });
        final PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> "executeQuery".equals(m.getName()) ? rs : null);
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> "prepareStatement".equals(m.getName()) ? ps : null);
        EMExecutionContext ctx = new EMExecutionContext() { public Connection getConnection() { return conn; } };
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);

        List<VtOlmconsoleHostGeneralInfo> info = new VtOlmconsoleHomeDataStore().getHostsInfo();

        assertEquals(1, info.size());
        VtOlmconsoleHostGeneralInfo v7 = info.get(0);
        assertTrue(v7.getOsVersion(), v7.getOsVersion().endsWith(" 7.9"));
        assertEquals("hosts, up, blackout, agent down, other", "4 1 1 1 1", v7.getNoOfHosts() + " " + v7.getNoOfUpHosts() + " "
            + v7.getNoOfBlackoutHosts() + " " + v7.getNoOfAgentDownHosts() + " " + v7.getNoOfOtherStatusHosts());
    }
}
