package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** Adding a site's discovered clusters as targets. */
public class AddClusterTargetsCmdTest {

    @After
    public void clear() throws Exception {
        EMSecurityContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_nimbula_cluster", "cluster1"), false);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_si_server", "ps1"), false);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_si_server_ilom", "ilom1_ap"), false);
    }

    /** A cluster added once is not made again: the second run reports it as existing. */
    @Test
    public void aClusterAddedOnceIsNotAddedAgain() {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("site_target_name", "site1");
        params.put("agent_url", "https://agent1.example.com:3872/emd/main/");
        params.put("oracle_nimbula_cluster_target_name", new String[] {"cluster1"});
        params.put("oracle_nimbula_cluster_target_display_name", new String[] {"cluster one"});
        params.put("oracle_nimbula_cluster_agent_url", new String[] {"https://agent1.example.com:3872/emd/main/"});
        params.put("oracle_nimbula_cluster_subnet", new String[] {"192.0.2.0/24"});

        assertArrayEquals(new int[] {5, 0}, new AddClusterTargetsCmd().executeCommand("AddClusterTargets", params, manager));
        assertArrayEquals(new int[] {5, 0}, new AddClusterTargetsCmd().executeCommand("AddClusterTargets", params, manager));
        assertTrue(out.toString(), out.toString().contains("Oracle Nimbula Cluster target \"cluster1\" already exists."));
    }

    /** A server added once, with its display name and agent, is not made again: the second run reports it as existing. */
    @Test
    public void aServerAddedOnceIsNotAddedAgain() {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("site_target_name", "site1");
        params.put("oracle_si_server_target_name", new String[] {"ps1"});
        params.put("oracle_si_server_target_display_name", new String[] {"server one"});
        params.put("oracle_si_server_agent_url", new String[] {"https://agent1.example.com:3872/emd/main/"});
        params.put("oracle_si_server_parent_target_name", new String[] {"cluster1"});
        params.put("oracle_si_server_nimbula_id", new String[] {"n1"});
        params.put("oracle_si_server_ip_address", new String[] {"192.0.2.11"});
        params.put("oracle_si_server_hostname", new String[] {"ps1.example.com"});

        assertArrayEquals(new int[] {5, 0}, new AddPhysicalServerTargetsCmd().executeCommand("AddPhysicalServerTargets", params, manager));
        assertArrayEquals(new int[] {5, 0}, new AddPhysicalServerTargetsCmd().executeCommand("AddPhysicalServerTargets", params, manager));
        assertTrue(out.toString(), out.toString().contains("Oracle Server target \"ps1\" already exists."));
        ManageableEntity server = EntityManager.registered("oracle_si_server", "ps1");
        assertEquals("server one", server.getDisplayName());
        assertEquals("https://agent1.example.com:3872/emd/main/", server.getAgent());
    }

    /** An ILOM server that an earlier run added (as ilom1_ap) is not made again: the run reports it as existing. */
    @Test
    public void anILOMServerAddedBeforeIsNotAddedAgain() {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        EntityManager.instance().createEntities(null, new ManageableEntity[] {new ManageableEntity("oracle_si_server_ilom", "ilom1_ap")});
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            @Override public EMCredentialReference getCredentialReference(String name, Target t) {
                final EMCredential cred = new EMCredential();
                cred.setAttributeValue("HostUserName", "root".toCharArray());
                cred.setAttributeValue("HostPassword", "pw1".toCharArray());
                return new EMCredentialReferenceForCredName() {
                    @Override public EMCredential getCredential() { return cred; }
                };
            }
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("site_target_name", "site1");
        params.put("oracle_si_server_ilom_target_name", new String[] {"ilom1"});
        params.put("oracle_si_server_ilom_target_display_name", new String[] {"ilom one"});
        params.put("oracle_si_server_ilom_agent_url", new String[] {"https://agent1.example.com:3872/emd/main/"});
        params.put("oracle_si_server_ilom_ipmi_ip", new String[] {"192.0.2.21"});

        assertArrayEquals(out.toString(), new int[] {5, 0}, new AddILOMServerTargetsCmd().executeCommand("AddILOMServerTargets", params, manager));
        assertTrue(out.toString(), out.toString().contains("Oracle ILOM Server target \"ilom1\" already exists."));
    }
}
