package oracle.sysman.vt.pcafetchlet.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesClusterDetail;

import org.junit.After;
import org.junit.Test;

public class PCADataFetchletUtilTest {

    private static final String ASYNC = EMPCAIntegrationContext.EMPCACommunicationMode.OMS_WRITE_ASYNC.toString();

    /** Java-serialized and Base64-encoded, as the OMS side sends the parameter arrays. */
    private static String serialized(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(o);
        out.close();
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    @After
    public void clearContext() {
        EMPCAIntegrationContext.removeContext();
    }

    /** The agent wrapper's call: parameters are decoded and the agent-side cluster manager answers. */
    @Test
    public void knownManagerReadsItsParametersAndIsCalled() throws Exception {
        String types = serialized(new String[] { String.class.getName() }) + "\n";
        String values = serialized(new String[] { serialized("cluster1") }) + "\n";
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
}
