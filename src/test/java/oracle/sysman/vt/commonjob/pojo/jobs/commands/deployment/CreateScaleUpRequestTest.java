package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.UpdateGvmCommandTest;
import oracle.sysman.vt.ovm.integration.api.EMJobInfoContext;

import org.junit.After;
import org.junit.Test;

public class CreateScaleUpRequestTest {

    private static final ManageableEntity TIER = new ManageableEntity("oracle_tier_instance", "tier1");

    @After
    public void clear() throws Exception {
        EMJobInfoContext.removeContext();
        EMSecurityContext.setConnection(null);
        VirtualizationContext.removeContext();
        EntityManager.instance().deleteEntity(null, TIER, true);
    }

    /** A tier of two stopped VMs (maximum four) given a negative count: no VM is picked to start. */
    @Test
    public void aNegativeCountStartsNoVm() throws Exception {
        TIER.setProperties(new TargetProperty[] {new TargetProperty("max_instances", "4")});
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {TIER});
        Map<String, List<Map<Object, Object>>> rows = new HashMap<String, List<Map<Object, Object>>>();
        List<Map<Object, Object>> vms = UpdateGvmCommandTest.row(1, "vm1", 2, 0);
        vms.addAll(UpdateGvmCommandTest.row(1, "vm2", 2, 0));
        rows.put(UpdateGvmCommandTest.sql(CreateScalingRequest.class, "GET_VMS_FOR_TIER") + "|[tier1]", vms);
        EMSecurityContext.setConnection(UpdateGvmCommandTest.repository(rows));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("targetName", "tier1");
        params.put("targetType", "oracle_tier_instance");
        params.put("vms_to_scale", "-1");

        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            @Override public String getJobOwner() { return "SYSMAN"; }
            @Override public Writer getErrorWriter(Connection c) { return out; }
            @Override public Writer getOutputWriter(Connection c) { return out; }
        };

        assertArrayEquals(new int[] {4, 7}, new CreateScaleUpRequest().executeCommand("CreateScaleUpRequest", params, manager));
        assertTrue(out.toString(), out.toString().contains("Names of VMs to be scale up are Null or empty"));
    }
}
