// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public class ConfigurationNodeImpl<T> extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode {
    public java.util.HashMap<java.lang.String, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode> childNodes;
    public ConfigurationNodeImpl() {}
    public ConfigurationNodeImpl(oracle.sysman.vt.service.provisioning.deployment.assembly.impl.BaseConfigurationImpl a0) {}
}
