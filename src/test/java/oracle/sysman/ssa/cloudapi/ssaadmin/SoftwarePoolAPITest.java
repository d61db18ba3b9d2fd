package oracle.sysman.ssa.cloudapi.ssaadmin;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cloud.xaas.Constraint;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolManager;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.cloud.xaas.pool.CfwSoftwarePoolSiteAccessorTest;
import oracle.sysman.sdkImpl.cloud.xaas.zone.CfwPaasZoneSiteAccessorTest;
import oracle.sysman.ssa.cloudapi.pojo.pool.FilteredTargetRequestEntity;

import org.junit.After;
import org.junit.Test;

/** POST /softwarepools/filteredtargets: the platform's matching members come back with the request's link; GET {poolId}/capacity: a database pool's usage summary. */
public class SoftwarePoolAPITest {

    private static final String FILTERED = "https://host1.example.com:7803/em/cloud/admin/cfw/v1/softwarepools/filteredtargets";

    @After
    public void clear() {
        if (new ResourceProviderManager().getResourceProviderDetail("pool7", "oracle_cloud_zone") != null) {
            SoftwarePoolManager.deletePool("pool7", "oracle_cloud_zone");
        }
        PaasZoneManager.deleteZone("east");
        EMExecutionContext.clearExecutionContext();
        EMExecutionContext.setConnection(null);
        EMSecurityContext.setConnection(null);
    }

    /** Answers the pool's id to the pool look-up bound with its GUID, and one usage row to the pool usage query that names the disk groups DATA and RECO$1; no row to anything else. */
    private static Connection repository(final String poolGuid, final long poolId) {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) {
                return null;
            }
            final String sql = (String) a[0];
            final List<Object> binds = new ArrayList<Object>();
            return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) {
                    binds.add(a2[1]);
                }
                if (!m2.getName().equals("executeQuery")) {
                    return null;
                }
                final String[] row = sql.equals("SELECT RSC_PROV_ID FROM GP_CFW_RSC_PROV WHERE RSC_PROV_TGT_GUID = hextoraw(?)") && binds.equals(Arrays.asList(poolGuid))
                    ? new String[] {String.valueOf(poolId)}
                    : sql.contains("ml_total.key_part_1       IN ('DATA','RECO$1')")
                    ? new String[] {"pool7", "2", "3", "16", "6", "10", "64", "20", "44", "1024", "256"} : null;
                final int[] rows = {row == null ? 0 : 1};
                return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) ->
                    m3.getName().equals("next") ? rows[0]-- > 0 : m3.getName().equals("getString") ? (a3[0] instanceof Integer ? row[(Integer) a3[0] - 1] : row[0]) : null);
            });
        });
    }

    /** A database pool's capacity summary reports the storage of the disk groups asked for, a name with a dollar sign among them. */
    @Test
    public void capacitySummaryReportsTheStorageOfTheDiskGroupsAsked() throws Exception {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.US);
        EMExecutionContext.setExecutionContext(ctx);
        EMSecurityContext.setConnection(CfwSoftwarePoolSiteAccessorTest.repository("EM_SSA_ADMINISTRATOR"));
        CfwSoftwarePoolSiteAccessorTest.register("db7");
        PaasZoneManager.createZone(new PaasZone("east", "East hosts", "host", Arrays.asList("host1"), "cred1", Arrays.asList("SSA_USER_ROLE1"), new ArrayList<Constraint>()));
        SoftwarePoolManager.createPool(new SoftwarePool("pool7", "databases of east", "oracle_cloud_zone", "east", Arrays.asList("db7"),
            new HashMap<String, String>(), new HashMap<String, String>(), new HashMap<String, String>()));
        String poolGuid = SoftwarePoolManager.getPoolIdForNameType("pool7", "oracle_cloud_zone");
        EMExecutionContext.setConnection(repository(poolGuid, new ResourceProviderManager().getResourceProviderDetail("pool7", "oracle_cloud_zone").getSummary().getId()));
        SoftwarePoolAPI api = new SoftwarePoolAPI();
        api.uriInfo = (UriInfo) Proxy.newProxyInstance(UriInfo.class.getClassLoader(), new Class<?>[] {UriInfo.class},
            (p, m, a) -> m.getName().equals("getAbsolutePath") ? URI.create("https://host1.example.com:7803/em/cloud/admin/cfw/v1/softwarepools/" + poolGuid + "/capacity") : null);

        Response r = api.getSoftwarePoolCapacity(poolGuid, "yes", "no", "7", Arrays.asList("DATA", "RECO$1"));

        assertEquals(200, r.getStatus());
        JsonNode storage = new ObjectMapper().readTree((String) r.getEntity()).get("usageSummary").get("storage");
        assertEquals("1024", storage.get("total").asText());
        assertEquals("256", storage.get("available").asText());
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
