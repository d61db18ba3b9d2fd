package oracle.sysman.vi.modelnmonitor.model.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Raw status values from the repository map to VI target states. */
public class ViTargetStatusTest {

    @Test
    public void numericCodesAndStateNamesResolveAndEverythingElseIsPending() {
        assertEquals(ViTargetStatus.STATUS_AGENT_DOWN, ViTargetStatus.getTargetStatus("3"));
        assertEquals(ViTargetStatus.STATUS_RUNNING, ViTargetStatus.getTargetStatus("Running"));
        // a second try upper-cases the name, which finds the upper-case states only
        assertEquals(ViTargetStatus.STATUS_STARTING, ViTargetStatus.getTargetStatus("starting"));
        assertEquals(ViTargetStatus.STATUS_PENDING, ViTargetStatus.getTargetStatus("running"));
        assertEquals(ViTargetStatus.STATUS_PENDING, ViTargetStatus.getTargetStatus("7"));
        assertEquals(ViTargetStatus.STATUS_PENDING, ViTargetStatus.getTargetStatus(null));
    }

    @Test
    public void everyStateIsReachableByItsOwnName() {
        for (ViTargetStatus s : ViTargetStatus.values()) {
            assertEquals(s, ViTargetStatus.getTargetStatus(s.getStatusName()));
        }
    }
}
