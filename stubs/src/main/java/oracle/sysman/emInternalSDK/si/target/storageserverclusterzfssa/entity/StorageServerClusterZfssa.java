// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.storageserverclusterzfssa.entity;

public class StorageServerClusterZfssa extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public StorageServerClusterZfssa() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.entity.ZfssaStorageServer> getZfssaStorageServerAppCompositeContainsList() { return new java.util.ArrayList<>(); }
}
