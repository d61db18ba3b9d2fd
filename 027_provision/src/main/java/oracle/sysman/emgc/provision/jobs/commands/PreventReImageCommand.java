package oracle.sysman.emgc.provision.jobs.commands;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.util.ba.BootAutomationParser;
import oracle.sysman.emgc.provision.util.ba.Host;

import org.apache.log4j.Category;

/**
 * This command waits for a freshly imaged host to come up and then rewrites the
 * host's entry in the remote DHCP configuration, guarded by a lock file on the
 * remote host.
 */
public class PreventReImageCommand extends AbstractProvisioningCommand implements LongRunningCommand
{

	// Get Handle to the Assignment Factory
	private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance(); 
	// Get handle to the Hardware Manager Factory
	private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
	
	// Get handle to the Component Manager Factory
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
	
	//DHCP_LOCATION is the parameter holding the location of the DHCP file
	//RESET_TIME is number of minutes to wait for host to come up
	private static final String DHCP_LOCATION = "configFile";
	private static final String RESET_TIME = "reset_time";	
	private static final String SUDO_PATH = "sudo_path";
	private static final String HW_URN = "hw_urn";
	private static final String TARGET_NAME = "targetName";
	private static final String TARGET_TYPE = "targetType";
	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";
	/**
	 * logString is an instance field that keeps growing through the wait and lock loops. It is
	 * prefixed to every message written by this command.
	 */
	private String logString = JobsRsrc.INFO_RESULTS.localize() + "\n";

	@Override
	protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters,CommandManager manager,ProvisionContext context)
	{
		debug("executeProvisioningCommand:----executeProvisioningCommand()");
		//Get all the params
		if (!isParamValid(manager, commandParameters)) {
			s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_JOB_PARAMS_INVALID
					.localize());
			// A parameter failure returns {3, 1}. Every later failure returns an array starting
			// with 4, and success returns {5, 0}.
			return (new int[] { 3, 1 });
		}

		String targetName = (String) commandParameters.get("targetName");
		String targetType = (String) commandParameters.get("targetType");
		String username = (String) commandParameters.get("username");
		String password = (String) commandParameters.get("password");
		String configFile = (String) commandParameters.get("configFile");
		// reset_time must be a decimal string. isParamValid does not check it or sudo_path.
		long resetTime;
		try
		{
			resetTime = Long.parseLong((String) commandParameters
					.get("reset_time"));
		}
		catch (NumberFormatException nfe)
		{
			s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete", nfe);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_JOB_PARAMS_INVALID
					.localize());
			return (new int[] { 3, 1 });
		}
		String sudoPath = (String) commandParameters.get("sudo_path");
		
		
		
		URN asgnmtUrn = null;
		URN hwURN = null; 
		ProvisioningAssignment assignment;
		
		try
		{
				asgnmtUrn = URN.fromString((String)commandParameters.get("assignment_urn"));
				hwURN = URN.fromString((String) commandParameters.get(HW_URN));
				assignment = null;
		}
		catch(UrnException uExcep)
		{
			// Log the stack trace
			s_log.error ("executeProvisioningCommand: URNException: error is ",uExcep);
			// There is some issue in getting the URN, return error
			CommandHelper.writeOutput (manager, JobsRsrc.ERR_URN.localize());
			return ( new int[]{4,23});
		}
		
	
		//Get the network profile from Assignment
	
		try
		{
			// Create an instance of assignment manager
			AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
			assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
		} catch (AssignmentException e) {
			// Log the stack trace
			s_log.error("executeProvisioningCommand: AssignmentException: error is ", e);
			// There is some issue in getting the assignment reference, return
			// error
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_ASSIGNEMNT_REFERENCE
					.localize());
			return (new int[] { 4, 23 });
		}
	
		
		URN networkURN = assignment.getNetworkProfileUrn();
		Component networkComp = null;

		// Get the component from URN.
		// Get the instance of the Component Manager

		try
		{
			ComponentManager mgr = COMP_FACTORY.getComponentManager();
			networkComp = mgr.getComponent(networkURN);
		}
		catch (ComponentException compExcep)
		{
			// Log the stack trace
			s_log.error("executeProvisioningCommand: ComponentException: error is ", compExcep);
			// Unable to get component, return error
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMP.localize());
			return (new int[] {4,23 });
		}
	
		PropertyGetter adapterProp = null;
		String[] adapterNames = null;
		String hwServerMAC = null, hwServerIP = null, hwServerName = null;

		//Fetch the MAC address of the server from the hardware manager
		//hw_urn is the URN of the Server
		//NAME_NetworkProfile/NAME_NetworkConfig/[i]/NAME_AdapterConfig/NAME_Adapter
		
		try
		{
			// Any exception here, including a null component or property getter, is reported as a
			// properties error.
			adapterProp= networkComp.getFullConfigurationProperties().getPropertyGetter("NAME_AdapterConfig");
			adapterNames = adapterProp.getMapElementNames();
		}
		catch (Exception eh)
		{
			s_log.error("executeProvisioningCommand: Exception: error is ", eh);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_PROPERTIES
					.localize());
			return (new int[] { 4, 23 });
		}
		
		 	
			
			//Using the Hardware Manager Factory get the instance of the Hardware Manager
		
			try {
				HardwareManager hwManager = HW_FACTORY.getHardwareManager();

				//Retrieve the HW Server using the hwURN
			
					HardwareServer hwServer =  hwManager.getHardwareServer(hwURN);
				
				// Retrieve NetworkInterface for host:- assuming 1 MAC
				// address first interface is used eth0
			
					 hwServerMAC = hwServer.getMacAddress("eth0");	
				 
				
			} catch (HardwareException hwe) {
				//Log the stack trace and Return Command Failed
				s_log.error("executeProvisioningCommand: Command Failed to execute,", hwe);
				CommandHelper.writeOutput(manager,JobsRsrc.ERR_GET_NETWORK_PARAMS.localize());
				return (new int[] {4,0 });
			}
			
			PropertyGetter properties = null;
			try
			{
				// find Deployment Specific Network Settings if exist
				properties = ((ProvisioningImageAssignment) assignment)
						.getTargetSpecificProperties(hwURN);
				// not found, get Deploy base settings
				if (properties == null)
				{
					properties = assignment.getConfigurationProperties();
				}
			} catch (AssignmentException e)
			{
				s_log.error("executeProvisioningCommand: Command Failed to execute, ", e);
				CommandHelper
						.writeOutput(manager, JobsRsrc.ERR_PROPERTIES.localize());
				return (new int[] { 4,
						0 });
			}
			
			try
			{
				// Find the IP address and Hostname
				// using the index of the eth0 adapter
				for (int i = 0; i < adapterNames.length; i++)
				{
					// The position of "eth0" among the adapter config names is used as the
					// NetworkConfig index. If no adapter is named "eth0", the hostname and IP stay
					// null.
					if (adapterNames[i].trim().equals("eth0"))
					{
						hwServerName = properties
								.getAsString("NAME_NetworkProfile.NAME_NetworkConfig["
										+ i + "].NAME_Hostname");
						hwServerIP = properties.getAsString("NAME_NetworkProfile.NAME_NetworkConfig["
								+ i + "].NAME_IPAddr");
						break;
					}
				}
			} catch (PropertyException e1)
			{
				s_log.error("executeProvisioningCommand: Command Failed to execute,", e1);
				CommandHelper.writeOutput(manager, JobsRsrc.ERR_GET_NETWORK_PARAMS
						.localize());
				return (new int[] {  4, 0 });
			}
			
			// The logged line joins MAC, IP and reset time without separators.
			debug("executeProvisioningCommand:executeProvisioningCommand:----HW server:MAC:" + hwServerMAC + 
						"IP" + hwServerIP + "Reset Time" + resetTime);
			
			//construct the Host Object
		
			Host host = new Host();
			// This Host carries the values that the DHCP parser matches and rewrites.
			host.setHostname(hwServerName);
			host.setFixedaddress(hwServerIP);
			host.setMacaddress(hwServerMAC);
			
			// Once the host object is created wait for the host to come up

			return (waitForHost(manager, targetName, targetType, username,
					password, configFile, host,sudoPath, resetTime));
	
	}
	/*
	 * Method to check if the incoming params are valid 
	 */
	private boolean isParamValid(CommandManager manager, HashMap cmdParams) {

		// password is required here but is not logged in the debug line above.
		boolean paramFlag = true;
		debug("isParamValid:----isParamValid() with values"
				+ cmdParams.get("assignment_urn") + cmdParams.get(DHCP_LOCATION)
				+ cmdParams.get(HW_URN) + cmdParams.get(TARGET_NAME)
				+ cmdParams.get(TARGET_TYPE) + cmdParams.get(USERNAME));
		// means all the Job parameters have not been passed
		if (cmdParams.get("assignment_urn") == null
				|| cmdParams.get(DHCP_LOCATION) == null
				|| cmdParams.get(HW_URN) == null
				|| cmdParams.get(TARGET_NAME) == null
				|| cmdParams.get(TARGET_TYPE) == null
				|| cmdParams.get(USERNAME) == null
				|| cmdParams.get(PASSWORD) == null) {
			paramFlag = false;

		}
		return paramFlag;
	}
	/**
	 * By making use of the ping command wait for the host to come up for a given amount of time provided by the 
	 * reset value from the Image Assignment.
	 */
	private int[] waitForHost(CommandManager manager, String targetName,
			String targetType, String username, String password,
			String configFile, Host host, String sudoPath, long resetTime)
	{

		String hostIP = host.getFixedaddress();		
		String command = sudoPath;
		// sudo -S reads the password from standard input. ping -c 1 sends a single probe, so each
		// attempt is one quick reachability check.
		String[] args = { "-S", "ping", "-c", "1", hostIP };
		String input = null;
		String[] output = new String[1];
		int returnStatus = -1;
		String [] argsK = {"-K"};
		int returnStatusSudoK = -1;

		while (resetTime > 0)
		{
			try
			{
				logString = logString + JobsRsrc.INFO_CHECKING_HOST_STATUS.localize();
				returnStatusSudoK = -1;
				//Remove any previous time stamp for our user.
				input = "";
				// sudo -K runs first with empty input to drop any cached sudo credential. That way
				// the following -S call always takes the password from input. The ping runs only
				// when -K returns 0.
				returnStatusSudoK =manager.executeRemoteCommand(command, argsK, targetName, targetType, username, password, input, output);

				if(returnStatusSudoK == 0)
				{
					// The password is supplied as input only for the -S call that follows a
					// successful -K.
					input = password;
					returnStatus = manager.executeRemoteCommand(command, args, targetName, targetType, username, password, input, output);
				}
				
				if (returnStatus != 0)
				{
					logString = logString 
							+ JobsRsrc.INFO_HOST_DOWN.localize()
							+ JobsRsrc.INFO_RETRY_ATTEMPTS_LEFT.localize() + " "
							+ resetTime + "\n";

					// Each failed attempt sleeps 60 seconds and uses up one unit of resetTime, so
					// reset_time is a count of minutes. For example, "5" gives at most 5 pings
					// over about 5 minutes.
					Thread.sleep(60000);
					// returnStatus does not return 0 means host is not up
					// check again after a minute

					resetTime = resetTime - 1;

				} else
				{
					logString = logString + JobsRsrc.INFO_HOST_UP.localize()
							+ "\n";
					break;
				}
			} catch (Exception e)
			{				
				s_log.error("waitForHost: waitForHost(): Command Failed to execute,", e);
				CommandHelper
						.writeOutput(manager, logString + JobsRsrc.ERR_PING_FAILED.localize());
				return (new int[] { 4, 0 });
			}
		}
		// A break on success leaves resetTime above 0, while running out of attempts leaves it at
		// 0. If reset_time is 0 or negative, the loop never runs and the method reports a timeout
		// without pinging.
		if (resetTime <= 0)
		{
			// Wait time is over, exit
			s_log.error("waitForHost: waitForHost(): Timeout. Host did not come up.");
			CommandHelper.writeOutput(manager, logString + JobsRsrc.ERR_TIMEOUT_HOST_UP.localize());
			return (new int[] { 4, 0 });
		} else
		{
			// Host is UP, call the configure DHCP method to update the
			// host entry
			boolean finalReturn = configureDHCP(manager, targetName, targetType,
					username, password, configFile, host, sudoPath, resetTime);
			// If configure DHCP successful
			if (finalReturn)
			{
				return (new int[] { 5,
						0 });
			} else
			{
				// If configure DHCP failed
				s_log.error("waitForHost: waitForHost(): Command Failed to execute");
				CommandHelper.writeOutput(manager, logString + JobsRsrc.ERR_DHCP_CONFIG_FAILED.localize());
				return (new int[] { 4, 0 });
			}
		}
	}
	
	/** 
	 * DHCP file is located a remote host
	 * We create a lock file in remote host
	 * and only proceed with editing the DHCP file once the lock is released
	 * We copy over the remote file to the current PMR
	 * edit the file in this system.
	 * We copy over the /tmp/dhcpd.conf.<random> copy back to its original place
	 */
	private boolean configureDHCP(CommandManager manager, String targetName,
			String targetType, String username, String password,
			String configFile, Host host, String sudoPath, long resetTime) 
	{
		String tempDHCPFile = "/tmp/dhcpd.conf." + Long.toHexString(new SecureRandom().nextLong());
		String lockFile = "/tmp/PREVENTREIMAGE.lock";
		String command = sudoPath;
		// ls exits with 0 only when the lock file exists, so a 0 status means another process
		// holds the lock.
		String[] args = { "-S", "ls", lockFile };
		String input = null;
		String[] output = new String[1];
		int returnStatus = -1;		
		// The lock is polled every 10 seconds, so the remaining minutes are scaled to 10-second
		// attempts. For example, 3 minutes left gives 18 checks of 10 seconds each, which is 3
		// minutes.
		resetTime = 6 * resetTime;
		String [] argsK = {"-K"};
		int returnStatusSudoK = -1;

		// Condition 1 :Check if a lock is held by another process on the dhcp.conf file
		while (resetTime > 0)
		{
			try
			{
				logString = logString + JobsRsrc.INFO_CHECKING_LOCK_STATUS.localize();
				//Remove any previous time stamp for our user.
				input = "";
				returnStatusSudoK = -1;
				returnStatusSudoK =manager.executeRemoteCommand(command, argsK, targetName, targetType, username, password, input, output);

				if(returnStatusSudoK == 0)
				{
					// The same -K then -S pattern as in waitForHost is used, so the password
					// prompt is always expected.
					input = password;
					returnStatus = manager.executeRemoteCommand(command, args, targetName, targetType, username, password, input, output);
				}
				else
				{
					// The lock state is unknown, so it is treated as held.
					returnStatus = 0;
				}
				
				// If returnStatus is 0 means lock exist, so wait till the lock has been removed
				// check for every 10 seconds

				if ( returnStatus == 0)
				{
					// Each busy check costs one of the scaled attempts and 10 seconds of waiting.
					logString = logString + " " + configFile + " " + JobsRsrc.INFO_IS_NOT_AVAILABLE.localize()
							+ JobsRsrc.INFO_RETRY_ATTEMPTS_LEFT.localize()
							+ " " + resetTime + "\n";

					Thread.sleep(10000);
					resetTime = resetTime - 1;

				} else
				{
					logString = logString + " " + configFile + " " + JobsRsrc.INFO_IS_AVAILABLE.localize()
							+ "\n";
					break;
				}
			} catch (Exception e)
			{
				s_log.error("configureDHCP: configureDHCP(): Command Failed to execute,", e);
				// An exception while polling ends the method without creating the lock or editing
				// the file.
				CommandHelper.writeOutput(manager, logString + JobsRsrc.ERR_TIMEOUT_DHCP_LOCK.localize());
				return false;
			}
		}

		// All further steps will be performed only if returnStatus is non - zero
		if (returnStatus != 0)
		{
			boolean flagSuccessful = false;

			try
			{
				InputStream inputStream = null;
				InputStream outputStream = null;
				String parsedOutput = null;

				try
				{
					// Condition 2 : Create a tmp file on the remote host so that no other process tries to update the dhcp.conf file
					// This file will be removed when dhcp.conf file is updated
					logString = logString + JobsRsrc.INFO_LOCK_CREATE.localize()
							+ "\n";
					InputStream lockStream = null;
					// The lock file is empty; only its existence matters to the ls check above.
					lockStream = new ByteArrayInputStream(("").getBytes());
					manager.putFile(targetName, targetType, lockStream, -1,
							lockFile, username, password);
					// The lock must be in place before configFile is read, so that the copy being
					// edited reflects no concurrent change.
					lockStream.close();

					// Condition 3 and 4 Update the dhcp.conf
					logString = logString + JobsRsrc.INFO_EDITING.localize() + " "
							+ configFile + "." + "\n";
					// copy the file locally
					inputStream = manager.getFile(targetName, targetType,
							configFile, username, password);
					// Condition 5 : Parse the file and update the Host entry

					BootAutomationParser parser = new BootAutomationParser();
					// The parser rewrites the entry matching this host's name, fixed address and
					// MAC address. getOutputString returns the whole updated file.
					parser.parseForHost(inputStream, host);
					parsedOutput = parser.getOutputString();

					// Condition 6: Copy the update file to its own file in the tmp directory
					byte[] parsedBytes = parsedOutput.getBytes();
					outputStream = new ByteArrayInputStream(parsedBytes);
					// The updated file is first written to /tmp rather than over configFile. It
					// reaches its final place only after the chmod, chown and mv steps succeed.
					manager.putFile(targetName, targetType, outputStream,
							parsedBytes.length, tempDHCPFile, username,
							password);
					inputStream.close();
					outputStream.close();

					// Condition 7: chmod the file so that it is readable by everyone
					// rw-r-r 644
					command = sudoPath;
					String[] argschmod = { "-S", "chmod", "644", tempDHCPFile };
					input = password;
					output = new String[1];
					int returnStatuschmod = -1;
					int returnStatusmv = -1;

					// Condition 8: chown the file so that it is owned by root
					try
					{
						//Remove any previous time stamp for our user.
						removeSudoTimeStamp(manager,
								targetName, username, password, sudoPath);
						
						// Each step runs only if the previous one returned 0: chmod, then chown,
						// then mv. A failed step skips the rest and leaves returnStatusmv at -1.
						returnStatuschmod = manager.executeRemoteCommand(command, argschmod, targetName, targetType, username, password, input, output);						
						if(returnStatuschmod == 0)
						{
							String[] argschown = { "-S", "chown", "root:root", tempDHCPFile };
							input = password;
							output = new String[1];
							int returnStatuschown = -1;

							//Remove any previous time stamp for our user.
							removeSudoTimeStamp(manager,
									targetName, username, password, sudoPath);
							
							returnStatuschown = manager.executeRemoteCommand(command, argschown, targetName, targetType, username, password, input, output);							
							if(returnStatuschown == 0)
							{
								// move file from tmp to the configured location
								String[] argsmv = { "-S", "mv", tempDHCPFile,configFile };
								input =  password;
								output = new String[1];
								returnStatusmv = manager.executeRemoteCommand(command, argsmv, targetName, targetType, username, password, input, output);								
								// This flag is set as soon as mv has run. The returnStatusmv check
								// below clears it again if the move did not return 0.
								flagSuccessful = true;
							}
						}
					} 
					catch (Exception e)
					{
						if(s_log.isDebugEnabled())
						{
							s_log.debug("configureDHCP: Exception while moving DHCP file back from tmp to original location.",e);
						}
						CommandHelper.writeOutput(manager, logString + JobsRsrc.ERR_DHCP_CONFIG_FAILED.localize() + "\n" + e.getLocalizedMessage());
						flagSuccessful = false;		
					}
					// Condition 9 : Move from tmp directory to dhcp.conf
					if ( returnStatusmv != 0 )
					{
						if(s_log.isDebugEnabled())
						{
							s_log.debug("configureDHCP: Failed while moving DHCP file back from tmp to original location.");
						}
						CommandHelper.writeOutput(manager, logString + JobsRsrc.ERR_DHCP_CONFIG_FAILED.localize());
						flagSuccessful = false;
					}

				} 
				catch (Exception e)
				{
					if(s_log.isDebugEnabled())
					{
						s_log.debug("configureDHCP:  Command Failed to execute,", e);
					}
					if (inputStream != null)
					{
						try
						{
							inputStream.close();
						}
						catch (Exception ce)
						{
							s_log.debug("configureDHCP: Failed to close DHCP file stream.", ce);
						}
					}
					CommandHelper.writeOutput(manager, logString + JobsRsrc.ERR_DHCP_CONFIG_FAILED.localize() + "\n" + e.getLocalizedMessage());

				}
			}
			finally 
			{
				// Condition 10 : Condition to removing the lock file on failure as well
				String[] argsRm = {"-S", "rm", "-f", lockFile };
				// This finally block runs whether the edit succeeded, failed or threw an
				// exception. The lock file is therefore removed on every path once it may have
				// been created. rm -f keeps the removal from failing when the file is already
				// gone.
				try
				{
					logString = logString + JobsRsrc.INFO_LOCK_REMOVE.localize() + "\n";
					returnStatusSudoK = -1;
					//Remove any previous time stamp for our user.
					input = "";
					// Cached credentials are cleared before rm so that the -S password input is
					// consumed as expected.
					returnStatusSudoK =manager.executeRemoteCommand(command, argsK, targetName, targetType, username, password, input, output);

					if(returnStatusSudoK == 0)
					{
						input = password;
						manager.executeRemoteCommand(command, argsRm, targetName, targetType, username, password, input, output);
					}
				}
				catch (Exception e1)
				{
					if(s_log.isDebugEnabled())
					{
						s_log.debug("configureDHCP: configureDHCP(): Command Failed to execute,", e1);
					}
					CommandHelper.writeOutput(manager, logString + JobsRsrc.ERR_LOCK_CLEAR.localize());
				}
			}
			if (flagSuccessful)
			{
				CommandHelper.writeOutput(manager, logString + configFile + " "
						+ JobsRsrc.INFO_UPDATED_SUCCESSFULLY.localize() + "\n");
				return true;
			} else
			{
				return false;
			}

		} else
		{
			return false;
		}
	}

	
	/**
	 * Remove the time stamp file for the user
	 * 
	 * @param cmdMgr
	 * @param remoteHostIP
	 * @param defaultUserName
	 * @param defaultPasswdName
	 * @param sudo_path
	 * @throws Exception
	 */
	private void removeSudoTimeStamp(CommandManager cmdMgr,
			String remoteHostIP, String defaultUserName,
			String defaultPasswdName, String sudo_path) throws Exception
	{
		int retCode = -1;
		String remoteCommand = sudo_path;
		String args[] = { "-K" };
		// Empty input is used because -K needs no password.
		String input = "";
		String output[] = new String[1];
		// The target name is passed as remoteHostIP with the fixed target type "host", whatever
		// targetType the job was given. The return code is not checked, so only an exception stops
		// the caller.
		retCode = cmdMgr.executeRemoteCommand(remoteCommand, args, remoteHostIP,
				"host", defaultUserName, defaultPasswdName, input, output);
	}

	/**
	 * Logs the message at info level.
	 * 
	 * @param message
	 */
	private void debug(String message)
	{
		// Despite the method name, messages are written at info level, and only when info is
		// enabled.
		if (s_log.isInfoEnabled())
		{
			s_log.info(message);
		}
	}
	
	/**
	 * All log output from this command goes to the "prov.jobs.PreventReImageCommand" category.
	 */
	private static final Category s_log = Category.getInstance("prov.jobs.PreventReImageCommand");
	
}
