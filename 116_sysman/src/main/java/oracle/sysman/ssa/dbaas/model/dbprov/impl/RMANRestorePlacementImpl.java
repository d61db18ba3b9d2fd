/*
 * Copies a database placement request into the variables of a deployment procedure's ConfigData,
 * for RMAN restore provisioning. The constructor builds a fixed table from request parameter keys
 * to procedure variable names. updateConfigData accepts only oracle_database or rac_database and
 * first copies every mapped parameter into its scalar variable. It then records the target type
 * and filters INIT_PARAMS through the inherited filterInitParams, then writes the host list and
 * host and ASM credentials. Every LockedVariableException, SQLException or missing-variable error
 * is logged and rethrown as a ProcedureException that carries only the original message.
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
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.dbaas.model.dbprov.api.DbPlacement;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

public class RMANRestorePlacementImpl extends DbPlacement
{
	private Logger mLogger = Logger.getLogger(RMANRestorePlacementImpl.class);

	private static final String DESTINATION_LISTENER_SELECTION = "DEST_DB_HOME";
	/**
	 * Maps each request parameter key to the procedure variable it fills; for example the value
	 * under "OH_LOC" goes to "ORACLE_HOME". It is filled once in the constructor and only read
	 * afterwards.
	 */
	private	Map<String,String> dataMap = null;

	public RMANRestorePlacementImpl() {
		dataMap = new HashMap<String, String>();
		dataMap.put("DOMAIN_NAME", "COMMON_DOMAIN_NAME");
		dataMap.put("GLOBAL_DB_NAME", "COMMON_GLOBAL_DB_NAME");
		dataMap.put("OBASE_LOC", "ORACLE_BASE");
		dataMap.put("OH_LOC", "ORACLE_HOME");
		dataMap.put("DB_SID", "COMMON_DB_SID");
		dataMap.put("MONITORING_USERNAME","DB_TARGET_MONITORING_USERNAME");
		dataMap.put("MONITORING_PASSWORD", "DB_TARGET_MONITORING_PASSWORD");
		dataMap.put("SYSTEM_PASSWORD","DB_SYSTEM_PASSWORD");
		dataMap.put("SYS_PASSWORD","DB_SYS_PASSWORD");
		dataMap.put("LISTENER_PORT","LISTENER_PORT");
		dataMap.put("NON_ADMIN_LOCKED_USERS", "SELECTED_USERS");
		dataMap.put("NON_ADMIN_LOCKED_PASSWORD","SELECTED_NON_ADMIN_PASSWORD");
		dataMap.put("NONADMIN_SSA_ACC_DB_USER_NAMES", "OTHER_DB_ADMIN_USERS");
		dataMap.put("NONADMIN_SSA_ACC_DB_USER_PASSWORD", "OTHER_NON_ADMIN_PASSWORD");
		dataMap.put("WORK_DIR", "WORK_DIR_LOC");
		dataMap.put("STAGE_LOCATION", "RMAN_BACKUP_LOCATION");
		dataMap.put("PROFILE_VERSION_URN","PROFILE_VERSION_URN");
                dataMap.put("SRC_WALLET_PWD","SRC_WALLET_PWD");
                dataMap.put("DEST_WALLET_PWD","DEST_WALLET_PWD");
       		dataMap.put("DATA_UPGRADE_REQUIRED", "DATA_UPGRADE_REQUIRED");
		dataMap.put("REFRESH_DATABASE", "REFRESH_DATABASE");
           dataMap.put("IS_RAC_ONE", "IS_RAC_ONE");
           dataMap.put("RAC_ONE_SERVICE_NAME", "RAC_ONE_SERVICE_NAME");
           dataMap.put("HOST_CREDSET_TARGET_TYPE", "HOST_CREDSET_TARGET_TYPE");
	}

	/**
	 * Requires cData to be non-null and params to contain HOST_LIST; an unsupported or null target
	 * type is rejected before either is checked.
	 */
	@Override
	public void updateConfigData(String targetType, Map<String, Object> params,
			ConfigData cData) throws ProcedureException 
	{
		mLogger.fine("SsaRMANProvisioningPlacementImpl::updateConfigData");
		// The target type check ignores case, as does the RAC branch below.
		if (targetType != null && (targetType.equalsIgnoreCase("oracle_database")||
                	targetType.equalsIgnoreCase("rac_database")) ) {

			// Sits inside the type check, so an unsupported type is reported even when cData is
			// also null.
			if (null == cData) {
				throw new ProcedureException("Configuration Data is null");
			}

			Set<Map.Entry<String, String>> set = dataMap.entrySet();
			// HashMap order is unspecified, but each entry writes a different variable, so the
			// order does not change the result.
			for(Map.Entry<String, String> me : set)
			{
				String key = me.getKey();
				String value = me.getValue();

				try{
					VariableDef vDef = SsaDbProvCommonProcedureUtil.getVariableDef(cData.getProcedure(), value);
					// When no definition comes back for the variable name, the entry is skipped
					// without error.
					if ( null != vDef) {
						String name = vDef.getTypeName();
						if (name.equalsIgnoreCase("Scalar"))
						{
							mLogger.fine("Scalar variable type");
							// A key absent from params passes null as the value, and a value that
							// is not a String fails the cast.
							SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, value, (String)params.get(key),false);

						}
						else
						{
							mLogger.fine("Variable type is "+ name+ ". Skipping it for now");
						}
					}

				}
				catch(LockedVariableException e)
				{
					mLogger.severe("Error during updating the config data ",e);
					throw new ProcedureException(e.getMessage());
				}
			}

			try{
			mLogger.fine("Setting the target type variable to value : "+ targetType);
				
			// The caller's spelling is stored unchanged, so "RAC_DATABASE" is stored as written,
			// not lowercased.
			SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "DATABASE_TYPE", targetType, false);
			
			} catch( LockedVariableException e){
				mLogger.severe("Error during updating the config data ",e);
				throw new ProcedureException(e.getMessage());
			}

			try{
				VariableDef vDef = SsaDbProvCommonProcedureUtil.getVariableDef(cData.getProcedure(), "INIT_PARAMS");
				if ( null != vDef)
				{
					String name = vDef.getTypeName();
					// INIT_PARAMS is written only when the procedure declares it as a List; any
					// other declared type is left untouched.
					if (name.equalsIgnoreCase("List"))
					{
						mLogger.fine ("List variable type");
						List<String> originalInitList = (List<String>)params.get("INIT_PARAMS");
						List<String> initList = null;
						try{
							// The list is filtered against the repository using the execution
							// context's connection before it is stored.
							initList = filterInitParams(originalInitList, EMExecutionContext.getExecutionContext().getConnection());
						}catch( SQLException e){
							mLogger.severe("Error while fetching initializatoin parameters from repository. ",e);
							throw new ProcedureException(e.getMessage());
						}
						SsaDbProvCommonProcedureUtil.setListValue(cData,"INIT_PARAMS", initList, false,EMExecutionContext.getExecutionContext().getConnection()); 
					}
					else
					{
						mLogger.fine("Variable type is "+ name+ ". Skipping it for now");
					}
				}

			}
			catch(LockedVariableException e)
			{
				mLogger.severe("Error during updating the config data ",e);
				throw new ProcedureException(e.getMessage());
			}
			catch( ProcedureVariableNotFoundException e)
			{
				mLogger.severe("Error during updating the config data ",e);
				throw new ProcedureException(e.getMessage());
			}
			catch (SQLException e)
			{
				mLogger.severe("Error during updating the config data ",e);
				throw new ProcedureException(e.getMessage());
			}





			// A missing HOST_LIST key throws below, but a present key with a null value skips the
			// host variables and still processes the credentials.
			if (params.containsKey("HOST_LIST")) {
				List<String> hostList = (List<String>)params.get("HOST_LIST");
				if (null != hostList) {
					String hostListAsStr = SsaDbProvCommonProcedureUtil.implodeList(hostList, ",");
					// An empty list is rejected the same way as a missing key.
					if (hostList.isEmpty()) {
						throw new ProcedureException("HOST_LIST is empty.");
					}
					// The first entry is read only after the emptiness check, so get(0) cannot
					// fail here.
					String fisrtNode = hostList.get(0);

					// For RAC, TARGET_HOST_LIST receives only the first node and RAC_NODE_LIST the
					// whole list. With hosts [a, b], TARGET_HOST_LIST is "a" and RAC_NODE_LIST is
					// the comma-joined string of both.
					if (targetType.equalsIgnoreCase("rac_database")) {
						mLogger.fine("First node is :"+ fisrtNode);
						mLogger.fine("All RAC nodes:" + hostListAsStr);
						try {
							SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData,"TARGET_HOST_LIST", fisrtNode, false);
							SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData,"RAC_NODE_LIST", hostListAsStr, false);

						} catch( LockedVariableException e){
							mLogger.severe("Error during updating the config data ",e);
							throw new ProcedureException(e.getMessage());
						}
					}
					else
					{
						mLogger.fine("Setting the target list variable to value : "+ hostListAsStr);
						try{

							// For a single instance, the whole comma-joined list goes into
							// TARGET_HOST_LIST.
							SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "TARGET_HOST_LIST", hostListAsStr, false);
						} catch( LockedVariableException e){
							mLogger.severe("Error during updating the config data ",e);
							throw new ProcedureException(e.getMessage());
						}

					}
				}

				if (params.containsKey("CRED_REF") && params.get("CRED_REF") != null) {

					EMCredentialReference credRef = (EMCredentialReference) params.get("CRED_REF");
					// Only named credential references are used; the variable receives
					// "name:owner", so name HC owned by OWNER1 becomes "HC:OWNER1". Any other
					// reference type is ignored.
					if (null != credRef && credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {
						String credName = ((EMCredentialReferenceForCredName) credRef).getCredName();
						credName = credName + ":" + ((EMCredentialReferenceForCredName) credRef).getCredOwner();
						mLogger.fine("Cred  name : " + credName);
						try {
							SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData,"HOST_NORMAL_NAMED_CRED", credName, false);
						} catch( LockedVariableException e){
							mLogger.severe("Error during updating the config data ",e);
							throw new ProcedureException(e.getMessage());
						}
					}
				}

				//ASM credential
				if (params.containsKey("ASM_CRED_REF")) {
					// Only the DBPassword attribute of this credential is written (to
					// ASM_SYS_PWD); its name is built only for the log message.
					EMCredentialReference credRef = (EMCredentialReference) params.get("ASM_CRED_REF");
					if (null != credRef && credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {
						String credName = ((EMCredentialReferenceForCredName) credRef).getCredName();
						credName = credName + ":" + ((EMCredentialReferenceForCredName) credRef).getCredOwner();
						String asmSysPwd = "";
						try {
							char[] pwd = ((EMCredentialReferenceForCredName) credRef).getCredential().getAttributeValue("DBPassword");
							asmSysPwd = String.valueOf(pwd);
						} catch(EMCredentialException e) {
							// If the credential cannot be read, ASM_SYS_PWD is set to an empty
							// string instead of failing.
							asmSysPwd = "";
						}

						mLogger.fine("Cred  name : " + credName);
						try {
							SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData,"ASM_SYS_PWD", asmSysPwd, false);
						} catch( LockedVariableException e){
							mLogger.severe("Error during updating the config data ",e);
							throw new ProcedureException(e.getMessage());
						}
					}
				}
			}
			else
			{
				throw new ProcedureException("HOST_LIST is empty.");
			}
		}
		else	
		{

		// A null target type reaches here too and produces a message ending in "null".
		throw new ProcedureException("RMAN Provisioning not supported for target type "+targetType);

		}
	}

	

}
