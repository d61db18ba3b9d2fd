/*
 * Builds the per-VM configuration for an ISO deployment, either from an existing VMConfig, from
 * hardware settings, or from an ISO master config. The master-based constructor marks the VM as
 * following that master. It then builds the VM's own basic config, NIC list and disk list from the
 * master's, wrapping each master entry in a new implementation object. Because the lists are new
 * ArrayList instances, adding or removing entries on the VM does not change the master's lists.
 */
package oracle.sysman.vt.service.provisioning.deployment.iso.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoVMMasterConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMBasicConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualDiskConfigurationImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;

public class IsoVMConfigImpl extends VMConfigImpl implements IsoVMConfig
{
  static final long serialVersionUID = 2938063405764925673L;

  public IsoVMConfigImpl(VMConfig vm)
  {
    super(vm);
  }

  
  public IsoVMConfigImpl(String vmName, HardwareConfig hwConfig)
  {
      super(vmName, hwConfig);
  }
  public IsoVMConfigImpl(String vmName, IsoVMMasterConfig masterConfig)
  {
    super(vmName, masterConfig);
    // These fields are assigned here whatever the superclass constructor set, so the VM always
    // records the given name and master and follows it.
    this.vmName = vmName;
    this.followsMaster = true;
    this.masterConfig = masterConfig;
    // Copy basic config
    basicConfig = new VMBasicConfigImpl(false, true, masterConfig.getBasicConfig());
    // Copy Networks
    List<VirtualNicConfiguration> networkConfig_temp = masterConfig.getNetworkConfig();
    // A null NIC list on the master leaves networkConfig as the superclass constructor left it,
    // instead of an empty list.
    if (networkConfig_temp != null)
    {
      this.networkConfig = new ArrayList<VirtualNicConfiguration>();
      for (VirtualNicConfiguration nic : networkConfig_temp)
      {
        // Only isFromDefinition is taken from the master entry; the other two flags are fixed at
        // false and true for every VM NIC built from a master.
        VirtualNicConfigurationImpl vmNic = new VirtualNicConfigurationImpl(
            nic.isFromDefinition(), false, true, nic);
        this.networkConfig.add(vmNic);
      }
    }
    // copy Storage
    List<VirtualDiskConfiguration> storageConfig_temp = masterConfig
        .getStorageConfig();
    // Mirrors the NIC branch: a null master disk list leaves storageConfig untouched, and each
    // disk keeps its own isFromDefinition value.
    if (storageConfig_temp != null)
    {
      this.storageConfig = new ArrayList<VirtualDiskConfiguration>();
      for (VirtualDiskConfiguration disk : storageConfig_temp)
      {
        VirtualDiskConfigurationImpl vmDisk = new VirtualDiskConfigurationImpl(
            disk.isFromDefinition(), false, true, disk);
        this.storageConfig.add(vmDisk);
      }
    }    
  }
}
