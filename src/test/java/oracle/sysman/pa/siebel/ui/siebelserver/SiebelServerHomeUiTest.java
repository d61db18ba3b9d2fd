package oracle.sysman.pa.siebel.ui.siebelserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.pa.siebel.model.server.SSProcConfig;
import oracle.sysman.pa.siebel.uimodel.siebelserver.SiebelServerHomeUiModel;

import org.junit.After;
import org.junit.Test;

/** Server and component operations of 092's server home page, as their progress ticks run. */
public class SiebelServerHomeUiTest {

    private final SiebelServerHomeUiModel model = new SiebelServerHomeUiModel();

    private SiebelServerHomeUi page() throws Exception {
        SiebelServerHomeUi ui = new SiebelServerHomeUi();
        Field f = SiebelServerHomeUi.class.getDeclaredField("uiModel");
        f.setAccessible(true);
        f.set(ui, model);
        model.setTarget("srv1");
        return ui;
    }

    /** A repository whose gc$user.check_target_priv answers the operator privilege on srv1 as given. */
    private static Connection repository(final boolean operator) {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            final Map<Integer, Object> binds = new HashMap<Integer, Object>();
            return m.getName().equals("prepareCall") ? Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {CallableStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) {
                    binds.put((Integer) a2[0], a2[1]);
                }
                return m2.getName().equals("getInt") ? (operator && "OPERATOR_TARGET".equals(binds.get(2)) && "srv1".equals(binds.get(3)) ? 1 : 0)
                    : m2.getReturnType() == boolean.class ? false : null;
            }) : null;
        });
    }

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
        EMSecurityContext.getCredentialService().setMonitoringCredential(null, "srv1", "siebel_server", "SvrMgrCredsSet", null);
    }

    /** Without operator privilege the tick ends the operation with the bundle's message; nothing escapes. */
    @Test
    public void operationWithoutPrivilegeFailsInTheProgressDialog() throws Exception {
        EMSecurityContext.setConnection(repository(false));
        page().performPrcControl("srv1", "siebel_server", "siebelstart");
        assertNull(model.getProcObject());
    }

    /** An operator of the server starts it: the first tick sets up the server's process configuration. */
    @Test
    public void operatorsStartSetsUpTheServersProcessConfiguration() throws Exception {
        EMSecurityContext.setConnection(repository(true));
        SiebelServerHomeUi ui = page();
        ui.startServer(null);
        ui.performPrcControl("srv1", "siebel_server", "siebelstart");
        assertEquals("srv1", model.getProcObject().getTarget());
    }

    /** The second tick finds the server manager credentials set as the server's SvrMgrCredsSet monitoring credential. */
    @Test
    public void secondTickFindsTheServerManagerCredentials() throws Exception {
        EMSecurityContext.setConnection(repository(true));
        EMCredential creds = new EMCredential();
        creds.setAttributeValue("SIEBEL_USER", "sadmin".toCharArray());
        creds.setAttributeValue("SIEBEL_PASSWORD", "secret".toCharArray());
        EMSecurityContext.getCredentialService().setMonitoringCredential(null, "srv1", "siebel_server", "SvrMgrCredsSet", creds);
        SiebelServerHomeUi ui = page();
        ui.startServer(null);
        model.setProcObject(new SSProcConfig("srv1", "siebel_server"));
        ProgressHandler.getStoredProgressHandler().setValue(10);
        ui.performPrcControl("srv1", "siebel_server", "siebelstart");
        assertEquals(20, ProgressHandler.getStoredProgressHandler().getValue());
    }

    @Test
    public void agentOutputSetsTheOperationsFinalStatus() throws Exception {
        SiebelServerHomeUi ui = page();
        Method parse = SiebelServerHomeUi.class.getDeclaredMethod("parseCmdOutput", ProgressHandler.class, String.class, String.class);
        parse.setAccessible(true);
        parse.invoke(ui, new ProgressHandler(), "SERVER_START_SUC||startedEndofLine\n", "siebelstart");
        assertSame(ProgressHandler.Status.COMPLETED, model.getProgressStatus());
        parse.invoke(ui, new ProgressHandler(), "UNKNOWN||gateway not reachableEndofLine\n", "siebelstart");
        assertSame(ProgressHandler.Status.FAILED, model.getProgressStatus());
    }
}
