// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api;

public class DefaultCofiguration {
    public DefaultCofiguration() {}
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration getOracleSshKey() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration(); }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration getRootSshKey() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration(); }
}
