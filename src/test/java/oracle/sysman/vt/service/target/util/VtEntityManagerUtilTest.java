package oracle.sysman.vt.service.target.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vt.service.target.entity.OracleVmManagerManageableEntity;

import org.junit.After;
import org.junit.Test;

/** 259's owner change: the owner of a target created through the entity manager is changed by that target's guid. */
public class VtEntityManagerUtilTest {

    private final ManageableEntity server = new ManageableEntity("oracle_vm_server", "srv1");

    @After
    public void drop() throws Exception {
        EntityManager.instance().deleteEntity(null, server, false);
        for (String name : new String[] {"ovmm1", "ovmm2"}) {
            EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_vm_manager", name), false);
        }
        EMExecutionContext.setConnection(null);
    }

    /** A repository whose gc_current_deployed_plugin holds these VT plug-in versions by agent URL. */
    private static Connection vtPlugins(final Map<String, String> versionByAgent) {
        final ClassLoader cl = VtEntityManagerUtilTest.class.getClassLoader();
        return (Connection) Proxy.newProxyInstance(cl, new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) {
                return null;
            }
            final List<Object> binds = new ArrayList<Object>();
            return Proxy.newProxyInstance(cl, new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) {
                    binds.add(a2[1]);
                }
                if (!m2.getName().equals("executeQuery")) {
                    return null;
                }
                final String version = "oracle.sysman.vt".equals(binds.get(1)) ? versionByAgent.get(binds.get(0)) : null;
                final boolean[] read = {false};
                return Proxy.newProxyInstance(cl, new Class<?>[] {ResultSet.class}, (p3, m3, a3) -> m3.getName().equals("next")
                    ? Boolean.valueOf(version != null && !read[0] && (read[0] = true)) : m3.getName().equals("getString") ? version : null);
            });
        });
    }

    private static OracleVmManagerManageableEntity manager(String name, String agent) {
        return new OracleVmManagerManageableEntity(name, "uuid-" + name, agent, "tcp://" + name + ":54321", "https://" + name + ":7002/ovm/console",
            "admin-" + name, "pw-" + name, "true");
    }

    /** A manager gets the SSH and short-job timeouts only on an agent whose VT plug-in is 12.1.0.5.0 or later. */
    @Test
    public void newerPropertiesFollowTheAgentsVtPluginVersion() throws Exception {
        Map<String, String> versions = new HashMap<String, String>();
        versions.put("https://a1:3872/emd/main/", "12.1.0.4.0");
        versions.put("https://a2:3872/emd/main/", "13.4.1.0.0");
        Connection conn = vtPlugins(versions);
        EMExecutionContext.setConnection(conn);

        VtEntityManagerUtil.addOvmManager(manager("ovmm1", "https://a1:3872/emd/main/"), conn, "cadmin", "cpw");
        VtEntityManagerUtil.addOvmManager(manager("ovmm2", "https://a2:3872/emd/main/"), conn, "cadmin", "cpw");

        List<String> older = new ArrayList<String>(), newer = new ArrayList<String>();
        for (TargetProperty tp : EntityManager.registered("oracle_vm_manager", "ovmm1").getProperties()) {
            older.add(tp.getName());
        }
        for (TargetProperty tp : EntityManager.registered("oracle_vm_manager", "ovmm2").getProperties()) {
            newer.add(tp.getName());
        }
        assertTrue(older.contains("ProductTimeoutSettings"));
        assertTrue(!older.contains("SSHServiceTimeoutSettings"));
        assertTrue(newer.containsAll(Arrays.asList("SSHServiceTimeoutSettings", "OVMJobShortRunningTimeout")));
        assertEquals(-2, VtEntityManagerUtil.compareAgentVtPluginVersion("https://a3:3872/emd/main/", "12.1.0.5.0"));
    }

    /** A manager registered with a user and password reads them back as its monitoring credential. */
    @Test
    public void registeredManagerKeepsItsMonitoringCredential() throws Exception {
        Connection conn = vtPlugins(new HashMap<String, String>());
        EMExecutionContext.setConnection(conn);

        VtEntityManagerUtil.addOvmManager(manager("ovmm1", "https://a1:3872/emd/main/"), conn, "cadmin", "cpw");

        EMCredential cred = VtEntityManagerUtil.getOvmMgrMonitoringCreds(conn, "ovmm1");
        assertEquals("admin-ovmm1", new String(cred.getAttributeValue("OVMUsername")));
        assertEquals("pw-ovmm1", new String(cred.getAttributeValue("OVMPassword")));
    }

    @Test
    public void ownerChangeNamesTheCreatedTarget() throws Exception {
        final List<Object> bound = new ArrayList<Object>();
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareCall")
                ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CallableStatement.class}, (p2, m2, a2) -> {
                    if (m2.getName().equals("setString")) {
                        bound.add(a2[1]);
                    }
                    return m2.getReturnType() == boolean.class ? Boolean.FALSE : null;
                })
                : null);
        EntityManager.instance().createEntities(conn, new ManageableEntity[] {server});

        VtEntityManagerUtil.changeTargetOwner(conn, "srv1", "oracle_vm_server", "JDOE");

        assertNotNull(server.getEntityGuid());
        assertEquals(server.getEntityGuid(), bound.get(1));
        assertEquals("JDOE", bound.get(3));
    }
}
