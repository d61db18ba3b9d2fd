/*
 * Holds the four attributes that every credential kind in this package shares: whether the user is
 * privileged, a credential type label, the user name, and a run-privilege label. Subclasses pass
 * these up through the constructor and add their own fields. Each value is stored as given, with
 * no null or format check, and can be replaced later through its setter.
 */
package oracle.sysman.vi.dmservice.pojo.dm.impl.credential;

import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential;

public class AccessCredentialImpl implements AccessCredential
{


  private boolean privilegedUser;

  private String credentialType;

  private String userName;

  private String runPrivilege;


  public AccessCredentialImpl(boolean privilegedUser, String credentialType,
                              String userName, String runPrivilege)
  {

    this.privilegedUser = privilegedUser;
    this.credentialType = credentialType;
    this.userName = userName;
    this.runPrivilege = runPrivilege;

  }

  public void setPrivilegedUser(boolean privilegedUser)
  {
    this.privilegedUser = privilegedUser;
  }

  public boolean isPrivilegedUser()
  {
    return this.privilegedUser;
  }

  public void setCredentialType(String credentialType)
  {
    this.credentialType = credentialType;
  }

  public String getCredentialType()
  {
    return this.credentialType;
  }

  public void setUserName(String name)
  {
    this.userName = name;
  }

  public String getUserName()
  {
    return this.userName;
  }

  public void setRunPrivilege(String runPrivilege)
  {
    this.runPrivilege = runPrivilege;
  }

  public String getRunPrivilege()
  {
    return this.runPrivilege;
  }
}
