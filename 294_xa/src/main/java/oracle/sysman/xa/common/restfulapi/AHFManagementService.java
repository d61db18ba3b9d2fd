/*
 * Builds, checks and submits an Enterprise Manager deployment procedure for one AHF action named
 * at construction, whose procedure name is looked up in AHFConstants. The constructor takes the
 * repository connection, security context and credential service from EMSecurityContext.
 * validateAHFJsonPayload checks the payload's JSON shape and required attributes, then runs the
 * per-target repository checks in validateAHFTargetPayload. prepareAHFAction loads the procedure,
 * groups payload hosts under engineered-system targets and attaches action properties and
 * credentials. submitProcedure then submits that configuration, so it needs prepareAHFDPEssentials
 * to have set procMgr and procConfig first.
 */
package oracle.sysman.xa.common.restfulapi;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.xa.common.ahf.AHFAction;
import oracle.sysman.xa.common.ahf.AHFConfigureUpgradeAction;
import oracle.sysman.xa.common.ahf.AHFConstants;
import oracle.sysman.xa.common.ahf.AHFErrorCode;
import oracle.sysman.xa.common.ahf.AHFException;
import oracle.sysman.xa.common.ahf.AHFExecuteCmdAction;
import oracle.sysman.xa.common.ahf.AHFScheduleAutorunAction;
import oracle.sysman.xa.common.ahf.AHFStageInstallerAction;
import oracle.sysman.xa.common.ahf.AHFUpgradeAction;
import oracle.sysman.xa.common.ahf.AHFUtil;
import oracle.sysman.xa.common.restfulapi.pojo.AHFPayload;
import oracle.sysman.xa.common.restfulapi.pojo.AHFStageInstaller;
import oracle.sysman.xa.common.restfulapi.pojo.AHFTarget;
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgrade;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Each instance holds the state for one request: the payload, the procedure objects set by
 * prepareAHFDPEssentials, and the engineered-system targets gathered by prepareEngSystems, which
 * later calls read.
 */
public class AHFManagementService {

  private Logger                        logger            = null;

  private String                        actionName;

  private String                        dpName;

  private ProcedureManager              procMgr;

  private Procedure                     proc;

  private ProcedureConfiguration        procConfig;

  private ConfigData                    configData;

  /**
   * Entries may be any AHFPayload subtype; validateAHFTargetPayload checks the concrete type to
   * decide whether agent fields apply.
   */
  private List<? extends AHFPayload>    payload           = new ArrayList<>();

  /**
   * Holds one Target per distinct dbm name, compared without case, created in the procedure's
   * "dbmList" target list.
   */
  private List<Target>                  engSystems        = new ArrayList<>();

  /**
   * Opened once in the constructor and shared by the procedure manager and every repository check;
   * the check methods close only their statements and result sets.
   */
  private Connection                    repoConn          = null;

  private EMSecurityContext             secContext        = null;

  private EMCredentialService           credService       = null;

  public AHFManagementService(String action) {
    // With an empty payload, validateAHFJsonPayload parses "[]", finds no elements to check, and
    // validateAHFTargetPayload then rejects the empty list with an invalid-payload error.
    this(action, Collections.emptyList());
  }

  public AHFManagementService(String action, List<? extends AHFPayload> payload) {

    this.payload = payload;
    actionName = action;
    // dpName is both the procedure to load and the parameter passed to most error codes thrown by
    // this class.
    dpName = AHFConstants.AHF_ACTION_AND_DP.findByActionName(actionName).dpName;
    try {

      logger = LogManager.getLogger(this.getClass());
      secContext = EMSecurityContext.getSecurityContext();
      repoConn = EMSecurityContext.getConnection();
      credService = EMSecurityContext.getCredentialService();
      logger.info("Setup AHF Action - " + action + ", Payload - " + payload);

    }
    catch (Exception pe) {
      logger.error("Failed to get Repo Connection " + pe.getMessage());
    }
  }

  /**
   * Must run before getConfigData, getTargetList or submitProcedure, since it sets procMgr, proc,
   * procConfig and configData.
   */
  public void prepareAHFDPEssentials() throws AHFException {

    try {
      procMgr = ProcedureManagerFactory.instance(repoConn).getManager();
      proc = procMgr.getLatestOOBProcByName(dpName);
      // The configuration is named after the procedure with "_1" appended, so procedure "P" gives
      // configuration "P_1".
      procConfig = procMgr.createProcedureConfiguration(dpName + "_1", proc);
      configData = procConfig.getConfigData();
      logger.info("Setup DP for AHF Action - " + actionName);
    }
    catch (PAFException pe) {
      logger.error("Failed to setup ahf dp essential variable " + pe.getMessage());
      throw new AHFException(AHFErrorCode.AHF_DP_SETUP_ERROR, pe.getMessage(), Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), new String[] {dpName});
    }
  }

  // Set up and prepare targets for AHF Action procedure submission
  public void prepareAHFAction() throws AHFException {

    // Runs first because prepareEngSystems reads the "dbmList" target list from configData.
    prepareAHFDPEssentials();

    try {
      prepareEngSystems();
      for (Target engSys : engSystems) {
        // The engineered-system target is expected to carry both host lists as properties; they
        // are filled below and written back afterwards.
        TargetList installHostList = (TargetList) engSys.getProperty("installHostList");
        TargetList remoteHostList = (TargetList) engSys.getProperty("remoteHostList");
        // Populate installHostList and remoteHostList
        for (AHFPayload entry : payload) {
          // Uses the same case-insensitive comparison as findEngSys, so each entry lands under the
          // single system target created for its dbm name.
          if (entry.getTarget().getDbm().equalsIgnoreCase(engSys.getName())) {
            // Only the exact type "host" goes to installHostList; every other type, such as a
            // remote host type, goes to remoteHostList.
            Target exaHost = "host".equals(entry.getTarget().getTargetType()) ? addTarget(entry.getTarget(), installHostList) : addTarget(entry.getTarget(), remoteHostList);
            prepareAHFTarget(exaHost, entry);
            // getCredential throws AHFException itself, so a bad credential stops preparation with
            // an unauthorized status before later entries are processed.
            exaHost.addCredential("ahfHostCreds", getCredential(entry.getTarget()));
          }
        }
        // Writes the lists back so the engineered-system target holds the hosts added above.
        engSys.setProperty("installHostList", installHostList);
        engSys.setProperty("remoteHostList", remoteHostList);
      }

    }
    catch (CredentialException | LockedVariableException ce) {
      logger.error("Failed to setup ahf targets for action " + ce.getMessage());
      throw new AHFException(AHFErrorCode.AHF_TARGET_SETUP_FAILED_ERROR, ce.getMessage(), Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), new String[] {dpName});
    }
  }

  public ConfigData getConfigData() {
    return configData;
  }

  public List<Target> getEngSystems() {
    return engSystems;
  }

  public EMCredentialService getCredService() {
    return credService;
  }

  /**
   * Returns null-safe only after prepareAHFDPEssentials; before that configData is null.
   */
  public TargetList getTargetList(String targetListName) {

    TargetList targetList = null;
    logger.info("Fetch targetlist property from AHF procedure:" + targetListName);
    targetList = configData.getTargetList(targetListName);
    return targetList;
  }

  /**
   * Creates the host target in the given list, named by the payload host and typed by the payload
   * target type.
   */
  public Target addTarget(AHFTarget target, TargetList list) {
    logger.info("Add target " + target.getHost() + " to targetList " + list);
    return list.createTarget(target.getHost(), target.getTargetType());
  }

  // Set ahf action property list to the target
  public void prepareAHFTarget(Target ahfTarget, AHFPayload ahfTargetDetail) throws AHFException {

    logger.info("Prepare target for AHF action procedure:" + ahfTarget);
    // retrieve Action Class name to instantiate
    String actionClassName = AHFConstants.AHF_ACTION_AND_DP.findByActionName(actionName).actionClassName;
    try {
      // With no mapped class name the target is left without action properties and no error is
      // raised.
      if (actionClassName != null) {
        AHFAction actionObj = null;
        // The class is loaded from the oracle.sysman.xa.common.ahf package before the switch, so a
        // mapped name with no such class fails with ClassNotFoundException even if the switch
        // would ignore it.
        Class<?> clazz = Class.forName("oracle.sysman.xa.common.ahf." + actionClassName);
        switch (actionClassName) {
          case "AHFConfigureUpgradeAction":
            actionObj = (AHFConfigureUpgradeAction) clazz.getConstructor().newInstance();
            actionObj.setupTarget(ahfTarget, ahfTargetDetail);
            break;
          case "AHFUpgradeAction":
            actionObj = (AHFUpgradeAction) clazz.getConstructor().newInstance();
            actionObj.setupTarget(ahfTarget, ahfTargetDetail);
            break;
          case "AHFScheduleAutorunAction":
            actionObj = (AHFScheduleAutorunAction) clazz.getConstructor().newInstance();
            actionObj.setupTarget(ahfTarget, ahfTargetDetail);
            break;
          case "AHFExecuteCmdAction":
            actionObj = (AHFExecuteCmdAction) clazz.getConstructor().newInstance();
            actionObj.setupTarget(ahfTarget, ahfTargetDetail);
            break;
          case "AHFStageInstallerAction":
            actionObj = (AHFStageInstallerAction) clazz.getConstructor().newInstance();
            actionObj.setupTarget(ahfTarget, ahfTargetDetail);
            break;
          // A loadable class whose name is not listed above is not instantiated and configures
          // nothing.
          default:
            break;
        }
      }
    }
    catch (AHFException e) {

      logger.error("Failed to setup AHF target for action due to validation issues" + e.getMessage());
      throw new AHFException(AHFErrorCode.AHF_TARGET_SETUP_FAILED_ERROR, e.getMessage(), Response.Status.BAD_REQUEST.getStatusCode(), new String[] {ahfTarget.getName(), dpName});

    }
    catch (ClassNotFoundException | InstantiationException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
      logger.error("Failed to setup AHF target for action -" + e.getMessage());
      throw new AHFException(AHFErrorCode.AHF_TARGET_SETUP_FAILED_ERROR, e.getMessage(), Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), new String[] {ahfTarget.getName(), dpName});

    }
    logger.info("Target configured for AHF action procedure - " + ahfTarget);
  }

  /**
   * List.toString joins each element's toString inside brackets, so parsing succeeds only when
   * every AHFPayload renders itself as JSON text.
   */
  public void validateAHFJsonPayload() throws AHFException {
    logger.info("Validate AHF JSON payload:" + payload);
    ObjectMapper mapper = new ObjectMapper();
    JsonNode ahfJson = null;
    try {
      ahfJson = mapper.readTree(payload.toString());

    }
    catch (JsonProcessingException jpe) {
      logger.error("Failed to parse AHF JSON payload " + jpe.getMessage());
      throw new AHFException(AHFErrorCode.AHF_INVALID_JSON_PAYLOAD_ERROR, jpe.getMessage(), Response.Status.BAD_REQUEST.getStatusCode(), new String[] {dpName});
    }
    // The whole payload must be a JSON array; a single object is rejected before any attribute
    // checks.
    if (!ahfJson.isArray()) {
      logger.warn("AHF Action payload is not valid, should be an array for action - " + actionName);
      throw new AHFException(AHFErrorCode.AHF_INVALID_JSON_PAYLOAD_ERROR, new String[] {dpName});
    }
    ArrayNode arrayNode = (ArrayNode) ahfJson;
    // check for the required attributes
    String[] nodeNames = AHFConstants.AHF_ACTION_REQUIRED_ATTRIBUTES.findByType(actionName).requiredAttributes();
    List<String> missingAttributes = new ArrayList<>();
    for (JsonNode element : arrayNode) {
      for (String node : nodeNames) {
        // Each required attribute name is used as a JSON Pointer path into the element. A path
        // that is absent yields a missing node, which is reported as a missing attribute.
        JsonNode nodeValue = element.at(node);
        // A string value counts as missing only when its text is exactly "null"; an empty string
        // "" passes this check.
        if (nodeValue.getNodeType().name().equals("STRING")) {
          logger.info("STRING JSON element " + node + ":" + nodeValue.asText() + " : " + nodeValue.isEmpty());

          if (nodeValue.asText().equals("null") || nodeValue.isNull()) {
            missingAttributes.add(node);
          }
        }
        else if (nodeValue.getNodeType().name().equals("ARRAY")) {
          logger.info("JSON element " + node + ":" + nodeValue + " : " + nodeValue.getNodeType().name());
          ArrayNode valueArray = (ArrayNode) nodeValue;
          // An empty array counts as missing, while an array with at least one element is accepted
          // without looking inside it.
          if (valueArray.isEmpty()) {
            missingAttributes.add(node);
          }
        }
        else if (nodeValue.isMissingNode()) {
          // Numbers, booleans and objects fall through all branches and count as present.
          missingAttributes.add(node);
        }
      }
    }
    // Names are gathered across all elements before throwing, so one name missing from two
    // elements appears twice in the reported list.
    if (!missingAttributes.isEmpty()) {
      throw new AHFException(AHFErrorCode.AHF_JSON_PAYLOAD_MISSING_ATTRIBUTE_ERROR, new String[] {missingAttributes.toString()});
    }
    // Repository checks run only after every element has passed the structural checks.
    validateAHFTargetPayload();
  }

  /**
   * Checks entries in payload order and throws on the first failure: agent fields, supported type,
   * duplicate host, host status and membership, then agent status. A null or empty payload is
   * rejected at the end.
   */
  public void validateAHFTargetPayload() throws AHFException {

    String errorMsg = null;
    String errorMsgDetail = null;
    Set<String> targetNames = new HashSet<>();
    if (this.payload != null && !this.payload.isEmpty()) {
      for (AHFPayload entry : this.payload) {
        AHFTarget ahfTarget = entry.getTarget();
        String ahfComputeHost = ahfTarget.getHost();
        String ahfEngSystemHost = ahfTarget.getDbm();
        String ahfComputeTargetType = ahfTarget.getTargetType();

        String agentTarget = null;
        String agentTargetCred = null;

        // Agent host and credential must be passed for upgrade and stage installer actions
        // if target type is Remote Host
        errorMsgDetail = String.format("Action: %s Target:%s", dpName, ahfComputeHost);

        // This exact, case-insensitive match decides whether agent fields are read;
        // isTargetSupported instead accepts any type starting with this text.
        if ("oracle_si_host_remote".equalsIgnoreCase(ahfComputeTargetType)) {
          boolean checkAgent = false;
          // Only upgrade and stage-installer payloads carry agent fields; other payload types
          // leave agentTarget null and skip the agent checks further down.
          if (entry instanceof AHFUpgrade) {
            AHFUpgrade payload = (AHFUpgrade) entry;
            agentTarget = payload.getAgentHost();
            agentTargetCred = payload.getAgentCredential();
            checkAgent = true;
          }
          if (entry instanceof AHFStageInstaller) {
            AHFStageInstaller payload = (AHFStageInstaller) entry;
            agentTarget = payload.getAgentHost();
            agentTargetCred = payload.getAgentCredential();
            checkAgent = true;
          }
          if (checkAgent && (agentTarget == null || agentTargetCred == null)) {
            throw new AHFException(AHFErrorCode.AHF_JSON_PAYLOAD_MISSING_ATTRIBUTE_ERROR, new String[] {"agentHost/agentCredential"});
          }
        }

        if (!isTargetSupported(ahfTarget)) {
          throw new AHFException(AHFErrorCode.AHF_UNSUPPORTED_TARGET_TYPE_ERROR, new String[] {ahfComputeTargetType});
        }
        // Set.add returns false for a name already seen, so a repeated host fails; the match is
        // case-sensitive, so "a" and "A" both pass.
        if (!targetNames.add(ahfComputeHost)) {
          throw new AHFException(AHFErrorCode.AHF_DUPLICATE_TARGET_NAME_ERROR, ahfComputeHost, dpName);
        }

        // Check target status is up or not
        int status = isEngSysMemberHostUP(ahfComputeHost);
        if (status == 0) {
          throw new AHFException(AHFErrorCode.AHF_TARGET_NOT_FOUND_ERROR, Response.Status.NOT_FOUND.getStatusCode(), new String[] {ahfComputeHost});
        }
        else if (!isEngSysMemberHost(ahfComputeHost, ahfEngSystemHost)) {
          throw new AHFException(AHFErrorCode.AHF_TARGET_NOT_MEMBER_ERROR, Response.Status.NOT_FOUND.getStatusCode(), new String[] {ahfComputeHost, ahfEngSystemHost});
        }
        else if (status == 1 || status == 0) {
          if (!isEngSysMemberHost(ahfComputeHost, ahfEngSystemHost)) {
            throw new AHFException(AHFErrorCode.AHF_TARGET_NOT_MEMBER_ERROR, Response.Status.NOT_FOUND.getStatusCode(), new String[] {ahfComputeHost, ahfEngSystemHost});
          }
          if (agentTarget != null) {
            // isAgentTarget returns 0 for no row or a query failure, reported as not found; any
            // nonzero value other than 1 is a status error.
            status = isAgentTarget(agentTarget);
            if (status == 0) {
              errorMsgDetail = "Provide agent host which monitors the remote host.";
              throw new AHFException(AHFErrorCode.AHF_AGENT_TARGET_NOT_FOUND_ERROR, errorMsgDetail, Response.Status.NOT_FOUND.getStatusCode(), new String[] {agentTarget});
            }
            else if (status != 1) {
              errorMsgDetail = "Agent host which monitors the remote host is not UP.";
              throw new AHFException(AHFErrorCode.AHF_TARGET_STATUS_ERROR, errorMsgDetail, Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), new String[] {agentTarget});

            }
          }
        }
        else {
          throw new AHFException(AHFErrorCode.AHF_TARGET_STATUS_ERROR, Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), new String[] {ahfComputeHost});
        }
      }
    }
    else {
      throw new AHFException(AHFErrorCode.AHF_INVALID_JSON_PAYLOAD_ERROR, new String[] {dpName});
    }
  }

  // Submit AHF Procedure
  public String submitProcedure() throws AHFException {
    String submissionId = null;
    try {
      submissionId = procMgr.submitProcedure(procConfig);
    }
    catch (PAFException ce) {
      throw new AHFException(AHFErrorCode.AHF_DP_SUBMISSION_ERROR, ce.getMessage(), Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), new String[] {dpName});
    }
    logger.info("AHF action " + dpName + " submitted, submission guid is " + submissionId);

    return submissionId;
  }

  /**
   * Accepts the exact type "host" or any type beginning with "oracle_si_host_remote"; for example
   * "hosts" is rejected.
   */
  protected boolean isTargetSupported(AHFTarget target) {

    // Only remote hosts and hosts are supported
    boolean isTgtSupported = true;
    if (!target.getTargetType().startsWith("oracle_si_host_remote") && !target.getTargetType().equals("host")) {
      isTgtSupported = false;
      logger.warn("Action not supported on target : " + target);
    }
    return isTgtSupported;
  }

  /**
   * A non-empty credential name selects a named credential with its owner; otherwise the preferred
   * credential for the host and type is looked up.
   */
  protected EMCredentialReference getCredential(AHFTarget target) throws AHFException {

    logger.info("Verifying target credential: " + target.getHost());
    EMCredentialReference credRef = null;
    try {
      if (target.getCredential() != null && !target.getCredential().isEmpty()) {
        logger.info("Verifying target named credential");
        credRef = AHFUtil.getHostNamedCredentialRef(credService, target.getHost(), target.getTargetType(), target.getCredential(), target.getCredentialOwnerName());
      }
      else {
        logger.info("Verifying target preferred credential");
        credRef = AHFUtil.getHostPrefCredentialRef(target.getHost(), target.getTargetType(), target.getCredential());
      }

      // This line dereferences credRef, so a null reference from either lookup raises an exception
      // that the catch below turns into a credential error.
      logger.info("Target credential details: " + credRef + " - " + credRef.getCredential().getAttributeNames() + " - " + credRef.getCredential().getCredTypeName() + " - " + credRef.getCredential().getTargetType() + " - " + credRef.getCredential().getTargetUsername());
    }
    catch (Exception e) {
      throw new AHFException(AHFErrorCode.AHF_CREDENTIAL_ERROR, e.getMessage(), Response.Status.UNAUTHORIZED.getStatusCode(), new String[] {target.getHost(), dpName});
    }
    return credRef;
  }

  /**
   * Returns true when the test failed; types other than exactly "host" are not tested and return
   * false.
   */
  protected boolean testCredential(AHFTarget target, EMCredentialReference credRef) throws Exception {
    boolean test = false;

    if (target.getTargetType().equals("host")) {
      logger.info("Test target credential: " + target.getHost());

      test = credService.testCredential(target.getHost(), target.getTargetType(), credRef.getCredential()).isTestFailed();
    }
    if (test) {
      logger.error("Test connection failed for target:" + target.getHost());
    }
    return test;
  }

  /**
   * True when the query returns at least one row; a query failure is logged and reported as false.
   */
  protected boolean isEngSysTarget(String engSysHost) {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    boolean isEngSysTarget = false;
    logger.info("Check if target is of type of engineered systems or not - " + engSysHost + ":" + engSysHost);
    try {
      pstmt = repoConn.prepareStatement(AHFConstants.CHECK_ENGSYS_HOST_SQL);
      pstmt.setString(1, engSysHost);
      rs = pstmt.executeQuery();
      if (rs.next()) {
        isEngSysTarget = true;
      }
    }
    catch (SQLException sqlex) {
      logger.warn("Failed to retrieve engineering system target - " + engSysHost, sqlex);
    }
    finally {
      // Closing in finally releases the statement and result set on every path; the shared
      // connection stays open for the other checks.
      JDBCUtil.close(pstmt, rs);
    }
    return isEngSysTarget;
  }

  /**
   * Returns the integer in the third column of the first row, or 0 when there is no row or the
   * query fails.
   */
  protected int isAgentTarget(String engSysHost) {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    int status = 0;
    logger.info("Check if target is of type of emd  or not - " + engSysHost + ":" + engSysHost);
    try {
      pstmt = repoConn.prepareStatement(AHFConstants.CHECK_AGENT_HOST_SQL);
      pstmt.setString(1, engSysHost);
      rs = pstmt.executeQuery();
      if (rs.next()) {
        status = rs.getInt(3);
      }
    }
    catch (SQLException sqlex) {
      logger.warn("Failed to retrieve engineering system target - " + engSysHost, sqlex);
    }
    finally {
      JDBCUtil.close(pstmt, rs);
    }
    return status;
  }

  /**
   * Binds the host as the first parameter and the engineered-system name as the second; any
   * exception yields false.
   */
  protected boolean isEngSysMemberHost(String host, String engSysHost) {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    boolean isEngSysMemberHost = false;
    logger.info("Check if target is part of engineered systems or not - " + engSysHost + ":" + host);
    try {
      pstmt = repoConn.prepareStatement(AHFConstants.CHECK_ENGSYS_MEMBER_HOST_SQL);
      pstmt.setString(1, host);
      pstmt.setString(2, engSysHost);
      rs = pstmt.executeQuery();
      if (rs.next()) {
        isEngSysMemberHost = true;

      }
    }
    catch (Exception sqlex) {
      logger.warn("Failed to retrieve dbm's host member target   " + engSysHost + ":" + host, sqlex);
    }
    finally {
      JDBCUtil.close(pstmt, rs);
    }
    return isEngSysMemberHost;
  }

  /**
   * Returns the integer in the third column of the first row; no row or any exception leaves the
   * default 0.
   */
  protected int isEngSysMemberHostUP(String host) {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    int status = 0;
    logger.info("Check if target status is up or not  - " + host);
    try {
      pstmt = repoConn.prepareStatement(AHFConstants.CHECK_HOST_STATUS_SQL);
      pstmt.setString(1, host);
      rs = pstmt.executeQuery();
      if (rs.next()) {
        status = rs.getInt(3);
      }
    }
    catch (Exception sqlex) {
      logger.warn("Failed to retrieve host target  status " + host, sqlex);
    }
    finally {
      JDBCUtil.close(pstmt, rs);
    }
    return status;
  }

  /**
   * Creates one "oracle_dbmachine" target per distinct dbm name; entries with "X", "x" and "Y"
   * give two targets, keeping the first spelling "X".
   */
  protected void prepareEngSystems() {
    TargetList engSysList = getTargetList("dbmList");

    for (AHFPayload entry : payload) {
      if (!findEngSys(entry.getTarget().getDbm())) {
        engSystems.add(engSysList.createTarget(entry.getTarget().getDbm(), "oracle_dbmachine"));
      }
    }
  }

  protected boolean findEngSys(String dbmName) {
    // Compares without case, so it treats "X" and "x" as the same system when prepareEngSystems
    // deduplicates.
    return engSystems.stream().anyMatch(p -> p.getName().equalsIgnoreCase(dbmName));
  }

  /**
   * Unlike findEngSys, this match is case-sensitive and returns null when no system has exactly
   * that name.
   */
  protected Target getDBM(String engSysName) {
    return engSystems.stream().filter(d -> engSysName.equals(d.getName())).findFirst().orElse(null);
  }

}
