// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers one shared instance; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.model.metricPalette;

public class MetricPaletteModel {
    private oracle.sysman.emSDK.model.metricPalette.MetricPaletteService metricPaletteService;
    private static final oracle.sysman.emSDK.model.metricPalette.MetricPaletteModel INSTANCE = new oracle.sysman.emSDK.model.metricPalette.MetricPaletteModel();
    public MetricPaletteModel() {}
    public static oracle.sysman.emSDK.model.metricPalette.MetricPaletteModel getInstance() { return INSTANCE; }
    public java.lang.Object getMetricPaletteService() { return metricPaletteService; }
    public java.util.Set<java.lang.String> getSelectedSet() { return new java.util.HashSet<>(); }
    public void setMetricPaletteService(oracle.sysman.emSDK.model.metricPalette.MetricPaletteService mps) { this.metricPaletteService = mps; }
}
