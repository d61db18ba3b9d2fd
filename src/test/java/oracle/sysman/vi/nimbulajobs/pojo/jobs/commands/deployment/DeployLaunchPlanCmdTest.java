package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** Deploying a launch plan to a site. */
public class DeployLaunchPlanCmdTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** A job given no site credentials is refused before anything is sent to the site. */
    @Test
    public void aJobGivenNoSiteCredentialsIsRefused() {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("target_name", "site1/orch1");
        params.put("target_type", "oracle_nimbula_orchestration");
        params.put("vi_deployment_plan_swlib_urn", "plan-urn-1");

        assertArrayEquals(new int[] {4, 2}, new DeployLaunchPlanCmd().executeCommand("DeployLaunchPlan", params, manager));
        assertTrue(out.toString(), out.toString().contains("Site Credential Reference could not be obtained from CommandManager."));
    }
}
