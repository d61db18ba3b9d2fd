/*
 * Applies edits to a deployment plan and then refreshes the patching UI around it. editPlan builds
 * an edit context from the XML, plan id and deployment options, passes it to EmPlanHandler, and
 * reads back the plan's deployment options. It stores those options on a declarative component and
 * queues partial-page refreshes for the affected components. It needs an active JSF request, since
 * it reads the current FacesContext and AdfFacesContext.
 */
package oracle.sysman.mos.patchauto.service;

import java.sql.SQLException;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.fragment.RichDynamicDeclarativeComponent;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.exception.PatchingCentralFwkException;
import oracle.sysman.emSDK.sec.auth.InvalidEMUserException;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.results.DeployablePlanDetailsResult;
import oracle.sysman.mos.patchauto.util.ADFUtil;

public class EmPlanService 
{
  private static final Logger LOGGER = Logger.getLogger(EmPlanService.class);
  
  public void editPlan(String planGuid, StringBuffer xml, DeploymentOption deplOpts) 
     throws PatchBusinessException, InvalidEMUserException, SQLException, PatchingCentralFwkException
  {
    EmPlanHandler emHandler = new EmPlanHandler();
    EditDeployablePlanContext editPlanContext = new EditDeployablePlanContext();
    // If parsing the XML or filling the context throws, the remaining setters are skipped and the
    // handler gets the context as far as it was built.
    try
    {
      editPlanContext.processXML(xml.toString());
      editPlanContext.setPlanId(planGuid);
      DeployablePlanDetails deplDetails = new DeployablePlanDetails();
      deplDetails.setDeploymentOptions(deplOpts);
      editPlanContext.setDeplDetails(deplDetails);
    }
    catch(Exception e)
    {

    }
    // An edit failure is only logged; the plan's current deployment options are still read back
    // and shown.
    try
    {
      emHandler.editPlan(editPlanContext);
    }
    catch(Exception ex)
    {
      LOGGER.log(Level.SEVERE, "Error while performing edit plan");
    }
    LOGGER.log(Level.SEVERE, "Edit plan call completed");
    // Only the deployment-options subset of the patch plan is fetched, and its options are what
    // the UI receives.
    DeployablePlanDetailsResult result = emHandler.getDeployablePlanDetails(planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, PlanType.PATCH);
    DeploymentOption newDeplOpt = result.getDeployablePlanDetails().getDeploymentOptions();

    FacesContext facesContext = FacesContext.getCurrentInstance();
    UIViewRoot root = facesContext.getViewRoot();

    // Any of these four lookups may return null; each use below is guarded by a null test.
    RichDynamicDeclarativeComponent rootGroupComp = (RichDynamicDeclarativeComponent)root.findComponent("whatToPatchGroupComponent");
    RichDynamicDeclarativeComponent rootTiComp = (RichDynamicDeclarativeComponent)root.findComponent("whatToPatchDbComponent");
    RichDynamicDeclarativeComponent declGroupComp = ADFUtil.getDeclComponent("whatToPatchGrpComp");
    RichDynamicDeclarativeComponent declTiComp = ADFUtil.getDeclComponent("whatToPatchTIComponent");  
    // The new options are stored on declTiComp only when that component is present.
    if(declTiComp != null)
    {
      declTiComp.getAttributes().put("deplOpts", newDeplOpt);
      DeploymentOption deplOptAttr = (DeploymentOption)declTiComp.getAttributes().get("deplOpts"); 
    }
    
    RichDynamicDeclarativeComponent deplOptsComp = (RichDynamicDeclarativeComponent)ADFUtil.findDeclCompChild("deplOptsComponent", "whatToPatchGroupComponent");
    // When the options child of the group component exists, only it is refreshed. Otherwise the
    // first non-null of the root group, root target and declarative group components is refreshed,
    // and none if all are null.
    if(deplOptsComp == null)
    {
      if(rootGroupComp != null)
      {
        AdfFacesContext.getCurrentInstance().addPartialTarget(rootGroupComp);
      }
      else if(rootTiComp != null)
      {
        AdfFacesContext.getCurrentInstance().addPartialTarget(rootTiComp);
      }
      else if(declGroupComp != null)
      {
        AdfFacesContext.getCurrentInstance().addPartialTarget(declGroupComp);
      }
    }
    else
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(deplOptsComp);
    }
    // declTiComp is refreshed as well, so it re-renders with the options stored on it above.
    if(declTiComp != null)
    {
       AdfFacesContext.getCurrentInstance().addPartialTarget(declTiComp);
    }
  }
}
