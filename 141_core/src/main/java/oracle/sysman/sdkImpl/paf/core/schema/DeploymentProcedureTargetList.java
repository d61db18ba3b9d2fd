package oracle.sysman.sdkImpl.paf.core.schema;

/**
 * Names one target list element and holds the collection of targets that belong to it.
 */
public class DeploymentProcedureTargetList
{
 private String name;
 private DeploymentProcedureTargetCollection targets;

 /**
   * Set name of targetList element
   * @param name
   */
 public void setName(String name) { this.name = name; }
  
 /**
   * Get name of targetList element
   * @return name
   */
 public String getName() { return name; } 
 
  /**
   * Set target collection
   * @param targets
   */
 public void setTargets(DeploymentProcedureTargetCollection targets) { this.targets = targets; }
  
 /**
   * Get target collection
   * @return targets
   */
 public DeploymentProcedureTargetCollection getTargets() { return targets; }
}
