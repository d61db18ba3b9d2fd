// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance hands out 291's deployment manager of the template, clone, import, PXE and ISO request types, and the rest does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class DeploymentManager {
    public DeploymentManager() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest initRequest(java.lang.String requestName, java.lang.String description, java.lang.String creatingApplication, java.lang.String createdBy, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata coreMetadata) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest updateRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest request, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata updatedMetadata) { return null; }
    /** Hands out 291's manager of the request type (each passes its type on to DeploymentUtil), else a plain one. */
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager getInstance(oracle.sysman.emInternalSDK.vt.service.request.api.RequestType requestType) {
        if (requestType == oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.TEMPLATE_DEPLOYMENT) return new oracle.sysman.vt.service.provisioning.deployment.template.impl.TemplateDeploymentManagerImpl();
        if (requestType == oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.CLONE_GVM) return new oracle.sysman.vt.service.provisioning.deployment.clonevm.impl.CloneVMManagerImpl();
        if (requestType == oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.IMPORT_GVM) return new oracle.sysman.vt.service.provisioning.deployment.importvm.impl.ImportVMManagerImpl();
        if (requestType == oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.PXE_DEPLOYMENT) return new oracle.sysman.vt.service.provisioning.deployment.pxe.impl.PXEDeploymentManagerImpl();
        if (requestType == oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.ISO_DEPLOYMENT) return new oracle.sysman.vt.service.provisioning.deployment.iso.impl.IsoDeploymentManagerImpl();
        return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager();
    }
    public void updateByVmSize(java.lang.Object a0, java.lang.String selectedInstanceTypeVal, boolean a2) {}
}
