// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class ServiceNetwork {
    public ServiceNetwork() {}
    public ServiceNetwork(java.lang.String json) {}
    public ServiceNetwork(java.lang.String name, java.lang.String description, java.lang.Object a2, java.lang.String type, java.lang.String pkey, java.lang.Object a5, java.lang.Object a6, java.lang.Integer numProviderNodes, java.lang.Boolean provider) {}
    public java.lang.String getDescription() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.ForeignPartition getForeignPartition() { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.ForeignPartition(); }
    public java.lang.Boolean getInfranet() { return false; }
    public java.lang.String getName() { return null; }
    public java.lang.Integer getNumProviderNodes() { return null; }
    public java.lang.String getPkey() { return null; }
    public java.lang.Boolean getPkeyFromPool() { return false; }
    public java.lang.String getType() { return null; }
    public void setDescription(java.lang.Object a0) {}
    public void setForeignPartition(boolean a0) {}
    public void setName(java.lang.String a0) {}
    public void setNumProviderNodes(int a0) {}
    public void setPkey(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
    public java.lang.Object toJSONObject() { return null; }
    public static class ServiceNetworkEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public ServiceNetworkEntity() {}
        public ServiceNetworkEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.ServiceNetwork entity) {}
        public java.lang.Object getId() { return null; }
        public void setupLinks(java.lang.String a0) {}
    }
}
