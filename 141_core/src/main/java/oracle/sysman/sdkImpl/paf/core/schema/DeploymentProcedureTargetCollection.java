package oracle.sysman.sdkImpl.paf.core.schema;

import java.util.List;

/**
 * Wraps a list of target details under one items field, giving the same shape as the variable
 * collection.
 */
public class DeploymentProcedureTargetCollection
{
 private List<DeploymentProcedureTargetDetails> items;

 /**
   * Set items
   * @param items
   */
 public void setItems(List<DeploymentProcedureTargetDetails> items) { this.items = items; }
  
 /**
   * Get items
   * @return items
   */
 public List<DeploymentProcedureTargetDetails> getItems() { return items; } 
}
