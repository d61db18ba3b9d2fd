package oracle.sysman.ssa.taas.model.testconsole.swlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.ssa.taas.model.common.TaasContext;

import org.junit.After;
import org.junit.Test;

public class TAASSwlibManagerTest {

    @After
    public void clear() {
        EMSecurityContext.clearSecurityContext();
        ProvisioningRequest.clearContext();
        TaasContext.clearContext();
    }

    // A result stored in the library is read back by its file name and its path in the user's folder (and its content)
    @Test
    public void aStoredResultAnswersItsFileNameAndPath() throws Exception {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("tester1");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        TAASSwlibManager library = TAASSwlibManager.getInstance();

        String urn = library.createSwlibCompCustomResult(new ByteArrayInputStream(new byte[] {'P', 'K', 1}), "run1-results.zip");

        assertEquals("run1-results.zip", TAASSwlibManager.getfileNamefromUrn(urn));
        assertEquals("Test Asset/tester1/run1-results.zip", library.getFullPathNameForEntity(urn));
        byte[] content = new byte[4];
        assertEquals(3, TAASSwlibManager.getCurrentAttachmentInputStream(urn).read(content));
        assertArrayEquals(new byte[] {'P', 'K', 1, 0}, content);
    }
}
