package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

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

/** Adding a discovered site as a target. */
public class AddSiteTargetCmdTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** A job given no monitoring credential for the site adds no target. */
    @Test
    public void aJobGivenNoMonitoringCredentialAddsNoSite() {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("site_target_name", "site1");
        params.put("agent_url", "https://agent1.example.com:3872/emd/main/");
        params.put("endpoint_url", "https://site1.example.com/");

        assertArrayEquals(new int[] {4, 1}, new AddSiteTargetCmd().executeCommand("AddSiteTarget", params, manager));
        assertTrue(out.toString(), out.toString().contains("Site monitoring credential should not be null."));
    }
}
