/*
 * Base class for job commands: it gives subclasses helpers to write lines to the job's output
 * through the CommandManager, and to read procedure variables. Subclasses supply executeCommand
 * and typically call getPublicVariableMap to choose variables, isScalar to filter them, and
 * getVariableValueAsString to read their values from an execution.
 */
package oracle.sysman.sdkImpl.fleetops.service.command;

import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public abstract class FleetOperationBaseCommand implements CommandExecutor
{

	@Override
	public abstract int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager);

	public Connection getConnection() throws SQLException
	{
		return EMSecurityContext.getConnection();
	}

	/**
	 * Gets the context connection and an output writer from the manager, and appends a newline to
	 * the text. The writer is flushed before it is closed so the buffered text is written out
	 * before the commit. Every failure, in the write and in the cleanup, is swallowed, so a caller
	 * never sees an exception from logging. Each call closes its writer and commits, so each line
	 * is committed separately.
	 */
	public void writeOutput(CommandManager manager, String text)
	{
		Connection conn = null;
		Writer writer = null;
		try
		{
			conn = manager.getContextConnection();
			writer = manager.getOutputWriter(conn);
			writer.write(text + "\n");
		}
		catch (Throwable e)
		{

		}
		finally
		{
			try
			{
				if (writer != null)
				{
					writer.flush();
					writer.close();
				}
			}
			catch (Throwable e)
			{
				// ignore
			}
			try
			{
				if (conn != null)
				{
					conn.commit();
				}
			}
			catch (Throwable e)
			{
				// ignore
			}
		}
	}

	protected boolean isScalar(VariableDef vardef)
	{
		boolean retval = false;
		// The match is exact and case-sensitive, so "Scalar" is not treated as scalar.
		if (vardef.getTypeName().equals("scalar"))
		{
			retval = true;
		}
		return retval;
	}

	protected boolean isList(VariableDef vardef)
	{
		boolean retval = false;
		if (vardef.getTypeName().equals("list"))
		{
			retval = true;
		}
		return retval;
	}

	/**
	 * Keeps only public definitions whose type is "scalar" or "list", keyed by name; a later
	 * definition with a duplicate name replaces the earlier one.
	 */
	public Map<String, VariableDef> getPublicVariableMap(ProcedureConfiguration procedureConfiguration)
	{
		Map<String, VariableDef> configPropMap = new HashMap<String, VariableDef>();
		List<VariableDef> vardefs = procedureConfiguration.getProcedure().getVariableDefs();
		for (VariableDef varDef : vardefs)
		{
			// get public scalar and list properties
			if (varDef.isPublic() && (isScalar(varDef) || isList(varDef)))
			{
				configPropMap.put(varDef.getName(), varDef);
			}
		}
		return configPropMap;
	}

	/**
	 * Returns null when the execution data is null, when the variable is absent or has no value,
	 * or when its value is not a ScalarValue, for example a list.
	 */
	public String getVariableValueAsString(String sVarName, ExecutionData eData)
	{
		ExecutionData executionData = eData;
		if (null != executionData)
		{
			Variable v = executionData.getVar(sVarName);
			if (null != v && null != v.getValue() && v.getValue() instanceof ScalarValue)
			{
				return ((ScalarValue) v.getValue()).getActualValue();
			}
		}
		return null;
	}

}
