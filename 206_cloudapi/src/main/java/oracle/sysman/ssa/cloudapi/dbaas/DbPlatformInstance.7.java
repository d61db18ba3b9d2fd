package oracle.sysman.ssa.cloudapi.dbaas;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasDpUtils;
import oracle.sysman.ssa.cloudapi.dbaas.utils.MessageUtil;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.SsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRefreshOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasStandbyOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.model.testmaster.types.EnumPropertyTypes;
import oracle.sysman.ssa.dbaas.model.testmaster.types.TMTargetProperty;

public class DbPlatformInstance extends ServiceInstance {

   //CONSTANTS
   private static String STANDBY_DATABASES = "standby_databases";
   private static String DG_STATUS = "DataGuardStatus";
   private static String TARGET_NAME = "Target Name";
   private static String TARGET_TYPE = "Target Type";
   private static String RUNNING = "RUNNING";
   
   private static Logger s_log = Logger.getLogger(DbPlatformInstance.class);
   private String targetName = null;
   private String targetType = null;

   private static DbPlatformInstance STATIC = new DbPlatformInstance();
   private static final String PROFILE_COMPONENT_URN = "PROFILE_COMPONENT_URN";

   /**
    * Builds an add-standby request for the running primary. Input is "standbydbs", a list of
    * objects holding "standbydb_name" and an optional "standbydb_sid". It returns the value from
    * the lifecycle operation and throws if the database is not running, the list is empty, or the
    * target is thin provisioned.
    */
   private long addStandbyDatabase(JsonObject standbyJsonObject) throws ServiceRequestException {
      boolean isDatabaseRunning = false;

      // Only a status equal to "RUNNING", ignoring case, allows the operation. Any other status
      // fails with "Database is down".
      String serviceCurrentStatus = ((getAttributeValue(STATUS)).toString());
      if (("RUNNING").equalsIgnoreCase(serviceCurrentStatus)) {
         isDatabaseRunning = true;
      }

      if (isDatabaseRunning) {
         ArrayList <JsonObject> standbyJsonList = new ArrayList<JsonObject>();
         standbyJsonList = (ArrayList)standbyJsonObject.getAttributeValue("standbydbs");
         List<String> standbyReqList = new ArrayList<String>();
         Map<String, String> standbyDBSIDMap = new HashMap<>();
         boolean sidRequired = false;
         if (!SsaCommonUtil.isNullOrEmpty(standbyJsonList)) {

               //prepare standby map with standby name as key and standby sid as value from json input
               Iterator<JsonObject> reqIter = standbyJsonList.iterator();
               while (reqIter.hasNext()) {
                  JsonObject standby = reqIter.next();
                  String standbyName = (String) standby.getAttributeValue("standbydb_name");
                  // Entries without a name are dropped. A repeated name keeps the SID from the
                  // last entry.
                  if (!SsaCommonUtil.isNullOrEmpty(standbyName)) {
                     String standbySid = (String) standby.getAttributeValue("standbydb_sid");
                     standbyDBSIDMap.put(standbyName, standbySid);
                  }
               }

               try{
                  //reject requested standby names that are already provisioned
                  ArrayList <DbaasInstanceConfigParams> standbyConfigParams = (ArrayList)getAttributeValue(STANDBY_DATABASES);

                  Iterator<DbaasInstanceConfigParams> iter = standbyConfigParams.iterator();
                  while (iter.hasNext()) {
                     DbaasInstanceConfigParams standbyConfigParam = iter.next();
                     String standbyConfigName = SsaDbLifecycleOperationHelper.getStandbyConfigName(standbyConfigParam.getAttributeValue(TARGET_NAME).toString(), standbyConfigParam.getAttributeValue(TARGET_TYPE).toString());
                     // Provisioned standbys are looked up by the config name built from target
                     // name and type. If any requested name already exists, the whole request is
                     // rejected before any configuration is read.
                     if(standbyDBSIDMap.containsKey(standbyConfigName)) {
                        throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_PROVISIONED", new Object[] { standbyConfigName }));
                     }
                  }

                  ProcedureConfiguration procedureConfiguration = this.getProcedureConfig();
                  // SIDs are required only when the procedure's SID_OPTION is exactly "ssauser",
                  // compared case-sensitively.
                  sidRequired = ("ssauser").equals(DbaasDpUtils.getVariableValueAsString("SID_OPTION", procedureConfiguration.getConfigData()));
                  List<String> standbyDetails = DbaasDpUtils.getListValue("STANDBY_DB_DETAILS", procedureConfiguration.getConfigData());
                  List<StandbyDetailsBean> standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);
                  // A missing or unrecognised STANDBY_REQUIRED_LOCK value reads as false, which
                  // turns the lock off.
                  boolean standbyLockEnabled = Boolean.valueOf(DbaasDpUtils.getVariableValueAsString("STANDBY_REQUIRED_LOCK", procedureConfiguration.getConfigData()));

                  // With the lock on, the request must name exactly as many standbys as the
                  // configured STANDBY_DB_DETAILS list holds. Duplicate names in the input
                  // collapse into one map entry first, so repeating a name does not help the count
                  // match.
                  if (standbyLockEnabled && (standbyDBSIDMap.entrySet().size() != standbyList.size())) {
                     throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_LOCK"));
                  }

                  //collect the requested standbys and validate their sid when a sid is required
                  List<StandbyDetailsBean> standbyRequestList = new ArrayList<>();
                  Set<String> missingStandbySidSet = new HashSet<>();
                  Iterator<StandbyDetailsBean> requestIter = standbyList.iterator();
                  while (requestIter.hasNext()) {
                     StandbyDetailsBean standbyBean = requestIter.next();
                     String standbyDBName = standbyBean.getStandbyName();
                     if (standbyDBSIDMap.containsKey(standbyDBName)) {
                        standbyRequestList.add(standbyBean);
                        if (sidRequired) {
                           String standbySid = standbyDBSIDMap.get(standbyDBName);
                           if (SsaCommonUtil.isNullOrEmpty(standbySid)) {
                              missingStandbySidSet.add(standbyBean.getStandbyName());
                           }

                           // The SID check applies only when the user supplies SIDs (SID_OPTION is
                           // "ssauser"). It allows 1 to 8 letters, digits or underscores, so
                           // "STBY_01" passes and "standby01" (9 characters) fails.
                           if (!SsaCommonUtil.isNullOrEmpty(standbySid) && !standbySid.matches("[a-zA-Z0-9_]{1,8}")) {
                              final String errMsg = MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_SID_PATTERN", new String[] { "[a-zA-Z0-9_]{1,8}" });
                              throw new IllegalArgumentException(errMsg);
                           }
                        }
                     }
                  }

                  // This is reached when none of the requested names appear in the configured
                  // standby details, so nothing would be added. The SID set is passed to the
                  // message as it stands at this point.
                  if (standbyRequestList.isEmpty()) {
                     throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_REMAP_MISSING", new Object[] { missingStandbySidSet }));
                  }

                  // This check runs after the loop, so every configured standby lacking a SID is
                  // gathered and reported in one message. A SID that breaks the pattern fails at
                  // once instead.
                  if (!missingStandbySidSet.isEmpty()) {
                     throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_SID_MISSING", new Object[] { missingStandbySidSet }));
                  }
               } catch (SQLException sqlException) {
                  throw new ServiceRequestException("Error occured while executing sql query", sqlException);
               } catch (ProcedureVariableNotFoundException e) {
                  throw new ServiceRequestException(e.getMessage(), e);
               }

               // Thin-provisioned (snap cloned) databases cannot take standbys, so they are
               // refused after validation passes.
               if (!isDBThinProvisioned()) {
                  //For RAC get target name as one of the node
                  String racTargetName = targetName;
                  String racTargetType = targetType;
                  List<TargetInstance> tgtInstances = null;
                  try {
                     // For a cluster database the operation is sent against the first node
                     // returned. If the list is empty, the database target itself is used. The
                     // database name and type are always passed as well.
                     tgtInstances = fetchRACNodeList(targetName, targetType);

                     if(!(tgtInstances.isEmpty())) {
                        TargetInstance tgtInstance = tgtInstances.get(0);
                        racTargetName = tgtInstance.getName();
                        racTargetType = tgtInstance.getType();
                     }

                     Iterator<Map.Entry<String, String>> entries = standbyDBSIDMap.entrySet().iterator();
                     while (entries.hasNext()) {
                        Map.Entry<String, String> entry = entries.next();
                        String standbyName = entry.getKey();
                        String standbySid = entry.getValue();
                        // The request strings use the form "key=value;key=value". With SIDs
                        // required, a standby "sb1" with SID "SB1" becomes
                        // "standbyConfigName=sb1;databaseUniqueName=SB1".
                        if (sidRequired) {
                           standbyReqList.add("standbyConfigName=" + standbyName + ";databaseUniqueName=" + standbySid);
                        } else {
                           standbyReqList.add("standbyConfigName=" + standbyName);
                        }
                     }

                     SsaDbLifecycleOperation ssaDbLifecycleOperation = new SsaDbLifecycleOperation();
                     return ssaDbLifecycleOperation.addStandbyDatabase(new DbaasStandbyOperation(racTargetName, racTargetType, targetName, targetType, new Schedule(), standbyReqList));
                  } catch (TargetException targetException) {
                     throw new ServiceRequestException("Error occured while accessing target details", targetException);
                  } catch (SQLException sqlException) {
                     throw new ServiceRequestException("Error occured while executing sql query", sqlException);
                  }
               } else {
                  throw new ServiceRequestException("The target " + targetName + " is a snap cloned database and hence cannot do add a standby database");
               }
         } else {
            throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_REMAP_MISSING"));
         }
      } else {
         throw new ServiceRequestException("Invalid operation specified.Database is down.");
      }
   }
   
   /**
    * Builds a delete-standby request. Each input entry gives "standbydb_name" and
    * "standbydb_type", and every pair must match a provisioned standby by name and type, ignoring
    * case.
    */
   private long deleteStandbyDatabase(JsonObject standbyJsonObject) throws ServiceRequestException {

      boolean isDatabaseRunning = false;

      String serviceCurrentStatus = ((String)(getAttributeValue(STATUS).toString())).toString();
      if (("RUNNING").equalsIgnoreCase(serviceCurrentStatus)) {
         isDatabaseRunning = true;
      }

      if (isDatabaseRunning) {
         ArrayList <JsonObject> standbyJsonList = new ArrayList<JsonObject>();
         standbyJsonList = (ArrayList)standbyJsonObject.getAttributeValue("standbydbs");
         List<String> standbyReqList = new ArrayList<String>();

         Map<String, String> standbyDBMap = new HashMap<>();
         if (!SsaCommonUtil.isNullOrEmpty(standbyJsonList)) {

               Iterator<JsonObject> reqIter = standbyJsonList.iterator();
               while (reqIter.hasNext()) {
                  JsonObject standby = reqIter.next();
                  String standbyName = (String) standby.getAttributeValue("standbydb_name");
                  String standbyType = (String) standby.getAttributeValue("standbydb_type");
                  // This map is keyed by name, so two entries with the same name keep only the
                  // last type. Entries without a name are not filtered out here.
                  standbyDBMap.put(standbyName, standbyType);
               }

               ProcedureConfiguration procedureConfiguration = this.getProcedureConfig();
               boolean standbyLockEnabled = Boolean.valueOf(DbaasDpUtils.getVariableValueAsString("STANDBY_REQUIRED_LOCK", procedureConfiguration.getConfigData()));
               ArrayList <DbaasInstanceConfigParams> standbyConfigParams = (ArrayList)getAttributeValue(STANDBY_DATABASES);

               // With the lock on, the delete must cover every provisioned standby. For example,
               // with 2 provisioned and 1 requested, the request is rejected.
               if (standbyLockEnabled && (standbyDBMap.entrySet().size() != standbyConfigParams.size())) {
                  throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_LOCK"));
               }

               Iterator<Map.Entry<String, String>> entries = standbyDBMap.entrySet().iterator();
               while (entries.hasNext()) {
                  Map.Entry<String, String> entry = entries.next();
                  boolean standbyValid = false;
                  Iterator<DbaasInstanceConfigParams> iter = standbyConfigParams.iterator();
                  while (iter.hasNext()) {
                     DbaasInstanceConfigParams standbyConfigParam = iter.next();
                     // A match needs both the name and the type to agree, ignoring case. A standby
                     // with the right name but the wrong type counts as not provisioned.
                     if (!entry.getKey().equalsIgnoreCase(standbyConfigParam.getAttributeValue(TARGET_NAME).toString()) ||
                         !entry.getValue().equalsIgnoreCase(standbyConfigParam.getAttributeValue(TARGET_TYPE).toString())
                     ) {
                        continue;
                     } else {
                           standbyValid = true;
                           break;
                     }
                  }

                  if(!standbyValid) {
                     throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_NOT_PROVISIONED", new Object[] { entry.getKey() }));
                  }
               }

               if (!isDBThinProvisioned()) {
                 String racTargetName = targetName;
                 String racTargetType = targetType;
                 List<TargetInstance> tgtInstances = null;
                 try {
                     tgtInstances = fetchRACNodeList(targetName, targetType);

                     if(!(tgtInstances.isEmpty())) {
                        TargetInstance tgtInstance = tgtInstances.get(0);
                        racTargetName = tgtInstance.getName();
                        racTargetType = tgtInstance.getType();
                     }
                     Iterator<Map.Entry<String, String>> entries2 = standbyDBMap.entrySet().iterator();
                     while (entries2.hasNext()) {
                        Map.Entry<String, String> entry = entries2.next();
                        String standbyName = entry.getKey();
                        String standbyType = entry.getValue();
                        // Each delete entry becomes
                        // "standbyConfigName=<name>;databaseType=<type>".
                        standbyReqList.add("standbyConfigName=" + standbyName + ";databaseType=" + standbyType);
                     }

                     SsaDbLifecycleOperation ssaDbLifecycleOperation = new SsaDbLifecycleOperation();
                     return ssaDbLifecycleOperation.deleteStandbyDatabase(new DbaasStandbyOperation(racTargetName, racTargetType, targetName, targetType, new Schedule(), standbyReqList));
                 } catch (TargetException targetException) {
                     throw new ServiceRequestException("Error occured while accessing target details", targetException);
                 } catch (SQLException sqlException) {
                       throw new ServiceRequestException("Error occured while executing sql query", sqlException);
                 }
               } else {
                  throw new ServiceRequestException("The target " + targetName + " is a snap cloned database and hence cannot do delete a standby database");
               }
         } else {
            throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_REMAP_MISSING"));
         }
      } else {
         throw new ServiceRequestException("Invalid operation specified.Database is down.");
      }
   }

   /**
    * Builds a switchover request for a single standby. If the input names none, one is chosen: on
    * a primary, the first provisioned standby whose open mode can be read; on a physical standby,
    * this database itself.
    */
   private long switchoverDatabase(JsonObject standbyJsonObject) throws ServiceRequestException {

      boolean isDatabaseRunning = false;
      String openMode = null;
      String serviceCurrentStatus = ((String)(getAttributeValue(STATUS).toString())).toString();
      if ((RUNNING).equalsIgnoreCase(serviceCurrentStatus)) {
         isDatabaseRunning = true;
      }
      if (isDatabaseRunning) {

         ProcedureConfiguration procedureConfiguration = this.getProcedureConfig();
         boolean standbyLockEnabled = Boolean.valueOf(DbaasDpUtils.getVariableValueAsString("STANDBY_REQUIRED_LOCK", procedureConfiguration.getConfigData()));
         ArrayList <DbaasInstanceConfigParams> standbyConfigParams = (ArrayList)getAttributeValue(STANDBY_DATABASES);
         String standbyDbName = null;
         String standbyDbType =  null;
         List<String> standbyReqList = new ArrayList<String>();
         TargetInstance tgtInst = null;
         try {
            tgtInst = TargetManager.getInstance().getTargetInstance(targetName, targetType);
         } catch(TargetException e) {
               throw new ServiceRequestException("Error occured while accessing target details", e);
         }
         String dataGuardStatus = tgtInst.getProperty(DG_STATUS);
         standbyDbName = (String)standbyJsonObject.getAttributeValue("standbydb_name");
         standbyDbType = (String)standbyJsonObject.getAttributeValue("standbydb_type");

         if (SsaCommonUtil.isNullOrEmpty(standbyDbName) || SsaCommonUtil.isNullOrEmpty(standbyDbType)) {
            // When DataGuardStatus is "Physical Standby", the target is itself the standby, so it
            // is switched over without consulting the standby list.
            if(!"Physical Standby".equalsIgnoreCase(dataGuardStatus)) {
               //pick the first standby whose open mode can be read
               Iterator<DbaasInstanceConfigParams> iter = standbyConfigParams.iterator();
               while (iter.hasNext()) {
                  DbaasInstanceConfigParams standbyConfigParam = iter.next();
                  String dbName = standbyConfigParam.getAttributeValue(TARGET_NAME).toString();
                  String dbType =  standbyConfigParam.getAttributeValue(TARGET_TYPE).toString();
                  Connection dbConn = SsaDbLifecycleOperationHelper.getDatabaseConnection(dbName, dbType);
                  try{
                      // A failure to read the open mode is only logged, and the loop moves to the
                      // next standby. openMode is not cleared between iterations, so a value read
                      // earlier stays set when a later read fails.
                      openMode = SsaDbLifecycleOperationHelper.getDatabaseOpenMode(dbConn);
                  } catch (SQLException e) {
                        s_log.severe("Unable to fetch the Database mode", new Object[0]);
                  }
                  if (!(SsaCommonUtil.isNullOrEmpty(openMode))) {
                     standbyDbName = standbyConfigParam.getAttributeValue(TARGET_NAME).toString();
                     standbyDbType =  standbyConfigParam.getAttributeValue(TARGET_TYPE).toString();
                     break;
                  }
               }
            }
            else {
               standbyDbName = targetName;
               standbyDbType =  targetType;
            }
         } else {
            //the requested standby must report an open mode
            Connection dbConn = SsaDbLifecycleOperationHelper.getDatabaseConnection(standbyDbName, standbyDbType);
            try {
               openMode = SsaDbLifecycleOperationHelper.getDatabaseOpenMode(dbConn);
            } catch (SQLException e) {
               throw new ServiceRequestException("Error occured while executing sql query", e);
            }
            // A standby named explicitly must report an open mode, otherwise the switchover is
            // refused.
            if (SsaCommonUtil.isNullOrEmpty(openMode)) {
               throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_SWITCHOVER_ERROR"));
            }
         }

         Map<String, String> standbyDBMap = new HashMap<>(); 
         // This is reached with empty values when no standby in the list reported an open mode.
         if (SsaCommonUtil.isNullOrEmpty(standbyDbName) || SsaCommonUtil.isNullOrEmpty(standbyDbType)) {
            throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_SWITCHOVER_ERROR"));
         } else {
            standbyDBMap.put(standbyDbName,standbyDbType);
         }
         // Only one standby is ever in the map, so with the lock on this passes only when exactly
         // one standby is provisioned.
         if (standbyLockEnabled && (standbyDBMap.entrySet().size() != standbyConfigParams.size())) {
            throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_LOCK"));
         }

         // The provisioned-standby match is skipped when the target is the physical standby
         // itself, because its own name is not in its standby list.
         if(!"Physical Standby".equalsIgnoreCase(dataGuardStatus)) {
            Iterator<Map.Entry<String, String>> entries = standbyDBMap.entrySet().iterator();
            while (entries.hasNext()) {
               Map.Entry<String, String> entry = entries.next();
               boolean standbyValid = false;
               Iterator<DbaasInstanceConfigParams> iter = standbyConfigParams.iterator();
               while (iter.hasNext()) {
                  DbaasInstanceConfigParams standbyConfigParam = iter.next();
                  if (!entry.getKey().equalsIgnoreCase(standbyConfigParam.getAttributeValue(TARGET_NAME).toString()) || !entry.getValue().equalsIgnoreCase(standbyConfigParam.getAttributeValue(TARGET_TYPE).toString())) {
                     continue;
                  } else {
                     standbyValid = true;
                     break;
                  }
               }

               if(!standbyValid) {
                  throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_STANDBYDB_NOT_PROVISIONED", new Object[] { entry.getKey() }));
               }
            }
         }

         if (!isDBThinProvisioned()) {
            //For RAC get target name as one of the node
            String racTargetName = targetName;
            String racTargetType = targetType;
            List<TargetInstance> tgtInstances = null;
            try {
               tgtInstances = fetchRACNodeList(targetName, targetType);

               if(!(tgtInstances.isEmpty())) {
                  TargetInstance tgtInstance = tgtInstances.get(0);
                  racTargetName = tgtInstance.getName();
                  racTargetType = tgtInstance.getType();
               }

               Iterator<Map.Entry<String, String>> entries2 = standbyDBMap.entrySet().iterator();
               while (entries2.hasNext()) {
                  Map.Entry<String, String> entry = entries2.next();
                  String standbyName = entry.getKey();
                  String standbyType = entry.getValue();
                  standbyReqList.add("standbyConfigName=" + standbyName + ";databaseType=" + standbyType);
               }

               SsaDbLifecycleOperation ssaDbLifecycleOperation = new SsaDbLifecycleOperation();
               return ssaDbLifecycleOperation.switchoverDatabase(new DbaasStandbyOperation(racTargetName, racTargetType, targetName, targetType, new Schedule(), standbyReqList));
            } catch (TargetException targetException) {
               throw new ServiceRequestException("Error occured while accessing target details", targetException);
            } catch (SQLException sqlException) {
               throw new ServiceRequestException("Error occured while executing sql query", sqlException);
            }
         } else {
            // Thin-provisioned targets cannot be switched over, and the request stops here.
            throw new ServiceRequestException("The target " + targetName + " is a snap cloned database and hence cannot do delete a standby database");
         }
      } else {
         throw new ServiceRequestException("Invalid operation specified.Database is down.");
      } 
   }

   /**
    * Builds a refresh request. Live-cloned targets (backup type LIVE_DATA or RMAN_DUPLICATE)
    * refresh without a profile version. Other targets must supply "database_profile_version" that
    * resolves to a newer position than the current one.
    */
   private long refreshDatabase(JsonObject refreshJsonObject) throws ServiceRequestException, SQLException {
      boolean isDatabaseRunning = false;
      String serviceCurrentStatus = ((String)(getAttributeValue(STATUS).toString())).toString();

      if (("RUNNING").equalsIgnoreCase(serviceCurrentStatus)) {
         isDatabaseRunning = true;
      }

      if (isDatabaseRunning) {
         String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
         String backupType = "";
         try {
            backupType = SsaDbLifecycleOperationHelper.getTMTargetProperty(targetGuid, EnumPropertyTypes.BACKUP_TYPE);
         } catch (SQLException sqlException) {
            throw new ServiceRequestException("Error occured while executing sql query", sqlException);
         }

         boolean liveClonedTarget = false;
         // Backup types are compared ignoring case against the enum names.
         if (TMTargetProperty.BackupTypes.LIVE_DATA.toString().equalsIgnoreCase(backupType)
                 || TMTargetProperty.BackupTypes.RMAN_DUPLICATE.toString().equalsIgnoreCase(backupType)) {
            liveClonedTarget = true;
         }

         String profileVersionURN = null;
         DbPlatformInstance instance = DbPlatformInstance.STATIC;
         String databaseProfileVersion = (String)refreshJsonObject.getAttributeValue("database_profile_version");
         ProcedureConfiguration procedureConfiguration = this.getProcedureConfig();

         if (!SsaCommonUtil.isNullOrEmpty(databaseProfileVersion) && !liveClonedTarget) {
            SsaDbLifecycleOperationHelper.getTMTargetProperty(targetGuid, EnumPropertyTypes.PROFILE_COMPONENT_URN);
            String versionPosition = SsaDbLifecycleOperationHelper.getTMTargetProperty(targetGuid, EnumPropertyTypes.PROFILE_VERSION_POSITION);
            // The stored position is parsed as a double, so a missing or non-numeric property
            // raises NumberFormatException instead of a request error.
            double currentPosition = Double.parseDouble(versionPosition);
            double requestedVersionPosition = 0;

            String profileComponentURN = DbaasDpUtils.getVariableValueAsString(PROFILE_COMPONENT_URN, procedureConfiguration.getConfigData());
            GIVersionObject versionObject = DbPlatformInstance.retrieveProfileVersionObject(databaseProfileVersion, profileComponentURN);


            // If the version cannot be resolved, the requested position stays 0. The check below
            // then rejects it, since 0 is not above any current position of 0 or more.
            if(versionObject != null) {
               profileComponentURN = versionObject.getmExternalId();
               requestedVersionPosition = Double.valueOf(versionObject.getmPosition());
            }

            // Only a strictly newer version is accepted. For example, current 2.0 with requested
            // 2.0 is rejected, and requested 3.0 proceeds.
            if(requestedVersionPosition <= currentPosition) {
               throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_PROFILE_VERSION_OLD_OR_CURRENT"));
            }

            if (SsaCommonUtil.isNullOrEmpty(profileVersionURN)) {
               throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_PROFILE_VERSION"));
            }
         } else if (!liveClonedTarget) {
            throw new IllegalArgumentException(MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_PROFILE_VERSION"));
         }

         //For RAC get target name as one of the node
         String racTargetName = targetName;
         String racTargetType = targetType;
         List<TargetInstance> tgtInstances = null;
         try {
            tgtInstances = fetchRACNodeList(targetName, targetType);

            if(!(tgtInstances.isEmpty())) {
               TargetInstance tgtInstance = tgtInstances.get(0);
               racTargetName = tgtInstance.getName();
               racTargetType = tgtInstance.getType();
            }

            SsaDbLifecycleOperation ssaDbLifecycleOperation = new SsaDbLifecycleOperation();
            return ssaDbLifecycleOperation.refreshDatabase(new DbaasRefreshOperation(racTargetName, racTargetType, targetName, targetType, new Schedule(), profileVersionURN));
         } catch (TargetException targetException) {
            throw new ServiceRequestException("Error occured while accessing target details", targetException);
         } catch (SQLException sqlException) {
            throw new ServiceRequestException("Error occured while executing sql query", sqlException);
         }
      } else {
         throw new ServiceRequestException("Invalid operation specified.Database is down.");
      }
   }

}
