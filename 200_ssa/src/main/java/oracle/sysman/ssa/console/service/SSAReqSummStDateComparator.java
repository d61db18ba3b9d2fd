/*
 * Orders resource-usage summaries by start date, earliest first, with null summaries and summaries
 * lacking a start date sorting before dated ones.
 */
package oracle.sysman.ssa.console.service;

import java.util.Comparator;
import java.util.Date;

public class SSAReqSummStDateComparator implements Comparator<SSAResUsageSummary>
{

  @Override
  public int compare(SSAResUsageSummary o1, SSAResUsageSummary o2) 
  {
    // Null summaries sort first, and two nulls compare as equal.
    if(o1 == null)
      return o2 == null ? 0 : -1;
    
    if(o2 == null)
      return 1;
    
    Date stDate1 = o1.getStartDate();
    Date stDate2 = o2.getStartDate();
    
    // A missing start date ranks like a null summary: ahead of any dated one, and equal to another
    // undated one.
    if(stDate1 == null)
      return stDate2 == null ? 0 : -1;
    
    if(stDate2 == null)
      return 1;
    
    return stDate1.compareTo(stDate2);
    
  }

}
