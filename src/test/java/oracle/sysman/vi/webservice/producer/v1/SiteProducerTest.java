package oracle.sysman.vi.webservice.producer.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.Site;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageAttachment;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Link;
import oracle.sysman.emInternalSDK.vi.service.resource.model.TargetCollection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.service.infrastructure.network.impl.NetworkManagerImplTest;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.After;
import org.junit.Test;

/** A collection of sites, as getSites writes it as JSON: its items, its canonical link and its counts. */
public class SiteProducerTest {

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.getCredentialService().clearPreferredCredential(null, "site1", "oracle_nimbula_site", "NimbulaCredsAdmin");
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void siteCollectionIsWritten() throws Exception {
        Site site = new Site();
        TargetCollection<Site> sites = new SiteProducer().setupTargetCollection(new ArrayList<Site>(Arrays.asList(site)), "https://host1/sites");
        new ObjectMapper().writeValueAsString(sites);
        Link link = sites.getLinks().get(0);
        assertEquals("https://host1/sites canonical", link.getHref() + " " + link.getRel());
        assertEquals(Arrays.asList(site), sites.getItems());
        assertEquals("1 1", sites.getCount() + " " + sites.getTotalResults());
    }

    /** A site row of the repository is written as the site's owner, availability, type, agent and Exalogic flag. */
    @Test
    public void aSiteRowIsWrittenWithItsValues() throws Exception {
        ResultSet row = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> "getInt".equals(m.getName()) ? (Object) 1 : "OWNER".equals(a[0]) ? "admin1" : "EMD_URL".equals(a[0]) ? "https://host1:3872/emd/main/"
                : "PROPERTY_VALUE".equals(a[0]) ? "true" : "TARGET_TYPE".equals(a[0]) ? "oracle_nimbula_site" : "site1");
        JsonNode site = new ObjectMapper().readTree(new ObjectMapper().writeValueAsString(new SiteProducer().getTargetFromResultSet(row)));
        assertEquals("admin1 1 oracle_nimbula_site https://host1:3872/emd/main/ true", site.get("owner").getTextValue() + " " + site.get("availability").getIntValue() + " "
            + site.get("targetType").getTextValue() + " " + site.get("monitoringAgentUrl").getTextValue() + " " + site.get("isExalogic").getBooleanValue());
    }

    /** The request's URI info, answering the path given under the infrastructure resources as its absolute path. */
    static UriInfo path(final String path) {
        return (UriInfo) Proxy.newProxyInstance(SiteProducerTest.class.getClassLoader(), new Class<?>[] {UriInfo.class},
            (p, m, a) -> "getAbsolutePath".equals(m.getName()) ? URI.create("https://host1:7802/em/websvcs/restful/extws/virtualization/infrastructure/v1/" + path) : null);
    }

    /** GET sites: each site of the repository is listed with its own canonical link, the collection's URI and its GUID. */
    @Test
    public void eachListedSiteLinksToItself() throws Exception {
        SiteProducer producer = new SiteProducer();
        repository(new Object[] {producer.getTargetQuery(true), Collections.emptyList(), new Object[] {"TARGET_GUID", "0A1B", "TARGET_NAME", "site0"},
            new Object[] {"TARGET_GUID", "0C2D", "TARGET_NAME", "site1"}});
        producer.uriInfo = path("sites");

        JsonNode sites = new ObjectMapper().readTree((String) producer.getSites().getEntity());

        assertEquals("/em/websvcs/restful/extws/virtualization/infrastructure/v1/sites/0C2D canonical",
            sites.get("items").get(1).get("links").get(0).get("href").getTextValue() + " " + sites.get("items").get(1).get("links").get(0).get("rel").getTextValue());
        assertEquals(1, sites.get("items").get(0).get("links").size());
    }

    /** GET a site's clusters: each cluster of the repository is listed with its own canonical link, under the clusters resource. */
    @Test
    public void eachClusterOfASiteLinksToItself() throws Exception {
        repository(new Object[] {new ClusterProducer().getTargetQuery(ClusterProducer.Slice.BySite), Arrays.asList("0A1B"), new Object[] {"TARGET_GUID", "0C2D", "TARGET_NAME", "cluster0"},
            new Object[] {"TARGET_GUID", "0E3F", "TARGET_NAME", "cluster1"}});
        SiteProducer producer = new SiteProducer();
        producer.uriInfo = path("sites/0A1B/clusters");

        JsonNode clusters = new ObjectMapper().readTree((String) producer.getClusters("0A1B").getEntity());

        JsonNode link = clusters.get("items").get(1).get("links").get(0);
        assertEquals("/em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters/0E3F canonical", link.get("href").getTextValue() + " " + link.get("rel").getTextValue());
    }

    /** The execution context's repository: a statement answers the rows of the first answer whose query (the tree's text) it runs bound with the answer's binds, in order; any other answers no row. An answer is {query, binds, rows...}, a row {column, value, ...}; a column not given reads as null (getInt and getLong as 0). */
    static void repository(final Object[]... answers) {
        final ClassLoader loader = SiteProducerTest.class.getClassLoader();
        final Connection conn = (Connection) Proxy.newProxyInstance(loader, new Class<?>[] {Connection.class}, (p, m, a) -> {
            final List<Object> binds = new ArrayList<Object>(), rows = new ArrayList<Object>();
            return !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] {OraclePreparedStatement.class}, (q, n, b) -> {
                if (n.getName().startsWith("set")) binds.add(b[1]);
                if (!"executeQuery".equals(n.getName())) return null;
                for (Object[] answer : answers)
                    if (rows.isEmpty() && a[0].equals(answer[0]) && answer[1].equals(binds)) rows.addAll(Arrays.asList(answer).subList(2, answer.length));
                final int[] at = { -1 };
                return Proxy.newProxyInstance(loader, new Class<?>[] {ResultSet.class}, (r, o, c) -> {
                    if ("next".equals(o.getName())) return ++at[0] < rows.size();
                    final Object[] row = c == null ? new Object[0] : (Object[]) rows.get(at[0]);
                    for (int i = 0; i < row.length; i += 2) if (row[i].equals(c[0])) return row[i + 1];
                    return "getInt".equals(o.getName()) ? (Object) 0 : "getLong".equals(o.getName()) ? (Object) 0L : null;
                });
            });
        });
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
    }

    /** GET a site's physical servers and virtual platforms: each is written with what the repository holds for it (name, owner, site, a platform's server and monitoring mode); the repository answers the members of the site in the path only. */
    @Test
    public void aSitesServersAndPlatformsAreWrittenWithTheirValues() throws Exception {
        final Object[] memberRow = {"TARGET_GUID", "0E3F", "TARGET_NAME", "member1", "OWNER", "admin1", "MONITORING_MODE", "agent"};
        final Object[] siteRow = {"AGGREGATE_TARGET_TYPE", "oracle_nimbula_site", "AGGREGATE_TARGET_GUID", "0A1B", "MEMBER_TARGET_GUID", "0E3F"};
        final Object[] serverRow = {"AGGREGATE_TARGET_TYPE", "oracle_si_server", "AGGREGATE_TARGET_GUID", "0C2D", "MEMBER_TARGET_GUID", "0E3F"};
        final String members = "select aggregate_target_type, aggregate_target_guid, member_target_guid from mgmt$target_flat_members where member_target_type = 'oracle_si_";
        repository(new Object[] {new PhysicalServerProducer().getTargetQuery(PhysicalServerProducer.Slice.BySite), Arrays.asList("oracle_nimbula_site", "0A1B"), memberRow},
            new Object[] {new VirtualPlatformProducer().getTargetQuery(VirtualPlatformProducer.Slice.BySite, null), Arrays.asList("oracle_nimbula_site", "0A1B"), memberRow},
            new Object[] {members + "server' and member_target_guid in (select member_target_guid from mgmt$target_flat_members where aggregate_target_type = ? and aggregate_target_guid = hextoraw(?))",
                Arrays.asList("oracle_nimbula_site", "0A1B"), siteRow},
            new Object[] {members + "virtual_platform' and member_target_guid in (select member_target_guid from mgmt$target_flat_members where aggregate_target_type = 'oracle_nimbula_site' and aggregate_target_guid = hextoraw(?))",
                Arrays.asList("0A1B"), siteRow, serverRow});
        SiteProducer producer = new SiteProducer();
        producer.uriInfo = path("sites/0A1B/members");

        JsonNode server = new ObjectMapper().readTree((String) producer.getPhysicalServers("0A1B").getEntity()).get("items").get(0);
        JsonNode platform = new ObjectMapper().readTree((String) producer.getVirtualPlatforms("0A1B", null).getEntity()).get("items").get(0);

        assertEquals("member1 admin1 /em/websvcs/restful/extws/virtualization/infrastructure/v1/sites/0A1B",
            server.get("name").getTextValue() + " " + server.get("owner").getTextValue() + " " + server.get("site").get("href").getTextValue());
        assertEquals("member1 agent /em/websvcs/restful/extws/virtualization/infrastructure/v1/physicalservers/0C2D",
            platform.get("name").getTextValue() + " " + platform.get("monitoringMode").getTextValue() + " " + platform.get("server").get("href").getTextValue());
    }

    /** GET agents: each agent of the repository (the agents' query, no binds) is listed with its own canonical link and its name, owner and availability. */
    @Test
    public void eachAgentIsListedWithItsLinkAndValues() throws Exception {
        EMAgentProducer producer = new EMAgentProducer();
        repository(new Object[] {producer.getTargetQuery(true), Collections.emptyList(), new Object[] {"TARGET_GUID", "5A5B", "TARGET_NAME", "agent1", "OWNER", "admin1", "CURRENT_STATUS", 1}});
        producer.uriInfo = path("emagents");

        JsonNode agent = new ObjectMapper().readTree((String) producer.getEMAgents().getEntity()).get("items").get(0);
        JsonNode link = agent.get("links").get(0);
        assertEquals("/em/websvcs/restful/extws/virtualization/infrastructure/v1/emagents/5A5B canonical", link.get("href").getTextValue() + " " + link.get("rel").getTextValue());
        assertEquals("agent1 admin1 1", agent.get("name").getTextValue() + " " + agent.get("owner").getTextValue() + " " + agent.get("availability").getIntValue());
    }

    /** An update whose JSON names another network than the path is refused as a bad request. */
    @Test
    public void updateNamingAnotherNetworkIsABadRequest() throws Exception {
        assertEquals(400, new SiteProducer().updateServiceNetwork("site1", "net1", "{\"name\":\"/net2\"}").getStatus());
        assertEquals(400, new SiteProducer().updateVnet("site1", "net1", "{\"name\":\"/net2\"}").getStatus());
    }

    private static String detail(Response reply) throws Exception {
        return new ObjectMapper().readTree((String) reply.getEntity()).get("detail").getTextValue();
    }

    /** A tenant, user or quota update whose JSON names another one than the path is refused as a bad request saying why; the path's own tenant passes. */
    @Test
    public void updateNamingAnotherTenantUserOrQuotaIsABadRequest() throws Exception {
        Response refused = new SiteProducer().updateTenant("site1", "other", "{\"name\":\"acme\"}");
        assertEquals(400, refused.getStatus());
        assertEquals("Entity's name in JSON should be other", detail(refused));
        assertNotEquals(400, new SiteProducer().updateTenant("site1", "acme", "{\"name\":\"acme\"}").getStatus());
        assertEquals(400, new SiteProducer().updateUser("site1", "acme/other", "{\"username\":\"/acme/user1\"}").getStatus());
        assertEquals(400, new SiteProducer().updateQuota("site1", "acme/q2", "{\"name\":\"/acme/q1\"}").getStatus());
    }

    /** A new or updated tenant or user goes through 251's managers, with the site's preferred credential, to the site's resource manager (which reads the site's access mode); no site takes it here, so it fails, saying so; an unknown site is not found. */
    @Test
    public void tenantsAndUsersGoToTheSite() throws Exception {
        NetworkManagerImplTest.keepSiteCredential("site1", "/site1/admin", "pw1");
        site("site1");
        final Connection repo = EMExecutionContext.getExecutionContext().getConnection();
        final List<Object> asked = new ArrayList<Object>();
        final Connection conn = NetworkManagerImplTest.privilegeOnSite((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> { if ("prepareStatement".equals(m.getName())) asked.add(a[0]); return m.invoke(repo, a); }), "site1", 1);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });

        String tenant = "{\"name\":\"acme\",\"password\":\"pw1\"}", user = "{\"username\":\"/acme/user1\",\"password\":\"pw1\"}";
        Response failed = new SiteProducer().createTenant("0A1B", tenant);
        assertEquals(500, failed.getStatus());
        assertTrue(detail(failed), detail(failed).startsWith("Create tenant fails, cause: "));
        assertEquals(500, new SiteProducer().updateTenant("0A1B", "acme", tenant).getStatus());
        assertEquals(500, new SiteProducer().createUser("0A1B", user).getStatus());
        assertEquals(500, new SiteProducer().updateUser("0A1B", "acme/user1", user).getStatus());
        assertEquals(4, Collections.frequency(asked, "select a.config_value from vi_entity_admin_config a, mgmt_targets b where a.entity_target_guid = b.target_guid and a.config_key = 'DirectMode.Nimbula' and b.target_name = ? and b.target_type = ?"));
        assertEquals(404, new SiteProducer().createTenant("FFFF", tenant).getStatus());
    }

    /** The repository answers the producers' site query for GUID 0A1B with the site of that name, and no other statement with a row. */
    private static void site(final String name) {
        repository(new Object[] {"select target_name, target_type from mgmt_targets where target_guid = hextoraw(?)", Arrays.asList("0A1B"), new Object[] {"TARGET_NAME", name, "TARGET_TYPE", "oracle_nimbula_site"}});
    }

    /** POST an IP reservation on a site without a preferred credential in the credential store: forbidden, saying so, before the site is asked. */
    @Test
    public void aSiteWithoutPreferredCredentialIsForbidden() throws Exception {
        site("site3");
        Response refused = new SiteProducer().createIPReservation("0A1B", "{\"name\":\"/acme/ipr1\",\"parentpool\":\"/oracle/public/ippool\"}");
        assertEquals(403, refused.getStatus());
        assertTrue(detail(refused), detail(refused).startsWith("Preferred Credential is not yet configured for the Site"));
    }

    /** GET a site's storage pools without an Accept header: answered as a JSON request is, so a site without a preferred credential is forbidden. */
    @Test
    public void storagePoolsAskedWithoutAnAcceptHeaderAreAnswered() throws Exception {
        site("site3");
        SiteProducer producer = new SiteProducer();
        producer.uriInfo = path("sites/0A1B/storagepools");
        assertEquals(403, producer.getStoragePools("0A1B", null).getStatus());
    }

    /** POST an IP reservation whose JSON cannot be read: refused as it is read, before it goes to the site (which no site answers here, failing with its cause). */
    @Test
    public void anIPReservationThatIsNoJSONIsRefusedBeforeTheSite() throws Exception {
        NetworkManagerImplTest.keepSiteCredential("site1", "/site1/admin", "pw1");
        site("site1");
        assertEquals("Fail to create IPReservation.", detail(new SiteProducer().createIPReservation("0A1B", "/acme/ipr1")));
        assertTrue(detail(new SiteProducer().createIPReservation("0A1B", "{\"name\":\"/acme/ipr1\"}")).startsWith("Fail to create IPReservation. Cause:"));
    }

    /** POST a template from the software library whose JSON cannot be read: refused as it is read, before the site's image job is built. */
    @Test
    public void aLibraryTemplateThatIsNoJSONIsRefused() throws Exception {
        NetworkManagerImplTest.keepSiteCredential("site1", "/site1/admin", "pw1");
        site("site1");
        assertEquals("Add template fails.", detail(new SiteProducer().createTemplateFromSwlib("0A1B", "/acme/ol6")));
    }

    /** GET a site's storage attachments and storage pools: 253's producers ask 251's storage manager for them with the site's preferred credential, which can list nothing of a site here and answers its own error for each listing (the pools for a user holding the privilege on the site). */
    @Test
    public void aSitesStorageAttachmentsAndPoolsAreAskedOf251() throws Exception {
        NetworkManagerImplTest.keepSiteCredential("site1", "/site1/admin", "pw1");
        site("site1");
        final Connection conn = NetworkManagerImplTest.privilegeOnSite(EMExecutionContext.getExecutionContext().getConnection(), "site1", 1);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        EMSecurityContext.setConnection(conn);
        try {
            new StorageAttachmentProducer().getStorageAttachments("0A1B");
            fail();
        } catch (ViServiceException e) {
            assertTrue(e.getMessage(), e.getErrorCode() == 8827 && e.getMessage().startsWith("An error occurred while listing StorageAttachment in container \"null\". Cause: "));
        }
        try {
            new StorageProducer().getStoragePools("0A1B");
            fail();
        } catch (ViServiceException e) {
            assertEquals("8877 An error occurred while getting all Storage Pools.", e.getErrorCode() + " " + e.getMessage());
        }
    }

    /** GET a site's storage pools for a user who lacks the privilege on the site: refused, not answered as a site without pools. */
    @Test
    public void aSitesStoragePoolsAreRefusedWithoutThePrivilege() throws Exception {
        NetworkManagerImplTest.keepSiteCredential("site1", "/site1/admin", "pw1");
        site("site1");
        final Connection conn = NetworkManagerImplTest.privilegeOnSite(EMExecutionContext.getExecutionContext().getConnection(), "site1", 0);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        EMSecurityContext.setConnection(conn);
        try {
            new StorageProducer().getStoragePools("0A1B");
            fail();
        } catch (ViServiceException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof PrivilegeException);
        }
    }

    /** POST a site's storage attachment: 253's producer hands the body's instance (less the site's name), volume and index to 251's storage manager, which sends them to the site; no site takes it here, so it fails naming the volume and instance. */
    @Test
    public void aStorageAttachmentGoesToTheSiteWithItsVolumeAndInstance() throws Exception {
        NetworkManagerImplTest.keepSiteCredential("site1", "/site1/admin", "pw1");
        site("site1");
        try {
            new StorageAttachmentProducer().addStorageAttachment("0A1B", new StorageAttachment.StorageAttachmentEntity("{\"instance_name\":\"site1/acme/vm1\",\"storage_volume_name\":\"/acme/vol1\",\"index\":1}"));
            fail();
        } catch (ViServiceException e) {
            assertTrue(e.getMessage(), e.getErrorCode() == 8813 && e.getMessage().startsWith("Failed to attach storage volume /acme/vol1 to virtual server instance /acme/vm1."));
        }
    }
}
