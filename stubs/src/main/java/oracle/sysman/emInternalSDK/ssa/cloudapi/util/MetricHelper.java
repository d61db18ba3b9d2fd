// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; parseQueryParameter hands the query parameters on to 206 cloudapi.Metric.setQueryParameter and answers what it reads: beginTime and endTime (time_range_utc "begin~end", else time_range_epoch) and rollup (rollup_unit: HOUR, DAY, else RAW); the other keys its callers read (page_no, response_limit, time_zone, ...) are shown by no file and stay absent; it does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.util;

public class MetricHelper {
    public MetricHelper() {}
    public static java.util.Map parseQueryParameter(final java.util.Map<java.lang.String, java.lang.String> parameters) {
        return new oracle.sysman.ssa.cloudapi.Metric() {
            java.util.Map<java.lang.String, java.lang.Object> parsed() {
                setQueryParameter(parameters);
                java.util.Map<java.lang.String, java.lang.Object> parsed = new java.util.HashMap<>();
                parsed.put("beginTime", m_beginTime);
                parsed.put("endTime", m_endTime);
                parsed.put("rollup", MetricHelper.Rollup.valueOf(m_rollup.name()));
                return parsed;
            }
        }.parsed();
    }
    public enum Rollup {
        DAILY, DAY, DAYLY, HOUR, HOURLY, MONTH, RAW;
    }
}
