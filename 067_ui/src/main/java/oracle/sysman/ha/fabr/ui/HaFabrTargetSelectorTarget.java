/*
 * Wraps a TargetSelectorTarget and adds a few values of its own: a backup OH array, a home string,
 * a database version and a flag set by setIsFusionRepoDB. The standard target fields are forwarded
 * to the wrapped object rather than kept in the state this class inherits, so reads and writes
 * through this wrapper reach whatever instance it was built with. getDbVersion combines the
 * wrapped target's properties with the locally set version.
 */
package oracle.sysman.ha.fabr.ui;

import java.util.Map;

import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;

public class HaFabrTargetSelectorTarget extends TargetSelectorTarget
{
  /**
   * Text values "yes" and "no"; setBackupOH does not check its entries against them.
   */
  public static final String BACKUP_OH_YES = "yes";
  public static final String BACKUP_OH_NO = "no";

  private String[] m_backupOH = null;
  
  private TargetSelectorTarget m_target;
  private String m_oracleHome;
  private String m_dbVersion;


  /**
   * False until setIsFusionRepoDB is called.
   */
  private boolean m_isFusionRepoDB = false;

  /**
   * Keeps the caller's object, not a copy, so the setters below change that object too. A null
   * target makes every forwarded call throw NullPointerException.
   */
  public HaFabrTargetSelectorTarget(TargetSelectorTarget target)
  {
    this.m_target = target;
  }

  /**
   * Wraps a fresh, empty target so the forwarded getters and setters have an object to use.
   */
  public HaFabrTargetSelectorTarget()
  {
    this.m_target = new TargetSelectorTarget();
  }
    
  public String[] getBackupOH()
  {
    return m_backupOH;
  }

  public void setBackupOH(String[] backupOH)
  {
    m_backupOH = backupOH;
  }

  /**
   * @return Returns the targetName.
   */
  public String getTargetName()
  {
    return this.m_target.getTargetName();
  }
  /**
   * @param targetName The targetName to set.
   */
  public void setTargetName(String targetName)
  {
     this.m_target.setTargetName(targetName);
  }
  /**
   * @return Returns the targetGUID.
   */
  public String getTargetGUID()
  {
    return this.m_target.getTargetGUID();
  }
  /**
   * @param targetGUID The targetGUID to set.
   */
  public void setTargetGUID(String targetGUID)
  {
    this.m_target.setTargetGUID(targetGUID);
  }
  /**
   * @return Returns the displayName.
   */
  public String getDisplayName()
  {
    return this.m_target.getDisplayName();
  }
  /**
   * @return Returns the targetType.
   */
  public String getTargetType()
  {
    return this.m_target.getTargetType();
  }
  /**
   * @param targetType The targetType to set.
   */
  public void setTargetType(String targetType)
  {
    this.m_target.setTargetType(targetType);
  }
  /**
   * @param typeDisplayName The typeDisplayName to set.
   */
  public void setTypeDisplayName(String typeDisplayName)
  {
    this.m_target.setTypeDisplayName(typeDisplayName);
  }
  /**
   * @return Returns the typeDisplayName.
   */
  public String getTypeDisplayName()
  {
    return this.m_target.getTypeDisplayName();
  }
  /**
   * @return Returns the hostName.
   */
  public String getHostName()
  {
    return this.m_target.getHostName();
  }
  /**
   * @param hostName The hostName to set.
   */
  public void setHostName(String hostName)
  {
    this.m_target.setHostName(hostName);
  }
  /**
   * @return Returns the currentStatus.
   */
  public int getCurrentStatus()
  {
    return this.m_target.getCurrentStatus();
  }
  /**
   * @param currentStatus The currentStatus to set.
   */
  public void setCurrentStatus(int currentStatus)
  {
    this.m_target.setCurrentStatus(currentStatus);
  }
  public String getEmdUrl()
  {
    return this.m_target.getEmdUrl();
  }
  public String getTimeZone()
  {
    return this.m_target.getTimeZone();
  }
  public void setOracleHome(String home)
  {
      m_oracleHome = home;
  }
  public String getOracleHome()
  {
    return m_oracleHome;
  }
  public void setDbVersion(String version)
  {
      m_dbVersion = version;
  }
  /**
   * The "Version" target property wins over setDbVersion whenever it is present with a non-null
   * value, even an empty one. Otherwise a non-empty m_dbVersion is returned. Failing that, the
   * result is "" when the map or property is missing, but null when the property exists with a
   * null value, because versionPair then holds that null. For example, no properties plus
   * setDbVersion("x") gives "x".
   */
  public String getDbVersion()
  {
    String versionPair = "";
    Map m = m_target.getTargetProperties();
    if (m != null)
    {
      // The cast assumes the map values are TargetProperty objects; any other type stored under
      // "Version" throws ClassCastException.
      TargetProperty p = (TargetProperty)m.get("Version");
      if (p != null)
      {
        versionPair = p.getValue();
        if (versionPair != null)
          return versionPair;
      }
    }
    if (m_dbVersion != null && m_dbVersion.length() != 0)
      return m_dbVersion;
    else
      return versionPair;    
    
  }
  public boolean isFusionRepoDB()
  {
    return m_isFusionRepoDB;
  }
  public void setIsFusionRepoDB(boolean isFusionDB)
  {
    m_isFusionRepoDB = isFusionDB;
  }

}
