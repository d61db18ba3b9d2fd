package oracle.sysman.vi.service.infrastructure.network.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

import org.junit.After;
import org.junit.Test;

public class NetworkManagerImplTest
{
    /** Keeps a named site credential of that user and password and makes it the site's preferred Nimbula admin credential. */
    public static void keepSiteCredential(String site, String user, String password)
    {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName(site + "_ADMIN");
        cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("oracle_nimbula_site", "AliasCredential", Arrays.asList(
            EMCredentialObjectFactory.createCredentialAttribute("Alias", user), EMCredentialObjectFactory.createCredentialAttribute("Password", password))));
        cs.setPreferredCredential(null, site, "oracle_nimbula_site", "NimbulaCredsAdmin", info.getCredOwner(), info.getCredName());
    }

    /** The privilege check on a GUID and the look-ups of a target's GUID and of a GUID's target, whole, as 115's DAOConstants, 233's Util and 210's SsaCommonUtil write them. */
    private static final List<String> SITE_STATEMENTS = Arrays.asList("{? = call gc$user.check_priv(p_priv_name => ?, p_guid => ?)}",
        "select target_guid from mgmt$target where target_type = ? and target_name = ?", " SELECT target_name, target_type  FROM MGMT$TARGET  WHERE target_guid = ? ");

    /** The repository given, where the site's GUID is 0F0F (mgmt$target, read either way) and the privilege check on it (gc$user.check_priv) answers the grant given; other statements go to the repository given. */
    public static Connection privilegeOnSite(final Connection repo, final String site, final int grant)
    {
        final ClassLoader loader = NetworkManagerImplTest.class.getClassLoader();
        return (Connection) Proxy.newProxyInstance(loader, new Class<?>[] { Connection.class }, (p, m, a) -> {
            final String sql = a == null ? "" : String.valueOf(a[0]);
            if (!SITE_STATEMENTS.contains(sql)) return m.invoke(repo, a);
            final List<Object> binds = new ArrayList<Object>();
            final boolean[] read = { false };
            return Proxy.newProxyInstance(loader, new Class<?>[] { CallableStatement.class }, (q, n, b) -> "setString".equals(n.getName()) ? (Object) binds.add(b[1])
                : "getInt".equals(n.getName()) ? (Object) (binds.contains("0F0F") ? grant : 0) : "execute".equals(n.getName()) ? (Object) true
                : !"executeQuery".equals(n.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] { ResultSet.class }, (r, o, c) ->
                    "next".equals(o.getName()) ? (Object) (!read[0] && (binds.contains(site) || binds.contains("0F0F")) && (read[0] = true))
                    : !"getString".equals(o.getName()) ? null : sql.startsWith("select") ? "0F0F" : Integer.valueOf(1).equals(c[0]) ? site : "oracle_nimbula_site"));
        });
    }

    @After
    public void clear()
    {
        EMSecurityContext.getCredentialService().clearPreferredCredential(null, "site2", "oracle_nimbula_site", "NimbulaCredsAdmin");
    }

    /** The site's IPoIB networks are asked of the site's agent as an on-demand collection of the site target; an agent that answers no row is reported as such. */
    @Test
    public void theSitesNetworksAreAskedOfItsAgent() throws Exception
    {
        VirtualizationContext ctx = new VirtualizationContext(null, new EMTarget("site1", "oracle_nimbula_site"), new ViCredential("/tenant1/admin", "pw1"));
        try {
            new NetworkManagerImpl().getIPoIBVirtualNetworks(ctx, "/tenant1");
            fail();
        } catch (ViServiceException e) {
            assertEquals(999944, ((IntegrationException) e.getCause()).getErrorCode());
            assertEquals("Failed to list IPoIBVirtualNetwork in container \"/tenant1\". Cause: " + e.getCause().getMessage() + ".", e.getMessage());
        }
    }

    /** An IPoIB network the site's agent fails to create or to get is refused naming the network and, as its cause, the agent's error. */
    @Test
    public void anIPoIBNetworkTheAgentFailsIsRefusedWithTheCause() throws Exception
    {
        VirtualizationContext ctx = new VirtualizationContext(null, new EMTarget("site1", "oracle_nimbula_site"), new ViCredential("/tenant1/admin", "pw1"));
        try {
            new NetworkManagerImpl().createIPoIBVirtualNetwork(ctx, "/tenant1/ib1", null, "/tenant1/veth1", null, 5);
            fail();
        } catch (ViServiceException e) {
            assertEquals("Failed to create IPoIBVirtualNetwork /tenant1/ib1. Cause: " + e.getCause().getMessage() + ".", e.getMessage());
        }
        try {
            new NetworkManagerImpl().getIPoIBVirtualNetwork(ctx, "/tenant1/ib2");
            fail();
        } catch (ViServiceException e) {
            assertEquals("Failed to create IPoIBVirtualNetwork /tenant1/ib2. Cause: " + e.getCause().getMessage() + ".", e.getMessage());
        }
    }

    /** A context without a credential goes to the agent with the site's kept credential; for a site with none kept it is refused before. */
    @Test
    public void aContextWithoutCredentialUsesTheSitesKeptOne() throws Exception
    {
        keepSiteCredential("site2", "/acme/admin", "pw2");
        try {
            new NetworkManagerImpl().getIPoIBVirtualNetworks(new VirtualizationContext(null, new EMTarget("site2", "oracle_nimbula_site"), null), "/acme");
            fail();
        } catch (ViServiceException e) {
            assertEquals(999944, ((IntegrationException) e.getCause()).getErrorCode());
        }
        try {
            new NetworkManagerImpl().getIPoIBVirtualNetworks(new VirtualizationContext(null, new EMTarget("noSuchSite", "oracle_nimbula_site"), null), "/acme");
            fail();
        } catch (ViServiceException e) {
            assertFalse(String.valueOf(e.getCause()), e.getCause() instanceof IntegrationException);
        }
    }
}
