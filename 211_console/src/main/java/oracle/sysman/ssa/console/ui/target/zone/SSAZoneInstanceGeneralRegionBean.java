package oracle.sysman.ssa.console.ui.target.zone;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSAServerCountAndStatus;
import oracle.sysman.ssa.console.service.target.zone.SSAZoneInstanceDetails;
import oracle.sysman.ssa.console.service.target.zone.SSAZoneInstanceDetailsDS;

/**
 * Description: This bean is for loading General Region for Zone Instance Page.
 */

public class SSAZoneInstanceGeneralRegionBean{
  /**
   * Starts as an empty details object so the getters return values even if regionPreTask has not
   * run yet.
   */
  private SSAZoneInstanceDetails zoneDetails = new SSAZoneInstanceDetails();
  private SSAServerCountAndStatus   scs = new SSAServerCountAndStatus();
  private String targetName = null;
  private String targetType = null;

  private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

  /**
   * Loads the zone details and the server counts for the given target.
   * @param tname target name
   * @param ttype target type
   * @return outcome name of the general region
   */
  public String regionPreTask(Object tname, Object ttype){
    // A null argument leaves the name from the previous call in place, so the bean can be reloaded
    // with nulls and keep its target.
    if(tname != null)
      targetName = tname.toString();
    if(ttype != null)
      targetType = ttype.toString();

    // Both loads sit in one try, so if the server count fails, zoneDetails already holds the new
    // zone while scs still holds the previous counts.
    try {
      zoneDetails = SSAZoneInstanceDetailsDS.getZoneDetailForGeneralregion(targetName,targetType);
      scs = SSAHomeDataStore.getServerCountAndStatus(targetName,targetType,null);
    }
    catch (Throwable th) {
      LocalizedMessage msg = new LocalizedMessage(SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_ASSEMBLY_GENERAL_REGION_LOAD_ERROR");
      throw new EMSystemException(MessageType.ERROR, msg, null, th);
    }
    return "ssaZoneGeneralRegion";
  }

  /**
   * Method to get Target Name
   * @return Target Name
   */
  public String getTargetName(){
    return zoneDetails.getTargetName();
  }

  /**
   * Method to get Total Assemblies for Zone
   * @return Total Assemblies
   */
  public int getTotalAssemblies(){
    return zoneDetails.getTotalAssemblies();
  }

  /**
   * Method to get Total Tiers for Zone
   * @return Total Tiers
   */
  public int getTotalTiers(){
    return zoneDetails.getTotalTiers();
  }

  /**
   * Method to get Total Servers in Zone
   * @return Total Servers in Zone
   */
  public int getTotalServers(){
    // The total server count is taken from the GVM count in the server status, not from the zone
    // details.
    return scs.getNoOfGVM();
  }

  /**
   * Method to get Number of Up Targets in Zone
   * @return Number of Up Targets in Zone
   */
  public int getNoOfUpTargets(){
    return scs.getNoOfUpTargets();
  }

  /**
   * Method to get Number of Down Targets in Zone
   * @return Number of Down Targets in Zone
   */
  public int getNoOfDownTargets(){
    return scs.getNoOfDownTargets();
  }

  /**
   * Method to get Number of Targets in Status Others
   * @return Number of Targets in Status Others
   */
  public int getNoOfOtherStatusTargets(){
    return scs.getNoOfOtherStatusTargets();
  }
}
