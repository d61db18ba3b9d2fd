package oracle.sysman.vt.ovm.integration.client;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.UpdateGvmCommandTest;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext.EMOVMCommunicationMode;

import org.junit.After;
import org.junit.Test;

public class EMOVMIntegrationContextUtilTest {

    private String credential;

    @After
    public void clear() throws Exception {
        EMOVMIntegrationContext.removeContext();
        EMSecurityContext.setConnection(null);
        EMSecurityContext.getCredentialService().deleteCredential(null, credential);
    }

    /** The context of an asynchronous job step, set without saying whether writes are allowed, is the manager's. */
    @Test
    public void theAsyncContextIsSetForTheManager() throws Exception {
        credential = UpdateGvmCommandTest.manager(new HashMap<String, List<Map<Object, Object>>>(), "ORACLE_VM_MANAGER_TARGET_SQL", "[manager1, oracle_vm_manager]");

        EMOVMIntegrationContextUtil.setOMSWriteAsyncContext("manager1", "oracle_vm_manager", EMSecurityContext.getConnection(), 7L, false,
            "https://agent1.example:3872/emd/main/");

        EMOVMIntegrationContext context = EMOVMIntegrationContext.getContext();
        assertEquals(EMOVMCommunicationMode.OMS_WRITE_ASYNC, context.getMode());
        assertEquals("https://manager1.example:7002", context.getOvmManagerURL());
        assertEquals(7L, context.getJobStepId());
    }
}
