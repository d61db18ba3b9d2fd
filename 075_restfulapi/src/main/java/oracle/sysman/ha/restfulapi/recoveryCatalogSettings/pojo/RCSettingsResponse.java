/*
 * Carries shared and user-specific RCSettings side by side, with a flag for whether the
 * user-specific settings are the ones in use. It also holds a separate sharedRCSettings string
 * next to the sharedSettings object. The flag is a primitive and reads false unless set.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

public class RCSettingsResponse
{
  private boolean areUserSpecificRCSettingsUsed;
  private String sharedRCSettings;
  private RCSettings sharedSettings;
  private RCSettings userSpecificSettings;

  public RCSettingsResponse()
  {
  }

  public void setAreUserSpecificRCSettingsUsed(boolean areUserSpecificRCSettingsUsed)
  {
    this.areUserSpecificRCSettingsUsed = areUserSpecificRCSettingsUsed;
  }

  public boolean isAreUserSpecificRCSettingsUsed()
  {
    return areUserSpecificRCSettingsUsed;
  }

  public void setSharedRCSettings(String sharedRCSettings)
  {
    this.sharedRCSettings = sharedRCSettings;
  }

  public String getSharedRCSettings()
  {
    return sharedRCSettings;
  }

  public void setSharedSettings(RCSettings sharedSettings)
  {
    this.sharedSettings = sharedSettings;
  }

  public RCSettings getSharedSettings()
  {
    return sharedSettings;
  }

  public void setUserSpecificSettings(RCSettings userSpecificSettings)
  {
    this.userSpecificSettings = userSpecificSettings;
  }

  public RCSettings getUserSpecificSettings()
  {
    return userSpecificSettings;
  }
}
