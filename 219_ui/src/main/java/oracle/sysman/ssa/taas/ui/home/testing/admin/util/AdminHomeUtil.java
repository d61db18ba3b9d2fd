/*
 * Builds the data behind a 31-day usage summary chart. buildColumnLabelList produces one full-date
 * string per day ending today, createColumnLabels shortens those strings into axis headers,
 * buildSummaryList lines up per-day values against the same strings, and buildGraphTabularData
 * flattens labels and values into chart rows. The date strings are the join key between headers
 * and data, so they must all be written and parsed with FULL_FORMAT in the execution context
 * locale. getInfrastructureUsageData separately totals resource figures across usage records.
 */
package oracle.sysman.ssa.taas.ui.home.testing.admin.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;
import oracle.sysman.ssa.taas.ui.home.testing.admin.UsageSummary;

public final class AdminHomeUtil
{ 
  private static final String DAY_FORMAT = "dd";
  private static final String DAY_MONTH_FORMAT = "dd MMMM";
  private static final String FULL_FORMAT   = "dd MMMM yy";
  /** 
   * Admin Home Summary duration.
   */
  public static final int    ADMIN_HOME_SUMMARY_DURATION_DAYS = -31;

  private static final Logger _logger                            = Logger.getLogger(AdminHomeUtil.class);

  /**
   * Returns 32 labels, not 31, because getDateList includes both the start day (today minus 31
   * days) and today.
   */
  public static List<String> buildColumnLabelList()
  {
    Date endDate = new Date();
    Date beginDate = getStartDateForSummary(endDate);
    List<String> dateList = getDateList(beginDate, endDate);
    return dateList;
  }

  /**
   * Emits one Object[]{column label, row label, value} per cell, with columns in the outer loop,
   * so values is indexed [row][column]. For 2 columns and 1 row the output is (c0,r0,values[0][0])
   * then (c1,r0,values[0][1]). Any null argument yields an empty list.
   */
  public static List buildGraphTabularData(
      String[] colLabels,
      String[] rowLabels,
      double[][] values )
  {
    ArrayList list = new ArrayList();

    if ( ( rowLabels != null ) && ( colLabels != null ) && ( values != null ) )
    {
      for ( int c = 0; c < colLabels.length; c++ )
      {
        for ( int r = 0; r < rowLabels.length; r++ )
        {
          list.add( new Object[] { colLabels[c], rowLabels[r], new Double( values[r][c] ) } );
        }
      }
    }

    return list;
  }

  /**
   * Format date into a string
  * @param date
  * @return
  */
  public static String formatDateToString(Date date)
  {
    SimpleDateFormat sdf = new SimpleDateFormat(FULL_FORMAT, EMExecutionContext.getExecutionContext().getLocale());
    return sdf.format(date);
  }
  /**
   * Generate columns headers 
  * @param dateList
  * @return
  */
  public static String[] createColumnLabels( List<String> dateList )
  {
    // Each entry is parsed back with the full format, so dateList must hold strings in that format
    // and locale, as getDateList writes them.
    SimpleDateFormat fullSdf = new SimpleDateFormat(FULL_FORMAT, EMExecutionContext.getExecutionContext().getLocale());
    SimpleDateFormat daySdf = new SimpleDateFormat(DAY_FORMAT, EMExecutionContext.getExecutionContext().getLocale());
    SimpleDateFormat dayMonthSdf = new SimpleDateFormat(DAY_MONTH_FORMAT, EMExecutionContext.getExecutionContext().getLocale());

    if(dateList == null || dateList.size() == 0)
      return null;
    
    String[] ret = new String[dateList.size()];
    Calendar calendar = Calendar.getInstance();
    int firstMonthLabelIndex = -1;
    int firstYearLabelIndex = -1;
    
    try {
      for (int i = 0; i < dateList.size(); i++)
      {
        SimpleDateFormat tempSdf = daySdf;
        String label = dateList.get(i);  
        Date date = fullSdf.parse(label);
        calendar.setTime(date);

        // The first or last day of a month gets the month name; other days show only the day
        // number.
        if(calendar.getActualMinimum(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH) 
            || calendar.getActualMaximum(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH))
        {
          tempSdf = dayMonthSdf; 
          
          if(firstMonthLabelIndex == -1)
            firstMonthLabelIndex = i;
          // 1 January or 31 December shows the full date; the index keeps the last such day seen.
          if((calendar.getActualMinimum(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
              && calendar.getActualMinimum(Calendar.MONTH) == calendar.get(Calendar.MONTH)) 
              || (calendar.getActualMaximum(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
                  && calendar.getActualMaximum(Calendar.MONTH) == calendar.get(Calendar.MONTH)))
          {
            tempSdf = fullSdf;
            firstYearLabelIndex = i;
          }
        }
        
        label = tempSdf.format(date);
        // A day number already used earlier in the window is widened to day and month so headers
        // stay distinct, as with '10' on both 10 March and 10 April in a 32-day window.
        for (int j = 0; j < i; j++)
        {
          if (ret[j].equals(label))
          {
            tempSdf = dayMonthSdf;
            label = tempSdf.format(date);
          }
        }
        ret[i] = label;
      }
      // With no year boundary in the window, the first month-boundary label is widened to the full
      // date so the year still appears once. For 10 March to 10 April, '31 March' gains its year.
      if(firstYearLabelIndex == -1
          && firstMonthLabelIndex >= 0)
      {
        String label = dateList.get(firstMonthLabelIndex);
        Date date = fullSdf.parse(label);
        label = fullSdf.format(date);
        ret[firstMonthLabelIndex] = label;
      }
      
    } catch (ParseException pe) {
      // On a parse failure the array is returned as built so far, with later entries left null.
      _logger.warning("Exception occured while generating label for columns", pe);
    }

    
    return ret;
  }

  public static Date getStartDateForSummary(Date endDate)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(endDate);
    calendar.add(Calendar.DATE, ADMIN_HOME_SUMMARY_DURATION_DAYS);

    return calendar.getTime();
  }

 private static List<String> getDateList(Date beginDate, Date endDate)
 {
   List<String> dateList = new ArrayList<String>();
   String dateLabel;
   Date curDate;
   Calendar calendar;

   if (beginDate == null || endDate == null)
     return dateList;

   calendar = Calendar.getInstance();
   curDate = beginDate;
   calendar.setTime(curDate);

   // Stepping keeps beginDate's time of day; endDate is appended after the loop so today is always
   // the last label.
   while (curDate.before(endDate))
   {
     dateLabel = formatDateToString(curDate);
     calendar.add(Calendar.DATE, 1);
     curDate = calendar.getTime();

     dateList.add(dateLabel);
   }

   dateLabel = formatDateToString(endDate);
   dateList.add(dateLabel);

   return dateList;
 }

 
 /**
  * Sums each resource over all records: memory and storage accumulate as float, cpu and virtual
  * user counts as long. An empty list gives all zeros.
  */
 public static UsageSummary  getInfrastructureUsageData(List<Usage> usageList)
 {
   long cpu  = 0;
   float memory = 0;
   float storage= 0;
   long vuConsumed = 0;   
   
   for(Usage usage : usageList)
   {
     cpu += usage.getNumOfCpu();
     memory += usage.getMemory();
     storage += usage.getStorageSize();
     vuConsumed += usage.getNumOfVu();
   }
    
   UsageSummary summaryResult = new UsageSummary();
   summaryResult.setCpu(cpu);
   summaryResult.setMemory(memory);
   summaryResult.setStorage(storage);
   summaryResult.setVuConsumed(vuConsumed);

   return summaryResult;

 }
 
/**
 * Produces one single-element array per date, in dateList order. Dates absent from resultMap get
 * 0.0, and only element 0 of a present value is copied.
 */
public static List<double[]> buildSummaryList(List<String> dateList, Map<String, double[]> resultMap)
{
  List<double[]> summaryList = new ArrayList<double[]>();
  
  double[] result;
  
  for(String datekey : dateList)
  {
     result  = new double[]{ 0.0 };
     if(resultMap.containsKey(datekey))
     {
       result[0] = resultMap.get(datekey)[0];
     }
     summaryList.add(result);
   }
  
  return summaryList;
  
}
}
