package oracle.sysman.ssa.cloudapi.ssaadmin;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Locale;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.cloud.xaas.zone.CfwPaasZoneSiteAccessorTest;
import oracle.sysman.ssa.cloudapi.pojo.pool.FilteredTargetRequestEntity;

import org.junit.After;
import org.junit.Test;

/** POST /softwarepools/filteredtargets: the platform's matching members come back with the request's link. */
public class SoftwarePoolAPITest {

    private static final String FILTERED = "https://host1.example.com:7803/em/cloud/admin/cfw/v1/softwarepools/filteredtargets";

    @After
    public void clear() {
        PaasZoneManager.deleteZone("east");
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void filteredTargetsAreWrittenWithTheirLink() throws Exception {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.US);
        EMExecutionContext.setExecutionContext(ctx);
        EMSecurityContext.setConnection(CfwPaasZoneSiteAccessorTest.repository("EM_SSA_ADMINISTRATOR"));
        PaasZoneManager.createZone(new PaasZone("east", "East hosts", "host", null, null, new ArrayList<String>(), null));
        SoftwarePoolAPI api = new SoftwarePoolAPI();
        api.uriInfo = (UriInfo) Proxy.newProxyInstance(UriInfo.class.getClassLoader(), new Class<?>[] {UriInfo.class},
            (p, m, a) -> m.getName().equals("getAbsolutePath") ? URI.create(FILTERED) : null);
        FilteredTargetRequestEntity request = new FilteredTargetRequestEntity();
        request.setTargetType("oracle_database");
        request.setPaasZoneName("east");

        Response r = api.getFilteredTargets(request);

        assertEquals(201, r.getStatus());
        JsonNode body = new ObjectMapper().readTree((String) r.getEntity());
        assertEquals(FILTERED, body.get("canonicalLink").asText());
        assertEquals(0, body.get("targets").size());
    }
}
