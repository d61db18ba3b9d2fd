package oracle.sysman.emfa.model.swb;

import oracle.sysman.emSDK.swb.DiagException;
import oracle.sysman.emSDK.swb.drivers.common.DiagSummary;
import oracle.sysman.emSDK.swb.drivers.core.AdrAccessMethod;
import oracle.sysman.emSDK.swb.drivers.core.CoreDriver;
import oracle.sysman.emSDK.swb.drivers.core.CoreSummary;
import oracle.sysman.emSDK.util.logging.Logger;

public class SwbRepoDriver extends CoreDriver
{
  private static final Logger s_log = Logger.getLogger(SwbRepoUiProvider.class);
  public SwbRepoDriver()
  {
  }
  
  
  /**
   * Get a summary for an emrepo.  
   * 
   * @return The summary, or an empty summary if there is no write access
   *         or no summary could be produced.
   */
  @Override
  public DiagSummary getSummary() throws DiagException
  {
    DiagSummary sum = new DiagSummary();
    
    if (hasWriteAccess())
    {
      try
      {
        // A failure here is logged at finest level only, so the caller receives the empty summary
        // rather than an exception.
        sum = (CoreSummary) super.getSummary();
      } 
      catch (DiagException e)
      {
        s_log.finest("Unable to get summary", e);
      }
    }
    
    return sum;
  }
  
  /**
   * Hands the core driver an access method that reads its ADR locations from the target's
   * properties.
   */
  protected AdrAccessMethod getAdrAccessMethod() throws DiagException
  {
    return new SwbRepoAdrAccessMethod(getContext());
  }
  
}
