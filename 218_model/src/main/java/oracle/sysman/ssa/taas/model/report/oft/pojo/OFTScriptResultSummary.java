/*
 * Holds the result counts for one script execution and derives totals, pass/fail/warning rates and
 * percentage strings from them. Getters compute all derived values on every call, so they never go
 * stale after a setter changes a count. OFTResultManager.getScriptResultSummaries takes a summary
 * from the DAO, or builds one when the DAO returns null. It then sets exec order, status, overall
 * result and start and end times, and sets the script name only when it is still null.
 */
package oracle.sysman.ssa.taas.model.report.oft.pojo;

import java.math.BigDecimal;
import java.util.Date;

import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;

public class OFTScriptResultSummary
{
  private long trialId;

  private long assetId;

  private int iterations;

  /**
   * Unlike the test and action totals, this total is stored exactly as set and is not recomputed
   * from other counts.
   */
  private int totalSteps;

  /**
   * Overwritten by getTotalUserDefinedTests on each read, so a value given to the setter is never
   * returned.
   */
  private int totalUserDefinedTests;

  private int totalScriptActions;

  private int passedUserDefinedTests;

  private int failedUserDefinedTests;

  private int warningUserDefinedTests;

  private int passedScriptActions;

  private int failedScriptActions;

  private int warningScriptActions;

  private OFTAssetExecution.Result overallResult;

  private OFTAssetExecution.Status status;

  private String execId; // execution guid

  private int execOrder;

  private String uniqueName;

  private String scriptName;

  private String rfsLocation;

  private Date startTime;

  private Date endTime;

  public OFTScriptResultSummary()
  {
    super();
  }

  public void setTrialId(long trialId)
  {
    this.trialId = trialId;
  }

  public long getTrialId()
  {
    return trialId;
  }

  public void setAssetId(long assetId)
  {
    this.assetId = assetId;
  }

  public long getAssetId()
  {
    return assetId;
  }

  /**
   * Sets the iteration count of the script.
   */
  public void setIterations(int iterations)
  {
    this.iterations = iterations;
  }

  public int getIterations()
  {
    return iterations;
  }

  public void setTotalSteps(int totalSteps)
  {
    this.totalSteps = totalSteps;
  }

  public int getTotalSteps()
  {
    return totalSteps;
  }

  public void setTotalUserDefinedTests(int totalUserDefinedTests)
  {
    this.totalUserDefinedTests = totalUserDefinedTests;
  }

  /**
   * The sum is written back into the field as a side effect; e.g. passed 3, failed 1, warning 0
   * gives 4, replacing any earlier set value.
   */
  public int getTotalUserDefinedTests()
  {
    // override in case field wasn't set - sum test pass/fail/warning values
    totalUserDefinedTests = getPassedUserDefinedTests() + getFailedUserDefinedTests() + getWarningUserDefinedTests();
    return totalUserDefinedTests;
  }

  /**
   * Any value stored here is discarded the next time getTotalScriptActions runs, because that
   * getter recomputes the field.
   */
  public void setTotalScriptActioins(int totalScriptActions)
  {
    this.totalScriptActions = totalScriptActions;
  }

  /**
   * As with user-defined tests, the pass, fail and warning counts are summed and written back into
   * the field; e.g. 5 + 0 + 1 gives 6.
   */
  public int getTotalScriptActions()
  {
    // override in case field wasn't set - sum action pass/fail/warning values
    totalScriptActions = getPassedScriptActions() + getFailedScriptActions() + getWarningScriptActions();
    return totalScriptActions;
  }

  public void setPassedUserDefinedTests(int passedUserDefinedTests)
  {
    this.passedUserDefinedTests = passedUserDefinedTests;
  }

  public int getPassedUserDefinedTests()
  {
    return passedUserDefinedTests;
  }

  public void setFailedUserDefinedTests(int failedUserDefinedTests)
  {
    this.failedUserDefinedTests = failedUserDefinedTests;
  }

  public int getFailedUserDefinedTests()
  {
    return failedUserDefinedTests;
  }

  public void setWarningUserDefinedTests(int warningUserDefinedTests)
  {
    this.warningUserDefinedTests = warningUserDefinedTests;
  }

  public int getWarningUserDefinedTests()
  {
    return warningUserDefinedTests;
  }

  public void setPassedScriptActions(int passedScriptActions)
  {
    this.passedScriptActions = passedScriptActions;
  }

  public int getPassedScriptActions()
  {
    return passedScriptActions;
  }

  public void setFailedScriptActions(int failedScriptActions)
  {
    this.failedScriptActions = failedScriptActions;
  }

  public int getFailedScriptActions()
  {
    return failedScriptActions;
  }

  public void setWarningScriptActions(int warningScriptActions)
  {
    this.warningScriptActions = warningScriptActions;
  }

  public int getWarningScriptActions()
  {
    return warningScriptActions;
  }

  /*
   * Calculated from sum of test and action pass counts
   */
  public int getPassedTestsAndActions()
  {
    return getPassedUserDefinedTests() + getPassedScriptActions();
  }

  /*
   * Calculated from sum of test and action fail counts
   */
  public int getFailedTestsAndActions()
  {
    return getFailedUserDefinedTests() + getFailedScriptActions();
  }

  /*
   * Calculated from sum of test and action warning counts
   */
  public int getWarningTestsAndActions()
  {
    return getWarningUserDefinedTests() + getWarningScriptActions();
  }

  /**
   * Calculated from total tests and actions
   */
  public int getTotalTestsAndActions()
  {
    // Both addends are recomputed sums, so e.g. 4 tests and 6 actions give 10 even if the totals
    // were never set.
    return getTotalUserDefinedTests() + getTotalScriptActions();
  }

  /**
   * Pass rate calculated from passed count and total count.
   */
  public float getPassRate()
  {
    // The zero check keeps an empty summary at 0.0f rather than the NaN that float 0/0 would give;
    // e.g. 7 passed of 10 gives 0.7f.
    return getTotalTestsAndActions() == 0 ? 0.0f : (float) getPassedTestsAndActions() / (float) getTotalTestsAndActions();
  }

  /**
   * Fail rate calculated from failed count and total count.
   */
  public float getFailRate()
  {
    // Same guard as getPassRate; e.g. 2 failed of 10 gives 0.2f, and 0 total gives 0.0f.
    return getTotalTestsAndActions() == 0 ? 0.0f : (float) getFailedTestsAndActions() / (float) getTotalTestsAndActions();
  }

  public float getWarningRate()
  {
    // Pass, fail and warning rates add up to about 1.0 whenever the total is non-zero, because the
    // total is their summed counts.
    return getTotalTestsAndActions() == 0 ? 0.0f : (float) getWarningTestsAndActions() / (float) getTotalTestsAndActions();
  }

  public String getPassRateString()
  {
    // Yields a percentage string, e.g. a rate of 0.5f gives "50.0%".
    return formatRateString(getPassRate());
  }

  public String getFailRateString()
  {
    return formatRateString(getFailRate());
  }

  public String getWarningRateString()
  {
    return formatRateString(getWarningRate());
  }

  public void setExecId(String execId)
  {
    this.execId = execId;
  }

  public String getExecId()
  {
    return execId;
  }

  public void setExecOrder(int execOrder)
  {
    this.execOrder = execOrder;
  }

  public int getExecOrder()
  {
    return execOrder;
  }

  public void setUniqueName(String uniqueName)
  {
    this.uniqueName = uniqueName;
  }

  public String getUniqueName()
  {
    return uniqueName;
  }

  public void setRfsLocation(String rfsLocation)
  {
    this.rfsLocation = rfsLocation;
  }

  public String getRfsLocation()
  {
    return rfsLocation;
  }

  /**
   * May stay null when the execution row had no result, since the manager copies the execution
   * result unchanged.
   */
  public void setOverallResult(OFTAssetExecution.Result overallResult)
  {
    this.overallResult = overallResult;
  }

  public OFTAssetExecution.Result getOverallResult()
  {
    return overallResult;
  }

  public void setScriptName(String scriptName)
  {
    this.scriptName = scriptName;
  }

  public String getScriptName()
  {
    return scriptName;
  }

  private String formatRateString(float rate)
  {
    // The float product is widened to double for BigDecimal; e.g. 1/3 gives 33.333336, which
    // rounds half-up to 33.33 at two decimal places.
    BigDecimal b = new BigDecimal(rate * 100f);
    rate = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    // Float-to-string formatting drops trailing zeros beyond one decimal, so 50 becomes "50.0%"
    // and 33.33 becomes "33.33%".
    return rate + "%";
  }

  public void setStatus(OFTAssetExecution.Status status)
  {
    this.status = status;
  }

  public OFTAssetExecution.Status getStatus()
  {
    return status;
  }

  /**
   * The manager sets this from the execution row's timestamp converted to a java.util.Date, or
   * leaves it null when the row has none.
   */
  public void setStartTime(Date startTime)
  {
    this.startTime = startTime;
  }

  public Date getStartTime()
  {
    return startTime;
  }

  public void setEndTime(Date endTime)
  {
    this.endTime = endTime;
  }

  public Date getEndTime()
  {
    return endTime;
  }
}
