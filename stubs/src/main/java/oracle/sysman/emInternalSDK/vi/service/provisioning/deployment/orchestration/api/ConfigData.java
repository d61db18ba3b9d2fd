// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api;

public class ConfigData {
    public ConfigData() {}
    public java.lang.String getName() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData> getOplans() { return new java.util.ArrayList<>(); }
}
