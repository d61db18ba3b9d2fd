// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its home model is the one its initializeModel (a subclass's, such as 019's FAHomeView) creates, with its managers initialized, made once on first use.
package oracle.sysman.emInternalSDK.core.targetsearch.view;

public class HomeView extends oracle.sysman.emInternalSDK.core.targetsearch.uimodel.PersistenceProvider {
    private oracle.sysman.emInternalSDK.core.targetsearch.uimodel.HomeModel homeModel;
    public HomeView() {}
    public void executeFavoriteSearch(java.lang.String searchString) {}
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.HomeModel getHomeModel() {
        if (homeModel == null) {
            homeModel = initializeModel();
            homeModel.initializeMgrs();
        }
        return homeModel;
    }
    protected oracle.sysman.emInternalSDK.core.targetsearch.uimodel.HomeModel initializeModel() { return new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.HomeModel(); }
    protected java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.view.TreeNode> getNodesToAdd(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList col, boolean show_zeros) { return new java.util.ArrayList<>(); }
    public org.apache.myfaces.trinidad.model.TreeModel getTreeModel() { return null; }
    public boolean getTreeModelJustCreated() { return false; }
    public void setSeeMoreNode(oracle.sysman.emInternalSDK.core.targetsearch.view.TreeNode node) {}
}
