package oracle.sysman.fmw.provisioning.ui.partition.prov.pagemodel;

import java.util.HashMap;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.fmw.provcommon.ui.FmwProvCommonProcedureConfigData;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.fmw.provisioning.model.partition.PartitionProvisioningFactory;
import oracle.sysman.fmw.provisioning.model.partition.prov.state.PartitionConfigurationState;
import oracle.sysman.fmw.provisioning.ui.prov.pagemodel.FmwProvisioningTrainBean;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

/**
 * 
 * This class is the train bean for the Partition Provisioning flow
 *
 */
public class PartitionProvisioningTrainBean extends FmwProvisioningTrainBean {

  /**
   * This is partition config state for quick use.
   * 
   */
  private PartitionConfigurationState pcs    = null;

  /**
   * Logger for ths class
   */
  private final Logger                logger = Logger.getLogger(PartitionProvisioningTrainBean.class);

  /**
   * 
   * Constructor
   */
  public PartitionProvisioningTrainBean() {
    // The resource bundle is set before initializeFlowDetails because flow lookup reads its
    // locale.
    rb = FmwProvisioningUiUtil.getUiResourceBundle();

    initializeFlowDetails();
  }

  /**
   * Initializing complex attributes
   */
  private void initializeFlowDetails() {
    // Any failure here is logged and shown as a page error rather than thrown, so the bean still
    // constructs; pcs and currFlow may then stay null and later calls on them will fail.
    try {
      data = new FmwProvCommonProcedureConfigData();
      InterviewParams params = data.getIntwCtx().getInterviewParams();

      // When no interview params exist, targetName keeps its inherited value and null is stored as
      // the INTERVIEW_PARAMS attribute.
      if (params != null) {
        // TargetName will be fmw target
        targetName = (String) params.get("fmwTargetName");
      }
      flowList = PartitionProvisioningFactory.instance().getPartitionProvisioningFlows(rb.getLocale(),
          this.getAccessControl(), data.getProcConfig());

      currFlow = flowList.getProvisioningFlow("PARTITION_PROVISIONING_FLOW_ID");

      // Interview params are stored on the runtime bean before the current state is initialized,
      // so the state can read them during initialize.
      ProvisioningRuntimeBean runtimeBean = currFlow.getRuntimeBean();

      // Adding flow and state level interview params
      runtimeBean.addCustomAttribute("INTERVIEW_PARAMS", params);

      currFlow.getCurrentState().initialize(runtimeBean);

      // pcs is cached here so views can reach the configuration state through getPcs without
      // looking it up by id.
      pcs = (PartitionConfigurationState) currFlow
          .getState("PARTITION_PROVISIONING_CONFIG_STATE");
    }
    catch (Exception e) {
      logger.severe("Exception occured while fetching state flow. " + e.getMessage(), e);
      FmwProvisioningUiUtil.addErrorMessage(null, "Unexpected Error!", e.getMessage());
    }
  }

  /**
   * Handles cancel: shows the confirmation popup when the profile location and domain are both set,
   * otherwise navigates back to the target home or the console.
   * <p>
   * 
   * @return returns navigation outcome, or null when the cancel popup is shown
   */
  @Override
  public String doCancel() {
    // The popup is shown only when both the profile location and the domain are filled in; if
    // either is empty, cancel navigates away at once.
    if ((!FmwProvCommonUtil.isNullOrEmpty(pcs.getProfileLocation())
        && !FmwProvCommonUtil.isNullOrEmpty(pcs.getDomainDisplayValue()))) {
      showCancelPopup();
      return null;
    }

    // Getting interview param here.
    InterviewParams params = (InterviewParams) currFlow.getRuntimeBean().getCustomAttribute(
        "INTERVIEW_PARAMS");

    String action = null;
    // A flow started without interview params goes to the console.
    if (params != null && params.get("TARGET_NAME") != null) {
      action = "cancel_to_target";
      // Now setting target information to inter PPM message bean
      Map properties;
      // Target and type go into the inter-page message bean so the target home page can read them
      // after navigation.
      properties = InterPageMessageBean.getCurrentInstance().getParams();
      properties.put("target", params.get("TARGET_NAME"));
      properties.put("type", params.get("TARGET_TYPE"));
      // Setting navigation parameters
      properties.put("sdk_navi_param_activity_type", "TARGET_HOME");
    }
    else {
      action = "cancel_to_console";
    }
    return action;
  }

  /**
   * Builds the navigation data after the user answers the cancel confirmation.
   * 
   * @param event
   * @param confirmData
   * @return the navigation action and parameters, empty if the user did not confirm
   */
  @SuppressWarnings("unchecked")
  @Override
  public HashMap handleConfirmation(ActionEvent event, HashMap confirmData) {

    HashMap retMap = new HashMap();
    // Only the yes button builds navigation data; any other button returns an empty map.
    if (event.getComponent().getId().equals("sdk_cnf_yes_id")) {
      // Getting interview param here.
      InterviewParams params = (InterviewParams) currFlow.getRuntimeBean().getCustomAttribute(
          "INTERVIEW_PARAMS");

      // Unlike doCancel, returning to the target home here also needs a domain value, otherwise
      // the console is used.
      if (!FmwProvCommonUtil.isNullOrEmpty(pcs.getDomainDisplayValue())
          && params != null && (params.get("TARGET_NAME") != null)) {
        retMap.put("ACTION", "cancel_to_target");
        retMap.put("target", params.get("TARGET_NAME"));
        retMap.put("type", params.get("TARGET_TYPE"));
        // Setting navigation parameter target page
        retMap.put("sdk_navi_param_activity_type", "TARGET_HOME");
      }
      else {
        retMap.put("ACTION", "cancel_to_console");
      }
    }
    return retMap;
  }

  /**
   * @return the pcs
   */
  public PartitionConfigurationState getPcs() {
    return pcs;
  }
}
