/*
 * Holds one server's record as a mutable, serializable bean: host and display names, description,
 * pool name, status, architecture and hypervisor type, agent and management credentials,
 * processor, memory and NIC counts, role and state flags, and lists of ports, storage initiators
 * and guest VMs. Callers fill it through setters and read it back through getters, and no method
 * validates or derives a value. The agent port is the only value that cannot be set, because it is
 * fixed from a class constant. The add methods append to the lists the constructor creates or that
 * setters later install.
 */
package oracle.sysman.vt.ovm.integration.beans.server;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMGuestVM;
import oracle.sysman.vt.ovm.integration.beans.network.EMPort;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageInitiator;

public final class EMServer extends OVMBean implements Serializable
{
  /**
   * Only used to seed oracleVMAgentPort, so changing it changes the port that every new instance
   * reports.
   */
  private static final int OVM_AGENT_PORT=8899;

  /**
   * Fixed so that serialized instances stay readable across builds as long as the fields stay
   * compatible.
   */
  private static final long serialVersionUID = -2203203332406686677L;

  private String hostname;
  private String description;
  private List<EMPort> ports;
  private String displayName;
  
  private String serverPoolName;

  /**
   * The three capability flags virtualMachines, utilityRole and vmRole start true, while
   * discovered and owned below start false, so a fresh bean reports both roles enabled until told
   * otherwise.
   */
  private boolean virtualMachines=true;
  private boolean inboundMigrationLocked;
  private boolean isOwnedServer;
  private boolean utilityRole=true;
  private boolean vmRole=true;

  private boolean discovered=false;
  private boolean owned=false;

  private String archType; /* x86, x86_64 */
  private String hypervisorType; /* pv, hv */
  
  private String oracleVMAgentUser;
  private String oracleVMAgentPassword;
  /* Defaults to the standard Oracle VM agent port; no setter is provided */
  private int oracleVMAgentPort = OVM_AGENT_PORT;
  private long numProcessors;
  private long totalMemory;
  private long numNics;
  
  private boolean managementControl;
  private String managementUserName;
  private String managementPassword;
  private String managementIPAddress;
  
  private List<EMStorageInitiator>storageInitiators;
  
  private List<EMGuestVM> guestVMs;
  
  private String status;
  
  /**
   * Creates the ports and storage initiator lists empty so addPort and addStorageInitiator work at
   * once; guestVMs is not created, and getGuestVMs returns null until setGuestVMs is called.
   */
  public EMServer()
  {
    ports = new ArrayList<EMPort>();
    storageInitiators = new ArrayList<EMStorageInitiator>();
  }

  public String getHostname() 
  {
    return hostname;
  }

  public void setHostname(String hostname) 
  {
    this.hostname = hostname;
  }

  public String getDescription() 
  {
    return description;
  }

  public void setDescription(String description) 
  {
    this.description = description;
  }

  /**
   * Returns the list itself rather than a copy, so elements added by the caller show up in the
   * bean.
   */
  public List<EMPort> getPorts() 
  {
    return ports;
  }

  /**
   * Replaces the list by reference; after a null argument, addPort throws NullPointerException.
   */
  public void setPorts(ArrayList<EMPort> ports) 
  {
    this.ports = ports;
  }
  
  public void addPort(EMPort port)
  {
    ports.add(port);
  }


  public void setOracleVMAgentUser(String oracleVMAgentUser)
  {
    this.oracleVMAgentUser = oracleVMAgentUser;
  }

  public String getOracleVMAgentUser() 
  {
    return oracleVMAgentUser;
  }

  public void setOracleVMAgentPassword(String oracleVMAgentPassword)
  {
    this.oracleVMAgentPassword = oracleVMAgentPassword;
  }

  public String getOracleVMAgentPassword() 
  {
    return oracleVMAgentPassword;
  }

  public int getOracleVMAgentPort() 
  {
    return oracleVMAgentPort;
  }
  
  public void setDiscovered(boolean discovered) 
  {
    this.discovered = discovered;
  }

  public boolean isDiscovered() 
  {
    return discovered;
  }
  
  public void setOwned(boolean Owned) 
  {
    this.owned = Owned;
  }

  public boolean isOwned() 
  {
    return owned;
  }
  
  public boolean isInboundMigrationLocked() 
  {
    return inboundMigrationLocked;
  }

  /**
   * The Boolean argument is unboxed into the primitive field, so passing null throws
   * NullPointerException.
   */
  public void setInboundMigrationLocked(Boolean inboundMigrationLocked) 
  {
    this.inboundMigrationLocked = inboundMigrationLocked;
  }
  
  public void setNumProcessors(long numProcessors)
  {
    this.numProcessors = numProcessors;
  }

  public long getNumProcessors() 
  {
    return numProcessors;
  }

  public void setTotalMemory(long totalMemory)
  {
    this.totalMemory = totalMemory;
  }

  public long getTotalMemory() 
  {
    return totalMemory;
  }

  public void setNumNics(long numNics)
  {
    this.numNics = numNics;
  }

  public long getNumNics() 
  {
    return numNics;
  }
  
  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

  public String getDisplayName() 
  {
    return displayName;
  }
  
  public void setServerPoolName(String serverPoolName)
  {
    this.serverPoolName = serverPoolName;
  }

  public String getServerPoolName() 
  {
    return serverPoolName;
  }
  
  public void setManagementControl(boolean managementControl)
  {
    this.managementControl = managementControl;
  }

  public boolean isManagementControl() 
  {
    return managementControl;
  }
  
  public void setManagementUserName(String managementUserName)
  {
    this.managementUserName = managementUserName;
  }

  public String getManagementUserName() 
  {
    return managementUserName;
  }
  
  public void setManagementPassword(String managementPassword)
  {
    this.managementPassword = managementPassword;
  }

  public String getManagementPassword() 
  {
    return managementPassword;
  }
  
  public void setManagementIPAddress(String managementIPAddress)
  {
    this.managementIPAddress = managementIPAddress;
  }

  public String getManagementIPAddress() 
  {
    return managementIPAddress;
  }
  
  public void setStorageInitiators(List<EMStorageInitiator> storageInitiators)
  {
    this.storageInitiators = storageInitiators;
  }

  public List<EMStorageInitiator> getStorageInitiators() 
  {
    return storageInitiators;
  }
  
  /**
   * Goes through the getter, so it adds to whatever list setStorageInitiators last installed and
   * fails with NullPointerException if that was null.
   */
  public void addStorageInitiator(EMStorageInitiator si)
  {
    getStorageInitiators().add(si);
  }
  
  public void setStatus(String status)
  {
    this.status = status;
  }

  public String getStatus() 
  {
    return status;
  }

  /**
   * Stores the caller's list by reference, so later changes the caller makes to it are visible
   * through getGuestVMs.
   */
  public void setGuestVMs(List<EMGuestVM> guestVMs) 
  {
    this.guestVMs = guestVMs;
  }

  public List<EMGuestVM> getGuestVMs() 
  {
    return guestVMs;
  }
  
  public void setArchType(String archType)
  {
    this.archType = archType;
  }
  
  public String getArchType()
  {
    return archType;
  }

  public void setHypervisorType(String hypervisorType)
  {
    this.hypervisorType = hypervisorType;
  }
  
  public String getHypervisorType()
  {
    return hypervisorType;
  }
  
  public void setUtilityRole(boolean utilityRole)
  {
    this.utilityRole = utilityRole;
  }
  
  public boolean isUtilityRole()
  {
    return utilityRole;
  }
  
  public void setVmRole(boolean vmRole)
  {
    this.vmRole = vmRole;
  }
  
  public boolean isVmRole()
  {
    return vmRole;
  }
  
  public void setVirtualMachines(boolean virtualMachines)
  {
    this.virtualMachines = virtualMachines;
  }
  
  public boolean isVirtualMachines()
  {
    return virtualMachines;
  }
}
