/*
 * Implements UserService by passing each call straight on to a UserRepository that the constructor
 * fetches once from ExecutionContext. It adds no checks of its own, so results for null or unknown
 * names come from the repository.
 */
package oracle.sysman.platform.runbooks.service;

import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.runbooks.repository.UserRepository;

public class UserServiceImpl implements UserService {


	private UserRepository userRepository;

	/**
	 * Default constructor
	 */
	public UserServiceImpl() {
		userRepository = (UserRepository) ExecutionContext.getImplementation(UserRepository.class); 
	}
	
	
	@Override
	public String getCurrentUser() {
		
		return userRepository.getCurrentUser();
	}

	@Override
	public void setCurrentUser(String username) {
			
		userRepository.setCurrentUser(username);
	}
	
	@Override
	public List<String> getAllUsers() {
	    
		return userRepository.getAllUsers();
	}

	/**
	 * This is the only method here that declares throws Exception. The others cannot pass checked
	 * exceptions from the repository on to their callers.
	 */
	@Override
	public List<String> getUserPrivilages(String username)throws Exception {
	    
		return userRepository.getUserPrivilages(username);
	}


	@Override
	public Map<String, List<String>> getAllPrivilages() {
				
		return userRepository.getAllPrivilages();
	}
	

}
