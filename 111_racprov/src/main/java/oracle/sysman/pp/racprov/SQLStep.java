package oracle.sysman.pp.racprov;

import oracle.sysman.emSDK.core.paf.JobStep;

/**
 * Class to encapsulate a SQL Job step 
 */
public class SQLStep extends DeplJobStep
{
  
  
  /**
   * Stays null until setSQLScript is called; the constructor does not set it.
   */
  private String sqlScript = null;
  private int    patchType;
  
  /**
   * Patch type is fixed at construction and has no setter; it is expected to be one of the patch
   * type codes in RacProvisioningConstants.
   */
  protected SQLStep(DeplProcedure theProc, JobStep aStep, int patchType, int aPurpose)
  {
    super(theProc, aStep, aPurpose);
    this.patchType = patchType;
  }
   
  /**
   * @return The SQL script that will be run
   */
  public String getSQLScript()
  {
    return this.sqlScript;
  }
  
  /**
   * Set SQL script
   * @param aScript
   */
  public void setSQLScript(String aScript)
  {
    this.sqlScript = aScript;
  }
  
  /**
   * @return The type of the patch to which this SQL needs to be applied
   */
  public int getPatchType()
  {
    return patchType;
  }
  
}
