/*
 * Holds the deployment settings for one VM instance of an assembly's virtual system: a basic
 * config (memory, CPUs, domain type), lists of disk and NIC configurations, scalability
 * attributes, a target name and a keep-on-deletion flag. There are three package-private
 * constructors. One builds the settings from the OVF virtual system's hardware profile for a
 * deployment option. One makes an instance that follows a master config. One makes an independent
 * copy of a master. While followsMaster is true, several getters answer from the master, and the
 * setters for target name, NICs, disks and savedAtDeletion throw
 * InvalidObjectModificationException with code 1001.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.InvalidObjectModificationException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.target.TargetName;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMBasicConfigImpl;

public class VirtualSystemConfigImpl extends BaseConfigurationImpl
  implements VirtualSystemConfig
{
  static final long serialVersionUID = -1695835506473441735L;
  
  private VMBasicConfig         basicConfig;
  private Object                advancedConfig;
  /**
   * Package-visible and mutable here; the public getters hand out read-only views, so outside
   * edits must go through addDisk/deleteDisk and addNic/deleteNic, which enforce the follow-master
   * guard.
   */
  List<AssemblyVirtualDiskConfiguration> storageConfig;
  List<AssemblyVirtualNicConfiguration>  networkConfig;
  /**
   * Once cleared through setFollowsMaster(false), nothing in this class sets it back to true.
   */
  private boolean                        followsMaster = false;
  private VirtualSystemMasterConfig      masterConfig;
  private ScalabilityAndInstanceAttributes scalabilityAttributes;
  /**
   * Free-form label that is only stored and returned, with no validation.
   */
  private String                         vmSizeType            = "Custom";
  /**
   * When following, isSavedAtDeletion reads the master's flag instead of this field.
   */
  private boolean                        savedAtDeletion       = false;

  VirtualSystemConfigImpl(VirtualSystem vs, Assembly assemblyOvfData,
                          DeploymentOption depOption,
                          String assemblyInstanceName)
  {
    super(vs, depOption);    
    // The target name is the virtual system name joined to the instance name with a colon; for
    // example, "web" and "asm1" give "web:asm1".
    String name = vs.getName() + ":" + assemblyInstanceName;
    String targetType = null;
    try
    {
      ArrayList<TargetName> names = new ArrayList<TargetName>(1);
      // A virtual system that can scale under this deployment option is checked as a tier-instance
      // target; otherwise it is checked as a VM guest target.
      if (CommonUtil.canScale(vs.getScalabilityAttributes(), depOption))
      {
        targetType = "oracle_tier_instance";
      }
      else
      {
        targetType = "oracle_vm_guest";
      }
      names.add(new TargetName(targetType, name));
      Connection conn = VirtualizationContext.getContext().getConnection();
      // The call fills in each TargetName's availability flag and suggested name. Any exception in
      // this block, including a failure to get a connection, is swallowed, and the composed name
      // is kept unchecked.
      VtTargetUtil.areEntityNamesAvailable(names, conn);
      if (!names.get(0).isIsNameAvailable())
      {
        name = names.get(0).getSuggestedName();
      }
    }
    catch (Exception e)
    {}
    // This passes the follow-master guard in setTargetName because the field initializer has
    // already left followsMaster false.
    setTargetName(name);
    this.followsMaster = false;
    this.scalabilityAttributes = new ScalabilityAndInstanceAttributes(
        vs.getScalabilityAttributes(), vs, assemblyOvfData, depOption);
    VirtualSystem.HardwareProfile hwProfile = vs.getHardwareProfile(depOption);
    basicConfig = new VMBasicConfigImpl(false, false, null);
    this.networkConfig = new ArrayList<AssemblyVirtualNicConfiguration>();
    this.storageConfig = new ArrayList<AssemblyVirtualDiskConfiguration>();

    // Domain type defaults to PVM
    basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_PVM);
    // The domain type starts as PVM and changes only on a recognised type. A type whose text
    // contains "pvm" is tested before "hvm", so it ends up PVM. Null or unmatched types stay PVM.
    VirtualSystem.VirtualizationType virtType = vs.getVirtualizationType();
    if (virtType != null)
    {
      if (VirtualSystem.VirtualizationType.PARA_VIRTUALIZED_OVM.equals(virtType)
          || virtType.toString().toLowerCase().contains("pvm")
          || VirtualSystem.VirtualizationType.PARA_VIRTUALIZED.equals(virtType))
      {
        basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_PVM);
      }
      else if (VirtualSystem.VirtualizationType.HARDWARE_VIRTUALIZED.equals(virtType)
          || virtType.toString().toLowerCase().contains("hvm")
          || VirtualSystem.VirtualizationType.HARDWARE_VIRTUALIZED_OVM.equals(virtType))
      {
        basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_HVM);
      }
    }    

    // The profile is looked up per deployment option. Without one, the VM gets 1024 memory and 2
    // CPUs, and no disks or NICs.
    if (hwProfile != null)
    {
      basicConfig.setMemory(hwProfile.getMemory());
      basicConfig.setNumCPUs(hwProfile.getNumCPUs());
      List<Disk> disks = hwProfile.getDiskReferences();
      if (disks != null)
      {
        for (Disk disk : disks)
        {
          // Each disk from the profile is marked as coming from the definition. This is what lets
          // updateHwForDepOptionChange later drop or keep it when the option changes.
          AssemblyVirtualDiskConfigurationImpl diskConfig = new AssemblyVirtualDiskConfigurationImpl(
              true, false, false, disk);
          diskConfig._setDiskName(disk.getId());
          Long capacity = null;
          try
          {
            // If the capacity cannot be turned into a Long, the size stays null rather than
            // failing the whole build.
            capacity = new Long(disk.getCapacity());
          }
          catch (Exception e)
          {
            // disk capacity not set
          }
          diskConfig._setSizeInMB(capacity);
          storageConfig.add(diskConfig);
        }
      }
      List<VirtualSystemNIC> nics = hwProfile.getNics();
      if (nics != null)
      {
        int count = 0;
        for (VirtualSystemNIC nic : nics)
        {
          AssemblyVirtualNicConfigurationImpl nicConfig = new AssemblyVirtualNicConfigurationImpl(
              true, false, false, nic);
          // NIC configs are named after the OVF NIC name, whereas disk configs are named after the
          // disk id.
          nicConfig._setNicName(nic.getName());
          count++;
          networkConfig.add(nicConfig);
        }
      }
    }
    else
    {
      basicConfig.setMemory(1024);
      basicConfig.setNumCPUs(2);
    }
  }

  /**
   * Builds a follower instance. Each of the master's NIC and disk configs is wrapped with true as
   * the third flag, where the OVF constructor passes false, and the basic config is built over the
   * master's basic config.
   */
  VirtualSystemConfigImpl(String vmName, VirtualSystemMasterConfig masterConfig)
  {
    super(masterConfig.getBackendObject(), masterConfig.getDeploymentOption());    
    // The name must be set before followsMaster becomes true on the next line; after that,
    // setTargetName would throw.
    this.setTargetName(vmName);
    this.followsMaster = true;
    this.masterConfig = masterConfig;
    this.scalabilityAttributes = masterConfig.getScalabilityAttributes();
    basicConfig = new VMBasicConfigImpl(false, true,
        masterConfig.getBasicConfig());
    List<AssemblyVirtualNicConfiguration> networkConfig_temp = masterConfig
        .getNetworkConfig();
    if (networkConfig_temp != null)
    {
      this.networkConfig = new ArrayList<AssemblyVirtualNicConfiguration>();
      for (AssemblyVirtualNicConfiguration nicConfig : networkConfig_temp)
      {
        AssemblyVirtualNicConfigurationImpl vmNic = new AssemblyVirtualNicConfigurationImpl(
            nicConfig.isFromDefinition(), false, true, nicConfig);
        networkConfig.add(vmNic);
      }
    }
    List<AssemblyVirtualDiskConfiguration> storageConfig_temp = masterConfig
        .getStorageConfig();
    if (storageConfig_temp != null)
    {
      this.storageConfig = new ArrayList<AssemblyVirtualDiskConfiguration>();
      for (AssemblyVirtualDiskConfiguration diskConfig : storageConfig_temp)
      {
        AssemblyVirtualDiskConfigurationImpl vmDisk = new AssemblyVirtualDiskConfigurationImpl(
            diskConfig.isFromDefinition(), false, true, diskConfig);
        storageConfig.add(vmDisk);
      }
    }
  }

  /**
   * Builds a standalone copy of a master. It takes the master's target name and savedAtDeletion
   * value. Its scalability attributes are rebuilt from the virtual system instead of being shared,
   * and each copied basic, NIC and disk config is detached with unFollowMaster.
   */
  VirtualSystemConfigImpl(VirtualSystemMasterConfig masterConfig,
                          Assembly assemblyOvfData,
                          DeploymentOption depOption)
  {
    super(masterConfig.getBackendObject(), depOption);
    VirtualSystem vs = (VirtualSystem) masterConfig.getBackendObject();
    this.setTargetName(masterConfig.getTargetName());
    this.followsMaster = false;
    this.scalabilityAttributes = new ScalabilityAndInstanceAttributes(
        vs.getScalabilityAttributes(), vs, assemblyOvfData, depOption);
    basicConfig = new VMBasicConfigImpl(false, false,
        masterConfig.getBasicConfig());
    ((VMBasicConfigImpl) basicConfig).unFollowMaster();
    // This only works because followsMaster was set to false above; setSavedAtDeletion throws
    // while following.
    this.setSavedAtDeletion(masterConfig.isSavedAtDeletion());
    List<AssemblyVirtualNicConfiguration> networkConfig_temp = masterConfig
        .getNetworkConfig();
    if (networkConfig_temp != null)
    {
      this.networkConfig = new ArrayList<AssemblyVirtualNicConfiguration>();
      for (AssemblyVirtualNicConfiguration nicConfig : networkConfig_temp)
      {
        AssemblyVirtualNicConfigurationImpl vmNic = new AssemblyVirtualNicConfigurationImpl(
            nicConfig.isFromDefinition(), false, true, nicConfig);
        vmNic.unFollowMaster();
        networkConfig.add(vmNic);
      }
    }
    List<AssemblyVirtualDiskConfiguration> storageConfig_temp = masterConfig
        .getStorageConfig();
    if (storageConfig_temp != null)
    {
      this.storageConfig = new ArrayList<AssemblyVirtualDiskConfiguration>();
      for (AssemblyVirtualDiskConfiguration diskConfig : storageConfig_temp)
      {
        AssemblyVirtualDiskConfigurationImpl vmDisk = new AssemblyVirtualDiskConfigurationImpl(
            diskConfig.isFromDefinition(), false, true, diskConfig);
        vmDisk.unFollowMaster();
        storageConfig.add(vmDisk);
      }
    }
  }

  /**
   * Reconciles the hardware lists with the profile for a new deployment option. Configs marked as
   * coming from the definition are kept if their backend object is still in the new profile and
   * removed if not. User-added configs are always kept, and profile entries with no config get a
   * new one. For example, old NICs A,B and new NICs B,C leave B, remove A and add C.
   */
  void updateHwForDepOptionChange(DeploymentOption nwDepOption)
  {
    // get the new hwprofile
    // get the hw profile of the Vms
    // delete objects as required
    // modify the objects as required
    // create new objects as required
    setDeploymentOption(nwDepOption);
    VirtualSystem vs = (VirtualSystem) getBackendObject();
    VirtualSystem.HardwareProfile newProfile = vs.getHardwareProfile(nwDepOption);
    // A follower keeps the memory and CPU values it takes through its master-based basic config,
    // so only an independent instance copies them from the new profile. A null profile leaves
    // memory and CPUs as they are.
    if (!followsMaster && newProfile != null)
    {
      basicConfig.setMemory(newProfile.getMemory());
      basicConfig.setNumCPUs(newProfile.getNumCPUs());
    }
    List<VirtualSystemNIC> newListNics = new LinkedList<VirtualSystemNIC>();
    // With no new profile, the pending list stays empty, so every definition-based NIC and disk
    // config is removed below.
    List<VirtualSystemNIC> newProfileNics = newProfile != null ? newProfile.getNics() : null;
    if (newProfileNics != null)
      newListNics.addAll(newProfileNics);
    Iterator<AssemblyVirtualNicConfiguration> itr = networkConfig.iterator();
    while (itr.hasNext())
    {
      AssemblyVirtualNicConfiguration nicConf = itr.next();
      if (nicConf.isFromDefinition())
      {
        VirtualSystemNIC nic = nicConf.getBackendObject();
        // Matching here uses equals() on the backend NIC. Removing it from the pending list means
        // no duplicate config is created for it below.
        if (newListNics.contains(nic))
          newListNics.remove(nic);
        else
          itr.remove();
      }
    }
    int count = networkConfig.size();
    for (VirtualSystemNIC nic : newListNics)
    {
      AssemblyVirtualNicConfigurationImpl nicConfig = null;
      if (followsMaster)
      {
        AssemblyVirtualNicConfiguration masterNicConfig = null;
        // For a follower, the new config wraps the master's entry whose backend object is the very
        // same NIC instance (identity check, not equals).
        for (AssemblyVirtualNicConfiguration elem : masterConfig
            .getNetworkConfig())
        {
          if (elem.getBackendObject() == nic)
          {
            masterNicConfig = elem;
            break;
          }
        }
        nicConfig = new AssemblyVirtualNicConfigurationImpl(
            masterNicConfig.isFromDefinition(), false, true, masterNicConfig);
      }
      else
      {
        nicConfig = new AssemblyVirtualNicConfigurationImpl(true, false, false,
            nic);
        nicConfig._setNicName(nic.getName());
      }
      count++;
      networkConfig.add(nicConfig);
    }

    List<Disk> newListDisks = new LinkedList<Disk>();
    List<Disk> newProfileDisks = newProfile != null ? newProfile.getDiskReferences() : null;
    if (newProfileDisks != null)
      newListDisks.addAll(newProfileDisks);
    Iterator<AssemblyVirtualDiskConfiguration> itr1 = storageConfig.iterator();
    while (itr1.hasNext())
    {
      AssemblyVirtualDiskConfiguration diskConf = itr1.next();
      if (diskConf.isFromDefinition())
      {
        Disk disk = diskConf.getBackendObject();
        // The same keep, drop or add rule as for the NICs, applied to disks matched with equals()
        // against the new profile's disk references.
        if (newListDisks.contains(disk))
          newListDisks.remove(disk);
        else
          itr1.remove();
      }
    }

    for (Disk disk : newListDisks)
    {
      AssemblyVirtualDiskConfigurationImpl diskConfig = null;
      if (followsMaster)
      {
        AssemblyVirtualDiskConfiguration masterDiskConfig = null;
        for (AssemblyVirtualDiskConfiguration elem : masterConfig
            .getStorageConfig())
        {
          if (elem.getBackendObject() == disk)
          {
            masterDiskConfig = elem;
            break;
          }
        }
        diskConfig = new AssemblyVirtualDiskConfigurationImpl(
            masterDiskConfig.isFromDefinition(), false, true, masterDiskConfig);
      }
      else
      {
        diskConfig = new AssemblyVirtualDiskConfigurationImpl(true, false,
            false, disk);
        diskConfig._setDiskName(disk.getId());
        Long capacity = null;
        try
        {
          capacity = new Long(disk.getCapacity());
        }
        catch (Exception e)
        {
          // disk capacity not set
        }
        diskConfig._setSizeInMB(capacity);
      }
      count++;
      storageConfig.add(diskConfig);
    }

  }

  /**
   * While following, the master's list is returned as is, so changes to it show up in every
   * follower.
   */
  @Override
  public List<ProductConfiguration> getProductConfigurations()
  {
    if (isFollowsMaster())
    {
      return masterConfig.getProductConfigurations();
    }
    else
      return super.getProductConfigurations();
  }

  @Override
  public DeploymentOption getDeploymentOption()
  {
    if (isFollowsMaster())
      return masterConfig.getDeploymentOption();
    else
      return super.getDeploymentOption();
  }

  /**
   * updateHwForDepOptionChange reads its virtual system through this method, so a follower uses
   * the master's backend object.
   */
  @Override
  public Node getBackendObject()
  {
    if (isFollowsMaster())
      return masterConfig.getBackendObject();
    else
      return super.getBackendObject();
  }

  @Override
  public void setTargetName(String targetName)
  {
    if (followsMaster)
    {
      throw new InvalidObjectModificationException(
          1001,
          "Can not modify value for the instance configuration as long as it is set to follow the master.",
          null);
    }
    super.setTargetName(targetName);
  }
  
  /**
   * Renames the target without the follow-master check; it is package-private and so reachable
   * only by code in this package.
   */
  void setTargetName_internal(String targetName)
  {
    super.setTargetName(targetName);    
  }  
  
  /**
   * Returns the live object, so changes made through it apply straight to this configuration.
   */
  @Override
  public VMBasicConfig getBasicConfig()
  {
    return basicConfig;
  }

  @Override
  public List<AssemblyVirtualNicConfiguration> getNetworkConfig()
  {
    // A read-only view over the internal list: it reflects later additions and removals, but
    // callers cannot modify it directly.
    return Collections.unmodifiableList(networkConfig);
  }

  @Override
  public void addNic(AssemblyVirtualNicConfiguration nicConfig)
  {
    if (followsMaster)
    {
      throw new InvalidObjectModificationException(
          1001,
          "Can not modify value for the instance configuration as long as it is set to follow the master.",
          null);
    }
    networkConfig.add(nicConfig);
  }

  @Override
  public void deleteNic(AssemblyVirtualNicConfiguration nicConfig)
    throws InvalidObjectModificationException
  {
    if (followsMaster)
    {
      throw new InvalidObjectModificationException(
          1001,
          "Can not modify value for the instance configuration as long as it is set to follow the master.",
          null);
    }
    // List.remove uses equals() and drops only the first match; a config that is not in the list
    // is silently ignored.
    networkConfig.remove(nicConfig);
  }

  @Override
  public List<AssemblyVirtualDiskConfiguration> getStorageConfig()
  {
    return Collections.unmodifiableList(storageConfig);
  }

  @Override
  public void addDisk(AssemblyVirtualDiskConfiguration diskConfig)
  {
    if (followsMaster)
    {
      throw new InvalidObjectModificationException(
          1001,
          "Can not modify value for the instance configuration as long as it is set to follow the master.",
          null);
    }
    storageConfig.add(diskConfig);
  }

  @Override
  public void deleteDisk(AssemblyVirtualDiskConfiguration diskConfig)
  {
    if (followsMaster)
    {
      throw new InvalidObjectModificationException(
          1001,
          "Can not modify value for the instance configuration as long as it is set to follow the master.",
          null);
    }
    storageConfig.remove(diskConfig);
  }

  @Override
  public ScalabilityAndInstanceAttributes getScalabilityAttributes()
  {
    if (followsMaster)
    {
      return masterConfig.getScalabilityAttributes();
    }
    return scalabilityAttributes;
  }

  @Override
  public boolean isFollowsMaster()
  {
    return this.followsMaster;
  }

  /**
   * Only a change from true to false has any effect; every other combination leaves the state
   * untouched.
   */
  @Override
  public void setFollowsMaster(boolean followsMaster)
  {
    if (this.followsMaster && !followsMaster)
    {
      ((VMBasicConfigImpl) basicConfig).unFollowMaster();
      if (this.networkConfig != null)
      {
        for (AssemblyVirtualNicConfiguration nicConfig : this.networkConfig)
        {
          // NIC configs are detached only when they report that they follow the master, while
          // every disk config is detached unconditionally below.
          if (((AssemblyVirtualNicConfigurationImpl) nicConfig)
              .isFollowsMaster())
            ((AssemblyVirtualNicConfigurationImpl) nicConfig).unFollowMaster();
        }
      }
      if (this.storageConfig != null)
      {
        for (AssemblyVirtualDiskConfiguration diskConfig : this.storageConfig)
        {
          ((AssemblyVirtualDiskConfigurationImpl) diskConfig).unFollowMaster();
        }
      }
      // This runs while followsMaster is still true, so getProductConfigurations returns the
      // master's list. Each entry is replaced by its own copy through createCopy, so later edits
      // no longer reach the master. Setting the flag before this step would copy this instance's
      // own list instead.
      if (this.getProductConfigurations() != null)
      {
        List<ProductConfiguration> prodConfigs = getProductConfigurations();
        List<ProductConfiguration> listToBeSet = new ArrayList<ProductConfiguration>();
        for (ProductConfiguration prodConfig : prodConfigs)
        {
          listToBeSet.add(((ProductConfigurationImpl) prodConfig)
              .createCopy());
        }
        productConfigurations = listToBeSet;
      }
      // The flag is cleared last so that the delegating getters used above still answer from the
      // master.
      this.followsMaster = followsMaster;
    }
  }

  public void setVmSizeType(String vmSizeType)
  {
    this.vmSizeType = vmSizeType;
  }

  public String getVmSizeType()
  {
    return this.vmSizeType;
  }

  /**
   * A follower reports the master's current value, not its own stored field.
   */
  public boolean isSavedAtDeletion()
  {
    if (followsMaster)
    {
      return this.masterConfig
          .isSavedAtDeletion();
    }
    return this.savedAtDeletion;
  }

  public void setSavedAtDeletion(boolean savedAtDeletion)
  {
    if (this.followsMaster)
      throw new InvalidObjectModificationException(
          1001,
          "Can not modify value for the instance configuration as long as it is set to follow the master.",
          null);
    this.savedAtDeletion = savedAtDeletion;
  }

}
