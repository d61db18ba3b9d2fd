package oracle.sysman.vt.ovm.integration.beans.deployment;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder of per-VM sizing, credentials and placement settings; every field is
 * optional and left null unless set, so callers must null-check the boxed Integer values before
 * unboxing.
 */
public class VMBasicConfigBean implements Serializable
{
   /**
    * Changing this value makes previously serialized instances fail to deserialize.
    */
   private static final long serialVersionUID = 1866118881998177833L;

   public VMBasicConfigBean()
   {
   }

   private Integer     memory;
   private Integer     numCPUs;
   private Integer  vcpuSchedulingCap;
   private Integer  vcpuSchedulingPriority;
   private String      vncPassword;
   private String      rootPassword;
   /**
    * Primitive boolean fed by autounboxing Boolean.TRUE, so HA defaults to enabled for every new
    * bean, including ones built by the no-arg constructor.
    */
   private boolean     haEnabled                    = Boolean.TRUE;
   /**
    * Defaults to true, so a VM is started after creation unless a caller explicitly sets false.
    */
   private boolean     startedAfterCreation         = Boolean.TRUE;
   private String      domainType;
   private String      networkInstallPath;
   private String      machineSize;
   private Integer     maxMemory;
   private Integer     maxNumCPUs;
   private String      keyMap;
   private List<String>tags;
   
   /**
    * Allowed values for targetStorageType; the setter does not check them, so any string is
    * accepted and stored.
    */
   public static final String TargetStorageType_DEFAULT            = "DEFAULT";
   public static final String TargetStorageType_STORAGE_REPOSITORY = "STORAGE_REPOSITORY";
   public static final String TargetStorageType_STORAGE_ARRAY      = "STORAGE_ARRAY";
   private     String          targetStorageType;
   private     String          targetStorage;
   /**
    * Stored as given with no validation against any known set of values.
    */
   private String cloneType;

   /**
    * The list reference is stored and returned as is, so callers share and can mutate the same
    * list.
    */
   private List<String>             qosList;

   /**
    * @param memory the memory to set
    */
   public void setMemory(Integer memory)
   {
      this.memory = memory;
   }

   /**
    * @return the memory
    */
   public Integer getMemory()
   {
      return memory;
   }

   /**
    * @param numCPUs the numCPUs to set
    */
   public void setNumCPUs(Integer numCPUs)
   {
      this.numCPUs = numCPUs;
   }

   /**
    * @return the numCPUs
    */
   public Integer getNumCPUs()
   {
      return numCPUs;
   }

   /**
    * @param vcpuSchedulingCap the vcpuSchedulingCap to set
    */
   public void setVcpuSchedulingCap(Integer vcpuSchedulingCap)
   {
      this.vcpuSchedulingCap = vcpuSchedulingCap;
   }

   /**
    * @return the vcpuSchedulingCap
    */
   public Integer getVcpuSchedulingCap()
   {
      return vcpuSchedulingCap;
   }

   /**
    * @param vcpuSchedulingPriority the vcpuSchedulingPriority to set
    */
   public void setVcpuSchedulingPriority(Integer vcpuSchedulingPriority)
   {
      this.vcpuSchedulingPriority = vcpuSchedulingPriority;
   }

   /**
    * @return the vcpuSchedulingPriority
    */
   public Integer getVcpuSchedulingPriority()
   {
      return vcpuSchedulingPriority;
   }

   /**
    * @param vncPassword the vncPassword to set
    */
   public void setVncPassword(String vncPassword)
   {
      this.vncPassword = vncPassword;
   }

   /**
    * @return the vncPassword
    */
   public String getVncPassword()
   {
      return vncPassword;
   }

   /**
    * @param rootPassword the rootPassword to set
    */
   public void setRootPassword(String rootPassword)
   {
      this.rootPassword = rootPassword;
   }

   /**
    * @return the rootPassword
    */
   public String getRootPassword()
   {
      return rootPassword;
   }

   /**
    * @param haEnabled the haEnabled to set
    */
   public void setHaEnabled(boolean haEnabled)
   {
      this.haEnabled = haEnabled;
   }

   /**
    * @return the haEnabled
    */
   public boolean isHaEnabled()
   {
      return haEnabled;
   }

   /**
    * @param startedAfterCreation the startedAfterCreation to set
    */
   public void setStartedAfterCreation(boolean startedAfterCreation)
   {
      this.startedAfterCreation = startedAfterCreation;
   }

   /**
    * @return the startedAfterCreation
    */
   public boolean isStartedAfterCreation()
   {
      return startedAfterCreation;
   }



   /**
    * @param domainType the domainType to set
    */
   public void setDomainType(String domainType)
   {
      this.domainType = domainType;
   }



   /**
    * @return the domainType
    */
   public String getDomainType()
   {
      return domainType;
   }



   /**
    * @param networkInstallPath the networkInstallPath to set
    */
   public void setNetworkInstallPath(String networkInstallPath)
   {
      this.networkInstallPath = networkInstallPath;
   }

   /**
    * @return the networkInstallPath
    */
   public String getNetworkInstallPath()
   {
      return networkInstallPath;
   }

   /**
    * @param machineSize the machineSize to set
    */
   public void setMachineSize(String machineSize)
   {
      this.machineSize = machineSize;
   }

   /**
    * @return the machineSize
    */
   public String getMachineSize()
   {
      return machineSize;
   }

   /**
    * @param targetStorageType the targetStorageType to set
    */
   public void setTargetStorageType(String targetStorageType)
   {
      this.targetStorageType = targetStorageType;
   }

   /**
    * @return the targetStorageType
    */
   public String getTargetStorageType()
   {
      return targetStorageType;
   }

   /**
    * @param targetStorage the targetStorage to set
    */
   public void setTargetStorage(String targetStorage)
   {
      this.targetStorage = targetStorage;
   }

   /**
    * @return the targetStorage
    */
   public String getTargetStorage()
   {
      return targetStorage;
   }

   /**
    * @param qosList the qosList to set
    */
   public void setQosList(List<String> qosList)
   {
      // Keeps the caller's list reference rather than a copy.
      this.qosList = qosList;
   }

   /**
    * @return the qosList
    */
   public List<String> getQosList()
   {
      return qosList;
   }

   /**
    * @param maxMemory the maxMemory to set
    */
   public void setMaxMemory(Integer maxMemory)
   {
      this.maxMemory = maxMemory;
   }

   /**
    * @return the maxMemory
    */
   public Integer getMaxMemory()
   {
      return maxMemory;
   }

   /**
    * @param maxNumCPUs the maxNumCPUs to set
    */
   public void setMaxNumCPUs(Integer maxNumCPUs)
   {
      this.maxNumCPUs = maxNumCPUs;
   }

   /**
    * @return the maxNumCPUs
    */
   public Integer getMaxNumCPUs()
   {
      return maxNumCPUs;
   }

   /**
    * @param keyMap the keyMap to set
    */
   public void setKeyMap(String keyMap)
   {
      this.keyMap = keyMap;
   }

   /**
    * @return the keyMap
    */
   public String getKeyMap()
   {
      return keyMap;
   }

   /**
    * @param cloneType the cloneType to set
    */
   public void setCloneType(String cloneType)
   {
      this.cloneType = cloneType;
   }

   /**
    * @return the cloneType
    */
   public String getCloneType()
   {
      return cloneType;
   }

	/**
	 * @param tags the tags to set
	 */
	public void setTags(List<String> tags) {
		// Keeps the caller's list reference rather than a copy.
		this.tags = tags;
	}

	/**
	 * @return the tags
	 */
	public List<String> getTags() {
		return tags;
	}
   
   
}
