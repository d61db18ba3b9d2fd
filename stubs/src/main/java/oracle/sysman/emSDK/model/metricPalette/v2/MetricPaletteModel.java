// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.metricPalette.v2;

public class MetricPaletteModel {
    public MetricPaletteModel() {}
    public static oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel getInstance() { return new oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel(); }
    public java.util.Set<oracle.sysman.emSDK.model.metricPalette.v2.MetricId> getSelectedSet() { return new java.util.HashSet<>(); }
    public void setMasterTreeModel(oracle.sysman.emSDK.model.metricPalette.v2.AbstractMetricPaletteMasterTreeModel a0) {}
    public void setShowRelatedTargets(boolean a0) {}
    public void setTargetName(java.lang.String m_wlsTargetName) {}
    public void setTargetType(java.lang.String m_wlsTargetType) {}
    public static void setTargetTypeModelFactory(java.lang.String targetType, oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteTargetModelFactory a1) {}
    public void setVisible(boolean a0) {}
}
