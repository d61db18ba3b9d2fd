package oracle.sysman.vi.service.archive.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.service.infrastructure.network.impl.NetworkManagerImplTest;

import org.junit.After;
import org.junit.Test;

public class ImageManagerImplTest
{
    @After
    public void clear()
    {
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.clearSecurityContext();
    }

    private static Connection repository(int grant)
    {
        return NetworkManagerImplTest.privilegeOnSite((Connection) Proxy.newProxyInstance(ImageManagerImplTest.class.getClassLoader(), new Class<?>[] { Connection.class }, (p, m, a) -> null), "site1", grant);
    }

    /** A software library image is submitted as the site's image job, which its commands find with its values, answered with its own job and execution ids. */
    @Test
    public void aLibraryImageIsSubmittedAsAJobWithItsIds() throws Exception
    {
        final ViJobExecution job = new ImageManagerImpl().addImageFromSoftwareLibrary(new VirtualizationContext(repository(1), new EMTarget("site1", "oracle_nimbula_site"), null),
            "/acme/ol6", null, "q1", null, "urn1", "/site1/admin");

        CommandManager commands = new CommandManager() { public String getJobName() { return job.getJobName(); } };
        assertEquals("/acme/ol6 urn1", commands.getVariable("name").getValue().getString() + " " + commands.getVariable("comp_urn").getValue().getString());
        assertEquals(commands.getJobId() + " " + commands.getExecutionId(), job.getJobID() + " " + job.getJobExecutionID());
        assertTrue(job.getJobID() + " " + job.getJobExecutionID(), job.getJobID() != null && job.getJobExecutionID() != null && !job.getJobID().equals(job.getJobExecutionID()));
    }

    /** A user whose privilege check on the site the repository refuses (gc$user.check_priv, asked with no privilege name: none is known for the action) is refused before a job is built; a context not set is refused. */
    @Test
    public void anImageJobIsRefusedWhereTheRepositoryRefusesTheSitesPrivilegeCheck() throws Exception
    {
        EMSecurityContext.setSecurityContext(new EMSecurityContext() { public String getEMUser() { return "user1"; } });
        try {
            new ImageManagerImpl().addImageFromSoftwareLibrary(new VirtualizationContext(repository(0), new EMTarget("site1", "oracle_nimbula_site"), null), "/acme/ol6", null, null, null, null, "/site1/admin");
            fail();
        } catch (PrivilegeException e) {
            assertEquals("1000 user1 site1", e.getErrorCode() + " " + e.getErrorParams()[0] + " " + e.getErrorParams()[2]);
        }
        try {
            new ImageManagerImpl().addImageFromSoftwareLibrary(null, "/acme/ol6", null, null, null, null, "/site1/admin");
            fail();
        } catch (ViServiceException e) {
            assertSame(ViServiceException.EXCEPTION_CONTEXT_NOT_SET, e);
        }
    }

    /** Once the site's endpoint property is read from the repository, the image goes to the agent's upload with the site's integration context (the agent answers nothing here). */
    @Test
    public void anImageIsUploadedThroughTheAgentToTheSitesEndpoint() throws Exception
    {
        final ClassLoader loader = getClass().getClassLoader();
        final List<Object> asked = new ArrayList<Object>();
        final Connection conn = NetworkManagerImplTest.privilegeOnSite((Connection) Proxy.newProxyInstance(loader, new Class<?>[] { Connection.class },
            (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] { PreparedStatement.class },
                (q, n, b) -> {
                    if ("setString".equals(n.getName())) asked.add(b[1]);
                    final int[] row = { 0 };
                    return !"executeQuery".equals(n.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] { ResultSet.class },
                        (r, o, c) -> "next".equals(o.getName()) ? (Object) (row[0]++ == 0) : "getString".equals(o.getName()) ? "https://site1:443" : null);
                })), "site1", 1);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        VirtualizationContext ctx = new VirtualizationContext(conn, new EMTarget("site1", "oracle_nimbula_site"), new ViCredential("/cloud/administrator", "pw1"));
        try {
            new ImageManagerImpl().addImage(ctx, "/tenant1/image1", "acct1", null, new HashMap<String, String>(), new ByteArrayInputStream(new byte[1]), 1);
            fail();
        } catch (ViServiceException e) {
            assertEquals("[site1, oracle_nimbula_site, NimbulaEndpointUrl]", asked.toString());
            assertEquals(10014, e.getErrorCode());
            assertTrue(e.getCause() instanceof IntegrationException);
        }
    }
}
