// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.metricPalette;

public class MetricPaletteView {
    public MetricPaletteView() {}
    public static oracle.sysman.emSDK.view.metricPalette.MetricPaletteView getInstance() { return new oracle.sysman.emSDK.view.metricPalette.MetricPaletteView(); }
    public void resetExpansion() {}
    public void updateSelection() {}
}
