// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.webservice.model.inbound;

public class StorageServerGrid {
    public StorageServerGrid() {}
    public oracle.sysman.emSDK.core.target.ManageableEntity getManageableEntity() { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public java.util.List getStorageServers() { return new java.util.ArrayList<>(); }
    public void setIsManagedTarget(boolean a0) {}
    public void setName(java.lang.String existingGridName) {}
    public void setTargetName(java.lang.String existingGridName) {}
}
