/*
 * Password credential extended with the settings needed to run commands through PowerBroker: the
 * command, the password prompt, a profile and the user to run as. The privilege flag, type, user
 * name, password and run-privilege label go to the parent constructor. The four extra values are
 * stored as given, and each can be replaced through its setter.
 */
package oracle.sysman.vi.dmservice.pojo.dm.impl.credential;

import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.PowerBrokerBasicCredential;

public class PowerBrokerBasicCredentialImpl extends BasicCredentialImpl implements PowerBrokerBasicCredential
{

  /**
   * Holds the powerBrokerCommand argument. Its getter, getPrivilegedCommand, has the same name as
   * the getter the sudo credential classes use for their sudo command.
   */
  private String privilegedCommand;

  private String powerBrokerPasswordPrompt;

  private String powerBrokerProfile;

  private String runAs;


  public PowerBrokerBasicCredentialImpl(boolean privilegedUser,
                                        String credentialType, String userName,
                                        String password, String runPrivilege,
                                        String powerBrokerCommand, String powerBrokerPasswordPrompt,
                                        String powerBrokerProfile, String runAs)
  {

    super(privilegedUser, credentialType, userName, password, runPrivilege);

    this.privilegedCommand = powerBrokerCommand;
    this.powerBrokerPasswordPrompt = powerBrokerPasswordPrompt;
    this.powerBrokerProfile = powerBrokerProfile;
    this.runAs = runAs;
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
}
