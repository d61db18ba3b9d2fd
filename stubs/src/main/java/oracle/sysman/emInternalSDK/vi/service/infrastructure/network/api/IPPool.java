// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; an entity keeps the name of the one it is made from; the rest does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class IPPool {
    public IPPool() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Iterable<java.lang.String> getPool() { return new java.util.ArrayList<>(); }
    public java.lang.Integer getTotal() { return 0; }
    public java.lang.String getURI() { return null; }
    public java.lang.Integer getUsed() { return 0; }
    public static class IPPoolEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public IPPoolEntity() {}
        private java.lang.String name;
        public IPPoolEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPPool pool) { this.name = pool.getName(); }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return name; }
    }
}
