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
    public void clear() { EMSecurityContext.setConnection(null); }

    /** J224.2: a target the region already has is skipped, and its status is set back to TODO under the execution id of the sync job running. */
    @Test
    public void aSkippedTargetIsSetBackUnderTheRunningExecution() throws Exception {
        final List<Object> called = new ArrayList<Object>();
        EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> {
            if (m.getName().equals("prepareCall") && ((String) a[0]).contains("update_status_after_job")) return proxy(CallableStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) called.add(a2[1]);
                return m2.getReturnType() == boolean.class ? false : null;
            });
            if (!m.getName().equals("prepareStatement")) return null;
            // the region's agent and owner, asked by its name and type, and the instance, known already by its name, type and OCID
            final List<Object> binds = new ArrayList<Object>();
            return proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds.add(a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                final String value = ((String) a[0]).contains("emd_url") && binds.equals(Arrays.asList("region1", "oracle_bmc")) ? "https://agent1.example:3872/emd/main/"
                    : ((String) a[0]).contains("owner") && binds.equals(Arrays.asList("region1", "oracle_bmc")) ? "owner1"
                    : ((String) a[0]).contains("target_guid") && binds.equals(Arrays.asList("inst1", "oracle_bmc_instance", "BMCInstanceOCID", "ocid1.instance.aaa")) ? "0A0B" : null;
                final boolean[] read = { value == null };
                return proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (!read[0] && (read[0] = true)) : m3.getName().equals("getString") ? value : null);
            });
        }));
        Job job = Job.createForNew("BmcSync_region1", "BmcSync", null);
        JobManager.instance().submitJob(null, job);
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public String getJobName() { return "BmcSync_region1"; }
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("targetType", "oracle_bmc");
        params.put("targetName", "region1");
        params.put("target_uuid_list", new String[] { "ocid1.instance.aaa" });
        params.put("target_name_list", new String[] { "inst1" });
        params.put("target_type_list", new String[] { "oracle_bmc_instance" });
        params.put("target_display_name_list", new String[] { "inst1" });
        params.put("target_operation_type_list", new String[] { "ADDING" });
        for (String list : new String[] { "target_prop1_list", "target_prop2_list", "target_prop3_list", "target_parent_uuid_list", "target_parent_type_list", "target_tenant_list" })
            params.put(list, new String[1]);

        assertArrayEquals(new int[] { 5, 0 }, new BmcProcessTargetsCmd().executeCommand("BmcProcessTargets", params, manager));
        assertEquals(Arrays.<Object>asList(job.getExecutionId(), "TODO"), called);
    }

    /** Issue 154: when the batched add of the new targets fails, the command reports the failure instead of success. */
    @Test
    public void aFailedAddOfTheNewTargetsFailsTheCommand() throws Exception {
        EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> {
            if (m.getName().equals("commit")) throw new SQLException("commit failed");
            if (!m.getName().equals("prepareStatement")) return null;
            // the region's agent and owner, asked by its name and type; the instance is not known yet
            final List<Object> binds = new ArrayList<Object>();
            return proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds.add(a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                final String value = ((String) a[0]).contains("emd_url") && binds.equals(Arrays.asList("region2", "oracle_bmc")) ? "https://agent1.example:3872/emd/main/"
                    : ((String) a[0]).contains("owner") && binds.equals(Arrays.asList("region2", "oracle_bmc")) ? "owner1" : null;
                final boolean[] read = { value == null };
                return proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (!read[0] && (read[0] = true)) : m3.getName().equals("getString") ? value : null);
            });
        }));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public String getJobName() { return "BmcSync_region2"; }
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("targetType", "oracle_bmc");
        params.put("targetName", "region2");
        params.put("target_uuid_list", new String[] { "ocid1.instance.bbb" });
        params.put("target_name_list", new String[] { "inst2" });
        params.put("target_type_list", new String[] { "oracle_bmc_instance" });
        params.put("target_display_name_list", new String[] { "inst2" });
        params.put("target_operation_type_list", new String[] { "ADDING" });
        for (String list : new String[] { "target_prop1_list", "target_prop2_list", "target_prop3_list", "target_parent_uuid_list", "target_parent_type_list", "target_tenant_list" })
            params.put(list, new String[1]);

        assertArrayEquals(new int[] { 4, 2 }, new BmcProcessTargetsCmd().executeCommand("BmcProcessTargets", params, manager));
    }
}
