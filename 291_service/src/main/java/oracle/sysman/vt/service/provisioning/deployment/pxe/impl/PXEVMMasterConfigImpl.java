/*
 * Builds the master configuration for a PXE-booted virtual machine, either from plain hardware
 * settings or by promoting an existing PXE VM configuration. The promoting constructor passes the
 * source configuration to the parent and then takes its basic configuration. It then calls
 * becomeMaster on that basic configuration and on each entry in the inherited network and storage
 * lists, skipping any list that is null.
 */
package oracle.sysman.vt.service.provisioning.deployment.pxe.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEVMMasterConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMBasicConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMMasterConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualDiskConfigurationImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;

public class PXEVMMasterConfigImpl extends VMMasterConfigImpl implements PXEVMMasterConfig {
    static final long serialVersionUID = -3773171635002570636L;

    public PXEVMMasterConfigImpl(HardwareConfig hwConfig) {
        super(hwConfig);
    }

    public PXEVMMasterConfigImpl(PXEVMConfig vmConfig) {
        super(vmConfig);
        // The cast below assumes getBasicConfig returns a VMBasicConfigImpl; any other
        // implementation throws ClassCastException before any NIC or disk is promoted.
        this.basicConfig = vmConfig.getBasicConfig();
        ((VMBasicConfigImpl) this.basicConfig).becomeMaster();
        // A null network list is skipped, so no NIC is promoted, rather than failing the
        // constructor.
        if (this.networkConfig != null) {
            // Every entry must be a VirtualNicConfigurationImpl, or the cast throws partway
            // through and leaves earlier NICs already marked as master.
            for (VirtualNicConfiguration nicConfig : this.networkConfig) {
                ((VirtualNicConfigurationImpl) nicConfig).becomeMaster();
            }
        }

        // As with the NICs, a null storage list means no disk is promoted, and each disk entry
        // must be a VirtualDiskConfigurationImpl.
        if (this.storageConfig != null) {
            for (VirtualDiskConfiguration diskConf : this.storageConfig) {
                ((VirtualDiskConfigurationImpl) diskConf).becomeMaster();
            }
        }
    }

}
