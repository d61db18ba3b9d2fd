package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.agent.MetricID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.datacollection.CollectionResult;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionStringValue;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.UpdateGvmCommandTest;
import oracle.sysman.vt.ovm.integration.api.EMJobInfoContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;

import org.junit.After;
import org.junit.Test;

/** Creating a clustered server pool: what the job hands on to the virtualization manager. */
public class CreateServerPoolCommandTest {

    private String credential;

    @After
    public void clear() {
        EMJobInfoContext.removeContext();
        new TMClientFactory().setDefaultTMClientFactory(null);
        EMOVMIntegrationContext.removeContext();
        EMSecurityContext.setConnection(null);
        EMSecurityContext.getCredentialService().deleteCredential(null, credential);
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
        String out = createPool("120");

        // no manager answers, so the job ends in error after the pool was sent
        assertTrue(out, out.startsWith("[4, 1] ") && out.contains("Error when invoking OVM API"));
        assertEquals(1, sent.size());
        assertEquals("createServerPool", sent.get(0).getUserProperty("method_name"));
        // to the manager found in the repository
        assertEquals("https://manager1.example:7002", sent.get(0).getUserProperty("ovm_url_admin"));
        String[] values = (String[]) UpdateGvmCommandTest.decode((String) sent.get(0).getUserProperty("param_values"));
        EMServerPool pool = (EMServerPool) UpdateGvmCommandTest.decode(values[0]);
        assertEquals("pool1", pool.getServerPoolName());
        assertTrue(pool.isEnableCluster());
        assertEquals(Integer.valueOf(120), pool.getClusterTimeout());
        assertTrue(pool.isEnableSecureVmMigrate());
    }

    /** An answer of a class that is none of the managers' beans, JDK values or collections is refused as it is read, before it is built. */
    @Test
    public void answerOfAnotherClassIsRefusedAsItIsRead() throws Exception {
        TMClientFactory agent = new TMClientFactory() {
            @Override public TMClient createTMClient(Object targetID) {
                return new TMClient() {
                    @Override public TMCollectionResult getMetricCollectionResult(MetricID m, TMMetricInput in, boolean b) {
                        try {
                            ByteArrayOutputStream value = new ByteArrayOutputStream();
                            new ObjectOutputStream(value).writeObject(new StringBuilder("pool1"));
                            CollectionRow row = new CollectionRow();
                            row.addCollectionRowColumn(new CollectionStringValue(StringBuilder.class.getName()));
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
        String out = createPool("120");

        assertTrue(out, out.startsWith("[4, 1] ") && out.contains("Error occurred while de-serializing the response"));
    }

    @Test
    public void clusterTimeoutThatIsNoNumberIsRefused() throws Exception {
        String out = createPool("2 minutes");

        assertTrue(out, out.startsWith("[4, 2] ") && out.contains("Server Pool cluster timeout is not a valid number"));
    }

    /** Runs the job for pool1 of manager1, with clustering and secure migration on. */
    private String createPool(String clusterTimeout) throws Exception {
        credential = UpdateGvmCommandTest.manager(new HashMap<String, List<Map<Object, Object>>>(), "ORACLE_VM_MANAGER_TARGET_SQL", "[manager1, oracle_vm_manager]");
        HashMap<String, Object> in = new HashMap<String, Object>();
        in.put("targetName", "manager1");
        in.put("server_pool_name", "pool1");
        in.put("server_pool_vip", "vip.example");
        in.put("server_pool_enable_cluster", "true");
        in.put("server_pool_enable_secure_migrate", "true");
        in.put("server_pool_cluster_timeout", clusterTimeout);
        in.put("server_names", new String[0]);

        return UpdateGvmCommandTest.run(new CreateServerPoolCommand(), "CreateServerPool", in);
    }
}
