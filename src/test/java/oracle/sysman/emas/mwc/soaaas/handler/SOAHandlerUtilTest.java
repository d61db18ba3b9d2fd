package oracle.sysman.emas.mwc.soaaas.handler;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SOAHandlerUtilTest {

    /** Request name as SOARequestHandler.getDefaultRequestName builds it: display name + action suffix. */
    @Test
    public void requestNameStripsHexSuffixAndMapsAction() {
        assertEquals("orders_ScaleUp", SOAHandlerUtil.generateRequestName("orders_0123456789a", "Scale Up"));
        // the REST action name gives the same suffix as the display name
        assertEquals("orders_ScaleUp", SOAHandlerUtil.generateRequestName("orders_0123456789a", "SCALE_UP"));
        assertEquals("orders_StopInst_P",
            SOAHandlerUtil.generateRequestName("orders", "STOP", SOAHandlerUtil.RequestOrigin.PPC));
    }

    @Test
    public void unknownActionFallsBackToRawActionName() {
        assertEquals("orders_Migrate", SOAHandlerUtil.generateRequestName("orders", "Migrate"));
    }

    @Test
    public void displayNameKeepsNamesWithoutExactElevenHexDigits() {
        assertEquals("orders_0123456789", SOAHandlerUtil.getServiceDisplayName("orders_0123456789"));
        assertEquals("orders_0123456789z", SOAHandlerUtil.getServiceDisplayName("orders_0123456789z"));
        assertEquals("_0123456789a", SOAHandlerUtil.getServiceDisplayName("_0123456789a"));
        assertEquals(null, SOAHandlerUtil.getServiceDisplayName(null));
    }
}
