/*
 * Carries one profile's selection state for a service template: its URN and a stored URN, display
 * name, software library path, version, content mode, refresh flag and the DataProvComponent that
 * holds the profile's extracted provisioning data.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.DataProvComponent;

public class ProfileDataBean
{

  private URN profileUrn;
  private String displayName;
  private String m_swlibEntityInternalPath;
  /**
   * Defaults to "latest" until a specific version is set.
   */
  private String m_profileVersion = "latest";
  /**
   * Starts null and is set separately from profileUrn, so a caller must not assume a component
   * exists once a URN is chosen.
   */
  private DataProvComponent provComponent =  null;
  private String contentMode =  null;
  private boolean dataRefreshProfile =  false;
  /**
   * Kept separately from profileUrn so an earlier URN can be held next to the current selection.
   */
  private URN storedProfileUrn = null;

  public ProfileDataBean()
  {

  }

  public void setProfileUrn(URN profileUrn)
  {
    this.profileUrn = profileUrn;
  }

  public URN getProfileUrn()
  {
    return profileUrn;
  }

  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  public void setSwlibEntityInternalPath(String m_swlibEntityInternalPath)
  {
    this.m_swlibEntityInternalPath = m_swlibEntityInternalPath;
  }

  public String getSwlibEntityInternalPath()
  {
    return m_swlibEntityInternalPath;
  }

  public void setProfileVersion(String m_profileVersion)
  {
    this.m_profileVersion = m_profileVersion;
  }

  public String getProfileVersion()
  {
    return m_profileVersion;
  }

  public void setProvComponent(DataProvComponent provComponent)
  {
    this.provComponent = provComponent;
  }

  public DataProvComponent getProvComponent()
  {
    return provComponent;
  }

  public void setContentMode(String contentMode)
  {
    this.contentMode = contentMode;
  }

  public String getContentMode()
  {
    return contentMode;
  }

  public void setDataRefreshProfile(boolean isRefresh)
  {
    this.dataRefreshProfile = isRefresh;
  }

  public boolean isDataRefreshProfile()
  {
    return dataRefreshProfile;
  }

  public void setStoredProfileUrn(URN storedProfileUrn)
  {
    this.storedProfileUrn = storedProfileUrn;
  }

  public URN getStoredProfileUrn()
  {
    return storedProfileUrn;
  }

 


}
