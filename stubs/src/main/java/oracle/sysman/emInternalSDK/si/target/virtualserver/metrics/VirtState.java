// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class VirtState {
    public VirtState() {}
    public VirtState(oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtState.VirtualServerState virtualServerState, java.lang.String virtualServerFlags) {}
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtualServerState getVirtualServerState() { return new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtualServerState(); }
    public static class VirtualServerState {
        public VirtualServerState() {}
        public static oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtState.VirtualServerState valueOf(java.lang.String a0) { return new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtState.VirtualServerState(); }
    }
}
