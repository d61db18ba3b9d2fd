package oracle.sysman.emas.mwc.epc.uimodel.util;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.Test;

/** J124.4: a one-task credential saved by reference is read back by the GUID DiscoveryUtil answers. */
public class DiscoveryUtilTest {

    @Test
    public void aSavedCredentialIsReadBackByItsReferenceGuid() throws Exception {
        EMCredential host = EMSecurityContext.getCredentialService().getCredentialReference(DiscoveryUtil.createCredential(null, "oracle", "welcome1")).getCredential();
        assertEquals("oracle/welcome1", new String(host.getAttributeValue("HostUserName")) + "/" + new String(host.getAttributeValue("HostPassword")));
        EMCredential ssh = EMSecurityContext.getCredentialService().getCredentialReference(DiscoveryUtil.createSSHCredential(null, "opc", "pub1", "pvt1")).getCredential();
        assertEquals("opc pub1 pvt1", new String(ssh.getAttributeValue("USERNAME")) + " " + new String(ssh.getAttributeValue("SSH_PUB_KEY")) + " " + new String(ssh.getAttributeValue("SSH_PVT_KEY")));
    }
}
