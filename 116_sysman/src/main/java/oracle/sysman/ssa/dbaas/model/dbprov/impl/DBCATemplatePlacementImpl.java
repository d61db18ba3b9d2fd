/*
 * Fills the configuration data of a deployment procedure that creates a single-instance or RAC
 * database, using a map of request parameters. The single public method first copies each mapped
 * parameter into its procedure variable. It then writes derived values: the RAC configuration, the
 * database and host target types, the file-location and recovery flags, OMF, the global database
 * name, init parameters, the host list and the host credentials. Some later steps read back what
 * the copy loop wrote, and some overwrite it, so the loop must run first. Each locked-variable,
 * lookup or SQL failure is logged and rethrown as ProcedureException, and writes already made in
 * the call stay in place.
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
 * Placement strategy used through DbPlacement; the only state is the name map filled in the
 * constructor, and nothing shown writes to it afterwards, so calls share no per-call data.
 */
public class DBCATemplatePlacementImpl extends DbPlacement {

	private Logger mLogger = Logger
			.getLogger(DBCATemplatePlacementImpl.class);

	/**
	 * Maps the request key looked up in params to the procedure variable written in cData; HashMap
	 * iteration order is unspecified, so no entry may rely on another being written first.
	 */
	private Map<String, String> dataMap = new HashMap<String, String>();

	public DBCATemplatePlacementImpl() {
		/*
		 * Populate the map so that we can have implementation agnostic
		 * key names. Key holds the Constant from the common place
		 * and value contains the constant as per the deployment procedure
		 */
		// Used for DB target monitoring
		this.dataMap.put("MONITORING_USERNAME", "COMMON_DB_MON_USERNAME");
		this.dataMap.put("MONITORING_PASSWORD", "COMMON_DB_MON_PASSWORD");
		// Used for DB creation
		this.dataMap.put("DOMAIN_NAME", "COMMON_DOMAIN_NAME");
		// The value copied here is read back later, stripped of any domain and rejoined with
		// COMMON_DOMAIN_NAME.
		this.dataMap.put("GLOBAL_DB_NAME", "COMMON_GLOBAL_DB_NAME");
		this.dataMap.put("OBASE_LOC", "ORACLE_BASE_LOC");
		this.dataMap.put("OH_LOC", "ORACLE_HOME_LOC");
		this.dataMap.put("DB_SID", "COMMON_DB_SID");
		this.dataMap.put("SYSTEM_PASSWORD", "COMMON_DB_SYSTEM_PASSWORD");
		this.dataMap.put("SYS_PASSWORD", "COMMON_DB_SYS_PASSWORD");
		this.dataMap.put("LISTENER_PORT", "LISTENER_PORT");
		this.dataMap.put("NON_ADMIN_LOCKED_PASSWORD",
				"NON_ADMIN_DB_PASSWORD");
		this.dataMap.put("WORK_DIR", "WORK_DIR_LOC");
		this.dataMap.put("DATABASE_VERSION", "DATABASE_VERSION");
		this.dataMap.put("CLUSTERNAME", "CLUSTERNAME");
		this.dataMap.put("RAC_NODELIST", "RAC_NODELIST");
		// The two target-type variables copied here are overwritten later for the matching target
		// type, so for rac_database HOST_TARGET_TYPE always ends as Cluster whatever the request
		// held.
		this.dataMap.put("HOST_TARGET_TYPE", "HOST_TARGET_TYPE");
		this.dataMap.put("NEW_EM_TARGET_TYPE", "NEW_EM_TARGET_TYPE");
		this.dataMap.put("DB_CHARSET", "DB_CHARSET");
		this.dataMap.put("NATIONAL_CHARSET", "NATIONAL_CHARSET");
		this.dataMap.put("IS_RAC_ONE", "IS_RAC_ONE");
		this.dataMap.put("RAC_ONE_SERVICE_NAME", "RAC_ONE_SERVICE_NAME");
		this.dataMap.put("HOST_CREDSET_TARGET_TYPE",
				"HOST_CREDSET_TARGET_TYPE");
		this.dataMap.put("PDB_NAME_PREFIX", "PDB_NAME_PREFIX");
		
		this.dataMap.put("PDBADMIN", "PDBADMIN");
		// Here the request key is the one written in procedure style, and the variable it fills is
		// PDB_ADMIN_PASSWORD.
		this.dataMap.put("COMMON_PDB_ADMIN_PASSWORD", "PDB_ADMIN_PASSWORD");
	}

	/**
	 * Accepts only oracle_database or rac_database, compared ignoring case; any other value, null
	 * included, reaches the exception at the bottom before cData is touched.
	 */
	@Override
	public void updateConfigData(String targetType,
			Map<String, Object> params, ConfigData cData)
			throws ProcedureException {
		this.mLogger.fine("SsaThinProvisioningPlacementImpl::updateConfigData");

		// Currently we are setting are parameters which are passed as string type.
		// We need to specify type wise(like int,float..etc)

		if ((targetType != null)
				&& (targetType.equalsIgnoreCase("oracle_database") || targetType
						.equalsIgnoreCase("rac_database"))) {

			//Throw exception if config is null
			if (null == cData) {
				throw new ProcedureException("Configuration Data is null");
			}

			// For each entry the variable is looked up in the procedure: variables it lacks are
			// skipped silently, non-Scalar ones are skipped with a log line, and Scalar ones get
			// params.get(key), which is null when the key is absent, so a missing parameter writes
			// null rather than leaving the old value.
			Set<Map.Entry<String, String>> set = this.dataMap.entrySet();
			//Iterate through the list and populate the data
			for (Map.Entry<String, String> me : set) {
				String key = me.getKey();
				String value = me.getValue();

				try {
					VariableDef vDef = SsaDbProvCommonProcedureUtil.getVariableDef(
							cData.getProcedure(), value);
					if (null != vDef) {
						String name = vDef.getTypeName();
						// The type name is compared ignoring case, so Scalar and SCALAR both
						// qualify.
						if (name.equalsIgnoreCase("Scalar")) {
							this.mLogger.fine("Scalar variable type");
							// A parameter value that is not a String makes this cast throw
							// ClassCastException, which this method does not catch.
							SsaDbProvCommonProcedureUtil
									.setStringValueToDPVariable(cData, value,
											(String) params.get(key), false);
						} else {
							this.mLogger.fine("Variable type is "
									+ name + ". Skipping it for now");
							continue;
						}
					}
				} catch (LockedVariableException e) {
					this.mLogger.severe(
							"Error during updating the config data ", e);
					// Only the message is carried over; the original exception is logged but not
					// attached as a cause.
					throw new ProcedureException(e.getMessage());
				}
			}
			//RAC_CONFIG_TYPE value should always be Admin_managed, set it here
			try {
				// Written for both target types, not only RAC, and regardless of any incoming
				// parameter.
				this.mLogger
						.fine("Setting the RAC_CONFIG_TYPE variable to value : "
								+ "ADMIN_MANAGED");
				SsaDbProvCommonProcedureUtil
						.setStringValueToDPVariable(cData,
								"RAC_CONFIG_TYPE", "adminManaged", false);
			} catch (LockedVariableException e) {
				this.mLogger.severe("Error during updating the config data ", e);
				throw new ProcedureException(e.getMessage());
			}

			//Set the database type
			try {
				// Both branches also write NEW_EM_TARGET_TYPE with the raw type, replacing the
				// loop's copy, then swap targetType for the procedure's code, e.g. rac_database
				// becomes dbTypeRAC, which DATABASE_TYPE receives.
				if (targetType.equalsIgnoreCase("oracle_database")) {
					SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "NEW_EM_TARGET_TYPE", targetType,
							false);
					targetType = "dbTypeSI";
				} else if(targetType.equalsIgnoreCase("rac_database")) {
					SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "NEW_EM_TARGET_TYPE", targetType,
							false);
					SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "HOST_TARGET_TYPE", "Cluster",
							false);
					targetType = "dbTypeRAC";
				}
				this.mLogger
						.fine("Setting the target type variable to value : "
								+ targetType);
				SsaDbProvCommonProcedureUtil
						.setStringValueToDPVariable(cData,
								"DATABASE_TYPE", targetType, false);
			} catch (LockedVariableException e) {
				this.mLogger.severe("Error during updating the config data ", e);
				throw new ProcedureException(e.getMessage());
			}
			//Set the file_loc_same_as_template , FILE_LOC_SAME_AS_TEMPLATE
			try {
				// Derived from DATA_FILE_LOCATION as it is currently held in cData, not from
				// params: a missing or blank location gives Y, e.g. a value of only spaces trims
				// to empty and yields Y, while any non-blank path yields N. Written only when the
				// procedure declares the variable as Scalar.
				VariableDef vDef = SsaDbProvCommonProcedureUtil
						.getVariableDef(cData.getProcedure(),
								"FILE_LOC_SAME_AS_TEMPLATE");
				if (null != vDef) {
					String name = vDef.getTypeName();
					if (name.equalsIgnoreCase("Scalar")) {
						this.mLogger.fine("Scalar variable type");
						//Read data_file_location ,DATA_FILE_LOCATION
						String dataFileLoc = SsaDbProvCommonProcedureUtil
								.getVariableValueAsString(cData, "DATA_FILE_LOCATION");
						
						String value = "Y";
						if(dataFileLoc != null && !dataFileLoc.trim().isEmpty()) {
							value = "N";
						}
						
						SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "FILE_LOC_SAME_AS_TEMPLATE",
								value, false);
					} else {
						this.mLogger.fine("Variable type is " + name + ". Skipping it for now");
					}
				}
			} catch (LockedVariableException e) {
				this.mLogger.severe("Error during updating the config data ", e);
				throw new ProcedureException(e.getMessage());
			}
			
			//Set the use_flash_recovery, USE_FLASH_RECOVERY
			try {
				// Opposite polarity to the flag above: Y only when RECOVERY_FILE_LOCATION in cData
				// is non-blank, otherwise N, again only for a Scalar variable.
				VariableDef vDef = SsaDbProvCommonProcedureUtil
						.getVariableDef(cData.getProcedure(),
								"USE_FLASH_RECOVERY");
				if (null != vDef) {
					String name = vDef.getTypeName();
					if (name.equalsIgnoreCase("Scalar")) {
						this.mLogger.fine("Scalar variable type");
						//Read RECOVERY_FILE_LOCATION
						String recoveryFileLoc = SsaDbProvCommonProcedureUtil
								.getVariableValueAsString(cData, "RECOVERY_FILE_LOCATION");
						
						String value = "N";
						if(recoveryFileLoc != null && !recoveryFileLoc.trim().isEmpty()) {
							value = "Y";
						}
						
						SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "USE_FLASH_RECOVERY", value,
								false);
					} else {
						this.mLogger.fine("Variable type is " + name + ". Skipping it for now");
					}
				}
			} catch (LockedVariableException e) {
				this.mLogger.severe("Error during updating the config data ", e);
				throw new ProcedureException(e.getMessage());
			}
			
			//Set the USE_OMF, USE_OMF to Y
			try {
				// Set to Y for every call, without the existence and Scalar checks used for the
				// two flags above.
				SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "USE_OMF", "Y",
					false);
			} catch (LockedVariableException e) {
				this.mLogger.severe("Error during updating the config data ", e);
				throw new ProcedureException(e.getMessage());
			}
			
			
			
			//Read the DB SID, COMMON_GLOBAL_DB_NAME
			String dbSid = SsaDbProvCommonProcedureUtil.getVariableValueAsString(cData,"COMMON_GLOBAL_DB_NAME");
			// The name read back is the one the loop copied from GLOBAL_DB_NAME; everything from
			// the first dot on is dropped, but a dot at index 0 leaves the value unchanged because
			// the check needs an index above 0.
			int domainIndex = dbSid.indexOf(".");
			if (domainIndex > 0) {
				dbSid = dbSid.substring(0, domainIndex);
			}
			
			
			String domain = SsaDbProvCommonProcedureUtil.getVariableValueAsString(cData,"COMMON_DOMAIN_NAME");
			String globalDbName = null;
			// Example: stored name orcl.a.b with domain c.d gives orcl.c.d; with a null or empty
			// domain the result is just orcl.
			if(null != domain && !domain.isEmpty()) {
				globalDbName = dbSid+"."+domain;
			}else {
				globalDbName = dbSid;
			}
			
			//Set the COMMON_GLOBAL_DB_NAME
			
			try {
				SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "COMMON_GLOBAL_DB_NAME",
						globalDbName, false);
			}catch (LockedVariableException e) {
				this.mLogger.severe("Error during updating the config data ", e);
				throw new ProcedureException(e.getMessage());
			}
			
			
			// INIT_PARAMS is written only when the procedure declares it as a List and params
			// supplies a non-empty list; otherwise the procedure's existing value stays.
			try {
				VariableDef vDef = SsaDbProvCommonProcedureUtil
						.getVariableDef(cData.getProcedure(), "INIT_PARAMS");
				if (null != vDef) {
					String name = vDef.getTypeName();
					if (name.equalsIgnoreCase("List")) {
						this.mLogger.fine("List variable type");

						// Unchecked cast: the element type of the supplied list is not verified
						// here.
						List<String> initList = (List<String>) params
								.get("INIT_PARAMS");
						if (null != initList && !initList.isEmpty()) {
							// setListValue takes the database connection of the current EM
							// execution context, which is where the SQLException below can come
							// from.
							SsaDbProvCommonProcedureUtil.setListValue(cData,
									"INIT_PARAMS", initList, false,
									EMExecutionContext.getExecutionContext()
											.getConnection());
						}
					} else {
						this.mLogger.fine("Variable type is " + name
								+ ". Skipping it for now");
					}
				}
			} catch (LockedVariableException e) {
				this.mLogger.severe("Error during updating the config data ", e);
				throw new ProcedureException(e.getMessage());
			} catch (ProcedureVariableNotFoundException e) {

				this.mLogger.severe("Error during updating the config data ", e);
				throw new ProcedureException(e.getMessage());
			} catch (SQLException e) {

				this.mLogger.severe("Error during updating the config data ", e);
				throw new ProcedureException(e.getMessage());
			}

			// Set the list type parameters
			if (!params.containsKey("HOST_LIST")) {

				// Only a missing key fails here; a key mapped to null skips TARGET_HOST_LIST and
				// still goes on to the credential steps.
				throw new ProcedureException("HOST_LIST is empty."
						);
			} else {
				List<String> hostList = (List<String>) params.get("HOST_LIST");
				if (null != hostList) {
					// The whole list, passed to implodeList with a comma separator, goes into
					// TARGET_HOST_LIST for both single-instance and RAC targets.
					String hostListAsStr = SsaDbProvCommonProcedureUtil.implodeList(hostList, ",");
					this.mLogger
							.fine("Setting the target list variable to value : "
									+ hostListAsStr);
					try {

						SsaDbProvCommonProcedureUtil
								.setStringValueToDPVariable(cData,
										"TARGET_HOST_LIST",
										hostListAsStr,
										false);
					} catch (LockedVariableException e) {
						this.mLogger.severe(
								"Error during updating the config data ", e);
						throw new ProcedureException(e.getMessage());
					}
				}

				// Set the cred normal credential
				if (params.containsKey("CRED_REF")) {
					// Named credential references are stored as name:owner, e.g. credential
					// HOSTCRED owned by ADMIN1 becomes HOSTCRED:ADMIN1; reference types other than
					// name and set leave the variable unchanged.
					EMCredentialReference credRef = (EMCredentialReference) params
							.get("CRED_REF");
					if (null != credRef) {
						if (credRef
								.getCredReferenceType()
								.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {
							// The cast holds because the reference type was checked just above.
							String credName = ((EMCredentialReferenceForCredName) credRef)
									.getCredName();
							credName += ":"
									+ ((EMCredentialReferenceForCredName) credRef)
											.getCredOwner();
							this.mLogger.fine("Cred  name : " + credName);
							try {
								SsaDbProvCommonProcedureUtil
										.setStringValueToDPVariable(
												cData,
												"HOST_NORMAL_NAMED_CRED",
												credName,
												false);
							} catch (LockedVariableException e) {
								this.mLogger
										.severe("Error during updating the config data ",
												e);
								throw new ProcedureException(e.getMessage());
							}
						} else if (credRef
								.getCredReferenceType()
								.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)) {
							// For a credential set only the set name is logged; the variable is
							// written as null, which clears any named credential stored there
							// before.
							String credSetName = ((EMCredentialReferenceForCredSet) credRef)
									.getCredSetName();
							this.mLogger.fine("Cred set name : " + credSetName);
							try {
								SsaDbProvCommonProcedureUtil
										.setStringValueToDPVariable(cData,
												"HOST_NORMAL_NAMED_CRED",
												null, false);
							} catch (LockedVariableException e) {
								this.mLogger
										.severe("Error during updating the config data ",
												e);
								throw new ProcedureException(e.getMessage());
							}
						}
					}
				}

				// Set the root credential
				if (params.containsKey("ROOT_CRED_REF")) {
					// Same handling as CRED_REF, but the result goes to the privileged credential
					// variable HOST_PRIV_NAMED_CRED.
					EMCredentialReference credRef = (EMCredentialReference) params
							.get("ROOT_CRED_REF");
					if (null != credRef) {
						if (credRef
								.getCredReferenceType()
								.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {
							String credName = ((EMCredentialReferenceForCredName) credRef)
									.getCredName();
							credName += ":"
									+ ((EMCredentialReferenceForCredName) credRef)
											.getCredOwner();
							this.mLogger.fine("Cred  name : " + credName);
							try {
								SsaDbProvCommonProcedureUtil
										.setStringValueToDPVariable(
												cData,
												"HOST_PRIV_NAMED_CRED",
												credName,
												false);
							} catch (LockedVariableException e) {
								this.mLogger
										.severe("Error during updating the config data ",
												e);
								throw new ProcedureException(e.getMessage());
							}
						} else if (credRef
								.getCredReferenceType()
								.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)) {
							String credSetName = ((EMCredentialReferenceForCredSet) credRef)
									.getCredSetName();
							this.mLogger.fine("Cred set name : " + credSetName);
							try {
								SsaDbProvCommonProcedureUtil
										.setStringValueToDPVariable(cData,
												"HOST_PRIV_NAMED_CRED", null,
												false);
							} catch (LockedVariableException e) {
								this.mLogger
										.severe("Error during updating the config data ",
												e);
								throw new ProcedureException(e.getMessage());
							}
						}
					}
				}
			}
		} else {

			// Reached for any target type outside the two supported ones, including null, with
			// nothing written to cData.
			throw new ProcedureException(
					"Thin Provisioning not supported for target type "
							+ targetType);
		}
	}
}
