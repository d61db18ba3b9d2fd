/*
 * Builds the input for the ProvisionMiddleware procedure, which clones a middleware domain from a
 * profile onto new hosts. It reads the job variables and loads the configuration plan from the
 * profile. It then places the admin server on the given admin host and puts each managed server on
 * the destination host mapped from its source host. Each managed server takes its ports, in a
 * fixed order, from a per-host stack of free ports. The database, host, credential, path and
 * front-end settings are written into a new ConfigData along with the edited servers and machines,
 * and the result is stored as the fmwProvConfigData variable.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManager;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;
import oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer;
import oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningFactory;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine;

public class PrepareFMWT2PDpDataStep extends CommonComputeStep
{
  private static final String PDB_DATABASE_TARGET_TYPE = "oracle_pdb";
  private static final String ORACLE_JDBC_DRIVER_PREFIX = "jdbc:oracle:thin:@";

  /**
   * Entry point of the step; it returns an empty string and reports any failure as a
   * ProcedureException, so the rest of the job only sees the stored fmwProvConfigData.
   */
  @SuppressWarnings("unchecked")
  public Object execute(Object[] objects)
    throws ProcedureException
  {
    try {
      String ssaUserName = getVariableValueAsString("ssaUser");
      writelnDebugMsgToJobLog("SSA User Name: " + ssaUserName);

      String serviceName = getVariableValueAsString("ssaTargetName");
      writelnDebugMsgToJobLog("Service Name: " + serviceName);

      String ssaRequestId = getVariableValueAsString("ssaRequestId");
      writelnDebugMsgToJobLog("SSA Request Id: " + ssaRequestId);

      
      // A non-blank connection string takes priority over the target name and type, and the same
      // rule decides which keys are written to ConfigData further down.
      String destinationDBConnectionString = getVariableValueAsString("destinationDBConnString");
      if((destinationDBConnectionString != null) && (destinationDBConnectionString.trim().length() > 0)){
        writelnDebugMsgToJobLog("Destination DB Connection : " + destinationDBConnectionString);
      }else{
      
      String destinationDBTargetName = getVariableValueAsString("destinationDBTargetName");
      writelnDebugMsgToJobLog("Destination DB Target Name: " + destinationDBTargetName);

      String destinationDBTargetType = getVariableValueAsString("destinationDBTargetType");
      writelnDebugMsgToJobLog("Destination DB Target Type: " + destinationDBTargetType);
      }

      String jdkHome = getVariableValueAsString("jdkHome");
      writelnDebugMsgToJobLog("JdkHome: " + jdkHome);
      
      String lbrHost = getVariableValueAsString( "frontEndHost" );
      String lbrHttpPort = getVariableValueAsString( "httpPort" );
      String lbrHttpsPort = getVariableValueAsString("httpsPort"); 
      if( lbrToBeUsed() )
      {
    	  if(!isNullOrEmpty(lbrHost))
    	     writelnDebugMsgToJobLog( "LBR Host: " + lbrHost );
    	  if( !isNullOrEmpty(lbrHttpPort) && !"NA".equals(lbrHttpPort))
    	     writelnDebugMsgToJobLog( "LBR Http Port: " + lbrHttpPort );
    	  if( !isNullOrEmpty(lbrHttpsPort) && !"NA".equals(lbrHttpsPort))
    	     writelnDebugMsgToJobLog( "LBR Https Port: " + lbrHttpsPort );
      }

      String adminServerPassword = getVariableValueAsString("destinationAdminServerPassword");

      String destinationSchemaPassword = getVariableValueAsString("destinationSchemaPassword");

      String startupArgs = getVariableValueAsString("startupArguments");
      // The token list is rewritten in place, so a token "X" becomes "SOA_TOKEN_X", and these
      // prefixed values are later passed as ADDITIONAL_PARAMETERS.
      List<String> soaTokens = getVariableValueAsList("soaTokenList");
      if(soaTokens!=null){
    	  ListIterator<String>  iterator = soaTokens.listIterator();
          while(iterator.hasNext()){
        	  String token=iterator.next();
        	  iterator.set("SOA_TOKEN_"+token);
           	  
          }
      }
      
      String profileLocation = getProfilePath(null);
      
      // One credential is used for every destination host, so the credential list always has
      // exactly one entry.
      String destinationHostCred = getCredential();
      List<String> hostCredList = new ArrayList<String>();
      hostCredList.add(destinationHostCred);
      
      List<String> receivedHostList = getVariableValueAsList("hostList");
      
      // Blank entries are dropped and hosts are trimmed before deduplication, so " h1" and "h1"
      // count once. Because a HashSet is used, the resulting host list has no guaranteed order.
      Set<String> uniqueHosts=new HashSet<String>();
      String host=null;
      for(Iterator<String> itt=receivedHostList.iterator();itt.hasNext();){
    	  host=itt.next();
    	  if(host !=null && host.trim().length() >0){
    	       uniqueHosts.add(host.trim());
    	  }
    	  
      }
      List<String> hostList = new ArrayList<String>(uniqueHosts);
      writelnDebugMsgToJobLog("Destination Host List: " + hostList);
      
      String adminServerHost =getVariableValueAsString("adminServerHost");
      String adminPort = getVariableValueAsString("adminPort");
      String sslAdminPort = getVariableValueAsString("sslAdminPort");
      
      writelnDebugMsgToJobLog("Intializing T2P DP Parameters");
      writelnDebugMsgToJobLog("Assigning Hosts and Ports for Admin and Managed Servers");
      
      // Maps each destination host to a stack of free ports. Popping gives the last port listed
      // for that host first.
      Map<String, Stack<Integer>> msPortsMap = generatePortsMap();
      Map<String, String> sourceDestMap = generateSourceDestMap();
      FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();  
      //set the provisioning context 
      EMExecutionContext ec = EMExecutionContext.getExecutionContext();  
      Connection conn = ec.getConnection();  
      mgr.setProvisionContext(conn, ec.getEMUser());  
      mgr.setProvisionContext(conn, ec.getEMUser());  
      //get the configuration plan
      FmwProvisioningContext context = FmwProvisioningFactory.instance().initializeContextForClone(profileLocation, conn, Locale.ENGLISH, null );
      ConfigPlan plan = context.getConfigPlan();
      List<WebLogicMachine> weblogicMachines = plan.getMachines();
      BaseFmwProfileReader profile = context.getProfile();
      List<WebLogicServer> profileServers = profile.getServers();
      List<oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer> servers = plan.getServers();
      for(oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer server : servers) {
    	 // The admin server takes its host and ports directly from job variables rather than from
    	 // the ports stack. A non-numeric adminPort, or sslAdminPort when SSL is enabled, fails
    	 // with NumberFormatException.
    	 if(server.isAdmin()) {
    		 //set admin details
    		 server.setHost(adminServerHost);
    		 server.setListenPort(Integer.parseInt(adminPort));
    		 writelnDebugMsgToJobLog("Server : " + server.getName());
    		 writelnDebugMsgToJobLog("Assigned Host : " + adminServerHost + " Listen Port : " + adminPort);
    		 if(server.isSslEnabled()) {
    			 server.setSslListenPort(Integer.parseInt(sslAdminPort));
    			 writelnDebugMsgToJobLog(" SSL Listen Port : " + server.getSslListenPort());
    		 }
    		 continue;
    	 }
    	 // The destination host is found in two steps: first the source host recorded in the
    	 // profile for this server name, then its mapped destination. A server with no match ends
    	 // up with a null host, and the port pop below then fails.
    	 String destHost = sourceDestMap.get(getsourceHostfromProfile(profileServers, server));
    	 Stack<Integer> portsStack = msPortsMap.get(destHost);
    	 server.setHost(destHost);
    	 // Ports are popped in this order: listen, NM (only when the machine moves), SSL (if
    	 // enabled), Coherence, JOC. For example, with "h1#7001:7002:7003:7004" and no SSL, the
    	 // listen port is 7004, the NM port is 7003, the Coherence port is 7002 and the JOC port
    	 // is 7001. Each host's list must hold enough ports for all of its servers.
    	 server.setListenPort(portsStack.pop());
    	 if(startupArgs != null){
    		 server.setStartArguments(startupArgs);
    	 }
    	 WebLogicMachine machine = getMachine(weblogicMachines, server.getMachine());
    	 // Only the first server seen on a machine reassigns it and consumes an NM port. Later
    	 // servers on the same machine find the host already equal and skip this step.
    	 if(!destHost.equals(machine.getHost())){
    		 machine.setHost(destHost);
    		 machine.setNmListenPort(portsStack.pop());
    		 writelnDebugMsgToJobLog("WebLogicMachine : "+machine.getName());
    		 writelnDebugMsgToJobLog("Assigned Host : " + destHost + " NM Listen Port : " + machine.getNmListenPort());
    	 }
    	 writelnDebugMsgToJobLog("Server : " + server.getName());
   		 writelnDebugMsgToJobLog("Assigned Host : " + destHost + " Listen Port : " + server.getListenPort());
   		 
   		 
   		 if(server.isSslEnabled()){
   			 server.setSslListenPort(portsStack.pop());
   			 writelnDebugMsgToJobLog(" SSL Listen Port : " + server.getSslListenPort());
   		 }
   		 
		 server.setCoherenceListenPort(portsStack.pop());
		 server.setJocListenPort(portsStack.pop());
      }
      
      ConfigData fmwCdpData = null;

      // Uses the latest ProvisionMiddleware procedure, so the keys set below must match what that
      // procedure reads.
      Procedure fmwDP = getProcedureManager().getLatestProcedureByName("ProvisionMiddleware");
      ProcedureConfiguration fmwCDP = getProcedureManager().createProcedureConfiguration(fmwDP);
      fmwCdpData = fmwCDP.getConfigData();

      
      String dbConnectionString = getVariableValueAsString("destinationDBConnString");
      if((dbConnectionString != null) && (dbConnectionString.trim().length() > 0)){
    	  // The thin-driver prefix is added only when missing. For example, "dbhost:1521/svc"
    	  // becomes "jdbc:oracle:thin:@dbhost:1521/svc".
    	  if(dbConnectionString.contains(ORACLE_JDBC_DRIVER_PREFIX)){
    		  setScalarData("DEST_DATABASE_CONNECTION_STRING", dbConnectionString.trim(), fmwCdpData);
    	  }else{
    		  setScalarData("DEST_DATABASE_CONNECTION_STRING", ORACLE_JDBC_DRIVER_PREFIX + dbConnectionString.trim(), fmwCdpData);
    	  }
      }else{
	      String destinationDBTargetName = getVariableValueAsString("destinationDBTargetName");
	      String destinationDBTargetType = getVariableValueAsString("destinationDBTargetType");
    	  
	      // A PDB target is turned into a full connection URL. Any other target type is passed on
	      // by name and type.
	      if(PDB_DATABASE_TARGET_TYPE.equals(destinationDBTargetType)){
	    	  String connectionString = getPdbConnectionString(destinationDBTargetName,destinationDBTargetType);
   			  if(connectionString == null){
              	throw new ProcedureException("Unable to obtain Pdb Connection URL");
	    	  }
              setScalarData("DEST_DATABASE_CONNECTION_STRING", connectionString, fmwCdpData);
	
	      }else{
  		  setScalarData("DEST_DATABASE_TARGET_NAME", destinationDBTargetName, fmwCdpData);
       	  setScalarData("DEST_DATABASE_TARGET_TYPE", destinationDBTargetType, fmwCdpData);
	      }
        
      }
      
      
      setListValue("DEST_HOST_LIST", hostList, fmwCdpData);
      setListValue("DEST_HOST_CREDENTIAL_LIST", hostCredList, fmwCdpData);
      setScalarData("DEST_SCHEMA_PASSWORD", destinationSchemaPassword, fmwCdpData);
      setScalarData("FMW_PROFILE_LOCATION", profileLocation, fmwCdpData);
      setScalarData("DEST_JDK_HOME", jdkHome, fmwCdpData);

      setScalarData("WORKING_DIRECTORY", getVariableValueAsString("workDir"), fmwCdpData);
      setScalarData("DEST_FMW_HOME", getVariableValueAsString("fmwHome"), fmwCdpData);
      setScalarData("DOMAIN_HOME", getVariableValueAsString("destinationDomainHome"), fmwCdpData);
      setScalarData("APPLICATIONS_HOME", getVariableValueAsString("destinationApplicationHome"), fmwCdpData);
      setScalarData("NODEMANAGER_HOME", getVariableValueAsString("destinationNodeManagerHome"), fmwCdpData);
      setScalarData("UNIQUE_FARM_ID", getVariableValueAsString("farmPrefix"), fmwCdpData);      
      setScalarData("PROVISIONING_MODE", "ADVANCED", fmwCdpData);      
      
      setScalarData("DEST_ADMIN_SERVER_PASSWORD",adminServerPassword, fmwCdpData);
      // Shared storage is flagged only when fmwHome is set and isSharedLocation is exactly "true".
      if(getVariableValueAsString("fmwHome")!=null){
    	  if("true".equals(getVariableValueAsString("isSharedLocation")) )
    	     setScalarData("USE_SHARED_STORAGE","true", fmwCdpData);
      }
      
      setScalarData("CREATE_FMW_IF_REQUIRED","true", fmwCdpData);
      setScalarData("ADD_HOSTNAME_TO_NM_HOME","true", fmwCdpData);
      setScalarData("SKIP_LDAP_CONFIGURATION","true", fmwCdpData);
      if( lbrToBeUsed() )
      {
    	  if(!isNullOrEmpty(lbrHost))
    	  setScalarData( "FRONTEND_HOST", lbrHost, fmwCdpData );
    	  // "NA" marks a port that was not supplied, so it is skipped just like an empty value.
    	  if(!isNullOrEmpty(lbrHttpPort) && !"NA".equals(lbrHttpPort))
    	  setScalarData( "FRONTEND_HTTP_PORT", lbrHttpPort, fmwCdpData );
    	  if(!isNullOrEmpty(lbrHttpsPort) && !"NA".equals(lbrHttpsPort))
    	  setScalarData( "FRONTEND_HTTPS_PORT", lbrHttpsPort, fmwCdpData );
      }
      if(soaTokens!=null && soaTokens.size() >0) setListValue("ADDITIONAL_PARAMETERS", soaTokens, fmwCdpData);
      plan.saveServers(fmwCdpData, getProcedureManager(), false);
      plan.saveMachines(fmwCdpData,getProcedureManager(),false);
      setConfigData("fmwProvConfigData", fmwCdpData);
			writelnDebugMsgToJobLog("Successfully set perameters for T2P Dp");
		
      return (Object)"";
    } catch (Exception pafe) {
      pafe.printStackTrace();
      throw new ProcedureException("Exception during prepareFmwData(): " + pafe.getLocalizedMessage(), pafe);
    }
  }
  




/**
 * Parses msPortsString in the form "host#p1:p2:...;host2#...". An entry without '#' throws
 * ArrayIndexOutOfBoundsException, and a non-numeric port throws NumberFormatException.
 */
private Map<String, Stack<Integer>> generatePortsMap() {
  String msPortsString = getVariableValueAsString("msPortsString");
  Map<String, Stack<Integer>> msPortsMap = new HashMap<String, Stack<Integer>>();
  for(String str : msPortsString.split(";")){
	  String host = (str.split("#")[0]);
	  String portsString = str.split("#")[1];
	  Stack<Integer> ports = new Stack<Integer>();
	  for(String port : portsString.split(":")){
		  ports.push(Integer.parseInt(port));
	  }
	  msPortsMap.put(host, ports);
  }
  return msPortsMap;
}

/**
 * Parses sourceDestMap in the form "src:dest;src2:dest2". If a source appears twice, the last
 * mapping wins.
 */
private Map<String, String> generateSourceDestMap() {
  String sourceDestMap = getVariableValueAsString("sourceDestMap");
  Map<String, String> map = new HashMap<String, String>();
  for(String str : sourceDestMap.split(";")){
	  map.put(str.split(":")[0], str.split(":")[1]);
  }
  return map;
}

/**
 * Matches by reference, so it only finds the same machine object the plan's server points to. It
 * returns null when there is no match.
 */
private WebLogicMachine getMachine(
		List<WebLogicMachine> weblogicMachines,
		WebLogicMachine webLogicMachine) {
	for(WebLogicMachine m: weblogicMachines){
		if(m == webLogicMachine){
			return m;
		}
	}
	return null;
}

/**
 * Compares the profile server's display value with the plan server's name and returns the first
 * match's host, or null if none matches.
 */
private String getsourceHostfromProfile(
		List<WebLogicServer> profileServers,
		oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer server) {
	for(WebLogicServer profileServer : profileServers){
		if(profileServer.getDisplayValue().equals(server.getName()))
			return profileServer.getHost();
	}
	return null;
}

/**
 * Looks up the database service's attributes through the service instance manager after the CFW
 * context is set. It builds a thin-driver URL from the ConnectDescriptor attribute and returns
 * null if that attribute is absent, which the caller treats as a failure.
 */
private String getPdbConnectionString(String dbServiceName, String dbServiceType)
  throws SQLException, CfwException
{
  BaseUtil.setCfwContext();
  ServiceInstanceManager serviceInstanceMgr = ServiceInstanceManagerFactory.getInstance().getServiceInstanceManager();

  Map<String,ValueHolder> serviceAttributes = serviceInstanceMgr.getServiceAttributes(dbServiceType, dbServiceName);
  String url = null;
  String attributeName;
  ValueHolder attributeValue;
  for (Iterator iter = serviceAttributes.keySet().iterator(); iter.hasNext(); ) { 
	  attributeName = (String)iter.next();
      attributeValue = serviceAttributes.get(attributeName);
      if("ConnectDescriptor".equals(attributeName)){
    	 String connectDescriptor=(String)attributeValue.getValue();
    	 url=ORACLE_JDBC_DRIVER_PREFIX + connectDescriptor;
    	 break;
      }
  }
  return url;
}
}
