package oracle.sysman.emas.mwc.ssa.uimodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceInfo;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

/**
 * UI model for editing one existing datasource. Datasource, target and cluster names must be set
 * before initializeData, which looks the datasource up by name.
 */
public class EditDatasourceModel
{
  private static Logger        s_log        = Logger.getLogger(EditDatasourceModel.class);

  private DataSourceInfo m_editDs;
  
  /** name of the datasource */
  private String               m_datasourceName;

  /** JNDI name of the datasource */
  private String               m_jndiName;

  /** name of the driver class */
  private String               m_driverClass;
  
  /** list of JDBC Database services */
  private List<String>         m_dbServiceList;
  
  /** JDBC URLs for the database services */
  private Map<String, String>  m_dbServiceUrls;

  /** database service that the datasource will use */
  private String               m_databaseUrl;

  /** database user name of the datasource */
  private String               m_databaseUserName;

  /** password for the datasource */
  private String               m_password;

  /** the name of the target */
  private String               m_targetName;

  /** the name of the cluster */
  private String               m_clusterName;

  /** the domain name */
  private String               m_domainName;

  /** The middleware and its associated DBs */
  private WlaasUtil.Topology   m_topology;

  /** error raised while loading the datasource in initializeData, if any */
  private Exception            m_initError;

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
    m_domainName = WLSUtils.extractDomainTargetName(m_clusterName);

    // Initialize database service list and URLs
    m_dbServiceList = new ArrayList<String>();
    m_dbServiceUrls = new HashMap<String, String>();
    // The dropdowns are loaded before the datasource lookup, so they are filled even when that
    // lookup fails.
    CreateDatasourceModel.populateDatabaseServicesDropdown(m_dbServiceList, m_dbServiceUrls);
    
    // Get this datasource info
    try
    {
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
      m_topology = WlaasUtil.getTopologyByServiceName(m_targetName, conn);
      Collection<DataSourceInfo> dataSources = DataSourceUtil.getJDBCDataSources(m_domainName, conn, m_targetName);
      if (dataSources != null)
      {
        for (DataSourceInfo info : dataSources)
        {
          String dsName = info.getDsName();
          // The first datasource whose name matches exactly is used; no match leaves m_editDs null
          // and all displayed fields unset.
          if (dsName != null && dsName.equals(m_datasourceName))
          {
            m_editDs = info;
            break;
          }
        }
        if (m_editDs != null)
        {
          m_databaseUrl = m_editDs.getDbUrl();
          m_driverClass = m_editDs.getDriverClass();
          String[] jndiName = m_editDs.getJndiName();
          // The stored password overwrites any value set through setPassword before
          // initialization.
          m_password = m_editDs.getDbPassword();
          // Only the first JNDI name is shown for editing; further names are not kept in this
          // model.
          if (jndiName != null && jndiName.length > 0)
            m_jndiName = jndiName[0];
          Map<String,String> props = m_editDs.getProperties();
          if (props != null)
            m_databaseUserName = props.get("user");
        }
      }
      
    }
    catch (Exception e)
    {
      m_initError = e;
      if (s_log.isFineEnabled())
      {
        s_log.fine("Error getting data sources for domain: " + m_domainName, e);
      }
    }
  }
  
  /**
   * Updates a datasource
   * 
   * @param jndiName
   *          JNDI name of the datasource
   * @param databaseUrl
   *          URL of the datasource
   * @param userName
   *          database user name
   * @param password
   *          database password
   * @return display name for the update datasource operation request
   * @throws Exception
   *           if an error occurs
   **/
  public String updateDatasource(String jndiName, String databaseUrl, String userName, String password)
      throws Exception
  {
    DataSourceInfo dsInfo = new DataSourceInfo();
    dsInfo.setDsName(m_datasourceName);
    if (!SDKUtil.isEmpty(jndiName))
    {
      dsInfo.setJndiName(new String[] { jndiName });
    }
    dsInfo.setDbUrl(databaseUrl);
    Map<String, String> props = new HashMap<String, String>();
    props.put("user", userName);
    dsInfo.setProperties(props);
    dsInfo.setDbPassword(password);

    // Targets come from the topology loaded in initializeData; a failed load is reported here.
    if (m_initError != null)
    {
      throw m_initError;
    }
    OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
    dsInfo.setTargets(WlaasUtil.getDataSourceTargets(m_domainName, m_topology));

    // submit update data source
    long requestId = DataSourceUtil.updateJDBCDataSource(m_domainName, dsInfo, conn, m_targetName);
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
    return DataSourceUtil.testDBConnection(m_domainName, dsInfo, conn, m_targetName);
  }
  
  public String getJndiName()
  {
    return this.m_jndiName;
  }

  public String getDriverClass()
  {
    return this.m_driverClass;
  }

  public String getDatabaseUrl()
  {
    return m_databaseUrl;
  }

  public String getDatabaseUserName()
  {
    return m_databaseUserName;
  }
  
  public void setDatasourceName(String datasourceName) { this.m_datasourceName = datasourceName; }
  
  public String getDatasourceName() { return this.m_datasourceName; }    

  public void setTargetName(String targetName) { this.m_targetName = targetName; }
  
  public String getTargetName() { return this.m_targetName; }
  
  public void setClusterName(String clusterName) { this.m_clusterName = clusterName; }
  
  public String getClusterName() { return this.m_clusterName; }
  
  public void setPassword(String password) { this.m_password = password; }
  
  public String getPassword() { return this.m_password; }

}
