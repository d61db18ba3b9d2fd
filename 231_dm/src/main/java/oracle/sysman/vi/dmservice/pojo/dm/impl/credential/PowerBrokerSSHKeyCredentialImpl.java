/*
 * SSH-key credential extended with PowerBroker settings and a separate password. The key material,
 * pass phrase, type, user name and run-privilege label go to the SSHKeyCredentialImpl constructor.
 * The password, PowerBroker command, prompt, profile and run-as user are kept in this class, and
 * each PowerBroker value can be replaced through a setter.
 */
package oracle.sysman.vi.dmservice.pojo.dm.impl.credential;

import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.PowerBrokerSSHKeyCredential;

public class PowerBrokerSSHKeyCredentialImpl extends SSHKeyCredentialImpl implements PowerBrokerSSHKeyCredential
{

  /**
   * The password is kept here because the key-credential parent holds none. Only the constructor
   * sets it, since there is no setter, and getPassword returns it unchanged.
   */
  private String password = null;

  private String privilegedCommand;

  private String powerBrokerPasswordPrompt;

  private String powerBrokerProfile;

  private String runAs;


  public PowerBrokerSSHKeyCredentialImpl(boolean privilegedUser,
                                         String credentialType, String userName,
                                         String password, String sshPrivateKey,
                                         String sshPublicKey, char[] passPhrase,
                                         String runPrivilege, String powerBrokerCommand,
                                         String powerBrokerPasswordPrompt,
                                         String powerBrokerProfile, String runAs)
  {

    // The password argument is left out of this call because the parent constructor takes only
    // keys and a pass phrase; it is assigned to this class's own field below.
    super(privilegedUser, credentialType, userName, sshPrivateKey, sshPublicKey, passPhrase, runPrivilege);

    this.privilegedCommand = powerBrokerCommand;
    this.powerBrokerPasswordPrompt = powerBrokerPasswordPrompt;
    this.powerBrokerProfile = powerBrokerProfile;
    this.runAs = runAs;
    this.password = password;

  }

  public void setPrivilegedCommand(String powerBrokerCommand)
  {
    this.privilegedCommand = powerBrokerCommand;
  }

  public String getPrivilegedCommand()
  {
    return this.privilegedCommand;
  }

  public void setPowerBrokerPasswordPrompt(String powerBrokerPasswordPrompt)
  {
    this.powerBrokerPasswordPrompt = powerBrokerPasswordPrompt;
  }

  public String getPowerBrokerPasswordPrompt()
  {
    return this.powerBrokerPasswordPrompt;
  }

  public void setPowerBrokerProfile(String powerBrokerProfile)
  {
    this.powerBrokerProfile = powerBrokerProfile;
  }

  public String getPowerBrokerProfile()
  {
    return this.powerBrokerProfile;
  }

  public void setRunAs(String runAs)
  {
    this.runAs = runAs;
  }

  public String getRunAs()
  {
    return this.runAs;
  }

  public String getPassword()
  {
    return this.password;
  }
}
