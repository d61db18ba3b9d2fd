/*
 * Fills in the configuration of an inner middleware provisioning procedure, using the outer job's
 * variables and a domain provisioning plan. execute reads the inputs and works out the homes, the
 * domain name and the credentials. It then loads or creates the inner configuration, reshapes the
 * plan's machines, servers and cluster to fit the chosen hosts, and writes scalars, lists and plan
 * entities into that configuration. Finally it stores the configuration for later steps. Ports
 * come from per-host stacks built from msPortsString: createMachines pops one port per unique host
 * and createAdditonalServers pops two per mw home, so they must run in that order, and the string
 * must hold enough ports for every host. createMachines fills machineWithHost, which both server
 * assignments read afterward, and the startup argument fields are resolved in the order user,
 * template, profile.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceInfo;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.JdbcDataSource;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicCluster;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicDomain;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer;

/**
 * Single step whose state lives in instance fields, which execute sets first and the helper
 * methods then read, so the helpers are only valid after execute has filled those fields.
 */
public class PrepareFmwProvDpDataStep extends CommonComputeStep
{
  
  /**
   * Host given to the admin server, and later used as the cluster address when extra managed
   * servers are created.
   */
  private String adminServerHost;

  private String domainName;
  
  private String fmwHome;
  
  private String userBase;
  
  private String domainBase;
  
  private String wlsUserName;
  
  private String wlsUserPassword;

  /**
   * Stored as text and turned into a number only when it is given to the admin server, so a
   * non-numeric value fails at that point and not here.
   */
  private String adminPort;

  private String sslAdminPort;

  /**
   * Parsed only when the plan's domain has the admin port enabled; otherwise it is ignored.
   */
  private String domainWideAdminPort;

  /**
   * The ms and admin argument fields each come in three sources: User and Template come from job
   * variables in execute, and Profile is taken from the plan in createAdditonalServers before any
   * override.
   */
  private String msStartupArgProfile = null;
  private String msStartupArgTemplate = null;
  private String msStartupArgUser = null;
  private String adminStartupArgProfile = null;
  private String adminStartupArgTemplate = null;
  private String adminStartupArgUser = null;
  /**
   * Host to machine, filled by createMachines; the managed and admin server assignments look up
   * their machine here, and a host that was never given a machine yields null.
   */
  private Map<String, WebLogicMachine> machineWithHost = new HashMap<String, WebLogicMachine>();


  /**
   * Runs the whole preparation inside one try block, so any failure, including a bad port number
   * or a missing port, is passed to throwException with a single message; on success it returns an
   * empty string.
   */
  @Override
  public Object execute(Object[] params) throws ProcedureException
  {
    try
    {
      //fmw provisioning cdp id
      String innerCdpGuid = getVariableValueAsString("innerCdpGuid");
      // read the SSA request id; the value itself is not used here
      getVariableValueAsString("ssaRequestId");
      // hardcoding the farm prefix for uniqueness
      String farmPrefix       = "mwaas";

      // Job inputs are copied into fields here because the helper methods called later read them
      // from the fields rather than from the job.
      adminServerHost         = getVariableValueAsString("adminServerHost");
      adminPort               = getVariableValueAsString("adminPort");
      sslAdminPort            = getVariableValueAsString("sslAdminPort");
      domainWideAdminPort     = getVariableValueAsString("domainWideAdminPort");
      msStartupArgUser        = getVariableValueAsString("msJvmArguments");
      adminStartupArgUser     = getVariableValueAsString("adminJvmArguments");
      msStartupArgTemplate    = getVariableValueAsString("startupArguments");
      adminStartupArgTemplate = getVariableValueAsString("startupArgumentsAdmin");

      domainName              = getVariableValueAsString("serviceName");
      // The trailing slash is removed so that later joins with a separator do not produce a
      // doubled separator.
      fmwHome                 = removeTrailingSlash(getVariableValueAsString("fmwHome"));

      Map<String, String> poolChars = getPoolCharacteristics();
      String createMWHCapable = getVariableValueAsString("isCreateMWHCapable");
      // Both the flag and a non-empty base install directory in the pool are needed; for example
      // the flag "true" with no BASEINSTALLDIR leaves the given fmwHome unchanged and later sets
      // CREATE_FMW_HOME to false.
      boolean isCreateMWHCapable = Boolean.parseBoolean(createMWHCapable) && !isNullOrEmpty(poolChars.get("ORACLE.SYSMAN.EMAS.MWC.WLAAS.BASEINSTALLDIR"));
      if(isCreateMWHCapable)
      {
        fmwHome = createFmwHome(poolChars);
        // The derived home is written back to the job so that later steps see the same value used
        // here.
        setScalarData("fmwHome", fmwHome);
      }

      // Priority of entities 
      // User -> Pool -> FMW Home
      userBase  = getVariableValueAsString("userBaseDirectory");
      if (!isNullOrEmpty(userBase))
      {
        writelnDebugMsgToJobLog("Using ssa user provided instance base directory");
      }
      else
      {
        userBase = poolChars.get("ORACLE.SYSMAN.EMAS.MWC.COMMON.INSTANCEBASEDIR");
        if (!isNullOrEmpty(userBase))
        {
          writelnDebugMsgToJobLog("Using instance base directory from pool");
        }
        else
        {
          userBase = fmwHome;
          writelnDebugMsgToJobLog("Using Domain's Home directory");
        }
      }
      // For example a userBase of "/u01/inst" gives "/u01/inst/wlaas_domains", with the separator
      // chosen by getFileSeperator from the base path.
      domainBase   = userBase + getFileSeperator(userBase) + "wlaas_domains";
     
      wlsUserName = getVariableValueAsString("wlsUserName");
      // A blank or whitespace-only name falls back to "weblogic", and the default is written back
      // to the job.
      if(wlsUserName == null || wlsUserName.trim().length() == 0)
      {
        wlsUserName = "weblogic";
        setScalarData("wlsUserName", wlsUserName);
      } 
        
      wlsUserPassword = getVariableValueAsString("wlsUserPassword");
      // Unlike the user name, only a null or zero-length password counts as missing, so whitespace
      // is kept as given.
      if(wlsUserPassword== null || wlsUserPassword.length() == 0) {
        wlsUserPassword = getDefaultValue();
        setScalarData("wlsUserPassword", wlsUserPassword);
      } 

      // Create a domain name using the ssa user name appended to the service name.
      domainName = domainName + "_" + getMaskedString(getVariableValueAsString("ssaUser")); 
      // For example serviceName "orders" and ssaUser "a.b@x" become "orders_a_b_x" after masking,
      // and replaceSpecialChars then cleans any remaining characters with '_'.
      domainName = replaceSpecialChars(domainName, '_');
      setScalarData("domainName", domainName);
      
      StringBuffer domainTargetName = new StringBuffer();
      // With the prefix "mwaas" and the domain "orders_a_b_x" this yields
      // "/mwaas_orders_a_b_x/orders_a_b_x".
      domainTargetName.append("/").append(farmPrefix).append("_").append(domainName).append("/").append(domainName);
      setScalarData("domainTargetName", domainTargetName.toString());
      
      //Get the cdp for Fmw Provisioning
      ConfigData fmwCdpData = null;
      
      String profilePath = getProfilePath();
      
      // The plan supplies the domain, clusters, servers, machines and data sources that the
      // following steps change and then save into fmwCdpData.
      ConfigPlan plan = getConfigPlan();

      //--Sequence of following operations is till : Processing----//
      WebLogicDomain domain = plan.getDomain();

      // credential used for all destination hosts
      String destinationHostCred = getCredential();
     
      // A single credential is used for every destination host, so this list holds exactly one
      // entry whatever the number of hosts.
      List<String> hostCredList = new ArrayList<String>();
      hostCredList.add(destinationHostCred);
      
      // iterate and get unique hosts from the target mw hosts
      Set<String> uniqueHosts = new HashSet<String>();
      List<SelectedHostInfo> mwHomes = getTargetMwHosts();
      // The set removes repeated hosts, so several mw homes on one host give one entry here, while
      // mwHomes keeps every entry for server creation.
      for(SelectedHostInfo mwHome : mwHomes) {
        String host = mwHome.getHost();
        if(!uniqueHosts.contains(host)) {
          uniqueHosts.add(host);
        }
      }
      
      // The list follows HashSet iteration order, so the order of hosts in DEST_HOST_LIST is not
      // fixed.
      List<String> hostList = new ArrayList<String> (uniqueHosts);
      writelnDebugMsgToJobLog("Destination Host List: '"+ hostList+"'");
      
      // With an existing inner configuration id its data is reused as is; otherwise a new
      // configuration is built from the latest procedure named "ProvisionMiddleware", and only
      // that new one gets the profile variables initialized.
      if(!isNullOrEmpty(innerCdpGuid))
      {
        fmwCdpData = getProcedureConfigManager().getConfiguration(innerCdpGuid).getConfigData();
      }
      else
      {
        Procedure fmwDP = getProcedureManager().getLatestProcedureByName("ProvisionMiddleware");
        ProcedureConfiguration fmwCDP = getProcedureManager().createProcedureConfiguration(fmwDP);
        fmwCdpData = fmwCDP.getConfigData();
        
        // first set the required variables which are to be used by tokens
        // formed like CDP.getVariableValue(X) where X should be already set to CDP
        // in our case the template component and destAdminWorkDir
        initializeVariablesforProfile(fmwCdpData);
      }

      //set name in the plan
      domain.setName(domainName);
      writelnDebugMsgToJobLog("Domain name: '"+ domainName+"'");

      /* set the domain wide administration port
       * Admin port can have a value ONLY if enabled in the profile.
       */
      if(domain.isAdminPortEnabled())
      {
        writelnDebugMsgToJobLog("Local administration port is enabled");
        try {
          // A non-numeric value leads to throwException instead of leaving the port unset.
          domain.setAdminPort(Integer.parseInt(domainWideAdminPort));     
        } catch(NumberFormatException nEx) {
          throwException("Exception while converting Domain Wide Admin Port vlaue from String to Integer", nEx);
        }
      }
      // Information about ports and hosts for managed servers of the clusters are required to generate 
      // the stack of ports for each given host.
      
      writelnDebugMsgToJobLog("Assigning Hosts and Ports for Admin and Managed Servers");

      // Must be built before createMachines and createAdditonalServers, which both pop ports from
      // these per-host stacks.
      Map<String, Stack<Integer>> msPortsMap = generatePortsMap();      
      List<WebLogicCluster> clusters = plan.getClusters();
      WebLogicCluster cluster = null;
      // Only the first cluster is handled; any address it had is replaced by "UNSET" and saved,
      // and createAdditonalServers may later replace it with the admin host.
      if(clusters.size()!=0) {
        cluster = clusters.get(0);
        String clusterAddress = cluster.getClusterAddress();
        writelnDebugMsgToJobLog("Cluster address in the profile is: '"+ clusterAddress + "'");
        if(!isNullOrEmpty(clusterAddress)){ 
          cluster.setClusterAddress("UNSET");
          plan.saveClusters(fmwCdpData, getProcedureManager(), false);
          writelnDebugMsgToJobLog("Setting the cluster address to UNSET and saving the cluster data");
        }
      }

      List<WebLogicServer> servers = plan.getServers();

      // Machines must exist before servers are created, because server creation takes each
      // server's machine from machineWithHost.
      createMachines(plan, uniqueHosts, msPortsMap);
      createAdditonalServers(plan, mwHomes, msPortsMap);
      // Saved again because createAdditonalServers may have changed the cluster address after the
      // first save.
      plan.saveClusters(fmwCdpData, getProcedureManager(), false);
    
      // Assign port numbers and host IPs for the admin server of the domain
      for(WebLogicServer server: servers) {
        // Only admin servers are changed here; managed servers already got their host, ports and
        // machine in createAdditonalServers.
        if(server.isAdmin()) {
          server.setHost(adminServerHost);
          server.setListenPort(Integer.parseInt(adminPort));
          server.setListenAddress(getPrivateHostName(adminServerHost));
          // Returns null when adminServerHost was not among the target mw hosts, since machines
          // exist only for those hosts.
          server.setMachine(machineWithHost.get(adminServerHost));

          writelnDebugMsgToJobLog("\nServer : " + server.getName());
          writeDebugMsgToJobLog("Assigned Host : '" + adminServerHost + "' Listen Port : " + adminPort);
          // The SSL port is set only when the profile enables SSL on the admin server.
          if(server.isSslEnabled()) {
            server.setSslListenPort(Integer.parseInt(sslAdminPort));
            writelnDebugMsgToJobLog(" SSL Listen Port : " + server.getSslListenPort());
          }
        } 
      }//----Processing ends-----//
      
      // Must follow server creation so that every managed server already has its final host and
      // name.
      updateManagedServerNames(plan);
      //write the destination host list in cdp
      setListValue("DEST_HOST_LIST", hostList, fmwCdpData);
      setListValue("DEST_HOST_CREDENTIAL_LIST", hostCredList, fmwCdpData);
      
      //set fmw dp variable to location of profile
      setScalarData("FMW_PROFILE_LOCATION", profilePath, fmwCdpData);
      
      // For example a domainBase of "/u01/inst/wlaas_domains" and the domain "orders_a_b" give
      // "/u01/inst/wlaas_domains/orders_a_b", and the applications and node manager homes are
      // nested under it.
      String destinationDomainHome = domainBase + getFileSeperator(domainBase) + domainName;
      setScalarData("DEST_FMW_HOME", fmwHome, fmwCdpData);
      setScalarData("DOMAIN_HOME", destinationDomainHome, fmwCdpData);
      // Set the application home to the domain home + "applications"
      String destinationApplicationHome = destinationDomainHome + getFileSeperator(destinationDomainHome) + "applications";
      writelnDebugMsgToJobLog("\nDestination Application Home: '" + destinationApplicationHome +"'");
      setScalarData("APPLICATIONS_HOME", destinationApplicationHome, fmwCdpData);
      // Set the nodemanager home to destinationDomainHome + "nodemanager"
      String destinationNodeManagerHome = destinationDomainHome + getFileSeperator(destinationDomainHome) + "nodemanager";
      writelnDebugMsgToJobLog("Destination NodeManager Home: '" + destinationNodeManagerHome + "'");
      setScalarData("NODEMANAGER_HOME", destinationNodeManagerHome, fmwCdpData);
      // Set the farm appender.
      setScalarData("UNIQUE_FARM_ID", farmPrefix, fmwCdpData);
      setScalarData("PROVISIONING_MODE", "ADVANCED", fmwCdpData);
      setScalarData("DEST_ADMIN_SERVER_USERNAME", wlsUserName, fmwCdpData);
      // This value is read from the job again; because execute wrote the default back there when
      // the password was missing, it matches the password used above.
      String adminServerPassword = getVariableValueAsString("wlsUserPassword");
      setScalarData("DEST_ADMIN_SERVER_PASSWORD", adminServerPassword, fmwCdpData);
      try{
    	  String isModifyFilePermissionOnJKSFile = getVariableValueAsString("isModifyFilePermissionOnJKSFile");
    	  // Only "1" in any case turns the flag on; a null value makes equalsIgnoreCase throw, and
    	  // the catch then writes false.
    	  if(isModifyFilePermissionOnJKSFile.equalsIgnoreCase("1"))
    	  {
    		  writelnDebugMsgToJobLog("Modify File Permission on JKS File : " + isModifyFilePermissionOnJKSFile );
    		  setScalarData("CHANGE_DEMO_CERT_PERM","true", fmwCdpData);  		  
    	  }else
    	  {
    		  setScalarData("CHANGE_DEMO_CERT_PERM","false", fmwCdpData);
    	  }
      }catch(Exception e)
      {
    	  setScalarData("CHANGE_DEMO_CERT_PERM","false", fmwCdpData);
      }
      String sharedValueFmw = "false";
      String sharedHomeChar = poolChars.get("ORACLE.SYSMAN.EMAS.MWC.WLAAS.ASHAREDHOME");
      // Shared storage is used only when the pool characteristic is exactly "1"; any other value
      // or a missing one gives "false".
      if ("1".equals(sharedHomeChar))
      {
         sharedValueFmw = "true";
      }
      setScalarData("USE_SHARED_STORAGE", sharedValueFmw, fmwCdpData);
 	    setScalarData("ADD_HOSTNAME_TO_NM_HOME", "true", fmwCdpData); 
      // LDAP is not configured from the OuterDP.
      setScalarData("SKIP_LDAP_CONFIGURATION", "true", fmwCdpData);

      // The variable name written depends on the branch: CREATE_FMW_IF_REQUIRED with a JDK home
      // when a home may be created, and CREATE_FMW_HOME=false when it may not.
      if (isCreateMWHCapable) 
      {
        // Let the DP create the fmw home if required, using the given jdk home.
        setScalarData("CREATE_FMW_IF_REQUIRED", "true", fmwCdpData);
        String jdkHome = getVariableValueAsString("jdkHome");
        setScalarData("DEST_JDK_HOME", jdkHome, fmwCdpData);
      }
      else
      {
        setScalarData("CREATE_FMW_HOME", "false", fmwCdpData);
      }           

      // code for passing data source password to FMWPRov DP
      // Set the datasource attributes to the existing wrapper

      List<JdbcDataSource> dataSources =  plan.getDataSources();
	  
	  // Data source details are copied only when the plan has data sources and the job holds a
	  // non-empty serialized list; otherwise SKIP_DATASOURCE_CONFIGURATION is not written here.
	  if(dataSources != null && !dataSources.isEmpty()) 
      {
        String dsInfoStr = BaseUtil.getScalarValueAsString("profileDataSources", getExecData());
        List<DataSourceInfo> dsInfoList = null;
        if (dsInfoStr != null && !dsInfoStr.isEmpty())
        {
          dsInfoList = (List<DataSourceInfo>) WlaasUtil.string2Object(dsInfoStr);
          if (dsInfoList != null && !dsInfoList.isEmpty()) 
          {
            // For each supplied entry the first plan data source with the same name takes its URL,
            // password and user name; entries with no matching name are ignored.
            for (DataSourceInfo dsInfo : dsInfoList) 
            {
              for (JdbcDataSource jDS : dataSources) 
              {
                if (jDS.getName().equals(dsInfo.getDsName())) 
                {
                  jDS.setUrl(dsInfo.getDbUrl());
                  jDS.setPassword(dsInfo.getDbPassword());
                  jDS.setUsername(dsInfo.getDbUserName());
                  break;
                }
              }
            }
            setScalarData("SKIP_DATASOURCE_CONFIGURATION", "false",
                    fmwCdpData);
            plan.saveDataSources(fmwCdpData, getProcedureManager(), false);
          }
        }
      }
      // Servers and machines are saved last because createMachines, createAdditonalServers and the
      // admin assignment all change them.
      plan.saveServers(fmwCdpData, getProcedureManager(),false);
      plan.saveMachines(fmwCdpData, getProcedureManager(), false);
      logInnerDpVariables(fmwCdpData);
      // The finished configuration is stored under "fmwProvConfigData" so a later step can read
      // it.
      setConfigData("fmwProvConfigData", fmwCdpData);
      writelnDebugMsgToJobLog("\nSuccessfully set perameters for T2P Dp");        
    }
    catch(Exception pafe)
    {
      throwException("Exception during prepareFmwData()" , pafe);
    }  

    return "";
  }

  /**
   * Reads the list of mw hosts from the exec data
   * @return list of mw hosts
   */
  @SuppressWarnings("unchecked")
  private ArrayList<SelectedHostInfo>  getTargetMwHosts()
  {
    // The job variable holds a serialized list, which is turned back into objects here.
    String targetHosts = getVariableValueAsString("targetMwHosts");
    return (ArrayList<SelectedHostInfo>)string2Object(targetHosts);
  }
  
  /**
   * Needs fmwHome and domainName to be final already, which is why execute calls it only after the
   * domain name is set. For example fmwHome "/u01/fmw" and domainName "orders_a_b" give a work
   * directory "/u01/fmw/mwaas_tmp/orders_a_b".
   */
  private void initializeVariablesforProfile(ConfigData fmwCdpData) throws LockedVariableException
  {
    // TEMPLATE_COMPONENT = profile path + "_Domain"
    setScalarData("TEMPLATE_COMPONENT", profilePath.trim() + "_Domain", fmwCdpData);
    setScalarData("DEST_ADMIN_WORK_DIR_LOC", fmwHome + getFileSeperator(fmwHome) + "mwaas_tmp" + getFileSeperator(fmwHome) + domainName, fmwCdpData);
  }
  
   
  /**
   * Reads back from fmwCdpData only, so it logs what was actually stored in the inner
   * configuration.
   */
  private void logInnerDpVariables(ConfigData fmwCdpData)
  {
    writelnSeparatorMsgToJobLog();
    writelnDebugMsgToJobLog("\nInner DP Variables:");
    writelnDebugMsgToJobLog("UNIQUE_FARM_ID: '" + getVariableValueAsString("UNIQUE_FARM_ID", fmwCdpData) +"'");
    writelnDebugMsgToJobLog("DOMAIN_HOME: '" + getVariableValueAsString("DOMAIN_HOME", fmwCdpData) +"'");
    writelnDebugMsgToJobLog("APPLICATIONS_HOME: '" + getVariableValueAsString("APPLICATIONS_HOME", fmwCdpData) +"'");
    writelnDebugMsgToJobLog("NODEMANAGER_HOME: '" + getVariableValueAsString("NODEMANAGER_HOME", fmwCdpData) +"'");
    writelnDebugMsgToJobLog("CREATE_FMW_HOME: '" + getVariableValueAsString("CREATE_FMW_HOME", fmwCdpData) +"'");
    writelnDebugMsgToJobLog("USE_SHARED_STORAGE: '" + getVariableValueAsString("USE_SHARED_STORAGE", fmwCdpData) +"'");
  }
 
  /**
   * @return map of host to the stack of ports available on that host
   */
  private Map<String, Stack<Integer>> generatePortsMap()
  {
    // Each part separated by ';' starts with a host followed by its ports, all separated by ':';
    // every port must parse as an integer or parseInt throws.
    String msPortsString = getVariableValueAsString("msPortsString"); 
    Map<String, Stack<Integer>> msPortsMap = new HashMap<String, Stack<Integer>>();

    // create port stacks of each host for each managed server to assign ports
    // format of the portString: "<host>:<port>:<port>;<host>:<port>"
    // split by ';' gives the information about each host, split by ':' gives managed server ports on each host
    for(String hostPorts: msPortsString.split(";")) { 
      String[] hostAndPorts = hostPorts.split(":");
      String Host = hostAndPorts[0];

      // copyOfRange is used to start array from index 1, to 
      // exclude 0th element having Host value (of type String)
      // as we need only ports (of type Integer)
      String[] portsArray = Arrays.copyOfRange(hostAndPorts, 1, hostAndPorts.length);

      // Ports are pushed in the order given, so pop returns the last one first: for
      // "h1:7001:7002:7003" the first pop gives 7003.
      Stack<Integer> ports = new Stack<Integer>();

      for(String port: portsArray) {
        ports.add(Integer.parseInt(port));
      }

      // A host listed twice has its later ports appended on top of the earlier ones, so those
      // later ports are popped first.
      if(msPortsMap.containsKey(Host)) {
        msPortsMap.get(Host).addAll(ports);
      }

      else {
        msPortsMap.put(Host, ports);
      }
    }
    return msPortsMap;
  }    
      
  /**
   * Creates one machine per unique host, reusing the machines of the profile first. Machines of the profile that are not needed are deleted.
   * 
   */
  private void createMachines( ConfigPlan plan, Set<String> uniqueHosts, Map<String, Stack<Integer>> msPortsMap) throws ProcedureException 
  {
    // Machines of the profile are reused by position, one per unique host, until they run out;
    // later hosts get new machines.
    int iter = 0;
    List<WebLogicMachine> weblogicMachines = plan.getMachines();
    int noOfMachinesInSrc = weblogicMachines.size();
    writelnDebugMsgToJobLog("\nSource profile contains " + noOfMachinesInSrc + " machines");
    Set<String> uniqueMachines = new HashSet<String>();
    String nextMachineName = "Machine_0";
    for(String host : uniqueHosts)
    {
      WebLogicMachine machine = null;
      // A reused machine keeps its name, and that name becomes the base for the names generated
      // afterward.
      if (iter < noOfMachinesInSrc)
      {
        machine = weblogicMachines.get(iter);
        ++iter;
        nextMachineName = machine.getName();
        uniqueMachines.add(nextMachineName);              
      }
      else {     
        while(uniqueMachines.contains( nextMachineName = getNextIncrementedValue(nextMachineName)));
        uniqueMachines.add(nextMachineName);
        machine = (WebLogicMachine) plan.createEntity(ConfigPlan.ENTITY_TYPE.MACHINE);
      }
      machine.setName(nextMachineName);
      String privateHostName = getPrivateHostName(host);
      machine.setHost(host);
      machine.setNmListenAddress(privateHostName);
      Stack<Integer> portsStack = msPortsMap.get(host);
      // Takes one port per host for the node manager; a host missing from msPortsString gives a
      // null stack, and an empty stack makes pop throw EmptyStackException.
      machine.setNmListenPort(portsStack.pop());
      machineWithHost.put(host,machine);
      writelnDebugMsgToJobLog("Machine " + nextMachineName + " is created for host: '" + host + "'");          
    }      

    // Profile machines whose names were not reused are collected and deleted, so the plan ends
    // with exactly one machine per unique host.
    List<BaseFmwProvisioningBean> machinesToRemove = new ArrayList<BaseFmwProvisioningBean>();
    for (WebLogicMachine machine : weblogicMachines) {
      String machineName = machine.getName();
      if (!uniqueMachines.contains(machineName))
      {
        machinesToRemove.add(machine);
        writelnDebugMsgToJobLog("Deleting " + machineName + " from the plan as this machine is not required.");
      }
    }      

    plan.deleteEntities(ConfigPlan.ENTITY_TYPE.MACHINE, machinesToRemove);
    writelnSeparatorMsgToJobLog();
  }
  
  /** 
   * Assigns a managed server to each mw host, reusing the managed servers of the profile and creating additional
   * ones that replicate the properties of the first managed server.
   * @param plan
   * @param mwHomes
   * @param msPortsMap 
   * @throws Exception
   */
  public void createAdditonalServers(ConfigPlan plan, List<SelectedHostInfo> mwHomes, Map<String, Stack<Integer>> msPortsMap) throws Exception 
  {

    // Holds the last managed server name handled, which is the base for the names of servers
    // created beyond those in the profile.
    String prevMsName           = null;


    String startupArgs = getVariableValueAsString("startupArguments");
    writelnDebugMsgToJobLog("\nServer Startup Arguments: " + startupArgs);

    int i=0;      
    List<WebLogicServer> servers = plan.getServers();
    // A copy is used so that removing the admin server affects only this list of managed servers
    // and not the plan's list.
    List<WebLogicServer> managedServers = new ArrayList<WebLogicServer>(servers.size()); 
    managedServers.addAll(servers);

    Iterator<WebLogicServer> managedIterator = managedServers.iterator();
    while (managedIterator.hasNext())
    {
      WebLogicServer srv = managedIterator.next();
      if (srv.isAdmin())
      {
        // Only the first admin server is removed before the loop stops.
        managedIterator.remove();
        break;
      }
    }

    Iterator<WebLogicServer> serverIterator = servers.iterator();
    while (serverIterator.hasNext())
    {
      WebLogicServer srv = serverIterator.next();
      if (srv.isAdmin())
      {
        // The profile value is recorded before any override, because isAddAdminStartupArgument
        // uses it to decide whether to write arguments.
        adminStartupArgProfile = srv.getStartArguments();
        if (isAddAdminStartupArgument())
        {
          String startupArguments = getAdminServerJvmArguments();
          srv.setStartArguments(startupArguments);
        }
        break;
      }
    }

    // The first managed server is the model: its SSL and non-SSL settings are copied onto every
    // server handled here, and a profile without managed servers fails the step.
    if(managedServers.size()!=0) {
      WebLogicServer serverToCopy = managedServers.get(0);
      //copies ssl and non ssl settings from the first managed server.
      boolean isSSLEnabledMs = serverToCopy.isSslEnabled();
      boolean isNonSSLEnabledMs = serverToCopy.isNonSslEnabled();
      writelnDebugMsgToJobLog("Managed Server SSL Port Enabled: " + isSSLEnabledMs);
      writelnDebugMsgToJobLog("Managed Server Non SSL Port Enabled: " + isNonSSLEnabledMs);
      // One managed server per mw home entry, so two homes on one host give two servers there,
      // each taking two ports from that host's stack; profile managed servers beyond the number of
      // mw homes are left as they are.
      for(i=0; i<mwHomes.size(); i++) {
        SelectedHostInfo mwHome = mwHomes.get(i);
        String hostName = removeTrailingSlash(mwHome.getHost());
        String privateHostName = getPrivateHostName(hostName);
        Stack<Integer> portsStack = msPortsMap.get(hostName);
        WebLogicServer ms = null;

        if(i < managedServers.size()) {
          ms = managedServers.get(i);
          if (i == 0)
          {
            // Captured on the first pass before isAddStartupArgument is called below, so the
            // profile value is known when the choice is made.
            msStartupArgProfile = ms.getStartArguments();
          }

          ms.setHost(hostName);       
          prevMsName = ms.getName();
          ms.setSslEnabled(isSSLEnabledMs);
          // For a reused server the first pop is the SSL port; with "h1:7001:7002:7003" and the
          // node manager already on 7003, SSL gets 7002 and listen gets 7001.
          ms.setSslListenPort(portsStack.pop());
          ms.setListenPort(portsStack.pop());
          ms.setListenAddress(privateHostName);
          ms.setMachine(machineWithHost.get(hostName));
        }

        else {
          // For example with one profile server "ms1" and three mw homes, the created servers are
          // named "ms2" and then "ms3".
          prevMsName = getNextIncrementedValue(prevMsName);
          List<WebLogicCluster> clusters = plan.getClusters();
          WebLogicCluster cluster = null;
          if(clusters.size()!=0) {
            cluster = clusters.get(0);
            // Once a server has to be added, the first cluster's address is set to the admin host,
            // replacing the "UNSET" set in execute.
            cluster.setClusterAddress(adminServerHost);
            writelnDebugMsgToJobLog("Cluster '" + cluster.getName()+ "' is addressed to host: '" + adminServerHost + "'");
          }

          if (cluster != null) {
            ms = (WebLogicServer) plan.createEntity(ConfigPlan.ENTITY_TYPE.SERVER);
            ms.setCluster(cluster);
          }

          else {
            ms = (WebLogicServer) plan.createEntity(ConfigPlan.ENTITY_TYPE.SERVER);
          }

          ms.setName(prevMsName);
          ms.setHost(hostName);
          // For a created server the order of pops is reversed: the listen port is popped first
          // and the SSL port second.
          ms.setListenPort(portsStack.pop());      
          ms.setSslEnabled(isSSLEnabledMs);
          ms.setSslListenPort(portsStack.pop());
          ms.setListenAddress(privateHostName);
          ms.setMachine(machineWithHost.get(hostName));
        }

        ms.setNonSslEnabled(isNonSSLEnabledMs);

        // Arguments are written only when the user, the template or the profile supplies them;
        // otherwise the server keeps what it already has.
        if (isAddStartupArgument())
        {
          String startupArguments = getManagedServerJvmArguments();
          ms.setStartArguments(startupArguments);
        }

        writelnDebugMsgToJobLog("Managed server: " + prevMsName + " is created");
      }
    }
    else {
      writeErrMsgToJobLog("Provisioning profile does not have any managed servers.");
      throw new ProcedureException("Invalid plan file");
    }
    writelnSeparatorMsgToJobLog();
  }  

  /**
   * Method to get next value by incrementing the trailing number of the current value
   * @param value - current name
   * @return nextValue - the current value with its trailing number incremented
   */
  private String getNextIncrementedValue(String value) 
  {   
    // Splits the name into a prefix and its run of trailing digits and adds one to the number:
    // "Machine_0" gives "Machine_1", "ms09" gives "ms10", "123" gives "124", and "ms" gives "ms1"
    // because the empty digit part fails to parse and counts as 0.
    char[] arr = value.toCharArray();
    int i = 0;

    for(i = arr.length - 1; i >= 0; i--)
    {
      if( arr[i] >= '0' && arr[i] <= '9')
      {
        continue;
      }
      else
      {
        break;
      }
    }

    String alphabetStr = value.substring(0, i+1);
    String numStr = value.substring(i+1, value.length());

    int num;

    try
    {
      // A run of digits too long for an int also fails here and restarts the count at 1.
      num = Integer.parseInt(numStr);
    }
    catch(NumberFormatException ne)
    {
      //value has no number.
      num = 0;
    }

    num = ++num;

    return (alphabetStr + num);
  }

  //decides whether to use jvm arguments from profile, user input or existing arguments
  private boolean isAddStartupArgument()
  {

    // Uses the same priority as getManagedServerJvmArguments, so it returns true exactly when that
    // method would return a non-empty value.
    if (!isNullOrEmpty(msStartupArgUser))
    {
      writelnDebugMsgToJobLog("User provided Managed server Startup Arguments present. Returning true");
      return true;
    }
    else if (!isNullOrEmpty(msStartupArgTemplate))
    {
      writelnDebugMsgToJobLog("Template has Managed server Startup Arguments set. Returning true");
      return true;
    }
    else if (!isNullOrEmpty(msStartupArgProfile))
    {
      writelnDebugMsgToJobLog("Profile has Managed server Startup Arguments set. Returning true");
      return true;
    }
    else
    {
      writelnDebugMsgToJobLog("User/Admin did not specify Managed server Startup Arguments and Profile Did not have settings. Returning false");
      return false;
    }
  }

  //decides whether to use jvm arguments from profile, user input or existing arguments
  private boolean isAddAdminStartupArgument()
  {

    // Uses the same priority as getAdminServerJvmArguments, so it returns true exactly when that
    // method would return a non-empty value.
    if (!isNullOrEmpty(adminStartupArgUser))
    {
      writelnDebugMsgToJobLog("User provided Admin server Startup Arguments present. Returning true");
      return true;
    }
    else if (!isNullOrEmpty(adminStartupArgTemplate))
    {
      writelnDebugMsgToJobLog("Template has Admin server Startup Arguments set. Returning true");
      return true;
    }
    else if (!isNullOrEmpty(adminStartupArgProfile))
    {
      writelnDebugMsgToJobLog("Profile has Admin server Startup Arguments set. Returning true");
      return true;
    }
    else
    {
      writelnDebugMsgToJobLog("User/Admin did not specify Admin server Startup Arguments and Profile Did not have settings. Returning false");
      return false;
    }
  }

  //decides which jvm arguments need to be configured - user provided, template provided or existing arguments
  private String getManagedServerJvmArguments()
  {
    // A user value wins over the template, and the template wins over the profile; each is used
    // only when not empty.
    if (!isNullOrEmpty(msStartupArgUser))
    {
      writelnDebugMsgToJobLog("User provided Managed server Startup Arguments present. Returning user provided value");
      return msStartupArgUser;
    }
    else if (!isNullOrEmpty(msStartupArgTemplate))
    {
      writelnDebugMsgToJobLog("Template has Managed server Startup Arguments set. Returning value from template");
      return msStartupArgTemplate;
    }
    else if (!isNullOrEmpty(msStartupArgProfile))
    {
      writelnDebugMsgToJobLog("Profile has Managed server Startup Arguments set. Returning value from profile");
      return msStartupArgProfile;
    }
    else
    {
      writelnDebugMsgToJobLog("User/Admin did not specify Managed server Startup Arguments and Profile Did not have settings. Returning empty string");
      return "";
    }
  }

  //decides which jvm arguments need to be configured - user provided, template provided or existing arguments
  private String getAdminServerJvmArguments()
  {
    // A user value wins over the template, and the template wins over the profile; each is used
    // only when not empty.
    if (!isNullOrEmpty(adminStartupArgUser))
    {
      writelnDebugMsgToJobLog("User provided Admin server Startup Arguments present. Returning user provided value");
      return adminStartupArgUser;
    }
    else if (!isNullOrEmpty(adminStartupArgTemplate))
    {
      writelnDebugMsgToJobLog("Template has Admin server Startup Arguments set. Returning value from template");
      return adminStartupArgTemplate;
    }
    else if (!isNullOrEmpty(adminStartupArgProfile))
    {
      writelnDebugMsgToJobLog("Profile has Startup Arguments set. Returning value from profile");
      return adminStartupArgProfile;
    }
    else
    {
      writelnDebugMsgToJobLog("User/Admin did not specify Admin server Startup Arguments and Profile Did not have settings. Returning empty string");
      return "";
    }
  }

  private void updateManagedServerNames(ConfigPlan plan)
  {
    List<WebLogicServer> servers = plan.getServers();
    // Groups the names of non-admin servers by host in plan order; for example ms1 and ms3 on h1
    // give "ms1,ms3".
    Map<String,StringBuilder> host2ServerNamesMap = new HashMap<String,StringBuilder>(servers.size());
    for(WebLogicServer server: servers)
    {
      if (!server.isAdmin())
      {
        String host = server.getHost();
        StringBuilder msName = host2ServerNamesMap.get(host);
        if (msName == null)
        {
          msName = new StringBuilder();
          msName.append(server.getName());
        }
        else
        {
          msName.append(",");
          msName.append(server.getName());
        }
        host2ServerNamesMap.put(host, msName);
      }              
    }
    for(String assignedHost: host2ServerNamesMap.keySet())
    {
      try
      {
        // Each host is updated on its own, and a SQLException is only logged, so one failed host
        // does not stop the others or the step.
        updateRequestWithManagedServers(host2ServerNamesMap.get(assignedHost).toString(), assignedHost);
      }
      catch(SQLException e)
      {
        writeErrMsgToJobLog("Error in updating managed server names. Ignoring non critical exception."+e.getMessage());
      }
    }
  }
  
  /**
   * Some charaters in username seems problem for folder names.
   * This utility method will replace some special charaters by
   * _ (underscore) character and return a string that can be used
   * as foldername. used for WLS domain name
   */
  private String getMaskedString(String uName) 
  {
    // For example "john.doe@x-y" becomes "john_doe_x_y"; other characters are left for
    // replaceSpecialChars in execute.
    uName = uName.replace('@', '_');
    uName = uName.replace('.', '_');
    uName = uName.replace('-', '_');
    //skip other specialcharacter
    return uName;
  }

}
