/*
 * Carries the filter list and a summary-only flag for the members report. Neither setter validates
 * its input, and the list stays null until it is set.
 */
package oracle.sysman.ssa.cloud.model.admin.region.search;

import java.util.List;

/**
 * A typesafe class which wraps the input params required for Members report.
 */
public class SsaCloudadminMembersParam
{
  private List<SsaCloudadminMembersFilter> m_memberFilterList = null;
  private boolean m_showShowOnlySummary = false;
  
  public void setMemberFilterList(List<SsaCloudadminMembersFilter> memberFilterList)
  {
    m_memberFilterList = memberFilterList;
  }
  
  public List<SsaCloudadminMembersFilter> getMemberFilterList()
  {
    return m_memberFilterList;
  }

  public void setShowShowOnlySummary(boolean m_showShowOnlySummary)
  {
    // The parameter shadows the field, which is why the assignment uses "this".
    this.m_showShowOnlySummary = m_showShowOnlySummary;
  }

  public boolean isShowShowOnlySummary()
  {
    return m_showShowOnlySummary;
  }
}
