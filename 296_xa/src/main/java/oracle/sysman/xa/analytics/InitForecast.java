/*
 * Prepares a forecast run. After the base step has run, it checks the install's metering status,
 * validates the parameters, loads the active sources into the "dbmList" target list and builds
 * "forecastHostList". Each forecast host gets its OS name, a forecast directory name, a stage
 * directory and a host credential. An unlicensed install throws, and an empty source list ends the
 * step early without an error. Failures inside the list-building helpers are collected in mErrors
 * and logged rather than thrown, so the step can finish with partial host data. The step relies on
 * m_params, m_rb and mErrors inherited from ForecastStepBase.
 */
package oracle.sysman.xa.analytics;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefSourceInfo;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.volumeBasedMetering.ExaWHVolBasedMeteringIntegrator;

public class InitForecast extends ForecastStepBase
{
  public static final String NAME_DELIMITER = ",";
  /**
   * The ARUID value that makes addForecastHost mark a host as "window" and makes
   * getDefaultTempPath choose a Windows path. Those methods compare against the literal "223".
   */
  public static final String WINDOW_OS_CODE = "223";
  public static final String OS_WINDOW = "window";
  public static final String OS_UNIX = "unix";
  public static final String FORECAST_DIR_NAME = "forecast_";

  /**
   * Joins the named target to the host target that shares its host_name, and reads that host's
   * ARUID property.
   */
  public static final String GET_TARGET_ARUID = "select p.property_value from sysman.mgmt_target_properties p, sysman.mgmt_targets t1, sysman.mgmt_targets t2 where t1.target_name = ? and t1.host_name = t2.target_name and t2.target_guid = p.target_guid and p.property_name = 'ARUID'";
  private static Logger mLogger = Logger.getLogger(InitForecast.class);
  private static String cName = "InitForecast";

  private List<String> m_dbms = new ArrayList<>();

  /**
   * Bound in execute to the job's "forecastHostList" variable, then cleared and refilled.
   */
  TargetList m_forecastHostList = null;

  @Override
  public Object execute(ExecutionContext execContext, Object[] arg) throws ProcedureException
  {
    try
    {
      // Runs first, so the inherited parameters and resource bundle are in place before anything
      // below uses them.
      super.execute(execContext, arg);

      EMConnection m_repConn = (EMConnection)execContext.getConnection();

      // Any exception while reading the analytics id or the metering status is logged and treated
      // as unlicensed.
      boolean licensed = false;
      try
      {
        String xaId = GefDbUtils.getAnalyticsId(m_repConn, "xawh");

        licensed = ExaWHVolBasedMeteringIntegrator.isMetered(xaId);
      }
      catch (Exception e)
      {
        mLogger.severe("Error: Fail to determine licensing status:" + e.getMessage(), e);
      }
      if (!(licensed)) {
        execContext.writeOutput(AnalyticsUtil.getMsg(m_rb, "FORECAST_LICENSE_ERROR"));
        throw new ProcedureException(AnalyticsUtil.getMsg(m_rb, "FORECAST_LICENSE_ERROR"));
      }
      execContext.writeOutput(m_params.toDisplay());

      m_forecastHostList = execContext.getExecutionData().getTargetList("forecastHostList");
      // Cleared so that hosts from an earlier run of this job data do not remain in the list.
      m_forecastHostList.getValues().clear();

      m_params.validateParams(m_repConn);

      // If listing the sources fails, the error is recorded and the count reached so far is
      // returned. A failure before the first add therefore ends the step here.
      int dbmCount = populateDbmList(execContext);
      if (dbmCount == 0) {
        execContext.writeOutput(AnalyticsUtil.getMsg(m_rb, "NO_DBM_TO_FORECAST"));
        return null;
      }

      populateForecastHostList(execContext);

      execContext.writeOutput("\n");
      // Collected errors are only logged; the step still returns normally.
      if (this.mErrors.size() > 0)
      {
        logException(AnalyticsUtil.getMsg(m_rb, "FORECAST_DP_VALIDATION_ERROR"));
      }
      return null;
    } catch (Exception ex) {
      // Every exception, including the licensing one, is rethrown as a ProcedureException that
      // carries only its message.
      throw new ProcedureException(ex.getMessage());
    }
  }

  /**
   * Replaces the contents of "dbmList" with one target per active source, copying each source's
   * name and type. It writes NO_DBM when the list ends up empty, and returns how many targets were
   * added.
   */
  int populateDbmList(ExecutionContext execContext) throws Exception {
    int blockIndent = 0;
    execContext.writeOutput("\n"); 
    int elligibleDbmCount = 0;
    try {
      Connection conn = execContext.getContextConnection();
      List<GefSourceInfo> sourceInfo = getActiveDbms(conn);
      ExecutionData execData = execContext.getExecutionData();

      TargetList dbmList = execData.getTargetList("dbmList");
      dbmList.getValues().clear();
      if ((sourceInfo != null) && (!(sourceInfo.isEmpty())))
      {
        for (GefSourceInfo src : sourceInfo)
        {
          Target tgt = dbmList.createTarget();
          tgt.setName(src.getTargetName());
          tgt.setType(src.getTargetType());
          dbmList.add(tgt);
          ++elligibleDbmCount;
        }

      }

      StringBuffer scopeSummary = new StringBuffer();
      scopeSummary.append(AnalyticsUtil.getIndent(blockIndent + 1));
      if (dbmList.getValues().size() == 0)
        scopeSummary.append(AnalyticsUtil.getMsg(m_rb, "NO_DBM")).append("\n");
      else {
        scopeSummary.append("\n");
      }
      execContext.writeOutput(scopeSummary.toString());
    }
    catch (Exception ex)
    {
      recordErr(ex, blockIndent + 1);
    }
    return elligibleDbmCount;
  }

  void populateForecastHostList(ExecutionContext execContext) throws Exception
  {
    populateDefaultForecastHostList(execContext);
  }

  /**
   * When a default forecast host is configured, it checks that the host exists and adds it to the
   * forecast host list with the configured credential. Exceptions are recorded instead of thrown.
   */
  void populateDefaultForecastHostList(ExecutionContext execContext)
    throws Exception
  {
    int blockIndent = 0;
    String proc = "populateDefaultForecastHostList";
    AnalyticsUtil.logEntering(proc);
    try {
      if (!(AnalyticsUtil.isNullOrEmpty(m_params.getForecastHost()))) {
        writeMsg(execContext, blockIndent, "DEFAULT_FORECAST_HOST");

        String hostName = m_params.getForecastHost();
        writeMsg(execContext, blockIndent + 1, "CHECK_HOST", new String[] { hostName });
        verifyTargetExists(blockIndent + 2, execContext, hostName, "host");

        addForecastHost(execContext, this.m_forecastHostList, hostName, blockIndent + 2, m_params.getForecastHostCred());
      }
      else {
        writeMsg(execContext, blockIndent + 1, "No default forecast host specified.");
      }
      execContext.writeOutput("\n");
    }
    catch (Exception ex)
    {
      recordErr(ex, blockIndent + 2);
    }
  }

  /**
   * Walks three parallel parameter lists by index, so the dbm, host and credential lists must be
   * at least as long as the dbm list. For each entry it verifies the host, adds it as a forecast
   * host and sets the "forecastHost" property on the matching dbm target.
   */
  void populateDbmSpecificForecastHostList(ExecutionContext execContext)
    throws Exception
  {
    int blockIndent = 0;
    execContext.writeOutput("\n");
    try
    {
      execContext.getExecutionData();

      if ((m_params.getDbmHostMapDbms() != null) && 
        (m_params.getDbmHostMapDbms().size() > 0)) {
        writeMsg(execContext, blockIndent, "DBM_SPECIFIC_FORECAST_HOST");

        TargetList dbmTgtList = execContext.getExecutionData().getTargetList("dbmList");
        List<Target> dbmList = dbmTgtList.getValues();

        for (int i = 0; i < m_params.getDbmHostMapDbms().size(); ++i) {
          String dbm = m_params.getDbmHostMapDbms().get(i);
          String host = m_params.getDbmHostMapHosts().get(i);
          String cred = m_params.getDbmHostMapCreds().get(i);

          writeMsg(execContext, blockIndent + 1, 
            "DBM_USE_FORECAST_HOST", new String[] { dbm, host });

          verifyTargetExists(blockIndent + 2, execContext, host, "host");

          addForecastHost(execContext, this.m_forecastHostList, host, blockIndent + 2, cred);

          updateDbmForecastHostProp(dbmList, dbm, host);
        }
      }
      execContext.writeOutput("\n");
    }
    catch (Exception ex)
    {
      recordErr(ex, blockIndent + 2);
    }
  }

  /**
   * Adds the exception to mErrors and logs its message. blockIndent does not affect either action.
   */
  protected void recordErr(Exception e, int blockIndent) throws Exception
  {
    this.mErrors.add(e);
    logException(e.getMessage());
  }

  protected void writeExceptionOutputMsg(Exception e, int blockIndent) throws Exception
  {
    this.m_execContext.writeOutput(AnalyticsUtil.getIndent(blockIndent) + e.getMessage() + "\n");
  }

  protected void logException(String msg) throws Exception
  {
    AnalyticsUtil.logException(mLogger, msg);
  }

  /**
   * createNewTgt reuses an existing entry, so a host named twice is updated in place rather than
   * added again. ARUID "223" gives OS "window" and any other value gives "unix". The directory
   * name is "forecast_" plus the current epoch milliseconds. A named credential is fetched and
   * tested, and otherwise the preferred credential for the host is used. Failures are written to
   * the output and recorded, not thrown.
   */
  private void addForecastHost(ExecutionContext execContext, TargetList tgtList, String hostName, int blockIndent, String credInput)
    throws Exception
  {
    String proc = "addForecastHost";
    AnalyticsUtil.logEntering(proc);
    Connection repConn = EMSecurityContext.getConnection();
    try {
      String tgtType = "host";

      Target tgt = createNewTgt(tgtList, hostName, tgtType);

      String aruID = CommonUtil.getTargetARUID(repConn, hostName);
      String osName = "unix";
      if ("223".equalsIgnoreCase(aruID)) {
        osName = "window";
      }
      setTargetScalarValue(tgt, "TARGET_OS_NAME", osName);
      setTargetScalarValue(tgt, "FORECAST_DIR_NAME", "forecast_" + System.currentTimeMillis());
      setTargetScalarValue(tgt, "STAGE_LOCATION", getStageDirectory(repConn, hostName));

      if (!(AnalyticsUtil.isNullOrEmpty(credInput))) {
        writeMsg(execContext, blockIndent, "VERIFY_HOST_AGENT_CRED", new String[] { credInput });
        EMCredentialReference credRef = fetchAndTestForecastHostCred(execContext, hostName, tgtType, credInput);

        tgt.addCredential("hostCred", credRef);
        writeMsg(execContext, blockIndent + 1, "DONE");
      } else {
        tgt.addCredential("hostCred", getPreferredCred(hostName, tgtType));
      }
    } catch (Exception ex) {
      writeExceptionOutputMsg(ex, blockIndent + 1);
      recordErr(ex, blockIndent + 1);
    }
    AnalyticsUtil.logCompletion(proc);
  }

  /**
   * Returns the target already in the list with this name, or creates, names and appends a new
   * one.
   */
  private Target createNewTgt(TargetList tgtList, String tgtName, String tgtType) throws Exception
  {
    Target tgt = getForecastHost(tgtList, tgtName);
    if (tgt == null) {
      tgt = tgtList.createTarget();
      tgt.setName(tgtName);
      tgt.setType(tgtType);
      tgtList.add(tgt);
    }
    return tgt;
  }

  /**
   * Sets "forecastHost" only on the first target whose name equals dbm. If no name matches,
   * nothing changes. The existing property is cast to ScalarValue, so it must already exist on the
   * target.
   */
  private void updateDbmForecastHostProp(List<Target> dbmList, String dbm, String hostName) throws LockedVariableException {
    for (Target tt : dbmList)
    {
      if (!(tt.getName().equals(dbm))) {
        continue;
      }
      String propName = "forecastHost";
      ValueObject property = tt.getProperty(propName);
      ((ScalarValue)property).setActualValue(hostName);
      tt.setProperty(propName, property);
      break;
    }
  }

  /**
   * Returns "/tmp", or "C:\\Temp" when the host's ARUID is "223". If the ARUID lookup fails, it
   * logs and throws PROP_NOT_AVAIL naming "DefaultTempPath" and the host.
   */
  public String getDefaultTempPath(Connection conn, String hostName)
    throws Exception
  {
    String path = "/tmp";
    try {
      String aruID = CommonUtil.getTargetARUID(conn, hostName);
      if ("223".equalsIgnoreCase(aruID)) {
        path = "C:\\Temp";
      }
    }
    catch (Exception e)
    {
      String msg = AnalyticsUtil.getMsg(m_rb, "PROP_NOT_AVAIL", new String[] { "DefaultTempPath", hostName });

      mLogger.severe("Error: " + "initForecsat" + "." + "getDefaultTempPath" + "():" + msg, new Object[0]);

      throw new Exception(msg);
    }
    return path;
  }

  /**
   * Reads "emStageDir" from the plugin environment of the host's agent, locating the agent by its
   * EMD URL. Lookup failures are only logged. A null or empty result falls back to
   * getDefaultTempPath, whose failure does propagate.
   */
  public String getStageDirectory(Connection conn, String targetHostName)
    throws Exception
  {
    String tempStagingLoc = null;
    try {
      String emdURL = TargetManager.getInstance().getAgentEmdUrl(
        targetHostName, "host", EMSecurityContext.getConnection());
      TMClient tmClient = TMClientFactory.getTMClient(emdURL);
      TMEnvironment env = tmClient.getPluginEnvironment(null);
      if (env != null)
        tempStagingLoc = env.get("emStageDir");
    }
    catch (TargetException e) {
      mLogger.severe("Unable to fetch target instance: " + e.getMessage(), new Object[0]);
    } catch (Exception e) {
      mLogger.severe("Unable to fetch TM client agent properties: " + e.getMessage(), new Object[0]);
    }

    if ((tempStagingLoc == null) || (tempStagingLoc.length() == 0)) {
      tempStagingLoc = getDefaultTempPath(conn, targetHostName);
    }
    return tempStagingLoc;
  }

  /**
   * The named property must already exist on the target as a ScalarValue, because its value is set
   * through a cast.
   */
  private void setTargetScalarValue(Target target, String propertyName, String propertyValue)
    throws Exception
  {
    if ((target == null) || (propertyName == null) || (propertyValue == null))
    {
      mLogger.severe("Error: " + "initForecsat" + "." + "setTargetScalarValue" + "(): Insufficient number of arguments or invalid arguments passed.", new Object[0]);

      throw new Exception(AnalyticsUtil.getMsg(m_rb, "PROP_NOT_AVAIL", new String[] { propertyName, 
        target.getName() }));
    }

    ValueObject vo = target.getProperty(propertyName);
    ((ScalarValue)vo).setActualValue(propertyValue);
  }

  /**
   * Looks up the analytics id registered under "xawh" and returns that id's source list.
   */
  private List<GefSourceInfo> getActiveDbms(Connection conn) throws SQLException {
    String myGEFId = GefDbUtils.getAnalyticsId(conn, "xawh");
    return GefDbUtils.getSourceList(conn, myGEFId);
  }
}
