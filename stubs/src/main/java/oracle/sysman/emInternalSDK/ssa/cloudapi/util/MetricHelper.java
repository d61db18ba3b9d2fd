// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.util;

public class MetricHelper {
    public MetricHelper() {}
    public static java.util.Map parseQueryParameter(java.util.Map<java.lang.String, java.lang.String> parameters) { return new java.util.HashMap<>(); }
    public enum Rollup {
        DAILY, DAY, DAYLY, HOUR, HOURLY, MONTH, RAW;
    }
}
