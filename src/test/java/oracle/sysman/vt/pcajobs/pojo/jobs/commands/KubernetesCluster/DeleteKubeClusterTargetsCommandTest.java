package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Proxy;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAJobInfoContext;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.KubeClusterCreateManagerImpl;
import oracle.sysman.vt.service.request.impl.RequestConfigDataImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.junit.After;
import org.junit.Test;

/** Deleting a cluster target without a request id: the id is read from the target and its request loaded from the repository; its members are deleted. */
public class DeleteKubeClusterTargetsCommandTest {

    @After
    public void clear() throws Exception {
        BMPContext.removeContext();
        EMPCAJobInfoContext.removeContext();
        EMSecurityContext.setConnection(null);
        VirtualizationContext.removeContext();
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_vt_kubernetes_cluster", "kcNoId"), true);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_vt_kubernetes_worker", "w1"), true);
    }

    /** One row (the given columns) or none; a column it does not hold reads as null, 0 or false. */
    private static ResultSet rows(final Map<String, Object> row) {
        final int[] at = {0};
        return (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p, m, a) -> {
            if (m.getName().equals("next")) return row != null && at[0]++ == 0;
            Object v = row == null || a == null || a.length == 0 ? null : a[0] instanceof Integer ? row.get(m.getName().equals("getBlob") ? "CONFIG_DATA" : "REQUEST_TYPE") : row.get(a[0]);
            return v != null ? v : m.getReturnType() == int.class ? (Object) 0 : m.getReturnType() == long.class ? (Object) 0L
                : m.getReturnType() == boolean.class ? (Object) false : null;
        });
    }

    @Test
    public void releasesTheRequestsAddressesAndDeletesTheTargetFoundWithoutARequestId() throws Exception {
        // A repository holding request 5 (type, summary row and its config data, which the command
        // writes back) and a cluster of one worker (name, type, guid), which exists; its other queries find no rows.
        final byte[][] config = new byte[1][];
        final Blob blob = (Blob) Proxy.newProxyInstance(Blob.class.getClassLoader(), new Class<?>[] {Blob.class},
            (p, m, a) -> m.getName().equals("getBinaryStream") ? new ByteArrayInputStream(config[0])
                : m.getName().equals("setBytes") ? (config[0] = (byte[]) a[1]).length : null);
        final Map<String, Object> request5 = new HashMap<String, Object>();
        request5.put("REQUEST_TYPE", "CREATE_KUBECLUSTER");
        request5.put("STATUS", "SUCCESS");
        request5.put("CONFIG_DATA", blob);
        // The name check (a call) finds the name free.
        Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareCall") ? Proxy.newProxyInstance(OracleCallableStatement.class.getClassLoader(),
                    new Class<?>[] {OracleCallableStatement.class}, (p2, m2, a2) -> m2.getName().equals("getInt") ? (Object) 0
                        : m2.getReturnType() == boolean.class ? (Object) false : null)
                : !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, new java.lang.reflect.InvocationHandler() {
                    final HashMap<Object, Object> binds = new HashMap<Object, Object>();
                    public Object invoke(Object p2, java.lang.reflect.Method m2, Object[] a2) {
                        final String sql = (String) a[0];
                        if (m2.getName().equals("setString")) binds.put(a2[0], a2[1]);
                        if (!m2.getName().equals("executeQuery")) return null;
                        if (sql.matches("(?is).*(REQUEST_TYPE FROM|SUMMARY_VIEW|config_data from).*")) return rows(request5);
                        final String[] row = sql.contains("GME2.ENTITY_GUID") ? new String[] {"w1", "oracle_vt_kubernetes_worker", "G1"}
                            : sql.startsWith("select entity_name from gc_manageable_entities") && "w1".equals(binds.get(1))
                                && "oracle_vt_kubernetes_worker".equals(binds.get(2)) ? new String[] {"w1"} : null;
                        final int[] next = {0};
                        return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(row != null && next[0]++ == 0)
                                : m3.getName().equals("getString") ? row[(Integer) a3[0] - 1] : null);
                    }
                }));
        ManageableEntity worker = new ManageableEntity("oracle_vt_kubernetes_worker", "w1");
        worker.setProperties(new TargetProperty[] {new TargetProperty("state", "up")});
        EntityManager.instance().promoteEntities(conn, new ManageableEntity[] {worker});
        VirtualizationContext.setContext(conn, "SSA", Locale.ENGLISH);
        KubeClusterRequestInitMetadata metadata = new KubeClusterRequestInitMetadata();
        metadata.setkubeClusterName("pool/kcNoId");
        KubeClusterCreateRequest request = new KubeClusterCreateManagerImpl().initRequest("kcNoIdRequest", "kcNoIdRequest", "SSA", "SYSMAN", metadata);
        request.getRequestConfigData().setIpAddressesUsed(new ArrayList<String>(Arrays.asList("192.0.2.10", "192.0.2.11")));
        config[0] = ((RequestConfigDataImpl) request.getRequestConfigData()).toSerializedByteArray();
        Integer requestId = 5;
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
        Object written = new ObjectInputStream(new ByteArrayInputStream(config[0])).readObject();
        assertEquals("[]", ((KubeClusterRequestConfigData) written).getIpAddressesUsed().toString());
        assertEquals(true, output.toString().contains("Release the ip address : 192.0.2.11"));
        assertNull(VtEntityManagerUtil.getOVMTargetProperty(conn, "request_id", "kcNoId", "oracle_vt_kubernetes_cluster"));
        assertEquals(0, EntityManager.instance().getProperties(conn, worker).length);
    }
}
