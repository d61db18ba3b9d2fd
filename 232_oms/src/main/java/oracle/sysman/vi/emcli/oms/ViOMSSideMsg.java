/*
 * Holds the English message texts for these verbs, looked up by key through
 * ResourceBundle.getBundle with this class's name and the command's locale. Each row pairs a key
 * with its text, and numbered placeholders such as {0} are filled from the arguments given when
 * the message is fetched. The keys are shared with the Java code, so renaming a key here breaks
 * every lookup that still uses the old name.
 */
package oracle.sysman.vi.emcli.oms;

import java.util.ListResourceBundle;

public class ViOMSSideMsg extends ListResourceBundle
{
	/**
	 * Returns the shared static array, not a copy. ListResourceBundle builds its key lookup from
	 * the first element of each row.
	 */
	public Object[][] getContents()
	  {
	      return contents;
	  }

	  /**
	   * Several texts start with "\n" or "\n\n" so they print apart from earlier output.
	   * TARGET_EXISTS_ERR takes a target name as {0}, and the timeout range message takes the
	   * given value and its lower and upper bounds. EDIT_VIRTUAL_PLATFORM_JOB_MSG takes a job name
	   * and an execution id. The two ADD_VIRTUAL_PLATFORM_JOB rows take a platform name and a
	   * status word. HYP_FAIL_CAUSE places {0} between two dashed lines, so the inserted cause
	   * should end with its own line break.
	   */
	  static final Object[][] contents = {
	      {"ERRORS", "Errors: "}, {"VALIDATION_FAIL","Validation error(s) occurred. Resolve these and try again."},
	      {"TARGET_EXISTS_ERR","\n\nError: Target(s) {0} already exists in repository"},
	      {"NO_VIRTUAL_SERVERS_ERR","Error : No virtual platform specified to be added."},
	      {"EMPTY_LINE_VIRTUAL_SERVERS_ERR","Error : Empty lines are not allowed if the virtual platform names are passed from a file."},
	      {"INVALID_FORMAT_VIRTUAL_PLATFORM_ERR","Error : Virtual servers not specified in a valid format."},
	      {"DUPLICATE_VIRTUAL_SERVERS_ERR","Error : Duplicate virtual servers found in passed parameters."},
	      {"REQUIRED_AGENT_ERR","Error : Agent is mandatory."},
	      {"METRIC_EXECUTION_TIMEOUT_NOT_IN_RANGE_ERR","Error : Metric Execution Timeout {0} is not in range of {1} to {2}."},
	      {"EMPTY_USER_ERR","Error : User is mandatory."},
	      {"EMPTY_PASSWORD_ERR","Error : Password is mandatory."},
	      {"EMPTY_SSH_PRIVATE_KEY_ERR","Error : SSH private key  is mandatory."},
	      {"EMPTY_SSH_PUBLIC_KEY_ERR","Error : SSH public key is mandatory."},
	      {"REPOSITORY_MONITORING_AGENT_ERR","Error : Monitoring agent is invalid."},
	     {"REPOSITORY_FAILOVER_AGENT_ERR","Error : Failover agent is invalid."},
	      {"REPOSITORY_MONITORING_AGENT_DOWN_ERR","Error : Monitoring agent is down."},
	      {"REPOSITORY_FAILOVER_AGENT_DOWN_ERR","Error : Failover agent is down."},
	      {"ADD_VIRTUAL_PLATFORM_JOB_MSG","\n\nJob submitted to add the Oracle Virtual Platform target(s)."}, 
	      {"FAILED_REGISTRATION","Error while Oracle Virtual Platform registration."}, 
	      {"FAILED_VIRTUAL_PLATFORM_UPDATE","Error occurred while modifying Oracle Virtual Platform and related Oracle Server and Oracle Virtual Server(s)."}, 
	      {"NO_VIRTUAL_PLATFORM_ERR","Error : No virtual platform specified to be modified."},
	      {"EDIT_VIRTUAL_PLATFORM_JOB_MSG","\nJob submitted to modify the Oracle Virtual Platform target. Job Name : {0}. Job Execution Id : {1}"},
	      {"FAILED_DELETE_VIRTUAL_PLATFORM_MSG","Error occurred while deleting Oracle Virtual Platform and related Oracle Server and Oracle Virtual Server(s)"},
	      {"DELETE_VIRTUAL_PLATFORM_SUCCESS_MSG","Successfully deleted Oracle Virtual Platform "},
	      {"TARGET_DOES_NOT_EXISTS_ERR","\n\nError: Target {0} does not exists in repository"},
	      {"NO_PARAMETERS_TO_MODIFY_MSG","Error: Specify at least one parameter to modify"},
	      {"CANNOT_FETCH_EXISTING_CREDENTIALS_ERR","Error: Could not fetch existing monitoring credentials"},
	      {"CANNOT_FETCH_MONITORING_AGENT_ERR","Error: Could not fetch existing monitoring agent for the oracle virtual platform"},
	      {"CANNOT_FETCH_FAILOVER_AGENT_ERR","Error: Could not fetch existing failover agent for the oracle virtual platform"},
	      {"EMPTY_AGENT_ERR","Error: Monitoring agent cannot be empty"},
	      {"REQUIRED_SUDO_COMMAND_ERR","Error: Sudo command is mandatory if privilege delegation is specified as 'sudo'"},
	      {"REQUIRED_PB_COMMAND_ERR","Error: PowerBroker command is mandatory if privilege delegation is specified as 'powerbroker'"},
	      {"REQUIRED_PB_PASSWORD_PROMPT_ERR","Error: PowerBroker password prompt is mandatory if privilege delegation is specified as 'powerbroker'"},
	      {"REQUIRED_RUNAS_ERR","Error: RunAs is mandatory if the privilege type is 'sudo' or 'powerbroker'"},
	      {"REQUIRED_CREDENTIAL_TYPE_ERR", "Error : Credential type is mandatory. Specify 'type' under credentials."},
	      {"INVALID_CREDENTIAL_TYPE_ERR", "Error : Credential type is invalid."},
	      {"REQUIRED_PRIVILEGE_TYPE_ERR", "Error: Privilege type is required. Specify 'PrivilegeType' under credentials."},
	      {"INVALID_PRIVILEGE_TYPE_ERR", "Error: Privilege type is invalid."},
	      {"FAILED_STEPS_MODIFYING_OVP_ERR","One or more steps failed while modifying Oracle Virtual Platform."},
	      {"MODIFY_SUCCESS_MSG","Oracle Virtual Platform modified successfully"},
	      {"CHECK_MODIFY_STEPS_ERR","An exception occurred while checking the status of modifying Oracle Virtual Platform"},
	      {"EDIT_SLAVE_AGENT_STEP","\nModify Failover Monitoring Agent :"},
	      {"EDIT_CREDENTIALS_STEP","\nModify Monitoring Credentials :"},
	      {"EDIT_MONITORING_AGENT_STEP","\nModify Monitoring Agent :"},
	      {"TIMEOUT_MODIFY_OVP_ERR","\nTimed out waiting for Modify job to complete."},
	      {"ADD_VIRTUAL_PLATFORM_JOB_FAILED","\nOracle Virtual Platform {0} registration {1}."},
	      {"ADD_VIRTUAL_PLATFORM_JOB_PASSED","\nOracle Virtual Platform {0} registration {1}. "},
	      {"VM_CREATION_SUCCESS"," Oracle Virtual Server(s) creation succeeded."},
	      {"VM_CREATION_FAIL"," Oracle Virtual Server(s) creation failed."},
	      {"HYP_FAIL_CAUSE","Cause.\n------------------------------------------\n{0}------------------------------------------\n"}
	      };
}
