package oracle.sysman.ssa.dbaas.emcli.oms;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Util class for EMCLI Verb classes.
 */
public final class EMCLIUtil {

	private static final Logger s_log = Logger.getLogger(EMCLIUtil.class);

	private EMCLIUtil() {

	}

	/**
	 * Method to prepare and submit the data package for execution
	 *
	 * @param repConn
	 *            JDBC connection to repository
	 * @param dpName
	 *            Name of the data package to be submitted
	 * @param dpInstanceName
	 *            Name to be assigned to the data package instance that will be submitted
	 * @param properties
	 *            The properties that are to be populated
	 * @return Unique identifier assigned by the framework to this data package
	 * @throws Exception
	 *             on SQL Exception or Object null pointers
	 */
	public static String submitDP(Connection repConn, String dpName, String dpInstanceName,
			Map<String, Object> properties) throws Exception {
		// A missing connection or an empty property map returns null without submitting anything,
		// so callers must treat null as "not submitted".
		if (repConn == null || properties == null || properties.isEmpty()) {
			return null;
		}
		//Return unique guid for submitted DP. This is the common identifier to track the execution.
		ProcedureManager procMgr = ProcedureManagerFactory.instance(repConn).getManager();
		//get object of the procedure - from its name
		Procedure dbProc = (Procedure)procMgr.getLatestProcedureByName(dpName);
		// The configuration is built from the latest procedure with this name, so values are
		// written against that procedure's variables.
		ProcedureConfiguration cdp = procMgr.createProcedureConfiguration(dbProc);
		ConfigData configData = cdp.getConfigData();
		Set<String> keys = properties.keySet();
		try {
			// Only String and List values are written; null values and values of any other type
			// are skipped without notice.
			for (String key : keys) {
				Object propValue = properties.get(key);
				if (propValue != null) {
					if (propValue instanceof String) {
						writeScalarVariableValue(configData, key, (String) properties.get(key));
					}
					else if (propValue instanceof List) {
						writeListVariableValue(configData, key, (List) properties.get(key));
					}
				}
			}
			//All arguments have been set. Now submit procedure.
			String executionGuid = null;
			// A blank instance name falls back to the submit call without a name.
			if(dpInstanceName != null && !dpInstanceName.trim().equals(""))
				executionGuid = procMgr.submitProcedure(cdp, dpInstanceName);
			else
				executionGuid = procMgr.submitProcedure(cdp);

			return executionGuid;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Returns null when the connection or guid is null, or when no configuration exists for the
	 * guid.
	 */
	public static ConfigData getConfigDataForInstanceGuid(Connection repConn,
			String instanceGuid) throws Exception
	{
		if(repConn == null || instanceGuid == null)
			return null;
		ProcedureManager procMgr = ProcedureManagerFactory.instance(repConn).getManager();
		ProcedureConfiguration dbProc = procMgr.getConfiguration(instanceGuid);
		if(dbProc == null)
			return null;
		return dbProc.getConfigData();
	}

	/**
	 * Same null rules as getConfigDataForInstanceGuid, but returns the configuration name.
	 */
	public static String getNameForInstanceGuid(Connection repConn,
			String instanceGuid) throws Exception
	{
		if(repConn == null || instanceGuid == null)
			return null;
		ProcedureManager procMgr = ProcedureManagerFactory.instance(repConn).getManager();
		ProcedureConfiguration dbProc = procMgr.getConfiguration(instanceGuid);
		if(dbProc == null)
			return null;
		return dbProc.getName();
	}

	/**
	 * A variable the procedure does not declare, or one without a scalar value, is skipped without
	 * notice.
	 */
	private static void writeScalarVariableValue(ConfigData configData, String varName,
			String value) throws Exception {
		if (configData != null) {
			Variable variable = configData.getVar(varName);
			if (variable != null) {
				try {
					if (((ScalarValue) variable.getValue()) != null) {
						((ScalarValue) variable.getValue()).setActualValue(value);
					}
				} catch (Exception e) {
					throw e;
				}
			}
		}
	}

	/**
	 * The list value is built through a connection taken from the execution context, not the one
	 * passed to submitDP.
	 */
	private static void writeListVariableValue(ConfigData data, String varName, List<String> value)
			throws Exception {
		try {
			if (data.getVar(varName) != null) {

				Connection repConn = EMExecutionContext.getExecutionContext().getConnection();
				ProcedureConfigurationManager pcm = ProcedureManagerFactory.instance(repConn)
						.getConfigurationManager();
				ListValue tempValue = pcm.createListValue();
				ScalarValue scalarValue = null;
				Iterator<String> iter = value.iterator();
				String curr;
				while (iter.hasNext()) {
					curr = iter.next();
					// Null and empty entries are dropped, so the list written may be shorter than
					// the input list.
					if (curr != null && !curr.equals("")) {
						scalarValue = pcm.createScalarValue();
						scalarValue.setActualValue(curr);
						tempValue.add(scalarValue);
					}
				}
				data.getVar(varName).setValue(tempValue);
			}
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * Example: "Req" gives "Req  - Tue Mar 05 2024 14:30:00 UTC". The extra space before the dash
	 * comes from the appended " ".
	 */
	public static String getRequestInstance(String dpInstanceName) {
		StringBuffer suffix = new StringBuffer(dpInstanceName+" ");
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss z", Locale.ENGLISH);
		suffix.append(" - ");
		suffix.append(dateFormat.format(new Date()));
		return suffix.toString();
	}

}
