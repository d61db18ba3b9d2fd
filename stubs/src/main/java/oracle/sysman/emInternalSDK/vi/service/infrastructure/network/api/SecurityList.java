// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; an entity keeps the name of the one it is made from; the rest does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class SecurityList {
    public SecurityList() {}
    public java.lang.Object getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getOutboundCIDRPolicy() { return null; }
    public java.lang.Object getPolicy() { return null; }
    public java.lang.Object getURI() { return null; }
    public static class SecurityListEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public SecurityListEntity() {}
        private java.lang.String name;
        public SecurityListEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.SecurityList entity) { this.name = entity.getName(); }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return name; }
    }
}
