/*
 * Fills the variables of a provisioning procedure's configuration data from a map of request
 * parameters, for single-instance or cluster database targets. The constructor builds a fixed
 * table from parameter keys to procedure variable names, and updateConfigData first copies every
 * scalar entry of that table, then writes fixed and derived variables: database type, file
 * location flags, global database name, init parameters, target hosts and host credentials. Later
 * writes override earlier ones for the same variable, so the order of steps matters. Each
 * LockedVariableException raised while writing is logged and rethrown as a ProcedureException that
 * keeps only the message.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.impl;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.dbaas.model.dbprov.api.DbPlacement;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

/**
 * Placement implements to prepare variables for DB CA based database provisioning
 */
public class DBCATemplatePlacementImpl extends DbPlacement {

  private Logger                mLogger  = Logger.getLogger(DBCATemplatePlacementImpl.class);
  /**
   * Maps a key in the params map to the procedure variable that receives its value; filled once in
   * the constructor and only read afterwards. The target names are all distinct, so the unordered
   * HashMap iteration cannot make two entries overwrite each other.
   */
  private Map<String, String> dataMap = null;

  public DBCATemplatePlacementImpl() {
    dataMap = new HashMap<String, String>();
    dataMap.put("MONITORING_USERNAME","COMMON_DB_MON_USERNAME");
    dataMap.put("MONITORING_PASSWORD","COMMON_DB_MON_PASSWORD");
    dataMap.put("DOMAIN_NAME","COMMON_DOMAIN_NAME");
    // GLOBAL_DB_NAME is copied here first and later rewritten with the domain rules applied in
    // updateConfigData.
    dataMap.put("GLOBAL_DB_NAME","COMMON_GLOBAL_DB_NAME");
    dataMap.put("USER_INPUT_DATABASE_NAME","USER_INPUT_DATABASE_NAME");
    dataMap.put("OBASE_LOC","ORACLE_BASE_LOC");
    dataMap.put("OH_LOC","ORACLE_HOME_LOC");
    dataMap.put("DB_SID","COMMON_DB_SID");
    dataMap.put("SYSTEM_PASSWORD","COMMON_DB_SYSTEM_PASSWORD");
    dataMap.put("SYS_PASSWORD","COMMON_DB_SYS_PASSWORD");
    dataMap.put("LISTENER_PORT","LISTENER_PORT");
    dataMap.put("NON_ADMIN_LOCKED_PASSWORD","NON_ADMIN_DB_PASSWORD");
    dataMap.put("WORK_DIR","WORK_DIR_LOC");
    dataMap.put("DATABASE_VERSION","DATABASE_VERSION");
    dataMap.put("CLUSTERNAME","CLUSTERNAME");
    dataMap.put("RAC_NODELIST","RAC_NODELIST");
    // HOST_TARGET_TYPE and NEW_EM_TARGET_TYPE copied from params are overwritten later for the
    // target types that reach the copy loop.
    dataMap.put("HOST_TARGET_TYPE","HOST_TARGET_TYPE");
    dataMap.put("NEW_EM_TARGET_TYPE","NEW_EM_TARGET_TYPE");
    dataMap.put("DB_CHARSET","DB_CHARSET");
    dataMap.put("NATIONAL_CHARSET","NATIONAL_CHARSET");
    dataMap.put("IS_RAC_ONE","IS_RAC_ONE");
    dataMap.put("RAC_ONE_SERVICE_NAME","RAC_ONE_SERVICE_NAME");
    dataMap.put("HOST_CREDSET_TARGET_TYPE","HOST_CREDSET_TARGET_TYPE");
    dataMap.put("PDB_NAME_PREFIX","PDB_NAME_PREFIX");
    dataMap.put("PDBADMIN","PDBADMIN");
    dataMap.put("COMMON_PDB_ADMIN_PASSWORD","PDB_ADMIN_PASSWORD");
  }

  @Override
  public void updateConfigData(String targetType, Map<String, Object> params, ConfigData cData)
      throws ProcedureException {
    mLogger.fine("SsaThinProvisioningPlacementImpl::updateConfigData");
    // Only oracle_database and rac_database, in any letter case, are handled; null or any other
    // type falls to the exception at the end.
    if (targetType != null && (targetType.equalsIgnoreCase("oracle_database") || targetType.equalsIgnoreCase("rac_database"))) {
      if (null == cData) {
        throw new ProcedureException("Configuration Data is null");
      }
      // params must be non-null here, since every entry calls params.get.
      Set<Map.Entry<String,String>> set = dataMap.entrySet();
      for (Map.Entry<String,String> me : set) {
        String key = me.getKey();
        String value = me.getValue();
        try {
          // When no definition is returned, the entry is skipped and its parameter is ignored.
          VariableDef vDef = SsaDbProvCommonProcedureUtil.getVariableDef(cData.getProcedure(), value);
          if (null != vDef) {
            String name = vDef.getTypeName();
            if (name.equalsIgnoreCase("Scalar")) {
              mLogger.fine("Scalar variable type");
              // A parameter that is missing gives null as the value, and one that is not a String
              // raises ClassCastException.
              SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, value, (String)params.get(key), false);
            } else {
              // Variables of other kinds, such as lists, are left unchanged by the copy loop.
              mLogger.fine("Variable type is " + name + ". Skipping it for now");
            }
          }
        } catch (LockedVariableException e) {
          mLogger.severe("Error during updating the config data ", e);
          throw new ProcedureException(e.getMessage());
        }
      }
      try {
          mLogger.fine("Setting the RAC_CONFIG_TYPE variable to value : ADMIN_MANAGED");
          // Written for both single-instance and cluster targets, without checking the params.
          SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "RAC_CONFIG_TYPE", "adminManaged", false);
      } catch (LockedVariableException e) {
        mLogger.severe("Error during updating the config data ", e);
        throw new ProcedureException(e.getMessage());
      }
      try {
        // Runs after the copy loop, so these values replace any copied from params. Example:
        // "rac_database" sets NEW_EM_TARGET_TYPE to "rac_database", HOST_TARGET_TYPE to "Cluster"
        // and DATABASE_TYPE to "dbTypeRAC"; the original letter case of targetType is stored in
        // NEW_EM_TARGET_TYPE.
        if (targetType.equalsIgnoreCase("oracle_database")) {
          SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "NEW_EM_TARGET_TYPE", targetType, false);
          targetType = "dbTypeSI";
        } else if (targetType.equalsIgnoreCase("rac_database")) {
          SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "NEW_EM_TARGET_TYPE", targetType, false);
          SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "HOST_TARGET_TYPE", "Cluster", false);
          targetType = "dbTypeRAC";
        }
        mLogger.fine("Setting the target type variable to value : " + targetType);
        // The guard above makes one of the two branches always match, so DATABASE_TYPE receives
        // either "dbTypeSI" or "dbTypeRAC".
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "DATABASE_TYPE", targetType, false);
      } catch (LockedVariableException e) {
        mLogger.severe("Error during updating the config data ", e);
        throw new ProcedureException(e.getMessage());
      }
      // FILE_LOC_SAME_AS_TEMPLATE variable
      try {
        VariableDef vDef = SsaDbProvCommonProcedureUtil.getVariableDef(cData.getProcedure(), "FILE_LOC_SAME_AS_TEMPLATE");
        if (null != vDef) {
          String name = vDef.getTypeName();
          if (name.equalsIgnoreCase("Scalar")) {
            mLogger.fine("Scalar variable type");
            // DATA_FILE_LOCATION is not in the copy table, so this reads whatever the procedure
            // already holds. Example: "/u01/data" gives "N"; null or only spaces gives "Y".
            String dataFileLoc = SsaDbProvCommonProcedureUtil.getVariableValueAsString(cData, "DATA_FILE_LOCATION");
            String value = "Y";
            if (dataFileLoc != null && !dataFileLoc.trim().isEmpty()) {
              value = "N";
            }
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "FILE_LOC_SAME_AS_TEMPLATE", value, false);
          } else {
            mLogger.fine("Variable type is " + name + ". Skipping it for now");
          }
        }
      } catch (LockedVariableException e) {
          mLogger.severe("Error during updating the config data ", e);
          throw new ProcedureException(e.getMessage());
      }
      // USE_FLASH_RECOVERY variable
      try {
        VariableDef vDef = SsaDbProvCommonProcedureUtil.getVariableDef(cData.getProcedure(), "USE_FLASH_RECOVERY");
        if (null != vDef) {
          String name = vDef.getTypeName();
          if (name.equalsIgnoreCase("Scalar")) {
            mLogger.fine("Scalar variable type");
            // The inverse rule: a non-blank RECOVERY_FILE_LOCATION such as "/u01/fra" gives "Y",
            // and null or blank gives "N".
            String recoveryFileLoc = SsaDbProvCommonProcedureUtil.getVariableValueAsString(cData, "RECOVERY_FILE_LOCATION");
            String value = "N";
            if (recoveryFileLoc != null && !recoveryFileLoc.trim().isEmpty()) {
              value = "Y";
            }
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "USE_FLASH_RECOVERY", value, false);
          } else {
            mLogger.fine("Variable type is " + name + ". Skipping it for now");
          }
        }
      } catch (LockedVariableException e) {
        mLogger.severe("Error during updating the config data ", e);
        throw new ProcedureException(e.getMessage());
      }
      // USE_OMF variable
      try {
        // Set without first checking that the variable is defined or scalar, unlike the flags
        // above.
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "USE_OMF", "Y", false);
      } catch (LockedVariableException e) {
          mLogger.severe("Error during updating the config data ", e);
          throw new ProcedureException(e.getMessage());
      }
      // COMMON_GLOBAL_DB_NAME
      String dbSid = SsaDbProvCommonProcedureUtil.getVariableValueAsString(cData, "COMMON_GLOBAL_DB_NAME");
      int domainIndex = dbSid.indexOf(".");
      if (domainIndex > 0) {
        dbSid = dbSid.substring(0, domainIndex);
      }
      String domain = SsaDbProvCommonProcedureUtil.getVariableValueAsString(cData, "COMMON_DOMAIN_NAME");
      String globalDbName = null;
      if (null != domain && !domain.isEmpty()) {
        // Example: "hr.x.y" with domain "dom" becomes "hr.dom"; with a null or empty domain it
        // becomes "hr".
        globalDbName = dbSid + "." + domain;
      } else {
        globalDbName = dbSid;
      }
      try {
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "COMMON_GLOBAL_DB_NAME", globalDbName, false);
      } catch (LockedVariableException e) {
          mLogger.severe("Error during updating the config data ", e);
          throw new ProcedureException(e.getMessage());
      }
      // INIT_PARAMS
      try {
        VariableDef vDef = SsaDbProvCommonProcedureUtil.getVariableDef(cData.getProcedure(), "INIT_PARAMS");
        if (null != vDef) {
          String name = vDef.getTypeName();
          if (name.equalsIgnoreCase("List")) {
            mLogger.fine("List variable type");
            // The cast is unchecked; a missing or empty list leaves INIT_PARAMS untouched, and
            // writing uses the connection of the current execution context.
            List<String> initList = (List<String>) params.get("INIT_PARAMS");
            if (null != initList && !initList.isEmpty()) {
              SsaDbProvCommonProcedureUtil.setListValue(
                      cData, "INIT_PARAMS", initList, false, EMExecutionContext.getExecutionContext().getConnection());
            }
          } else {
            mLogger.fine("Variable type is " + name + ". Skipping it for now");
          }
        }
      } catch (LockedVariableException e) {
          mLogger.severe("Error during updating the config data ", e);
          throw new ProcedureException(e.getMessage());
      } catch (ProcedureVariableNotFoundException e) {
        mLogger.severe("Error during updating the config data ", e);
        throw new ProcedureException(e.getMessage());
      } catch (SQLException e) {
        mLogger.severe("Error during updating the config data ", e);
        throw new ProcedureException(e.getMessage());
      }
      // Only the presence of the key is required; a key mapped to null passes this check but
      // leaves TARGET_HOST_LIST unset. Credentials are processed only inside this branch.
      if (params.containsKey("HOST_LIST")) {
        List<String> hostList = (List<String>) params.get("HOST_LIST");
        if (null != hostList) {
          // Example: ["h1", "h2"] becomes "h1,h2".
          String hostListAsStr = SsaDbProvCommonProcedureUtil.implodeList(hostList, ",");
          mLogger.fine("Setting the target list variable to value : " + hostListAsStr);
          try {
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "TARGET_HOST_LIST", hostListAsStr, false);
          } catch (LockedVariableException e) {
            mLogger.severe("Error during updating the config data ", e);
            throw new ProcedureException(e.getMessage());
          }
        }
        // Setting the credential related details
        if (params.containsKey("CRED_REF")) {
          EMCredentialReference credRef = (EMCredentialReference) params.get("CRED_REF");
          if (null != credRef) {
            // A named credential is stored as name and owner joined by a colon, e.g. name "c1" and
            // owner "u1" give "c1:u1". A credential set clears the variable to null and only logs
            // the set name; any other reference type leaves it untouched.
            if (credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {
              String credName = ((EMCredentialReferenceForCredName) credRef).getCredName();
              credName = credName + ":" + (((EMCredentialReferenceForCredName) credRef).getCredOwner());
              mLogger.fine("Cred  name : " + credName);
              try {
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "HOST_NORMAL_NAMED_CRED", credName, false);
              } catch (LockedVariableException e) {
                mLogger.severe("Error during updating the config data ", e);
                throw new ProcedureException(e.getMessage());
              }
            } else if (credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)) {
              String credSetName = ((EMCredentialReferenceForCredSet) credRef).getCredSetName();
              mLogger.fine("Cred set name : " + credSetName);
              try {
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "HOST_NORMAL_NAMED_CRED", null, false);
              } catch (LockedVariableException e) {
                mLogger.severe("Error during updating the config data ", e);
                throw new ProcedureException(e.getMessage());
              }
            }
          }
        }
        // Same rules as the normal credential, applied to the privileged credential and written to
        // HOST_PRIV_NAMED_CRED.
        if (params.containsKey("ROOT_CRED_REF")) {
          EMCredentialReference credRef = (EMCredentialReference) params.get("ROOT_CRED_REF");
          if (null != credRef) {
            if (credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {
              String credName = ((EMCredentialReferenceForCredName) credRef).getCredName();
              credName = credName + ":" + (((EMCredentialReferenceForCredName) credRef).getCredOwner());
              mLogger.fine("Cred  name : " + credName);
              try {
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "HOST_PRIV_NAMED_CRED", credName, false);
              } catch (LockedVariableException e) {
                mLogger.severe("Error during updating the config data ", e);
                throw new ProcedureException(e.getMessage());
              }
            } else if (credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)) {
              String credSetName = ((EMCredentialReferenceForCredSet) credRef).getCredSetName();
              mLogger.fine("Cred set name : " + credSetName);
              try {
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "HOST_PRIV_NAMED_CRED", null, false);
              } catch (LockedVariableException e) {
                mLogger.severe("Error during updating the config data ", e);
                throw new ProcedureException(e.getMessage());
              }
            }
          }
        }
      } else {
        // Thrown only after all earlier variables have been written, so cData keeps those changes.
        throw new ProcedureException("HOST_LIST is empty.");
      }
    } else {
      // Also reached when targetType is null, giving "null" in the message.
      throw new ProcedureException("Thin Provisioning not supported for target type " + targetType);
    }
  }
}
