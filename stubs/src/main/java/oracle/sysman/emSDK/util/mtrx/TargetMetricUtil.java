// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getLocalizedLabel and getLocalizedDisplayLabel answer the default label they are given (no translations here), getLocalizedTargetTypeLabel a type's display name as 067's HaFabrWizardUtil reads it from the repository (the type itself where it has none).
package oracle.sysman.emSDK.util.mtrx;

public class TargetMetricUtil {
    public TargetMetricUtil() {}
    public static java.lang.String getLocalizedDisplayLabel(java.lang.String targetType, java.lang.Object metricLabel, java.lang.Object metricLabelNlsId) { return metricLabel == null ? null : metricLabel.toString(); }
    public static java.lang.String getLocalizedLabel(javax.servlet.ServletContext servletContext, java.util.Locale a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return a3; }
    /** The type's display name as 067's HaFabrWizardUtil.getTypeDisplayName reads it from the repository (the type itself where the repository has none). */
    public static java.lang.String getLocalizedTargetTypeLabel(java.lang.Object lType) { return lType == null ? null : oracle.sysman.ha.fabr.ui.HaFabrWizardUtil.getTypeDisplayName(null, lType.toString(), lType.toString()); }
    public static java.lang.String getLocalizedTargetTypeLabel(javax.servlet.http.HttpServletRequest request, java.lang.String type) { return getLocalizedTargetTypeLabel(type); }
    public static java.util.Map getLocalizedTargetTypeLabelMap() { return new java.util.HashMap<>(); }
}
