package oracle.sysman.vi.service.discovery.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class DiscoveryManagerImplTest {

    @After
    public void clear() throws Exception {
        EMSecurityContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_nimbula_site", "site1"), false);
    }

    @Test
    public void aNewSiteNamePassesValidationAndGoesToDiscovery() {
        // the repository's name check answers 0: no entity holds the name
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { Connection.class }, (p, m, a) -> "prepareCall".equals(m.getName()) ? Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { OracleCallableStatement.class },
                (q, n, b) -> "getInt".equals(n.getName()) ? (Object) 0 : n.getReturnType() == boolean.class ? (Object) false : null) : null));
        DiscoveryRequest request = new DiscoveryRequest();
        request.setSiteTargetName("site1");
        request.setAgentUrl("https://localhost:3872/emd/main/");
        request.setEndpointUrl("https://localhost:8443/");
        request.setMonitoringCredential(SdkViServiceUtil.convertToAliasCredential("monitor", "secret"));

        // The agent's discovery is a stand-in that finds no site, so nothing is saved.
        DiscoveryResponse response = new DiscoveryManagerImpl().discoverNSaveSite(request);
        assertNotNull(response);
        assertNull(response.getSiteTarget());
    }

    /** A connection test of a URL with its credential goes to the agent's test handler and answers its response. */
    @Test
    public void aConnectionTestGoesToTheAgent() {
        DiscoveryRequest request = new DiscoveryRequest();
        request.setAgentUrl("https://localhost:3872/emd/main/");
        request.setTestUrl("https://localhost:8443/");
        request.setTestUrlCredential(SdkViServiceUtil.convertToAliasCredential("user1", "secret"));

        assertNotNull(new DiscoveryManagerImpl().testConnection(request));
    }

    /** A discovered site is saved with the GUID the entity manager gives it, its register job gets that GUID, and the same site is not saved twice. */
    @Test
    public void aSavedSitesJobGetsItsGuidAndTheSiteIsNotSavedAgain() throws Exception {
        // the repository finds no agent target for the site's agent URL
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
            (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { PreparedStatement.class }, (q, n, b) -> !"executeQuery".equals(n.getName()) ? null
                    : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ResultSet.class }, (r, o, c) -> "next".equals(o.getName()) ? false : null)));
        SiteTarget site = new SiteTarget("site1");
        site.setAgentUrl("https://agent1:3872/emd/main/");

        final DiscoveryResponse response = new DiscoveryManagerImpl().saveDiscoveredSite(conn, site);

        String guid = EntityManager.instance().getEntityGuid(conn, new ManageableEntity("oracle_nimbula_site", "site1"));
        assertNotNull(guid);
        assertEquals(guid, response.getSiteTarget().getTargetGuid());
        assertEquals(guid, new CommandManager() { public String getJobName() { return response.getJobExecution().getJobName(); } }
            .getVariable("site_target_guid").getValue().getString());
        try {
            new DiscoveryManagerImpl().saveDiscoveredSite(conn, site);
            fail("the site is saved already");
        } catch (ViServiceException e) {
            assertEquals(8605, e.getErrorCode());
        }
    }
}
