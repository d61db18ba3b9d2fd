/*
 * Manages users through ViServiceUtil helpers with the resource type "User". Each add and update
 * method checks CREATE_USER or EDIT_USER, builds a request with createUserJson and passes its text
 * on. Get, list and discover forward without a privilege check, and delete checks DELETE_USER. The
 * plain add and update pass groups and no role, while the Exalogic variants pass a role type and
 * no groups. authenticateUser works on its own: it sends the context's credential to the
 * integration layer's SyncOperationManager and maps the reply, or one specific error code, to a
 * boolean.
 */
package oracle.sysman.vi.service.tenancy.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.UserManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationService;
import oracle.sysman.vi.nimbulaintegration.pojo.api.common.SyncOperationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationError;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Implementation of the API's to create, delete, list and edit user records.
 */
public class UserManagerImpl implements UserManager
{
	private static final Logger _logger = 
		Logger.getLogger(UserManagerImpl.class);

	/**
	 * The two suffixes end the role paths built in createUserJson, "/<segment>/admin" or
	 * "/<segment>/users".
	 */
	private static final String ADMIN_ROLE_SUFFIX = "admin";
	private static final String USER_ROLE_SUFFIX  = "users";

	/* (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.vi.service.tenancy.api.UserManager#addUser(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext, java.lang.String, java.lang.String, java.lang.String, char[], java.util.List, boolean)
	 */
	public User addUser(VirtualizationContext context, String name, String fullName, String email, 
						char[] password, List<String> groups, boolean blackListed ) throws ViServiceException 
	{
		User user 			 = null;
		ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.CREATE_USER );
		// The role type is null here, so the request carries no "role" key.
		JSONObject paramJSON = createUserJson(name, fullName, email, password, groups, null, blackListed);
		
		user = ViServiceUtil.addNimbulaResource(context,
								"User", 
								paramJSON.toString(), 
								User.class);		
		return user;
	}
	
	/**
	 * Creates a JSON object that can be passed on to the integration layer.
	 * 
	 * @param name 
	 * @param fullName
	 * @param email
	 * @param password
	 * @param groups
	 * @param roleType
	 * @param blackListed
	 * @return
	 * @throws ViServiceException
	 */
	private JSONObject createUserJson(	String name, 
										String fullName, 
										String email, 
										char[] password,
										List<String> groups,
										User.UserRoleType roleType,
										boolean blackListed
									 ) throws ViServiceException
	{
		JSONObject paramJSON = null;
		try 
		{
			paramJSON = 	new JSONObject();
			
			paramJSON.put(	"username", 
							name);
			paramJSON.put(	"fullname", 
							fullName);
			paramJSON.put(	"email", 
							email);
				
			// "blacklisted" is written on every call, so an update always sends the flag, even
			// when false.
			paramJSON.put(	"blacklisted", 
					      blackListed);
			
			// With a null password the key is left out entirely; otherwise the char array is
			// copied into a String for the JSON value.
			if (password != null)
			{
				paramJSON.put(	"password", 
						        new String(password));
			}
			
			// Null and empty group lists both omit the "groups" key.
			if(groups != null && !groups.isEmpty()){
				paramJSON.put(	"groups", 
			    		      groups);
			}
			
			// A role is only computed when a role type is given, which is the case only in the
			// Exalogic add and update methods.
			if (roleType != null)
			{
				String role = null; 

				// The cloud administrator role is sent under its own name, with no rewriting.
				if(User.UserRoleType.CLOUD_ADMINISTRATOR.equals(roleType))
				{
					role = roleType.getName();
				}
				else
				{
					// Example: role name "/acme/admin" splits into ["", "acme", "admin"], and user
					// name "/acme/jdoe" splits into ["", "acme", "jdoe"], giving role
					// "/acme/admin". The role name needs at least three segments and the user name
					// at least two, or indexing throws.
					String roleParts[] = roleType.getName().split("/");
					String userParts[] = name.split("/");
					// Any third role segment other than "admin" maps to the "users" role under the
					// same segment.
					if(ADMIN_ROLE_SUFFIX.equals(roleParts[2]))
					{
						role = new StringBuilder().append("/").append(userParts[1]).append("/").append(ADMIN_ROLE_SUFFIX).toString();
					}
					else
					{
						role = new StringBuilder().append("/").append(userParts[1]).append("/").append(USER_ROLE_SUFFIX).toString();											
					}
				}
				paramJSON.put(	"role", 
	                		    role);				
			}
			
		} catch ( JSONException e ) {
			_logger.severe("userManager.addUser : Error while making integration layer call: {0}.", e);
			// A JSONException from any put is wrapped as code 10001, so callers of this builder
			// see only ViServiceException.
			throw new ViServiceException(10001, "Error while making integration layer call: {0}.", null);
		}
		return paramJSON;
	}
	
   /**
     * Add a user entry while syncing Exalogic cloud that has out of the box
     * integration with Nimbula.
     * 
     * @param context
     *            the virtualization context
     * @param name
     *            user name
     * @param roleType
     *            role type
     * @param fullName
     *            full name
     * @param email
     *            email
     * @param password
     *            password
     * @param blackListed
     *            boolean flag for black listing user
     * @return the user entity
     * @throws ViServiceException
     *             if user creation operation fails
     */
    public User addUserOnExalogicNimbula(VirtualizationContext context, String name, User.UserRoleType roleType, 
    									 String fullName, String email, char[] password, boolean blackListed ) throws ViServiceException 
	{
    	User user 			 = null;
		ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.CREATE_USER );
		// Groups are passed as null, so this path sets a role but never sends a "groups" key.
		JSONObject paramJSON = createUserJson(name, fullName, email, password, null, roleType, blackListed);

		user = ViServiceUtil.addNimbulaResource(context,
								"User", 
								paramJSON.toString(), 
								User.class);		
		return user;
	}

    /**
     * Update a user entry while syncing Exalogic cloud that has out of the box
     * integration with Nimbula.
     * 
     * @param context
     *            the virtualization context
     * @param name
     *            user name
     * @param roleType
     *            role type
     * @param fullName
     *            full name
     * @param email
     *            email
     * @param password
     *            password
     * @param blackListed
     *            boolean flag for black listing user
     * @return the user entity
     * @throws ViServiceException
     *             if user update operation fails
     */
    public User updateUserOnExalogicNimbula(VirtualizationContext context, String name, User.UserRoleType roleType, 
    									 String fullName, String email, char[] password, boolean blackListed ) throws ViServiceException 
	{
    	User user 			 = null;
		ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.EDIT_USER );
		// The same JSON as the Exalogic add is built, but EDIT_USER is checked and the edit helper
		// is used.
		JSONObject paramJSON = createUserJson(name, fullName, email, password, null, roleType, blackListed);
		
		user = ViServiceUtil.editNimbulaResource(context,
								"User", 
								paramJSON.toString(), 
								User.class);		
		return user;
	}
    

	@Override
	public User getUser(VirtualizationContext context, String userName )
			throws ViServiceException 
	{
		User user = null;
	    user = ViServiceUtil.getNimbulaResource(context,
							  "User", 
							  userName, 
	    						User.class);		
		return user;
	}

    @Override
    public List<User> listUsers(VirtualizationContext context,
			String container)throws ViServiceException{
	    return ViServiceUtil.listNimbulaResource(context,
	      			  	     "User", 
	    				    container, 
	    				    User.class);
    }

    public List<String> discoverUsers(VirtualizationContext context,
			String container)throws ViServiceException{
	    return ViServiceUtil.discoverNimbulaResource(context,
	      			  	     "User", 
	    				    container);
    }


    public User updateUser(VirtualizationContext context, String name,
						   String fullName, String email,
						   char[] password, List<String> groups, boolean blackListed) throws ViServiceException
	{
	    User user            = null;
	    
	    ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.EDIT_USER);
	    // The role type is null, so an update through this method never sends a "role" key.
	    JSONObject paramJSON = createUserJson(name, fullName, email, password, groups, null, blackListed);
	    
	    user = ViServiceUtil.editNimbulaResource(context,
				  				  "User", 
				  				  paramJSON.toString(), 
				  				  User.class);		
	    return user;
	}

	public void deleteUser(VirtualizationContext context, String userName)
		throws ViServiceException 
	{
		ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.DELETE_USER);
		ViServiceUtil.deleteNimbulaResource(context,
			        			  "User", 
			        			  userName);		
	}

	public List<User> listAllUsersForUser(VirtualizationContext context)
	    throws ViServiceException{
	    return ViServiceUtil.getAllNimbulaResourcesForUser(context,
	    				     		"User", 
	    				     		User.class);
	    
	}

	public boolean authenticateUser(VirtualizationContext context)
		throws ViServiceException 
	{
		// The username and password sent to the integration layer come from this validated
		// credential, not from method arguments.
		ViCredential credential = 
			ViServiceUtil.validateAndGetNimbulaBasicCreds(context, 
										  						 _logger);		
		
		SyncOperationManager syncManager 								= null;
		String result	 												= null; 
		JSONObject paramJSON = null; 
		
	    try
	    {	    	
	    	paramJSON =	new JSONObject();
	    	paramJSON.put( 	"username", 
	    					credential.getUserName());
	    	paramJSON.put( 	"password", 
	    					credential.getPassword());
		    
	    	// The client manager is looked up by name from the integration service and cast to
	    	// SyncOperationManager.
	    	syncManager = (SyncOperationManager)EMNimbulaIntegrationService.
	    											getInstance().getClientManager("SyncOperationManager");
	    	
	    	// The reply is a string whose exact value decides the result at the end of the method.
	    	result = syncManager.authenticateUser(ViServiceUtil.getNimbulaOMSContext(context, credential), 
	    								    			  new Parameter(paramJSON.toString()));
	    	
	    	/* If the integration layer reports ERROR_999991, a user found
	    	 * in the repository is taken as a valid user.
	    	 */
	    }
	    catch( IntegrationException e )
	    {
	    	// Only this error code gets the fallback; an exception thrown by getUser propagates to
	    	// the caller.
	    	if( IntegrationError.ERROR_999991.getErrorCode() == e.getErrorCode() )
	    	{
	    		_logger.severe("userManager.authenticateUser : Error while making integration layer call: {0}.", e);
		    	User user = getUser(context, credential.getUserName());
	    		return (user != null); 
	    	}
			_logger.severe("userManager.authenticateUser : Error while authenticating user.", e);	    	
	    	// Every other integration error becomes code 999992, carrying the message of the
	    	// exception's cause as its root cause.
	    	ViServiceException vise = new ViServiceException(999992, "Error while authenticating user.", null);
	    	vise.setRootCauseMessage(e.getCause().getMessage());
			throw vise;			
	    }
		catch (JSONException e) 
		{
			// Failure to build the request JSON is reported as code 10002.
			_logger.severe("userManager.authenticateUser : Error while parsing input.", e);
			throw new ViServiceException(10002, "Error while parsing input.", null);
		} 	    
	    // Only the exact string "true" gives true; null, "false" or "TRUE" all give false.
	    return ("true".equals(result)) ? true : false;
	}

}
