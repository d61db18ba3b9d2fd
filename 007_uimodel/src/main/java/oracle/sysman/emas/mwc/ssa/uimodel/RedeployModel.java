package oracle.sysman.emas.mwc.ssa.uimodel;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emas.mwc.wlaas.model.util.ApplicationUtil;

public class RedeployModel
{
  public RedeployModel()
  {
    super();
  }

  public String redeployApplication(String appTargetName, String appName, String libInternalName, String appUrn, String deploymentPlan, String domainName, String serviceName, boolean deleteAppComp, Schedule schedule) throws Exception
  {
    //If there is no targetName, then we're dealing with an app from the library; otherwise, it's a deployed application target
    boolean redeployLib = appTargetName == null;
    // A deployment plan is only passed for an app that is already deployed. Redeploying from the
    // library always sends a null plan.
    String plan = redeployLib ? null : deploymentPlan;
    String appDeploymentName = null;
    if (redeployLib)
    	appDeploymentName = libInternalName;
    else {
	    // get the app target type
	    String appTargetType = AppHomeModel.getAppTargetType(appTargetName);
	    // The deployment name is resolved from the target, so a target-based redeploy ignores
	    // libInternalName.
	    appDeploymentName = ServiceHomeModel.getAppDeploymentName(appTargetName, appName, appTargetType, null);
    }
    
    int requestId = ApplicationUtil.redeployApp(appDeploymentName, appUrn, plan, domainName, serviceName, deleteAppComp, schedule);
    // Returns the display name of the submitted request rather than its numeric id.
    String requestDisplayName = ApplicationUtil.getRequestDisplayName(requestId);

    return requestDisplayName;
  }
}
