package oracle.sysman.vi.iaasconsole.ui.home.region;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** A saved SSH key is listed as a named credential. */
public class CreateSshPublicKeyModelTest {

    @After
    public void clear() {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        for (EMCredentialInfo saved : cs.searchNamedCredentials("TARGETS", "", "host", "host", null, null)) cs.deleteCredential(null, saved.getCredentialGuid());
    }

    @Test
    public void aSavedKeyIsListed() {
        CreateSshPublicKeyModel model = new CreateSshPublicKeyModel();
        Map<String, ArrayList<String>> keys = new HashMap<String, ArrayList<String>>();
        model.setSshPublicKeyMap(keys);
        model.setSshPublicKeyName("key1");
        model.setSshPublicKeyUserName("oracle");
        model.setSshPrivateKey("private1");
        model.setSshPublicKey("public1");

        model.saveSshPublicKey();

        assertEquals(1, keys.size());
        assertEquals(Arrays.asList("oracle", "SSH Key Credentials"), keys.values().iterator().next());
    }
}
