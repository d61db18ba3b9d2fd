// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.services;

public class PatchAdvisorService {
    public PatchAdvisorService() {}
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results getRecommendedPatches(oracle.mos.patch.search.SearchData searchData, boolean recommendedSearchIncludeParent) { return new oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results(); }
}
