/*
 * Runs precheck validations for a Database Machine analytics setup and collects the results as
 * ValidationMsg entries marked SEVERE or INFO, with text taken from localized message keys.
 * runDBMPrechecks checks one target's host and cell credentials, the warehouse agent host
 * credentials and the oracle.sysman.db plugin on agents. runGeneralPrechecks checks the software
 * library, the warehouse database login, OCI credentials, metering and the OMS host credentials.
 * Both first take a repository connection from the security context and store it in repoConn,
 * which the individual checks then read. Most checks catch their own failures and turn them into
 * SEVERE messages, so callers read the outcome from the list rather than from exceptions.
 */
package oracle.sysman.xa.analytics.gef;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil;
import oracle.sysman.emInternalSDK.db.conn.InvalidArgumentException;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefWarehouseInfo;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredsContext;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.common.CredentialHelper;
import oracle.sysman.xa.analytics.volumeBasedMetering.ExaWHVolBasedMeteringIntegrator;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;
import oracle.sysman.xa.provisioning.Util;

public class GefPreCheckHelper
{
  /**
   * Static logger shared by all instances; each instance also hands it to its own XaLogger.
   */
  private static Logger m_emLogger = Logger.getLogger(GefPreCheckHelper.class);

  /**
   * Synchronized map, shared across all instances, from a key built from target type, credential
   * set name and locale to a credential set display name.
   */
  private static final Map<String, String> CRED_SET_DISPLAYNAMES_CACHE_MAP =
    Collections.synchronizedMap(new HashMap<String, String>());

  XaLogger m_logger;
  /**
   * Level strings stored in ValidationMsg: SEVERE marks a failed check, INFO a passed check or a
   * summary.
   */
  public static final String SEVERE = "SEVERE";
  public static final String INFO = "INFO";
  /**
   * Analytics id used to look up warehouse info, metering and backfill state; it is empty until
   * set.
   */
  private String m_analyticsId = "";
  /**
   * Repository connection read by the checks. The two-argument constructor sets it, and each run
   * method replaces it. A check called directly on an instance built with the one-argument
   * constructor finds it null.
   */
  Connection repoConn;

  /**
   * Builds a helper without a repository connection; runDBMPrechecks or runGeneralPrechecks
   * supplies one before any check runs.
   */
  public GefPreCheckHelper(String analyticsId)
  {
    m_logger = new XaLogger();
    m_logger.setEmLogger(m_emLogger);
    m_analyticsId = analyticsId;
  }

  /**
   * Builds a helper bound to an existing repository connection, so the check methods can be called
   * one at a time.
   */
  public GefPreCheckHelper(String analyticsId, Connection conn)
  {
    m_logger = new XaLogger();
    m_logger.setEmLogger(m_emLogger);
    m_analyticsId = analyticsId;
    this.repoConn = conn;
  }

  /**
   * Replaces repoConn with the security context's connection, then adds the credential messages
   * and then the plugin messages to a new list.
   */
  public List<ValidationMsg> runDBMPrechecks(String tgtName, String tgtType) throws Exception
  {
    repoConn = EMSecurityContext.getConnection();
    List<ValidationMsg> validationErrors = new ArrayList<>();
    checkAnalyticalUserPriv(tgtName, tgtType, validationErrors);
    checkAgentXaPlugin(tgtName, tgtType, validationErrors);
    return validationErrors;
  }

  /**
   * Replaces repoConn, then runs five independent checks whose messages appear in call order; each
   * of these checks catches its own failures.
   */
  public List<ValidationMsg> runGeneralPrechecks() throws Exception
  {
    repoConn = EMSecurityContext.getConnection();
    List<ValidationMsg> validationErrors = new ArrayList<>();
    checkSWLibrary(validationErrors);
    checkADWCreds(validationErrors);
    checkOCICredsHasPassPhrase(validationErrors);
    checkIsMetered(validationErrors);
    checkOMSHostPreferredCredentials(validationErrors);
    return validationErrors;
  }

  /**
   * Checks credentials on each compute node host and Exadata cell of the source target, then on
   * the warehouse agent host. Host and cell messages go to a temporary list so that a summary can
   * be placed ahead of them. total counts two checks per member, so 3 hosts and 2 cells give 10,
   * and one failure message yields a FAIL summary with "1" and "10". The summary counts messages,
   * not members, and one cell can add two messages.
   */
  public void checkAnalyticalUserPriv(String sourceTargetName, String sourceTargetType,
    List<ValidationMsg> validationErrors)
  {
    int total = 0;
    List<ValidationMsg> tempValidations = null;
    // Message arguments shared by every message built here; each message reads whatever slots were
    // set last, so the order of assignments matters.
    String[] params = new String[5];
    String credSetDisplayName = null;
    try {
      tempValidations = new ArrayList<>();

      // 1. Host credentials validation
      List<String> hosts = DbMachineUtil.getComputeNodeHostMembers(sourceTargetName, sourceTargetType, repoConn);
      if (hosts != null) {
        total = hosts.size() * 2; //1. validate creadentials from REPO, 2. validate from Agent
        // Slots 0 and 2 stay fixed for all hosts, and slot 1 changes with each host; slot 2 holds
        // the raw type "host", not its display name.
        params[0] = getCredentialSetDisplayName("host", "HostCredsNormal");
        params[2] = "host";
        for (String host : hosts) {
          // An empty agent URL list makes emdURL.get(0) throw, and the per-host catch reports that
          // as a failed validation for this host.
          List<String> emdURL = DbMachineUtil.getAgentUrl(host, "host", repoConn);
          EMCredentialReference hostCredRef = CredentialHelper.getHostPreferredCredNormal("host", host);
          params[1] = host;
          try {
            // A host with no normal preferred credential is reported once and skips both the login
            // test and the credential set checks.
            if (hostCredRef == null) {
              tempValidations.add(new ValidationMsg(SEVERE,
                CommonUtil.getGefMsg("PRECHECK_CREDS_NOT_SET_SEVERE", params)));
              continue;
            }
            Optional<EMCredentialReference> creds = Optional
              .ofNullable(CredentialHelper.getCredSetRefForTarget("HostCreds", sourceTargetType, sourceTargetName));
            // The set checked is the source target's HostCreds set, not the host's own, so the
            // same set is checked again for every host.
            credSetDisplayName = getCredentialSetDisplayName((sourceTargetType), "HostCreds");

            // The preferred credential is first tested by a login on the host. When that fails,
            // the credential set is still checked for presence, but not through the agent REST
            // API.
            if (!testHostCreds(host, hostCredRef.getCredential())) {
              tempValidations.add(new ValidationMsg(SEVERE,
                CommonUtil.getGefMsg("PRECHECK_INVALID_CREDS_SEVERE", params)));
              checkCredsSet(sourceTargetName, sourceTargetType, "host", host, emdURL.get(0), tempValidations, creds,
                hostCredRef, credSetDisplayName);
              continue;
            }
            // Passing true makes checkCredsSet also test the credential set through the agent REST
            // API, with the host credential acting as the agent credential.
            checkCredsSet(sourceTargetName, sourceTargetType, "host", host, emdURL.get(0), tempValidations, creds,
              hostCredRef, credSetDisplayName, true);
          }
          catch (Exception e) {
            // Slot 3 keeps this exception text into later iterations until something overwrites
            // it.
            params[3] = e.getMessage();
            tempValidations.add(new ValidationMsg(SEVERE,
              CommonUtil.getGefMsg("PRECHECK_FAILED_CREDS_VALIDATION", params)));

          }
        }
      }

      // 2. Cell credentials validation
      List<String> cells = DbMachineUtil.getCellMembers(sourceTargetName, sourceTargetType, repoConn);
      if (cells != null) {
        total += (cells.size() * 2); //1. validate creadentials from REPO, 2. validate from Agent
        for (String cell : cells) {
          try {
          List<String> emdURL = DbMachineUtil.getAgentUrl(cell, "oracle_exadata", repoConn);
          // The cell's monitoring agent host comes from its agent URL, and that host's normal
          // preferred credential serves as the agent credential for the REST test.
          String agentHost = new URL(emdURL.get(0)).getHost();
          EMCredentialReference hostCredRef = CredentialHelper.getHostPreferredCredNormal("host", agentHost);
          // check monitoring method
          String monitoringMethod = DbMachineUtil.getCellProperty(cell, "SupportExacli");
          // A cell whose SupportExacli property is missing or "0" gets a SEVERE message, but its
          // credentials are still checked.
          if (monitoringMethod == null || monitoringMethod.trim().equals("0")) {
            params[0] = cell;
            params[1] = getTargetTypeDisplayName("oracle_exadata");
            tempValidations.add(new ValidationMsg(SEVERE,
              CommonUtil.getGefMsg("PRECHECK_CELL_MONITORING_METHOD_SEVERE", params)));
          }
          Optional<EMCredentialReference> creds = Optional
            .ofNullable(CredentialHelper.getCredSetRefForTarget("ExaCLIMonitoringCreds", "oracle_exadata", cell));
          credSetDisplayName = getCredentialSetDisplayName("oracle_exadata", "ExaCLIMonitoringCreds");

          // validate credentials
          checkCredsSet(sourceTargetName, sourceTargetType, "oracle_exadata", cell, emdURL.get(0), tempValidations,
            creds, hostCredRef, credSetDisplayName, true);
          }
          catch (Exception e) {
            // Slots 0 to 2 are set again so the message names the ExaCLI set, the cell and its
            // type, whatever earlier steps left in them.
            params[0] = getCredentialSetDisplayName("oracle_exadata", "ExaCLIMonitoringCreds");
            params[1] = cell;
            params[2] = getTargetTypeDisplayName("oracle_exadata");
            params[3] = e.getMessage();
            tempValidations.add(new ValidationMsg(SEVERE,
              CommonUtil.getGefMsg("PRECHECK_FAILED_CREDS_VALIDATION", params)));
          }
        }
      }

      // Slots 0 to 3 are overwritten for the summary: the target, its type display name, the
      // message count and the total number of checks.
      params[0] = sourceTargetName;
      params[1] = getTargetTypeDisplayName(sourceTargetType);
      params[2] = String.valueOf(tempValidations.size());
      params[3] = String.valueOf(total);
      String validationSummary;
      if (tempValidations.size() > 0) {
        validationSummary = CommonUtil.getGefMsg("DBM_PRECHECK_COMPLETE_FAIL", params);
      } else {
        validationSummary = CommonUtil.getGefMsg("DBM_PRECHECK_COMPLETE_SUC", params);
      }

      if (validationErrors == null) {
        validationErrors = new ArrayList<>();
      }

      // The summary goes ahead of the detail messages. addAll copies the entries, so clearing
      // tempValidations below does not remove them.
      validationErrors.add(new ValidationMsg(INFO, validationSummary));
      validationErrors.addAll(tempValidations);
      //AGENT credentials on WAREHOUSE host
      GefWarehouseInfo whInfo = getWareHouseInfo(repoConn);
      // The warehouse agent host check writes straight to validationErrors, after the summary, and
      // omits validateREST. It therefore only confirms that the credential set can be read and
      // needs no agent URL or agent credential.
      if (whInfo != null) {
        tempValidations.clear();
        List<String> agentUrls = DbMachineUtil.getAgentUrl(whInfo.getTargetName(), whInfo.getTargetType(), repoConn);
        if (agentUrls.size() > 0) {
          Optional<EMCredentialReference> creds = Optional.ofNullable(
            CredentialHelper.getCredSetRefForTarget("HostCredsNormal", "host", DbMachineUtil.getEmdHostName(agentUrls.get(0))));
          credSetDisplayName = getCredentialSetDisplayName("host", "HostCredsNormal");
          checkCredsSet(sourceTargetName, sourceTargetType, "host", DbMachineUtil.getEmdHostName(agentUrls.get(0)),
            null, validationErrors, creds, null, credSetDisplayName);

        }
      }
    } catch (Exception ex) {
      // A failure is reported as a failed validation, after any messages collected before it.
      m_emLogger.severe("Error occurred while validating Analytical User credentials.", ex);
      if (validationErrors != null) {
        // containsAll stops the detail messages from being added twice when the failure came after
        // they were already copied.
        if (tempValidations != null && !validationErrors.containsAll(tempValidations)) {
          validationErrors.addAll(tempValidations);
        }
        // Slots 0 to 2 still hold whatever the last step set, so the message names that step's
        // target.
        params[3] = ex.getMessage();
        validationErrors.add(new ValidationMsg(SEVERE,
          CommonUtil.getGefMsg("PRECHECK_FAILED_CREDS_VALIDATION", params)));
      }
    }
  }

  /**
   * Checks whether credentials are set or not
   */
  public void checkCredsSet(String sourceTargetName, String sourceTargetType, String targetType, String targetName,
    String emdURL, List<ValidationMsg> validationMsgs, Optional<EMCredentialReference> creds,
    EMCredentialReference agentCredRef, String credSetDisplayName, boolean... validateREST)
  {
    // Only the first validateREST flag is read; when it is absent or false, the method only checks
    // that the credential can be fetched. An empty creds adds no message at all.
    List<String> msgs = new ArrayList<>();
    TestDiscoveryTargetCreds.TestCredsOperationStatus credsStatus = null;
    // Slot 0 holds the set name, slot 1 the target and slot 2 the type display name; slots 3 and 4
    // depend on the message.
    String[] params = new String[5];
    try {
      params[2] = getTargetTypeDisplayName(targetType);
      params[1] = targetName;
      params[0] = credSetDisplayName;
      if (creds.isPresent()) {
        try {
          // Fetching the credential is the presence check. Any failure here, and any
          // non-credential exception from the REST test below, reaches the catch that reports the
          // set as not set.
          creds.get().getCredential();
          // when requested, test the credentials through the agent REST API
          if (validateREST.length != 0 && validateREST[0]) {
            try {
              if (targetType.equals("host")) {
                credsStatus = DbMachineUtil.testCredOnComputeNodeByRestAPI(emdURL, agentCredRef, targetName,
                  creds.get(), msgs);
                // Only a FAIL status adds a message; a null status or any other status counts as a
                // pass. For hosts, slots 3 and 4 name the source target.
                if (credsStatus != null && credsStatus == TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL) {
                  params[3] = sourceTargetName;
                  params[4] = getTargetTypeDisplayName(sourceTargetType);
                  validationMsgs.add(new ValidationMsg(SEVERE,
                    CommonUtil.getGefMsg("PRECHECK_REST_INVALID_CREDS_SEVERE", params)));
                }
              } else if (targetType.equals("oracle_exadata")) {
                credsStatus = DbMachineUtil.testCredOnCellByRestAPI(emdURL, agentCredRef, targetName, creds.get(), msgs);
                if (credsStatus != null && credsStatus == TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL) {
                  validationMsgs.add(new ValidationMsg(SEVERE,
                    CommonUtil.getGefMsg("PRECHECK_INVALID_CREDS_SEVERE", params)));
                }
              }

            }
            catch (EMCredentialException credEx) {
              // A credential error from the REST test is reported as invalid credentials, with the
              // exception text in slot 3.
              params[3] = credEx.getMessage();
              validationMsgs.add(new ValidationMsg(SEVERE,
                CommonUtil.getGefMsg("PRECHECK_INVALID_CREDS_SEVERE", params)));
            }

          }
        }
        catch (Exception ex) {
          // For hosts, the not-set message also names the source target and its type; other types
          // get the plain not-set message.
          if (targetType.equals("host")) {
            params[3] = sourceTargetName;
            params[4] = getTargetTypeDisplayName(sourceTargetType);
            validationMsgs.add(new ValidationMsg(SEVERE,
              CommonUtil.getGefMsg("PRECHECK_REST_CREDS_NOT_SET_SEVERE", params)));
          } else {
            validationMsgs.add(new ValidationMsg(SEVERE,
              CommonUtil.getGefMsg("PRECHECK_CREDS_NOT_SET_SEVERE", params)));
          }
        }
      }
    }
    catch (Exception ex) {
      // Reached only by failures outside the credential fetch, such as resolving the type display
      // name.
      params[3] = ex.getMessage();
      validationMsgs.add(new ValidationMsg(SEVERE,
        CommonUtil.getGefMsg("PRECHECK_FAILED_CREDS_VALIDATION", params)));
    }

  }

  /**
   * Adds exactly one message: SEVERE when no writable software library storage is configured, INFO
   * otherwise.
   */
  public void checkSWLibrary(List<ValidationMsg> validationMsgs)
  {
    if (!isSwlibSetup()) {
      validationMsgs.add(new ValidationMsg(SEVERE,
        CommonUtil.getGefMsg("PRECHECK_SW_LIBRARY_CONFIG_SEVERE")));
    } else {
      validationMsgs.add(new ValidationMsg(INFO,
        CommonUtil.getGefMsg("PRECHECK_SW_LIBRARY_CONFIG_INFO")));
    }
  }

  /**
   * Tests the warehouse credentials by opening a connection with them and closing it at once.
   * Every failure, including a missing warehouse record, adds a SEVERE message under the same key
   * used for success. The name is null when the failure came before the warehouse name was read.
   */
  public void checkADWCreds(List<ValidationMsg> validationMsgs)
  {
    Connection whConn = null;
    String adwTargetName = null;
    try {
      GefWarehouseInfo wareHouseInfo = getWareHouseInfo(repoConn);
      adwTargetName = wareHouseInfo.getTargetName();
      whConn = getRemoteRepoConnection(repoConn);
      validationMsgs.add(new ValidationMsg(INFO,
        CommonUtil.getGefMsg("PRECHECK_SW_ADW_VALID_CREDS_INFO", adwTargetName)));
    } catch (EMCredentialException | InvalidArgumentException | SQLException e) {
      validationMsgs.add(new ValidationMsg(SEVERE,
        CommonUtil.getGefMsg("PRECHECK_SW_ADW_VALID_CREDS_INFO", adwTargetName)));

    } catch (Exception e) {
      validationMsgs.add(new ValidationMsg(SEVERE,
        CommonUtil.getGefMsg("PRECHECK_SW_ADW_VALID_CREDS_INFO", adwTargetName)));
    } finally {
      try {
        // The connection exists only for the test; errors while closing it are logged, not
        // reported.
        if (whConn != null && !whConn.isClosed()) {
          whConn.close();
        }
      } catch (SQLException e) {
        m_emLogger.severe("Error occurred while validating ADW credentials.", e);
      }
    }

  }

  /**
   * Reports whether the OMS host's agent is up. Unlike the other checks, it lets repository and
   * target errors propagate, and neither run method calls it.
   */
  public void checkOmsAgentStatus(List<ValidationMsg> validationErrors) throws TargetException, SQLException
  {
    TargetInstance omsHost = SchedulingUtils.getOmsHost();
    Boolean isOmsAgentUp = SchedulingUtils.isHostAgentUp(omsHost.getName());
    if (!isOmsAgentUp) {
      validationErrors.add(new ValidationMsg(SEVERE,
        CommonUtil.getGefMsg("OMS_AGENT_NOT_UP", new String[]{omsHost.getName()})));
    } else {
      validationErrors.add(new ValidationMsg(INFO,
        CommonUtil.getGefMsg("OMS_AGENT_UP", new String[]{omsHost.getName()})));
    }

  }

  /**
   * Reports whether the OMS host has a normal preferred host credential; any exception is only
   * logged and adds no message.
   */
  public void checkOMSHostPreferredCredentials(List<ValidationMsg> validationErrors)
  {
    try {
      String omsHost = EmReposHelper.getOMSHost();
      EMCredentialReference omsHostCredRef = CredentialHelper.getHostPreferredCredNormal("host", omsHost);
      if (omsHostCredRef == null) {
        String[] params = new String[3];
        params[2] = getTargetTypeDisplayName("host");
        params[1] = omsHost;
        params[0] = getCredentialSetDisplayName("host", "HostCredsNormal");
        validationErrors.add(new ValidationMsg(SEVERE,
          CommonUtil.getGefMsg("PRECHECK_CREDS_NOT_SET_SEVERE", params)));
      } else {
        validationErrors.add(new ValidationMsg(INFO,
          CommonUtil.getGefMsg("PRECHECK_OMS_HOST_CREDS_INFO")));
      }
    } catch (Exception e) {
      m_emLogger.severe("Error occurred while validating OMS host preferred credentials.", e);
    }
  }

  //AGENT_SOFTWARE
  public void checkAgentXaPlugin(String sourceTargetName, String sourceTargetType,
    List<ValidationMsg> validationErrors)
  {
    // Adds a SEVERE message for each compute node host, or the OMS host, whose agent lacks the
    // oracle.sysman.db plugin, or one INFO message when none lacks it. Agents are named as
    // "host:port", or by the bare host name when a host has no agent URL.
    try {
      //get all compute node  from repo
      List<String> hosts = DbMachineUtil.getComputeNodeHostMembers(sourceTargetName, sourceTargetType, repoConn);

      String omsHost = EmReposHelper.getOMSHost();
      // hosts must be a mutable list that is not null; otherwise the check is reported as failed.
      hosts.add(omsHost);
      hosts = checkAgentSidePluginExists(hosts);

      if (hosts.size() > 0) {
        hosts.forEach(t -> {
          validationErrors.add(new ValidationMsg(SEVERE,
            CommonUtil.getGefMsg("PRECHECK_PLUGIN_MISSING_SEVERE", t)));
        });
      } else
        validationErrors.add(new ValidationMsg(INFO,
          CommonUtil.getGefMsg("PRECHECK_PLUGIN_COMPLETE_INFO")));
    } catch (Exception e) {
      m_emLogger.severe("Error occurred while validating DB plugin at agent.", e);
      // When any step fails, one SEVERE message naming the source target replaces all the
      // per-agent results.
      validationErrors.add(new ValidationMsg(SEVERE,
        CommonUtil.getGefMsg("PRECHECK_PLUGIN_MISSING_SEVERE", sourceTargetName)));
    }
  }

  /**
   * Returns true only when a basic test command on the entity's host exits with code 0; repository
   * and credential errors propagate to the caller.
   */
  public boolean testHostCreds(String targetName, EMCredential creds)
    throws SQLException, EntityException, EMCredentialException
  {
    String targetType = "host";
    String hosterror = "";

    // The test runs against the host that the repository records for this host entity, looked up
    // through repoConn.
    ManageableEntity entity = new ManageableEntity(targetType, targetName);
    String hostName = EntityManager.getEntityHost(repoConn, entity).getName();
    TestHostCredential thc = new TestHostCredential();
    // Runs a trivial perl command on the host; an exit code other than 0 counts as failure.
    TestHostCredsContext context = new TestHostCredsContext("basic", "perl -e exit 0");
    EMTestResult ethr = thc.testCredential(hostName, "host", creds, context);
    if (ethr.getExitCode() != 0) {
      hosterror = ethr.getError();
    }
    // A non-zero exit code counts as failure even with an empty error string.
    if (ethr.getExitCode() == 0 && hosterror.isEmpty())
      return true;
    else {
      return false;
    }

  }

  /**
   * Adds INFO when the OCI named credential for this analytics id passes the no-passphrase
   * validation, and SEVERE otherwise. The name goes into the SEVERE message only if the validation
   * call returned before the failure.
   */
  public void checkOCICredsHasPassPhrase(List<ValidationMsg> validationMsgs)
  {
    String ociCredName = "";
    try {
      ociCredName = ExaWHVolBasedMeteringIntegrator.validateNoPassphase(getAnalyticsId());
      validationMsgs.add(new ValidationMsg(INFO,
        CommonUtil.getGefMsg("PRECHECK_OCI_NAMED_VALID_CREDS_INFO")));
    } catch (Exception ex) {
      validationMsgs.add(new ValidationMsg(SEVERE,
        CommonUtil.getGefMsg("PRECHECK_OCI_NAMED_INVALID_CREDS_SEVERE", ociCredName)));
    }
  }

  /**
   * Localized label for a target type, used as a message argument.
   */
  public String getTargetTypeDisplayName(String targetType)
  {
    return TargetMetricUtil.getLocalizedTargetTypeLabel(targetType);
  }

  /**
   * Prefixes "Preferred " to the localized set name when the metadata service exists. With no
   * service, or on any error, it returns the raw set name, so despite its throws clause it does
   * not throw.
   */
  public String getCredentialSetDisplayName(String targetType, String credSetName) throws Exception
  {
    try {
      EMCredTypeMetadataService service = EMCredTypeMetadataService.getInstance();
      if (service == null) {
        return credSetName;
      }
      return "Preferred " + getCredSetDisplayName(targetType, credSetName);
    } catch (Exception ex) {
      m_emLogger.severe("Error occurred while retriving credential set displayname.", ex);
      return credSetName;
    }
  }

  /**
   * Returns the credential type from the metadata for the given name, and falls back to the name
   * itself when the service is missing or the lookup fails.
   */
  public String getCredentialDisplayName(String targetType, String credName) throws Exception
  {
    try {
      EMCredTypeMetadataService service = EMCredTypeMetadataService.getInstance();
      if (service == null) {
        return credName;
      }
      return service.getCredTypeMetadata(targetType, credName).getCredType();
    } catch (Exception ex) {
      m_emLogger.severe("Error occurred while retriving credential set displayname.", ex);
      return credName;
    }
  }

  /**
   * Looks the set up first with the target type as the authenticating type, then with "<system>",
   * and falls back to the raw name. Lookup errors are logged and also fall through to the raw
   * name. Host, HostCredsNormal and locale en_US give the key "host_HostCredsNormal_en_US".
   */
  public String getCredSetDisplayName(String targetType, String credSetName)
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();

    String credSetNameKey = targetType + '_' + credSetName + '_' + locale.getLanguage() + '_' + locale.getCountry();
    CRED_SET_DISPLAYNAMES_CACHE_MAP.clear();
    String credSetDisplayName = CRED_SET_DISPLAYNAMES_CACHE_MAP.get(credSetNameKey);
    if (credSetDisplayName == null) {

      try {
        credSetDisplayName = findCredSetNameNLS(credSetName, targetType, targetType);

        if (credSetDisplayName == null) {
          credSetDisplayName = findCredSetNameNLS(credSetName, targetType, "<system>");
        }
      }
      catch (EMCredentialException e) {
        m_emLogger.severe("Error occurred while retriving credential set displayname.", e);
      }

      if (credSetDisplayName == null) {
        credSetDisplayName = credSetName;
      }
      // A fallback raw name is stored the same way as a name that was found.
      CRED_SET_DISPLAYNAMES_CACHE_MAP.put(credSetNameKey, credSetDisplayName);
    }

    return credSetDisplayName;
  }

  /**
   * Scans the preferred credential set names for the pair whose name equals thisCredSetName and
   * returns its value; the first match wins. Returns null when the list is null or has no match.
   */
  private String findCredSetNameNLS(String thisCredSetName, String targetType, String authTargetType)
    throws EMCredentialException
  {
    EMCredentialService csvc = EMSecurityContext.getCredentialService();
    List<NVPair> names = csvc.findCredSetNamesNLS(targetType, authTargetType,
      EMCredentialService.CredSetType.Preferred);
    String csName = null;
    if (names != null) {
      for (NVPair name : names) {
        if (thisCredSetName.equals(name.getName())) {
          csName = name.getValue();
          break;
        }
      }
    }
    return csName;
  }

  /**
   * True only when a storage manager exists and reports writable storage; every exception is
   * logged and yields false.
   */
  public static boolean isSwlibSetup()
  {
    boolean retVal = false;

    try {
      Util.setSwLibContext();
      StorageManagerFactory smf = StorageManagerFactory.getInstance();
      StorageManager sm = smf.getStorageManager();
      if (sm != null) {
        if (sm.isWriteableStorageConfigured()) {
          retVal = true;
        }
      }

    }
    catch (StorageException se) {
      m_emLogger.severe("Error during checking of Software library setup status", se);
    }
    catch (Exception e) {
      m_emLogger.severe("Error during checking of Software library setup status", e);
    }
    m_emLogger.info("Software library is set up ? " + retVal);
    return retVal;
  }

  /**
   * Warehouse record for this helper's analytics id, read through the given connection.
   */
  public GefWarehouseInfo getWareHouseInfo(Connection conn) throws SQLException
  {
    return GefDbUtils.getWarehouseInfo(conn, getAnalyticsId());
  }

  /**
   * Opens a connection to the warehouse database with the credential its stored GUID references;
   * the caller owns the connection and must close it. Returns null when the analytics id has no
   * warehouse record.
   */
  public Connection getRemoteRepoConnection(Connection conn)
    throws SQLException, EMCredentialException, InvalidArgumentException, Exception
  {
    GefWarehouseInfo wareHouseInfo = getWareHouseInfo(conn);
    if (wareHouseInfo != null) {

      EMCredentialReference credsRef = EMSecurityContext.getCredentialService()
        .getCredentialReference(wareHouseInfo.getDbCredGuid());
      return DBConnectionUtil.getConnection(wareHouseInfo.getTargetName(), wareHouseInfo.getTargetType(),
        credsRef.getCredential());
    }
    return null;
  }

  /**
   * Maps each host to its first agent's "host:port" name, then removes the names the repository
   * lists with the oracle.sysman.db plugin, leaving the agents that lack it. Errors are logged and
   * the list as built so far is returned, so a failed query returns every name.
   */
  public List<String> checkAgentSidePluginExists(List<String> hostNames)
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    List<String> agentNames = new ArrayList<>();
    try {

      if (null != hostNames) {
        agentNames = hostNames.stream().map(host -> {
          // Takes the first agent URL for each host; a host with no agent URL is kept by its host
          // name, so it is reported as missing the plugin.
          List<String> agentUrls = DbMachineUtil.getAgentUrl(host, "host", repoConn);
          if (agentUrls == null || agentUrls.isEmpty()) {
            return host;
          }
          String agentURL = agentUrls.get(0);
          return DbMachineUtil.getEmdHostName(agentURL) + ":" + DbMachineUtil.getEmdPort(agentURL);
        }).collect(Collectors.toList());
      }

      // one bind variable per agent name; an empty list binds a single empty value
      String placeholders = agentNames.isEmpty() ? "?" : String.join(",", Collections.nCopies(agentNames.size(), "?"));
      // With three names the clause reads in (?,?,?). An empty list binds one empty string, which
      // keeps the SQL valid.
      String sql = "select destination_name,version from gc_current_deployed_plugin where plugin_id = 'oracle.sysman.db' and destination_type = 'Agent' and content_type = 'Plugin'  and destination_name in ("
        + placeholders + ")";
      pstmt = repoConn.prepareStatement(sql);
      if (agentNames.isEmpty()) {
        pstmt.setString(1, "");
      } else {
        for (int i = 0; i < agentNames.size(); i++) {
          pstmt.setString(i + 1, agentNames.get(i));
        }
      }
      rs = pstmt.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          // Agents that report the oracle.sysman.db plugin are removed, so what is returned are
          // the agents still missing it, in "host:port" form; a host without an agent keeps its name.
          agentNames.remove(rs.getString(1));
        }
      }
    }
    catch (Exception e) {
      m_emLogger.severe("Error during checking of emdb agent side plugin.", e);
    } finally {
      // The statement and result set are closed here; repoConn stays open for later checks.
      JDBCUtil.close(pstmt, rs);
    }
    return agentNames;
  }

  /**
   * Adds a SEVERE message, with the exception text as its argument, only when the metering check
   * throws; a passing check adds nothing.
   */
  public void checkIsMetered(List<ValidationMsg> validationMsgs)
  {
    try {
      ExaWHVolBasedMeteringIntegrator.isMetered(getAnalyticsId());
    } catch (Exception e) {
      validationMsgs.add(new ValidationMsg(SEVERE,
        CommonUtil.getGefMsg("PRECHECK_OCI_NAMED_INVALID_CREDS_SEVERE", e.getMessage())));
    }

  }

  /**
   * Inner non-static class, so each instance needs an enclosing helper; it carries a level string
   * and the resolved message text.
   */
  public class ValidationMsg
  {
    String logLevel;
    String logMsg;

    public ValidationMsg()
    {

    }

    public ValidationMsg(String logLevel, String logMsg)
    {
      this.logLevel = logLevel;
      this.logMsg = logMsg;
    }

    public String getLogLevel()
    {
      return logLevel;
    }

    public String getLogMsg()
    {
      return logMsg;
    }

  }

  /**
   * Only the "backfill" mode, matched without regard to case, can return true, and only when no
   * listed target still needs backfill for this analytics id. An empty list gives true, and any
   * other mode gives false. With three targets of which one needs backfill, the count is 1 and the
   * result is false.
   */
  public boolean isDataFullfilled(List<Target> tgtList, String collectionMode) throws Exception
  {
    boolean dataFullfilled = false;
    if (collectionMode.equalsIgnoreCase("backfill")) {
      int backfillCount = 0;
      for (Target t : tgtList) {
        boolean needsBackfill = BookkeepingHelper.needBackfill(t.getName(), t.getType(), m_analyticsId);
        if (needsBackfill) {
          backfillCount++;
        }

      }
      dataFullfilled = backfillCount == 0;
    }
    return dataFullfilled;
  }

  /**
   * Changes the id used by later warehouse, metering and backfill lookups.
   */
  public void setAnalyticsId(String m_analyticsId)
  {
    this.m_analyticsId = m_analyticsId;
  }

  public String getAnalyticsId()
  {
    return m_analyticsId;
  }

}
