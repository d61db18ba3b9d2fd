package oracle.sysman.ssa.cloudapi.iaas;

import static org.junit.Assert.assertNull;

import java.lang.reflect.Method;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.Test;

/** A status change asked of a VM through the IaaS API's PUT. */
public class VMStatusChangeTest {

    @Test
    public void suspendingAStoppedVmStartsNoJobAndIsNoError() throws Exception {
        Method change = VM.class.getDeclaredMethod("processVMStatusChange", Object.class, VM.Status.class,
            String.class, String.class, EMSecurityContext.class);
        change.setAccessible(true);
        assertNull(change.invoke(new VM(), "suspended", VM.Status.STOPPED, "vm1", "oracle_vm_guest", null));
    }
}
