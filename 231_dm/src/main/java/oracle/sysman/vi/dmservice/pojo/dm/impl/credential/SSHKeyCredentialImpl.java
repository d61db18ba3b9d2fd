/*
 * Credential that authenticates with an SSH key pair and a pass phrase, on top of the shared
 * fields from AccessCredentialImpl. Both keys are kept as Strings and the pass phrase as a char
 * array, and all three can be replaced through setters.
 */
package oracle.sysman.vi.dmservice.pojo.dm.impl.credential;

import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.SSHKeyCredential;

public class SSHKeyCredentialImpl extends AccessCredentialImpl implements SSHKeyCredential
{

  private String sshPrivateKey;

  private String sshPublicKey;

  /**
   * The array reference is stored and returned as is, without copying, so changes made through it
   * by the caller or by a reader show up in this object.
   */
  private char[] passPhrase;


  public SSHKeyCredentialImpl(boolean privilegedUser, String credentialType,
                              String userName, String sshPrivateKey, String sshPublicKey,
                              char[] passPhrase, String runPrivilege)
  {

    super(privilegedUser, credentialType, userName, runPrivilege);

    this.sshPrivateKey = sshPrivateKey;
    this.sshPublicKey = sshPublicKey;
    this.passPhrase = passPhrase;
  }

  public void setSshPrivateKey(String privateKey)
  {
    this.sshPrivateKey = privateKey;
  }

  public String getSshPrivateKey()
  {
    return this.sshPrivateKey;
  }

  public void setSshPublicKey(String publicKey)
  {
    this.sshPublicKey = publicKey;
  }

  public String getSshPublicKey()
  {
    return this.sshPublicKey;
  }

  public void setPassPhrase(char[] passPhrase)
  {
    this.passPhrase = passPhrase;
  }

  public char[] getPassPhrase()
  {
    return this.passPhrase;
  }
}
