package oracle.sysman.vt.pcafetchlet.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil.serializeAndEncode;

import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesClusterDetail;
import oracle.sysman.vt.pcaintegration.pojo.beans.nodepool.KubernetesNodepoolConfigBean;

import org.junit.After;
import org.junit.Test;

public class PCADataFetchletUtilTest {

    private static final String ASYNC = EMPCAIntegrationContext.EMPCACommunicationMode.OMS_WRITE_ASYNC.toString();

    @After
    public void clearContext() {
        EMPCAIntegrationContext.removeContext();
    }

    /** The agent wrapper's call: parameters are decoded and the agent-side cluster manager answers. */
    @Test
    public void knownManagerReadsItsParametersAndIsCalled() throws Exception {
        String types = serializeAndEncode(new String[] { String.class.getName() }) + "\n";
        String values = serializeAndEncode(new String[] { serializeAndEncode("cluster1") }) + "\n";
        Object[] result = PCADataFetchletUtil.executeOperation("kubernetes_cluster", "showKubernetesCluster",
                types, values, "uuid1", "oracle_vcamachine", ASYNC);
        assertEquals(EMKubernetesClusterDetail.class, result[1]);
    }

    @Test
    public void unknownManagerIsRefused() throws Exception {
        try {
            PCADataFetchletUtil.executeOperation("NoSuchManager", "noSuchMethod", "", "", "uuid1", "oracle_vcamachine", ASYNC);
            fail("an unknown manager must be refused");
        } catch (EMPCACommunicationServiceException e) {
            assertEquals(1101, e.getErrorCode());
        }
    }

    /** A method the manager lacks is reported with the parameter types it was asked for. */
    @Test
    public void missingMethodIsNamedWithItsParameterTypes() throws Exception {
        String types = serializeAndEncode(new String[] { String.class.getName() }) + "\n";
        String values = serializeAndEncode(new String[] { serializeAndEncode("cluster1") }) + "\n";
        try {
            PCADataFetchletUtil.executeOperation("kubernetes_cluster", "noSuchMethod", types, values, "uuid1", "oracle_vcamachine", ASYNC);
            fail("a method the manager lacks must be refused");
        } catch (EMPCACommunicationServiceException e) {
            assertEquals(1102, e.getErrorCode());
            assertTrue(e.getMessage(), e.getMessage().contains(" noSuchMethod(java.lang.String) "));
        }
    }

    /** A node pool bean still reaches its manager; a parameter of a class no manager takes is refused as it is read. */
    @Test
    public void parameterOfAnotherClassIsRefused() throws Exception {
        String types = serializeAndEncode(new String[] { KubernetesNodepoolConfigBean.class.getName() }) + "\n";
        String values = serializeAndEncode(new String[] { serializeAndEncode(new KubernetesNodepoolConfigBean()) }) + "\n";
        Object[] result = PCADataFetchletUtil.executeOperation("kubernetes_nodepool", "addKubernetesNodepool", types, values, "uuid1", "oracle_vcamachine", ASYNC);
        assertEquals(EMPCAJobResult.class, result[1]);

        types = serializeAndEncode(new String[] { StringBuilder.class.getName() }) + "\n";
        values = serializeAndEncode(new String[] { serializeAndEncode(new StringBuilder("cluster1")) }) + "\n";
        try {
            PCADataFetchletUtil.executeOperation("kubernetes_cluster", "showKubernetesCluster", types, values, "uuid1", "oracle_vcamachine", ASYNC);
            fail("a parameter of another class must be refused");
        } catch (EMPCACommunicationServiceException e) {
            assertEquals(e.getMessage(), 1105, e.getErrorCode());
        }
    }
}
