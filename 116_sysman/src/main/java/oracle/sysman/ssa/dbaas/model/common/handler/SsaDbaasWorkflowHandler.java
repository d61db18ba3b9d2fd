package oracle.sysman.ssa.dbaas.model.common.handler;

import java.util.ResourceBundle;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceType;
import oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStep;
import oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowWeight;
import oracle.sysman.emInternalSDK.cfw.core.workflow.handler.AbstractWorkflowHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * This class is used to handle the setup wizard task flow
 */
public class SsaDbaasWorkflowHandler extends AbstractWorkflowHandler {

  /*
   * Default constructor
   */
  public SsaDbaasWorkflowHandler() {
    super();
  }

  /*
   * This method gets the name of the initial service
   */

  @Override
  public String getInitialService() {
    // The setup wizard opens on the DB service type.
    return "DB";
  }

  /*
   * Returns name of image to be used as icon for Service Family.
   */
  @Override
  public String getFamilyIcon() {
    return "/images/altaIcons/qual_clouddatabase_24_full.png";

  }

  /*
   * This method can be overridden by service family to update the workflow steps before it is returned by the
   * getWorkflowSteps method in AbstractWorkflowHandler class.
   *
   */
  @Override
  public TreeMap<Integer, CfwWorkflowStep> updateWorkflowSteps(ServiceType serviceType,
                                                               TreeMap<Integer, CfwWorkflowStep> currentSteps) {
    // Only the profile step is renamed; the map is changed in place and returned as is.
    CfwWorkflowStep step = currentSteps.get(CfwWorkflowWeight.PROFILE);
    if (step != null) {
      // The client locale chooses the language of the step name.
      ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg",
                                                       NLSUtil.getClientLocale());
      step.setStepName(bundle.getString("SSA_DBAAS_DATA_SOURCES"));
      // Passes the service type display name to the step's task flow.
      step.addParam("serviceType", serviceType.getSummary().getName());
    }
    return currentSteps;
  }
}
