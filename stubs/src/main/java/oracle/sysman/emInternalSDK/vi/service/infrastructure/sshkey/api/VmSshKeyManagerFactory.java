// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api;

public class VmSshKeyManagerFactory {
    public VmSshKeyManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKeyManagerFactory instance() { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKeyManagerFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKeyManager newVmSshKeyManager() { return null; }
}
