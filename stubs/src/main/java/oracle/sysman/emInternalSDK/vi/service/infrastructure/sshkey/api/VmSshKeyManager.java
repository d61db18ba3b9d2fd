// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api;

public interface VmSshKeyManager {
    default oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKey createSshKey(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext virtualizationContext, java.lang.String name, java.lang.String key, boolean enabled, java.lang.String osuser) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKey(); }
}
