package oracle.sysman.ssa.taas.model.common.instance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InstanceOperatorTest {

    @Test
    public void lifeCycleFromScheduledToRetired() {
        InstanceStatus s = InstanceStatus.Scheduled;
        s = InstanceOperator.nextStatus(s, InstanceOperator.DEPLOY);
        assertEquals(InstanceStatus.Ready, s);
        s = InstanceOperator.nextStatus(s, InstanceOperator.USE);
        assertEquals(InstanceStatus.Testing, s);
        s = InstanceOperator.nextStatus(s, InstanceOperator.RELEASE);
        assertEquals(InstanceStatus.Ready, s);
        s = InstanceOperator.nextStatus(s, InstanceOperator.STOP);
        assertEquals(InstanceStatus.Down, s);
        s = InstanceOperator.nextStatus(s, InstanceOperator.DELETE);
        assertEquals(InstanceStatus.Retired, s);
    }

    @Test
    public void operationsNotAllowedInAStatusAreRefused() {
        assertFalse(InstanceOperator.canDo(InstanceStatus.Ready, InstanceOperator.DELETE));
        assertFalse(InstanceOperator.canDo(InstanceStatus.Testing, InstanceOperator.STOP));
        assertFalse(InstanceOperator.canDo(null, InstanceOperator.START));
        assertTrue(InstanceOperator.canDo(InstanceStatus.NotAvailable, InstanceOperator.DELETE));
    }

    @Test
    public void transientStatusOnlyForLongOperations() {
        assertEquals(InstanceStatus.Stopping, InstanceOperator.getTransientStatus(InstanceOperator.STOP));
        assertNull(InstanceOperator.getTransientStatus(InstanceOperator.SHARE));
    }
}
