/*
 * Builds the input file for deleting a database service instance and writes it to the instance's
 * host, then registers that host as the step's target. execute reads HOST_NAME and WORK_DIR, and
 * when WORK_DIR is empty it derives one from the host agent's stage directory. It then looks up
 * the instance's target GUID and originating request in the repository, resolves a host credential
 * reference from the pool, and joins KEY=VALUE lines into delScriptInputFile.txt. The fields
 * targetName, targetType, m_requestData and m_hostCredRef are filled by setRequestDetails and
 * fetchHostCredentials and read by the later steps, so the call order inside execute must be kept.
 */
package oracle.sysman.ssa.dbaas.model.common.func;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.MissingResourceException;

import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.func.SsaCommonComputeStep;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.sch.util.SchaasModelUtil;
import oracle.sysman.ssa.dbaas.util.TargetPropertyCommonUtil;

/**
 * The procedure step provides the input params for the DB Service instance deletion.
 * The params are written to the file delScriptInputFile.txt in the work directory of the host.
 */
public class CreateInputParams extends SsaCommonComputeStep{

  /**
   * Set from HOST_NAME at the start of execute and used by the stage directory lookup, the
   * credential lookup, the file write and the host target entry.
   */
  private String hostName = null;

  private Logger logger = Logger.getLogger(CreateInputParams.class);

  /**
   * Pool property whose value is either a credential GUID or the literal "pref_creds", which
   * switches to a lookup of preferred credentials on an oracle_home target.
   */
  private static final String POOL_HOST_CREDENTIAL_GUID_PROP = "host_credential_guid";
   /**
    * Filled by setRequestDetails from ssaTargetName and ssaTargetType, and read later by
    * getOracleHome and getVar.
    */
   private  String targetName;
   private String targetType;
  /**
   * Recreated on each getVar call to load the property definitions for targetType.
   */
  private TargetPropertyInputParam m_tgtPropertyInputParam = null;
   private List<TargetPropertyBean> m_targetPropList = null;
   /**
    * Holds the raw TARGET_PROP_LIST values and then the CUSTOM_TARGET_PROP_LIST values while
    * getVar builds its output.
    */
   List<String>                           targetPropList             = null;
   /**
    * Set in getVar from the repository; a null or empty value means no parent execution data is
    * read.
    */
   private String ssaParentRequestId = null;


  /**
   * This is the object of SsaDbaasRequestDetailsBean which is used to fill details of the request
   */
  private SsaDbaasRequestDetailsBean m_requestData = null;

  /**
   * Credential data for host.
   */
  private EMCredentialReference m_hostCredRef = null;

  /**
   * setRequestDetails must run before fetchHostCredentials, because the credential lookup reads
   * the pool name and type from m_requestData. Both must finish before the file is written, since
   * that write uses m_hostCredRef. Returns null once the file is written and the host target list
   * is filled.
   */
  @Override
  public Object execute() throws ProcedureException {
    this.hostName = getVariableValueAsString("HOST_NAME");
    if (null == this.hostName || this.hostName.isEmpty())
      throw new ProcedureException("Host name is empty");
    // setStageDir only logs its failures, so if it cannot reach the agent, the value read again
    // here can still be empty and is passed on as it is.
    String workDir = getVariableValueAsString("WORK_DIR");
    if (null == workDir || workDir.isEmpty()) {
        setStageDir();
        workDir = getVariableValueAsString("WORK_DIR");
    }
    setRequestDetails();
    fetchHostCredentials();
    // Collects newline-terminated KEY=VALUE lines, for example
    // "OPERATION=DELETE\nHOST_NAME=h1\nPOOL_NAME=p1\n", followed by the optional ORACLE_HOME and
    // target property lines.
    StringBuilder additionalVars = new StringBuilder();
    additionalVars.append("OPERATION=DELETE\n");
    additionalVars.append("HOST_NAME="+this.hostName+"\n");
    additionalVars.append("POOL_NAME="+m_requestData.getPoolName()+"\n");
    additionalVars.append("TEMPLATE_NAME="+m_requestData.getServiceTemplateName()+"\n");
    // ORACLE_HOME and the property lines share one try, so a failure in getOracleHome also skips
    // getVar. Either way the file is still written without those lines and only a warning is
    // logged.
    try {
        additionalVars.append("ORACLE_HOME="+getOracleHome(targetName,targetType)+"\n");
        getLogger().fine("creating input params for host : " + this.hostName);
        additionalVars.append(getVar());
    }  catch (TargetException e) {
    getLogger().warning(
                        "Unable to fetch the oracle home property for the service instance. "
                                        + e.getMessage(), e);
    }catch (SQLException e) {
      getLogger().warning(
                          "Unable to fetch the oracle home property for the service instance. "
                                          + e.getMessage(), e);
    }
    // Write failures go through throwError, which always throws, so the step fails and
    // createHostTargetList is not reached.
    try {
        saveVariableValues(workDir, "delScriptInputFile.txt", this.hostName, m_hostCredRef, true ,additionalVars.toString());
        writeDebugMsgToJobLog("Created file delScriptInputFile.txt at directory " + workDir +" for host "+this.hostName);
    } catch (RemoteOperationException e) {
      getLogger().severe("CreateInputParams step failed...", e);
      throwError("CreateInputParams step failed.. " + e.getMessage());
    } catch (IOException e) {
      getLogger().severe("CreateInputParams step failed...", e);
      throwError("CreateInputParams step failed.. " + e.getMessage());
    } catch (CommException e) {
      getLogger().severe("CreateInputParams step failed...", e);
      throwError("CreateInputParams step failed.. " + e.getMessage());
    }

    // Runs last so that the host entry can carry the credential reference resolved earlier.
    createHostTargetList();

    return null;
  }

  /**
   * Asks the host's agent for its emStageDir plugin setting. If WORK_DIR holds a template value,
   * the first "%emd_emstagedir%" in it is replaced by the stage directory. Otherwise the stage
   * directory plus "/" and System.nanoTime() is used, giving a fresh subdirectory per run. Errors
   * are logged and WORK_DIR is then left unchanged.
   */
  private void setStageDir()
  {
    try
    {
        String emdURL = TargetManager.getInstance().getAgentEmdUrl(hostName, "host", getConn());
        TMClient tmClient = TMClientFactory.getTMClient(emdURL);
        TMEnvironment env = tmClient.getPluginEnvironment(null);

        // When the agent returns no environment, WORK_DIR is not set at all.
        if (env != null)
        {
            String workDir = env.get("emStageDir");
            String newDir = workDir;

            // variable in template
            String oldDir = getVariableValueAsString("WORK_DIR");
            if(!SsaCommonUtil.isNullOrEmpty(oldDir))
                {
                // replaceFirst treats backslashes in its replacement as escapes, so each one is
                // doubled: a stage directory C:\agent\stage becomes C:\\agent\\stage here and
                // comes out as C:\agent\stage in newDir.
                workDir = workDir.replace("\\", "\\\\");
                newDir = oldDir.replaceFirst("%emd_emstagedir%", workDir);
                }
            else
                {
                // For example, a stage directory /u01/stage and a nanoTime of 123456789 give
                // /u01/stage/123456789.
                newDir = newDir + "/" + System.nanoTime();
                }

            writeDebugMsgToJobLog("\nSetting Variable WORK_DIR with value :" + newDir);
            setVariableValue("WORK_DIR", newDir);
        }
    }
    catch (TargetException e)
    {
        getLogger().severe("Unable to fetch target instance. " + e.getMessage(), e);
    }
    catch (Exception e)
    {
        getLogger().severe("Unable to fetch TM client agent properties. " + e.getMessage(), e);
    }
}

  public Logger getLogger()
  {
    return this.logger;
  }
  /**
   * This method is used to get the details of the request which was submitted to create database service
   * instance. It uses the instance guid of the db service instance to get the details of the service
   * request.
   * 
   * @throws ProcedureException
   */
  private void setRequestDetails() throws ProcedureException {
      try {
          String targetGuid = null;
          targetName = getVariableValueAsString("ssaTargetName");
          targetType = getVariableValueAsString("ssaTargetType");
          // A null GUID means mgmt$target has no row for that name and type. It is thrown
          // directly, without a message lookup.
          targetGuid = getTargetGuid(getConn(), targetName, targetType);
          if (null == targetGuid)
              throw new ProcedureException("Unable to retrieve the target guid");
          m_requestData = getRequestDetails(getConn(), targetGuid);
          if (null == m_requestData)
              throw new ProcedureException("Unable to retrieve request details");
      } catch (SQLException e) {

          getLogger().severe("Unable to fetch the request details from repository." + e.getMessage(), e);

          // A repository error is reported through the message id, so the job log shows the
          // localized text.
          throwError("SCHAAS_REQUEST_NO_REQUEST_DATA_AVLBL");
      }
  }


  /**
   * Looks up msgId as a message key for the job's locale and uses the string itself when no such
   * key exists. This is why callers pass both keys and plain sentences. It always throws after
   * logging, so no code after a call to it runs.
   */
  protected void throwError(String msgId) throws ProcedureException {
    String msg = null;
    try {
      msg = SchaasModelUtil.getMessage(msgId, getLocale());
    } catch (MissingResourceException mre) {
      msg = msgId;
    }
    writeErrMsgToJobLog(msg);
    throw new ProcedureException(msg);
  }


  /**
   * This is used to fetch the host credentials and will store it to the common credentials reference which
   * can be used later on.
   * 
   * @throws ProcedureException
   */
  private void fetchHostCredentials() throws ProcedureException {
      // Has three paths: an explicit credential GUID on the pool, preferred credentials for an
      // oracle_cloud_zone pool, and preferred credentials found through the database behind the
      // service target. In the preferred paths m_hostCredRef stays null when no credential set is
      // found.
      try {
          TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(m_requestData.getPoolName(),m_requestData.getPoolType());
          String guid = tgtInst.getProperty(POOL_HOST_CREDENTIAL_GUID_PROP);
          // throwError throws here, so the checks below only ever see a non-empty GUID.
          if (SsaCommonUtil.isNullOrEmpty(guid))
              throwError("SCHAAS_REQUEST_NO_HOST_CRED_AVLBL");
          if(!SsaCommonUtil.isNullOrEmpty(guid) && guid.equals("pref_creds")){
              if(m_requestData.getPoolType().equals("oracle_cloud_zone")){
                  // The Oracle home path is mapped to its oracle_home target on hostName, and the
                  // HostCredsNormal preferred credential set of that target gives the named
                  // credential.
                  String oracleHome = getVariableValueAsString("DB_ORACLE_HOME_LOC");
                  try{
                      String oracleHomeTargetName = SsaCommonUtil.getOracleHomeTargetNameFromHome(EMSecurityContext.getConnection(), hostName, oracleHome);
                      EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)getEMCredRef(null, oracleHomeTargetName, "oracle_home", "HostCredsNormal");
                      if(! SsaCommonUtil.isNullOrEmpty(prefCred))
                          this.m_hostCredRef=prefCred.getAssociatedNamedCredentialReference(oracleHomeTargetName);
                  } catch (EMCredentialException e) {
                      getLogger().severe("Unable to fetch the zone target from repository. " + e.getMessage(), e);
                      throwError("SCHAAS_REQUEST_NO_HOST_CRED_AVLBL");
                  } catch (SQLException e) {
                      getLogger().severe("Unable to fetch the zone target from repository. " + e.getMessage(), e);
                      throwError("SCHAAS_REQUEST_NO_HOST_CRED_AVLBL");
                  }
              } else {
                  // For other pool types, the first relies_on_key_component association of the
                  // service target gives the database target, and the host and Oracle home are
                  // taken from that database.
                  String targetName = getVariableValueAsString("ssaTargetName");
                  String targetType = getVariableValueAsString("ssaTargetType");
                  String name = null;
                  String type = null;
                  String dbTgtHost = null;
                  ManageableEntity me = new ManageableEntity(targetType, targetName);
                  EntityManager em = EntityManager.instance();
                  writeDebugMsgToJobLog("Fetching associations for the Database Service target.\n");
                  try {
                      List<AssocInstance> assocs = em.getAssociations(getConn(), me, "relies_on_key_component");
                      if (assocs == null || assocs.size() == 0) {
                      } else {
                          me = assocs.get(0).getDestination();
                          name = me.getName();
                          type = me.getType();
                          TargetInstance dbTgtInstance = TargetManager.getInstance().getTargetInstance(name, type);
                          dbTgtHost = dbTgtInstance.getHost();
                      }
                  } catch (SQLException e) {
                      throwError("Error fetching connection. " + e.getMessage() + "\n");
                  } catch (EntityException e) {
                      throwError("Error fetching the Database Service target info. " + e.getMessage() + "\n");
                  } catch (TargetException e) {
                      throwError("Error fetching the Database target info. " + e.getMessage() + "\n");
                  }
                  // The host returned here is searched for the Oracle home of the database target.
                  // A SQLException in that search is only logged, leaving m_hostCredRef as it was.
                  TargetInstance tstInst1 = TargetManager.getInstance().getHostForTarget(name, type);
                  if (!(SsaCommonUtil.isNullOrEmpty(tstInst1))) {
                      String host = tstInst1.getHost();
                      String ohtgtName = null;
                      try{
                      ohtgtName = SsaCommonUtil.getOracleHomeTargetNameOnHost(host, name, type);
                      EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)getEMCredRef(null, ohtgtName, "oracle_home", "HostCredsNormal");
                      if(! SsaCommonUtil.isNullOrEmpty(prefCred))
                          this.m_hostCredRef=prefCred.getAssociatedNamedCredentialReference(ohtgtName);
          
                      } catch (SQLException e) {
                          getLogger().severe("Unable to get oracle home list for the target. " + e.getMessage(), e);
                      }
                  }
              }  }
          else
              this.m_hostCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
      } catch (TargetException e) {
          // Covers a failed pool lookup and a failed host lookup for the database.
          getLogger().severe("Unable to fetch the zone target from repository. " + e.getMessage(), e);

          throwError("SCHAAS_REQUEST_NO_HOST_CRED_AVLBL");
      } catch (EMCredentialException e) {
        // Also covers credential errors from the association path and from the GUID lookup; errors
        // in the zone path are caught by its own handler.
        getLogger().severe(
                            "Unable to fetch the credentials for the credential guid specified in the zone. "
                                            + e.getMessage(), e);

          throwError("SCHAAS_REQUEST_INVALID_ZONE_CRED");
      }
  }


  /**
   * This is the getter for the m_hostCredRef element.
   * 
   * @return the host credential reference
   */
  public EMCredentialReference getHostCredRef() {
    return this.m_hostCredRef;
  }


  /**
   * Calls the repository function that returns a ref cursor, registered as out parameter 1, with
   * the instance GUID as parameter 2. If the cursor has several rows, the last row wins; with no
   * rows, null is returned.
   */
  public SsaDbaasRequestDetailsBean getRequestDetails(Connection conn, String serviceInstanceGuid) throws SQLException
  {
    String GET_REQUEST_DATA = "{? = call ssa_dbaas_request.fetch_request_from_instance(?)}";

    SsaDbaasRequestDetailsBean requestDetails = null;

    CallableStatement cStmt = null;

    ResultSet rs = null;

    try {

      cStmt = conn.prepareCall(GET_REQUEST_DATA);

      cStmt.clearParameters();

      cStmt.registerOutParameter(1, oracle.jdbc.OracleTypes.CURSOR);

      cStmt.setString(2, serviceInstanceGuid);

      cStmt.execute();

      rs = (ResultSet) cStmt.getObject(1);
      if (rs != null) {
        while (rs.next()) {
          requestDetails =
                           new SsaDbaasRequestDetailsBean(rs.getBigDecimal("REQUEST_ID"), rs.getString("REQUEST_NAME"),
                                                          rs.getString("SERVICE_TEMPLATE_NAME"),
                                                          rs.getString("SERVICE_TEMPLATE_GUID"), rs.getString("ZONE_NAME"),
                                                          rs.getString("ZONE_TYPE"), rs.getString("ZONE_GUID"),
                                                          rs.getString("POOL_NAME"), rs.getString("POOL_TYPE"),
                                                          rs.getString("POOL_GUID"), rs.getString("OWNER"));
        }
      }

    } finally {
      // Closes the statement and cursor even when the call or a column read throws.
      JDBCUtil.close(cStmt, rs);
    }
    return requestDetails;
  }

  /**
   * Returns the GUID from the last matching row, or null when no target has that name and type.
   */
  public String getTargetGuid(Connection conn, String targetName, String targetType) throws SQLException
  {
    String targetGuid= null;
    String GET_REQUEST_DATA = "select target_guid from mgmt$target where target_name=? and target_type=?";
    PreparedStatement pStmt = null;

    ResultSet rs = null;

    try {

      pStmt = conn.prepareStatement(GET_REQUEST_DATA);

      pStmt.clearParameters();

      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);

      rs = pStmt.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          targetGuid = rs.getString(1);
        }
      }
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
    return targetGuid;
  }

  /**
   * Returns early when HOST_TARGET_LIST already has entries, so a rerun does not add the host
   * twice. Otherwise it adds one "host" entry named hostName, with m_hostCredRef under the usage
   * "defaultHostCred". A credential failure becomes a ProcedureException carrying the original
   * message.
   */
  private void createHostTargetList() throws ProcedureException {
    TargetList targetList = getTargetList("HOST_TARGET_LIST");
    if (!(targetList.getValues().isEmpty()))
      return;
    getLogger().fine("Creating Host Target list");
    Target hostTarget = createTarget(targetList);
    writeDebugMsgToJobLog("Creating target list for host:"+this.hostName+"\n");
    hostTarget.setName(this.hostName);
    hostTarget.setType("host");
    try {
      hostTarget.addCredential("defaultHostCred", this.m_hostCredRef);
      writeDebugMsgToJobLog("\t\t Credential usage for host target is set.\n");
    } catch (CredentialException c) {
      getLogger().severe("createHostTargetList failed", c);
      throw new ProcedureException(c.getMessage());
    }
    targetList.add(hostTarget);
  }
  /**
   * Reads the parent request id for the instance GUID, keeping the last row. Returns null when the
   * instance has no request row.
   */
  public String getParentRequestId(Connection conn, String serviceInstanceGuid) throws SQLException
  {
    String GET_REQUEST_DATA = "select parent_request_id from GP_CFW_ALL_SVC_INST_REQUESTS where instance_guid =?";

    String requestId= null;
    PreparedStatement pStmt = null;

    ResultSet rs = null;

    try {

      pStmt = conn.prepareStatement(GET_REQUEST_DATA);

      pStmt.clearParameters();

      pStmt.setString(1, serviceInstanceGuid);

      rs = pStmt.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          requestId = rs.getString(1);
        }
      }
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
    return requestId;
  }
  public void setTargetPropList(List<TargetPropertyBean> m_targetPropList)
  {
      this.m_targetPropList = m_targetPropList;
  }
  public List<TargetPropertyBean> getTargetPropList()
  {
      return m_targetPropList;
  }

  /**
   * Builds the target property entries, reading the property lists from the execution data of the
   * parent request when there is one.
   */
  private StringBuilder getVar()
  {
      // Produces the TARGET_PROP_LIST and CUSTOM_TARGET_PROP_LIST entries in that order, each
      // rendered by TargetPropertyCommonUtil against the matching property definitions for
      // targetType.
      StringBuilder additionalVars = new StringBuilder();

      String                        targetGuid              = null;

      try {
      targetGuid = getTargetGuid(getConn(), targetName, targetType);
      ssaParentRequestId = getParentRequestId(getConn(), targetGuid);
      m_tgtPropertyInputParam = new TargetPropertyInputParam();
      // Loads both the standard and custom property definitions into m_tgtPropertyInputParam,
      // which the two getters below read.
      m_tgtPropertyInputParam.getTgtPorpList(targetType);
      List<TargetPropertyBean> m_targetPropList = m_tgtPropertyInputParam.getTargetPropList();
      ExecutionData executionData = null;
      // The list values come from the parent request's execution data when a parent exists;
      // otherwise executionData is passed as null.
      if (!SsaCommonUtil.isNullOrEmpty(ssaParentRequestId))
          executionData = SsaDbProvCommonProcedureUtil.getExecutionDataByRequestId(ssaParentRequestId, getConn());
      targetPropList = getVariableValueAsList("TARGET_PROP_LIST", executionData);
      additionalVars.append(TargetPropertyCommonUtil.getTargetPropertyDetails(targetPropList, m_targetPropList, "TARGET_PROP_LIST"));
      targetPropList = getVariableValueAsList("CUSTOM_TARGET_PROP_LIST", executionData);
      m_targetPropList = m_tgtPropertyInputParam.getTargetPropListCustom();
      additionalVars.append(TargetPropertyCommonUtil.getTargetPropertyDetails(targetPropList, m_targetPropList, "CUSTOM_TARGET_PROP_LIST"));
  } catch (SQLException e)
  {
      // A repository error is logged and whatever was appended so far, possibly nothing, is
      // returned, so the file is written without property lines.
      getLogger().severe("Unable to fetch the request details from repository." + e.getMessage(), e);

    }
      return additionalVars;
  }
}
