/*
 * Fills a database provisioning procedure's configuration with placement values for a
 * thin-provisioned single-instance or RAC database. The constructor builds a fixed table from
 * request parameter keys to procedure variable names. updateConfigData first copies the scalar
 * values named in that table, then sets the database type, a filtered init-parameter list, the
 * target host variables and up to three host credential variables. Every write goes through
 * SsaDbProvCommonProcedureUtil, and locked-variable, missing-variable and SQL failures are
 * rethrown as ProcedureException. The method needs a non-null configuration and a HOST_LIST entry
 * in the parameter map.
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
 * This is the implementation class for the Thin Provisioning based placement.
 */

public class ThinProvisioningPlacementImpl extends DbPlacement {

  /**
   * Logger instance
   */
  private Logger mLogger = Logger.getLogger(ThinProvisioningPlacementImpl.class);

  /**
   * Map contains K:V pairs. Key is the entry name in the params map. Value is the variable name defined in the
   * procedure.
   */
  private Map<String, String> dataMap;

  /**
   * default constructor
   */
  public ThinProvisioningPlacementImpl() {
    // HashMap iteration order is unspecified, but that does not matter here because every entry
    // writes a different procedure variable, so the copy loop gives the same result in any order.
    dataMap = new HashMap<String, String>();
    dataMap.put("MONITORING_USERNAME", "DB_TARGET_MONITORING_USERNAME");
    dataMap.put("MONITORING_PASSWORD", "DB_TARGET_MONITORING_PASSWORD");
    dataMap.put("DOMAIN_NAME", "COMMON_DOMAIN_NAME");
    dataMap.put("GLOBAL_DB_NAME", "COMMON_GLOBAL_DB_NAME");
    dataMap.put("OBASE_LOC", "ORACLE_BASE_LOC");
    dataMap.put("OH_LOC", "ORACLE_HOME_LOC");
    dataMap.put("DB_SID", "COMMON_DB_SID");
    dataMap.put("SYSTEM_PASSWORD", "COMMON_DB_SYSTEM_PASSWORD");
    dataMap.put("SYS_PASSWORD", "COMMON_DB_SYS_PASSWORD");
    dataMap.put("LISTENER_PORT", "LISTENER_PORT");
    dataMap.put("NON_ADMIN_LOCKED_USERS", "SELECTED_USERS");
    dataMap.put("NON_ADMIN_LOCKED_PASSWORD", "SELECTED_NON_ADMIN_PASSWORD");
    dataMap.put("WORK_DIR", "WORK_DIR_LOC");
    dataMap.put("NONADMIN_SSA_ACC_DB_USER_NAMES", "OTHER_DB_ADMIN_USERS");
    dataMap.put("NONADMIN_SSA_ACC_DB_USER_PASSWORD", "OTHER_NON_ADMIN_PASSWORD");
    dataMap.put("REFRESH_DATABASE", "REFRESH_DATABASE");
    dataMap.put("PROFILE_VERSION_URN", "PROFILE_VERSION_URN");
    dataMap.put("SRC_WALLET_PWD", "SRC_WALLET_PWD");
    dataMap.put("DEST_WALLET_PWD", "DEST_WALLET_PWD");
    dataMap.put("IS_RAC_ONE", "IS_RAC_ONE");
    dataMap.put("HOST_CREDSET_TARGET_TYPE", "HOST_CREDSET_TARGET_TYPE");
    dataMap.put("RAC_ONE_SERVICE_NAME", "RAC_ONE_SERVICE_NAME");

  }

  /**
   * updateConfigData()
   * 
   * @param targetType
   *          Target Type(oracle_database, rac_database)
   * @param params
   *          Contains the placement values to be set in the procedure
   * @param cData
   *          ConfigData object containing procedure and the variables defined in the procedure
   * @throws ProcedureException
   */
  @Override
  public void updateConfigData(String targetType, Map<String, Object> params, ConfigData cData)
      throws ProcedureException {
    mLogger.fine("SsaThinProvisioningPlacementImpl::updateConfigData");
    // The target type is matched without regard to case here and in the RAC check further down.
    if (targetType != null
        && (targetType.equalsIgnoreCase("oracle_database") || targetType.equalsIgnoreCase("rac_database"))) {
      // This check comes after the target type test, so an unsupported type is reported even when
      // the configuration is also null.
      if (null == cData) {
        throw new ProcedureException("Configuration Data is null");
      }

      // A table entry whose variable the procedure does not define is skipped without a log line.
      // A defined variable that is not Scalar is logged and left untouched.
      Set<Map.Entry<String, String>> set = this.dataMap.entrySet();
      for (Map.Entry<String, String> me : set) {
        String key = me.getKey();
        String value = me.getValue();
        try {
          VariableDef vDef = SsaDbProvCommonProcedureUtil.getVariableDef(cData.getProcedure(), value);
          if (null != vDef) {
            String name = vDef.getTypeName();
            if (name.equalsIgnoreCase("Scalar")) {
              mLogger.fine("Scalar variable type");
              // params.get returns null when the caller omitted the key, and that null is passed
              // through as the value. Any value present must be a String, or the cast fails.
              SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, value, (String) params.get(key), false);
            } else {
              mLogger.fine("Variable type is " + name + ". Skipping it for now");
            }
          }
        } catch (LockedVariableException e) {
          mLogger.severe("Error during updating the config data ", e);
          // Only the message is carried into the ProcedureException, and the loop stops at the
          // first locked variable, so later entries stay unwritten.
          throw new ProcedureException(e.getMessage());
        }
      }

      try {
        mLogger.fine("Setting the target type variable to value : " + targetType);
        // DATABASE_TYPE is written on every call with the caller's casing kept, for example
        // "RAC_DATABASE" rather than a normalized form.
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "DATABASE_TYPE", targetType, false);
      } catch (LockedVariableException e) {
        mLogger.severe("Error during updating the config data ", e);
        throw new ProcedureException(e.getMessage());
      }

      // INIT_PARAM of DB instance, we need to populate
      try {
        // INIT_PARAMS is filled only when the procedure declares it as a List. The caller's list
        // is passed through filterInitParams first, and only the filtered result is stored.
        VariableDef vDef = SsaDbProvCommonProcedureUtil.getVariableDef(cData.getProcedure(), "INIT_PARAMS");
        if (null != vDef) {
          String name = vDef.getTypeName();
          if (name.equalsIgnoreCase("List")) {
            mLogger.fine("List variable type");
            List<String> originalInitList = (List<String>) params.get("INIT_PARAMS");
            List<String> initList = null;
            try {
              // This inner catch handles SQL errors raised while filtering. The outer SQLException
              // catch covers obtaining the connection again for setListValue and the write itself.
              initList = filterInitParams(originalInitList, EMExecutionContext.getExecutionContext().getConnection());
            } catch (SQLException e) {
              mLogger.severe("Error while fetching initializatoin parameters from repository. ", e);
              throw new ProcedureException(e.getMessage());
            }

            SsaDbProvCommonProcedureUtil.setListValue(cData, "INIT_PARAMS", initList, false, EMExecutionContext
                .getExecutionContext().getConnection());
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

      // A HOST_LIST key whose value is null skips the host variables but still reaches the
      // credential blocks. An absent key ends in the exception at the bottom of this branch.
      if (params.containsKey("HOST_LIST")) {
        List<String> hostList = (List<String>) params.get("HOST_LIST");
        if (null != hostList) {
          // The joined string is built before the emptiness check, so implodeList also receives
          // empty lists.
          String hostListAsStr = SsaDbProvCommonProcedureUtil.implodeList(hostList, ",");
          // An empty list is rejected the same way as a missing key.
          if (hostList.isEmpty()) {
            throw new ProcedureException("HOST_LIST is empty.");
          }
          String fisrtNode = hostList.get(0);
          // for RAC, populate 2 variables here
          if (targetType.equalsIgnoreCase("rac_database")) {
            mLogger.fine("First node is :" + fisrtNode);
            mLogger.fine("All RAC nodes:" + hostListAsStr);
            try {
              // For hosts [h1, h2], TARGET_HOST_LIST gets only h1 and RAC_NODE_LIST gets the
              // joined string of both. The non-RAC branch below puts the joined string into
              // TARGET_HOST_LIST instead.
              SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "TARGET_HOST_LIST", fisrtNode, false);
              SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "RAC_NODE_LIST", hostListAsStr, false);
            } catch (LockedVariableException e) {
              mLogger.severe("Error during updating the config data ", e);
              throw new ProcedureException(e.getMessage());
            }
          } else {
            mLogger.fine("Setting the target list variable to value : " + hostListAsStr);
            try {
              SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "TARGET_HOST_LIST", hostListAsStr, false);
            } catch (LockedVariableException e) {
              mLogger.severe("Error during updating the config data ", e);
              throw new ProcedureException(e.getMessage());
            }
          }
        }
        // The three credential blocks follow one pattern. A named credential is written as
        // name:owner to a *_NAMED_CRED variable, and a credential set's name goes to a
        // *_PREF_CRED_SET_NAME variable. Any other reference type is ignored without a log line.
        // These blocks run only when HOST_LIST is present.
        if (params.containsKey("CRED_REF")) {
          EMCredentialReference credRef = (EMCredentialReference) params.get("CRED_REF");
          if (null != credRef) {
            if (credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {
              String credName = ((EMCredentialReferenceForCredName) credRef).getCredName();
              // For example, credential name HOSTCRED owned by ADMIN1 becomes "HOSTCRED:ADMIN1".
              credName += ":" + ((EMCredentialReferenceForCredName) credRef).getCredOwner();
              mLogger.fine("Cred  name : " + credName);

              try {
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "HOST_NORMAL_NAMED_CRED", credName,
                    false);
              } catch (LockedVariableException e) {
                mLogger.severe("Error during updating the config data ", e);
                throw new ProcedureException(e.getMessage());
              }
            } else if (credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)) {
              String credSetName = ((EMCredentialReferenceForCredSet) credRef).getCredSetName();
              mLogger.fine("Cred set name : " + credSetName);
              try {
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "HOST_NORMAL_PREF_CRED_SET_NAME",
                    credSetName, false);
              } catch (LockedVariableException e) {
                mLogger.severe("Error during updating the config data ", e);
                throw new ProcedureException(e.getMessage());
              }
            }
          }
        }

        // ROOT_CRED_REF fills the HOST_PRIV_* variables with the same name:owner or set-name rule
        // as above.
        if (params.containsKey("ROOT_CRED_REF")) {
          EMCredentialReference credRef = (EMCredentialReference) params.get("ROOT_CRED_REF");
          if (null != credRef) {
            if (credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {
              String credName = ((EMCredentialReferenceForCredName) credRef).getCredName();
              credName += ":" + ((EMCredentialReferenceForCredName) credRef).getCredOwner();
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
                SsaDbProvCommonProcedureUtil
                    .setStringValueToDPVariable(cData, "HOST_PRIV_PREF_CRED_SET_NAME", credSetName, false);
              } catch (LockedVariableException e) {
                mLogger.severe("Error during updating the config data ", e);
                throw new ProcedureException(e.getMessage());
              }
            }
          }
        }

        // GI_CRED_REF fills the GI_HOST_NORMAL_* variables with the same rule.
        if (params.containsKey("GI_CRED_REF")) {
          EMCredentialReference credRef = (EMCredentialReference) params.get("GI_CRED_REF");
          if (null != credRef) {
            if (credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {
              String credName = ((EMCredentialReferenceForCredName) credRef).getCredName();
              credName += ":" + ((EMCredentialReferenceForCredName) credRef).getCredOwner();
              mLogger.fine("Cred  name : " + credName);

              try {
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "GI_HOST_NORMAL_NAMED_CRED", credName,
                    false);
              } catch (LockedVariableException e) {
                mLogger.severe("Error during updating the config data ", e);
                throw new ProcedureException(e.getMessage());
              }
            } else if (credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)) {
              String credSetName = ((EMCredentialReferenceForCredSet) credRef).getCredSetName();
              mLogger.fine("Cred set name : " + credSetName);
              try {
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "GI_HOST_NORMAL_PREF_CRED_SET_NAME",
                    credSetName, false);
              } catch (LockedVariableException e) {
                mLogger.severe("Error during updating the config data ", e);
                throw new ProcedureException(e.getMessage());
              }
            }
          }
        }

      } else {
        // A missing HOST_LIST key gives the same message as an empty list, so the message does not
        // tell the two cases apart.
        throw new ProcedureException("HOST_LIST is empty.");
      }

    } else {
      // A null target type also lands here, and the message then ends with "null".
      throw new ProcedureException("Thin Provisioning not supported for target type " + targetType);
    }
  }

}
