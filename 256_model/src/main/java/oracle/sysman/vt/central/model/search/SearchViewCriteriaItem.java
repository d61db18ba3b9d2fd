/*
 * Carries a where-clause fragment that toString wraps between two SearchViewCriteriaItem markers.
 */
package oracle.sysman.vt.central.model.search;

public class SearchViewCriteriaItem
{
  
  public void setWhereClauseString(String m_whereClauseString)
  {
    this.m_whereClauseString = m_whereClauseString;
  }

  public String getWhereClauseString()
  {
    return m_whereClauseString;
  }
  
  /**
   * VtRequestVOImpl splits on the marker, gets ["", fragment] and appends the fragment after
   * DEST_TARGET_GUID.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("SearchViewCriteriaItem");
    sb.append(m_whereClauseString);
    sb.append("SearchViewCriteriaItem");
    return sb.toString();
  }
  
  private String m_whereClauseString;
}
