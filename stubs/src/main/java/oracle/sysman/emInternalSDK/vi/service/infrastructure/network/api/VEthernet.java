// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class VEthernet {
    public VEthernet() {}
    public VEthernet(java.lang.Object a0) {}
    public VEthernet(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3, java.lang.Integer a4) {}
    public VEthernet(java.lang.String a0, java.lang.String desc, java.lang.Object a2, java.lang.String a3, java.lang.Object a4, java.lang.String a5, java.util.List<java.lang.String> a6) {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getSvcnet() { return null; }
    public java.util.List<java.lang.String> getSwitchPorts() { return new java.util.ArrayList<>(); }
    public java.lang.String getType() { return null; }
    public java.lang.Integer getVlanID() { return null; }
    public java.lang.Object toJSONObject() { return null; }
    public static class VEthernetEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public VEthernetEntity() {}
        public VEthernetEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet vEth) {}
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return null; }
        public void setupLinks(java.lang.String a0) {}
    }
}
