package oracle.sysman.vt.pcajobs.pojo.jobs.commands.pca.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAJobInfoContext;

import org.junit.After;
import org.junit.Test;

/** The appliance event monitor step runs its procedure on the job's connection, as the job owner. */
public class MonitorPcaEventsCmdTest {

    @After
    public void clear() {
        EMPCAJobInfoContext.removeContext();
        EMSecurityContext.clearSecurityContext();
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void callsTheMonitorProcedureOnTheJobConnection() {
        final List<String> calls = new ArrayList<String>();
        Connection job = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (!m.getName().equals("prepareCall")) {
                    return null;
                }
                calls.add((String) a[0]);
                return Proxy.newProxyInstance(CallableStatement.class.getClassLoader(), new Class<?>[] {CallableStatement.class},
                    (p2, m2, a2) -> m2.getName().equals("execute") ? Boolean.FALSE : null);
            });
        EMSecurityContext.setConnection(job);
        EMSecurityContext.setSecurityContext(new EMSecurityContext() {
            public void doWorkAsUser(String user, Object work) throws SQLException {
                try { ((EMWork) work).doWork(); } catch (Exception e) { throw new SQLException(e); }
            }
        });
        CommandManager manager = new CommandManager() {
            public String getJobOwner() { return "SYSMAN"; }
        };

        int[] result = new MonitorPcaEventsCmd().executeCommand("monitor", new HashMap<String, String>(), manager);

        assertArrayEquals(new int[] {5, 0}, result);
        assertEquals("[begin vt_pca_events_pkg.pca_events_monitor();end;]", calls.toString());
    }
}
