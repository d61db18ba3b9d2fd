package oracle.sysman.vi.dmservice.pojo.dm.impl.credential;

import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.BasicCredential;

/**
 * User name and password credential; the sudo and PowerBroker variants extend it and read the
 * password from here.
 */
public class BasicCredentialImpl extends AccessCredentialImpl implements BasicCredential
{
  private String password;

  public BasicCredentialImpl(boolean privilegedUser, String credentialType,
                             String userName, String password, String runPrivilege)
  {
    super(privilegedUser, credentialType, userName, runPrivilege);
    this.password = password;
  }

  public String getPassword()
  {
    return this.password;
  }
}
