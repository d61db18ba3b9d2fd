/*
 * Wraps a list of concise profile beans under the profileCollection root element, so a list
 * response is one object rather than a bare array; the setter stores the list it is given.
 */
package oracle.sysman.fmw.provisioning.restapi.profile.bean;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Container for a list of concise profile information.
 *
 */
@XmlRootElement (name = "profileCollection")
public class ProfileCollection {
  public void setProfiles(List<ProfileConciseInfo> profiles) {
    this.profiles = profiles;
  }

  public List<ProfileConciseInfo> getProfiles() {
    return profiles;
  }
  
  private List<ProfileConciseInfo> profiles = null;
}
