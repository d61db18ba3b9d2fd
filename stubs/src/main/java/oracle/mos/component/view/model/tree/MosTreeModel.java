// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.component.view.model.tree;

public class MosTreeModel {
    public MosTreeModel() {}
    public org.apache.myfaces.trinidad.model.TreeModel getTreeModel(oracle.mos.view.patch.model.plan.PatchesTreeDataProvider srdp) { return null; }
}
