package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.TargetFactory;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class EnableSyncCmdTest
{
    @After
    public void clear()
    {
        EMSecurityContext.setConnection(null);
    }

    /** Enabling sync for a site and a cluster the repository does not hold names each one it skips. */
    @Test
    public void namesEachTargetItSkips()
    {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
            new Class<?>[] { Connection.class }, (p, m, a) -> null));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("site_target_name", "site1");
        params.put("oracle_nimbula_cluster_target_name", new String[] { "cls1" });

        assertArrayEquals(new int[] { 5, 0 }, new EnableSyncCmd().executeCommand("EnableSync", params, manager));
        // each target as 246 names it: the platform's short form of the target of that type and name
        assertTrue(out.toString(), out.toString().contains("Target [" + TargetFactory.getTarget("oracle_nimbula_site", "site1").toShortString() + "] does not exist."));
        assertTrue(out.toString(), out.toString().contains("Target [" + TargetFactory.getTarget("oracle_nimbula_cluster", "cls1").toShortString() + "] does not exist."));
    }
}
