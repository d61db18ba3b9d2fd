package oracle.sysman.ssa.console.ui.home;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.ssa.console.model.SSAServerTarget;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSAServerDetailsDataStore;
import oracle.sysman.ssa.console.ui.menu.SSAAction;

import org.junit.After;
import org.junit.Test;

public class SSAAdminOperationsModelBeanTest {

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
        InterPageMessageBean.getCurrentInstance().getParams().clear();
    }

    /** The repository of one running server, vm1 (guid G1) on host1. Any other statement fails. */
    private static Connection repository() throws Exception {
        Field statusSql = SSAHomeDataStore.class.getDeclaredField("TARGET_STATUS_QUERY");
        statusSql.setAccessible(true);
        final String status = (String) statusSql.get(null);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final String sql = (String) a[0];
            final Map<Object, Object> binds = new HashMap<>();
            return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) return binds.put(a2[0], a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                final String[] row = sql.equals(status) && Arrays.asList(binds.get(1), binds.get(2)).equals(Arrays.asList("vm1", "oracle_vm_guest")) ? new String[] {"1"}
                    : sql.equals(SSAServerDetailsDataStore.SSA_SERVER_CAL_HOST_QUERY + "(hextoraw(?))") && "G1".equals(binds.get(1)) ? new String[] {"vm1", "host1"} : null;
                if (row == null) throw new IllegalStateException("unexpected " + sql + " " + binds);
                final boolean[] read = {false};
                return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) -> m3.getName().equals("next") ? !read[0] && (read[0] = true)
                    : !m3.getName().equals("getString") ? null : a3[0] instanceof Integer ? row[(Integer) a3[0] - 1] : row[0]);
            });
        });
    }

    /** Stopping a running server asks for confirmation on a button named for the stop, naming the server by its host. */
    @Test
    public void stoppingARunningServerConfirmsWithTheStopButton() throws Exception {
        final Connection conn = repository();
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        Map<String, Object> params = new HashMap<>();
        params.put("SELECTED_SSA_TARGETS", Arrays.asList(new SSAServerTarget("vm1", "oracle_vm_guest", "G1")));
        params.put("SELECTED_SSA_ACTION", SSAAction.STOP_GUEST_VM);
        InterPageMessageBean.getCurrentInstance().setParams(params);

        SSAAdminOperationsModelBean page = new SSAAdminOperationsModelBean();
        page.initializeData();

        assertEquals("Ssaadmin confirmation page text target: Lbl stop guest VM act, Ssaadmin server for confirmation page, host1", page.getConfirmationPageText());
    }
}
