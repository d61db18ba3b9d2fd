/*
 * Pairs a profile URN and name, both plain strings, with an optional list of version URN strings.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans;

import java.util.List;

public class ProfileDetailsBean
{
  private String profileUrn;
  private String profileName;
  private List<String> versionURNs;

  public ProfileDetailsBean()
  {
  }

  /**
   * Leaves versionURNs null; callers must set the list before reading versions.
   */
  public ProfileDetailsBean(String profileUrn, String profileName)
  {
    this.profileUrn =  profileUrn;
    this.profileName =  profileName;
  }

  public void setProfileUrn(String profileId)
  {
    this.profileUrn = profileId;
  }

  public String getProfileUrn()
  {
    return profileUrn;
  }

  public void setProfileName(String profileName)
  {
    this.profileName = profileName;
  }

  public String getProfileName()
  {
    return profileName;
  }

  public void setVersionURNs(List<String> versionURNs)
  {
    this.versionURNs = versionURNs;
  }

  public List<String> getVersionURNs()
  {
    return versionURNs;
  }
 
  
}
