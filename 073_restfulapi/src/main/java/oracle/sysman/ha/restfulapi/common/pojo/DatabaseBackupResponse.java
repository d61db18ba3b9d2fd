package oracle.sysman.ha.restfulapi.common.pojo;

/**
 * Reply to a bulk backup submission: the submitted procedure run's name, who submitted it, its
 * execution id and its procedure id (the shape of 074's DatabaseConfigureBackup).
 */
public class DatabaseBackupResponse {

  private String submissionName;
  private String submittedBy;
  private String executionId;
  private String procedureId;

  public DatabaseBackupResponse(String submissionName, String submittedBy, String executionId, String procedureId) {
    this.submissionName = submissionName;
    this.submittedBy = submittedBy;
    this.executionId = executionId;
    this.procedureId = procedureId;
  }

  public String getSubmissionName() {
    return submissionName;
  }

  public String getSubmittedBy() {
    return submittedBy;
  }

  public String getExecutionId() {
    return executionId;
  }

  public String getProcedureId() {
    return procedureId;
  }
}
