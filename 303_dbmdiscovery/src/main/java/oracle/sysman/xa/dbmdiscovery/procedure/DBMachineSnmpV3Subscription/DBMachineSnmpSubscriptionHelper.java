/*
 * Converts a database machine's member targets to SNMP v3 monitoring. It checks the inputs and
 * credentials, filters the member targets held in a SnmpSubscriptionModel, and builds one
 * SubscriptionTaskModel per access point, grouped by parent target name. It then writes the new v3
 * user and subscriber entries into EM and onto each target. The task map built by
 * populateSubscriptionTaskEntries is the shared state: compareSnmpEntries reads the old entries
 * that populateSnmpOldEntries fills, and the update, check and report steps read the new entries
 * that populateSnmpNewEntries fills, so those fills must run first. Each step records its outcome
 * in the task's success and failure buffers, which the report methods turn into text. Remote
 * changes run dbmcli, cellcli, exacli or a cell REST call through an agent.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.stream.Collectors;

import oracle.sql.ARRAY;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.AgentCommand;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.StopWatch;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.pojo.SnmpDiscoveredTarget;

public class DBMachineSnmpSubscriptionHelper {

  private static final Logger m_log = Logger.getLogger(DBMachineSnmpSubscriptionHelper.class);

  /**
   * Base name of the resource bundle that every getModelMsg lookup loads. Each message key used in
   * this class, such as ERROR_NOT_A_DBM or SUMMARY, must exist in it, or ResourceBundle.getString
   * throws MissingResourceException while the message is built.
   */
  public static final String MODEL_RSC = "oracle.sysman.xa.dbmdiscovery.model.rsc.DBMachineSnmpV3Subscription";

  ExecutionContext ctx;

  public static final String stepSeparator = "--------------------------";
  public static final String indentPadding = "    ";
  /**
   * Twelve spaces. Task failure and success lines are built as newLine + level2Padding + "- " +
   * text, so each detail line in a report starts on a new line at this indent beneath the access
   * point name.
   */
  public static final String level2Padding = "            ";
  public static final String level3Padding = "                ";
  public static final String hyphen = "-";
  public static final String dot = ".";
  public static final String newLine = "\n";

  public DBMachineSnmpSubscriptionHelper()
  {
      // Empty constructor
  }

  /**
   * Instantiate with the execution context
   * @param execCtx execution context object
   */
  public  DBMachineSnmpSubscriptionHelper(ExecutionContext execCtx)
  {
    ctx = execCtx;
  }

/**
 * Do basic DB Machine checks
 * @param dbmTargetName
 * @throws ProcedureException
 */
  public void dbMachineChecks(String dbmTargetName)
    throws ProcedureException
  {

    // The catch takes every Throwable, including the two ProcedureExceptions thrown just above.
    // Each failure therefore leaves as a new ProcedureException that carries the original message
    // and cause. A null or empty name fails with ERROR_DBM_MISSING before any lookup is made.
    try {

      m_log.info(getUiMsg("DBM_TRGT_VALID_CHECK",dbmTargetName));
      if(TextUtil.isNullOrEmpty(dbmTargetName))
        throw new ProcedureException(getUiMsg("ERROR_DBM_MISSING"));
      // validateDbMachineName asks DbMachineUtil whether a target of type oracle_dbmachine with
      // this name exists. An SQLException from that lookup is also rewrapped by the catch below.
      if(!validateDbMachineName(dbmTargetName))
        {
          m_log.info("If dbm doesn't exist: " + getUiMsg("ERROR_NOT_A_DBM",dbmTargetName));
          throw new ProcedureException(getUiMsg("ERROR_NOT_A_DBM",dbmTargetName));
        }
      m_log.info("Status: " + getModelMsg("SUCC"));
    } catch (Throwable ex) {

      m_log.severe("Exception during DB Machine check ", new Object[] { ex.getMessage() });
      throw new ProcedureException(ex.getMessage(), ex);
    }
  }

/**
 * Returns the  credential object
 * @throws Exception
 */
  public static EMCredential getCredential(EMCredentialService cs,String cred, final StringBuilder errMsg) throws Exception
  {
    // Resolves the name and owner to an id, the id to a reference, and the reference to the
    // credential. Null or empty input skips all three steps and returns null without touching
    // errMsg. A failure in any step appends ERROR_CRED_NOT_FOUND and also returns null, so callers
    // must check both the result and errMsg.
    EMCredentialReference credRef = null;
    EMCredential emCred = null;
    String credId = null;
    String[] credArray = new String[2];
    try
    {
      if(cred != null && !cred.isEmpty())
      {
        // The credential text is expected as "name:owner" in two parts. Input without a colon
        // throws inside the try, and the catch then reports an empty owner.
        credArray = cred.split(":");
        // Only the first two parts are used, so "a:b:c" looks up name a with owner b and ignores
        // c.
        credId = cs.getCredentialId(credArray[0],credArray[1]);
        credRef = cs.getCredentialReference(credId);
        emCred = credRef.getCredential();
      }
    }
    catch (Exception e)
    {
      // If split returned a single part, the length check keeps the message from failing again on
      // the missing owner, and the owner shows as an empty string.
      errMsg.append("\n" + getModelMsg("ERROR_CRED_NOT_FOUND",new String[]{credArray[0],credArray.length > 1 ? credArray[1] : ""}));
    }
    return emCred;
  }

  /**
   * Checks if the credential's type name equals the given credential type. If so, it returns true else false.
   * @param credName (Credential name)
   * @throws ProcedureException
   */
  public static boolean credTypeCheck(String credName, EMCredential emCred, String credType) throws ProcedureException
  {
    // The comparison is exact and case-sensitive on the credential type name. A null credential
    // gives false rather than an exception.
    if(emCred != null)
    {
      m_log.info("Em Cred passed: " + emCred.getCredTypeName() + " Cred Type: " + credType + " Cred Name: " + credName);

      if(emCred.getCredTypeName().equals(credType))
      {
        return true;
      }
      else
        return false;
    }
    else
      return false;
  }

  /**
   * Checks if the given string has the format username:password. Returns false only for a non-empty string
   * in a different format.
   * @param inputCred (String that holds username and password)
   */
  public static boolean checkCredFormat(String inputCred)
  {
    String[] credParts = null;
    // String.split drops trailing empty parts. So "user:pwd" gives two parts and passes, "user:"
    // gives one part and fails, "a:b:c" gives three and fails, and ":pwd" gives two and passes.
    // Null or empty input skips the check and counts as well formed.
    if(!TextUtil.isNullOrEmpty(inputCred))
    {
      credParts = inputCred.split(":");
      if(credParts == null || credParts.length !=2)
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Checks if the credential is provided. If it is missing, an error message is appended to errMsg.
   * @param cred
   * @param cred1Name
   * @param cred2Name
   * @param errMsg
   */
  public static void checkMissingCreds(String cred, String cred1Name, String cred2Name, final StringBuilder errMsg){
    // The message names both credentials so it can say that cred1Name is needed alongside
    // cred2Name. Nothing is thrown; errors only accumulate in errMsg for the caller to report
    // together.
    if (cred==null || cred.isEmpty() ) {
      errMsg.append("\n" + getModelMsg("ERROR_MISSING_CRED",new String[]{cred1Name, cred2Name}));
      m_log.info(cred1Name + " credential must be provided when " + cred2Name + " credential is given");
    }
  }

  /**
   * Wraps the single argument as {0} for MessageFormat.
   */
  public static String getUiMsg(String key, Object o)
  {
    Object[] params = { o };
    return getModelMsg(key, params);
  }

  public static Locale getLocale() {
    // Read on every message lookup, so messages follow the locale of whichever EM execution
    // context is current when the message is built.
    return EMExecutionContext.getExecutionContext().getLocale();
  }

  public static final String getModelMsg(String key)
  {

    // This class does not cache the bundle and looks it up on each call; ResourceBundle keeps its
    // own cache. A key missing from the bundle throws MissingResourceException to the caller.
    ResourceBundle bdl =
                       ResourceBundle.getBundle(MODEL_RSC, getLocale());
    return bdl.getString(key);

  }

  public static final String getModelMsg(String key, final Object[] params)
  {

    // MessageFormat fills {0}, {1} and so on from params in order. A single quote in the bundle
    // text acts as quoting, so a literal apostrophe must be written twice there.
    return MessageFormat.format(getModelMsg(key), params);
  }

  public boolean validateDbMachineName(String dbMachineName) throws SQLException
  {
    // Null or empty names return false without a query. A lookup failure throws SQLException to
    // the caller.
    if(!TextUtil.isNullOrEmpty(dbMachineName))
      if(DbMachineUtil.isTargetExists(dbMachineName,"oracle_dbmachine"))
        return true;
    return false;
  }

  /**
   * Fetch the list of targets skipped (either partially  or no configured ).
   * @param snmpSubscriptionModel
   * @param partiallyConfiguredTargets
   * @param noConfiguredTargets
   */
  public static void fetchPartiallyOrNoConfiguredTargets(final SnmpSubscriptionModel snmpSubscriptionModel,
                                                               final Set<String> partiallyConfiguredTargets,
                                                               final Set<String> noConfiguredTargets ) {
    // Fetching Partially and Not Configured Targets
    for (final Map.Entry<String, StatusReport> mapTarget : snmpSubscriptionModel.getStatusReportMap().entrySet()) {
      // Only entries with some partial configuration, on the target or in EM, are sorted. Such an
      // entry goes to the partial set if it also has any v2 or v3 configuration on either side,
      // and to the no-configuration set otherwise. Entries without partial configuration go into
      // neither set. Both sets belong to the caller, so their existing contents are kept.
      if (mapTarget.getValue().getPartialConfiguredTarget().size() > 0 ||
          mapTarget.getValue().getPartialConfiguredEM().size() > 0)
      {
        if(mapTarget.getValue().getV2ConfiguredListTarget().size() > 0 || mapTarget.getValue().getV2ConfiguredListEM().size() > 0 ||
          mapTarget.getValue().getV3ConfiguredListTarget().size() > 0 || mapTarget.getValue().getV3ConfiguredListEM().size() > 0)
        {
          partiallyConfiguredTargets.add(mapTarget.getKey());
        }
        else
        {
          noConfiguredTargets.add(mapTarget.getKey());
        }
      }
      }
  }

  /**
   * Fetch the list of targets where no slots are available.
   * @param snmpSubscriptionModel
   * @return
   */
  public static Set<String> fetchNoEmptySlotAvailableTargets(final SnmpSubscriptionModel snmpSubscriptionModel) {

    final Set<String> noEmptySlotAvailableTargets = new HashSet<>();

    for (final Map.Entry<String, List<SnmpDiscoveredTarget>> mapTarget : snmpSubscriptionModel.getMemberTargets().entrySet()) {
      final List<SnmpDiscoveredTarget> apList = mapTarget.getValue();

      for (final SnmpDiscoveredTarget ap : apList) {
        // Storage server (oracle_exadata) and server OS access points never mark a member target
        // here.
        if (!"oracle_exadata".equals(ap.getTargetType()) &&
            !"oracle_si_server_os".equals(ap.getTargetType())) {

          // A member target is added when one of its other access points has no free SNMP slot and
          // holds either no configuration or only non-2c entries. For example, an access point
          // with a v3 entry, a 2c entry and no free slot does not mark its member target, but one
          // with only v3 entries does. checkSnmpV3ExistsTarget sets the empty-slot flag to true on
          // a match, so running it first changes the result here.
          if (ap.getSnmpConfigurationList().size() == 0 && !ap.getEmptySnmpSlots()) {
           noEmptySlotAvailableTargets.add(mapTarget.getKey());
          } else if (ap.getSnmpConfigurationList().size() > 0 && !ap.getEmptySnmpSlots()) {
            boolean foundV2c = false;
              for (final SnmpDiscoveredTarget.SnmpConfigurationDetails config: ap.getSnmpConfigurationList()) {
                if ("2c".equals(config.snmpVersion.getCode())) {
                  foundV2c = true;
                  break;
                }
              }
            if (!foundV2c) {
              noEmptySlotAvailableTargets.add(mapTarget.getKey());
            }
          }
        }
      }

    }
    return noEmptySlotAvailableTargets;
  }

  /**
   * Fetch the Exadata, Server, Netswitch and PDU targets which are not up; these should be UP and available for comprehensive SNMP setup.
   * @param snmpSubscriptionModel
   * @return
   */
  public static Set<String> fetchDownTargets(final SnmpSubscriptionModel snmpSubscriptionModel) {
    final String FETCH_DOWN_TGTS = "SELECT    m.target_name,    avail.current_status FROM    mgmt_targets               m,    mgmt_current_availability  avail WHERE    m.target_guid = avail.target_guid    AND m.target_name IN (SELECT column_value from TABLE(CAST(? AS MGMT_SHORT_STRING_ARRAY)))    AND m.target_type IN ('oracle_exadata', 'oracle_si_server_map', 'oracle_si_netswitch', 'oracle_si_pdu')";

    final Set<String> downTargets = new HashSet<>();
    PreparedStatement ps = null;
    ResultSet rs = null;

    // With no member targets the database is not touched and an empty set is returned.
    if ( snmpSubscriptionModel.getMemberTargets().keySet().size() > 0) {
    try (Connection connection = EMExecutionContext.getExecutionContext().getConnection()) {
        // All member target names go into the query as one MGMT_SHORT_STRING_ARRAY bind value, so
        // a single round trip covers them. Only the four target types named in the SQL can be
        // returned. A target with no row in mgmt_current_availability is never reported as down.
        final ARRAY strArr = JDBCUtil.getArray(connection, "MGMT_SHORT_STRING_ARRAY", snmpSubscriptionModel.getMemberTargets().keySet().toArray());
        ps = connection.prepareStatement(FETCH_DOWN_TGTS);
        ps.setArray(1, strArr);

        rs = ps.executeQuery();
      while (rs.next()) {
          final String targetName = rs.getString(1);
          final Integer status = rs.getInt(2);
        // Any status other than 1 counts as down
          if (status != 1 ) {
          downTargets.add(targetName);
        }
      }
    } catch (Exception e) {
      // Any failure is logged and the targets collected so far are returned, so to callers a query
      // error looks like fewer down targets.
      m_log.severe("Error occurred inside fetchDownTargets : " + e.getMessage(), e);
    } finally {
      // The connection is closed by try-with-resources. The statement and result set are declared
      // outside it and are closed here.
      JDBCUtil.close(ps,rs);
    }
    }
    return downTargets;
  }

  /**
   * Fetch total number of member targets
   * @param snmpSubscriptionModel
   * @return
   */
  public static int fetchTotalTargets(final SnmpSubscriptionModel snmpSubscriptionModel) {
    // Counts member target keys, not access points. A key whose list removeTargets has emptied
    // still counts.
    return snmpSubscriptionModel.getMemberTargets().keySet().size();
  }

  /**
   * Reads the authProtocol and privProtocol attributes of the SNMP credential.
   * @param emCred (SNMP credential)
   */
  public static Map<String, String> checkSnmpProtocols(EMCredential emCred){
    // On failure the empty map is returned, so callers get null for both protocol keys rather than
    // an exception.
    Map<String, String> credAttrs = new HashMap<>(2);
    try
    {
      credAttrs = SnmpTargetsCredentialTest.getCrendentials(emCred, "authProtocol", "privProtocol");
    }
    catch (Exception e)
      {
      m_log.severe("Error while trying to authprotocol and privacy protocol attributes for SNMP credentials." + e.getMessage());
    }
    return credAttrs;
  }

  /**
   * Checks if SNMP authProtocol MD5 or privProtocol DES is present in the credential. If found, adds a warning to warningsMsg.
   * @param emCred (SNMP credential)
   * @param credName (Credential name)
   * @param warningsMsg
   */
  public static void checkSnmpProtocolErrors(EMCredential emCred, String credName, StringBuffer warningsMsg){

    // The raw protocol values go through SnmpSubscriptionHelper's translators before the
    // comparison, which ignores case. With both MD5 and DES present, one line is appended: a
    // newline, the credential name, then " - It is not recommended to use authProtocol - MD5
    // privProtocol - DES".
    Map<String, String> credAttrs = checkSnmpProtocols(emCred);
    String authProtocol = credAttrs.get("authProtocol");
    String privProtocol = credAttrs.get("privProtocol");
    if (null != authProtocol) {
      authProtocol = SnmpSubscriptionHelper.translateAuthAlgorithm(authProtocol);
    }
    if (null != privProtocol) {
    privProtocol = SnmpSubscriptionHelper.translatePrivAlgorithm(privProtocol);
    }
    if ((authProtocol != null && authProtocol.equalsIgnoreCase("MD5")) ||
        (privProtocol != null && privProtocol.equalsIgnoreCase("DES")))
    {
        warningsMsg.append(newLine + credName + " " + hyphen + " " + "It is not recommended to use ");
        if("MD5".equalsIgnoreCase(authProtocol))
        {
          warningsMsg.append("authProtocol - MD5 ");
        }
      if("DES".equalsIgnoreCase(privProtocol))
      {
        warningsMsg.append("privProtocol - DES");
      }
    }
  }

  /**
   * Checks if ANY supported credential provided
   * @param credentialsMap
   */
  public static boolean checkCredentialsProvided(final Map<String, EMCredential> credentialsMap)
  {
    //return false only when no credentials provided
    if(!credentialsMap.containsKey("cellMonitorCred") && !credentialsMap.containsKey("ciscoIosCred") &&
       !credentialsMap.containsKey("ibIlomCred") && !credentialsMap.containsKey("computenodeIlomCred") &&
      !credentialsMap.containsKey("pduHttpCred"))
    {
      return false;
    }

    // Only the five keys above count. The SNMP v3 keys that populateSnmpNewEntries reads, such as
    // cellSnmpV3Cred, do not, so a map holding only v3 credentials returns false.
    return true;
  }

  /**
   * Removing all targets with certain criteria
   * @param snmpSubscriptionModel
   * @param deleteTargets
   */
  public static void removeTargets(final SnmpSubscriptionModel snmpSubscriptionModel, final Set<String> deleteTargets) {

    // Removes access points by target name from each member target's list through the list's
    // iterator. The member keys stay, even when a list ends up empty. Null or empty deleteTargets
    // does nothing.
    if (deleteTargets != null && deleteTargets.size() > 0) {
      for (final Map.Entry<String, List<SnmpDiscoveredTarget>> mapTarget : snmpSubscriptionModel.getMemberTargets().entrySet()) {
        final Iterator<SnmpDiscoveredTarget> it = mapTarget.getValue().iterator();
        while (it.hasNext()) {
          if (deleteTargets.contains(it.next().getTargetName())) {
            it.remove();
          }
        }
      }
    }
  }

  /**
   * Removing all targets with certain criteria for map
   * @param snmpSubscriptionModel
   * @param deleteTargets
   */
  public static void removeTargetsMap(final SnmpSubscriptionModel snmpSubscriptionModel, final Set<String> deleteTargets) {

    // Here the names are matched against keys instead. Removing through a keySet iterator removes
    // the entry from the map behind it, so the member targets and the status reports lose the same
    // names, and the access point lists are not searched.
    if (deleteTargets != null && deleteTargets.size() > 0) {
      Iterator<String> it = snmpSubscriptionModel.getMemberTargets().keySet().iterator();
      while (it.hasNext()) {
        if (deleteTargets.contains(it.next())) {
            it.remove();
        }
      }

      it = snmpSubscriptionModel.getStatusReportMap().keySet().iterator();
      while (it.hasNext()) {
        if (deleteTargets.contains(it.next())) {
          it.remove();
        }
      }
    }
  }

  /**
   * Populating the subscriptions map with all the subscriptions
   * @param snmpSubscriptionModel
   * @param agentCred
   * @return map of parent target name to its subscriptions
  */
  public static Map<String, List<SubscriptionTaskModel>> populateSubscriptionTaskEntries(final SnmpSubscriptionModel snmpSubscriptionModel, String agentCred) {

    // Creates one task for every access point and groups it under the access point's parent target
    // name. The map key is therefore the parent, and the later reports count parents through it.
    final Map<String, List<SubscriptionTaskModel>> subscriptionsMap = new HashMap<>();

    for (final SnmpDiscoveredTarget accessPoint: snmpSubscriptionModel.getAllAccessPoints()) {
      URI emdUri = null;
      final SubscriptionTaskModel subscription = new SubscriptionTaskModel(accessPoint.getTargetName(), accessPoint.getTargetType());
      try {
        // A URL without a port gives -1 from URI.getPort. If parsing fails, the host, port and
        // parent name and type stay unset on the task, yet the task is still stored under the
        // access point's parent name below.
        emdUri = new URI(accessPoint.getMonitoringAgentUrl());
        subscription.setDestinationHostName(emdUri.getHost());
        subscription.setDestinationPort(emdUri.getPort());
        subscription.setParentTargetName(accessPoint.getParentTargetName());
        subscription.setParentTargetType(accessPoint.getParentTargetType());
      }catch (URISyntaxException ue) {
        m_log.severe("Can not parse EMD_URL: " + accessPoint.getMonitoringAgentUrl(), ue);
      }
      // Storage server tasks are chosen by the parent's type but server OS tasks by the access
      // point's own type. Only these tasks get a monitoring credential and an agent credential
      // reference, which updateSnmpSubscriptionsServerOs, updateSnmpSubscriptionsStorageServer and
      // checkNewSubscriptionInTarget read later.
      if ("oracle_exadata".equals(accessPoint.getParentTargetType())) {
        subscription.setEmCred(accessPoint.getMonitoringCredentials().get("cellMonitorCred"));
        subscription.setEmdUrl(accessPoint.getMonitoringAgentUrl()); //same as destination host
        subscription.setAgentCred(SnmpTargetsCredentialTest.getCrendentialRef(agentCred));
      }
      if("oracle_si_server_os".equals(accessPoint.getTargetType())) {
        subscription.setEmdUrl(accessPoint.getMonitoringAgentUrl());
        subscription.setEmCred(accessPoint.getMonitoringCredentials().get("computenodeAdminCred"));
        subscription.setAgentCred(SnmpTargetsCredentialTest.getCrendentialRef(agentCred));
      }
      // Both branches set the same EMD URL. The first access point seen for a parent creates that
      // parent's list.
      if(subscriptionsMap.containsKey(accessPoint.getParentTargetName())) {
        subscription.setEmdUrl(accessPoint.getMonitoringAgentUrl());
        subscriptionsMap.get(accessPoint.getParentTargetName()).add(subscription);
      } else {
        subscription.setEmdUrl(accessPoint.getMonitoringAgentUrl());
        subscriptionsMap.put(accessPoint.getParentTargetName(), new ArrayList<>());
        subscriptionsMap.get(accessPoint.getParentTargetName()).add(subscription);
      }
    }
    return subscriptionsMap;
  }

  /**
   * Populating the subscriptions with all old SNMP entries in EM
   * @param subscriptionsMap map with the subscriptions
  */
  public static void populateSnmpOldEntries(final Map<String, List<SubscriptionTaskModel>> subscriptionsMap) {

    // Flattens every parent's list and looks up each task's current SNMP credential in EM, one
    // task at a time. Each lookup opens its own connection.
    final List<SubscriptionTaskModel> tasks = subscriptionsMap.values().stream().flatMap(List::stream).collect(Collectors.toList());
    for (final SubscriptionTaskModel task:tasks) {
      checkSnmpSubscriptionInEM(task);
    }
  }

  /**
   * Reads the existing SNMP v3 credential of the target in EM into the task's old SNMP entry
   * @param task
   */
  private static void checkSnmpSubscriptionInEM(final SubscriptionTaskModel task) {
    // Storage server access points try the credential sets monCredentials, snmp_v3 and snmp_v1_v2
    // in that order and stop at the first lookup that does not throw. All other types try only
    // snmp_v1v2_v3, and a failure there ends in the outer catch. Failures are only logged, and the
    // old entry stays as it was.
    EMCredential credential;
    try (Connection conn = EMExecutionContext.getExecutionContext().getConnection()) {
      final EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();

      // Get the credential object
      credential = null;
      if ("oracle_exadata".equalsIgnoreCase(task.getAccessPointType())) {
          try{
            credential = emCredSvc.getMonitoringCredential(conn, task.getAccessPointName(), task.getAccessPointType(), "monCredentials");
          }catch(EMCredentialException monEx){
              m_log.info("Unable to get SNMP credentials for the Exadata Storage Server in the EM inside checkSnmpSubscriptionInEM for monCredentials : " + monEx.getMessage());
              try{
                credential = emCredSvc.getMonitoringCredential(conn, task.getAccessPointName(), task.getAccessPointType(), "snmp_v3");
              } catch(EMCredentialException v3Ex){
                  m_log.info("Unable to get SNMP credentials for the Exadata Storage Server in the EM inside checkSnmpSubscriptionInEM snmp_v3 : " + v3Ex.getMessage());
                  try {
                      credential = emCredSvc.getMonitoringCredential(conn, task.getAccessPointName(), task.getAccessPointType(), "snmp_v1_v2");
                  }catch(EMCredentialException v12Ex){
                      m_log.info("Unable to get SNMP credentials for the Exadata Storage Server in the EM inside checkSnmpSubscriptionsInEM snmp_v1_v2 : " + v12Ex.getMessage());
                  }
              }
          }
      } else {
          credential = emCredSvc.getMonitoringCredential(conn, task.getAccessPointName(), task.getAccessPointType(), "snmp_v1v2_v3");
      }
      // A credential without authUser is ignored entirely. Each other attribute is copied only
      // when it is present and not empty as a string. An old entry can therefore hold a user with
      // no protocols or passwords, and compareSnmpEntries then copies nothing for those fields.
      if(null != credential && null != credential.getAttributeValue("authUser")) {
        m_log.info("checkSnmpSubscriptionInEM - Found SNMPv3 for  : " + task.getAccessPointName() + ":" + task.getAccessPointType());
        task.getOldSnmpEntry().setV3user(String.valueOf(credential.getAttributeValue("authUser")));
        if(null != credential.getAttributeValue("authProtocol") && !String.valueOf(credential.getAttributeValue("authProtocol")).isEmpty()) {
            task.getOldSnmpEntry().setAuthProtocol(String.valueOf(credential.getAttributeValue("authProtocol")));
        }
        if(null != credential.getAttributeValue("authPwd") && !String.valueOf(credential.getAttributeValue("authPwd")).isEmpty()) {
          task.getOldSnmpEntry().setAuthCred(String.valueOf(credential.getAttributeValue("authPwd")));
        }
        if(null != credential.getAttributeValue("privProtocol") && !String.valueOf(credential.getAttributeValue("privProtocol")).isEmpty()) {
          task.getOldSnmpEntry().setPrivProtocol(String.valueOf(credential.getAttributeValue("privProtocol")));
        }
        if(null != credential.getAttributeValue("privPwd") && !String.valueOf(credential.getAttributeValue("privPwd")).isEmpty()) {
              task.getOldSnmpEntry().setPrivCred(String.valueOf(credential.getAttributeValue("privPwd")));
        }
      }
    } catch (SQLException e){
        m_log.severe("Unable to get connection to database inside checkSnmpSubscriptionInEM : " + e.getMessage());
    } catch(EMCredentialException e) {
        m_log.severe("Unable to get SNMP credentials for the target in the EM inside checkSnmpSubscriptionInEM : " + e.getMessage());
    }
  }

  /**
   * Populating the subscription with all new entries
   * @param snmpSubscriptionModel
   * @param subscriptionsMap
   */
  public static void populateSnmpNewEntries(final SnmpSubscriptionModel snmpSubscriptionModel, final Map<String, List<SubscriptionTaskModel>> subscriptionsMap) {

    // Access point types map to credential keys without regard to case. Server ILOM and server OS
    // share computenodeSnmpV3Cred, each of the two switch types has its own key, the PDU uses
    // pduSnmpV3Cred and the storage server uses cellSnmpV3Cred.
    final List<SubscriptionTaskModel> tasks = subscriptionsMap.values().stream().flatMap(List::stream).collect(Collectors.toList());
    final Map<String, EMCredential> credentialsMap = snmpSubscriptionModel.getCredentialsMap();
    // cred is reset for each task, so a task whose type or key matches none of the branches
    // gets no new entry.
    EMCredential cred = null;
    for (final SubscriptionTaskModel task:tasks) {
      cred = null;
      if (task.getAccessPointType().equalsIgnoreCase("oracle_si_server_ilom") && credentialsMap.containsKey("computenodeSnmpV3Cred")) {
        cred = credentialsMap.get("computenodeSnmpV3Cred");
      } else if (task.getAccessPointType().equalsIgnoreCase("oracle_si_server_os") && credentialsMap.containsKey("computenodeSnmpV3Cred")) {
        cred = credentialsMap.get("computenodeSnmpV3Cred");
      } else if (task.getAccessPointType().equalsIgnoreCase("oracle_si_switch_oracle_ib") && credentialsMap.containsKey("ibSnmpV3Cred")) {
        cred = credentialsMap.get("ibSnmpV3Cred");
      } else if (task.getAccessPointType().equalsIgnoreCase("oracle_si_switch_cisco_ios") && credentialsMap.containsKey("ciscoSnmpV3Cred")) {
        cred = credentialsMap.get("ciscoSnmpV3Cred");
      } else if (task.getAccessPointType().equalsIgnoreCase("oracle_si_pdu") && credentialsMap.containsKey("pduSnmpV3Cred")) {
        cred = credentialsMap.get("pduSnmpV3Cred");
      } else if (task.getAccessPointType().equalsIgnoreCase("oracle_exadata") && credentialsMap.containsKey("cellSnmpV3Cred")) {
        cred = credentialsMap.get("cellSnmpV3Cred");
      }
      try {
        fetchSnmpV3CredMap(task, cred);
      } catch(EMCredentialException e){
        m_log.severe("An error occurred inside populateSnmpNewEntries : "+ e.getMessage());
        // A failed credential read does not stop the loop. The task keeps any new-entry fields set
        // before the failure and gets ERROR_SNMP_SUB_INPUT in its failure buffer.
        task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_SUB_INPUT")));
      }
    }
  }

  /**
   * Update the SNMP entries in the EM for the impacted target, then on the target itself
   * @param subscriptionsMap
   */
  public static void updateSnmpEntries(final Map<String, List<SubscriptionTaskModel>> subscriptionsMap) {

    // updatedEMParentTargets is shared across all parents and tasks and passed to every
    // setMonitoringCreds call. The single StopWatch is restarted around each remote step and is
    // used only for the timing logs.
    final StopWatch timer = new StopWatch();
    final Set<String> updatedEMParentTargets = new HashSet<>();

    for(final Map.Entry<String, List<SubscriptionTaskModel>> subscriptions : subscriptionsMap.entrySet()) {

      // Sorting by access point type in reverse string order fixes the order of tasks within a
      // parent. oracle_si_server_os comes before oracle_si_server_ilom because 'o' is greater than
      // 'i', and every oracle_si_ type comes before oracle_exadata. The lists stored in the map
      // are reordered in place.
      subscriptions.getValue().sort(Comparator.<SubscriptionTaskModel, String>comparing(f -> f.getAccessPointType(),
                                                                                     Collections.reverseOrder()));
      for(final SubscriptionTaskModel task: subscriptions.getValue()) {
        // A task whose EM update fails gets ERROR_SNMP_SUB_UPDATE_EM and no target step. A task
        // whose EM update succeeds but whose credentials were not propagated keeps only the EM
        // success line and also gets no target step.
        final boolean updatedEM = SnmpTargetsCredentialTest.setMonitoringCreds(task, updatedEMParentTargets);
        if(updatedEM) {
          task.setSuccessMsgEM(task.getSuccessMsgEM().append(newLine + level2Padding + "- " + getUiMsg("SUCCESS_SNMP_SUB_UPDATE_EM")));
          if(task.getMonCredsPropagateStatus())  //update only when creds propagated to agent successfully
          {
          if(task.getAccessPointType().equals("oracle_si_server_os"))
          {
            try
            {
              timer.start();
              updateSnmpSubscriptionsServerOs(task);
              timer.stop();
              m_log.info("DBM_SNMP_CONV: updateSnmpSubscriptionsServerOs finished on server os " + task.getAccessPointName() + " in " + timer.elapsedTimeMillis());
            }
            catch (Exception e)
            {
              m_log.severe("Error occurred inside updateSnmpSubscriptionsServerOs - " + e.getMessage());
              task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_SUB_TARGET")));
              task.setIncludeFailedReport(true);
            }
            }
            else if(task.getAccessPointType().equals("oracle_exadata"))
            {
              try
              {
                timer.start();
                updateSnmpSubscriptionsStorageServer(task);
                timer.stop();
                m_log.info("DBM_SNMP_CONV: updateSnmpSubscriptionsStorageServer finished on cell " + task.getAccessPointName() + " in " + timer.elapsedTimeMillis());
              }
              catch (Exception e) {
                m_log.severe("Error occurred inside updateSnmpSubscriptionsStorageServer - " + e.getMessage());
                task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_SUB_TARGET")));
                task.setIncludeFailedReport(true);
              }
            }
            else if(task.getAccessPointType().equals("oracle_si_server_ilom"))
            {
              //no post processing for ILOM
            }
            else
            {
              // Every other type, such as the switches and PDUs, uses the task's own update with
              // the SnmpConfig setting. This call has no catch in this method, so an exception
              // from it leaves updateSnmpEntries, and the tasks after it are not processed.
              timer.start();
              task.updateSnmpSubscriptions("SnmpConfig",task.getEmdUrl());
              timer.stop();
              m_log.info("DBM_SNMP_CONV: updateSnmpSubscriptions finished on target " + task.getAccessPointName() + " in " + timer.elapsedTimeMillis());
            }
          }
        } else {
          task.setFailureMsgEM(task.getFailureMsgEM().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_SUB_UPDATE_EM")));
          task.setIncludeFailedReport(true);
        }
      }
    }
  }

  /**
   * Populate the v3 cred properties to subscription map
   * @param task
   * @param cred
   */
  private static void fetchSnmpV3CredMap(final SubscriptionTaskModel task, final EMCredential cred) throws EMCredentialException {
    // Copies the five SNMP v3 attributes of the chosen credential into the task's new entry, each
    // converted with String.valueOf. A null credential leaves the new entry untouched.
    // getAttributeValue can throw EMCredentialException, which populateSnmpNewEntries records as a
    // task failure.
    if(cred != null){
      if(String.valueOf(cred.getAttributeValue("authUser")) != null) {
        task.getNewSnmpEntry().setV3user(String.valueOf(cred.getAttributeValue("authUser")));
      }
      if (String.valueOf(cred.getAttributeValue("authProtocol")) != null) {
        task.getNewSnmpEntry().setAuthProtocol(String.valueOf(cred.getAttributeValue("authProtocol")));
      }
      if(String.valueOf(cred.getAttributeValue("authPwd")) != null) {
        task.getNewSnmpEntry().setAuthCred(String.valueOf(cred.getAttributeValue("authPwd")));
      }
      if (String.valueOf(cred.getAttributeValue("privProtocol")) != null) {
        task.getNewSnmpEntry().setPrivProtocol(String.valueOf(cred.getAttributeValue("privProtocol")));
      }
      if(String.valueOf(cred.getAttributeValue("privPwd")) != null) {
        task.getNewSnmpEntry().setPrivCred(String.valueOf(cred.getAttributeValue("privPwd")));
      }
    }
  }

  /**
   * Check the SNMP subscriptions on each target after the update
   * @param subscriptionsMap
   */
  public static void checkNewSubscriptionInTarget(final Map<String, List<SubscriptionTaskModel>> subscriptionsMap) {
    // Reads each target's subscriber entries back after the update. The list is rebuilt for every
    // task, so one task's entries are never checked against the next task.
    final StopWatch timer = new StopWatch();
    final List<SubscriptionTaskModel> tasks = subscriptionsMap.values().stream().flatMap(List::stream).collect(Collectors.toList());
    List<SnmpSubscriptions> snmpSubscriptionsList = new ArrayList<>();
    for (final SubscriptionTaskModel task:tasks)
    {
      snmpSubscriptionsList = new ArrayList<>();
      // Server OS targets are read with the host credential. HostCreds map to the user name and
      // password columns, HostSSHCreds to the user name and private key, and any other type leaves
      // both column names empty. A null credential or a failed read is only logged; the map then
      // lacks two values, the read is skipped, and the not-added message below is recorded.
      if (task.getAccessPointType().equalsIgnoreCase("oracle_si_server_os")) {
        Map<String, String> credAttrs = new HashMap<>(2);
        String column1 = "";
        String column2 = "";
        try{
            final EMCredential emCred = task.getEmCred();
            switch (emCred.getCredTypeName()) {
              case "HostCreds":
                column1 = "HostUserName";
                column2 = "HostPassword";
                break;
              case "HostSSHCreds":
                column1 = "USERNAME";
                column2 = "SSH_PVT_KEY";
                break;
              default:
                break;
            }
            credAttrs = SnmpTargetsCredentialTest.getCrendentials(emCred, column1, column2);
        }
        catch (Exception e)
        {
          m_log.severe("Error while trying to fetch agent username and password : " + e.getMessage());
        }
        if (credAttrs.size()==2)
        {
          final String userName = credAttrs.get(column1);
          final String pwd = credAttrs.get(column2);
          // The server is reached by its os.hostname dynamic property, which is an empty string
          // when not found.
          String osHostname = getDynPropOsHostname(task.getAccessPointType(), task.getAccessPointName());
          String errorMsg = null;
          timer.start();
          snmpSubscriptionsList = SnmpSubscriptionHelper.getSnmpSubscriptionsComputeServer(errorMsg,
                                                                                      osHostname,
                                                                                      userName,
                                                                                      pwd,
                                                                                      task.getEmdUrl());
          timer.stop();
          m_log.info("DBM_SNMP_CONV: getSnmpSubscriptionsComputeServer finished on target " + task.getAccessPointName() + " in " + timer.elapsedTimeMillis());
          if (errorMsg != null && errorMsg.length()>0)
          {
            task.setFailureMsg(task.getFailureMsg().append(errorMsg));
            task.setIncludeFailedReport(true);
          }
        }
      }
      else if(task.getAccessPointType().equalsIgnoreCase("oracle_exadata")) {
        String errorMsg = null;
        timer.start();
        // Storage servers are read with the task's agent credential, EMD URL and monitoring
        // credential set by populateSubscriptionTaskEntries.
        snmpSubscriptionsList = SnmpSubscriptionHelper.getSnmpSubscriptionsStorageServer(errorMsg, task.getAccessPointName(), task.getAgentCred(), task.getEmdUrl(), task.getEmCred());
        timer.stop();
        m_log.info("DBM_SNMP_CONV: getSnmpSubscriptionsStorageServer finished on target " + task.getAccessPointName() + " in " + timer.elapsedTimeMillis());
        if (errorMsg != null && errorMsg.length()>0)
        {
          task.setFailureMsg(task.getFailureMsg().append(errorMsg));
          task.setIncludeFailedReport(true);
        }
      } else {
        timer.start();
        // All other types are read from the task itself.
        snmpSubscriptionsList = SnmpSubscriptionHelper.getSnmpSubscriptions(task);
        timer.stop();
        m_log.info("DBM_SNMP_CONV: getSnmpSubscriptions finished on target " + task.getAccessPointName() + " in " + timer.elapsedTimeMillis());
      }
      // A non-empty list is checked against the new entry, with PDUs using their own check. An
      // empty or null list records that the new v3 user was not added.
      if (snmpSubscriptionsList != null && snmpSubscriptionsList.size()>0) {
        if(task.getAccessPointType().equals("oracle_si_pdu")) {
          SnmpSubscriptionHelper.isSnmpSubscriptionListAfterUpdatePdu(snmpSubscriptionsList, task);
        }
        else {
          SnmpSubscriptionHelper.isSnmpSubscriptionListAfterUpdate(snmpSubscriptionsList, task);
        }
      } else {
            task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- SNMP user " + task.getNewSnmpEntry().getV3user()+ " was not added into the target. SNMP Subscription entry could not be made into the target."));
      }
    }
  }

  // Status Messages
  public static String getUiMsg(String key) {
    return getModelMsg(key);
  }

  /**
  * Generate SNMP conversion success summary report
  * @param subscriptionsMap map of all snmp subscriptions
  * @param targets collects the names of the successful access points
  */
  public static StringBuffer generateSnmpSubscriptionTasksSuccessSummaryReport(final Map<String, List<SubscriptionTaskModel>> subscriptionsMap,final Set<String> targets) {

    // A task counts as successful here only because its target success buffer is non-empty; the
    // failure buffers are not consulted. Each such task adds a line, after a blank line, with its
    // name and new v3 user, and its name goes into the caller's set.
    final StringBuffer tasksReport = new StringBuffer();
    final List<SubscriptionTaskModel> tasks = subscriptionsMap.values().stream().flatMap(List::stream).collect(Collectors.toList());
    for (final SubscriptionTaskModel task:tasks) {
        if(task.getSuccessMsg().length()>0) {
            tasksReport.append("\n\n" + indentPadding + task.getAccessPointName() +  hyphen+ " "  + "SNMP user "  +
                               task.getNewSnmpEntry().getV3user() + " added into the target. SNMP Subscription entry made into the target.");
            targets.add(task.getAccessPointName());
        }
    }
    return tasksReport;
  }

  /**
   * Generate SNMP conversion summary report
   * @param subscriptionsMap map of all snmp subscriptions
   */
  public static StringBuffer generateSnmpSubscriptionTasksSummaryReport(final Map<String, List<SubscriptionTaskModel>> subscriptionsMap) {

    // Tasks are split on the two failure buffers. A task with neither buffer set goes to the
    // success section even when it has no messages at all, and its line then holds only the name
    // and a hyphen.
    final StringBuffer successTasksReport = new StringBuffer();
    final StringBuffer failureTasksReport = new StringBuffer();
    final List<SubscriptionTaskModel> tasks = subscriptionsMap.values().stream().flatMap(List::stream).collect(Collectors.toList());
    for (final SubscriptionTaskModel task:tasks) {
        if((task.getFailureMsgEM().length()==0) && (task.getFailureMsg().length()==0)) {
          String message = "";
            if(task.getSuccessMsgEM().length()>0) { message = message + task.getSuccessMsgEM(); }
            if(task.getSuccessMsg().length()>0) { message = message + newLine + level2Padding + "- SNMP user "  + task.getNewSnmpEntry().getV3user()+
                               " added into the target. SNMP Subscription entry made into the target."; }
            successTasksReport.append("\n\n" + indentPadding + task.getAccessPointName() +  hyphen+ " " + message );
        }
        else {
          // For a failing task, the EM part shows the EM failure if there is one and the EM
          // success otherwise. The target part shows TASK_FAIL_REPORT with the new v3 user if the
          // target step failed, and the target success sentence otherwise.
          String message = "";
            if(task.getFailureMsgEM().length()>0) { message = message + task.getFailureMsgEM(); }
            else {
              if (task.getSuccessMsgEM().length() > 0) {
                message = message + task.getSuccessMsgEM();
              }
            }
            if(task.getFailureMsg().length()>0) { message = message + newLine + level2Padding + "- " + getUiMsg("TASK_FAIL_REPORT",
                                                                                                                                                    new String[]{task.getNewSnmpEntry().getV3user()}); }
            else {
              if (task.getSuccessMsg().length() > 0) { message = message + newLine + level2Padding + "- SNMP user "  + task.getNewSnmpEntry().getV3user()+
                                                                                                                                   " added into the target. SNMP Subscription entry made into the target."; }
            }
            failureTasksReport.append("\n\n" + indentPadding + task.getAccessPointName() +  hyphen+ " " + message );
        }
    }
    // The ERROR heading is added only when at least one task failed, so a run without failures
    // shows no error heading.
    if(failureTasksReport.length()>0) { failureTasksReport.insert(0,"\n"+ getUiMsg("ERROR") + " " + hyphen); }
  final StringBuffer report = new StringBuffer();
  report.append("\n" + getUiMsg("SUMMARY_TASKS_REPORT") )
        .append("\n====================================================================================================\n")
        .append(successTasksReport).append(failureTasksReport);
  return report;
  }

  /**
   * Generate SNMP conversion summary report
   * @param dbMachineName
   * @param subscriptionsMap map of all snmp subscriptions
   */
  public static StringBuffer generateSnmpSubscriptionConversionSummaryReport(final String dbMachineName, final Map<String, List<SubscriptionTaskModel>> subscriptionsMap) {

    // Map keys are parent targets. successTargets and skippedTargets hold keys for printing, while
    // the count sets hold each task's parent name for the totals. A parent with one clean
    // successful task and one flagged failing task lands in both sets. With three parents, one of
    // them mixed like that, the report shows 3 succeeded and 1 skipped of 3.
    final StringBuffer tasksReport = new StringBuffer();
    int counterPrint = 0;
    final Set<String> successTargets = new HashSet<>();
    final Set<String> countSuccessTargets = new HashSet<>();
    final Set<String> skippedTargets = new HashSet<>();
    final Set<String> countSkippedTargets = new HashSet<>();

    for (final Map.Entry<String, List<SubscriptionTaskModel>> report : subscriptionsMap.entrySet()) {
      for (final SubscriptionTaskModel task:report.getValue()) {
        if(task.getSuccessMsg().length()>0 && !task.getIncludeFailedReport()) {
           successTargets.add(report.getKey());
           countSuccessTargets.add(task.getParentTargetName());
        }
      }
    }

   for (final Map.Entry<String, List<SubscriptionTaskModel>> report : subscriptionsMap.entrySet()) {
      for (final SubscriptionTaskModel task:report.getValue()) {
        if(task.getIncludeFailedReport() && task.getFailureMsg().length()>0) {
          skippedTargets.add(report.getKey());
          countSkippedTargets.add(task.getParentTargetName());
        }
      }
    }

    tasksReport.append("\n" + getUiMsg("SUMMARY") )
      .append("\n====================================================================================================\n")
      .append("\n" + getUiMsg("TOTAL_TARGETS")  + " " + subscriptionsMap.keySet().size())
      .append("\n" + getUiMsg("SUCCESS_COUNT")  + " " + countSuccessTargets.size())
      .append("\n" + getUiMsg("SKIPPED_COUNT")  + " " + countSkippedTargets.size())
      .append("\n\n" + getUiMsg("DB_MACHINE_REPORT",dbMachineName))
      .append("\n====================================================================================================\n");

    final StringBuffer subsection = new StringBuffer();

    // Each section heading is written once, before its first name, by testing counterPrint. Names
    // come from HashSets, so their order is not fixed between runs.
    for (final String report:successTargets) {
      if (counterPrint == 0) {
        subsection.append(newLine + countSuccessTargets.size() + " of " + subscriptionsMap.keySet().size() +
                          " targets converted successfully to SNMP V3" + " " + ":");
        subsection.append("\n------------------------------------------------------------------------------ \n");
      }
             subsection.append(newLine + "\n" + report + hyphen + " ");
             counterPrint++;

        // Lists every task of this parent that has a target success message, including tasks
        // flagged as failed.
        for (final SubscriptionTaskModel task:subscriptionsMap.get(report)) {
          if(task.getSuccessMsg().length()>0) {
            subsection.append(newLine + "\n" + indentPadding + "- " +  task.getAccessPointName() + " " + hyphen + " "  + task.getSuccessMsg() + " " + hyphen + " " + task.getSuccessMsgEM());
          }
        }
    }

    counterPrint = 0;
    for (final String report:skippedTargets) {
      if (counterPrint == 0) {
        // The <NEXT_STEP> marker goes just before the skipped section heading and appears only
        // when at least one skipped target exists.
        subsection.append("<NEXT_STEP>\n" + countSkippedTargets.size() + " of " + subscriptionsMap.keySet().size() +
                          " targets skipped SNMP V3 conversion" + " " + ":");
        subsection.append("\n------------------------------------------------------------------------------ \n");
        }
        subsection.append(newLine + "\n" + report + hyphen + " ");
        counterPrint++;
        for (final SubscriptionTaskModel task:subscriptionsMap.get(report)) {
          // A skipped parent lists each task whose failure buffers are not both empty, showing the
          // target failure, then the EM failure, then any EM success text.
          if((task.getFailureMsg().length()>0) || (task.getFailureMsgEM().length()>0)) {
            String failure = "";
            if(task.getFailureMsg().length()>0) { failure = failure + task.getFailureMsg(); }
            if(task.getFailureMsgEM().length()>0) { failure = failure + task.getFailureMsgEM(); }
            if(task.getSuccessMsgEM().length()>0) { failure = failure + task.getSuccessMsgEM(); }
            subsection.append(newLine + "\n" + indentPadding + "- " +  task.getAccessPointName() + " " + hyphen + " " + failure);
          }
        }
      }

    final StringBuffer report = tasksReport;
    report.append(subsection);
    return report;
  }

  /**
   * Add the SNMP v3 user and the SNMP subscribers on the compute server through dbmcli
   * @param task
   */
  private static void updateSnmpSubscriptionsServerOs(SubscriptionTaskModel task) {

    // Adds the new v3 user to a compute server and rewrites its subscriber list, through dbmcli
    // over SSH. The steps are: find os.hostname, read the current subscribers with the host
    // credential, mark entries for the agent's host and port, append the new entries, add the
    // user, and set the subscribers only after the user was added. A null credential, or a
    // credential read without exactly two values, does nothing and records no failure.
    final String osHostname = getDynPropOsHostname(task.getAccessPointType(), task.getAccessPointName());
    try {
      Map<String, String> credAttrs = new HashMap<>(2);
      String column1 = "";
      String column2 = "";
      if (task.getEmCred()!=null) {
        final EMCredential emCred = task.getEmCred();
        switch (emCred.getCredTypeName()) {
          case "HostCreds":
            column1 = "HostUserName";
            column2 = "HostPassword";
            break;
          case "HostSSHCreds":
            column1 = "USERNAME";
            column2 = "SSH_PVT_KEY";
            break;
          default:
            break;
        }
        credAttrs = SnmpTargetsCredentialTest.getCrendentials(emCred, column1, column2);
        if(credAttrs.size()==2)
        {
          final String userName = credAttrs.get(column1);
          final String pwd = credAttrs.get(column2);
          final String emdUrl = task.getEmdUrl();
          // Reads the server's current subscriber entries as one string each; null means none were
          // returned.
          final String[] entries = DbMachineUtil.getSnmpSubscriptionsComputeServer(osHostname, userName ,pwd, emdUrl);
          String[] updatedEntries;
          StringBuffer commandSubscriber;
          String destinationIP = "";
          String destinationHostName = "";
          URI uri = null;
          try{
            // The destination is the agent host from the EMD URL, not the target. It is also
            // resolved to an IP so that entries written with either form match. When resolution
            // fails, destinationIP stays empty and only the host name is matched.
            uri = new URI(emdUrl);
            destinationHostName = uri.getHost();
          } catch (URISyntaxException use)
          {
            m_log.severe("Error occurred inside updateSnmpSubscriptionsServerOs - Could not fetch dynamic property osHostname from URI" + osHostname);
          }
          try {
            final InetAddress address = InetAddress.getByName(destinationHostName);
            destinationIP = address.getHostAddress();
          } catch (UnknownHostException e) {
            m_log.severe("Error while trying to convert agent host name to IP address : " + e.getMessage());
          }
          if(entries!=null)
          {
            for(int i = 0; i < entries.length; i++)
            {
              // For agent host h1, port 1234 and new user u1, the entries
              // "host=h1,port=1234,community=c", "host=h1,port=1234,type=ASR" and
              // "host=h1,port=1234,snmpUser=u1,type=v3ASR" are marked. A v3 entry for user u2 on
              // the same host and port, or any entry for another port, is kept.
              if((entries[i].contains("host=" + destinationHostName) || (!destinationIP.isEmpty() && entries[i].contains("host=" + destinationIP)))
                  && entries[i].contains("port=" + task.getDestinationPort())) //remove entry based on host and port
              {
                //Remove v2c entries and the v3 entries of the same snmp user; the new v3 entries are appended below
                if(entries[i].contains("type=ASR"))
                {
                  // Marked entries are overwritten with the string to_remove rather than deleted.
                  // The array keeps its length, and the markers are passed on to
                  // DbMachineUtil.addSnmpSubscribersComputerServer with the rest.
                  entries[i] = "to_remove";
                }
                else if(entries[i].contains("community="))
                {
                  entries[i] = "to_remove";
                }
                else if((entries[i].contains("type=v3ASR") || entries[i].contains("type=v3")) &&
                      entries[i].contains("snmpUser=" + task.getNewSnmpEntry().getV3user()))
                  {
                    entries[i] = "to_remove";
                  }
              }
            }
            // The copy adds two slots at the end for the new v3 and v3ASR entries of the agent
            // host and port. For example, three existing entries give a five-slot array with the
            // new entries at indexes 3 and 4. With no existing entries, the array holds just these
            // two.
            updatedEntries = Arrays.copyOf(entries, entries.length+2);
            String newEntry;
            newEntry = "host=" + destinationHostName + ",port=" + task.getDestinationPort() + ",snmpUser="
              + task.getNewSnmpEntry().getV3user() +",type=v3" + ",asrmPort=16161";
            updatedEntries[updatedEntries.length-2] = newEntry;
            newEntry = "host=" + destinationHostName + ",port=" + task.getDestinationPort() + ",snmpUser="
                + task.getNewSnmpEntry().getV3user() +",type=v3ASR" + ",asrmPort=16161";
              updatedEntries[updatedEntries.length-1] = newEntry;
          }
          else
          {
            updatedEntries = new String[2];
            String newEntry;
            newEntry = "host=" + destinationHostName + ",port=" + task.getDestinationPort() + ",snmpUser="
              + task.getNewSnmpEntry().getV3user() +",type=v3" + ",asrmPort=16161";
            updatedEntries[0] = newEntry;
            newEntry = "host=" + destinationHostName + ",port=" + task.getDestinationPort() + ",snmpUser="
                + task.getNewSnmpEntry().getV3user() + ",type=v3ASR" + ",asrmPort=16161";
            updatedEntries[1] = newEntry;
          }
          StringBuffer commandUser = new StringBuffer();
          commandSubscriber = new StringBuffer();
          // The user clause is escaped and wrapped in double quotes so that bash passes it to
          // dbmcli -e as one argument, with the passwords inside it unchanged.
          commandUser = commandUser.append("\" ALTER DBSERVER ").append(escapeForDoubleQuotes(addSnmpUser(task).toString())).append("\"");
          m_log.info("Adding User " + task.getNewSnmpEntry().getV3user() + " to Server target");
          commandSubscriber = DbMachineUtil.addSnmpSubscribersComputerServer(updatedEntries);
          m_log.info("Adding Subscriber to Server target...Command is " + commandSubscriber.toString());
          String setupCommandOutput = "";
          String cmdToRunOnAgentSubscriber = null;
          String cmdToRunOnAgentUser = null;

          switch (emCred.getCredTypeName()){
              case "HostCreds":
                  cmdToRunOnAgentUser = DbMachineUtil.constructAgentDbmcliCommand (commandUser.toString
                          (), osHostname, column1, column2,
                          60, true);
                  cmdToRunOnAgentSubscriber = DbMachineUtil.constructAgentDbmcliCommand
                          (commandSubscriber.toString(), osHostname, column1,
                                  column2, 60, true);
                  m_log.info("Output after constructing dbmcli alter snmpsubscriber command using Host SSH creds : " + cmdToRunOnAgentSubscriber );
                  break;
              case "HostSSHCreds":
                  cmdToRunOnAgentUser = DbMachineUtil.constructDbmcliCommandSshKey(
                          commandUser.toString(), osHostname, column1,
                          60, true, column2);
                  cmdToRunOnAgentSubscriber = DbMachineUtil.constructDbmcliCommandSshKey(
                          commandSubscriber.toString(), osHostname, column1,
                          60, true, column2);
                  m_log.info("Output after constructing dbmcli alter snmpsubscriber command using Host SSH Key creds : " + cmdToRunOnAgentSubscriber );
                  break;
              default :
          }
          String cmdError = null;
          // One AgentCommand bound to the EMD URL runs both SSH steps on the server, using the
          // task's monitoring credential.
          final AgentCommand cmd = new AgentCommand(emdUrl);
          String errMsg = "";
          boolean userAdded = false;
          boolean errorPrint = false;
          // At most two attempts. errorPrint becomes true after a success or after a failure
          // already reported. It stays false only when both attempts failed with runSshCommand()
          // failed, and the block after the loop then reports ERROR_SNMP_USER_TARGET with the last
          // parsed error. Only a success sets userAdded.
          for(int i = 0; i<2;i++)
          {
            try{
                    // Get the final command string to run on agent
                    cmdToRunOnAgentUser = "/opt/oracle/dbserver/dbms/bin/dbmcli -xml -e " + commandUser;
                    setupCommandOutput = cmd.runSshCommandOnServer(osHostname,
                                                                      task.getEmCred(),
                                                                      "/bin/bash", cmdToRunOnAgentUser);
                    m_log.info("Output after trying to add SNMP user into DBMCLI : " + setupCommandOutput);
                    errorPrint = true;
                    userAdded = true; //continue with subscription step
                  }
                  catch (Exception e)
                  {
                    errMsg = e.getMessage();
                    m_log.severe("Exception during setup SNMP user for target: : " + e.getMessage());
                    cmdError = DbMachineUtil.getCliErrorMsg(e.getMessage());
                    m_log.severe("parsed exception message  is  " +
                                                      (TextUtil.isNullOrEmpty(cmdError) ? " no error" :
                                                        cmdError));
                    if(e.getMessage().contains("runSshCommand() failed")) {
                      m_log.severe("Re-trying to add SNMP user again into DBMCLI.");
                      continue;
                    }
                    task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_USER_TARGET")));
                    task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + cmdError));
                    errorPrint = true;
                   }
                    // Reached after a success or a non-retryable failure, and ends the loop. Only
                    // the retry path skips it, through continue.
                    break;
           }
           if(!errorPrint)
           {
            task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_USER_TARGET")));
            task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + DbMachineUtil.getCliErrorMsg(errMsg)));
           }
            // The subscriber step runs only after the user was added. It repeats the two-attempt
            // pattern with errMsg and errorPrint reset and reports ERROR_SNMP_SUB_TARGET instead.
            if(userAdded)
            {
              errMsg = "";
              errorPrint = false;
              for(int i = 0; i<2;i++)
              {
                try
                  {
                  cmdToRunOnAgentSubscriber = "/opt/oracle/dbserver/dbms/bin/dbmcli -xml -e " + commandSubscriber;
                  setupCommandOutput = cmd.runSshCommandOnServer(osHostname,
                                                                        task.getEmCred(),
                                                                        "/bin/bash", cmdToRunOnAgentSubscriber);
                  m_log.info("Output after trying to add SNMP subscriber into DBMCLI : " + setupCommandOutput);
                  errorPrint = true;
                  }
                  catch (Exception e)
                  {
                    errMsg = e.getMessage();
                    m_log.severe("Exception during setup SNMP subscription for target: : " + e.getMessage());
                    cmdError = DbMachineUtil.getCliErrorMsg(e.getMessage());
                    m_log.severe("parsed exception message  is  " +
                                                        (TextUtil.isNullOrEmpty(cmdError) ? " no error" :
                                                          cmdError));
                    if(e.getMessage().contains("runSshCommand() failed")) {
                      m_log.severe("Re-trying to add SNMP suscription again into DBMCLI.");
                      continue;
                    }
                    task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + new StringBuffer(getUiMsg("ERROR_SNMP_SUB_TARGET"))));
                    task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + cmdError));
                    errorPrint = true;
                  }
                  break;
                }
                if(!errorPrint)
                {
                  task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + new StringBuffer(getUiMsg("ERROR_SNMP_SUB_TARGET"))));
                  task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + DbMachineUtil.getCliErrorMsg(errMsg)));
                }
          }
        }
      }
    } catch (Exception e) {
      // Failures inside the attempt loops only append to the failure buffer. The include-failed
      // flag is set here, for an exception that escapes them, and by the caller's catch.
      m_log.severe("Error occurred inside updateSnmpSubscriptionsServerOs : " + e.getMessage());
      task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_SUB_TARGET")));
      task.setIncludeFailedReport(true);
    }
  }

  /**
   * get dynamic property os.hostname of target
   * @param accessPointType
   * @param accessPointName
   */
  public static String getDynPropOsHostname(final String accessPointType, final String accessPointName) {

    // Returns the first dynamic property named os.hostname, matched ignoring case. No property, no
    // properties at all or any lookup error all give an empty string, so callers cannot tell these
    // cases apart.
    try (Connection connection = EMExecutionContext.getExecutionContext().getConnection()) {
          final ManageableEntity manageableEntity = new ManageableEntity(accessPointType, accessPointName);
          final TargetProperty[] targetProps = EntityManager.instance().getDynamicProperties(connection, manageableEntity);

          if (targetProps != null) {
            for (final TargetProperty prop : targetProps) {
              if ("os.hostname".equalsIgnoreCase(prop.getName())) {
                //target property found
                m_log.info("getDynPropOsHostname - Found dynamic property os.hostname for " + accessPointName + ":" + prop.getValue());
                return prop.getValue();
              }
            }
          }
      } catch (InvalidEntityException | SQLException e) {
      m_log.severe("An error occurred inside getDynPropOsHostname - "+ e.getMessage());
      } catch (EntityException e) {
    m_log.severe("An error occurred inside getDynPropOsHostname - "+ e.getMessage());
      }
    return "";
  }

  /**
   * Update SNMP Subscriptions in the storage server
   * @param task
   */
  private static void updateSnmpSubscriptionsStorageServer(SubscriptionTaskModel task) {
    try {
      // Adds the new v3 user and subscriber to a storage cell. The monitoring credential type
      // picks the channel: ExaCreds and ExaSSHCreds use cellcli over SSH to the cell, and
      // ExaCLICred uses exacli or a REST call, chosen by the cell's SupportExacli property. Any
      // other type, or a null credential, does nothing.
      if (task.getEmCred()!= null) {
        final EMCredential emCred = task.getEmCred();
        final String emdUrl = task.getEmdUrl();
        String destinationIP = "";
        String destinationHostName = "";
        URI uri = null;
        try{
          // As on the compute server, existing subscriber entries are matched against the agent
          // host from the EMD URL and its resolved IP.
          uri = new URI(emdUrl);
          destinationHostName = uri.getHost();
        } catch (URISyntaxException use)
        {
          m_log.severe("Error occurred inside getSnmpSubscriptionsStorageServer - Could not fetch dynamic property destinationHostName from URI");
        }
        try {
          final InetAddress address = InetAddress.getByName(destinationHostName);
          destinationIP = address.getHostAddress();
        } catch (UnknownHostException e) {
          m_log.severe("Error while trying to convert agent host name to IP address : " + e.getMessage());
        }

        final AgentCommand cmd         = new AgentCommand(emdUrl);
        // The task's agent credential becomes the auth scheme used by every agent call below. A
        // task without one fails here and ends in the outer catch.
        final TMAuthScheme agentAuthScheme =  task.getAgentCred().getTMAuthScheme(emdUrl);

        switch (emCred.getCredTypeName()){
              case "ExaCreds": case "ExaSSHCreds":
                // Subscribers are read through CELLCLI, and the new entry list is built from them
                // for the subscriber step.
                String[] entries = DbMachineUtil.getSnmpSubscriptionsStorageServer(task.getAccessPointName(),emdUrl,"CELLCLI",
                                                                                   agentAuthScheme,
                                                                                   emCred,
                                                                                   DbMachineUtil.getDefaultProps());
                //Entries on target
                String[] updatedEntries = getUpdatedEntriesStorageServer(task, entries, destinationIP, destinationHostName);
                String setupCommandOutput = "";
                String errMsg = "";
                boolean userAdded = false;
                if(updatedEntries != null)
                {
                  final StringBuffer commandUser = new StringBuffer();
                  //ALTER CELL to add snmp user
                  final String cmdToRunOnAgentUser = "cellcli -e \"" + commandUser.append(" ALTER CELL ").append(escapeForDoubleQuotes(addSnmpUser(task).toString())) + "\"";
                  m_log.info("CELLCLI: Adding SNMP user " + task.getNewSnmpEntry().getV3user() + " into CELLCLI");
                  //try to add user with error validation
                  boolean printFailure = false;
                  // Uses the same two-attempt pattern as on the compute server. printFailure stays
                  // false only when both attempts hit the retryable SSH error, and only userAdded
                  // lets the subscriber step run.
                  for(int i = 0; i<2;i++)
                  {
                    try
                    {
                      setupCommandOutput = cmd.runSshCommandOnCell(task.getAccessPointName(),
                                                                   task.getEmCred(),
                                                                   "/bin/bash", cmdToRunOnAgentUser);
                      m_log.info("CELLCLI: Output after trying to add SNMP user into CELLCLI : " + setupCommandOutput);
                      userAdded = true; //continue with subscription step
                      printFailure = true;
                    }
                    catch (Exception e)
                    {
                      errMsg = e.getMessage();
                      m_log.severe("Exception during setup SNMP user for target: : " + e.getMessage());
                      final String cmdError = DbMachineUtil.getCliErrorMsg(e.getMessage());
                      m_log.severe("parsed exception message  is  " +
                                       (TextUtil.isNullOrEmpty(cmdError) ? " no error" :cmdError));
                      //retry once when the SSH command itself failed
                      if(e.getMessage().contains("runSshCommand() failed")) {
                        m_log.severe("Re-trying to add SNMP user again into CELLCLI.");
                        continue;
                      }
                      task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_USER_TARGET")));
                      task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + cmdError));
                      printFailure = true;
                    }
                    break;
                  }
                  if(!printFailure)
                  {
                    task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + new StringBuffer(getUiMsg("ERROR_SNMP_USER_TARGET"))));
                    task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + DbMachineUtil.getCliErrorMsg(errMsg)));
                  }
                }
                if(userAdded)
                {
                  final StringBuffer commandSubscriber = DbMachineUtil.addSnmpSubscribersStorageServer(updatedEntries);
                  // The subscriber list from DbMachineUtil is appended straight after ALTER CELL
                  // and wrapped in double quotes.
                  final String cmdToRunOnAgentSubscriber = "cellcli -e \" ALTER CELL" + commandSubscriber + "\"";
                  m_log.info("CELLCLI: Command to add SNMP subscriber into CELLCLI : " + cmdToRunOnAgentSubscriber);
                  errMsg = "";
                  boolean printFailure = false;
                  for(int i = 0; i<2;i++)
                  {
                    try
                    {
                      setupCommandOutput = cmd.runSshCommandOnCell(task.getAccessPointName(),
                                                                   task.getEmCred(),
                                                                   "/bin/bash", cmdToRunOnAgentSubscriber);
                      m_log.info("CELLCLI: Output after trying to add SNMP subscriber into CELLCLI : " + setupCommandOutput);
                      printFailure = true;
                    }
                    catch (Exception e)
                    {
                      m_log.severe("Exception during setup SNMP subscription for target: : " + e.getMessage());
                      final String cmdError = DbMachineUtil.getCliErrorMsg(e.getMessage());
                      m_log.severe("parsed exception message  is  " +
                                       (TextUtil.isNullOrEmpty(cmdError) ? " no error" :cmdError));
                      //retry once when the SSH command itself failed
                      if(e.getMessage().contains("runSshCommand() failed")) {
                        m_log.severe("Re-trying to add SNMP subscriber again into CELLCLI.");
                        continue;
                      }
                      task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_SUB_TARGET")));
                      task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + cmdError));
                      printFailure = true;
                    }
                    break;
                  }
                  if(!printFailure)
                  {
                    task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_SUB_TARGET")));
                    task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + DbMachineUtil.getCliErrorMsg(errMsg)));
                  }
                }
                break;
              case "ExaCLICred":
                // The ExaCLI user name and password are read from the credential and used for both
                // the user call and the subscriber call.
                final String userName = new String(task.getEmCred().getAttributeValue("ExaCLIUserName"));
                final String pwd = new String(task.getEmCred().getAttributeValue("ExaCLIPassword"));
                // SupportExacli 1 selects exacli and 2 selects the REST call. Any other value is
                // kept as read, matches neither branch below and leaves addUser false, so nothing
                // changes on the cell and no failure is recorded.
                String monMechanism = DbMachineUtil.getCellProperty(task.getAccessPointName(), "SupportExacli");
                if ("1".equalsIgnoreCase(monMechanism)){
                    monMechanism = "ExaCLI";
                }else if ("2".equalsIgnoreCase(monMechanism)){
                    monMechanism = "RESTAPI";
                }
                // This case reuses entries, updatedEntries, setupCommandOutput and errMsg from the
                // case above. Java allows this because the switch body is one block, and each
                // variable is assigned again before use.
                entries = DbMachineUtil.getSnmpSubscriptionsStorageServer(task.getAccessPointName(), emdUrl, monMechanism,
                                                                          agentAuthScheme,
                                                                          emCred,
                                                                          DbMachineUtil.getDefaultProps());
                //Entries on target
                updatedEntries = getUpdatedEntriesStorageServer(task, entries, destinationIP, destinationHostName);
                setupCommandOutput = "";
                final StringBuffer commandUser = new StringBuffer();
                boolean addUser = false;
                if("RESTAPI".equalsIgnoreCase(monMechanism)){
                    final String cmdToRunOnAgentUser;
                    //ALTER CELL to add snmp user
                    cmdToRunOnAgentUser = commandUser.append(" ALTER CELL ").append(addSnmpUser(task)).toString();
                    m_log.info("RESTAPI: Adding SNMP user " + task.getNewSnmpEntry().getV3user() + " into CELL");
                    errMsg = "";
                    boolean printFailure = false;
                    for(int i = 0; i<2;i++)
                      {
                        try
                        {
                          setupCommandOutput = DbMachineUtil.issueCellRestAPICall (cmdToRunOnAgentUser, task.getAccessPointName(), userName,
                                                                                   pwd, emdUrl, cmd, agentAuthScheme, true,
                                                                                   DbMachineUtil.getDefaultProps());
                          m_log.info("RESTAPI: Output after trying to add SNMP user into CELL : " + setupCommandOutput);
                          addUser = true;
                          printFailure = true;
                        }
                        catch (Exception e)
                        {
                          errMsg = e.getMessage();
                          m_log.severe("Exception during setup SNMP user for target: : " + e.getMessage());
                          final String  cmdError = DbMachineUtil.getCliErrorMsg(e.getMessage());
                          m_log.severe("parsed exception message  is  " +
                                           (TextUtil.isNullOrEmpty(cmdError) ? " no error" :cmdError));
                          //retry once when the SSH command itself failed
                          if(e.getMessage().contains("runSshCommand() failed")) {
                            m_log.severe("Re-trying to add SNMP user again into CELLCLI.");
                            continue;
                          }
                          task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_USER_TARGET")));
                          task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + cmdError));
                          printFailure = true;
                        }
                        break;
                      }
                    if(!printFailure)
                    {
                      task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_USER_TARGET")));
                      task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + DbMachineUtil.getCliErrorMsg(errMsg)));
                    }
                }else if ("ExaCLI".equalsIgnoreCase(monMechanism)){
                    //ALTER CELL to add snmp user
                  boolean printFailure = false;
                  // exacli names the cell and the ExaCLI user. The password is not in this string;
                  // it is passed separately to constructAgentExaCLICommand.
                  String cmdToRunOnAgentUser = commandUser.append("exacli -c " + task.getAccessPointName() + " -l " + userName +
                                                                  " --xml -e \"ALTER CELL ").append(addSnmpUser(task)).append("\"").toString();
                    String cmdToRunOnAgent = DbMachineUtil.constructAgentExaCLICommand(cmdToRunOnAgentUser, pwd);
                    m_log.info("EXACLI: Adding SNMP user " + task.getNewSnmpEntry().getV3user() + " into CELL");
                    errMsg = "";
                    for(int i = 0; i<2;i++)
                    {
                      try
                      {
                        // Uses the same two-attempt retry rule, keyed on the exception message, as
                        // the other channels.
                        setupCommandOutput = DbMachineUtil.issueExacliCmdOnAgent (cmd, agentAuthScheme, cmdToRunOnAgent);
                        m_log.info("EXACLI: Output after trying to add SNMP user into CELL : " + setupCommandOutput);
                        addUser = true;
                        printFailure = true;
                      }
                      catch (Exception e)
                      {
                        errMsg = e.getMessage();
                        m_log.severe("Exception during setup SNMP user for target: : " + e.getMessage());
                        final String cmdError = DbMachineUtil.getCliErrorMsg(e.getMessage());
                        m_log.severe("parsed exception message  is  " +
                                         (TextUtil.isNullOrEmpty(cmdError) ? " no error" :cmdError));
                        //retry once when the SSH command itself failed
                        if(e.getMessage().contains("runSshCommand() failed")) {
                          m_log.severe("Re-trying to add SNMP user again into EXACLI.");
                          continue;
                        }
                        task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_USER_TARGET")));
                        task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + cmdError));
                        printFailure = true;
                      }
                      break;
                    }
                    if(!printFailure)
                    {
                      task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_USER_TARGET")));
                      task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + DbMachineUtil.getCliErrorMsg(errMsg)));
                    }
                }
                // The subscriber step uses the same channel that added the user, and runs only if
                // the user was added.
                if(addUser)
                {
                    final StringBuffer commandSubscriber = new StringBuffer();
                    String cmdToRunOnAgentSubscriber;
                    if("RESTAPI".equalsIgnoreCase(monMechanism)){
                        boolean printFailure = false;
                        cmdToRunOnAgentSubscriber = commandSubscriber.append(" ALTER CELL ").append(DbMachineUtil.addSnmpSubscribersStorageServer(updatedEntries)).toString();
                        m_log.info("RESTAPI: Command to add SNMP subscriber into CELL : " + cmdToRunOnAgentSubscriber);
                        errMsg = "";
                        for(int i = 0; i<2;i++)
                        {
                          try
                          {
                            setupCommandOutput = DbMachineUtil.issueCellRestAPICall (cmdToRunOnAgentSubscriber, task.getAccessPointName(),
                                                                                     userName, pwd, emdUrl, cmd, agentAuthScheme, true,
                                                                                     DbMachineUtil.getDefaultProps());
                            m_log.info("RESTAPI: Output after trying to add SNMP subscriber into EXACLI : " + setupCommandOutput);
                            printFailure = true;
                          }
                          catch (Exception e)
                          {
                            errMsg = e.getMessage();
                            m_log.severe("Exception during setup SNMP subscriber for target: : " + e.getMessage());
                            final String cmdError = DbMachineUtil.getCliErrorMsg(e.getMessage());
                            m_log.severe("parsed exception message  is  " +
                                             (TextUtil.isNullOrEmpty(cmdError) ? " no error" :cmdError));
                            //retry once when the SSH command itself failed
                            if(e.getMessage().contains("runSshCommand() failed")) {
                              m_log.severe("Re-trying to add SNMP subscriber again into EXACLI.");
                              continue;
                            }
                            task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_SUB_TARGET")));
                            task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + cmdError));
                            printFailure = true;
                          }
                          break;
                        }
                        if(!printFailure)
                        {
                          task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_SUB_TARGET")));
                          task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + DbMachineUtil.getCliErrorMsg(errMsg)));
                        }
                    }else if ("ExaCLI".equalsIgnoreCase(monMechanism))
                    {
                        boolean printFailure = false;
                        cmdToRunOnAgentSubscriber = commandSubscriber.append("exacli -c " + task.getAccessPointName() + " -l " + userName +
                                                                        " --xml -e \"ALTER CELL ").append(
                                                                                DbMachineUtil.addSnmpSubscribersStorageServer(updatedEntries)).append("\"").toString();
                        final String cmdToRunOnAgent = DbMachineUtil.constructAgentExaCLICommand(cmdToRunOnAgentSubscriber, pwd);
                        m_log.info("EXACLI: Command to add SNMP user into CELL : " + cmdToRunOnAgentSubscriber);
                        errMsg = "";
                        for(int i = 0; i<2;i++)
                        {
                        try
                        {
                          setupCommandOutput = DbMachineUtil.issueExacliCmdOnAgent (cmd, agentAuthScheme, cmdToRunOnAgent);
                          m_log.info("EXACLI: Output after trying to add SNMP user into CELL : " + setupCommandOutput);
                          printFailure = true;
                        }
                        catch (Exception e)
                        {
                          errMsg = e.getMessage();
                          m_log.severe("Exception during setup SNMP user for target: : " + e.getMessage());
                          final String cmdError = DbMachineUtil.getCliErrorMsg(e.getMessage());
                          m_log.severe("parsed exception message  is  " +
                                           (TextUtil.isNullOrEmpty(cmdError) ? " no error" :cmdError));
                          //retry once when the SSH command itself failed
                          if(e.getMessage().contains("runSshCommand() failed")) {
                            m_log.severe("Re-trying to add SNMP subscriber again into EXACLI.");
                            continue;
                          }
                          task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_SUB_TARGET")));
                          task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + cmdError));
                          printFailure = true;
                        }
                        break;
                        }
                        if(!printFailure)
                        {
                          task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_SUB_TARGET")));
                          task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + DbMachineUtil.getCliErrorMsg(errMsg)));
                        }
                    }
                }
                break;
              default:
                break;
        }
      }
    } catch (Exception e) {
      m_log.severe("Error occurred inside updateSnmpSubscriptionsStorageServer : " + e.getMessage());
      task.setFailureMsg(task.getFailureMsg().append(newLine + level2Padding + "- " + getUiMsg("ERROR_SNMP_SUB_TARGET")));
      task.setIncludeFailedReport(true);
    }
  }

  /**
   * Get snmp v3 user entry for command dbmcli or cellcli
   * @param task
   */
  public static StringBuffer addSnmpUser (final SubscriptionTaskModel task){

      // Builds the SNMP user clause shared by dbmcli, cellcli, exacli and the REST call, for
      // example snmpuser.u1=(authprotocol=A,authpassword=p,privprotocol=AES,privpassword=q).
      // Protocol names pass through SnmpSubscriptionHelper's translators. A null translation drops
      // that protocol, and its password, from the clause. The passwords go in raw; only the shell
      // callers escape the result.
      final StringBuffer sb = new StringBuffer();

      sb.append("snmpuser." + task.getNewSnmpEntry().getV3user() + "=(");
      String authProtocol = SnmpSubscriptionHelper.translateAuthAlgorithm(task.getNewSnmpEntry().getAuthProtocol());
      if(authProtocol != null){
        sb.append("authprotocol=" + authProtocol + ",");
        if(task.getNewSnmpEntry().getAuthCred() != null) {
            sb.append("authpassword=" + task.getNewSnmpEntry().getAuthCred() + ",");
        }
      }
      String privProtocol = SnmpSubscriptionHelper.translatePrivAlgorithm(task.getNewSnmpEntry().getPrivProtocol());
      if(privProtocol != null) {
        // Any translated privacy protocol that starts with AES is shortened, so a value such as
        // AES128 is written as privprotocol=AES.
        if(privProtocol.startsWith("AES")) {
          privProtocol = "AES";
        }
        if(task.getNewSnmpEntry().getPrivProtocol() != null) {
            sb.append("privprotocol=" + privProtocol + ",");
        }
        if(task.getNewSnmpEntry().getPrivCred() != null) {
            sb.append("privpassword=" + task.getNewSnmpEntry().getPrivCred());
        }
      }

      sb.append(")");
      return sb;
  }

  /**
   * Puts a backslash before each backslash, double quote, dollar sign and backtick, the characters
   * still special inside double quotes in bash, so a clause run through /bin/bash reaches the CLI as built.
   */
  private static String escapeForDoubleQuotes(final String value) {
      final StringBuilder sb = new StringBuilder(value.length());
      for (final char c : value.toCharArray()) {
        // Example: a password p$1 becomes p\$1, so bash does not expand $1 inside the double
        // quotes.
        if (c == '\\' || c == '"' || c == '$' || c == '`') {
          sb.append('\\');
        }
        sb.append(c);
      }
      return sb.toString();
  }

    /*
     * Save an instance property value of the target and promote the target
     */
    @SuppressWarnings("unused")
    private static void toggleInstanceProperty(final String p_targetName,
                                              final String p_targetType,
                                              final String p_propertyName,
                                              final String p_propertyValue) throws SQLException, EntityException  {
      try (Connection conn = EMExecutionContext.getExecutionContext().getConnection()) {
              /* modify its target properties */
              final ManageableEntity me[]       = new ManageableEntity[1];
              me[0]                            = new ManageableEntity(p_targetType, p_targetName);
              final TargetProperty targetProps[] = new TargetProperty[1];
              targetProps[0]                   = new TargetProperty(p_propertyName, p_propertyValue);
              me[0].setProperties(targetProps);
              EntityManager.instance().saveProperties(conn, me);
              EntityManager.instance().promoteEntities(conn, me);
              conn.commit();
      } catch (EntityException | SQLException e) {
          m_log.severe("toggleInstanceProperty*** SQL Exception here " + e.toString());
          throw e;
      }
    }

  /**
   * Keep the protocols and passwords of the existing SNMP v3 user in EM for the new entries, unless overriding is requested
   * @param snmpSubscriptionModel
   * @param subscriptionsMap
   * @param overrideProtocols
   * @param overridePassword
   */
  public static void compareSnmpEntries(final SnmpSubscriptionModel snmpSubscriptionModel, final Map<String, List<SubscriptionTaskModel>> subscriptionsMap, final String overrideProtocols, final String overridePassword)
  {
      // With both overrides set to Y, the method returns at the first task without changing
      // anything; with any other pair it walks every task. For a task whose v3 user already exists
      // in EM, N for protocols copies the old non-null auth and privacy protocols into the new
      // entry, and N for passwords copies the old non-null passwords. Any value other than N
      // leaves that part of the new entry as given.
      final List<SubscriptionTaskModel> tasks = subscriptionsMap.values().stream().flatMap(List::stream).collect(Collectors.toList());
      for (final SubscriptionTaskModel task:tasks) {
        if ("Y".equalsIgnoreCase(overrideProtocols) && "Y".equalsIgnoreCase(overridePassword)) {
          return;
        }
        // A task whose v3 user is missing in EM is skipped, and the tasks that follow are still
        // processed.
        if(snmpSubscriptionModel.checkV3UserExistsEM(task)) {
          if ("N".equalsIgnoreCase(overrideProtocols)) {
            if (task.getOldSnmpEntry().getAuthProtocol() != null) {
              task.getNewSnmpEntry().setAuthProtocol(task.getOldSnmpEntry().getAuthProtocol());
            }
            if (task.getOldSnmpEntry().getPrivProtocol() != null) {
              task.getNewSnmpEntry().setPrivProtocol(task.getOldSnmpEntry().getPrivProtocol());
            }
          }
          if ("N".equalsIgnoreCase(overridePassword)) {
            if (task.getOldSnmpEntry().getAuthCred() != null) {
              task.getNewSnmpEntry().setAuthCred(task.getOldSnmpEntry().getAuthCred());
            }
            if (task.getOldSnmpEntry().getPrivCred() != null) {
              task.getNewSnmpEntry().setPrivCred(task.getOldSnmpEntry().getPrivCred());
            }
          }
        } else {
          continue;
        }
      }
   }

   /**
    *  Gets a variable's value as a string.
    */
    public static String getVariableValueAsString(final String sVarName, final ExecutionData executionData) {
      // Only scalar variables yield a value. A null data object, an unknown name, an unset value
      // or a non-scalar value all give null.
      if (null != executionData) {
        final Variable v = executionData.getVar(sVarName);
        if (null != v && null != v.getValue() && v.getValue() instanceof ScalarValue) {
          return ((ScalarValue) v.getValue()).getActualValue();
        }
      }
      return null;
    }

   /**
    *  Sets variable's value.
    */
    public static ValueObject setVariableValue(final String sVarName, final String sValue, final ExecutionData exData)
    throws LockedVariableException {
      ValueObject retObj = null;
      if (null != exData) {
        final Variable v = exData.getVar(sVarName);
        if (null != v && null != v.getValue() && v.getValue() instanceof ScalarValue) {
          // The variable is unlocked before the write and is not locked again here. Missing or
          // non-scalar variables are left alone and null is returned, so callers can tell whether
          // the write happened.
          v.unlock();
          ((ScalarValue) v.getValue()).setActualValue(sValue);
          retObj = v.getValue();
        }
      }
      return retObj;
    }

    /**
      * Build the SNMP subscriber entries for the storage server with the new v3 entry appended
      * @param task
      */
     private static String[] getUpdatedEntriesStorageServer(SubscriptionTaskModel task, String[] entries, String destinationIP, String destinationHostName) {
         // Marks entries for the agent host or its IP on the task's port, as on the compute
         // server, but appends only one new v3 entry. The caller's array is changed in place.
         // Because the last test looks for type=v3 as a substring, a type=v3ASR entry for the same
         // user is marked too.
         String[] updatedEntries;
         if(entries!=null)
         {
           for(int i = 0; i < entries.length; i++)
             {
               if((entries[i].contains("host=" + destinationHostName) || (!destinationIP.isEmpty() && entries[i].contains("host=" + destinationIP)))
                   && entries[i].contains("port=" + task.getDestinationPort())) //remove entry based on host and port
               {
                 //Remove v2c entries and the v3 entry of the same snmp user; the new v3 entry is appended below
                 if(entries[i].contains("type=ASR"))
                 {
                   entries[i] = "to_remove";
                 }
                 else if(entries[i].contains("community="))
                 {
                  entries[i] = "to_remove";
                 }
                    else if(entries[i].contains("type=v3") &&
                       entries[i].contains("snmpUser=" + task.getNewSnmpEntry().getV3user()))
                   {
                  entries[i] = "to_remove";
                   }
               }
             }
           // For example, two existing entries give a three-slot array with the new entry at index
           // 2. With no existing entries, the result holds only the new entry.
           updatedEntries = Arrays.copyOf(entries, entries.length+1);
                  String newEntry;
          newEntry = "host=" + destinationHostName + ",port=" + task.getDestinationPort() + ",snmpUser="
                + task.getNewSnmpEntry().getV3user() +",type=v3" + ",asrmPort=16161";
                  updatedEntries[updatedEntries.length-1] = newEntry;
         }
         else
         {
           updatedEntries = new String[1];
                  String newEntry;
          newEntry = "host=" + destinationHostName + ",port=" + task.getDestinationPort() + ",snmpUser="
                + task.getNewSnmpEntry().getV3user() +",type=v3" + ",asrmPort=16161";
                  updatedEntries[0] = newEntry;
         }
         return updatedEntries;
     }

     /**
      * get dynamic property releaseVersion of target
      * @param accessPointType
      * @param accessPointName
      */
     public static String getCellReleaseVersion(final String accessPointType, final String accessPointName) {

       // Same lookup as getDynPropOsHostname, but for releaseVersion. Any miss or error gives an
       // empty string.
       try (Connection connection = EMExecutionContext.getExecutionContext().getConnection()) {
             final ManageableEntity manageableEntity = new ManageableEntity(accessPointType, accessPointName);
             final TargetProperty[] targetProps = EntityManager.instance().getDynamicProperties(connection, manageableEntity);

             if (targetProps != null) {
               for (final TargetProperty prop : targetProps) {
                 if ("releaseVersion".equalsIgnoreCase(prop.getName())) {
                   //target property found
                   m_log.info("getCellReleaseVersion - Found target property releaseVersion for " + accessPointName + ":" + prop.getValue());
                   return prop.getValue();
                 }
               }
             }
         } catch (InvalidEntityException | SQLException e) {
           m_log.severe("An error occurred inside getCellReleaseVersion - "+ e.getMessage());
         } catch (EntityException e) {
       m_log.severe("An error occurred inside getCellReleaseVersion - "+ e.getMessage());
         }
       return "";
     }

     /**
     * Check if Server OS Access Point exists
     * @param snmpSubscriptionModel
     * @return servers with fewer than two distinct Server OS agents
     */
    public static Set<String> checkServerOsApExists(final SnmpSubscriptionModel snmpSubscriptionModel) {
      // Server members are recognised through access points whose parent type is
      // oracle_si_server_map.
      final Set<String> missingServerOS = new HashSet<>();
      final Set<String> serverTargets = new HashSet<>();
      for (final SnmpDiscoveredTarget ap : snmpSubscriptionModel.getAllAccessPoints()) {
        if ("oracle_si_server_map".equals(ap.getParentTargetType())) {
          serverTargets.add(ap.getParentTargetName());
        }
      }
      for (final Map.Entry<String, List<SnmpDiscoveredTarget>> mapTarget : snmpSubscriptionModel.getMemberTargets().entrySet()) {
        if (serverTargets.contains(mapTarget.getKey())) {
          final Set<String> agentNames = new HashSet<>();
          for (final SnmpDiscoveredTarget ap : mapTarget.getValue()) {
            if ("oracle_si_server_os".equals(ap.getTargetType())) {
              agentNames.add(ap.getMonitoringAgentUrl());
          }
        }
          // Server OS access points are counted by distinct monitoring agent URL. Two of them
          // monitored through the same agent URL count as one, so that member is returned.
          if (agentNames.size()<2) {
            missingServerOS.add(mapTarget.getKey());
        }
      }
      }
      return missingServerOS;
    }

    /**
     * Poll every job to check if credentials have successfully been propagated.
     *
     * @param jobIds
     * @return
     */
  public static boolean waitForCredsPropagateAgent(final List<String> jobIds)
    {
    // Polls the finished-executions view for each PromoteTargetsAgentBound job in turn. For each
    // job the query runs up to six times, with maxAttempts going from 1 to 6 while the loop test
    // is maxAttempts <= 5. There is a 120000 ms sleep after every attempt that finds neither
    // status 5 nor status 4, so one job can take about twelve minutes.
    final String POLL_JOB_STATUS = "SELECT STATUS_INTERNAL FROM MGMT$JOB_FINISHED_EXECS  WHERE job_type = ? AND job_id = ?";
      PreparedStatement stmt = null;
      ResultSet result = null;
      // The result starts true and is only ever set to false. It is therefore true only when each
      // job reached status 5 within its attempts without a database error. An empty job list
      // returns true.
      boolean propagateStatus = true;
      int maxAttempts = 0;


      for (final String jobId : jobIds) {

      maxAttempts = 0;
      try (Connection conn = EMExecutionContext.getExecutionContext().getConnection()) {
            while (maxAttempts <= 5) {
              try
                {
                stmt = conn.prepareStatement(POLL_JOB_STATUS);
                  stmt.setString(1, "PromoteTargetsAgentBound");
                  stmt.setString(2, jobId);
                  m_log.info("Inside waitForCredsPropagateAgent jobId : " + jobId);

                  maxAttempts++;
                // A job with no row yet keeps status 0 and is polled again.
                Integer status = 0;
                result = stmt.executeQuery();
                  m_log.info("Inside waitForCredsPropagateAgent jobId : " + jobId  + " - maxAttempts : "+ maxAttempts);
                if (result.next()) {
                  status = result.getInt(1);
                    m_log.info("Inside waitForCredsPropagateAgent jobId : " + jobId  + " - status : "+ status);
                }
                if (status == 5) {
                  break;
                } else if (status == 4) {
                  propagateStatus = false;
                  break;
                }
                // On the sixth attempt the job is given up and the result is set to false. After
                // one more sleep, the while test ends the loop.
                if (maxAttempts > 5) {
                  propagateStatus = false;
                }
                try {
                  // An interruption only cuts the current sleep short and is logged; polling goes
                  // on.
                  Thread.sleep(120000L);
                } catch (InterruptedException ie) {
                  m_log.severe("InterruptedException occurred during waitForCredsPropagateAgent - " + ie);
                }
                }
                catch (SQLException sqlEx) {
                m_log.severe("SQLException occurred during waitForCredsPropagateAgent - "+ sqlEx);
                propagateStatus = false;
                } finally {
                // A new statement is prepared for every attempt, so the statement and result set
                // are closed after each one.
                JDBCUtil.close(stmt, result);
                }
              }
          } catch (SQLException e) {
          m_log.severe("SQLException occurred during fetching targets for " + e);
          propagateStatus = false;
          }
        }
        return propagateStatus;
    }

    /**
     * Return target with fully configured target credentials slots
     *
     * @param snmpSubscriptionModel
   * @return set with fully configured target credentials
   */

  public static Set<String> fetchFullyConfiguredSnmpV3Targets(final SnmpSubscriptionModel snmpSubscriptionModel) {
    // A member target is returned when every access point in its list matches the SNMP v3
    // credential for its type on the target itself. An access point of any other type never counts
    // as configured. A member with an empty list is returned, since 0 equals 0.
    final Set<String> fullyConfiguredMap = new HashSet<>();
    final Map<String, EMCredential> credentialsMap = snmpSubscriptionModel.getCredentialsMap();
    for (final Map.Entry<String, List<SnmpDiscoveredTarget>> mapTarget : snmpSubscriptionModel.getMemberTargets().entrySet()) {
      final List<String> allApsConfigured = new ArrayList<>();
      final List<SnmpDiscoveredTarget> apList = mapTarget.getValue();
      for (final SnmpDiscoveredTarget ap : apList) {
        switch (ap.getTargetType()) {
            case "oracle_si_server_ilom":
         if (credentialsMap.containsKey("computenodeSnmpV3Cred") &&
               checkSnmpV3ExistsTarget(ap, credentialsMap.get("computenodeSnmpV3Cred"))) {
          allApsConfigured.add(ap.getTargetName());
         }
         break;
            case "oracle_si_server_os":
          if (credentialsMap.containsKey("computenodeSnmpV3Cred") &&
              checkSnmpV3ExistsTarget(ap, credentialsMap.get("computenodeSnmpV3Cred"))) {
             allApsConfigured.add(ap.getTargetName());
           }
          break;
            case "oracle_si_switch_cisco_ios":
          if (credentialsMap.containsKey("ciscoSnmpV3Cred") &&
              checkSnmpV3ExistsTarget(ap, credentialsMap.get("ciscoSnmpV3Cred"))) {
             allApsConfigured.add(ap.getTargetName());
          }
          break;
            case "oracle_si_switch_oracle_ib":
          if (credentialsMap.containsKey("ibSnmpV3Cred") &&
              checkSnmpV3ExistsTarget(ap, credentialsMap.get("ibSnmpV3Cred"))) {
             allApsConfigured.add(ap.getTargetName());
           }
          break;
            case "oracle_si_pdu":
          if (credentialsMap.containsKey("pduSnmpV3Cred") &&
              checkSnmpV3ExistsTarget(ap, credentialsMap.get("pduSnmpV3Cred"))) {
             allApsConfigured.add(ap.getTargetName());
           }
          break;
            case "oracle_exadata":
          if (credentialsMap.containsKey("cellSnmpV3Cred") &&
              checkSnmpV3ExistsTarget(ap, credentialsMap.get("cellSnmpV3Cred"))) {
             allApsConfigured.add(ap.getTargetName());
           }
          break;
         default:
          break;
        }
      }
      // Counts are compared rather than names, so each matching access point must add exactly one
      // entry; a switch case that added twice would change the result.
      if (allApsConfigured.size() == apList.size()) {
        fullyConfiguredMap.add(mapTarget.getKey());
      }
    }
    return fullyConfiguredMap;
  }

  /**
   * Check if snmp v3 user exists in the target itself
   * @param ap access point object
   * @param credential object
   */
  private static boolean checkSnmpV3ExistsTarget(final SnmpDiscoveredTarget ap, final EMCredential credential) {
    try {
          // A matching configuration needs version V3, the same user name, the same translated
          // auth protocol, and a privacy protocol that either equals the configured one with
          // hyphens removed or starts with it. For example, a configured AES-128 matches a
          // translated AES128, and a configured AES matches AES256. Protocols missing from the
          // credential stay "not set". A credential read error gives false.
          final String v3user = String.valueOf(credential.getAttributeValue("authUser"));
          String authProtocol = "not set";
          String privProtocol = "not set";
          if (credential.getAttributeValue("authProtocol") != null) {
        authProtocol = SnmpSubscriptionHelper.translateAuthAlgorithm(String.valueOf(credential.getAttributeValue("authProtocol")));
          }
          if (credential.getAttributeValue("privProtocol") != null) {
            privProtocol = SnmpSubscriptionHelper.translatePrivAlgorithm(String.valueOf(credential.getAttributeValue("privProtocol")));
          }
      for (final SnmpDiscoveredTarget.SnmpConfigurationDetails config : ap.getSnmpConfigurationList()) {
        if (config.snmpVersion.equals(SnmpDiscoveredTarget.SnmpVersion.V3) &&
           v3user.equals(config.snmpUser) &&
           authProtocol!=null && config.authProtocol!=null && authProtocol.equals(config.authProtocol) &&
            privProtocol!=null && config.privProtocol!=null &&
            (privProtocol.equals(config.privProtocol.replaceAll("-", "")) || privProtocol.startsWith(config.privProtocol))) {
          // The flag is set only on a match and is never cleared here.
          // fetchNoEmptySlotAvailableTargets, if run afterwards, does not count such access
          // points.
          ap.setEmptySnmpSlots(true);
          return true;
        }
      }
      return false;
    } catch (EMCredentialException e) {
      m_log.severe("An error occurred inside checkSnmpV3ExistsTarget" + e.getMessage());
      return false;
    }
  }
}
