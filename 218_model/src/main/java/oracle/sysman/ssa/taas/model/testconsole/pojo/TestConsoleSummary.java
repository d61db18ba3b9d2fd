package oracle.sysman.ssa.taas.model.testconsole.pojo;

/**
 * Holds the asset, trial and test counts. The no-arg constructor leaves all three at zero until
 * the setters fill them.
 */
public class TestConsoleSummary
{
  private long assetCount;
  private long trialCount;
  private long testCount;
 
  public TestConsoleSummary ()
  {
    
  }
  
  /**
   * The arguments come in the order assets, trials, tests, which is not the order of the getters.
   */
  public TestConsoleSummary (long assetCount, long trialCount, long testCount)
  {
    this.assetCount = assetCount;
    this.trialCount = trialCount;
    this.testCount = testCount;
  }
    
  /**
   * @param assetCount the assetCount to set
   */
  public void setAssetCount (long assetCount)
  {
    this.assetCount = assetCount;
  }

  /**
   * @return the assetCount
   */
  public long getAssetCount ()
  {
    return assetCount;
  }

  /**
   * @param trialCount the trialCount to set
   */
  public void setTrialCount (long trialCount)
  {
    this.trialCount = trialCount;
  }

  /**
   * @return the trialCount
   */
  public long getTrialCount ()
  {
    return trialCount;
  }

  /**
   * @param testCount the testCount to set
   */
  public void setTestCount (long testCount)
  {
    this.testCount = testCount;
  }

  /**
   * @return the testCount
   */
  public long getTestCount ()
  {
    return testCount;
  }
}
