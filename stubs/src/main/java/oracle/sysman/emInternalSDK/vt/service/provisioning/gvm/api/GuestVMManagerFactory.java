// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the guest VM manager it hands out is the tree's own (291).
package oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api;

public class GuestVMManagerFactory {
    public GuestVMManagerFactory() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager getGvmManager() { return new oracle.sysman.vt.service.provisioning.gvm.impl.GuestVMManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory(); }
}
