/*
 * Answers privilege questions about the logged-in user. The author and admin checks pass the
 * privilege names defined in PrivService to SecurityUtil.checkEMPrivilege. The question of whether
 * a context object can be viewed is sent to a SecurityRepository, which the constructor fetches
 * once from ExecutionContext.
 */
package oracle.sysman.platform.runbooks.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.util.SecurityUtil;
import oracle.sysman.platform.runbooks.repository.SecurityRepository;

public class PrivServiceImpl implements PrivService
{
	public static final String PRIV_VIEW_INCIDENT = "VIEW_ISSUES";

	private SecurityRepository securityRepository;

	/**
	 * Constructor - instantiate SecurityRepository implementation.
	 */
	public PrivServiceImpl() {

		securityRepository = (SecurityRepository) ExecutionContext.getImplementation(SecurityRepository.class);

	}

	@Override
	public boolean isCurrentUserAuthor() throws Exception
	{
		return SecurityUtil.checkEMPrivilege(PRIV_RUNBOOK_AUTHOR, null);
	}

	@Override
	public boolean isCurrentUserAdmin() throws Exception
	{
		return SecurityUtil.checkEMPrivilege(PRIV_RUNBOOK_ADMIN, null);
	}

	/**
	 * Adds author first and admin second, so a user with both gets them in that order. A user with
	 * neither gets an empty list. An exception from either check propagates and no partial list is
	 * returned.
	 */
	@Override
	public List<String> getRunbookPrivilegesForCurrentUser() throws Exception
	{
		List<String> runbookPrivs = new ArrayList<String>();

		if (isCurrentUserAuthor())
		{
			runbookPrivs.add(PRIV_RUNBOOK_AUTHOR);
		}
		if (isCurrentUserAdmin())
		{
			runbookPrivs.add(PRIV_RUNBOOK_ADMIN);
		}

		return runbookPrivs;
	}
	
	@Override
	public boolean currentUserCanViewContextObject(String contextType, String contextObjectId) throws Exception {
		// Upper-casing with Locale.US makes "incident" match INCIDENT even under a default locale
		// whose case rules differ. Incident is the only type accepted: any other type, including
		// null, throws IllegalArgumentException, and a null object id gives false without asking
		// the repository.
		if (contextType!=null && contextType.toUpperCase(Locale.US).equals(CONTEXT_TYPE_INCIDENT)) {
			
			if (contextObjectId!=null) {
				return securityRepository.currentUserCanViewIncident(contextObjectId);
				
			} else {
				return false;
			}
		
		} else {
			
			throw new IllegalArgumentException("Context Type is not supported: "+contextType);
			
		}
	}
}
