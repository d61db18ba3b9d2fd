/*
 * Maps trial outcomes to the integer codes 1 to 4 and back. It also fetches a display string for
 * each code from the resource bundle, using keys built from the code, such as
 * OFT_TRIAL_RESULT_STATUS_2 for FAILED.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.ssa.taas.model.common.TaasContext;

public enum OFTTrialResult
{
  PASSED(1), FAILED(2), WARNING(3), ABORTED(4);

  private final int value;
  
  OFTTrialResult(int v) 
  { 
      value = v; 
  }
  
  public int getValue()
  {
      return value;
  }
  
  public String getLocalizedString()
  {
      try 
        {
          // Creates a context from the current execution context when none exists; if that throws,
          // the constant name is returned instead of a localized string.
          if(TaasContext.getContext() == null)
            {
              //  set default global context object attributes.
                TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), 
                                          EMExecutionContext.getExecutionContext().getLocale());
            } 
         }
      catch(Exception ce)
        {
          return (name());    
         }
      return TaasContext.getContext().getStringFromResourceBundle("OFT_TRIAL_RESULT_STATUS_" + getValue());
  }
  
  /**
   * Scans values() in order; an unknown code throws a checked Exception instead of returning null.
   */
  public static OFTTrialResult find(int iValue) throws Exception
  {
      for(int i = 0 ; i < OFTTrialResult.values().length ; i++)
      {
        if(iValue == OFTTrialResult.values()[i].getValue())
            return OFTTrialResult.values()[i];
      }

    throw new Exception("OFTTrialResultStatus value " + iValue + " Not Found.");
  }
}
