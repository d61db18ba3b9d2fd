/*
 * SSH-key credential extended with sudo settings and a separate password: the sudo command, the
 * run-as user and a pseudo-terminal flag. The key material and shared fields go to
 * SSHKeyCredentialImpl, and the rest is stored here.
 */
package oracle.sysman.vi.dmservice.pojo.dm.impl.credential;

import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.SudoSSHKeyCredential;

public class SudoSSHKeyCredentialImpl extends SSHKeyCredentialImpl
  implements SudoSSHKeyCredential
{

  /**
   * The password is kept here because the key-credential parent holds none. Only the constructor
   * sets it, and the factory converts it from a char array before passing it in.
   */
  private String password = null;

  private String privilegedCommand;

  private String runAs;

  /**
   * The constructor argument always overwrites this false initialiser, and there is no setter to
   * change it afterwards.
   */
  private boolean pseudoTerminalEnabled = false;


  public SudoSSHKeyCredentialImpl(boolean privilegedUser,
                                  String credentialType, String userName,
                                  String password, String sshPrivateKey,
                                  String sshPublicKey, char[] passPhrase,
                                  String runPrivilege, String sudoCommand,
                                  String runAs, boolean pseudoTerminalEnabled)
  {
    super(privilegedUser, credentialType, userName, sshPrivateKey, sshPublicKey,
          passPhrase, runPrivilege);

    this.privilegedCommand = sudoCommand;
    this.runAs = runAs;
    this.pseudoTerminalEnabled = pseudoTerminalEnabled;
    this.password = password;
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

  public String getPassword()
  {
    return this.password;
  }
}
