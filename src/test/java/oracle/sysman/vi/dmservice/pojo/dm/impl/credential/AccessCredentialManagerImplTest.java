package oracle.sysman.vi.dmservice.pojo.dm.impl.credential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.BasicCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.PowerBrokerBasicCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.SudoBasicCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.SudoSSHKeyCredential;

import org.junit.Test;

/**
 * Credentials for hypervisor registration: the hypervisor jobs pick the fields to send by
 * (credential type, run privilege) and by the credential's interface.
 */
public class AccessCredentialManagerImplTest {

    private final AccessCredentialManagerImpl mgr = new AccessCredentialManagerImpl();

    private static void assertKind(AccessCredential c, String type, String privilege) {
        assertEquals(type, c.getCredentialType());
        assertEquals(privilege, c.getRunPrivilege());
        assertEquals("root", c.getUserName());
    }

    @Test
    public void basicCredentialCarriesItsPasswordAsAHostCredentialWithoutEscalation() throws Exception {
        AccessCredential c = mgr.createBasicCredential(true, "root", "s3cret");
        assertKind(c, "Host Credentials", "none");
        assertTrue(c.isPrivilegedUser());
        assertTrue(c instanceof BasicCredential);
        assertEquals("s3cret", ((BasicCredential) c).getPassword());
    }

    @Test
    public void escalatedCredentialsKeepThePasswordAndDefaultTheSudoCommand() throws Exception {
        SudoBasicCredential sudo = (SudoBasicCredential) mgr.createSudoBasicCredential(false, "root", "pw", null, "user1", true);
        assertKind((AccessCredential) sudo, "Host Credentials", "sudo");
        assertEquals("pw", sudo.getPassword());
        assertEquals("/usr/bin/sudo", sudo.getPrivilegedCommand());
        assertTrue(sudo.isPseudoTerminalEnabled());

        PowerBrokerBasicCredential pb = (PowerBrokerBasicCredential) mgr.createPowerBrokerBasicCredential(false, "root",
                "pw", "/usr/bin/pbrun", "Password:", "prof", "user1");
        assertKind((AccessCredential) pb, "Host Credentials", "powerbroker");
        assertEquals("pw", pb.getPassword());

        SudoSSHKeyCredential key = (SudoSSHKeyCredential) mgr.createSudoSSHKeyCredential(false, "root",
                "pw".toCharArray(), "PRIV", "PUB", null, "/bin/sudo", "user1", false);
        assertKind((AccessCredential) key, "SSH Key Credentials", "sudo");
        assertEquals("pw", key.getPassword());
        assertEquals("/bin/sudo", key.getPrivilegedCommand());
    }
}
