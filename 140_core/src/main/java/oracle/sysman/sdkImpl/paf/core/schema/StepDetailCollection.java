/*
 * Wraps a list of StepDetails under an items property, storing the list reference as given.
 */
package oracle.sysman.sdkImpl.paf.core.schema;

import java.util.List;

public class StepDetailCollection
{
  private List<StepDetails> items;

  public void setItems(List<StepDetails> items)
  {
    this.items = items;
  }

  public List<StepDetails> getItems()
  {
    return items;
  }
  
}
