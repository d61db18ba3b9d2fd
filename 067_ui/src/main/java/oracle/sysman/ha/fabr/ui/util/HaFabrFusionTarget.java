package oracle.sysman.ha.fabr.ui.util;

import java.sql.Timestamp;
import java.util.List;

import oracle.sql.CLOB;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupDataType;

/**
 * Implement a backup item
 * 
 */
public class  HaFabrFusionTarget {

    
  private String m_hostName;      // host name
  private String m_targetName;    // target name
  private Timestamp m_startTime;  // backup job start time
  private Timestamp m_endTime;    // backup job end time
  private String m_owner;         // owner of backup
  private String m_dpName;        // dp name
  private int m_status;           // job status
  private String m_jobStatusStr;  // job status string
  /**
   * Kept as a live CLOB handle and returned as is, not as a copy of its text.
   */
  private CLOB m_backupReport;    // the backup report for this backup.
  /**
   * Taken from the constructor; name, description and GUID start as null until their setters are
   * called.
   */
  private int m_configID;         // the backup config id of dp
  private String m_configName;    // the backup config name of dp
  private String m_configDesc;    // the backup config description of dp
  private String m_configGuid;    // the backup config GUID of dp
  
  /**
   * Constructor
   * @param  hostName the host name
   * @param  dpName the dp name
   * @param  targetName the target name
   * @param  status the job status
   * @param  startTime the backup start time
   * @param  endTime the backup end time
   * @param  owner the backup owner
   * @param  backupReport the backup report
   * @param  config_id the backup config id
   */
  public HaFabrFusionTarget (String hostName, String dpName, String targetName, int status,  
                             Timestamp startTime, Timestamp endTime, String owner, CLOB backupReport, int config_id ) {
    m_hostName = hostName;
    m_dpName = dpName;
    m_targetName = targetName;
    m_startTime = startTime;
    m_endTime = endTime;
    m_owner = owner;
    m_status = status;
    // The status text is computed only here; setStatus changes m_status but leaves m_jobStatusStr
    // as it was, so getStatusStr can describe an older status.
    Status jobstatus = Status.get(m_status);
    if (jobstatus != null) {
      m_jobStatusStr = jobstatus.getName();
    } else {
      // An unknown status code gives an empty string, never null.
      m_jobStatusStr = "";
    }
    m_backupReport = backupReport;
    m_configID = config_id;
  }

  // Additional backup directories and databases:
  public List<BackupDataType> additionalDirs;
  /**
   * Public fields with no accessors; they start as null and this class never fills them.
   */
  public List<HaFabrTreeItem> additionalDatabases;

  public void setDpName(String dpName) {
    m_dpName = dpName;
  }

  public String getDpName() {
    return m_dpName;
  }

  public void setConfigId(int config_id) {
    m_configID = config_id;
  }

  public int getConfigId() {
    return m_configID;
  }

  public void setBackupConfigName(String configName) {
    m_configName = configName;
  }

  public String getBackupConfigName() {
    return m_configName;
  }

  public void setBackupConfigDesc(String configDesc) {
    m_configDesc = configDesc;
  }

  public String getBackupConfigDesc() {
    return m_configDesc;
  }

  public void setBackupConfigGuid(String configGuid) {
    m_configGuid = configGuid;
  }

  public String getBackupConfigGuid() {
    return m_configGuid;
  }

  /**
   * Set and return the host name.
   */
  public void setHostName(String hostName) {
    m_hostName = hostName;
  }

  public String getHostName() {
    return m_hostName;
  }
  
  /**
   * Set and return the target name.
   */
  public void setTargetName(String targetName) {
    m_targetName = targetName;
  }

  public String getTargetName() {
    return m_targetName;
  }

  /**
   * setEndTime backup time.
   */
  public void setEndTime(Timestamp backupTime) {
    m_endTime = backupTime;
  }

  public Timestamp getEndTime() {
    return m_endTime;
  }

  /**
   * setStartTime backup time.
   */
  public void setStartTime(Timestamp backupTime) {
    m_startTime = backupTime;
  }

  public Timestamp getStartTime() {
    return m_startTime;
  }
  
  /**
   * Set and return the backup owner.
   */
  public void setOwner(String owner) {
    m_owner = owner;
  }

  public String getOwner() {
    return m_owner;
  }

  /**
   * Set and return the status.
   */
  public void setStatus(int status) {
    m_status = status;
  }

  public int getStatus() {
    return m_status;
  }

  /**
   * Read-only view of the text derived in the constructor; it has no setter of its own.
   */
  public String getStatusStr() {
    return m_jobStatusStr;
  }

  /**
   * Set and return the backup report.
   */
  public void setBackupReport(CLOB backupReport) {
    m_backupReport = backupReport;
  }

  public CLOB getBackupReport() {
    return m_backupReport;
  }

}
