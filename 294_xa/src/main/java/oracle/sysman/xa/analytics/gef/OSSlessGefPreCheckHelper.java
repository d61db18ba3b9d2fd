/*
 * Runs four general prechecks in a fixed order (software library, metering, OMS host preferred
 * credentials, OMS agent status), passing each the same list, which is returned with whatever
 * validation messages they added.
 */
package oracle.sysman.xa.analytics.gef;

import java.util.ArrayList;
import java.util.List;

public class OSSlessGefPreCheckHelper extends GefPreCheckHelper
{
  public OSSlessGefPreCheckHelper(String analyticsId)
  {
    super(analyticsId);
  }
  
  public List<ValidationMsg> runGeneralPrechecks() throws Exception
  {
    List<ValidationMsg> validationErrors = new ArrayList<ValidationMsg>();

    this.checkSWLibrary(validationErrors);
    this.checkIsMetered(validationErrors);
    this.checkOMSHostPreferredCredentials(validationErrors);
    this.checkOmsAgentStatus(validationErrors);
        
    return validationErrors;
  }

}
