/*
 * Provides incident handling for the FA J2EE application driver, inheriting everything from
 * FmwIncidentManager except the list of user incident types.
 */
package oracle.sysman.emfa.model.swb;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwIncidentManager;
import oracle.sysman.emSDK.swb.DiagException;
import oracle.sysman.emSDK.swb.drivers.core.CoreDriver;
import oracle.sysman.emSDK.swb.drivers.core.CoreUserIncType;
import oracle.sysman.emSDK.swb.drivers.core.IADRResult;

/**
 * FaJ2eeAppDriver-specific implementation of IncidentManager.
 */
public class FaJ2eeAppIncidentManager extends FmwIncidentManager
{
  /**
   * Constructor.
   *
   * @param driver
   *      Core driver managing this instance
   */
  public FaJ2eeAppIncidentManager(CoreDriver driver)
  {
    super(driver);
  }
  
  // Only the "other" user incident type is offered
  public List getUserIncidentTypes() throws DiagException
  {
    List userIncTypes = new ArrayList();
    // The managing driver must be a FaJ2eeAppDriver, or this cast throws ClassCastException.
    FaJ2eeAppDriver driver = (FaJ2eeAppDriver)getDriver();
    // Reads every row of dde_user_incident_type with an empty predicate. The match on other
    // ignores case, and the list comes back empty when no row matches.
    IADRResult result = driver.getAdrViewer().query( "dde_user_incident_type", "");
    while (result.next())
    {
      CoreUserIncType userIncType = new CoreUserIncType( driver, result);
      String typeId = userIncType.getTypeId();
      if("other".equalsIgnoreCase(typeId))
      {
        userIncTypes.add( userIncType);
      }
    }
    return userIncTypes;
  }

}
