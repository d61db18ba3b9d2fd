package oracle.sysman.smf.storage.ui.common;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class CredentialUtilTest {

    private final EMCredentialService cs = EMSecurityContext.getCredentialService();

    @After
    public void tearDown() {
        cs.clearPreferredCredential(null, "stor-agent1", "host", "HostCredsNormal");
        cs.clearPreferredCredential(null, "stor-agent1", "host", "HostCredsPriv");
        EMSecurityContext.clearSecurityContext();
    }

    // The storage page's agent credentials, of the preferred type: the host's preferred credential
    // sets whose credential the user owns, each offered by that credential's GUID
    @Test
    public void anAgentHostOffersThePreferredCredentialsTheUserOwns() throws Exception {
        String alices = savedAs("alice", "agentcred");
        String bobs = savedAs("bob", "agentroot");
        try {
            cs.setPreferredCredential(null, "stor-agent1", "host", "HostCredsNormal", "alice", "agentcred");
            cs.setPreferredCredential(null, "stor-agent1", "host", "HostCredsPriv", "bob", "agentroot");
            setUser("alice");
            List<SelectItem> offered = CredentialUtil.fetchPrefCredentials("stor-agent1", "host");
            assertEquals(1, offered.size());
            assertEquals(alices, offered.get(0).getValue());
            assertEquals("HostCredsNormal", offered.get(0).getLabel());
        } finally {
            cs.deleteCredential(null, alices);
            cs.deleteCredential(null, bobs);
        }
    }

    private String savedAs(String user, String name) {
        setUser(user);
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName(name);
        return cs.createCredential(null, info, null);
    }

    private static void setUser(String user) {
        EMUserInfo info = new EMUserInfo();
        info.setEMUser(user);
        EMSecurityContext.setSecurityContext(new EMSecurityContext(info));
    }
}
