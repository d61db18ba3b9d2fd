// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api;

public class RelationShip {
    private java.util.List<java.lang.String> vms = new java.util.ArrayList<>();
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType type;
    public RelationShip() {}
    public RelationShip(java.util.List<java.lang.String> vms, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType type) { this.vms = vms; this.type = type; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType getType() { return type; }
    public java.util.List<java.lang.String> getVms() { return vms; }
    public static class RelationShipType {
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType DIFFERENT_CLUSTER = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType();
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType DIFFERENT_NODE = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType();
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType SAME_CLUSTER = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType();
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType SAME_NODE = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType();
        public RelationShipType() {}
        public java.lang.Object getValue() { return null; }
    }
}
