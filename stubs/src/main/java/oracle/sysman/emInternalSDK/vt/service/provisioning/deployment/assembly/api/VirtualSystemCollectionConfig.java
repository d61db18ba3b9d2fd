// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public interface VirtualSystemCollectionConfig extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration {
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean> getAffinityRules() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node getBackendObject() { return null; }
}
