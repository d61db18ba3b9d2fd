/*
 * Post-processing job command that stores, for one target of a fleet operation, the current values
 * of a procedure execution's public scalar variables. executeCommand first has processJobInputs
 * copy the operation ID, target GUID and execution GUID from the job parameters into instance
 * fields, then checks all three. It then loads the execution and its configuration, builds one
 * timestamped activity row per public scalar variable, and saves the rows in a single call to
 * FleetOperationActivityManager. Each failure path returns {4, -1}; success, or an absent or empty
 * parameter map, returns {5, 0}.
 */
package oracle.sysman.sdkImpl.fleetops.service.command;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.fleetops.common.util.GICommonUtils;
import oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationActivityManager;
import oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationActTgtData;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class FleetOperationPostProcess extends FleetOperationBaseCommand
{

	/**
	 * Keys are compared with equalsIgnoreCase, so "TARGETGUID" also matches.
	 */
	private static String JOB_PARAM_TARGETGUID = "targetGuid";
	private static String JOB_PARAM_OPERATIONID = "operationID";
	private static String JOB_PARAM_DPEXECGUID = "executionGuid";

	/**
	 * Set only by processJobInputs and read by executeCommand right afterwards, so
	 * processJobInputs must run before the check on them.
	 */
	private String operationId;
	private String targetGuid;
	private String executionGuid;

	private Logger mLogger = Logger.getLogger(FleetOperationPostProcess.class);

	@Override
	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
	{

		if (null != commandParameters)
		{
			if (!commandParameters.isEmpty())
			{
				writeOutput(manager, "Job Input Parameters");
				writeOutput(manager, "--------------------");
				processJobInputs(manager, commandParameters);

				// All three values are required; a single null or empty one stops the command
				// before any database work.
				if (GICommonUtils.isNullOrEmpty(operationId) || GICommonUtils.isNullOrEmpty(executionGuid)
						|| GICommonUtils.isNullOrEmpty(targetGuid))
				{
					writeOutput(manager, "\n\n**********************************************************");
					writeOutput(manager, "ERROR: One or more of the mandatory input parameters are empty.");
					writeOutput(manager, "**********************************************************");
					return new int[] { 4, -1 };
				}
				else
				{
					try
					{
						// The pattern is formatted with the execution context's locale and gives
						// each row a creation time as text.
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
								EMExecutionContext.getExecutionContext().getLocale());
						List<FleetOperationActTgtData> targetActivityData = new ArrayList<FleetOperationActTgtData>();
						ProcedureManager procMgr = ProcedureManagerFactory.instance(this.getConnection()).getManager();
						ProcedureExecution procedureExecution = procMgr.getProcedureExecution(executionGuid);
						ProcedureConfiguration currentProcConfig = procMgr.createProcedureConfiguration(procedureExecution);
						Map<String, VariableDef> configPropMap = getPublicVariableMap(currentProcConfig);
						// List variables pass getPublicVariableMap but are skipped here. For
						// public variables A (scalar) and B (list), only one row, for A, is built.
						for (String variableName : configPropMap.keySet())
						{
							VariableDef variableDef = configPropMap.get(variableName);
							if (isScalar(variableDef))
							{
								// May be null when the execution holds no scalar value for the
								// name; the row is still added with that null value.
								String variableValue = getVariableValueAsString(variableName,
										procedureExecution.getExecutionData());
								// Each row takes its own Date, so rows built across a second
								// boundary carry different times.
								Date dateCreated = new Date();
								FleetOperationActTgtData fleetOperationActTgtData = new FleetOperationActTgtData(operationId,
										targetGuid, executionGuid, dateFormat.format(dateCreated), variableName, variableValue);
								targetActivityData.add(fleetOperationActTgtData);
							}
						}
						// The activity manager is not created, and nothing is written, when there
						// are no public scalar variables.
						if (!targetActivityData.isEmpty())
						{
							FleetOperationActivityManager giam = new FleetOperationActivityManager(this.getConnection());
							giam.addFleetOperationTargetInstanceData(targetActivityData);
						}
					}
					catch (SQLException e)
					{
						mLogger.severe("post processing exception", e);
						writeOutput(manager, e.getMessage());

						writeOutput(manager, "ERROR: Exception occured while trying to perform post processing action for target :"
								+ targetGuid);
						writeOutput(manager, e.getLocalizedMessage());
						return new int[] { 4, -1 };
					}
					catch (PAFException e)
					{
						mLogger.severe("post processing exception", e);
						writeOutput(manager, e.getMessage());

						writeOutput(manager, "ERROR: Exception occured while trying to perform post processing action for target :"
								+ targetGuid);
						writeOutput(manager, e.getLocalizedMessage());
						return new int[] { 4, -1 };
					}
				}
			}
		}
		// The same array comes back on success and when the parameters are null or empty, so the
		// caller cannot tell these cases apart from the return value.
		return new int[] { 5, 0 };

	}

	private void processJobInputs(CommandManager manager, HashMap commandParameters)
	{
		// The raw map is read as String keys and values. Keys other than the three known ones are
		// only printed.
		Set<Map.Entry<String, String>> keys = commandParameters.entrySet();
		for (Map.Entry<String, String> me : keys)
			// me is: key=value
		{
			System.out.println(me.getKey() + ": " + me.getValue()); // echoes each parameter on stdout
			// When two keys differ only in case, the one visited last wins, and the HashMap's
			// iteration order decides which that is.
			if (me.getKey().equalsIgnoreCase(JOB_PARAM_DPEXECGUID))
			{
				executionGuid = me.getValue();
				if (!GICommonUtils.isNullOrEmpty(executionGuid))
				{
					writeOutput(manager, "Activity Name: " + executionGuid);
				}
			}

			if (me.getKey().equalsIgnoreCase(JOB_PARAM_OPERATIONID))
			{
				operationId = me.getValue();
				if (!GICommonUtils.isNullOrEmpty(operationId))
				{
					writeOutput(manager, "Operation ID: " + operationId);
				}
			}

			if (me.getKey().equalsIgnoreCase(JOB_PARAM_TARGETGUID))
			{
				targetGuid = me.getValue();
				if (!GICommonUtils.isNullOrEmpty(targetGuid))
				{
					writeOutput(manager, "Target GUID: " + targetGuid);
				}
			}
		}
	}
}
