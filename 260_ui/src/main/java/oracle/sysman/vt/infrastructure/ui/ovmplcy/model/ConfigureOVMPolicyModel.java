package oracle.sysman.vt.infrastructure.ui.ovmplcy.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyControl;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManagerFactory;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.ovmplcy.pojo.VirtualServerTarget;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

/**
 * Model for configuring the policy control of a server pool. It holds the
 * data and the logic for updating the servers and networks included in the policy.
 */
public class ConfigureOVMPolicyModel
{
  private static final Logger LOGGER = Logger.getLogger(ConfigureOVMPolicyModel.class);
  // target name
  private String m_sTargetName;
  // target type
  private String m_sTargetType;
  // OVM Manager name
  private String m_sOVMManagerName;
  // List of networks included in policy
  private List<PolicyNetworkControl> m_oNewNetworkList;
  // ServerPool object
  private ServerPool m_oServerPool;

  public ConfigureOVMPolicyModel()
  {
  }
  
  public void setTargetName(final String targetName)
  {
    m_sTargetName = targetName;
  }  
  
  public String getTargetName()
  {
    return m_sTargetName;
  }

  public void setTargetType(final String targetType)
  {
    m_sTargetType = targetType;
  }

  public String getTargetType()
  {
    return m_sTargetType;
  }
  
  public void initializeData()
  {
    try
    {
      // The read context is set before the manager is fetched so the lookup runs against this pool
      // target; on failure the error is logged and m_oServerPool stays as it was, possibly null.
      EMOVMIntegrationContext.setOMSReadContext(m_sTargetName, m_sTargetType);
      ServerPoolManager spMgr = ServerPoolManagerFactory.getInstance().getServerPoolManager();
      m_oServerPool = spMgr.getServerPoolByName(m_sTargetName);      
    }
    catch (VirtualizationException ve)
    {
      LOGGER.severe("Unable to retrieve Server Pool ("+m_sTargetName+") object from OVM Manager", ve);
    }
    catch (EMOVMCommunicationServiceException eocse)
    {
      LOGGER.severe("Unable to retrieve Server Pool ("+m_sTargetName+") object from OVM Manager", eocse);
    }
  }
  
  public ServerPool getServerPool()
  {
    return m_oServerPool;
  }
  
  public String getOVMManagerName()
  {
    return m_sOVMManagerName;
  }
  
  /**
   * Add the specified virtual server to the list of virtual servers in PolicyControl object
   * if such virtual server is not already included in the list.
   * 
   * @param targetName  Name of the virtual server (Must be an OVM target)
   * @return {@code TRUE} if successful, {@code FALSE} otherwise
   */
  public boolean addVirtualServerIfNeeded(final String targetName)
  {
    // Without a loaded pool with a policy control there is nothing to add to, so the call reports
    // false instead of failing.
    if ((targetName == null) || (m_oServerPool == null) || (m_oServerPool.getPolicyControl() == null))
    {
      return false;
    }
    
    try
    {
      VirtualServerTarget vst = VirtualServerTarget.getInstance(targetName);
      if (vst != null)
      {
        // get servers currently in policy control
        List<Server> servers = m_oServerPool.getPolicyControl().getServers();
        // A null server list is replaced by an empty one, so the first server added creates the
        // list that setServers stores.
        if (servers == null)
        {
          servers = new ArrayList<Server>();
        }
        // now check if the new server is one of the servers already included in policy control
        boolean isFound = false;
        for (Server s : servers)
        {
          // Servers are matched by UUID, not by object identity, because the pool and the target
          // lookup may return different Server instances for the same machine.
          if (s.getUUID().equals(vst.getServer().getUUID()))
          {
            isFound = true;
            break;
          }
        }
        // Adding the same target twice is a no-op that returns false, so the policy never holds
        // duplicate servers.
        if (isFound == false)
        {
          servers.add(vst.getServer());
          m_oServerPool.getPolicyControl().setServers(servers);
          return true;
        }
        else
        {
          return false;
        }
      }
      else
      {
        return false;
      }
    }
    catch (SQLException sqle)
    {
      LOGGER.warning("Unable to get OVM object for virtual server "+targetName, sqle);
    }
    catch (TargetException te)
    {
      LOGGER.warning("Unable to get OVM object for virtual server "+targetName, te);
    }
    catch (VirtualizationException ve)
    {
      LOGGER.warning("Unable to get OVM object for virtual server "+targetName, ve);
    }
    catch (EMOVMCommunicationServiceException eocse)
    {
      LOGGER.warning("Unable to get OVM object for virtual server "+targetName, eocse);
    }
    catch (InvalidEntityException iee)
    {
      LOGGER.warning("Unable to get OVM object for virtual server "+targetName, iee);
    }
    
    // Reached only when the target lookup threw; every such failure is logged and reported as
    // false.
    return false;
  }

  /**
   * Remove the virtual server at the specified <code>row</code> from the list of virtual servers in PolicyControl object
   * if such virtual server is included in the list.
   *
   * @return {@code TRUE} if successful, {@code FALSE} otherwise
   */
  public boolean removeVirtualServerAt(final int row)
  {
    // A row past the end of the list is not checked here; List.remove throws
    // IndexOutOfBoundsException for it.
    if ((row < 0) || (m_oServerPool == null) || (m_oServerPool.getPolicyControl() == null) ||
        (m_oServerPool.getPolicyControl().getServers() == null))
    {
      return false;
    }
    
    List<Server> servers = m_oServerPool.getPolicyControl().getServers();
    Server s = servers.remove(row);
    // The list is written back so the policy control holds the change even if getServers returned
    // a copy.
    m_oServerPool.getPolicyControl().setServers(servers);
    
    return true;
  }
  
  /**
   * Update the inner list of networks to be included in policy when server pool is modified.
   * <p>
   * This uses the inner list of virtual servers currently included in policy
   * and retrieves the list of networks that are exposed on those virtual servers.
   * 
   */
  public void updateNetworksIncludedInPolicyControl()
  {

    if ((m_oServerPool == null) || (m_oServerPool.getPolicyControl() == null))
    {
      return;
    }
    
    PolicyControl policyControl = m_oServerPool.getPolicyControl();
    List<Server> serversInPolicy = policyControl.getServers();
    // With no servers in the policy the network list is cleared to null rather than left with
    // networks of removed servers.
    if ((serversInPolicy == null) || (serversInPolicy.size() == 0))
    {
      // nothing to update
      this.updateNewNetworkList(null);
      return;
    }
    else
    {
      // get all the networks exposed on the virtual servers
      List<Network> networks = this.getNetworksForServers(serversInPolicy);
      if (networks != null)
      {
        for (Network n : networks)
        {
          // Every network found on the policy servers is handed to the policy control; whether
          // duplicates are skipped is up to addNetworkToPolicyControl.
          policyControl.addNetworkToPolicyControl(n);
        }
      }
    }
    
    // The model list is synced from the policy control so enabled flags and thresholds already
    // edited on kept networks survive the refresh.
    this.updateNewNetworkList(policyControl.getNetworks());
  }
  
  /**
   * Returns a list of all the networks that are associated (by virtual NIC card or vNICs) to the given list of servers.
   * 
   * @param servers List of Server objects
   * @return  A list of network objects associated to the virtual servers
   */
  private List<Network> getNetworksForServers(final List<Server> servers)
  {
    // Stays null if the lookup fails; the caller then adds no networks.
    List<Network> networks = null;
    
    try
    {
      EMOVMIntegrationContext.setOMSReadContext(m_sTargetName, m_sTargetType);
      NetworkManager nwMgr = NetworkManagerFactory.getInstance().getNetworkManager();
      networks = nwMgr.getNetworksForServers(servers);
    }
    catch (VirtualizationException ve)
    {
      LOGGER.severe("Unable to retrieve networks for a given list of servers", ve);
    }
    catch (EMOVMCommunicationServiceException eocse)
    {
      LOGGER.severe("Unable to retrieve networks for a given list of servers", eocse);
    }
    
    return networks;
  }
  
  /**
   * Given a list of PolicyNetworkControl objects, add or remove PolicyNetworkControl objects in the
   * model so that it is in synch with the list that is provided.
   * 
   * @param newList networks to synchronize with, or {@code null} to clear the list
   */
  private void updateNewNetworkList(final List<PolicyNetworkControl> newList)
  {
    // The first sync and a clear both simply take the given list; only an existing list is merged
    // in place.
    if (m_oNewNetworkList == null)
    {
      m_oNewNetworkList = newList;
    }
    else if (newList == null)
    {
      m_oNewNetworkList = newList;
    }
    else
    {
      // first remove from m_oNewNetworkList, networks that are no longer on the newList
      for (PolicyNetworkControl curPNC : new ArrayList<PolicyNetworkControl>(m_oNewNetworkList))
      {
        boolean isFound = false;
        for (PolicyNetworkControl pnc : newList)
        {
          // Networks are matched by name. Example: current [a, b], new [b, c] leaves b as the same
          // object, removes a, then adds c, giving [b, c].
          if (pnc.getNetwork().getNetworkName().equals(curPNC.getNetwork().getNetworkName()))
          {
            isFound = true;
            break;
          }
        }
        if (isFound == false)
        {
          // remove from m_oNewNetworkList
          m_oNewNetworkList.remove(curPNC);
        }
      }
      // now add any network on the newList that doesn't exist in m_oNewNetworkList
      for (PolicyNetworkControl pnc : newList)
      {
        boolean isFound = false;
        for (PolicyNetworkControl curPNC : m_oNewNetworkList)
        {
          if (pnc.getNetwork().getNetworkName().equals(curPNC.getNetwork().getNetworkName()))
          {
            isFound = true;
            break;
          }
        }
        if (isFound == false)
        {
          // add it to m_oNewNetworkList
          m_oNewNetworkList.add(pnc);
        }
      }
    }
  }
  
  public List<PolicyNetworkControl> getNewNetworkList()
  {
    return m_oNewNetworkList;
  }
  
  /**
   * Requires initializeData to have loaded a pool with a policy control; otherwise this throws
   * NullPointerException. The edited network list replaces the pool's networks before the job is
   * submitted.
   */
  public EMJobInfoBean submitJob() throws SQLException, VirtualizationException, EMOVMCommunicationServiceException
  {
    m_oServerPool.getPolicyControl().setNetworks(m_oNewNetworkList);
    ServerPoolManager spManager = ServerPoolManagerFactory.getInstance().getServerPoolManager();
    EMJobInfoBean jobInfo = spManager.submitUpdatePolicyControlJob(m_oServerPool);

    return jobInfo;
  }
}
