package oracle.sysman.ssa.console.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.ssa.console.ui.SsaConsoleUiMsg;

import org.junit.After;
import org.junit.Test;

/** Saving a request as a deployment plan. */
public class SSADeploymentPlanModelTest {

    @After
    public void tearDown() {
        ProvisioningRequest.clearContext();
        EMExecutionContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
    }

    @Test
    public void withoutTopLevelFolderTheSaveFailsOnTheFolderAndRollsBackTheContextConnection() throws Exception {
        final boolean[] rolledBack = {false};
        final Object noRows = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? Boolean.FALSE : null);
        final Object query = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> m.getName().equals("executeQuery") ? noRows : null);
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> {
                rolledBack[0] |= m.getName().equals("rollback");
                return m.getName().equals("prepareStatement") ? query : null;
            }));
        SSADeploymentPlanModel model = new SSADeploymentPlanModel();
        model.setName("plan1");
        try {
            model.saveDeploymentPlan();
            fail();
        } catch (EMApplicationException e) {
            assertEquals(ResourceBundle.getBundle(SsaConsoleUiMsg.class.getName()).getString("SSA_SAVE_AS_DEPLOYMENT_PLAN_SWLIB_FOLDER_ERROR"),
                e.getCause().getMessage());
        }
        assertTrue(rolledBack[0]);
    }
}
