/*
 * Builds the ISO master configuration from hardware settings or from an existing ISO VM config,
 * the reverse direction of IsoVMConfigImpl's master-based constructor. From a VM config it takes
 * that VM's basic config and each NIC and disk in the lists the superclass constructor filled, and
 * calls becomeMaster on each one. The casts require every entry to be the common implementation
 * class, or a ClassCastException is thrown.
 */
package oracle.sysman.vt.service.provisioning.deployment.iso.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoVMMasterConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMBasicConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMMasterConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualDiskConfigurationImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;

public class IsoVMMasterConfigImpl extends VMMasterConfigImpl implements IsoVMMasterConfig
{
  static final long serialVersionUID = -7584031853145273726L;

  public IsoVMMasterConfigImpl(HardwareConfig hwConfig)
  {
     super(hwConfig);
  }
  
  public IsoVMMasterConfigImpl(IsoVMConfig vmConfig)
  {
    super(vmConfig);
    // becomeMaster changes the object that vmConfig.getBasicConfig() returned, in place, rather
    // than building a new basic config.
    this.basicConfig = vmConfig.getBasicConfig();
    ((VMBasicConfigImpl)this.basicConfig).becomeMaster();
     // Construct Master Config from VM Config
     if (this.networkConfig != null)
     {
       for (VirtualNicConfiguration nicConfig: this.networkConfig)
       {
         ((VirtualNicConfigurationImpl)nicConfig).becomeMaster();
       }
     }
      if (this.storageConfig != null)
      {
        for (VirtualDiskConfiguration diskConf: this.storageConfig)
        {
          ((VirtualDiskConfigurationImpl)diskConf).becomeMaster();
        }
      }
  }
}
