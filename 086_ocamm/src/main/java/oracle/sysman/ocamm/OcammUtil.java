package oracle.sysman.ocamm;

import com.acsera.admin.QueryRequestResponse;
import com.acsera.common.Version;
import com.acsera.service.ServiceAvailabilityException;
import com.acsera.service.ServiceData;
import com.acsera.service.ServiceExecutionException;
import com.acsera.service.ServiceIF;
import com.acsera.util.Util;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.camm.config.OcammManagerProperties;
import oracle.sysman.camm.service.OcammServiceLocator;

/**
 * OcammUtil defines utility methods to facilitate user interaction with the
 * OCAMM, OEM CAMM integration.
 *
 */
public class OcammUtil {


    private static final String KEY_MODEL = "Model";

    public OcammUtil() {
    }
    
    /**
     * Returns the build id of the running code's own version, not of any remote agent.
     */
    public static String getADPAgentZipVersion(){
        
        Version version = Version.getInstance();
        return version.getBuildID();
    }

    /**
     * Returns the map of agent installation state and status for ALL CAMM
     * Managers. For a given CAMM manager, a list of agents (for a domain)
     * will be returned. E.g. To retrieve the agent state for a specific j2ee
     * container, the caller needs to locate the CAMM manager for the domain and
     * locate the corresponding j2ee container in the returned map list.
     *  
     * @return Map containing list of agent info for the Oracle Application
     * Servers by CAMM manager. e.g.
     *         [cammManagerName1, List.of(domain->server->agent state and status)]
     *         [cammManagerName2, List.of(domain->server->agent state and status)]
     *         ...
     */
    public static Map getAgentInfo() throws Throwable {
        // A null connection is passed on to DbUtil.setDbConnection, so the lookup runs without an
        // external connection.
        return getAgentInfo(null);
    }
    
     /**
     * Returns the map of agent installation state and status for ALL CAMM
     * Managers. For a given CAMM manager, a list of agents (for a domain)
     * will be returned. E.g. To retrieve the agent state for a specific j2ee
     * container, the caller needs to locate the CAMM manager for the domain and
     * locate the corresponding j2ee container in the returned map list.
     *  
     * @param con db connection
     * @return Map containing list of agent info for the Oracle Application
     * Servers by CAMM manager. e.g.
     *         [cammManagerName1, List.of(domain->server->agent state and status)]
     *         [cammManagerName2, List.of(domain->server->agent state and status)]
     *         ...
     */
    public static Map getAgentInfo(Connection con) throws Throwable {
        Map mgrMap = new HashMap();
        try {        
            //-- Set the external DB connection if available
            DbUtil.setDbConnection(con);
            // If no configuration is loaded yet, the list is reloaded once; a second null ends
            // with an empty map rather than an exception.
            OcammManagersImpl mImpl = OcammManagersImpl.getInstance();
            List<OcammManagerProperties> mConfigs = mImpl.getConfigurations();
            if(mConfigs == null){
                //no managers are configured; reload the configs
                mImpl.refresh();
                mConfigs = mImpl.getConfigurations();
                if(mConfigs == null){
                    OcammLog.log("No ADP manager configuration found!!", "getAgentInfo");
                    return mgrMap;
                }
            }
            // A manager that is down is logged and skipped, so the map holds only managers that
            // answered. Any other failure aborts the whole call and is rethrown after logging.
            Iterator iter = mConfigs.iterator();
            while(iter.hasNext()){
                OcammManagerProperties mProp = (OcammManagerProperties)iter.next();
                try{
                    ServiceIF service =
                        mImpl.getServiceLocator(mProp).getRemoteInterface();
                    // A manager whose locator gives no remote interface gets no entry in the map,
                    // not an empty list.
                    if(service != null){
                        // A null context asks the manager for every agent it knows, across all
                        // domains.
                        List agentList = getAgentInfoByManager(service, null);
                        mgrMap.put(mProp.getManagerName(), agentList);
                    }
                } catch (ServiceAvailabilityException sae) {
                    OcammLog.log("### CAMM Manager is down", sae.getMessage());
                    OcammLog.recordException(sae, "getAgentInfo");
                    //just continue to the next manager
                }
            }
        } catch (Throwable th) {
            OcammLog.log("Error getting agent info:", th.getMessage());
            OcammLog.recordException(th, "getAgentInfo");
            throw th;
        }

        return mgrMap;
    }
    
    /**
     * Returns the list of agent state and attributes. The host, host IP and port params together
     * are used to get the CAMM manager config to query. Note that some domains may not be under management, 
     * in which case, null will be returned. 
     * @param host hostname param
     * @param hostIP host IP param
     * @param port port number param provided by the caller
     * @return List of agent info as JMAP object in the drilldown CAMM query.  
     */    
    public static List getAgentInfoByDomain(String host, 
                                            String hostIP, int port) throws Throwable {
        try {
            // Null here means the domain is not under management, and the caller gets null rather
            // than an empty list.
            Map mgrMap = ADFUtil.getManagerMap4Server(host, hostIP, port);
            if(mgrMap == null){
                return null;
            }else{
                //query service and return
                Map context = new HashMap();
                // The admin host id is used as the query filter only when a host name was given;
                // with a null host, every agent of the manager is returned.
                if(host != null){
                    context.put("adminHostID", mgrMap.get("adminHostID"));
                }
                
                OcammManagerProperties mProp = (OcammManagerProperties)mgrMap.get("OcammManagerProperties");
                ServiceIF service = getServiceInterface(mProp);
                if(service == null){
                    return null;
                }
                List agentList = getAgentInfoByManager(service, context);
                return agentList;
            }
        } catch (ServiceAvailabilityException sae) {
            OcammLog.log("### CAMM Manager is down", sae.getMessage());
            OcammLog.recordException(sae, "getAgentInfoByDomain");
            // Unlike the other lookups, a down manager is rethrown here after logging instead of
            // mapped to a null result.
            throw sae;
        }
    }
    
     /**
     * Returns the list of agents for the CAMM manager at the given host and port
     * @param host - The manager host
     * @param port - The manager port
     * @return list of ADP agents, or null if the manager is down
     * @throws Throwable on exception and the caller is expected to handle appropriately
     */
    public static List getAgentInfo4Manager(String host, int port)throws Throwable{
        // Returns null only when the manager is down; a reachable manager with no agents gives an
        // empty list.
        try {
            ServiceIF service = getServiceInterface(host, port);
            if(service == null){
                return null;
            }
            List agentList = getAgentInfoByManager(service, null);
            return agentList;
        } catch (ServiceAvailabilityException sae) {
            OcammLog.log("### CAMM Manager is down", sae.getMessage());
        }
        return null;        
    }
    
    
     /**
     * Utility method to return the agent registration status for a specific j2ee container.
     * @param hostName
     * @param hostIP
     * @param port Manager Port
     * @param managedServerName
     * @return Int representing the agent status, see {@link #getStatus(String, String)}.
     * -1 is also returned if no manager or agent is found, or the manager is down.
     */
    public static int getADPAgentStatus(String hostName, String hostIP, int port, 
                                        String managedServerName) 
        throws Throwable {
        try {
            OcammLog.log("### CAMM API getADPAgentStatus called", hostName+ " hostip"+ hostIP+"port:"+port+"server:"+managedServerName);
            // Null means no manager covers this server, which is reported as -1, the same as
            // unknown status.
            Map map = ADFUtil.getManagerMap4Server(hostName, hostIP, port);
            if(map == null){
                return -1;
            }
            OcammManagerProperties mProp = (OcammManagerProperties)map.get("OcammManagerProperties");
            String adminHostID = (String)map.get("adminHostID");
            ServiceIF service = getServiceInterface(mProp);
            return getADPAgentStatus(service, adminHostID, managedServerName);
        } catch (ServiceAvailabilityException sae) {
            OcammLog.log("### CAMM Manager is down", sae.getMessage());
        }
        return -1;
    }
    
     /**  Agent installation and status info */
    public static int getADPAgentStatus(ServiceIF service, String domain, String server) 
        throws Throwable {
        try {
            // Each filter is added only when non-null, so a null domain or server widens the query
            // instead of matching nothing.
            if(service == null){
                return -1;
            }
            Map context = new HashMap();
            if(domain != null){
                context.put("adminHostID", domain);
            }
            if(server != null){
                context.put("containerID", server);
            }
            List agentList = getAgentInfoByManager(service, context);
            // Only the first agent returned is used.
            for (Iterator iterator = agentList.iterator(); iterator.hasNext(); ) {
                Object o = iterator.next();
                Map entity = (Map)o;
                String agentInstalled =
                    (String)entity.get("J2EE.Container.AgentInstalled");
                String agentState =
                    (String)entity.get("J2EE.Container.AgentStatus");
                return getStatus(agentInstalled, agentState);
            }
            
        } catch (ServiceAvailabilityException sae) {
            OcammLog.log("### CAMM Manager is down", sae.getMessage());
        }
        return -1;
    }

    /**
     * Maps the agent installed flag and state to a status value:
     * -1: agent installed flag unknown
     * 0: agent not installed
     * 1: agent installed but not reporting
     * 2: agent installed and reporting
     * @param agentInstalled
     * @param agentState
     * @return
     */
    public static int getStatus(String agentInstalled, String agentState) {
        // agentState is read only when the agent is installed and is expected to be non-null then;
        // a null state in that case throws NullPointerException. Any value other than "False"
        // (case-insensitive) counts as installed.
        int status = -1;
        if(agentInstalled != null){
            if (agentInstalled.equalsIgnoreCase("False")) {
                status = 0;
            } else{
               if(agentState.startsWith("REPORTING")){
                  status = 2;
               } else{
                  status = 1;
               }
            }
        }
        return status;
    }
    
    /**
     * Utility method to return the agent binary version.
     * @param hostName
     * @param hostIP
     * @param port
     * @param managedServerName
     * @return Agent version
     */
    public static String getADPAgentBinaryVersion(String hostName, String hostIP, 
                                int port, String managedServerName) throws Throwable {
        try {
            // Null is returned when no manager covers the server, while a down manager gives
            // "n/a", so callers can tell the two apart.
            Map map = ADFUtil.getManagerMap4Server(hostName, hostIP, port);
            if (map == null) {
                return null;
            }

            OcammManagerProperties mProp = (OcammManagerProperties)map.get("OcammManagerProperties");
            String adminHostID = (String)map.get("adminHostID");
            // resolve the service through the manager's own host and RMI port
            ServiceIF service = getServiceInterface(mProp.getManagerHost(), 
                                                    mProp.getRmiPort());
            return getADPAgentBinaryVersion(service, adminHostID, managedServerName);
        } catch (ServiceAvailabilityException sae) {
            OcammLog.log("### CAMM Manager is down", sae.getMessage());
        }
        return "n/a";
    }
    
    /**
     * Utility method to return the agent binary version.
     * @param service
     * @param domain
     * @param server
     * @return Agent version
     */
    public static String getADPAgentBinaryVersion(ServiceIF service, String domain, 
                                          String server) throws Throwable {
        try {
            if(service == null){
                return null;
            }
            Map context = new HashMap();
            if(domain != null){
                context.put("adminHostID",domain);
            }
            if(server != null){
                context.put("containerID", server);
            }

            List agentList = getAgentInfoByManager(service, context);
            // Only the first matching agent is read; with no match the result is "n/a".
            for (Iterator iterator = agentList.iterator(); iterator.hasNext(); ) {
                Object o = iterator.next();
                Map entity = (Map)o;
                String agentVersion =
                    (String)entity.get("J2EE.Container.AgentMajorVersion");
                return agentVersion;
            }
        } catch (ServiceAvailabilityException sae) {
            OcammLog.log("### CAMM Manager is down", sae.getMessage());
        }
        return "n/a";
    }    

    /**
     * Utility method to return the agent runtime version. This is a convenience method 
     * that encapsulates the call to agent info method and parsing of agent 
     * info data to return just the agent version.
     * @param hostName
     * @param hostIP
     * @param port
     * @param managedServerName
     * @return Agent runtime version
     */
    public static String getADPAgentRuntimeVersion(String hostName, String hostIP, 
                                int port, String managedServerName) throws Throwable {
        try {
            OcammLog.log("### CAMM API getADPAgentRuntimeVersion called", hostName+ " hostip"+ hostIP+"port:"+port+"server:"+managedServerName);
            // Same result convention as the binary version: null when not managed, "n/a" when the
            // manager is down or no agent matches.
            Map map = ADFUtil.getManagerMap4Server(hostName, hostIP, port);
            if (map == null) {
                return null;
            }

            OcammManagerProperties m = (OcammManagerProperties)map.get("OcammManagerProperties");
            String domain = (String)map.get("adminHostID");
            ServiceIF service = getServiceInterface(m);
            return getADPAgentRuntimeVersion(service, domain, managedServerName);
        } catch (ServiceAvailabilityException sae) {
            OcammLog.log("### CAMM Manager is down", sae.getMessage());
        }
        return "n/a";
    }

    /**
     * Utility method to return the agent runtime version, taken from the
     * agent build id.
     * @param service
     * @param domain
     * @param server
     * @return Agent runtime version
     */
    public static String getADPAgentRuntimeVersion(ServiceIF service, 
                           String domain, String server) throws Throwable {
        try {
            if(service == null){
                return null;
            }
            
            Map context = new HashMap();
            if(domain != null){
                context.put("adminHostID",domain);
            }
            if(server != null){
                context.put("containerID", server);
            }            
            List agentList = getAgentInfoByManager(service, context);
            // The first matching agent's build id is parsed; a missing or unparsable build id
            // gives null, not "n/a".
            for (Iterator iterator = agentList.iterator(); iterator.hasNext(); ) {
                Object o = iterator.next();
                Map entity = (Map)o;
                String agentBuild =
                      (String)entity.get("J2EE.Container.AgentBuildID");
                return extractVersion(agentBuild);
            }
        } catch (ServiceAvailabilityException sae) {
            OcammLog.log("### CAMM Manager is down", sae.getMessage());
        }
        return "n/a";
    }    
    
    /**
     * Returns CAMM service interface to the caller
     * @param host hostname where the manager is running
     * @param portNum port number where the manager service can be resolved
     * @return
     */
    public static ServiceIF getServiceInterface(String host, int portNum) throws Exception{
        ServiceIF service = null;
        try {
            // The properties are built from host and port alone under the fixed name "camm".
            OcammManagerPropertiesImpl mProp =
                new OcammManagerPropertiesImpl("camm", host, 
                                           portNum, false);
            OcammManagersImpl mImpl = OcammManagersImpl.getInstance();
            OcammServiceLocator mServiceLocator = null;
            // Without a manager registry the locator is built and started here; the other overload
            // builds one but does not start it.
            if(mImpl != null){
                mServiceLocator = mImpl.getServiceLocator(mProp);
            }else{
                //to support builtin in case camm manager is not created
                mServiceLocator = new OcammServiceLocator(mProp);
                mServiceLocator.createServiceLocator();
                mServiceLocator.start();
            }
            
            // A down manager gives a null service, and the getters above treat that as "not
            // found".
            service = mServiceLocator.getRemoteInterface();

        } catch (ServiceAvailabilityException sae) {
            OcammLog.log("### CAMM Manager is down", sae.getMessage());
        }
        return service;
        
    }

    /**
     * Returns CAMM service interface to the caller
     * @param mProp the manager configuration
     * @return
     */
    private static ServiceIF getServiceInterface(OcammManagerProperties mProp) 
        throws Exception {
        ServiceIF service = null;
        try {
            // A null configuration yields a null service without contacting anything.
            if(mProp == null){
                return service;
            }
            OcammManagersImpl mImpl = OcammManagersImpl.getInstance();
            OcammServiceLocator mServiceLocator = null; 
            if(mImpl != null){
                mServiceLocator = mImpl.getServiceLocator(mProp);
            }else{
                //to support builtin in case camm manager is not created
                mServiceLocator = new OcammServiceLocator(mProp);
                mServiceLocator.createServiceLocator();
            }            
            service = mServiceLocator.getRemoteInterface();

        } catch (ServiceAvailabilityException sae) {
            OcammLog.log("### CAMM Manager is down", sae.getMessage());
        }
        return service;
        
    }
    

    private static List getAgentInfoByManager(ServiceIF service, Map context) 
           throws RemoteException, ServiceExecutionException { 
        OcammLog.log("OcammUtil", "***************");
        OcammLog.log("OcammUtil", "calling getAgentInfo(..)");
        OcammLog.log("OcammUtil", "***************");
        // The query window is the last hour up to now, with the start rounded by Util.roundUp to a
        // one-minute step.
        long endTime = System.currentTimeMillis();
        long startTime = System.currentTimeMillis() - 1 * 60 * 60 * 1000;
        ServiceData data = new ServiceData(KEY_MODEL);
        QueryRequestResponse req = new QueryRequestResponse();
        if(context != null){
            req.setQueryContext(context);
        }
        data.addInputData(req);
        data.setArgument("InfrastructureID", "Oracle Enterprise Manager");
        data.setArgument(KEY_MODEL, "InfrastructureModel");
        data.setArgument("Command", "ManagedEntities.PropertyQuery");
        data.setArgument("startTime",
                         String.valueOf(Util.roundUp(startTime, 60 * 1000)));
        data.setArgument("endTime", String.valueOf(endTime));
        data.setArgument("queryName", "Query.Agent.Properties");
        // Remote failures propagate to the caller; only ServiceAvailabilityException is handled by
        // the public methods.
        ServiceData result = service.executeClientService(data);
        QueryRequestResponse reqResponse =
            (QueryRequestResponse)result.getInputData(0);
        Map resultMap = reqResponse.getResultMap();
        // A response without a result map is treated as no agents. A result map without an
        // "entities" list would throw on size().
        if(resultMap == null){
            return new ArrayList();
        }
        List entities = (List)resultMap.get("entities");
        OcammLog.log("OcammUtil", "Result rows: " + entities.size());

        // This loop only logs each entity; the list is returned as received.
        for (Iterator iterator = entities.iterator(); iterator.hasNext(); ) {
            Object o = iterator.next();
            Map entity = (Map)o;
            String cluster =
                (String)entity.get("clusterID");
            String node =
                (String)entity.get("nodeID");
            String server =
                (String)entity.get("containerID");
            String resourceID =
                (String)entity.get("resourceID");
            String serverType =
                (String)entity.get("containerTypeID");
            String agentInstalled =
                (String)entity.get("J2EE.Container.AgentInstalled");
            String agentState =
                (String)entity.get("J2EE.Container.AgentStatus");
            String agentVersion =
                (String)entity.get("J2EE.Container.AgentMajorVersion");
            String ejb =
                (String)entity.get("J2EE.Container.EJBInstalled");
            String ejbVersion =
                (String)entity.get("J2EE.Container.EHBMajorVersion");
            String agentBuild =
                (String)entity.get("J2EE.Container.AgentBuildID");
            OcammLog.log("OcammUtil", "***************");
            OcammLog.log("OcammUtil",
                               "Agent Info for : " + server + " from resource " + resourceID);
            OcammLog.log("OcammUtil", "Cluster:            " + cluster);
            OcammLog.log("OcammUtil", "Host:               " + node);
            OcammLog.log("OcammUtil", "Serve Type:         " + serverType);
            OcammLog.log("OcammUtil", "Agent installed:    " + agentInstalled);
            OcammLog.log("OcammUtil", "Agent status:       " + agentState);
            OcammLog.log("OcammUtil", "Agent version:      " + agentVersion);
            OcammLog.log("OcammUtil", "Agent Build:        " + agentBuild);
            OcammLog.log("OcammUtil", "EJB Deployed:       " + ejb);
            OcammLog.log("OcammUtil", "EJB Version:        " + ejbVersion);
            OcammLog.log("OcammUtil", "***************");
        }
        // Callers read each element as a Map keyed by the J2EE.Container.* property names logged
        // above.
        return entities;
    }

    /**
     * Extract the agent runtime version from the given build string. 
     */
    
   public static String extractVersion(String agentBuild)
   {  
      // Null, empty, or any build string containing "Unknown" gives null. Example: "a b 10.3 c"
      // splits on runs of whitespace to four tokens, and "10.3" is returned; fewer than three
      // tokens also give null.
      if (agentBuild != null && (!agentBuild.equals("")) &&  (agentBuild.indexOf("Unknown") == -1))
      {
        String toReturn[] = agentBuild.split("\\s+");
        //the version is the third whitespace-separated token
        if (toReturn.length >=3)
          return toReturn[2];
        else return null;
      }

      else return null;
   }
}
