// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a type's value is its name (the value the repository's REQUEST_TYPE column holds, as the tree's queries show) and fromString answers the type of a value (null for none); the rest does no real work.
package oracle.sysman.emInternalSDK.vt.service.request.api;

public enum RequestType {
    ADD_KUBE_NODEPOOL, ASSEMBLY_ADD_NODES, ASSEMBLY_DEPLOYMENT, CLONE_GVM, CREATE_KUBECLUSTER, IMPORT_GVM, ISO_DEPLOYMENT, PXE_DEPLOYMENT, REMOVE_KUBE_NODEPOOL, SAVE_GVM_AS_TEMPLATE, SCALEDOWN_KUBECLUSTER, SCALEUP_KUBECLUSTER, SCALE_DOWN, SCALE_UP, TEMPLATE_DEPLOYMENT, UPDATE_GVM;
    public static oracle.sysman.emInternalSDK.vt.service.request.api.RequestType fromString(java.lang.String reqType) {
        for (oracle.sysman.emInternalSDK.vt.service.request.api.RequestType type : values()) if (type.name().equals(reqType)) return type;
        return null;
    }
    public java.lang.String getDisplayName(java.util.Locale locale) { return null; }
    public java.lang.String getValue() { return name(); }
    public boolean isEditAllowed(oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestStatus requestStatus) { return false; }
}
