/*
 * Carries the result of one script step row, filled by OFTResultManager.loadOftStepResult and
 * stored in a TreeMap keyed by stepId. The manager may clear the screenshot and content paths
 * afterwards for RFS-stored results that lack an HTTP access URL.
 */
package oracle.sysman.ssa.taas.model.report.oft.pojo;

import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptStepResult;

public class OFTScriptStepResultDetails
{
  private long stepId;

  private String executionId; // execution guid from asset exec table

  private String stepName;

  /**
   * Null when the row has no duration; otherwise the stored value divided by 1000.
   */
  private Double duration;

  /**
   * Also divided by 1000 when loaded, and left null when the row has no response value.
   */
  private Double responseTime;

  /**
   * The four flags are true only when their column is non-null and greater than zero, so a missing
   * column reads as false.
   */
  private boolean isStep;

  private boolean isTest;

  private boolean isAction;

  private boolean isIteration;

  /**
   * Stays null when the row's result column is null.
   */
  private OFTScriptStepResult result;

  private String stepGuid;

  private String parentStepGuid;

  private String summary;

  /**
   * Cleared to null for RFS results without an HTTP access URL, unless this step failed.
   */
  private String screenShotPath;

  // content path (for HTML results)
  private String contentPath;

  public OFTScriptStepResultDetails()
  {
    super();
  }

  public void setStepId(long stepId)
  {
    this.stepId = stepId;
  }

  public long getStepId()
  {
    return stepId;
  }

  public void setExecutionId(String executionId)
  {
    this.executionId = executionId;
  }

  public String getExecutionId()
  {
    return executionId;
  }

  public void setStepName(String stepName)
  {
    this.stepName = stepName;
  }

  public String getStepName()
  {
    return stepName;
  }

  public void setDuration(Double duration)
  {
    this.duration = duration;
  }

  public Double getDuration()
  {
    return duration;
  }

  public void setResponseTime(Double responseTime)
  {
    this.responseTime = responseTime;
  }

  public Double getResponseTime()
  {
    return responseTime;
  }

  public void setStepGuid(String stepGuid)
  {
    this.stepGuid = stepGuid;
  }

  public String getStepGuid()
  {
    return stepGuid;
  }

  public void setParentStepGuid(String parentStepGuid)
  {
    this.parentStepGuid = parentStepGuid;
  }

  public String getParentStepGuid()
  {
    return parentStepGuid;
  }

  public void setSummary(String summary)
  {
    this.summary = summary;
  }

  public String getSummary()
  {
    return summary;
  }

  public void setResult(OFTScriptStepResult result)
  {
    this.result = result;
  }

  public OFTScriptStepResult getResult()
  {
    return result;
  }

  public void setScreenShotPath(String screenShotPath)
  {
    this.screenShotPath = screenShotPath;
  }

  public String getScreenShotPath()
  {
    return screenShotPath;
  }

  /*
   * Path to the HTML content of the step.
   */
  public void setContentPath(String contentPath)
  {
    this.contentPath = contentPath;
  }

  public String getContentPath()
  {
    return contentPath;
  }

  public void setIsStep(boolean isStep)
  {
    this.isStep = isStep;
  }

  /**
   * With the "is" prefix getter convention, the bean property read through this method is named
   * isStep.
   */
  public boolean isIsStep()
  {
    return isStep;
  }

  public void setIsTest(boolean isTest)
  {
    this.isTest = isTest;
  }

  public boolean isIsTest()
  {
    return isTest;
  }

  public void setIsAction(boolean isAction)
  {
    this.isAction = isAction;
  }

  public boolean isIsAction()
  {
    return isAction;
  }

  public void setIsIteration(boolean isIteration)
  {
    this.isIteration = isIteration;
  }

  public boolean isIsIteration()
  {
    return isIteration;
  }
}
