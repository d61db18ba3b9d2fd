/*
 * Schedules a recurring job procedure that runs forecasts against a warehouse target. The caller
 * first sets the EM id, warehouse name, type and credential name. scheduleForecast then opens a
 * private connection for the current EM user, resolves the forecast host from the warehouse's
 * agent, fills the procedure's common config map from these settings and submits it on a daily
 * schedule. The work runs in one transaction committed only after submission, and any failure is
 * rethrown with a message from CommonUtil.getGefMsg.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.common.DbMachineUtil;

public class XaForecastScheduler 
{
  private static Logger m_logger = Logger.getLogger(XaLoader.class);
  public static final String FORECAST_MINUTES_TYPE = "MINUTES";
  
  public static final String FORECAST_HOURLY_TYPE = "HOURLY";
  
  public static final String FORECAST_DAILY_TYPE = "DAILY";
  static final String DBM_TGT_LIST_PARAM = "dbmList";
  static final String FORECAST_HOST_LIST_PARAM = "forecastHostList";
  static final String FORECAST_CONFIG_MAP_PARAM = "commonConfigMap";
  static final String DP_NAME = "ExadataAnalytics";
  static final String COMMON_CONFIG_MAP = "commonConfigMap";
  static final int DP_DEFAULT_SCHEDULE_DAYS = 3;


  static final int SNAP_MAX_DAYS = 40150;
  private String m_emId;
  private String m_warehouseName;
  private String m_warehouseType;
  private String m_warehouseCredName;
  private String m_forecastHostName = null;
  private String m_forecastGranuality = "DAILY";

  /**
   * Fixed values sent as modelHistory and forecastSteps; no setter changes them.
   */
  private String defaultModelHistory = "270";
  private String defaultForecastSteps = "90";

  public String scheduleForecast(GEFLoadHelper helper)
    throws Exception
  {
    Connection conn = null;
    ConnectionService connectionService = ConnectionService.getInstance();
    try
    {
      EMSecurityContext securityContext = EMSecurityContext.getSecurityContext();
      String emUser = securityContext.getEMUser();
      
      conn = 
      
        connectionService.getPrivateConnection(emUser);
      // Autocommit is off so configuration and submission are committed together at the end; the
      // finally block closes the connection whether or not that happens.
      conn.setAutoCommit(false);
      assert (conn != null) : "Encountered null connection.";
      
      String forecastHost = initForecastHostDetails(conn);

      m_logger.info("XaForecastScheduler: forecastHost is " + 
        forecastHost, new Object[0]);

      // Every value here must be non-null, because Collectors.toMap throws NullPointerException on
      // a null value. A missing EM id, for instance, ends as a FORECAST_DP_SCHEDULE_ERR failure.
      Map<String, String> dpParamsConfig = Stream.of(new String[][] { { "remoteRepositoryTargetName", getWarehouseName() }, { "remoteRepositoryTargetCredential", getWarehouseCredName(emUser) }, { "remoteRepositoryTargetType", getWarehouseType() }, { "forecastHost", forecastHost }, { "modelHistory", getModelHistory() }, { "forecastSteps", getForecastSteps() }, { "granularity", getForecastGranuality() }, { "emId", getEmId() } }).collect(Collectors.toMap(row -> row[0], row -> row[1]));
      

      m_logger.info("XaForecastScheduler: dpParamsConfig is " + dpParamsConfig.toString(), new Object[0]);
      ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance(conn);
      ProcedureManager procMgr = null;
      
      ProcedureConfiguration dpConfig = null;
      Procedure proc = null;
      
      procMgr = procFactory.getManager();
      // Uses the latest registered version of the ExadataAnalytics procedure.
      proc = procFactory.getMetadataManager().getLatestProcedureByName("ExadataAnalytics");
      






      dpConfig = procMgr.createProcedureConfiguration(proc);
      
      ConfigData data = dpConfig.getConfigData();
      

      MapValue configValues = (MapValue)data.getVariable("commonConfigMap").getValue();
      // Only properties the procedure already declares in commonConfigMap are filled. Map entries
      // with no matching property are ignored, and declared properties absent from the map keep
      // their existing values.
      for (Object prop : configValues.getPropertyNames()) {
        String propStr = (String) prop;
        if (dpParamsConfig.get(propStr) != null) {
          ((MapValue)data.getVariable("commonConfigMap").getValue()).setProperty(prop, procMgr.createScalarValue(dpParamsConfig.get(prop)));
        }
      }

      m_logger.info("XaForecastScheduler: done setting common config map  ", new Object[0]);
      

      // The first run starts 86400000 ms, one day, after now and repeats every 1440 minutes, also
      // one day.
      int intervalMins = 1440;
      Calendar cal = Calendar.getInstance();
      Timestamp startAt = new Timestamp(cal.getTimeInMillis() + 86400000L);
      Schedule dpSchedule = new Schedule(startAt, null, intervalMins, new TimeZoneInfo());
      


      // The current time in milliseconds is appended to the name, so submissions made in different
      // milliseconds get different instance names.
      String dp_instance_name = "ExadataAnalytics_" + System.currentTimeMillis();
      dpConfig.setName(dp_instance_name);
      m_logger.info("XaForecastScheduler: setting schedule...  ", new Object[0]);
      dpConfig.setSchedule(dpSchedule);
      m_logger.info("XaForecastScheduler: done setting schedule...  ", new Object[0]);
      
      m_logger.info("submitting dp...", new Object[0]);
      procFactory.getExecutionManager().submitProcedure(dpConfig, dp_instance_name);
      m_logger.info("dp submitted", new Object[0]);
      
      conn.commit();
      
      m_logger.info("XaForecastScheduler: done scheduling dp", new Object[0]);

    }
    catch (PAFException pe)
    {
      // Procedure-framework errors get the FORECAST_DP_SCHEDULE_ERR_SW message, while any other
      // exception from the try block gets FORECAST_DP_SCHEDULE_ERR; both keep the original as
      // cause.
      throw new Exception(









        CommonUtil.getGefMsg("FORECAST_DP_SCHEDULE_ERR_SW", new String[] {pe
        .getMessage() }), pe);
    } catch (Exception e) {
      throw new Exception(



        CommonUtil.getGefMsg("FORECAST_DP_SCHEDULE_ERR", new String[] {e
        .getMessage() }), e);
    } finally {
      if (conn != null) {
        conn.close();
      }
    }
    m_logger.info("returning", new Object[0]);
    return "done";
  }

  private String getEmId() {
    return m_emId;
  }


  private String getWarehouseName() {
    return m_warehouseName;
  }

  private String getModelHistory() {
    return defaultModelHistory;
  }

  private String getForecastSteps() {
    return defaultForecastSteps;
  }

  private String getForecastGranuality() {
    return m_forecastGranuality;
  }

  void setEmId(String emId) {
    this.m_emId = emId;
  }
  void setWarehouseName(String name) {
    this.m_warehouseName = name;
  }
  void setWarehouseType(String type) {
    this.m_warehouseType = type;
  }
  private String getWarehouseType() {
    return m_warehouseType;
  }

  /**
   * Uses only the first agent URL returned for the warehouse and turns it into a host name. A null
   * or empty list throws, and scheduleForecast wraps that as a scheduling error.
   */
  private String initForecastHostDetails(Connection conn) throws Exception {
    List<String> agentURLs = DbMachineUtil.getAgentUrl(getWarehouseName(), getWarehouseType(), conn);

    if (agentURLs != null && agentURLs.size() > 0) {
      String agentURL = agentURLs.get(0);
      return DbMachineUtil.getEmdHostName(agentURL);
    }

    throw new Exception("Not abel to fetch agent url for " + getWarehouseName() + "("+ getWarehouseType() + ")");
  }
  


  public void setWarehouseCredName(String m_warehouseCredName) {
    this.m_warehouseCredName = m_warehouseCredName;
  }
  
  /**
   * Prefixes the credential name with the EM user, so user u and credential c give u:c.
   */
  public String getWarehouseCredName(String emUser) {
    return emUser + ":" + this.m_warehouseCredName;
  }
  
  /**
   * Overrides the DAILY default sent as the granularity parameter.
   */
  public void setForecastGranuality(String m_forecastGranuality) {
    this.m_forecastGranuality = m_forecastGranuality;
  }
}
