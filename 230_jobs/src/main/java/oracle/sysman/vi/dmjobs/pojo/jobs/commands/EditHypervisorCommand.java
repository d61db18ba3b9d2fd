/*
 * Edits a virtual platform target in two steps. First it gathers credential fields that depend on
 * the credential type and the privilege-delegation type, and turns them into a credential map
 * through JobUtil. It stores the map's "DMOvsCredsMonitoring" entry as the target's monitoring
 * credential. Then it saves the MetricExecutionTimeout property. Missing required values return {
 * 4, 2 } before anything is written. An exception returns { 4, 1 }, and success returns { 5, 0 }.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.dmjobs.pojo.jobs.JobUtil;

public class EditHypervisorCommand extends AbstractVICommand {

	@Override
	protected int[] executeVICommand(HashMap cmdParams) {

		try {

			String hypTargetName = (String) cmdParams.get("targetName");

			if (hypTargetName == null) {

				writeError("Oracle Virtual Platform target name cannot be null");
				LOGGER.error("Oracle Virtual Platform target name cannot be null");
				return new int[] { 4, 2 };
			}
			
			writeOutput("Target name: " + hypTargetName);

			String hypTargetType = (String) cmdParams.get("targetType");

			if (hypTargetType == null) {

				writeError("Oracle Virtual Platform target type cannot be null");
				LOGGER.error("Oracle Virtual Platform target type cannot be null");
				return new int[] { 4, 2 };
			}
			
			writeOutput("Target type: " + hypTargetType);
		
		
		        String hypUserName = (String) cmdParams.get("host_username");
		
				if (hypUserName == null) {
		
					writeError("Username cannot be null");
					LOGGER.error("Username cannot be null");
					return new int[] { 4, 2 };
				}
		
				writeOutput("Username: " + hypUserName);
		
				// priv_user, cred_type and pdp_type are only echoed and then passed on. Their
				// values choose which of the later fields are read.
				String hypIsPrivilegedUser = (String) cmdParams.get("priv_user");
		
				writeOutput("Privileged User: " + hypIsPrivilegedUser);
		
				String hypCredType = (String) cmdParams.get("cred_type");
		
				writeOutput("Credential Type: " + hypCredType);
		
				String hypPdpType = (String) cmdParams.get("pdp_type");
				writeOutput("PDP Type: " + hypPdpType);
		
				String hypPassword = null;
		
				// A password is required for "Host Credentials", and also for "SSH Key
				// Credentials" when pdp_type is sudo or powerbroker. With SSH keys and pdp_type
				// "none", the password stays null.
				if (hypCredType.equalsIgnoreCase("Host Credentials") || (hypCredType.equalsIgnoreCase("SSH Key Credentials") && (hypPdpType
					.equalsIgnoreCase("sudo") || hypPdpType.equalsIgnoreCase("powerbroker")))) {
		
					hypPassword = (String) cmdParams.get("host_password");
		
					if (hypPassword == null) {
		
						writeError("Host Password cannot be null");
						LOGGER.error("Host Password cannot be null");
						return new int[] { 4, 2 };
					}
				}
		
				String hypSshPvtKey = null;
				String hypSshPubKey = null;
				String hypPassPhrase = null;
				// With SSH keys, both the private and the public key must be present. The
				// passphrase may be null.
				if (hypCredType.equalsIgnoreCase("SSH Key Credentials")) {
		
					hypSshPvtKey = (String) cmdParams.get("ssh_pvt_key");
					if (hypSshPvtKey == null) {
		
						writeError("SSH Private Key cannot be null");
						LOGGER.error("SSH Private Key cannot be null");
						return new int[] { 4, 2 };
					}
					hypSshPubKey = (String) cmdParams.get("ssh_pub_key");
					if (hypSshPubKey == null) {
		
						writeError("SSH Public Key cannot be null");
						LOGGER.error("SSH Public Key cannot be null");
						return new int[] { 4, 2 };
					}
					hypPassPhrase = (String) cmdParams.get("passphrase");
				}
		
				String hypSudoCommand = null;
				String hypPbPasswordPrompt = null;
				String hypPbCommand = null;
				String hypPbProfile = null;
				String hypRunAsUser = null;
				String hypEnablePty = null;
		
				// Any pdp_type other than "none" reads run_as_user. Sudo also reads the sudo
				// command and the pty flag. Powerbroker also reads the prompt, command and
				// profile. Other values read only run_as_user.
				if (!hypPdpType.equalsIgnoreCase("none")) {
		
					hypRunAsUser = (String) cmdParams.get("run_as_user");
					writeOutput("Run As: " + hypRunAsUser);
					if (hypPdpType.equalsIgnoreCase("sudo")) {
		
						hypSudoCommand = (String) cmdParams.get("sudo_command");
						writeOutput("Sudo Command: " + hypSudoCommand);
						hypEnablePty = (String) cmdParams.get("enable_pty");
						writeOutput("Enable Pseudo Terminal: " + hypEnablePty);
					}
					if (hypPdpType.equalsIgnoreCase("powerbroker")) {
		
						hypPbPasswordPrompt = (String) cmdParams.get("pb_prompt");
						writeOutput("Powerbroker Password Prompt: " + hypPbPasswordPrompt);
		
						hypPbCommand = (String) cmdParams.get("pb_command");
						writeOutput("Powerbroker Command: " + hypPbCommand);
		
						hypPbProfile = (String) cmdParams.get("profile");
						writeOutput("Powerbroker Profile: " + hypPbProfile);
					}
				}
				
				writeOutput("\nUpdating Monitoring Credentials for target " + hypTargetName);
		        // Fields not used by the chosen credential and privilege types are passed as null.
		        HashMap<String, EMCredential> credentialMap = JobUtil.createMonitoringCredentials(hypCredType, hypIsPrivilegedUser, hypUserName, hypPassword,
		                hypSshPvtKey, hypSshPubKey, hypPassPhrase, hypPdpType, hypRunAsUser,
		                hypSudoCommand, hypPbPasswordPrompt, hypPbCommand,
		                hypPbProfile, hypEnablePty);
		        
		        EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
	        	// Only this entry of the map is stored, under the same set name.
	        	EMCredential ovpCredential= credentialMap.get("DMOvsCredsMonitoring");
	        	// The credential is written through the execution context's connection, while the
	        	// property below is saved through getConnection().
	        	emCredSvc.setMonitoringCredential(EMExecutionContext.getExecutionContext().getConnection(), hypTargetName, hypTargetType, "DMOvsCredsMonitoring", ovpCredential);
	        	writeOutput("\nSuccessfully updated Monitoring Credentials for target " + hypTargetName);
	        	
	        	
	        	ManageableEntity me [] = new ManageableEntity [1];
	        	me[0] = new ManageableEntity (hypTargetType, hypTargetName);
	        
	        	// The timeout is taken as it stands, with no null or format check, and becomes the
	        	// property value.
	        	String timeout = (String)cmdParams.get("metric_execution_timeout");
	        
	        	TargetProperty props [] = new TargetProperty [1];
	        	props[0] = new TargetProperty ("MetricExecutionTimeout", timeout, "INSTANCE");
	        	// The entity is built from only its type and name, so only this one property is
	        	// passed to saveProperties.
	        	me[0].setProperties(props);
	        
	        	EntityManager mgr = EntityManager.instance();
	        	mgr.saveProperties(getConnection(), me);    
	        	writeOutput("\nSuccessfully updated Metric Execution Timeout property for target " + hypTargetName);
	        
	        	writeOutput("\nTarget " + hypTargetName + " of type " + hypTargetType + " has been edited successfully");
		        
		}
		catch (Exception e)
			{
	
				// An exception raised after the credential update leaves that credential changed,
				// even though the job returns { 4, 1 }.
				LOGGER.error("Error editing Oracle Virtual Platform target [" + e.getMessage() + "]", e);
				writeError("Error editing Oracle Virtual Platform target [" + e.getMessage() + "]" + e.getMessage());
				return new int[] { 4, 1 };
	        }
	        return new int[] { 5, 0 };
	}
}
