package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;

import org.junit.After;
import org.junit.Test;

public class KubeClusterCreateManagerImplTest {

    @After
    public void clear() throws Exception {
        VirtualizationContext.removeContext();
        oracle.sysman.emSDK.app.EMExecutionContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_vm_zone", "pool1"), false);
    }

    /** J288.1: the cluster request's network check of a registered zone asks the VT network manager, which finds no virtual-machine manager context to ask. */
    @Test
    public void networkValidationOfANewRequestAsksTheNetworkManager() {
        // The name check (a call) finds the name free; queries find no rows.
        Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareCall") ? Proxy.newProxyInstance(oracle.jdbc.OracleCallableStatement.class.getClassLoader(),
                    new Class<?>[] {oracle.jdbc.OracleCallableStatement.class}, (p2, m2, a2) -> m2.getName().equals("getInt") ? (Object) 0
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

    /** J288.1: a node-pool removal request processed by the request manager is saved with the execution id of the job submitted for it as its start job. */
    @Test
    public void aProcessedRequestIsSavedWithItsStartJobsExecutionId() throws Exception {
        final java.util.Map<Integer, Object> saved = new java.util.HashMap<>();
        final java.util.Map<Integer, Object> updated = new java.util.HashMap<>();
        final java.sql.Blob blob = (java.sql.Blob) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {java.sql.Blob.class}, (p, m, a) -> m.getName().equals("setBytes") ? (Object) ((byte[]) a[1]).length : null);
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final String sql = (String) a[0];
            final java.util.Map<Integer, Object> binds = sql.startsWith("INSERT") ? saved : sql.startsWith("UPDATE VT_REQUEST SET STATUS") ? updated : new java.util.HashMap<>();
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().startsWith("set")) binds.put((Integer) a2[0], a2[1]);
                // the new request's id, found again by its name and creator, and its row's configuration
                final boolean[] read = {saved.isEmpty() || !(sql.startsWith("SELECT REQUEST_ID FROM VT_REQUEST") && "np1req".equals(binds.get(1)) && "SYSMAN".equals(binds.get(2))
                    || sql.startsWith("select config_data") && Integer.valueOf(5).equals(binds.get(1)))};
                return m2.getName().equals("executeUpdate") ? (Object) 1 : !m2.getName().equals("executeQuery") ? null
                    : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) -> m3.getName().equals("next") ? !read[0] && (read[0] = true)
                        : m3.getName().equals("getBlob") ? blob : m3.getReturnType() == int.class ? (Object) 5 : null);
            });
        });
        VirtualizationContext.setContext(conn, "VT", Locale.ENGLISH);
        oracle.sysman.emSDK.app.EMExecutionContext.setConnection(conn);
        RemoveNodepoolRequestImpl request = new RemoveNodepoolRequestImpl("np1req", "", "VT", "SYSMAN");
        request.setRequestConfigData(new RemoveNodepoolRequestConfigDataImpl());
        request.getRequestConfigData().setClusterName("kc1");
        request.getRequestConfigData().setNodePoolName("kc1/np1");
        request.setLifeTime(oracle.sysman.vt.service.common.util.VtServiceUtil.createLifeTime(null, null, null));

        new oracle.sysman.vt.service.request.impl.RequestManagerImpl().processRequest(request);

        // UPDATE VT_REQUEST SET STATUS=?, BEGIN_JOB_INSTANCE_ID=?, END_JOB_INSTANCE_ID=?, BEGIN_JOB_NAME=? WHERE REQUEST_ID=?
        org.junit.Assert.assertEquals("np1req", updated.get(4));
        org.junit.Assert.assertNotNull(updated.get(2));
        org.junit.Assert.assertEquals(new oracle.sysman.emSDK.job.CommandManager() { public String getJobName() { return "np1req"; } }.getExecutionId(), updated.get(2));
    }
}
