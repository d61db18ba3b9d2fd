package oracle.sysman.emas.mwc.ssa.uimodel;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.generalRegion.GeneralRegionBean;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.wlaas.model.func.outerdp.CreateServiceInstanceStep;
import oracle.sysman.emas.mwc.wlaas.model.util.ApplicationUtil;

/**
 * EMSDK View Model for the Middleware Service Application Home page
 * This Model class preprocesses and provides attributes to pass to 
 * FTL sections for generating the content for each of the display regions.
 * 
 */
public class AppHomeModel extends EMObject
{
  private static Logger s_log = Logger.getLogger(AppHomeModel.class);

  private String           m_pageHeader;

  // ---- attributes required for generating text ----
  private String m_appName;
  private String m_clusterName;
  private String m_appDisplayName;
  private String m_j2eeAppType; // either j2ee_application or j2ee_application_cluster
  private String m_serviceDisplayName;
  private String m_serviceGuid;
  private boolean m_hasManageAccess;
  private String m_targetNameSep;

  // common
  private String m_upSinceLabel;
  private String m_upSince;
  private String m_availabilityPercentageLabel;
  private String m_availabilityPercentage;

  // Application attributes
  private String m_appVersion;
  private String m_depPlanVersion;
  private String m_appType;
  private Long m_activeSessions;

  // Response Time metric
  private Double m_reqProcTime;
  private Double m_reqsPerMinute;
  private Double m_wmReqsPerMinute;
  private Long m_pendingRequests;

  // Beans metrics
  private Long m_beansInUse;
  private Double m_beanAccessRate;
  private Double m_beanAccessSuccesses;
  private Double m_beanTransactionCommitRate;
  private Double m_beanTransactionTimeoutRate;
  private Double m_beanTransactionCommits;
  private Double m_beanTransactionRollbackRate;

  // Test URLs metrics
  private List<ServiceHomeModel.URLInfo> m_urls;

  private static final String SERVICE_GUID_QUERY = "SELECT instance_guid FROM gp_cfw_svc_instances WHERE instance_name = ? AND instance_type = 'composite_application_system'";
  private static final String APP_METRIC_QUERY = "SELECT metric_column_name, value FROM gc_metric_values_latest WHERE metric_group_name = 'deployment_overview' AND metric_column_name IN ('session.active', 'service.time', 'service.throughput', 'wmProcessed.throughput', 'wmPending.active', 'ejbPoolUsed.active', 'ejbPoolAccess.throughput', 'ejbPoolAccessSuccess.percentage', 'ejbTransactionCommit.throughput', 'ejbTransactionTimeout.throughput', 'ejbTransactionCommit.percentage', 'ejbTransactionRollback.throughput') AND entity_name = ? AND entity_type = 'j2ee_application_cluster'";
  private static final String J2EE_APP_METRIC_QUERY = "SELECT metric_column_name, value FROM gc_metric_values_latest WHERE metric_group_name IN ('deployment_app_module', 'deployment_app_servlet_jsp', 'deployment_work_manager', 'deployment_app_ejb_pool', 'deployment_app_ejb_transaction') AND metric_column_name IN ('session.active', 'service.time', 'service.throughput', 'wmProcessed.throughput', 'wmPending.active', 'ejbPoolUsed.active', 'ejbPoolAccess.throughput', 'ejbPoolAccessSuccess.percentage', 'ejbTransactionCommit.throughput', 'ejbTransactionTimeout.throughput', 'ejbTransactionCommit.percentage', 'ejbTransactionRollback.throughput') AND entity_name = ? AND entity_type = 'j2ee_application'";

  public String getPageHeader()
  {
    return m_pageHeader;
  }

  public void setAppName(String appName)
  {
    m_appName = appName;
  }

  public String getAppName()
  {
    return m_appName;
  }
  
  public String getClusterName()
  {
    return m_clusterName;
  }
  
  public void setClusterName(String clusterName)
  {
    m_clusterName = clusterName;
  }

  public String getAppDisplayName()
  {
    return m_appDisplayName;
  }

  public String getJ2eeAppType()
  {
    return m_j2eeAppType;
  }

  public String getServiceDisplayName()
  {
    return m_serviceDisplayName;
  }

  public boolean getHasManageAccess()
  {
    return m_hasManageAccess;
  }

  public String getTargetNameSep()
  {
    return m_targetNameSep;
  }

  // common
  public String getUpSinceLabel()
  {
    return m_upSinceLabel;
  }

  public String getUpSince()
  {
    return m_upSince;
  }

  public String getAvailabilityPercentageLabel()
  {
    return m_availabilityPercentageLabel;
  }

  public String getAvailabilityPercentage()
  {
    return m_availabilityPercentage;
  }

  // attributes
  public String getAppVersion()
  {
    return m_appVersion;
  }

  public String getDepPlanVersion()
  {
    return m_depPlanVersion;
  }

  public String getAppType()
  {
    return m_appType;
  }

  public Long getActiveSessions()
  {
    return m_activeSessions;
  }

  // Response Time metric
  public Double getReqProcTime()
  {
    return m_reqProcTime;
  }

  public Double getReqsPerMinute()
  {
    return m_reqsPerMinute;
  }

  public Double getWmReqsPerMinute()
  {
    return m_wmReqsPerMinute;
  }

  public Long getPendingRequests()
  {
    return m_pendingRequests;
  }

  // Beans metrics
  public Long getBeansInUse()
  {
    return m_beansInUse;
  }

  public Double getBeanAccessRate()
  {
    return m_beanAccessRate;
  }

  public Double getBeanAccessSuccesses()
  {
    return m_beanAccessSuccesses;
  }

  public Double getBeanTransactionCommitRate()
  {
    return m_beanTransactionCommitRate;
  }

  public Double getBeanTransactionTimeoutRate()
  {
    return m_beanTransactionTimeoutRate;
  }

  public Double getBeanTransactionCommits()
  {
    return m_beanTransactionCommits;
  }

  public Double getBeanTransactionRollbackRate()
  {
    return m_beanTransactionRollbackRate;
  }

  // Test URLs metric
  public List<ServiceHomeModel.URLInfo> getTestURLs()
  {
    return m_urls;
  }
  
  @Override
  @PostConstruct
  public void initializeData()
  {
    super.initializeData();

    // Without an application name none of the target or metric lookups can run, so every attribute
    // except those set by the superclass stays null.
    if (SDKUtil.isEmpty(m_appName)) {
      s_log.severe("ERROR: Middleware Service Application home page was passed a null application name");
      return;
    }

    // Target name will either be name of middleware service or name of service instance.
    String serviceName = getTargetName();
    m_serviceDisplayName = CreateServiceInstanceStep.getServiceDisplayName(serviceName);

    // Extract application display name from application target name
    m_appDisplayName = WLSUtils.extractDisplayName(m_appName);

    // Set up page header, format: <application-name>
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg", NLSUtil.getClientLocale());
    m_pageHeader = MessageFormat.format(bundle.getString("APPLICATION_HEADER"), m_appDisplayName);

    // Get separator to use between component target type and name
    m_targetNameSep = WLSUtils.getTargetNameSeparator(m_appName);

    m_urls = new ArrayList<ServiceHomeModel.URLInfo>();
    
    // Determine whether the application's metrics are on a j2ee_application or a
    // j2ee_application_cluster target
    m_j2eeAppType = getAppTargetType(m_appName);

    // A failure here is logged only at fine level and leaves m_hasManageAccess false, so the page
    // falls back to no manage actions.
    try {
      // Determine if user has Manage access (operator) on the target.
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      m_hasManageAccess = PrivilegesUtil.checkPrivilegeOnTarget(conn, serviceName, "composite_application_system",
          "OPERATOR_TARGET");
    }
    catch (Exception e) {
      if (s_log.isFineEnabled()) {
        s_log.fine("Error determining if user has Manage share access to middleware service: " + serviceName, e);
      }
    }

    // m_serviceGuid must be set before setAppUrls runs below, because the URL lookup is keyed by
    // it; if no row matches it stays null.
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    try {
      // Using serviceName as column instance_name, get the serviceGuid for this middleware service
      stmt = (OraclePreparedStatement) getConnection().prepareStatement(SERVICE_GUID_QUERY);
      stmt.clearParameters();
      stmt.setString(1, serviceName);
      result = (OracleResultSet) stmt.executeQuery();
      if (result.next()) {
        m_serviceGuid = result.getString(1);
      }
    }
    catch (SQLException ex) {
      // Ignore exception, it is only logged.
      if (s_log.isFineEnabled()) {
        s_log.fine("Error getting serviceGuid for service: " + serviceName, ex);
      }
    }
    finally {
      JDBCUtil.close(stmt, result);
    }

    try {
      // Any TargetException skips attributes, availability and URLs together, leaving those fields
      // null and m_urls empty.
      TargetInstance tInst = TargetManager.getInstance().getTargetInstance(m_appName, m_j2eeAppType);
      
      // Get the application attributes
      m_appVersion = tInst.getProperty("appVersion");
      m_depPlanVersion = tInst.getProperty("planVersion");
      
      //should be one of - ear, war, gar
      m_appType = getAppDeploymentTypeDisplayString(tInst.getProperty("AppType"));

      // Get the Up Since and Percent time available
      String targetTz = tInst.getTZRegion();
      
      GeneralRegionBean grBean = new GeneralRegionBean();
      Map<String, String> currentAvailabilitySince = new HashMap<String, String>();
      Map<String, String> availabilityPercentage = new HashMap<String, String>();
      grBean.getAvailabilityPercentageAndSinceTime(tInst, availabilityPercentage, currentAvailabilitySince);
      
      // Use the msgid label for up since.
      String upSinceLabelMsgId = currentAvailabilitySince.get(GeneralRegionBean.LABEL_KEY);
      // Availability values are read only when a label message id was returned; otherwise all four
      // availability fields stay null.
      if (upSinceLabelMsgId != null) {
        ResourceBundle mntrBundle = ResourceBundle.getBundle(SDKUIMsg.class.getName(), NLSUtil.getClientLocale());
        m_upSinceLabel = mntrBundle.getString(upSinceLabelMsgId);
        
        m_upSince = currentAvailabilitySince.get(GeneralRegionBean.VALUE_KEY);
        // The raw since-time is in the target's time zone region and is converted for display.
        m_upSince = Utils.convertToOmsTimeZone(m_upSince, targetTz);
        m_availabilityPercentageLabel = grBean.getAvailabilityPercentageMsg();
        m_availabilityPercentage = availabilityPercentage.get(GeneralRegionBean.VALUE_KEY);
      }

      // Runs inside this try so a TargetException from above also skips URL loading; setAppUrls
      // catches its own failures.
      setAppUrls(tInst);
    }
    catch (TargetException e) {
      if (s_log.isFineEnabled()) {
        s_log.fine("Error getting TargetInstance for Middleware Service Application: " + m_appName, e);
      }
    }
    
    try {
      // Make one query to get all of the metrics we need for this target
      // J2EE_APPLICATION_CLUSTER
      // DEPLOYMENT_OVERVIEW
      // ACTIVE_SESSIONS                VALUE  (session.active)
      // REQU_PROC_TIME                 MS     (service.time)
      // REQU_PER_MINUTE                VALUE  (service.throughput)
      // WM_REQU_PER_MINUTE             VALUE  (wmProcessed.throughput)
      // PENDING_REQUESTS               VALUE  (wmPending.active)
      // BEANS_IN_USE                   VALUE  (ejbPoolUsed.active)
      // BEAN_ACCESS_RATE               VALUE  (ejbPoolAccess.throughput)
      // BEAN_ACCESS_SUCCESSES          VALUE  (ejbPoolAccessSuccess.percentage)
      // BEAN_TRANS_COMMIT_RATE         VALUE  (ejbTransactionCommit.throughput)
      // BEAN_TRANS_TIMEOUT_RATE        VALUE  (ejbTransactionTimeout.throughput)
      // BEAN_TRANS_COMMITS             VALUE  (ejbTransactionCommit.percentage)
      // BEAN_TRANS_ROLLBACK_RATE       VALUE  (ejbTransactionRollback.throughput)
      String query = "j2ee_application_cluster".equals(m_j2eeAppType) ? APP_METRIC_QUERY : J2EE_APP_METRIC_QUERY;
      // stmt and result are reused from the service GUID lookup; they were closed in that finally
      // block and are reassigned here before use.
      stmt = (OraclePreparedStatement) getConnection().prepareStatement(query);
      stmt.clearParameters();
      stmt.setString(1, m_appName);
      result = (OracleResultSet) stmt.executeQuery();

      // Sized for 5 entries, but up to twelve metric columns can come back, so the map may resize;
      // a repeated column name keeps the last row's value.
      Map<String, Double> metricValues = new HashMap<String, Double>(5);
      while (result.next()) {
        String colName = result.getString(1);
        // getDouble returns 0 for a SQL NULL, so such a value is skipped; a present column with no
        // value, like a column absent from the result, leaves its field null.
        Double val = result.getDouble(2);
        if (!result.wasNull())
          metricValues.put(colName, val);
      }

      // Populate the template attribute values.

      Double val = metricValues.get("session.active");
      if (val != null) {
        // Counts are stored as Long by truncation, e.g. 12.9 active sessions shows as 12.
        m_activeSessions = val.longValue();
      }

      m_reqProcTime = metricValues.get("service.time");
      m_reqsPerMinute = metricValues.get("service.throughput");
      m_wmReqsPerMinute = metricValues.get("wmProcessed.throughput");

      val = metricValues.get("wmPending.active");
      if (val != null) {
        m_pendingRequests = val.longValue();
      }

      val = metricValues.get("ejbPoolUsed.active");
      if (val != null) {
        m_beansInUse = val.longValue();
      }

      m_beanAccessRate = metricValues.get("ejbPoolAccess.throughput");
      m_beanAccessSuccesses = metricValues.get("ejbPoolAccessSuccess.percentage");
      m_beanTransactionCommitRate = metricValues.get("ejbTransactionCommit.throughput");
      m_beanTransactionTimeoutRate = metricValues.get("ejbTransactionTimeout.throughput");
      m_beanTransactionCommits = metricValues.get("ejbTransactionCommit.percentage");
      m_beanTransactionRollbackRate = metricValues.get("ejbTransactionRollback.throughput");
    }
    catch (SQLException ex) {
      // Ignore exception, it is only logged.
      if (s_log.isFineEnabled()) {
        s_log.fine("Error getting metrics for application: " + m_appName, ex);
      }
    }
    finally {
      JDBCUtil.close(stmt, result);
    }
  }

  /**
   * Maps ear, war and gar to localized labels; any other value, including null, is returned
   * unchanged.
   */
  private String getAppDeploymentTypeDisplayString(String appType)
  {
    String appTypeDisplayString = appType;
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg", NLSUtil.getClientLocale());
    if ("ear".equals(appType)) {
      appTypeDisplayString = bundle.getString("APP_TYPE_EAR");
    }
    else if ("war".equals(appType)) {
      appTypeDisplayString = bundle.getString("APP_TYPE_WAR");
    }
    else if ("gar".equals(appType)) {
      appTypeDisplayString = bundle.getString("APP_TYPE_GAR");
    }
    return appTypeDisplayString;
  }

  /**
   * Performs start application action
   * 
   * @return String request display name
   * @throws Exception if error occurs
   */
  public String startApplication() throws Exception
  {
    String domainName = WLSUtils.extractDomainTargetName(m_clusterName);
    String appTargetName = m_appName;
    String appDisplayName = getAppDisplayName();
    String moduleType = null;
    
    TargetInstance appInst = ServiceHomeModel.getAppInstance(appTargetName, m_j2eeAppType);
    String appDeploymentName = ServiceHomeModel.getAppDeploymentName(appTargetName, appDisplayName, m_j2eeAppType, appInst);
    
    if (appInst != null) {
      moduleType = appInst.getProperty("AppType");
    }
    
    long requestId = ApplicationUtil.startApplication(domainName, appDeploymentName, moduleType, (OracleConnection) getConnection(),
        this.getTargetName());

    // Return request display name to be used in confirmation message
    return ApplicationUtil.getRequestDisplayName(requestId);
  }

  /**
   * Performs stop application action
   * 
   * @param appTargetName String application target name
   * @param appDisplayName String application display name
   * @return String request display name
   * @throws Exception if error occurs
   */
  public String stopApplication(String appTargetName, String appDisplayName) throws Exception
  {
    String domainName = WLSUtils.extractDomainTargetName(m_clusterName);
    String moduleType = null;

    TargetInstance appInst = ServiceHomeModel.getAppInstance(appTargetName, m_j2eeAppType);
    String appDeploymentName = ServiceHomeModel.getAppDeploymentName(appTargetName, appDisplayName, m_j2eeAppType, appInst);
    
    if (appInst != null) {
      moduleType = appInst.getProperty("AppType");
    }

    long requestId = ApplicationUtil.stopApplication(domainName, appDeploymentName, moduleType, true, (OracleConnection) getConnection(),
        this.getTargetName());

    // Return request display name to be used in confirmation message
    return ApplicationUtil.getRequestDisplayName(requestId);
  }

  /**
   * Performs undeploy application action
   * 
   * @return String request display name
   * @throws Exception if error occurs
   */
  public String undeployApplication() throws Exception
  {
    String appDeploymentName = ServiceHomeModel.getAppDeploymentName(m_appName, m_appDisplayName, m_j2eeAppType, null);
    String domainName = WLSUtils.extractDomainTargetName(m_clusterName);
    int requestId = ApplicationUtil.undeployApp(domainName, this.getTargetName(), appDeploymentName);

    // Return request display name to be used in confirmation message
    return ApplicationUtil.getRequestDisplayName(requestId);
  }
  
  private void setAppUrls(TargetInstance appInst)
  {
    try {
      // 3 asks for both internal and external URLs.
      int returnType = 3; // (1 - Internal, 2 - External, 3 - InternalAndExternal)
      String appDeploymentName = ServiceHomeModel.getAppDeploymentName(m_appName, m_appDisplayName, m_j2eeAppType, appInst);
      String domainName = WLSUtils.extractDomainTargetName(m_clusterName);

      Map<String, Object> appUrls = ApplicationUtil.getAppUrls(m_serviceGuid, domainName, appDeploymentName, returnType,
          (OracleConnection) getConnection());

      for (Map.Entry<String, Object> entry : appUrls.entrySet()) {
        Object urlsObj = entry.getValue();
        // Each value is cast to String; a non-String value throws ClassCastException, which the
        // catch below logs and stops adding further URLs.
        String urls = (String) urlsObj;

        // A value may hold several comma-separated end points
        String[] urlArray = urls.split(",");

        for (int i = 0; i < urlArray.length; i++) {
          m_urls.add(new ServiceHomeModel.URLInfo(urlArray[i]));
        }
      }

    }
    catch (Exception e) {
      if (s_log.isFineEnabled()) {
        s_log.fine("Error getting test URLs for application: " + m_appName, e);
      }
    }
  }

  /**
   * Gets the target type used in gc_metric_values_latest.entity_type, which is either j2ee_application
   * or j2ee_application_cluster.
   * 
   * @param targetName String name of application target, e.g. service-11784/exampleApp
   * @return String j2ee_application if such a target exists, otherwise j2ee_application_cluster
   */
  static String getAppTargetType(String targetName)
  {
    // Only checks for a j2ee_application target; any other outcome, including an SQL error, yields
    // j2ee_application_cluster.
    String targetTypeQuery = "SELECT target_type FROM mgmt_targets WHERE target_name = ? AND target_type = 'j2ee_application'";
    // Default when no j2ee_application target is found or the query fails.
    String appTargetType = "j2ee_application_cluster";
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    try {
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
      stmt = (OraclePreparedStatement) conn.prepareStatement(targetTypeQuery);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      result = (OracleResultSet) stmt.executeQuery();
      if (result.next()) {
        appTargetType = "j2ee_application";
      }
    }
    catch (SQLException ex) {
      // User will not see this message, it is only logged.
      if (s_log.isFineEnabled()) {
        s_log.fine("Error getting target type of specified target: " + targetName, ex);
      }
    }
    finally {
      JDBCUtil.close(stmt, result);
    }
    return appTargetType;
  }
  
  /**
   * Names the metric group holding request metrics for the current target type, matching the group
   * used by the metric query above.
   */
  public String getRequestMetric()
  {
    return "j2ee_application_cluster".equals(m_j2eeAppType) ? "deployment_overview" : "deployment_app_servlet_jsp";
  }
}
