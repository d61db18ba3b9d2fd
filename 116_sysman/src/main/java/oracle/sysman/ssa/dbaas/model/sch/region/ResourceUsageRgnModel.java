package oracle.sysman.ssa.dbaas.model.sch.region;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;

/**
 * Class which returns the model required for the Workload details of the database service
 * 
 */
public class ResourceUsageRgnModel extends SchServiceAbstractRegionModel implements EMWork
{

  
  /**
   * Key to retrieve expected value
   */
  public static final String EXPECTED_KEY = "EXPECTED";
  /**
   * Key to retrieve actual value
   */
  public static final String ACTUAL_KEY = "ACTUAL";  
  /**
   * Key to retrieve name of the resource
   */  
  public static final String NAME_KEY = "NAME";
  /**
   * SQL which returns the current CPU usage details for the corresponding DB Service.
   */
  public static final String GET_CPU_USED_SI = 
    "select value " 
      + " from gc$metric_values_latest"
      + " where metric_group_name ='DBService'" 
      + "and metric_column_name = 'cpuUtil'" 
      + " \n and KEY_PART_1 = ?  " 
      + " \n and entity_name = ? " 
      + " \n and entity_type = ?   " ;
  
  /**
   * SQL which returns the current CPU usage details for the corresponding RAC Service.
   */
  public static final String GET_CPU_USED_RAC = 
    "select value "
      + " from gc$metric_values_latest"
      + " where metric_group_name ='service_performance'"
      + " and metric_column_name = 'cpuload'" 
      + " \n and KEY_PART_2 = ?  " 
      + " \n and entity_name = ? " 
      + " \n and entity_type = ?   " ;
  
  
  /**
   * SQL which returns the workload definition of the service instance. Binds the instance name and instance type.
   */
  private static final String getWorkLoadSQL = "select attr_desc.internal_name name,"
      + "depl_attr.value value from GP_CFW_ALL_SVC_INST_REQUESTS request,"
      + "ssa_dbaas_req_depl_size_assoc reqdepl,ssa_dbaas$depsize_attr_assoc depl_attr,"
      + "ssa_dbaas$sys_resc_attrs attr_desc where request.INSTANCE_NAME=? and "
      + "request.INSTANCE_TYPE=? and request.request_id = reqdepl.request_id and reqdepl.depl_size_id = depl_attr.depl_size_id "
      + "and depl_attr.attribute_id = attr_desc.attribute_id and "
      + "attr_desc.internal_name in ('CPU','Storage')";
  
  
  /**
   * SQL which returns the Tablespace details for the corresponding DB Service.
   */
  private static final String GET_TABLESPACE_LIST = 
    " SELECT\n serv.PROPERTY_VALUE    AS PROPERTY_VALUE\n " 
     + " FROM\n  DBSERVICE_TARGET_PROPERTIES serv,\n "  
	 + " MGMT$TARGET tgt\n  where target_name =? "  
	 + " and target_type=?\n "  
	 + " and property_name ='TABLESPACE_LIST' "  
	 + " and   serv.TARGET_GUID = tgt.TARGET_GUID";
  
  /**
   * Stored function call; parameter 1 is the NUMERIC result and parameter 2 binds the host name.
   */
  private static final String FETCH_CPU_COUNT_FOR_HOST = "{? = call ssa_schaas.getCPUCountForHost(?)}";
  
  /**
   * Stored function call; parameter 1 is the NUMERIC result and parameter 2 binds the database
   * target GUID.
   */
  private static final String FETCH_CPU_COUNT_FOR_DB = "{? = call ssa_schaas.getCPUCountForDb(?)}";
  
  /**
   * Finds the database the service relies on through its 'relies_on_key_component' association,
   * for the service name and type bound in that order. Associations with created_by 3 are
   * excluded.
   */
  private static final String GET_DB_TGT_SQL = "SELECT tgt.target_guid, tgt.target_name, tgt.target_type "
      + "   FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct "
      + "   WHERE assoc.source_me_guid = srct.target_guid "
      + "  AND srct.target_name = ? and srct.target_type = ? " + " AND assoc.assoc_type = 'relies_on_key_component' "
      + "  AND assoc.dest_me_guid = tgt.target_guid   AND assoc.created_by <> 3";
  
  private static final String SI_CPU_UTILIZATION = "CPU Utilization(%)";
  
  private static final String RAC_CPU_UTILIZATION = "% CPU Time Load (in last 5 min)";

  /**
   * Success status
   */
  private  static final String SUCCESS_STATUS = "success";
  
  private static final String SYSMAN = "SYSMAN";
  
  private static final String WARNING_KEY = "WARNING";
  
  private static final String CRITICAL_KEY = "CRITICAL";
  
  private static final String WARNING_VALUE = "WARNING_VALUE";

  private static final String CRITICAL_VALUE = "CRITICAL_VALUE";
  
  
  /**
   * Resource usage rows for CPU and storage
   */
  private List<Map<String,String>> m_resourceUsage = null;

  /**
   * Resource bundle
   */
 private  ResourceBundle  m_rb = null; 
 
 private String m_entityName = null;
 
 private String m_entityType = null;

 
 private static final Logger s_logger = Logger.getLogger(ResourceUsageRgnModel.class);
 
 protected Connection m_targetConnection;
 /**
   * Constructor
   */
  public ResourceUsageRgnModel()
  {
    // The bundle is resolved once, from the locale of the execution context that creates this
    // model, and is used for the row names.
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    m_rb = NLSUtil.getBundle(locale, "oracle.sysman.ssa.dbaas.model.SsaDbaasModelMsg");
  }
  
  public String regionPreTask()
  {
    // Failures are logged inside initialize and doWork, so this always returns "success" even when
    // no usage rows were built.
    initialize();
    return "success";
  }
    
  private void initialize()
  {
    try
    {
        // Runs doWork as SYSMAN. Any exception it throws is logged here and not rethrown, leaving
        // getResourceUsage null or partly filled.
        EMSecurityContext.getSecurityContext().doWorkAsUser(SYSMAN, this);
    }
    catch (Exception e)
    {
      s_logger.severe("Unable to fetch the resource utilization data. " + e.getMessage(),  e);
    }
  }
  
  
  
  /**
   * Getter for the resource usage
   * 
   * @return the resource usage rows
   */
  public List<Map<String,String>> getResourceUsage()
  {
    // Null until doWork has built the rows. Holds the CPU row first and then the storage row; the
    // list is shared, not copied.
    return m_resourceUsage;
  }
  
  /**
   * Method which computes the CPU and storage usage corresponding to a database service.
   * 
   */
  public void doWork()
  {
    Connection conn = null;
    Connection sqlConn = null;
    try
    {
      conn = EMSecurityContext.getConnection();
      // Null when the service has no 'relies_on_key_component' association; setCPUUsage then fails
      // with a NullPointerException, caught by the generic handler.
      ManageableEntity me = getDbTarget(conn);
      // Keys are the internal names 'CPU' and 'Storage'. A missing key gives a null expected
      // value.
      Map<String,Double> workloadMap = getWorkloadDefinition();
      // Get the target connection which will allow to effectively query the database for table space information
      TargetInstance tgtInstance = getDbTgt();
      SSADbOperation operation = new SSADbOperationImpl(tgtInstance.getName(), tgtInstance.getType());
      // A rac_database gets a cluster-level connection; any other type gets a connection to the
      // instance.
      sqlConn = tgtInstance.getType().equals("rac_database") ? operation.getDatabaseConnection() : operation.getDatabaseInstanceConnection();
      EMConnection dbConnection = (EMConnection)sqlConn;
      // Created only after the target and its connection are resolved, so an earlier failure
      // leaves the list null.
      m_resourceUsage = new ArrayList<Map<String,String>>();
      Map<String,String> rows = new HashMap<String,String>();
      // CPU resource usage details
      rows.put(NAME_KEY, m_rb.getString("CPU_USAGE"));
      // Each row starts not flagged, with expected "N/A" and actual "0". These values remain if
      // the lookups below return nothing.
      rows.put(WARNING_KEY, "false");
      rows.put(CRITICAL_KEY, "false");
      rows.put(EXPECTED_KEY, "N/A");
      rows.put(ACTUAL_KEY, "0");
      // Added only after setCPUUsage returns; if it throws, neither row is added.
      setCPUUsage(conn, workloadMap.get("CPU"),rows, me);
      m_resourceUsage.add(rows);
      // Storage resource usage details
      rows = new HashMap<String,String>();
      rows.put(NAME_KEY, m_rb.getString("STORAGE_USAGE"));
      rows.put(WARNING_KEY, "false");
      rows.put(CRITICAL_KEY, "false");
      rows.put(EXPECTED_KEY, "N/A");
      rows.put(ACTUAL_KEY, "0");
      // The database connection is closed inside setTableSpaceUsage.
      setTableSpaceUsage(dbConnection, workloadMap.get("Storage"),rows);
      m_resourceUsage.add(rows);
    }
    catch (SQLException e)
    {
      s_logger.severe("Exception occured while fetching the resource utilization. " + e.getMessage(),  e);
    }
    catch (EntityException e)
    {
      s_logger.severe("Exception occured while fetching the resource utilization. " + e.getMessage(),  e);
    }
    catch(ProvAppMissingDataException e)
    {
      s_logger.severe("Exception occured while fetching database connection. " + e.getMessage(),  e);
    }
    catch(MissingCredentialException e)
    {
      s_logger.severe("Exception occured while fetching database connection. " + e.getMessage(),  e);
    } 
    catch (EMCredentialException e)
    {
      s_logger.severe("Exception occured while fetching database connection. " + e.getMessage(),  e);
    }
    catch (Exception e)
    {
      s_logger.severe("Exception occured while fetching database connection. " + e.getMessage(),  e);
    }
    finally
    {
      JDBCUtil.close(sqlConn);
    }
  }
  
  /**
   * Fills the CPU usage row with the expected and actual CPU values and the warning/critical flags.
   * 
   * @param conn repository connection
   * @param expectedValue expected CPU value from the workload definition
   * @param row the row to fill
   * @param me the database target
   * @throws SQLException
   */
  private void setCPUUsage(Connection conn,Double expectedValue, Map<String,String> row, ManageableEntity me) throws SQLException 
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    int actualCPU = 0;
    // Kept in fields so the metric query below can bind them.
    m_entityName = me.getName();
    m_entityType = me.getType();
    try
    {
      // CPU resource usage details
      // Get the host CPU count
      int hostCPU =  getCPUForHost(conn, SsaDbLifecycleOperationHelper.getTargetInstance(me.getName(),me.getType()).getHost());
      // Get the db CPU count
      int databaseCPU = getCPUForDb(conn, SsaDbLifecycleOperationHelper.getTargetGuid(me.getName(),me.getType()));
      // Takes the smaller of the database and host CPU counts. Both are 0 when the functions
      // return null.
      actualCPU = databaseCPU <= hostCPU ? databaseCPU : hostCPU;
      /* The expected value which we have is an integer value representing the percent of CPU. We need to get it to converted in to actual CPU 
       percent value by using the below formulae.
        
      Actual CPU percent value = (expected value/actual cpu) * 100
      
      For example suppose the expected value is 25 and the actual CPU count is 12: (25/12) * 100 = 208.33 %.
      */
      Double expectedCPU = (expectedValue == null || actualCPU == 0) ? null : (expectedValue / actualCPU) * 100;
      row.put(EXPECTED_KEY,  expectedCPU == null ? "0" : formatValue(expectedCPU));
      // oracle_database uses the DBService metric keyed on KEY_PART_1; any other type uses the
      // service_performance metric keyed on KEY_PART_2.
      if(m_entityType.equalsIgnoreCase("oracle_database"))
      {
        pstmt = conn.prepareStatement(GET_CPU_USED_SI);
      }
      else
      {
        pstmt =  conn.prepareStatement(GET_CPU_USED_RAC);
      }
      pstmt.clearParameters();
      pstmt.setString(1,m_targetName);
      pstmt.setString(2,m_entityName);
      pstmt.setString(3,m_entityType);
      rs = pstmt.executeQuery();
      // Each row overwrites ACTUAL_KEY. Flags are only ever set to "true", so with several rows
      // any row that crosses a threshold leaves its flag set.
      while(rs.next())
      {
        // Get the current CPU usage
        Double value = rs.getDouble("value");
        row.put(ACTUAL_KEY,  value == null ? "0" : formatValue(value));
        if (expectedCPU == null)
          continue;
        /*If the usage value is between 80% to 90% of the expected value the color of the CPU usage status should be yellow and when the usage value is above 90% of the expected value then the color of the usage status should be red*/
        if(value > ((expectedCPU * 90)/ 100))
        {
          row.put(CRITICAL_KEY,"true");
          // Computed from expectedCPU with the same percentages as the checks.
          row.put(CRITICAL_VALUE,formatValue((( expectedCPU  * 90) / 100)));
        }
        else if(value > ((expectedCPU * 80)/ 100))
        {
          row.put(WARNING_KEY,"true");
          row.put(WARNING_VALUE,formatValue((( expectedCPU  * 80) / 100)));
        }        
      }
    }
    catch(ServiceRequestException e)
    {
      s_logger.severe("Unable to retrieve target database details" );
      // The statement is still closed by the finally block before returning.
      return ;
    }    
    finally
    {
      JDBCUtil.close(pstmt, rs);
    } 
    
  }
  
  private String formatValue(Double value)
  {
    // Both null and zero return "0" without formatting.
    if(value == null || value == 0)
    {
      return "0";
    }
    DecimalFormatSymbols decimalFormat = new DecimalFormatSymbols(NLSUtil.getClientLocale());
    // Rounds to at most two decimals, with no trailing zeros, using the client locale's
    // separators: 208.333 becomes "208.33" and 5.0 becomes "5".
    DecimalFormat fmt = new DecimalFormat("#.##",decimalFormat);
    return fmt.format(value);
    
  }
  
  
  private ManageableEntity getDbTarget(Connection conn) throws SQLException, EntityException
  {
    ManageableEntity dbtgt = null;
    ManageableEntity me = new ManageableEntity(m_targetType,m_targetName);
    List<AssocInstance> assocs = EntityManager.instance().getAssociations(conn,
        me,
        "relies_on_key_component");
    // Uses only the first association when there are several.
    if((assocs != null) && (assocs.size() > 0))
    {
      AssocInstance assoc = assocs.get(0);
      dbtgt = assoc.getDestination();
    }
    return dbtgt;
    
  }
  /**
   * Method which queries the ssa_dbaas$sys_resc_attrs and 
   * ssa_dbaas_req_depl_size_assoc tables to get the workload definition
   * for the db service. 
   * 
   * @return a Map containing the resource name/Value pair
   */
  private Map<String,Double> getWorkloadDefinition()
  {
    Map<String,Double> workloadData = new HashMap<String,Double>();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = null;
    try
    {
      conn = EMSecurityContext.getConnection();
      pstmt =  conn.prepareStatement(getWorkLoadSQL);
      pstmt.clearParameters();
      pstmt.setString(1,m_targetName);
      pstmt.setString(2,m_targetType);
      rs = pstmt.executeQuery();
      while(rs.next())
      {
        Double value = rs.getDouble("value");
        // getDouble returns 0.0 for SQL NULL, so value is never null. A duplicate name overwrites
        // the earlier entry.
        workloadData.put(rs.getString("name"), value == null ? 0 : value);
      }
    }
    catch(SQLException e)
    {
      // On failure the rows read so far are returned; callers see missing keys as null.
      s_logger.severe("Unable to retrieve table space details for target" );
      return workloadData;
    }
    finally
    {
      // The repository connection is left open here; only the statement and result set are closed.
      JDBCUtil.close(pstmt, rs);
    }
    return workloadData;
  }
  
  
  
  /**
   * Returns 0 when the function returns null. Assumes the NUMERIC result comes back as a
   * BigDecimal, which intValue truncates.
   */
  private int getCPUForDb(Connection conn, String dbTgtGuid) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    int cpu = 0;
    try
    {
      cStmt = conn.prepareCall(FETCH_CPU_COUNT_FOR_DB);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1,Types.NUMERIC);
      cStmt.setString(2,dbTgtGuid);
      cStmt.execute();
      if(cStmt.getObject(1) != null)
      {
        cpu = ((BigDecimal)cStmt.getObject(1)).intValue();
      }
    }
    finally
    {
      JDBCUtil.close(cStmt, rs);
    }
    return cpu;
    
  }
  
  /**
   * Returns 0 when the function returns null. Assumes the NUMERIC result comes back as a
   * BigDecimal, which intValue truncates.
   */
  private int getCPUForHost(Connection conn, String hostName) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    int cpu = 0;
    try
    {
      cStmt = conn.prepareCall(FETCH_CPU_COUNT_FOR_HOST);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1,Types.NUMERIC);
      cStmt.setString(2,hostName);
      cStmt.execute();
      if(cStmt.getObject(1) != null)
      {
        cpu = ((BigDecimal)cStmt.getObject(1)).intValue();
      }
    }
    finally
    {
      JDBCUtil.close(cStmt, rs);
    }
    return cpu;
    
  }
  
 
  
  
  /**
   * Returns the tablespaces configured for the DB service.
   * 
   * @return the list of tablespace names
   * @throws SQLException
   */
  private List<String> gettablespaceList() throws SQLException
  {
    List<String> tablespaceList = new ArrayList<String>();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = null;
    try
    {
      conn = EMSecurityContext.getConnection();
      pstmt =  conn.prepareStatement(GET_TABLESPACE_LIST);
      pstmt.clearParameters();
      pstmt.setString(1,m_targetName);
      pstmt.setString(2,m_targetType);
      rs = pstmt.executeQuery();
      while(rs.next())
      {
        String value = rs.getString("PROPERTY_VALUE");
        tablespaceList.add(value);
      }
    }
    catch(SQLException e)
    {
      s_logger.severe("Unable to retrieve table space details for target" );
      return tablespaceList;
    }
    finally
    {
      // This closes the repository connection as well as the statement.
      JDBCUtil.close(conn, pstmt, rs);
    }
    return tablespaceList;
  }
  /**
   * This method will fetch the storage used by the tablespace list corresponding to the database instance, querying the database instance through the given connection.
   * @param conn connection to the database instance
   * @param expectedValue expected storage value from the workload definition
   * @param row the row to fill
   * @throws SQLException 
   */
  private void setTableSpaceUsage(Connection conn,Double expectedValue, Map<String,String> row) throws SQLException
  {
    List<String> tablespaceList = gettablespaceList();
    // One bind marker is generated per tablespace. An empty list gives an IN list that matches
    // nothing.
    int tabSize = tablespaceList.size();
    // Used space in MB is allocated minus free space. Only tablespaces that have a dba_free_space
    // row are counted because of the inner join. The MB total is divided by 1024 below to give GB.
    String  getTbspAllocatedSQL =
    " SELECT \n"
    + "sum(df.bytes) / 1024 / 1024 - NVL (SUM (dfs.bytes) / 1024 / 1024, 0) " 
    +  "  storage \n"
    + "FROM (SELECT sum(bytes) bytes, tablespace_name FROM dba_data_files GROUP BY tablespace_name) df,"
    + "(SELECT sum(bytes)bytes, tablespace_name FROM  dba_free_space dfs GROUP By  tablespace_name ) dfs \n"
    + "WHERE df.tablespace_name = dfs.tablespace_name\n"
    + "and dfs.tablespace_name in("+ buildTablespaceParamCount(tabSize)+")";
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    // The expected value is recorded before the query runs, so it is set even if the query fails.
    row.put(EXPECTED_KEY,  expectedValue == null ? "0" :formatValue(expectedValue));    
    try
    {
      pstmt = conn.prepareStatement(getTbspAllocatedSQL);
      for(int i=0;i<tabSize;i++)
      {
        String str = tablespaceList.get(i);
        pstmt.setString(i+1, str);
      }
      rs = pstmt.executeQuery();
      while(rs.next())
      {
          Double value = rs.getDouble("storage") / 1024;
          row.put(ACTUAL_KEY,  value == null ? "0" : formatValue(value));
          if (expectedValue == null)
            continue;
          /*If the usage value is between 80% to 90% of the expected value the color of the Storage usage status should be yellow and when the usage value is above 90% of the expected value then the color of the usage status should be red*/
          if(value > (expectedValue * 0.9))
          {
            row.put(CRITICAL_KEY,"true");
          }
          else if(value > (expectedValue * 0.8))
          {
            row.put(WARNING_KEY,"true");
          }
      }
    }
    finally
    {
      // The connection passed in is closed here, so the caller must not reuse it.
      JDBCUtil.close(conn, pstmt, rs);
    }
  }
  
  /**
   * This method will create or generate the sql with the number of bind variables required which is based on the size of the list.
   * @param tabSize
   * @return statement
   */
  private String  buildTablespaceParamCount(int tabSize)
  {
    // For example, 3 produces "?, ?, ?". 0 produces NULL, which matches no tablespace.
    if (tabSize == 0)
      return "NULL";
    StringBuilder inClause = new StringBuilder();
    for (int i = 0; i < tabSize; i++)
      inClause.append("?, ");
    return inClause.substring(0,inClause.length() - 2);
  }
  /**
   * Method to retrieve the DB 
   * 
   * @return the DB target instance
   */
  public TargetInstance getDbTgt()
  {
    PreparedStatement stmt = null;
    ResultSet result = null;
    EMConnection reposConn = null;
    TargetInstance tgtInstance = null;
    try
    {
      // The repository connection from the execution context is closed in the finally block.
      reposConn = (EMConnection) (EMExecutionContext.getExecutionContext().getConnection());
      if (reposConn == null)
        return tgtInstance;
      stmt = reposConn.prepareCall(GET_DB_TGT_SQL);
      stmt.setString(1, m_targetName);
      stmt.setString(2, m_targetType);
      result = stmt.executeQuery();
      // Only the first matching database is used. Returns null when there is no match, and doWork
      // then fails while using the result.
      if (result.next())
      {
        String m_dbName = result.getString(2);
        String m_dbType = result.getString(3);
        tgtInstance =  TargetManager.getInstance().getTargetInstance(m_dbName, m_dbType);
      }
    }
    catch (Exception e)
    {
      // Errors are logged at severe level and give a null result.
      s_logger.severe("Error in getDbTgtName " + e.toString(), e);
      return tgtInstance;
    }
    finally
    {
       JDBCUtil.close(reposConn, stmt, result);
    }
    return tgtInstance;
  }
  
}
