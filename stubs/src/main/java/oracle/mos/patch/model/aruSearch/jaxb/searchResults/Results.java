// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is bound to the <results> document with <patch> children (the form 029's EmMosOfflineSearchDao writes) and keeps its patches.
package oracle.mos.patch.model.aruSearch.jaxb.searchResults;

@javax.xml.bind.annotation.XmlRootElement(name = "results")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
public class Results {
    private java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> patch = new java.util.ArrayList<>();
    public Results() {}
    public java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> getPatch() { return patch; }
}
