package oracle.sysman.vt.modelnmonitor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emas.mwc.ssa.uimodel.ServiceHomeModelTest;

import org.junit.After;
import org.junit.Test;

public class OvmEventsAckModelTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** The events page lets an operator of the VM manager acknowledge its events, and no one else (the repository grants OPERATOR_TARGET on svc1 alone). */
    @Test
    public void anOperatorOfTheManagerMayAcknowledgeItsEvents() {
        EMExecutionContext.setConnection(ServiceHomeModelTest.repository());
        OvmEventsAckModel operator = new OvmEventsAckModel();
        operator.setOvmManager("svc1");
        operator.checkAndSetOperatorPrivilege();
        assertTrue(operator.getHasOperatorPrivilege());

        OvmEventsAckModel other = new OvmEventsAckModel();
        other.setOvmManager("ovm2");
        other.checkAndSetOperatorPrivilege();
        assertFalse(other.getHasOperatorPrivilege());
    }
}
