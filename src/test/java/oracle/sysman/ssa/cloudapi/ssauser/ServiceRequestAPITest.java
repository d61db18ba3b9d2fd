package oracle.sysman.ssa.cloudapi.ssauser;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.Locale;

import javax.ws.rs.core.UriInfo;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionData;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** GET /servicerequests?type=: the requests submitted for the type are listed with their ids, names, actions and links; DELETE cancels one. */
public class ServiceRequestAPITest {

    private static final String REQUESTS = "https://host1.example.com:7803/em/cloud/ssa/cfw/v1/servicerequests";

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
    }

    private static int submit(String name) throws Exception {
        return submit("type1", name);
    }

    private static int submit(String type, String name) throws Exception {
        RequestManager requests = RequestManagerFactory.getInstance().getRequestManager();
        RequestContext request = requests.getRequestContext(new ServiceTemplate(), requests.getRequestAction(type, "CREATE"));
        request.getCurrentRequestDetails().setName(name);
        return ((RequestExecutionData) requests.submitRequest(request).get("CREATE")).getRequestId();
    }

    private static ServiceRequestAPI api() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.US);
        EMExecutionContext.setExecutionContext(ctx);
        ServiceRequestAPI api = new ServiceRequestAPI();
        api.uriInfo = (UriInfo) Proxy.newProxyInstance(UriInfo.class.getClassLoader(), new Class<?>[] {UriInfo.class},
            (p, m, a) -> m.getName().equals("getAbsolutePath") ? URI.create(REQUESTS) : null);
        return api;
    }

    @Test
    public void theRequestsSubmittedForTheTypeAreListed() throws Exception {
        int first = submit("req1");
        int second = submit("req2");
        ServiceRequestAPI api = api();

        JsonNode items = new ObjectMapper().readTree((String) api.getAllRequestsForType("type1", "ALL").getEntity()).get("items");
        assertEquals(2, items.size());
        assertEquals(String.valueOf(first), items.get(0).get("id").asText());
        assertEquals("req1", items.get(0).get("name").asText());
        assertEquals("CREATE", items.get(0).get("lifeCycle").asText());
        assertEquals(REQUESTS + "/" + second, items.get(1).get("canonicalLink").asText());
        assertEquals("req2", items.get(1).get("name").asText());
    }

    @Test
    public void aTypeWithASpaceIsEncodedInTheSelfLink() throws Exception {
        submit("type 6", "req5");

        JsonNode list = new ObjectMapper().readTree((String) api().getAllRequestsForType("type 6", "ALL").getEntity());
        assertEquals(1, list.get("items").size());
        assertEquals(REQUESTS + "?type=type+6&status=ALL", list.get("selfLink").asText());
    }

    @Test
    public void aCancelledRequestIsListedAsCanceled() throws Exception {
        int cancelled = submit("type2", "req3");
        int kept = submit("type2", "req4");
        ServiceRequestAPI api = api();
        assertEquals(204, api.cancelRequest(String.valueOf(cancelled)).getStatus());

        JsonNode items = new ObjectMapper().readTree((String) api.getAllRequestsForType("type2", "CANCELED").getEntity()).get("items");
        assertEquals(1, items.size());
        assertEquals(String.valueOf(cancelled), items.get(0).get("id").asText());
        items = new ObjectMapper().readTree((String) api.getAllRequestsForType("type2", "SCHEDULED").getEntity()).get("items");
        assertEquals(1, items.size());
        assertEquals(String.valueOf(kept), items.get(0).get("id").asText());
    }
}
