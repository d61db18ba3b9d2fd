// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class VEthernet {
    private java.lang.String name;
    private java.lang.String description;
    private java.lang.String type;
    private java.lang.Integer vlanID;
    private java.lang.String svcnet;
    private java.util.List<java.lang.String> switchPorts = new java.util.ArrayList<>();
    public VEthernet() {}
    public VEthernet(java.lang.Object a0) {}
    public VEthernet(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3, java.lang.Integer a4) { this.name = a0; this.description = a1; this.type = a3; this.vlanID = a4; }
    public VEthernet(java.lang.String a0, java.lang.String desc, java.lang.Object a2, java.lang.String a3, java.lang.Object a4, java.lang.String a5, java.util.List<java.lang.String> a6) { this.svcnet = a5; this.switchPorts = a6; }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getName() { return name; }
    public java.lang.String getSvcnet() { return svcnet; }
    public java.util.List<java.lang.String> getSwitchPorts() { return switchPorts; }
    public java.lang.String getType() { return type; }
    public java.lang.Integer getVlanID() { return vlanID; }
    public java.lang.Object toJSONObject() { return null; }
    public static class VEthernetEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public VEthernetEntity() {}
        public VEthernetEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet vEth) {}
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return null; }
        public void setupLinks(java.lang.String a0) {}
    }
}
