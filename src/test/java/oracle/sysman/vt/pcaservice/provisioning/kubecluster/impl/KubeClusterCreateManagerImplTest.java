package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.GeneralConfigurationPageModelTest;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestManagerImpl;

import org.junit.After;
import org.junit.Test;

public class KubeClusterCreateManagerImplTest {

    @After
    public void clear() throws Exception {
        EMPCAIntegrationContext.removeContext();
        VirtualizationContext.removeContext();
        EMExecutionContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_vm_zone", "pool1"), false);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_vm_manager", "manager1"), false);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_vt_kubernetes_cluster", "rack1/kc1"), false);
    }

    /** The cluster request's network check of a registered zone asks the VT network manager, which finds no virtual-machine manager context to ask. */
    @Test
    public void networkValidationOfANewRequestAsksTheNetworkManager() {
        // The name check (a call) finds the name free; queries find no rows.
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
        metadata.setkubeClusterName("kc1");
        KubeClusterCreateRequest request = KubeClusterCreateManager.getInstance().initRequest("kcreq", "", "SSA", "SYSMAN", metadata);
        request.getRequestConfigData().setPcaName("appliance1");
        request.getRequestConfigData().setPublicNetworkName("public");
        ManageableEntity zone = new ManageableEntity("oracle_vm_zone", "pool1");
        zone.setProperties(new TargetProperty[] {new TargetProperty("OVMTargetUuid", "uuid-1")});
        EntityManager.instance().createEntities(conn, new ManageableEntity[] {zone});
        try {
            request.getRequestConfigData().validateNetworkData("pool1", "oracle_vm_zone");
            fail("no virtual-machine manager integration is here");
        } catch (VirtualizationException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("Could not find an available context."));
        }
    }

    /** The request DAO's SQL of that name. */
    private static String dao(String name) throws Exception {
        Field sql = RequestDAO.class.getDeclaredField(name);
        sql.setAccessible(true);
        return (String) sql.get(null);
    }

    /**
     * The repository a processed request of that name is saved in: after the request's row is inserted it answers the new
     * request's id (5) for its name and creator, and that id's configuration; for a cluster's request, its name check finds
     * the cluster's name free (any other taken), the cluster's owner can be changed, and it answers the name and type of the
     * targets G0 (manager1, the manager) and G1 (pool1, the zone); the binds of the request DAO's statement of that name go to bound.
     */
    private static Connection repository(final String requestName, final String cluster, final String statement, final Map<Integer, Object> bound) {
        final Map<Integer, Object> saved = new HashMap<>();
        final Blob blob = (Blob) Proxy.newProxyInstance(Blob.class.getClassLoader(), new Class<?>[] {Blob.class}, (p, m, a) -> m.getName().equals("setBytes") ? (Object) ((byte[]) a[1]).length : null);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            final Map<Integer, Object> named = new HashMap<>();
            if (cluster != null && m.getName().equals("prepareCall") && ((String) a[0]).matches(".*(check_object_existance|change_secure_object_owner).*"))
                return Proxy.newProxyInstance(OracleCallableStatement.class.getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (p2, m2, a2) -> m2.getName().equals("setString")
                    ? named.put((Integer) a2[0], a2[1]) : m2.getName().equals("execute") ? (Object) false
                    : !m2.getName().equals("getInt") ? null : (Object) (cluster.equals(named.get(3)) && "oracle_vt_kubernetes_cluster".equals(named.get(4)) ? 0 : 1));
            if (!m.getName().equals("prepareStatement")) return null;
            final String sql = (String) a[0];
            final Map<Integer, Object> binds = sql.equals(dao("INSERT_REQUEST")) ? saved : sql.equals(dao(statement)) ? bound : new HashMap<>();
            return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().startsWith("set")) binds.put((Integer) a2[0], a2[1]);
                final boolean target = cluster != null && sql.equals(dao("GET_TARGET_DETAILS")) && Arrays.asList("G0", "G1").contains(binds.get(1));
                final boolean[] read = {!(target || !saved.isEmpty() && (sql.equals(dao("GET_ID_BY_NAME")) && requestName.equals(binds.get(1)) && "SYSMAN".equals(binds.get(2))
                    || sql.startsWith("select config_data") && Integer.valueOf(5).equals(binds.get(1))))};
                return m2.getName().equals("executeUpdate") ? (Object) 1 : !m2.getName().equals("executeQuery") ? null
                    : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) -> m3.getName().equals("next") ? !read[0] && (read[0] = true)
                        : m3.getName().equals("getBlob") ? blob : m3.getName().equals("getString") ? ("G0".equals(binds.get(1)) ? ("TARGET_NAME".equals(a3[0]) ? "manager1" : "oracle_vm_manager")
                            : "TARGET_NAME".equals(a3[0]) ? "pool1" : "oracle_vm_zone") : m3.getReturnType() == int.class ? (Object) 5 : null);
            });
        });
    }

    /** A cluster create request made for a zone is processed by the request manager and saved with that zone, not its manager, as its destination. */
    @Test
    public void aProcessedCreateRequestIsSavedForItsZone() throws Exception {
        final Map<Integer, Object> destination = new HashMap<>();
        Connection conn = repository("kcreq", "rack1/kc1", "INSERT_REQUEST_DEST_TARGETS", destination);
        VirtualizationContext.setContext(conn, "SSA", Locale.ENGLISH);
        EMExecutionContext.setConnection(conn);
        EntityManager.instance().createEntities(conn, new ManageableEntity[] {new ManageableEntity("oracle_vm_manager", "manager1")});
        KubeClusterRequestInitMetadata metadata = new KubeClusterRequestInitMetadata();
        metadata.setkubeClusterName("rack1/kc1");
        metadata.setDeploymentTarget(new DeploymentTarget("G0", "G1", DeploymentTarget.TargetType.oracle_vm_zone));
        KubeClusterCreateRequest request = KubeClusterCreateManager.getInstance().initRequest("kcreq", "kcreq", "SSA", "SYSMAN", metadata);
        request.setLifeTime(VtServiceUtil.createLifeTime(null, null, null));

        new RequestManagerImpl().processRequest(request);

        // INSERT INTO VT_REQUEST_DEST_TARGETS VALUES(?,?)
        assertEquals("G1", destination.get(2));
    }

    /** A cluster request updated for the zone it was made for keeps its appliance and cluster name when the new name is taken (1212). */
    @Test
    public void anUpdateForTheSameZoneIsRefusedATakenClusterName() throws Exception {
        VirtualizationContext.setContext(repository("kcreq", "rack1/kc1", "UPDATE_REQUEST_AFTER_PROCESSING", new HashMap<>()), "SSA", Locale.ENGLISH);
        KubeClusterRequestInitMetadata metadata = new KubeClusterRequestInitMetadata();
        metadata.setkubeClusterName("rack1/kc1");
        metadata.setDeploymentTarget(new DeploymentTarget("G0", "G1", DeploymentTarget.TargetType.oracle_vm_zone));
        KubeClusterCreateRequest request = KubeClusterCreateManager.getInstance().initRequest("kcreq", "kcreq", "SSA", "SYSMAN", metadata);
        request.getRequestConfigData().setPcaName("rack1");
        KubeClusterRequestInitMetadata renamed = new KubeClusterRequestInitMetadata();
        renamed.setkubeClusterName("rack1/kc0");
        renamed.setDeploymentTarget(new DeploymentTarget("G0", "G1", DeploymentTarget.TargetType.oracle_vm_zone));
        try {
            KubeClusterCreateManager.getInstance().updateRequest(request, renamed);
            fail("a taken cluster name was accepted");
        } catch (RequestMgmtException e) {
            assertEquals(1212, e.getErrorCode());
            assertEquals("rack1/kc1", request.getRequestConfigData().getKubeClusterName());
            assertEquals("rack1", request.getRequestConfigData().getPcaName());
        }
    }

    /** A node-pool removal request processed by the request manager is saved with the execution id of the job submitted for it as its start job. */
    @Test
    public void aProcessedRequestIsSavedWithItsStartJobsExecutionId() throws Exception {
        final Map<Integer, Object> updated = new HashMap<>();
        Connection conn = repository("np1req", null, "UPDATE_REQUEST_AFTER_PROCESSING", updated);
        VirtualizationContext.setContext(conn, "VT", Locale.ENGLISH);
        EMExecutionContext.setConnection(conn);
        RemoveNodepoolRequestImpl request = new RemoveNodepoolRequestImpl("np1req", "", "VT", "SYSMAN");
        request.setRequestConfigData(new RemoveNodepoolRequestConfigDataImpl());
        request.getRequestConfigData().setClusterName("kc1");
        request.getRequestConfigData().setNodePoolName("kc1/np1");
        request.setLifeTime(VtServiceUtil.createLifeTime(null, null, null));

        new RequestManagerImpl().processRequest(request);

        // UPDATE VT_REQUEST SET STATUS=?, BEGIN_JOB_INSTANCE_ID=?, END_JOB_INSTANCE_ID=?, BEGIN_JOB_NAME=? WHERE REQUEST_ID=?
        assertEquals("np1req", updated.get(4));
        assertNotNull(updated.get(2));
        assertEquals(new CommandManager() { public String getJobName() { return "np1req"; } }.getExecutionId(), updated.get(2));
    }

    /** A node-pool request renamed with a plain pool name keeps the cluster part of its stored name, as initRequest made it. */
    @Test
    public void aRenamedNodePoolKeepsItsCluster() throws Exception {
        // The name check (a call) finds every name free.
        VirtualizationContext.setContext(GeneralConfigurationPageModelTest.emptyRepository(), "SSA", Locale.ENGLISH);
        AddNodePoolRequestImpl request = new AddNodePoolRequestImpl("npreq", "", "SSA", "SYSMAN");
        request.setRequestConfigData(new AddNodePoolRequestConfigDataImpl());
        request.getRequestConfigData().setNodePoolName("rack1/kc1/np1");

        new AddNodePoolManagerImpl().updateRequest(request, "np2");

        assertEquals("rack1/kc1/np2", request.getRequestConfigData().getNodePoolName());
    }
}
