// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.corrChart;

public class DefaultMetricSeriesLabelFormatter extends oracle.sysman.emSDK.model.corrChart.SeriesLabelFormatter {
    public DefaultMetricSeriesLabelFormatter() {}
    public oracle.sysman.emSDK.model.corrChart.SeriesLabelFormatter.FormatResult format(java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> allLabels) { return new oracle.sysman.emSDK.model.corrChart.SeriesLabelFormatter.FormatResult(); }
    public oracle.sysman.emSDK.model.corrChart.SeriesLabelFormatter.FormatResult formatFilteredLabels(java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> labels) { return new oracle.sysman.emSDK.model.corrChart.SeriesLabelFormatter.FormatResult(); }
    protected java.lang.String formatSeries(java.lang.String seriesId, java.util.Map<java.lang.String, java.lang.String> labels) { return null; }
}
