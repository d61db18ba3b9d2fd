// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.km.cache.accessor;

public class KmRefinementTopCategoriesCacheAccessor {
    public KmRefinementTopCategoriesCacheAccessor() {}
    public static java.util.List<oracle.mos.km.model.ejb.util.RefinementCategoryBaseBean> getTopRefinementCategories(java.lang.String source) { return new java.util.ArrayList<>(); }
}
