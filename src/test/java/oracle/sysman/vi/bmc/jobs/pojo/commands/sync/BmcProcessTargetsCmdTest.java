package oracle.sysman.vi.bmc.jobs.pojo.commands.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class BmcProcessTargetsCmdTest {

    private static <T> T proxy(Class<T> c, InvocationHandler h) {
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] { c }, h));
    }

    @After
    public void clear() throws Exception {
        EMSecurityContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_bmc_instance", "inst2"), false);
    }

    /** A target the region already has is skipped, and its status is set back to TODO under the execution id of the sync job running. */
    @Test
    public void aSkippedTargetIsSetBackUnderTheRunningExecution() throws Exception {
        final List<Object> called = new ArrayList<Object>();
        EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> {
            if (m.getName().equals("prepareCall") && ((String) a[0]).contains("update_status_after_job")) return proxy(CallableStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) called.add(a2[1]);
                return m2.getReturnType() == boolean.class ? false : null;
            });
            // the instance is known already by its name, type and OCID
            return m.getName().equals("prepareStatement") ? regionStatement((String) a[0], "region1", Arrays.<Object>asList("inst1", "oracle_bmc_instance", "BMCInstanceOCID", "ocid1.instance.aaa")) : null;
        }));
        Job job = Job.createForNew("BmcSync_region1", "BmcSync", null);
        JobManager.instance().submitJob(null, job);

        assertArrayEquals(new int[] { 5, 0 }, syncAdding("region1", "ocid1.instance.aaa", "inst1"));
        assertEquals(Arrays.<Object>asList(job.getExecutionId(), "TODO"), called);
    }

    /** When the batched add of the new targets fails, the command reports the failure instead of success. */
    @Test
    public void aFailedAddOfTheNewTargetsFailsTheCommand() throws Exception {
        EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> {
            if (m.getName().equals("commit")) throw new SQLException("commit failed");
            // the instance is not known yet
            return m.getName().equals("prepareStatement") ? regionStatement((String) a[0], "region2", null) : null;
        }));

        assertArrayEquals(new int[] { 4, 2 }, syncAdding("region2", "ocid1.instance.bbb", "inst2"));
    }

    /** A statement that answers the region's agent and owner, asked by its name and type, and the GUID of the known instance, asked by its binds. */
    private static PreparedStatement regionStatement(final String sql, final String region, final List<Object> knownInstance) {
        final List<Object> binds = new ArrayList<Object>();
        return proxy(PreparedStatement.class, (p2, m2, a2) -> {
            if (m2.getName().equals("setString")) binds.add(a2[1]);
            if (!m2.getName().equals("executeQuery")) return null;
            final String value = sql.contains("emd_url") && binds.equals(Arrays.asList(region, "oracle_bmc")) ? "https://agent1.example:3872/emd/main/"
                : sql.contains("owner") && binds.equals(Arrays.asList(region, "oracle_bmc")) ? "owner1"
                : sql.contains("target_guid") && binds.equals(knownInstance) ? "0A0B" : null;
            final boolean[] read = { value == null };
            return proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (!read[0] && (read[0] = true)) : m3.getName().equals("getString") ? value : null);
        });
    }

    /** Runs the region's sync job, which adds the one instance given. */
    private static int[] syncAdding(final String region, String uuid, String name) throws Exception {
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public String getJobName() { return "BmcSync_" + region; }
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("targetType", "oracle_bmc");
        params.put("targetName", region);
        params.put("target_uuid_list", new String[] { uuid });
        params.put("target_name_list", new String[] { name });
        params.put("target_type_list", new String[] { "oracle_bmc_instance" });
        params.put("target_display_name_list", new String[] { name });
        params.put("target_operation_type_list", new String[] { "ADDING" });
        for (String list : new String[] { "target_prop1_list", "target_prop2_list", "target_prop3_list", "target_parent_uuid_list", "target_parent_type_list", "target_tenant_list" })
            params.put(list, new String[1]);
        return new BmcProcessTargetsCmd().executeCommand("BmcProcessTargets", params, manager);
    }
}
