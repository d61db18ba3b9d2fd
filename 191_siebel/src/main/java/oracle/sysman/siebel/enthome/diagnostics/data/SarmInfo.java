/*
 * Describes one target and its SARM settings: identity, availability status, emdUrl, host, home
 * and install paths, an internal name, the enabled flags and level, and a modified flag. A parent
 * instance can hold SarmInfo objects for its components in a map keyed by each child's target
 * name. That map is built only through the package-private add method and read back by name.
 */
package oracle.sysman.siebel.enthome.diagnostics.data;

import java.util.HashMap;

public class SarmInfo
{
  private String targetName = null;
  private String targetDisplayName = null;
  private String targetType = null;
  private String targetGuid = null;
  /**
   * Stays -1 until a status is supplied by the four-argument constructor or the setter. Values are
   * not checked here.
   */
  private int currentAvailStatus = -1;
  private String emdUrl = null;
  private String hostName = null;
  private String oracleHome = null;
  private String installDir = null;
  private String internalName = null;

  /**
   * The enabled flags are strings, not booleans. sarmEnabled and uiSarmEnabled are stored
   * separately, and nothing here keeps them in step.
   */
  private String sarmEnabled = null;  
  private HashMap componentMap = null;
  /**
   * Changes only through setModified; no other method here touches it.
   */
  private boolean isModified = false;

  private String sarmLevel = null;
  private String uiSarmEnabled = null;

  public SarmInfo()
  {
  }

  public SarmInfo(String targetName, String targetDisplayName, String targetType, int currentAvailStatus)
  {
    this.targetName = targetName;
    this.targetDisplayName = targetDisplayName;
    this.targetType = targetType;
    this.currentAvailStatus = currentAvailStatus;
  }

  public String getTargetName()
  {
    return this.targetName;
  }
  public String getTargetDisplayName()
  {
    return this.targetDisplayName;
  }
  public String getTargetType()
  {
    return this.targetType;
  }

  public int getCurrentAvailStatus()
  {
    return this.currentAvailStatus;
  }

  public String getEmdUrl()
  {
    return emdUrl;
  }

  public String getSarmEnabled()
  {
    return sarmEnabled;
  }

  public HashMap getComponentMap()
  {
    return componentMap;
  }

  public void setEmdUrl(String emdUrl)
  {
    this.emdUrl = emdUrl;
  }

  public void setOracleHome(String oracleHome)
  {
    this.oracleHome = oracleHome;
  }

  public String getOracleHome()
  {
    return oracleHome;
  }

  public void setInternalName(String internalName)
  {
    this.internalName = internalName;
  }

  public String getInternalName()
  {
    return internalName;
  }

  public void setSarmEnabled(String sarmEnabled)
  {
    this.sarmEnabled = sarmEnabled;
  }

  /**
   * Package-private, so only classes in this package can add components. The child's target name
   * is the key, so a second child with the same name replaces the first, and a null child throws
   * NullPointerException.
   */
  void addComponentSarmInfo(SarmInfo compInfo)
  {
    if(componentMap == null)
      componentMap = new HashMap();

    componentMap.put(compInfo.getTargetName(), compInfo);
  }

  /**
   * Returns null both when no component was ever added and when the name is unknown.
   */
  public SarmInfo getComponentSarmInfo(String compTargetName)
  {
    if (componentMap != null)
    {
      return (SarmInfo)componentMap.get(compTargetName);
    }
    else return null;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public void setTargetDisplayName(String targetDisplayName)
  {
    this.targetDisplayName = targetDisplayName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public void setCurrentAvailStatus(int currentAvailStatus)
  {
    this.currentAvailStatus = currentAvailStatus;
  }

  public void setInstallDir(String installDir)
  {
    this.installDir = installDir;
  }

  public String getInstallDir()
  {
    return this.installDir;
  }
  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  public void setModified(boolean modified)
  {
    this.isModified = modified;
  }

  public boolean isModified()
  {
    return this.isModified;
  }

  public String getHostName()
  {
    return this.hostName;
  }

   public void setUiSarmEnabled(String uiSarmEnabled)
  {
    this.uiSarmEnabled = uiSarmEnabled;
  }

  public String getUiSarmEnabled()
  {
    return uiSarmEnabled;
  }

  public void setSarmLevel(String sarmLevel)
  {
    this.sarmLevel = sarmLevel;
  }

  public String getSarmLevel()
  {
    return sarmLevel;
  }
}
