// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.corrChart;

public class SeriesLabelFormatter {
    public SeriesLabelFormatter() {}
    public static class FormatResult {
        public FormatResult() {}
        public java.util.Map<java.lang.String, java.lang.String> getLabels() { return new java.util.HashMap<>(); }
    }
}
