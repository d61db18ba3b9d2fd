/*
 * Backs the general region of a zone instance page. regionPreTask records the target name and type
 * and returns the region's navigation outcome. The getters expose assembly, tier and server status
 * counts from detail objects created along with the bean, and regionPreTask neither loads nor
 * replaces those objects.
 */
package oracle.sysman.ssa.console.ui.target.zone;

import oracle.sysman.ssa.console.service.SSAServerCountAndStatus;
import oracle.sysman.ssa.console.service.target.zone.SSAZoneInstanceDetails;

public class SSAZoneInstanceGeneralRegionBean
{



  private String targetName = null;
  private String targetType= null;
  private SSAZoneInstanceDetails zoneDetails = new SSAZoneInstanceDetails();
  private SSAServerCountAndStatus scs = new SSAServerCountAndStatus();

  private static String SSA_CONSOLE_UI_PROPERTIES_FILE =   "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";


  public
  String regionPreTask(Object tn, Object tt){

    // A null argument keeps the value from any earlier call.
    if (tn != null) {
      targetName = tn.toString();
    }

    if (tt != null) {
      targetType = tt.toString();
    }


    return "ssaZoneGeneralRegion";
  }



  public
  String getTargetName() {
    return zoneDetails.getTargetName();
  }

  public int getTotalAssemblies(){
    return  zoneDetails.getTotalAssemblies();
  }

  public int getTotalTiers(){
    return zoneDetails.getTotalTiers();
  }

  public int getTotalServers(){
    return scs.getNoOfGVM();
  }


  public int getNoOfUpTargets(){
    return scs.getNoOfUpTargets();
  }

  public int getNoOfDownTargets(){
    return scs.getNoOfDownTargets();
  }

  public int getNoOfOtherStatusTargets(){
    return scs.getNoOfOtherStatusTargets();
  }


}
