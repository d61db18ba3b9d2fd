package oracle.sysman.vt.pcajobs.pojo.jobs.commands.pca.sync;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAJobInfoContext;

import org.junit.After;
import org.junit.Test;

/** Processing the appliance events read from the event table. */
public class ProcessPcaEventsCmdTest {

    @After
    public void clear() throws Exception {
        EMPCAJobInfoContext.removeContext();
        EMSecurityContext.setConnection(null);
        VirtualizationContext.removeContext();
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_vt_kubernetes_cluster", "rack1/kc1"), true);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_vt_kubernetes_nodepool", "rack1/kc1/np1"), true);
    }

    @Test
    public void anEventWithoutCodeIsTakenByItsType() throws Exception {
        // The event table holds one DELETE_NODEPOOL row whose code is NULL (read as 0); every target asked about exists.
        final HashMap<String, Object> row = new HashMap<String, Object>();
        row.put("EVENT_ID", 1);
        row.put("EVENT_TYPE", "DELETE_NODEPOOL");
        row.put("EVENT_CODE", 0);
        row.put("CLUSTER_NAME", "kc1");
        row.put("NODEPOOL_NAME", "np1");
        Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (!m.getName().equals("prepareStatement")) return null;
                final String sql = (String) a[0];
                return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (!m2.getName().equals("executeQuery")) return null;
                        final boolean events = sql.contains("VT_PCA_KUBE_EVENTS"), exists = sql.startsWith("select entity_name from gc_manageable_entities");
                        final int[] next = {0};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf((events || exists) && next[0]++ == 0)
                                : m3.getName().equals("getString") ? (exists ? "found" : (String) row.get(a3[0]))
                                : m3.getName().equals("getInt") ? row.get(a3[0]) : null);
                    });
            });
        ManageableEntity cluster = new ManageableEntity("oracle_vt_kubernetes_cluster", "rack1/kc1");
        cluster.setProperties(new TargetProperty[] {new TargetProperty("request_id", "7")});
        ManageableEntity nodepool = new ManageableEntity("oracle_vt_kubernetes_nodepool", "rack1/kc1/np1");
        nodepool.setProperties(new TargetProperty[] {new TargetProperty("request_id", "7")});
        EntityManager.instance().promoteEntities(conn, new ManageableEntity[] {cluster, nodepool});
        EMSecurityContext.setConnection(conn);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pca_guid", "AB12");
        params.put("event_fetch_time", "2024-01-01 12:05:00");
        // the appliance target's name in the form the platform gives it (prefix, then the rack)
        params.put("pcatargetName", "Private Cloud Appliance rack1");
        CommandManager manager = new CommandManager() {
            public String getJobOwner() { return "SYSMAN"; }
        };

        new ProcessPcaEventsCmd().executeCommand("processEvents", params, manager);

        assertEquals(0, EntityManager.instance().getProperties(conn, nodepool).length);
    }
}
