/*
 * Holds two parameter maps for a plan selector: search parameters and initialization parameters.
 * The init map is written as planSelectorInit but read as planSelectorInitParams, so bindings must
 * use those two different names.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.util.Map;

public class PlanSelectorModelBean
{
  private Map<String, Object> m_searchParams;
  private Map<String, Object> m_planSelectorInit;
  
  public void setSearchParams(Map<String, Object> m_searchParams)
  {
    this.m_searchParams = m_searchParams;
  }

  public Map<String, Object> getSearchParams()
  {
    return m_searchParams;
  }
  
  public void setPlanSelectorInit(Map<String, Object> m_planSelectorInit)
  {
    this.m_planSelectorInit = m_planSelectorInit;
  }
  
  public Map<String, Object> getPlanSelectorInitParams()
  {
    return m_planSelectorInit;
  }
  
}
