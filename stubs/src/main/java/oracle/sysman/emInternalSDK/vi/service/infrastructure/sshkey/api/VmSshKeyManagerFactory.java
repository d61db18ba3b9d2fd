// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the manager it hands out is the tree's own (251).
package oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api;

public class VmSshKeyManagerFactory {
    public VmSshKeyManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKeyManagerFactory instance() { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKeyManagerFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKeyManager newVmSshKeyManager() { return new oracle.sysman.vi.service.infrastructure.sshkey.impl.VmSshKeyManagerImpl(); }
}
