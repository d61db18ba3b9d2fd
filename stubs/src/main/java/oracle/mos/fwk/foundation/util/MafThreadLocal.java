// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.foundation.util;

public class MafThreadLocal {
    public MafThreadLocal() {}
    public static void clearAll() {}
    public static oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession get(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession(); }
    public static void set(java.lang.Object a0, oracle.mos.fwk.model.User mosSession) {}
}
