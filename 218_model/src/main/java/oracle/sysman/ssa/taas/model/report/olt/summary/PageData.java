/*
 * Holds one summary page row: a display name, a nesting depth and its counter statistics. It turns
 * the depth into HTML non-breaking-space indentation for display.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PageData implements Serializable
{
  private String  m_sPageDisplayName;
  /**
   * The depth defaults to 0, which gives an empty prefix from every method below.
   */
  private int 	m_iDepth;
  private CounterDetailStatistic m_statistics;

  public PageData()
  {
    super();
  }
  
  public void setPageDisplayName(String pageDisplayName)
  {
    m_sPageDisplayName = pageDisplayName;
  }

  public String getPageDisplayName()
  {
    return m_sPageDisplayName;
  }
  
  public void setDepth(int depth)
  {
    m_iDepth = depth;
  }

  public int getDepth()
  {
    return m_iDepth;
  }  

  public void setStatistics(CounterDetailStatistic statistics)
  {
    m_statistics = statistics;
  }

  public CounterDetailStatistic getStatistics()
  {
    return m_statistics;
  }  

  public int getPrefixLength()
  {  
    // This count matches the number of entities getHtmlDisplayPrefix emits, because both use the
    // same factor of 3.
    return d_counterPagePrefixLength* m_iDepth;
  }
  
  static final private int d_counterPagePrefixLength = 3;
  /**
   * This emits 3 non-breaking spaces per depth level, so depth 2 gives 6 "&nbsp;" entities.
   */
  public String getHtmlDisplayPrefix()
  {  
    StringBuilder sb = new StringBuilder("");
    int index = d_counterPagePrefixLength* m_iDepth;
    for(int i = 0; i < index; i++){
      sb.append("&nbsp;");
    }
    return sb.toString();
  }
  
  static final private int d_counterPagePrefixLengthForHTML = 2;
  /**
   * Indents by 2 entities per level instead of 3, then appends the name. Example: depth 2 with
   * name "Home" gives 4 "&nbsp;" followed by "Home". A null name yields only the padding.
   */
  public String getHtmlFullDisplayName()
  {  
    StringBuilder sb = new StringBuilder("");
    int index = d_counterPagePrefixLengthForHTML *m_iDepth;
    for(int i = 0; i < index; i++){
      sb.append("&nbsp;");
    }
    if(m_sPageDisplayName!=null)
    {
      sb.append(m_sPageDisplayName);
    }
    return sb.toString();
  }

}
