package oracle.sysman.vt.central.model.region.view;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.sysman.vt.central.model.region.applicationModule.VTTargetSummaryImpl;

import org.junit.Test;

/** Region targets sorted by type rank, then by name. */
public class VTTargetComparatorTest {

    /** A guest snapshot sorts after a guest instead of failing the sort. */
    @Test
    public void aSnapshotSortsAfterAGuest() {
        List<VTTarget> targets = new ArrayList<VTTarget>(Arrays.<VTTarget>asList(
                new VTTargetSummaryImpl("g1", "snap1", VTTarget.GVM_SNAPSHOT_TYPE_NAME),
                new VTTargetSummaryImpl("g2", "vm1", VTTarget.GVM_TYPE_NAME)));
        Collections.sort(targets, new VTTargetComparator());
        assertEquals("vm1", targets.get(0).getTargetName());
    }
}
