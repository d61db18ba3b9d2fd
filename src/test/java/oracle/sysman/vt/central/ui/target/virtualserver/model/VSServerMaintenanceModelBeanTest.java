package oracle.sysman.vt.central.ui.target.virtualserver.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class VSServerMaintenanceModelBeanTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
        VirtualizationContext.removeContext();
    }

    /** Maintenance on and off, start, stop and restart of ovs1 and ovs2 each submit the job of the operation's type and answer its execution. */
    @Test
    public void eachServerOperationSubmitsItsJob() throws Exception {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getReturnType() == boolean.class ? (Object) false : null));
        VSServerMaintenanceModelBean bean = new VSServerMaintenanceModelBean();
        List<String> types = new ArrayList<>();
        for (String server : new String[] {"ovs1", "ovs2"}) {
            for (JobExecution execution : new JobExecution[] {bean.startVirtualServerMaintenance(server, "oracle_vm_server"), bean.stopVirtualServerMaintenance(server, "oracle_vm_server"),
                    bean.startVirtualServer(server, "oracle_vm_server"), bean.stopVirtualServer(server, "oracle_vm_server"), bean.restartVirtualServer(server, "oracle_vm_server")}) {
                types.add(execution.getJobType());
                assertNotNull(execution.getJobExecutionID());
                assertEquals(execution.getJobID(), JobManager.instance().getJobId(null, execution.getJobName(), null, false));
            }
        }
        List<String> operations = Arrays.asList("StartMaintenanceVS", "StopMaintenanceVS", "StartVS", "StopVS", "RestartVS");
        List<String> expected = new ArrayList<>(operations);
        expected.addAll(operations);
        assertEquals(expected, types);
    }
}
