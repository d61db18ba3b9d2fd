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

import oracle.jdbc.OracleCallableStatement;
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

/** Deleting a cluster target without a request id: the id is read from the target and its request loaded. */
public class DeleteKubeClusterTargetsCommandTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
        VirtualizationContext.removeContext();
    }

    @Test
    public void releasesTheRequestsAddressesAndDeletesTheTargetFoundWithoutARequestId() throws Exception {
        // A repository connection whose queries find no member targets and whose name check finds the name free.
        Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareCall") ? Proxy.newProxyInstance(OracleCallableStatement.class.getClassLoader(),
                    new Class<?>[] {OracleCallableStatement.class}, (p2, m2, a2) -> m2.getName().equals("getInt") ? (Object) 0
                        : m2.getReturnType() == boolean.class ? (Object) false : null)
                : !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.FALSE : null)));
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
    }
}
