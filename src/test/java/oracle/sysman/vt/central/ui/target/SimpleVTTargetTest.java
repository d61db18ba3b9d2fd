package oracle.sysman.vt.central.ui.target;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.vt.central.model.home.view.VTTargetStatus;
import oracle.sysman.vt.central.model.home.view.VTTargetStatusRBId;

import org.junit.Test;

/** A VT target's status and type, shown by their texts in the central bundles. */
public class SimpleVTTargetTest {

    /** Every status shows the text its status's message key has. */
    @Test
    public void everyStatusShowsItsText() {
        ResourceBundle model = ResourceBundle.getBundle(VTTargetStatusRBId.RESOURCE_BUNDLE_NAME);
        SimpleVTTarget target = new SimpleVTTarget("vm1", "oracle_vm_guest", "G1");
        for (VTTargetStatus status : VTTargetStatus.values()) {
            target.setTargetStatus(status);
            assertEquals(status.getStatusName(), model.getString(status.getResourceBundleId()), target.getTargetStatusNLS());
        }
    }

    /** A cloning target shows the cloning text, not the deleting one. */
    @Test
    public void aCloningTargetShowsTheCloningText() {
        SimpleVTTarget target = new SimpleVTTarget("vm1", "oracle_vm_guest", "G1");
        target.setTargetStatus(VTTargetStatus.STATUS_CLONING);
        assertEquals("Status cloning", target.getTargetStatusNLS());
    }

    /** Every VT target type shows its text. */
    @Test
    public void everyTypeShowsItsText() {
        List<String> shown = new ArrayList<String>();
        for (String type : Arrays.asList("oracle_vm_manager", "oracle_vm_zone", "oracle_vm_server_pool", "oracle_vm_server", "oracle_vm_guest")) {
            shown.add(new SimpleVTTarget("t1", type, "G1").getTargetTypeNLS());
        }
        assertEquals(Arrays.asList("Ovm manager target type", "Zone target type", "Vsp target type", "Vs target type", "Gvm target type"), shown);
    }
}
