// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.view;

public class ProgressRegionView {
    public ProgressRegionView() {}
    public void setTaskComplete(boolean a0) {}
    public static void showProgressRegionPopup() {}
}
