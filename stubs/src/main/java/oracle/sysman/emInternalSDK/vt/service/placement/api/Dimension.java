// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public class Dimension {
    public static final java.lang.Object Association = null;
    public static final java.lang.Object Characteristic = null;
    public static final java.lang.Object Numerosity = null;
    public Dimension() {}
    public static class AXIS {
        public static final oracle.sysman.emInternalSDK.vt.service.placement.api.Dimension.AXIS Association = new oracle.sysman.emInternalSDK.vt.service.placement.api.Dimension.AXIS();
        public static final oracle.sysman.emInternalSDK.vt.service.placement.api.Dimension.AXIS Characteristic = new oracle.sysman.emInternalSDK.vt.service.placement.api.Dimension.AXIS();
        public static final oracle.sysman.emInternalSDK.vt.service.placement.api.Dimension.AXIS Numerosity = new oracle.sysman.emInternalSDK.vt.service.placement.api.Dimension.AXIS();
        public AXIS() {}
    }
    public enum NUM {
        Cpu, DiskStorage, Memory, Nic, Server;
    }
}
