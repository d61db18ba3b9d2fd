/*
 * Supplies fixed key strings through bean getters so that page expressions can read metric names,
 * time range codes and aggregation codes as properties; the trend page bean in this package
 * extends it to inherit them.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.charge;

public class BaseSummaryPageModelBean
{
  public BaseSummaryPageModelBean()
  {
  }

  /**
   * These are the two measure kinds; CPU, memory and storage below each have one usage key and one
   * utilization key.
   */
  public String getRESOURCE_USAGE_VALUE()
  {
    return "Usage";
  }
  
  public String getRESOURCE_UTILIZATION_PERC()
  {
    return "Utilization";
  }


  public String getRESOURCE_USAGE_CPU()
  {
    return "cpuTimeSecond";
  }


  public String getRESOURCE_UTILIZATION_CPU()
  {
    return "cpu";
  }


  public String getRESOURCE_USAGE_STORAGE()
  {
    return "storage";
  }
  
  public String getRESOURCE_USAGE_MEMORY()
  {
    return "memory";
  }
  
  public String getRESOURCE_UTILIZATION_MEMORY()
  {
    return "memUtilPct";
  }
  
  public String getRESOURCE_UTILIZATION_STORAGE()
  {
    return "diskSpaceUtilPct";
  }

  /**
   * Time range codes are returned unchanged on every call, so a caller comparing them with a
   * selected range must match these exact spellings, such as last_30_day in the singular.
   */
  public String getLAST_30_DAYS()
  {
    return "last_30_day";
  }

  public String getLAST_365_DAYS()
  {
    return "last_365_day";
  }

  public String getLAST_3_MONTHS()
  {
    return "last_3_month";
  }

  public String getLAST_7_DAYS()
  {
    return "last_7_day";
  }

  public String getCURRENT_MONTH()
  {
    return "current_month";
  }

  public String getCURRENT_YEAR()
  {
    return "current_year";
  }

  public String getCURRENT_QUARTER()
  {
    return "current_quarter";
  }

  public String getCURRENT_WEEK()
  {
    return "current_week";
  }

  public String getLAST_MONTH()
  {
    return "last_month";
  }

  public String getLAST_YEAR()
  {
    return "last_year";
  }

  public String getLAST_WEEK()
  {
    return "last_week";
  }

  public String getLAST_QUARTER()
  {
    return "last_quarter";
  }

  /**
   * Aggregation granularity codes, returned as plain lowercase words.
   */
  public String getDAILY_AGGREGATION()
  {
    return "daily";
  }

  public String getMONTHLY_AGGREGATION()
  {
    return "monthly";
  }

  public String getWEEKLY_AGGREGATION()
  {
    return "weekly";
  }

  public String getQUARTERLY_AGGREGATION()
  {
    return "quarterly";
  }

  public String getYEARLY_AGGREGATION()
  {
    return "yearly";
  }
}
