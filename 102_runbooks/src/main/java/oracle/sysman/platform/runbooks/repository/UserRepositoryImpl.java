/*
 * Forwards every call to the UserManager singleton, so user lists, privileges and the current
 * (possibly impersonated) user are state shared through that one instance.
 */
package oracle.sysman.platform.runbooks.repository;

import java.util.List;
import java.util.Map;

import oracle.sysman.platform.runbooks.repository.runtime.UserManager;

public class UserRepositoryImpl implements UserRepository {

	
	@Override
	public List<String> getAllUsers() {
		return UserManager.getInstance().getAllUser();
	}

	@Override
	public List<String> getUserPrivilages(String userName) throws Exception {
		// Looks the name up in the full privilege map with an exact key match, so no case folding
		// is done here.
		return UserManager.getInstance().getAllUserPrivilages().get(userName);
	}

	@Override
	public Map<String, List<String>> getAllPrivilages() {
		return UserManager.getInstance().getAllUserPrivilages();
	}

	@Override
	public String getCurrentUser(){
		return UserManager.getInstance().getCurrentUser();		
	}
	
	@Override
	public void setCurrentUser(String currentUser){
		UserManager.getInstance().setCurrentUser(currentUser);		
	}
}
