/*
 * Reads metric definitions from the XAWH_METRIC_LIST table over a connection supplied by the
 * caller and turns each group of rows into an AnalyticsMetric. SQL LISTAGG joins the
 * metric_columns of a group into one colon-separated string, and getColsArray splits it back into
 * a sorted, de-duplicated column array. One path lists every metric other than the fine-grained
 * group across all target types, with the target type attached. The other path filters by target
 * type and optionally by target name, and returns either only the fine-grained group or everything
 * else.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;

public class XaWhMetricsConfig extends BaseHelper
{
  static final String cName = "XaWhMetricsConfig";

  private static Logger mLogger = Logger.getLogger(XaWhMetricsConfig.class);
  
  protected Connection m_emRepoConn = null;
  // keywords
  public static final String ALL = "all";
  public static final String FINE_GRAINED_METRICS = "fine_grained_metrics";
  public static final String EM_METRICS = "em_metrics";

  public static final Set<String> FINE_GRAINED_TGT_TYPES = Stream.of("oracle_exadata", "host").collect(Collectors.toSet());

  public XaWhMetricsConfig (Connection conn) 
  {
    // The connection is only held, not opened or closed here; each query closes its own statement
    // and result set, so the caller keeps ownership of the connection.
    m_emRepoConn = conn;
  }
  
  public Connection getConnection() 
  {
    return m_emRepoConn;
  }

  /*
   the Columns List is read as Columns:Columns:Columns
   this is returned to a set( will sort and de-duplicate).
  */
  public static String[] getColsArray(String colStr) 
  {
    // split drops trailing empty pieces but keeps inner ones, so "b:a::b" gives [b, a, "", b]; the
    // HashSet removes the repeat and the TreeSet orders the rest, returning ["", a, b]. A null
    // input throws NullPointerException.
    String[] cols = colStr.split(":");
    Set<String> colSet = new HashSet<String>(Arrays.asList(cols));
    Set<String> sortedSet = new TreeSet<String>(colSet);
    String[] uniqueCols = sortedSet.toArray(new String[0]);
    return uniqueCols;
  }

  // Get custom metrics for all target types
  private List<AnalyticsMetric> getEmCustomMetricsList() throws Exception 
  {
    Connection conn = this.getConnection();
    String proc = "getEmCustomMetricsList";
    AnalyticsMetric am;
    List<AnalyticsMetric> l = new ArrayList<AnalyticsMetric>();
    
    // Grouping by target type and metric name gives one row per pair, so the columns from several
    // rows of the same metric come back merged in one string.
    String sql = "select target_type, metric_name, LISTAGG(metric_columns, ':') WITHIN GROUP (ORDER BY metric_columns) AS combined_metric_columns"
      +" from XAWH_METRIC_LIST where metric_name <> 'fine_grained_metrics' "
      +" GROUP BY target_type, metric_name ";
    
    try (PreparedStatement stmt = conn.prepareStatement(sql); ResultSet rs = stmt.executeQuery()) 
    {
      while ( rs.next() ) 
      {
        String metricGroup = rs.getString(2);
        AnalyticsTarget t = new AnalyticsTarget();
        t.setType(rs.getString(1));
        am = new AnalyticsMetric(metricGroup, getColsArray(rs.getString(3)));
        am.setTarget(t);
        // Duplicates are judged by AnalyticsMetric equality, so a metric equal to one already
        // collected is skipped.
        if (!l.contains(am))
           l.add(am);
      }
    } 
    
    return l;
  }

  public List<AnalyticsMetric> getAllEmMetricList() throws Exception 
  {
    logDebug("getAllEmMetricList");
    List<AnalyticsMetric>  allList = new ArrayList<AnalyticsMetric>();
    
    // adds custom 
    try 
    {
       // Only IOException is caught and leaves the list empty; SQL and other failures from the
       // query propagate to the caller.
       allList.addAll(this.getEmCustomMetricsList());
    } 
    catch (java.io.IOException e) 
    {
      logDebug("no custom metrics");
    }
    
    logDebug("end getAllEmMetricList");
    return allList;
  }

  /* get metrics list for a specific target 
   
   an empty target name matches on target type only;
   isFinegrained selects only the fine-grained metrics, otherwise they are excluded
  */
  public List<AnalyticsMetric> getCustomMetricsList(String targetName, String targetType, boolean isFinegrained) throws Exception 
  {
    Connection conn = this.getConnection();
    List<AnalyticsMetric>  customList = new  ArrayList<AnalyticsMetric>();
    int paramCount = 0;

    mLogger.info("getCustomMetricList");
    StringBuffer sql =  new StringBuffer(); 
    sql.append("select metric_name, LISTAGG(metric_columns, ':') WITHIN GROUP (ORDER BY metric_columns) AS combined_metric_columns from XAWH_METRIC_LIST ");
    
    // A null name does not equal "", so it takes the two-placeholder branch. Rows whose
    // target_name is 'all' apply to every target of the given type.
    if ("".equals(targetName)) {
    	sql.append(" where target_type = ? ");
    } else {
	sql.append(" where (target_name = 'all' or target_name = ?) and target_type = ? ");	
    }
    if (isFinegrained)
	    sql.append(" and metric_name = 'fine_grained_metrics' ");
    else
    	    sql.append(" and  metric_name <> 'fine_grained_metrics' ");
	    
    // Grouping only by metric name merges the 'all' rows with the target's own rows: columns "a:b"
    // for 'all' and "b:c" for the target come back as "a:b:b:c" and end as [a, b, c].
    sql.append(" GROUP BY metric_name ");
    
    try (PreparedStatement stmt = conn.prepareStatement(sql.toString())) 
    {
      // The binding order must follow the placeholders: target name then type for the
      // two-placeholder query, and type alone when the name is empty.
      Object [] params = {targetName, targetType}; 
      if ("".equals(targetName))
    	     params =  new Object [] {targetType} ;
		    
      EmReposHelper.bindParamsToStatement(conn, params, stmt); 
      try (ResultSet rs = stmt.executeQuery())
      {
        while ( rs.next() ) 
        {
          mLogger.info("found metric: " + rs.getString(1) + ":" + rs.getString(2));
	  AnalyticsMetric am = new AnalyticsMetric(rs.getString(1), getColsArray(rs.getString(2)));
	  // Unlike the all-types list, no target is set on these metrics and no duplicate check is
	  // made, because GROUP BY already yields one row per metric name.
	  customList.add(am);
        }
      }
    } 

    return customList;
  }

  public List<AnalyticsMetric> getCustomMetricsList(String targetName, String targetType) throws java.io.IOException, Exception 
  {
    // The two-argument and one-argument forms always leave out the fine-grained group; the
    // one-argument form matches on target type alone.
    return  getCustomMetricsList(targetName, targetType, false);
  }
  
  public List<AnalyticsMetric> getCustomMetricsList(String targetType) throws java.io.IOException, Exception 
  {
    return  getCustomMetricsList("",targetType, false);
  }
  
  
}
