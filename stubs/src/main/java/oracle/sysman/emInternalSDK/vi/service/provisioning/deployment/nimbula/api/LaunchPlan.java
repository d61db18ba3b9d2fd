// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api;

public class LaunchPlan {
    public LaunchPlan() {}
    public LaunchPlan(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject obj) {}
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance> getInstanceList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> getRelationShips() { return new java.util.ArrayList<>(); }
}
