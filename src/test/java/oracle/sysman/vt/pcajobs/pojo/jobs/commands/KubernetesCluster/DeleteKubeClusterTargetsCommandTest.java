package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.KubeClusterCreateManagerImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.junit.After;
import org.junit.Test;

/** Deleting a cluster target without a request id: the id is read from the target and its request loaded; its members are deleted. */
public class DeleteKubeClusterTargetsCommandTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
        VirtualizationContext.removeContext();
    }

    @Test
    public void releasesTheRequestsAddressesAndDeletesTheTargetFoundWithoutARequestId() throws Exception {
        // A repository connection whose cluster holds one worker (name, type, guid), which exists; other queries find nothing.
        Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (!m.getName().equals("prepareStatement")) return null;
                final String sql = (String) a[0];
                final HashMap<Object, Object> binds = new HashMap<Object, Object>();
                return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (m2.getName().equals("setString")) binds.put(a2[0], a2[1]);
                        if (!m2.getName().equals("executeQuery")) return null;
                        final String[] row = sql.contains("GME2.ENTITY_GUID") ? new String[] {"w1", "oracle_vt_kubernetes_worker", "G1"}
                            : sql.startsWith("select entity_name from gc_manageable_entities") && "w1".equals(binds.get(1))
                                && "oracle_vt_kubernetes_worker".equals(binds.get(2)) ? new String[] {"w1"} : null;
                        final int[] next = {0};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(row != null && next[0]++ == 0)
                                : m3.getName().equals("getString") ? row[(Integer) a3[0] - 1] : null);
                    });
            });
        ManageableEntity worker = new ManageableEntity("oracle_vt_kubernetes_worker", "w1");
        worker.setProperties(new TargetProperty[] {new TargetProperty("state", "up")});
        EntityManager.instance().promoteEntities(conn, new ManageableEntity[] {worker});
        VirtualizationContext.setContext(conn, "SSA", Locale.ENGLISH);
        KubeClusterRequestInitMetadata metadata = new KubeClusterRequestInitMetadata();
        metadata.setkubeClusterName("pool/kcNoId");
        KubeClusterCreateRequest request = new KubeClusterCreateManagerImpl().initRequest("kcNoIdRequest", "kcNoIdRequest", "SSA", "SYSMAN", metadata);
        request.getRequestConfigData().setIpAddressesUsed(new ArrayList<String>(Arrays.asList("192.0.2.10", "192.0.2.11")));
        Integer requestId = RequestManager.getInstance().saveRequest(request);
        ManageableEntity cluster = new ManageableEntity("oracle_vt_kubernetes_cluster", "kcNoId");
        cluster.setProperties(new TargetProperty[] {new TargetProperty("request_id", requestId.toString())});
        EntityManager.instance().promoteEntities(conn, new ManageableEntity[] {cluster});
        VirtualizationContext.removeContext();

        EMSecurityContext.setConnection(conn);
        final StringBuilder output = new StringBuilder();
        CommandManager manager = new CommandManager() {
            public String getJobOwner() { return "SYSMAN"; }
            public java.io.Writer getOutputWriter(Connection c) {
                return new java.io.Writer() {
                    public void write(char[] b, int off, int len) { output.append(b, off, len); }
                    public void flush() {}
                    public void close() {}
                };
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("targetName", "kcNoId");
        params.put("targetType", "oracle_vt_kubernetes_cluster");

        int[] result = new DeleteKubeClusterTargetsCommand().executeCommand("deleteTargets", params, manager);

        assertArrayEquals(new int[] {5, 0}, result);
        assertEquals("[]", request.getRequestConfigData().getIpAddressesUsed().toString());
        assertEquals(true, output.toString().contains("Release the ip address : 192.0.2.11"));
        assertNull(VtEntityManagerUtil.getOVMTargetProperty(conn, "request_id", "kcNoId", "oracle_vt_kubernetes_cluster"));
        assertEquals(0, EntityManager.instance().getProperties(conn, worker).length);
    }
}
