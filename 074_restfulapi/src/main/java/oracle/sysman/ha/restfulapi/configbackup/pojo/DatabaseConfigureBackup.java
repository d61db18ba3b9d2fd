/*
 * Holds the identifiers of a submission: its name, who submitted it, and its execution and
 * procedure ids, all plain strings.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class DatabaseConfigureBackup {

  private String submissionName;
  private String submittedBy;
  private String executionId;
  private String procedureId;

  /**
   * The only constructor takes all four values and stores them unchecked, nulls included; with no
   * no-argument constructor, a mapper that needs one cannot create this class.
   */
  public DatabaseConfigureBackup(String submissionName, String submittedBy, String executionId, String procedureId) {
    this.submissionName = submissionName;
    this.submittedBy = submittedBy;
    this.executionId = executionId;
    this.procedureId = procedureId;
  }

  public String getSubmissionName() {
    return submissionName;
  }

  public void setSubmissionName(String submissionName) {
    this.submissionName = submissionName;
  }

  public String getSubmittedBy() {
    return submittedBy;
  }

  public void setSubmittedBy(String submittedBy) {
    this.submittedBy = submittedBy;
  }

  public String getExecutionId() {
    return executionId;
  }

  public void setExecutionId(String executionId) {
    this.executionId = executionId;
  }

  public String getProcedureId() {
    return procedureId;
  }

  public void setProcedureId(String procedureId) {
    this.procedureId = procedureId;
  }

}
