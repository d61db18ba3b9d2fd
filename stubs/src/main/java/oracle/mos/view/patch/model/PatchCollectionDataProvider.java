// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.model;

public class PatchCollectionDataProvider {
    public PatchCollectionDataProvider() {}
    public static java.util.List<oracle.mos.view.patch.backing.ui.taskflow.patch.search.FlatPatch> flattenSearchResults(java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> patches) { return new java.util.ArrayList<>(); }
}
