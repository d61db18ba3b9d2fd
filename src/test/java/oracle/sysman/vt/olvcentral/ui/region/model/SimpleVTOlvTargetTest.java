package oracle.sysman.vt.olvcentral.ui.region.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTargetStatus;
import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTargetStatusRBId;

import org.junit.Test;

/** An OLV target's status and type, shown by their texts in the OLV bundles. */
public class SimpleVTOlvTargetTest {

    /** Every status shows the text its status's message key has. */
    @Test
    public void everyStatusShowsItsText() {
        ResourceBundle model = ResourceBundle.getBundle(VTOlvTargetStatusRBId.RESOURCE_BUNDLE_NAME);
        SimpleVTOlvTarget target = new SimpleVTOlvTarget("vm1", "oracle_vt_olv_guest", "G1");
        for (VTOlvTargetStatus status : VTOlvTargetStatus.values()) {
            target.setTargetStatus(status);
            assertEquals(status.getStatusName(), model.getString(status.getResourceBundleId()), target.getTargetStatusNLS());
        }
    }

    /** Every OLV target type shows its text. */
    @Test
    public void everyTypeShowsItsText() {
        List<String> shown = new ArrayList<String>();
        for (String type : Arrays.asList("manager", "datacenter", "cluster", "server", "guest")) {
            shown.add(new SimpleVTOlvTarget("t1", "oracle_vt_olv_" + type, "G1").getTargetTypeNLS());
        }
        assertEquals(Arrays.asList("Olv manager target type", "Olv datacenter target type", "Olv cluster target type", "Olv server target type",
            "Olv guest target type"), shown);
    }
}
