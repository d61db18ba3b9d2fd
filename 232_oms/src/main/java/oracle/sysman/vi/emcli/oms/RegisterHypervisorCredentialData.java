package oracle.sysman.vi.emcli.oms;

/**
 * The monitoring credential of a virtual platform as given under -credentials (or read from the
 * stored monitoring credential): named by the attributes of the DMOvsBasicCreds and
 * DMOvsSshKeyCreds credential types.
 */
public class RegisterHypervisorCredentialData
{
  private String credentialType;
  private String privilegedUser;
  private String userName;
  private String password;
  private String sshPrivateKey;
  private String sshPublicKey;
  private String passPhrase;
  private String privilegeType;
  private String runAs;
  private String privilegeCommand;
  private String pbPasswordPrompt;
  private String pbProfile;
  private String enablePseudoTerminal;

  public String getCredentialType()
  {
    return credentialType;
  }

  public void setCredentialType(String credentialType)
  {
    this.credentialType = credentialType;
  }

  public String getPrivilegedUser()
  {
    return privilegedUser;
  }

  public void setPrivilegedUser(String privilegedUser)
  {
    this.privilegedUser = privilegedUser;
  }

  public String getUserName()
  {
    return userName;
  }

  public void setUserName(String userName)
  {
    this.userName = userName;
  }

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public String getSshPrivateKey()
  {
    return sshPrivateKey;
  }

  public void setSshPrivateKey(String sshPrivateKey)
  {
    this.sshPrivateKey = sshPrivateKey;
  }

  public String getSshPublicKey()
  {
    return sshPublicKey;
  }

  public void setSshPublicKey(String sshPublicKey)
  {
    this.sshPublicKey = sshPublicKey;
  }

  public String getPassPhrase()
  {
    return passPhrase;
  }

  public void setPassPhrase(String passPhrase)
  {
    this.passPhrase = passPhrase;
  }

  public String getPrivilegeType()
  {
    return privilegeType;
  }

  public void setPrivilegeType(String privilegeType)
  {
    this.privilegeType = privilegeType;
  }

  public String getRunAs()
  {
    return runAs;
  }

  public void setRunAs(String runAs)
  {
    this.runAs = runAs;
  }

  public String getPrivilegeCommand()
  {
    return privilegeCommand;
  }

  public void setPrivilegeCommand(String privilegeCommand)
  {
    this.privilegeCommand = privilegeCommand;
  }

  public String getPbPasswordPrompt()
  {
    return pbPasswordPrompt;
  }

  public void setPbPasswordPrompt(String pbPasswordPrompt)
  {
    this.pbPasswordPrompt = pbPasswordPrompt;
  }

  public String getPbProfile()
  {
    return pbProfile;
  }

  public void setPbProfile(String pbProfile)
  {
    this.pbProfile = pbProfile;
  }

  public String getEnablePseudoTerminal()
  {
    return enablePseudoTerminal;
  }

  public void setEnablePseudoTerminal(String enablePseudoTerminal)
  {
    this.enablePseudoTerminal = enablePseudoTerminal;
  }
}
