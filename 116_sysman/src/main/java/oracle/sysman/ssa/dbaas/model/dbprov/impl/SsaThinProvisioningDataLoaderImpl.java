package oracle.sysman.ssa.dbaas.model.dbprov.impl;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.dbprov.api.SsaProvisioningDataLoader;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProfileComponent;

/**
 * The Class SsaThinProvisioningDataLoaderImpl.
 */
public class SsaThinProvisioningDataLoaderImpl implements
		SsaProvisioningDataLoader {

	/** The data var map. */
	private Map<String, String> dataVarMap;

	/** The m_logger. */
	private Logger m_logger = Logger
			.getLogger(SsaThinProvisioningDataLoaderImpl.class);

	/** The profile component. */
	private ThinProfileComponent profileComponent = null;

	/**
	 * Instantiates a new ssa thin provisioning data loader impl.
	 */
	public SsaThinProvisioningDataLoaderImpl() {
		// The table is built per instance and not changed after construction.
		dataVarMap = new HashMap<String, String>();
		updateMap();
	}

	/**
	 * Update map.
	 */
	private void updateMap() {
		dataVarMap.put("COMMON_DB_SID",
				"COMMON_DB_SID");
		dataVarMap.put("COMMON_GLOBAL_DB_NAME",
				"COMMON_GLOBAL_DB_NAME");
		dataVarMap.put("DB_TARGET_MONITORING_USERNAME",
				"DB_TARGET_MONITORING_USERNAME");
		dataVarMap.put("DB_TARGET_MONITORING_PASSWORD",
				"DB_TARGET_MONITORING_PASSWORD");
		// The admin password keys keep their COMMON_ prefix here, unlike the DNFS and RMAN
		// loaders.
		dataVarMap.put("COMMON_DB_SYSTEM_PASSWORD",
				"COMMON_DB_SYSTEM_PASSWORD");
		dataVarMap.put("COMMON_DB_SYS_PASSWORD",
				"COMMON_DB_SYS_PASSWORD");
		dataVarMap.put("COMMON_DOMAIN_NAME",
				"COMMON_DOMAIN_NAME");
		// Home and base go to ORACLE_HOME_LOC and ORACLE_BASE_LOC, a naming found only in this
		// loader.
		dataVarMap.put("DB_ORACLE_HOME_LOC",
				"ORACLE_HOME_LOC");
		dataVarMap.put("DB_ORACLE_BASE_LOC",
				"ORACLE_BASE_LOC");
		dataVarMap.put("DB_ORACLE_HOME_NAME",
				"ORACLE_HOME_NAME");

		dataVarMap.put("DB_ADMIN_PASSWORD_SAME",
				"DB_ADMIN_PASSWORD_SAME");
		dataVarMap.put("LISTENER_PORT",
				"LISTENER_PORT");
		dataVarMap.put("CLUSTERNAME",
				"CLUSTERNAME");
		dataVarMap.put("SRC_WALLET_PWD",
				"SRC_WALLET_PWD");
		dataVarMap.put("DEST_WALLET_PWD",
				"DEST_WALLET_PWD");
		dataVarMap.put("WORK_DIR",
				"WORK_DIR_LOC");
		dataVarMap.put("RAC_HOSTLIST",
				"TARGET_HOST_LIST");
		// Only this loader forwards source host credentials, to SRC_HOST_NORMAL_NAMED_CRED.
		dataVarMap.put("SRC_HOST_CREDS",
				"SRC_HOST_NORMAL_NAMED_CRED");

	}

	/**
	 * Validates the assigned Config Data.
	 * 
	 * @param configData
	 *            ConfigData object of a procedure.
	 * @returns boolean Boolean value true if successful.
	 * @throws ProvAppMissingDataException
	 *             , ProvAppIllegalDataFormatException
	 */
	@Override
	public boolean validateConfigData(ConfigData configData)
			throws ProvAppMissingDataException,
			ProvAppIllegalDataFormatException {
		// Always accepts the ConfigData.
		return true;
	}

	/**
	 * Loads data from Map to ConfigData of the procedure.
	 * 
	 * @param params
	 *            Name value pair of data to be loaded from UI to Procedure.
	 * @param configData
	 *            ConfigData object of a procedure.
	 * @returns void.
	 * @throws ProvAppMissingDataException
	 * @throws LockedVariableException
	 */
	@Override
	public void loadProvisioningData(Map<String, Object> params,
			ConfigData configData) throws ProvAppMissingDataException,
			LockedVariableException {

		m_logger.fine("loadProvisioningData(params,configdata)");

		// Map entry Set
		Set<Map.Entry<String, Object>> set = params.entrySet();
		Iterator<Map.Entry<String, Object>> iter = set.iterator();
		// Iterate over the Map.
		while (iter.hasNext()) {
			Map.Entry<String, Object> entry = iter.next();
			String key = entry.getKey();
			Object val = entry.getValue();
			// Matching Key from Map.
			String dataVal = dataVarMap.get(key);
			// Unmapped keys and null values are skipped; existing variables stay unchanged.
			if ((null != val) && (null != dataVal) && !dataVal.isEmpty()) {

				configData.getVar(dataVal);

				// A non-String value for a mapped key throws ClassCastException.
				ProvCommonProcedureUtil.setStringValueToDPVariable(configData,
						dataVal, (String) val, false);
			}
		}

		// Extracting the Profile Urn.
		if (params.containsKey("PROFILE_COMPONENT_URN")) {
			// Guards the finally block so it only removes a context this call opened.
			boolean ctxSet = false;
			SsaSwlibManager sm = new SsaSwlibManager();

			try {
				ctxSet = sm.setProvisionContext(EMExecutionContext
						.getExecutionContext().getConnection(),
						EMExecutionContext.getExecutionContext().getEMUser());
				ComponentManagerFactory cmf = ComponentManagerFactory
						.getInstance();
				ComponentManager cmgr = cmf.getComponentManager();

				/*
				 * Extracting the Profile Urn for provisioning
				 * ThinProfileComponent.
				 */
				String profileUrn = (String) (params
						.get("PROFILE_COMPONENT_URN"));
				m_logger.fine("Profile URN : " + profileUrn);
				// URN parse errors and failed lookups are rethrown as ProvAppMissingDataException
				// after logging.
				String internalPath = cmgr.getComponentInternalPath(URN
						.fromString(profileUrn));
				m_logger.fine("Internal Path : " + internalPath);

				/*
				 * Set the internal path of the profile in the data flow
				 * variable.
				 */
				ProvCommonProcedureUtil
						.setStringValueToDPVariable(
								configData,
								"PROFILE_INTERNAL_PATH",
								internalPath, false);
				m_logger.fine("Set the value "
						+ internalPath
						+ " to the variable "
						+ "PROFILE_INTERNAL_PATH");

			} catch (ComponentException e) {
				m_logger.severe("Exception while loading data", e);
				throw new ProvAppMissingDataException(e.getMessage());
			} catch (UrnException e) {
				m_logger.severe("Exception while loading data", e);
				throw new ProvAppMissingDataException(e.getMessage());
			} catch (SQLException e) {
				m_logger.severe("Exception while loading data", e);
				throw new ProvAppMissingDataException(e.getMessage());
			} finally {
				// Always runs, so the provision context is released on both success and failure.
				if (ctxSet) {
					sm.removeProvisionContext();
				}
			}

		}

		/*
		 * Extracting the Database type from the params and based on the DB type
		 * load the data to the configData obj.
		 */
		if (params.containsKey("DATABASE_TYPE")) {
			String dbType = (String) params
					.get("DATABASE_TYPE");
			String innerDbType = null;
			// A null or empty type is skipped and leaves DATABASE_TYPE unchanged.
			if (null != dbType && !dbType.isEmpty()) {
				m_logger.fine(" Database type :" + dbType);
				// Case-insensitive; the target type name and the inner name map to the same value.
				if (dbType
						.equalsIgnoreCase("oracle_database")
						|| dbType
								.equalsIgnoreCase("dbTypeSI")) {
					innerDbType = "dbTypeSI";
				} else if (dbType
						.equalsIgnoreCase("rac_database")
						|| dbType
								.equalsIgnoreCase("dbTypeRAC")) {
					innerDbType = "dbTypeRAC";
				} else {
					// An unknown type aborts after the mapped variables and profile path have been
					// set.
					throw new ProvAppMissingDataException(
							"Invalid target type");
				}
				ProvCommonProcedureUtil
						.setStringValueToDPVariable(
								configData,
								"DATABASE_TYPE",
								innerDbType, false);
				m_logger.fine("Set the value " + innerDbType
						+ " to the variable "
						+ "DATABASE_TYPE");

			}
		}
		// Only logs MOUNT_POINT_PREFIX; this method never sets it.
		m_logger.fine("The value of the MOUNT_POINT_PREFIX is " + ProvCommonProcedureUtil.getVariableValueAsString(configData, "MOUNT_POINT_PREFIX"));
	}

	
	/**
	 * Get Non-Admin users from profile properties file.
	 *
	 * @param conn
	 *            DB Connection Object.
	 * @param profileUrn
	 *            ProfileUrn of a profile chosen for provision.
	 * @return List of Non-admin users whose password were in profile
	 *         properties.
	 * @throws ProvAppMissingDataException
	 * @throws ProvAppIllegalDataFormatException
	 */
	@Override
	public List<String> getNonAdminUsersFromProfile(Connection conn,
			URN profileUrn) throws ProvAppMissingDataException,
			ProvAppIllegalDataFormatException {
		 // Replaces the field on every call.
		 profileComponent = new ThinProfileComponent(profileUrn);
		 try {

				profileComponent.extractInputDataFromProfile();
				return profileComponent.getNonAdminUsers();

			} catch (UrnException e) {
				throw new ProvAppMissingDataException(e.getMessage());
			}
		}

	/* (non-Javadoc)
	 * @see oracle.sysman.ssa.dbaas.model.dbprov.api.SsaProvisioningDataLoader#getInitParam(java.sql.Connection, oracle.sysman.emSDK.swlib.URN)
	 */
	@Override
	public InputStream getInitParam(Connection conn, URN profileUrn)
			throws ProvAppMissingDataException,
			ProvAppIllegalDataFormatException {
		// Always returns null.
		return null;
	}
}
