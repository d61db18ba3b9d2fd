/*
 * Builds a direct-monitoring access credential from the values entered for a virtual server
 * registration. The credential type chooses between password-based and SSH-key-based creation. The
 * run privilege then chooses a plain, sudo or PowerBroker variant. Each variant is created by the
 * AccessCredentialManager taken from DirectMonitoringManagerFactory.
 */
package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver;

import oracle.sysman.emInternalSDK.vi.service.dm.DirectMonitoringManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredentialManager;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSCredentialData;

public class ViDMTargetUtil
{
  /**
   * Returns null when the credential type or run privilege matches none of the listed strings.
   * Matching is exact and case-sensitive, so 'Sudo' falls through to null.
   */
  public static AccessCredential getAccessCredentialObject(ViRegisterVSCredentialData hypCredentialData) throws Exception
  {
    AccessCredentialManager accessCredentialManager = DirectMonitoringManagerFactory.getInstance().getAccessCredentialManager();
    AccessCredential accessCredential = null;
    String hypCredentialType = hypCredentialData.getCredentialType();
    String hypRunPrivilege = hypCredentialData.getPdpType();
    // Stays false when the data reports neither privileged yes nor privileged no.
    boolean isPrivilegedUser = false;
    if (hypCredentialData.isPrivilegedUserYes())
    {
       isPrivilegedUser = true;
    }
    else if (hypCredentialData.isPrivilegedUserNo())
    {
       isPrivilegedUser = false;
    }
    if ("Host Credentials".equals(hypCredentialType))
    {
       if ("none".equals(hypRunPrivilege))
       {
          // Password login with no privilege escalation; only the user name and host password are
          // used.
          accessCredential = accessCredentialManager.createBasicCredential(isPrivilegedUser, hypCredentialData.getUserName(),hypCredentialData.getHostPassword());
       }
       else if("sudo".equals(hypRunPrivilege))
       {
          // The sudo variant adds the sudo command, the run-as user and the pseudo-terminal flag
          // to the password login.
          accessCredential = accessCredentialManager.createSudoBasicCredential(isPrivilegedUser, hypCredentialData.getUserName(),hypCredentialData.getHostPassword(), hypCredentialData.getSudoCommand(),hypCredentialData.getRunAs(), hypCredentialData.isPseudoTerminalEnabled());
       }
       else if ("powerbroker".equals(hypRunPrivilege))
       {
          accessCredential = accessCredentialManager.createPowerBrokerBasicCredential(isPrivilegedUser, hypCredentialData.getUserName(),hypCredentialData.getHostPassword(), hypCredentialData.getPbCommand(),hypCredentialData.getPbPasswordPrompt(), hypCredentialData.getProfile(),hypCredentialData.getRunAs());
       }
    }
    else if ("SSH Key Credentials".equals(hypCredentialType))
    {
      // Create ssh credentials
       char[] hypPassPhrase = (hypCredentialData.getPassPhrase() == null) ? null : hypCredentialData.getPassPhrase().toCharArray();
       // The passphrase was converted to a char array just above, with null kept as null, and the
       // key pair strings are passed through unchanged.
       if("none".equals(hypRunPrivilege))
       {
          accessCredential = accessCredentialManager.createSSHKeyCredential(isPrivilegedUser, hypCredentialData.getUserName(),hypCredentialData.getSshPrivateKey(), hypCredentialData.getSshPublicKey(), hypPassPhrase);
       }
       else if ("sudo".equals(hypRunPrivilege))
       {
          // Unlike the other SSH variants, the sudo one takes the host password as a char array,
          // so getHostPassword must return non-null here or toCharArray throws.
          accessCredential = accessCredentialManager.createSudoSSHKeyCredential(isPrivilegedUser, hypCredentialData.getUserName(), hypCredentialData.getHostPassword().toCharArray(),hypCredentialData.getSshPrivateKey(), hypCredentialData.getSshPublicKey(), hypPassPhrase, hypCredentialData.getSudoCommand(), hypCredentialData.getRunAs(),hypCredentialData.isPseudoTerminalEnabled());
       }
       else if ("powerbroker".equals(hypRunPrivilege))
       {
          // The PowerBroker SSH variant takes the host password as a String, together with the pb
          // command, password prompt, profile and run-as user.
          accessCredential = accessCredentialManager.createPowerBrokerSSHKeyCredential(isPrivilegedUser, hypCredentialData.getUserName(),hypCredentialData.getHostPassword(), hypCredentialData.getSshPrivateKey(), hypCredentialData.getSshPublicKey(), hypPassPhrase, hypCredentialData.getPbCommand(), hypCredentialData.getPbPasswordPrompt(), hypCredentialData.getProfile(),hypCredentialData.getRunAs());
       }
    }
    return accessCredential;
  }
}
