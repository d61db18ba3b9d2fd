/*
 * Prepares job parameters that describe how a provisioning assignment's image is to be cloned.
 * executeProvisioningCommand first checks that assignment_urn is present, then calls
 * checkCloneComponents. That method loads the assignment and its image component and walks the
 * image's component references. From them it collects the Oracle DB, AS and CRS components, the
 * CRS clone credentials and extend node list, and the mount location of the Orarun reference.
 * setJobParams then turns each hardware target into a hostname and adds eleven Parameters to the
 * job through CommandManager.addJobParams. A failure at any stage writes to the job output and is
 * rethrown as a ProvisionException; success writes INFO_COMMANDSUCCESS and returns {5, 0}.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionException;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;

import org.apache.log4j.Category;

public class CheckCloneCommand extends AbstractProvisioningCommand {
	
	/**
	 * Factories shared by all instances; a manager is fetched from each one when needed rather
	 * than kept.
	 */
	private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
	private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
	
	private static final Category s_log = Category.getInstance("prov.jobs.CheckCloneCommand");
	
	/**
	 * Instance fields, not constants; each referenced component's subtype key is compared to these
	 * ignoring case.
	 */
	String SUBTYPE_COMPONENT_ORACLE_DB_KEY = "SUB_OracleDB";
	String SUBTYPE_COMPONENT_ORACLE_AS_KEY = "SUB_OracleAS";
	String SUBTYPE_COMPONENT_ORACLE_CRS_KEY = "SUB_OracleCRS";
	
	/**
	 * Matched against a reference id, not a subtype key, to pick the reference whose mount info
	 * supplies mount_loc.
	 */
	public static String ORARUN_COMPONENT = "Component_Orarun";
	
	/**
	 * Names under which setJobParams adds its values to the job.
	 */
	public static String CLONE_FLAG = "isCloneComp";
	public static String CLONECOMP_URNS = "cloneCompURNs";
	public static String CLONE_REFS = "clone_refs";
	
	public static String HWSERVER_LIST = "hw_servers";
	
	public static String CRSNODE_LIST = "crs_node_names";
	public static String OLD_CRSHOST = "old_crs_host";
	
	public static String IS_CRS_EXTEND = "isCRSExtend";
	public static String IS_CRS = "isCRS";
	
    public static String MOUNT_LOC = "mount_loc";
    
	/**
	 * Job parameter names for the CRS clone credentials read from the image's secure properties.
	 */
	private static final String CLONEUSER_PARAM = "CLONE_USERNAME";
	private static final String CLONEPASSWORD_PARAM = "CLONE_PASSWORD";
	
	/**
	 * Get image and components from assignment and set proper job parameters for subsequent steps.
	 * @param manager : comand manager
	 * @param cmdParams : command parameters
	 * @return Array containing exit status
	 * @throws ProvisionException : if an exception occurs
	 */
	private int[] checkCloneComponents(CommandManager manager,
			HashMap cmdParams) throws ProvisionException {
		
		
		ProvisioningAssignment assignment = null;
		Component imgComponent = null;
		// Any exception in this block, including the ProvisionException for missing targets, is
		// caught below and rethrown with ERR_ASSIGNEMNT_REFERENCE.
		try {
			debug("checkCloneComponents:executeProvisioningCommand:----Getting Assignment reference");
			//get the assignment urn for the image component
			URN asgnmtUrn =  URN.fromString((String)cmdParams.get("assignment_urn"));
			
			if(null == asgnmtUrn)
			{
				s_log.error("checkCloneComponents: " +
						"method checkCloneComponents: " +
						"Assignment URN is null");
			}
			AssignmentManager asgnmntManager = 
				ASGNMNT_FACTORY.getAssignmentManager();
			assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
			// The targets are only checked for null here; setJobParams fetches them again from the
			// assignment to build hostnames.
			URN[] hwUrns = assignment.getProvisioningHWTargets();
			
			if(null == hwUrns)
			{
			    s_log.error("checkCloneComponents:Error retrieving assignment hardware targets");
			    CommandHelper.writeOutput(manager,
					    JobsRsrc.ERR_RETRIEVINGASSGNHDWTGT.localize());
			    throw new ProvisionException(JobsRsrc.ERR_JOB_PARAMS_INVALID);
			    
			}
		}catch(Exception e)
		{
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_RETRIEVINGASSGNHDWTGT.localize());
			s_log.error("checkCloneComponents:Error retrieving assignment hardware targets");
			CommandHelper.writeOutput(manager, e.getMessage());
			throw new ProvisionException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e );
		}
		
		// Accumulators filled by the reference loop and passed unchanged to setJobParams.
		ArrayList compUrnList = new ArrayList();
		ArrayList cloneCompRefList = new ArrayList();
		ArrayList crsNodeList = new ArrayList();
		// srcClusterHost stays "" unless a CRS extend is found, and setJobParams then uses the
		// first target's hostname instead; mountLoc stays "" when no Orarun reference exists.
		String srcClusterHost = "";
		String mountLoc = "";
		String oldCRSNodes[] = null;
		String user = "";
		String password = "";
		
		//flags telling if the image has cloneable components and if one of them is CRS
		boolean bClone = false;
		boolean bCrs = false;
		// These stay "" without a CRS reference; with several CRS references the last one read
		// wins.
		String sUser = "";
		String sPassword = "";
		
		try
		{
			debug("checkCloneComponents:executeProvisioningCommand:----Getting Image reference");
			//get the secure configuration properties and the image urn from the assignment
			PropertyGetter properties = null;
			// Secure properties hold per-reference values under keys prefixed
			// "NAME_Image.<refId>.".
			properties = assignment.getSecureConfigurationProperties();
			URN imageUrn = assignment.getImageUrn();
			ComponentManager compManager = COMP_FACTORY.getComponentManager();
			
			//get the image component from the image urn
			imgComponent = compManager.getComponent(imageUrn);
			
			Reference[] compReferences = imgComponent.getReferences(ComponentType.COMPONENT);
			
			debug("checkCloneComponents:executeProvisioningCommand:----Geatting all components of  Image");
			
			//get all components for the image
			for(int j =0; j<compReferences.length; j++)
			{
			    // References with no referenced item URN are skipped entirely, though they still
			    // count in the total logged after the loop.
			    if(compReferences[j].getReferencedItemUrn()!=null)
				{
					
					URN compUrn = compReferences[j].getReferencedItem().getUrn();
					String refId = compReferences[j].getReferenceId();
					// For refId "Component_Orarun" the mount key becomes
					// "NAME_Image.Component_Orarun.NAME_MountInfo[0]".
					String keyPrefix = "NAME_Image."+refId+".";
					
					Component refComp = compManager.getComponent(compUrn);
					
					String compkey= refComp.getSubtype().getKey().toString();



					// A CRS component passes this test too, so it is both listed as cloneable and
					// handled by the CRS branch below.
					if((SUBTYPE_COMPONENT_ORACLE_DB_KEY.equalsIgnoreCase(compkey)) 
						  || (SUBTYPE_COMPONENT_ORACLE_AS_KEY.equalsIgnoreCase(compkey)) 
						  || (SUBTYPE_COMPONENT_ORACLE_CRS_KEY.equalsIgnoreCase(compkey)))
					{
						compUrnList.add(compUrn.toString());
						bClone = true;
						cloneCompRefList.add(refId);
					}
						
						//For a CRS component read the clone credentials and,
						//in case of CRS extend, the list of old CRS nodes from the Image
						if((SUBTYPE_COMPONENT_ORACLE_CRS_KEY.equalsIgnoreCase(compkey)))
						{
							// The clone user and password are read for every CRS reference,
							// whether or not it is an extend.
							bCrs = true;
							
							sUser = properties.getAsString(keyPrefix + "NAME_CloneUser");  
							sPassword = properties.getAsString(keyPrefix + "NAME_ClonePassword");
							String isExtend = properties.getAsString(keyPrefix + "NAME_IsExtend");
							
							// Boolean.valueOf is true only for "true" in any case; null or any
							// other text leaves the extend branch skipped.
							if(Boolean.valueOf(isExtend).booleanValue())
							{
								srcClusterHost = properties.getAsString(keyPrefix + "NAME_CurrentClusterHostname"); 
								// The domain is everything after the first dot, e.g. "srv.a.b"
								// gives index 3 and domain "a.b".
								int index = srcClusterHost.indexOf(".");
								if(index == -1)
									//the source cluster host must be fully qualified
									throw new ProvisionException((JobsRsrc.ERR_SET_PARAM));
								String domain = srcClusterHost.substring(index + 1);
								
								String oldClusterNodes = properties.getAsString(keyPrefix + "NAME_CurrentClusterNodes"); 
								// Short node names are qualified with the source domain, e.g.
								// "n1,n2" with domain "a.b" becomes "n1.a.b" and "n2.a.b".
								oldCRSNodes = oldClusterNodes.split(",");
								if(oldCRSNodes != null)
								{
									for (int i = 0; i < oldCRSNodes.length; i++) {
									    String hostnm = oldCRSNodes[i] + "."
								                    + domain;
									    
									    crsNodeList.add(hostnm);
								    }
								}
							}
						}
						
						//get the mount location from the mount info parameter of the Orarun component
						if(refId.equals(ORARUN_COMPONENT))
						{
							// Mount info is split on '%' and the third field is the location, e.g.
							// "x%y%/mnt" gives "/mnt"; fewer than three fields throw, which the
							// catch below turns into ERR_COMP_LIST.
							String temp = properties.getAsString(keyPrefix + "NAME_MountInfo[0]");
							String[] mountInfo = temp.split("%");
							mountLoc = mountInfo[2];
						}//if(refid...ORA RUn...)
						
						
					}//if referenced item urn is not null
				} //for loop on j
			
			debug("CheckCloneCommand:executeProvisioningCommand:----Total number of components of the Image" + compReferences.length);
			
		}//try
		catch(Exception e)
		{
			// Failures while reading components are rethrown with ERR_COMP_LIST after the raw
			// message is written to output.
			s_log.error("CheckCloneCommand: Exception when iterating over image components");
			CommandHelper.writeOutput(manager, e.getMessage());
			throw new ProvisionException(JobsRsrc
					.ERR_COMP_LIST, e );
			
		}
		// Runs only after every reference has been read, so the CRS node list already holds any
		// old extend nodes.
		setJobParams(assignment,bClone, srcClusterHost, compUrnList,cloneCompRefList, bCrs, crsNodeList, mountLoc, sUser, sPassword, manager, cmdParams);
		CommandHelper.writeOutput(manager,
				JobsRsrc.INFO_COMMANDSUCCESS.localize());
		int[] ret =
		{
		 5,
		 0 };
		return ret;
	}
	
	/**
	 * @see AbstractProvisioningCommand#executeProvisioningCommand(String,
	 *      HashMap, CommandManager, ProvisionContext)
	 */
	@SuppressWarnings("unchecked")
	protected int[] executeProvisioningCommand(final String cmdName,
			final HashMap commandParameters, final CommandManager manager,
			ProvisionContext context) throws ProvisionException {
		int[] retVal;
		
		debug("executeProvisioningCommand:executeProvisioningCommand:---- executeProvisioningCommand()");
		
		//check if parameters are valid and complete
		if (!isParamValid(manager, commandParameters)) {
			// Validation only checks that assignment_urn is present; it fails fast with the
			// command name and job id in the exception.
			s_log.error("executeProvisioningCommand: "
					+ "Parameters are invalid/incomplete");
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_PARAMINVALIDFORCLONE.localize());
			throw new ProvisionException(
					JobsRsrc.ERR_JOB_PARAMS_INVALID,
					   new Object[]{ cmdName, manager.getJobId() });
		}
		
		//after command paramters are valid, the clone components are checked
		try {
			// Any exception from the stages, including their own ProvisionExceptions, is rewrapped
			// as ERR_STAGE_JOB_FAILED with ERR_COMMANDFAILED plus its message written first.
			retVal = checkCloneComponents(manager, commandParameters);
		} catch (Exception e) {
			s_log.error("CheckCloneCommand: Command Failed to exeute,", e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED
					.localize()
					+ e.getMessage());
			
					throw new ProvisionException(
							  JobsRsrc.ERR_STAGE_JOB_FAILED,
						  new Object[]  {cmdName, manager.getJobId()},
						  e);
		}
		return retVal;
	}
	
	/**
	 * Resolves the assignment's hardware targets to hostnames, completes the CRS node list and old
	 * host, and adds all eleven parameters to the job in one addJobParams call.
	 */
	private void setJobParams(ProvisioningAssignment assignment,boolean bClone, String oldHost, ArrayList compUrnList,
			ArrayList compRefList, boolean bCrs, ArrayList crsNodeList, String mountLoc, String sUser, String sPassword, CommandManager manager, HashMap cmdParams) throws ProvisionException
	{
		try {
			String isCRSExtend = "false";
			// Sized before target hostnames are appended, so the flag is "true" only when old
			// extend nodes were read from the image.
			if(crsNodeList.size()>0)
				isCRSExtend="true";
			
			
			// Indexes 0 to 10 are each filled below; adding a parameter means growing this array.
			Parameter[] params = new Parameter[11];
			params[0] = new Parameter(CLONE_FLAG, String.valueOf(bClone));
			params[1] = new Parameter(CLONECOMP_URNS,(String[]) compUrnList.toArray(new String[0]));
			HardwareManager hwManager = HW_FACTORY.getHardwareManager();
			URN[] hwURNs = assignment.getProvisioningHWTargets();
			
			//
			//construct the list of host names of the hardware servers
			//
			String[] hwServerList = new String[hwURNs.length];
			// For CRS each target hostname is appended after the old nodes, e.g. old "n1.a.b" with
			// target "h2" gives [n1.a.b, h2].
			for (int i = 0; i < hwURNs.length; i++) {
				HardwareServer hwServer = hwManager.getHardwareServer(hwURNs[i]);
				String hostName = hwServer.getHostname();
				hwServerList[i] = hostName;
				
				if(bCrs)
				{
					crsNodeList.add(hostName);
				}
			}//for on hwURNs..
			
			//
			//For non-cluster clone the oldCrsHost is an empty string
			//the first HWServer is set to be the old CRS node
			//
			String[] oldCrsHost = new String[1];
			// An empty old host falls back to the first target's hostname; with no targets this
			// index throws and the generic catch rethrows it as ERR_SET_PARAM.
			if(oldHost.length() == 0)
				oldHost = hwServerList[0];
			oldCrsHost[0] = oldHost;
			params[2] = new Parameter(HWSERVER_LIST, hwServerList);
			
			params[3] = new Parameter(CLONE_REFS,(String[]) compRefList.toArray(new String[0]));
			
			params[4] = new Parameter(CRSNODE_LIST,(String[]) crsNodeList.toArray(new String[0]));
			params[5] = new Parameter(OLD_CRSHOST, oldCrsHost);
			params[6] = new Parameter(IS_CRS_EXTEND, isCRSExtend);
			params[7] = new Parameter(MOUNT_LOC,mountLoc);
			params[8] = new Parameter(CLONEUSER_PARAM, sUser);
			params[9] = new Parameter(CLONEPASSWORD_PARAM, sPassword);
			params[10] = new Parameter(IS_CRS, String.valueOf(bCrs));
			
			manager.addJobParams(params);
			
		} catch (HardwareException e) {
			// Hardware lookup failures are reported with ERR_HARDWAREEXCEPTION and logged; other
			// failures below are only written to output.
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_HARDWAREEXCEPTION.localize() + e.getMessage());
			s_log.error("setJobParams: HardwareException when setting job params:" + e.getMessage());
			throw new ProvisionException((JobsRsrc.ERR_SET_PARAM),  e);
		}
		catch(Exception e)
		{
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_SETTINGJOBPARAM.localize() + e.getMessage());
			throw new ProvisionException((JobsRsrc.ERR_SET_PARAM), e);
		}
		
	}
	
	/**
	 * @param manager
	 * @param cmdParams
	 * @return true if the assignment urn parameter is present
	 */
	private boolean isParamValid(CommandManager manager, HashMap cmdParams) {
		// Only checks that the key maps to a non-null value; its format is checked later when
		// checkCloneComponents parses it with URN.fromString.
		boolean paramFlag = true;
		if (cmdParams.get("assignment_urn")== null) {
			paramFlag = false;
			
		}
		return paramFlag;
	}
	
	private void debug(String message)
        {
        // Despite the method name, messages go out at info level and only when info logging is
        // enabled.
        if(s_log.isInfoEnabled())
                {
                s_log.info(message);
                }
        }
	
}
