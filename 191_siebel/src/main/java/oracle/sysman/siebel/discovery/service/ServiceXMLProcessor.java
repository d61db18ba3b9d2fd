/*
 * Turns a web server discovery XML document into application entries for one Siebel enterprise.
 * processWebServerXML copies web server attributes into static fields, then checks each
 * application whose component is a known target. If that component's agent answers, the component
 * is grouped under its host for remote discovery; if not, an entry is built straight from the web
 * server XML. getDiscoveryXML runs a Perl script through each reachable agent, and the XML it
 * returns becomes SiebelApplication entries in a map keyed by name. That map and most fields are
 * static and shared by all instances, so the full constructor must run first; progress and
 * messages go to the process bean and message collection.
 */
package oracle.sysman.siebel.discovery.service;

import java.io.StringReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperation;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMTargetInstance;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.discovery.DiscoveryConstants;
import oracle.sysman.siebel.util.SiebelUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ServiceXMLProcessor implements DiscoveryConstants
{
	private static final Logger s_log = Logger.getLogger(ServiceXMLProcessor.class);
	/**
	 * Static and replaced by each call of the full constructor, so entries from an earlier
	 * processor are dropped when a new one is built.
	 */
	private static HashMap s_siebelApplicationMap = new HashMap();
	/**
	 * Filled on first use by getCriticalApps.
	 */
	private static ArrayList s_criticalAppList = null;
	
	/**
	 * The web server fields are set per webserver element in processWebServerXML, so with several
	 * such elements the last one's values win.
	 */
	private static String s_webServerName = null;
	private static String s_webServerType = "siebel_webserver";
	private static String s_webServerPort = null;
	private static String s_webServerInstallDir = null;
	private static OracleConnection s_conn = null;
	private static ResourceBundle s_rBundle;
	private static String emUser = null;
	private static String s_webServerHost = null;
	/**
	 * Host of the last agent handled without failure; compared with each new host to decide
	 * whether a process step is added and marked, and reset to null when a host fails.
	 */
	private static String s_siebelServerHost = null;
	private static String s_protocol = null;
	private static String s_siebelEnt = null;
	private static String s_webServerPort2 = null;
	
	private static ProcessBean s_processBean=null;
	public static String s_scripts = "scripts";
	public static String s_sysman = "sysman";
	public static String s_admin = "admin";
  public static String s_perl_file = "siebelAppConfigDiscovery.pl";
  public static final int ERR = 0;
  public static final int DEBUG = 1;
  public static final int INFOR = 2;

  /**
   * Index of the current process step; each failure or success mark uses it and then increments
   * it, so the next mark lands on the next step.
   */
  private int m_stepIndex =0;
  /**
   * Maps a message type ("ERROR", "INFO") to a map of messages; setMessage needs the entry for the
   * type to be present.
   */
  private HashMap m_msgColl = null;
  /**
   * Hosts whose agent raised CommException in getDiscoveryXML, mapped to the component names
   * queued for them.
   */
  public HashMap  downHostMap = new HashMap();
	

	/**
	 * Leaves m_msgColl null and the static state untouched, so setMessage and processWebServerXML
	 * need the other constructor.
	 */
	public ServiceXMLProcessor()
	{
	}
	
    /**
     * Most arguments go into static fields, so a new instance changes what every other instance
     * and the static getters see.
     */
    public ServiceXMLProcessor(OracleConnection p_conn, String p_emUser,ResourceBundle p_rBundle,int p_stepIndex, HashMap p_msgColl,ProcessBean p_processBean, String p_siebelEnt)
    {	
      s_siebelEnt =p_siebelEnt;
      m_msgColl = p_msgColl;
      s_conn = p_conn;
      emUser = p_emUser;
      s_rBundle = p_rBundle;
      m_stepIndex=p_stepIndex;
      s_processBean= p_processBean;
      s_siebelApplicationMap=new HashMap();
        
		}
	
    public static String getProtocol()
	{
		return s_protocol;
	}
	public static String getWebServerHost()
	{
		return s_webServerHost;
	}
	
	public static String getWebServerType()
	{
		return s_webServerType;
	}
	
	public static String getWebServerName()
	{
		return s_webServerName;
	}
	
	public static String getWebServerPort()
	{
		return s_webServerPort;
	}
	
	public static String getWebServerInstallDir()
	{
		return s_webServerInstallDir;
	}
	
	/**
	 * Returns the live shared map, which later runs keep filling or replace.
	 */
	public static HashMap getApplications() throws Exception
	{	 	
	    		return s_siebelApplicationMap;
		}
  
  /**
   * For each host in p_hostCollection (host to list of component names), collects each component's
   * config file, install dir and name into comma-terminated lists and runs the Perl discovery
   * script through that host's agent. Output strings from hosts that did not throw are returned in
   * iteration order. For example, components A and B with config files a.cfg and b.cfg give
   * "a.cfg,b.cfg," and "A,B," as arguments.
   */
  private ArrayList getDiscoveryXML(HashMap p_hostCollection){
    String l_discoveryXML=null;
    boolean l_isError =false;
    String l_agentHost = null;
		String l_input = "";
    ArrayList l_xmlResults = new ArrayList();
    
        
    Iterator l_iter = p_hostCollection.keySet().iterator();
    while(l_iter.hasNext()){
      RemoteOperationResult l_results =null;
      Object l_name= l_iter.next(); 
      l_agentHost= l_name.toString();
      ArrayList l_compList = (ArrayList) p_hostCollection.get(l_agentHost);
      HashMap l_values = null;
      String l_compName =null;
      String l_emdURL =null;
      
      String l_configFile= null;
      String l_installDir =null;
      StringBuffer l_configFileList = new StringBuffer();
      StringBuffer l_installDirList = new StringBuffer();
      StringBuffer l_compNameList = new StringBuffer();
      
      log("l_compList.size()         :"+l_compList.size(),DEBUG);
  
    
      try {
        for(int i=0;i<l_compList.size();i++){
          
          l_compName =(String) l_compList.get(i);
          l_values = SiebelUtil.getInfoFrmComponent(s_conn, s_siebelEnt, l_compName,"siebel_component");
          // Components with no or empty config_file are left out of all three lists, which keeps
          // the lists aligned by position.
          if(((String) l_values.get("config_file")!=null && (!((String) l_values.get("config_file")).equals(""))))
          {
            l_configFile= (String) l_values.get("config_file");
            l_installDir= (String) l_values.get("install_dir");
      
            l_configFileList.append(l_configFile+",");
            l_installDirList.append(l_installDir+",");
            l_compNameList.append(l_compName+",");
          }
        }//for
      
        // A host where no component has a config file gets no remote call and no step.
        if(l_configFileList.toString().trim().length() <=0 && l_installDirList.toString().trim().length() <=0){
          continue;
        }
        
        // The agent URL and the install dir used for the separator come from the last component
        // looked up in the loop above.
        l_emdURL = (String) l_values.get("emd_url");
        String l_sep = SiebelUtil.getPathSeparator(l_installDir);
        // The %PLUGIN_ROOT% placeholder is passed as is; with separator "/" the path becomes
        // "%PLUGIN_ROOT%/scripts/siebelAppConfigDiscovery.pl".
        String l_command = "%PLUGIN_ROOT%"+l_sep+s_scripts+l_sep+s_perl_file;
        // A new step is added only when moving on from a different host; while s_siebelServerHost
        // is null, as for the first host, none is added.
        if((s_siebelServerHost != null) && (!s_siebelServerHost.equals(l_agentHost))){
          s_processBean.addStep(null, "Discovering the application specific information from Siebel Server "+l_agentHost);	
        }

        // Only the user name is read from this map, and only for logging; the agent call
        // authenticates with the credential reference below.
        HashMap l_map = SiebelUtil.getHostCreds(l_agentHost);
        EMCredentialReference hostCredRef = SiebelUtil.getHostCredsRef(l_agentHost, "host");	
        String l_userCred = (String) l_map.get("HostUserName");
        TMClient l_emd = TMClientFactory.getTMClient(l_emdURL);
      
        if(s_log.isFineEnabled()){
          log("b4 remote call in getDiscoveryXML",DEBUG);
          log("emd =" +l_emd +"  l_command="+l_command.toString()+" agentHost="+l_agentHost+" userCred="+l_userCred+" l_installDirList="+l_installDirList.toString()+"  l_configFileList"+l_configFileList.toString(),DEBUG);
          
        }
          
        // Script arguments in order: script path, config file list, install dir list, component
        // name list.
        TMUserDefinedOperation s_userOperation = new TMUserDefinedOperation("perl",Arrays.asList(new String[] {l_command,l_configFileList.toString(),l_installDirList.toString(),l_compNameList.toString()}));
      
        s_userOperation.setPluginId("oracle.sysman.empa");
        s_userOperation.setInput(l_input);
        TMOperation s_operation = s_userOperation;
        TMAuthScheme s_authscheme = hostCredRef.getTMAuthScheme(l_emdURL);
        TMOperationInput s_input = s_operation.input();
        TMOperationOutput s_output = s_operation.output();
        l_emd.performOperation(s_operation,s_authscheme, s_input, s_output);	
        // Wraps the agent's output and exit code; only the output is read below.
        l_results  = new RemoteOperationResult (s_output.getOutput(),s_output.getExitCode ());
        
        if(l_results  == null)
        {
          s_siebelServerHost = null;
          //Set error message.
          setMessage("ERROR",MessageFormat.format(s_rBundle.getString("DISCOVERY_APP_ERR"),l_agentHost));
          Exception l_myEx = new Exception(s_rBundle.getString("INFO_ERR"));
           //Set error on the current step.
            if (s_log.isFineEnabled()) {
			        log("INFO_ERR",DEBUG);
			      }
           s_processBean.setLastExecutedStep(m_stepIndex);           
           s_processBean.setThrowableForStep(m_stepIndex++,l_myEx);
        }
        l_discoveryXML = l_results.getOutput();
  
        if(s_log.isFineEnabled()){
          log("Afetr remote call in getDiscoveryXML"+l_discoveryXML,DEBUG);
        }
        // Empty output marks the current step failed and clears the last host, which also skips
        // the success mark below for this host.
        if(l_discoveryXML==null || l_discoveryXML.equals("")){
          log("discoveryXML is null",DEBUG);
          s_siebelServerHost = null;
          Exception l_myEx = new Exception(s_rBundle.getString("INFO_ERR"));
          //Set error message.
          setMessage("ERROR",MessageFormat.format(s_rBundle.getString("DISCOVERY_APP_ERR"),l_agentHost));
           //Set error on the current step.
           s_processBean.setLastExecutedStep(m_stepIndex);           
           s_processBean.setThrowableForStep(m_stepIndex++,l_myEx);
        }

        // Marks the step added above as successful, under the same host condition used when it was
        // added.
        if((s_siebelServerHost != null) && (!s_siebelServerHost.equals(l_agentHost))){
          s_processBean.setLastExecutedStep(m_stepIndex);
          s_processBean.setSuccessForStep(m_stepIndex++);
        }
        // Remembered so the next host's step is added and marked only if it differs from this one.
        s_siebelServerHost = l_agentHost;
        setMessage("INFO",MessageFormat.format(s_rBundle.getString("DISCOVERY_APP_INFO"),l_agentHost));
        l_xmlResults.add(l_discoveryXML);
      }//try
      catch(RemoteOperationException rex) {
        s_siebelServerHost = null;
        log("RemoteOperationException occured while communicating with the agent : "+ rex,DEBUG);
      }
      catch (CommException commEx){
        s_siebelServerHost = null;
        downHostMap.put(l_agentHost,l_compList);
        log("CommException occured while communicating with the agent : "+ commEx,DEBUG);
      }
      catch(Exception e) {
        s_log.severe("Exception occuured",e);
      }
      
      if(s_log.isFineEnabled()){
        log(l_discoveryXML,DEBUG);
      }
    }

        
    log("l_xmlResults size   "+l_xmlResults.size(),DEBUG);
    return l_xmlResults;
  
  }  
  
	/**
	 * Parses the web server XML and returns the shared application map. Components on hosts whose
	 * agent is down get entries at once with type siebel_si_svc and category "SI"; the rest wait
	 * for the script results. A parse failure marks the current step failed and moves to the next,
	 * yet remote discovery still runs for the hosts already collected.
	 */
	public HashMap processWebServerXML(String p_xmlDoc)
	{
		SiebelApplication l_app = null;
        HashMap l_upHost = new HashMap();
		HashMap l_propList = new HashMap();
    String [] l_propValueList= null;
    ArrayList l_downHostPropValueList = new ArrayList();
		String l_uri = null;
		String l_appName = null;
        // Category for entries built directly for components whose agent is down.
        String l_appCategory = "SI";
		String l_appType = null;
		try{
		//Get Web Server and Application Details.
          DOMParser l_parser = new DOMParser();          
          StringReader l_sr = new StringReader(p_xmlDoc);
          l_parser.parse(l_sr);
          XMLDocument l_doc = (XMLDocument)l_parser.getDocument();
          
          NodeList l_webserverNodeList = l_doc.getElementsByTagName("webserver");
          for (int i = 0; i < l_webserverNodeList.getLength(); i++)
          {
            XMLElement l_webserverEle = (XMLElement)l_webserverNodeList.item(i);
              
            s_webServerName = l_webserverEle.getAttribute("name");
            s_webServerType = l_webserverEle.getAttribute("type");
            //Retrieve subnode's properties
            HashMap l_params = getParameters(l_webserverEle.getChildrenByTagName("Property"),"","");
            s_webServerPort = (String)l_params.get("HTTPPort");
            s_webServerInstallDir = (String)l_params.get("install_dir");
            s_protocol = (String) l_params.get("HTTPPROTOCOL");
            s_webServerHost = (String) l_params.get("host");
            s_webServerPort2 = (String)l_params.get("HTTPSPort");
			
			// Searches all descendants, not just direct children.
			NodeList l_appList = l_webserverEle.getElementsByTagName("application");
			for(int j=0;j<l_appList.getLength();j++)
			{
				XMLElement l_appEle = (XMLElement)l_appList.item(j);
				l_params = getParameters(l_appEle.getChildrenByTagName("Property"),"","");
			
			String l_componentName = (String) l_params.get("componentName");
						
            if(s_log.isFineEnabled()){
			  log("componentName ="+l_componentName,DEBUG);
			}
			
			//Check whether the associated component target is discovered and whether its agent is up or down
			if((l_componentName != null) && SiebelUtil.isExistingTarget(s_conn, s_siebelEnt, l_componentName,"siebel_component"))
			{
			  HashMap l_values = SiebelUtil.getInfoFrmComponent(s_conn, s_siebelEnt, l_componentName,"siebel_component");
			  String l_emdURL = (String) l_values.get("emd_url");
              String l_agentHost = (String) l_values.get("host");
			  // Only hosts found up are stored, so an up host is probed once while a down host is
			  // probed again for each of its components.
			  if(!l_upHost.containsKey(l_agentHost))
			  {
				TMClient l_emd = TMClientFactory.getTMClient(l_emdURL);
            	boolean isEmdUp = false;
				
				try {
					// The agent counts as up when it returns its agent target; a TMCommException
					// counts as down.
					TMTargetInstance instance = l_emd.getAgentTarget();
					if (instance != null) {
					isEmdUp = true;
					}
				} catch (TMCommException ce) {
					isEmdUp = false;
					log(l_emdURL + " IS DOWN...", DEBUG);
				}

				if (isEmdUp) {
				 log("Required... componentName =" + l_componentName, DEBUG);
				 ArrayList l_compList = new ArrayList();
				 l_compList.add(l_componentName);
				 l_upHost.put(l_agentHost,l_compList);	
				 // Saves [type attribute, uri] per component name, read back when the script
				 // output names that component.
				 l_propValueList = new String[2];
				 l_propValueList[0] = l_appEle.getAttribute("type");
				 l_propValueList[1] = (String)l_params.get("uri");
				 log("Pushed:"+l_componentName+"-"+l_propValueList[0]+"-"+l_propValueList[1],DEBUG);
				 l_propList.put(l_componentName,l_propValueList);
				}
				else
				{
				l_uri = (String)l_params.get("uri");
				// For a down host the uri serves as the application name; with uri
				// "callcenter_enu" and enterprise "e1:2" the target name is "callcenter_enu_e1-2",
				// while the map key is the element's name attribute.
				l_appName = l_uri;
				l_downHostPropValueList.add(l_appName);
			    l_appType = "siebel_si_svc";
				l_app = new SiebelApplication(l_appName+"_"+s_siebelEnt.replaceAll(":","-"), l_appType, l_appCategory, l_uri, s_protocol, l_componentName,s_webServerHost, s_webServerPort);
	            l_app.getTestPropertyList().put("HTTPSPort",s_webServerPort2);
				s_siebelApplicationMap.put(l_appEle.getAttribute("name"), l_app);
				}
			  }
			  else
			  {
			   // Host already known to be up: the component joins that host's list for the single
			   // remote call.
			   ArrayList getHostList = (ArrayList) l_upHost.get(l_agentHost);
			   getHostList.add(l_componentName);
			   l_propValueList = new String[2];
			   l_propValueList[0] = l_appEle.getAttribute("type");
			   l_propValueList[1] = (String)l_params.get("uri");
			   log("Pushed:"+l_componentName+"-"+l_propValueList[0]+"-"+l_propValueList[1],DEBUG);			   
			   l_propList.put(l_componentName,l_propValueList);
	    	  }
			}			
		}      
     }	  
  }
		catch(XMLParseException xmlEx)
		{
//Set error message.
			setMessage("ERROR",s_rBundle.getString("PARSE_EXCEPTION"));
			// Marks the current step failed, then advances the index so later marks use the next
			// step.
			s_processBean.setThrowableForStep(m_stepIndex,xmlEx);
			s_processBean.setLastExecutedStep(m_stepIndex++);
			log("PARSE_EXCEPTION"+xmlEx,DEBUG);
		}
		catch(SAXException saxEx)
		{
//Set error message.
			setMessage("ERROR",s_rBundle.getString("SAX_EXCEPTION"));
			s_processBean.setThrowableForStep(m_stepIndex,saxEx);
			s_processBean.setLastExecutedStep(m_stepIndex++);
			log("SAX_EXCEPTION"+saxEx,DEBUG);
			
		}
		catch(Exception ex)
		{
//Set error message.
			setMessage("ERROR",s_rBundle.getString("UNKNOWN_EXCEPTION"));
			s_processBean.setThrowableForStep(m_stepIndex,ex);
			s_processBean.setLastExecutedStep(m_stepIndex++);
			log("UNKNOWN_EXCEPTION"+ex,DEBUG);
		}

        log("Key... componentNames ="+l_propList.keySet().toString(),DEBUG);
        			
        // Runs even after a parse failure above, using whatever hosts were collected before it.
        ArrayList l_appXmlDocList = getDiscoveryXML(l_upHost);										 
        log("AppXmlDocList.size()        "+l_appXmlDocList.size(),DEBUG);

		Iterator l_itr1 = l_appXmlDocList.iterator();	  
		while(l_itr1.hasNext()){
		String l_appXmlDoc = (String)l_itr1.next();	
        log("AppXmlDoc        "+ l_appXmlDoc,DEBUG);

		// Skips null results.
		if(l_appXmlDoc!=null) 
		{
        try{
        XMLDocument l_appDoc =null; 
        DOMParser l_appParser = new DOMParser();
	      StringReader l_appStrReader = new StringReader(l_appXmlDoc);
        l_appParser.parse(l_appStrReader);
        l_appDoc = (XMLDocument)l_appParser.getDocument();
			
        // Expects the script output as applications elements wrapping application elements with
        // name, type, component, errorid and msg attributes.
        NodeList l_applicationsList = l_appDoc.getElementsByTagName("applications");
		log("NodeList l_appNode       "+ l_applicationsList.getLength(),DEBUG);   		   
        for(int cnt=0; cnt < l_applicationsList.getLength();cnt++)
        {
          XMLElement l_appEle = (XMLElement)l_applicationsList.item(cnt); 
          NodeList l_appNode = l_appEle.getElementsByTagName("application");
          log("NodeList l_appNode       "+ l_appNode.getLength(),DEBUG);   		   
          for(int index=0; (l_appNode != null && index < l_appNode.getLength());index++)
          {
            XMLElement l_appConfigEle = (XMLElement)l_appNode.item(index); 		   
		    log("AppConfigEle      "+ l_appConfigEle.toString(),DEBUG);   
				
             l_appName = l_appConfigEle.getAttribute("name");
			 log("AppName      "+ l_appName,DEBUG);   
             l_appCategory = l_appConfigEle.getAttribute("type");
             
             //Set error message for down application
             if(l_appConfigEle.getAttribute("errorid").equals("DISCOVERY_APP_ERR")) {
             log("errorid      "+ l_appConfigEle.getAttribute("errorid"),DEBUG);
             log("msg    "+ l_appConfigEle.getAttribute("msg"),DEBUG);
                Exception l_myEx = new Exception(s_rBundle.getString("ERR_SVC_HDR"));
                //Set error message.
                setMessage("ERROR", l_appConfigEle.getAttribute("msg"));
                s_processBean.setLastExecutedStep(m_stepIndex);           
                s_processBean.setThrowableForStep(m_stepIndex++,l_myEx);
             }
             String l_compName = l_appConfigEle.getAttribute("component");
             // Takes the [type, uri] pair saved in the first pass for this component.
             l_propValueList = (String [])l_propList.get(l_compName);
             l_appType = l_propValueList[0];
             l_uri = l_propValueList[1];
             log("Retrieved:"+l_compName+"-"+l_appType+"-"+l_uri,DEBUG);   
			
			// Category "HI" or "SI" with a type outside the critical list falls back to the
			// generic type: "HI" with "siebel_foo_svc" becomes "siebel_hi_svc", while
			// "siebel_sales_svc" is kept. Other categories keep their type.
			if(("HI".equals(l_appCategory)) && (!(getCriticalApps().contains(l_appType)))){
                l_appType = "siebel_hi_svc";
            }
            else if(("SI".equals(l_appCategory)) && (!(getCriticalApps().contains(l_appType)))){
                l_appType = "siebel_si_svc";
            }
            
            // Entries with an empty name are skipped; the key is the script's name, so a later
            // entry with the same name replaces an earlier one, including one built for a down
            // host.
            if(l_appName != null && !(l_appName.equals("")))
            {
                l_app = new SiebelApplication(l_appName+"_"+s_siebelEnt.replaceAll(":","-"), l_appType, l_appCategory, l_uri, s_protocol, l_compName, s_webServerHost, s_webServerPort);
                l_app.getTestPropertyList().put("HTTPSPort",s_webServerPort2);
                s_siebelApplicationMap.put(l_appName, l_app);
            }
          }//for
        }}//try
          catch(XMLParseException xmlEx) {
          log("XMLParseException Occured!!" + xmlEx,DEBUG);
    		}
    		catch(SAXException sex) {
    		  log("SAXException Occured!!" + sex,DEBUG);
    		}
    		catch(Exception ex) {
    		  log("Exception Occured!!" + ex,DEBUG);
    		}
		}
	}
       
    if(s_log.isFineEnabled()){
      log("Number of Applications ==="+s_siebelApplicationMap.size(),DEBUG);
    }
		
		return s_siebelApplicationMap;
		
	}
  
  /**
   * Sixteen service types that keep their own type in processWebServerXML instead of the generic
   * HI or SI fallback.
   */
  private static ArrayList getCriticalApps() {
    if (s_criticalAppList == null) {
      s_criticalAppList = new ArrayList();
      s_criticalAppList.add("siebel_insurance_svc");
      s_criticalAppList.add("siebel_ps_svc");
      s_criticalAppList.add("siebel_esales_svc");
      s_criticalAppList.add("siebel_callcenter_svc");
      s_criticalAppList.add("siebel_marketing_svc");
      s_criticalAppList.add("siebel_sales_svc");
      s_criticalAppList.add("siebel_uc_svc");
      s_criticalAppList.add("siebel_communications_svc");
      s_criticalAppList.add("siebel_eservice_svc");
      s_criticalAppList.add("siebel_selfservice_svc");
      s_criticalAppList.add("siebel_financial_svc");
      s_criticalAppList.add("siebel_service_svc");
      s_criticalAppList.add("siebel_energy_svc");
      s_criticalAppList.add("siebel_si_svc");
      s_criticalAppList.add("siebel_hi_svc");
      s_criticalAppList.add("siebel_prm_svc");
    }

    return s_criticalAppList;
  }
  
  /**
   * Each message is stored keyed by itself, so repeated texts collapse to one entry; p_msgType
   * must be a key of m_msgColl.
   */
  public void setMessage(String p_msgType,String p_msg){
                HashMap msg = (HashMap)m_msgColl.get(p_msgType);
                msg.put(p_msg,p_msg);
        
  }
  
/**
 * Reads the uppercase NAME and VALUE attributes of each element; a null list gives an empty map,
 * and a repeated name keeps the last value.
 */
private static HashMap getParameters(NodeList p_paramList, String p_parentName, String parentType)
	{
		HashMap l_paramMap = new HashMap();
		for(int l_paramInt = 0;p_paramList!=null && l_paramInt <p_paramList.getLength();l_paramInt++)
		{
			XMLElement paramele = (XMLElement)p_paramList.item(l_paramInt);
			String l_key = paramele.getAttribute("name".toUpperCase());
			String l_value = paramele.getAttribute("value".toUpperCase());
			l_paramMap.put(l_key, l_value);
			
		}
		return l_paramMap;
	}
    /**
     * ERR logs as severe, DEBUG as fine only when fine logging is on, INFOR as info; other values
     * log nothing.
     */
    private static void log(String p_msg,int p_type)
      {
          switch(p_type)
          {
          case ERR:
            s_log.severe(p_msg);
            break;
          case DEBUG:
            if(s_log.isFineEnabled())
            {
              s_log.fine(p_msg);
            }
            break;
          case INFOR:
            s_log.info(p_msg);
          break;
          }
      }
  
  }
