/*
 * Loads daily performance averages for the virtual platforms that belong to a group target and
 * folds them into one VirtPlatformPerfDataBean per platform. getPerfDataForVirtualPlatforms picks
 * a start date from the ViewOptions value and runs one query over GC_METRIC_VALUES_DAILY for four
 * metric group and column pairs. For each row it adds the value to the matching
 * VirtPlatformMetricData accumulator and counts the row. Only sums and counts are filled here;
 * averageMetricValue stays 0 until computeAverage is called on each accumulator.
 */
package oracle.sysman.vi.modelnmonitor.model.perf;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;

public class ViPerfDataStore 
{
    private static final String LOAD_METRIC_NAME = "VirtualPlatform_Load";
    private static final String NETWORK_ACTIVITY_SUMM_METRIC_NAME = "VirtualPlatform_NetworkActivity_Summary";
    private static final String NETWORK_ACTIVITY_SUMM_METRIC_COLUMN = "combined_util"; 
    private static final String MEMORY_UTILIZATION_METRIC_COLUMN = "physical_memUtil";
    private static final String CPU_UTILIZATION_METRIC_COLUMN = "physical_cpuUtil";
    private static final String LOAD_DOMZERO_METRIC_NAME = "LoadDomZero";
    private static final String VCPU_SUBSCRIPTION_RATIO_METRIC_COLUMN = "domzero_vcpuSubscriptionRatio";
    /**
     * Eleven bind parameters: four (group name, column name) pairs, then the start timestamp, then
     * the group target's name and type, whose member GUIDs come from gc_system_members.
     */
    private static final String GC_METRIC_VALUES_DAILY_QUERY = 
                                "select d.entity_name, d.avg_value, d.collection_time_utc, d.metric_column_name " + 
                                "from GC_METRIC_VALUES_DAILY d " +
                                "where ((d.METRIC_GROUP_NAME=? and d.METRIC_COLUMN_NAME=?) or (d.METRIC_GROUP_NAME=? " +
                                "and d.METRIC_COLUMN_NAME=?) or " +
                                "(d.METRIC_GROUP_NAME=? and d.METRIC_COLUMN_NAME=?) or " + 
                                "(d.METRIC_GROUP_NAME=? and d.METRIC_COLUMN_NAME=?)) " +
                                "and d.collection_time_utc >= ? and d.entity_guid in " + 
                                "(select m.member_guid from gc_system_members m, mgmt_targets t " +
                                "where m.system_guid=t.target_guid and t.target_name= ? " +
                                "and t.target_type= ? )"; 
 
  /**
   * Each option carries a display label read from the resource bundle when the enum is
   * initialized.
   */
  public enum ViewOptions 
  {
    SEVEN_DAYS (ViMonitorUtil.getMsgFromRscBundle("VI_VIRT_PLATFORM_PERF_VIEW_BY_7_DAYS")), 
    THIRTY_ONE_DAYS (ViMonitorUtil.getMsgFromRscBundle("VI_VIRT_PLATFORM_PERF_VIEW_BY_31_DAYS"));
    
    private String m_name;
    
    private ViewOptions (String name) 
    {
      m_name = name;
    }
    
    public String getName () 
    {
      return m_name;
    }
  }
  
  private static final Logger logger = Logger.getLogger(ViPerfDataStore.class);
  
  /**
   * Never returns null: with no rows it returns an empty list and after a failure a partial one,
   * in HashMap iteration order, so callers can't rely on any ordering of platforms.
   */
  public static List<VirtPlatformPerfDataBean> getPerfDataForVirtualPlatforms(String groupTargetName, String groupTargetType, ViewOptions viewBy)
  {
    String vpName = null;
    Map<String, VirtPlatformPerfDataBean> virtPlatformMetricObjectMap = new HashMap<String,VirtPlatformPerfDataBean>();
    double metricValue = 0;
    double tempMetricAggregate = 0;
    VirtPlatformMetricData tempMetricDataObj = new VirtPlatformMetricData();
    int dayCount = 0;
    String query;
    TimeZone gmt = TimeZone.getTimeZone("GMT");
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Timestamp ts = null;
    Calendar calendar = Calendar.getInstance(gmt, locale);
    // Both branches use the same query and differ only in the day count; any option other than
    // THIRTY_ONE_DAYS falls back to seven days.
    switch(viewBy){
      case THIRTY_ONE_DAYS:
        query = GC_METRIC_VALUES_DAILY_QUERY;
        dayCount = 31;
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -dayCount);
        break;
      default:
        //7 days is the default case.
        query = GC_METRIC_VALUES_DAILY_QUERY;
        dayCount = 7;
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -dayCount);
        break;
    }
    // Truncate minutes and seconds since they aren't needed.
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    // The start is midnight GMT, dayCount days back; e.g. at 15:40 GMT today with seven days it
    // becomes 00:00:00 GMT seven days earlier.
    Date startDate = calendar.getTime();
    SimpleDateFormat dfm = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", locale);
    dfm.setTimeZone(gmt);
    ts = ViMonitorUtil.getTimestamp(startDate);
    try {
      Connection conn = ViMonitorUtil.getConnection();
      stmt = conn.prepareStatement(query);
      stmt.setString(1, LOAD_METRIC_NAME);
      stmt.setString(2, CPU_UTILIZATION_METRIC_COLUMN);
      stmt.setString(3, LOAD_METRIC_NAME);
      stmt.setString(4, MEMORY_UTILIZATION_METRIC_COLUMN);
      stmt.setString(5, NETWORK_ACTIVITY_SUMM_METRIC_NAME);
      stmt.setString(6, NETWORK_ACTIVITY_SUMM_METRIC_COLUMN);
      stmt.setString(7, LOAD_DOMZERO_METRIC_NAME);
      stmt.setString(8, VCPU_SUBSCRIPTION_RATIO_METRIC_COLUMN);
      // Passing the GMT calendar makes the driver interpret the timestamp in GMT, matching the
      // collection_time_utc column.
      stmt.setTimestamp(9, ts, calendar);
      stmt.setString(10, groupTargetName);
      stmt.setString(11, groupTargetType);
      rs = stmt.executeQuery();
      while (rs.next()) {
        vpName = rs.getString("entity_name");
        metricValue = rs.getDouble("avg_value");
        String metricName = rs.getString("metric_column_name");
        // The vCPU subscription ratio is scaled by 100 and left unclamped, e.g. 1.5 becomes 150;
        // every other metric is clamped to 0..100, so 104.2 becomes 100 and -3 becomes 0.
        if(metricName.equalsIgnoreCase(VCPU_SUBSCRIPTION_RATIO_METRIC_COLUMN)){
          metricValue = metricValue * 100;
        }else{
          if(metricValue > 100){
            metricValue = 100.00;
          }
          if(metricValue < 0){
            metricValue = 0.00;
          }
        }
        // One bean per entity name, created on the first row seen for that platform; later rows
        // with the same name reuse it.
        VirtPlatformPerfDataBean tempPerfDataObj = virtPlatformMetricObjectMap.get(vpName);
        if(tempPerfDataObj == null)
        { 
          tempPerfDataObj = new VirtPlatformPerfDataBean();
          tempPerfDataObj.setVirtualPlatformName(vpName);
          virtPlatformMetricObjectMap.put(vpName,tempPerfDataObj);
        }
        // Column names are compared ignoring case to choose the bean's accumulator for this row's
        // metric.
        if(metricName.equalsIgnoreCase(CPU_UTILIZATION_METRIC_COLUMN)){
          tempMetricDataObj = tempPerfDataObj.getCpuMetricInfo();
        }
        else if(metricName.equalsIgnoreCase(MEMORY_UTILIZATION_METRIC_COLUMN))
        {
          tempMetricDataObj = tempPerfDataObj.getMemMetricInfo();
        }
        else if(metricName.equalsIgnoreCase(NETWORK_ACTIVITY_SUMM_METRIC_COLUMN)){
          tempMetricDataObj = tempPerfDataObj.getNetworkMetricInfo();
        }
        else if(metricName.equalsIgnoreCase(VCPU_SUBSCRIPTION_RATIO_METRIC_COLUMN)){
          tempMetricDataObj = tempPerfDataObj.getVcpuSRatioMetricInfo();
        }
        // Sums values and counts rows; e.g. three daily rows of 40, 50 and 60 give aggregate 150
        // and 3 entries, which computeAverage turns into 50.
        tempMetricAggregate = tempMetricDataObj.getMetricAggregate() + metricValue;
        tempMetricDataObj.setMetricAggregate(tempMetricAggregate);
        tempMetricDataObj.incrementNoOfEntries();
        // The accumulator's own name is set once, from the first row that reaches it.
        if(tempMetricDataObj.getVirtualPlatformName() == null){
          tempMetricDataObj.setVirtualPlatformName(vpName);
        }
      }    
    } catch (Exception sqlExceiption) {
      // Errors are logged rather than thrown; beans built from rows read before the failure are
      // still returned.
      logger.severe("SQL Exception", sqlExceiption);
    }finally{
      JDBCUtil.close(stmt, rs);
    }
   
    return new ArrayList<VirtPlatformPerfDataBean>(virtPlatformMetricObjectMap.values());
  } //End of the method.
}
