// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api;

public interface IsoVMConfig extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig getBasicConfig() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig(); }
}
