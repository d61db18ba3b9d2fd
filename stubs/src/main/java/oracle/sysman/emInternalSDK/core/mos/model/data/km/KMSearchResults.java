// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it hands back its lists of alternate searches, link entries and result entries (which its callers fill).
package oracle.sysman.emInternalSDK.core.mos.model.data.km;

public class KMSearchResults {
    private final java.util.List alternateSearches = new java.util.ArrayList<>();
    private final java.util.List searchLinkEntries = new java.util.ArrayList<>();
    private final java.util.List searchResultEntries = new java.util.ArrayList<>();
    public KMSearchResults() {}
    public java.util.List getAlternateSearches() { return alternateSearches; }
    public java.util.List getSearchLinkEntries() { return searchLinkEntries; }
    public java.util.List getSearchResultEntries() { return searchResultEntries; }
    public void setAltKeyWords(java.lang.String value) {}
    public void setDocsReturned(int intValue) {}
    public void setErrorMessage(java.lang.String dispMesg) {}
    public void setHitCount(int intValue) {}
}
