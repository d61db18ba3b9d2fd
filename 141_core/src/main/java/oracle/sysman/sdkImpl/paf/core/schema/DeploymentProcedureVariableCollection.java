/*
 * Wraps a list of variable name/value entries; setItems keeps the given list reference without
 * copying, and getItems returns that same list.
 */
package oracle.sysman.sdkImpl.paf.core.schema;

import java.util.List;

public class DeploymentProcedureVariableCollection
{
 /**
  * Stays null until setItems is called, so getItems can return null.
  */
 private List<DeploymentProcedureVariableDetails> items;

 /**
   * Set items
   * @param items
   */
 public void setItems(List<DeploymentProcedureVariableDetails> items) { this.items = items; }
  
 /**
   * Get items
   * @return items
   */
 public List<DeploymentProcedureVariableDetails> getItems() { return items; } 
}
