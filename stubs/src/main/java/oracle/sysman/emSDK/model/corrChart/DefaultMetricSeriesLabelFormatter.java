// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it formats one label per series, each its target, metric, column and key labels joined by colons (the form 121's AdfMetricSeriesLabelFormatter shortens to the last part).
package oracle.sysman.emSDK.model.corrChart;

public class DefaultMetricSeriesLabelFormatter extends oracle.sysman.emSDK.model.corrChart.SeriesLabelFormatter {
    public DefaultMetricSeriesLabelFormatter() {}
    public oracle.sysman.emSDK.model.corrChart.SeriesLabelFormatter.FormatResult format(java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> allLabels) { return formatFilteredLabels(allLabels); }
    public oracle.sysman.emSDK.model.corrChart.SeriesLabelFormatter.FormatResult formatFilteredLabels(java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> labels) {
        java.util.Map<java.lang.String, java.lang.String> formatted = new java.util.HashMap<>();
        for (java.util.Map.Entry<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> e : labels.entrySet())
            formatted.put(e.getKey(), formatSeries(e.getKey(), e.getValue()));
        return new oracle.sysman.emSDK.model.corrChart.SeriesLabelFormatter.FormatResult(formatted);
    }
    protected java.lang.String formatSeries(java.lang.String seriesId, java.util.Map<java.lang.String, java.lang.String> labels) {
        java.lang.StringBuilder label = new java.lang.StringBuilder();
        for (java.lang.String part : new java.lang.String[] { "target", "metric", "column", "key" })
            if (labels.get(part) != null && labels.get(part).length() > 0) label.append(label.length() > 0 ? ":" : "").append(labels.get(part));
        return label.toString();
    }
}
