/*
 * Wraps a picked TargetSelectorTarget. It forwards identity reads and the name and GUID writes to
 * the wrapped target, and keeps its own backup-Oracle-home choice, disable flag and Oracle home.
 * The wrapped target must not be null, because each forwarding method dereferences it.
 */
package oracle.sysman.ha.sbrm.ui;

import java.util.Map;

import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;

public class HaTargetSelectorTarget extends TargetSelectorTarget {
	public static final String BACKUP_OH_YES = "yes";
	public static final String BACKUP_OH_NO = "no";

	/**
	 * Null until set. HaTargetSelectorBean stores one-element arrays holding BACKUP_OH_YES or
	 * BACKUP_OH_NO.
	 */
	private String[] m_backupOH = null;
	/**
	 * Starts true, so selectAllOracleHomes writes no for this target until the flag is set to
	 * false.
	 */
	private boolean m_disableBackupOH = true;	
	private TargetSelectorTarget m_target;
	private String m_oracleHome;
	private String m_dbVersion;
	
	public HaTargetSelectorTarget(TargetSelectorTarget target) {
		m_target = target;
	}

	public String[] getBackupOH() {
		return m_backupOH;
	}

	public void setBackupOH(String[] backupOH) {
		m_backupOH = backupOH;
	}

	public boolean getDisableBackupOH() {
		return m_disableBackupOH;
	}

	public void setDisableBackupOH(boolean disableBackupOH) {
		m_disableBackupOH = disableBackupOH;
	}

	public String getTargetName() {
		return m_target.getTargetName();
	}
	
  /**
   * Both name setters write through to the wrapped target.
   */
  public void setTargetname(String name){
    m_target.setTargetName(name);
  }

  public void setTargetName(String name){
    m_target.setTargetName(name);
  }

	public String getTargetGUID() {
		return m_target.getTargetGUID();
	}
	
  public void setTargetGUID(String guid){
    m_target.setTargetGUID(guid);
  } 

	public String getDisplayName() {
		return m_target.getDisplayName();
	}

	public String getTargetType() {
		return m_target.getTargetType();
	}

	public String getHostName() {
		return m_target.getHostName();
	}

	public int getCurrentStatus() {
		return m_target.getCurrentStatus();
	}

	public String getEmdUrl() {
		return m_target.getEmdUrl();
	}

	public String getTimeZone() {
		return m_target.getTimeZone();
	}
	
	public void setOracleHome(String oracleHome){
	  m_oracleHome = oracleHome;
	}
	
	public String getOracleHome(){
	  return m_oracleHome; 
	}
	
	public void setDbVersion(String dbVersion){
	  m_dbVersion = dbVersion;
	}

	/**
	 * Reads the Version property from the wrapped target's property map. Returns an empty string
	 * when the map, the entry or its value is missing.
	 */
	@SuppressWarnings("unchecked")
	public String getDbVersion(){
	  String version = "";
    Map properties = m_target.getTargetProperties();
    if (properties != null){
      TargetProperty prop = (TargetProperty)properties.get("Version");
      if (prop != null){
        version = prop.getValue();
        if (version != null){
          return version;
        }
      }
    }
    return version;
	}
}
