package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.agent.MetricID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;

import org.junit.After;
import org.junit.Test;

/** Creating a clustered server pool: what the job hands on to the virtualization manager. */
public class CreateServerPoolCommandTest {

    /** Replaces only the platform calls: the job output and the repository look-up of the manager's URL and login. */
    static class Cmd extends CreateServerPoolCommand {
        @Override protected boolean writeOutput(String s) { return true; }
        @Override protected boolean writeError(String s) { return true; }
        @Override protected void setOMSWriteContext(String name, String type) throws EMOVMCommunicationServiceException {
            EMOVMIntegrationContext.setOMSWriteContext(name, type, "https://manager.example:7002", "UUID1", "admin", "pw", null, false, false, null, false);
        }
    }

    @After
    public void clear() {
        new TMClientFactory().setDefaultTMClientFactory(null);
        EMOVMIntegrationContext.removeContext();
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
        HashMap<String, Object> in = new HashMap<String, Object>();
        in.put("targetName", "manager1");
        in.put("server_pool_name", "pool1");
        in.put("server_pool_vip", "vip.example");
        in.put("server_pool_enable_cluster", "true");
        in.put("server_pool_enable_secure_migrate", "true");
        in.put("server_pool_cluster_timeout", "120");
        in.put("server_names", new String[0]);

        // no manager answers, so the job ends in error after the pool was sent
        assertArrayEquals(new int[] {4, 1}, new Cmd().executeCommand("CreateServerPool", in, new CommandManager()));
        assertEquals(1, sent.size());
        assertEquals("createServerPool", sent.get(0).getUserProperty("method_name"));
        Base64 base64 = new Base64();
        String[] values = (String[]) new ObjectInputStream(new ByteArrayInputStream(base64.decode((String) sent.get(0).getUserProperty("param_values")))).readObject();
        EMServerPool pool = (EMServerPool) new ObjectInputStream(new ByteArrayInputStream(base64.decode(values[0]))).readObject();
        assertEquals("pool1", pool.getServerPoolName());
        assertTrue(pool.isEnableCluster());
        assertEquals(Integer.valueOf(120), pool.getClusterTimeout());
        assertTrue(pool.isEnableSecureVmMigrate());
    }
}
