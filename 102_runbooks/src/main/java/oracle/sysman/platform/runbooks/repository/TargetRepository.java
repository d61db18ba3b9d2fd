package oracle.sysman.platform.runbooks.repository;

import java.sql.SQLException;

/**
 * Read-only lookups of target information by target name and target type; both values are needed
 * to identify a target.
 */
public interface TargetRepository {
		
	/**
	 * This method gets name of host from where a target is being managed.
	 * 
	 * @param targetName The name of target for which the host information is required.
	 * @param targetType The name of target type for which the host information is required.
	 * @return The host name of target/agent
	 *  
	 */
	public String getTargetOrAgentHostName(String targetName, String targetType) throws SQLException;
	
	/**
	 * This function gets a property with the specified name for given target.
	 * 
	 * @param targetName The name of target
	 * @param targetType The name of target type
	 * @param propertyName The name of target property to query
	 * 
	 */
	public String getTargetProperty(String targetName, String targetType, String propertyName) throws SQLException;
}
