/*
 * Defines the two lookups for an external context identified by a context type and a context id:
 * fetching the context, and checking whether the caller may access it.
 */
package oracle.sysman.platform.runbooks.external;

import oracle.sysman.platform.common.rest.PrivilegeRequiredException;
import oracle.sysman.platform.common.rest.ServiceUnavailableException;
import oracle.sysman.platform.runbooks.model.ExternalContext;

public interface ContextProviderAPIClient
{
	public ExternalContext getContext(String contextType, String contextId)
	throws ServiceUnavailableException, PrivilegeRequiredException;

	public boolean verifyAccess(String contextType, String contextId)
	throws ServiceUnavailableException, PrivilegeRequiredException;
}
