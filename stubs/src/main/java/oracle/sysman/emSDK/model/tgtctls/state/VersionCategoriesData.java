// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtctls.state;

public class VersionCategoriesData {
    public VersionCategoriesData() {}
    public static void invalidate(java.lang.String a0, java.lang.String a1) {}
}
