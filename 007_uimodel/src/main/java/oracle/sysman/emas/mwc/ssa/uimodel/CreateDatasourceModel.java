package oracle.sysman.emas.mwc.ssa.uimodel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManager;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceInfo;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

/**
 * UI model for the create-datasource page. Setters for target and cluster name must run before
 * initializeData, since the domain name, topology and both dropdowns are derived from them once
 * and never refreshed.
 */
public class CreateDatasourceModel
{
  private static Logger                  s_log                      = Logger.getLogger(CreateDatasourceModel.class);

  /**
   * Lists only DBAAS service instances of the four database types; column 1 is the service name
   * and column 2 its type, which populateDatabaseServicesDropdown reads by position.
   */
  final static String                    DB_SERVICE_QUERY           = "SELECT instance_name, instance_type FROM gp_cfw_svc_instances WHERE family_internal_name = 'DBAAS' AND instance_type IN ('oracle_database', 'rac_database', 'oracle_pdb', 'oracle_dbsvc')";

  /** the name of the target */
  private String m_targetName;

  /** the name of the cluster */
  private String               m_clusterName;

  /** list of supported database driver classes */
  private List<String>         m_driverClassList;

  /** list of JDBC Database services */
  private List<String>         m_dbServiceList;

  /** JDBC URLs for the database services */
  private Map<String, String>  m_dbServiceUrls;

  /** the domain name */
  private String               m_domainName;

  /** The middleware and its associated DBs */
  private WlaasUtil.Topology   m_topology;

  public void setTargetName(String targetName)
  {
    this.m_targetName = targetName;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setClusterName(String clusterName)
  {
    this.m_clusterName = clusterName;
  }

  public String getClusterName()
  {
    return this.m_clusterName;
  }

  public List<String> getDriverClasses()
  {
    return m_driverClassList;
  }

  public List<String> getDbServices()
  {
    return m_dbServiceList;
  }

  public Map<String, String> getDbServiceUrls()
  {
    return m_dbServiceUrls;
  }

  /**
   * Performs data initialization
   */
  @PostConstruct
  public void initializeData()
  {
    // The domain is derived from the cluster name, so a null or unset cluster name leaves every
    // later lookup keyed on whatever extractDomainTargetName returns for it.
    m_domainName = WLSUtils.extractDomainTargetName(m_clusterName);

    // Initialize driver class list
    m_driverClassList = new ArrayList<String>();
    try
    {
      // Topology and driver lookups share one try block, so a failure fetching the topology also
      // leaves the driver list empty; the error is only logged at fine level.
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
      m_topology = WlaasUtil.getTopologyByServiceName(m_targetName, conn);
      List<Map<String, Object>> drivers = DataSourceUtil.getDatabaseDrivers(m_domainName, "Oracle", conn, m_targetName);
      // Several drivers can report the same class name; the set collapses duplicates so each class
      // appears once, in no defined order.
      Set<String> driverSet = new HashSet<>();
      for (Map<String, Object> driver : drivers)
      {
        // A driver entry without this key adds null to the set, and that null is then copied into
        // the list.
        String driverClass = (String) driver.get("driver-class-name");
        driverSet.add(driverClass);
      }
      for (String driverClass : driverSet)
      {
        m_driverClassList.add(driverClass);
      }
    }
    catch (Exception e)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Error getting database driver classes for domain: " + m_domainName, e);
      }
    }

    // Initialize database service list and URLs
    m_dbServiceList = new ArrayList<String>();
    m_dbServiceUrls = new HashMap<String, String>();
    // Runs after the driver block and regardless of its outcome, so database services still load
    // when driver lookup fails.
    populateDatabaseServicesDropdown(m_dbServiceList, m_dbServiceUrls);
  }

  /**
   * Gets the database service names and associated connect descriptors
   * 
   * @param dbServiceList
   *          list to hold the database service names
   * @param dbServiceUrls
   *          map to hold database service JDBC URLs
   */
  static void populateDatabaseServicesDropdown(final List<String> dbServiceList, final Map<String, String> dbServiceUrls)
  {
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    try
    {
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
      stmt = (OraclePreparedStatement) conn.prepareStatement(DB_SERVICE_QUERY);
      // Rows are fetched 100 at a time per round trip; this affects only fetch batching, not which
      // rows are returned.
      stmt.setFetchSize(100);
      result = (OracleResultSet) stmt.executeQuery();

      while (result.next())
      {
        String dbServiceName = result.getString(1);
        String dbServiceType = result.getString(2);

        // Rows lacking a name or type cannot be resolved to a connect descriptor, so they are
        // skipped silently.
        if (SDKUtil.isEmpty(dbServiceName) || SDKUtil.isEmpty(dbServiceType))
          continue;

        final String dbUrl = getJdbcUrl(dbServiceName, dbServiceType);
        if (SDKUtil.isEmpty(dbUrl))
        {
          if (s_log.isFineEnabled())
          {
            s_log.fine("Error: Empty JDBC URL returned for database service: " + dbServiceName + ", type: " + dbServiceType);
          }
          continue;
        }
        dbServiceList.add(dbServiceName);
        dbServiceUrls.put(dbServiceName, dbUrl);
      }
    }
    catch (SQLException ex)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Error getting Database Services", ex);
      }
    }
    finally
    {
      // Closes statement and result set on every path, including early failure when either is
      // still null.
      JDBCUtil.close(stmt, result);
    }
  }

  /**
   * Gets the JDBC URL for the given database service
   * 
   * @param dbServiceName
   *          name of the database service
   * @param dbServiceType
   *          type of the database service
   * @return JDBC URL
   */
  static String getJdbcUrl(String dbServiceName, String dbServiceType)
  {
    String url = null;
    try
    {
      // Get connect descriptor
      CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
      // The context set just above must be in place before the service instance manager is used.
      ServiceInstanceManager serviceInstanceMgr = ServiceInstanceManagerFactory.getInstance().getServiceInstanceManager();
      Map<String, ValueHolder> serviceAttributes = serviceInstanceMgr.getServiceAttributes(dbServiceType, dbServiceName);
      if (serviceAttributes != null)
      {
        for (Iterator iterator = serviceAttributes.keySet().iterator(); iterator.hasNext();)
        {
          String attributeName = (String) iterator.next();
          ValueHolder attributeValue = serviceAttributes.get(attributeName);
          if ("ConnectDescriptor".equals(attributeName))
          {
            // A null descriptor value produces the string "jdbc:oracle:thin:@null" rather than
            // null.
            String connectDescriptor = (String) attributeValue.getValue();
            url = "jdbc:oracle:thin:@" + connectDescriptor;
            break;
          }
        }
      }
    }
    catch (Exception e)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Error getting Database Service connect descriptor for target: " + dbServiceName + ", " + "type: " + dbServiceType, e);
      }
    }
    return url;
  }

  /**
   * Gets a list of all existing datasources defined in this domain
   * 
   * @return list of existing datasources defined in this domain
   */
  public List<String> getExistingDatasources()
  {
    // Returns null, not an empty list, when the lookup fails or yields no collection, so callers
    // must check for null.
    List<String> existingDatasources = null;
    try
    {
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
      Collection<DataSourceInfo> dataSources = DataSourceUtil.getJDBCDataSources(m_domainName, conn, m_targetName);
      if (dataSources != null)
      {
        existingDatasources = new ArrayList<String>();
        for (DataSourceInfo info : dataSources)
        {
          existingDatasources.add(info.getDsName());
        }
      }
    }
    catch (Exception e)
    {
      if (s_log.isFineEnabled())
      {
        s_log.fine("Error getting data sources for domain: " + m_domainName, e);
      }
    }

    return existingDatasources;
  }

  /**
   * Creates a new datasource
   * 
   * @param dataSourceName
   *          name of the new datasource
   * @param jndiName
   *          JNDI name of the new datasource
   * @param driverClass
   *          name of the driver class
   * @param databaseUrl
   *          URL of the new datasource
   * @param databaseUserName
   *          database user name
   * @param password
   *          database password
   * @return display name for the create datasource operation request
   * @throws Exception
   *           if an error occurs
   **/
  public String createDatasource(String dataSourceName, String jndiName, String driverClass, String databaseUrl, String databaseUserName, String password)
      throws Exception
  {
    DataSourceInfo dsInfo = new DataSourceInfo();
    dsInfo.setDsName(dataSourceName);
    // An empty JNDI name leaves the JNDI names unset instead of storing an empty entry.
    if (!SDKUtil.isEmpty(jndiName))
    {
      dsInfo.setJndiName(new String[] { jndiName });
    }
    dsInfo.setDriverClass(driverClass);
    dsInfo.setDbUrl(databaseUrl);
    Map<String, String> props = new HashMap<String, String>();
    props.put("user", databaseUserName);
    dsInfo.setProperties(props);
    dsInfo.setDbPassword(password);

    OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
    // Depends on m_topology from initializeData; creation is refused if that lookup failed.
    if (m_topology == null)
    {
      throw new Exception("Topology could not be determined for target: " + m_targetName);
    }
    dsInfo.setTargets(WlaasUtil.getDataSourceTargets(m_domainName, m_topology));

    // submit create data source job
    long requestId = DataSourceUtil.submitCreateDataSourceRequest(m_targetName, m_domainName, dsInfo, conn);
    // The returned text is a display name for the submitted request; creation itself happens
    // asynchronously in that request.
    return DataSourceUtil.getRequestDisplayName(requestId);
  }

  /***
   * Tests the database connection
   * 
   * @param driverClass
   *          name of the driver class
   * @param dbUrl
   *          URL of the datasource
   * @param user
   *          database user name
   * @param password
   *          database password
   * @return result of database test
   * @throws Exception
   *           if an error occurs
   */
  public String testDbConnection(String driverClass, String dbUrl, String user, String password) throws Exception
  {
    DataSourceInfo dsInfo = new DataSourceInfo();
    dsInfo.setDriverClass(driverClass);
    dsInfo.setDbUrl(dbUrl);
    dsInfo.setDbPassword(password);
    Map props = new HashMap<String, String>();
    props.put("user", user);

    dsInfo.setProperties(props);
    OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
    // Only the driver, URL, user and password are set; the datasource name and JNDI name are not
    // needed for a connection test.
    return DataSourceUtil.testDBConnection(m_domainName, dsInfo, conn, m_targetName);
  }

}
