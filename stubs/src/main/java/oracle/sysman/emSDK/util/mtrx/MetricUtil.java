// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.mtrx;

public class MetricUtil {
    public MetricUtil() {}
    public static java.lang.Object getAvailShortIconDest(javax.servlet.http.HttpServletRequest request, int a1) { return null; }
    public static java.lang.Object getAvailShortIconSource(int a0) { return null; }
    public static java.lang.Object getAvailabilityLabel(java.lang.Object a0, int state) { return null; }
}
