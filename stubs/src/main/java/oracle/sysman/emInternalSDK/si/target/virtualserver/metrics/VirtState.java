// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the state it is built with and gives it back, and VirtualServerState.valueOf answers the state of that name (the metric's collected value, as 163's XVirtualServer reads it).
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class VirtState {
    private oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtState.VirtualServerState virtualServerState;
    public VirtState() {}
    public VirtState(oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtState.VirtualServerState virtualServerState, java.lang.String virtualServerFlags) { this.virtualServerState = virtualServerState; }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtualServerState getVirtualServerState() { return virtualServerState; }
    public static class VirtualServerState extends oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtualServerState {
        public VirtualServerState() {}
        private VirtualServerState(java.lang.String name) { super(name); }
        public static oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtState.VirtualServerState valueOf(java.lang.String name) { return new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtState.VirtualServerState(name); }
    }
}
