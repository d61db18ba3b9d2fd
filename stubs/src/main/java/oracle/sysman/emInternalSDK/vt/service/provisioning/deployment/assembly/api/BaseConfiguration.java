// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class BaseConfiguration extends oracle.sysman.vt.service.provisioning.deployment.assembly.impl.BaseConfigurationImpl implements oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig {
    public BaseConfiguration() {}
    public void setSavedAtDeletion(boolean saveAsTemplateOnExpiry) {}
}
