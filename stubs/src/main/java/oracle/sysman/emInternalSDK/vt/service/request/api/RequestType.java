// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.request.api;

public enum RequestType {
    ADD_KUBE_NODEPOOL, ASSEMBLY_ADD_NODES, ASSEMBLY_DEPLOYMENT, CLONE_GVM, CREATE_KUBECLUSTER, IMPORT_GVM, ISO_DEPLOYMENT, PXE_DEPLOYMENT, REMOVE_KUBE_NODEPOOL, SAVE_GVM_AS_TEMPLATE, SCALEDOWN_KUBECLUSTER, SCALEUP_KUBECLUSTER, SCALE_DOWN, SCALE_UP, TEMPLATE_DEPLOYMENT, UPDATE_GVM;
    public static oracle.sysman.emInternalSDK.vt.service.request.api.RequestType fromString(java.lang.String reqType) { return null; }
    public java.lang.String getDisplayName(java.util.Locale locale) { return null; }
    public static java.lang.String getValue() { return null; }
    public boolean isEditAllowed(oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestStatus requestStatus) { return false; }
}
