package oracle.sysman.platform.runbooks.service;

import java.util.List;

/**
 * Constants are privilege names checked through SecurityUtil; CONTEXT_TYPE_INCIDENT is compared
 * case-insensitively in the implementation.
 */
public interface PrivService
{
	public static final String PRIV_RUNBOOK_AUTHOR = "CREATE_RUNBOOKS";
	public static final String PRIV_RUNBOOK_ADMIN = "MANAGE_RUNBOOKS";
	public static final String CONTEXT_TYPE_INCIDENT = "INCIDENT";
	
	/**
	 * 
	 * Return true if logged in user has the runbook author privilege.
	 * 
	 * @return privilege
	 * @throws Exception 
	 */
	public boolean isCurrentUserAuthor() throws Exception;

	/**
	 * 
	 * Return true if logged in user has ability to manage runbooks.
	 * 
	 * @return privilege
	 * @throws Exception 
	 */
	public boolean isCurrentUserAdmin() throws Exception;
	
	/**
	 * 
	 * Return runbook privileges of logged in user.
	 * 
	 * @return privileges
	 * @throws Exception 
	 */
	public List<String> getRunbookPrivilegesForCurrentUser() throws Exception;

  /**
   * Returns whether the current user may see the given context object; implementations may reject
   * unsupported context types.
   */
  public boolean currentUserCanViewContextObject(String contextType, String contextObjectId) throws Exception;
}
