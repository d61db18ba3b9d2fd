package oracle.sysman.vt.service.provisioning.deployment.pxe.impl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.vt.service.provisioning.edit.gvm.impl.GuestVMUpdateRequestImpl;

import org.junit.After;
import org.junit.Test;

/** A PXE deployment request's job submission. */
public class PXEDeploymentRequestHandlerTest {

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @After
    public void clear() throws Exception {
        VirtualizationContext.removeContext();
        oracle.sysman.emSDK.app.EMExecutionContext.setConnection(null);
        for (String[] t : new String[][] {{"oracle_vm_manager", "manager1"}, {"oracle_vm_guest", "vm1"}})
            oracle.sysman.emSDK.core.target.EntityManager.instance().deleteEntity(null, new oracle.sysman.emSDK.core.target.ManageableEntity(t[0], t[1]), false);
    }

    @Test
    public void requestGetsTheJobSubmittedForIt() throws Exception {
        VirtualizationContext.setContext(proxy(Connection.class, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final String sql = (String) a[0];
            final java.util.Map<Integer, Object> binds = new java.util.HashMap<>();
            return proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().startsWith("set")) binds.put((Integer) a2[0], a2[1]);
                // the destination target's name and type, for its GUID only
                final boolean[] read = {!(sql.contains("FROM MGMT_TARGETS") && "G1".equals(binds.get(1)))};
                return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? !read[0] && (read[0] = true)
                    : m3.getName().equals("getString") ? ("TARGET_NAME".equals(a3[0]) ? "manager1" : "oracle_vm_manager") : null);
            });
        }), "test", Locale.US);
        GuestVMUpdateRequestImpl request = new GuestVMUpdateRequestImpl();
        request.setRequestName("pxe_req1");
        request.setRequestId(7);
        request.setDestTargetGUIDs(new String[] {"G1"});
        request.setLifeTime(new Request.RequestLifeTime());
        Method submit = PXEDeploymentRequestHandler.class.getDeclaredMethod("submitPXEDeploymentJob", Request.class);
        submit.setAccessible(true);

        RequestSummary summary = (RequestSummary) submit.invoke(new PXEDeploymentRequestHandler(), request);

        assertEquals("pxe_req1", summary.getStartJobName());
    }

    /** J290.1, J291.3: a PXE request, as 290's review page hands it to the request manager, passes the name check and is saved scheduled with its job's execution id and its configuration, which reads back. */
    @Test
    public void aProcessedRequestIsSavedWithItsJobsExecutionId() throws Exception {
        final java.util.Map<Integer, Object> bound = new java.util.HashMap<>();
        final boolean[] inserted = {false};
        final byte[][] stored = {new byte[0]};
        final java.sql.Blob blob = proxy(java.sql.Blob.class, (p, m, a) -> m.getName().equals("setBytes") ? (Object) (stored[0] = (byte[]) a[1]).length
            : new java.io.ByteArrayInputStream(stored[0]));
        Connection conn = proxy(Connection.class, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final String sql = (String) a[0];
            final java.util.Map<Integer, Object> binds = sql.startsWith("UPDATE VT_REQUEST SET STATUS") ? bound : new java.util.HashMap<>();
            return proxy(PreparedStatement.class, (p2, m2, a2) -> {
                inserted[0] |= sql.startsWith("INSERT INTO VT_REQUEST(");
                if (m2.getName().startsWith("set")) binds.put((Integer) a2[0], a2[1]);
                // the manager's and destination's name and type, and the new request's id, configuration and row once it is inserted
                final boolean[] read = {!(sql.contains("FROM MGMT_TARGETS") && java.util.Arrays.asList("G0", "G1").contains(binds.get(1)) || (sql.startsWith("SELECT REQUEST_ID FROM VT_REQUEST")
                    && "pxe_req1".equals(binds.get(1)) && "admin".equals(binds.get(2)) || (sql.startsWith("select config_data")
                    || sql.contains("GP_VT_REQUEST_SUMMARY_VIEW")) && Integer.valueOf(5).equals(binds.get(1))) && inserted[0])};
                return m2.getName().equals("executeUpdate") ? (Object) 1 : !m2.getName().equals("executeQuery") ? null
                    : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? !read[0] && (read[0] = true) : m3.getName().equals("getBlob") ? blob
                        : m3.getName().equals("getString") ? ("TARGET_NAME".equals(a3[0]) ? "manager1" : "oracle_vm_manager")
                        : m3.getReturnType() == int.class ? (Object) 5 : m3.getReturnType() == long.class ? (Object) 5L : null);
            });
        });
        VirtualizationContext.setContext(conn, "VT", Locale.US);
        oracle.sysman.emSDK.app.EMExecutionContext.setConnection(conn);
        oracle.sysman.emSDK.core.target.EntityManager.instance().createEntities(conn, new oracle.sysman.emSDK.core.target.ManageableEntity[] {
            new oracle.sysman.emSDK.core.target.ManageableEntity("oracle_vm_manager", "manager1")});
        oracle.sysman.vt.service.request.impl.RequestManagerImpl manager = new oracle.sysman.vt.service.request.impl.RequestManagerImpl();
        PXEDeploymentRequestImpl request = (PXEDeploymentRequestImpl) manager.createRequest("pxe_req1", "Deploy Guest VM", "VT", "admin",
            oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.PXE_DEPLOYMENT);
        oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXERequestInitMetadata metadata = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXERequestInitMetadata();
        metadata.setNumInstances(1);
        metadata.setIndividualVMNames(new String[] {"vm1"});
        oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig hardware = new oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig();
        hardware.getNetworkConfig().get(0).setIpAssignmentType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType.DHCP);
        request.setRequestConfigData(new PXEDeploymentRequestConfigDataImpl(metadata, hardware));
        request.setOvmManagerGUID("G0");
        request.setDestTargetGUIDs(new String[] {"G1"});
        request.setLifeTime(oracle.sysman.vt.service.common.util.VtServiceUtil.createLifeTime(null, null, null));

        manager.processRequest(request);

        assertEquals("SCHEDULED", String.valueOf(bound.get(1)));
        assertEquals("pxe_req1", bound.get(4));
        org.junit.Assert.assertNotNull(bound.get(2));
        assertEquals(new oracle.sysman.emSDK.job.CommandManager() { public String getJobName() { return "pxe_req1"; } }.getExecutionId(), bound.get(2));
        PXEDeploymentRequestConfigDataImpl saved = (PXEDeploymentRequestConfigDataImpl) new PXEDeploymentRequestHandler().getRequest(5).getRequestConfigData();
        assertEquals(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType.DHCP,
            saved.getVmConfigs().get("vm1").getNetworkConfig().get(0).getIpAssignmentType());
    }

    /** J290.1, J291.3: a request name over 256 UTF-8 bytes is refused before the request is saved. */
    @Test
    public void aTooLongRequestNameIsRefused() throws Exception {
        VirtualizationContext.setContext(proxy(Connection.class, (p, m, a) -> null), "VT", Locale.US);
        char[] name = new char[300];
        java.util.Arrays.fill(name, 'a');
        oracle.sysman.vt.service.request.impl.RequestManagerImpl manager = new oracle.sysman.vt.service.request.impl.RequestManagerImpl();
        try {
            manager.processRequest(manager.createRequest(new String(name), "Deploy Guest VM", "VT", "admin",
                oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.PXE_DEPLOYMENT));
            org.junit.Assert.fail();
        } catch (oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException e) {
            assertEquals(1052, e.getErrorCode());
        }
    }
}
