package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.sql.rowset.serial.SerialBlob;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration;
import oracle.sysman.emSDK.agent.MetricID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.datacollection.CollectionResult;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionStringValue;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.vt.ovm.integration.api.EMJobInfoContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMGuestVM;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMVirtualDisk;
import oracle.sysman.vt.ovm.integration.client.EMOVMIntegrationContextUtil;
import oracle.sysman.vt.ovm.integration.priv.client.pojo.EMOVMIntegrationAsyncOMSUtil;
import oracle.sysman.vt.service.provisioning.edit.gvm.impl.GuestVMConfigImpl;
import oracle.sysman.vt.service.provisioning.edit.gvm.impl.GuestVMUpdateRequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.junit.After;
import org.junit.Test;

/** Updating a stopped guest VM from its stored update request: what the job hands on to the virtualization manager. */
public class UpdateGvmCommandTest {

    private static final String UUID = "0004fb0000060000aa";
    private static final ManageableEntity VM1 = new ManageableEntity("oracle_vm_guest", "vm1");
    private String credential;

    @After
    public void clear() throws Exception {
        EMJobInfoContext.removeContext();
        new TMClientFactory().setDefaultTMClientFactory(null);
        EMOVMIntegrationContext.removeContext();
        VirtualizationContext.removeContext();
        EMSecurityContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, VM1, true);
        EMSecurityContext.getCredentialService().deleteCredential(null, credential);
    }

    /** The repository: each statement of the tree (its whole text) answers its rows ("text|[binds]") only for the binds it should make, by their index; any other answers none. */
    public static Connection repository(final Map<String, List<Map<Object, Object>>> rows) {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final Map<Object, Object> binds = new TreeMap<Object, Object>();
            return Proxy.newProxyInstance(OraclePreparedStatement.class.getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().startsWith("set")) binds.put(a2[0], a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                final List<Map<Object, Object>> read = rows.containsKey(a[0] + "|" + binds.values()) ? rows.get(a[0] + "|" + binds.values()) : Collections.<Map<Object, Object>>emptyList();
                final int[] at = {-1};
                return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) ->
                    m3.getName().equals("next") ? (Object) (++at[0] < read.size()) : a3 != null && read.get(at[0]).containsKey(a3[0]) ? read.get(at[0]).get(a3[0])
                        : m3.getReturnType() == int.class ? (Object) 0 : m3.getReturnType() == long.class ? (Object) 0L : null);
            });
        });
    }

    public static List<Map<Object, Object>> row(Object... kv) {
        Map<Object, Object> row = new HashMap<Object, Object>();
        for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1]);
        return new ArrayList<Map<Object, Object>>(Collections.singletonList(row));
    }

    /** The tree's own SQL constant of that name. */
    public static String sql(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(null);
    }

    /** The value an agent call carries in that text. */
    public static Object decode(String value) throws Exception {
        return new ObjectInputStream(new ByteArrayInputStream(new Base64().decode(value))).readObject();
    }

    /**
     * The repository of those rows, and the manager manager1 (GUID AB99CD) in it as 281's look-up of that name finds it for those binds, with its URL and
     * UUID, and its administrator login kept for the cloud engine user; answers the login kept.
     */
    public static String manager(Map<String, List<Map<Object, Object>>> rows, String lookUp, String binds) throws Exception {
        rows.put(sql(EMOVMIntegrationContextUtil.class, lookUp) + "|" + binds, row(1, "AB99CD", 2, "manager1"));
        List<Map<Object, Object>> properties = row(1, "OVMM_Url", 2, "https://manager1.example:7002");
        properties.addAll(row(1, "OVMTargetUuid", 2, "0004fb0000010000bb"));
        rows.put("select property_name, property_value from mgmt$target_properties where target_name = ? and target_type = ? and property_name in ( ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            + "|[manager1, oracle_vm_manager, OVMM_Url, OVMTargetUuid, is_exalogic, OVMJobRetryCount, OVMJobRetrySleepInterval, OVMMConsoleUrl, ovm34plus]", properties);
        EMSecurityContext.setConnection(repository(rows));
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("CLOUD_ENGINE_USER");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("PC_AB99CD_AdminCreds");
        try {
            return EMSecurityContext.getCredentialService().createCredential(null, info, EMCredentialObjectFactory.createCredential("oracle_vm_manager", "OVMCreds",
                Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("OVMUsername", "admin"), EMCredentialObjectFactory.createCredentialAttribute("OVMPassword", "pw"))));
        } finally {
            EMSecurityContext.setSecurityContext(null);
        }
    }

    /** Runs the job as the job engine does, its output and errors written through the command manager: its result, then its output. */
    public static String run(CommandExecutor job, String name, HashMap<String, ?> params) {
        final StringWriter out = new StringWriter();
        int[] result = job.executeCommand(name, params, new CommandManager() {
            @Override public Writer getOutputWriter(Connection c) { return out; }
            @Override public Writer getErrorWriter(Connection c) { return out; }
        });
        return Arrays.toString(result) + " " + out;
    }

    @Test
    public void vmWithADiskIsSentThroughItsManagerAndKeepsItsDescription() throws Exception {
        // the update request, as the edit page stores it
        GuestVMConfigImpl config = new GuestVMConfigImpl();
        VMBasicConfiguration basic = config.getBasicConfig();
        basic.setVmName("vm1");
        basic.setUuid(UUID);
        basic.setDescription("web tier");
        basic.setVcpuSchedulingPriority(VCPUSchedulingPriority.getCustomType(50));
        basic.setVcpuSchedulingCap(VCPUSchedulingCap.getCustomType(100));
        VirtualNicConfiguration nic = new VirtualNicConfiguration();
        nic.setNicName("eth0");
        nic.setMacAddress("00:21:f6:00:00:01");
        nic.setBackendNetworkUuid("net-uuid-1");
        config.addNic(nic);
        // a shared read-only disk on a storage array, still without a LUN, for which the manager picks one
        VirtualDiskConfiguration disk = new VirtualDiskConfiguration();
        disk.setDiskName("data1");
        disk.setStorageType("Storage Array");
        disk.setSaName("array1");
        disk.setSaUuid("sa-uuid-1");
        disk.setSizeInMB(Long.valueOf(1024));
        disk.setType(VirtualDiskConfiguration.Type.Shared);
        disk.setMode(VirtualDiskConfiguration.Mode.ReadOnly);
        config.addDisk(disk);
        GuestVMUpdateRequestConfigDataImpl data = new GuestVMUpdateRequestConfigDataImpl();
        data.setGuestVMConfig(config);
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        new ObjectOutputStream(stored).writeObject(data);

        Map<String, List<Map<Object, Object>>> rows = new HashMap<String, List<Map<Object, Object>>>();
        rows.put(sql(RequestDAO.class, "GET_REQUEST_TYPE") + "|[7]", row(1, "UPDATE_GVM"));
        rows.put(sql(RequestDAO.class, "GET_REQUEST_SUMMARY_BY_ID") + "|[7]", row("REQUEST_TYPE", "UPDATE_GVM", "CONFIG_DATA", new SerialBlob(stored.toByteArray())));
        rows.put(sql(RequestDAO.class, "GET_DEST_TARGETS_BY_ID") + "|[7]", row("DEST_TARGET_GUID", "AB12"));
        rows.put("select POVM_MANAGER_TARGET_NAME from VT_GVM_FLAT_NO_STATE_ASSOC where TARGET_GUID = HEXTORAW(?)|[AB12]", row(1, "manager1"));
        rows.put("select a.current_status from mgmt_current_availability a, mgmt_targets b where  a.target_guid = b.target_guid and  b.target_name = ? and b.target_type = ?|[vm1, oracle_vm_guest]",
            row(1, "0"));
        rows.put("SELECT emd_url from mgmt_targets  WHERE target_name = ? and target_type = ?|[vm1, oracle_vm_guest]", row(1, "https://agent1.example:3872/emd/main/"));
        rows.put(sql(VtEntityManagerUtil.class, "GET_EM_TARGET_FROM_UUID") + "|[" + UUID + "]", row("entity_name", "vm1", "entity_type", "oracle_vm_guest", "entity_guid", "AB12"));
        // the VM's manager
        credential = manager(rows, "NON_ORACLE_VM_MANAGER_TARGET_SQL", "[vm1, oracle_vm_guest]");
        VM1.setProperties(new TargetProperty[] {new TargetProperty("OVMTargetUuid", UUID)});
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {VM1});

        // the manager: the VM's default repository, no free MACs, a LUN on the array, no network identities to release
        HashMap<String, String> repository = new HashMap<String, String>();
        repository.put("ReposName", "repo1");
        repository.put("ReposUuid", "repo-uuid-1");
        final Map<String, Object> answers = new HashMap<String, Object>();
        answers.put("getGvmAssociatedRepository", repository);
        answers.put("getAvailableVnics", new ArrayList<Object>());
        answers.put("getAvailableSE", "lun-uuid-1");
        answers.put("getRemovedNetworkIdentities", new HashMap<String, String[]>());
        final Map<Object, TMMetricInput> sent = new HashMap<Object, TMMetricInput>();
        TMClientFactory agent = new TMClientFactory() {
            @Override public TMClient createTMClient(Object targetID) {
                return new TMClient() {
                    @Override public TMCollectionResult getMetricCollectionResult(MetricID m, TMMetricInput in, boolean b) {
                        Object method = in.getUserProperty("method_name");
                        if (!answers.containsKey(method)) return null;
                        sent.put(method, in);
                        try {
                            ByteArrayOutputStream value = new ByteArrayOutputStream();
                            new ObjectOutputStream(value).writeObject(answers.get(method));
                            CollectionRow row = new CollectionRow();
                            row.addCollectionRowColumn(new CollectionStringValue(answers.get(method).getClass().getName()));
                            row.addCollectionRowColumn(new CollectionStringValue(new Base64().encode(value.toByteArray())));
                            CollectionResult rows = new CollectionResult();
                            rows.addCollectionRow(row);
                            TMCollectionResult result = new TMCollectionResult();
                            result.setContents(new ArrayList<ColumnMetadata>(), rows);
                            return result;
                        } catch (IOException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                };
            }
        };
        agent.setDefaultTMClientFactory(agent);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("update_vm_request_guid", "7");
        int before = EMOVMIntegrationAsyncOMSUtil.calls().size();

        String out = run(new UpdateGvmCommand(), "UpdateGvm", params);

        assertTrue(out, out.startsWith("[5, 0] ") && out.contains("Updating guest virtual machine vm1"));
        // the manager is asked for a LUN of the disk's size on its array
        String[] values = (String[]) decode((String) sent.get("getAvailableSE").getUserProperty("param_values"));
        assertEquals("sa-uuid-1", decode(values[2]));
        assertEquals(Long.valueOf(1024), decode(values[4]));
        // the VM sent to the manager has the CPU priority and cap asked for and the disk on the LUN the manager picked on the array
        List<Object[]> calls = EMOVMIntegrationAsyncOMSUtil.calls().subList(before, EMOVMIntegrationAsyncOMSUtil.calls().size());
        assertEquals(1, calls.size());
        Object[] update = calls.get(0);
        assertEquals("guestVM updateGuestVM", update[0] + " " + update[1]);
        EMGuestVM vm = (EMGuestVM) ((Object[]) update[3])[0];
        EMVirtualDisk lun = vm.getGvmDisks().get(0);
        assertEquals("50 100 data1 lun-uuid-1 array1 sa-uuid-1", vm.getGvmCpuPriority() + " " + vm.getGvmCpuUtilizationCap() + " " + lun.getDiskName() + " " + lun.getUUID() + " " + lun.getSaName() + " " + lun.getSaUuid());
        // after the update, the manager found for the VM is asked which network identities the VM's nics no longer hold
        assertEquals("https://manager1.example:7002", sent.get("getRemovedNetworkIdentities").getUserProperty("ovm_url_admin"));
        values = (String[]) decode((String) sent.get("getRemovedNetworkIdentities").getUserProperty("param_values"));
        assertEquals(Arrays.asList("00:21:f6:00:00:01"), decode(values[0]));
        assertEquals(UUID, decode(values[1]));
        // the VM target keeps the description the job wrote to its properties
        String comment = null;
        for (TargetProperty p : EntityManager.instance().getProperties(null, VM1)) if (p.getName().equals("orcl_gtp_comment")) comment = p.getValue();
        assertEquals("web tier", comment);
    }
}
