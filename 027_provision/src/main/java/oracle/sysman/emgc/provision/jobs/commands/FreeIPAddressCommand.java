package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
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
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;

import org.apache.log4j.Category;

/**
 * Job command that returns IP addresses to the admin pool. With clear_allIP set to "yes" it frees
 * the addresses configured in the assignment, otherwise the addresses currently bound to the host
 * named by hw_urn. Every result is a two-element array: {5, 0} on success, {4, 23} on any failure
 * after validation, and {3, 1} on bad parameters.
 */
public class FreeIPAddressCommand extends AbstractProvisioningCommand
{
	//The assignment manager factory for getting the asssignment Mgr
	private static final AssignmentManagerFactory ASGNMNT_FACTORY = 
		AssignmentManagerFactory.getInstance();
	
	// Component Manager Factory to manage component references
	private static final ComponentManagerFactory COMP_FACTORY = 
		ComponentManagerFactory.getInstance();

	//The Hardware manager factory for getting the HW Mgr
	private static final HardwareManagerFactory HW_FACTORY = 
		HardwareManagerFactory.getInstance();
	
	//Admin manager factory for getting the ADmin Mgr
	private static final AdminManagerFactory ADMIN_FACTORY = 
		AdminManagerFactory.getInstance();
	
	// Command/Job parameter names
			private static final String CLEAR_ALLIP = "clear_allIP";
			/**
			 * clear_newIP must be present for validation to pass, but its value never selects a
			 * path; only clear_allIP chooses the branch.
			 */
			private static final String CLEAR_NEWIP = "clear_newIP";
	private static final String TARGET_MACHINE_KEY = "hw_urn";
	private static final String YES_KEY = "yes";
	/**
	 * Only an exact "no" for clear_allIP makes hw_urn mandatory. Any other value except "yes"
	 * still takes the freeCurrentIP path, yet hw_urn is not checked first.
	 */
	private static final String NO_KEY	= "no";
	
	//Logger
	private static final Category s_log = 
		Category.getInstance("prov.jobs.FreeIPAddressCommand");
	
	/*
	 * freeCurrentIP
	 * 
	 * This method is called when the CLEAR_ALLIP parameter is not YES. This method frees the 
	 * current ip address associated with the HW target.
	 * 
	 * On failure it returns with error code & return message.
	 * 
	 */
	private int[] freeCurrentIP( CommandManager cmgr, HashMap ht, ProvisionContext context)
	{
		debug("freeCurrentIP: inside freeCurrentIP()");
		
		//Admin manager to delete the ip address from db
		AdminManager adminMgr = null;
		//Hardware manager for getting hw server
		HardwareManager hwmgr = null;
		//The urn of the hw server
		URN targetUrn = null;
		//hw server
		HardwareServer hws = null;
		//array of IP address
		String[] inetAddrs = null;
		//hostname
		String hn = null;
		
		// Both managers are fetched before any lookup, so a missing manager fails the job before
		// the target URN is parsed.
		try
		{
			adminMgr = ADMIN_FACTORY.getAdminManager();
			hwmgr = HW_FACTORY.getHardwareManager();
		}
		catch(AdminException adex)
		{
			s_log.error("freeCurrentIP: AdminException: error is ", adex); 
			// Job Log Error
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETADMINMGR.localize());
			return new int[] {4, 23};		
		}
		catch(HardwareException hex)
		{
			s_log.error("freeCurrentIP: HardwareException: error is ", hex); 
			// Job Log Error
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETHWMGR.localize());
			return new int[] {4, 23};	
		}
		
		try
		{
		 // A missing hw_urn reaches URN.fromString as null. Only UrnException and
		 // HardwareException are caught here, so any other exception thrown on that input leaves
		 // this method uncaught.
		 targetUrn = URN.fromString( ( String ) ht.get(TARGET_MACHINE_KEY));
		 hws = hwmgr.getHardwareServer(targetUrn);
		 hn = hws.getHostname();
		 inetAddrs = hwmgr.getInetAddrs(hn);
		}
		catch(UrnException ex)
		{
			s_log.error("freeCurrentIP: URNException: error is ", ex); 
			// Job Log Error
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETHWURN.localize());
			return new int[] {4, 23};			
		}
		catch(HardwareException ex)
		{
			s_log.error("freeCurrentIP: freeCurrentIP() :Exception: error is ", ex); 
			// Job Log Error
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETIPADDFROHOST.localize());
			return new int[] {4, 23};	
		}

		// The free loop stops at the first AdminException. Addresses freed before it stay freed
		// while the job still reports failure, so a rerun may meet addresses that are already
		// free.
		try
		{
			//free all ip address from db
			for(int ctr = 0 ; ctr < inetAddrs.length; ctr++)
			{
				// Empty entries in the address list are skipped rather than sent to the pool, so a
				// host with no address on an interface does not fail the job.
				if("".equals(inetAddrs[ctr]))
				{
					continue;
				}
				adminMgr.freeIPAddress(inetAddrs[ctr]);
			} 
		}
		catch (AdminException adex)
		{
			s_log.error( "freeCurrentIP:Error while deleteing the ip adress from pool", adex);
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETDELIPADDFROMPOOL.localize());
			return new int[] {4, 23};
		}
		catch(Exception ex)
		{
			// Any other exception, such as a null address list, is logged and fails the job.
			s_log.error( "freeCurrentIP:Error while freeing the ip addresses", ex);
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETDELIPADDFROMPOOL.localize());
			return new int[] {4, 23};
		}
		return new int[] { 5, 0 };
	}
	
  /*
   * freeNewIP
   * 
   * This method is called when the CLEAR_ALLIP parameter is YES. This method frees the 
   * NEW ip address associated with the given assignment URN. 
   * 
   * On failure it returns with error code & return message.
   * 
   */
	private int[] freeNewIP( CommandManager cmgr, HashMap ht, ProvisionContext context)
	{
		debug("freeNewIP: inside freeNewIP()");
		//assignment Manager to manage assignments reference
		AssignmentManager assignmentManager = null;
		// The assignment URN
		URN runUrn = null;
		// Only assignment_urn is read on this path; hw_urn is ignored and every target of the
		// assignment is handled.
		ProvisioningAssignment pa = null;
		URN networkUrn = null;
		Component networkCmp = null;
		//Admin manager to delete the ip address from db
		AdminManager adminMgr = null;
		PropertySetter propertySet = null;
		PropertySetter adapterProps = null;
		String[]   adapterNames = null;
		try
		{
			//Get the assignment urn from the command parameters
			runUrn = URN.fromString( ( String ) ht.get("assignment_urn"));
		}
		catch(UrnException uex)
		{
			s_log.error("freeNewIP: URNException: error is ", uex); 
			// Job Log Error
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETTHEASSIGNURN.localize());
			return new int[] {4, 23};
		}
		
		try
		{
			//Get the assignment manager
			assignmentManager = ASGNMNT_FACTORY.getAssignmentManager();
			adminMgr = ADMIN_FACTORY.getAdminManager();
		}
		catch(AdminException adex)
		{
			s_log.error("freeNewIP: AdminException: error is ", adex); 
			// Job Log Error
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETTHEADMINMGR.localize());
			return new int[] {4, 23};
		}
		catch(AssignmentException aex)
		{
			s_log.error("freeNewIP: AssignmentException: error is ", aex); 
			// Job Log Error
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETTHEASSIGNMGR.localize());
			return new int[] {4, 23};
		}
		
		try
		{
			//Get the assignment for this run instance
			pa = assignmentManager.getProvisioningAssignment(runUrn);
		}
		catch(AssignmentException aex)
		{
			s_log.error("freeNewIP: AssignmentException: error is ", aex); 
			// Job Log Error
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETTHEASSIGNGROMURN.localize());
			return new int[] {4, 23};
		}
		
		//Get the network profile component urn from assignment
		networkUrn = ((ProvisioningImageAssignment)pa).getNetworkProfileUrn();

		try
		{
			//Get the network component
			networkCmp = getComponent(networkUrn);
		}
		catch (ComponentException e) 
		{
			s_log.error("freeNewIP: getComponent :Exception: error is ", e);		
			// Job Log Error
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETNWCOMP.localize());
			return new int[] {4, 23};		
		}
		
		// getComponentProperties returns null when the component has no configuration properties.
		// That case fails the job with the network property error.
		try
		{
			//now get the property setter from the network component
			propertySet = getComponentProperties(networkCmp);
			if(propertySet == null)
			{
				s_log.error("freeNewIP: getComponentProperties returned no properties");
				CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETNWPROP.localize());
				return new int[] {4, 23};
			}
		} 
		catch ( ComponentException e) 
		{
			s_log.error("freeNewIP: getComponentProperties :ComponentException=>", e);	
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETNWCOMP.localize());
			return new int[] {4, 23};
		}catch (PropertyException e) {
			s_log.error("freeNewIP: propertyGetter.getDeepCopy :PropertyException=>", e);
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETNWPROP.localize());
			return new int[] {4, 23};
		}
					
		
		try
		{
			//get the adapter config properties from the set
			adapterProps = propertySet.getPropertySetter("NAME_AdapterConfig");
			// The adapter count only sets how many NetworkConfig[j] entries are read per target.
			// The adapter names themselves are never used.
			adapterNames = adapterProps.getMapElementNames();
			debug("freeNewIP: Adapter Props are: " + adapterProps);

		}
		catch(PropertyException ex)
		{
			s_log.error("freeNewIP:Error while getting adapter names ", ex);
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETNWPROP.localize() );
			return new int[] {4, 23};			
		}
		
		// Each target's own properties take precedence over the assignment-wide ones. When a
		// target has none, the assignment configuration is used, so two targets sharing it free
		// the same addresses twice.
		try
		{		
				//now get the list of all the hw target assigned to the assignment
				URN[] hwurns = pa.getProvisioningHWTargets();
		
				PropertyGetter pg = null;
		
				//Now for every hw get the value of IP
				for(int i=0; i < hwurns.length; ++i)
				{
					pg = null;
					
					//now get the list of properties set for each target
					pg = ((ProvisioningImageAssignment)pa).getTargetSpecificProperties(hwurns[i]);
		
					if(pg == null)
					{
						//If the HW specific props are not found then pick up the props from the assignment
						pg = pa.getConfigurationProperties();
					}
					
					for(int j=0; j < adapterNames.length; ++j)
					{
						// Worked example: with two adapters this reads
						// NAME_NetworkProfile.NAME_NetworkConfig[0].NAME_IPAddr and then
						// [1].NAME_IPAddr. The index comes from the position of the adapter name,
						// not from its value.
						String val = pg.getAsString("NAME_NetworkProfile.NAME_NetworkConfig[" + j +
													"].NAME_IPAddr");
		
						//if ip is valid then free it
						if( !("".equals(val)))
						{
							// A null value is not equal to "", so it is also passed to
							// freeIPAddress; only an empty string is skipped.
							adminMgr.freeIPAddress(val);	
						}
					}	
				}
		}
		catch (AdminException adex)
		{
			s_log.error( "freeNewIP:Error while deleteing the ip adress from pool", adex);
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETDELIPADDFROMPOOL.localize());
			return new int[] {4, 23};
		}
		catch(AssignmentException asex)
		{
			s_log.error("freeNewIP:Error while getting the assignment properties ", asex);
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETASSIGNPROP.localize());
			return new int[] {4, 23};	
		}
		catch(Exception ex)
		{
			// Exceptions not listed above, such as a ClassCastException from the casts in this
			// loop, are logged and end the job with failure codes.
			s_log.error( "freeNewIP:Error while freeing the ip addresses", ex);
			CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_GETDELIPADDFROMPOOL.localize());
			return new int[] {4, 23};
		}
		
		return new int[] { 5, 0 };
	}
	
	/**
	* The method getComponent is used to get the component.
	* @param compUrn The Urn of the component
	* @return The component instance
	*/
	private Component getComponent(URN compUrn) throws ComponentException
	{
			debug("getComponent: inside getComponent");
			ComponentManager compManager = null;
			
		    //Get an instance of component manager
			compManager = COMP_FACTORY.getComponentManager();
			
		    //Get the component
			Component component= null;
		
			// A new component manager is obtained from the factory on each call; none is cached.
			component = compManager.getComponent(compUrn);

			return component;
	}
	
	/**
	* The getComponentProperties method returns all the properties of the
	* component
	* @return The configuration properties for the component, or null if it has none
	*/
	private PropertySetter getComponentProperties(Component component)
		throws ComponentException, PropertyException
	{
		debug("getComponentProperties: inside getComponentProperties");
			// get all the properties from the component
			PropertyGetter propertyGetter = null;
			
			//Now get the full set of configuration properties
			propertyGetter = component.getFullConfigurationProperties();
			
			PropertySetter properties = null;
			
			// A component without full configuration properties yields null rather than an empty
			// setter, so callers must handle null.
			if(null != propertyGetter)
			{
				//Copy the properties
				properties = propertyGetter.getDeepCopy();
			}
			return(properties);
	}

	/**
	 * Validation runs first; an invalid call returns {3, 1} and writes the raw parameter values to
	 * the job output so the missing one can be seen.
	 */
	@Override
	protected int[] executeProvisioningCommand(String cmdName, HashMap ht, 
		CommandManager cmgr, ProvisionContext context) 
	{
			debug("executeProvisioningCommand:----executeProvisioningCommand()");
			int[] result = null;

			if(!isParamValid(cmgr, ht))
			{
				s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
				// Job Log Error
				CommandHelper.writeOutput( cmgr, JobsRsrc.ERR_PARAMINVALIDFORFREEIP.localize() + ht.get("assignment_urn") + "  " + ht.get("clear_allIP") + " " + ht.get("clear_newIP") + " " + ht.get("hw_urn"));
				return new int[] {3, 1};
			}
			else
			{
				// If the CLEAR_ALLIP flag is yes free up the new ip address from th eassignment
				if (YES_KEY.equals(ht.get(CLEAR_ALLIP)))
				{
					result = freeNewIP( cmgr, ht, context);
				}
				else
				{
					// Call free IP address
					result = freeCurrentIP( cmgr, ht, context);
				}
			}
			return result;
	}
	
	private void debug(String message)
	{
		// Debug messages are written at INFO level here, not DEBUG as in GetDHCPLocationCommand.
		if(s_log.isInfoEnabled())
		{
			s_log.info(message);
		}
	}
	
	private boolean isParamValid(CommandManager cmgr, HashMap ht)
	{
		boolean paramFlag = true;
		debug("isParamValid:----isParamValid() with values" + ht.get("assignment_urn") + "  " + ht.get("clear_allIP") + " " + ht.get("clear_newIP") + " " + ht.get("hw_urn"));
		//Assignment urn and both ip flags should be present; the target machine key is needed when CLEAR_ALLIP is NO
		if ((ht.get("assignment_urn") == null) || (ht.get(CLEAR_ALLIP) == null) || (ht.get(CLEAR_NEWIP) == null)			|| ( NO_KEY.equals((String)ht.get(CLEAR_ALLIP)) && 	(ht.get(TARGET_MACHINE_KEY) == null)))
			{
				paramFlag = false;
			}
		
		return paramFlag;
	}

}
