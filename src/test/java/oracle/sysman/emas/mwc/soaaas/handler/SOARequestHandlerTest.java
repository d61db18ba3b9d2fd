package oracle.sysman.emas.mwc.soaaas.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;

import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;

import org.junit.Test;

public class SOARequestHandlerTest {

    private final RequestManager requests = RequestManagerFactory.getInstance().getRequestManager();
    private final SOARequestHandler handler = new SOARequestHandler("soa_service");

    private RequestContext create() throws Exception {
        return requests.getRequestContext(new ServiceTemplate(), requests.getRequestAction("soa_service", "CREATE"));
    }

    /** J006.4: a SOA service CREATE request made from a template holds the SOA handler's request fields (a new administrator among them) and passes validation. */
    @Test
    public void aCreateRequestIsValid() throws Exception {
        assertTrue(handler.validateServiceConfiguration(create()));
    }

    /** J006.4: an instance name is refused once an instance of that name is registered, and a malformed one with the code's message. */
    @Test
    public void anInstanceNameTakenOrMalformedIsRefused() throws Exception {
        RequestContext request = create();
        request.getInstanceName().setValue("orders-2");
        assertTrue(handler.validateGeneralInfo(request));
        requests.registerServiceInstance(1, Collections.singleton(new CfwServiceInstance("orders-2", "composite_application_system")));
        assertFalse(handler.validateGeneralInfo(request));
        request.getInstanceName().setValue("soa inst1");
        try {
            handler.validateGeneralInfo(request);
            fail("a name with a blank was accepted");
        } catch (RequestException e) {
            assertEquals(LocalizableString.getLocalizableString("SERVICE_REQUEST_NAME_INVALID_CHARACTERS", "oracle.sysman.emas.ui.mwc.soaaas.rsc.SoaaasMsg").getLocalizedString(),
                ((LocalizableString) e.getLocalizedMsgs().get(0)).getLocalizedString());
        }
    }

    /** J006.4: a request on an instance is named after the instance and the action. */
    @Test
    public void aScaleUpRequestIsNamedAfterItsInstance() throws Exception {
        assertEquals("orders_ScaleUp", handler.getDefaultRequestName(requests.getRequestAction("soa_service", "SCALE_UP"), new CfwServiceInstance("orders", "composite_application_system")));
    }
}
