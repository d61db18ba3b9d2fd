// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtsel.filter;

public class ListSQLExcludeTargetFilter extends oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter {
    public ListSQLExcludeTargetFilter() {}
    public ListSQLExcludeTargetFilter(java.util.List<java.lang.String> excludeList) throws java.sql.SQLException {}
    public void setDisplayName(java.lang.String a0) {}
}
