package oracle.sysman.ssa.dbaas.model.common.util;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.OperationContext;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.constants.GIPropEnum;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * Helper for lifecycle operations on database service requests: standby pool checks, standby
 * metadata in the request-properties tables, protection-mode checks and profile version selection.
 * All methods are static.
 */
public class SsaDbLifecycleOperationHelper 
{
  private static Logger s_log = Logger.getLogger(SsaDbLifecycleOperationHelper.class);
  
/**
 * Each standby pool in the pipe-separated list must have properties, and its host and root
 * credential user names must match the primary's (case ignored). For example, "poolA|poolB" checks
 * poolA and then poolB. A null or empty list skips every check. SQL, entity and credential errors
 * are logged, not thrown, so only a failed validation leaves this method as an exception.
 */
public static void validateStandbyPool( String poolsList, Map<String, String> properties, String operationType, String poolName, String poolType) throws SSADataValidationException
  {
    if (null != poolsList && !poolsList.isEmpty())
    {
      try {
        String[] poolList = poolsList.split("\\|");
        // An empty operation type or UPDATE also checks that no standby pool is dropped while it
        // still holds active standbys. The removal check runs before the per-pool loop.
        if(operationType.isEmpty() ||  OperationContext.OPERATION_TYPE.UPDATE.toString().equalsIgnoreCase(operationType)) {
          validateStandbyPoolDelete( poolList, poolName,poolType);
        }
        for (String pool : poolList)
        {
          ManageableEntity me = new ManageableEntity(poolType, pool);
          TargetProperty[] tgtProps = EntityManager.instance().getProperties(EMExecutionContext.getExecutionContext().getConnection(), me);
          Map<String, String> props = new HashMap<>(tgtProps.length);
          for (TargetProperty tgtProp : tgtProps)
          {
            props.put(tgtProp.getName(), tgtProp.getValue());
          }
          // A pool with no target properties cannot be compared, so it is rejected as an invalid
          // standby.
          if (props.isEmpty()) {
            throw new SSADataValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_INVALID", DbaasService.getResBundle()));
          }
          EMCredentialReferenceForCredName standbyHostCreds = SsaCommonUtil.getCredReference(props.get("host_credential_guid"));
          EMCredentialReferenceForCredName primaryHostCreds = SsaCommonUtil.getCredReference(properties.get("host_credential_guid"));
          String standbyHostUserName =  standbyHostCreds.getCredential().getTargetUsername();
          String primaryHostUserName = primaryHostCreds.getCredential().getTargetUsername();
          if (!standbyHostUserName.equalsIgnoreCase(primaryHostUserName)) {
            throw new SSADataValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_CRED_MISMATCH", DbaasService.getResBundle()));
          }
          // A missing root credential counts as an empty user name. Both sides lacking one passes;
          // only one side having one fails.
          EMCredentialReferenceForCredName standbyRootCreds = null; 
          EMCredentialReferenceForCredName primaryRootCreds = null;
          String standbyRootUserName = "";
          String primaryRootUserName = "";
          if(null != props.get("root_credential_guid")) {
            standbyRootCreds = SsaCommonUtil.getCredReference(props.get("root_credential_guid"));
            standbyRootUserName = standbyRootCreds.getCredential().getTargetUsername();
          }
          if(null != properties.get("root_credential_guid")) {
            primaryRootCreds = SsaCommonUtil.getCredReference(properties.get("root_credential_guid"));
            primaryRootUserName = primaryRootCreds.getCredential().getTargetUsername();
          }
          if (!standbyRootUserName.equalsIgnoreCase(primaryRootUserName)) {
            throw new SSADataValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_CRED_MISMATCH", DbaasService.getResBundle()));
          }
        }
      } catch (SQLException sqlException) {
        s_log.severe("Unable to validate standby pool data." + sqlException.getMessage(), sqlException);
      } catch (EntityException entityException) {
        s_log.severe("Unable to validate standby pool data." + entityException.getMessage(), entityException);
      } catch (EMCredentialException emCredentialException) {
        s_log.severe("Unable to validate standby pool data." + emCredentialException.getMessage(), emCredentialException);
      }
    }
  }
  
  /**
   * Finds pools linked to the primary through "data_protected_by" that are absent from the new
   * list. If any service instance on such a pool is an active standby of an instance on the
   * primary pool, the update is refused. Duplicates in the new list do not matter, because both
   * lists are sets.
   */
  public static void validateStandbyPoolDelete(String[] poolList, String poolName,String poolType) throws SSADataValidationException
  {
    Set<String> newStandbyList = new HashSet<>(Arrays.asList(poolList));
    Set<String> oldStandbyList = new HashSet<>();
    List<AssocInstance> assocs = getTargetAssociations(poolName, poolType, "data_protected_by");
    if (assocs != null) {
      for (AssocInstance assoc : assocs) {
        ManageableEntity standbyPoolEntity = assoc.getDestination();
        String standbyPool = standbyPoolEntity.getName();
        oldStandbyList.add(standbyPool);
      }
    }
    // After this, oldStandbyList holds only the pools being removed. For example, old {A,B} and
    // new {B} leaves {A}.
    oldStandbyList.removeAll(newStandbyList);
    if (!oldStandbyList.isEmpty()) {
      // The primary instances are fetched once, outside the loop, because every removed pool is
      // compared against the same list.
      List<String> primaryServiceInstanceList = getServiceInstanceOnPool(poolName, poolType, true);
      for (String standbyPool : oldStandbyList)
      {
        List<String> standbyServiceInstanceList = getServiceInstanceOnPool(standbyPool, poolType, false);
        for (String standbyTarget : standbyServiceInstanceList) {
          for (String primaryTarget : primaryServiceInstanceList)
          {
            if (isActiveStandby(primaryTarget, standbyTarget))
            {
              throw new SSADataValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_EXIST", DbaasService.getResBundle()));
            }
          }
        }
      }
    }
  }
  
  /**
   * Returns the STANDBY_NAME request property of the target, or null if there is no row or no
   * connection. Only the first row is read.
   */
  public static String getStandbyConfigName(String targetName, String targetType) throws ServiceRequestException, SQLException
  {
    String targetGuid = getTargetGuid(targetName, targetType);
    // target_guid is stored as RAW, so the hex string is converted with hextoraw.
    String query = "select property_value from ssa_dbaas_request_properties where target_guid=hextoraw(?) and property_name='STANDBY_NAME'";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    if (null != conn) {
      try
      {
        pStmt = conn.prepareStatement(query);
        pStmt.setString(1, targetGuid);
        rSet = pStmt.executeQuery();
        if ((null != rSet) && (rSet.next())) {
          return rSet.getString(1);
        }
      }
      finally
      {
        JDBCUtil.close(pStmt, rSet);
      }
    }
    else
    {
      s_log.severe("Unable to fetch database connection.", new Object[0]);
    }
    return null;
  }
  
  /**
   * Reverse lookup from a standby name to its primary. It reads the request row whose
   * 'standby_database' property equals this target. The result is empty when there is no such row
   * or the query fails, so callers must check for the keys. Only the first match is used.
   */
  public static Map<String, String> retrievePrimaryDatabase(String dbTargetName)
  {
    s_log.info("Checking if current target is a standby database.", new Object[0]);
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection conn = null;
    Map<String, String> primaryData = new HashMap<>();
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      pStmt = conn.prepareStatement("select target_guid,target_name,target_type from ssa_dbaas$request_properties where property_name='standby_database' and property_value=?");
      
      pStmt.setString(1, dbTargetName);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        primaryData.put("targetGuid", rs.getString(1));
        primaryData.put("targetName", rs.getString(2));
        primaryData.put("targetType", rs.getString(3));
      }
    }
    catch (SQLException e)
    {
      s_log.severe("\n\tError occured during the cleanup.\n", new Object[0]);
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return primaryData;
  }
  
  /**
   * Deletes only the 'standby_database' row that links this primary to this standby. Other
   * properties of the primary are kept. A SQL failure is logged, not rethrown.
   */
  public static void removeStandbyMetadataEntry(String primaryTargetGuid, String standbyTargetName)
  {
    PreparedStatement pStmt = null;
    Connection conn = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      pStmt = conn.prepareStatement("delete from ssa_dbaas_request_properties where target_guid=hextoraw(?) and property_name='standby_database' and property_value=?");
      
      pStmt.setString(1, primaryTargetGuid);
      pStmt.setString(2, standbyTargetName);
      pStmt.executeUpdate();
    }
    catch (SQLException e)
    {
      s_log.severe("\n\tError occured during the cleanup.\n", new Object[0]);
    }
    finally
    {
      JDBCUtil.close(pStmt);
    }
  }
  
/**
 * In MAXIMIZE AVAILABILITY or MAXIMIZE PROTECTION mode, at least one standby must use SYNC redo.
 * PROTECTION mode also requires a delay of 0 minutes. If none qualifies, the last standby in the
 * list is changed to meet the rule and the list is written back. The check is skipped when
 * STANDBY_REQUIRED_LOCK is true.
 */
public static void verifyProtectionModeReq(ConfigData configData) throws ProcedureVariableNotFoundException, LockedVariableException, SQLException {
    boolean standbyLockEnabled = false;
    standbyLockEnabled = Boolean.valueOf(SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "STANDBY_REQUIRED_LOCK"));
    if (!standbyLockEnabled) {
      String protectionMode = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "PRIMARY_PROTECTION_MODE");
      if (("MAXIMIZE AVAILABILITY".equalsIgnoreCase(protectionMode)) || ("MAXIMIZE PROTECTION".equalsIgnoreCase(protectionMode))) {
        List<String> standbyDetails = SsaDbProvCommonProcedureUtil.getListValue(configData, "STANDBY_DB_DETAILS");
        List<StandbyDetailsBean> standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);
        boolean syncRedoFound = false;
        StandbyDetailsBean standbySelected = null;
        for (StandbyDetailsBean standbyBean : standbyList)
        {
          // Ends up pointing at the last standby when no qualifying one is found. That standby is
          // the one changed below.
          standbySelected = standbyBean;
          if ("SYNC".equalsIgnoreCase(standbyBean.getStandbyRedoMode()))
          {
            if ("MAXIMIZE PROTECTION".equalsIgnoreCase(protectionMode))
            {
              // A delayed SYNC standby does not satisfy MAXIMIZE PROTECTION, so the loop goes on
              // looking.
              if (standbyBean.getDelayMins() == 0)
              {
                syncRedoFound = true;
                break;
              }
            }
            else
            {
              syncRedoFound = true;
              break;
            }
          }
        }
        if (!syncRedoFound)
        {
          standbySelected.setStandbyRedoMode("SYNC");
          if ("MAXIMIZE PROTECTION".equalsIgnoreCase(protectionMode)) {
            standbySelected.setDelayMins(0);
          }
          SsaDbProvCommonProcedureUtil.setListValue(configData, "STANDBY_DB_DETAILS", StandbyCommonUtil.getStandbyParamsInStrings(standbyList), false, EMExecutionContext.getExecutionContext().getConnection());
        }
      }
    }
  }
  
  /**
   * Maps each valid archive destination's db_unique_name to "transmit_mode|delay_mins", for
   * example "SYNC|0". Destinations named NONE are left out. The map is empty when the connection
   * is null or closed.
   */
  public static Map<String,String> getPrimaryDbConfig(Connection conn) throws SQLException
  {
    Map<String, String> standbyData = new HashMap<>();
    String query = "select db_unique_name,transmit_mode,delay_mins from v$archive_dest where status='VALID' and db_unique_name!='NONE'";
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    if ((null != conn) && (!conn.isClosed())) {
      try
      {
        pStmt = conn.prepareStatement(query);
        rSet = pStmt.executeQuery();
        if (null != rSet) {
          while (rSet.next()) {
            standbyData.put(rSet.getString("db_unique_name"), rSet.getString("transmit_mode") + "|" + rSet.getString("delay_mins"));
          }
        }
      }
      finally
      {
        JDBCUtil.close(pStmt, rSet);
      }
    }
    else
    {
      s_log.severe("Unable to fetch database connection.", new Object[0]);
    }
    return standbyData;
  }
  
  /**
   * Builds the request context for an action on a service instance. It returns null on any SQL or
   * request failure. The CFW context is set for this call and removed in finally. The removal is
   * passed whether a context already existed, so an outer caller's context is not removed.
   */
  public static RequestContext createRequestContextForAction(String serviceTypeName, String actionInternalName, String targetName, String targetType)
  {
    RequestContext requestContext = null;
    CfwServiceInstance serviceInstance = new CfwServiceInstance(targetName, targetType);
    // Starts as true so that finally does nothing to the context if setCfwContext itself throws.
    boolean isContextSetAlready = true;
    try
    {
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      String targetGuid = getTargetGuid(targetName, targetType);
      serviceInstance.setTargetGuid(targetGuid);
      serviceInstance.setServiceType(serviceTypeName);
      RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
      RequestManager manager = reqMgrFactory.getRequestManager();
      RequestAction requestAction = manager.getRequestAction(serviceTypeName, actionInternalName);
      requestContext = manager.getRequestContext(serviceInstance, requestAction);
    }
    catch (SQLException e) {}catch (RequestException e) {}catch (ServiceRequestException e) {}finally
    {
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }
    return requestContext;
  }
  
  /**
   * Counts all_objects owned by the target's schemas on the remote database. It returns true when
   * that count is non-zero, because JDBC getBoolean on a numeric column maps 0 to false. A
   * rac_database uses the cluster connection; other types use the instance connection.
   */
  public static boolean areSchemasExportable(String targetName, String targetType)
    throws ProvAppMissingDataException, SQLException, MissingCredentialException, EMCredentialException, Exception
  {
    TargetInstance dbInstance = SsaCommonUtil.getDatabaseTargetForSchema(targetName, targetType);
    boolean schemaObjectsExist = false;
    SSADbOperation operation = new SSADbOperationImpl(dbInstance.getName(), dbInstance.getType());
    Connection remoteDBConn = dbInstance.getType().equals("rac_database") ? operation.getDatabaseConnection() : operation.getDatabaseInstanceConnection();
    ResultSet rs = null;
    PreparedStatement pstmt = null;
    List<String> schemaList = getSchemaList(targetName, targetType);
    int schemaCount = (schemaList == null) ? 0 : schemaList.size();
    // One bind placeholder per schema; with no schemas a single empty name is bound
    StringBuilder placeholders = new StringBuilder("?");
    // For three schemas this builds "?, ?, ?". With none, the single "?" is bound below.
    for (int i = 1; i < schemaCount; i++) {
      placeholders.append(", ?");
    }
    String GET_TOTAL_OBJECT_COUNT = "SELECT COUNT(*) FROM all_objects WHERE owner IN (" + placeholders + ")";
    try
    {
      pstmt = remoteDBConn.prepareStatement(GET_TOTAL_OBJECT_COUNT);
      if (schemaCount == 0) {
        // With no schemas, an empty owner name is bound.
        pstmt.setString(1, "");
      }
      for (int i = 0; i < schemaCount; i++) {
        pstmt.setString(i + 1, schemaList.get(i));
      }
      rs = pstmt.executeQuery();
      while (rs.next()) {
        schemaObjectsExist = rs.getBoolean(1);
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return schemaObjectsExist;
  }
  
  /**
   * For data-refresh provisioning, picks the last profile version and stores it in
   * PROFILE_VERSION_URN. For thin provisioning, only versions whose snapshot group ID is valid can
   * be picked. Versions are taken in the order getProfileVersions returns them. It returns "" when
   * provisioning is not data refresh, no image ID is found or there are no versions.
   */
  public static String selectLatestFromProfile(ConfigData configData) throws ComponentException, UrnException, PropertyException, ProvAppMissingDataException, SQLException, LockedVariableException{
    
    String profileVersionURN = "";
    String profileType = null;
    List<String> thinvalidprofileVersionURN = new ArrayList<>();
    if(isDataRefreshProvision(configData)) {
      String profileURN = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "PROFILE_COMPONENT_URN");  
      String imageId = "";
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      if(null != compMgr) {
        Component comp = compMgr.getComponent(URN.fromString(profileURN));
        if(null!=comp) {
          EntityPropertyType type = comp.getEntityPropertyDictionary().getType("DATA_CONTENT_MODE");
          profileType = (String)type.getInitialValue();
          imageId = comp.getConfigurationProperties().getAsString("DATA_CONTENT_MODE_PROFILE_IMAGE_ID");
        }
      }
      if(!SsaCommonUtil.isNullOrEmpty(imageId)) {
        List<GIVersionObject> profileVersions = new SsaDbProvisioningFactory().getProfileVersions(EMExecutionContext.getExecutionContext().getConnection(), profileURN.toString(), imageId);
        if(!profileVersions.isEmpty()) {
          if("THIN_PROVISIONING".equalsIgnoreCase(profileType)) {
            /**
             * Collect every profile version whose snapshot ID is valid;
             * the last valid one is selected below.
             */
            for(GIVersionObject profileVersion : profileVersions) {
              int snapId = 0;
              profileVersionURN = profileVersion.getmExternalId();
              Component versionComp = compMgr.getComponent(URN.fromString(profileVersionURN));
              try {
                snapId = SsaDbLifecycleOperationHelper.getSnapshotGroupId(versionComp);
                SsaDbLifecycleOperationHelper.validateSnapshotGroupId(snapId);
                /**
                 * Append the profile version whose snapshot ID is valid.
                 */
                thinvalidprofileVersionURN.add(profileVersionURN);
              }catch(Exception e) {
                // An invalid snapshot only drops that version from the thin candidates. The scan
                // goes on.
                s_log.severe("Not a valid snapID"+snapId);
              }
              
            }
          }
          else {
            for(GIVersionObject profileVersion : profileVersions) {
              profileVersionURN = profileVersion.getmExternalId();
            }
          }
          
       // Replaces the value from the loop above with the last valid thin version. If no version
       // was valid, profileVersionURN keeps the last version scanned, even though it failed
       // validation.
       if("THIN_PROVISIONING".equalsIgnoreCase(profileType)) {
         for(String profVersion : thinvalidprofileVersionURN) {
           profileVersionURN = profVersion;
         }
       }
       SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"PROFILE_VERSION_URN",profileVersionURN,false);
          
        }
      }
    }
    return profileVersionURN;
  }
  
  /**
   * Keeps a comma-separated list of request submission GUIDs on the profile image version. ADD
   * appends the GUID, creating the property when the list was empty. REMOVE takes out one
   * occurrence and deletes the property once the list is empty. Any other operation changes
   * nothing. Errors are logged, not thrown.
   */
  public static void addRemoveRequestToProfileVersion(ConfigData configData, String requestSubmissionGUID, String operation) {
    
    String profileVersionURN = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData,"PROFILE_VERSION_URN");
    if(isDataRefreshProvision(configData)) {
      String profileVersionId = "";
      try {
          Connection conn = EMExecutionContext.getExecutionContext().getConnection();
          GIManager giManager = new GIManager(conn);
          ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
          if(null != compMgr) {
            Component comp = compMgr.getComponent(URN.fromString(profileVersionURN));
            if(null!=comp) {
              profileVersionId = comp.getConfigurationProperties().getAsString("PROFILE_IMAGE_VERSION");
              List<String> submissionGUIDs = SsaCommonUtil.explodeString(giManager.getImageVersionPropertyValue(profileVersionId,GIPropEnum.REQUEST_SUBMISSION_GUID), ",");
              if("ADD".equalsIgnoreCase(operation)) {
                submissionGUIDs.add(requestSubmissionGUID);
                // A size of 1 after the add means the property did not exist yet, so it is created
                // instead of updated.
                if(submissionGUIDs.size() == 1) {
                  giManager.addImageVersionProperty(profileVersionId, GIPropEnum.REQUEST_SUBMISSION_GUID, SsaCommonUtil.implodeList(submissionGUIDs, ","));
                }
                else {
                  giManager.updateImageVersionProperty(profileVersionId, GIPropEnum.REQUEST_SUBMISSION_GUID, SsaCommonUtil.implodeList(submissionGUIDs, ","));
                }
              }
              else if("REMOVE".equalsIgnoreCase(operation)) {
                submissionGUIDs.remove(requestSubmissionGUID);
                if(submissionGUIDs.isEmpty()) {
                  giManager.deleteImageVersionProperty(profileVersionId, GIPropEnum.REQUEST_SUBMISSION_GUID);
                }
                else {
                  giManager.updateImageVersionProperty(profileVersionId, GIPropEnum.REQUEST_SUBMISSION_GUID, SsaCommonUtil.implodeList(submissionGUIDs, ","));
                }
              }
            }  
          }
        }catch(SQLException e) {
          s_log.severe("Unable to Store request submission guid in profile properties.");
        }catch(UrnException e) {
          s_log.severe("Unable to Store request submission guid in profile properties.");
        }catch(ComponentException e) {
          s_log.severe("Unable to Store request submission guid in profile properties.");
        }catch(PropertyException e) {
          s_log.severe("Unable to Store request submission guid in profile properties.");
        } 
    }
  }
  
  /**
   * True only when the nested DYNAMIC_CONFIG_DATA procedure's provisioning type is RMAN, DNFS,
   * THIN_PROVISIONING or CONT_SYNC (case ignored). It is false when that variable is absent.
   */
  public static boolean isDataRefreshProvision(ConfigData configData) {
    ConfigData innerData = null;
    Variable v = configData.getVar("DYNAMIC_CONFIG_DATA");
    if (null != v) {
      innerData = (ConfigData)v.getValue();
    }
    if (null != innerData)
    {
      String procName = innerData.getProcedure().getName();
      String provType = SsaCommonUtil.getProvType(procName);
      if ((provType.equalsIgnoreCase("RMAN")) || (provType.equalsIgnoreCase("DNFS")) || (provType.equalsIgnoreCase("THIN_PROVISIONING")) || (provType.equalsIgnoreCase("CONT_SYNC"))) {
        return true;
      }
    }
    return false;
   }
}
