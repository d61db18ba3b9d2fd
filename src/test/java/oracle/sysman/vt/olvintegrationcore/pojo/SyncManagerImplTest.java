package oracle.sysman.vt.olvintegrationcore.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;

import org.junit.Test;

public class SyncManagerImplTest {

    /** A snapshot that cannot be taken (here: no integration context) is reported with the text of error 14033. */
    @Test
    public void aFailedSnapshotCarriesTheTextOfItsErrorCode() throws Exception {
        try {
            new SyncManagerImpl().getOlvMgrSnapshot();
            fail("expected EMOLVCommunicationServiceException");
        } catch (EMOLVCommunicationServiceException e) {
            assertEquals(14033, e.getErrorCode());
            assertTrue(e.getDescription(), e.getDescription().startsWith(
                "Job 'GetOlvMgrSnapshot': Could not get snapshot details for web service object(s) of type ?\n"));
        }
    }

    /** Each section of a snapshot names its own object type in the error it reports. */
    @Test
    public void theErrorNamesTheObjectTypeOfTheLatestSection() {
        EmOlvErrCtx errCtx = new EmOlvErrCtx(14033, "GetOlvMgrSnapshot", null, "?");
        errCtx.fixParams("Datacenter");
        errCtx.fixParams("Host");
        assertEquals("Job 'GetOlvMgrSnapshot': Could not get snapshot details for web service object(s) of type Host",
            errCtx.getContextualException().getDescription());
    }
}
