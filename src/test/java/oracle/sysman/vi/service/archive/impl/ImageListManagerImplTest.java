package oracle.sysman.vi.service.archive.impl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveEMAgentConfig;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.vi.service.infrastructure.network.impl.NetworkManagerImplTest;

import org.junit.Test;

public class ImageListManagerImplTest
{
    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(ImageListManagerImplTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    /** The repository holds an agent configuration for il1 and il3: those two are reported configured. */
    @Test
    public void agentConfiguredImageListsComeFromTheRepository() throws Exception
    {
        final List<String> configured = Arrays.asList("il1", "il3");
        Connection repo = (Connection) proxy(Connection.class, (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null
            : proxy(PreparedStatement.class, new InvocationHandler() {
                final List<String> rows = new ArrayList<String>();
                public Object invoke(Object ps, java.lang.reflect.Method m2, Object[] a2) {
                    if ("setString".equals(m2.getName()) && configured.contains(a2[1]))
                        rows.add((String) a2[1]);
                    if (!"executeQuery".equals(m2.getName()))
                        return null;
                    final int[] row = { -1 };
                    return proxy(ResultSet.class, (r, m3, a3) -> "next".equals(m3.getName()) ? ++row[0] < rows.size()
                        : "getString".equals(m3.getName()) ? rows.get(row[0]) : null);
                }
            }));

        assertEquals(new HashSet<String>(configured), new ImageListManagerImpl()
            .getEmAgentConfiguredImageLists(new VirtualizationContext(repo, null, new ViCredential("/acme/admin", "pw1")), Arrays.asList("il1", "il2", "il3")));
    }

    /** An image list's agent configuration saved as a shared agent is read back from its row as a shared agent. */
    @Test
    public void aSavedAgentKindIsReadBack() throws Exception
    {
        final Object[] deploymentType = { null };
        Connection repo = NetworkManagerImplTest.privilegeOnSite((Connection) proxy(Connection.class, (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null
            : proxy(PreparedStatement.class, (ps, m2, a2) -> {
                if ("setInt".equals(m2.getName()) && (Integer) a2[0] == 8) deploymentType[0] = a2[1];
                final boolean[] read = { false };
                return "executeUpdate".equals(m2.getName()) ? (Object) 1 : !"executeQuery".equals(m2.getName()) ? null : proxy(ResultSet.class, (r, m3, a3) -> "next".equals(m3.getName()) ? !read[0] && (read[0] = true)
                    : "getInt".equals(m3.getName()) && "DEPLOYMENT_TYPE".equals(a3[0]) ? deploymentType[0] : "getInt".equals(m3.getName()) ? (Object) 0 : null);
            })), "site1", 1);
        VirtualizationContext ctx = new VirtualizationContext(repo, new EMTarget("site1", "oracle_nimbula_site"), new ViCredential("/acme/admin", "pw1"));
        ArchiveEMAgentConfig config = new ArchiveEMAgentConfig();
        config.setArchiveName("il1");
        config.setAgentType(ArchiveEMAgentConfig.AgentType.SHARED_AGENT);
        ImageListManagerImpl manager = new ImageListManagerImpl();
        manager.updateEmAgentConfiguration(ctx, config, false);

        assertEquals(ArchiveEMAgentConfig.AgentType.SHARED_AGENT, manager.getEmAgentConfiguration(ctx, "il1").getAgentType());
    }
}
