// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a format result keeps the labels it is given.
package oracle.sysman.emSDK.model.corrChart;

public class SeriesLabelFormatter {
    public SeriesLabelFormatter() {}
    public static class FormatResult {
        private java.util.Map<java.lang.String, java.lang.String> labels = new java.util.HashMap<>();
        public FormatResult() {}
        public FormatResult(java.util.Map<java.lang.String, java.lang.String> labels) { this.labels = labels; }
        public java.util.Map<java.lang.String, java.lang.String> getLabels() { return labels; }
    }
}
