package oracle.sysman.emas.mwc.soaaas.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;

import org.junit.After;
import org.junit.Test;

public class SOARequestHandlerTest {

    private final RequestManager requests = RequestManagerFactory.getInstance().getRequestManager();
    private final SOARequestHandler handler = new SOARequestHandler("soa_service");

    private RequestContext create() throws Exception {
        return requests.getRequestContext(new ServiceTemplate(), requests.getRequestAction("soa_service", "CREATE"));
    }

    @After
    public void clear() {
        CfwContext.removeContext();
    }

    /** A SOA service CREATE request made from a template holds the SOA handler's request fields (a new administrator among them) and passes validation. */
    @Test
    public void aCreateRequestIsValid() throws Exception {
        assertTrue(handler.validateServiceConfiguration(create()));
    }

    /** A CREATE request made from a template holding a SOA profile carries the SOA tokens and schema prefix the handler declares from that profile. */
    @Test
    public void aCreateRequestFromASoaProfileTemplateCarriesItsTokensAndSchemaPrefix() throws Exception {
        ServiceTemplate template = new ServiceTemplate();
        template.getPayloads().put("Profile for SOA", new ValueHolder(new ValueDescriptor("Profile for SOA", "SOA profile", true, false, null, ValueType.SWLIB),
            "oracle:defaultService:em:provisioning:1:cmp:COMP_Component:SUB_FMWBundle:1A2B:0.1"));
        Map<String, ValueHolder> configuration = requests.getRequestContext(template, requests.getRequestAction("soa_service", "CREATE"))
            .getCurrentRequestDetails().getServiceConfiguration().getConfigurationMap();
        assertTrue(configuration.containsKey("soaTokens"));
        assertTrue(configuration.containsKey("dbSchemaPrefix"));
    }

    /** An instance name is refused once an instance of that name is registered, and a malformed one with the code's message. */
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

    /** A request on an instance is named after the instance and the action. */
    @Test
    public void aScaleUpRequestIsNamedAfterItsInstance() throws Exception {
        assertEquals("orders_ScaleUp", handler.getDefaultRequestName(requests.getRequestAction("soa_service", "SCALE_UP"), new CfwServiceInstance("orders", "composite_application_system")));
    }

    /** A request without an instance name is named after the action and its service type. */
    @Test
    public void aRequestWithoutInstanceNameIsNamedAfterItsServiceType() throws Exception {
        assertEquals("SCALE_UP_soa_service", handler.getDefaultRequestName(requests.getRequestAction("soa_service", "SCALE_UP"), ""));
    }
}
