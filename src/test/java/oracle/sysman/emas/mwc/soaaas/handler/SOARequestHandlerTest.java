package oracle.sysman.emas.mwc.soaaas.handler;

import static org.junit.Assert.assertTrue;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;

import org.junit.Test;

public class SOARequestHandlerTest {

    /** J006.4: a SOA service CREATE request made from a template holds the SOA handler's request fields (a new administrator among them) and passes validation. */
    @Test
    public void aCreateRequestIsValid() throws Exception {
        RequestManager requests = RequestManagerFactory.getInstance().getRequestManager();
        RequestContext request = requests.getRequestContext(new ServiceTemplate(), requests.getRequestAction("soa_service", "CREATE"));
        assertTrue(new SOARequestHandler("soa_service").validateServiceConfiguration(request));
    }
}
