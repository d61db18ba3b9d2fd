package oracle.sysman.ssa.taas.model.report.oft.pojo;

import oracle.sysman.ssa.taas.model.report.oft.util.OFTResultUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTTrialResult;

/**
 * Plain old Java object for the summary of the OFT result data.
 */
public class OFTTrialResultSummary
{
  /**
   * The trial id.
   */
  private long          trialId;
  /**
   * The overall test result status.
   */
  private OFTTrialResult resultStatus;
  /**
   * The total testcases number.
   */
  private int           totalScripts;
  /**
   * The total passed testcases number.
   */
  private int           passedScripts;
  /**
   * The total failed testcases number.
   */
  private int           failedScripts;
  /**
   * The total warning testcases number.
   */
  private int           warningScripts;
  /**
   * The total not run testcases numbers.
   */
  private int           notRunScripts;

  /** The store type of results*/
  private String        resultsStorageType;

  /** The store type of results: RFS*/
  public static final String        RESULTS_STORAGE_TYPE_RFS = "RFS";

  /** The store type of results: LOCAL*/
  public static final String        RESULTS_STORAGE_TYPE_LOCAL = "LOCAL";

  /**
   * Setter method for the trial id.
   *
   * @param currTrialId the trial id.
   */
  public void setTrialId(long currTrialId)
  {
    this.trialId = currTrialId;
  }

  /**
   * Getter method for the trial id.
   *
   * @return the trial id.
   */
  public long getTrialId()
  {
    return trialId;
  }

  /**
   * Setter method for the overall test result status.
   *
   * @param resultStatus the overall test result status.
   */
  public void setResultStatus(OFTTrialResult resultStatus)
  {
    this.resultStatus = resultStatus;
  }

  /**
   * Getter method for the overall test result status.
   *
   * @return the overall test result status.
   */
  public OFTTrialResult getResultStatus()
  {
    return resultStatus;
  }

  /**
   * Setter method for the passedScripts.
   *
   * @param passedScripts the passedScripts.
   */
  public void setPassedScripts(int passedScripts)
  {
    this.passedScripts = passedScripts;
  }

  /**
   * Getter method for the passedScripts.
   *
   * @return the passedScripts.
   */
  public int getPassedScripts()
  {
    return passedScripts;
  }

  /**
   * Setter method for the failedScripts.
   *
   * @param failedScripts the failedScripts.
   */
  public void setFailedScripts(int failedScripts)
  {
    this.failedScripts = failedScripts;
  }

  /**
   * Getter method for the failedScripts.
   *
   * @return the failedScripts.
   */
  public int getFailedScripts()
  {
    return failedScripts;
  }

  /**
   * Setter method for the warningScripts.
   *
   * @param warningScripts the warningScripts.
   */
  public void setWarningScripts(int warningScripts)
  {
    this.warningScripts = warningScripts;
  }

  /**
   * Getter method for the warningScripts.
   *
   * @return the warningScripts.
   */
  public int getWarningScripts()
  {
    return warningScripts;
  }

  /**
   * Getter method for the pass rate.
   * @return the pass rate of scripts
   */
  public float getPassRate(){
    // A zero total yields 0.0 rather than a division by zero; the same guard applies to the other
    // three rates.
    return (totalScripts > 0 ? ((float)passedScripts / (float)totalScripts) : 0.0f);
  }

  /**
   * Getter method for the fail rate.
   * @return the fail rate of scripts
   */
  public float getFailRate(){
    return (totalScripts > 0 ? ((float)failedScripts / (float)totalScripts) : 0.0f);
  }

  /**
   * Getter method for the warning rate.
   * @return the warning rate of scripts
   */
  public float getWarningRate(){
    return (totalScripts > 0 ? ((float)warningScripts / (float)totalScripts) : 0.0f);
  }

  /**
   * Getter method for the NotRun rate.
   * @return the NotRun rate of scripts
   */
  public float getNotRunRate(){
    // Goes through getNotRunScripts rather than the field so the rate uses the freshly derived
    // count.
    return (totalScripts > 0 ? ((float)getNotRunScripts() / (float)totalScripts) : 0.0f);
  }

  /**
   * Getter method for the pass rate.
   * @return the pass rate of scripts
   */
  public String getPassRateString(){
    // The string form is the rate scaled to a percentage; 0.5 becomes "50.0%".
    return OFTResultUtil.formatRateString(this.getPassRate());
  }

  /**
   * Getter method for the fail rate.
   * @return the fail rate of scripts
   */
  public String getFailRateString(){
    return OFTResultUtil.formatRateString(this.getFailRate());
  }

  /**
   * Getter method for the warning rate.
   * @return the warning rate of scripts
   */
  public String getWarningRateString(){
    return OFTResultUtil.formatRateString(this.getWarningRate());
  }

  /**
   * Getter method for the NotRun rate.
   * @return the NotRun rate of scripts
   */
  public String getNotRunRateString(){
    return OFTResultUtil.formatRateString(this.getNotRunRate());
  }

  /**
   * Setter method for the NotRunScripts.
   *
   * @param notRunScripts the notRunScripts.
   */
  public void setNotRunScripts(int notRunScripts)
  {
    this.notRunScripts = notRunScripts;
  }

  /**
   * Getter method for the notRunScripts.
   *
   * @return the notRunScripts.
   */
  public int getNotRunScripts()
  {
    // The not-run count is always recomputed from the total minus passed, failed and warning, so
    // any value given to setNotRunScripts is overwritten here. For example, 10 total with 6
    // passed, 2 failed and 1 warning gives 1 not run.
    this.notRunScripts =  totalScripts - (passedScripts +  failedScripts + warningScripts);
    return notRunScripts;
  }

  /**
   * Setter method for the TotalScripts.
   *
   * @param totalScripts the total scripts.
   */
  public void setTotalScripts(int totalScripts)
  {
    this.totalScripts = totalScripts;
  }

  /**
   * Getter method for the TotalScripts.
   *
   * @return the total scripts.
   */
  public int getTotalScripts()
  {
    return totalScripts;
  }

  /**
   * Setter method for the results store type of results(RFS||LOCAL).
   *
   * @param currResultsStorageType the results store type of results(RFS||LOCAL).
   */
  public void setResultsStorageType(String currResultsStorageType)
  {
    this.resultsStorageType = currResultsStorageType;
  }

  /**
   * Getter method for the results store type of results(RFS||LOCAL).
   *
   * @return the results store type of results(RFS||LOCAL).
   */
  public String getResultsStorageType()
  {
    return resultsStorageType;
  }
}
