package oracle.sysman.ssa.dbaas.model.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class SsaDbaasCommonUtilTest {

    private String saved;

    @After
    public void clear() {
        if (saved != null) new EMCredentialService().deleteCredential(null, saved);
        EMSecurityContext.clearSecurityContext();
    }

    /** A host credential named without its owner refers to the user's own named credential of that name. */
    @Test
    public void aCredentialNamedWithoutOwnerIsTheUsersOwn() throws Exception {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("ssauser1");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("HOST_NC");
        saved = new EMCredentialService().createCredential(null, info, EMCredentialObjectFactory.createCredential("host", "HostCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("HostUserName", "oracle"))));

        EMCredentialReference reference = SsaDbaasCommonUtil.getCredentialReference("HOST_NC", null, null, null);

        assertEquals(saved, reference.getCredentialInfo().getCredentialGuid());
    }
}
