// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getLocalizedLabel and getLocalizedDisplayLabel answer the default label they are given (no translations here).
package oracle.sysman.emSDK.util.mtrx;

public class TargetMetricUtil {
    public TargetMetricUtil() {}
    public static java.lang.String getLocalizedDisplayLabel(java.lang.String targetType, java.lang.Object metricLabel, java.lang.Object metricLabelNlsId) { return metricLabel == null ? null : metricLabel.toString(); }
    public static java.lang.String getLocalizedLabel(javax.servlet.ServletContext servletContext, java.util.Locale a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return a3; }
    public static java.lang.String getLocalizedTargetTypeLabel(java.lang.Object lType) { return null; }
    public static java.lang.String getLocalizedTargetTypeLabel(javax.servlet.http.HttpServletRequest request, java.lang.String a1) { return null; }
    public static java.util.Map getLocalizedTargetTypeLabelMap() { return new java.util.HashMap<>(); }
}
