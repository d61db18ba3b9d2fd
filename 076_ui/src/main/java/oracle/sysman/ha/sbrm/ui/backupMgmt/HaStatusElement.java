package oracle.sysman.ha.sbrm.ui.backupMgmt;

/**
 * Class that encapsulates internal structure of a Status Report for a backup session.  Used
 * by EM users to monitor progress of backup operations.
 *
 */
public class HaStatusElement {
  /**
   * Target name (database) associated with the backup status operation
   */
  private String m_targetName;
  /**
   * Status report output associated with the backup session
   */
  private String m_statusOutput;
  /**
   * Current status (based on Oracle EM values) associated with the backup status operation
   */
  private String m_status;
  /**
   * Operation string associated with the backup operation
   */
  private String m_operation;
    
  /**
   * Every field starts null until a setter assigns it.
   */
  public HaStatusElement() {
  }
  /**
   * Set targetName value
   * @param targetName
   */
  public void setTargetName(String targetName) {
      this.m_targetName = targetName;
  }

  /**
   * Get targetName value
   * @return target name
   */
  public String getTargetName() {
      return m_targetName;
  }
  /**
   * Set statusOutput report value block
   * @param statusOutput = Summary, status, and other summary information about backup session
   */
  public void setStatusOutput(String statusOutput) {
      this.m_statusOutput = statusOutput;
  }

  /**
   * Get statusOutput report value block
   * @return statusOutput = Summary, status, and other summary information about backup session
   */
  public String getStatusOutput() {
      return m_statusOutput;
  }

  /**
   * Set status operation value string
   * @param status = Status associated with backup session operation
   */
  public void setStatus(String status) {
      this.m_status = status;
  }

  /**
   * Get status operation value string
   * @return status = Status associated with backup session operation
   */
  public String getStatus() {
      return m_status;
  }
  /**
   * Set operation value associated with backup session operation
   * @param operation = Operation value associated with backup session operation
   */
  public void setOperation(String operation) {
      this.m_operation = operation;
  }

  /**
   * Get operation value associated with backup session operation
   * @return operation = Operation value associated with backup session operation
   */
  public String getOperation() {
      return m_operation;
  }
}
