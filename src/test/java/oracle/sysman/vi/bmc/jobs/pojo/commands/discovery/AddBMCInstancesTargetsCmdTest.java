package oracle.sysman.vi.bmc.jobs.pojo.commands.discovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class AddBMCInstancesTargetsCmdTest {

    @After
    public void clear() throws Exception {
        EMSecurityContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, EntityManager.registeredByName("inst3"), false);
    }

    /** Instances discovered without an instance type are still added. */
    @Test
    public void instancesWithoutAnInstanceTypeAreAdded() throws Exception {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class }, (p, m, a) -> null));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        String prefix = "oracle_bmc_instance_";
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("bmc_target_name", "region3");
        params.put(prefix + "target_name", new String[] { "inst3" });
        params.put(prefix + "target_display_name", new String[] { "inst3" });
        params.put(prefix + "agent_url", new String[] { "https://agent1.example:3872/emd/main/" });
        params.put(prefix + "ocid", new String[] { "ocid1.instance.ccc" });
        params.put(prefix + "inst_name", new String[] { "vm3" });
        params.put(prefix + "bmc_compartment", new String[] { "compartment3" });

        assertArrayEquals(new int[] { 5, 0 }, new AddBMCInstancesTargetsCmd().executeCommand("AddBMCInstancesTargets", params, manager));
        assertNotNull(EntityManager.registeredByName("inst3"));
    }
}
