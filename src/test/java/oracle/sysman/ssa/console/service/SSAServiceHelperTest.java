package oracle.sysman.ssa.console.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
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
    public void savedCredentialIsGrantedToTheCloudEngineUserAndSysman() throws Exception {
        String guid = SSAServiceHelper.saveCredentialInfo("agentpw", "Ssa_EMAgent_Creds_stripe", "Ssa_EMAgent_Creds_stripe_usage");
        try {
            List<String> grantees = new ArrayList<String>();
            for (EMAccessPolicy policy : EMAccessPolicyManager.getPoliciesForObject("NAMED_CREDENTIALS", guid)) {
                grantees.add(policy.getGrantee() + " " + policy.getPrivilegesList());
            }
            assertEquals(Arrays.asList("CLOUD_ENGINE_USER [GET_CREDENTIAL]", "SYSMAN [FULL_CREDENTIAL]"), grantees);
        } finally {
            EMSecurityContext.getCredentialService().deleteCredential(null, guid);
            EMAccessPolicyManager.updatePolicies("NAMED_CREDENTIALS", guid, null, new EMAccessPolicy[0]);
        }
    }

    @Test
    public void listsOfTheSameSizeButOtherElementsAreNotEqual() {
        assertFalse(SSAServiceHelper.listsAreEqual(Arrays.asList("qos1", "qos2"), Arrays.asList("qos1", "qos1")));
    }
}
