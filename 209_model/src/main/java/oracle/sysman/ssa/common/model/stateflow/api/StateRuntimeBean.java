package oracle.sysman.ssa.common.model.stateflow.api;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;

/**
 * States read and write procedure variables through this bean; State.saveVariableValue and
 * saveListVariableValue wrap its checked exceptions with localized messages.
 */
public interface StateRuntimeBean {

	public String getStringValue(String varName) throws ProcedureVariableNotFoundException;

	/**
	 * The locked argument is passed along with the value; a write can fail because the variable is
	 * locked or because no variable has that name.
	 */
	public void setStringValue(String varName, String varValue, boolean locked) throws LockedVariableException, ProcedureVariableNotFoundException;
	
	public List<String> getListValue(String varName) throws ProcedureVariableNotFoundException; 
	
	/**
	 * Unlike the string setter, a list write takes a database connection and can also throw
	 * SQLException.
	 */
	public void setListValue(String varName, List<String> varValue, boolean locked, Connection conn) throws LockedVariableException, ProcedureVariableNotFoundException, SQLException;
	
	/**
	 * Lets a caller check the lock before a write instead of catching LockedVariableException.
	 */
	public boolean isVariableLocked(String varName) throws ProcedureVariableNotFoundException; 
	
	/**
	 * Returns a custom runtime attribute
	 * @param attributeName
	 * @return The value of the attribute.
	 */
	public Object getCustomAttribute(String attributeName);
	
	/**
	 * Adds a custom runtime attribute
	 * @param attributeName
	 * @param value
	 */
	public void addCustomAttribute(String attributeName, Object value);

    /**
	 * Clears all variables which begin with a certain prefix.
	 * @param varPrefix
	 */
	public void clearZoneData(String varPrefix) throws LockedVariableException, ProcedureVariableNotFoundException;
	
	/**
	 * Returns the object which indicates what the current user's access is to the Flow.
	 */
	public StateFlowAccessControl getFlowAccessControl();

	/**
	 * Returns if supported a way to reference the Procedure.
	 */
	public Procedure getProcedure();
	
	/**
	 * Returns if supported a way to reference the Procedure Configuration.
	 */
	public ProcedureConfiguration getProcedureConfiguration();
	
	/**
	 * Sets if supported a way to set the Procedure instance name.
	 */
	public void setProcedureInstanceName(String instanceName);
	
	/**
	 * Sets if supported a way to set the Procedure Schedule.
	 */
	public void setProcedureSchedule(Schedule schedule);
	
	/**
	 * Returns the ConfigData wrapper object for Procedure Variables.
	 */
	public ConfigData getConfigData(String varName) throws ProcedureVariableNotFoundException;
	
	/**
	 * Sets the ConfigData wrapper object for Procedure Variables.
	 */
	public void setConfigData(String varName, ConfigData configData) throws LockedVariableException, ProcedureVariableNotFoundException;
}
