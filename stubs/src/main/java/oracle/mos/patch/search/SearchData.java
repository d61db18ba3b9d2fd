// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, finds its filter of a type (as 029's migration SearchData does), writes its filters as the ARU search parameters 029's EmMosOfflineSearchDao reads (name=value,value joined by &: a patch number as bug, another filter by its type's name in lower case), and does no other work.
package oracle.mos.patch.search;

public class SearchData {
    private java.util.List m_filters = new java.util.ArrayList<>();
    private java.lang.String m_searchName;
    public SearchData() {}
    public oracle.mos.patch.search.SearchFilter getFilter(oracle.mos.patch.search.PatchFilterType filterType) {
        for (oracle.mos.patch.search.SearchFilter f : getFilters()) if (f.getType() != null && f.getType().equals(filterType)) return f;
        return null;
    }
    public java.util.List<oracle.mos.patch.search.SearchFilter> getFilters() { return (java.util.List<oracle.mos.patch.search.SearchFilter>) m_filters; }
    public java.lang.String getSearchName() { return m_searchName; }
    public java.lang.Object getSearchType() { return null; }
    public boolean isRecommendedSearchIncludeParent() { return false; }
    public void isValid() {}
    public void setFilters(java.util.List filters) { this.m_filters = filters; }
    public void setSearchName(java.lang.String searchName) { this.m_searchName = searchName; }
    public java.lang.String toARUSearchString() {
        java.lang.StringBuilder query = new java.lang.StringBuilder();
        for (oracle.mos.patch.search.SearchFilter f : getFilters()) {
            if (!f.hasValues()) continue;
            query.append(query.length() == 0 ? "" : "&").append(f.getType() == oracle.mos.patch.search.PatchFilterType.PATCH_NUMBER ? "bug" : f.getType().name().toLowerCase(java.util.Locale.ROOT)).append('=');
            query.append(f.getValues().stream().map(java.lang.String::valueOf).collect(java.util.stream.Collectors.joining(",")));
        }
        return query.toString();
    }
    public java.lang.Object writeToXml() { return null; }
}
