package oracle.sysman.pa.siebel.pageModel;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;

import org.junit.Test;

/** J092.4: the Siebel target menu. */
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
}
