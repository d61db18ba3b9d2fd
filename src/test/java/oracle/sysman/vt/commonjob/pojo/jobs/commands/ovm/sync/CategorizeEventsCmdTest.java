package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.UpdateGvmCommandTest;
import oracle.sysman.vt.ovm.integration.api.EMJobInfoContext;

import org.junit.After;
import org.junit.Test;

/** Manager sync events: the guest VM vm1, known to EM as vm1_em, was stopped. */
public class CategorizeEventsCmdTest {

    private final Map<String, List<String>> params = new HashMap<String, List<String>>();

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
        EMJobInfoContext.removeContext();
    }

    /** The events query answers the stop event; the query of the manager's targets answers vm1_em for u1. */
    private static Connection repository() throws Exception {
        Map<String, List<Map<Object, Object>>> rows = new HashMap<String, List<Map<Object, Object>>>();
        rows.put(UpdateGvmCommandTest.sql(CategorizeEventsCmd.class, "GET_EVENTS_SQL") + "|[0A1B, 2020-01-01 10:00:00]",
            UpdateGvmCommandTest.row("EVENT_ID", 1, "EVENT_NAME", SyncConstants.GVM_STOPPED_EVENT, "OBJECT_NAME", "vm1",
                "OBJECT_TYPE", SyncConstants.GVM_TYPE, "OBJECT_UUID", "u1"));
        rows.put(UpdateGvmCommandTest.sql(CategorizeEventsCmd.class, "GET_TARGETS_UNDER_OVMM_SQL") + SqlHelper.getSqlBindingStr(1)
            + "|[0A1B, oracle_vm_manager, managedBy, OVMTargetUuid, u1]", UpdateGvmCommandTest.row(1, "u1", 2, "vm1_em", 3, "oracle_vm_guest"));
        return UpdateGvmCommandTest.repository(rows);
    }

    /** A job manager that keeps, by name, the vector parameters a job adds. */
    public static CommandManager keeping(final Map<String, List<String>> params) {
        return new CommandManager() {
            @Override public void addJobParams(Object given) {
                for (Parameter param : (Parameter[]) given) {
                    params.put(param.getName(), Arrays.asList(param.getVectorValues()));
                }
            }
        };
    }

    @Test
    public void aStoppedGuestVmKnownToEmIsHandedOnForAStatusRefresh() throws Exception {
        EMSecurityContext.setConnection(repository());
        HashMap<String, String> in = new HashMap<String, String>();
        in.put("ovm_mgr_guid", "0A1B");
        in.put("event_fetch_time", "2020-01-01 10:00:00");

        assertArrayEquals(new int[] {5, 0}, new CategorizeEventsCmd().executeCommand("categorize", in, keeping(params)));
        assertEquals(Arrays.asList("vm1_em"), params.get(SyncConstants.PARAM_REFRESH_STATUS_TARGET_NAME_LIST));
        assertEquals(Arrays.asList("oracle_vm_guest"), params.get(SyncConstants.PARAM_REFRESH_STATUS_TARGET_TYPE_LIST));
    }
}
