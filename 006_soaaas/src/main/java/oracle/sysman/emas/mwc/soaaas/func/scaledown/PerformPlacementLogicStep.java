/*
 * Chooses which managed servers of a WebLogic domain to stop in a scale-down. When a service
 * template is set, the first payload's profile URN is turned into a profile, and that profile's
 * non-admin server ids are collected as servers to keep. The domain's non-admin managed servers
 * are then grouped by host, and the request is checked so it leaves at least one server and only
 * asks for non-profile ones. Servers are then picked one at a time from the host that HostInfo's
 * comparator ranks first. The chosen servers, the stop count per host, the host to Oracle-home map
 * and the hosts left with none of this instance's servers go into job data, and the affected hosts
 * are registered through MwcResourceManager.
 */
package oracle.sysman.emas.mwc.soaaas.func.scaledown;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.emas.mwc.common.model.util.MwcResourceManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;
import oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer;
import oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningFactory;

/**
 * Identifies servers which can be shutdown.
 * 
 */
public class PerformPlacementLogicStep extends CommonComputeStep
{
  /**
   * Every exception is wrapped here, including the ProcedureExceptions raised inside, so callers
   * see "Error Identifying Servers" with the detailed exception as its cause.
   */
  @Override
  public Object execute(Object[] objs) throws ProcedureException
  {
    try
    {
      executePlacementOperation();

    }
    catch (Exception e)
    {
      throw new ProcedureException("Error Identifying Servers", e);
    }

    return "";
  }

  /**
   * Executes the logic to identify hosts and the servers running on them.
   * 
   * @throws Exception
   */
  private void executePlacementOperation() throws Exception
  {
    // A value that is not an integer throws NumberFormatException, which the wrapper in execute
    // turns into a ProcedureException.
    final int numberOfServers = Integer.parseInt(getVariableValueAsString("numberOfServers"));
    writelnDebugMsgToJobLog("Scale down request for: " + numberOfServers + " servers");

    String domainTargetName = getVariableValueAsString("DOMAIN_TARGET_NAME");
    int clusterSize = 0;
    boolean isContextSetAlready = false;
    TargetManager tgtManager = TargetManager.getInstance();
    Collection<TargetInstance> members = tgtManager.getMembers(domainTargetName, "weblogic_domain");
    ArrayList<String> profileServers = new ArrayList<String>();
    
    String templateGuid = getServiceTemplateGuid();
    // Without a template guid no profile is read and profileServers stays empty, so every managed
    // server can be selected and the profile check below compares against the full server count.
    if(templateGuid != null) {
        // The flag returned here is what each removeCfwContext call in this block passes back.
        isContextSetAlready = BaseUtil.setCfwContext();
        Map<String, ValueHolder> payLoads;
        try
        {
          ServiceTemplateManager stm = ServiceTemplateManagerFactory.getFactoryInstance()
                  .getServiceTemplateManager(CfwContext.getContext());
          ServiceTemplate st = stm.getServiceTemplateDetailsByGuid(templateGuid);
          payLoads =st.getPayloads();
        }
        catch (Exception e)
        {
          BaseUtil.removeCfwContext(isContextSetAlready);
          throw e;
        }
        if(payLoads != null && payLoads.size()> 0)
        {
          String urn = "";
          // Only the first key from the map's iteration order is looked at, since the loop always
          // breaks after one entry. If that payload has a null value, urn stays empty and the
          // check below fails.
          for (Iterator<String> iterator = payLoads.keySet().iterator(); iterator.hasNext();) {
              String key = iterator.next();
              ValueHolder payload = payLoads.get(key);
              Object value = payload.getValue();
              if(value != null) {
                  urn =  value.toString();
              }
              break;
          }
          
          if(urn == null || urn.isEmpty())
          {
            writelnDebugMsgToJobLog("Could not fetch Profile URN from Service template " + urn + "," + templateGuid);
            BaseUtil.removeCfwContext(isContextSetAlready);
            throw new ProcedureException("Could not fetch Profile URN from Service template");
          }
          
          writelnDebugMsgToJobLog("Fetched profile ID " + urn);

	      try
	      {
	    	  //Get profile path from profile URN
	    	  Connection conn = EMSecurityContext.getConnection();
	    	  if(conn == null)
	    	  {
	    		writelnDebugMsgToJobLog("Security context connection empty");
	    		throw new ProcedureException("Security context connection empty");
	    	  }
	    	  FmwProvcommonSwlibManager.getInstance().setProvisionContext(conn, EMExecutionContext.getExecutionContext().getEMUser());
	    	  final String profileUrn = urn;
	          ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
	          // Turns the profile URN into its software library internal path, which
	          // initializeContextForClone then loads as the profile.
	          String compName = cmgr.getComponentInternalPath(URN.fromString(profileUrn));
	          
	          writelnDebugMsgToJobLog("Fetched profile path " + compName);
	          
	          if(compName == null || compName.isEmpty())
	          {
	            writelnDebugMsgToJobLog("Could not fetch internal path of profile " + profileUrn + "," + compName);
	            throw new ProcedureException("Could not fetch internal path of profile " + profileUrn + "," + compName);
	          }
	          
		          //getting the profile path from the SWLIB
		          FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
		          // getting EM execution context
		          EMExecutionContext ec = EMExecutionContext.getExecutionContext();
		          mgr.setProvisionContext(conn, ec.getEMUser());
		          FmwProvisioningContext context = FmwProvisioningFactory.instance()
		                  .initializeContextForClone(compName, conn, Locale.ENGLISH, null);
		
		          BaseFmwProfileReader profile = context.getProfile();
		          if (profile != null)
		          {
		        	List<WebLogicServer> servers = profile.getServers();
		        	WebLogicServer adminServer = profile.getAdminServer();
		        	if((servers != null) && (adminServer != null)) 
		        	{
		              for(WebLogicServer server : servers)
		              {
		                // Servers with a null id, and the admin server matched by id, are skipped,
		                // so profileServers holds only managed server ids.
		                if(server.getId() != null && !server.getId().equals(adminServer.getId()))
		                {
		                  writelnDebugMsgToJobLog("Found profile server - " + server.getId());
		                  profileServers.add(server.getId());
		                }
		              }               
		        	}//servers and adminserver check
		          }//profile object
		          
		          // Finding a profile that yields no managed servers fails the whole step.
		          if(profileServers == null || profileServers.isEmpty())
		          {
		            writelnDebugMsgToJobLog("Profile servers empty " + profileUrn + "," + compName);
		            throw new ProcedureException("Profile servers empty " + profileUrn + "," + compName);
		          }
	      }
	      catch (ProcedureException pe) {
    	    // ProcedureExceptions from the checks above are rethrown as they are, so their
    	    // messages are kept; any other failure is logged and wrapped.
    	    throw pe;
          }
          catch (Exception e)
          {
            writelnDebugMsgToJobLog("Error occured when fetching profile servers " + e.getMessage());
            throw new ProcedureException("Error occured when fetching profile servers", e);
          }
          finally 
          {
        	  // Removes the CFW context whether the profile read succeeded or failed.
        	  BaseUtil.removeCfwContext(isContextSetAlready);
          }
        }//payloads check
        else
        {
          BaseUtil.removeCfwContext(isContextSetAlready);
        }
    }//templateGuid check

    // create a map of (hostname, serverlist)
    HashMap<String, ArrayList<String>> host2ServersMap = new HashMap<String, ArrayList<String>>();
    HashMap<String, String> server2HostMap = new HashMap<String, String>();
    HashMap<String, String> host2OraHomeMap = new HashMap<String, String>();

    int totalNumberOfServers = 0;

    String mwLoc = null;

    // iterate over the servers to fill the necessary structures
    for (TargetInstance ti : members)
    {
      // Compares the isAdminServer property to "YES" ignoring case; a missing property counts as
      // not admin.
      boolean isAdminServer = "YES".equalsIgnoreCase(ti.getProperty("isAdminServer"));
      // only managed servers are considered, the admin server cannot be shutdown
      if (ti.getType().equals("weblogic_j2eeserver") && !isAdminServer)
      {
        // clusterSize and totalNumberOfServers are incremented in the same branch, so they always
        // hold the same count.
        clusterSize++;
        String host = ti.getHost();
        String name = ti.getName();
        // mwLoc is taken from the first managed server that has a non-empty WebLogicHome, and that
        // one value is then used for every host's Oracle-home lookup.
        if (isNullOrEmpty(mwLoc))
        {
          mwLoc = ti.getProperty("WebLogicHome");
        }
        if (!host2ServersMap.containsKey(host))
        {
          host2ServersMap.put(host, new ArrayList<String>());
        }
        host2ServersMap.get(host).add(name);
        server2HostMap.put(name, host);

        if (!host2OraHomeMap.containsKey(host))
        {
          host2OraHomeMap.put(host, getOraHomeGuid(host, mwLoc));
        }
        totalNumberOfServers++;
      }
    }
    writelnDebugMsgToJobLog("Current size of cluster: " + clusterSize);

    // Set the middleware home and total no of servers in input data.
    setScalarData("fmwhome", mwLoc);
    setScalarData("totalNumberOfServers", String.valueOf(totalNumberOfServers));
    
    // Makes sure at least one server survives. Example: with 3 managed servers, a request for 3 or
    // more stops here and a request for 2 goes on.
    if (numberOfServers == clusterSize || numberOfServers > clusterSize)
    {
      writelnDebugMsgToJobLog("Can not proceed with scaledown.  "
        + "Atleast one server should be present in the cluster " + "post scaledown operation");
      throw new ProcedureException("Atleast one server should be present in the cluster post scaledown operation");
    }
    else if (numberOfServers > (totalNumberOfServers - profileServers.size()))
    {
      writelnDebugMsgToJobLog("Can not proceed with scaledown. " + "Not enough servers for scaledown ("
        + (totalNumberOfServers - profileServers.size()) + ") " + "after removing profile servers ("
        + profileServers.size() + ")");
      throw new ProcedureException(
        "Can not proceed with scaledown. Not enough servers for scaledown excluding servers in profile.");
    }

    else
    {
      // iterate over the map of hosts to servers
      // determine the host and server on which server(s) can be
      // shutdown for this service instance
      ArrayList<HostInfo> hostList = new ArrayList<HostInfo>();

      for (String host : host2ServersMap.keySet())
      {
        // This per-host instance count only breaks ties when hosts are ranked below.
        int currentInstancesOnHost = getCurrentInstancesOnHost(host);
        hostList.add(new HostInfo(host, currentInstancesOnHost));
        writelnDebugMsgToJobLog("Number of instances on host : '" + host + "' is " + currentInstancesOnHost);
      }

      // calculate the number of servers for the current service instance
      // on each host
      for (HostInfo inf : hostList)
      {
        String host = inf.getHost();

        int count = host2ServersMap.get(host).size();

        for (String server : host2ServersMap.get(host))
        {
          if (profileServers.contains(server))
          {
            inf.setProfileServers(inf.getProfileServers() + 1);
          }
        }

        // Starts each host's count at the number of this domain's managed servers on it; the
        // selection loop counts it down.
        inf.setServerCountForCurrentServiceInstance(count);

        writelnDebugMsgToJobLog("Number of servers from curent service instance on host : '" + host + "' is "
          + inf.getServerCountForCurrentServiceInstance());
      }

      ArrayList<String> identifiedServers = new ArrayList<String>();

      int selectedCount = 0;
      boolean requireHighAvailability = true; // default

      if (requireHighAvailability)
      {

        // Ends once enough servers are picked, or fails when no host has a selectable server left.
        while (selectedCount < numberOfServers)
        {
          // Hosts are dropped once they have no non-profile server left, so an empty list means
          // the request cannot be met.
          if (hostList.isEmpty())
          {
            writelnDebugMsgToJobLog("Can not proceed with scaledown. Not enough servers for scaledown excluding servers in profile.");
            throw new ProcedureException(
              "Can not proceed with scaledown. Not enough servers for scaledown excluding servers in profile.");
          }
          // The sort passes a HostInfo as a Comparator, so compare sets the order: the most
          // remaining servers first, and on a tie the fewest current instances. Example: host A
          // with 3 servers and host B with 2 gives A first; after one pick both have 2, and the
          // instance counts decide.
          Collections.sort(hostList, new HostInfo());

          HostInfo inf = hostList.get(0);

          ArrayList<String> servers = host2ServersMap.get(inf.getHost());

          String serverName = null;

          for (String server : servers)
          {
            boolean isProfileServer = false;

            for (String profileServer : profileServers)
            {
              // A server counts as a profile server when its target name ends with a profile id,
              // so a name with a prefix before that id still matches.
              if (server.endsWith(profileServer))
              {
                isProfileServer = true;
                break;
              }
            }

            if (!isProfileServer)
            {
              serverName = server;
              break;
            }
          }

          if (serverName == null)
          {
            // A host with only profile servers left is removed from the ranking and from the
            // node-manager check below.
            hostList.remove(inf);
          }
          else
          {
            writelnDebugMsgToJobLog("Selected server for scaledown : " + serverName);
            identifiedServers.add(serverName);
            // debit inf as one server has been shutdown on it
            inf.setServerCountForCurrentServiceInstance(inf.getServerCountForCurrentServiceInstance() - 1);
            // Once a host has none of this instance's servers left, its instance count drops by
            // one.
            if (inf.getServerCountForCurrentServiceInstance() == 0)
            {
              inf.setCurrentInstances(inf.getCurrentInstances() - 1);
            }

            selectedCount++;

            // Removing the name from the list held in host2ServersMap keeps the next round from
            // picking the same server again.
            servers.remove(serverName);
          }
        }
      }

      // The loop above either picks numberOfServers servers or throws, so this list is empty only
      // when the request was zero or negative.
      if (identifiedServers.size() == 0)
      {
        writelnDebugMsgToJobLog("Could not find managed servers in profile");
        throw new ProcedureException(
          "Can not proceed with scaledown. Could not find managed servers from profile");
      }
      else
      {
        // We have found suitable servers to scale down

        HashMap<String, Integer> scaleDownCountPerHost = new HashMap<String, Integer>();
        StringBuilder serverNames = new StringBuilder();
        for (String server : identifiedServers)
        {
          if (serverNames.length() > 0)
          {
            serverNames.append(",");
          }
          serverNames.append(server);
          // Counts the stops per host. Example: picks s1 and s2 on hostA and s3 on hostB give
          // "s1,s2,s3" and {hostA=2, hostB=1}.
          String host = server2HostMap.get(server);
          Integer count = scaleDownCountPerHost.get(host);
          if (count == null)
          {
            scaleDownCountPerHost.put(host, new Integer(1));
          }
          else
          {
            scaleDownCountPerHost.put(host, new Integer(count.intValue() + 1));
          }
        }

        List<String> stopNMHostList = new ArrayList<String>(hostList.size());

        for (HostInfo inf : hostList)
        {
          writelnDebugMsgToJobLog("Number of instances on host '" + inf.host + "' after placement is "
            + inf.getCurrentInstances());

          // Hosts whose count for this instance reached zero go on the node-manager stop list,
          // which is stored only when it is non-empty.
          if (inf.getServerCountForCurrentServiceInstance() == 0)
          {
            stopNMHostList.add(inf.getHost());
          }
        }

        if (stopNMHostList.size() != 0)
        {
          setListData("hostsToStopNM", stopNMHostList);
        }

        setScalarData("targetServers", serverNames.toString());
        // Both maps are stored as serialized strings; PostProcessingStep turns them back into maps
        // with string2Object to write the host reservation rows.
        setScalarData("scaleDownCountPerHost", object2String(scaleDownCountPerHost));
        setScalarData("host2OraHomeMap", object2String(host2OraHomeMap));
        List<String> hosts = new ArrayList<String>();
        hosts.addAll(scaleDownCountPerHost.keySet());
        MwcResourceManager mwcResourceManager = new MwcResourceManager(getExecutionContext(), getExecData());
        // Registers only the hosts that have at least one selected server.
        mwcResourceManager.regDrpTargetsForScaleDown(hosts);
      }
    }
  }

  /**
   * A private class which represents Host information from the management instance with respect
   * 
   * of a service instance.
   * 
   * 
   */
  private class HostInfo implements Comparable<HostInfo>, Comparator<HostInfo>
  {
    /**
     * host
     */
    private String host;
    /**
     * current instances
     */
    private int currentInstances;
    /**
     * server numbers
     */
    private int serverCountForCurrentServiceInstance;

    /**
     * profile servers
     */
    private int profileServers;

    /**
     * The no-argument constructor lets an empty instance act as the Comparator passed to
     * Collections.sort.
     */
    public HostInfo()
    {
      // no parameter c'tor
    }

    public HostInfo(String host, int curInst)
    {
      this.host = host;
      this.currentInstances = curInst;
      this.profileServers = 0;
    }

    public String getHost()
    {
      return host;
    }

    public int getCurrentInstances()
    {
      return currentInstances;
    }

    // CHECKSTYLE:OFF
    //For get/set methods
    public int getProfileServers()
    {
      return profileServers;
    }

    public void setProfileServers(int n)
    {
      this.profileServers = n;
    }

    // CHECKSTYLE:ON
    @Override
    public int compareTo(HostInfo inf) throws ClassCastException
    {
      // Orders by ascending current instances. The sort in the selection loop passes an explicit
      // Comparator, so compare decides that order instead.
      return this.currentInstances - inf.currentInstances;
    }

    @Override
    public int compare(HostInfo inf1, HostInfo inf2) throws ClassCastException
    {
      // Sorts by descending server count for this instance, and on a tie by ascending current
      // instances.
      if (inf1.serverCountForCurrentServiceInstance != inf2.serverCountForCurrentServiceInstance)
      {
        return inf2.serverCountForCurrentServiceInstance - inf1.serverCountForCurrentServiceInstance;
      }
      else
      {
        return inf1.currentInstances - inf2.currentInstances;
      }
    }

    // CHECKSTYLE:OFF
    /**
     * @param currentInstances
     *        the currentInstances to set
     */
    public void setCurrentInstances(int currentInstances)
    {
      this.currentInstances = currentInstances;
    }

    /**
     * @param serverCountForCurrentServiceInstance
     *        the serverCountForCurrentServiceInstance to set
     */
    public void setServerCountForCurrentServiceInstance(int serverCountForCurrentServiceInstance)
    {
      this.serverCountForCurrentServiceInstance = serverCountForCurrentServiceInstance;
    }


    /**
     * @return the serverCountForCurrentServiceInstance
     */
    public int getServerCountForCurrentServiceInstance()
    {
      return serverCountForCurrentServiceInstance;
    }

  }// end inner class

}
