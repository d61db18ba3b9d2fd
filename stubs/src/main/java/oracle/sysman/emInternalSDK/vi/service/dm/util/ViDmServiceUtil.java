// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.dm.util;

public class ViDmServiceUtil {
    public ViDmServiceUtil() {}
    public static boolean isNullOrEmpty(java.lang.Object a0) { return false; }
}
