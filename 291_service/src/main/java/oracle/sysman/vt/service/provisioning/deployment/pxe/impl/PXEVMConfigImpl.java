/*
 * Builds the configuration of one VM in a PXE deployment, usually derived from a master
 * configuration. The master constructor sets the name and master link, marks the VM as following
 * the master, and builds a basic config from the master's one. It then wraps each master NIC and
 * disk in a new per-VM object, keeping list order. The other two constructors only delegate to the
 * VMConfigImpl constructors.
 */
package oracle.sysman.vt.service.provisioning.deployment.pxe.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEVMMasterConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMBasicConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualDiskConfigurationImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;

public class PXEVMConfigImpl extends VMConfigImpl implements PXEVMConfig {
	static final long serialVersionUID = 7431274375981437151L;

	/**
	 * After super, the name, master link and followsMaster flag are assigned again here, so these
	 * values hold whatever the base constructor did with them.
	 */
	public PXEVMConfigImpl(String vmName, PXEVMMasterConfig masterConfig) {
		super (vmName, masterConfig);
		
		this.vmName = vmName;
		this.followsMaster = true;
		this.masterConfig =masterConfig;

		// Create basic config
		this.basicConfig = new VMBasicConfigImpl(false, true, masterConfig.getBasicConfig());

		// Create network config
		List<VirtualNicConfiguration> networkConfig_temp =  masterConfig.getNetworkConfig();
		// When the master has no network list, this constructor leaves networkConfig as the base
		// constructor set it. Otherwise it replaces it with a fresh list in which each NIC gets
		// its own wrapper that carries the master NIC's isFromDefinition value.
		if (networkConfig_temp != null) {
			this.networkConfig = new ArrayList<VirtualNicConfiguration>();
			for(VirtualNicConfiguration nic: networkConfig_temp) {
				VirtualNicConfigurationImpl vmNic = new VirtualNicConfigurationImpl(nic.isFromDefinition(), false, true, nic);
				this.networkConfig.add(vmNic);
			}
		}
		
		
		// Create storage config
		List<VirtualDiskConfiguration> storageConfig_temp = masterConfig.getStorageConfig(); 
        // Same pattern as the network list: a null master storage list leaves storageConfig
        // untouched, and otherwise each master disk is wrapped in a new
        // VirtualDiskConfigurationImpl in the same order.
        if (storageConfig_temp != null) {
            this.storageConfig = new ArrayList<VirtualDiskConfiguration>();

            for(VirtualDiskConfiguration disk: storageConfig_temp) {
            	VirtualDiskConfigurationImpl vmDisk = new VirtualDiskConfigurationImpl(disk.isFromDefinition(), false, true, disk);
                this.storageConfig.add(vmDisk);
            }
        }

	}

	/**
	 * Delegates entirely to the base constructor that takes a hardware config. No master link or
	 * per-VM copies are set up here.
	 */
	public PXEVMConfigImpl(String vmName, HardwareConfig hwConfig) {
		super (vmName, hwConfig);
	}
	
	/**
	 * Delegates entirely to the base constructor that builds from an existing VMConfig.
	 */
	public PXEVMConfigImpl(VMConfig vm) {
		super (vm);
	}
}
