/*
 * Password credential extended with the settings for running commands through sudo: the sudo
 * command path, the user to run as and whether a pseudo-terminal is enabled. The shared fields and
 * the password go to the parent constructor.
 */
package oracle.sysman.vi.dmservice.pojo.dm.impl.credential;

import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.SudoBasicCredential;

public class SudoBasicCredentialImpl extends BasicCredentialImpl implements SudoBasicCredential
{

  private String privilegedCommand;

  private String runAs;

  /**
   * Only the constructor sets this flag; there is no setter, so it stays fixed for the object's
   * lifetime.
   */
  private boolean pseudoTerminalEnabled;


  public SudoBasicCredentialImpl(boolean privilegedUser, String credentialType,
                                 String userName, String password, String runPrivilege, String sudoCommand,
                                 String runAs, boolean pseudoTerminalEnabled)
  {
    super(privilegedUser, credentialType, userName, password, runPrivilege);

    this.privilegedCommand = sudoCommand;
    this.runAs = runAs;
    this.pseudoTerminalEnabled = pseudoTerminalEnabled;
  }

  public void setPrivilegedCommand(String sudoCommand)
  {
    this.privilegedCommand = sudoCommand;
  }

  public String getPrivilegedCommand()
  {
    return this.privilegedCommand;
  }

  public void setRunAs(String runAs)
  {
    this.runAs = runAs;
  }

  public String getRunAs()
  {
    return this.runAs;
  }

  public boolean isPseudoTerminalEnabled()
  {
    return this.pseudoTerminalEnabled;
  }
}
