/*
 * Holds a VM's master hardware definition (basic settings, disks, NICs and size type) and pushes
 * edits to each linked VM config whose isFollowsMaster is true. A master is built either from a
 * HardwareConfig, which fills a fresh VMBasicConfigImpl, or from an existing VMConfig, whose disk
 * and NIC lists it reuses. The two static newInstance methods pick the subclass for the deployment
 * type. Adds, deletes and setVmSizeType change the master first and then every follower in
 * refVmConfigs. Deletes assume each follower's lists line up with the master's by position.
 */
package oracle.sysman.vt.service.provisioning.deployment.common.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.component.common.elements.VirtualizationType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloningVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateVMConfig;
import oracle.sysman.vt.service.provisioning.deployment.clonevm.impl.CloningVMMasterConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.iso.impl.IsoVMMasterConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.pxe.impl.PXEVMMasterConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.template.impl.TemplateVMMasterConfigImpl;

//Sub types : ISOVMMASTERCONFIG , PXEVMMASTERCONFIG , TEMPLATEVMMASTERCONFIG and CLONINGVMMASTERCONFIG
public class VMMasterConfigImpl implements VMMasterConfig
{

  static final long               serialVersionUID  = -3612329362299486680L;
  protected VMBasicConfig         basicConfig;
  protected Object                advancedConfig;
  protected List<VirtualDiskConfiguration> storageConfig;
  protected List<VirtualNicConfiguration> networkConfig;
  /**
   * Linked VM configs. Only those whose isFollowsMaster is true receive NIC, disk and size-type
   * changes. No constructor here reassigns it, so it starts empty rather than null.
   */
  protected List<VMConfig>        refVmConfigs      = new ArrayList<VMConfig>();
  /**
   * Stays "Custom" for masters built from a HardwareConfig; the VMConfig constructor replaces it
   * with that config's size type.
   */
  protected String                vmSizeType        = "Custom";
  
  //flag to determine whether the vm definition is saved at deletion
  protected boolean savedAtDeletion = false ;


  /**
   * Copies memory, CPU counts, key map, CPU cap and CPU priority into a new basic config. Null
   * tags become an empty list, so later tag edits have a list to work on. The NIC and disk lists
   * are kept by reference, so addNic and addDisk also grow the HardwareConfig's own lists.
   */
  protected VMMasterConfigImpl(HardwareConfig hwConfig)
  {
    basicConfig = new VMBasicConfigImpl(true, false, null);
    
    basicConfig.setMemory(hwConfig.getMemory());
    basicConfig.setNumCPUs(hwConfig.getCpuCount());
    
    basicConfig.setMaxMemory(hwConfig.getMaxMemory());
    basicConfig.setMaxNumCPUs(hwConfig.getMaxCpuCount());
    
    basicConfig.setKeyMap( hwConfig.getKeyMap());
    
    basicConfig.setVcpuSchedulingCap(VCPUSchedulingCap.getCustomType(hwConfig.getCpuUtilizationCap()));
    basicConfig.setVcpuSchedulingPriority(VCPUSchedulingPriority.getCustomType(hwConfig.getCpuPriority()));
    
    if(hwConfig.getTags() != null) {
      basicConfig.setTags(hwConfig.getTags());
    } else {
      basicConfig.setTags(new ArrayList<String>());
    }
    
    networkConfig = hwConfig.getNetworkConfig();
    storageConfig = hwConfig.getVmDiskList();

    // set Domain Type
    basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_PVM);

    // Domain type defaults to XEN_PVM, and a null or unmatched string keeps it. The PVM test runs
    // first. For example, "Xen_HVM" lowercases to "xen_hvm", which contains "hvm" but not "pvm",
    // so it becomes XEN_HVM. BOTH also maps to HVM.
    String virtType = hwConfig.getVirtualizationType();

    if(virtType != null && (VMBasicConfig.DomainType.XEN_PVM.getValue().equals(virtType) ||
        virtType.toLowerCase().contains("pvm") || VirtualizationType.PARAVIRTUALIZED.toString().equals(virtType)))
    {
      basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_PVM); 
    }
    else if(virtType != null && (VMBasicConfig.DomainType.XEN_HVM.getValue().equals(virtType) ||
          virtType.toLowerCase().contains("hvm") || VirtualizationType.HARDWAREVIRTUALIZED.toString().equals(virtType)
         || VirtualizationType.BOTH.toString().equals(virtType)))
    {
      basicConfig.setDomainType(VMBasicConfig.DomainType.XEN_HVM); 
    }
  }
  
  /**
   * Leaves basicConfig null in this class and shares the source's NIC and disk lists by reference.
   * The casts throw ClassCastException for any VMConfig that is not a VMConfigImpl.
   */
  protected VMMasterConfigImpl(VMConfig vmConfig)
  {
    // No need to copy the basicConfig
    networkConfig = ((VMConfigImpl)vmConfig).networkConfig;
    storageConfig = ((VMConfigImpl)vmConfig).storageConfig;
    vmSizeType = vmConfig.getVmSizeType();
  }

  /**
   * @return the refVmConfigs
   */
  public List<VMConfig> getRefVmConfigs()
  {
    return refVmConfigs;
  }

  /**
   * @return the basicConfig
   */
  @Override
  public VMBasicConfig getBasicConfig()
  {
    return basicConfig;
  }

  /**
   * @return the networkConfig
   */
  public List<VirtualNicConfiguration> getNetworkConfig()
  {
    // Read-only view, so changes must go through addNic and deleteNic, which keep followers in
    // step.
    return Collections.unmodifiableList(networkConfig);
  }
  
  /**
   * Marks the NIC as new for the master and appends it. Each follower then gets its own copy,
   * built with fromDefinition false, isMaster false, followsMaster true and this NIC as its master
   * object. The cast requires a VirtualNicConfigurationImpl.
   */
  public void addNic(VirtualNicConfiguration nicConfig)
  {
    ((VirtualNicConfigurationImpl)nicConfig).configureNew(true);
    networkConfig.add(nicConfig);
    
    if( refVmConfigs != null ) {
      for (VMConfig refVM : refVmConfigs )
      {
        if( refVM.isFollowsMaster() ) {
          VirtualNicConfigurationImpl vmNic = new VirtualNicConfigurationImpl(false, false, true, nicConfig);
          ((VMConfigImpl)refVM).networkConfig.add(vmNic);
        }
      }
    }
    
  }
  
  public void deleteNic(VirtualNicConfiguration nicConfig)
  {
    // The index is read before removal because followers drop the NIC at the same position. For
    // example, with master NICs [a, b, c], deleting b gives index 1, and each follower removes its
    // element 1.
    int index = networkConfig.indexOf(nicConfig);
    networkConfig.remove(nicConfig);
    if( refVmConfigs != null ) {
      for (VMConfig refVM : refVmConfigs )
      {
        if( refVM.isFollowsMaster() ) {
          ((VMConfigImpl)refVM).networkConfig.remove(index);
        }
      }
    }
  }

  /**
   * @return the storageConfig
   */
  @Override
  public List<VirtualDiskConfiguration> getStorageConfig()
  {
    return Collections.unmodifiableList(storageConfig);
  }
  
  /**
   * Same flow as addNic, for disks: the disk is marked new for the master, appended, then copied
   * as a linked follower disk onto each following VM config.
   */
  @Override
  public void addDisk(VirtualDiskConfiguration diskConfig)
  {
    ((VirtualDiskConfigurationImpl)diskConfig).configureNew(true);
    storageConfig.add(diskConfig);
    if( refVmConfigs != null ) {
      for (VMConfig refVM : refVmConfigs )
      {
        if( refVM.isFollowsMaster() ) {
          VirtualDiskConfigurationImpl vmDisk = new VirtualDiskConfigurationImpl(false, false, true, diskConfig);
          ((VMConfigImpl)refVM).storageConfig.add(vmDisk);
        }
      }
    }
  }
  
  @Override
  public void deleteDisk(VirtualDiskConfiguration diskConfig)
  {
    // As in deleteNic, followers remove by the master's pre-removal index, not by object.
    int index = storageConfig.indexOf(diskConfig);
    storageConfig.remove(diskConfig);
    if( refVmConfigs != null ) {
      for (VMConfig refVM : refVmConfigs )
      {
        if( refVM.isFollowsMaster() ) {
          ((VMConfigImpl)refVM).storageConfig.remove(index);
        }
      }
    }
  }
  
  /**
   * Maps the deployment type to a subclass built from hardware settings. For example,
   * ISO_DEPLOYMENT gives an IsoVMMasterConfigImpl, and any type outside the four listed gives
   * null. A null type throws NullPointerException at the first equals call.
   */
  public static VMMasterConfigImpl newInstance (HardwareConfig hwConfig, DeploymentRequestConfigDataImpl.DeploymentType type)
  {
    if( type.equals(DeploymentRequestConfigDataImpl.DeploymentType.TEMPLATE_DEPLOYMENT)) {
      return new TemplateVMMasterConfigImpl(hwConfig);
    }
    if( type.equals(DeploymentRequestConfigDataImpl.DeploymentType.ISO_DEPLOYMENT)) {
      return new IsoVMMasterConfigImpl(hwConfig);
    }
    if( type.equals(DeploymentRequestConfigDataImpl.DeploymentType.PXE_DEPLOYMENT)) {
      return new PXEVMMasterConfigImpl(hwConfig);
    }
    if (type.equals(DeploymentRequestConfigDataImpl.DeploymentType.CLONE_VM)) {
      return new CloningVMMasterConfigImpl(hwConfig);
    }
    return null;
  }
  
  /**
   * Casts vmConfig to the config type that matches the deployment type, so a mismatched pair such
   * as PXE_DEPLOYMENT with a template config throws ClassCastException.
   */
  public static VMMasterConfigImpl newInstance (VMConfig vmConfig, DeploymentRequestConfigDataImpl.DeploymentType type)
  {
    if( type.equals(DeploymentRequestConfigDataImpl.DeploymentType.TEMPLATE_DEPLOYMENT)) {
      return new TemplateVMMasterConfigImpl((TemplateVMConfig)vmConfig);
    }
    if( type.equals(DeploymentRequestConfigDataImpl.DeploymentType.ISO_DEPLOYMENT)) {
      return new IsoVMMasterConfigImpl((IsoVMConfig)vmConfig);
    }
    if( type.equals(DeploymentRequestConfigDataImpl.DeploymentType.PXE_DEPLOYMENT)) {
      return new PXEVMMasterConfigImpl((PXEVMConfig)vmConfig);
    }
    if (type.equals(DeploymentRequestConfigDataImpl.DeploymentType.CLONE_VM)) {
      return new CloningVMMasterConfigImpl((CloningVMConfig)vmConfig);
    }
    return null;
  }
  
  /**
   * Followers' vmSizeType field is written directly, skipping any setter they may have.
   */
  public void setVmSizeType(String vmSizeType)
  {
    this.vmSizeType = vmSizeType;
    
    if( refVmConfigs != null ) {
      for (VMConfig refVM : refVmConfigs )
      {
        if( refVM.isFollowsMaster() ) {
          ((VMConfigImpl)refVM).vmSizeType = vmSizeType;
        }
      }
    }
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMMasterConfig#getVmSizeType()
   */
  @Override
  public String getVmSizeType()
  {
    return vmSizeType;
  }

  @Override
  public boolean isSavedAtDeletion() {
    return savedAtDeletion;
  }

  public void setSavedAtDeletion(boolean savedAtDeletion) {
    this.savedAtDeletion = savedAtDeletion;
  }
}
