package oracle.sysman.sdkImpl.paf.core.schema;

import java.util.List;

/**
 * Input for a procedure run. The fields have package access and are set with no checks.
 */
public class ProcedureInput {
  List<DeploymentProcedureTargetList> targetList;
  DeploymentProcedureVariableCollection variables;
  Schedule schedule;
   
  /**
   * Sets schedule for Deployment Procedure run. 
   * @param schedule details of schedule for Deployment Procedure run. 
   */
  public void setSchedule(Schedule schedule) { this.schedule = schedule; }
  
  /**
   * Gets details of schedule for Deployment Procedure run.
   * @return schedule object
   */
  public Schedule getSchedule()  { return schedule; }

  /**
   * Set the list of targets of the Deployment Procedure to be submitted.
   * @param targetList
   */
  public void setTargetList(List<DeploymentProcedureTargetList> targetList) { this.targetList = targetList; }
     
  /**
   * Get the list of targets.
   * @return list of targets
   */
  public List<DeploymentProcedureTargetList> getTargetList() { return targetList; }
  
  /**
   * Set the variables of deployment procedure.
   * @param variables
   */
  public void setVariables(DeploymentProcedureVariableCollection variables) { this.variables = variables; }
     
  /**
   * Get Variables of deployment procedure.
   * @return variables
   */
  public DeploymentProcedureVariableCollection getVariables() { return variables; }
}
