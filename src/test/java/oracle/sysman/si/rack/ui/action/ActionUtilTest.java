package oracle.sysman.si.rack.ui.action;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor;
import oracle.sysman.si.rack.ui.SiRackUiMsg;

import org.junit.Test;

public class ActionUtilTest {

    // Placing a target in a rack offers a labelled choice per facing and stores its
    // placement in the position-extension form the discovery models write
    @Test
    public void facingChoicesAndPositionExtension() {
        ResourceBundle rack = ResourceBundle.getBundle(SiRackUiMsg.class.getName());
        List<String> labels = new ArrayList<String>(), expected = new ArrayList<String>();
        for (SelectItem item : ActionUtil.getFacingDropdownItems()) {
            labels.add(item.getLabel());
        }
        for (LocationDescriptor.Facing facing : LocationDescriptor.Facing.values()) {
            expected.add(rack.getString(facing.getBundleKey()));
        }
        assertEquals(expected, labels);
        assertEquals("occupation=2;facing=full;horizontal-position=full", ActionUtil.getPositionExt(2,
            LocationDescriptor.Facing.FULL, LocationDescriptor.HorizontalPosition.FULL));
    }
}
