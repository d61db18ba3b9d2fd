// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; each type's value is its name, and fromString finds the type of a value; the rest does no real work.
package oracle.sysman.emInternalSDK.vt.service.request.api;

public enum RequestType {
    ADD_KUBE_NODEPOOL, ASSEMBLY_ADD_NODES, ASSEMBLY_DEPLOYMENT, CLONE_GVM, CREATE_KUBECLUSTER, IMPORT_GVM, ISO_DEPLOYMENT, PXE_DEPLOYMENT, REMOVE_KUBE_NODEPOOL, SAVE_GVM_AS_TEMPLATE, SCALEDOWN_KUBECLUSTER, SCALEUP_KUBECLUSTER, SCALE_DOWN, SCALE_UP, TEMPLATE_DEPLOYMENT, UPDATE_GVM;
    /** The type whose value this is, null for none. */
    public static oracle.sysman.emInternalSDK.vt.service.request.api.RequestType fromString(java.lang.String reqType) {
        for (RequestType t : values()) if (t.getValue().equals(reqType)) return t;
        return null;
    }
    public java.lang.String getDisplayName(java.util.Locale locale) { return null; }
    /** The type's stored value: its name, under which 291 RequestManagerImpl registers its handler. */
    public java.lang.String getValue() { return name(); }
    public boolean isEditAllowed(oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestStatus requestStatus) { return false; }
}
