/*
 * Checks the SNMP alert subscriptions on each access point of a discovered machine and reports
 * them, comparing each one against the monitoring agent that should receive the traps. Credentials
 * are validated per target type first. slotAvailabilityCheck then runs a fixed order for each
 * target: fetchSnmpSubscriptions reads the subscriptions and fills the target's configuration list
 * and empty-slot flags, and only after that do the in-target and in-EM checks write lines into the
 * model's status report for that target's parent. Subscriptions come from the agent's
 * SnmpSubscriptions metric or, for storage and compute servers, from CLI commands. After a new
 * subscription is added, the isSnmpSubscriptionListAfterUpdate methods read the list again and
 * append success or failure text to a SubscriptionTaskModel.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.agent.ClientException;
import oracle.sysman.emSDK.agent.MetricID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.client.exception.GetMetricDataException;
import oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.dbmdiscovery.model.pojo.SnmpDiscoveredTarget;

/**
 * Helper class for databasemachine.snmpsubscription
 */
public class SnmpSubscriptionHelper {
  /**
   * Shared by all the static methods here. Most failures are written to this log and swallowed
   * rather than thrown, so callers learn of a problem only through returned sets, report entries
   * or task messages.
   */
  private static Logger m_log = Logger.getLogger(SnmpSubscriptionHelper.class);

  /**
   * Returns target name mapped to error text and adds the parent name of each failing target to
   * the caller's testFailMapTargets. credNameMap and isListDP are only passed through to the
   * credential tests. A target type is tested only once: the first target of that type is tested,
   * and every later target of the same type is skipped whatever that first result was.
   */
  public static Map<String, String> testCredentials(SnmpSubscriptionModel snmpSubscriptionModel, Set<String> testFailMapTargets,
                                                    Map<String, String> credNameMap, boolean isListDP) throws SQLException {
    Map<String, String> testFailedTargets = new HashMap<>();
    List<SnmpDiscoveredTarget> accessPointsList = snmpSubscriptionModel.getAllAccessPoints();
    final Set<String> testSuccessfulTargetTypes = new HashSet<>();
    for (SnmpDiscoveredTarget target : accessPointsList) {
      // Defaults to true so that targets whose type was already tested are not marked as failed
      // when the test block below is skipped.
      boolean testCreds = true;
      StringBuilder errorMsg = new StringBuilder();

      //check if storage cluster is ExaCLI. If ExaCLI then CELLCLI is not allowed
      if ("oracle_exadata".equals(target.getParentTargetType())) {
        try {
          String monMechanism = DbMachineUtil.getCellProperty(target.getTargetName(), "SupportExacli");
          EMCredential cred = snmpSubscriptionModel.getCredentialsMap().get("cellMonitorCred");
          if ("0".equalsIgnoreCase(monMechanism)) {
            // Example: property "0" with an ExaCLICred credential falls into this branch, and the
            // error text asks for ExaCreds/ExaSSHCreds with CellCLI, keyed by the target name.
            if (cred != null && !("ExaCreds".equals(cred.getCredTypeName()) || "ExaSSHCreds".equals(cred.getCredTypeName()))) {
              StringBuffer error = new StringBuffer();
              error.append("\n" + target.getParentTargetName() + " : " +
                              getUiMsg("ERROR_MON_MECH_CELL", new String[]{"ExaCreds/ExaSSHCreds","CellCLI"}));
              testFailedTargets.put(target.getTargetName(), error.toString());
              testFailMapTargets.add(target.getParentTargetName());
            }
          } else if ("1".equalsIgnoreCase(monMechanism)) {
            if (cred != null && !("ExaCLICred".equals(cred.getCredTypeName()))) {
              StringBuffer error = new StringBuffer();
              error.append("\n" + target.getParentTargetName() + " : " +
                              getUiMsg("ERROR_MON_MECH_CELL", new String[]{"ExaCLICred","ExaCLI"}));
              testFailedTargets.put(target.getTargetName(), error.toString());
              testFailMapTargets.add(target.getParentTargetName());
            }
          } else if ("2".equalsIgnoreCase(monMechanism)) {
            if (cred != null && !("ExaCLICred".equals(cred.getCredTypeName()))) {
              StringBuffer error = new StringBuffer();
              error.append("\n" + target.getParentTargetName() + " : " +
                              getUiMsg("ERROR_MON_MECH_CELL", new String[]{"ExaCLICred","RESTAPI"}));
              testFailedTargets.put(target.getTargetName(), error.toString());
              testFailMapTargets.add(target.getParentTargetName());
            }
          }
        } catch (Exception e) {
          StringBuffer error = new StringBuffer();
          error.append("\n" + target.getParentTargetName() + " : " + "Error occurred while trying to fetch Cell Monitoring mechanism. " +
                          e.getMessage());
          testFailedTargets.put(target.getTargetName(), error.toString());
          m_log.severe("Error occurred while trying to fetch Cell Monitoring mechanism : " + target.getParentTargetName() + " : " +
                          e.getMessage());
        }
      }

      // The set records a type as soon as its test has run, whatever the outcome. With two compute
      // nodes, the first is tested and the second keeps testCreds true.
      if (!testSuccessfulTargetTypes.contains(target.getTargetType())) {
        //test credentials
        if ("oracle_exadata".equalsIgnoreCase(target.getTargetType())) {
          // Cell targets go through the cell-specific test, which receives the shared failure map
          // and credNameMap and fills errorMsg when it fails.
          testCreds = SnmpTargetsCredentialTest.testCellCredentials(snmpSubscriptionModel, testFailedTargets, target, credNameMap,
                                                                    errorMsg);
          testSuccessfulTargetTypes.add(target.getTargetType());
        } else {
          testCreds = testCredentialsForTarget(target, errorMsg, isListDP);
          testSuccessfulTargetTypes.add(target.getTargetType());
        }
      }
      // The map is keyed by target name, so a failed credential test replaces any
      // monitoring-mechanism error already stored for the same target.
      if (!testCreds) {
        testFailedTargets.put(target.getTargetName(), errorMsg.toString());
        testFailMapTargets.add(target.getParentTargetName());
      }
    }
    return testFailedTargets;
  }

  /**
   * Returns the names of targets whose subscriptions could not be read. errorMsg collects
   * host-resolution errors from the in-target check. The fetch has to run first, because it fills
   * the configuration list and the empty-slot flags that the two checks then read.
   */
  public static Set<String> slotAvailabilityCheck(SnmpSubscriptionModel snmpSubscriptionModel, String agentCred, StringBuilder errorMsg) {
    Set<String> metricErrorsTargets = new HashSet<>();
    List<SnmpDiscoveredTarget> accessPointsList = snmpSubscriptionModel.getAllAccessPoints();
    for (SnmpDiscoveredTarget target : accessPointsList) {
      //fetch snmp subscriptions
      String emdHostName = null;
      String emdUrl = target.getMonitoringAgentUrl();
      int port = 0;
      URI emdUri = null;
      try {
        // The host and port of the monitoring agent URL are the trap destination expected in the
        // subscriptions. If the URL does not parse, host stays null and port stays 0. A URL
        // without an explicit port gives -1 from URI.getPort, and then no subscription's port can
        // match.
        emdUri = new URI(emdUrl);
        emdHostName = emdUri.getHost();
        port = emdUri.getPort();
      } catch (URISyntaxException ue) {
        m_log.severe("Can not parse EMD_URL: " + emdUrl, ue);
      }
      fetchSnmpSubscriptions(snmpSubscriptionModel, agentCred, emdHostName, port, target, metricErrorsTargets);
      // Targets whose retrieval failed get no in-target or in-EM report lines, since their
      // configuration list was never filled.
      if (!metricErrorsTargets.contains(target.getTargetName())) {
        //check empty slots in target
        checkSnmpSubscriptionsInTarget(snmpSubscriptionModel, emdHostName, port, target, errorMsg);
        //check credentials in EM for target
        checkSnmpSubscriptionsInEM(snmpSubscriptionModel, emdHostName, port, target);
      }
    }
    return metricErrorsTargets;
  }

  /**
   * check whether target is accessible or not.
   * @param target - Discovered target(RG/ Subrack/ Storage server/ Compute node)
   * @param errorMsg - Error message
   * @param isListDP - boolean value if incorrect credentials are associated to target
   * @return
   */
  public static boolean testCredentialsForTarget(SnmpDiscoveredTarget target, StringBuilder errorMsg, boolean isListDP) {
    // The result and any text added to errorMsg come directly from validateCredentials, called on
    // the target's manageable entity.
    return SnmpTargetsCredentialTest.validateCredentials(target.getManageableEntity(), errorMsg, isListDP);
  }


  /**
   * collect snmp subscriptions list for all accessible targets from metric.
   * @param snmpSubscriptionModel
   * @param agentCred
   * @param destinationHostName
   * @param port
   * @param target
   * @param metricErrorsTargets
   */
  public static void fetchSnmpSubscriptions(SnmpSubscriptionModel snmpSubscriptionModel, String agentCred, String destinationHostName,
                                            Integer port, SnmpDiscoveredTarget target, Set<String> metricErrorsTargets) {

    // If the agent host cannot be resolved this stays empty, so the later IP comparisons cannot
    // match and only a textual hostname match selects a subscription.
    String destinationIP = "";
    //convert hostname to IP address
    try {
      InetAddress address = InetAddress.getByName(destinationHostName);
      destinationIP = address.getHostAddress();
    } catch (UnknownHostException e) {
      m_log.severe("Error while trying to convert agent host name to IP address : " + e.getMessage());
    }

    List<SnmpSubscriptions> snmpSubscriptionsList = new ArrayList<>();

    // Storage servers are read through cell CLI commands only when the model holds a
    // cellMonitorCred credential. Without one the list stays empty, nothing is parsed into the
    // target, and the target is not flagged as failed.
    if ("oracle_exadata".equalsIgnoreCase(target.getTargetType())) {
      String emdUrl = target.getMonitoringAgentUrl();
      if (snmpSubscriptionModel.getCredentialsMap().containsKey("cellMonitorCred")) {
        EMCredential emCred = snmpSubscriptionModel.getCredentialsMap().get("cellMonitorCred");
        try {
          // This local string is what the storage-server reader receives as its error text
          // parameter.
          String errorMsg = "";
          snmpSubscriptionsList = getSnmpSubscriptionsStorageServer(errorMsg, target.getTargetName(),
                                                                          SnmpTargetsCredentialTest.getCrendentialRef(agentCred), emdUrl, emCred);
        } catch (Exception e) {
          m_log.severe("Error occurred while trying to get SnmpSubscritions metric: " + e.getMessage());
          metricErrorsTargets.add(target.getTargetName());
        }
      }
    }else if ("oracle_si_server_os".equalsIgnoreCase(target.getTargetType())) {
      String emdUrl = target.getMonitoringAgentUrl();
      // Maps the compute node admin credential type to its attribute names: HostCreds uses
      // HostUserName and HostPassword, HostSSHCreds uses USERNAME and SSH_PVT_KEY, and any other
      // type leaves both names empty.
      Map<String,String> credAttrs = new HashMap<String,String>(2);
      String column1 = "";
      String column2 = "";
      try {
        EMCredential emCred = snmpSubscriptionModel.getCredentialsMap().get("computenodeAdminCred");
        switch (emCred.getCredTypeName()) {
          case "HostCreds" :
            column1 = "HostUserName";
            column2 = "HostPassword";
            break;
          case "HostSSHCreds" :
            column1 = "USERNAME";
            column2 = "SSH_PVT_KEY";
            break;
          default:
            break;
        }
        credAttrs = SnmpTargetsCredentialTest.getCrendentials(emCred, column1, column2);
      } catch (Exception e) {
        m_log.severe("Error while trying to fetch agent username and password : " + e.getMessage());
      }
      // Retrieval is attempted only when both attributes came back. Otherwise the list stays empty
      // and the target is not added to metricErrorsTargets. For SSH credentials the second value
      // is the private key, not a password.
      if(credAttrs.size() == 2) {
        String userName = credAttrs.get(column1);
        String pwd = credAttrs.get(column2);
        try {
          // The CLI commands run against the host's OS hostname dynamic property rather than the
          // target name.
          String osHostname = DBMachineSnmpSubscriptionHelper.getDynPropOsHostname(target.getTargetType(), target.getTargetName());
          String errorMsg = "";
          snmpSubscriptionsList = getSnmpSubscriptionsComputeServer(errorMsg, osHostname, userName, pwd, emdUrl);
        } catch (Exception e) {
          m_log.severe("Error occurred while trying to get SnmpSubscritions metric: " + e.getMessage());
          metricErrorsTargets.add(target.getTargetName());
        }
      }
    } else {
      // All other target types read the agent's SnmpSubscriptions metric. An exception there marks
      // the target as failed.
      try {
        snmpSubscriptionsList = getSnmpSubscriptions(target.getTargetName(), target.getTargetType());
      } catch (Exception e) {
        m_log.severe("Error occurred while trying to get SnmpSubscritions metric: " + e.getMessage());
        metricErrorsTargets.add(target.getTargetName());
      }
    }

    // PDUs are parsed separately because their matching ignores the port. Every other type goes
    // through the generic parser.
    if (!metricErrorsTargets.contains(target.getTargetName())) {
      //parse the subscription list and check empty slots
      switch (target.getTargetType()) {
        case "oracle_si_pdu":
          parseSnmpSubscriptionListPdu(snmpSubscriptionModel, destinationHostName, port, target, destinationIP, snmpSubscriptionsList);
          break;
        default:
          parseSnmpSubscriptionList(snmpSubscriptionModel, destinationHostName, port, target, destinationIP, snmpSubscriptionsList);
          break;
      }
    }
  }

  /**
   * Check empty slots and credentials inside target
   * @param snmpSubscriptionModel - SnmpSubscriptionModel
   * @param destinationHostName
   * @param port
   * @param target
   * @param errorMsg
   */
  private static void checkSnmpSubscriptionsInTarget(SnmpSubscriptionModel snmpSubscriptionModel, String destinationHostName, int port,
                                                     SnmpDiscoveredTarget target, StringBuilder errorMsg) {

    // Copies the target type and the SNMPv3 flag (set while parsing) into the parent's report
    // entry. That entry must already exist in the status report map under the parent name.
    snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).setTargetType(target.getTargetType());
    snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).setSnmpV3Enabled(target.getSnmpV3Enabled());
    //convert hostname to IP address
    String destinationIP = "";
    try {
      InetAddress address = InetAddress.getByName(destinationHostName);
      destinationIP = address.getHostAddress();
    } catch (UnknownHostException e) {
      m_log.severe("Error while trying to convert agent host name to IP address : " + e.getMessage());
      // The failure is added to the caller's errorMsg as a line prefixed with the target name. The
      // check still runs, now without a resolved IP.
      errorMsg.append("\n" + target.getTargetName() + " " + ":" + " " + "Error while trying to convert agent host name to IP address");
    }
    // This list holds the subscriptions that fetchSnmpSubscriptions matched to the agent
    // destination for this target.
    List<SnmpDiscoveredTarget.SnmpConfigurationDetails> snmpConfigs = target.getSnmpConfigurationList();
    switch (target.getTargetType()) {
      case "oracle_si_pdu":
        checkSnmpSubscriptionsInPdu(snmpSubscriptionModel, destinationHostName, port, target, destinationIP, snmpConfigs);
        break;
      default:
        checkSnmpSubscriptionsInTarget(snmpSubscriptionModel, destinationHostName, port, target, destinationIP, snmpConfigs);
        break;
    }
  }

  /**
   * Check credentials inside EM
   * @param snmpSubscriptionModel
   * @param destinationHostName
   * @param port
   * @param target
   */
  private static void checkSnmpSubscriptionsInEM(SnmpSubscriptionModel snmpSubscriptionModel, String destinationHostName, int port,
                                                 SnmpDiscoveredTarget target) {
    //Get SNMP credentials for the each target from EM
    try (Connection conn = EMExecutionContext.getExecutionContext().getConnection()) {
      // The connection above is opened for each call and closed by try-with-resources, whichever
      // path leaves the block.
      EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
      EMCredential credential = null;
      // For storage servers the lookup tries three credential set names in order: monCredentials,
      // snmp_v3, then snmp_v1_v2. Each miss is logged at info level before the next try. If all
      // three fail, credential stays null and the target is reported as missing in EM. Other types
      // use one set name, and a miss there reaches the outer EMCredentialException handler, which
      // writes the same missing line.
      if ("oracle_exadata".equalsIgnoreCase(target.getTargetType())) {
        try {
          credential = emCredSvc.getMonitoringCredential(conn, target.getTargetName(), target.getTargetType(),
                                                         "monCredentials");
        } catch (EMCredentialException e1) {
          m_log.info("Unable to get SNMP credentials for the Exadata Storage Server in the EM inside checkSnmpSubscriptionsInEM for monCredentials : " +
                     e1.getMessage());
          try {
            credential =
            emCredSvc.getMonitoringCredential(conn, target.getTargetName(), target.getTargetType(), "snmp_v3");
          } catch (EMCredentialException e2) {
            m_log.info("Unable to get SNMP credentials for the Exadata Storage Server in the EM inside checkSnmpSubscriptionsInEM snmp_v3 : " +
                       e2.getMessage());
            try {
              credential =
              emCredSvc.getMonitoringCredential(conn, target.getTargetName(), target.getTargetType(), "snmp_v1_v2");
            } catch (EMCredentialException e3) {
              m_log.info("Unable to get SNMP credentials for the Exadata Storage Server in the EM inside checkSnmpSubscriptionsInEM snmp_v1_v2 : " +
                         e3.getMessage());
            }
          }
        }
      } else {
        credential =
        emCredSvc.getMonitoringCredential(conn, target.getTargetName(), target.getTargetType(), "snmp_v1v2_v3");
      }
      // Only SNMPV1Creds with a COMMUNITY value and SNMPV3Creds with an authUser value produce a
      // configured line. Any other credential type, or a credential lacking that attribute, adds
      // no line at all.
      if (null != credential && null != credential.getCredTypeName()) {
        switch (credential.getCredTypeName()) {
          case "SNMPV1Creds":
            if (null != credential.getAttributeValue("COMMUNITY")) {
              // PDU parents use a message form without a port, matching how PDU subscriptions are
              // compared without ports.
              if ("oracle_si_pdu".equals(target.getParentTargetType())) {
                snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getV2ConfiguredListEM().
                add(target.getTargetName() + " : " + getUiMsg("LIST_SNMP_PDU_COMMUNITY",
                                                              new String[]{String.valueOf(credential.getAttributeValue("COMMUNITY")),
                                                                           destinationHostName, "Enterprise Manager"}));
              } else {
                snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getV2ConfiguredListEM().
                add(target.getTargetName() + " : " + getUiMsg("LIST_SNMP_COMMUNITY",
                                                              new String[]{String.valueOf(credential.getAttributeValue("COMMUNITY")),
                                                                           destinationHostName, String.valueOf(port),
                                                                           "Enterprise Manager"}));
              }
            }
            break;
          case "SNMPV3Creds":
            if (null != credential.getAttributeValue("authUser")) {
              // Blank or absent protocols appear as "not set". An unrecognised protocol name
              // becomes null through the translators and is passed into the message as null.
              String authProtocol = "not set";
              String privProtocol = "not set";
              if (null != credential.getAttributeValue("authProtocol") &&
                  !String.valueOf(credential.getAttributeValue("authProtocol")).isEmpty()) {
                authProtocol = translateAuthAlgorithm(String.valueOf(credential.getAttributeValue("authProtocol")));
              }
              if (null != credential.getAttributeValue("privProtocol") &&
                  !String.valueOf(credential.getAttributeValue("privProtocol")).isEmpty()) {
                privProtocol = translatePrivAlgorithm(String.valueOf(credential.getAttributeValue("privProtocol")));
              }
              snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getV3ConfiguredListEM().
              add(target.getTargetName() + " : " + getUiMsg("LIST_SNMP_USER",
                                                            new String[]{String.valueOf(credential.getAttributeValue("authUser")),
                                                                         authProtocol, privProtocol, destinationHostName,
                                                                         String.valueOf(port), "Enterprise Manager"}));
            }
            break;
        }
      } else {
        snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getPartialConfiguredEM().
        add(target.getTargetName() + " : " + getUiMsg("MISSING_SNMP",
                                                      new String[]{destinationHostName, String.valueOf(port), "Enterprise Manager"}));
      }
    } catch (SQLException e) {
      // A connection failure is only logged, so the target gets no EM line in the report.
      m_log.severe("Unable to get connection to database inside checkSnmpSubscriptionsInEM : " + e.getMessage());
    } catch (EMCredentialException e) {
      // Failure of a single-name lookup for non-storage targets is reported as a missing SNMP
      // configuration in EM.
      m_log.severe("Unable to get SNMP credentials for the target in the EM inside checkSnmpSubscriptionsInEM : " + e.getMessage());
      snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getPartialConfiguredEM().
      add(target.getTargetName() + " : " +
          getUiMsg("MISSING_SNMP", new String[]{destinationHostName, String.valueOf(port), "Enterprise Manager"}));
    }
  }

  /**
   * Maps EM privacy protocol identifiers to short names, ignoring case. For example,
   * usmAES128PrivProtocol gives AES128. Null or an unlisted name gives null, which callers treat
   * as "no match".
   */
  public static String translatePrivAlgorithm(String privProtocolEM) {
    if (privProtocolEM != null) {
      if ("usmDESPrivProtocol".equalsIgnoreCase(privProtocolEM)) {
        return "DES";
      } else if ("usmAES128PrivProtocol".equalsIgnoreCase(privProtocolEM)) {
        return "AES128";
      } else if ("usmAES192PrivProtocol".equalsIgnoreCase(privProtocolEM)) {
        return "AES192";
      } else if ("usmAES256PrivProtocol".equalsIgnoreCase(privProtocolEM)) {
        return "AES256";
      }
    }
    return null;
  }

  /**
   * Maps EM authentication protocol identifiers to display names, ignoring case. For example,
   * usmHMAC192SHA256AuthProtocol gives SHA-256, and "sha" gives SHA. Null or an unlisted name
   * gives null.
   */
  public static String translateAuthAlgorithm(String authProtocolEM) {
    if (authProtocolEM != null) {
      if ("MD5".equalsIgnoreCase(authProtocolEM)) {
        return "MD5";
      } else if ("SHA".equalsIgnoreCase(authProtocolEM)) {
        return "SHA";
      } else if ("usmHMAC128SHA224AuthProtocol".equalsIgnoreCase(authProtocolEM)) {
        return "SHA-224";
      } else if ("usmHMAC192SHA256AuthProtocol".equalsIgnoreCase(authProtocolEM)) {
        return "SHA-256";
      } else if ("usmHMAC256SHA384AuthProtocol".equalsIgnoreCase(authProtocolEM)) {
        return "SHA-384";
      } else if ("usmHMAC384SHA512AuthProtocol".equalsIgnoreCase(authProtocolEM)) {
        return "SHA-512";
      }
    }
    return null;
  }

  /**
   * Reads the SnmpSubscriptions metric of the task's access point and turns each row into an
   * SnmpSubscriptions. At most two collections are made, stopping early on a non-empty result. A
   * result that is still empty after both attempts counts as a failure, just like exceptions do.
   */
  public static List<SnmpSubscriptions> getSnmpSubscriptions(SubscriptionTaskModel task) {
    List<SnmpSubscriptions> snmpSubscriptionsList = new ArrayList<>();
    TargetID tid = TargetID.generateID(task.getAccessPointType(),task.getAccessPointName());
    // Set only when a non-empty result arrives. Everything left false leads to the failure text
    // and the failed-report flag below.
    boolean updated = false;
    String printFailureMsg = "";
    try {
      TMClient tmClient = getTMClient(tid);
      MetricID mid = MetricID.generateID(tid, "SnmpSubscriptions");
      TMCollectionResult tmCollResult = null;
      // An exception and an empty result both lead to the second attempt. printFailureMsg keeps
      // the message from the latest exception for the task's failure text.
      for(int i=0;i<2;i++){
        try {
          tmCollResult = tmClient.getMetricCollectionResult(mid, new TMMetricInput(300), false);
          //check the empty result
          if(null != tmCollResult && tmCollResult.getRowSize() > 0){
            updated = true;
            break;
          }
        } catch (GetMetricDataException | TMCommException e) {
          printFailureMsg = e.getMessage();
          m_log.severe("An exception occurred while trying to invoke SnmpSubscriptions target " + task.getAccessPointName() +
                          ". Retrying again. " + (e.getMessage()));
        } catch (TMExchangeException te) {
          printFailureMsg = te.getMessage();
          m_log.severe(
          "An exception occurred while trying to invoke SnmpSubscriptions target " + task.getAccessPointName() + ". Retrying again. " +
          (te.getMessage()));
        }
      }
      // Columns are read by name, and each row yields one subscription in iteration order. The
      // Port column is a number narrowed to int.
      if(null != tmCollResult && tmCollResult.getRowSize() > 0) {
        Iterator<CollectionRow> rowIterator = tmCollResult.getRowIterator();
        while(rowIterator.hasNext()){
          CollectionRow row = rowIterator.next();

          CollectionValue collValue = tmCollResult.getColumnValue(row, "AlertId");
          String alertId = collValue.collectionStringValue();

          collValue = tmCollResult.getColumnValue(row, "Level");
          Number level = collValue.collectionNumberValue();

          collValue = tmCollResult.getColumnValue(row, "AlertType");
          String alertType = collValue.collectionStringValue();

          collValue = tmCollResult.getColumnValue(row, "Destination");
          String destination = collValue.collectionStringValue();

          collValue = tmCollResult.getColumnValue(row, "Port");
          Integer port = collValue.collectionNumberValue().intValue();

          collValue = tmCollResult.getColumnValue(row, "SnmpVersion");
          String snmpVersion = collValue.collectionStringValue();

          collValue = tmCollResult.getColumnValue(row, "Community");
          String community = collValue.collectionStringValue();

          collValue = tmCollResult.getColumnValue(row, "UserName");
          String userName = collValue.collectionStringValue();

          collValue = tmCollResult.getColumnValue(row, "AuthProtocol");
          String authProtocol = collValue.collectionStringValue();

          collValue = tmCollResult.getColumnValue(row, "PrivProtocol");
          String privProtocol = collValue.collectionStringValue();

          collValue = tmCollResult.getColumnValue(row, "SnmpV3Enabled");
          String snmpV3Enabled = collValue.collectionStringValue();

          snmpSubscriptionsList.add(new SnmpSubscriptions(alertId, level, alertType, destination, port, snmpVersion, community,
                                                          userName, authProtocol, privProtocol, snmpV3Enabled));
        }
      }
    }catch (InvalidEntityException te) {
      // Raised by getTMClient when no such target exists. The failure text below then carries an
      // empty detail, because printFailureMsg was never set.
      m_log.severe(
      "An exception occurred while trying to invoke SnmpSubscriptions target " + task.getAccessPointName() + " - " + (te.getMessage()));
    }
    // Appends to the task's existing failure buffer instead of replacing it, and sets the flag
    // that includes the task in the failed report.
    if(!updated){
      m_log.severe("Error occurred while trying to get SnmpSubscritions metric: " + printFailureMsg);
      task.setFailureMsg(task.getFailureMsg().append("\n            - " + DBMachineSnmpSubscriptionHelper.getUiMsg("ERROR_FETCH_SNMP_SUB_TARGET") + printFailureMsg));
      task.setIncludeFailedReport(true);
    }
    return snmpSubscriptionsList;
  }

  /**
   * Builds a client from the default factory. NoSuchTargetException becomes the checked
   * InvalidEntityException so callers can report an unknown target. Any other creation failure is
   * wrapped in an unchecked RuntimeException.
   */
  public static TMClient getTMClient(TargetID targetID) throws InvalidEntityException {
    TMClient tmClient;
    TMClientFactory tmClientFactory = TMClientFactory.getDefaultTMClientFactory();
    try {
      tmClient = tmClientFactory.createTMClient(targetID);
    } catch (NoSuchTargetException e) {
      throw new InvalidEntityException(e.getMessage());
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return tmClient;
  }

  /**
   * Get SnmpSubscriptions for storage server
   * @param errorMsg
   * @param targetName
   * @param agentCred
   * @param emdUrl
   * @param emCred
   * @return
   */
  public static List<SnmpSubscriptions> getSnmpSubscriptionsStorageServer(String errorMsg, String targetName, EMCredentialReference agentCred, String emdUrl,
                                                                          EMCredential emCred) {
    // Reads the cell's subscriptions and its SNMP users through CLI commands, then joins them by
    // user name. Each read is attempted at most twice, and only when the error message contains
    // "runSshCommand() failed". Any other exception stops after the first attempt, leaving that
    // array null. Exceptions during the join are caught at the end, and whatever list was built so
    // far is returned.
    List<SnmpSubscriptions> snmpSubscriptionsList = new ArrayList<>();
    try {
      String[] entries = null;
      String[] users = null;
      TMAuthScheme agentAuthScheme = agentCred.getTMAuthScheme(emdUrl);
      // ExaCreds and ExaSSHCreds use CELLCLI with an empty property map, and ExaCLICred uses the
      // cell's own mechanism. Any other credential type reads nothing and returns an empty list.
      switch (emCred.getCredTypeName()) {
        case "ExaCreds" :
        case "ExaSSHCreds" :
          // Becomes true on success or on a non-retryable error. It stays false only when both
          // attempts hit the retryable SSH failure, which is the case the message below handles.
          boolean printFailure = false;
          String errMsg = "";
          for(int i=0;i<2;i++){
            try {
              entries =
                  DbMachineUtil.getSnmpSubscriptionsStorageServer(targetName, emdUrl, "CELLCLI", agentAuthScheme, emCred, new HashMap<>());
              printFailure = true;
              break;
            } catch (Exception e) {
              m_log.severe("Exception while trying to fetch SNMP subscription from target: : " + e.getMessage());
              errMsg = e.getMessage();
              if(e.getMessage().contains("runSshCommand() failed")){
                m_log.info("Re-trying to fetch SNMP suscription again from CELLCLI.");
              }else {
                printFailure = true;
                break;
              }
            }
          }
          if(!printFailure && !errMsg.isEmpty()){
            errorMsg = "\n            - " + DBMachineSnmpSubscriptionHelper.getUiMsg("ERROR_FETCH_SNMP_SUB_TARGET");
          }
          //User Name
          printFailure = false;
          errMsg = "";
          for(int i=0;i<2;i++){
            try {
              users =
                  DbMachineUtil.getSnmpUsersStorageServer(targetName, emdUrl, "CELLCLI", agentAuthScheme, emCred, new HashMap<>());
              printFailure = true;
              break;
            } catch (Exception e) {
              m_log.severe("Exception while trying to fetch SNMP user from target: : " + e.getMessage());
              errMsg = e.getMessage();
              if(e.getMessage().contains("runSshCommand() failed")){
                m_log.info("Re-trying to fetch SNMP users again from CELLCLI.");
              }else {
                printFailure = true;
                break;
              }
            }
          }
          if(!printFailure && !errMsg.isEmpty()){
            errorMsg = "\n            - " + DBMachineSnmpSubscriptionHelper.getUiMsg("ERROR_FETCH_SNMP_SUB_TARGET");
          }
          break;
        case "ExaCLICred" :
          printFailure = false;
          errMsg = "";
          // SupportExacli "1" becomes ExaCLI and "2" becomes RESTAPI. Any other value is passed
          // unchanged as the mechanism name to both CLI calls.
          String monMechanism = DbMachineUtil.getCellProperty(targetName, "SupportExacli");
          if ("1".equalsIgnoreCase(monMechanism)) {
            monMechanism = "ExaCLI";
          } else if ("2".equalsIgnoreCase(monMechanism)) {
            monMechanism = "RESTAPI";
          }
          for(int i=0;i<2;i++){
            try {
              entries = DbMachineUtil.getSnmpSubscriptionsStorageServer(targetName, emdUrl, monMechanism, agentAuthScheme, emCred, DbMachineUtil.getDefaultProps());
              printFailure = true;
              break;
            } catch (Exception e) {
              m_log.severe("Exception while trying to fetch SNMP subscription from target: : " + e.getMessage());
              errMsg = e.getMessage();
              if(e.getMessage().contains("runSshCommand() failed")){
                m_log.info("Re-trying to fetch SNMP subscription again from EXACLI.");
              }else {
                printFailure = true;
                break;
              }
            }
          }
          if(!printFailure && !errMsg.isEmpty()){
            errorMsg = "\n            - " + DBMachineSnmpSubscriptionHelper.getUiMsg("ERROR_FETCH_SNMP_SUB_TARGET");
          }
          //User Name
          errMsg = "";
          printFailure = false;
          for(int i=0;i<2;i++){
            try {
              users = DbMachineUtil.getSnmpUsersStorageServer(targetName, emdUrl, monMechanism, agentAuthScheme, emCred, DbMachineUtil.getDefaultProps());
              printFailure = true;
              break;
            } catch (Exception e) {
              m_log.severe("Exception while trying to fetch SNMP user from target: : " + e.getMessage());
              errMsg = e.getMessage();
              if(e.getMessage().contains("runSshCommand() failed")){
                m_log.info("Re-trying to fetch SNMP users again from EXACLI.");
              }else {
                printFailure = true;
                break;
              }
            }

          }
          if(!printFailure && !errMsg.isEmpty()){
            errorMsg = "\n            - " + DBMachineSnmpSubscriptionHelper.getUiMsg("ERROR_FETCH_SNMP_SUB_TARGET");
          }
          break;
        default :
          break;
      }

      // Indexes users by name, keeping only the protocols that are present. If a name appears
      // twice, the later entry replaces the earlier one.
      Map<String, Map<String, String>> v3userMap = new HashMap<>();
      if (null != users) {
        for (int i = 0; i < users.length; i++) {
          String entry = users[i];
          String snmpUserName = DbMachineUtil.getAttInfo(entry, "name");
          String authProtocol = DbMachineUtil.getAttInfo(entry, "authProtocol");
          String privProtocol = DbMachineUtil.getAttInfo(entry, "privProtocol");
          Map<String, String> protocolsMap = new HashMap<>();
          if (null != authProtocol) {
            protocolsMap.put("authProtocol", authProtocol);
          }
          if (null != privProtocol) {
            protocolsMap.put("privProtocol", privProtocol);
          }
          v3userMap.put(snmpUserName, protocolsMap);
        }
      }

      if (null != entries) {
        String componentName = "/SP/alertmgmt/rules/";
        // The counter advances for every entry, including dropped ones, so alert ids reflect
        // position in the CLI output. For example, entries [community, unknown v3 user, community]
        // give ids ending /1 and /3.
        int count = 1;
        for (int i = 0; i < entries.length; i++) {
          String entry = entries[i];
          String host = DbMachineUtil.getAttInfo(entry, "host");
          // A missing or non-numeric port throws here. The outer catch then returns the
          // subscriptions built before this entry.
          Integer port = Integer.parseInt(DbMachineUtil.getAttInfo(entry, "port"));
          String community = DbMachineUtil.getAttInfo(entry, "community");
          String snmpUser = DbMachineUtil.getAttInfo(entry, "snmpUser");
          String type = DbMachineUtil.getAttInfo(entry, "type");

          // An entry with a community becomes a v2c subscription. An entry with a v3 user is kept
          // only if that user appeared in the users listing. Entries with neither are dropped.
          // Level is always 0 and the SNMPv3-enabled value is empty.
          if (community != null) {
            snmpSubscriptionsList.add(new SnmpSubscriptions(componentName + count, 0, type, host, port, "2c", community, "", "", "", ""));
          } else if (snmpUser != null) {
            if (v3userMap.containsKey(snmpUser)) {
              String authProtocol = v3userMap.get(snmpUser).get("authProtocol");
              String privProtocol = v3userMap.get(snmpUser).get("privProtocol");
              snmpSubscriptionsList.add(new SnmpSubscriptions(componentName + count, 0, type, host, port, "3", "", snmpUser,
                                                              authProtocol, privProtocol, ""));
            }
          }
          count++;
        }
      }
    } catch (Exception e) {
      m_log.severe("An error occured inside getSnmpSubscriptionsStorageServer - " + e.getMessage());
    }
    return snmpSubscriptionsList;
  }

  /**
   * Walks the fetched subscriptions to set the target's SNMPv3 flag and empty-slot flags, and
   * passes to the target the entries that point at the agent destination and port. The flag is
   * overwritten on each pass, so the last subscription in the list decides it.
   */
  private static void parseSnmpSubscriptionList(SnmpSubscriptionModel snmpSubscriptionModel, String destinationHostName, Integer port,
                                                SnmpDiscoveredTarget target, String destinationIP, List<SnmpSubscriptions> snmpSubscriptionsList) {
    for (SnmpSubscriptions subscription : snmpSubscriptionsList) {
    	if ("enabled".equalsIgnoreCase(subscription.getSnmpV3Enabled())) {
        target.setSnmpV3Enabled(true);
      } else {
        target.setSnmpV3Enabled(false);
      }
      if ("IOS".equalsIgnoreCase(subscription.getAlertType()) || ("oracle_exadata").equals(target.getTargetType()) ||
          ("oracle_si_server_os").equals(target.getTargetType()) ||
          ("0.0.0.0").equals(subscription.getDestination()) && subscription.getPort().equals(0)) {
        target.setEmptySnmpSlots(true);
        snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).setEmptySlots(target.getEmptySnmpSlots());
      }

      // For ILOM and InfiniBand switch targets, a level-3 rule also marks an empty slot, and that
      // entry is never matched to the destination.
      if (("oracle_si_server_ilom").equals(target.getTargetType()) || ("oracle_si_switch_oracle_ib").equals(target.getTargetType())) {
        if (subscription.getLevel() != null && subscription.getLevel().intValue() == 3) {
          target.setEmptySnmpSlots(true);
          snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).setEmptySlots(target.getEmptySnmpSlots());
          continue;
        }
      }

      // A destination matches by case-insensitive hostname, or when it resolves to the agent's IP.
      // Resolution may cost a DNS lookup and is done twice per comparison, and it returns null
      // when the name does not resolve.
      if(subscription.getDestination().equalsIgnoreCase(destinationHostName) ||
              getIpAddress(subscription.getDestination()) != null &&  destinationIP.equalsIgnoreCase(getIpAddress(subscription.getDestination()).getHostAddress())) {
          // Integer.equals compares values. When port is -1 or 0 from an agent URL without a
          // usable port, no subscription matches.
          if(subscription.getPort().equals(port)) {
            if (subscription.getSnmpVersion().equalsIgnoreCase("2c")) {
              target.setSnmpConfigurationList(new SnmpDiscoveredTarget.SnmpConfigurationDetails(subscription.getAlertId(),
                                                                                                subscription.getCommunity(), subscription.getDestination(),
                                                                                                (Integer) subscription.getPort()));
            } else if (subscription.getSnmpVersion().equalsIgnoreCase("3")) {
              target.setSnmpConfigurationList(new SnmpDiscoveredTarget.SnmpConfigurationDetails(subscription.getAlertId(),
                                                                                                subscription.getUserName(), subscription.getAuthProtocol(), subscription.getPrivProtocol(),
                                                                                                subscription.getDestination(), (Integer) subscription.getPort()));
            }
          }
      }
    }
  }

  /**
   * Parse subscription list for PDU and handle empty list and subscription addition only for PDU.
   * @param snmpSubscriptionModel
   * @param destinationHostName
   * @param port
   * @param target
   * @param destinationIP
   * @param snmpSubscriptionsList
   */
  private static void parseSnmpSubscriptionListPdu(SnmpSubscriptionModel snmpSubscriptionModel, String destinationHostName, Integer port,
                                                   SnmpDiscoveredTarget target, String destinationIP, List<SnmpSubscriptions> snmpSubscriptionsList) {
    for (SnmpSubscriptions subscription : snmpSubscriptionsList) {
      if ("enabled".equalsIgnoreCase(subscription.getSnmpV3Enabled())) {
        target.setSnmpV3Enabled(true);
      } else {
        target.setSnmpV3Enabled(false);
      }
      if(subscription.getDestination().equalsIgnoreCase(destinationHostName) ||
              getIpAddress(subscription.getDestination()) != null &&  destinationIP.equalsIgnoreCase(getIpAddress(subscription.getDestination()).getHostAddress())) {
        if (subscription.getSnmpVersion().equalsIgnoreCase("2c")) {
              target.setSnmpConfigurationList(new SnmpDiscoveredTarget.SnmpConfigurationDetails(subscription.getAlertId(),
                      subscription.getCommunity(), subscription.getDestination(), (Integer) subscription.getPort()));
        } else if (subscription.getSnmpVersion().equalsIgnoreCase("3")) {
              target.setSnmpConfigurationList(new SnmpDiscoveredTarget.SnmpConfigurationDetails(subscription.getAlertId(),
                      subscription.getUserName(), subscription.getAuthProtocol(), subscription.getPrivProtocol(),
                      subscription.getDestination(), (Integer) subscription.getPort()));
        }
      } else {
        if ("0.0.0.0".equals(subscription.getDestination())) {
          target.setEmptySnmpSlots(true);
          snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).setEmptySlots(target.getEmptySnmpSlots());
        }
      }
    }
  }

  /**
   * Check empty slots and credentials inside target
   * @param snmpSubscriptionModel - SnmpSubscriptionModel
   * @param destinationHostName
   * @param port
   * @param target
   * @param destinationIP
   * @param snmpConfigs
   */
  private static void checkSnmpSubscriptionsInTarget(SnmpSubscriptionModel snmpSubscriptionModel, String destinationHostName, int port,
                                                     SnmpDiscoveredTarget target, String destinationIP, List<SnmpDiscoveredTarget.SnmpConfigurationDetails> snmpConfigs) {
    // Each stored configuration yields exactly one report line. A v3 entry matching destination
    // and port goes to the v3 list, a v2c match goes to the v2 list, and anything else gets a
    // missing line. An empty list also yields a single missing line.
    if (snmpConfigs.size() > 0) {
      for (SnmpDiscoveredTarget.SnmpConfigurationDetails snmpConfig : snmpConfigs) {
        // The destination test repeats the parser's rule: a hostname match ignoring case, or the
        // same resolved IP.
        if(snmpConfig.snmpVersion.getCode().equals("3") &&
                (snmpConfig.destination.equalsIgnoreCase(destinationHostName)  ||
                getIpAddress(snmpConfig.destination) != null &&  destinationIP.equalsIgnoreCase(getIpAddress(snmpConfig.destination).getHostAddress())) &&
                snmpConfig.port.equals(port)) {
              String authProtocol = "not set";
              String privProtocol = "not set";
              if (snmpConfig.authProtocol != null) {
                authProtocol = snmpConfig.authProtocol;
              }
              if (snmpConfig.privProtocol != null) {
                privProtocol = snmpConfig.privProtocol;
              }
              snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getV3ConfiguredListTarget().
                      add(target.getTargetName() + " : " + getUiMsg("LIST_SNMP_USER",
                                      new String[]{snmpConfig.snmpUser, authProtocol, privProtocol, snmpConfig.destination, String.valueOf(snmpConfig.port), "target"}));
        } else if(snmpConfig.snmpVersion.getCode().equals("2c") && (snmpConfig.destination.equalsIgnoreCase(destinationHostName) ||
                getIpAddress(snmpConfig.destination) != null &&  destinationIP.equalsIgnoreCase(getIpAddress(snmpConfig.destination).getHostAddress())) &&
                snmpConfig.port.equals(port)) {
            snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getV2ConfiguredListTarget().
                    add(target.getTargetName() + " : " + getUiMsg("LIST_SNMP_COMMUNITY", new String[]{snmpConfig.snmpCommunity, snmpConfig.destination, String.valueOf(snmpConfig.port), "target"}));
        } else {
              snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getPartialConfiguredTarget().
                      add(target.getTargetName() + " : " + getUiMsg("MISSING_SNMP", new String[]{destinationHostName, String.valueOf(port), "target"}));
        }
      }
    } else {
      snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getPartialConfiguredTarget().
              add(target.getTargetName() + " : " + getUiMsg("MISSING_SNMP", new String[]{destinationHostName, String.valueOf(port), "target"}));
    }
  }

  /**
   * Check empty slots and credentials inside target specifically for PDU.
   * @param snmpSubscriptionModel
   * @param destinationHostName
   * @param port
   * @param target
   * @param destinationIP
   * @param snmpConfigs
   */
  private static void checkSnmpSubscriptionsInPdu(SnmpSubscriptionModel snmpSubscriptionModel, String destinationHostName, int port,
                                                  SnmpDiscoveredTarget target, String destinationIP, List<SnmpDiscoveredTarget.SnmpConfigurationDetails> snmpConfigs) {
    // PDU form of the check above, with no port comparison. The configured lines use the PDU
    // messages, which have no port, while the missing line still shows the agent port.
    if (snmpConfigs.size() > 0) {
      for (SnmpDiscoveredTarget.SnmpConfigurationDetails snmpConfig : snmpConfigs) {
        if(snmpConfig.snmpVersion.getCode().equals("3") &&
                (snmpConfig.destination.equalsIgnoreCase(destinationHostName)  ||
                        getIpAddress(snmpConfig.destination) != null &&  destinationIP.equalsIgnoreCase(getIpAddress(snmpConfig.destination).getHostAddress()))) {
          String authProtocol = "not set";
          String privProtocol = "not set";
          if (snmpConfig.authProtocol != null) {
            authProtocol = snmpConfig.authProtocol;
          }
          if (snmpConfig.privProtocol != null) {
            privProtocol = snmpConfig.privProtocol;
          }
          snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getV3ConfiguredListTarget().
                  add(target.getTargetName() + " : " + getUiMsg("LIST_SNMP_PDU_USER",
                          new String[]{snmpConfig.snmpUser, authProtocol, privProtocol, snmpConfig.destination, "target"}));
        } else if(snmpConfig.snmpVersion.getCode().equals("2c") && (snmpConfig.destination.equalsIgnoreCase(destinationHostName) ||
                getIpAddress(snmpConfig.destination) != null &&  destinationIP.equalsIgnoreCase(getIpAddress(snmpConfig.destination).getHostAddress()))) {
            snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getV2ConfiguredListTarget().
                    add(target.getTargetName() + " : " + getUiMsg("LIST_SNMP_PDU_COMMUNITY", new String[]{snmpConfig.snmpCommunity, snmpConfig.destination, "target"}));
        } else {
              snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getPartialConfiguredTarget().
                      add(target.getTargetName() + " : " + getUiMsg("MISSING_SNMP", new String[]{destinationHostName, String.valueOf(port), "target"}));
        }
      }
    } else {
      snmpSubscriptionModel.getStatusReportMap().get(target.getParentTargetName()).getPartialConfiguredTarget().
              add(target.getTargetName() + " : " + getUiMsg("MISSING_SNMP", new String[]{destinationHostName, String.valueOf(port), "target"}));
    }
  }

  /**
   * Confirms after an update that the target now holds the requested v3 subscription.
   * subscriptionFound is set by any v3 entry at the task's destination and port. userFound also
   * needs the same user name, the translated auth protocol ignoring case, and a matching privacy
   * protocol. The loop stops at the first full match.
   */
  public static void isSnmpSubscriptionListAfterUpdate(List<SnmpSubscriptions> snmpSubscriptionsList, SubscriptionTaskModel task) {
    String destinationIP = "";
    //convert hostname to IP address
    try {
      // An unresolved destination leaves destinationIP empty, so only a textual hostname match can
      // succeed.
      InetAddress address = InetAddress.getByName(task.getDestinationHostName());
      destinationIP = address.getHostAddress();
    } catch (UnknownHostException e) {
      m_log.severe("Error while trying to convert agent host name to IP address : " + e.getMessage());
    }
    boolean subscriptionFound = false;
    boolean userFound = false;
    m_log.info("isSnmpSubscriptionListAfterUpdate : Found a SNMP subscription list for " + task.getAccessPointName());
    for (SnmpSubscriptions subscription : snmpSubscriptionsList) {
      if (subscription.getDestination().equalsIgnoreCase(task.getDestinationHostName()) ||
              getIpAddress(subscription.getDestination()) != null &&  destinationIP.equalsIgnoreCase(getIpAddress(subscription.getDestination()).getHostAddress()))
      {
        if (subscription.getPort().equals(task.getDestinationPort())) {
          if (subscription.getSnmpVersion().equalsIgnoreCase("3")) {
            subscriptionFound = true;
            if ((subscription.getUserName() != null && task.getNewSnmpEntry().getV3user() != null) &&
                    subscription.getUserName().equals(task.getNewSnmpEntry().getV3user())) {
              if ((subscription.getAuthProtocol() != null && translateAuthAlgorithm(task.getNewSnmpEntry().getAuthProtocol()) != null) &&
                      subscription.getAuthProtocol().equalsIgnoreCase(translateAuthAlgorithm(task.getNewSnmpEntry().getAuthProtocol()))) {
                // The target may report privacy protocols in other forms. "AES-128" matches AES128
                // once hyphens are removed, and a target value of "AES" matches because "AES128"
                // starts with it.
                if ((subscription.getPrivProtocol() != null && translatePrivAlgorithm(task.getNewSnmpEntry().getPrivProtocol()) != null) &&
                        (translatePrivAlgorithm(task.getNewSnmpEntry().getPrivProtocol()).equalsIgnoreCase(
                                subscription.getPrivProtocol().replaceAll("-", ""))
                                || (translatePrivAlgorithm(task.getNewSnmpEntry().getPrivProtocol())).startsWith(subscription.getPrivProtocol()))) {
                  // Each part of the success text is added only when its value is present, and the
                  // whole text is appended to the task's existing success buffer.
                  StringBuffer successMsg = new StringBuffer();
                  if (task.getDestinationHostName() != null) {
                    successMsg.append("SNMP Subscription entry added into target for destination hostname/IP - " + task.getDestinationHostName());
                  }
                  if (task.getDestinationPort() != null) {
                    successMsg.append(", port - " + task.getDestinationPort() + ". ");
                  }
                  if (task.getNewSnmpEntry().getV3user() != null) {
                    successMsg.append("\n            - ").append("Configured with SNMP user " + task.getNewSnmpEntry().getV3user());
                  }
                  if (task.getNewSnmpEntry().getAuthProtocol() != null) {
                    successMsg.append(", authProtocol - " + translateAuthAlgorithm(task.getNewSnmpEntry().getAuthProtocol()));
                  }
                  if (task.getNewSnmpEntry().getPrivProtocol() != null) {
                    successMsg.append(", privProtocol - " + translatePrivAlgorithm(task.getNewSnmpEntry().getPrivProtocol()));
                  }
                  task.setSuccessMsg(task.getSuccessMsg().append("\n            - " + successMsg));
                  userFound = true;
                  break;
                }
              }
            }
          }
        }
      }
    }
    // No v3 subscription at the destination reports both subscription and user failures. A
    // subscription found without a matching user reports only the user failure.
    if(!subscriptionFound && !userFound){
      //add message that both subscription and user fails
      setFailureMessageSubscriptionUser(task);
    }else if(!subscriptionFound){
      setFailureMessageSubscription(task);
    }else if(!userFound){
      setFailureMessageUser(task);
    }
  }

  /**
   * Compute-node form of the storage-server reader, using DBMCLI with host credentials: users are
   * read first, then subscriptions, then both are joined. Unlike the storage-server reader, this
   * method has no final catch, so a bad port in the output propagates to fetchSnmpSubscriptions,
   * which marks the target as failed.
   */
  public static List<SnmpSubscriptions> getSnmpSubscriptionsComputeServer(String errorMsg, String targetName, String userName, String pwd,
                                                                          String emdUrl) {
    List<SnmpSubscriptions> snmpSubscriptionsList = new ArrayList<>();
    String[] users = null;
    String[] entries = null;
    boolean printFailure = false;
    String errMsg = "";
    for(int i=0;i<2;i++) {
      try {
        users = DbMachineUtil.getSnmpUsersComputeServer(targetName, userName, pwd, emdUrl);
        printFailure = true;
        break;
      } catch (Exception e) {
        // Only the SSH failure is retried, and its cleaned-up text is kept for the log. Any other
        // exception ends the loop at once with users left null, and nothing is logged here.
        if (e.getMessage().contains("runSshCommand() failed")) {
          m_log.info("Re-trying to fetch SNMP users again from DBMCLI.");
          errMsg = DbMachineUtil.getCliErrorMsg(e.getMessage());
        } else {
          printFailure = true;
          break;
        }
      }
    }
    // Reached only when both attempts hit the retryable SSH failure. The severe log then carries
    // the extracted CLI error.
    if(!printFailure){
      m_log.severe("Error occurred while trying to get SnmpSubscritions metric: " + errMsg);
      errorMsg = "\n            - " + DBMachineSnmpSubscriptionHelper.getUiMsg("ERROR_FETCH_SNMP_SUB_TARGET");
    }
    printFailure = false;
    errMsg = "";
    for(int i=0;i<2;i++) {
      try {
        entries = DbMachineUtil.getSnmpSubscriptionsComputeServer(targetName, userName, pwd, emdUrl);
        printFailure = true;
        break;
      } catch (Exception e) {
        if (e.getMessage().contains("runSshCommand() failed")) {
          m_log.info("Re-trying to fetch SNMP subscriptions again from DBMCLI.");
          errMsg = DbMachineUtil.getCliErrorMsg(e.getMessage());
        } else {
          printFailure = true;
          break;
        }
      }
    }
    if(!printFailure){
      m_log.severe("Error occurred while trying to get SnmpSubscritions metric: " + errMsg);
      errorMsg = "\n            - " + DBMachineSnmpSubscriptionHelper.getUiMsg("ERROR_FETCH_SNMP_SUB_TARGET");
    }

    // The join rules are the same as for storage servers: community entries become v2c, known v3
    // users become v3, other entries are dropped, and ids count every entry.
    Map<String, Map<String, String>> v3userMap = new HashMap<>();
    if (null != users) {
      for (int i = 0; i < users.length; i++) {
        String entry = users[i];
        String snmpUserName = DbMachineUtil.getAttInfo(entry, "name");
        String authProtocol = DbMachineUtil.getAttInfo(entry, "authProtocol");
        String privProtocol = DbMachineUtil.getAttInfo(entry, "privProtocol");
        Map<String, String> protocolsMap = new HashMap<>();
        if (null != authProtocol) {
          protocolsMap.put("authProtocol", authProtocol);
        }
        if (null != privProtocol) {
          protocolsMap.put("privProtocol", privProtocol);
        }
        v3userMap.put(snmpUserName, protocolsMap);
      }
    }
    if (null != entries) {
      String componentName = "/SP/alertmgmt/rules/";
      int count = 1;
      for (int i = 0; i < entries.length; i++) {
        String entry = entries[i];
        String host = DbMachineUtil.getAttInfo(entry, "host");
        Integer port = Integer.parseInt(DbMachineUtil.getAttInfo(entry, "port"));
        String community = DbMachineUtil.getAttInfo(entry, "community");
        String snmpUser = DbMachineUtil.getAttInfo(entry, "snmpUser");
        String type = DbMachineUtil.getAttInfo(entry, "type");

        if (community != null) {
          snmpSubscriptionsList.add(new SnmpSubscriptions(componentName + count, 0, type, host, port, "2c", community, "", "", "", ""));
        } else if (snmpUser != null) {
          if (v3userMap.containsKey(snmpUser)) {
            String authProtocol = v3userMap.get(snmpUser).get("authProtocol");
            String privProtocol = v3userMap.get(snmpUser).get("privProtocol");
            snmpSubscriptionsList.add(new SnmpSubscriptions(componentName + count, 0, type, host, port, "3", "", snmpUser, authProtocol, privProtocol, ""));
          }
        }
        count++;
      }
    }
    return snmpSubscriptionsList;
  }

  /**
   * PDU form of the post-update check: destination only, no port. The success and failure texts
   * come from PDU message keys.
   */
  public static void isSnmpSubscriptionListAfterUpdatePdu(List<SnmpSubscriptions> snmpSubscriptionsList, SubscriptionTaskModel task) {
    String destinationIP = "";
    //convert hostname to IP address
    try {
      InetAddress address = InetAddress.getByName(task.getDestinationHostName());
      destinationIP = address.getHostAddress();
    } catch (UnknownHostException e) {
      m_log.severe("Error while trying to convert agent host name to IP address : " + e.getMessage());
    }
    boolean subscriptionFound = false;
    boolean userFound = false;
    m_log.info("isSnmpSubscriptionListAfterUpdatePdu : Found a SNMP subscription list for " + task.getAccessPointName());
    for (SnmpSubscriptions subscription : snmpSubscriptionsList) {
      if (subscription.getDestination().equalsIgnoreCase(task.getDestinationHostName()) ||
          getIpAddress(subscription.getDestination()) != null &&  destinationIP.equalsIgnoreCase(getIpAddress(subscription.getDestination()).getHostAddress())) {
          // Any v3 entry at the destination counts as the subscription being present. The user,
          // auth and privacy checks below then follow the same rules as the non-PDU check.
          if (subscription.getSnmpVersion().equalsIgnoreCase("3")) {
            subscriptionFound = true;
            if ((subscription.getUserName() != null && task.getNewSnmpEntry().getV3user() != null) &&
                subscription.getUserName().equals(task.getNewSnmpEntry().getV3user())) {
              if ((subscription.getAuthProtocol() != null && translateAuthAlgorithm(task.getNewSnmpEntry().getAuthProtocol()) != null) &&
                  subscription.getAuthProtocol().equalsIgnoreCase(translateAuthAlgorithm(task.getNewSnmpEntry().getAuthProtocol()))) {
                if ((subscription.getPrivProtocol() != null && translatePrivAlgorithm(task.getNewSnmpEntry().getPrivProtocol()) != null) &&
                    (translatePrivAlgorithm(task.getNewSnmpEntry().getPrivProtocol()).
                        equalsIgnoreCase(subscription.getPrivProtocol().replaceAll("-", ""))
                        || (translatePrivAlgorithm(task.getNewSnmpEntry().getPrivProtocol())).startsWith(subscription.getPrivProtocol()))) {
                  StringBuffer successMsg = new StringBuffer();
                  successMsg.append(getUiMsg("ADD_SNMP_PDU_SUCC", new String[]{task.getDestinationHostName(), String.valueOf(task.getDestinationPort())}));
                  successMsg.append("\n            - " + getUiMsg("ADD_SNMP_USER_SUCC", new String[]{task.getNewSnmpEntry().getV3user(), task.getNewSnmpEntry().getAuthProtocol(), translatePrivAlgorithm(task.getNewSnmpEntry().getPrivProtocol())}));
                  task.setSuccessMsg(task.getSuccessMsg().append("\n            - " + successMsg));
                  userFound = true;
                  break;
                }
              }
            }
          }
        }
    }
    // No v3 subscription reports the PDU subscription failure together with the user failure, both
    // appended to the task's failure buffer. A subscription without a matching user falls through
    // to the shared user-failure helper.
    if(!subscriptionFound && !userFound){
      //add message that both subscription and user fails
      StringBuffer failureMsg = new StringBuffer();
      failureMsg.append(getUiMsg("ADD_SNMP_SUB_PDU_FAIL", new String[]{task.getDestinationHostName()}));
      failureMsg.append("\n            - " + getUiMsg("ADD_SNMP_USER_FAIL", new String[]{task.getNewSnmpEntry().getV3user(), translateAuthAlgorithm(task.getNewSnmpEntry().getAuthProtocol()), translatePrivAlgorithm(task.getNewSnmpEntry().getPrivProtocol())}));
      task.setFailureMsg(task.getFailureMsg().append("\n            - " + failureMsg));
      task.setIncludeFailedReport(true);
    }else if(!subscriptionFound){
      StringBuffer failureMsg = new StringBuffer();
      failureMsg.append(getUiMsg("ADD_SNMP_SUB_PDU_FAIL", new String[]{task.getDestinationHostName()}));
      task.setFailureMsg(task.getFailureMsg().append("\n            - " + failureMsg));
      task.setIncludeFailedReport(true);
    }else if(!userFound){
      setFailureMessageUser(task);
    }
  }

  /**
   * Appends a user failure naming the requested user and the translated protocols, and marks the
   * task for the failed report. An untranslatable protocol appears as null in the message.
   */
  private static void setFailureMessageUser(SubscriptionTaskModel task) {
    StringBuffer failureMsg = new StringBuffer();
    failureMsg.append("\n            - " + getUiMsg("ADD_SNMP_USER_FAIL", new String[]{task.getNewSnmpEntry().getV3user(), translateAuthAlgorithm(task.getNewSnmpEntry().getAuthProtocol()), translatePrivAlgorithm(task.getNewSnmpEntry().getPrivProtocol())}));
    task.setFailureMsg(task.getFailureMsg().append("\n            - " + failureMsg));
    task.setIncludeFailedReport(true);
  }

  /**
   * Appends a subscription failure naming the destination host and port, and marks the task for
   * the failed report.
   */
  private static void setFailureMessageSubscription(SubscriptionTaskModel task) {
    StringBuffer failureMsg = new StringBuffer();
    failureMsg.append(getUiMsg("ADD_SNMP_SUB_FAIL", new String[]{task.getDestinationHostName(), String.valueOf(task.getDestinationPort())}));
    task.setFailureMsg(task.getFailureMsg().append("\n            - " + failureMsg));
    task.setIncludeFailedReport(true);
  }

  /**
   * Appends both the subscription failure and the user failure in one entry, and marks the task
   * for the failed report.
   */
  private static void setFailureMessageSubscriptionUser(SubscriptionTaskModel task) {
    StringBuffer failureMsg = new StringBuffer();
    failureMsg.append(getUiMsg("ADD_SNMP_SUB_FAIL", new String[]{task.getDestinationHostName(), String.valueOf(task.getDestinationPort())}));
    failureMsg.append("\n            - " + getUiMsg("ADD_SNMP_USER_FAIL", new String[]{task.getNewSnmpEntry().getV3user(), translateAuthAlgorithm(task.getNewSnmpEntry().getAuthProtocol()), translatePrivAlgorithm(task.getNewSnmpEntry().getPrivProtocol())}));
    task.setFailureMsg(task.getFailureMsg().append("\n            - " + failureMsg));
    task.setIncludeFailedReport(true);
  }

  /**
   * check Exadata dbm cell version is at least 19.3 and add older ones to failExadataVersion node list
   *
   * @param snmpSubscriptionModel
   * @param agentCred
   * @return
   * @throws SQLException
   */
  public static Set<String> checkExadataVersion(SnmpSubscriptionModel snmpSubscriptionModel, String agentCred) throws SQLException {
    // Collects the parent names of storage servers and compute OS targets whose version parses
    // below 19.3. Output that cannot be parsed gives 0, so that parent is flagged too. An
    // exception while reading the version is only logged and leaves the parent out. Other target
    // types are skipped.
    Set<String> failedExadataVersionTargets = new HashSet<>();
    String output = "";
    List<SnmpDiscoveredTarget> accessPointsList = snmpSubscriptionModel.getAllAccessPoints();
    for (SnmpDiscoveredTarget target : accessPointsList) {
      if (("oracle_exadata").equals(target.getTargetType())) {
        try {
          output = DBMachineSnmpSubscriptionHelper.getCellReleaseVersion(target.getTargetType(), target.getTargetName());
          double versionNum = parseExadataVersionOutput(target, output);
          if (versionNum < 19.3) {
            failedExadataVersionTargets.add(target.getParentTargetName());
          }
        } catch (Exception e) {
          m_log.severe("An exception occurred while trying to fetch Exadata version for target " + target.getParentTargetName() +
                  e.getMessage());
        }
      } else if ("oracle_si_server_os".equals(target.getTargetType())) {
        try {
          // Compute nodes read their version through DBMCLI on the OS hostname, using the agent
          // credential's auth scheme together with the compute node admin credential.
          TMAuthScheme agentAuthScheme = SnmpTargetsCredentialTest.getCrendentialRef(agentCred).getTMAuthScheme(target.getMonitoringAgentUrl());
          EMCredential emCred = snmpSubscriptionModel.getCredentialsMap().get("computenodeAdminCred");
          //fetch SSH credential type
          Map<String,String> credAttrs = new HashMap<String,String>(2);
          String column1 = "";
          String column2 = "";

          switch (emCred.getCredTypeName()) {
            case "HostCreds" :
              column1 = "HostUserName";
              column2 = "HostPassword";
              break;
            case "HostSSHCreds" :
              column1 = "USERNAME";
              column2 = "SSH_PVT_KEY";
              break;
            default:
              break;
          }
          credAttrs = SnmpTargetsCredentialTest.getCrendentials(emCred, column1, column2);
          String osHostname = DBMachineSnmpSubscriptionHelper.getDynPropOsHostname("oracle_si_server_os", target.getTargetName());
          output = DbMachineUtil.getExadataVersion(target.getMonitoringAgentUrl(), "DBMCLI", agentAuthScheme, osHostname, emCred, DbMachineUtil.getDefaultProps());
          double versionNum = parseExadataVersionOutput(target, output);
          if (versionNum < 19.3) {
            failedExadataVersionTargets.add(target.getParentTargetName());
          }
        } catch (Exception e) {
          m_log.severe("An exception occurred while trying to fetch Exadata version for target " + target.getParentTargetName() +
                  e.getMessage());
        }
      }
    }
    return failedExadataVersionTargets;
  }

  private static double parseExadataVersionOutput(SnmpDiscoveredTarget target, String output) {
    NumberFormat format = NumberFormat.getInstance();
    double versionNum = 0;
    try {
      versionNum = format.parse(output).doubleValue();
    } catch(NumberFormatException nfe) {
      m_log.severe("NumberFormatException occurred while trying to parse Exadata version " + output + " for target " +
              target.getParentTargetName());
    } catch (ParseException e) {
      m_log.severe("ParseException occurred while trying to parse Exadata version " + output + " for target " + target.getParentTargetName());
    }
    return versionNum;
  }

  /**
   * Looks up a UI message by key and fills in the given parameters, using the model message
   * lookup.
   */
  public static String getUiMsg(String key, Object[] params) {
    return DBMachineSnmpSubscriptionHelper.getModelMsg(key, params);
  }

  /**
   * Variant of the metric reader with no task reporting. GetMetricDataException and
   * TMCommException are logged and retried, and other exceptions propagate to the caller. After
   * two attempts the last result is read even if it is empty, giving an empty list.
   */
  public static List<SnmpSubscriptions> getSnmpSubscriptions(String targetName, String targetType)
          throws InvalidEntityException, TMExchangeException, TMCommException {
    List<SnmpSubscriptions> snmpSubscriptionsList = new ArrayList<>();
    TargetID tid = TargetID.generateID(targetType,targetName);
    TMClient tmClient = getTMClient(tid);
    MetricID mid = MetricID.generateID(tid, "SnmpSubscriptions");
    TMCollectionResult tmCollResult = null;
    for(int i=0;i<2;i++){
      try {
        tmCollResult = tmClient.getMetricCollectionResult(mid, new TMMetricInput(300), false);
        //check the empty result
        if(null != tmCollResult && tmCollResult.getRowSize() > 0){
          break;
        }
      } catch (GetMetricDataException | TMCommException e) {
        m_log.severe(
                "An exception occurred while trying to invoke SnmpSubscriptions target " + targetName + ". Retrying again. " + e.getMessage());
      }
    }
    Iterator<CollectionRow> rowIterator = tmCollResult.getRowIterator();
    while(rowIterator.hasNext()){
      CollectionRow row = rowIterator.next();

      CollectionValue collValue = tmCollResult.getColumnValue(row, "AlertId");
      String alertId = collValue.collectionStringValue();

      collValue = tmCollResult.getColumnValue(row, "Level");
      Number level = collValue.collectionNumberValue();

      collValue = tmCollResult.getColumnValue(row, "AlertType");
      String alertType = collValue.collectionStringValue();

      collValue = tmCollResult.getColumnValue(row, "Destination");
      String destination = collValue.collectionStringValue();

      collValue = tmCollResult.getColumnValue(row, "Port");
      Integer port = collValue.collectionNumberValue().intValue();

      collValue = tmCollResult.getColumnValue(row, "SnmpVersion");
      String snmpVersion = collValue.collectionStringValue();

      collValue = tmCollResult.getColumnValue(row, "Community");
      String community = collValue.collectionStringValue();

      collValue = tmCollResult.getColumnValue(row, "UserName");
      String userName = collValue.collectionStringValue();

      collValue = tmCollResult.getColumnValue(row, "AuthProtocol");
      String authProtocol = collValue.collectionStringValue();

      collValue = tmCollResult.getColumnValue(row, "PrivProtocol");
      String privProtocol = collValue.collectionStringValue();

      collValue = tmCollResult.getColumnValue(row, "SnmpV3Enabled");
      String snmpV3Enabled = collValue.collectionStringValue();

      snmpSubscriptionsList.add(new SnmpSubscriptions(alertId, level, alertType, destination, port, snmpVersion, community, userName, authProtocol, privProtocol, snmpV3Enabled));
    }
    return snmpSubscriptionsList;
  }

  /**
   * Resolves a host name or literal address. It returns null and logs when the name cannot be
   * resolved, which callers treat as "no IP match". Literal addresses parse without a lookup,
   * while names may query DNS on every call.
   */
  public static InetAddress getIpAddress(String host) {
    InetAddress inetAddr = null;
    try {
      inetAddr = InetAddress.getByName(host);
      if (inetAddr instanceof Inet6Address) {
        inetAddr = Inet6Address.getByName(host);
      }
    } catch (UnknownHostException e) {
      m_log.severe("Exception occurred inside getIpAddress : " + e.getMessage());
    }
    return inetAddr;
  }
}
