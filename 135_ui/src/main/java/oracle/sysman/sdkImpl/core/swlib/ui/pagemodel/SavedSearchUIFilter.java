/*
 * A UIFilter built from a search Filter, with one extra string holding the operator as shown in
 * the UI, set and read through plain accessors.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.swlib.component.search.Filter;

public class SavedSearchUIFilter extends UIFilter 
{
  private String m_uiOperator;
  
  public SavedSearchUIFilter(Filter filter) 
  {
    super(filter);
  }
  
  public void setUiOperator(String m_uiOperator) 
  {
    this.m_uiOperator = m_uiOperator;
  }

  public String getUiOperator() 
  {
    return m_uiOperator;
  }
}
