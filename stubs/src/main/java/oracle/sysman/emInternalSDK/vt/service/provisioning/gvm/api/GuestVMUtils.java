// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api;

public class GuestVMUtils {
    public GuestVMUtils() {}
    public static class DiskMode {
        public DiskMode() {}
        public static oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMUtils.DiskMode getModeFromString(java.lang.String disk_mode) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMUtils.DiskMode(); }
        public static java.lang.String getNLSString(oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMUtils.DiskMode sDiskMode) { return null; }
    }
}
