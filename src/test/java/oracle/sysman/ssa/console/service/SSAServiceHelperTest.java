package oracle.sysman.ssa.console.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.Test;

public class SSAServiceHelperTest {

    @Test
    public void fetchPasswordForGuidReadsThePasswordSavedUnderThatGuid() throws Exception {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        // 212's preference save keeps the root password, then the VNC password, each without a name
        String root = cs.createCredential(null, EMCredentialObjectFactory.createCredentialInfo(), GenericPassword.createGenericPassword("rootpw"));
        String vnc = cs.createCredential(null, EMCredentialObjectFactory.createCredentialInfo(), GenericPassword.createGenericPassword("vncpw"));
        try {
            assertEquals("rootpw", SSAServiceHelper.fetchPasswordForGuid(root));
            assertEquals("vncpw", SSAServiceHelper.fetchPasswordForGuid(vnc));
        } finally {
            cs.deleteCredential(null, root);
            cs.deleteCredential(null, vnc);
        }
    }

    @Test
    public void listsOfTheSameSizeButOtherElementsAreNotEqual() {
        assertFalse(SSAServiceHelper.listsAreEqual(Arrays.asList("qos1", "qos2"), Arrays.asList("qos1", "qos1")));
    }
}
