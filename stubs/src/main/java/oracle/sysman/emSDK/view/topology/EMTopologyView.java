// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.topology;

public class EMTopologyView {
    public EMTopologyView() {}
    public static oracle.sysman.emSDK.pagemodel.ContextObject getSelectionContext() { return new oracle.sysman.emSDK.pagemodel.ContextObject(); }
    public static boolean isEMTopologyView(java.lang.String currentViewId) { return false; }
}
