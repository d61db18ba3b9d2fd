package oracle.sysman.sdkImpl.paf.core.schema;

/**
 * Pairs the instance details with its targets and variables. Both fields have package access and
 * start null.
 */
public class InstanceDataInclude {
  DeploymentProcedureInstanceDetails procedureInstanceDetails;
  InstanceData instanceData;
    
  /**
   * Sets details of Deployment Procedure Instance. 
   * @param procedureInstanceDetails details of instance of Deployment Procedure.
   */
  public void setProcedureInstanceDetails(DeploymentProcedureInstanceDetails procedureInstanceDetails) { this.procedureInstanceDetails = procedureInstanceDetails; }
  
  /**
   * Gets Details of Deployment Procedure Instance.
   * @return procedureInstanceDetails
   */
  public DeploymentProcedureInstanceDetails getProcedureInstanceDetails()  { return procedureInstanceDetails; }
  
  /**
   * Sets targets and variables of instance. 
   * @param instanceData targets and variables of instance. 
   */
  public void setInstanceData(InstanceData instanceData) { this.instanceData = instanceData; }
     
  /**
   * Gets targets and variables of instance.
   * @return InstanceData
   */
  public InstanceData getInstanceData() { return instanceData; }
}
