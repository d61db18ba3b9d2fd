/*
 * Represents a guest import request. Its config data is kept in the inherited configData field and
 * is typed as import config data on the way in and out.
 */
package oracle.sysman.vt.service.provisioning.deployment.importvm.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestImpl;

public class ImportVMRequestImpl extends DeploymentRequestImpl implements ImportVMRequest  {
     /**
      * Used when loading a saved request, where RequestDAO fills the fields afterwards.
      */
     public ImportVMRequestImpl() {
        super();
    }

    public ImportVMRequestImpl(String provisioningRequestName, String description, String creatingApplication, String createdByUser) {
        super(provisioningRequestName, description, RequestType.IMPORT_GVM, creatingApplication, createdByUser);
    }

    public void setRequestConfigData(ImportVMRequestConfigData configData) {
        this.configData = configData;
    }

    public ImportVMRequestConfigData getRequestConfigData() {
        return (ImportVMRequestConfigData)this.configData;
    }

    @Override
    public Request.ResourceUsageSummary getResourceUsageSummary() {
        if (this.configData != null) {
            return ((ImportVMRequestConfigDataImpl)this.configData).generateResourceUsageSummary();
        } else {
            return null;
        }
    }
}
