package oracle.sysman.ssa.xaas.model.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;

/**
 * GUIDValueSelector is the target entity selector for <code>String</code> generic type of <code>ValueDescriptor</code>. 
 * Typically it is for selector of target entity.
 */
public abstract class GUIDValueSelector implements ValueDescriptor.Selector<String>, Cloneable
{
  private List<AbstractTargetFilter> targetFilters = null;

  /**
   * Constructor
   */
  public GUIDValueSelector()
  {

  }

  /**
   * Helper constructor to copy the filters
   * @param selector The object to be copied
   */
  protected GUIDValueSelector(GUIDValueSelector selector)
  {
    List<AbstractTargetFilter> filters = selector.getTargetFilters();

    // An empty source list leaves targetFilters null, not an empty list.
    if (filters != null && !filters.isEmpty()) {
      targetFilters = new ArrayList<AbstractTargetFilter>();
      targetFilters.addAll(selector.getTargetFilters());
    }
  }

  /**
   * Hidden filters are set only when some exist, so an empty filter list never replaces filters
   * already on the search bean.
   */
  public void selectorOpening(Map map)
  {
    TargetSelectorUIBean uiBean = getTargetSelectorUIBean();

    if (targetFilters != null && !targetFilters.isEmpty()) {
      uiBean.getSearchBean().setHiddenFilters(targetFilters);
    }
    TargetSelectorUtils.setTargetSelectorParameters(uiBean);

    // The selector task flow reads this key; it must match the parameter name expected by the task
    // flow.
    map.put("targetSelectorUIBeanIn", uiBean);
  }

  @Override
  public String selectorClosed(Map map)
  {
    // Only the first selected target is used; extra selections are dropped and null means nothing
    // was picked.
    TargetSelectorUIBean uiBean = (TargetSelectorUIBean) map.get("targetSelectorUIBeanOut");
    if (uiBean != null) {
      List<TargetSelectorTarget> selection = uiBean.getSelectedTargets();
      if ((selection != null) && (selection.size() > 0)) {
        return selection.get(0).getTargetGUID();
      }
    }
    return null;
  }

  public String getTaskflowRef()
  {
    return "/WEB-INF/config/adfc/emcore-uifwk-targetselector-task-flow.xml#emcore-uifwk-targetselector-task-flow";
  }

  /**
   * The method abstracts the methods to be implemented and return the target selector UI bean
   * It is also used to define configuration and behavior of target selector page
   * @return the UI bean used by target selector widget
   */
  protected abstract TargetSelectorUIBean getTargetSelectorUIBean();

  /**
   * The method abstracts the methods to be implemented and return target types
   * @return the target types for which the selector is applicable
   */
  public abstract List<String> getTargetTypes();

  /**
   * Set target filters if applicable by SSA clients
   * @param targetFilters the filters, for which selected target must satisfy
   */
  public void setTargetFilters(List<AbstractTargetFilter> targetFilters)
  {
    // Appends to the current filters instead of replacing them; null or empty input changes
    // nothing.
    if (targetFilters != null && !targetFilters.isEmpty()) {
      this.targetFilters = this.targetFilters == null ? new ArrayList<AbstractTargetFilter>() : this.targetFilters;
      this.targetFilters.addAll(targetFilters);
    }
  }

  public void clearTargetFilters()
  {
    if (targetFilters != null && !targetFilters.isEmpty()) {
      targetFilters.clear();
    }
  }

  /**
   * Get the target filters set on this selector
   * @return the target filters, or null if none were set
   */
  public List<AbstractTargetFilter> getTargetFilters()
  {
    return targetFilters;
  }

  /**
   * Clone this selector together with a copy of its target filters
   * @return Cloned value selector
   */
  @Override
  public Object clone()
  {
    GUIDValueSelector selector = null;
    try {
      // super.clone copies the field reference, so both selectors would share one list until it is
      // detached below.
      selector = (GUIDValueSelector) super.clone();
      List<AbstractTargetFilter> filters = getTargetFilters();

      if (filters != null && !filters.isEmpty()) {
        List<AbstractTargetFilter> cloneFilters = new ArrayList<AbstractTargetFilter>();
        cloneFilters.addAll(filters);
        // Detach the clone from the shared filter list before copying the filters
        selector.targetFilters = null;
        selector.setTargetFilters(cloneFilters);
      }
    }
    catch (Exception exp) {
      // If cloning fails the same instance is returned, so callers may get a shared selector.
      selector = this;
    }
    return selector;
  }
}
