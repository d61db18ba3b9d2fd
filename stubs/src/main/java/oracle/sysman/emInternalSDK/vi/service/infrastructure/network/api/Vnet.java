// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class Vnet {
    private int ethIndex;
    public Vnet() {}
    public Vnet(java.lang.String json) {}
    public Vnet(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.util.List<java.lang.String> a6, java.lang.Integer a7) {}
    public java.lang.String getAccount() { return null; }
    public java.lang.String getCidr() { return null; }
    public java.lang.String getDescription() { return null; }
    public int getEthIndex() { return ethIndex; }
    public java.lang.String getGateway() { return null; }
    public java.lang.Integer getGlobalIpNum() { return null; }
    public java.util.List<java.lang.String> getIpranges() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet.Status getStatus() { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet.Status(); }
    public java.lang.String getVethernet() { return null; }
    public void setEthIndex(int a0) { this.ethIndex = a0; }
    public java.lang.Object toJSONObject() { return null; }
    public static class Status {
        public Status() {}
        public int getFailedAllocations() { return 0; }
        public int getReserved() { return 0; }
        public int getTotal() { return 0; }
        public int getUsed() { return 0; }
    }
    public static class VnetEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public VnetEntity() {}
        public VnetEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet entity) {}
        public java.lang.Object getId() { return null; }
        public void setupLinks(java.lang.String a0) {}
    }
}
