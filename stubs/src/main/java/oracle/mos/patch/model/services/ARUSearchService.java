// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a search (of the type given, with a search data's filters or the ARU search parameters given) hands on to 029's EmMosAruPatchDao, which runs an offline search on the repository or the software library.
package oracle.mos.patch.model.services;

public class ARUSearchService {
    public ARUSearchService() {}
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results search(int searchType, java.lang.Object searchData) {
        return new oracle.sysman.emmos.mos.patch.da.EmMosAruPatchDao().search(searchType, searchData instanceof oracle.mos.patch.search.SearchData ? ((oracle.mos.patch.search.SearchData) searchData).toARUSearchString() : (java.lang.String) searchData);
    }
}
