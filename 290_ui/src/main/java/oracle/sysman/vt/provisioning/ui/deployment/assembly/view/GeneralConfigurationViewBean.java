/*
 * Validates the general configuration page model and, when it is valid, puts its assembly
 * deployment request into page flow scope. Each navigation method returns its outcome only after
 * that succeeds, and null otherwise so the page stays.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.view;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.GeneralConfigurationContainerPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

public class GeneralConfigurationViewBean
{
  private static Logger LOGGER = Logger.getLogger(GeneralConfigurationViewBean.class);
  private GeneralConfigurationContainerPageModel genConfPageModel = null;

  public GeneralConfigurationViewBean()
  {
    // Read once at construction; if it is absent, applyData returns false and every action returns
    // null.
    genConfPageModel = (GeneralConfigurationContainerPageModel)EMObjectUtil.getEMObject("pageFlowScope.generalConfigurationPageModelBean");
  }

  public boolean applyData()
  {
    if (null != genConfPageModel && genConfPageModel.validateGenConfPageData())
    {
      DeploymentUtil.setPageModelToPageFlowScope("assemblyDeploymentRequest",
                                          genConfPageModel.getAssemblyDeploymentRequest());
      return true;
    }
    return false;
  }

  /**
   * The outcome leads to the schedule stop.
   */
  public String goNext()
  {
    if (applyData())
      return "gotoSchedule";

    return null;
  }
  

  public String gotoReview()
  {
    if (applyData())
      return "gotoReview";

     return null;
  }
  
  public String handleSaveDepPlan()
  {
    if (applyData())
      return "dialog:saveDeployPlan";

     return null;
  }
}
