/*
 * Starts, stops and lists WebLogic applications for a service's domain, and works out where each
 * application can be reached. Start, stop and library lookups run as remote WLS command jobs
 * against the domain target. Each of them first refuses with AdminServerUnavailableException when
 * the admin server is reported down. URL lookup instead falls back to connecting straight to a
 * managed server's runtime MBean server. Deploy, redeploy and undeploy fill a request context's
 * procedure configuration and submit it as a request, returning its id. Deployed applications are
 * listed from the repository with a topology-specific SQL query, deduplicated per application
 * target and tagged with each target's AppType property.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.lbr.util.CommonLbrUtil;
import oracle.sysman.emas.mwc.wlaas.model.exception.AdminServerUnavailableException;
import oracle.sysman.fmw.lbr.pojo.enums.LBRTypes;
import oracle.sysman.fmw.lbr.pojo.util.LBRConfigDetail;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Static helpers with no shared mutable state beyond the logger, so each call carries its own
 * connection, domain target and service name.
 */
public class ApplicationUtil extends BaseUtil{

  private static final Logger logger = Logger.getLogger(ApplicationUtil.class);
      
  public static long startApplication(String wlsDomainTargetName, String appName, String moduleType,OracleConnection conn, String serviceName) throws Exception{
    // The admin-server check comes before the job is built, so nothing is submitted while the
    // domain is reported down and the caller gets AdminServerUnavailableException instead.
    if(WlaasUtil.isAdminServerDownUsingDomainName(wlsDomainTargetName,conn)) {
      throw new AdminServerUnavailableException();
    }

    try{
      String operation = "start-application";
      // The job receives its arguments by position: application name first, then module type.
      List<String> extraParams = new ArrayList<String>();
      extraParams.add(appName);
      extraParams.add(moduleType);
      return submitWLSCommandJobRequest(wlsDomainTargetName, operation, extraParams,conn,serviceName);

    }catch(Exception e) {
      throw e;
    }
  }

  public static long stopApplication(String wlsDomainTargetName, String appName, String moduleType, boolean graceful,OracleConnection conn, String serviceName) throws Exception{
    if(WlaasUtil.isAdminServerDownUsingDomainName(wlsDomainTargetName,conn)) {
      throw new AdminServerUnavailableException();
    }

    try {
      // graceful only chooses between the two stop operations; the job arguments are the same as
      // for start.
      String operation = (graceful?"stop-application-graceful":"stop-application-force");
      List<String> extraParams = new ArrayList<String>();
      extraParams.add(appName);
      extraParams.add(moduleType);
      return submitWLSCommandJobRequest(wlsDomainTargetName, operation, extraParams,conn,serviceName);
    }catch(Exception e) {
      throw e;
    }
  }


  public static Collection<LibraryInfo> getDeployedLibraries(String serviceName, String wlsDomainTargetName, OracleConnection conn) throws Exception{
    if(WlaasUtil.isAdminServerDownUsingDomainName(wlsDomainTargetName,conn)) {
      throw new AdminServerUnavailableException();
    }
    try {
      String operation = "get-application-libraries";
      List<String> extraParams = new ArrayList<String>();
      // Get the topology as the target has to be chosen accordingly.
      WlaasUtil.Topology topology = WlaasUtil.getTopologyByServiceName(serviceName, conn);
      // The single job argument is the target name WlaasUtil derives from the domain and the
      // service's topology, not the application name.
      extraParams.add(WlaasUtil.getTargetNameToDeploy(wlsDomainTargetName, topology));

      WLSJobUtil.JobResult result = executeRemoteWLSCommand(wlsDomainTargetName,operation,extraParams, null,conn,serviceName);
      // A job with no contents yields an empty list rather than null, so callers can iterate the
      // result directly.
      if(result.getContents()==null)
        return new ArrayList<LibraryInfo>();

      return(WLSJobUtil.parseLibrariesFetchResult(result.getContents()));
    } catch(Exception e) {
      throw e;
    }
  }
  
  /**
   * getAppUrls
   * @param wlsDomainTargetName
   * @param appName
   * @param returnType
   * @param conn
   * @param serviceName
   * @return Map<String, Object>
   * @throws Exception 
   */
  public static Map<String, Object> getAppUrls(String wlsDomainTargetName, String appName,int returnType,OracleConnection conn, String serviceName)  throws Exception{	  
    // Rather than failing like the other lookups, a down admin server routes to
    // getAppUrlsUsingMBean, which ignores returnType and keys its map by managed server name.
    if(WlaasUtil.isAdminServerDownUsingDomainName(wlsDomainTargetName,conn)) {
      // Fetch app urls solely from MBeans	   
      return getAppUrlsUsingMBean(wlsDomainTargetName, appName);	      
    }

    //Issue Job to get app urls
    try{
      String operation = "get-appplication-urls";
      List<String> extraParams = new ArrayList<String>();
      extraParams.add(appName);
      // returnType travels as its decimal string, e.g. 2 becomes "2"; its meaning is left to the
      // remote operation.
      extraParams.add(Integer.toString(returnType));
      WLSJobUtil.JobResult result = executeRemoteWLSCommand(wlsDomainTargetName, operation, extraParams,null,conn,serviceName);

      // The map's keys and values come entirely from the XML the job returns; a fresh XMLDocument
      // is handed to the parser on each call.
      XMLDocument resultXmlDocument = new XMLDocument();
      return(WLSJobUtil.parseXMLToMap(resultXmlDocument, result.getContents()));
    } catch(Exception e) {
      throw e;
    }
  }
  
  /**
   * getAppUrls
   * @param serviceGuid 
   * @param wlsDomainTargetName
   * @param appName
   * @param returnType
   * @param conn
   * @return Map<String, Object>
   * @throws Exception 
   */
  public static Map<String, Object> getAppUrls(String serviceGuid, String wlsDomainTargetName, String appName,int returnType,OracleConnection conn)  throws Exception{	  
    // The service name is resolved up front because both the non-LBR path and the context-root job
    // need it.
    String serviceName=WlaasUtil.getServiceNameFromServiceGuid(serviceGuid, conn);
    // Without a load balancer the call is delegated to the overload above; only LBR-enabled
    // services build URLs from balancer configuration.
    if(!WlaasUtil.isLbrEnabledByServiceGuid(serviceGuid,conn)) {
      return getAppUrls(wlsDomainTargetName,appName,returnType,conn,serviceName);
    }
    else {      
      Map<String, Object> result=new HashMap<String, Object>();
      String httpUrl=null;
      String httpsUrl=null;
      String appContextRoot=null; 
      //find from mbean when admin server is down
      if(WlaasUtil.isAdminServerDownUsingDomainName(wlsDomainTargetName,conn)) {		
        // Passing null servers makes getContextRootFromMBean look up the domain members itself;
        // the result is null if the reached server has no web module for appName.
        appContextRoot=getContextRootFromMBean(wlsDomainTargetName, null, appName);
      }

      else {
        String appContextRoots=getAppContextRoots(wlsDomainTargetName, appName, conn, serviceName);
        // The job's message is a comma-separated list of context roots and only the first one is
        // used, e.g. "/shop,/shop-admin" yields "/shop".
        StringTokenizer st=new StringTokenizer(appContextRoots,",");
        appContextRoot=st.nextToken();
      }

      //find in lbr config
      CommonLbrUtil lbrUtil=new CommonLbrUtil();
      // The balancer id found for the service GUID selects both the LBR entry, whose type picks
      // the result keys, and the per-protocol config rows.
      int lbrId=lbrUtil.getLbrIdForPhysicalInstance(conn, serviceGuid);
      LBREntry lbrEntry=LBRUtil.getLBREntry(conn, lbrId);
      LBRTypes typeOfLBR=lbrEntry.getLbrType();

      List<LBRConfigDetail> configList=LBRUtil.getLBRConfigDetails(conn, serviceGuid, lbrId);
      // Each HTTP or HTTPS row writes one key for the balancer type, so a later row of the same
      // protocol overwrites an earlier one; other protocols and balancer types outside the three
      // checked add nothing.
      for(LBRConfigDetail configVal:configList){	    
        String uriPrefix=configVal.getUri();
        if("HTTP".equals(configVal.getProtocol())){
          if("/".equals(uriPrefix))
            httpUrl="http://"+configVal.getLbrHost()+":"+configVal.getPort()+appContextRoot+"/";
          else
            httpUrl="http://"+configVal.getLbrHost()+":"+configVal.getPort()+"/"+uriPrefix+appContextRoot+"/";
          if(LBRTypes.OTD==typeOfLBR){
            result.put("OTDhttpUrl", httpUrl);
          }else if(LBRTypes.OHS==typeOfLBR)
            result.put("OHShttpUrl", httpUrl);
          else if(LBRTypes.THIRD_PARTY==typeOfLBR)
            result.put("THIRP_PARTYhttpUrl", httpUrl);

        }
        else if("HTTPS".equals(configVal.getProtocol())){
          if("/".equals(uriPrefix))
            httpsUrl="https://"+configVal.getLbrHost()+":"+configVal.getPort()+appContextRoot+"/";
          else
            httpsUrl="https://"+configVal.getLbrHost()+":"+configVal.getPort()+"/"+uriPrefix+appContextRoot+"/";
          if(LBRTypes.OTD==typeOfLBR)
            result.put("OTDhttpsUrl", httpsUrl);
          else if(LBRTypes.OHS==typeOfLBR)
            result.put("OHShttpsUrl", httpsUrl);
          else if(LBRTypes.THIRD_PARTY==typeOfLBR)
            result.put("THIRD_PARTYhttpsUrl", httpsUrl);

        }
      }    
      // Only the keys matched above are present, so a balancer with no HTTP or HTTPS rows returns
      // an empty map.
      return result;
    }	 
  }
  
  /**
   * @param wlsDomainTargetName
   * @param appName
   * @return Map<String, Object>
   * @throws Exception
   */
  public static Map<String, Object> getAppUrlsUsingMBean(String wlsDomainTargetName,String appName) throws Exception {	
	  // Keyed by managed server name; each value is that server's URLs joined by a comma.
	  Map<String, Object> result=new HashMap<String, Object>();
	  try {  
	      // 1.  Get the servers of the domain and the context root of the application
	      String contextRoot= null;
	      String managedServerName=null;		  
		  TargetManager tm = TargetManager.getInstance();
		  // An unknown domain name fails fast with IllegalArgumentException, which the generic
		  // catch below logs and rethrows.
		  TargetInstance wlsDomainTarget = tm.getTargetInstance(wlsDomainTargetName, "weblogic_domain");	     
		  if ( wlsDomainTarget == null ) {
		        throw new IllegalArgumentException("No weblogic domain target found " + wlsDomainTargetName);
		  }
		  Collection<TargetInstance> weblogicServers = TargetManager.getInstance().getMembers(wlsDomainTargetName, "weblogic_domain");
		  // The context root is read once, from the first reachable managed server, and applied to
		  // every server's URLs.
		  contextRoot=getContextRootFromMBean(wlsDomainTargetName, weblogicServers, appName);      
	      // Without a context root no URL can be formed, so this is raised as an error rather than
	      // returning an empty map.
	      if(contextRoot==null)
	          throw new Exception("Could not get ContextRoot. App Urls cannot be formed.");

	      // 2.  Form URL
	      if(weblogicServers == null || weblogicServers.isEmpty()) {
		    return result;
		  }
		  for(TargetInstance tinst : weblogicServers) {
				StringBuilder urls = new StringBuilder();
			    // Only managed WebLogic servers contribute: other member types, and servers whose
			    // trimmed isAdminServer is anything but NO, are skipped.
			    if(tinst.getType().equals("weblogic_j2eeserver")) {
			    String adminServer = tinst.getProperty("isAdminServer");
				if("NO".equals(adminServer.trim())) {
					String hostName = tinst.getHost();
					int portNumber = -1;
					// The map key is the ServerNames property, so two members with the same value
					// collapse into the later one.
					managedServerName = tinst.getProperty("ServerNames");

		            String isHttpPortEnabled = tinst.getProperty("ListenPortEnabled");
                    // The plain HTTP URL is added only when ListenPortEnabled is exactly "true";
                    // otherwise portNumber stays -1, which later decides whether a comma is
                    // needed.
                    if( isHttpPortEnabled != null && "true".equals(isHttpPortEnabled)) {
                      portNumber = Integer.parseInt(tinst.getProperty("ListenPort"));
		              urls.append("http://").append(hostName).append(":").append(portNumber).append(contextRoot);
                    } 
                    
					int sslPortNumber = -1;
					
      		        String issSSLPortEnabled = tinst.getProperty("SSLListenPortEnabled");
      		        if( issSSLPortEnabled != null && "true".equals(issSSLPortEnabled)) {
      		          sslPortNumber = Integer.parseInt(tinst.getProperty("SSLListenPort"));
      		          if( portNumber != -1 && sslPortNumber != -1){
      		                        urls.append(",");
      		          }
                      urls.append("https://").append(hostName).append(":").append(sslPortNumber).append(contextRoot);
      		        } 
					result.put(managedServerName, urls.toString());
				   }
			     }
                }
		  return result;
	  }
	  catch (TargetException te) {
			// Both catches log at severe and rethrow the same exception, so callers still see its
			// original type.
			logger.severe("Error in fetching app urls from MBean",te);
			throw te;
		} 
	  catch (Exception e) {
	      logger.severe("Error in fetching app urls from MBean",e);
	      throw e;
	    }	  
  }
    
  /**
   * Finds the first managed server whose runtime MBean server accepts a connection, trying the SSL
   * port before the plain listen port. It then asks that server's ServerRuntime for the context
   * root of appName's web module. A failed connection to one server just moves on to the next;
   * only when none connects does it log and throw. Returns null when the app or its web module is
   * not on that server.
   */
  private static String getContextRootFromMBean(String wlsDomainTargetName, Collection<TargetInstance> weblogicServers, String appName) throws Exception {	
	
	  String contextRoot = null;
	  MBeanServerConnection conn = null;
	  int portNumber = -1;
	  int sslPortNumber = -1;	  
	  String managedServerName=null;
	  String hostName = null;
	  
	  // The domain's stored credentials are fetched once and reused for every connection attempt;
	  // the username char array becomes a String while the password stays a char array.
	  Map<String, char[]> credMap = getWLSDomainCredentials(wlsDomainTargetName);
      char[] wlsUsername = credMap.get("UserName");
      char[] wlsPassword = credMap.get("Password");
      
	  // Callers may pass null, as the LBR path does, and the domain members are then looked up
	  // here.
	  if(weblogicServers == null || weblogicServers.isEmpty()) {
	      weblogicServers = TargetManager.getInstance().getMembers(wlsDomainTargetName, "weblogic_domain");
          }

          if(weblogicServers != null && !weblogicServers.isEmpty()) {
	      for(TargetInstance tinst : weblogicServers) {		  
	          // Ports reset for each server so an earlier server's values never carry into the
	          // next attempt.
	          portNumber = -1;
	          sslPortNumber = -1;
		    if(tinst.getType().equals("weblogic_j2eeserver")) {   	
			String adminServer = tinst.getProperty("isAdminServer");
			if("NO".equals(adminServer.trim())) {
		            hostName  = tinst.getHost();
			    // hostName and managedServerName are overwritten for every managed server visited;
			    // since the loop breaks right after a connection succeeds, they name the connected
			    // server when the MBean query below runs.
			    managedServerName = tinst.getProperty("ServerNames");
			
			    String issSSLPortEnabled = tinst.getProperty("SSLListenPortEnabled");
                    if( issSSLPortEnabled != null && "true".equals(issSSLPortEnabled)) {
		              sslPortNumber = Integer.parseInt(tinst.getProperty("SSLListenPort"));
		              try {
				        // A failed secure connect leaves conn null, which lets the plain-port
				        // attempt below run for the same server.
				        conn = JMXUtil.getSecureMBeanServerConn(hostName, sslPortNumber,
					      String.valueOf(wlsUsername), wlsPassword, "weblogic.management.mbeanservers.runtime"); 
		              } catch(Exception e) {
		            	  //if exception occurs, try fetching using listener port 
		              }		          
		            }
                        
                        String isListenPortEnabled = tinst.getProperty("ListenPortEnabled");		        
                        // conn==null skips the plain port once the SSL connection has already
                        // succeeded.
                        if(conn==null && isListenPortEnabled != null && "true".equals(isListenPortEnabled)) {
                          portNumber = Integer.parseInt(tinst.getProperty("ListenPort"));
                          try {
                            conn = JMXUtil.getMBeanServerConn(hostName, portNumber, String.valueOf(wlsUsername),wlsPassword, "weblogic.management.mbeanservers.runtime");
                          } catch(Exception e) {
                            //if exception occurs, try the next server
                          }
                        } 
			
			            // Stop at the first reachable server; later servers are not tried.
			            if(conn!=null) {
				          break;
		                }
                     }	          
		    }	
	      }
          }
	
	 if(conn == null) {
	     logger.severe("None of the managed servers in the domain are running. Cannot retrieve app urls.");
             throw new Exception("None of the managed servers in the domain are running. Cannot retrieve app urls.");
          }
	
	 // The runtime MBean is named from the connected server's ServerNames value, e.g. ms1 gives
	 // com.bea:Name=ms1,Type=ServerRuntime.
	 ObjectName serverRunTime  = new ObjectName("com.bea:Name=" + managedServerName + ",Type=ServerRuntime");	
     ObjectName[] deployedApps = (ObjectName[])conn.getAttribute(serverRunTime, "ApplicationRuntimes");
	
	 if(deployedApps != null && deployedApps.length > 0) {
		for(ObjectName deployedApp : deployedApps) {
		    // Applications are matched on the Name key property of their runtime ObjectName, using
		    // exact, case-sensitive equality.
		    if(appName.equals(deployedApp.getKeyProperty("Name"))){
		    	ObjectName[] components = (ObjectName[])conn.getAttribute(deployedApp, "ComponentRuntimes");
		    	if(components != null && components.length > 0) {
                   for(ObjectName component : components) {
                       String componentType = (String)conn.getAttribute(component, "Type");
                       // Only web app components carry a context root; if an app has several, the
                       // last one iterated wins.
                       if("WebAppComponentRuntime".equals(componentType)) {
                           contextRoot = (String)conn.getAttribute(component, "ContextRoot");
                       }
                   }
                 }
            }
        }
    }
	return contextRoot;
  }

  /**
   * Builds a Deploy request for the domain and submits it with the given schedule, returning the
   * request id.
   */
  public static int deployApp(String appName, String appUrn, String deploymentPlan, String domainName, String serviceName, boolean deleteAppComp, boolean deployAsLib, Schedule schedule) throws Exception{
	  String planUrn = deploymentPlan;
	  // A supplied plan is first copied into the software library, and the request carries the
	  // returned URN rather than the caller's value.
	  if(deploymentPlan != null) {
		  // save a copy of the deployment plan to the software library
		  planUrn = WLSRemoteOpUtil.saveToSWLib(deploymentPlan);
 	  }
	  
	  Connection conn = EMExecutionContext.getExecutionContext().getConnection();  
      RequestContext reqContext = getRequestContext(serviceName, "WLAAS", "DEPLOY_APP", WLSRemoteOpUtil.generateRequestDesc(appName, "Deploy Application"));
      
      // vhMap is the request's service configuration map; the overload that receives it is used
      // for applicationName, applicationUrn, overridePlanUrn and isSharedLibrary, while the other
      // values go to configData alone.
      Map<String, ValueHolder> vhMap = reqContext.getCurrentRequestDetails().getServiceConfiguration().getConfigurationMap();
      ConfigData configData = BaseUtil.getDpParameters(reqContext);
      
      setScalarValueAsString("operation", "Deploy", configData);
      setScalarValueAsString("domainName", domainName, configData);
      setScalarValueAsString("applicationName", appName, configData, vhMap);
      
      if(appUrn != null)
    	  setScalarValueAsString("applicationUrn", appUrn, configData, vhMap);	

      if(planUrn != null) {
    	  setScalarValueAsString("overridePlanUrn", planUrn, configData, vhMap);
    	  // deleteOverridePlan is sent, always as true, only when a plan URN is sent; without a
    	  // plan neither key is set.
    	  setScalarValueAsString("deleteOverridePlan", Boolean.toString(true), configData);
      }
      
      setScalarValueAsString("deleteAppComponent", Boolean.toString(deleteAppComp), configData);      
      // isSharedLibrary carries deployAsLib; redeployApp never sets this key.
      setScalarValueAsString("isSharedLibrary", Boolean.toString(deployAsLib), configData , vhMap);
      
      // The caller's schedule decides when the request starts; it is set last, just before
      // submission.
      reqContext.setStartSchedule(schedule);
      int requestId = submitAndGetRequestId(reqContext, conn);            
      return requestId;
  }

  /**
   * Same request shape as deployApp with operation Redeploy, but every value goes only to
   * configData and no shared-library flag is sent.
   */
  public static int redeployApp(String appName, String appUrn, String deploymentPlan, String domainName, String serviceName, boolean deleteAppComp, Schedule schedule) throws Exception{

          String planUrn = deploymentPlan;
          if(deploymentPlan != null) {
                  // save a copy of the deployment plan to the software library
                  planUrn = WLSRemoteOpUtil.saveToSWLib(deploymentPlan);
          }

          Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      RequestContext reqContext = getRequestContext(serviceName, "WLAAS", "REDEPLOY_APP", WLSRemoteOpUtil.generateRequestDesc(appName, "Redeploy Application"));
      ConfigData configData = BaseUtil.getDpParameters(reqContext);

      setScalarValueAsString("operation", "Redeploy", configData);
      setScalarValueAsString("domainName", domainName, configData);
      setScalarValueAsString("applicationName", appName, configData);

      if(appUrn != null)
          setScalarValueAsString("applicationUrn", appUrn, configData);

      if(planUrn != null) {
          setScalarValueAsString("overridePlanUrn", planUrn, configData);
          setScalarValueAsString("deleteOverridePlan", Boolean.toString(true), configData);
      }

      setScalarValueAsString("deleteAppComponent", Boolean.toString(deleteAppComp), configData);

      reqContext.setStartSchedule(schedule);
      int requestId = submitAndGetRequestId(reqContext, conn);
      return requestId;
  }

  public static int undeployApp(String domainName, String serviceName, String appName) throws Exception{
	  // Undeploy takes no schedule from the caller; a default-constructed Schedule is used.
	  Schedule schedule = new Schedule(); 
	  
	  Connection conn = EMExecutionContext.getExecutionContext().getConnection();
	  RequestContext reqContext = getRequestContext(serviceName, "WLAAS", "UNDEPLOY_APP", WLSRemoteOpUtil.generateRequestDesc(appName, "Undeploy Application"));
	  ConfigData configData = BaseUtil.getDpParameters(reqContext);
      
      setScalarValueAsString("operation", "Undeploy", configData);
      setScalarValueAsString("domainName", domainName, configData);
      // Only operation, domain and application name are set: no URN, plan or cleanup flags.
      setScalarValueAsString("applicationName", appName, configData);
      	 
      reqContext.setStartSchedule(schedule);
      int requestId = submitAndGetRequestId(reqContext, conn);            
      return requestId;
  }

  /**
   * Fetch all the context roots of the given application in a wls domain.
   * @param wlsDomainTargetName
   * @param appName
   * @param conn
   * @param serviceName
   * @return String
   * @throws Exception 
   */
	public static String getAppContextRoots(String wlsDomainTargetName, String appName, OracleConnection conn, String serviceName) throws Exception {
		// Issue Job to get app context roots
		try {

			String operation = "get-appplication-context-roots";
			List<String> extraParams = new ArrayList<String>();
			extraParams.add(appName);
			WLSJobUtil.JobResult result = executeRemoteWLSCommand(wlsDomainTargetName, operation, extraParams, null, conn,
					serviceName);
			// The context roots come back in the job's message, not its contents, and getAppUrls
			// splits that string on commas.
			return result.getMessage();
		} catch (Exception e) {
			throw e;
		}
	}
  
  /**
   * 
   * @param serviceName
   * @param wlsDomainTargetName
   * @param conn
   * @return Collection<AppInfo>
   * @throws Exception
   */
  public static Collection<AppInfo> getDeployedApplications(String serviceName, String wlsDomainTargetName, OracleConnection conn) throws Exception{
      // This collection is returned on every path that reaches the end, possibly empty, because
      // the catch below swallows all errors.
      Collection<AppInfo> m_appInfo = new ArrayList<AppInfo>();
      // Unlike query failures, which are swallowed below, an unavailable admin server is reported
      // to the caller.
      if(WlaasUtil.isAdminServerDownUsingDomainName(wlsDomainTargetName,conn)) {
        throw new AdminServerUnavailableException();
      }
      
      try {
        String query = null;

        WlaasUtil.Topology topology = WlaasUtil.getTopologyByServiceName(serviceName, conn);
        String targetToDeploy = null;
        String appTargetType = null;
        String moduleType = null;
        
        // Topology picks the query, the bind value and the target type used for AppType lookups;
        // any other topology leaves all three null.
        switch (topology) {
        case NO_CLUSTER:
          // Fetch apps from the first server
          query = J2EE_APPS_QUERY;
          targetToDeploy = WlaasUtil.getFirstServerTargetName(wlsDomainTargetName);
          appTargetType = "j2ee_application";
          break;
        case SINGLE_CLUSTER:
          // Fetch apps from cluster
          query = CLUSTER_APPS_QUERY;
          targetToDeploy = WlaasUtil.getFirstClusterTargetName(wlsDomainTargetName);
          appTargetType = "j2ee_application_cluster";
          break;
        default:
          break;
        }

        // The statement runs on the execution context's connection, not the conn argument, which
        // serves only the admin and topology checks.
        OraclePreparedStatement stmt = (OraclePreparedStatement) EMExecutionContext.getExecutionContext().getConnection().prepareStatement(query);
        OracleResultSet result = null;
        try {
        // Rows are fetched 100 at a time; the query can return several rows per application, one
        // per matching metric column.
        stmt.setFetchSize(100);
        stmt.clearParameters();
        stmt.setString(1, targetToDeploy);
        result = (OracleResultSet) stmt.executeQuery();

        Map<String, AppInfo> appInfoMap = new HashMap<String, AppInfo> ();
        // Because each row is one metric value for an application, the same target name can
        // repeat; the map keeps the first row seen per target.
        while (result.next()) {
          String appTargetName = result.getString(1);
          String appDisplayName = result.getString(2);
          //Skip internal infrastructure applications
          if( appDisplayName!= null && (appDisplayName.startsWith("DMS Application") || appDisplayName.startsWith("wsil-wls") || appDisplayName.startsWith("wsm-pm") || appDisplayName.startsWith("b2bui") )) {
 		      continue;
 		  }
          AppInfo info = appInfoMap.get(appTargetName);
          if (info == null) {
            //Get module type for that particular module.
            moduleType = getModuleType(appTargetName,appTargetType);
            info = new AppInfo(
                appTargetName,
                appDisplayName,
                moduleType
                );
            appInfoMap.put(appTargetName, info);
          }
        }
        // Order follows the HashMap, so callers get no stable ordering.
        m_appInfo.addAll(appInfoMap.values());
        } finally {
          // The result set and statement are closed even when iteration fails; the exception then
          // falls to the outer catch.
          if (result != null) {
            result.close();
          }
          stmt.close();
        }

      } catch (Exception e) {
        // errors are ignored; whatever was collected is returned
      }

      return m_appInfo;
  }  
  
  /**
   * Looks up the application target by name and type and reads its AppType property; a lookup
   * error or a missing target gives null instead of an exception.
   */
  private static String getModuleType(String appTargetName,String appTargetType){
    String moduleType = null;
    TargetInstance appInst = null;
    try{
      appInst = TargetManager.getInstance().getTargetInstance(appTargetName, appTargetType);
    } catch (Exception ee) {
    }
    
    if(appInst != null) {
      moduleType = appInst.getProperty("AppType");
    }
    return moduleType;
  }
  
  /**
   * Lists applications associated by app_composite_contains with the cluster bound to the single
   * parameter. It joins their availability and outer-joins the latest deployment_overview values
   * for three metric columns. Only the first two selected columns are read by the code above, and
   * an application can appear once per matching metric row.
   */
  private static final String CLUSTER_APPS_QUERY = 
		  	  "SELECT apps.target_name, " +
		  			 "apps.display_name, " +
		  			 "avail.current_status, " +
		  			 "val.metric_column_name, " +
		  			 "val.value " +
	  	      "FROM " +
	  	      	 "mgmt_current_availability avail, " +
	  	         "gc_metric_values_latest val, " +
	  	         "mgmt_targets src, " +
	  	         "mgmt_targets apps, " +
	  	         "gc_assoc_instances assoc " +
	  	      "WHERE " +
	  	      	 "(assoc.source_me_guid = src.target_guid) " +
	  	      		"AND " +
	  	      	 "(assoc.dest_me_guid = apps.target_guid) " +
	  	      	 	"AND " +
	  	      	 "(avail.target_guid = apps.target_guid) " +
	  	      	 	"AND " +
	  	      	 "(val.entity_guid (+) = apps.target_guid) " +
	  	      	 	"AND " +
	  	      	 "assoc.assoc_type = 'app_composite_contains' " +
	  	      	 	"AND " +
	  	      	 "src.target_name = ? " +
	  	      	 	"AND " +
	  	      	 "src.target_type = 'weblogic_cluster' " +
	  	      	 	"AND " +
	  	      	 "apps.target_type = 'j2ee_application_cluster' " +
	  	      	 	"AND " +
	  	      	 "val.metric_group_name (+) = 'deployment_overview' " +
	  	      	 	"AND " +
	  	      	 "(val.metric_column_name IN ('session.active', 'service.time', 'service.throughput') " +
	  	      	 	 	"OR " +
	  	      	 "val.metric_column_name IS NULL)"; 
	
  /**
   * Same shape as the cluster query, but for the single server bound to the parameter and its
   * j2ee_application targets, with metrics drawn from the deployment_app_module and
   * deployment_app_servlet_jsp groups.
   */
  private static final String J2EE_APPS_QUERY = 
		  	  "SELECT apps.target_name, " +
		          	 "apps.display_name, " + 
		  	         "avail.current_status, " + 
		  	         "val.metric_column_name, " + 
		  	         "val.value " + 
		  	  "FROM " +
		  	  	 "mgmt_current_availability avail, " + 
		  	  	 "gc_metric_values_latest val, " + 
		  	  	 "mgmt_targets src, " + 
		  	  	 "mgmt_targets apps, " + 
		  	  	 "gc_assoc_instances assoc " + 
		  	  "WHERE " +
		  	  	 "(assoc.source_me_guid = src.target_guid) " +
		  	  	 	"AND " +
		  	  	 "(assoc.dest_me_guid = apps.target_guid) " +
		  	  	 	"AND " +
		  	  	 "(avail.target_guid = apps.target_guid) " + 
		  	  	 	"AND " +
		  	  	 "(val.entity_guid (+) = apps.target_guid) " + 
		  	  	 	"AND " +
		  	  	 "assoc.assoc_type = 'app_composite_contains' " + 
		  	  	 	"AND " + 
		  	  	 "src.target_name = ? " +
		  	  	 	"AND " +
		  	  	 "src.target_type = 'weblogic_j2eeserver' " +
		  	  	 	"AND " +
		  	  	 "apps.target_type = 'j2ee_application' " +
		  	  	 	"AND " +
		  	  	 "(val.metric_group_name (+) = 'deployment_app_module' OR val.metric_group_name (+) = 'deployment_app_servlet_jsp') " +
		  	  	 	"AND " +
		  	  	 "(val.metric_column_name IN ('session.active', 'service.time', 'service.throughput') " +
		   	  	 		"OR " +
		   	  	 "val.metric_column_name IS NULL)";
}
