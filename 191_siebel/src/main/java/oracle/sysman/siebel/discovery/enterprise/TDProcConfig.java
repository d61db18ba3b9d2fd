/*
 * Discovers the targets of one enterprise through the agent on its gateway host, records the
 * enterprise in the repository, then sends the found targets to the agents of the hosts they run
 * on. doConfiguration drives the work: doDiscovery runs the agent-side discovery, the found
 * targets are sorted into per-host carts in m_cartMap, and pushTargetsToAgent sends each cart
 * after adding the dbstore and workflow targets where they apply. Progress is reported as numbered
 * ProcessBean steps through the shared m_stepIndex counter. User messages collect in the INFO and
 * ERROR maps of m_messageColl. A caller sets the connection, user and password before
 * doConfiguration, which closes the connection when it ends.
 */
package oracle.sysman.siebel.discovery.enterprise;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.discovery.target.DeployDiscoveryPluginException;
import oracle.sysman.emSDK.core.discovery.target.TargetDiscoveryException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.discovery.DiscoveryConstants;
import oracle.sysman.siebel.discovery.utils.DiscoveryUtils;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

public class TDProcConfig implements DiscoveryConstants, SiebelConstants
{
	/**
	 * Reference to Siebel Logger
	 */
	private static final Category s_log = Category.getInstance(TDProcConfig.class);

	/**
	 * Reference to ResourceBundle
	 */
	private ResourceBundle m_rBundle = null;

	/**
	 * Reference to http session object
	 */
	private HttpSession m_session = null;

	/**
	 * Reference to http request object
	 */
	private HttpServletRequest m_request = null;

	/**
	 * Set to the gateway host when discovery reports warnings, or to the ERR_HDR text by
	 * handleException; callers read it through getErrorHeader.
	 */
	private String m_errorHeader = null;

	/**
	 * Built only in handleException, as the message pattern formatted with the exception's message
	 * and wrapped in bold HTML tags.
	 */
	private String m_errorMsg = null;

	private String m_emUser = null;

	/**
	 * Request parameter "ssnKey", used as the key that finds the cached TDBean.
	 */
	private String m_ssnKey = null;

	/**
	 * Sent to the agent as SIEBEL_USERNAME during discovery and passed to setPrefCred, so it must
	 * be set through setSiebelUser before doConfiguration.
	 */
	private String m_siebelUser = null;

	/**
	 * Sent to the agent as SIEBEL_PASSWORD and passed to setPrefCred; set through setSiebelPass
	 * before doConfiguration.
	 */
	private String m_siebelPass = null;

	private String m_gatewayPort = null;

	/**
	 * Maps "INFO" and "ERROR" to maps whose keys and values are the message text, so the same text
	 * added twice is kept once.
	 */
	private HashMap m_messageColl = new HashMap();
    
	/**
	 * Host name to the Vector of targets to push to that host's agent; filled through
	 * getCart4Agent and emptied of the gateway host once its cart is pushed.
	 */
	private HashMap m_cartMap = new HashMap();

	/**
	 * Discovery inputs from the cached session data: gateway host, port and location, enterprise
	 * name, credentials, dependent targets and the auto-discovery flag.
	 */
	public TDBean m_tdBean = null;
	
	/**
	 * Used by every repository call here and closed in the finally block of doConfiguration.
	 */
	public OracleConnection m_connection = null;

	/**
	 * Index of the next ProcessBean step to mark; each success or failure mark is followed by an
	 * increment, so later marks land on later steps.
	 */
	public int m_stepIndex = 0;
	
	/**
	 *  EMD list returned by the agent status check, used when pushing targets.
	 */	
	private HashMap m_emdMap = new HashMap();

	/**
	 * Host whose cart is being pushed; pushTargetsToAgent and the workflow insertion read this
	 * field rather than a parameter, so doConfiguration sets it before each push.
	 */
	private String m_host = null;

	/**
	 * Cleared once the dbstore target has been added to a cart, so it goes out with one host's
	 * targets only.
	 */
	private boolean m_dbStoreTargetNotAdded = true;
	
	public TDProcConfig(PageInfo p_pageInfo)
	{
		m_request = p_pageInfo.getServletRequest();
		m_rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), m_request);
		m_session = m_request.getSession();

		// The cached TDBean is looked up with this key, so a request without it finds no bean
		// data.
		m_ssnKey = m_request.getParameter("ssnKey");
		m_emUser = LoginUtil.getUserName(m_request);
		m_tdBean = (TDBean) SiebelUtil.getCachedData(m_request, m_ssnKey);

		// setMessage only finds a map for these two types, so both are created before any message
		// is added.
		m_messageColl.put("INFO",new HashMap());
		m_messageColl.put("ERROR",new HashMap());								
	}
		
	/**
	 * Runs the whole flow: discover, sort targets by host, validate, add the enterprise, push each
	 * cart, set preferred credentials. Any exception is caught here, reported as INTERNAL_SERV_ERR
	 * on the current step and logged with its stack trace.
	 */
	public void doConfiguration()
	{
		s_log.debug("doConfiguration : Process of doConfiguration() started ");
		ProcessBean l_processBean = ProcessBean.getProcessBean();
		
		boolean l_cleanupNeeded = false;
			
		HashMap l_dependentTargets = m_tdBean.getDependentTargets();
				
		HashSet l_dependentTargetsSet = new HashSet();
		HashMap l_host2siebelDir = new HashMap();
		Iterator l_iter = l_dependentTargets.keySet().iterator();
		HashMap l_tgtEntParams = new HashMap();
		// Preset enterprise properties; a discovered enterprise property with the same name
		// overwrites the preset value.
		l_tgtEntParams.put("LAST_UPDATE_TIME", "NA");
		l_tgtEntParams.put("SIEBEL_DISCOVERY_STATE","NEW");			
		l_tgtEntParams.put("INTERNAL_NAME",m_tdBean.getSiebelEnt());
		l_tgtEntParams.put("gatewayPort",m_tdBean.getGatewayPort());	
		String l_newEnterpriseName = null;
			
		while(l_iter.hasNext())
		{
			Object name = l_iter.next();
			String[] values =(String[]) l_dependentTargets.get(name);

			// Each entry becomes a [name, first value] pair; arrays compare by identity, so the
			// set keeps every pair even when two hold equal strings.
			l_dependentTargetsSet.add(new String[]{(String)name,values[0]});
		} 

		TargetInstance l_dbStoreTarget = null;
		ArrayList l_serverNames = new ArrayList();
		boolean existing = false;		
		try
		{
			//Discover the targets from the gateway host
			Vector l_foundTargets = doDiscovery(l_processBean);
			
			//Update host property of the found targets.
			DiscoveryUtils.updateHostProperty(l_foundTargets,m_connection);		

			int l_numberOfTargets = l_foundTargets.size();
			// Nothing to configure; the finally block still closes the connection on this return.
			if(l_numberOfTargets <= 0)
			{
				return;
			}
			
			for(int i = 0; i < l_numberOfTargets; i++ )
			{										
				TargetInstance l_instance = (TargetInstance) l_foundTargets.get(i);
				TargetProperties l_tgtProperties = l_instance.getProperties();

				// The enterprise target is not placed in any cart; its name becomes the enterprise
				// name, and with several such targets the last one wins.
				if("siebel_enterprise".equals(l_instance.getType()))
				{
					Enumeration l_enum = l_tgtProperties.elements();
					l_newEnterpriseName = l_instance.getName();
					while(l_enum.hasMoreElements())
					{
						TargetProperty l_tgtProp = (TargetProperty) l_enum.nextElement();	
						String propertyName = l_tgtProp.getName();
						// Every property except "user" and "password" is copied into the
						// enterprise parameters.
						if ( !("user".equals(propertyName) || "password".equals(propertyName)) )
						{	    				
							l_tgtEntParams.put(l_tgtProp.getName(),l_tgtProp.getValue());
						}
						else  
						{ 
							s_log.debug("doConfiguration : Skipping"+propertyName);
						} 			
					}					
				}
				else if("siebel_dbstore".equals(l_instance.getType()))
				{
					// The dbstore target gets the credentials the user entered, with the password
					// property marked encrypted.
					String l_dbUser = m_tdBean.getDBUser(); 
					String l_dbPassword = m_tdBean.getDBPass(); 
                                        
					//Push the credentials provided by the user to this target's properties
					TargetProperty l_prop = new TargetProperty("SIEBEL_DBSTORE_USER", l_dbUser); 
					l_tgtProperties.setProperty(l_prop);
					
					l_prop = new TargetProperty("SIEBEL_DBSTORE_PASSWORD", l_dbPassword); 
					l_prop.setEncrypted(true);
					l_tgtProperties.setProperty(l_prop);                             	
													
					// Kept aside rather than carted; pushTargetsToAgent appends it to the first
					// cart that qualifies.
					l_dbStoreTarget = l_instance;
				}
				else 
				{
					// Every other target is carted by its "host" property and carries the
					// user-entered password in SIEBEL_PASSWORD.
					TargetProperty l_tgtProp = l_tgtProperties.findProperty("host");
					String l_host = l_tgtProp.getValue();	
					
					s_log.debug("do DIScovery :  Host property for  target("+l_instance.getType()+") ,targetName ( "+l_instance.getName() + ") Host =="+ l_host + " ;" );	
					
					l_tgtProperties.findProperty("SIEBEL_PASSWORD").setValue(m_tdBean.getSiebelPass());
					l_tgtProperties.findProperty("SIEBEL_PASSWORD").setEncrypted(true); 
								
					getCart4Agent(l_host).add(l_instance);				
					l_tgtProp = l_tgtProperties.findProperty("SIEBEL_BINDIR");
					
					// Records the bin directory per host; with several targets on one host, the
					// last one that has SIEBEL_BINDIR sets the value.
					if (l_tgtProp != null)
					{
						String l_binDir = l_tgtProp.getValue();		
						l_host2siebelDir.put(l_host,l_binDir);
					}										
				}
			}
			
			//List of hosts where Siebel components exist.
			List l_hostList = Arrays.asList(m_cartMap.keySet().toArray());

			l_processBean.addStep(null, m_rBundle.getString("DISCOVERY_VALIDATE_INFO"));	

			//Check if the enterprise with the same name already exists in the repository, if yes then exit.
			existing = SiebelUtil.isExist(l_newEnterpriseName,m_connection);							
			if(!existing)
			{
				//Check the status of the agents on the involved hosts
				HashMap l_errors =  SiebelUtil.checkAgentStatus(l_hostList,m_connection,m_rBundle);												
				
				// The EMD_LIST entry is moved out to m_emdMap for pushTargets; the remaining
				// entries stay in l_errors.
				m_emdMap = (HashMap) l_errors.get("EMD_LIST");
				l_errors.remove("EMD_LIST");
				
				l_processBean.setSuccessForStep(m_stepIndex);
				m_stepIndex++;
				s_log.debug("doConfiguration : Adding repository only siebel enterprise target .");		

				//Add the enterprise to the repository before pushing the targets.
				DiscoveryUtils.addSiebelEnt(m_connection,l_newEnterpriseName,l_tgtEntParams,l_dependentTargetsSet);
							
				m_host = m_tdBean.getGatewayHost();
				s_log.debug("doConfiguration : gateway Host ");
				
				// The gateway host's cart is pushed first and then removed, so the loop below does
				// not push it again and it gets the first chance to take the dbstore target.
				Vector l_gtwyagentTargets = (Vector) m_cartMap.get(m_host);
				if(l_gtwyagentTargets!= null)
				{
					s_log.debug("doConfiguration : Pushing targets for gateway Host  : "+m_host);
					pushTargetsToAgent(l_gtwyagentTargets,l_dbStoreTarget,l_newEnterpriseName,l_host2siebelDir,l_processBean);
					
					m_cartMap.remove(m_host);
				}
									
				// Remaining hosts are pushed in HashMap key order, each as its own ProcessBean
				// step.
				Iterator l_hostIterator = m_cartMap.keySet().iterator(); 
				while(l_hostIterator.hasNext())
				{
					s_log.debug("doConfiguration : Code for multi host server Config");
					m_host = (String) l_hostIterator.next();
					
					s_log.debug("doConfiguration : Code for multi host server Config --> m_host = "+m_host);
					
					Vector l_agentTargets = (Vector) m_cartMap.get(m_host);
					
					pushTargetsToAgent(l_agentTargets,l_dbStoreTarget,l_newEnterpriseName,l_host2siebelDir,l_processBean); 
				}
												
				s_log.debug("doConfiguration : setting preferreed credential for enterprise :  "+ l_newEnterpriseName);
				// Both outcomes mark the step a success; a non-empty key list only selects
				// ENT_SUC_ADD_PREF_NOT_SET over ENT_SUC_ADD as the confirmation text.
				List<TargetKey> targetKeyList = DiscoveryUtils.setPrefCred(l_newEnterpriseName, l_foundTargets,m_tdBean.getDBUser(),m_tdBean.getDBPass(),m_siebelUser,m_siebelPass);
				
				if(targetKeyList.size() > 0)
				{
					l_processBean.setLastExecutedStep(m_stepIndex);
					l_processBean.setSuccessForStep(m_stepIndex++);
					
					setMessage("INFO", m_rBundle.getString("DISCOVERY_SUCCESS_MSG"));
					setSuccessMessage(m_rBundle.getString("ENT_SUC_ADD_PREF_NOT_SET"));
				}
				else
				{
					l_processBean.setLastExecutedStep(m_stepIndex);
					l_processBean.setSuccessForStep(m_stepIndex++);		
					
					setMessage("INFO", m_rBundle.getString("DISCOVERY_SUCCESS_MSG"));
					setSuccessMessage(m_rBundle.getString("ENT_SUC_ADD"));		
				}		
					
			}	
			else
			{
				setMessage("ERROR", m_rBundle.getString("ENTERPRISE_EXISTS"));
				s_log.error("doDiscovery :  Enterprise already Exist in Repository");	
				l_processBean.setThrowableForStep(m_stepIndex++, new Exception(m_rBundle.getString("ENTERPRISE_EXISTS")));
				return;
			}
			
		}
		catch(Exception p_ex)
		{
			// Marks the current step failed with the caught exception and makes it the last
			// executed step.
			l_cleanupNeeded = true;
			
			setMessage("ERROR", m_rBundle.getString("INTERNAL_SERV_ERR"));
			l_processBean.setThrowableForStep(m_stepIndex, p_ex);
			l_processBean.setLastExecutedStep(m_stepIndex++);
			
			s_log.error("doConfiguration: Unknown Exception!!!" + p_ex);
			
			StringWriter stringWriter = new StringWriter();
			p_ex.printStackTrace(new PrintWriter(stringWriter));
			s_log.error("doConfiguration"+stringWriter.toString());
	
			StackTraceElement[] ste = p_ex.getStackTrace();
			for ( int i = 0; i < ste.length; i++)
			{
				s_log.error("doConfiguration : "+ ste[i].getFileName() +":"+ ste[i].getLineNumber()+" - "+ ste[i].getMethodName());
			}
			
		}
		finally
		{
			// Runs on every exit, including the early returns, so this instance's connection is
			// closed after one call.
			JDBCUtil.close(m_connection);
		}	
	}

	/**
	 * Auxiliary function for pushing targets to specific host.
	 *
	 */
	private void pushTargetsToAgent(Vector l_agentTargets, TargetInstance l_dbStoreTarget, String l_newEnterpriseName, HashMap l_host2siebelDir, ProcessBean l_processBean)
	{
		s_log.debug("doConfiguration :  ENtered pushTargetsToAgent   ");
	
		int l_numberOfTargets = l_agentTargets.size();
	
		// Server targets in this cart, used only to decide whether the dbstore target joins it.
		ArrayList serverList = getTargetListOfType(l_agentTargets, "siebel_server", "");	
		for(int i = 0; i < serverList.size(); i++)
		{
			TargetInstance server = (TargetInstance)serverList.get(i);
			s_log.debug("Server " + i + "is : " + server.getName());
		}
		
		// The dbstore target joins a cart only if the cart holds more than one target, at least
		// one "siebel_server", and no earlier cart took it; for example a cart of one server and
		// one component group qualifies, while a cart of a single server does not.
		if(l_numberOfTargets > 1 && m_dbStoreTargetNotAdded && serverList.size() > 0)
		{	
			// The dbstore target takes this host and this host's recorded bin directory, which is
			// null if no target here had SIEBEL_BINDIR.
			TargetProperty l_prop = new TargetProperty("host", m_host); 
			l_dbStoreTarget.getProperties().setProperty(l_prop);
					
			String l_dir = (String) l_host2siebelDir.get(m_host);	
		
			l_prop = new TargetProperty("SIEBEL_BINDIR", l_dir); 
			l_dbStoreTarget.getProperties().setProperty(l_prop);
		
			l_agentTargets.add(l_dbStoreTarget);
		
			m_dbStoreTargetNotAdded = false;
		}
	
		//Add siebelworkflow target instance
		s_log.debug("doConfiguration : Before calling siebelworkflow.");
		// Runs for each pushed host, so every host whose cart holds matching component groups gets
		// a workflow target under the same name.
		insertSiebelWorkflowTargetInstance(l_agentTargets,l_dbStoreTarget,l_newEnterpriseName, m_host, m_tdBean);
	
		boolean l_isDirty = false;
	
		// One step per host, labelled with the host name, is marked by the success or failure
		// branch below.
		l_processBean.addStep(null, MessageFormat.format(m_rBundle.getString("DISCOVERY_SAVE_TARGETS"), m_host)); 
		
		s_log.debug("doConfiguration : Invoking push targets .");
		// A true result means the push to this host's agent failed; the step then gets a
		// CommException instead of success.
		l_isDirty = DiscoveryUtils.pushTargets(m_host,l_agentTargets,m_emdMap,m_connection,l_newEnterpriseName);
		
		if(!l_isDirty)
		{
			setMessage("INFO", MessageFormat.format(m_rBundle.getString("PUSHED_TARGETS"), m_host)); 		
			l_processBean.setSuccessForStep(m_stepIndex++);		
		}
		else
		{	
			setMessage("INFO", MessageFormat.format(m_rBundle.getString("ERROR_IN_COMMUNICATION_WITH_AGENT"), m_host)); 		
			l_processBean.setThrowableForStep(m_stepIndex++,new CommException(MessageFormat.format(m_rBundle.getString("ERROR_IN_COMMUNICATION_WITH_AGENT"), m_host)));
		}	
	}

	/**
	 * Builds the discovery environment from TDBean and the user credentials, runs discovery on the
	 * gateway host's agent and reports the outcome as a ProcessBean step. Agent-related exceptions
	 * go through handleException, after which the collected targets are returned.
	 */
	private Vector doDiscovery(ProcessBean p_processBean)
	{
		s_log.debug("doDiscovery : Begin");
		Vector l_foundTragets = new Vector();
		String l_gatewayHost = null;
		String l_omsVersion = null;
		try
		{
			String l_enterpriseOption = null;
			
			l_gatewayHost = m_tdBean.getGatewayHost();

			String l_siebelEnt = m_tdBean.getSiebelEnt();
			String l_gatewayPort = m_tdBean.getGatewayPort();
			String l_gatewayLocation = m_tdBean.getGatewayLocation();
			l_omsVersion = SiebelUtil.getOMSVersion();
			
			// Repository lookup of the agent URL for the gateway host; null or empty means no
			// agent, reported as a failed step before any discovery step is added.
			String l_emdURL = SiebelUtil.getEMDUrl(m_connection, l_gatewayHost, "host");			

			//No agent found for the gateway host.
			if(l_emdURL == null || l_emdURL.equals("") )
			{			
				setMessage( "ERROR", MessageFormat.format(m_rBundle.getString("GATEWAY_AGENT_NOT_AVAILABLE"),l_gatewayHost));						
				s_log.error("doDiscovery :  No Agent installed on this host");				
				p_processBean.setThrowableForStep(m_stepIndex++, new Exception(""));
				return l_foundTragets;
			}
			
			p_processBean.addStep(null, m_rBundle.getString("DISCOVERY_SIEBEL_TOPOLOGY")); 

			// A null port or "2320" adds no suffix; any other port is appended with a colon, so
			// host gw1 with port 2321 becomes gw1:2321.
			if(l_gatewayPort != null && !l_gatewayPort.equals("2320"))
			{
				l_gatewayPort = ":" + l_gatewayPort;
			}
			else
			{
				l_gatewayPort = "";
			}

			// A null or blank enterprise name is sent as an empty string.
			if(l_siebelEnt != null && l_siebelEnt.trim().length() != 0)
			{
				l_enterpriseOption = l_siebelEnt;
			}
			else
			{
				l_enterpriseOption = "";
			}

			if(l_gatewayLocation != null && l_gatewayLocation.trim().length() != 0)
			{
				// Spaces in the location are encoded before it is passed to the agent.
				l_gatewayLocation = l_gatewayLocation.replaceAll(" ", "%20");
			}
			else
			{
				s_log.debug("doDiscovery : Found location is empty"+l_gatewayLocation);
				// A null or blank location is sent as a single space rather than an empty value.
				l_gatewayLocation = " ";
			}
			
			Vector warnings = new Vector();
			DiscoveryCategory discoveryCategory = new DiscoveryCategory("SIEBEL");
			discoveryCategory.setPluginId("oracle.sysman.empa");

			EnvVariable env = new EnvVariable("SIEBEL_GATEWAY", l_gatewayHost + l_gatewayPort);
			discoveryCategory.addEnvVariable(env);

			env = new EnvVariable("SIEBEL_USERNAME", m_siebelUser);
			discoveryCategory.addEnvVariable(env);

			env = new EnvVariable("SIEBEL_PASSWORD", m_siebelPass, true);
			discoveryCategory.addEnvVariable(env);

			env = new EnvVariable("SIEBEL_ENTERPRISE", l_enterpriseOption);
			discoveryCategory.addEnvVariable(env);

			env = new EnvVariable("SIEBEL_GATEWAY_LOCATION", l_gatewayLocation);
			discoveryCategory.addEnvVariable(env);

			env = new EnvVariable("OMS_VERSION", l_omsVersion);
			discoveryCategory.addEnvVariable(env);
			
			// Sent as the text "true" or "false".
			env = new EnvVariable("SIEBEL_DISC_AUTO_COMP", Boolean.toString(m_tdBean.isDiscoverAutoTargets()));
			discoveryCategory.addEnvVariable(env);
			
			s_log.debug("doDiscovery : Going to do the discovery");
			s_log.debug("doDiscovery : Going to do the discovery"+l_gatewayLocation);			
	
			Vector categories = new Vector();
			categories.add(discoveryCategory);

			EMSecurityContext securityContext = EMSecurityContext.getSecurityContext();								
			// Fills l_foundTragets and warnings in place; they are read once the call returns.
			oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils.discoverTargetsNow(securityContext,"oracle.sysman.empa", l_emdURL, l_foundTragets, warnings, discoveryCategory, true, -1);
			
			s_log.debug("doDiscovery : Discovery Complete");

			// Any warning marks the step failed, yet the targets found are still returned, so
			// doConfiguration goes on with them.
			if(warnings.size() > 0)
			{
				StringBuffer l_warning = new StringBuffer();
				for(int i=0;i<warnings.size(); i++)
				{
					DiscoveryWarning obj = (DiscoveryWarning) warnings.get(i);
					l_warning.append(obj.getWarning());
					s_log.debug("collectServiceInfoFromWebServer :"+l_warning.toString());
					// For warnings from "DiscoveryWarning", the trimmed warning text is used as a
					// resource key; a missing key makes getString throw MissingResourceException,
					// which is unchecked and reaches the catch in doConfiguration.
					if(obj.getScriptName().equals("DiscoveryWarning"))
					{
						s_log.error("doDiscovery : "+l_warning.toString());
						String warningKey = obj.getWarning().trim();
						setMessage("ERROR", m_rBundle.getString(warningKey));
					}
				}

				m_errorHeader = l_gatewayHost;
				setMessage("ERROR", m_rBundle.getString("GATEWAY_DISCOVERY_FAILED"));
				Exception l_myEx = new Exception(m_rBundle.getString("INFO_ERR"));
				s_log.error("doDiscovery : INFO_ERR");
					
				p_processBean.setLastExecutedStep(m_stepIndex);
				p_processBean.setThrowableForStep(m_stepIndex++, l_myEx);
			}
			else if(l_foundTragets.size() == 0)
			{
				setMessage("ERROR", m_rBundle.getString("NO_TARGET_FOUND`"));
				Exception l_myEx = new Exception(m_rBundle.getString("INFO_ERR"));				
				s_log.error("No Targets Discovered :INFO_ERR");
	
				p_processBean.setLastExecutedStep(m_stepIndex);
				p_processBean.setThrowableForStep(m_stepIndex++, l_myEx);
			}
			else
			{
				s_log.debug("doDiscovery : Discovery Sucessful");
						
				p_processBean.setSuccessForStep(m_stepIndex++);
				setMessage("INFO", m_rBundle.getString("DISCOVERY_SUCCESS_MSG"));
			}
		
		}
		catch(CommException p_commEx)
		{
			handleException(p_processBean, p_commEx, "DISCOVERY_COMM_ERROR_MSG", l_gatewayHost);
		}
		catch(TargetDiscoveryException p_tgtDiscovery)
		{
			handleException(p_processBean, p_tgtDiscovery, "DISCOVERY_TARGET_ERROR_MSG", l_gatewayHost);
		}
		catch(DeployDiscoveryPluginException p_deployDiscPlugin)
		{
			handleException(p_processBean, p_deployDiscPlugin, "DISCOVERY_DEP_PLUGIN_ERROR_MSG", l_gatewayHost);
		}
		catch(IllegalAccessException e )
		{
			s_log.error(e);
			handleException(p_processBean, e, "DISCOVERY_TARGET_ERROR_MSG", l_gatewayHost);
		}
		s_log.debug("doDiscovery : Number of targets found ="+l_foundTragets.size());
		return l_foundTragets;
	}

	/**
	 * Records one failure: the user message uses the pattern with the gateway host, while
	 * m_errorMsg uses it with the exception's message. The step is marked with the exception and
	 * m_stepIndex moves on by one.
	 */
	private void handleException(ProcessBean p_processBean, Exception e, String msg, String l_gatewayHost)
	{
		s_log.debug("Exception thrown : " + e.getMessage());
		p_processBean.setLastExecutedStep(m_stepIndex);

		setMessage("ERROR", MessageFormat.format(m_rBundle.getString(msg), l_gatewayHost));
		s_log.error("doDiscovery : "+msg+e);

		m_errorHeader = m_rBundle.getString("ERR_HDR");
		m_errorMsg = "<b>" + MessageFormat.format(m_rBundle.getString(msg), e.getMessage())+ "</b>";

		p_processBean.setThrowableForStep(m_stepIndex,e);
		p_processBean.setLastExecutedStep(m_stepIndex++);	
	}

	/**
	 * Returns the same Vector for a host on every call, creating it on first use, so targets added
	 * through the result accumulate in m_cartMap.
	 */
	private Vector getCart4Agent(String p_host)
    {
		Vector l_resultCart = (Vector)m_cartMap.get(p_host);
        if(l_resultCart == null)
        {
		   l_resultCart = new Vector();
           m_cartMap.put(p_host,l_resultCart);
        }
        return l_resultCart;
    }
	
	/**
	 * p_msgID is the message text shown in the confirmation MessageBoxBean stored in the session.
	 */
	private void setSuccessMessage(String p_msgID)
	{
		MessageBoxBean l_mb = new MessageBoxBean();
		l_mb.setMessageType("confirmation");
		l_mb.setMessage(p_msgID);
		// Replaces any confirmation already in the session, so only the last text set here is
		// shown.
		m_session.setAttribute("confirmation", l_mb);
	}

	public void cleanup(String p_enterprise)
	{
		// Deletes the named enterprise from the repository through m_connection, which must be
		// open when this runs.
		SiebelUtil.deleteSiebel(m_connection, p_enterprise, "ENT");
	}

	public String getErrorMsg()
	{
		return m_errorMsg;
	}

	public String getErrorHeader()
	{
		return m_errorHeader;
	}

	public void setConnection(OracleConnection p_connection)
	{
		m_connection = p_connection;
	}

	public HashMap getMessages()
	{
		// Returns the live map, so messages added later are visible to a caller holding it.
		return m_messageColl;
	}

	public void setMessage(String p_msgType, String p_msg)
	{
		// p_msgType must be "INFO" or "ERROR"; the text is both key and value, so repeats collapse
		// into one entry.
		HashMap msg = (HashMap)m_messageColl.get(p_msgType);
		msg.put(p_msg, p_msg);	
	}

	public void setGatewayPort(String p_gatewayPort)
	{
		m_gatewayPort = p_gatewayPort;
	}

	public void setSiebelPass(String p_siebelPass)
	{
		m_siebelPass = p_siebelPass;
	}

	public void setSiebelUser(String p_siebelUser)
	{
		m_siebelUser = p_siebelUser;
	}
	
	/**
	 * Adds a Siebel workflow target to the cart when workflow component groups are present.
	 */
	private void insertSiebelWorkflowTargetInstance(Vector l_agentTargets, TargetInstance l_dbStoreTarget, String l_newEnterpriseName, String hostName, TDBean m_tdBean)
	{
		s_log.debug("Entering insertSiebelWorkflowTargetInstance..."); 
	   
	   //Add Siebel Workflow Target Instance
	   ArrayList wfCompGrpList = getTargetListOfType(l_agentTargets, "siebel_component_group", "Workflow");
	
		// Only "siebel_component_group" targets whose names start with "Workflow" count; with
		// none, no workflow target is created.
		if(wfCompGrpList.size() == 0)
		{
			return;
		}
	   
	   // For enterprise "ent1" the target is "WorkFlow_ent1", a member of that enterprise.
	   TargetInstance wfTarget = new TargetInstance("siebel_workflow", "WorkFlow_" + l_newEnterpriseName);
	   wfTarget.setDisplayName("Siebel WorkFlow");
	   wfTarget.addMembership(new CompositeTarget("siebel_enterprise", l_newEnterpriseName, null));
	   TargetProperties wfProps = wfTarget.getProperties();
	   
	   
	   // Credentials come from the dbstore target, falling back to TDBean values when a property
	   // is missing; the password is marked encrypted either way.
	   TargetProperties dbStoreProps = l_dbStoreTarget.getProperties();
	   TargetProperty dbUser = dbStoreProps.findProperty("SIEBEL_DBSTORE_USER");
	   TargetProperty dbPass = dbStoreProps.findProperty("SIEBEL_DBSTORE_PASSWORD");
	   
	   if(dbUser == null)
	   {
		  dbUser =new TargetProperty("SIEBEL_DBSTORE_USER", m_tdBean.getDBUser()); 
	   }
	   s_log.debug(" dbUser is " + dbUser);
	   if(dbPass == null)
	   {
		  dbPass = new TargetProperty("SIEBEL_DBSTORE_PASSWORD",m_tdBean.getDBPass());
	   }
	   dbPass.setEncrypted(true);
	   
	   if(dbUser != null)
	   {
		  wfProps.setProperty(dbUser); 
	   }
	   if(dbPass != null)
	   {
		  wfProps.setProperty(dbPass);
	   }

	   // Table owner and connect string are copied from the dbstore target's properties.
	   wfProps.setProperty(dbStoreProps.findProperty("SIEBEL_DB_TABLEOWNER"));
	   wfProps.setProperty(dbStoreProps.findProperty("SIEBEL_DB_CONNECTSTRING"));
	   wfProps.setProperty(dbStoreProps.findProperty("SIEBEL_DB_TABLEOWNER"));
	   
	   
	   TargetInstance wfcgTarget = null;
	   // Each matching group becomes a member of the workflow target; after the loop wfcgTarget is
	   // the last group in the list.
	   for(int i = 0; i < wfCompGrpList.size(); i++)
	   {
		  wfcgTarget = (TargetInstance)wfCompGrpList.get(i);
		  wfcgTarget.addMembership(new CompositeTarget("siebel_workflow", "WorkFlow_" + l_newEnterpriseName, null));
	   }
	   //Copy the host and bin directory from the workflow component group
	   wfProps.setProperty(wfcgTarget.getProperties().findProperty("host"));
	   // Host and bin directory of the workflow target come from that last group.
	   s_log.debug("SIEBEL_BINDIR  "+ wfcgTarget.getProperties().findProperty("SIEBEL_BINDIR"));
	   wfProps.setProperty(wfcgTarget.getProperties().findProperty("SIEBEL_BINDIR"));
	   
	   // Added to this host's cart, so it is pushed with the host's other targets.
	   l_agentTargets.add(wfTarget);
	
		StringWriter stringWriter = new StringWriter();
		wfTarget.printXml(new XmlPrintWriter(stringWriter));
		s_log.debug("WF Target XML:"+stringWriter.toString());
		s_log.debug("Exiting insertSiebelWorkflowTargetInstance..."); 
	}

	/**
	 * Keeps cart order; an empty prefix matches every name of the type, and a null type yields an
	 * empty list.
	 */
	private ArrayList getTargetListOfType(Vector l_agentTargets, String targetType, String targetNamePrefix)
	{
		ArrayList tempList = new ArrayList();
		
		if(targetType == null)
			return tempList;
		
		for(int i = 0; i < l_agentTargets.size(); i++)
		{
			if(targetType.equals(((TargetInstance)l_agentTargets.get(i)).getType()) && ((TargetInstance)l_agentTargets.get(i)).getName().startsWith(targetNamePrefix))
			{
				tempList.add(l_agentTargets.get(i));
			}	
		}
		return tempList; 
	}
}
