/*
 * Result of a deployment procedure submission returned by the handler. The endpoints read
 * executionId to build the execution URL sent back with the accepted response, and they return
 * this object as the response body. The only constructor sets all five fields.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

public class RcsApiResponse
{
  private String submissionName;
  private String submittedBy;
  /**
   * Must be set for the endpoints to build an execution URL for the submitted procedure.
   */
  private String executionId;
  private String procedureId;
  private String instanceGuid;

  public RcsApiResponse(String submissionName, String submittedBy, String executionId, String procedureId, String instanceGuid)
  {
    this.submissionName = submissionName;
    this.submittedBy = submittedBy;
    this.executionId = executionId;
    this.procedureId = procedureId;
    this.instanceGuid = instanceGuid;
  }

  public void setSubmissionName(String submissionName)
  {
    this.submissionName = submissionName;
  }

  public String getSubmissionName()
  {
    return submissionName;
  }

  public void setSubmittedBy(String submittedBy)
  {
    this.submittedBy = submittedBy;
  }

  public String getSubmittedBy()
  {
    return submittedBy;
  }

  public void setExecutionId(String executionId)
  {
    this.executionId = executionId;
  }

  public String getExecutionId()
  {
    return executionId;
  }

  public void setProcedureId(String procedureId)
  {
    this.procedureId = procedureId;
  }

  public String getProcedureId()
  {
    return procedureId;
  }

  public void setInstanceGuid(String instanceGuid)
  {
    this.instanceGuid = instanceGuid;
  }

  public String getInstanceGuid()
  {
    return instanceGuid;
  }
}
