package oracle.sysman.platform.runbooks.repository;

import java.util.List;
import java.util.Map;

/**
 * Repository of user names, privileges and the user runbook operations act on, which can differ
 * from the signed-in user under impersonation.
 */
public interface UserRepository {

	/**
	 * Gets all users.
	 */
	public List<String> getAllUsers();

	/**
	 * Gets the user privilages.
	 * 
	 * @param userName the user name
	 * @return the user privilages
	 */
	public List<String> getUserPrivilages(String userName) throws Exception;

	/**
	 * Gets the all privileges for all user names.
	 * 
	 */
	Map<String,List<String>> getAllPrivilages();

	/**
	 * Gets the current user in case the user is impersonated
	 */
	public String getCurrentUser();
	
	/**
	 * Sets the current user on which Runbook operations are to be performed (in case the user is impersonated)
	 */
	public void setCurrentUser(String currentUser);
}
