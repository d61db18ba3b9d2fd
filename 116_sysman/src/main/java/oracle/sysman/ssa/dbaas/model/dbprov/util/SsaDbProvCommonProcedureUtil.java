package oracle.sysman.ssa.dbaas.model.dbprov.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;

/**
 * Static helpers for reading and writing deployment procedure variables and for looking up request
 * data by request id, built on the inherited provisioning procedure helpers.
 */
public class SsaDbProvCommonProcedureUtil extends ProvCommonProcedureUtil
{
	public static final String COMMA_SEP = ",";
	/**
	 * Common method to check whether a Procedure variable is locked or not
	 * @param configData A reference to ConfigData of the currently executing procedure
	 * @param variableName The variable name to get the result for
	 * @return whether the variable is present in the property file and locked
	 */
	public static boolean isVariableLocked(final ConfigData configData, final String variableName)
	{
		// Stays false when the config data, the name or the variable is missing, so an absent
		// variable reads as unlocked.
		boolean lock = false;
		if(null != configData && null != variableName)
		{
			final Variable<?> dpVar = configData.getVar(variableName);
			if(null != dpVar)
			{
				lock = dpVar.isLocked();
			}
		}
		return lock;
	}

	/**
	 * Common method to set a String value in an existing Procedure Variable with a value and lock it if needed. It is expected that the variable is already there
	 * @param configData A reference to ConfigData of the currently executing procedure
	 * @param variableName The variable name to get the result for
	 * @param value The string value to set
	 * @param lock whether to lock the variable or not
	 * @exception This throws a LockedVariableException if the internal code tries to unlock a locked variable. make sure to catch this
	 */
	public static void setStringValueToDPVariable(final ConfigData configData, final String variableName, final String value, final boolean lock) throws LockedVariableException
	{
		if(null != configData && null != variableName)
		{
			final Variable dpVar = configData.getVar(variableName);
			// A variable with no value is left untouched here; nothing is created for it.
			if(null != dpVar && null != dpVar.getValue())
			{
				final ScalarValue scalarVal = (ScalarValue)dpVar.getValue();
				if(null != scalarVal)
				{
					// The variable is unlocked before the write so that a value locked earlier can
					// still be replaced; the lock state is then set again from the flag.
					dpVar.unlock();
					scalarVal.setActualValue(value);
					if(lock)
					{
						dpVar.lock();
					}
					else
					{
						dpVar.unlock();
					}
				}
			}
		}
	}

	/**
	 * Common method to fet a String value from an existing Procedure Variable. It is expected that the variable is already there
	 * @param configData A reference to ConfigData of the currently executing procedure
	 * @param variableName The variable name to get the result for
	 * @return the string value retrieved. empty string ("") if not found any
	 */
	public static String getVariableValueAsString(final ConfigData configData, final String variableName)
	{
		// Starts as an empty string, so callers cannot tell a missing variable from one whose
		// value is empty.
		String retValue = "";
		if(null != configData && null != variableName)
		{
			final Variable<?> dpVar = configData.getVar(variableName);
			if(null != dpVar && null != dpVar.getValue())
			{
				final ScalarValue scalarVal = (ScalarValue)dpVar.getValue();
				if(null != scalarVal)
				{
					retValue = scalarVal.getActualValue();
				}
			}
		}
		return retValue;
	}

	/**
	 * Common method to fet a list of String values from an existing Procedure Variable. It is expected that the variable is already there
	 * @param configData A reference to ConfigData of the currently executing procedure
	 * @param variableName The variable name to get the result for
	 * @return the string list retrieved. null if not found any
	 */
	public static List<String> getVariableValueAsList(final ConfigData configData, final String variableName)
	{
		// Stays null both when the variable is missing and when its list is empty, never an empty
		// list.
		List<String> result = null;
		if(null != configData && null != variableName)
		{
			final Variable<?> dpVar = configData.getVar(variableName);
			if(null != dpVar && null != dpVar.getValue())
			{
				final ListValue lv = (ListValue)dpVar.getValue();
				if(null != lv)
				{
					final List values = lv.getValues();
					if(null != values && values.size() > 0)
					{
						result = new ArrayList<String>();
						for (final Object value : values)
						{
							// Every element is cast to ScalarValue, so a list that holds any other
							// value type fails here with a ClassCastException.
							final ScalarValue list = (ScalarValue)value;
							result.add(list.getActualValue());
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * This method splits the given string into a list at the specified delimiter. Each element is trimmed
	 * @param str String to explode
	 * @param sDele String used as a delimiter
	 * @param ignoreWS if true, white spaces after trimming will be ignored and not entered into the list
	 * @return list of strings, separated according to the delimiter
	 */
	public static List<String> explodeString(final String str, final String sDele, final boolean ignoreWS){
		String v_str = str;
		// A null or empty delimiter falls back to a single space; only that exact character
		// splits, not tabs or other whitespace.
		String v_sDelim = ((sDele != null && !sDele.equals("")) ? sDele : " " ); //TODO: handle the requirement to have all white space characters as delimiters
		int i = (-1);
		final int v_iDelimLen = v_sDelim.length();
		final List<String> v = new ArrayList<String>();

		if(null == v_str)
		{
			v_str = "";
		}
		// Each pass cuts one piece at the first delimiter and drops it together with the
		// delimiter; the loop ends when nothing is left. For "a, ,b" with "," and ignoreWS false,
		// the result is [a, "", b].
		while( 0 < v_str.length()) {
			i = v_str.indexOf(v_sDelim, 0);
			String sOne = (-1 == i ? v_str :v_str.substring(0, i));
			sOne = sOne.trim();
			if(null != sOne && !sOne.isEmpty())
			{
				v.add(sOne);
			}
			else if(!ignoreWS)
			{
				v.add(sOne);
			}
			// A trailing delimiter adds no empty last element, because the remainder becomes empty
			// and the loop stops: "a," gives [a].
			v_str = (-1 == i ? "" :v_str.substring(i + v_iDelimLen));
		}
		return v;
	}

	/**
	 * This method puts together the elements in a given list with the specified delimiter. no white space trimming is done here
	 * @param arrList List to implode
	 * @param sDele String used as a delimiter
	 * @return The string, imploded from the list
	 */
	public static String implodeList(final List<String> arrList, final String sDele)
	{
		// A null list gives null, and an empty list gives "".
		String v_sRetVal = (null != arrList ? "" : null);
		if (arrList != null) {
			final int numElems = arrList.size();
			if(numElems > 0){
				final StringBuffer sOneString = new StringBuffer();
				String v_sDelimiter = sDele;
				if (v_sDelimiter ==  null) {
					v_sDelimiter = "";
				}
				int i=0;
				// The delimiter follows every element but the last, and null elements add nothing,
				// so [a, null, b] with "," gives "a,,b".
				for(i=0; i<numElems-1; i++){
					if(null != arrList.get(i)) {
						sOneString.append(arrList.get(i));
					}
					sOneString.append(v_sDelimiter);
				}

				if(null != arrList.get(numElems - 1)) {
					sOneString.append(arrList.get(numElems - 1));
				}
				v_sRetVal = sOneString.toString();
			}
		}

		return v_sRetVal;
	}

	/**
	 * Extracts string list out of procedure variable
	 *
	 * @param configData
	 * @param fieldName
	 * @return Returns string list
	 * @throws ProcedureVariableNotFoundException
	 */
	public static List<String> getListValue(final ConfigData configData, final String fieldName) throws ProcedureVariableNotFoundException {
		// Unlike the getters above, a missing variable raises an exception here instead of
		// returning a default.
		final Variable<?> var = checkIfVariableIsPresent(configData, fieldName);
		final ListValue<ScalarValue> listenerList = (ListValue<ScalarValue>) var.getValue();
		final List<ScalarValue> scalarValueList = listenerList.getValues();
		List<String> stringValueList = null;
		// An empty list gives null rather than an empty list.
		if(scalarValueList != null && scalarValueList.size() > 0) {
			stringValueList = new ArrayList<String>(scalarValueList.size());
			for(final ScalarValue scalarValue: scalarValueList) {
				stringValueList.add(scalarValue.getActualValue());
			}
		}
		return stringValueList;
	}

	/**
	 * Checks if variable is present in the configData and throws exception if not found
	 * @param configData
	 * @param variableName
	 * @return Variable
	 * @throws ProcedureVariableNotFoundException
	 */
	private static Variable<?> checkIfVariableIsPresent(final ConfigData configData, final String variableName)
	throws ProcedureVariableNotFoundException {
		Variable<?> var = null;
		if(configData != null)
		{
			var = configData.getVar(variableName);
		}
		if(var == null)
		{
			throw new ProcedureVariableNotFoundException(MessageFormat.format("The variable ''{0}'' is not present in the procedure.",variableName));
		}
		return var;
	}

	/**
	 *
	 * @param configData configuration data to be used for setting the variable.
	 * @param fieldName name of the variable to be set.
	 * @param listItems list of items to be stored in list and set as value.
	 * @param lock value if true locks this variable.
	 *
	 * @throws LockedVariableException
	 * @throws ProcedureVariableNotFoundException
	 */
	public static void setListValue(final ConfigData configData, final String fieldName, final List<String> listItems, final boolean lock, final Connection conn) throws LockedVariableException, ProcedureVariableNotFoundException, SQLException {
		Variable var = null;
		// The connection is checked first so that a closed connection fails before any variable
		// lookup.
		if(conn == null || conn.isClosed())
		{
			throw new SQLException("Connection is either closed or null");
		}
		var = checkIfVariableIsPresent(configData, fieldName);
		final ProcedureManagerFactory procManagerFactory = ProcedureManagerFactory.instance(conn);
		final ListValue<ScalarValue> property = procManagerFactory.getConfigurationManager().createListValue();
		// A null listItems throws a NullPointerException here, before the variable is unlocked or
		// changed.
		for (final String item : listItems) {
			final ScalarValue scalarVal = procManagerFactory.getConfigurationManager().createScalarValue();
			scalarVal.setActualValue(item);
			property.add(scalarVal);
		}

		// The whole list value is replaced. With lock false the variable is simply left unlocked,
		// never locked again.
		var.unlock();
		var.setValue(property);
		if(lock)
		{
			var.lock();
		}
	}

	/**
	 * Looks up the execution for the request's submission GUID. If the outer procedure is
	 * CfwProcessRequestDP, the inner execution is returned instead of the outer one.
	 */
	public static ExecutionData getExecutionDataByRequestId(final String requestId, final Connection conn) {
		final String instanceGuid = getDPExecutionInstanceGuid(requestId, conn);
		ExecutionData innerExecutionData = null;
		ExecutionData outerExecutionData = null;
		final ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance(conn);
		final ProcedureExecutionManager procExecMgr = procFactory.getExecutionManager();
		try {
			final ProcedureExecution procedureExecution =
				procExecMgr.getExecutionBySubmissionID(instanceGuid);
			outerExecutionData = procedureExecution.getExecutionData();
			if(!"CfwProcessRequestDP".equals(outerExecutionData.getProcedure().getName()))
				return outerExecutionData;
			final Map<String, ConfigData> execDataMap = outerExecutionData.getInnerConfigData();
			// Only the last entry visited by the map's key iteration is kept, so with several
			// inner entries the result depends on that map's order.
			for(final String execGuid: execDataMap.keySet())
			{
				innerExecutionData = (ExecutionData) execDataMap.get(execGuid);
			}
		} catch (final PAFException e) {
			e.printStackTrace();
		}
		return innerExecutionData;
	}


	public static String getDPExecutionInstanceGuid(final String requestId, final Connection conn)
	{
		final String QUERY = "select SUBMISSION_GUID from gp_cfw_requests where REQUEST_ID=?";
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;
		try
		{
			stmt = (OraclePreparedStatement) (conn.prepareCall(QUERY));
			stmt.setString(1, requestId);
			result = (OracleResultSet) stmt.executeQuery();
			// A request id with no row gives null, and so does a SQL failure, so callers see the
			// same result for both cases.
			if(!result.next())
			{
				return null;
			}
			return result.getString(1);
		}
		catch(final SQLException ex)
		{
			ex.printStackTrace();
			return null;
		}
		finally
		{
			// The statement and result set are closed on every path, including the early returns.
			JDBCUtil.close(stmt, result);
		}
	}

	public static String getServiceType(final String requestId, final Connection conn)
	{
		// Same lookup pattern as getDPExecutionInstanceGuid, reading the service internal name for
		// the request.
		final String QUERY = "select SVC_INTERNAL_NAME from gp_cfw_requests where REQUEST_ID=?";
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;
		try
		{
			stmt = (OraclePreparedStatement) (conn.prepareCall(QUERY));
			stmt.setString(1, requestId);
			result = (OracleResultSet) stmt.executeQuery();
			if(!result.next())
			{
				return null;
			}
			return result.getString(1);
		}
		catch(final SQLException ex)
		{
			ex.printStackTrace();
			return null;
		}
		finally
		{
			JDBCUtil.close(stmt, result);
		}
	}

	/**
	 * Obtains the request details for the given service instance
	 * @param conn
	 * @param serviceInstanceGuid
	 * @return
	 * @throws SQLException
	 */
	public static SsaDbaasRequestDetailsBean getRequestDetailsForRequestID(final Connection conn, final String serviceInstanceGuid) throws SQLException
	{
		final String GET_REQUEST_DATA = "{? = call ssa_dbaas_request.fetch_request_details(?)}";
		SsaDbaasRequestDetailsBean requestDetails = null;
		CallableStatement cStmt = null;
		ResultSet rs = null;
		try
		{
			cStmt = conn.prepareCall(GET_REQUEST_DATA);
			cStmt.clearParameters();
			// The function result comes back as a REF CURSOR in parameter 1, and the GUID is bound
			// as parameter 2.
			cStmt.registerOutParameter(1, oracle.jdbc.OracleTypes.CURSOR);
			cStmt.setString(2, serviceInstanceGuid);
			cStmt.execute();
			rs = (ResultSet) cStmt.getObject(1);
			if(rs != null)
			{
				// If the cursor holds several rows, only the last one is kept. With no rows the
				// result is null.
				while(rs.next())
				{
					requestDetails = new SsaDbaasRequestDetailsBean(rs.getBigDecimal("REQUEST_ID"), rs.getString("REQUEST_NAME"), rs.getString("SERVICE_TEMPLATE_NAME"),rs.getString("SERVICE_TEMPLATE_GUID"), rs.getString("ZONE_NAME"), rs.getString("ZONE_TYPE"), rs.getString("ZONE_GUID"), rs.getString("POOL_NAME"), rs.getString("POOL_TYPE"), rs.getString("POOL_GUID"), rs.getString("OWNER"));
				}
			}
		}
		finally
		{
			JDBCUtil.close(cStmt, rs);
		}
		return requestDetails;
	}

	/**
	 * Gets the VariableValue from a configData provided inside the configData
	 * @param fieldName
	 * @param configData
	 * @return
	 */
	public static String getVariableValueAsStringFromInnerConfigData(final String fieldName, final ConfigData configData) throws ProcedureVariableNotFoundException{

		final Variable var;
		// Expects a DYNAMIC_CONFIG_DATA variable whose value is itself a ConfigData. If that
		// variable is absent, a NullPointerException is thrown instead of
		// ProcedureVariableNotFoundException.
		final ConfigData innerConfigData = (ConfigData) (configData.getVar("DYNAMIC_CONFIG_DATA").getValue());

		if ((var = innerConfigData.getVar(fieldName)) == null) {
			throw new ProcedureVariableNotFoundException("Procedure variable:" + fieldName + " not found in the DP.");
		} else if (null != var) {
			return ((ScalarValue) var.getValue()).getActualValue();
		}
		return null;
	}

}
