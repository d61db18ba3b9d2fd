/*
 * Holds the master configuration of a cloning deployment, whose settings act as defaults for the
 * child VMs. It can be built from hardware settings. It can also be promoted from an existing VM
 * config: the basic config object is adopted by reference, and it, each NIC and each disk are
 * switched to master mode through becomeMaster.
 */
package oracle.sysman.vt.service.provisioning.deployment.clonevm.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloningVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloningVMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMBasicConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMMasterConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualDiskConfigurationImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;

public class CloningVMMasterConfigImpl extends VMMasterConfigImpl
		implements CloningVMMasterConfig {

    static final long serialVersionUID = -7982865239463559839L;
    /**
     * Create a master instance (which specifies defaults for all other instances) config from hardware config. 
     * @param hwConfig
     */
    public CloningVMMasterConfigImpl(HardwareConfig hwConfig) {
        super(hwConfig);
    }
    
    public CloningVMMasterConfigImpl(CloningVMConfig vmConfig){        
        super(vmConfig);
        // The object returned by getBasicConfig is adopted as is, not copied, so becomeMaster
        // below acts on that same object.
        this.basicConfig = vmConfig.getBasicConfig();
        ((VMBasicConfigImpl)this.basicConfig).becomeMaster();
        // Null lists are skipped; the casts require the Impl classes, else ClassCastException is
        // thrown.
        if(this.networkConfig != null) {
            for(VirtualNicConfiguration nicConfig:networkConfig){
                ((VirtualNicConfigurationImpl)nicConfig).becomeMaster();
            }
        }
        if(this.storageConfig != null) {
            for(VirtualDiskConfiguration diskConf:storageConfig){
                ((VirtualDiskConfigurationImpl)diskConf).becomeMaster();
            }
        }
    }
    

}
