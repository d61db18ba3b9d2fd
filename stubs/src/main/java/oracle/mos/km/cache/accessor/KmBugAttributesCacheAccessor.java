// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.km.cache.accessor;

public class KmBugAttributesCacheAccessor {
    public KmBugAttributesCacheAccessor() {}
    public static java.util.List<oracle.mos.km.model.ejb.util.BugAttributeDetailBean> getBugStatusListForSource(java.lang.String source) { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, java.util.List<oracle.mos.km.model.ejb.util.BugAttributeDetailBean>> getBugStatusMap() { return new java.util.HashMap<>(); }
    public static java.util.List<oracle.mos.km.model.ejb.util.BugAttributeDetailBean> getBugTypeListForSource(java.lang.String source) { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, java.util.List<oracle.mos.km.model.ejb.util.BugAttributeDetailBean>> getBugTypeMap() { return new java.util.HashMap<>(); }
}
