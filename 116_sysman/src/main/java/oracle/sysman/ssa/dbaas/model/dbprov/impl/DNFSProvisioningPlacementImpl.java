/*
 * Fills the configuration data of a database provisioning deployment procedure from request
 * parameters, for oracle_database and rac_database targets. It copies each mapped Scalar parameter
 * into its procedure variable, stores the raw target type as DATABASE_TYPE, and passes INIT_PARAMS
 * when the procedure declares it as a list. It then places the hosts by target type and records a
 * named host credential. Locked-variable, missing-variable and SQL failures are logged and
 * rethrown as ProcedureException, and earlier writes are kept.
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
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.dbaas.model.dbprov.api.DbPlacement;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

/**
 * Holds only the name map built in the constructor, so one instance can serve repeated calls
 * without carrying data between them.
 */
public class DNFSProvisioningPlacementImpl extends DbPlacement {

	private Logger mLogger = Logger
			.getLogger(DNFSProvisioningPlacementImpl.class);

	/**
	 * Maps the request key to the procedure variable name; several names differ from the template
	 * placement's map, e.g. SYS_PASSWORD fills DB_SYS_PASSWORD here.
	 */
	private Map<String, String> dataMap = new HashMap<String, String>();

	public DNFSProvisioningPlacementImpl() {
		/*
		 * Populate the map so that we can have implementation agnostic
		 * key names. Key holds the Constant from the common place
		 * and value contains the constant as per the deployment procedure
		 */
		this.dataMap.put("DOMAIN_NAME", "COMMON_DOMAIN_NAME");
		this.dataMap.put("GLOBAL_DB_NAME", "COMMON_GLOBAL_DB_NAME");
		this.dataMap.put("OBASE_LOC", "ORACLE_BASE");
		this.dataMap.put("OH_LOC", "ORACLE_HOME");
		this.dataMap.put("DB_SID", "COMMON_DB_SID");
		this.dataMap.put("SRC_WALLET_PWD", "SRC_WALLET_PWD");
		this.dataMap.put("DEST_WALLET_PWD", "DEST_WALLET_PWD");
		this.dataMap.put("MONITORING_USERNAME", "DB_TARGET_MONITORING_USERNAME");
		this.dataMap.put("MONITORING_PASSWORD", "DB_TARGET_MONITORING_PASSWORD");
		this.dataMap.put("SYSTEM_PASSWORD", "DB_SYSTEM_PASSWORD");
		this.dataMap.put("SYS_PASSWORD", "DB_SYS_PASSWORD");
		this.dataMap.put("LISTENER_PORT", "LISTENER_PORT");
		// If the procedure declares these user-list variables as anything other than Scalar, the
		// copy loop skips them with a log line.
		this.dataMap.put("NON_ADMIN_LOCKED_USERS", "SELECTED_USERS");
		this.dataMap.put("NON_ADMIN_LOCKED_PASSWORD", "SELECTED_NON_ADMIN_PASSWORD");
		this.dataMap.put("NONADMIN_SSA_ACC_DB_USER_NAMES", "OTHER_DB_ADMIN_USERS");
		this.dataMap.put("NONADMIN_SSA_ACC_DB_USER_PASSWORD", "OTHER_NON_ADMIN_PASSWORD");
		this.dataMap.put("WORK_DIR", "WORK_DIR_LOC");
		this.dataMap.put("STAGE_LOCATION", "BACKUP_LOCATION");
		this.dataMap.put("PROFILE_VERSION_URN", "PROFILE_VERSION_URN");
		this.dataMap.put("IS_RAC_ONE", "IS_RAC_ONE");
		this.dataMap.put("RAC_ONE_SERVICE_NAME", "RAC_ONE_SERVICE_NAME");
		this.dataMap.put("HOST_CREDSET_TARGET_TYPE",
				"HOST_CREDSET_TARGET_TYPE");
	}

	/**
	 * Same entry check as the template placement: only the two database types, ignoring case;
	 * anything else, null included, throws at the end without writing to cData.
	 */
	@Override
	public void updateConfigData(String targetType,
			Map<String, Object> params, ConfigData cData)
			throws ProcedureException {
		this.mLogger.fine("SsaDNFSProvisioningPlacementImpl::updateConfigData");

		// Currently we are setting are parameters which are passed as string type.
		// We need to specify type wise(like int,float..etc)

		if ((targetType != null)
				&& (targetType.equalsIgnoreCase("oracle_database") || targetType
						.equalsIgnoreCase("rac_database"))) {

			//Throw exception if config is null
			if (null == cData) {
				throw new ProcedureException("Configuration Data is null");
			}

			// A key absent from params writes null into its Scalar variable; variables the
			// procedure lacks are skipped silently, and non-Scalar ones are skipped with a log
			// line.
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
						if (name.equalsIgnoreCase("Scalar")) {
							this.mLogger.fine("Scalar variable type");
							// A parameter value that is not a String fails this cast with
							// ClassCastException, which is not caught here.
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
					// Only the message survives into the new exception; the original is logged but
					// not chained as a cause.
					throw new ProcedureException(e.getMessage());
				}
			}

			//Set the database type
			try {
				// The raw target type such as rac_database is stored, with no mapping to a type
				// code and no RAC configuration, OMF or global-name handling.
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

			try {
				VariableDef vDef = SsaDbProvCommonProcedureUtil
						.getVariableDef(cData.getProcedure(), "INIT_PARAMS");
				if (null != vDef) {
					String name = vDef.getTypeName();
					if (name.equalsIgnoreCase("List")) {
						this.mLogger.fine("List variable type");

						// Here the list is passed on even when it is null or empty, so
						// setListValue alone decides how such a value is stored.
						List<String> initList = (List<String>) params
								.get("INIT_PARAMS");
						// The connection comes from the current EM execution context; its
						// SQLException is wrapped below.
						SsaDbProvCommonProcedureUtil.setListValue(cData,
								"INIT_PARAMS", initList, false,
								EMExecutionContext.getExecutionContext()
										.getConnection());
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

				throw new ProcedureException("HOST_LIST is empty."
						);
			} else {
				// A key mapped to null skips all host variables and still continues with the
				// credential step.
				List<String> hostList = (List<String>) params.get("HOST_LIST");
				if (null != hostList) {
					String hostListAsStr = SsaDbProvCommonProcedureUtil.implodeList(hostList, ",");
					// An empty list is rejected the same way as a missing key.
					if (hostList.isEmpty()) {
						throw new ProcedureException("HOST_LIST is empty.");
					}
					// Example: hosts n1 and n2 for rac_database put n1 in TARGET_HOST_LIST and the
					// joined list in RAC_NODE_LIST; for oracle_database the joined string alone
					// goes into TARGET_HOST_LIST.
					String fisrtNode = hostList.get(0);
					// This compare ignores case, as the entry check does.
					if (targetType.equalsIgnoreCase("rac_database")) {
						this.mLogger.fine("First node is :" + fisrtNode);
						this.mLogger.fine("All RAC nodes:" + hostListAsStr);
						try {

							SsaDbProvCommonProcedureUtil
									.setStringValueToDPVariable(cData,
											"TARGET_HOST_LIST",
											fisrtNode,
											false);
							SsaDbProvCommonProcedureUtil
							.setStringValueToDPVariable(cData,
									"RAC_NODE_LIST",
									hostListAsStr,
									false);
						} catch (LockedVariableException e) {
							this.mLogger.severe(
									"Error during updating the config data ", e);
							throw new ProcedureException(e.getMessage());
						}
						
					}else {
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
					

				}

				// Set the cred normal credential
				if (params.containsKey("CRED_REF")) {
					// Only name-type references are written, as name:owner; a credential set
					// reference leaves HOST_NORMAL_NAMED_CRED as it was, and no root credential is
					// read in this class.
					EMCredentialReference credRef = (EMCredentialReference) params
							.get("CRED_REF");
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
												"HOST_NORMAL_NAMED_CRED",
												credName,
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

			// Reached for any unsupported target type, including null, before cData is checked or
			// written.
			throw new ProcedureException(
					"DNFS Provisioning not supported for target type "
							+ targetType);
		}
	}
}
