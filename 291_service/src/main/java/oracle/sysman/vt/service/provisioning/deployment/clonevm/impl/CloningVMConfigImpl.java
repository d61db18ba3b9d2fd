/*
 * Configures one VM within a cloning deployment. The master-based constructor builds a child that
 * follows the master. It sets followsMaster, keeps a reference to the master, and wraps the
 * master's basic, network and storage settings in new per-VM objects built from each master item
 * with flags false and true. The other two constructors defer entirely to the parent class, either
 * from hardware settings or from an existing VMConfig.
 */
package oracle.sysman.vt.service.provisioning.deployment.clonevm.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloningVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloningVMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMBasicConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualDiskConfigurationImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;

public class CloningVMConfigImpl extends VMConfigImpl implements
		CloningVMConfig {

    /**
     * Fixed so that serialized instances stay compatible across builds of this class.
     */
    static final long serialVersionUID = 8326055383415734770L;

    /**
     * Create a child instance from an instance config containing default values. 
     *
     * @param vmName
     * @param masterConfig
     */
    public CloningVMConfigImpl(String vmName, CloningVMMasterConfig masterConfig) {
        super(vmName, masterConfig);
        // These fields are assigned again explicitly after the superclass constructor has run with
        // the same arguments.
        this.vmName = vmName;
        this.followsMaster = true;
        this.masterConfig = masterConfig;
        // The child's basic config is a new object wrapping the master's basic config.
        basicConfig = new VMBasicConfigImpl(false, true, masterConfig.getBasicConfig());
        List<VirtualNicConfiguration> networkConfig_temp = masterConfig.getNetworkConfig();
        // A null list from the master leaves networkConfig as the superclass constructor set it.
        if (networkConfig_temp != null) {
            networkConfig = new ArrayList<VirtualNicConfiguration>();
            for (VirtualNicConfiguration nic : networkConfig_temp) {
                // Each NIC keeps its own isFromDefinition flag from the matching master NIC, and
                // master order is preserved.
                VirtualNicConfigurationImpl vmNic = new VirtualNicConfigurationImpl(nic.isFromDefinition(), false, true, nic);
                networkConfig.add(vmNic);
            }
        }

        List<VirtualDiskConfiguration> storageConfig_temp = masterConfig.getStorageConfig();
        // As with NICs, a null master disk list leaves storageConfig untouched.
        if (storageConfig_temp != null) {
            storageConfig = new ArrayList<VirtualDiskConfiguration>();
            for (VirtualDiskConfiguration disk : storageConfig_temp) {
                // Each disk keeps its own isFromDefinition flag from the matching master disk, and
                // master order is preserved.
                VirtualDiskConfigurationImpl vmDisk = new VirtualDiskConfigurationImpl(disk.isFromDefinition(), false, true, disk);
                storageConfig.add(vmDisk);
            }
        }
    }

    /**
     * Create an instance config from hardware config. 
     * @param vmName
     * @param hwConfig
     */
    public CloningVMConfigImpl(String vmName, HardwareConfig hwConfig) {
        // Builds a VM config directly from hardware settings with no master; all work is in the
        // superclass.
        super(vmName, hwConfig);
    }

    public CloningVMConfigImpl(VMConfig vm) {
        // Builds from an existing VM config; all work is in the superclass.
        super(vm);
    }
}
