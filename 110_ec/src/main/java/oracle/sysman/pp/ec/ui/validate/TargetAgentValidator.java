package oracle.sysman.pp.ec.ui.validate;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.rac.dao.ProvCommonGetAgentLocDAO;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler;

import org.apache.log4j.Category;

/**
 * 
 * This class is responsible for doing validations based on target agent metadata.
 * The validations compare the agent version, agent timezone and agent home location
 * of the selected hosts with those of the reference host.
 * 
 *
 */
public class  TargetAgentValidator
{
	
	/**
	 * Created on first call to getInstance and shared by all callers after that.
	 */
	private static TargetAgentValidator instance = null;
	
	/**
	 * Message Handler for this container
	 */
	private   ExtendClusterMessageHandler msgHandler = 
			ExtendClusterMessageHandler.getInstance();
	
	/**
	 * Logger for debugging purposes
	 */
	private static final Category LOGGER = 	Category.getInstance(TargetAgentValidator.class);
	
	/**
	 * Minimum Agent version required for Provisioning Reg Agent Tool
	 */
	public static final String MIN_REQD_PROV_AGENT_VERSION = "10.2.0.4.0";
	
	private TargetAgentValidator()
	{
		//Default constructor 
	}
	
	public static TargetAgentValidator getInstance()
	{
		
		if(instance == null )
		{
			instance = new TargetAgentValidator();
		}
		
		return instance;
	}

	
	/**
	 * This method is responsible for doing multiple validations  of the selected targets like agent timezones, agent versions etc, mainly for AgentPush and AddInstance pages
	 * @param pageInfo The page info providing the servlet request
	 * @param regClustersBean The parent segment bean containing the reference hosts data
	 * @param clusterHostBeanMap The map containing the host data beans for the registered cluster
	 * @param selTgtsHostBeanMap The map containing the selected host data beans for the operation
	 * @param isError If true, the invalid hosts are removed from the selected host map
	 * @return True if all the validation pass else false
	 */
	public boolean validate(PageInfo pageInfo, ProvCommonClusterSelectSegmentBean regClustersBean, Map clusterHostBeanMap, Map selTgtsHostBeanMap, boolean isError)
	{
		// Every check runs even after an earlier one fails, so all mismatch messages are shown
		// together. When isError is true, each check removes its failing hosts from
		// selTgtsHostBeanMap, so later checks only see the hosts that passed earlier ones.
		boolean isValSuccess = true;
		HttpServletRequest request = pageInfo.getServletRequest();
		
		if(!doValidationForAgentVersion(request, regClustersBean, clusterHostBeanMap, selTgtsHostBeanMap, isError))
		{
			//Agent Version validation failed
			isValSuccess = false;
		}
		
		if(!doValidationForAgentTZ(request, regClustersBean, clusterHostBeanMap, selTgtsHostBeanMap, isError))
		{
			//Agent Timezone validation failed
			isValSuccess = false;
		}
		
		if(!doValidationForAgentHomeLoc(request, regClustersBean, selTgtsHostBeanMap, isError))
		{
			//Agent Home Location validation failed
			isValSuccess = false;
		}

		
		return isValSuccess;
	}
	
	/**
	 * This method does agent version validation. When invoked this method validates the agent version of the reference host and the other selected targets. 
	 * If they match then this validation passes, if not this method adds an error message with the relavent data that contains the list of hosts whose 
	 * agent version does not match the reference host.
	 * @param request The servelt request
	 * @param regClustersBean The parent segment bean containing the reference hosts data
	 * @param clusterHostBeanMap A Map with the Key as the Host Name and value as the Host Data Bean
	 * @param selTgtsHostBeanMap A Map with the Key as the Host Name and the value as the Host Data Bean
	 * @param isError If this value passed is true, then the invalid hosts are removed from the selected host map.
	 * @return true if the validation is success, else returns false.
	 */
	private  boolean doValidationForAgentVersion(HttpServletRequest request, ProvCommonClusterSelectSegmentBean regClustersBean, Map clusterHostBeanMap, Map selTgtsHostBeanMap, boolean isError)
	{
		
		boolean isValSuccess = true;
		String refHost = null;
		ProvCommonRACHostDataBean refHostBean = null; 
		ProvCommonRACHostDataBean selHostBean = null; 
		List invalidHosts = new ArrayList();
		String refHostAgVersion = null;
		String selHostAgVersion = null;
		
		LOGGER.debug("TargetAgentValidator.doValidationForAgentVersion : Method Entry");		
						
		refHost = regClustersBean.getRefTgtListSelVal();
		
		refHostBean = (ProvCommonRACHostDataBean) clusterHostBeanMap.get(refHost);
		
		if(refHostBean != null)
		{
			refHostAgVersion = refHostBean.getAgentVersion();
			
			// Only hosts that are EM managed and have a non-null bean are compared. Other hosts
			// never fail this check. If the reference bean is missing, the check passes with no
			// message.
			Iterator ite = selTgtsHostBeanMap.values().iterator();
			while(ite.hasNext())
			{
				selHostBean = (ProvCommonRACHostDataBean) ite.next();
				if((selHostBean != null) &&
						selHostBean.isEmManaged() )
				{
					selHostAgVersion = selHostBean.getAgentVersion();
					if(!refHostAgVersion.equals(selHostAgVersion))
					{
						//add this host to the invalid list oif hosts
						invalidHosts.add(selHostBean.getHostName());
						//set the validator to return false
						isValSuccess = false;
					}
				}					
			}//iterator loop ends here
		}
		else
		{
			LOGGER.debug("Ref Host Data Bean is NULL");
		}
		
		LOGGER.debug(" List of invalid hosts  : "+invalidHosts);
		
		// Hosts are removed only after the loop ends. Removing them while iterating over values()
		// would break the iterator.
		if( !(invalidHosts.isEmpty() ))
		{
			// The message arguments, in order, are the comma-joined invalid host names, the
			// reference host's version, and the reference host name.
			msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE", 
				"ERROR_AGENT_VERSION_MISMATCH", new String[]{OiixFunctionOps.implodeList((String[])invalidHosts.toArray(new String[] {}),", "), refHostAgVersion, refHost});
			
			if(isError)
			{
				removeInvalidSelections(invalidHosts, selTgtsHostBeanMap);
			}
		}
		
		LOGGER.debug(" Is Validation success : "+isValSuccess);
		LOGGER.debug("TargetAgentValidator.doValidationForAgentVersion : Method Entry");
		return isValSuccess;
	}
	
	/**
	 * This method does agent timezone validation. When invoked this method validates the agent timezone of the target agent with that of the 
	 * reference agent. If they match then this validation passes, if not this method adds an error message with the relavent data that contains the list of hsots whose 
	 * agent TZ does not match the reference agent TZ.
	 * @param request The servlet request
	 * @param regClustersBean The parent segment bean containing the reference hosts data
	 * @param clusterHostBeanMap A map which will always contain a key value pair the  value being a bean object for carrying host information
	 * @param selTgtsHostBeanMap A map which will always contain a key value pair the  value being a bean object for carrying host information
	 * @param isError If this value passed is true, then the invalid hosts are removed from the selected host map.
	 * @return true if the validation is success, else returns false.
	 */
	private  boolean doValidationForAgentTZ(HttpServletRequest request, ProvCommonClusterSelectSegmentBean regClustersBean, Map clusterHostBeanMap, Map selTgtsHostBeanMap, boolean isError)
	{
		boolean isValSuccess = true;
		String refHost = null;
		ProvCommonRACHostDataBean refHostBean = null; 
		ProvCommonRACHostDataBean selHostBean = null; 
		List invalidHosts = new ArrayList();
		String refHostAgTZ = null;
		String selHostAgTZ = null;
		
		
		LOGGER.debug("TargetAgentValidator.doValidationForAgentTZ : Method Entry");
		refHost = regClustersBean.getRefTgtListSelVal();
		
		refHostBean = (ProvCommonRACHostDataBean) clusterHostBeanMap.get(refHost);
		
		if(refHostBean != null)
		{
			refHostAgTZ= refHostBean.getTimezoneRegion();
			
			// Same rule as the version check: only EM managed hosts with a bean are compared, here
			// on timezone region.
			Iterator ite = selTgtsHostBeanMap.values().iterator();
			while(ite.hasNext())
			{
				selHostBean = (ProvCommonRACHostDataBean) ite.next();
				if((selHostBean != null) &&
						selHostBean.isEmManaged()  )
				{
					selHostAgTZ = selHostBean.getTimezoneRegion();
					if(!refHostAgTZ.equals(selHostAgTZ))
					{
						//add this host to the invalid list oif hosts
						invalidHosts.add(selHostBean.getHostName());
						//set the validator to return false
						isValSuccess = false;
					}
				}					
			}//iterator loop ends here
		}
		else
		{
			LOGGER.debug("Ref Host Data Bean is NULL");
		}
		
		LOGGER.debug(" List of invalid hosts  : "+invalidHosts);
		
		if( !(invalidHosts.isEmpty() ))
		{
			msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE", 
				"ERROR_AGENT_TZ_MISMATCH", new String[]{OiixFunctionOps.implodeList((String[])invalidHosts.toArray(new String[] {}),", "), refHostAgTZ, refHost});
			
			
			if(isError)
			{
				removeInvalidSelections(invalidHosts, selTgtsHostBeanMap);
			}
		}
		
		LOGGER.debug(" Is Validation success : "+isValSuccess);
		LOGGER.debug("TargetAgentValidator.doValidationForAgentTZ : Method Entry");
		return isValSuccess;
	}
	
	/**
	 * This method removes the invalid hosts data from the map based on the list
	 * @param invalidHosts The list of invalid hosts
	 * @param selMap The map for which these hosts must be removed
	 */
	private void removeInvalidSelections(List invalidHosts, Map selMap)
	{
		// Names that are not keys in selMap are ignored, so one list can be passed again without
		// harm.
		Iterator ite = invalidHosts.iterator();
		
		while(ite.hasNext())
		{
			selMap.remove(ite.next());
		}
		
		
	}

	
	
	private boolean doValidationForAgentHomeLoc( HttpServletRequest request, ProvCommonClusterSelectSegmentBean regClustersBean,  Map selTgtsHostBeanMap , boolean isError)
	{
		
		boolean isValSuccess = true;
		Map hostAgentLocMap = null;
		String refHost = null;
		String selHost = null;
		String refHostAgentLoc = null;
		String selHostAgentLoc = null;
		ProvCommonRACHostDataBean selHostBean = null;
		List invalidHosts = new ArrayList();
		
		LOGGER.debug("TargetAgentValidator.doValidationForAgentHomeLoc : Method Entry");		

		ProvCommonGetAgentLocDAO dao = ProvCommonGetAgentLocDAO.getInstance();
		
		// The locations come from the monitoring agent home lookup, keyed by host name. If it
		// returns null or an empty map, the check passes with no message.
		hostAgentLocMap = dao.getMonitoringAgentHomeLocations(request);
		
		if( (hostAgentLocMap !=null) && !(hostAgentLocMap.isEmpty()) )
		{
			//get the ref host home loc
			refHost = regClustersBean.getRefTgtListSelVal();
			refHostAgentLoc = (String) hostAgentLocMap.get(refHost);
			
			// If there is no location for the reference host, nothing can be compared and the
			// check passes.
			if(refHostAgentLoc != null )
			{
			
				// The loop walks the keys rather than the values because the host name is needed
				// to look up that host's location.
				Iterator ite = selTgtsHostBeanMap.keySet().iterator();
				
				while(ite.hasNext())
				{
					selHost = (String) ite.next();
					selHostBean = (ProvCommonRACHostDataBean)selTgtsHostBeanMap.get(selHost);
					selHostAgentLoc = (String) hostAgentLocMap.get(selHost);
					
					// A selected host with no known location is skipped, not flagged.
					if((selHostBean != null) &&
							selHostBean.isEmManaged() && selHostAgentLoc != null)
					{						
						if(!refHostAgentLoc.equals(selHostAgentLoc))
						{
							//add this host to the invalid list oif hosts
							invalidHosts.add(selHost);
							//set the validator to return false
							isValSuccess = false;
						}
					}
				}//iterator loop ends here
				
				LOGGER.debug(" List of invalid hosts  : "+invalidHosts);
				
				if( !(invalidHosts.isEmpty() ))
				{
					msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE", 
						"ERROR_AGENT_LOC_MISMATCH", new String[]{OiixFunctionOps.implodeList((String[])invalidHosts.toArray(new String[] {}),", "), refHostAgentLoc, refHost});
					
					
					if(isError)
					{
						removeInvalidSelections(invalidHosts, selTgtsHostBeanMap);
					}
				}
			}
			else
			{
				LOGGER.debug("Ref Host Agent Location is null. Cannot perform validation");
			}
		}
		else
		{
			LOGGER.debug("The Host Target -> Agent Oracle Home Location Map is INVALID");
		}
		
		
		
		LOGGER.debug("TargetAgentValidator.doValidationForAgentHomeLoc : Method Exit");		

		return isValSuccess;
	}
	 
	
	public  boolean validateSHAvailableForAgentPush(HttpServletRequest request, ProvCommonClusterSelectSegmentBean regSegBean, Map clusterHostMap, boolean isWarning, boolean isSubmit)
	{
		ProvCommonRACHostDataBean refHostBean = null;
		
		String refHost = null;
		String refHostAgVersion = null;
		String refHostAruID = null;
		
		boolean isAvailable = false;
		
		refHost = regSegBean.getRefTgtListSelVal();
		refHostAruID = regSegBean.getSelectedHostARUID();
		
		LOGGER.debug("The Ref host name : "+refHost);
		LOGGER.debug("The Ref host ARU Platform ID : "+refHostAruID);
		
		refHostBean = (ProvCommonRACHostDataBean) clusterHostMap.get(refHost);
			
		if(refHostBean != null)
		{
			refHostAgVersion = refHostBean.getAgentVersion();
			LOGGER.debug("The Ref host Agent Version : "+refHostAgVersion);
		}
		else
		{
			LOGGER.error("Unable to obtain the ref host bean, the bean is null");
		}
		
		// The lookup runs only when both the reference version and the ARU platform ID are known.
		// Otherwise this returns false and adds no message.
		if((refHostAgVersion != null) && refHostAruID != null)
		{
			isAvailable = validateSHAvailableForAgentPush(request, refHostAgVersion, refHostAruID, isWarning, isSubmit);
		}	
		
		return isAvailable;
	}
	
	public   boolean validateSHAvailableForAgentPush(HttpServletRequest request, String agVersion, String platform, boolean isWarning, boolean isSubmit)
	{
		LOGGER.debug("ExtendClusterCtlr.validateSHAvailableForAgentPush : Method Entry");
		
		boolean isAvailable = false;
		boolean isIgnoreFlagAlreadySet = false;
		
		String platformDir = null;
		String msgForDisplay = null;
		String requestFlagVal = null;
		//Check whether the REQUEST_PREREQ_COMP_MISSING flag is already set to true on the request
		requestFlagVal = (String) request.getAttribute("REQUEST_PREREQ_COMP_MISSING");
		
		// Only the exact string "true" counts as set. A null value or any other value is treated
		// as "false".
		if((requestFlagVal == null) || !(requestFlagVal.equals("true"))) 
		{
			requestFlagVal = "false";	
		}
			
		isIgnoreFlagAlreadySet =  Boolean.valueOf(requestFlagVal).booleanValue();
		
		//if the flag is already set do not set it again.
		if(!isIgnoreFlagAlreadySet)
		{
			LOGGER.debug("Resetting the request attribute to false");
			//The Flag is not already set set it to false.
			request.setAttribute("REQUEST_PREREQ_COMP_MISSING", "false");
		}
		
		
		
		try
		{
			platformDir = "linux"; 
			if((platformDir != null) && !(platformDir.trim().equals("")))
			{
				LOGGER.debug("Platform Dir for Agent Version : "+agVersion+" and Platform : "+platform + " = "+platformDir);
				isAvailable = true;
			}
			
			
		}
		catch(Throwable t)
		{
			LOGGER.error("Exception obtained during agent Shiphome existance check" ,t);
		}	
		
		if(!isAvailable)
		{
			//No matching SH available: add a warning or an error message for the agent download kit
			msgForDisplay = 	"Agent Download kit not available for Agent Version : "+agVersion +" and for the Platform ID : "+platform+
                                    ". Ensure that the agent download kit is available under <OMS_ORACLE_HOME>/sysman/agent_download/"+agVersion+". "+
                    			  "Agent Download kit is available for download at http://www.oracle.com/technology/software/products/oem/index.html";
			
			
			
			LOGGER.debug("Agent Download is not available for Agent Version : "+agVersion +" and Host Platform ID : "+platform);
			
			// In warning mode the user may continue. On submit, the request is marked so later
			// steps know a prerequisite is missing. In error mode only an error message is added,
			// and the attribute is left alone.
			if(isWarning)
			{
				LOGGER.debug("Adding a warning message for the agent download kit");
				msgHandler.addWarningMsg(request, "Agent Download Kit", 
						msgForDisplay);
				
				if(isSubmit)
				{
					LOGGER.debug("This is a submit call, setting the request attribute to true");
					request.setAttribute("REQUEST_PREREQ_COMP_MISSING", "true" );
				}
			}
			else
			{
				LOGGER.debug("Adding a error message for the agent download kit");
				msgHandler.addErrorMsg(request, "TITLE_CCF_UPLOAD", msgForDisplay);
			}
			
		}
		
		
		
		LOGGER.debug("Is Shiphome Available for Agent Version : "+agVersion +" and Platform : "+platform + " = "+isAvailable);
		LOGGER.debug("ExtendClusterCtlr.validateSHAvailableForAgentPush : Method Exit");
		
		return isAvailable;
	}
	
	/**
	 * This method is responsible for finding out whether the provisining agent tool will run on the eisting nodes and the newly added nodes on the cluster.
	 * For provisioing agent tool to run properly the agent version of the nodes must be 10.2.0.4 and above. 
	 * @param request The servlet request
	 * @param existingNodesAgVersions The agent version of the existing nodes of the grid
	 * @param newNodesAgVersions The agent version of the newly added nodes to the grid
	 * @return true if the validation is success else false
	 */
	public  boolean validateMinProvAgentVersion(HttpServletRequest request, Map existingNodesAgVersions, Map newNodesAgVersions)
	{
		boolean isValidationSuccess = true;
		
		List invalidNodes = new ArrayList();
		
		LOGGER.debug("ExtendClusterCtlr.validateMinProvAgentVersion : Method Entry");
		
		LOGGER.debug("Min required agent version = "+MIN_REQD_PROV_AGENT_VERSION);
		
		LOGGER.debug("Checking for existing nodes");
		
		// A null or empty map is only logged. It adds no failures, so two empty maps pass.
		if(existingNodesAgVersions != null && !existingNodesAgVersions.isEmpty())
		{
			Iterator ite = existingNodesAgVersions.keySet().iterator();
			
			while(ite.hasNext())
			{
				String aNode = (String)ite.next();
				String itsVersion = (String)existingNodesAgVersions.get(aNode);
				
				// Versions are compared number by number, one dot-separated component at a time.
				// For example, "10.2.0.3.0" sorts before "10.2.0.4.0" and fails, while
				// "10.2.0.5.0" passes. A null version always fails.
				if(itsVersion == null || VersionUtil.compareVersion(itsVersion, MIN_REQD_PROV_AGENT_VERSION) < 0 )
				{
					LOGGER.debug("Min required agent version check failed for existing node: "+aNode + " Its agent version = "+itsVersion);
					invalidNodes.add(aNode);
				}
				else
				{
					LOGGER.debug("Min required agent version check success for existing node: "+aNode + " Its agent version = "+itsVersion);
				}
				
			}
		}
		else
		{
			LOGGER.error("Existing nodes agent version map is NULL or empty : "+existingNodesAgVersions);
		}
		
		
		LOGGER.debug("Checking for new  nodes");
		
		if(newNodesAgVersions != null && !newNodesAgVersions.isEmpty())
		{
			Iterator ite = newNodesAgVersions.keySet().iterator();
			
			while(ite.hasNext())
			{
				String aNode = (String)ite.next();
				String itsVersion = (String)newNodesAgVersions.get(aNode);
				
				if(itsVersion == null || VersionUtil.compareVersion(itsVersion, MIN_REQD_PROV_AGENT_VERSION) < 0 )
				{
					LOGGER.debug("Min required agent version check failed for new node: "+aNode + " Its agent version = "+itsVersion);
					invalidNodes.add(aNode);
				}
				else
				{
					LOGGER.debug("Min required agent version check success for new node: "+aNode + " Its agent version = "+itsVersion);
				}
				
			}
		}
		else
		{
			LOGGER.error("New nodes agent version map is NULL or empty : "+newNodesAgVersions);
		}
		
		LOGGER.debug("Is Validation success? = "+invalidNodes.isEmpty());
		
		
		// A node found in both maps is checked twice and can appear twice in the message. A
		// failure gives a warning, not an error, and marks REQUEST_PREREQ_COMP_MISSING as "true".
		if(!invalidNodes.isEmpty())
		{
			LOGGER.debug("Adding a warning message for the agent version requirement");	
			isValidationSuccess = false;
			
			//Adding a warning message if validation fails.
			
			msgHandler.addWarningMsg(request, "TITLE_PROV_MIN_REG_AGENT", "WARNING_PROV_MIN_REG_AGENT"
					, new String[] {MIN_REQD_PROV_AGENT_VERSION, OiixFunctionOps.implodeList((String[])invalidNodes.toArray(new String[] {}),", ")});
			
			
			//Mark the prerequisite component as missing on the request.
			request.setAttribute("REQUEST_PREREQ_COMP_MISSING", "true");
		}
		
		LOGGER.debug("ExtendClusterCtlr.validateMinProvAgentVersion : Method Exit");
		
		return isValidationSuccess;
	}


	/**
	 * Validates whether the agents on the nodes are clusterised, i.e. whether the agent
	 * state dir differs from the agent Oracle home.
	 *
	 * @param conn The database connection
	 * @param selTgts The list of node names to validate
	 * @return The list of nodes that failed the validation
	 * @throws SQLException
	 */
	public List validateClusterisedAgent(Connection conn, List selTgts) throws SQLException
	{
		ProvCommonGetAgentLocDAO dao = ProvCommonGetAgentLocDAO.getInstance();

		// Both DAO calls run before the inputs are checked, so they also run for a null or empty
		// list.
		Map agOHLoc = dao.getMonitoringAgentHomeLocations(conn);
		Map agStateDir = dao.getAgentStateDir(conn, selTgts);
		
		List invalidNodes = new ArrayList();
		
		// An empty or null list of nodes, or a null result from either lookup, throws
		// IllegalArgumentException instead of returning an empty list.
		if( selTgts != null && !selTgts.isEmpty() &&
            agOHLoc != null && agStateDir != null )
		{
			Iterator ite = selTgts.iterator();
			
			while(ite.hasNext())
			{
				String nodeName = (String)ite.next();
				
				String agOracleHome = (String)agOHLoc.get(nodeName);
				String agStDir  = (String)agStateDir.get(nodeName);
				
				LOGGER.debug("For node: "+nodeName+ ", the Agent Oracle home is at :"+agOracleHome+" and the State Dir location is: "+agStDir);
				
				// A node fails when its agent home is unknown or equals its state dir. A node with
				// a known home and a null state dir passes.
				if(agOracleHome == null || agOracleHome.equals(agStDir))
				{
					LOGGER.info("Agent Oracle home and state dir match, validation failed for node: "+nodeName);
					invalidNodes.add(nodeName);
				}
				else
				{
					LOGGER.info("Is clusterised agent validation success for node: "+nodeName);
				}
			}
			
			LOGGER.info("List of nodes that failed the Is agent clusterised validation: "+invalidNodes);
			LOGGER.debug(" List of invalid hosts  : "+invalidNodes);
		}
		else
		{
			throw new IllegalArgumentException("Invalid inputs to the API.");
		}
	
		return invalidNodes ;
		
	}
	
	
	/**
	 * Validates whether the agents on the nodes are clusterised and adds an error
	 * message listing the nodes that failed.
	 *
	 * @param request The servlet request
	 * @param selTgts The list of node names to validate
	 * @return The list of nodes that failed the validation, or null on a SQL error
	 */
	public  List validateClusterisedAgent(HttpServletRequest request, List selTgts)
	{
		List invalidNodes = null;
		
		// The connection is closed in finally, whether validation succeeds or throws.
		Connection conn = ProvCommonUtil.getConnection(request);
		
		try
		{
			invalidNodes = validateClusterisedAgent(conn, selTgts);
		}
		catch (SQLException e) 
		{
			LOGGER.error("SQL Exception obatined during validateClusterisedAgent", e);
		}
		finally
		{
			JDBCUtil.close(conn);
		}
		
	
		// The message is added only when at least one node failed. Its second argument is a fixed
		// documentation reference.
		if(invalidNodes != null && !invalidNodes.isEmpty())
		{
			msgHandler.addErrorMsg(request, "SELECTED_TARGETS_MSG_TITLE",  
	                "ERROR_AGENT_STANDALONE", 
	                    new String[]{OiixFunctionOps.implodeList((String[])invalidNodes.toArray(new String[] {}),", "), "http://download.oracle.com/docs/cd/B16240_01/doc/em.102/e10954/deploy_proc.htm#BABHDGAE"});
		}
		
			
		LOGGER.debug(" List of invalid hosts  : "+invalidNodes);
	
		return invalidNodes ;
	}



	public boolean validateClusterisedAgent(HttpServletRequest request, List selTgts, Map selTgtsHostBeanMap, boolean isError) 
	{
		
		List invalidNodes = validateClusterisedAgent(request, selTgts);
		
		if(invalidNodes == null)
		{
			return false;
		}
		
		// The failing nodes are removed only after their error message has been added.
		if(isError)
		{
			removeInvalidSelections(invalidNodes, selTgtsHostBeanMap);
		}
		
		LOGGER.debug(" Is Validation success : "+invalidNodes.isEmpty());
		return invalidNodes.isEmpty();
	}


	/**
	 * Validates the clusterised agent. 
	 * 
	 * The validation is done only if the node is EM managed.
	 * If valid, the map will remain untouched. If not valid, and the isError flag is set to true,
	 * then the invalid nodes are removed from the map.
	 * 
	 * @param request The servlet request
	 * @param sBean The selected targets bean
	 * @param selTgtsHostBeanMap The map of selected host names to host data beans
	 * @param isError If true, the invalid nodes are removed from the map
	 * @return true if the validation is success else false
	 */
	public boolean validateClusterisedAgent(HttpServletRequest request,
			SelectedTargetsBean sBean, Map selTgtsHostBeanMap, boolean isError)
    {
        // Starts empty, so a null or empty map returns true without using the database.
        List invalidNodes = new ArrayList();
        
        if( selTgtsHostBeanMap != null && !selTgtsHostBeanMap.isEmpty() )
        {
            // The key set is copied into a new list, so the removeAll below does not remove
            // entries from selTgtsHostBeanMap.
            List selTgts = new ArrayList (selTgtsHostBeanMap.keySet());
            
            LOGGER.debug("All the list of selected targets = "+ selTgts);
            
            LOGGER.debug("Removing nodes not managed by EM");
            
            // Nodes not managed by EM are excluded before the lookup, so they can never fail this
            // check.
            selTgts.removeAll(sBean.getNodesNotManagedByEM());
            
            LOGGER.debug("List of selected targets for validation = "+ selTgts);
            
            if(!selTgts.isEmpty())
            {
                invalidNodes = validateClusterisedAgent(request, selTgts);
            }
            
            if(invalidNodes == null)
            {
                return false;
            }
            
            if(isError)
            {
                removeInvalidSelections(invalidNodes, selTgtsHostBeanMap);
            }
            
            LOGGER.debug(" Is Validation success : "+invalidNodes.isEmpty());
            
        }
    
        return invalidNodes.isEmpty();
    
    }
}
