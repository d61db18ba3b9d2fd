// Stand-in for a class of the project's own package si.supercluster.ui.discovery (part 186) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.supercluster.ui.discovery;

public class SiSuperclusterDiscoveryConstants {
    public static final java.util.List<java.lang.String> TARGET_TYPE_SORT_PRIORITY = new java.util.ArrayList<>();
    public SiSuperclusterDiscoveryConstants() {}
}
