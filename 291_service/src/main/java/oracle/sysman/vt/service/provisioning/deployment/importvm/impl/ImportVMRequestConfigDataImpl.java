/*
 * Holds the configuration data of a guest import request and fixes its deployment type to
 * IMPORT_GVM, both in the call to the superclass constructor and when it is read back through
 * getDeploymentType.
 */
package oracle.sysman.vt.service.provisioning.deployment.importvm.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequestInitMetadata;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;

public class ImportVMRequestConfigDataImpl extends DeploymentRequestConfigDataImpl implements ImportVMRequestConfigData {
    
     public ImportVMRequestConfigDataImpl(ImportVMRequestInitMetadata initMetadata, HardwareConfig templateHwConfig) {
        super (initMetadata, templateHwConfig,DeploymentType.IMPORT_GVM );
    }

    /**
     * Must match the type passed to the superclass constructor, so the two have to change
     * together.
     */
    public DeploymentRequestConfigDataImpl.DeploymentType getDeploymentType() {
        return DeploymentType.IMPORT_GVM;
    }

    @Override
    protected ResourceUsageDetailsImpl[] getResourceUsageDetails() {
        return null; //No resources acquired
    }

}
