/*
 * Collects actual memory and storage usage of a pluggable database and compares each with the size
 * recorded for its service request, producing two display rows. regionPreTask calls collectInfo,
 * which resolves the PDB name and reads the recorded sizes from the repository. It then fills one
 * row for memory and one for storage, each through a query on the target connection. Warning and
 * critical flags are set at 75% and 90% of the recorded size. The caller must set the target name,
 * type and connection first, then read the rows through getResourceUsage.
 */
package oracle.sysman.ssa.dbaas.model.pdb.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;

public class ResourceUsageRgnModel
{

  /**
   * Keys of each row map in the resource usage list; WARNING_VALUE and CRITICAL_VALUE are added
   * only when the matching threshold is crossed.
   */
  private static final String EXPECTED_KEY = "EXPECTED";
  private static final String ACTUAL_KEY = "ACTUAL";
  private static final String NAME_KEY = "NAME";
  private static final String WARNING_KEY = "WARNING";
  private static final String CRITICAL_KEY = "CRITICAL";
  private static final String WARNING_VALUE = "WARNING_VALUE";
  private static final String CRITICAL_VALUE = "CRITICAL_VALUE";
  private String getSourceActionType        = "CREATE";
  
  /**
   * Sums the SGA component bytes of the container whose PDB name matches the bound name, divided
   * by 1024^3 so the result is in gigabytes.
   */
  private static final String getMemoryUsagesSQL      =
      "select sum(st.bytes)/(1024*1024*1024) memory from v$sgastat st, v$pdbs pd where st.con_id = pd.con_id and pd.name=?";
  /**
   * Sums the datafile bytes of the container whose PDB name matches, also expressed in gigabytes.
   */
  private static final String getStorageSpaceSQL      =
      "select sum(bytes)/(1024*1024*1024) storage from v$datafile dat, v$pdbs pdb where pdb.con_id=dat.con_id and pdb.name=?";
  /**
   * Follows the service request for this instance name and type to its deployment size and that
   * size's attribute values, keeping only the Memory and Storage internal names; these become the
   * keys of the workload map.
   */
  private static final String getWorkLoadSQL     =
      "select attr_desc.internal_name name,"+
            "depl_attr.value value "+
            "from GP_CFW_ALL_SVC_INST_REQUESTS request,"+
                 "ssa_dbaas_req_depl_size_assoc reqdepl,"+
                 "ssa_dbaas$depsize_attr_assoc depl_attr,"+
                 "ssa_dbaas$sys_resc_attrs attr_desc "+
                 "where request.instance_name=? and "+
                 "request.instance_type=? and "+ 
                 "request.request_id = reqdepl.request_id and "+
                 "reqdepl.depl_size_id = depl_attr.depl_size_id and "+
                 "depl_attr.attribute_id = attr_desc.attribute_id and "+
                 "attr_desc.internal_name in ('Memory','Storage')";
  private static final String SUCCESS_STATUS     = "success";
  
  /**
   * Target name, type and connection must be set through the setters before regionPreTask, because
   * collectInfo reads them, and the connection must be an EMConnection because the usage queries
   * cast it.
   */
  protected String m_targetName;
  protected String m_targetType;
  /**
   * collectInfo overwrites this with the target's Name property, so a value given through
   * setPlugDbName lasts only until then.
   */
  protected String plugDbName;
  protected Connection m_targetConnection;
  
  /**
   * Null until collectInfo reaches its list creation; a full run replaces it with a new list of
   * two rows, memory then storage.
   */
  private List<Map<String, String>> m_resourceUsage = null;
  private ResourceBundle m_rb                       = null;
  
  private static final Logger s_logger =
    Logger.getLogger(ResourceUsageRgnModel.class);  

  /** 
   * Constructor
   */
  public ResourceUsageRgnModel()
  {
    // The bundle supplies the localized row names MEMORY_USAGE and STORAGE_USAGE in the caller's
    // locale.
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    m_rb = NLSUtil.getBundle(locale, "oracle.sysman.ssa.dbaas.model.SsaDbaasModelMsg");
  }  
  
   /**
   * Pre task of the region; collects the resource usage data
   * @return success status
   */
  public String regionPreTask()
  {
    // Returns success even when collection fails, because collectInfo logs exceptions instead of
    // throwing them.
    initialize();
    return "success";
  }
  
  private void initialize()
  {
    collectInfo();
  }
  
  /**
   * Main method which sets the resource data into an Hash map and add it to an array list
   * and the Array list is sent back as output to the API
   *  @throws No exceptions
   * @return void
   * */
  public void collectInfo() 
  {
	    Connection sqlConn = null;
	    try
	    {
	    // The Name property is resolved before any query runs, because both usage queries bind
	    // plugDbName as the PDB name.
	    getSourceActionType = SsaCommonUtil.getActionType(m_targetName, m_targetType);
	    plugDbName = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(m_targetName,m_targetType,"Name");
		
		sqlConn = m_targetConnection;
	    m_resourceUsage = new ArrayList<Map<String, String>>();
	    // Each row starts with false flags and zero values, so a usage query that fails leaves
	    // zeros and no threshold marks.
	    Map<String, String> rows = new HashMap<String, String>();
	    // Recorded sizes come from the repository connection, while actual usage comes from the
	    // target connection.
	    Map<String, Double> workloadMap = getWorkloadDefinition();
	    rows.put(NAME_KEY, m_rb.getString("MEMORY_USAGE"));
	    rows.put(WARNING_KEY, "false");
	    rows.put(CRITICAL_KEY, "false");
	    rows.put(EXPECTED_KEY, "0");
	    rows.put(ACTUAL_KEY, "0");
	    // If no 'Memory' size was found, the expected value is null and no threshold is marked.
	    setMemoryUsage(rows, workloadMap.get("Memory"), sqlConn);
	    m_resourceUsage.add(rows);
	    rows = new HashMap<String, String>();
	    rows.put(NAME_KEY, m_rb.getString("STORAGE_USAGE"));
	    rows.put(WARNING_KEY, "false");
	    rows.put(CRITICAL_KEY, "false");
	    rows.put(EXPECTED_KEY, "0");
	    rows.put(ACTUAL_KEY, "0");
	    setStorageSpaceUsage(rows, workloadMap.get("Storage"), sqlConn);
	    m_resourceUsage.add(rows);
	        
	    }
	    catch (Exception e)
	    {
	      // Depending on where the exception was thrown, m_resourceUsage is left as null or an
	      // earlier list, or as a new list with fewer than two rows.
	      s_logger.severe("Unable to retrieve memory usage details for target", new Object[0]);
	    }
  }
  
  private void setMemoryUsage(Map<String, String> row, Double expectedValue, Connection sqlConn)
  {
    // The expected size is written even if the query then fails; a null or zero size is written as
    // "0".
    row.put(EXPECTED_KEY, formatValue(expectedValue));
    PreparedStatement pstmt = null;
    ResultSet rs            = null;
    EMConnection conn       = null;
    try
    {
      conn = (EMConnection)sqlConn;
      pstmt = conn.prepareStatement(getMemoryUsagesSQL);
      pstmt.clearParameters();
      pstmt.setString(1, plugDbName);
      rs = pstmt.executeQuery();
      while (rs.next())
      {
        // getDouble returns 0 for SQL NULL, so a name with no matching rows, whose sum is NULL,
        // reports 0 actual usage.
        Double value = rs.getDouble("memory");        
        row.put(ACTUAL_KEY, (value == null) ? "0" : formatValue(value));
        // Critical is tested first, so usage above 90% marks only critical. For example, with
        // expected 10, actual 9.5 gives CRITICAL_VALUE "9", actual 8 gives WARNING_VALUE "7.5",
        // and actual 7 marks nothing.
        if (expectedValue != null && value > ( ( expectedValue * 90 ) / 100 ) )
        {
          row.put(CRITICAL_KEY, "true");
          row.put(CRITICAL_VALUE, formatValue(( ( expectedValue * 90 ) / 100 )));
        }
        else if (expectedValue != null && value > ( ( expectedValue * 75 ) / 100 ))
        {
          row.put(WARNING_KEY, "true");
          row.put(WARNING_VALUE, formatValue(( ( expectedValue * 75 ) / 100 )));
        }
      }
    }
    catch (SQLException e)
    {
      s_logger.severe("Unable to retrieve memory usage details for target", new Object[0]);
    }
    finally
    {
      // Only the statement and result set are closed; the caller's target connection stays open,
      // since the storage query reuses it.
      JDBCUtil.close(pstmt, rs);
    }
  }

  private void setStorageSpaceUsage(Map<String, String> row,
      Double expectedValue, Connection sqlConn)
  {
    // Same threshold rules as setMemoryUsage, applied to datafile storage in gigabytes.
    row.put(EXPECTED_KEY, formatValue(expectedValue));
    PreparedStatement pstmt = null;
    ResultSet rs            = null;
    EMConnection conn       = null;
    try
    {
      conn = (EMConnection)sqlConn;
      pstmt = conn.prepareStatement(getStorageSpaceSQL);
      pstmt.clearParameters();
      pstmt.setString(1, plugDbName);
      rs = pstmt.executeQuery();
      while (rs.next())
      {
        Double value = rs.getDouble("storage");
        row.put(ACTUAL_KEY, (value == null) ? "0" : formatValue(value));
        if (expectedValue != null && value > ( ( expectedValue * 90 ) / 100 ) )
        {
          row.put(CRITICAL_KEY, "true");
          row.put(CRITICAL_VALUE, formatValue(( ( expectedValue * 90 ) / 100 )));
        }
        else if (expectedValue != null && value > ( ( expectedValue * 75 ) / 100 ))
        {
          row.put(WARNING_KEY, "true");
          row.put(WARNING_VALUE, formatValue(( ( expectedValue * 75 ) / 100 )));
        }
      }
    }
    catch (SQLException e)
    {
      s_logger.severe("Unable to retrieve table space details for target", new Object[0]);
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
  }
  
  /**
   * Maps each attribute internal name to its value. The map is empty when no request matches or
   * the query fails, and for a duplicate name the last row read wins.
   */
  private Map<String,Double> getWorkloadDefinition()
  {
    Map<String,Double> workloadData = new HashMap<String,Double>();
    PreparedStatement pstmt = null;
    ResultSet rs            = null;
    Connection conn         = null;
    try
    {
      conn = EMSecurityContext.getConnection();
      pstmt = conn.prepareStatement(getWorkLoadSQL);
      pstmt.clearParameters();
      pstmt.setString(1, m_targetName);
      pstmt.setString(2, m_targetType);
      rs = pstmt.executeQuery();
      while (rs.next())
      {
        Double value = rs.getDouble("value");
        workloadData.put(rs.getString("name"), (value == null) ? 0 : value);
      }
    }
    catch (SQLException e)
    {
      s_logger.severe("Unable to retrieve table space details for target", new Object[0]);
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return workloadData;
  }
  
  /**
   * Formats the input value 
   * @param value value to be formatted
   * @return Formatted value
   * @throws No exception thrown
   * */
  private String formatValue(Double value)
  {
    // Zero and null both print as "0". Other values keep at most two decimals with a US dot
    // separator whatever the user locale: 7.5 gives "7.5", 3.0 gives "3" and 1/3 gives "0.33".
    if (value == null || value == 0)
    {
      return "0";
    }
    else
    {
      DecimalFormatSymbols decFmtSymbols = new DecimalFormatSymbols(Locale.US);
      DecimalFormat fmt = new DecimalFormat("#.##", decFmtSymbols);
      return fmt.format(value);
    }
  }
  
  /**
   * Returns the ResouceUsage data 
   * @return List of maps consisting of ResouceUsage data
   * @throws No exception thrown
   * */
  public List<Map<String, String>> getResourceUsage()
  {
    // Null before the first collectInfo run; each row is keyed by NAME, EXPECTED, ACTUAL, WARNING
    // and CRITICAL, plus a threshold value when one is crossed.
    return this.m_resourceUsage;
  }
  
  /**
   * setter method for the var targetName
   */
  public void setTargetName(String m_targetName)
  {
      this.m_targetName = m_targetName;
  }

  /**
   * getter method for the var targetName
   */
  public String getTargetName()
  {
     return m_targetName;
  }
  
  /**
   * setter method for the var targetType
   */
  public void setTargetType(String m_targetType)
  {
      this.m_targetType = m_targetType;
  }

  /**
   * getter method for the var targetType
   */
  public String getTargetType()
  {
     return m_targetType;
  }
  
  /**
   * setter method for the var plugDbName
   */
  public void setPlugDbName(String plugDbName)
  {
      this.plugDbName = plugDbName;
  }

  /**
   * getter method for the var plugDbName
   */
  public String getPlugDbName()
  {
     return plugDbName;
  }
  
  /**
   * setter method for the var targetConnection
   */
  public void setTargetConnection(Connection sqlConn)
  {
      this.m_targetConnection = sqlConn;
  }

  /**
   * getter method for the var targetConnection
   */
  public Connection getTargetConnection()
  {
     return m_targetConnection;
  }
}
