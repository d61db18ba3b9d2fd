package oracle.sysman.vt.pcaintegrationcore.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.oracle.pca.xmlrpc.PCAXmlRpcServiceClient;

import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;

import org.junit.Test;

public class PCAConnectionCreatorValidatorTest {

    /** A connection whose test answers false is reported as a failed connection (1010), not waited out as a timeout (1020). */
    @Test
    public void aConnectionThatFailsItsTestIsReportedAsFailed() {
        // The client's test answers false.
        try {
            new PCAConnectionCreatorValidator().validate(new PCAXmlRpcServiceClient());
            fail("a connection that failed its test was validated");
        } catch (EMPCACommunicationServiceException e) {
            assertEquals(1010, e.getErrorCode());
        }
    }
}
