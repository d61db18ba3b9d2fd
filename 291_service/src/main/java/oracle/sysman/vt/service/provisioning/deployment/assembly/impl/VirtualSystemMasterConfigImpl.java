/*
 * Builds and maintains the master configuration of one virtual system in an assembly deployment:
 * its basic VM settings, its disk and NIC configurations, and a list of child VM configurations
 * whose size follows the scalability attributes. One constructor derives everything from the
 * virtual system's hardware profile for a deployment option and checks target names against the
 * database. The other promotes an existing VM configuration to master, reusing its basic, network
 * and storage objects. Later calls resize the child list or rebuild hardware when the deployment
 * option changes, and NIC and disk additions or deletions on the master are repeated on every
 * child that follows the master.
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
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.target.TargetName;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMBasicConfigImpl;

public class VirtualSystemMasterConfigImpl extends BaseConfigurationImpl
  implements VirtualSystemMasterConfig
{
  static final long serialVersionUID = 4059385062900657430L;
  
  /**
   * Holds memory, CPU count and domain type; in the promoting constructor it is the same object
   * the former VM configuration used.
   */
  private VMBasicConfig basicConfig;

  private Object advancedConfig;

  /**
   * Disk configurations; deleteDisk removes the child entry at the master's index, so it relies on
   * following children keeping their disks in the same order as this list.
   */
  private List<AssemblyVirtualDiskConfiguration> storageConfig;

  /**
   * NIC configurations; the same index rule as the disk list applies to deleteNic.
   */
  private List<AssemblyVirtualNicConfiguration> networkConfig;

  /**
   * Child VM configurations, one per instance, where position i holds the child named with index
   * i; getRefVmConfigs exposes it read-only.
   */
  List<VirtualSystemConfig> refVmConfigs = new ArrayList();
  
  private ScalabilityAndInstanceAttributes scalabilityAttributes;

  /**
   * Starts as "Custom"; setVmSizeType also pushes a new value to children that follow the master.
   */
  private String vmSizeType = "Custom";

  private boolean savedAtDeletion = false;
  
  protected VirtualSystemMasterConfigImpl(VirtualSystem vs, Assembly ass, DeploymentOption depOption, String assemblyInstanceName)
  {
    super(vs, depOption);

    this.scalabilityAttributes = new ScalabilityAndInstanceAttributes(
       vs.getScalabilityAttributes(), vs, ass, depOption);
    // The target name joins the system name and the assembly instance name with a colon, e.g. "db"
    // and "inst1" give "db:inst1"; later code reads the instance name back from the part after the
    // colon.
    String name = vs.getName() + ":" + assemblyInstanceName;
    // Use the suggested name if the target name is already taken
    try {
      // A one-element list is sent so the utility can fill in availability and a suggested name on
      // that entry.
      ArrayList<TargetName> names = new ArrayList(1);
      names.add(new TargetName("oracle_tier_instance", name));
      Connection conn = VirtualizationContext.getContext().getConnection();
      VtTargetUtil.areEntityNamesAvailable(names, conn);

      if (!names.get(0).isIsNameAvailable()) {
        name = names.get(0).getSuggestedName();
      }
    } catch (Exception e) {
    }
    // If the availability lookup throws, for example when no connection is available, the composed
    // name is used unchanged.
    setTargetName(name);

    VirtualSystem.HardwareProfile hwProfile = vs.getHardwareProfile(depOption);
     this.basicConfig = new VMBasicConfigImpl(
       true, false, null);

    this.basicConfig.setMemory(hwProfile.getMemory());
    this.basicConfig.setNumCPUs(hwProfile.getNumCPUs());
    // XEN_PVM is the default and stays when the virtualization type is null or matches neither
    // group below.
    this.basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_PVM);

    VirtualSystem.VirtualizationType virtType = vs.getVirtualizationType();
    if (virtType != null) {
      // Besides the named constants, any type whose text contains "pvm" or "hvm" is mapped; the
      // PVM test runs first, so a value matching both gets XEN_PVM.
      if ((VirtualSystem.VirtualizationType.PARA_VIRTUALIZED_OVM.equals(virtType)) || 
        (virtType.toString().toLowerCase().contains("pvm")) || 
        (VirtualSystem.VirtualizationType.PARA_VIRTUALIZED.equals(virtType)))
      {
        this.basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_PVM);
      }
      else if ((VirtualSystem.VirtualizationType.HARDWARE_VIRTUALIZED.equals(virtType)) || 
        (virtType.toString().toLowerCase().contains("hvm")) || 
        (VirtualSystem.VirtualizationType.HARDWARE_VIRTUALIZED_OVM.equals(virtType))) {
        this.basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_HVM);
      }
    }
    List<Disk> disks = hwProfile.getDiskReferences();
    this.storageConfig = new ArrayList();
    if (disks != null) {
      for (Disk disk : disks) {
        AssemblyVirtualDiskConfigurationImpl diskConfig = new AssemblyVirtualDiskConfigurationImpl(
          true, true, false, disk);

        // Each disk is named by its id.
        diskConfig._setDiskName(disk.getId());
        Long capacity = null;
        try {
          // If building the Long from the capacity throws, the size is set to null instead of
          // failing the whole configuration.
          capacity = new Long(disk.getCapacity());
        }
        catch (Exception e)
        {
        }
        diskConfig._setSizeInMB(capacity);

        this.storageConfig.add(diskConfig);
      }
    }

    this.networkConfig = new ArrayList();

    List<VirtualSystemNIC> nics = hwProfile.getNics();
    if (nics != null)
    {
      int count = 0;
      for (VirtualSystemNIC nic : nics) {
        AssemblyVirtualNicConfigurationImpl nicConfig = new AssemblyVirtualNicConfigurationImpl(
          true, true, false, nic);

        nicConfig._setNicName(nic.getName());

        count++;
        this.networkConfig.add(nicConfig);
      }
    }

    // One child is made per initial instance, e.g. prefix "web", two instances and assembly
    // instance "a1" give "web0:a1" and "web1:a1", each replaced by the suggested name if a guest
    // target with that name exists.
    int numChildren = this.scalabilityAttributes.getNumInitialInstances();
    for (int i = 0; i < numChildren; i++)
    {
      String vmName = this.scalabilityAttributes.getInstancePrefix() + i + ":" + assemblyInstanceName;
      try {
        ArrayList<TargetName> names1 = new ArrayList(1);
        names1.add(new TargetName("oracle_vm_guest", vmName));
        Connection conn = VirtualizationContext.getContext().getConnection();
        VtTargetUtil.areEntityNamesAvailable(names1, conn);

        if (!names1.get(0).isIsNameAvailable()) {
          vmName = names1.get(0).getSuggestedName();
        }
      } catch (Exception e) {
      }
      VirtualSystemConfigImpl childConfig = new VirtualSystemConfigImpl(vmName, this);
      this.refVmConfigs.add(childConfig);
    }
  }

  /**
   * Promotes an existing VM configuration to master, keeping its target name and settings.
   */
  VirtualSystemMasterConfigImpl(VirtualSystemConfig vmConfig, Assembly ass, DeploymentOption depOption)
  {
    super(vmConfig.getBackendObject(), depOption);
    VirtualSystem vs = (VirtualSystem)vmConfig.getBackendObject();

    this.scalabilityAttributes = new ScalabilityAndInstanceAttributes(
      vs.getScalabilityAttributes(), vs, ass, depOption);

    setTargetName(vmConfig.getTargetName());
    this.basicConfig = vmConfig.getBasicConfig();
    ((VMBasicConfigImpl)this.basicConfig).becomeMaster();
    // The lists are taken by reference, so later edits through this master also show in the
    // promoted VM configuration object.
    this.networkConfig = ((VirtualSystemConfigImpl)vmConfig).networkConfig;
    if (this.networkConfig != null)
    {
      for (AssemblyVirtualNicConfiguration nicConfig : this.networkConfig)
      {
        ((AssemblyVirtualNicConfigurationImpl)nicConfig).becomeMaster();
      }
    }

    this.storageConfig = ((VirtualSystemConfigImpl)vmConfig).storageConfig;
    if (this.storageConfig != null)
    {
      for (AssemblyVirtualDiskConfiguration diskConf : this.storageConfig)
      {
        ((AssemblyVirtualDiskConfigurationImpl)diskConf).becomeMaster();
      }

    }

    int numChildren = this.scalabilityAttributes.getNumInitialInstances();

    // Takes the text after the first colon, e.g. "db:inst1" gives "inst1"; a target name without a
    // colon throws here.
    String assemblyInstanceName = getTargetName().split(":")[1];
    for (int i = 0; i < numChildren; i++)
    {
      // Child names here are built directly, without the availability lookup done by the other
      // constructor.
      String vmName = this.scalabilityAttributes.getInstancePrefix() + i + ":" + assemblyInstanceName;
      VirtualSystemConfigImpl childConfig = new VirtualSystemConfigImpl(
        vmName, this);

      this.refVmConfigs.add(childConfig);
    }
  }

  /**
   * Moves the child count into the range the new deployment option allows, e.g. five children with
   * a new maximum of 3 drop indices 4 and 3, while one child with a new minimum of 3 adds indices
   * 1 and 2; a count already in range is left alone.
   */
  void updateScalingAttribs(DeploymentOption nwDepOption)
  {
    this.scalabilityAttributes.updateDeploymentOption(nwDepOption);
    setDeploymentOption(nwDepOption);
    int newMax = this.scalabilityAttributes.getBackendObject().getMaxNumInstances(nwDepOption);
    int newMin = this.scalabilityAttributes.getBackendObject().getMinNumInstances(nwDepOption);

    int exSize = this.refVmConfigs.size();

    if (newMax < exSize)
    {
      // Removal runs from the tail so lower indices stay valid and remaining names still match
      // their positions.
      for (int i = exSize - 1; i >= newMax; i--) {
        this.refVmConfigs.remove(i);
      }
    }
    else if (exSize < newMin)
    {
      String assemblyInstanceName = getTargetName().split(":")[1];
      for (int i = exSize; i < newMin; i++) {
        String vmName = this.scalabilityAttributes.getInstancePrefix() + i + ":" + assemblyInstanceName;
        VirtualSystemConfigImpl childConfig = new VirtualSystemConfigImpl(
          vmName, this);

        this.refVmConfigs.add(childConfig);
      }
    }
  }

  /**
   * Rebuilds memory, CPUs, NICs and disks from the hardware profile for the new deployment option,
   * then asks each child to do the same.
   */
  void updateHwForDepOptionChange(DeploymentOption nwDepOption)
  {
    VirtualSystem vs = (VirtualSystem)getBackendObject();
    VirtualSystem.HardwareProfile newProfile = vs.getHardwareProfile(nwDepOption);

    if (newProfile != null) {
      this.basicConfig.setMemory(newProfile.getMemory());
      this.basicConfig.setNumCPUs(newProfile.getNumCPUs());
    }

    List<VirtualSystemNIC> newListNics = new LinkedList<VirtualSystemNIC>();

    // With no profile the new NIC list stays empty, so every NIC that came from the definition is
    // dropped below.
    List<VirtualSystemNIC> newProfileNics = newProfile != null ? newProfile.getNics() : null;

    if (newProfileNics != null) {
      newListNics.addAll(newProfileNics);
    }

    // Drop NICs from the definition that the new profile no longer has
    for (Iterator itr = this.networkConfig.iterator(); itr.hasNext(); ) {
      AssemblyVirtualNicConfiguration nicConf = (AssemblyVirtualNicConfiguration)itr.next();
      // Only entries from the definition are reconciled; NICs added by the user are always kept.
      if (nicConf.isFromDefinition()) {
        VirtualSystemNIC nic = ((VirtualSystemNIC)nicConf.getBackendObject());

        // A matched NIC is removed from the pending list so that only NICs not yet configured
        // remain to be appended afterwards.
        if (newListNics.contains(nic))
          newListNics.remove(nic);
        else {
          itr.remove();
        }

      }

    }

    int count = this.networkConfig.size();

    for (VirtualSystemNIC nic : newListNics)
    {
      AssemblyVirtualNicConfigurationImpl nicConfig = new AssemblyVirtualNicConfigurationImpl(
        true, true, false, nic);

      nicConfig._setNicName(nic.getName());

      count++;
      this.networkConfig.add(nicConfig);
    }

    List<Disk> newListDisks = new LinkedList<Disk>();

    List<Disk> newProfileDisks = newProfile != null ? newProfile.getDiskReferences() : null;

    if (newProfileDisks != null) {
      newListDisks.addAll(newProfileDisks);
    }

    // Drop disks from the definition that the new profile no longer has
    for (Iterator itr = this.storageConfig.iterator(); itr.hasNext(); ) {
      AssemblyVirtualDiskConfiguration diskConf = (AssemblyVirtualDiskConfiguration)itr.next();
      // Disks follow the same rule as NICs: user-added disks stay, definition disks stay only if
      // the new profile still lists them.
      if (diskConf.isFromDefinition()) {
        Disk disk = (Disk)diskConf.getBackendObject();

        if (newListDisks.contains(disk))
          newListDisks.remove(disk);
        else {
          itr.remove();
        }

      }

    }

    for (Disk disk : newListDisks)
    {
      AssemblyVirtualDiskConfigurationImpl diskConfig = new AssemblyVirtualDiskConfigurationImpl(
        true, true, false, disk);

      diskConfig._setDiskName(disk.getId());
      Long capacity = null;
      try {
        capacity = new Long(disk.getCapacity());
      }
      catch (Exception e)
      {
      }
      diskConfig._setSizeInMB(capacity);

      this.storageConfig.add(diskConfig);
    }

    // Children are updated after the master so each can rebuild against its own copy of the
    // profile.
    if (this.refVmConfigs != null)
      for (VirtualSystemConfig vsconfig : this.refVmConfigs)
        ((VirtualSystemConfigImpl)vsconfig).updateHwForDepOptionChange(nwDepOption);
  }

  /**
   * Grows or shrinks the child list between two instance counts, e.g. going from 2 to 4 appends
   * children with indices 2 and 3, while going from 4 to 2 removes positions 3 and 2; it assumes
   * the list currently holds existingNumInstances entries.
   */
  void updateInstanceNumsFromManyToMany(Integer existingNumInstances, Integer newNumInstances, String assemblyInstanceName)
  {
    if (existingNumInstances == newNumInstances)
    {
      return;
    }
    // Null counts throw here when unboxed.
    if (existingNumInstances.intValue() < newNumInstances.intValue())
      for (int i = existingNumInstances.intValue(); i < newNumInstances.intValue(); i++) {
        String vmName = this.scalabilityAttributes.getInstancePrefix() + i + ":" + assemblyInstanceName;
        VirtualSystemConfigImpl childConfig = new VirtualSystemConfigImpl(
          vmName, this);

        this.refVmConfigs.add(childConfig);
      }
    else
      for (int i = existingNumInstances.intValue() - 1; i >= newNumInstances.intValue(); i--)
        this.refVmConfigs.remove(i);
  }

  @Override
  public ScalabilityAndInstanceAttributes getScalabilityAttributes()
  {
    return this.scalabilityAttributes;
  }

  void setScalabilityAttributes(ScalabilityAndInstanceAttributes scalabilityAttributes) {
    this.scalabilityAttributes = scalabilityAttributes;
  }

  @Override
  public List<VirtualSystemConfig> getRefVmConfigs() {
    // Callers cannot edit the child list directly; it changes only through the methods of this
    // class.
    return Collections.unmodifiableList(this.refVmConfigs);
  }

  @Override
  public VMBasicConfig getBasicConfig()
  {
    return this.basicConfig;
  }

  @Override
  public List<AssemblyVirtualNicConfiguration> getNetworkConfig()
  {
    return Collections.unmodifiableList(this.networkConfig);
  }

  @Override
  public void addNic(AssemblyVirtualNicConfiguration nicConfig)
  {
    // Children that follow the master get a new linked configuration wrapping the master's NIC;
    // children that do not follow keep their own lists untouched.
    this.networkConfig.add(nicConfig);

    if (this.refVmConfigs != null)
      for (VirtualSystemConfig refVM : this.refVmConfigs)
        if (refVM.isFollowsMaster())
        {
          AssemblyVirtualNicConfigurationImpl vmNic = new AssemblyVirtualNicConfigurationImpl(
            false, false, true, nicConfig);

          ((VirtualSystemConfigImpl)refVM).networkConfig.add(vmNic);
        }
  }

  @Override
  public void deleteNic(AssemblyVirtualNicConfiguration nicConfig)
  {
    // The index is read before removal so the same position can be removed from each following
    // child; a NIC not found here gives -1 and leaves children unchanged.
    int index = this.networkConfig.indexOf(nicConfig);
    this.networkConfig.remove(nicConfig);

    if (this.refVmConfigs != null)
      for (VirtualSystemConfig refVM : this.refVmConfigs)
        if ((refVM.isFollowsMaster()) && (((VirtualSystemConfigImpl)refVM).getNetworkConfig() != null))
        {
          if (index != -1)
            ((VirtualSystemConfigImpl)refVM).networkConfig.remove(index);
        }
  }

  @Override
  public List<AssemblyVirtualDiskConfiguration> getStorageConfig()
  {
    return Collections.unmodifiableList(this.storageConfig);
  }

  @Override
  public void addDisk(AssemblyVirtualDiskConfiguration diskConfig)
  {
    // Mirrors addNic for disks: each following child gets a linked disk configuration wrapping the
    // master's.
    this.storageConfig.add(diskConfig);

    if (this.refVmConfigs != null)
      for (VirtualSystemConfig refVM : this.refVmConfigs)
        if (refVM.isFollowsMaster())
        {
          AssemblyVirtualDiskConfigurationImpl vmDisk = new AssemblyVirtualDiskConfigurationImpl(
            false, false, true, diskConfig);

          ((VirtualSystemConfigImpl)refVM).storageConfig.add(vmDisk);
        }
  }

  @Override
  public void deleteDisk(AssemblyVirtualDiskConfiguration diskConfig)
  {
    // As in deleteNic, the master's position decides which child entry is removed, and a disk not
    // found leaves children unchanged.
    int index = this.storageConfig.indexOf(diskConfig);
    this.storageConfig.remove(diskConfig);

    if (this.refVmConfigs != null)
      for (VirtualSystemConfig refVM : this.refVmConfigs)
        if ((refVM.isFollowsMaster()) && (((VirtualSystemConfigImpl)refVM).getStorageConfig() != null))
        {
          if (index != -1)
            ((VirtualSystemConfigImpl)refVM).storageConfig.remove(index);
        }
  }

  public void setVmSizeType(String vmSizeType)
  {
    this.vmSizeType = vmSizeType;

    // Only children that follow the master take the new size type.
    if (this.refVmConfigs != null)
      for (VirtualSystemConfig refVM : this.refVmConfigs)
        if (refVM.isFollowsMaster())
          ((VirtualSystemConfigImpl)refVM).setVmSizeType(vmSizeType);
  }

  public String getVmSizeType()
  {
    return this.vmSizeType;
  }

  @Override
  public boolean isSavedAtDeletion()
  {
    return this.savedAtDeletion;
  }

  public void setSavedAtDeletion(boolean savedAtDeletion)
  {
    this.savedAtDeletion = savedAtDeletion;
  }
}
