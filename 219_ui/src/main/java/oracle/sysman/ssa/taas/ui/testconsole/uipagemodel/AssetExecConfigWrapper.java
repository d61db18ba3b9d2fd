/*
 * Wraps an OFTAssetExecution for one page row, forwarding the run-always and continue flags to it
 * while keeping its own enabled flag and name. The setters cascade: disabling clears all three
 * flags, and clearing continue-on-warning clears continue-on-error, which matches the rules in the
 * disabled getters. setBaseObj must be called before any flag or id method.
 */
package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;

public class AssetExecConfigWrapper
{
  OFTAssetExecution baseObj;

  private String  name; 

  /**
   * Rows start enabled; this flag lives only in the wrapper, not in baseObj.
   */
  private boolean enabled = true;

  public String getName() 
  {
    return name;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean b)
  {
    enabled = b;
    // Disabling clears all three flags; enabling again leaves them false rather than restoring
    // their earlier values.
    if (!enabled)
    {
      setRunAlways(false);
      setContinueOnWarning(false);
      setContinueOnError(false);
    }
  }

  public boolean isRunAlways()
  {
    return baseObj.isRunAlways();
  }
  public void setRunAlways(boolean runAlways)
  {
    baseObj.setRunAlways(runAlways);
  }

  public boolean isContinueOnWarning()
  {
    return baseObj.isContinueOnWarning();
  }
  public void setContinueOnWarning(boolean continueOnWarning)
  {
    baseObj.setContinueOnWarning(continueOnWarning);

    // Continue-on-error depends on continue-on-warning, so turning warning off also turns error
    // off; isContinueOnErrorDisabled applies the same rule.
    if(!continueOnWarning)
    {
      setContinueOnError(false);
    }
  }

  public boolean isContinueOnError()
  {
    return baseObj.isContinueOnError();
  }
  public void setContinueOnError(boolean continueOnError) 
  {
    baseObj.setContinueOnError(continueOnError);
  }

  public boolean isRunAlwaysDisabled()
  {
    return ! enabled;
  }

  public boolean isContinueOnWarningDisabled()
  {
    return ! enabled;
  }

  public boolean isContinueOnErrorDisabled()
  {
    return ! enabled || !isContinueOnWarning();
  }

  public long getTrialId()
  {
    return baseObj.getTrialId();
  }
  public long getAssetId()
  {
    return baseObj.getAssetId();
  }

  public void setBaseObj(OFTAssetExecution baseObj1)
  {
    this.baseObj = baseObj1;
  }
  public OFTAssetExecution getBaseObj()
  {
    return this.baseObj;
  }

 public void  setName(String name) {
    this.name = name;
  }

}
