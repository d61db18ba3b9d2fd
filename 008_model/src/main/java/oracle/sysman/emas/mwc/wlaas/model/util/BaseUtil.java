package oracle.sysman.emas.mwc.wlaas.model.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionData;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.plugin.FMWPlugin;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.CredentialData;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.common.model.util.CommonUtil;
import oracle.sysman.emas.mwc.common.model.util.InstancePropUtil;
import oracle.sysman.oii.oiii.OiiiVersion;

/**
 * BaseUtil is a common Util class for storing methods that might be used by different PVT classes.
 */

public class BaseUtil
{

  /**
   * Enum to indicate whether a request has origin from default or PPC flow
   * 
   */
  public enum RequestOrigin {
    DEFAULT, PPC;

    private static final long serialVersionUID = 1L;
  }

  private static final Logger log = Logger.getLogger(BaseUtil.class);

  private static final String SEL_EMD_URL_SQL = "select emd_url from mgmt_targets where target_name = ? and target_type = ?";
  private static final String CREDS_USAGE_WL_CREDS_NORMAL = "WLCredsNormal";

  public static final String ZONE_TARGET_TYPE = "self_service_zone";
  public static final String COMPOSITE_APPLICATION_SYSYTEM = "composite_application_system";

  public static final String SERVICE_LIFECYCLE_APP_START = "APP_START"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_APP_STOP = "APP_STOP"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_APP_DEPLOY = "APP_DEPLOY"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_APP_REDEPLOY = "APP_REDEPLOY"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_APP_UNDEPLOY = "APP_UNDEPLOY"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_DS_CREATE = "DATASOURCE_CREATE"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_DS_UPDATE = "DATASOURCE_UPDATE"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_DS_DELETE = "DATASOURCE_DELETE"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_SCALEUP = "SCALEUP"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_SCALEDOWN = "SCALEDOWN"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_CREATE = "CREATE"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_DELETE = "DELETE"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_START = "START"; //$NON-NLS-1$
  public static final String SERVICE_LIFECYCLE_STOP = "STOP"; //$NON-NLS-1$

  public static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER"; //$NON-NLS-1$

  protected static final String CREDS_MAP_KEY_USER = "UserName";
  protected static final String CREDS_MAP_KEY_PASSWORD = "Password";

  protected static final String CREDS_USAGE_HOST_CREDS_NORMAL = "HostCredsNormal";
  protected static final String CREDS_USAGE_DEFAULT_HOST_CREDS = "defaultHostCred";

  protected static final String UTF8_CHARSET = "UTF-8";

  protected static final String SEPARATOR = ","; //$NON-NLS-1$

  protected static final String JAVA_COMMAND = "java"; //$NON-NLS-1$
  protected static final String WLS_COMMAND = "WLSCommand"; //$NON-NLS-1$
  protected static final String JAVA_JOB_RUNNER_CLASS_NAME = "oracle.sysman.emas.sdk.remoteop.WLSJobRunner"; //$NON-NLS-1$
  protected static final String JAVA_JOB_CLASSPATH =
      "%PLUGIN_ROOT%%DIR_SEP%archives%DIR_SEP%jlib%DIR_SEP%emd_java.jar%PATH_SEP%%ORACLE_HOME%%DIR_SEP%oracle_common%DIR_SEP%modules%DIR_SEP%oracle.xdk%DIR_SEP%xmlparserv2.jar%PATH_SEP%%WLS_HOME%%DIR_SEP%server%DIR_SEP%lib%DIR_SEP%weblogic.jar"; //$NON-NLS-1$
  protected static final String JAVA_JOB_PROPERTY = "-Djavax.net.ssl.trustStore=%AGENT_STATE%%DIR_SEP%sysman%DIR_SEP%config%DIR_SEP%montrust%DIR_SEP%AgentTrust.jks"; //$NON-NLS-1$

  protected static final String XML_TAG_DRIVER_INFO = "driver-info"; //$NON-NLS-1$

  /**
   * SQL Query to fetch the request name based on request id.
   * 
   */
  protected static final String REQUEST_NAME_BY_ID_QUERY = "SELECT REQUEST_NAME from GP_CFW_REQUESTS where REQUEST_ID=?";

  private static final String CREATE_DS = "CREATEDATASOURCE";
  private static final String EDIT_DS = "EDITDATASOURCE";
  private static final String DELETE_DS = "DELETEDATASOURCE";
  private static final String START_APP = "STARTAPPLICATION";
  private static final String STOP_APP = "STOPAPPLICATION";

  /**
   * Minimum version of a next generation middleware home
   */
  private static final String MIN_NEXT_GEN_MW_HOME = "12.1.2.0.0";

  private static final String GET_ALL_HOSTS_FROM_POOL =
      " SELECT DE.TARGET_NAME FROM GC_ASSOC_INSTANCES ASSOC, MGMT_TARGETS SE, MGMT_TARGETS DE WHERE ASSOC.ASSOC_TYPE = 'application_contains' AND ASSOC.SOURCE_ME_GUID = SE.TARGET_GUID  AND SE.TARGET_GUID = ? AND SE.TARGET_TYPE = 'mwaas_zone' AND ASSOC.DEST_ME_GUID = DE.TARGET_GUID";
  private static final String GET_ALL_HOSTS_FROM_POOL_HAVING_SAME_PROFILE_VERSION =
      "SELECT T.TARGET_NAME, COMP.HOST_NAME FROM MGMT_TARGET_PROPERTIES P, MGMT_TARGETS T, MGMT$OH_COMPONENT COMP WHERE P.TARGET_GUID=T.TARGET_GUID AND COMP.HOST_NAME=T.HOST_NAME AND COMP.HOME_LOCATION=P.PROPERTY_VALUE AND T.TARGET_TYPE='oracle_home' AND (T.CATEGORY_PROP_1='W' OR COMP.COMPONENT_NAME = 'oracle.wls.core.app.server') AND P.PROPERTY_NAME='INSTALL_LOCATION' AND COMP.version LIKE ? AND T.HOST_NAME IN (SELECT DE.TARGET_NAME FROM GC_ASSOC_INSTANCES ASSOC, MGMT_TARGETS SE, MGMT_TARGETS DE WHERE ASSOC.ASSOC_TYPE = 'application_contains' AND ASSOC.SOURCE_ME_GUID = SE.TARGET_GUID AND SE.TARGET_GUID =? AND SE.TARGET_TYPE = 'mwaas_zone' AND ASSOC.DEST_ME_GUID = DE.TARGET_GUID)";
  private static final String GET_MEMBER_TARGET_VERSION_PROPERTY =
      " SELECT PROPERTY_VALUE FROM mgmt_target_properties WHERE PROPERTY_NAME='member_target_version'  AND target_guid=(SELECT target_guid FROM mgmt_targets WHERE target_guid=? AND target_type='mwaas_zone')";
  private static final String GET_HOMES_FROM_OLD_POOL =
      " SELECT DE.TARGET_NAME, DE.HOST_NAME FROM GC_ASSOC_INSTANCES ASSOC, MGMT_TARGETS SE, MGMT_TARGETS DE  WHERE ASSOC.ASSOC_TYPE = 'app_composite_contains' AND ASSOC.SOURCE_ME_GUID = SE.TARGET_GUID AND  SE.TARGET_GUID = ? AND SE.TARGET_TYPE = 'mwaas_zone' AND ASSOC.DEST_ME_GUID = DE.TARGET_GUID";
  private static final String MW_BUNDLE = "oracle.sysman.emas.mwc.wlaas.model.MwcWlaasModelMsg";

  public static String getEMDUrl(String targetName, String targetType, Connection conn) throws SQLException
  {
    String emdURL = null;
    PreparedStatement ps = null;
    ResultSet result = null;
    try {
      ps = conn.prepareStatement(SEL_EMD_URL_SQL);
      ps.setString(1, targetName);
      ps.setString(2, targetType);
      result = ps.executeQuery();
      // Only the first matching row is used. With no match, null is returned.
      if (result.next()) {
        emdURL = result.getString(1);
      }
    }
    finally {
      JDBCUtil.close(ps, result);
    }
    return emdURL;
  }

  public static String getAgentTargetName(String emdURL)
  {
    String retVal = null;
    try {
      retVal = TMClientFactory.getAgentTargetName(emdURL);
    }
    catch (NoSuchTargetException e) {
      log.severe("Error fetching Agent Target Name for EMD URL" + emdURL);
    }
    return retVal;
  }

  /**
   * Util to return the preferred credentials of the WLS domain target.
   * 
   * @return
   * @throws EMCredentialException
   */
  public static EMCredentialReferenceForCredSet getDomainPreferredCredReference() throws EMCredentialException
  {
    return EMCredentialObjectFactory.createCredentialReferenceUsingSetName("weblogic_domain",
        CREDS_USAGE_WL_CREDS_NORMAL, null, null);
  }

  /**
   * Extract a parameter value from procedure config data
   * 
   * @param paramName parameter name
   * @param configData procedure configuration
   * @return parameter value
   */
  public static String getScalarValueAsString(String paramName, ConfigData configData)
  {
    if (configData == null) {
      return null;
    }

    Variable v = configData.getVar(paramName);
    if (v == null) {
      return null;
    }

    ValueObject vo = v.getValue();
    if (vo instanceof ScalarValue) {
      return ((ScalarValue) vo).getActualValue();
    }

    return null;
  }

  /**
   * Set a parameter value for procedure config data and value holder map.
   * 
   * @param paramName parameter name
   * @param paramVal parameter value
   * @param configData procedure configuration
   * @param vhMap value holder map
   */
  public static void setScalarValueAsString(String paramName, String paramVal, ConfigData configData, Map<String, ValueHolder> vhMap)
      throws Exception
  {
    setScalarValueAsString(paramName, paramVal, configData);

    // also set value holder map
    if (vhMap != null) {
      ValueHolder vh = vhMap.get(paramName);
      // This assumes the map already holds a holder for paramName. A missing key makes it throw.
      vh.setValue(paramVal);
    }
  }

  /**
   * Set a parameter value for procedure config data
   * 
   * @param paramName parameter name
   * @param paramVal parameter value
   * @param configData procedure configuration
   */
  public static void setScalarValueAsString(String paramName, String paramVal, ConfigData configData) throws Exception
  {
    if (configData == null) {
      return;
    }

    Variable v = configData.getVar(paramName);
    // A missing variable, or a non-scalar value, is ignored without notice.
    if ((v == null) || (v.getValue() == null)) {
      return;
    }

    ValueObject vo = v.getValue();
    if (vo instanceof ScalarValue) {
      ((ScalarValue) vo).setActualValue(paramVal);
    }
  }

  /*
   * library functions
   */

  /**
   * Helper method to check if a string is empty or null.
   * 
   * @param str an input string
   * @return true if the input string is null or just composed of white spaces, otherwise false.
   */
  public static boolean isNullOrEmpty(String str)
  {
    return ((str == null) || (str.trim().length() == 0));
  }

  public static boolean isNextGenHome(String currentWlsVersion)
  {
    OiiiVersion curVersion = new OiiiVersion(currentWlsVersion);
    OiiiVersion minVersion = new OiiiVersion(MIN_NEXT_GEN_MW_HOME);
    // Versions equal to or later than 12.1.2.0.0 count as next generation, compared with
    // OiiiVersion ordering.
    return (curVersion.equals(minVersion) || curVersion.laterThan(minVersion));
  }

  public static final ConfigData getDpParameters(RequestContext reqContext)
  {
    RequestDetails reqDet = reqContext.getCurrentRequestDetails();
    ServiceTemplateConfiguration svcConfig = reqDet.getServiceConfiguration();
    Object configData = svcConfig.getConfigDataObject();

    return ((ProcedureConfiguration) configData).getConfigData();

  }

  public static final int submitAndGetRequestId(RequestContext reqContext, Connection conn) throws Exception
  {

    boolean isContextSetAlready = true;
    int requestId = -1;
    try {

      // This remembers whether a CFW context already existed, so that finally removes only a
      // context this method set.
      isContextSetAlready = setCfwContext();

      RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
      Map<String, RequestExecutionData> executionDetails = reqMgr.submitRequest(reqContext);

      // commit the current transaction
      conn.commit();
      String reqName = reqContext.getCurrentRequestAction().getName();
      // The execution data is keyed by action name. A missing entry makes this throw and triggers
      // the rollback.
      RequestExecutionData execData = executionDetails.get(reqName);
      requestId = execData.getRequestId();

    }
    catch (Exception e) {
      log.severe("Error while submitting and getting the request id", e);
      JDBCUtil.forceTransactionRollback(conn);
      throw e;
    }
    finally {
      removeCfwContext(isContextSetAlready);
    }
    return requestId;
  }

  public static RequestContext getRequestContext(String serviceName, String serviceType, String action, String desc) throws RequestException,
      SQLException
  {
    boolean isContextSetAlready = true;
    RequestContext reqCtxt = null;
    try {
      isContextSetAlready = setCfwContext();
      RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
      RequestAction reqAction = reqMgr.getRequestAction(serviceType, action);
      CfwServiceInstance instance = new CfwServiceInstance(serviceName, COMPOSITE_APPLICATION_SYSYTEM);
      reqCtxt = reqMgr.getRequestContext(instance, reqAction);
      // The request name is cleared and only the description is set.
      reqCtxt.getCurrentRequestDetails().setName(null);
      reqCtxt.getCurrentRequestDetails().setDescription(desc);
    }
    finally {
      removeCfwContext(isContextSetAlready);
    }
    return reqCtxt;
  }

  /**
   * Return the RequestContext object for given wlscommand and service instance name .
   * 
   * @param serviceName
   * @param command
   * @return
   * @throws RequestException
   * @throws SQLException
   */
  private static RequestContext getRequestContextForWLSCommand(String serviceName, String command) throws RequestException, SQLException
  {
    String action = null;
    String lifeCycle = null;
    // get service name and corresponding action name
    if (command.equals("create-ds")) {
      lifeCycle = "Create Data Source";
      action = CREATE_DS;
    }
    else if (command.equals("update-ds")) {
      lifeCycle = "Edit Data Source";
      action = EDIT_DS;
    }
    else if (command.equals("delete-datasources")) {
      lifeCycle = "Delete Data Source";
      action = DELETE_DS;
    }
    else if (command.equals("start-application")) {
      action = START_APP;
      lifeCycle = "Start Application";
    }
    else if (command.equals("stop-application-force") || command.equals("stop-application-graceful")) {
      action = STOP_APP;
      lifeCycle = "Stop Application";
    }
    return getRequestContext(serviceName, "WLAAS", action, WLSRemoteOpUtil.generateRequestDesc(serviceName, lifeCycle));
  }

  public static void syncConfiguraguration(RequestContext reqCtxt) throws RequestException, SQLException
  {
    try {
      // Unlike setCfwContext, this sets the context every time and always removes it, even if one
      // was already set before the call.
      CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());

      RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
      reqMgr.syncConfiguration(reqCtxt);
    }
    finally {
      CfwContext.removeContext();
    }
  }

  public static Job getJobFromRequestContext(RequestContext requestContext)
  {
    RequestDetails requestContextDetails = requestContext.getCurrentRequestDetails();
    ServiceTemplateConfiguration svcConfig = requestContextDetails.getServiceConfiguration();
    return (Job) svcConfig.getConfigDataObject();
  }

  /**
   * remove line breaks and tabs and encode commas
   * 
   * @param param
   * @return
   */
  public static String encodeArgumentsParam(String param)
  {
    if (param == null) {
      return null;
    }
    String input = param.replaceAll("\n", "");
    input = input.replaceAll("\r", "");
    input = input.replaceAll("\t", "");

    // code (44) is a comma ','
    input = input.replaceAll(",", "<C44>");
    return input;
  }

  /**
   * return path separator
   * 
   * @param wlsHome - weblogic home directory
   * @return ":" if weblogic home is unix style, otherwise ";"
   */
  public static String getPathSeparator(String wlsHome)
  {
    // A home containing any '/' is treated as Unix. Otherwise it is Windows. A null home throws.
    return ((wlsHome.indexOf('/') != -1) ? ":" : ";"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * return file separator
   * 
   * @param wlsHome - weblogic home directory
   * @return "/" if weblogic home is unix style, otherwise "\"
   */
  public static String getFileSeparator(String wlsHome)
  {
    if (wlsHome.indexOf('/') != -1) {
      return "/";
    }
    else {
      return "\\";
    }
  }

  /**
   ***************** Start: Methods for invoking WLS Offline Commands **********************
   */

  /**
   * return WLS domain preferred credential's user name and password.
   * 
   * @param targetName Target name
   * @return
   */
  public static Map<String, String> getWLSDomainPreferredCredentials(String targetName) throws Exception
  {
    Map<String, String> credMap = new HashMap<String, String>();

    // A null target name gives an empty map, so later lookups return a null user and password.
    if (targetName == null) {
      return credMap;
    }

    // get weblogic server credentials
    EMCredentialReferenceForCredSet domainRef =
        EMCredentialObjectFactory.createCredentialReferenceUsingSetName("weblogic_domain", CREDS_USAGE_WL_CREDS_NORMAL, null, null);

    EMCredential emCredential = domainRef.getCredential(targetName);
    char[] username = emCredential.getAttributeValue("WLUserName");
    char[] password = emCredential.getAttributeValue("WLPassword");
    // String.valueOf on a char array copies the characters. A null attribute would throw here.
    credMap.put(CREDS_MAP_KEY_USER, String.valueOf(username));
    credMap.put(CREDS_MAP_KEY_PASSWORD, String.valueOf(password));

    return credMap;
  }

  /**
   * Get EMCredentialReference
   * 
   * @param targetType Weblogic target type
   * @param credSet Credential usage
   * @return
   * @throws Exception
   */
  protected static EMCredentialReferenceForCredSet getEMCredReference(String targetType, String credSet) throws Exception
  {
    // get weblogic server credentials
    EMCredentialReferenceForCredSet domainRef = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, credSet, null, null);
    return domainRef;
  }

  protected static boolean isSecureProtocol(String protocol)
  {
    return ((protocol != null) && protocol.equals("t3s"));
  }

  /**
   * construct java JVM classpath
   * 
   * @param classPathRawString raw classpath declaration with placeholders
   * @param wlhome weblogic home directory
   * @param pluginRoot weblogic plug-in root
   * @param oracleHome agent's Oracle home directory
   * @return a concrete classpath
   */
  protected static String constructClassPath(String classPathRawString, String wlhome, String pluginRoot, String oracleHome)
  {
    String classPath = classPathRawString;

    if (pluginRoot != null) {
      classPath = classPath.replace("%PLUGIN_ROOT%", pluginRoot); //$NON-NLS-1$
    }

    if (wlhome != null) {
      // get path separator & file separator based on the weblogic home directory
      String pathSep = getPathSeparator(wlhome);
      String dirSep = getFileSeparator(wlhome);

      classPath = classPath.replace("%WLS_HOME%", wlhome); //$NON-NLS-1$
      classPath = classPath.replace("%PATH_SEP%", pathSep); //$NON-NLS-1$
      classPath = classPath.replace("%DIR_SEP%", dirSep); //$NON-NLS-1$
    }

    if (oracleHome != null) {
      classPath = classPath.replace("%ORACLE_HOME%", oracleHome); //$NON-NLS-1$
    }

    return classPath;
  }

  protected static void setJobParameters(Job job, String wlsDomainTargetName, String wlsCommand, List<String> extraParams, Connection conn,
      String serviceName) throws Exception
  {
    TargetManager tm = TargetManager.getInstance();

    // get weblogic domain target
    TargetInstance wlsDomainTarget = tm.getTargetInstance(wlsDomainTargetName, "weblogic_domain");
    if (wlsDomainTarget == null) {
      throw new IllegalArgumentException("No weblogic domain target found " + wlsDomainTargetName); //$NON-NLS-1$
    }

    String emdURL = getEMDUrl(wlsDomainTargetName, "weblogic_domain", conn);
    if (emdURL == null) {
      throw new IllegalArgumentException("Cannot find EMD Url for weblogic domain target " + wlsDomainTargetName); //$NON-NLS-1$
    }

    String agentTargetName = getAgentTargetName(emdURL);
    TargetInstance agentTarget = tm.getTargetInstance(agentTargetName, "oracle_emd");
    if (agentTarget == null) {
      throw new IllegalArgumentException("No associated agent target found for weblogic domain target " + wlsDomainTargetName); //$NON-NLS-1$
    }

    // get agent host
    EMDClient emdClient = EMDClient.createRemoteEMDClient(emdURL);
    String agentHost = emdClient.getHost();
    Target hostTarget = new Target(agentHost, "host");

    String credGuid = null;
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();

    EMCredentialReference emHostCredsRef = null;

    // Host credentials come from the service instance owner when the instance is set to use SSA
    // user credentials. Otherwise the zone's preferred credential is used.
    boolean isUseUserSpecifiedCreds = InstancePropUtil.isUseSsaUserCreds(conn, serviceName);
    if (isUseUserSpecifiedCreds) {
      String svcInstanceOwner = WlaasUtil.getServiceInstanceOwnerFromInstanceName(serviceName, conn);
      emHostCredsRef = CommonUtil.getHostCredReference(svcInstanceOwner);
    }
    else {
      String zoneName = WlaasUtil.getZoneFromInstanceName(serviceName, conn);
      credGuid = WlaasUtil.getZonePreferredCredentialGuid(zoneName, conn);
      emHostCredsRef = cs.getCredentialReference(credGuid);
    }

    CredentialData hostCredData = new CredentialData();
    // The credential is bound to the agent's host target, and that host is the job's only target.
    hostCredData.addCredential(hostTarget, CREDS_USAGE_DEFAULT_HOST_CREDS, emHostCredsRef);
    job.addJobCredentials(hostCredData);

    Target[] targets = { hostTarget };
    job.addTargets(targets);

    // add parameters
    job.addVariables((oracle.sysman.emSDK.job.model.Variable[]) (Object) _getJobParameters(wlsDomainTarget, agentTarget, emdURL, wlsCommand,
        extraParams));
  }

  /**
   * get job parameter array
   * 
   * @param wlsDomainTarget a weblogic domain target
   * @param agentTarget oracle_emd target
   * @param emdURL oracle_emd's EMD URL
   * @param command weblogic command
   * @param extraParams a list of extra parameters
   * @return job parameter array
   * @throws Exception
   */
  private static Parameter[] _getJobParameters(TargetInstance wlsDomainTarget, TargetInstance agentTarget, String emdURL, String command,
      List<String> extraParams) throws Exception
  {
    String host = wlsDomainTarget.getProperty("MachineName"); //$NON-NLS-1$
    String port = wlsDomainTarget.getProperty("Port"); //$NON-NLS-1$
    String protocol = wlsDomainTarget.getProperty("Protocol"); //$NON-NLS-1$
    String wlhome = wlsDomainTarget.getProperty("WebLogicHome"); //$NON-NLS-1$
    // The separator style follows the WebLogic home path: a '/' anywhere in it means Unix style. A
    // null home makes this throw.
    String dirSep = getFileSeparator(wlhome);
    String oracleHome = agentTarget.getProperty("OracleHome"); //$NON-NLS-1$
    String agentState = agentTarget.getProperty("AgentState"); //$NON-NLS-1$
    String agentEmdRoot = agentTarget.getProperty("AgentEmdRoot");//$NON-NLS-1$

    String agentTargetName = getAgentTargetName(emdURL);
    String pluginRoot = FMWPlugin.getAgentPluginRoot(agentTargetName);
    if (isNullOrEmpty(pluginRoot)) {
      // no agent plugin root found
      throw new IllegalArgumentException("No plug-in root found for agent " + agentTargetName); //$NON-NLS-1$
    }

    // construct classpath
    String classPath = constructClassPath(JAVA_JOB_CLASSPATH, wlhome, pluginRoot, oracleHome);

    // construct command script
    StringBuilder commandScript = new StringBuilder();
    // The args parameter is a single comma-joined string. Its order is: classpath flag, classpath,
    // optional property, runner class, host, port, protocol, command, then any extra parameters.
    commandScript.append("-classpath");
    commandScript.append(SEPARATOR);
    commandScript.append(classPath);
    commandScript.append(SEPARATOR);
    // The trust-store property is added only for t3s, and only when the WebLogic home is known.
    // The home is needed to pick the directory separator.
    if (isSecureProtocol(protocol) && (wlhome != null)) {
      String javaJobProperteis = JAVA_JOB_PROPERTY.replace("%AGENT_STATE%", agentState);//$NON-NLS-1$
      javaJobProperteis = javaJobProperteis.replace("%DIR_SEP%", dirSep);
      commandScript.append(javaJobProperteis);
      commandScript.append(SEPARATOR);
    }
    commandScript.append(JAVA_JOB_RUNNER_CLASS_NAME);
    commandScript.append(SEPARATOR);
    commandScript.append(host);
    commandScript.append(SEPARATOR);
    commandScript.append(port);
    commandScript.append(SEPARATOR);
    commandScript.append(protocol);
    commandScript.append(SEPARATOR);
    commandScript.append(command);

    Map<String, String> credMap = getWLSDomainPreferredCredentials(wlsDomainTarget.getName());
    String user = credMap.get(CREDS_MAP_KEY_USER);
    String password = credMap.get(CREDS_MAP_KEY_PASSWORD);

    StringBuilder inputArgs = new StringBuilder();
    // The first two input lines are always the user name and the password. WLSJobRunner reads them
    // before any further lines.
    inputArgs.append(user).append("\n").append(password).append("\n");
    if (extraParams != null) {
      for (String param : extraParams) {
        // data source parameters go through the encrypted input instead of the command line
        if ("create-ds".equals(command) || "update-ds".equals(command)) {
          inputArgs.append(param).append("\n");
        }
        else {
          commandScript.append(SEPARATOR);
          // For commands other than create-ds and update-ds, the extra parameters join the
          // comma-separated command line. A parameter that contains a comma would split into more
          // arguments, which is what encodeArgumentsParam guards against.
          commandScript.append(param);
        }
      }
    }
    // create parameter inputargs
    Parameter inputParam = new Parameter("inputargs", inputArgs.toString());
    // The input holds the domain password, so the job parameter is marked encrypted.
    inputParam.setEncrypted(true);

    StringBuilder javaCommand = new StringBuilder();
    boolean useWlsJdk = true;
    if (useWlsJdk) {
      // The JDK is the admin server's JavaHome. If no admin server is found, this is an empty
      // string, and the command becomes a path rooted at the separator.
      String wlsJdk = _getWlsDomainJdkHome(wlsDomainTarget.getName());
      javaCommand.append(wlsJdk).append(dirSep).append("bin").append(dirSep).append("java");
    }
    else {
      // java command
      javaCommand.append(agentEmdRoot).append(dirSep).append("oracle_common").append(dirSep).append("jdk").append(dirSep).append("bin").append(
          dirSep).append("java");
    }

    // create parameter array
    Parameter[] result = { new Parameter("command", javaCommand.toString()), new Parameter("args", commandScript.toString()), inputParam };

    return result;
  }

  /**
   * execute a WLS offline command and return the result of the execution.
   * 
   * @param wlsDomainTargetName a weblogic domain target name
   * @param wlsCommand weblogic offline command name
   * @param extraParams extra parameters
   * @return JobResult job execution result
   * @throws Exception
   */
  private static WLSJobUtil.JobResult _executeWLSCommand(String wlsDomainTargetName, String wlsCommand, List<String> extraParams, String input,
      OracleConnection conn, String serviceName) throws Exception
  {
    try {
      TargetManager tm = TargetManager.getInstance();

      // get weblogic domain target
      TargetInstance wlsDomainTarget = tm.getTargetInstance(wlsDomainTargetName, "weblogic_domain");
      if (wlsDomainTarget == null) {
        throw new IllegalArgumentException("No weblogic domain target found " + wlsDomainTargetName); //$NON-NLS-1$
      }

      String emdURL = getEMDUrl(wlsDomainTargetName, "weblogic_domain", conn);
      if (emdURL == null) {
        throw new IllegalArgumentException("Cannot find EMD Url for weblogic domain target " + wlsDomainTargetName); //$NON-NLS-1$
      }

      String agentTargetName = getAgentTargetName(emdURL);
      TargetInstance agentTarget = tm.getTargetInstance(agentTargetName, "oracle_emd");
      if (agentTarget == null) {
        throw new IllegalArgumentException("No associated agent target found for weblogic domain target " + wlsDomainTargetName); //$NON-NLS-1$
      }

      RemoteCtrl remoteCtrl = new RemoteCtrl(agentTargetName, "oracle_emd");

      // Here the arguments are passed as an array, so unlike the job path, parameters containing
      // commas stay whole. The plugin root is not checked here.
      String[] argsArray = _getExecutionArgs(wlsDomainTarget, agentTarget, emdURL, wlsCommand, extraParams);
      String agentEmdRoot = agentTarget.getProperty("AgentEmdRoot");//$NON-NLS-1$
      // java command
      StringBuilder javaCommand = new StringBuilder();
      boolean useWlsJdk = true;
      if (useWlsJdk) {
        String wlsJdk = _getWlsDomainJdkHome(wlsDomainTargetName);
        // The separator is taken from the JDK path rather than the WebLogic home. An empty JDK
        // home has no '/', so it yields '\'.
        String dirSep = getFileSeparator(wlsJdk);
        javaCommand.append(wlsJdk).append(dirSep).append("bin").append(dirSep).append("java");
      }
      else {
        String dirSep = getFileSeparator(agentEmdRoot);
        javaCommand.append(agentEmdRoot).append(dirSep).append("oracle_common").append(dirSep).append("jdk").append(dirSep).append("bin").append(
            dirSep).append("java");
      }

      String command = javaCommand.toString();

      Map<String, String> credMap = getWLSDomainPreferredCredentials(wlsDomainTarget.getName());
      String user = credMap.get(CREDS_MAP_KEY_USER);
      String password = credMap.get(CREDS_MAP_KEY_PASSWORD);

      String credGuid = null;
      EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      EMCredentialReference emHostCredsRef = null;
      boolean isUseUserSpecifiedCreds = InstancePropUtil.isUseSsaUserCreds(conn, serviceName);
      if (isUseUserSpecifiedCreds) {
        String svcInstanceOwner = WlaasUtil.getServiceInstanceOwnerFromInstanceName(serviceName, conn);
        emHostCredsRef = CommonUtil.getHostCredReference(svcInstanceOwner);
      }
      else {
        String zoneName = WlaasUtil.getZoneFromInstanceName(serviceName, conn);
        credGuid = WlaasUtil.getZonePreferredCredentialGuid(zoneName, conn);
        emHostCredsRef = cs.getCredentialReference(credGuid);
      }

      if (input == null) {
        input = "";
      }
      // The user and password always come first in the stream, ahead of the caller's input. A null
      // input becomes empty, so only the two credential lines are sent.
      input = user + "\n" + password + "\n" + input;
      log.fine("Invoking Remote Op");
      ByteArrayInputStream inputStream = new ByteArrayInputStream(input.getBytes(UTF8_CHARSET));

      RemoteOperationInputStream roIs =
          remoteCtrl.remoteOperation(emHostCredsRef, FMWPlugin.getPluginId(), command, argsArray, inputStream, true, 0L, true, -1L, false, false, -1L,
              false);

      // Now parse the output from the remote operation.
      String resultString = null; // To hold the result of the Remote Operation.

      if (roIs != null) {
        // The reader must use UTF-8.
        InputStreamReader inp = new InputStreamReader(roIs, UTF8_CHARSET);

        BufferedReader br = new BufferedReader(inp);
        StringBuffer sb = new StringBuffer();
        String line = null;
        do {
          // readLine drops the line breaks, so the output is joined into a single line before the
          // result tag is searched.
          line = br.readLine();
          if (line != null) {
            sb.append(line);
          }
        } while (line != null);
        resultString = sb.toString();
      }

      if (roIs == null || resultString == null) {
        // Remote operation result is null.
        throw new IllegalArgumentException("Remote operation result is null.");
      }
      log.fine("Remote Op Completed");

      // Anything before the first <result> tag is removed. The text is then cut at the last
      // </result> and the closing tag is added back, so any trailing output is dropped. If a tag
      // is missing, that side is left unchanged.
      int ind = resultString.indexOf("<result>");
      if (ind != -1) {
        resultString = resultString.substring(ind);
      }

      int indLast = resultString.lastIndexOf("</result>");
      if (indLast != -1) {
        resultString = resultString.substring(0, indLast) + "</" + "result" + ">";
      }
      WLSJobUtil.JobResult jobResult = WLSJobUtil.parseResult(resultString);

      if (jobResult == null) {
        throw new IllegalArgumentException("Unexpected exception. The jobResult is null.");
      }
      else if (!jobResult.isSucceeded()) {
        throw new IllegalArgumentException((jobResult.getMessage() == null) ? "" : jobResult.getMessage().toString());
      }

      return jobResult;
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * return the location where jdk used by weblogic admin server locates
   * 
   * @param wlsDomainTargetName weblogic domain target name
   * @return jdk home location
   * @throws TargetException
   */
  private static String _getWlsDomainJdkHome(String wlsDomainTargetName) throws TargetException
  {
    TargetManager tm = TargetManager.getInstance();
    Collection<TargetInstance> domainTargets = tm.getMembers(wlsDomainTargetName, "weblogic_domain");
    for (TargetInstance ti : domainTargets) {
      // The first member that is a weblogic_j2eeserver with isAdminServer set to YES
      // (case-insensitive) supplies the JavaHome.
      if ("weblogic_j2eeserver".equals(ti.getType()) && "YES".equalsIgnoreCase(ti.getProperty("isAdminServer"))) {
        return ti.getProperty("JavaHome");
      }
    }
    // An empty string, never null, means no admin server was found.
    return "";
  }

  /**
   * Get offline command execution argument array
   * 
   * @param wlsDomainTarget weblogic domain target object
   * @param agentTarget agent's emd_oracle target object
   * @param emdURL EMD URL
   * @param command weblogic offine command
   * @param extraParams extra paramemter list
   * @return
   * @throws Exception
   */
  private static String[] _getExecutionArgs(TargetInstance wlsDomainTarget, TargetInstance agentTarget, String emdURL, String command,
      List<String> extraParams) throws Exception
  {
    String host = wlsDomainTarget.getProperty("MachineName"); //$NON-NLS-1$
    String port = wlsDomainTarget.getProperty("Port"); //$NON-NLS-1$
    String protocol = wlsDomainTarget.getProperty("Protocol"); //$NON-NLS-1$
    String wlhome = wlsDomainTarget.getProperty("WebLogicHome"); //$NON-NLS-1$
    String oracleHome = agentTarget.getProperty("OracleHome"); //$NON-NLS-1$
    String agentState = agentTarget.getProperty("AgentState"); //$NON-NLS-1$

    String agentTargetName = getAgentTargetName(emdURL);
    String pluginRoot = FMWPlugin.getAgentPluginRoot(agentTargetName);
    String classPath = constructClassPath(JAVA_JOB_CLASSPATH, wlhome, pluginRoot, oracleHome);

    List<String> arglist = new ArrayList<String>();
    arglist.add("-classpath");
    arglist.add(classPath);

    if (isSecureProtocol(protocol) && (wlhome != null)) {
      String dirSep = getFileSeparator(wlhome);
      String javaJobProperteis = JAVA_JOB_PROPERTY.replace("%AGENT_STATE%", agentState);//$NON-NLS-1$
      javaJobProperteis = javaJobProperteis.replace("%DIR_SEP%", dirSep);
      arglist.add(javaJobProperteis);
    }
    arglist.add(JAVA_JOB_RUNNER_CLASS_NAME);
    arglist.add(host);
    arglist.add(port);
    arglist.add(protocol);
    arglist.add(command);
    if (extraParams != null) {
      arglist.addAll(extraParams);
    }

    String[] argsArray = new String[arglist.size()];
    argsArray = arglist.toArray(argsArray);

    return argsArray;
  }

  /**
   * Submit a request to execute a weblogic command and return the job request id
   * 
   * @param wlsDomainTargetName weblogic domain target name
   * @param wlsCommand weblogic offline command name
   * @param extraParams extra paramemter list
   * @return
   * @throws Exception
   */
  protected static long submitWLSCommandJobRequest(String wlsDomainTargetName, String wlsCommand, List<String> extraParams,
      OracleConnection conn, String serviceName) throws Exception
  {
    RequestContext context = getRequestContextForWLSCommand(serviceName, wlsCommand);
    Job job = getJobFromRequestContext(context);
    prepareJobForWLSCommand(wlsDomainTargetName, wlsCommand, extraParams, serviceName, job);
    ValueDescriptor vd = new ValueDescriptor("skip", "skip", false, false, null, ValueType.STRING);
    // A "skip" entry with a null value is added to the configuration before the request is
    // submitted.
    context.getCurrentRequestDetails().getServiceConfiguration().getConfigurationMap().put("skip", new ValueHolder(vd, null));
    return submitAndGetRequestId(context, conn);
  }

  public static EMWork prepareJobForWLSCommand(String wlsDomainTargetName, String wlsCommand, List<String> extraParams, String serviceName, Job job)
      throws Exception
  {
    EMWork work = new WeblogicCommandJobEMWork(wlsDomainTargetName, wlsCommand, extraParams, serviceName, job);
    // The job parameters are filled while running as the cloud engine user, so the domain and host
    // credentials are read with that user's rights.
    EMSecurityContext.getSecurityContext().doWorkAsUser(CLOUD_ENGINE_USER, work);
    return work;
  }

  /**
   * Execute a weblogic command without creating a job
   * 
   * @param wlsDomainTargetName weblogic domain target name
   * @param wlsCommand weblogic offline command name
   * @param extraParams extra paramemter list
   * @return
   * @throws Exception
   */
  protected static WLSJobUtil.JobResult executeRemoteWLSCommand(String wlsDomainTargetName, String wlsCommand, List<String> extraParams,
      String input, OracleConnection conn, String serviceName) throws Exception
  {
    WeblogicCommandJobEMWork work = new WeblogicCommandJobEMWork(wlsDomainTargetName, wlsCommand, extraParams, input, serviceName);
    EMSecurityContext.getSecurityContext().doWorkAsUser(CLOUD_ENGINE_USER, work);

    return work.getRemoteOperationResult();
  }

  /**
   * Return a map object that contains the weblogic domain preferred credential
   * 
   * @param wlsDomainTargetName weblogic domain target name
   * @return a map object with user name and password
   * @throws Exception
   */
  protected static Map<String, char[]> getWLSDomainCredentials(String wlsDomainTargetName) throws Exception
  {
    WLSDomainCredsWork work = new WLSDomainCredsWork(wlsDomainTargetName);
    EMSecurityContext.getSecurityContext().doWorkAsUser(CLOUD_ENGINE_USER, work);
    return work.getCredentialsMap();
  }

  /**
   * Inner class to create a EMWork for weblogic offline commands execution
   * 
   */
  protected static class WeblogicCommandJobEMWork implements EMWork
  {
    private String _wlsDomainTargetName;
    private String _wlsCommand;
    private List<String> _extraParams;
    private String _input;
    private String _serviceName;
    private boolean _isSyncRemoteOp;
    private Job _job;

    private WLSJobUtil.JobResult _resultRemoteOp = null;

    public WeblogicCommandJobEMWork(String wlsDomainTargetName, String wlsCommand, List<String> extraParams, String input, String serviceName)
    {
      _wlsDomainTargetName = wlsDomainTargetName;
      _wlsCommand = wlsCommand;
      _extraParams = extraParams;
      _input = input;
      _isSyncRemoteOp = true;
      _serviceName = serviceName;
    }

    public WeblogicCommandJobEMWork(String wlsDomainTargetName, String wlsCommand, List<String> extraParams, String serviceName, Job job)
    {
      _wlsDomainTargetName = wlsDomainTargetName;
      _wlsCommand = wlsCommand;
      _extraParams = extraParams;
      _isSyncRemoteOp = false;
      _serviceName = serviceName;
      _job = job;

      // Job mode needs a job to fill, so a null job is rejected at construction.
      if (_job == null) {
        throw new IllegalArgumentException("Job object is null. Job parameters cannot be set.");
      }
    }

    @Override
    public void doWork() throws Exception
    {
      // get current context connection
      EMSecurityContext.getSecurityContext();
      OracleConnection oraconnection = (OracleConnection) EMSecurityContext.getConnection();
      try {
        // The synchronous mode runs the remote operation now and keeps its result. Job mode only
        // fills the job, and the result stays null.
        if (_isSyncRemoteOp) {
          _resultRemoteOp = _executeWLSCommand(_wlsDomainTargetName, _wlsCommand, _extraParams, _input, oraconnection, _serviceName);
        }
        else {
          setJobParameters(_job, _wlsDomainTargetName, _wlsCommand, _extraParams, oraconnection, _serviceName);
        }
      }
      catch (Exception exp) {
        throw exp;
      }
    }

    /**
     * @return job execution result
     */
    public WLSJobUtil.JobResult getRemoteOperationResult()
    {
      return _resultRemoteOp;
    }
  }

  /**
   * Inner class to create a EMWork for obtaining weblogic domain target credential
   * 
   */
  protected static class WLSDomainCredsWork implements EMWork
  {
    private String wlsDomainTargetName = null;
    private Map<String, char[]> credMap = null;

    public WLSDomainCredsWork(String wlsDomainTargetName)
    {
      this.wlsDomainTargetName = wlsDomainTargetName;
    }

    @Override
    public void doWork() throws Exception
    {
      credMap = new HashMap<String, char[]>();

      // A null target name leaves an empty map rather than null.
      if (wlsDomainTargetName == null) {
        return;
      }

      EMCredentialReferenceForCredSet domainRef =
          EMCredentialObjectFactory.createCredentialReferenceUsingSetName("weblogic_domain", CREDS_USAGE_WL_CREDS_NORMAL, null,
              null);

      EMCredential emCredential = domainRef.getCredential(wlsDomainTargetName);
      char[] username = emCredential.getAttributeValue("WLUserName");
      char[] password = emCredential.getAttributeValue("WLPassword");
      // The raw char arrays are stored as they are, not converted to strings.
      credMap.put(CREDS_MAP_KEY_USER, username);
      credMap.put(CREDS_MAP_KEY_PASSWORD, password);
    }

    /**
     * @return weblogic domain target credential
     */
    public Map getCredentialsMap()
    {
      return credMap;
    }

  }

  /**
   * Get request name by request id.
   * 
   * @param requestID request id
   * @return request name
   */
  public static String getRequestDisplayName(long requestID)
  {
    String re = Long.toString(requestID); // $NON-NLS-1$
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    try {
      Connection conn = EMSecurityContext.getConnection();
      stmt = (OraclePreparedStatement) conn.prepareCall(REQUEST_NAME_BY_ID_QUERY);
      stmt.setLong(1, requestID); // $NON-NLS-1$
      result = (OracleResultSet) stmt.executeQuery();
      // If several rows match, the last row wins. With no row, the request id itself, as text, is
      // returned.
      while (result.next()) {
        re = result.getString(1); // $NON-NLS-1$
      }
    }
    catch (Exception e) {
      log.warning("Exception occurs while retrieving request name by id", e);
    }
    finally {
      JDBCUtil.close(stmt, result);
    }
    return re;
  }

  /**
   * Util method to set the cfwContext if not already set.
   * 
   * @return {@link Boolean} value true if the context is already set before the call to this method.
   * @throws SQLException
   */
  public static boolean setCfwContext() throws SQLException
  {
    boolean isContextSetAlready = true;
    // The context is set only when none exists. false tells the caller it must remove it later.
    if (!CfwContext.isContextSet()) {
      EMExecutionContext execContext = EMExecutionContext.getExecutionContext();
      CfwContext.setContext(execContext.getConnection(), execContext.getLocale(), execContext.getEMUser());
      isContextSetAlready = false;
    }
    return isContextSetAlready;
  }

  /**
   * Util method to remove cfwContext if already set. Do nothing if the context is already set before calling
   * {@link BaseUtil#setCfwContext()} method and eventually prior to this call as well.
   * 
   * @param isContextSetAlready Flag to check if the context was already set or was set now.
   */
  public static void removeCfwContext(boolean isContextSetAlready)
  {
    // The context is removed only when the paired setCfwContext call created it, so a caller's own
    // context stays in place.
    if (!isContextSetAlready) {
      CfwContext.removeContext();
    }
  }

  public static String getCommonMWHomeLoc(String poolGuid, String profWlsVersion, String profileUrn) throws CfwException
  {
    List<LocalizableString> errorMsgList = new ArrayList<LocalizableString>();
    List<String> allHostsFromPool;
    List<SelectedHostInfo> hostObjectsHavingOHOfProfileVersion;
    String profVerInQuery = null;

    try {
      // Store list of all hosts from selected pool.
      allHostsFromPool = getAllHostsFromGivenPhysicalPool(poolGuid);

      // The profile version is translated into the pattern bound to the LIKE clause. An unmapped
      // version binds null, and the query then matches no homes.
      profVerInQuery = (String) CommonUtil.versionMap.get(profWlsVersion);

      // Get all the hosts selected physical pool having same profile version.
      hostObjectsHavingOHOfProfileVersion = getHostsFromPhysicalPoolHavingProfileVersion(poolGuid, profVerInQuery);
      List<String> hostsInPoolhavingProfile = new ArrayList<String>();
      for (SelectedHostInfo selHost : hostObjectsHavingOHOfProfileVersion) {
        hostsInPoolhavingProfile.add(selHost.getHost());
      }
      // Now selecting the SelectedHostInfo objects from the hosts in physical pool having same profile version.
      List<SelectedHostInfo> selectedHostObjects = new ArrayList<SelectedHostInfo>();
      boolean isValidOhOnHost = true;
      List<String> nonValidOHHosts = new ArrayList<String>();
      // A pool host counts as invalid when no oracle_home of the profile version was found on it.
      // Every invalid host is collected, so the message can list all of them at once.
      for (String host : allHostsFromPool) {
        if (!hostsInPoolhavingProfile.contains(host)) {
          nonValidOHHosts.add(host);
          isValidOhOnHost = false;
        }
      }

      // Validation for every host in selected physical pool has an OH of same version as
      // Selected Profile
      if (!isValidOhOnHost) {
        // The message parameters are the invalid host names, in the order the pool query returned
        // them.
        String[] hostParam = new String[nonValidOHHosts.size()];
        int count = 0;
        for (String host : nonValidOHHosts) {
          hostParam[count] = host;
          count++;
        }
        errorMsgList.add(LocalizableString.getLocalizableStringWithParams("WLAAS_TEMPLATE_CONFIG_VALIDATION_NO_VALID_OH_ON_HOST",
            MW_BUNDLE, hostParam));
        ProfileIntrospectionUtil profIntro = new ProfileIntrospectionUtil(profileUrn, false);
        String[] profIntroResult = new String[3];
        List<String> platformAndOS = new ArrayList<String>();
        String platformId = profIntro.getPlatformId();
        platformAndOS = getPlatformAndOS(platformId);
        profIntroResult[0] = profIntro.getWlsVersion();
        // This assumes the platform lookup found a row. An unknown platform id yields an empty
        // list, which makes get(0) throw here. That exception is then caught below and rethrown as
        // the validation error already queued.
        profIntroResult[1] = platformAndOS.get(0);
        profIntroResult[2] = platformAndOS.get(1);
        errorMsgList.add(LocalizableString.getLocalizableStringWithParams(
            "WLAAS_TEMPLATE_CONFIG_VALIDATION_VALID_OH_VERSION_ON_HOST", MW_BUNDLE, profIntroResult));
        throw new CfwException(errorMsgList);
      }// End of Validation

      // Now find Common Mw location on the pool, where profile , Weblogic and WLS domain home
      // can be applied/created.
      boolean isNextGenHome = isNextGenHome(profWlsVersion);
      TargetManager tm = TargetManager.getInstance();
      for (SelectedHostInfo selHost : hostObjectsHavingOHOfProfileVersion) {
        String host = selHost.getHost();
        TargetInstance mwHomeInstance = null;
        TargetProperties props = null;
        String wlsHome = null;
        String mwLoc = null;
        if (selHost.getHomeName() != null) {
          // When the home name is null, mwLoc and wlsHome both stay null. The host is still added,
          // so a null MW home takes part in the count.
          mwHomeInstance = tm.getTargetInstance(selHost.getHomeName(), "oracle_home");
          props = mwHomeInstance.getProperties();

          wlsHome = props.getValue("INSTALL_LOCATION"); //$NON-NLS-1$

          // From version 12.1.2.0.0 on, the MW location is the home's INSTALL_LOCATION itself.
          // Older homes report a separate MW_HOME property.
          if (isNextGenHome) {
            mwLoc = props.getValue("INSTALL_LOCATION"); //$NON-NLS-1$
          }
          else {
            mwLoc = props.getValue("MW_HOME"); //$NON-NLS-1$
          }

        }
        selectedHostObjects.add(
            new SelectedHostInfo(mwLoc, wlsHome, host, selHost.getHomeName()));
      }

      // OK, now we have "Mw Home location" of every host from physical pool of type SelectedHostInfo
      
      List<String> uniqueHosts = new ArrayList<String>();
      Map<String, Integer> stringsCount = new HashMap<String, Integer>();

      for (SelectedHostInfo selHost : selectedHostObjects) {
        String host = selHost.getHost();
        if(!uniqueHosts.contains(host))
          uniqueHosts.add(host);
        
        String mwHome = selHost.getMwHome();
        Integer count = stringsCount.get(mwHome);
        // Every host row adds one to the count of its MW home, including a null home when the row
        // had no home name. For example, rows (h1,/u01), (h2,/u01), (h3,/u02) give {/u01=2,
        // /u02=1}, with three unique hosts.
        if (count == null)
            count = new Integer(0);
        count++;
        stringsCount.put(mwHome, count);
    }
      
      Map.Entry<String, Integer> mostRepeated = null;
      // On a tie, the entry seen first in HashMap iteration order wins. Which path is kept on a
      // tie is therefore not defined.
      for (Map.Entry<String, Integer> e: stringsCount.entrySet()) {
          if (mostRepeated == null || mostRepeated.getValue()<e.getValue())
              mostRepeated = e;
      }
      
      /*
       * Validation for Common MW Home on all the hosts in selected physical pool. If there is no common MW Home then Exception is
       * thrown.
       */
      if(mostRepeated==null || mostRepeated.getValue() != uniqueHosts.size()){
        errorMsgList.add(LocalizableString.getLocalizableString("WLAAS_TEMPLATE_CONFIG_VALIDATION_NO_COMMON_PATH_ON_HOSTS",
            MW_BUNDLE));
        errorMsgList
        .add(LocalizableString.getLocalizableString("WLAAS_TEMPLATE_CONFIG_VALIDATION_COMMON_PATH", MW_BUNDLE));
        throw new CfwException(errorMsgList);
      }
      return mostRepeated.getKey();
    }
    catch (Exception e) {
      // Only failures that added validation messages are rethrown as CfwException. Any other
      // exception, such as a SQL error or a missing oracle_home target, is swallowed and the
      // method returns null.
      if (!errorMsgList.isEmpty())
        throw new CfwException(errorMsgList);
    }
    return null;
  }

  private static List<String> getAllHostsFromGivenPhysicalPool(String poolGuid) throws SQLException
  {
    // This list holds one entry per host associated with the zone, in query order.
    List<String> hosts = new ArrayList<String>();

    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    EMSecurityContext.getSecurityContext();
    OracleConnection conn = (OracleConnection) EMSecurityContext.getConnection();
    try {
      pStmt = conn.prepareStatement(GET_ALL_HOSTS_FROM_POOL);
      pStmt.setString(1, poolGuid);

      rSet = pStmt.executeQuery();

      while (rSet.next()) {
        hosts.add(rSet.getString(1));
      }
    }
    finally {
      JDBCUtil.close(pStmt, rSet);
    }
    return hosts;
  }

  private static List<String> getPlatformAndOS(String platformId) throws SQLException
  {
    String query = "SELECT platform_name, em_os_name FROM mgmt$aru_platforms WHERE platform_id=?";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    List<String> platformAndOS = new ArrayList<String>();
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    try {
      pStmt = conn.prepareStatement(query);
      pStmt.setString(1, platformId);
      rSet = pStmt.executeQuery();
      if (rSet.next()) {
        platformAndOS.add(rSet.getString(1));
        platformAndOS.add(rSet.getString(2));
      }
    }
    finally {
      JDBCUtil.close(pStmt, rSet);
    }
    return platformAndOS;
  }

  private static List<SelectedHostInfo> getHostsFromPhysicalPoolHavingProfileVersion(String poolGuid, String profVersion) throws SQLException
  {
    List<SelectedHostInfo> hosts = new ArrayList<SelectedHostInfo>();
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    EMSecurityContext.getSecurityContext();
    OracleConnection conn = (OracleConnection) EMSecurityContext.getConnection();
    boolean isOldPool = false; // Keeping as false by default. It will prepare pStmt using one of query based on status of isOldPool.

    try {
      // An old pool is a zone that has a member_target_version property. For such a pool, homes
      // come from the app_composite_contains association, and the profile version is not used.
      isOldPool = isOldPool(poolGuid);
      if (isOldPool) {
        pStmt = conn.prepareStatement(GET_HOMES_FROM_OLD_POOL);
        pStmt.setString(1, poolGuid);
      }
      else {
        pStmt = conn.prepareStatement(GET_ALL_HOSTS_FROM_POOL_HAVING_SAME_PROFILE_VERSION);
        pStmt.setString(1, profVersion);
        pStmt.setString(2, poolGuid);
      }

      rSet = pStmt.executeQuery();

      while (rSet.next()) {
        // Both queries return the home target name as column 1 and the host name as column 2.
        // SelectedHostInfo is built from them in that order.
        hosts.add(new SelectedHostInfo(rSet.getString(1), rSet.getString(2)));
      }
    }
    finally {
      JDBCUtil.close(pStmt, rSet);
    }

    return hosts;
  }

  private static boolean isOldPool(String poolGuid) throws SQLException
  {
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    EMSecurityContext.getSecurityContext();
    OracleConnection conn = (OracleConnection) EMSecurityContext.getConnection();
    try {
      pStmt = conn.prepareStatement(GET_MEMBER_TARGET_VERSION_PROPERTY);
      pStmt.setString(1, poolGuid);
      rSet = pStmt.executeQuery();
      // Any row at all means the property exists. Its value is not read.
      if (rSet.next()) {
        return true;
      }
      else
        return false;
    }
    finally {
      JDBCUtil.close(pStmt, rSet);
    }
  }

}
