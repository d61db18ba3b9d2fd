// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending;

public class TEstimateUtil {
    public TEstimateUtil() {}
    public static double p(double a0, int a1) { return 0; }
    public static double t(int p, int a1) { return 0; }
}
