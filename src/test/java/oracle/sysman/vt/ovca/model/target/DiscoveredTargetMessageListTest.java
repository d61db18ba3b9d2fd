package oracle.sysman.vt.ovca.model.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.util.logging.MessageType;

import org.junit.Test;

public class DiscoveredTargetMessageListTest
{
    private static final String BUNDLE = "oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg";

    /** An agent validation error stops the promotion, the error the list holds being the refusal's detail. */
    @Test
    public void errorStopsPromotionWithTheErrorAsDetail()
    {
        DiscoveredTargetMessageList messages = new DiscoveredTargetMessageList();
        messages.add(BUNDLE, MessageType.ERROR, "CREDS_NOT_SET", "ilom-1");
        try {
            messages.throwEMApplicationExceptionForError(new LocalizedMessage(BUNDLE, "CREATE_MANAGEABLE_ENTITY_FAILED", new Object[] {"appliance1"}));
            fail();
        } catch (EMApplicationException e) {
            assertEquals(MessageFormat.format(ResourceBundle.getBundle(BUNDLE).getString("CREDS_NOT_SET"), "ilom-1"),
                e.getExceptionMessage().getDetailMessage().getLocalizedMessage());
        }
    }
}
