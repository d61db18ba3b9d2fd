// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.km.cache.accessor;

public class KmSourcesRefinementCacheAccessor {
    public KmSourcesRefinementCacheAccessor() {}
    public static java.util.Map<java.lang.String, oracle.mos.km.model.ejb.util.RefinementCategoryBaseBean> getAllSourcesRefinementCache() { return new java.util.HashMap<>(); }
}
