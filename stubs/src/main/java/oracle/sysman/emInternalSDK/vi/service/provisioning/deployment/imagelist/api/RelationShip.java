// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api;

public class RelationShip {
    public RelationShip() {}
    public RelationShip(java.util.List<java.lang.String> vms, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType type) {}
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType getType() { return null; }
    public java.util.List<java.lang.String> getVms() { return new java.util.ArrayList<>(); }
    public static class RelationShipType {
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType DIFFERENT_CLUSTER = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType();
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType DIFFERENT_NODE = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType();
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType SAME_CLUSTER = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType();
        public static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType SAME_NODE = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip.RelationShipType();
        public RelationShipType() {}
        public java.lang.Object getValue() { return null; }
    }
}
