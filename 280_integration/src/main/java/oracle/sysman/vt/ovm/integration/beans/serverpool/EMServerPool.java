/*
 * Gathers the details of one server pool into a mutable bean: name, description, key map and
 * virtual IP, cluster and secure-migration switches with an optional cluster timeout, and old and
 * new agent passwords. It also holds a master server and member servers, pool file system and
 * storage element, a policy control object, a start policy, anti-affinity groups and guest VM
 * names. Values pass in and out through setters and getters, and lists and nested objects are held
 * by reference. Only createPolicyControl does more than store or return a field.
 */
package oracle.sysman.vt.ovm.integration.beans.serverpool;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.serverpool.policy.EMPolicyControl;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystem;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageElement;

/*
 * This is fat server pool object containing rich details about the server pool.
 */
public class EMServerPool extends OVMBean
{
  private static final long serialVersionUID = -2317593768379625526L;
  private String serverPoolName;
  private String description;
  private String keyMapName; // Basically the key_map object value. 
  private String virtualIP;
  
  private boolean enableSecureVmMigrate;
  private boolean enableCluster;
  /**
   * Boxed so it can stay null when no timeout has been given, unlike the primitive boolean
   * switches above, which default to false.
   */
  private Integer clusterTimeout;
  
  // Values for agentpassword modification
  private String oldAgentPassword;
  private String newAgentPassword;
  
  /**
   * Kept apart from servers; nothing here checks that the master also appears in that list.
   */
  private EMServer masterServer;
  private List<EMServer> servers;
  private EMFileSystem nfsPoolFileSystem;
  private EMStorageElement storageElement;
  private EMPolicyControl policyControl;

  private String vmStartPolicy;
  
  private List<VMAntiAffinityGroup> vmAnitAffintityGroups;
  private List<String> gvmNamesList;
  
  /**
   * Starts servers, anti-affinity groups and guest VM names as empty lists so callers can add to
   * the returned lists directly.
   */
  public EMServerPool()
  {
    servers = new ArrayList<EMServer>();
    vmAnitAffintityGroups = new ArrayList<VMAntiAffinityGroup>();
    gvmNamesList = new ArrayList<String>();
  }

  /**
   * Sets only name, description and key map; the servers, anti-affinity group and guest VM name
   * lists stay null, so getServers and the other list getters return null until their setters are
   * called.
   */
  public EMServerPool(String name, String description, String keyMap)
  {
    this.serverPoolName = name;
    this.description = description;
    this.keyMapName = keyMap;
  }

  public void setServerPoolName(String serverPoolName)
  {
    this.serverPoolName = serverPoolName;
  }

  public String getServerPoolName() 
  {
    return serverPoolName;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getDescription() 
  {
    return description;
  }

  public void setKeyMapName(String keyMapName)
  {
    this.keyMapName = keyMapName;
  }

  public String getKeyMapName()
  {
    return keyMapName;
  }

  public void setVirtualIP(String virtualIP)
  {
    this.virtualIP = virtualIP;
  }

  public String getVirtualIP()
  {
    return virtualIP;
  }

  public void setServers(List<EMServer> servers) 
  {
    this.servers = servers;
  }

  /**
   * Returns the live list, not a copy, so adding to it changes the pool's membership directly.
   */
  public List<EMServer> getServers() 
  {
    return servers;
  }

  public void setNfsPoolFileSystem(EMFileSystem nfsPoolFileSystem)
  {
    this.nfsPoolFileSystem = nfsPoolFileSystem;
  }

  public EMFileSystem getNfsPoolFileSystem() 
  {
    return nfsPoolFileSystem;
  }
  
  public void setStorageElement(EMStorageElement storageElement)
  {
    this.storageElement = storageElement;
  }

  public EMStorageElement getStorageElement() 
  {
    return storageElement;
  }
  
  public void setEnableSecureVmMigrate(boolean enableSecureVmMigrate)
  {
    this.enableSecureVmMigrate = enableSecureVmMigrate;
  }

  public boolean isEnableSecureVmMigrate() 
  {
    return enableSecureVmMigrate;
  }

  public void setMasterServer(EMServer masterServer)
  {
    this.masterServer = masterServer;
  }

  public EMServer getMasterServer() 
  {
    return masterServer;
  }
  
  public void setEnableCluster(boolean enableCluster)
  {
    this.enableCluster = enableCluster;
  }

  public boolean isEnableCluster() 
  {
    return enableCluster;
  }
  
  public void setPolicyControl(EMPolicyControl policyControl)
  {
    this.policyControl = policyControl;
  }

  public EMPolicyControl getPolicyControl() 
  {
    return policyControl;
  }
  
  /**
   * Builds a policy object only when none is held: a first call creates one, a second call keeps
   * that same instance, and after setPolicyControl(null) the next call creates a fresh one.
   */
  public void createPolicyControl()
  {
    if (policyControl == null)
    {
      policyControl = new EMPolicyControl();
    }
  }

  public void setVmAnitAffintityGroups(List<VMAntiAffinityGroup> vmAnitAffintityGroups)
  {
    this.vmAnitAffintityGroups = vmAnitAffintityGroups;
  }

  public List<VMAntiAffinityGroup> getVmAnitAffintityGroups() 
  {
    return vmAnitAffintityGroups;
  }

  public void setGvmNamesList(List<String> gvmNamesList)
  {
    this.gvmNamesList = gvmNamesList;
  }

  public List<String> getGvmNamesList() 
  {
    return gvmNamesList;
  }

  public void setOldAgentPassword(String oldAgentPassword)
  {
    this.oldAgentPassword = oldAgentPassword;
  }

  public String getOldAgentPassword() 
  {
    return oldAgentPassword;
  }

  /**
   * Neither this setter nor setOldAgentPassword compares, checks or clears the other value.
   */
  public void setNewAgentPassword(String newAgentPassword)
  {
    this.newAgentPassword = newAgentPassword;
  }

  public String getNewAgentPassword() 
  {
    return newAgentPassword;
  }
  
  public void setClusterTimeout(Integer clusterTimeout)
  {
    this.clusterTimeout = clusterTimeout;
  }

  public Integer getClusterTimeout() 
  {
    return clusterTimeout;
  }
  
  public void setVmStartPolicy(String vmStartPolicy)
  {
    this.vmStartPolicy = vmStartPolicy;
  }

  public String getVmStartPolicy() 
  {
    return vmStartPolicy;
  }

}
