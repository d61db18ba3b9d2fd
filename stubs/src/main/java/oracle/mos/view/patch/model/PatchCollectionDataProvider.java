// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; flattenSearchResults makes one row of the search results table from each patch found, in order, keeping the patch and its index in the results (as 083's WorkGroupPatchSearchView and DefaultPatchesStepBean read the rows back), and does no other work.
package oracle.mos.view.patch.model;

public class PatchCollectionDataProvider {
    public PatchCollectionDataProvider() {}
    public static java.util.List<oracle.mos.view.patch.backing.ui.taskflow.patch.search.FlatPatch> flattenSearchResults(java.util.List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> patches) {
        java.util.List<oracle.mos.view.patch.backing.ui.taskflow.patch.search.FlatPatch> rows = new java.util.ArrayList<>();
        for (int i = 0; i < patches.size(); i++) rows.add(new oracle.mos.view.patch.backing.ui.taskflow.patch.search.FlatPatch(patches.get(i), i));
        return rows;
    }
}
