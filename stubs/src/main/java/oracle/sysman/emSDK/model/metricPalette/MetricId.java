// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and writes and reads back the id of a metric (target type, target, metric, column, then each key value, each URL-encoded in UTF-8 and joined by ';', a null one as a lone '%'; no file shows the platform's form).
package oracle.sysman.emSDK.model.metricPalette;

public class MetricId {
    private java.lang.String targetType;
    private java.lang.String target;
    private java.lang.String metric;
    private java.lang.String metricColumn;
    private java.lang.String[] keyValues;
    public MetricId() {}
    public MetricId(java.lang.String targetType, java.lang.String target, java.lang.String metric, java.lang.String metricColumn, java.lang.Object keyValues) { this.targetType = targetType; this.target = target; this.metric = metric; this.metricColumn = metricColumn; this.keyValues = keyValues instanceof java.lang.String[] ? (java.lang.String[]) keyValues : null; }
    public static java.lang.String createMetricIdString(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String[] metricKeys) {
        java.util.List<java.lang.String> parts = new java.util.ArrayList<>(java.util.Arrays.asList(a0, a1, a2, a3));
        if (metricKeys != null) parts.addAll(java.util.Arrays.asList(metricKeys));
        java.util.StringJoiner id = new java.util.StringJoiner(";");
        for (java.lang.String part : parts) id.add(part == null ? "%" : code(part, true));
        return id.toString();
    }
    private static java.lang.String code(java.lang.String s, boolean encode) {
        try { return encode ? java.net.URLEncoder.encode(s, "UTF-8") : java.net.URLDecoder.decode(s, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }
    public java.lang.String[] getKeyValues() { return keyValues == null ? new java.lang.String[0] : keyValues; }
    public java.lang.String getMetric() { return metric; }
    public java.lang.String getMetricColumn() { return metricColumn; }
    public java.lang.String getTarget() { return target; }
    public java.lang.Object getTargetType() { return targetType; }
    public static oracle.sysman.emSDK.model.metricPalette.MetricId parseMetricId(java.lang.Object seriesId) {
        java.lang.String[] parts = java.lang.String.valueOf(seriesId).split(";", -1);
        parts = java.util.Arrays.copyOf(parts, java.lang.Math.max(4, parts.length));
        for (int i = 0; i < parts.length; i++) parts[i] = parts[i] == null || parts[i].equals("%") ? null : code(parts[i], false);
        return new oracle.sysman.emSDK.model.metricPalette.MetricId(parts[0], parts[1], parts[2], parts[3], parts.length > 4 ? java.util.Arrays.copyOfRange(parts, 4, parts.length) : null);
    }
}
