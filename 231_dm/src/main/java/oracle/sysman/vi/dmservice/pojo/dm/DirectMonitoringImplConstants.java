/*
 * Holds the string constants used by direct monitoring of virtual platforms. They cover credential
 * and privilege type names, a default sudo path, labels placed into error messages, and the
 * association type passed to the repository association queries.
 */
package oracle.sysman.vi.dmservice.pojo.dm;

public class DirectMonitoringImplConstants {
	
	// Virtual Platform related
	public final static String HOST_CREDENTIAL_TYPE = "Host Credentials";
	
	public final static String SSH_KEY_CREDENTIAL_TYPE = "SSH Key Credentials";
	
	public final static String NONE_PRIVILEGE_TYPE = "none"; 
	
	public final static String SUDO_PRIVILEGE_TYPE = "sudo";
	
	public final static String POWERBROKER_PRIVILEGE_TYPE = "powerbroker";
	
	public final static String DEFAULT_SUDO_COMMAND_PATH = "/usr/bin/sudo";
	
	/**
	 * Fills {0} in the 12001 job-submission error when registration fails.
	 */
	public final static String REGISTER_HYPERVISOR_PARAM = "Register";
	
	public final static String EDIT_HYPERVISOR_PARAM = "Edit";
	
	public final static String BASIC_CREDENTIAL_ERROR_PARAM = "Basic Credential";
	
	public final static String SSH_KEY_CREDENTIAL_ERROR_PARAM = "SSH Key Credential";
	
	public final static String SUDO_BASIC_CREDENTIAL_ERROR_PARAM = "Basic Credential with Sudo Privilege";
	
	public final static String SUDO_SSH_KEY_CREDENTIAL_ERROR_PARAM = "SSH Key Credential with Sudo Privilege";
	
	public final static String POWERBROKER_BASIC_CREDENTIAL_ERROR_PARAM = "Basic Credential with PowerBroker Privilege";
	
	public final static String POWERBROKER_SSH_KEY_CREDENTIAL_ERROR_PARAM = "SSH Key Credential with PowerBroker Privilege";
	
	/**
	 * Association type given to the association queries to link platform targets with their
	 * servers and virtual servers.
	 */
	public static final String AGENT_ASSOC_MANAGED_BY = "managedBy";
}
