package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.agent.MetricID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;
import oracle.sysman.vt.ovm.integration.client.EMOVMIntegrationContextUtil;

import org.junit.After;
import org.junit.Test;

/** Creating a clustered server pool: what the job hands on to the virtualization manager. */
public class CreateServerPoolCommandTest {

    private String credential;

    @After
    public void clear() {
        new TMClientFactory().setDefaultTMClientFactory(null);
        EMOVMIntegrationContext.removeContext();
        EMSecurityContext.setConnection(null);
        EMSecurityContext.getCredentialService().deleteCredential(null, credential);
    }

    /** The repository rows the manager look-up reads: the manager's target, then its URL and UUID (its other properties unset). */
    private static Connection repository() throws Exception {
        Field target = EMOVMIntegrationContextUtil.class.getDeclaredField("ORACLE_VM_MANAGER_TARGET_SQL");
        target.setAccessible(true);
        final Map<String, String[][]> rows = new HashMap<String, String[][]>();
        rows.put(target.get(null) + "[manager1, oracle_vm_manager]", new String[][] {{"AB99CD", "manager1"}});
        rows.put("select property_name, property_value from mgmt$target_properties where target_name = ? and target_type = ? and property_name in ( ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            + "[manager1, oracle_vm_manager, OVMM_Url, OVMTargetUuid, is_exalogic, OVMJobRetryCount, OVMJobRetrySleepInterval, OVMMConsoleUrl, ovm34plus]",
            new String[][] {{"OVMM_Url", "https://manager1.example:7002"}, {"OVMTargetUuid", "0004fb0000010000bb"}});
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final List<Object> binds = new ArrayList<Object>();
            return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds.add(a2[1]);
                if (!m2.getName().equals("executeQuery")) return m2.getReturnType() == int.class ? (Object) 0 : null;
                final String[][] found = rows.containsKey(a[0] + binds.toString()) ? rows.get(a[0] + binds.toString()) : new String[0][];
                final int[] at = {-1};
                return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) ->
                    m3.getName().equals("next") ? (Object) (++at[0] < found.length) : m3.getName().equals("getString") ? found[at[0]][(Integer) a3[0] - 1] : null);
            });
        });
    }

    @Test
    public void poolIsSentWithClusteringTimeoutAndSecureMigration() throws Exception {
        final List<TMMetricInput> sent = new ArrayList<TMMetricInput>();
        TMClientFactory agent = new TMClientFactory() {
            @Override public TMClient createTMClient(Object targetID) {
                return new TMClient() {
                    @Override public TMCollectionResult getMetricCollectionResult(MetricID m, TMMetricInput in, boolean b) {
                        sent.add(in);
                        return null;
                    }
                };
            }
        };
        agent.setDefaultTMClientFactory(agent);
        // the manager, and its administrator login kept for the cloud engine user
        EMSecurityContext.setConnection(repository());
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("CLOUD_ENGINE_USER");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("PC_AB99CD_AdminCreds");
        credential = EMSecurityContext.getCredentialService().createCredential(null, info, EMCredentialObjectFactory.createCredential("oracle_vm_manager", "OVMCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("OVMUsername", "admin"), EMCredentialObjectFactory.createCredentialAttribute("OVMPassword", "pw"))));
        EMSecurityContext.setSecurityContext(null);
        HashMap<String, Object> in = new HashMap<String, Object>();
        in.put("targetName", "manager1");
        in.put("server_pool_name", "pool1");
        in.put("server_pool_vip", "vip.example");
        in.put("server_pool_enable_cluster", "true");
        in.put("server_pool_enable_secure_migrate", "true");
        in.put("server_pool_cluster_timeout", "120");
        in.put("server_names", new String[0]);

        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            @Override public Writer getOutputWriter(Connection c) { return out; }
            @Override public Writer getErrorWriter(Connection c) { return out; }
        };

        int[] result = new CreateServerPoolCommand().executeCommand("CreateServerPool", in, manager);

        // no manager answers, so the job ends in error after the pool was sent
        assertArrayEquals(out.toString(), new int[] {4, 1}, result);
        assertTrue(out.toString().contains("Error when invoking OVM API"));
        assertEquals(1, sent.size());
        assertEquals("createServerPool", sent.get(0).getUserProperty("method_name"));
        // to the manager found in the repository
        assertEquals("https://manager1.example:7002", sent.get(0).getUserProperty("ovm_url_admin"));
        Base64 base64 = new Base64();
        String[] values = (String[]) new ObjectInputStream(new ByteArrayInputStream(base64.decode((String) sent.get(0).getUserProperty("param_values")))).readObject();
        EMServerPool pool = (EMServerPool) new ObjectInputStream(new ByteArrayInputStream(base64.decode(values[0]))).readObject();
        assertEquals("pool1", pool.getServerPoolName());
        assertTrue(pool.isEnableCluster());
        assertEquals(Integer.valueOf(120), pool.getClusterTimeout());
        assertTrue(pool.isEnableSecureVmMigrate());
    }
}
