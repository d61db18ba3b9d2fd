package oracle.sysman.vt.olmconsole.model.home.applicationModule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.model.home.view.VtOlmconsoleHostFluxInfo;
import oracle.sysman.vt.olmconsole.model.home.view.VtOlmconsoleHostGeneralInfo;
import oracle.sysman.vt.olmconsole.model.home.view.VtOlmconsolePerfDataBean;
import oracle.sysman.vt.olmconsole.model.util.VtOlmconsolePerfMetric;

/**
 * VtOlmconsoleHomeDataStore.java
 *
 * This class is a DataStore of Business Logic for the Home Page
 * It handles logic for below mentioned regions of pie Chart report
 * 1. Region1: General Info of Hosts 
 * 2. Region2: Host Perf info
 * 3. Region3: Flux info of target
 * 
 *
 */
public class VtOlmconsoleHomeDataStore
{

  private static Logger m_logger = Logger.getLogger(VtOlmconsoleHomeDataStore.class);

  /**
   * Gets Perf Info of hosts based on given Metric across specifies bands
   * @param perfMetric
   * @param noOfBands
   * @return retVal array of Map containing perf info across band
   */
  public Map<Integer, List<VtOlmconsolePerfDataBean>> getHostPerf(   VtOlmconsolePerfMetric perfMetric,  int noOfBands)
  {
    

    Map<Integer, List<VtOlmconsolePerfDataBean>> retVal = null;
    String query = VtOlmconsoleHomeQueryManager.getHostPerfQuery();
    retVal = getHostPerf(query, perfMetric, noOfBands);
    return retVal;
 

  }
  
  /**
   * Gets Perf Info of hosts based on given Metric across specifies bands
   * @return retVal array of Map containing perf info across band
   */
  public Map<Integer, List<VtOlmconsolePerfDataBean>> getHostPerf(String query, VtOlmconsolePerfMetric perfMetric, int noOfBands)
  {
    // A non-positive band count becomes a single band covering 0 to 100.
    if (noOfBands <= 0)
    {
      noOfBands = 1; // setting to 1 becoz
      // default will always have a particular
      // band
    }
    // array to store interval of Bands
    double[] interval = new double[noOfBands + 1];
    interval[0] = 0;
    // The top limit is set to exactly 100 rather than summed from bandSize. With 3 bands, adding
    // 33.33... three times need not give exactly 100, and a clamped value of 100 would then fit no
    // band.
    interval[noOfBands] = 100.0;
    double bandSize = (100 / (noOfBands * 1.0)); // dividing all into equal
    // parts
    Map<Integer, List<VtOlmconsolePerfDataBean>> perfMap = new HashMap();

    // Filling interval with rannge of bands
    for (int i = 1; i <= noOfBands; i++)
    {
      if (i != noOfBands)
      {
        interval[i] = interval[i - 1] + bandSize;
      }
      
      // Bands are keyed 1..noOfBands, and every key holds a list even when no host falls into it.
      perfMap.put(i, new ArrayList<VtOlmconsolePerfDataBean>());
    }
    // Band 1 gets a lower limit just below 0 because isInRange excludes the lower limit. A value
    // of exactly 0 would otherwise fit no band. With 4 bands the limits are -0.1, 25, 50, 75 and
    // 100, so 0 and 25 go to band 1 and 25.01 goes to band 2.
    interval[0] = -0.1;// setting it is as when comparing ulim will come in 1st
    // and rest in 2nd, 3rd so on
    
    ResultSet  rs    = null;
    PreparedStatement stmt  = null;
    try
    {

      stmt = getConnection().prepareStatement(query);
      stmt.setFetchSize(100);
      String metricValue = null;
      String hostName = null;
      switch (perfMetric)
      {
        case CPU_UTIL:
          metricValue = "cpuUtil";
          break;
        case MEMORY_UTIL:
          metricValue = "memUsedPct";
          break;
        default:
          break;
      }
      // The single bind is the metric column name. Rows are read back by the column aliases
      // host_name and metric_value.
      stmt.setString(1, metricValue);
      rs = stmt.executeQuery();
      if (rs != null)
      {
        double dbValue = 0.0;
        while (rs.next())
        {
          VtOlmconsolePerfDataBean dataBean = new VtOlmconsolePerfDataBean();
          dbValue = rs.getDouble("metric_value");
          hostName = rs.getString("host_name");
          
          
          // Values are clamped into 0..100 so that every row falls into some band. Out-of-range
          // values would otherwise be dropped silently.
          if(dbValue > 100)
            dbValue = 100;
          if(dbValue < 0)
            dbValue = 0;
          
          dataBean.setMetricValue(dbValue);
          dataBean.setHostName(hostName);
          for (int i = 0; i < noOfBands; i++)
          {
            if (isInRange(dbValue, interval[i], interval[i + 1]) == true)
            {
              List<VtOlmconsolePerfDataBean> hostPerfList = perfMap.get(i + 1);
              hostPerfList.add(dataBean);
              break;
            }
          }
        }

      }

    }
    catch (Exception e)
    {
      m_logger.severe("An Exception occurred in getHostPerf() while getting the HostPerf", e);
      // On any failure, the bands filled so far are returned, not null.
      return perfMap;
    }
    finally
    {
      JDBCUtil.close(stmt,rs);      
    }

    return perfMap;

  }

  /**
   * gets Oracle Linux Version specific Host general Info from DB and returns as
   * list of VtOlmconsoleHostGeneralInfo
   * 
   * @return listOfHostGenInfo
   */
  public List<VtOlmconsoleHostGeneralInfo> getHostsInfo()
  {
    

    List<VtOlmconsoleHostGeneralInfo> listOfHostGenInfo = null;
    VtOlmconsoleHostGeneralInfo hostGenInfo = null;

    String query = VtOlmconsoleHomeQueryManager.getHostsInfoQuery();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      stmt = getConnection().prepareStatement(query);
      rs = stmt.executeQuery();
      if (rs != null)
      {
        String hostName = "";
        String osSummary = "";
        String osVersion = "";
        Integer status = 0;
        Integer subStatus = 0;
        Integer brownoutStatus = 0;
        String availabilityStatus = "";
        Map<String, VtOlmconsoleHostGeneralInfo> osHostGenInfoMap = new TreeMap<String, VtOlmconsoleHostGeneralInfo>();

        // Filling hostName, OsVersion, availStatus
        while (rs.next())
        {
          hostName = rs.getString(1);
          osSummary = rs.getString(2);
          // getInt returns 0 for SQL NULL, so a missing status takes the not-available branch
          // below.
          status = rs.getInt(3);
          subStatus = rs.getInt(4);
          brownoutStatus = rs.getInt(5);
          if (status > 0)
          {
            AvailState l_availStateObj = AvailState.getAvailState(status, subStatus, brownoutStatus);
            availabilityStatus = l_availStateObj.toString();
            // status is replaced with the AvailState code so the comparisons below all work on the
            // same codes.
            status = l_availStateObj.getStatusCode();
          }
          else
          {
            // For the target with Status<=0 we don't support comprehensive
            // Status
            // since the only thing we know is that the target is Not Up!!
            // hence just setting target status as AVAIL_STATE_NA
            availabilityStatus = AvailState.AVAIL_STATE_NA.toString();
            status = AvailState.AVAIL_STATE_NA.getStatusCode();
          }

          osVersion = getOsVersion(osSummary);
          hostGenInfo = null;
          if (osVersion != null)
          {
            // Hosts are grouped by the derived version string. The TreeMap returns the groups in
            // version-string order.
            hostGenInfo = osHostGenInfoMap.get(osVersion);

            if (hostGenInfo == null)
            {
              hostGenInfo = new VtOlmconsoleHostGeneralInfo();
              hostGenInfo.setOsVersion(osVersion);
            }
            if (status.intValue() == AvailState.AVAIL_UP.getStatusCode())
            {
              hostGenInfo.setNoOfUpHosts((hostGenInfo.getNoOfUpHosts() + 1));
            }
            else if (status.intValue() == AvailState.AVAIL_DOWN.getStatusCode())
            {
              hostGenInfo.setNoOfDownHosts((hostGenInfo.getNoOfDownHosts() + 1));
            }
            else if (status.intValue() == AvailState.AVAIL_BLACKOUT.getStatusCode())
            {
              hostGenInfo.setNoOfBlackoutHosts((hostGenInfo.getNoOfBlackoutHosts() + 1));
            }
            else if (status.intValue() == AvailState.AVAIL_AGENT_DOWN.getStatusCode())
            {
              hostGenInfo.setNoOfAgentDownHosts((hostGenInfo.getNoOfAgentDownHosts() + 1));
            }
            else if (status.intValue() == AvailState.AVAIL_ERROR.getStatusCode())
            {
              hostGenInfo.setNoOfMetricErrorHosts((hostGenInfo.getNoOfMetricErrorHosts() + 1));
            }
            else if (status.intValue() == AvailState.AVAIL_UNREACHABLE.getStatusCode())
            {
              hostGenInfo.setNoOfUnreachableHosts((hostGenInfo.getNoOfUnreachableHosts() + 1));
            }
            else
            {
              hostGenInfo.setNoOfOtherStatusHosts((hostGenInfo.getNoOfOtherStatusHosts() + 1));
            }
            hostGenInfo.setNoOfHosts((hostGenInfo.getNoOfHosts() + 1));
            osHostGenInfoMap.put(osVersion, hostGenInfo);
          }

        }

        // With no rows, or on an exception, the method returns null instead of an empty list.
        if (osHostGenInfoMap.size() > 0)
          listOfHostGenInfo = new ArrayList<VtOlmconsoleHostGeneralInfo>(osHostGenInfoMap.values());

      }
    }
    catch (Exception e)
    {
      m_logger.severe("An Exception occurred in getHostsInfo() method! ", e);
      return listOfHostGenInfo;
    }
    finally
    {
      JDBCUtil.close(stmt,rs);
      
    }
    return listOfHostGenInfo;
  }

  /**
   * It calculates the date of past x Days N then calls getHostFluxInfo(String
   * query, int noOfDays, Date queryDate)
   * 
   * @param noOfDays
   * @return
   */
  public VtOlmconsoleHostFluxInfo[] getHostFluxInfo(int noOfDays)
  {
    // Getting current Date and decrementing it by noOfDays to set the data at
    // the boundary
    Calendar cal = Calendar.getInstance(getGMT(), getLocale());
    // The bound is now minus noOfDays in GMT, not truncated to midnight. It is bound to every
    // placeholder in the query.
    cal.add(Calendar.DATE, -noOfDays);
    Date date = cal.getTime();
    String query = VtOlmconsoleHomeQueryManager.getHostFluxInfoQuery();  
    return getHostFluxInfo(query, noOfDays, date);
  }
  
  /**
   * Creates deleted and new targets flux info for each of the past x Days
   * aggregated by date and therefore creates min number of bands
   * 
   * @param noOfDays
   * @return hostFluxInfos Set of VtOlmconsoleHostFluxInfo
   */
  public VtOlmconsoleHostFluxInfo[] getHostFluxInfo(String query, int noOfDays, Date queryDate)
  {


    Map<Date, VtOlmconsoleHostFluxInfo> map = new TreeMap<Date, VtOlmconsoleHostFluxInfo>();
    VtOlmconsoleHostFluxInfo hostFluxInfo = new VtOlmconsoleHostFluxInfo();
    Calendar cal = null;
    TimeZone gmt = getGMT();
    Locale locale = getLocale();
    cal = Calendar.getInstance(gmt, locale);
    Date date = null;
    int index = 0,count=0;
    Timestamp ts = null;    

    // filling map with <Date>:<default hostFluxInfo>
    for (int i = 0; i < noOfDays; i++)
    {

      hostFluxInfo = new VtOlmconsoleHostFluxInfo();

      // Initializing 'cal' with current date
      cal = Calendar.getInstance(gmt, locale);

      // Decrementing it by (noOfDays - i)
      cal.add(Calendar.DATE, i - noOfDays + 1);

      // setting the time to beginning of the day
      cal.set(Calendar.HOUR_OF_DAY, 0);
      cal.set(Calendar.MINUTE, 0);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);
      date = cal.getTime();
      hostFluxInfo.setDate(date);

      // setting number of deleted and new hosts which is initially 0
      hostFluxInfo.setNoOfNewHosts(0);
      hostFluxInfo.setNoOfDeletedHosts(0);

      map.put(date, hostFluxInfo);

    }
    ResultSet rs = null;
    PreparedStatement stmt = null;
    Date sqlDate = null;
    String createOrDel = null;
    int nTargets = 0;


    try
    {
      ts =  new Timestamp(queryDate.getTime());
      stmt = getConnection().prepareStatement(query);
      stmt.setFetchSize(100);
      // Counts the '?' placeholders so that each can be bound to the same timestamp. The flux
      // query has two.
      while ((index = query.indexOf('?',index))  > 0)
      {
        count++;
        index++;
        if(index >= query.length())
          break;
      }
      /**
       * The assumption here is query contains same wild card which has to be set
       */
      for(int i=1;i<=count;i++)
        stmt.setTimestamp(i, ts);
      
      rs = stmt.executeQuery();

      if (rs != null)
      {
      // Filling date with corresponding hostFluxInfo
        while (rs.next())
        {
          createOrDel = rs.getString((1));
          nTargets = rs.getInt(2);
          sqlDate = rs.getTimestamp((3));
          cal = Calendar.getInstance(gmt, locale);
          cal.setTime(sqlDate);
          // Truncation must match the prefilled keys exactly (GMT midnight, zero milliseconds),
          // since lookups use Date equality.
          cal.set(Calendar.HOUR_OF_DAY, 0);
          cal.set(Calendar.MINUTE, 0);
          cal.set(Calendar.SECOND, 0);
          cal.set(Calendar.MILLISECOND, 0);
          date = cal.getTime();
          hostFluxInfo = map.get(date);
          if (hostFluxInfo != null)
          {
            // The first column is the literal 'created' or 'deleted' from the union, and any other
            // value is ignored. Counts are added because several rows can fall on the same GMT
            // day.
            if (createOrDel.equals("created"))
              hostFluxInfo.setNoOfNewHosts(nTargets + hostFluxInfo.getNoOfNewHosts());
            else if (createOrDel.equals("deleted"))
              hostFluxInfo.setNoOfDeletedHosts(nTargets + hostFluxInfo.getNoOfDeletedHosts());
            map.put(date, hostFluxInfo);
          }
        }
      }

    }

    catch (SQLException se)
    {
      m_logger.severe("An Exception occurred in getHostFluxInfo() while getting the target flux info by zone. "
          + "Query: " + query  + "\n count of variable:" + count + "\n timestamp:" + ts,se);
    }
    finally
    {
      JDBCUtil.close(stmt,rs);
    }
    // Only SQLException is caught here. On a failure the prefilled days are still returned with
    // whatever counts were added.
    return getHostFluxInfoArrFrmMap(map);
  }

  /**
   * Returns the days in ascending date order (TreeMap), or null when every day has zero new and
   * zero deleted hosts.
   */
  private VtOlmconsoleHostFluxInfo[] getHostFluxInfoArrFrmMap(Map<Date, VtOlmconsoleHostFluxInfo> map)
  {
    VtOlmconsoleHostFluxInfo[] hostFluxInfos = null;
    if ((map != null) || (!map.isEmpty()))
    {
      boolean isAllZero = isValueAllZeroOfMap(map);

      if (!isAllZero)
      {
        Collection<VtOlmconsoleHostFluxInfo> col = map.values();
        hostFluxInfos = col.toArray(new VtOlmconsoleHostFluxInfo[0]);
      }
    }

    return hostFluxInfos;
  }

  private boolean isValueAllZeroOfMap(Map<Date, VtOlmconsoleHostFluxInfo> map)
  {

    Collection<VtOlmconsoleHostFluxInfo> col = map.values();
    VtOlmconsoleHostFluxInfo[] hostFluxInfos = col.toArray(new VtOlmconsoleHostFluxInfo[0]);
    for (int itr = 0; itr < hostFluxInfos.length; itr++)
    {
      int deletedHosts = hostFluxInfos[itr].getNoOfDeletedHosts();
      int newHosts = hostFluxInfos[itr].getNoOfNewHosts();
      if (deletedHosts != 0 || newHosts != 0)
      {
        return false;
      }
    }

    return true;
  }

  /**
   * checks if 'value' is in between 'llim' and 'ulim'
   * 
   * @param value
   * @param llim
   * @param ulim
   * @return boolean value
   */
  private boolean isInRange(double value, double llim, double ulim)
  {
    boolean ret = false;
    // The lower limit is exclusive and the upper limit inclusive, so a value on a shared boundary
    // lands in the lower band.
    if (value > llim && value <= ulim)
      ret = true;
    return ret;
  }

  private Connection getConnection() throws SQLException
  {
    return EMExecutionContext.getExecutionContext().getConnection();
  }
  
  /**
   * @param osSummary
   * @return
   */
  public static String getOsVersion(String osSummary)
  {
    String[] st = null;
    // The pattern matches a token such as "7", "6.10" or ".5", but not "7.9.1".
    String os = "", regex = "[0-9]*\\.?[0-9]+";
    
    if(osSummary != null && !osSummary.isEmpty())
    {
      os = "Oracle Linux ";
      st =  osSummary.split(" ");
      for(int i=0;i<st.length;i++)
      {
        // Only the first numeric token is appended. "Linux 6.10 x86" gives "Oracle Linux 6.10",
        // and a summary with no numeric token gives "Oracle Linux " with a trailing space.
        if(st[i].matches(regex))
        {
          os += st[i];
          break;
        }
      }
    }
    // A null or empty summary gives an empty string, never null.
    return os;
  }
  
  private static Locale getLocale()
  {
    return EMExecutionContext.getExecutionContext().getLocale();
  }

  private static TimeZone getGMT()
  {
    return  TimeZone.getTimeZone("GMT");
  }

  
}
