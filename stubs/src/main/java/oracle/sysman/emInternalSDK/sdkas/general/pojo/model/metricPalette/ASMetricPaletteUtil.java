// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metricPalette;

public class ASMetricPaletteUtil {
    public ASMetricPaletteUtil() {}
    public static boolean isChartableColumn(oracle.sysman.emSDK.emd.dtd.ColumnDescriptor column) { return false; }
    public static boolean isChartableMetric(oracle.sysman.emSDK.emd.dtd.Metric metric) { return false; }
}
