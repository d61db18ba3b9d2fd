// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a row of the search results table, it keeps the patch it is made from and that patch's index in the results, and does no other work.
package oracle.mos.view.patch.backing.ui.taskflow.patch.search;

public class FlatPatch {
    private oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch patch;
    private java.lang.Integer index;
    public FlatPatch(oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch patch, int index) { this.patch = patch; this.index = index; }
    public java.lang.Object getIndex() { return index; }
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch getPatch() { return patch; }
}
