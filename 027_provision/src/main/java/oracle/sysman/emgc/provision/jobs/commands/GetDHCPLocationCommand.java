/*
 * Reads a provisioning assignment's DHCP settings and saves them as job parameters for later
 * steps. executeProvisioningCommand checks that assignment_urn is present, then getDhcpLocation
 * loads the assignment and its image component, works out the two flags and collects the path,
 * server, GUID and reset time. setJobParams writes the six values as job parameters. The logString
 * field carries info messages from getDhcpLocation to setJobParams, which writes them to the job
 * output only on success. Results are {3, 1} for missing parameters, {4, 23} for any lookup or
 * write failure and {5, 0} for success.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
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
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

public class GetDHCPLocationCommand extends AbstractProvisioningCommand
{
	//The assignment manager factory for getting the asssignment Mgr
	private static final AssignmentManagerFactory ASGNMNT_FACTORY = 
		AssignmentManagerFactory.getInstance();
	
	// Component Manager Factory to manage component references
	private static final ComponentManagerFactory COMP_FACTORY = 
		ComponentManagerFactory.getInstance();

	// Command parameter names
	private static final String DHCP_SERVER		     = "dhcp_server";
	/**
	 * Names of the job parameters written by setJobParams.
	 */
	private static final String DHCP_LOCATION	     = "dhcp_config_path";
	private static final String ASSIGNMENT_GUID      = "assignment_guid";
	private static final String RESET_TIME           = "reset_time"; 
	private static final String FLAG_CONFIG_DHCP     = "flag_config_dhcp";
	private static final String FLAG_PREVENT_REIMAGE = "flag_prevent_reimage";
	
	//Logger
	private static final Category s_log = 
		Category.getInstance("prov.jobs.GetDHCPLocationCommand");
	/**
	 * Starts with the results header; getDhcpLocation appends one line per reason a flag was
	 * cleared.
	 */
	private String logString =  JobsRsrc.INFO_RESULTS.localize() + "\n" ;
	
	@Override
	protected int[] executeProvisioningCommand(String cmdName, HashMap ht, 
		CommandManager cmgr, ProvisionContext context) 
	{
		debug("executeProvisioningCommand:----executeProvisioningCommand()");
		int[] result = null;
		// Only assignment_urn is required; the DHCP values come from the assignment itself.
		if(!isParamValid(cmgr, ht))
		{
			s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete for "+cmdName );
				// Job Log Error
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_JOB_PARAMS_INVALID.localize());
			// {3, 1} marks bad parameters, unlike the {4, 23} runtime failures below.
			return new int[] {3, 1};
		}
		else
		{
				// Call the get dhcp location command
				result = getDhcpLocation( cmgr, ht);	
		}
		return result;
	}
	private boolean isParamValid(CommandManager cmgr, HashMap ht)
	{
			boolean paramFlag = true;
			debug("isParamValid:----isParamValid() with values" + ht.get("assignment_urn"));
			//Assignment urn should be present 
			if ((ht.get("assignment_urn") == null))
			{
				paramFlag = false;
			}
		return paramFlag;
	}
	/**
	 * Reads the DHCP settings of the assignment and stores them as job
	 * parameters.
	 * 
	 * @param cmgr Command manager
	 * @param ht Command parameters
	 */
	private int[] getDhcpLocation( CommandManager cmgr, HashMap ht)
	{
			debug("getDhcpLocation: inside getDhcpLocation()");
			URN assignmentUrn = null; 
			AssignmentManager assignmentManager = null;
			ProvisioningAssignment pa = null;
			
			// The URN string must parse before any manager is asked for the assignment.
			try
			{
				//Get the assignment urn from the command parameters
				assignmentUrn = URN.fromString( ( String ) ht.get("assignment_urn"));
			}
			catch(UrnException uex)
			{
				s_log.error("getDhcpLocation: URNException while forming URN from String: error is ", uex); 
				// Job Log Error
				CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_URN.localize());
				return new int[] {4, 23};
			}
			
			try
			{
				//Get the assignment manager
				assignmentManager = ASGNMNT_FACTORY.getAssignmentManager();
				//Get the assignment for this run instance
				pa = assignmentManager.getProvisioningAssignment(assignmentUrn);
			}
			catch(AssignmentException aex)
			{
				s_log.error("getDhcpLocation: AssignmentException while getting Provisioning  Assignment Instance: error is ", aex); 
				// Job Log Error
				CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_ASSIGNEMNT_REFERENCE.localize());
				return new int[] {4, 23};
			}
			
			// Both flags start as "true" and are only ever cleared to "false" by the checks below.
			String flagConfigDHCP = "true";
			String imageType = "SUB_SingleServerImage";
			// The image component is fetched only to read its subtype.
			URN comboImageUrn = pa.getImageUrn();
			Component cmp = null;
			
			try
			{
				ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
				cmp = mgr.getComponent(comboImageUrn);
			}
			catch(ComponentException uex)
			{
				s_log.error("getDhcpLocation: ComponentException while getting image from image URN: error is ", uex); 
				// Job Log Error
				CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_COMP.localize());
				return new int[] {4, 23};
			}

			// A non-single-server image disables DHCP configuration, but the DHCP values are still
			// read and passed on.
			if (!imageType.equalsIgnoreCase(cmp.getSubtype().getKey().toString()))
			{
				flagConfigDHCP = "false";
				logString = logString + JobsRsrc.INFO_NOT_SINGLE_SERVER.localize() + "\n";
			}
			
			String dhcpLocation = null;
			String dhcpServer = null;
			String assignmentGuid = null;
			String flagPreventReImage = "true";
			String resetTime = null;
			// nextOp names the current step for the error log, so a failure reading the server
			// hostname is logged as "getDHCPServer".
			String nextOp = "getDHCPLocation";
			PropertyGetter getter = null;
			try
			{
				getter = pa.getConfigurationProperties();
	            dhcpLocation = getter.getAsString("NAME_DhcpServerPath");
	            nextOp = "getDHCPServer";
	            dhcpServer = getter.getAsString("NAME_DhcpServerHostname");
				// DHCP is configured only when both the path and the server are given
				if (null != dhcpLocation && !dhcpLocation.trim().equals("") && null != dhcpServer && !dhcpServer.trim().equals(""))
				{
		            // The assignment GUID is set only here; in the not-configured branch it stays
		            // null and is written as a null parameter.
		            assignmentGuid = assignmentUrn.getGuid();
					nextOp = "getNetworkType";
		            // Only the eth0 adapter's address type is checked; "ADDR_Dynamic" in any
		            // letter case clears the DHCP flag.
		            String networkType = getter.getAsString("NAME_NetworkProfile.NAME_AdapterConfig.eth0.NAME_AddrType");
					if (networkType.equalsIgnoreCase("ADDR_Dynamic"))
					{
						flagConfigDHCP = "false";
						logString = logString + JobsRsrc.INFO_DYNAMIC_NETWORK.localize() + "\n";
					}
					// Re-imaging is prevented only when the assignment's own choice says so.
					if(((ProvisioningImageAssignment)pa).getPreventReImageChoice() == false)
					{
						flagPreventReImage = "false";
						logString = logString + JobsRsrc.INFO_NOT_PREVENT_REIMAGE.localize() + "\n";
					}
				}
				else
				{
					// Without both a path and a server, both flags are cleared whatever the image
					// type.
					flagConfigDHCP = "false";
					flagPreventReImage = "false";
					logString = logString + JobsRsrc.INFO_DHCP_NOT_CONFIGURED.localize() + "\n";
				}
				// The reset time is read on both branches, so its failure is logged under the last
				// nextOp value.
				resetTime = String.valueOf(((ProvisioningImageAssignment)pa).getTargetResetTime());
			}
		    catch(Exception e)
		    {
			    s_log.error("GetDHCPLocationCommand: Failed to retrieve DHCP parameters while retriving " +nextOp, e);
			    // Job Log Error
			    CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GET_DHCP_PARAMS.localize());
			    return new int[] {4, 23};
		    }
			// The command's final result comes from setJobParams.
			return setJobParams(cmgr, flagConfigDHCP, flagPreventReImage, dhcpLocation, dhcpServer, assignmentGuid, resetTime);
	}

	private int[] setJobParams(CommandManager cmgr, String flagConfigDHCP, String flagPreventReImage, String dhcpLocation, String dhcpServer, String assignmentGuid, String resetTime)
	{		
		Parameter[] params;
        try
        {
            // The six parameters are added in one call, in this fixed order.
            params = new Parameter[6];
            params[0] = new Parameter(FLAG_CONFIG_DHCP, flagConfigDHCP);
            params[1] = new Parameter(FLAG_PREVENT_REIMAGE, flagPreventReImage);
            params[2] = new Parameter(DHCP_LOCATION, dhcpLocation);
            params[3] = new Parameter(DHCP_SERVER, dhcpServer);
            params[4] = new Parameter(ASSIGNMENT_GUID, assignmentGuid);
            params[5] = new Parameter(RESET_TIME, resetTime);
            // A failure here returns {4, 23} and drops the collected logString messages.
            cmgr.addJobParams(params);
        }
        catch(SQLException e)
        {
            s_log.error("setJobParams: Failed to set DHCP parameters in addJobParams. " ,e );
            CommandHelper.writeOutput(cmgr,JobsRsrc.ERR_SET_DHCP_PARAMS.localize());
            return new int[] {4, 23};
        }
        // The collected info messages are written only after the parameters are stored.
        CommandHelper.writeOutput( cmgr, logString + "\n" + JobsRsrc.INFO_COMMANDSUCCESS.localize());
        return new int[]{5, 0};		
	}
	
	private void debug(String message)
	{
		// Messages go out at debug level, so they appear only when the logger allows debug output.
		if(s_log.isDebugEnabled())
		{
			s_log.debug(message);
		}
	}

}
