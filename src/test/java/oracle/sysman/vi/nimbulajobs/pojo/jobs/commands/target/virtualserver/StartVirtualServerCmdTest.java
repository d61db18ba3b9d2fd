package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.target.virtualserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.service.infrastructure.network.impl.NetworkManagerImplTest;

import org.junit.After;
import org.junit.Test;

/** Virtual-server actions as jobs. */
public class StartVirtualServerCmdTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
        EMExecutionContext.setConnection(null);
        EMSecurityContext.getCredentialService().clearPreferredCredential(null, "vssite1", "oracle_nimbula_site", "NimbulaCredsAdmin");
        EMSecurityContext.getCredentialService().clearPreferredCredential(null, "vs1", "oracle_nimbula_site", "NimbulaCredsAdmin");
    }

    /** A server without a credential of its own is started with the preferred credential of the site the repository says it belongs to (238 ViHomeDataStore's query of a member's aggregates, bound with the server's type and name: its platform and its site); no site takes the start here, so it fails there. */
    @Test
    public void aServerIsStartedWithItsSitesCredential() {
        Connection repo = siteOfVs1();
        EMSecurityContext.setConnection(repo);
        EMExecutionContext.setConnection(repo);
        NetworkManagerImplTest.keepSiteCredential("vssite1", "/vssite1/admin", "pw1");
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("target_name", "vs1");

        assertArrayEquals(out.toString(), new int[] {4, 0}, new StartVirtualServerCmd().executeCommand("StartVirtualServer", params, manager));
        assertTrue(out.toString(), out.toString().contains("Error while starting virtual server.[An error occurred while starting virtual server: vs1."));
    }

    /** A server with a credential of its own is deleted at the site the repository says it belongs to; no site takes the delete here, so it fails there. */
    @Test
    public void aServerWithItsOwnCredentialIsDeletedAtItsSite() {
        Connection repo = siteOfVs1();
        EMSecurityContext.setConnection(repo);
        EMExecutionContext.setConnection(repo);
        NetworkManagerImplTest.keepSiteCredential("vs1", "/vssite1/admin", "pw1");
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("target_names", new String[] {"vs1"});

        assertArrayEquals(out.toString(), new int[] {4, 0}, new DeleteVirtualServersCmd().executeCommand("DeleteVirtualServers", params, manager));
        assertTrue(out.toString(), out.toString().contains("Error while deleting virtual server.[An error occurred while deleting virtual server: vs1"));
    }

    /** The repository, where vs1's aggregates (238 ViHomeDataStore's query, bound with the server's type and name) are its platform vp1 and its site vssite1. */
    private Connection siteOfVs1() {
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final boolean aggregates = a[0].equals(ViHomeDataStore.GET_ASSOC_TARGET_INFO);
            final List<Object> binds = new ArrayList<Object>();
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds.add(a2[1]);
                final String[][] rows = aggregates && binds.equals(Arrays.asList("oracle_si_virtual_server", "vs1"))
                    ? new String[][] {{"oracle_si_virtual_platform", "vp1"}, {"oracle_nimbula_site", "vssite1"}} : new String[0][];
                final int[] at = { -1 };
                return !m2.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) ->
                    m3.getName().equals("next") ? (Object) (++at[0] < rows.length) : m3.getName().equals("getString") ? rows[at[0]][(Integer) a3[0] - 1] : null);
            });
        });
    }
}
