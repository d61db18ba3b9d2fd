package oracle.sysman.sdkImpl.paf.core.schema;

import java.util.List;

/**
 * Targets and variables of a procedure instance. The fields have package access, so code in this
 * package can set them without the setters.
 */
public class InstanceData {
  List<DeploymentProcedureTargetList> targetList;
  DeploymentProcedureVariableCollection variables;
  
  /**
   * Sets target list of instance.
   * @param targetList target list of instance. 
   */
  public void setTargetList(List<DeploymentProcedureTargetList> targetList) { this.targetList = targetList; }
     
  /**
   * Gets target list of instance.
   * @return List<DeploymentProcedureTargetList> targetList of instance.
   */
  public List<DeploymentProcedureTargetList> getTargetList() { return targetList; }
  
  /**
   * Set the variables of deployment procedure.
   * @param variables
   */
  public void setVariables(DeploymentProcedureVariableCollection variables) { this.variables = variables; }
     
  /**
   * Get variables of deployment procedure.
   * @return variables
   */
  public DeploymentProcedureVariableCollection getVariables() { return variables; }
}
