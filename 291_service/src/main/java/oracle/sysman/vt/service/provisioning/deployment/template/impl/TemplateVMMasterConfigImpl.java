/*
 * Builds a master VM configuration for template deployment, either from a hardware configuration
 * or by promoting an existing template VM configuration. Promotion first lets the superclass build
 * from the VM config. It then adopts that config's basic settings object and calls becomeMaster on
 * it and on each NIC and disk in the lists held after the superclass constructor. The casts need
 * the Impl classes from the common package; any other implementation of those interfaces fails
 * with ClassCastException.
 */
package oracle.sysman.vt.service.provisioning.deployment.template.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateVMMasterConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMBasicConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMMasterConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualDiskConfigurationImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;

/**
 * Implementation for a template Master VM Configuration
 */
public class TemplateVMMasterConfigImpl extends VMMasterConfigImpl implements TemplateVMMasterConfig {

    static final long serialVersionUID = 1511279780306707350L;

    public TemplateVMMasterConfigImpl(HardwareConfig hwConfig) {
        super(hwConfig);
    }

    public TemplateVMMasterConfigImpl(TemplateVMConfig vmConfig) {
        super(vmConfig);
        // Takes whatever object getBasicConfig returns and switches it to master mode, replacing
        // any basic settings the superclass assigned.
        this.basicConfig = vmConfig.getBasicConfig();

        ( (VMBasicConfigImpl) this.basicConfig ).becomeMaster();

        // A null NIC or disk list is skipped, so a VM config without one still converts.
        if ( this.networkConfig != null ) {
            for ( VirtualNicConfiguration nicConfig : this.networkConfig )
                ( (VirtualNicConfigurationImpl) nicConfig ).becomeMaster();
        }

        if ( this.storageConfig != null ) {
            for ( VirtualDiskConfiguration diskConf : this.storageConfig )
                ( (VirtualDiskConfigurationImpl) diskConf ).becomeMaster();
        }
    }

}
