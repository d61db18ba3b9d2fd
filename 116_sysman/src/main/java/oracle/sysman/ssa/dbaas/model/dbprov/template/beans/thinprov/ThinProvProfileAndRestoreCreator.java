/*
 * Loads a job procedure by name, fills its variables from an input map and submits it with an
 * optional schedule, for restoring, building or cleaning up profiles. The first public call loads
 * the latest out-of-box procedure into the shared procedure, configuration and configData fields.
 * Loading happens only while configData is null, so on one instance the first call decides which
 * procedure every later call submits, and later calls reuse variable values already set.
 * createProfile and deleteSnapshot also read a data-mode procedure name from repository metadata
 * and put that procedure's config data into the DYNAMIC_CONFIG_DATA variable. Each public submit
 * method logs its errors and returns null instead of throwing.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ValidationException;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;

public class ThinProvProfileAndRestoreCreator{
	/**
	 * Procedure names looked up with getLatestOOBProcByName.
	 */
	private static final String PROFILE_DP_NAME = "DB_PROFILE_BUILDER";
	private static final String PROFILE_RESTORE_DP_NAME = "DB_THIN_RESTORE";
	private static final String PROFILE_DELETE_DP_NAME = "DB_PROFILE_CLEANUP_PROC";
	/**
	 * Set together by getProcedureConfiguration; a null configData means nothing is loaded, and
	 * callers then skip submission.
	 */
	private Procedure procedure;
	private ProcedureConfiguration configuration;
	private ConfigData configData;
	private Logger logger = Logger.getLogger(ThinProvProfileAndRestoreCreator.class);
	/**
	 * Set only by getProcedureConfiguration. createProfile, deleteSnapshot and
	 * setListValuetoDPVariable dereference it, so a load must happen first.
	 */
	private ProcedureManagerFactory m_factory = null;

	/**
	 * Launch the restore profile procedure
	 * @param conn
	 * @param inputParams
	 * @param sch
	 * @return the submission guid, or null if the procedure was not submitted
	 */
	public String restoreProfile(Connection conn,
			Map<String, Object> inputParams, Schedule sch) {
		logger.fine("*** Start of creats backup profile ***");
		String instanceGuid = null;
		// If the load fails it is only logged, configData stays null, and the method returns null.
		if (null == configData) {
			logger.fine("We do not have an existing object of configData so creating one");
			try {
				getProcedureConfiguration(conn, PROFILE_RESTORE_DP_NAME);
			} catch (Exception e) {
				logger.severe("Exception during updating the variable values", e);
			}
		}
		if (null != configData) {
			logger.fine("Updating the variable values for the DP");
			try {
				logger.fine("Setting the public variable values");
				// Restore sets no dynamic config data; only the input map is copied.
				this.setPublicVariableValues(inputParams);

				logger.fine("Submitting the procedure");
				// Returns null when no configuration was loaded.
				instanceGuid = submitProcedure(conn, sch);
			} catch (ProvAppMissingDataException e) {
				logger.severe("Exception during updating the variable values", e);
			} catch (LockedVariableException e) {
				logger.severe("Exception during updating the variable values", e);
			} catch (ValidationException e) {
				logger.severe("Exception during updating the variable values", e);
			} catch (PAFException e) {
				logger.severe("Exception during updating the variable values", e);
			} catch (Exception e) {
				logger.severe("Exception during updating the variable values", e);
			}
		}
		logger.fine("*** instance guid of the profile dp submitted :" + instanceGuid + "***");
		return instanceGuid;

	}

	/**
	 * Launches the profile builder procedure
	 * @param conn
	 * @param inputParams
	 * @param sch
	 * @return the submission guid, or null if the procedure was not submitted
	 */
	public String createProfile(Connection conn,
			Map<String, Object> inputParams, Schedule sch) {
		logger.fine("*** Start of creats backup profile ***");
		String instanceGuid = null;
		if (null == configData) {
			logger.fine("We do not have an existing object of configData so creating one");
			try {
				getProcedureConfiguration(conn, PROFILE_DP_NAME);
			} catch (Exception e) {
				logger.severe("Exception during updating the variable values", e);
			}
		}
		if (null != configData) {
			logger.fine("Updating the variable values for the DP");
			try {
				logger.fine("Creating the dynamic configuration data object");
				// A non-String value here throws ClassCastException, and so does a null map; the
				// last catch handles both. The entry stays in the map, so setPublicVariableValues
				// also copies it like any other String.
				String dataContentMode = (String) inputParams.get("DATA_CONTENT_MODE");
				logger.fine("Data content mode is set to " + dataContentMode);
				ProcedureConfigurationManager configManager = m_factory.getConfigurationManager();
				ProcedureManager procedureManager = m_factory.getManager();
				ProcedureConfiguration dynamicProcedureConfiguration = null;
				ConfigData dynamicConfigData = null;
				// A null or empty mode skips the lookup and leaves DYNAMIC_CONFIG_DATA as loaded.
				if (dataContentMode != null && !dataContentMode.isEmpty()) {
					dynamicProcedureConfiguration = this
							.getDynamicProcedureConfiguration(dataContentMode, procedureManager, configManager, conn);

					dynamicConfigData = dynamicProcedureConfiguration.getConfigData();
					Variable<ConfigData> dynamicVal = configData.getVar("DYNAMIC_CONFIG_DATA");
					dynamicVal.setValue(dynamicConfigData);
					logger.fine("Setting the DYNAMIC_CONFIG_DATA variable to the value of " + dynamicConfigData);
				}

				this.setPublicVariableValues(inputParams);

				logger.fine("Submitting the procedure");
				// The dynamic config data is set before the public variables and submission, so it
				// is part of what gets submitted.
				instanceGuid = submitProcedure(conn, sch);
			} catch (ProvAppMissingDataException e) {
				logger.severe("Exception during updating the variable values", e);
			} catch (LockedVariableException e) {
				logger.severe("Exception during updating the variable values", e);
			} catch (ValidationException e) {
				logger.severe("Exception during updating the variable values", e);
			} catch (PAFException e) {
				logger.severe("Exception during updating the variable values", e);
			} catch (Exception e) {
				logger.severe("Exception during updating the variable values", e);
			}
		}
		logger.fine("*** instance guid of the profile dp submitted :" + instanceGuid + "***");
		return instanceGuid;

	}

	
	/**
	 * This launches the profile clean up procedure
	 * @param conn
	 * @param inputParams
	 * @param sch
	 * @return the submission guid, or null if the procedure was not submitted
	 */
	public String deleteSnapshot(Connection conn,
			Map<String, Object> inputParams, Schedule sch) {
		// Same flow as createProfile, but on the cleanup procedure.
		logger.fine("*** Start of creats backup profile ***");
		String instanceGuid = null;
		if (null == configData) {
			logger.fine("We do not have an existing object of configData so creating one");
			try {
				getProcedureConfiguration(conn, PROFILE_DELETE_DP_NAME);
			} catch (Exception e) {
				logger.severe("Exception during updating the variable values", e);
			}
		}
		if (null != configData) {
			logger.fine("Updating the variable values for the DP");
			try {
				logger.fine("Creating the dynamic configuration data object");
				String dataContentMode = (String) inputParams.get("DATA_CONTENT_MODE");
				logger.fine("Data content mode is set to " + dataContentMode);
				ProcedureConfigurationManager configManager = m_factory.getConfigurationManager();
				ProcedureManager procedureManager = m_factory.getManager();
				ProcedureConfiguration dynamicProcedureConfiguration = null;
				ConfigData dynamicConfigData = null;
				if (dataContentMode != null && !dataContentMode.isEmpty()) {
					dynamicProcedureConfiguration = this
							.getDynamicProcedureConfiguration(dataContentMode, procedureManager, configManager, conn);

					dynamicConfigData = dynamicProcedureConfiguration.getConfigData();
					Variable<ConfigData> dynamicVal = configData.getVar("DYNAMIC_CONFIG_DATA");
					dynamicVal.setValue(dynamicConfigData);
					logger.fine("Setting the DYNAMIC_CONFIG_DATA variable to the value of " + dynamicConfigData);
				}

				this.setPublicVariableValues(inputParams);

				logger.fine("Submitting the procedure");
				instanceGuid = submitProcedure(conn, sch);
			} catch (ProvAppMissingDataException e) {
				logger.severe("Exception during updating the variable values", e);
			} catch (LockedVariableException e) {
				logger.severe("Exception during updating the variable values", e);
			} catch (ValidationException e) {
				logger.severe("Exception during updating the variable values", e);
			} catch (PAFException e) {
				logger.severe("Exception during updating the variable values", e);
			} catch (Exception e) {
				logger.severe("Exception during updating the variable values", e);
			}
		}
		logger.fine("*** instance guid of the profile dp submitted :" + instanceGuid + "***");
		return instanceGuid;

	}
	

	/**
	 * Get the String properties from the Repository.
	 * 
	 * @param conn
	 * @param propPrefix
	 * @param suffix
	 * @return the property value
	 * @throws Exception
	 */
	protected String getStringProperty(Connection conn, String propPrefix,
			String suffix) throws Exception {
		// Reads the property named propPrefix + "_" + suffix from the DBPROV / PROFILE_BUILDER
		// metadata at one fixed version. For example, prefix "X" with suffix
		// "PROFILE_DATA_PROCEDURE" reads "X_PROFILE_DATA_PROCEDURE".
		String propertyValue = null;
		try {
			ProvAppMetadataHandlerManager mgr = ProvAppAdapterFactory
					.instance(conn).getMetadataManager();
			ProvAppMetadataDetails details = mgr.getApplicationMetadata(
					"DBPROV", "PROFILE_BUILDER");
			ProvAppVersionProperties props = details.getVersion("12.1.0.4.0");
			String propName = propPrefix + "_" + suffix;
			ProvAppMetadataProperty prop = props
					.getProperty(propName);

			try {

				propertyValue = prop.getPropertyValueAsString();

			} catch (ProvAppIllegalDataFormatException e) {

				// Format, SQL and not-found errors are rethrown as plain Exception with a message
				// only; the original exception is not attached as the cause.
				throw new Exception("No handler found for '" + propName
						+ "' in the repository.\n");
			}
		} catch (SQLException e) {
			throw new Exception(
					"Exception occured while fetching Metadata manager instance. "
							+ e.getMessage());
		} catch (ProvAppMetadataNotFoundException e) {
			throw new Exception("No metadata available for the given data mode.");
		}
		return propertyValue;
	}

	private ProcedureConfiguration getDynamicProcedureConfiguration(
			String modeName, ProcedureManager procedureManager,
			ProcedureConfigurationManager configManager, Connection conn)
			throws Exception {
		ProcedureConfiguration dynamicConfiguration = null;
		// Callers only pass non-empty modes, so they use the result without a null check.
		if (null != modeName && !modeName.isEmpty()) {
			// location of data for the procedure from the repository
			String procProp = getStringProperty(conn, modeName,
					"PROFILE_DATA_PROCEDURE");
			logger.fine("Property value in metadata for the mode " + modeName
					+ " is " + procProp);
			//Now we have the registered procedure to get the dp		
			Procedure proc = procedureManager.getLatestOOBProcByName(procProp);
			dynamicConfiguration = configManager
					.createProcedureConfiguration(proc);
			return dynamicConfiguration;
		}
		return null;
	}

	private String submitProcedure(Connection conn, Schedule sch)
			throws ValidationException, PAFException {
		String submissionGuid = null;
		// Builds its own factory from conn, separate from m_factory.
		ProcedureManagerFactory procManagerFactory = ProcedureManagerFactory
				.instance(conn);
		if (null != configuration) {
			// With no schedule, the configuration keeps whatever schedule it already had.
			if (null != sch) {
				logger.fine("Setting the schedule :" + sch);
				configuration.setSchedule(sch);
			}
			submissionGuid = procManagerFactory.getExecutionManager()
					.submitProcedure(configuration);
			logger.fine("Submitted the procedure " + submissionGuid);
			// The execution lookup runs on every submit, even when fine logging is off, because
			// Java builds the string before the call.
			logger.fine("The execution guid "
					+ procManagerFactory.getExecutionManager()
							.getExecutionBySubmissionID(submissionGuid)
							.getGUID());

		}
		return submissionGuid;

	}

	private void setPublicVariableValues(Map<String, Object> inputParams)
			throws ProvAppMissingDataException, LockedVariableException {
		// A null or empty map does nothing. Keys are used as variable names, and values that are
		// neither String nor List are skipped silently.
		if (null != inputParams && !inputParams.isEmpty()) {
			Set<java.util.Map.Entry<String, Object>> set = inputParams
					.entrySet();
			for (java.util.Map.Entry<String, Object> me : set) {
				logger.fine("Procedure Input Params: Key :" + me.getKey()
						+ " Value : " + me.getValue());
				Object valObj = me.getValue();
				if (valObj instanceof String) {
					ProvCommonProcedureUtil.setStringValueToDPVariable(
							configData, me.getKey(), (String) me.getValue(),
							false);
				} else if (valObj instanceof List) {
					// Raw cast. The elements are read as Strings later, so a non-String element
					// throws ClassCastException, which the callers' generic catch handles.
					setListValuetoDPVariable(me.getKey(), (List) me.getValue(),
							configData);
				}
			}

		}
	}

	/**
	 * Populate the variable values for list type
	 * @param dpVar
	 * @param varValue
	 * @param cData
	 * @throws LockedVariableException
	 */
	public void setListValuetoDPVariable(String dpVar, List<String> varValue,
			ConfigData cData) throws LockedVariableException {
		// Null or empty names or lists, a null cData and an unknown variable are all skipped
		// without error.
		if (null != dpVar && !dpVar.isEmpty() && null != varValue
				&& varValue.size() > 0) {
			ValueObject retObj = null;
			if (null != cData) {
				Variable v = cData.getVar(dpVar);
				if (null != v) {
					ListValue<ScalarValue> property = (ListValue<ScalarValue>) v
							.getValue();
					// Values are appended to the variable's existing list, not replacing it. A
					// variable holding ["a"] that is given ["b","c"] ends as ["a","b","c"], so
					// repeated calls on one loaded configuration build up.
					for (String val : varValue) {
						ScalarValue scalarVal = m_factory
								.getConfigurationManager()
								.createScalarValue();
						if (null != scalarVal) {
							scalarVal.setActualValue(val);
							property.add(scalarVal);
						}
					}
				}
			}
		}

	}

	/**
	 * Load the latest version of the named procedure and keep its
	 * configuration and configuration data in this object.
	 * @param conn
	 * @param procName
	 * @return always null
	 * @throws Exception
	 */
	private ProcedureConfiguration getProcedureConfiguration(Connection conn,
			String procName) throws Exception {
		ProcedureConfiguration profileConfiguration = null;
		// Replaces m_factory on every load. This is the only place the shared factory is set.
		m_factory = ProcedureManagerFactory.instance(conn);
		ProcedureMetadataManager metadataMgr = m_factory.getMetadataManager();
		try {
			logger.fine("Fetching the procedure by name " + procName);
			procedure = metadataMgr.getLatestOOBProcByName(procName);
			configuration = m_factory.getConfigurationManager()
					.createProcedureConfiguration(procedure);
			// configData is set only when a configuration was created; otherwise it stays null and
			// callers skip submission.
			if (null != configuration) {
				configData = configuration.getConfigData();
			}
		} catch (PAFException e) {
			logger.severe("Unable to fetch the deployment procedure. "
					+ e.getMessage(), e);
			throw new Exception(
					"Unable to fetch the profile deployment procedure.");
		}
		return profileConfiguration;
	}

}
