/*
 * Drives a five-stop wizard for deploying an assembly or adding nodes to one. The constructor
 * builds localized stop names and reads the selected action from the inter-page message bean to
 * choose the request type, which getProcessName localizes. When the user jumps forward on the
 * train, processTrainListener runs each intermediate stop's next handler in order and halts the
 * train at the first one that returns null. Submission validates the network/agent and general
 * configuration page models, filters the request's nodes and checks the vNIC count, showing a
 * warning popup when it is short. Both submit and cancel fill the inter-page return parameters
 * that say which target home page to go to.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.view;

import java.util.HashMap;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.model.TrainStopModel;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.CreateVmSourceSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.GeneralConfigurationContainerPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.NetworkAndAgentPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class AssemblyDeploymentTrainBean extends AbstractTrainViewBean
{
  /**
   * Maps stop ids step1 to step5 to localized display names; getStopNames returns it.
   */
  private HashMap m_stopNames;
  /**
   * Stays null when the selected action matches none of the handled actions, and getProcessName
   * then returns null.
   */
  private RequestType requestType;
  private RichPopup warningPopup;
  private static final Logger _logger =
	Logger.getLogger(oracle.sysman.vt.provisioning.ui.deployment.assembly.view.AssemblyDeploymentTrainBean.class);

  public AssemblyDeploymentTrainBean()
  {
    setEnablePlusOne(true);
    m_stopNames = new HashMap();
    m_stopNames.put("step1", DeploymentUtil.getLocalizedString("GENERAL_STEP_NAME",null));
    m_stopNames.put("step2",
                    DeploymentUtil.getLocalizedString("NETWORK_AND_AGENT_STEP_NAME",null));
    m_stopNames.put("step3",	
                    DeploymentUtil.getLocalizedString("DEPLOYMENT_CONFIGURATION_STEP_NAME",
                                         null));
    m_stopNames.put("step4", DeploymentUtil.getLocalizedString("SCHEDULE_STEP_NAME",null));
    m_stopNames.put("step5", DeploymentUtil.getLocalizedString("REVIEW_STEP_NAME",null));
    InterPageMessageBean ipmb = InterPageMessageBean.getCurrentInstance();
    Map ipmbMap = ipmb.getParams();    
    // A missing or unrecognised action matches no branch below and leaves requestType null.
    VCAction action = (VCAction)ipmbMap.get("SELECTED_ACTION");
    // The zone, server pool and server deploy actions all map to ASSEMBLY_DEPLOYMENT; only
    // ADD_ASSEMBLY_NODES maps to ASSEMBLY_ADD_NODES.
    if (VCAction.DEPLOY_ASSEMBLY_ZONE.equals(action) || VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER_POOL.equals(action) || VCAction.DEPLOY_ASSEMBLY_VIRTUAL_SERVER.equals(action))
        requestType = RequestType.ASSEMBLY_DEPLOYMENT;
    else if (VCAction.ADD_ASSEMBLY_NODES.equals(action))
        requestType = RequestType.ASSEMBLY_ADD_NODES;
    
  }

  public Object getResult()
  {
    return null;
  }

  public String getProcessName()
  {
    if (requestType == null)
      return null;
     // The enum constant's name is the resource key, so ASSEMBLY_DEPLOYMENT is looked up as the
     // localized string of that key.
     return DeploymentUtil.getLocalizedString(requestType.name(), null);
    }

  /**
   * Only fills the return parameters; the "cancelFlow" outcome comes from doCancel.
   */
  public void processCancel(ActionEvent actionEvent)
  {
    setReturnParam();
  }

  public void processSubmit(ActionEvent actionEvent)
  {
  }

  @Override
  public String doCancel()
  {
    return "cancelFlow";
  }

  @Override
  public String doNext()
  {
    getStepString();
    getCurrentStep();
    getCurrentStepName();
    return super.doNext();
  }

  /**
   * Writes type, target and an activity type of TARGET_HOME into the inter-page message bean. It
   * reads the source selection page model from page flow scope and expects it to be there.
   */
  private void setReturnParam()
  {
    CreateVmSourceSelectionPageModel sourceSelPageModel =
      (CreateVmSourceSelectionPageModel)DeploymentUtil.getPageModelFromPageFlowScope("createVmSourceSelPageModelBean");
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // Checked first, so an add-nodes flow returns to the assembly instance even when a deployment
    // target name is also set.
    if (sourceSelPageModel.isForAddNodes())
    {
      ipmBean.getParams().put("type", "oracle_assembly_instance");
      ipmBean.getParams().put("target", sourceSelPageModel.getAssemblyInstanceName());
      ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
      return;
    }
    if (sourceSelPageModel.getDepTargetName() != null)
    {
      ipmBean.getParams().put("type", sourceSelPageModel.getDepTargetTypeName().toString());
      ipmBean.getParams().put("target", sourceSelPageModel.getDepTargetName());
      ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
    }
    else
    {
      // No deployment target was chosen, so the name of the current page context is used as an
      // oracle_vm_manager target.
      EMContext emContext = EMContext.getCurrentEMContext();
      ContextObject pageContext = emContext.getPageContext();
      String ovmName = pageContext.getName();
      ipmBean.getParams().put("target", ovmName);
      ipmBean.getParams().put("type", "oracle_vm_manager");
      ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
    }
  }

  public HashMap getStopNames()
  {
    return m_stopNames;
  }

  @Override
  public void processTrainListener(boolean componentValidationInvoked)
  {
    // Numbers each stop by its label, 1-based, so the clicked stop can be compared with
    // getCurrentStep; if two stops share a label, the later position wins.
    HashMap<String, Integer> trainMap = new HashMap<String, Integer>();
    for (int i = 0; i < this.getTrainModel().getRowCount(); i++)
    {
      TrainStopModel stop = (TrainStopModel)this.getTrainModel().getRowData(i);
      trainMap.put(stop.getTextAndAccessKey(), new Integer(i + 1));
    }
    // The focus row key is the current stop and the model's row key is the clicked stop; the row
    // key is moved to the clicked stop to read its data and then set to the focus key.
    Object currPath = this.getTrainModel().getFocusRowKey();
    Object nextPath = this.getTrainModel().getRowKey();
    int num = this.getCurrentStep();
    this.getTrainModel().setRowKey(nextPath);
    TrainStopModel nextStop = (TrainStopModel)this.getTrainModel().getRowData();
    this.getTrainModel().setRowKey(currPath);
    int next = trainMap.get(nextStop.getTextAndAccessKey()).intValue();
    String result = null;
    // Moving back or clicking the current stop skips validation and does not call the default
    // listener.
    if (next <= num)
      return; // if goto prev step.

   // validate and apply every step between the current and the target stop
   for (int j = num; j < next; j++)
   {
      // The loop runs the handlers from the current stop up to the stop before the target, e.g.
      // current 2 and target 5 runs j = 2, 3, 4: network and agent, general configuration, then
      // schedule.
      if (j == 1)
      {
        CreateVmSourceSelectionView bean = new CreateVmSourceSelectionView();
        result = bean.goNext();
      }
      else if (j == 2)
      {
        NetworkAndAgentViewBean bean = new NetworkAndAgentViewBean();
        result = bean.handleNextAction();
      }
      else if (j == 3)
      {

        GeneralConfigurationViewBean generalConf= new GeneralConfigurationViewBean();
        result = generalConf.goNext();
      }
      else if (j == 4)
      {
        AssemblyScheduleView bean = new AssemblyScheduleView();
        result = bean.goNext();
      }
      else
      {
        // Any j outside 1 to 4 has no handler here, and result keeps its previous value.
        continue;
      }
    // A null outcome means the handler rejected its page; stopping the train keeps the user where
    // they are and skips the remaining stops.
    if (result == null)
      {
        this.setStopTrain(true);
        return;
      }
    }

    // Reached only when every intermediate handler returned an outcome; it always passes true,
    // whatever argument this method received.
    super.processTrainListener(true);
  }

  /**
   * Sets the exitToLogical outcome on the returned job confirmation data before handing the event
   * to the shared navigation helper. Any exception is logged and shown as an error dialog.
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    {

      VtJobConfirmationData jobData = (VtJobConfirmationData)returnEvent.getReturnValue();
      jobData.setReturnOutcome("exitToLogical");
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);

    }
    catch (Exception ex)
    {
      _logger.severe("Unexpected Error!", ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
                                "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }
  
  public void setWarningPopup(RichPopup warningPopup)
  {
      this.warningPopup = warningPopup;
  }
  
  public RichPopup getWarningPopup()
  {
      return warningPopup;
  }
  
  /**
   * Returns null to stay on the page whenever a check fails; otherwise it returns ReviewView's
   * submit outcome. The checks run in a fixed order: page data, then node filtering, then the vNIC
   * count.
   */
  public String doValidateAndSubmit()
  {
    ReviewView review = new ReviewView();

    AssemblyDeploymentRequest assemblyDeploymentRequest =
      (AssemblyDeploymentRequest)DeploymentUtil.getPageModelFromPageFlowScope("assemblyDeploymentRequest");
    NetworkAndAgentPageModel networkAndAgentPageModel =
      (NetworkAndAgentPageModel)DeploymentUtil.getPageModelFromPageFlowScope("networkAndAgentPageModelBean");
    GeneralConfigurationContainerPageModel genConfPageModel =
      (GeneralConfigurationContainerPageModel)DeploymentUtil.getPageModelFromPageFlowScope("generalConfigurationPageModelBean");

    // If either page model is missing from page flow scope, both page-data checks are skipped.
    if (null != networkAndAgentPageModel && null != genConfPageModel)
    {
       if (!networkAndAgentPageModel.validateNetworkAndAgentPageData())
      {
        DeploymentUtil.showErrorMessage(null, "NETWORK_AGENT_REQ_ERR",
                                        "NETWORK_AGENT_REQ_ERR");
        return null;
      }
      else if (!genConfPageModel.validateGenConfPageData())
      {
        DeploymentUtil.showErrorMessage(null, "GENERAL_CONFIG_REQ_ERR",
                                        "GENERAL_CONFIG_REQ_ERR");
        return null;
      }
    }

    try
    {
      // Runs ReviewView's node filtering on the request from page flow scope; any exception aborts
      // submission with a generic error message.
      review.fiterOutDeployedNodes(assemblyDeploymentRequest);
    }
    catch (Exception e)
    {
      DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      _logger.severe(e.getMessage(), e);
      return null;
    }

    CreateVmSourceSelectionPageModel sourceSelectPageModel =
      (CreateVmSourceSelectionPageModel)EMObjectUtil.getEMObject("pageFlowScope.createVmSourceSelPageModelBean");
    // When the vNIC check fails nothing is submitted here; submitWarningDialog submits if the user
    // confirms the popup. With no popup bound, the method just returns null.
    if (!DeploymentUtil.validateAvailiableVnicNum(assemblyDeploymentRequest))
    {
        // not enough vNICs: show a warning popup instead of submitting
        if (warningPopup != null)
        {
            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
            // The warning text is wrapped as a single HTML list item and stored with the warning
            // icon under warningPopupRes and warningPopupIcon.
            StringBuffer temp_s = new StringBuffer("<ul>");
            temp_s.append("<li>");
            temp_s.append(DeploymentUtil.getLocalizedString("NO_ENOUGH_VNIC_WARNING",null));
            temp_s.append("</li>");
            temp_s.append("</ul>");
          ipmBean.getParams().put("warningPopupIcon",
                                  AdfUtil.resolveVariable("sdk_EmImageMap.commonIcons.warningIcon"));
          ipmBean.getParams().put("warningPopupRes", temp_s);
          RichPopup.PopupHints hints = new RichPopup.PopupHints();
          warningPopup.show(hints);
        }
      return null;
    }

    // Return parameters are set before submitting, so they are already in place for the navigation
    // the submit outcome triggers.
    setReturnParam();
    return review.submit();
  }
  
  /**
   * Expects warningPopup to be bound, since it calls hide on it directly.
   */
  public String cancelWarningDialog()
  {
      warningPopup.hide();
      return null;
  }
  
  /**
   * Confirming the warning submits without re-running the earlier checks. Return parameters are
   * set and the popup hidden only after a non-null submit outcome, and then the job confirmation
   * dialog outcome is returned.
   */
  public String submitWarningDialog()
  {
      ReviewView review = new ReviewView();
      
      if (null == review.submit())
          return null;      
      setReturnParam();
      warningPopup.hide();
      return "dialog:goto_vt-job-confirm";
  }

}
