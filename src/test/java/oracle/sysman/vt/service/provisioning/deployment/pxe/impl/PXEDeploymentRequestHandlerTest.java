package oracle.sysman.vt.service.provisioning.deployment.pxe.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXERequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.pojo.GuestVMDisplayBean;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMConfigImpl;
import oracle.sysman.vt.service.provisioning.edit.gvm.impl.GuestVMUpdateRequestImpl;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestManagerImpl;
import oracle.sysman.vt.service.request.impl.ResourceType;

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
        EMOVMIntegrationContext.removeContext();
        EMExecutionContext.setConnection(null);
        for (String[] t : new String[][] {{"oracle_vm_manager", "manager1"}, {"oracle_vm_guest", "vm1"}, {"oracle_vm_guest", "vm2"}})
            EntityManager.instance().deleteEntity(null, new ManageableEntity(t[0], t[1]), false);
    }

    @Test
    public void requestGetsTheJobSubmittedForIt() throws Exception {
        VirtualizationContext.setContext(proxy(Connection.class, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final String sql = (String) a[0];
            final Map<Integer, Object> binds = new HashMap<>();
            return proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().startsWith("set")) binds.put((Integer) a2[0], a2[1]);
                // the destination target's name and type, for its GUID only
                final boolean[] read = {!(sql.equals(dao("GET_TARGET_DETAILS")) && "G1".equals(binds.get(1)))};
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

    /** The request DAO's SQL of that name. */
    private static String dao(String name) throws Exception {
        Field sql = RequestDAO.class.getDeclaredField(name);
        sql.setAccessible(true);
        return (String) sql.get(null);
    }

    /**
     * The repository a processed request pxe_req1 of admin is saved in: it answers the name and type of the manager G0
     * and destination G1, and once the request's row is inserted the new request's id (5) for its name and creator, and
     * that id's configuration and row; the status update's binds go to bound, the resources the request reserves (by
     * type) to reserved. Both contexts are given it.
     */
    private static void repository(final Map<Integer, Object> bound, final Map<Object, Object> reserved) throws Exception {
        final boolean[] inserted = {false};
        final byte[][] stored = {new byte[0]};
        final Blob blob = proxy(Blob.class, (p, m, a) -> m.getName().equals("setBytes") ? (Object) (stored[0] = (byte[]) a[1]).length
            : new ByteArrayInputStream(stored[0]));
        Connection conn = proxy(Connection.class, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final String sql = (String) a[0];
            final Map<Integer, Object> binds = sql.equals(dao("UPDATE_REQUEST_AFTER_PROCESSING")) ? bound : new HashMap<>();
            return proxy(PreparedStatement.class, (p2, m2, a2) -> {
                inserted[0] |= sql.equals(dao("INSERT_REQUEST"));
                if (m2.getName().startsWith("set")) binds.put((Integer) a2[0], a2[1]);
                if (m2.getName().equals("addBatch") && sql.equals(dao("INSERT_SUMMARY"))) reserved.put(binds.get(2), binds.get(3));
                // the manager's and destination's name and type, and the new request's id, configuration and row once it is inserted
                final boolean[] read = {!(sql.equals(dao("GET_TARGET_DETAILS")) && Arrays.asList("G0", "G1").contains(binds.get(1)) || (sql.equals(dao("GET_ID_BY_NAME"))
                    && "pxe_req1".equals(binds.get(1)) && "admin".equals(binds.get(2)) || (sql.startsWith("select config_data")
                    || sql.equals(dao("GET_REQUEST_SUMMARY_BY_ID"))) && Integer.valueOf(5).equals(binds.get(1))) && inserted[0])};
                return m2.getName().equals("executeUpdate") ? (Object) 1 : !m2.getName().equals("executeQuery") ? null
                    : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? !read[0] && (read[0] = true) : m3.getName().equals("getBlob") ? blob
                        : m3.getName().equals("getString") ? ("TARGET_NAME".equals(a3[0]) ? "manager1" : "oracle_vm_manager")
                        : m3.getReturnType() == int.class ? (Object) 5 : m3.getReturnType() == long.class ? (Object) 5L : null);
            });
        });
        VirtualizationContext.setContext(conn, "VT", Locale.US);
        EMExecutionContext.setConnection(conn);
    }

    /** A PXE request pxe_req1 of admin for the VMs named, made on the given hardware for destination G1 of manager G0, as 290's review page hands it to the request manager. */
    private static PXEDeploymentRequestImpl request(RequestManagerImpl manager, HardwareConfig hardware, String... vms) throws Exception {
        hardware.getNetworkConfig().get(0).setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.DHCP);
        EntityManager.instance().createEntities(null, new ManageableEntity[] {new ManageableEntity("oracle_vm_manager", "manager1")});
        PXEDeploymentRequestImpl request = (PXEDeploymentRequestImpl) manager.createRequest("pxe_req1", "Deploy Guest VM", "VT", "admin", RequestType.PXE_DEPLOYMENT);
        PXERequestInitMetadata metadata = new PXERequestInitMetadata();
        metadata.setNumInstances(vms.length);
        metadata.setIndividualVMNames(vms);
        request.setRequestConfigData(new PXEDeploymentRequestConfigDataImpl(metadata, hardware));
        request.setOvmManagerGUID("G0");
        request.setDestTargetGUIDs(new String[] {"G1"});
        request.setLifeTime(VtServiceUtil.createLifeTime(null, null, null));
        return request;
    }

    /** A PXE request, as 290's review page hands it to the request manager, passes the name check and is saved scheduled with its job's execution id and its configuration, which reads back. */
    @Test
    public void aProcessedRequestIsSavedWithItsJobsExecutionId() throws Exception {
        final Map<Integer, Object> bound = new HashMap<>();
        repository(bound, new HashMap<>());
        RequestManagerImpl manager = new RequestManagerImpl();
        HardwareConfig hardware = new HardwareConfig();

        manager.processRequest(request(manager, hardware, "vm1"));

        assertEquals("SCHEDULED", String.valueOf(bound.get(1)));
        assertEquals("pxe_req1", bound.get(4));
        assertNotNull(bound.get(2));
        assertEquals(new CommandManager() { public String getJobName() { return "pxe_req1"; } }.getExecutionId(), bound.get(2));
        PXEDeploymentRequestConfigDataImpl saved = (PXEDeploymentRequestConfigDataImpl) new PXEDeploymentRequestHandler().getRequest(5).getRequestConfigData();
        assertEquals(VirtualNicConfiguration.IpAssignmentType.DHCP, saved.getVmConfigs().get("vm1").getNetworkConfig().get(0).getIpAssignmentType());
    }

    /** A PXE request for two VMs made on one hardware configuration is saved scheduled, reserving the memory of both, and each VM's configuration reads back with that memory. */
    @Test
    public void aRequestForTwoVMsIsSavedWithTheMemoryOfBoth() throws Exception {
        final Map<Integer, Object> bound = new HashMap<>();
        final Map<Object, Object> reserved = new HashMap<>();
        repository(bound, reserved);
        RequestManagerImpl manager = new RequestManagerImpl();
        HardwareConfig hardware = new HardwareConfig();
        hardware.setMemory(2048);

        manager.processRequest(request(manager, hardware, "vm1", "vm2"));

        assertEquals("SCHEDULED", String.valueOf(bound.get(1)));
        assertEquals(4096, reserved.get(ResourceType.MEMORY.getIntCode()));
        PXEDeploymentRequestConfigDataImpl saved = (PXEDeploymentRequestConfigDataImpl) new PXEDeploymentRequestHandler().getRequest(5).getRequestConfigData();
        assertEquals(Integer.valueOf(2048), saved.getVmConfigs().get("vm2").getBasicConfig().getMemory());
    }

    /** One VM of a two-VM PXE request edited on 290's advanced page (its working copy, then the save copying it back) is saved with its own memory and the disks of both. */
    @Test
    public void aVMEditedOnItsOwnIsSavedWithItsMemoryAndDisks() throws Exception {
        final Map<Object, Object> reserved = new HashMap<>();
        repository(new HashMap<>(), reserved);
        RequestManagerImpl manager = new RequestManagerImpl();
        HardwareConfig hardware = new HardwareConfig();
        hardware.setMemory(2048);
        PXEDeploymentRequestImpl request = request(manager, hardware, "vm1", "vm2");
        GuestVMDisplayBean vm2 = new GuestVMDisplayBean();
        vm2.setOriginVmInstanceConfig(request.getRequestConfigData().getVmConfigs().get("vm2"), DeploymentRequestConfigDataImpl.DeploymentType.PXE_DEPLOYMENT);
        vm2.getVmInstanceConfig().getBasicConfig().setMemory(4096);
        ((VMConfigImpl) vm2.getOriginVmInstanceConfig()).copyFromAnotherVM(vm2.getVmInstanceConfig());

        manager.processRequest(request);

        assertEquals(6144, reserved.get(ResourceType.MEMORY.getIntCode()));
        assertEquals(20480L, reserved.get(ResourceType.STORAGE.getIntCode()));
    }

    /** Storage chosen on 290's advanced page for one VM of a two-VM PXE request (its working copy, then the save copying it back) is that VM's alone. */
    @Test
    public void storageChosenForOneVMIsThatVMsAlone() throws Exception {
        PXEDeploymentRequestImpl request = request(new RequestManagerImpl(), new HardwareConfig(), "vm1", "vm2");
        GuestVMDisplayBean vm2 = new GuestVMDisplayBean();
        vm2.setOriginVmInstanceConfig(request.getRequestConfigData().getVmConfigs().get("vm2"), DeploymentRequestConfigDataImpl.DeploymentType.PXE_DEPLOYMENT);
        vm2.setTargetStorage("repo2");
        ((VMConfigImpl) vm2.getOriginVmInstanceConfig()).copyFromAnotherVM(vm2.getVmInstanceConfig());

        assertEquals("repo2", request.getRequestConfigData().getVmConfigs().get("vm2").getBasicConfig().getTargetStorage().getTargetStorage());
        assertNull(request.getRequestConfigData().getVmConfigs().get("vm1").getBasicConfig().getTargetStorage().getTargetStorage());
    }

    /** A VM's malformed tag string is refused before the request is saved, its manager being at 3.2.1 or later as the platform answers. */
    @Test
    public void aMalformedTagStringIsRefused() throws Exception {
        final Map<Integer, Object> bound = new HashMap<>();
        repository(bound, new HashMap<>());
        RequestManagerImpl manager = new RequestManagerImpl();
        PXEDeploymentRequestImpl request = request(manager, new HardwareConfig(), "vm1");
        request.getRequestConfigData().getInitMetadata().setNamePrefix("vm");
        request.getRequestConfigData().getVmConfigs().get("vm1").getBasicConfig().setTagString("web,db tier");
        try {
            manager.processRequest(request);
            fail();
        } catch (RequestMgmtException e) {
            assertEquals(8002, e.getErrorCode());
        }
        assertTrue(bound.isEmpty());
    }

    /** A request name over 256 UTF-8 bytes is refused before the request is saved. */
    @Test
    public void aTooLongRequestNameIsRefused() throws Exception {
        VirtualizationContext.setContext(proxy(Connection.class, (p, m, a) -> null), "VT", Locale.US);
        char[] name = new char[300];
        Arrays.fill(name, 'a');
        RequestManagerImpl manager = new RequestManagerImpl();
        try {
            manager.processRequest(manager.createRequest(new String(name), "Deploy Guest VM", "VT", "admin", RequestType.PXE_DEPLOYMENT));
            fail();
        } catch (RequestMgmtException e) {
            assertEquals(1052, e.getErrorCode());
        }
    }
}
