package oracle.sysman.pa.siebel.pageModel;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;

import org.junit.After;
import org.junit.Test;

/** The Siebel target menu. */
public class SiebelMenuNavigationCommandTest {

    @Test
    public void theEnterpriseDashboardOpensTheTargetsReport() {
        // The host invokes the command for the enterprise dashboard item of target ent1.
        EMContext context = new EMContext();
        context.getPageContext().setName("ent1");
        context.getPageContext().setType("siebel_enterprise");
        SiebelMenuNavigationCommand command = new SiebelMenuNavigationCommand();
        command.setMenuItem(new EMMenuItem("siebel_enterprise_dashboard"));

        EMMenuCommandResult result = command.execute(context);

        assertEquals("navigateToLogicalActivity", result.getActionOutcome());
        assertEquals("ent1 System Monitoring Report", result.getParamsMap().get("title"));
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** The service dashboard item of the enterprise, with the repository answering these end-user services of ent1. */
    private static EMMenuItem serviceDashboard(final String[][] services, final List<Object> bound) {
        final int[] row = {-1};
        EMExecutionContext.setConnection((OracleConnection) Proxy.newProxyInstance(OracleConnection.class.getClassLoader(), new Class<?>[] {OracleConnection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> m2.getName().equals("setString") ? (Object) bound.add(a2[1]) : !m2.getName().equals("executeQuery") ? null
                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (++row[0] < services.length)
                                : m3.getName().equals("getString") ? services[row[0]][a3[0].equals("target") ? 0 : 1] : null))));
        EMContext context = new EMContext();
        context.getPageContext().setName("ent1");
        context.getPageContext().setType("siebel_enterprise");
        SiebelMenuNavigationCommand command = new SiebelMenuNavigationCommand();
        command.setMenuItem(new EMMenuItem("siebel_service_dashboard"));
        return command.getMenuItem(context);
    }

    @Test
    public void theServiceDashboardIsOfferedOnlyWithEndUserServices() {
        List<Object> bound = new ArrayList<Object>();
        assertEquals(false, serviceDashboard(new String[][] {{"svc1", "1"}, {"svc2", "0"}}, bound).getDisabled());
        assertEquals("[ent1, siebel_enterprise]", bound.toString());
        assertEquals(true, serviceDashboard(new String[0][], bound).getDisabled());
    }
}
