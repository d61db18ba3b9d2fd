/*
 * Holds the configuration of a clone-VM request: the shared deployment settings that the parent
 * builds from the init metadata and hardware config, plus an agent configuration kept only here.
 * The deployment type is pinned to CLONE_VM in both the constructor and getDeploymentType.
 */
package oracle.sysman.vt.service.provisioning.deployment.clonevm.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;

/**
 * Implementation of deployment request configuration data object
 */
public class CloneVMRequestConfigDataImpl extends DeploymentRequestConfigDataImpl implements CloneVMRequestConfigData{
    
    /**
     * The fixed serialVersionUID keeps stored serialized copies readable after the class changes;
     * the request handler rebuilds this config by deserializing stored bytes.
     */
    static final long serialVersionUID = -338877519098512654L;
    
    private EMAgentConfig emAgentConfig;


    /**
     * The init metadata and hardware config go to the parent together with CLONE_VM; emAgentConfig
     * is stored as given, so a null argument makes getEmAgentConfig return null.
     */
    public CloneVMRequestConfigDataImpl(CloneVMRequestInitMetadata initMetadata, EMAgentConfig emAgentConfig,
            HardwareConfig hwConfig) {
        super(initMetadata, hwConfig, DeploymentType.CLONE_VM);
        this.emAgentConfig = emAgentConfig;

    }

    @Override
    protected ResourceUsageDetailsImpl[] getResourceUsageDetails() {
        return null;
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestConfigData#getEmAgentConfig()
     */
    public EMAgentConfig getEmAgentConfig()
    {
        return emAgentConfig;
    }

    @Override
    public DeploymentType getDeploymentType() {
        return DeploymentType.CLONE_VM;
    }
}
