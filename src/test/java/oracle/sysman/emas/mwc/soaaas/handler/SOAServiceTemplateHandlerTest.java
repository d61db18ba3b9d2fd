package oracle.sysman.emas.mwc.soaaas.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;

import org.junit.Test;

public class SOAServiceTemplateHandlerTest {

    /** A template with no provisioning profile is refused at the general step, with the reason. */
    @Test
    public void theGeneralStepRefusesATemplateWithoutAProfile() {
        try {
            new SOAServiceTemplateHandler("soa_service").validateTemplateGeneralStep(new ServiceTemplateContext());
            fail("accepted");
        } catch (CfwException e) {
            assertEquals(1, e.getLocalizedMsgs().size());
            assertEquals(ResourceBundle.getBundle("oracle.sysman.emas.ui.mwc.soaaas.rsc.SoaaasMsg")
                .getString("TEMPLATE_GENERAL_VALIDATION_MISSING_PROFILE"), e.getLocalizedMsgs().get(0).getLocalizedString());
        }
    }
}
