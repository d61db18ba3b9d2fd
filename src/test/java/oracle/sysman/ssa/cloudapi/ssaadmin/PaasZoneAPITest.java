package oracle.sysman.ssa.cloudapi.ssaadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.Locale;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneManager;
import oracle.sysman.emInternalSDK.cloud.model.SdkssaServicePublicModelBundleMsg;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.BasicTargetInfo;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.cloud.xaas.zone.CfwPaasZoneSiteAccessorTest;
import oracle.sysman.ssa.cloudapi.pojo.zone.PaasZoneEntity;

import org.junit.After;
import org.junit.Test;

/** GET /paaszones: every zone of the platform is listed with its name, description, id and link. */
public class PaasZoneAPITest {

    private static final String ZONES = "https://host1.example.com:7803/em/cloud/admin/cfw/v1/paaszones";

    @After
    public void clear() throws Exception {
        for (BasicTargetInfo zone : PaasZoneManager.getAllZones()) {
            PaasZoneManager.deleteZone(zone.getName());
        }
        EMExecutionContext.clearExecutionContext();
        EMExecutionContext.setConnection(null);
        EMSecurityContext.setConnection(null);
    }

    /** The repository's GC$TARGET: the name of the target of the GUID bound, as the platform keeps it. */
    private static Connection targets() {
        final String[] guid = new String[1];
        final int[] rows = new int[1];
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) ->
            !m.getName().equals("prepareStatement") ? null : Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) {
                    guid[0] = (String) a2[1];
                    rows[0] = 0;
                }
                return !m2.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) ->
                    m3.getName().equals("next") ? rows[0]++ == 0 : m3.getName().equals("getString") ? EntityManager.registeredByGuid(guid[0]).getName() : null);
            }));
    }

    private static void zone(String name, String description) {
        PaasZoneManager.createZone(new PaasZone(name, description, "host", null, null, new ArrayList<String>(), null));
    }

    private static PaasZoneAPI api() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.US);
        EMExecutionContext.setExecutionContext(ctx);
        EMSecurityContext.setConnection(CfwPaasZoneSiteAccessorTest.repository("EM_SSA_ADMINISTRATOR"));
        EMExecutionContext.setConnection(targets());
        PaasZoneAPI api = new PaasZoneAPI();
        api.uriInfo = (UriInfo) Proxy.newProxyInstance(UriInfo.class.getClassLoader(), new Class<?>[] {UriInfo.class},
            (p, m, a) -> m.getName().equals("getAbsolutePath") ? URI.create(ZONES) : null);
        return api;
    }

    /** POST /paaszones: the created zone is answered with its new id, members and credential. */
    @Test
    public void createdZoneIsAnsweredWithItsId() throws Exception {
        PaasZoneEntity east = new PaasZoneEntity("east", "East hosts", "self_service_zone", null, "HOSTCRED");
        east.setMemberType("host");
        east.setMembers(Arrays.asList("h1.example.com", "h2.example.com"));

        Response r = api().createPaasZone(east);

        assertEquals(r.getEntity().toString(), 201, r.getStatus());
        JsonNode body = new ObjectMapper().readTree((String) r.getEntity());
        String id = PaasZoneManager.getZoneIdForName("east");
        assertEquals(id, body.get("id").asText());
        assertEquals(ZONES + "/" + id, body.get("canonicalLink").asText());
        assertEquals("2", body.get("members").get("numberOfHostMembers").asText());
    }

    @Test
    public void twoZonesAreListedWithTheirLinks() throws Exception {
        PaasZoneAPI api = api();
        zone("east", "East hosts");
        zone("west", "West hosts");
        String id = PaasZoneManager.getZoneIdForName("west");

        Response r = api.getAllZones();

        assertEquals(r.getEntity().toString(), 200, r.getStatus());
        JsonNode body = new ObjectMapper().readTree((String) r.getEntity());
        assertEquals(2, body.get("count").asInt());
        JsonNode west = body.get("items").get(1);
        assertEquals("west", west.get("name").asText());
        assertEquals("West hosts", west.get("description").asText());
        assertEquals(id, west.get("id").asText());
        assertEquals(ZONES + "/" + id, west.get("canonicalLink").asText());
        assertNull(west.get("createdOn"));
        assertEquals("east", body.get("items").get(0).get("name").asText());
    }

    /** GET /paaszones/metadata: the platform's zone metadata is answered with its member types and message. */
    @Test
    public void metadataCarriesThePlatformsMessage() throws Exception {
        Response r = api().getPaasZoneMetadata();

        assertEquals(200, r.getStatus());
        JsonNode body = new ObjectMapper().valueToTree(r.getEntity());
        assertEquals(LocalizableString.getLocalizableString("ZONE_METADATA_MSG", SdkssaServicePublicModelBundleMsg.class.getName()).getLocalizedString(),
            body.get("message").asText());
        assertEquals(0, body.get("memberTargetTypes").size());
    }
}
