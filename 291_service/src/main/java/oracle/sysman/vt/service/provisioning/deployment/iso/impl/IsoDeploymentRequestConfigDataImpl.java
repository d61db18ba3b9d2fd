/*
 * Holds the configuration data of an ISO deployment request and fixes its deployment type to
 * ISO_DEPLOYMENT, both in the superclass constructor call and in getDeploymentType.
 */
package oracle.sysman.vt.service.provisioning.deployment.iso.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoRequestInitMetadata;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;

public class IsoDeploymentRequestConfigDataImpl extends DeploymentRequestConfigDataImpl implements IsoDeploymentRequestConfigData {
    /**
     * A fixed serialVersionUID keeps stored config bytes readable by Java deserialization after
     * compatible class changes. The handler relies on this when it rebuilds saved requests.
     */
    static final long serialVersionUID = -1813989571971872012L;
    
    public IsoDeploymentRequestConfigDataImpl(IsoRequestInitMetadata initMetadata, HardwareConfig templateHwConfig) {
        super(initMetadata, templateHwConfig, DeploymentType.ISO_DEPLOYMENT);
    }
    

    @Override    
    protected ResourceUsageDetailsImpl[] getResourceUsageDetails() {
        return null; //No resources acquired
    }
      
    /**
     * Must match the type given to the superclass constructor.
     */
    public DeploymentRequestConfigDataImpl.DeploymentType getDeploymentType() {
        return DeploymentRequestConfigDataImpl.DeploymentType.ISO_DEPLOYMENT;
    }
    
}
