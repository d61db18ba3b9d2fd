/*
 * Contract for getting and setting the current user name, listing all users, and reading privilege
 * names for one user or for every user.
 */
package oracle.sysman.platform.runbooks.service;

import java.util.List;
import java.util.Map;

public interface UserService {

	public String getCurrentUser();
	
	public void setCurrentUser(String username);
	
	public List<String> getAllUsers();
	
	public List<String> getUserPrivilages(String username)throws Exception;
	 
	public Map<String,List<String>> getAllPrivilages();
	
}
