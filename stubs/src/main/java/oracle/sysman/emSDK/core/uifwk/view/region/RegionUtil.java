// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.uifwk.view.region;

public class RegionUtil {
    public RegionUtil() {}
    public static void addObjectIntoPageFlowScope(java.lang.String a0, java.lang.String a1) {}
    public static void setRegionTitle(java.lang.String title) {}
}
