// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.services;

public class ARUSearchService {
    public ARUSearchService() {}
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results search(int a0, java.lang.Object searchData) { return new oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results(); }
}
