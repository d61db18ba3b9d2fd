package oracle.sysman.platform.runbooks.repository;

/**
 * Privilege checks of the current user on objects outside the runbooks.
 */
public interface SecurityRepository {

	/**
	 * Checks the current user's view privilege on an incident.
	 *
	 * @param issueGuid guid of the incident
	 * @return true if the current user may view the incident
	 */
	public boolean currentUserCanViewIncident(String issueGuid) throws Exception;
}
