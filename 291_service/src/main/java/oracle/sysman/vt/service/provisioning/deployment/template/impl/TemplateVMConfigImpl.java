/*
 * Builds the configuration of one VM deployed from a template in one of three ways: from a master
 * VM configuration, from a hardware configuration, or by copying an existing VMConfig for request
 * conversion. Only the master-based constructor does its own work. It marks the VM as following
 * the master and gives it its own basic, NIC and disk objects, each built from the matching master
 * entry. The other two constructors rely wholly on the superclass.
 */
package oracle.sysman.vt.service.provisioning.deployment.template.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateVMMasterConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMBasicConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualDiskConfigurationImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;

/**
 * Implementation for a template VM Configuration
 */
public class TemplateVMConfigImpl extends VMConfigImpl implements TemplateVMConfig {
    
    /**
     * Fixed so that serialized instances stay readable by later builds; changing it makes
     * previously stored objects fail to deserialize.
     */
    static final long serialVersionUID = -6196193311891072087L;
    
    /**
     * @param vmName VM Name
     * @param masterConfig Master VM
     */
    public TemplateVMConfigImpl(String vmName, TemplateVMMasterConfig masterConfig) {
        super(vmName, masterConfig);
        // These fields are set again after the superclass constructor, so the values assigned here
        // are the ones in effect, whatever the superclass assigned.
        this.vmName         = vmName;
        this.followsMaster  = true;
        this.masterConfig   = masterConfig;
        // A new VMBasicConfigImpl is built from the master's basic settings with the flags false
        // and true, the same pair passed to every NIC and disk below.
        this.basicConfig    = new VMBasicConfigImpl(false, true, masterConfig.getBasicConfig());

        List<VirtualNicConfiguration> networkConfig_temp = masterConfig.getNetworkConfig();
        // When the master has no NIC list, the field is left as the superclass constructor set it;
        // an empty master list gives an empty new list.
        if ( networkConfig_temp != null ) {
            this.networkConfig = new ArrayList<VirtualNicConfiguration>();
            for ( VirtualNicConfiguration nic : networkConfig_temp ) {
                // One entry is added per master NIC, in master order, and each keeps that NIC's
                // isFromDefinition value.
                VirtualNicConfigurationImpl vmNic = new VirtualNicConfigurationImpl(nic.isFromDefinition(), false, true, nic);
                this.networkConfig.add( vmNic );
            }
        }

        List<VirtualDiskConfiguration> storageConfig_temp = masterConfig.getStorageConfig();
        // Disks follow the same rule as NICs: a null list keeps the superclass value, otherwise
        // one wrapped disk is added per master disk, in order.
        if ( storageConfig_temp != null ) {
            this.storageConfig = new ArrayList<VirtualDiskConfiguration>();
            for ( VirtualDiskConfiguration disk : storageConfig_temp ) {
                VirtualDiskConfigurationImpl vmDisk = new VirtualDiskConfigurationImpl(disk.isFromDefinition(), false, true, disk);
                this.storageConfig.add(vmDisk);
            }
        }
    }


    /**
     * @param vmName VM Name
     * @param hwConfig Hardware configuration
     */
    public TemplateVMConfigImpl(String vmName, HardwareConfig hwConfig) {
        super(vmName, hwConfig);
    }

    /**
     * VM Configuration for Request conversion
     * @param vmconfig
     */
    public TemplateVMConfigImpl(VMConfig vmconfig) {
        super(vmconfig);
    }

}
