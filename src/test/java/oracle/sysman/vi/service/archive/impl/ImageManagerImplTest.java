package oracle.sysman.vi.service.archive.impl;

import static org.junit.Assert.assertEquals;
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
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

import org.junit.After;
import org.junit.Test;

public class ImageManagerImplTest
{
    @After
    public void clear()
    {
        EMExecutionContext.clearExecutionContext();
    }

    /** J251.4: once the site's endpoint property is read from the repository, the image goes to the agent's upload with the site's integration context (the agent answers nothing here). */
    @Test
    public void anImageIsUploadedThroughTheAgentToTheSitesEndpoint() throws Exception
    {
        final ClassLoader loader = getClass().getClassLoader();
        final List<Object> asked = new ArrayList<Object>();
        final Connection conn = (Connection) Proxy.newProxyInstance(loader, new Class<?>[] { Connection.class },
            (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] { PreparedStatement.class },
                (q, n, b) -> {
                    if ("setString".equals(n.getName())) asked.add(b[1]);
                    final int[] row = { 0 };
                    return !"executeQuery".equals(n.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] { ResultSet.class },
                        (r, o, c) -> "next".equals(o.getName()) ? (Object) (row[0]++ == 0) : "getString".equals(o.getName()) ? "https://site1:443" : null);
                }));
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
