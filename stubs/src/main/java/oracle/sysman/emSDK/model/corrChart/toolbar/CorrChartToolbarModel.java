// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.corrChart.toolbar;

public class CorrChartToolbarModel {
    public CorrChartToolbarModel() {}
    public static oracle.sysman.emSDK.model.corrChart.toolbar.CorrChartToolbarModel getInstance() { return new oracle.sysman.emSDK.model.corrChart.toolbar.CorrChartToolbarModel(); }
    public void setShowAvailabilityItem(boolean a0) {}
    public void setShowOverlayMenu(boolean a0) {}
    public void setShowTargetOverlay(boolean a0) {}
}
