/*
 * Backs the general region of a tier instance page. regionPreTask records the target identifiers
 * and loads the tier's details, and the getters then expose those details and the server status
 * counts to the page. The getters read the held details object, so they show the last successful
 * regionPreTask load. Before the first call, they read a default-constructed details object.
 */
package oracle.sysman.ssa.console.ui.target.tier;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.ssa.console.service.SSAServerCountAndStatus;
import oracle.sysman.ssa.console.service.target.tier.SSATierInstanceDetails;
import oracle.sysman.ssa.console.service.target.tier.SSATierInstanceDetailsDS;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.console.util.RequestingApplicationAndServiceType;

public class SSATierInstanceGeneralRegionBean
{



  private String targetName = null;
  private String targetType= null;
  private String serviceType=null;
  private SSATierInstanceDetails tierDetails = new SSATierInstanceDetails();
  private SSAServerCountAndStatus scs = new SSAServerCountAndStatus();

  public
  String regionPreTask(Object tn, Object tp, Object tt){

    // Each argument is copied only when it is non-null, so a null argument keeps the value from an
    // earlier call instead of clearing it.
    if (tn != null) {
      targetName = tn.toString();
    }

    if (tp != null) {
      targetType = tp.toString();
    }
    if (tt != null) {
      serviceType = tt.toString();
    }


    // Any Throwable, errors included, is rethrown as a system exception that carries a localized
    // load-error message and the original cause. When that happens, tierDetails keeps its previous
    // value.
    try {
      tierDetails = SSATierInstanceDetailsDS.getTierDetailForGeneralregion(targetName);
    } catch (Throwable th) {
      LocalizedMessage msg = new LocalizedMessage(SSAModelUtil.getStringFromResourceBundle("SSA_ASSEMBLY_GENERAL_REGION_LOAD_ERROR"));
      throw new EMSystemException(MessageType.ERROR, msg, null, th);
    }

    // The returned outcome names the region to render.
    return "ssaTierGeneralRegion";
  }

  public
  String getTargetName() {
    return tierDetails.getTargetName();
  }

  public
  String getAssemblyName(){
    return tierDetails.getAssembly();
  }


  public
  String getZoneName(){
    return tierDetails.getZoneName();
  }

  public
  String getZoneType(){
    return tierDetails.getZoneType();
  }

  public int getTotalServers(){
    return scs.getNoOfGVM();
  }

  public String getCreationDate(){
    return tierDetails.getCreationDate();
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

  public String getServiceType(){
    return serviceType;
  }

  public boolean isZoneLinkable()
  {
    // When the service type matches no requesting application, the zone is treated as linkable by
    // default.
    RequestingApplicationAndServiceType reqApp = RequestingApplicationAndServiceType.getByServiceType(serviceType);
    if(reqApp ==null)
      return true;
    return reqApp.isZoneLinkable();
  }

}
