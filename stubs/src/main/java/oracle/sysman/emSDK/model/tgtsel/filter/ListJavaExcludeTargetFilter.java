// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtsel.filter;

public class ListJavaExcludeTargetFilter extends oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter {
    public ListJavaExcludeTargetFilter() {}
    public ListJavaExcludeTargetFilter(java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> a0) {}
}
