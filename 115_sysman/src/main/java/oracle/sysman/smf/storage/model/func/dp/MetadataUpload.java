/*
 * Runs the stages of a storage metadata upload job. preProcess resolves the storage hardware id,
 * registering new hardware when only a name is known, and checks the VIEW_ANY_TARGET privilege. It
 * then sets either use_storage_agents or use_smis_protocol depending on the hardware's protocol
 * lookup name. smisSyncStorage reads pools and volumes over SMI-S and uploads them as Oracle
 * collections, and smisTargetsAssociation runs target discovery once per target-type and package
 * pair. postProcess optionally submits a snapshot reclaim job and locks projects. The stages share
 * state through procedure variables, chiefly storage_hardware_id, which preProcess may write and
 * the later stages read and parse as an integer.
 */
package oracle.sysman.smf.storage.model.func.dp;

import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppTag;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPluginVersion;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.PAFUtilities;
import oracle.sysman.smf.smis.beans.Project;
import oracle.sysman.smf.smis.beans.Storage;
import oracle.sysman.smf.smis.beans.Volume;
import oracle.sysman.smf.smis.model.StorageManager;
import oracle.sysman.smf.storage.model.SMISLogger;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;
import oracle.sysman.smf.storage.model.func.common.LookupManager;

/**
 * Compute step whose overridden stages exchange data only through the procedure's scalar and list
 * variables and the repository tables, not through instance fields declared here.
 */
public class MetadataUpload extends ComputeStep {

  @Override
  public Object preProcess(ExecutionContext ctx, Object[] arg) throws ProcedureException {
    try {
      // Reads the repository-deployed DB plugin version; get(0) below takes the first column of
      // the single returned row.
      List<String> dbPluginVersion = DAO.executeSingleRowQuery(getConnection(),
                   "select version "+
                   " from gc_current_deployed_plugin "+
                   "where destination_type = 'Repository' "+
                   "  and plugin_id = 'oracle.sysman.db'", null);
      EMPluginVersion currentDbPluginVersion = new EMPluginVersion(dbPluginVersion.get(0));
      // Warn if the deployed DB plugin is older than the required version
      if (currentDbPluginVersion.compareTo(new EMPluginVersion("12.1.0.3.0")) == -1) {
        log.logWarning("REQ_DB_VERSION_NOT_FOUND",
                      new Object[] { currentDbPluginVersion.getVersion(), "12.1.0.3.0"});
      } else {
        log.logInfo("DB plugin version " + currentDbPluginVersion.getVersion() +" found");
      }
      super.preProcess(ctx, arg);
      ProcedureManager pm = ProcedureManagerFactory.instance(getConnection()).getManager();
      String stgHwId = super.getScalarVariableValue("storage_hardware_id");
      String stgHwName = super.getScalarVariableValue("storage_hardware_name");
      // At least one of the two hardware variables must be defined; when the id is defined it is
      // used as given and the name lookup below is skipped.
      if (isUndefined(stgHwId) && isUndefined(stgHwName)) {
        throw new ProcedureException("Both storage_hardware_idand storage_hardware_nameare not found.");
      }
      // Name-only case: the database function maps the name to an id, where -1 means the name is
      // not registered. In that case getStorageHwId registers the hardware from the other
      // storage_hardware_* variables. Either way the resolved id is written back to
      // storage_hardware_id so that later stages can read it.
      if (isUndefined(stgHwId) && stgHwName != null && !stgHwName.isEmpty()) {
          DAOParameter stgHwIdParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
          DAOParameter[] parameters = new DAOParameter[] {
            (stgHwIdParam),
            DAOParameter.createInputParameter(2, Types.VARCHAR, stgHwName),
          };
          DAO.executeCall(getConnection(), "{? = call smf_storage.get_storage_hardware_id(?)}", parameters );
          stgHwId = stgHwIdParam.getString();
          if (Integer.parseInt(stgHwId) == -1) {
              stgHwId = getStorageHwId(ctx);
              super.setScalarVariableValue("storage_hardware_id", stgHwId);
          } else {
              super.setScalarVariableValue("storage_hardware_id", stgHwId);
          }
      }

      // check_priv returns 0 when the current user lacks the named privilege, which is logged as
      // severe and stops the stage.
      DAOParameter resultParam= DAOParameter.createOutputParameter(1, Types.INTEGER);
          DAOParameter[]  snapshotParameters = new DAOParameter[] {
            (resultParam),
            DAOParameter.createInputParameter(2, Types.VARCHAR, "VIEW_ANY_TARGET")
           };
      DAO.executeCall(getConnection(), "{? = call gc$user.check_priv(p_priv_name => ?)}", snapshotParameters);
      if (resultParam.getInt() == 0) {
          ProcedureException pe = new ProcedureException("You do not have the privilege VIEW_ANY_TARGET");
          log.logSevere("INSUFF_PRIV_ERR_M", new Object[] { "VIEW_ANY_TARGET" }, pe);
          throw pe;
      }
      // From here stgHwId must parse as an integer; a NumberFormatException is wrapped by the
      // generic catch below.
      DAOParameter[] parameter = new DAOParameter[]{ DAOParameter.createInputParameter(1, Types.INTEGER, Integer.parseInt(stgHwId))};
      // Resolves the hardware's protocol to its lookup name through smf_lookups; the first column
      // of the single row is the name.
      List<String> protocolName = DAO.executeSingleRowQuery(getConnection(), "select sl.lookup_name " +
                                                          "  from smf_storage_hardware ssh," +
                                                          "       smf_lookups sl " +
                                                          " where ssh.storage_hardware_id = ? " +
                                                          "   and ssh.protocol = sl.lookup_id", parameter);
      String protocol = protocolName.get(0);
      // Any protocol name other than exactly "SMI-S" takes the agent-based branch; SMI-S only sets
      // use_smis_protocol to true.
      if (!protocol.equals("SMI-S")) //SMI-S
      {
              setScalarVariableValue("use_storage_agents", "true");
              Map<String, Target> hwTargetMap = new HashMap<String, Target>();
              // The returned target receives the prereqs_check and behaviour properties appended
              // further down; the local map is only passed in.
              Target target = prepareStorageProxyTarget(pm, hwTargetMap, Integer.parseInt(stgHwId));
              HashMap<String,ArrayList<String>> targetTypePropertyMap = getTargetTypesAndProperties();
              // Flattens the map into two parallel list variables with one entry per package. For
              // example, type A with packages [p1, p2] appends A, A to type_name_list and p1, p2
              // to type_proc_list. Types with an empty package list append nothing. HashMap order
              // decides the sequence, but both lists stay aligned index by index.
              for (Iterator<String> it=targetTypePropertyMap.keySet().iterator();it.hasNext();){
                  String targetTypeName = it.next();
                  ArrayList<String> propertyNames = targetTypePropertyMap.get(targetTypeName);
                  for (int i=0;i<propertyNames.size();i++){
                      appendListVariableValue(pm, "type_name_list", targetTypeName);
                      appendListVariableValue(pm, "type_proc_list", propertyNames.get(i));
                  }
              }
              appendPropertyValue(pm, target, "prereqs_check", "yes");
              DAOParameter[] parameters= new DAOParameter[] { DAOParameter.createInputParameter(1, Types.INTEGER, Integer.parseInt(stgHwId))};
              // Lists the proxy agents registered for this hardware, joined to their targets and
              // the vendor and protocol lookups, in proxy_agent_id order.
              ArrayList<ArrayList> storageProxyRows = DAO.executeMultipleRowQuery(getConnection(),
                                                 "select agent.target_name, "+
                                                 "       agent.target_type, "+
                                                 "       ssa.agent_cred_guid, "+
                                                 "       ssh.storage_hardware_name, "+
                                                 "       ssh.storage_cred_guid, "+
                                                 "       slv1.lookup_name, "+
                                                 "       slv2.lookup_name,  "+
                                                 "       ssh.model       "+
                                                 "       from smf_storage_hardware ssh, "+
                                                 "       smf_storage_agents ssa, "+
                                                 "       mgmt$target agent, "+
                                                 "       smf_lookups slv1, "+
                                                 "       smf_lookups slv2 "+
                                                 "where ssa.storage_hardware_id = ? "+
                                                 "   and ssh.storage_hardware_id = ssa.storage_hardware_id "+
                                                 "   and ssh.vendor = slv1.lookup_id "+
                                                 "  and ssh.protocol = slv2.lookup_id "+
                                                 "  and ssa.proxy_agent_guid = agent.target_guid "+
                                                 "order by ssa.proxy_agent_id"
                                                 , parameters);
              // Because of the break, the body runs at most once, so the warn behaviour is
              // appended exactly once when at least one proxy agent row exists and not at all when
              // there are none.
              for (Iterator<ArrayList> storageProxyIterator = storageProxyRows.iterator(); storageProxyIterator.hasNext();) {
                  ArrayList<String> storageProxyInfo = storageProxyIterator.next();
                  appendPropertyValue(pm, target, "all_actions_prereqs_check_behaviour", "warn");
                  break;
              }
      } else{
          setScalarVariableValue("use_smis_protocol", "true");
      }
    } catch (SQLException sqle) {
        // logOraErrSevere logs the error and returns the message that becomes the thrown
        // exception's text.
        String eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_UPLOAD_METADATA");
        throw new ProcedureException(eOraErrMessage);
    }
    catch (Exception e) {
      throw new ProcedureException(e.getMessage(), e);
    }
    return null;
  }

  /**
   * Maps each tag name to the names of its properties whose value is ASSOCIATIONS_PLSQL_PACKAGE.
   * Tags are taken from the newest plugin version of every provisioning application whose subtype
   * is SMF_STORAGE_METADATA_HANDLER. A tag name repeated across applications keeps only the last
   * application's list.
   */
  private  HashMap<String,ArrayList<String>>  getTargetTypesAndProperties() throws Exception{
    HashMap<String,ArrayList<String>> targetTypeMap =  new HashMap<String,ArrayList<String>>();
    ProvAppAdapterFactory factory = ProvAppAdapterFactory.instance(getConnection());
    ProvAppMetadataHandlerManager metadataMgr = factory.getMetadataManager();
    List<ProvAppMetadataDetails> allMetadata = metadataMgr.getAllProvisioningAppMetadata();
    for (ProvAppMetadataDetails apps : allMetadata) {
      if (apps.getSubType() != null && apps.getSubType().equals("SMF_STORAGE_METADATA_HANDLER")) {
        ProvAppMetadataDetails metadata =  metadataMgr.getApplicationMetadata(apps.getApplicationType(),"SMF_STORAGE_METADATA_HANDLER");
        List<ProvAppVersionProperties> versions = metadata.getVersions();
        // Starts from the first listed version and replaces it whenever a later entry compares as
        // newer, so list order does not matter; for example, versions 12.1.0.3.0 and 12.1.0.5.0
        // select 12.1.0.5.0.
        EMPluginVersion latestVersion = new EMPluginVersion(versions.get(0).getPluginVersion());
        for (ProvAppVersionProperties provAppVersionProperties : versions) {
          EMPluginVersion tmpVersion = new EMPluginVersion(provAppVersionProperties.getPluginVersion());
          if (latestVersion.compareTo(tmpVersion) == -1) {
            latestVersion = tmpVersion;
          }
        }
        ProvAppVersionProperties version = metadata.getVersion(latestVersion.getVersion());
        List<ProvAppTag> tags = version.getTags();
        for (ProvAppTag tag : tags) {
          ArrayList<String> propNames = new ArrayList<String>();
          if (tag.getTagDescription().equals("EM_TARGET_TYPE")) {
            List<ProvAppMetadataProperty> props = tag.getProvAppTagProperties();
            for (ProvAppMetadataProperty prop : props) {
              // A package property is kept only if the tag name exists as a row in
              // mgmt_target_types. A missing type or a failing query skips just that property
              // through continue, moving on to the next property.
              if (prop.getPropertyValueAsString().equals("ASSOCIATIONS_PLSQL_PACKAGE")) {
                try {
                    DAOParameter[] type_test_params = new DAOParameter[] { DAOParameter.createInputParameter(1, Types.VARCHAR, tag.getTagName())};
                    ArrayList targetType = DAO.executeSingleRowQuery(getConnection(), "select target_type from mgmt_target_types  where target_type = ?", type_test_params);
                    if (targetType.isEmpty()) {
                        continue;
                    }
                } catch (SQLException sqle) {
                    continue;
                }
                propNames.add(prop.getPropertyName());
              }
            }
          }
          // Every tag of the chosen version gets an entry, including tags not described as
          // EM_TARGET_TYPE, whose list stays empty and so adds no work for the callers' loops.
          targetTypeMap.put(tag.getTagName(), propNames);
        }
      }
    }
    return targetTypeMap;
  }

  @Override
  public Object smisSyncStorage(ExecutionContext ctx, Object[] arg) throws ProcedureException  {
    String strHwId = getScalarVariableValue("storage_hardware_id");
    Storage storage = null;
    try {
      HashMap smisMap = getSMISDetails(strHwId);
      SMISLogger smisLog = new SMISLogger(log);
      StorageManager sm = new StorageManager();
      URL serverURL = (URL) smisMap.get("serverURL");
      String userName = (String) smisMap.get("userName");
      String userPasswd = (String) smisMap.get("userPasswd");
      String storageName = (String) smisMap.get("storageName");
      String vendor = (String) smisMap.get("vendor");
      String model = (String) smisMap.get("model");
      storage = sm.getStorageContents(serverURL, userName, userPasswd, storageName, vendor, model, smisLog);


              List<Project> projects = storage.getProjects();
              int projListSize = projects.size();
              // One ten-slot buffer is refilled for every project and handed to a new STRUCT; slot
              // positions follow the attribute order of the SMF_PROJECT_RECORD database type.
              Object[] projRec = new Object[10];
              Object[] projList = new Object[projListSize];
              StructDescriptor orclProjRecDesc = StructDescriptor.createDescriptor("SMF_PROJECT_RECORD", getConnection());
              ArrayDescriptor orclProjListDesc = ArrayDescriptor.createDescriptor("SMF_PROJECT_LIST", getConnection());

              for (int i = 0; i < projListSize; i++) {
                  Project proj = projects.get(i);
                  log.logInfo("Storage Pool: " + proj.getName());
                  log.logInfo("   Total Space: " + proj.getTotalSpace());
                  log.logInfo("   Used Space:" + proj.getUsedSpace());

                  String  projErrorCode = proj.getErrorCode();
                  // Slot 1 carries a 0/1 error flag derived only from whether the project has a
                  // non-null error code; the code and description travel alongside it.
                  int isProjError = 0;
                  if (projErrorCode != null) {
                      isProjError = 1;
                  }

                  projRec[0] = proj.getName();
                  projRec[1] = isProjError;
                  projRec[2] = projErrorCode;
                  projRec[3] = proj.getErrorDesc();
                  projRec[4] = proj.getDiskPool();
                  projRec[5] = proj.getCreationDate();
                  projRec[6] = proj.getTotalSpace();
                  projRec[7] = proj.getUsedSpace();
                  projRec[8] = proj.getSystemGenerated();

                  List<Volume> volumes = proj.getVolumes();
                  // Slot 9 holds the nested volume collection built from this project's volumes by
                  // getVolumeRecords.
                  projRec[9] = getVolumeRecords(volumes);

                  STRUCT orclProjectRecord = new STRUCT(orclProjRecDesc, getConnection(), projRec);
                  projList[i] = orclProjectRecord;
              }
              // The collection has one element per project, so a storage with no projects uploads
              // an empty list.
              ARRAY orclProjectList = new ARRAY(orclProjListDesc, getConnection(), projList);

              // The execution and step ids come from the executionContext field, not from the ctx
              // argument; the storage name is the one from the SMI-S details, while model, OS and
              // snapshot directory come from the fetched storage.
              DAOParameter[] uploadStorageParams = new DAOParameter[] {
                  DAOParameter.createInputParameter(1, Types.VARCHAR, executionContext.getExecutionId()),
                  DAOParameter.createInputParameter(2, Types.INTEGER, executionContext.getStepId()),
                  DAOParameter.createInputParameter(3, Types.VARCHAR, storageName),
                  DAOParameter.createInputParameter(4, Types.VARCHAR, storage.getModel()),
                  DAOParameter.createInputParameter(5, Types.VARCHAR, storage.getOsVersion()),
                  DAOParameter.createInputParameter(6, Types.VARCHAR, storage.getSnapshotDirectory()),
                  DAOParameter.createInputParameter(7, OracleTypes.ARRAY, orclProjectList)
              };

              // Named notation is used in the call text, but values still bind positionally to the
              // placeholders in the order listed above.
              DAO.executeCall(getConnection(), "{call smf_storage.upload_storage_results" +
                        "(p_execution_id => ?," +
                        "p_step_id => ?," +
                        "p_storage_hardware_name  => ?," +
                        "p_model => ?," +
                        "p_os => ?," +
                        "p_snapshot_dir => ?," +
                        "p_projects => ?)}", uploadStorageParams);
    } catch (Exception e) {
      throw new ProcedureException(e.getMessage(), e);
    }
    return null;
  }


  @Override
  public Object smisTargetsAssociation(ExecutionContext ctx, Object[] arg) throws ProcedureException {
   String strHwId = getScalarVariableValue("storage_hardware_id");
    try{

      HashMap<String,ArrayList<String>> targetTypePropertyMap = getTargetTypesAndProperties();

      for (Iterator<String> it=targetTypePropertyMap.keySet().iterator();it.hasNext();){
        String targetTypeName = it.next();
        ArrayList<String> propertyNames = targetTypePropertyMap.get(targetTypeName);
        for (int i=0;i<propertyNames.size();i++){
          DAOParameter[] targetDiscoveryParams = new DAOParameter[] {
                            DAOParameter.createInputParameter(1, Types.VARCHAR, executionContext.getExecutionId()),
                            DAOParameter.createInputParameter(2, Types.INTEGER, executionContext.getStepId()),
                            DAOParameter.createInputParameter(3, Types.INTEGER, Integer.parseInt(strHwId)),
                            DAOParameter.createInputParameter(4, Types.VARCHAR, targetTypeName),
                            DAOParameter.createInputParameter(5, Types.VARCHAR, propertyNames.get(i))
          };
          log.logInfo("");
          DAO.executeCall(getConnection(), "{call smf_target.target_discovery(p_execution_id => ?,p_step_id => ?,p_storage_hardware_id => ?,p_target_type => ?,p_target_type_package => ?)}", targetDiscoveryParams);
        }
      }

    } catch (Exception e) {
      throw new ProcedureException(e.getMessage(), e);
    }

    return null;
  }

  /**
   * Registers new storage hardware from the storage_hardware_* and storage_agent_* variables and
   * returns the id from add_storage_hardware. Each required value that is absent or does not
   * resolve ends the method with a ProcedureException naming that variable.
   */
  private String getStorageHwId(ExecutionContext ctx) throws ProcedureException, SQLException {
    String stgHwName = super.getScalarVariableValue("storage_hardware_name");
    String stgHwVendor = super.getScalarVariableValue("storage_hardware_vendor");
    Connection conn = getConnection();
    Hashtable vendorProtocolGrpMap = super.getVendorProtocolGrpMap();
    // The vendor must be a key of the vendor-to-protocol-group map; its value names the lookup
    // group in which the protocol is resolved, and a protocol id of 0 means it was not found
    // there.
    if (vendorProtocolGrpMap.containsKey(stgHwVendor)) {
        int stgHwVendorId = LookupManager.getLookupId(conn, stgHwVendor, "supported_storage_vendor");
        String stgHwProtocol = super.getScalarVariableValue("storage_hardware_protocol");
        int stgHwProtocolId = LookupManager.getLookupId(conn, stgHwProtocol,
                (String) vendorProtocolGrpMap.get(stgHwVendor));
        if (stgHwProtocolId == 0) {
            throw new ProcedureException("storage_hardware_protocol is invalid.");
        }
        String stgHwPort = super.getScalarVariableValue("storage_hardware_port");
        String stgHwCredential = super.getScalarVariableValue("storage_hardware_credential");
        if (isUndefined(stgHwCredential)) {
            throw new ProcedureException("storage_hardware_credential is not found.");
        }
        // Credential variables are resolved to GUIDs with ":" as separator; a null result means
        // the credential could not be resolved.
        String stgHwCredGuid = super.getCredentialGuid(stgHwCredential, ":");
        if (stgHwCredGuid == null) {
            throw new ProcedureException("storage_hardware_credential " + stgHwCredential + " is invalid.");
        }
        String stgAgentCredGuid = null;
        List<String> stgAgentNames = super.getListVariableValue("storage_agent_name_list");
        if (stgAgentNames.isEmpty()) {
            throw new ProcedureException("storage_agent_name_list is invalid.");
        }
        List<String> stgAgentCredentials = super.getListVariableValue("storage_agent_credential_list");
        if (stgAgentCredentials.isEmpty()) {
            throw new ProcedureException("storage_agent_credential_list is invalid.");
        }
        // Equal list sizes guarantee that the credentials iterator below never runs out while the
        // names iterator still has elements.
        if (stgAgentNames.size() != stgAgentCredentials.size()) {
            throw new ProcedureException("Number of elements in storage_agent_name_list" +
                         " and storage_agent_credential_list does not match.");
        }
        // Builds a comma-separated list of name:guid pairs; for example, agents [a1, a2] with
        // GUIDs [g1, g2] give "a1:g1,a2:g2". The first pair starts the string and each later pair
        // is prefixed with a comma.
        for (Iterator<String> agentNamesIterator = stgAgentNames.iterator(), agentCredentialsIterator = stgAgentCredentials.iterator();
                         agentNamesIterator.hasNext();) {
            String agentName = agentNamesIterator.next();
            String cred = agentCredentialsIterator.next();
            String agentGuid = super.getCredentialGuid(cred, ":");
            if (agentGuid == null) {
                throw new ProcedureException("storage_agent_credential_list " + cred + " is invalid.");
            }
            if (isUndefined(stgAgentCredGuid)) {
                stgAgentCredGuid = agentName + ":" + agentGuid;
                continue;
            }
            stgAgentCredGuid += ("," + agentName + ":" + agentGuid);
        }
        String stgHwModel = super.getScalarVariableValue("storage_hardware_model");
        String stgHwOs = super.getScalarVariableValue("storage_hardware_os");
        String stgHwAlias = super.getScalarVariableValue("storage_hardware_alias");
        // Output parameter 1 receives the new hardware id; an undefined value is treated as a
        // failed registration.
        DAOParameter newStgHwIdParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
        DAOParameter[] parameters1 = new DAOParameter[] {
            (newStgHwIdParam),
            DAOParameter.createInputParameter(2, Types.VARCHAR, stgHwName),
            DAOParameter.createInputParameter(3, Types.INTEGER, stgHwVendorId),
            DAOParameter.createInputParameter(4, Types.VARCHAR, stgHwModel),
            DAOParameter.createInputParameter(5, Types.VARCHAR, stgHwOs),
            DAOParameter.createInputParameter(6, Types.INTEGER, stgHwProtocolId),
            DAOParameter.createInputParameter(7, Types.INTEGER, stgHwPort),
            DAOParameter.createInputParameter(8, Types.VARCHAR, stgHwAlias),
            DAOParameter.createInputParameter(9, Types.VARCHAR, stgAgentCredGuid),
            DAOParameter.createInputParameter(10, Types.VARCHAR, stgHwCredGuid),
            DAOParameter.createInputParameter(11, Types.INTEGER, ctx.getStepId())
        };
        DAO.executeCall(getConnection(), "{? = call smf_storage.add_storage_hardware(p_storage_hardware_name => ?, " + "p_vendor => ?, " +
                     "p_model => ?, " + "p_os => ?, " + "p_protocol => ?, " + "p_port => ?, " + "p_alias => ?, " + "p_agent => ?, " +
                     "p_storage_cred_guid => ?, " + "p_step_id => ?)}", parameters1);
        String stgHwId = newStgHwIdParam.getString();
        if (isUndefined(stgHwId)) {
            throw new ProcedureException("Unable to register storage " + stgHwName +
                         ".");
        }
        return stgHwId;
    }
    throw new ProcedureException("storage_hardware_vendor is invalid."); }

  @Override
  public Object postProcess(ExecutionContext ctx, Object[] arg) throws ProcedureException {
    try {
      String stgHwId = super.getScalarVariableValue("storage_hardware_id");


      if (isUndefined(stgHwId)) {
          throw new ProcedureException("Storage Hardware Id is not found.");
      }
      DAOParameter[] parameter = new DAOParameter[] { DAOParameter.createInputParameter(1, Types.INTEGER, Integer.parseInt(stgHwId)) };
      ArrayList<String> strDetails = DAO.executeSingleRowQuery(getConnection(), "select model " +
        "  from smf_storage_hardware " +
        " where storage_hardware_id = ?",
        parameter);
         // The model comes from the first column of the single row for this id.
         String strModel = strDetails.get(0);

          if (strModel.contains("VMAX") || strModel.contains("VNX")){
             //SNAPSHOT RECLAIM INFO would not be collected for VMAX and VNX
          } else{
             submitSnapshotReclaimInfo(stgHwId, ctx);
          }
      String enableProjects = super.getScalarVariableValue("storage_enable_projects");
      // An undefined storage_enable_projects ends the stage early without any project locking,
      // after the reclaim job has already been submitted.
      if (isUndefined(enableProjects)) {
          return null;
      }
      DAOParameter[] parameters = new DAOParameter[] {
          DAOParameter.createInputParameter(1, Types.INTEGER, Integer.parseInt(stgHwId)),
          DAOParameter.createInputParameter(2, Types.VARCHAR, enableProjects),
          DAOParameter.createInputParameter(3, Types.INTEGER, ctx.getStepId())
        };
      DAO.executeCall(getConnection(), "{call smf_storage.lock_all_available_projects(p_storage_hardware_id => ?, " +
        "p_exclude_project_names => ?, " +
        "p_step_id => ? )}", parameters);
    } catch (SQLException sqle) {
        // SQL failures here are logged under CANNOT_ENABLE_PROJS, including those from the model
        // query and the reclaim submission's name lookup that reach this catch.
        String eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_ENABLE_PROJS");
        throw new ProcedureException(eOraErrMessage);
    } catch (Exception e) {
        throw new ProcedureException(e.getMessage(), e);
    }
    return null;
  }

  /**
   * Submits the latest version of the SMF_SNAPSHOT_RECLAIM_INFO procedure with storage_hardware_id
   * set in its configuration, under a generated submission name. It logs the GUID of the first
   * execution found for that submission, and logs nothing when none is returned.
   */
  private void submitSnapshotReclaimInfo(String storageHardwareId, ExecutionContext ctx) throws ProcedureException {
      String procedureName = "SMF_SNAPSHOT_RECLAIM_INFO";
      String execGuid = null;

      try {
          ProcedureManagerFactory fac = ProcedureManagerFactory.instance(this.getConnection());

          Procedure proc = fac.getManager().getLatestProcedureByName(procedureName);
          ProcedureConfiguration cfg = fac.getManager().createProcedureConfiguration(proc);
          ConfigData data = cfg.getConfigData();

          // Add the storage Hardware ID
          PAFUtilities.setScalarVariableValue("storage_hardware_id", storageHardwareId, data);

          ProcedureExecutionManager execMgr = fac.getExecutionManager();
          String submissionGuid = execMgr.submitProcedure(cfg, getSRISubmissionName(storageHardwareId));

          List<ProcedureExecutionInfo> procInfoList = execMgr.getExecutionInfosBySubmissionID(submissionGuid);
          if (procInfoList != null && procInfoList.size() > 0) {
              ProcedureExecutionInfo execInfo = procInfoList.get(0);
              execGuid = execInfo.getGUID();
              String currExecGuid = ctx.getExecutionGUID();

              // The timestamp in the log line comes from a calendar in the client locale.
              String timeStr = String.valueOf(Calendar.getInstance(NLSUtil.getClientLocale()).getTime());

              log.logInfo("Started Snapshot reclaimable info DP with submission id: " + submissionGuid + " and execution id: " + execGuid
                          + " by MDU DP with execution id: " + currExecGuid + " at " + timeStr);
          }
      } catch (Exception e) {
        throw new ProcedureException(e.getMessage(), e);
      }
  }

  /**
   * Builds "SMF_SRI_" + current epoch milliseconds + "_" + the hardware name cut to its first 40
   * characters; for example, a 50-character name keeps only its first 40 characters after the
   * timestamp.
   */
  private String getSRISubmissionName(String storageHardwareId) throws SQLException {
      String timeStr =
              String.valueOf(Calendar.getInstance(NLSUtil.getClientLocale()).getTimeInMillis());
      DAOParameter[] parameters = new DAOParameter[] {DAOParameter.createInputParameter(1, Types.INTEGER, storageHardwareId)};
      List<String> storageName = DAO.executeSingleRowQuery(getConnection(),
              "select storage_hardware_name " + " from smf_storage_hardware where storage_hardware_id = ?", parameters);
      // The name comes from the first column of the single row for this hardware id.
      String storageHWName = storageName.get(0);
      if (storageHWName.length() > 40)
          storageHWName = storageHWName.substring(0, 40);
      return "SMF_SRI_" + timeStr + "_" + storageHWName;
  }
}
