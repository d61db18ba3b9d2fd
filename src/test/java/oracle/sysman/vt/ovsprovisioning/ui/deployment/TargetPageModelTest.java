package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.ResourceBundle;

import org.junit.After;
import org.junit.Test;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;

/** The bare-metal deployment's target page check. */
public class TargetPageModelTest {

    @After
    public void clear() {
        BMPContext.removeContext();
    }

    @Test
    public void theSameMacTwiceIsADuplicate() {
        TargetPageModel page = new TargetPageModel();
        page.setMacAddressList(Arrays.asList(new MacAddress("00:1a:2b:3c:4d:5e"), new MacAddress("00:1A:2B:3C:4D:5E")));

        assertTrue(page.validate(), page.validate().contains(
            ResourceBundle.getBundle("oracle.sysman.vt.ovsprovisioning.ui.deployment.VtOvsUiMsg").getString("DUPLICATE_ENTRIES")));
    }

    @Test
    public void aMacWithAnAsteriskIsInvalid() {
        TargetPageModel page = new TargetPageModel();
        page.setMacAddressList(Arrays.asList(new MacAddress("00:1A:2B:3C:4D:5*")));

        assertTrue(page.validate(), page.validate().contains(
            ResourceBundle.getBundle("oracle.sysman.vt.ovsprovisioning.ui.deployment.VtOvsUiMsg").getString("INVALID_MACS")));
    }
}
