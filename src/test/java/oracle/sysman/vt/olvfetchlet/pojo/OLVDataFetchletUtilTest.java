package oracle.sysman.vt.olvfetchlet.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil.serializeAndEncode;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;

import org.junit.Test;

/**
 * The agent-side call used by AsyncOLVWrapper (manager id + method name + serialized params):
 * checks made before any virtualization manager is contacted; the error code becomes the wrapper's exit code.
 */
public class OLVDataFetchletUtilTest {

    /** Created by class name for manager id SyncManager; named here so it is compiled with the test when run on its own. */
    static final Class<?> SYNC_MANAGER = oracle.sysman.vt.olvintegrationcore.pojo.SyncManagerImpl.class;

    private static int codeOf(String managerId, String method, String url, String user) throws Exception {
        try {
            OLVDataFetchletUtil.executeOperation(managerId, method, "", "", url, "uuid-1", user, "pw", "OLV_MANAGER",
                    EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_WRITE_ASYNC.toString());
            fail("no error for " + managerId + "." + method);
            return 0;
        } catch (EMOLVCommunicationServiceException e) {
            return e.getErrorCode();
        } finally {
            EMOLVIntegrationContext.removeContext();
        }
    }

    @Test
    public void unknownManagerAndMissingCredentialsAreRefused() throws Exception {
        String url = "https://localhost/ovirt-engine/api";
        assertEquals(1101, codeOf("NoSuchManager", "getOlvMgrUuid", url, "admin"));
        assertEquals(1000, codeOf("SyncManager", "getOlvMgrUuid", url, null));
    }

    /** A method the manager lacks is reported with the parameter types it was asked for. */
    @Test
    public void missingMethodIsNamedWithItsParameterTypes() throws Exception {
        String types = serializeAndEncode(new String[] { String.class.getName() }) + "\n";
        String values = serializeAndEncode(new String[] { serializeAndEncode("x") }) + "\n";
        try {
            OLVDataFetchletUtil.executeOperation("SyncManager", "noSuchMethod", types, values, "https://localhost/ovirt-engine/api",
                    "uuid-1", "admin", "pw", "OLV_MANAGER", EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_WRITE_ASYNC.toString());
            fail("a method the manager lacks must be refused");
        } catch (EMOLVCommunicationServiceException e) {
            assertEquals(1102, e.getErrorCode());
            assertTrue(e.getMessage(), e.getMessage().contains(" noSuchMethod(java.lang.String) "));
        } finally {
            EMOLVIntegrationContext.removeContext();
        }
    }

    /** The managers take texts: a parameter of another class is refused as it is read, before a method is looked for. */
    @Test
    public void parameterOfAnotherClassIsRefused() throws Exception {
        String types = serializeAndEncode(new String[] { StringBuilder.class.getName() }) + "\n";
        String values = serializeAndEncode(new String[] { serializeAndEncode(new StringBuilder("x")) }) + "\n";
        try {
            OLVDataFetchletUtil.executeOperation("SyncManager", "noSuchMethod", types, values, "https://localhost/ovirt-engine/api",
                    "uuid-1", "admin", "pw", "OLV_MANAGER", EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_WRITE_ASYNC.toString());
            fail("a parameter of another class must be refused");
        } catch (EMOLVCommunicationServiceException e) {
            assertEquals(e.getMessage(), 1105, e.getErrorCode());
        } finally {
            EMOLVIntegrationContext.removeContext();
        }
    }
}
