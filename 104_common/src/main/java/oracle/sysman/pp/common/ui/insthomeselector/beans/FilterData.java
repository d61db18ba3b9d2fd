/*
 * Pairs one InstHomeSrchFilter with a raw List of filter options; both start null and are returned
 * as set, so either may be unset.
 */
package oracle.sysman.pp.common.ui.insthomeselector.beans;

import java.util.List;

public class FilterData
{

  private InstHomeSrchFilter filter = null;

  private List               filterOptions = null;

  public InstHomeSrchFilter getFilter()
  {
    return filter;
  }

  public void setFilter(InstHomeSrchFilter filter)
  {
    this.filter = filter;
  }

  public List getFilterOptions()
  {
    return filterOptions;
  }

  public void setFilterOptions(List filterOptions)
  {
    this.filterOptions = filterOptions;
  }
}
