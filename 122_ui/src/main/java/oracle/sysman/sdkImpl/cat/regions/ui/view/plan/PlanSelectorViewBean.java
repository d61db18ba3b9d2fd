/*
 * Reacts to a change of the entity type choice. It maps the chosen index to a row of the
 * EntityType1Iterator binding and asks the model, through an operation binding, to refresh the
 * plans that apply to that type.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import java.util.HashSet;
import java.util.Set;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.jbo.Row;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanSelectorModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;

public class PlanSelectorViewBean extends CBAPageViewBean
{
  public PlanSelectorViewBean()
  {
    super();
  }
  
  private PlanSelectorModelBean getModel()
  {
    return (PlanSelectorModelBean)AdfUtil.resolveVariable("pageFlowScope.plan_selector_model");
  }
  
  public void entityTypeValueChangeEvent(ValueChangeEvent vce)
  {
    RichSelectOneChoice entityType = (RichSelectOneChoice)vce.getSource();
    Integer idx = null;
    // The choice value is the row's index within the iterator's current range, not the type
    // string. A cleared choice gives null, and then nothing is refreshed.
    idx = (Integer)entityType.getValue();
    Row row = null;
    if (idx != null)
    {      
      DCBindingContainer bindings =
        (DCBindingContainer)getBindings();
      DCIteratorBinding iter =
         bindings.findIteratorBinding("EntityType1Iterator");
      row = iter.getRowAtRangeIndex(idx);  
      String selectedType = null;
      if (row != null) 
        selectedType = ((String)row.getAttribute("EntityType")).toString();
      // The operation takes a set, so the single selected type is wrapped in a one-element set and
      // passed as selectedEntityTypes.
      Set<String> selectedTypes = new HashSet<String>();
      selectedTypes.add(selectedType);
      executeOperationBinding("refreshApplicablePlans",
                               new String[] { "selectedEntityTypes" } , 
                               new Object[] { selectedTypes });
    } 
  }
  
}
