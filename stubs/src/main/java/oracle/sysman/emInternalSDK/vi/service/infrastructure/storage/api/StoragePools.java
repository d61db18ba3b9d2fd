// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; an entity keeps the name of the one it is made from; the rest does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api;

public class StoragePools {
    public StoragePools() {}
    public double getAvailableSize() { return 0; }
    public java.lang.String getName() { return null; }
    public java.lang.String getPoolPath() { return null; }
    public java.lang.Object getProperties() { return null; }
    public double getReservedSize() { return 0; }
    public double getSize() { return 0; }
    public java.lang.String getStatus() { return null; }
    public static class StoragePoolsEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public StoragePoolsEntity() {}
        private java.lang.String name;
        public StoragePoolsEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StoragePools v) { this.name = v.getName(); }
        public java.lang.Object getName() { return name; }
    }
}
