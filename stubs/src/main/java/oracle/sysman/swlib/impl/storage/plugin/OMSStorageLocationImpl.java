// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.storage.plugin;

public class OMSStorageLocationImpl extends oracle.sysman.swlib.impl.storage.plugin.NFSStorageLocationImpl {
    public OMSStorageLocationImpl() {}
    public java.util.Map getAdditionalAttributes() { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getAuthInfo() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
}
