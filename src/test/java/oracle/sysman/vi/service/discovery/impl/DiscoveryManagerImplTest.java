package oracle.sysman.vi.service.discovery.impl;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class DiscoveryManagerImplTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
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

    /** J251.2: a connection test of a URL with its credential goes to the agent's test handler and answers its response. */
    @Test
    public void aConnectionTestGoesToTheAgent() {
        DiscoveryRequest request = new DiscoveryRequest();
        request.setAgentUrl("https://localhost:3872/emd/main/");
        request.setTestUrl("https://localhost:8443/");
        request.setTestUrlCredential(SdkViServiceUtil.convertToAliasCredential("user1", "secret"));

        assertNotNull(new DiscoveryManagerImpl().testConnection(request));
    }
}
