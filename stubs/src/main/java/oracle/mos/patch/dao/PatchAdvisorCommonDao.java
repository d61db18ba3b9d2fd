// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.dao;

public class PatchAdvisorCommonDao {
    public PatchAdvisorCommonDao() {}
    public oracle.mos.patch.model.ccrSearch.jaxb.productList.ProductListType getComponentProductReleases() { return new oracle.mos.patch.model.ccrSearch.jaxb.productList.ProductListType(); }
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results getRecommendedPatches(java.util.Map queryMap) { return new oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results(); }
    public oracle.mos.patch.model.ccrSearch.jaxb.productList.ProductListType getUsedWithProductReleases(java.lang.String releaseId) { return new oracle.mos.patch.model.ccrSearch.jaxb.productList.ProductListType(); }
    protected java.util.List<java.lang.String> queryComponentProductParent(java.lang.String sql, java.lang.String releaseId) throws oracle.mos.patch.exception.PatchBusinessException { return new java.util.ArrayList<>(); }
    protected java.lang.String queryComponentProductReleases(java.lang.String sql) throws oracle.mos.patch.exception.PatchBusinessException { return null; }
    protected java.util.List<oracle.mos.patch.model.entities.advisor.SearchResult> queryPatchAdvisorSearch(java.lang.String sql, java.util.List sqlParams) throws oracle.mos.patch.exception.PatchBusinessException { return new java.util.ArrayList<>(); }
    protected boolean queryProductHasParent(java.lang.String sql, java.lang.String releaseId) throws oracle.mos.patch.exception.PatchBusinessException { return false; }
    protected java.lang.String queryUsedWithProductReleases(java.lang.String sql, java.util.List<java.lang.String> sqlParams) throws oracle.mos.patch.exception.PatchBusinessException { return null; }
}
