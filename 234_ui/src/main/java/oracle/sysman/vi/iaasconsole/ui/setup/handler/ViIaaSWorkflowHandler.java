package oracle.sysman.vi.iaasconsole.ui.setup.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceType;
import oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStatus;
import oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStep;
import oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowWeight;
import oracle.sysman.emInternalSDK.cfw.core.workflow.handler.AbstractWorkflowHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

/**
  * Setup workflow steps for the orchestration service.
  */
public class ViIaaSWorkflowHandler extends AbstractWorkflowHandler {
  private static final Logger logger = Logger.getLogger(ViIaaSWorkflowHandler.class);
  private static final String ORCH_SERVICE_NAME = "ORACLE_NIMBULA_ORCHESTRATION_SERVICE";
  /**
   * Weights decide a step's place in the outcome tree, so these values order the added steps:
   * tenancy 6, shape 10, image 41, role mappings 72. They are non-final statics, so any change
   * made elsewhere affects every later call.
   */
  private static int SHAPE_WEIGHT = 10;
  private static int TENANCY_WEIGHT = 6;
  private static int IMG_MGMT_WEIGHT = 41;
  private static int ROLE_MAPPINGS = 72;
  /**
   * Shared instance field reused as scratch by several methods; each method reassigns it before
   * use.
   */
  private CfwWorkflowStep wfStep;
  /**
   * Workflow steps added for the orchestration service. The weight of each step denotes
   * its relative position in the outcome tree.
   * @param serviceType
   * @return List<CfwWorkflowStep> Service Type specific workflow steps, or null for other service types
   */
  @Override
  public List<CfwWorkflowStep> addWorkflowSteps(ServiceType serviceType) {
    // For any other service type this returns null, adding no steps.
    if(serviceType.getSummary().getName().equals(ORCH_SERVICE_NAME)) {
      // Cloud specific workflow steps taskflow with resource bundle keys should be defined here
      List<CfwWorkflowStep> cfwWorkfloStepsList = new ArrayList<CfwWorkflowStep>();
      wfStep = new CfwWorkflowStep();
      wfStep.setStepWeight(TENANCY_WEIGHT);
      wfStep.setStepTaskflowId("/WEB-INF/vi/iaasconsole/setup/cloud-setup-tenancy-task-flow.xml#cloud-setup-tenancy-task-flow");
      wfStep.setStepName(Utils.getResourceString("TENANCY_MGMT_TITLE"));
      wfStep.updateWorkflowStatusInfo(CfwWorkflowStatus.OPTIONAL);
      wfStep.setStepAction("goto_cfw-setup-workflow");
      cfwWorkfloStepsList.add(wfStep);

      wfStep = new CfwWorkflowStep();
      wfStep.setStepWeight(SHAPE_WEIGHT);
      wfStep.setStepTaskflowId("/WEB-INF/vi/iaasconsole/setup/cloud-setup-instancesize-task-flow.xml#cloud-setup-instancesize-task-flow");
      wfStep.setStepName(Utils.getResourceString("SHAPE_MGMT_TITLE"));
      wfStep.updateWorkflowStatusInfo(CfwWorkflowStatus.OPTIONAL);
      wfStep.setStepAction("goto_cfw-setup-workflow");
      cfwWorkfloStepsList.add(wfStep);

      wfStep = new CfwWorkflowStep();
      // The quota step reuses the standard quota weight, so it sits where the base quota step
      // would be.
      wfStep.setStepWeight(CfwWorkflowWeight.QUOTA);
      wfStep.setStepTaskflowId("/WEB-INF/vi/iaasconsole/setup/cloud-setup-quota-task-flow.xml#cloud-setup-quota-task-flow");
      wfStep.setStepName(Utils.getResourceString("QUOTA_MGMT_TITLE"));
      wfStep.updateWorkflowStatusInfo(CfwWorkflowStatus.OPTIONAL);
      wfStep.setStepAction("goto_cfw-setup-workflow");
      cfwWorkfloStepsList.add(wfStep);

      wfStep = new CfwWorkflowStep();
      wfStep.setStepWeight(IMG_MGMT_WEIGHT);
      wfStep.setStepTaskflowId("/WEB-INF/vi/iaasconsole/setup/cloud-setup-imagelist-task-flow.xml#cloud-setup-imagelist-task-flow");
      wfStep.setStepName(Utils.getResourceString("IMAGE_MGMT_TITLE"));
      wfStep.updateWorkflowStatusInfo(CfwWorkflowStatus.OPTIONAL);
      wfStep.setStepAction("goto_cfw-setup-workflow");
      // A separator is drawn with the image step, setting it apart from the steps around it.
      wfStep.setStepSeparator(true);
      cfwWorkfloStepsList.add(wfStep);

      wfStep = new CfwWorkflowStep();
      wfStep.setStepWeight(ROLE_MAPPINGS);
      wfStep.setStepTaskflowId("/WEB-INF/vi/iaasconsole/setup/cloud-setup-role-mappings-task-flow.xml#cloud-setup-role-mappings-task-flow");
      wfStep.setStepName(Utils.getResourceString("ROLE_MAPPINGS"));
      wfStep.updateWorkflowStatusInfo(CfwWorkflowStatus.OPTIONAL);
      wfStep.setStepAction("goto_cfw-setup-workflow");
      cfwWorkfloStepsList.add(wfStep);
      return cfwWorkfloStepsList;
    } else {
      return null;
    }
  }

  /**
   * Description for the family of workflow steps
   * @return
   */
  @Override
  public String getFamilyWorkflowDescription() {
    return Utils.getResourceString("WORKFLOW_FAMILY_DESC");
  }
  
  /**
   * Family Level Icon
   * @return
   */
  @Override
  public String getFamilyIcon(){
    return "/images/emvi_oracle_compute24.png";
  }

  /**
    * Workflow steps, identified by weight, to be removed from the base workflow set.
    * @param serviceType
    * @return List<CfwWorkflowStep> Service Type specific workflow steps to be removed from the base workflow set. 
    */
   @Override
   public List<CfwWorkflowStep> removeWorkflowSteps(ServiceType serviceType) {
     // Steps to drop are matched by weight alone, so only the weight is set on these placeholder
     // objects.
     if(serviceType.getSummary().getName().equals(ORCH_SERVICE_NAME)){
       List<CfwWorkflowStep> cfwWorkfloStepsList = new ArrayList<CfwWorkflowStep>();
       wfStep = new CfwWorkflowStep();   
       wfStep.setStepWeight(CfwWorkflowWeight.RESOURCE_PROVIDER_CHILD);
       cfwWorkfloStepsList.add(wfStep);
       
       wfStep = new CfwWorkflowStep();   
       // The base quota step is dropped here while addWorkflowSteps adds a replacement at the same
       // weight; if that weight stops matching, the base step would stay and the custom one could
       // conflict.
       wfStep.setStepWeight(CfwWorkflowWeight.QUOTA);
       cfwWorkfloStepsList.add(wfStep);
       
       wfStep = new CfwWorkflowStep();   
       wfStep.setStepWeight(CfwWorkflowWeight.CHARGEBACK);
       cfwWorkfloStepsList.add(wfStep);
       return cfwWorkfloStepsList;
     }else{
       // Other service types keep whatever removals the base handler defines.
       return super.removeWorkflowSteps(serviceType);       
     }
   }
   /**
    * This is the map entry of weight to CfwWorkflowStep object. The Weight denotes the relative position of the CfwWorkflowStep object in the outcome tree.
    * @param serviceType
    * @param workflowOrderedMap
    * @return
    */
   @Override
   public TreeMap<Integer, CfwWorkflowStep> updateWorkflowSteps(ServiceType serviceType, TreeMap<Integer, CfwWorkflowStep> workflowOrderedMap) {
 
     if(serviceType.getSummary().getName().equals(ORCH_SERVICE_NAME)){
       // This changes overview
       wfStep = workflowOrderedMap.get(CfwWorkflowWeight.SERVICE_OVERVIEW);
       wfStep.setStepTaskflowId("/WEB-INF/vi/iaasconsole/setup/cloud-setup-workflow-overview-task-flow.xml#cloud-setup-workflow-overview-task-flow");
       wfStep.setStepAction("goto_cfw-setup-workflow");
       // Mark service template / instance as configured
       wfStep = workflowOrderedMap.get(CfwWorkflowWeight.SERVICE_TEMPLATE);
       wfStep.updateWorkflowStatusInfo(CfwWorkflowStatus.CONFIGURED);
     }
   // The same map is returned, modified in place for this service and unchanged for others.
   return workflowOrderedMap;
   }  
}
