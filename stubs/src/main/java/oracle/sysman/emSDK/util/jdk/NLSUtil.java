// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getBundle hands on to ResourceBundle.getBundle and getClientLocale answers the request's locale (else the default one), getConvertedTimestamp moves a time between time zones.
package oracle.sysman.emSDK.util.jdk;

public class NLSUtil {
    public static final java.util.Locale DEFAULT_LOCALE = null;
    public NLSUtil() {}
    public static java.lang.String formatNumber(java.util.Locale a0, java.lang.Object usedNatIP) { return null; }
    public static java.lang.String formatNumber(java.util.Locale a0, java.lang.Object a1, int a2, int a3) { return null; }
    /** The bundle of the base name given (as either argument) for the locale given as the other: a Locale, a request's locale, or else the default locale. */
    public static java.util.ResourceBundle getBundle(java.lang.Object a0, java.lang.Object a1) {
        java.lang.String baseName = (java.lang.String) (a0 instanceof java.lang.String ? a0 : a1);
        java.lang.Object other = a0 instanceof java.lang.String ? a1 : a0;
        java.util.Locale locale = other instanceof java.util.Locale ? (java.util.Locale) other
            : other instanceof javax.servlet.ServletRequest ? ((javax.servlet.ServletRequest) other).getLocale() : null;
        return java.util.ResourceBundle.getBundle(baseName, locale == null ? java.util.Locale.getDefault() : locale);
    }
    public static java.util.Locale getClientLocale() { return java.util.Locale.getDefault(); }
    /** The request's locale (the default locale without a request or a request locale). */
    public static java.util.Locale getClientLocale(java.lang.Object request) {
        java.util.Locale locale = request instanceof javax.servlet.ServletRequest ? ((javax.servlet.ServletRequest) request).getLocale() : null;
        return locale == null ? java.util.Locale.getDefault() : locale;
    }
    /** The time moved from one time zone to the other, as 097 EventUtility.getConvertedTimestamp does; null stays null. */
    public static java.sql.Timestamp getConvertedTimestamp(java.util.Date lastUpdated, java.lang.String a1, java.lang.String a2) {
        java.util.Date d = oracle.sysman.platform.events.model.EventUtility.getConvertedTimestamp(lastUpdated, a1, a2);
        return d == null ? null : new java.sql.Timestamp(d.getTime());
    }
    public static java.lang.String getDefaultTimeZone() { return java.util.TimeZone.getDefault().getID(); }
    public static java.lang.String getFormattedDate(java.io.Serializable locale, java.io.Serializable a1) { return null; }
    public static java.lang.Object getFormattedDate(java.util.Locale locale, java.util.Date a1, int a2) { return null; }
    public static java.lang.String getFormattedDateWithTZ(java.util.Locale a0, java.lang.Object a1, java.lang.String a2) { return null; }
    public static java.lang.String getInputDatePattern(java.util.Locale a0) { return null; }
    public static java.lang.String[] getTZLabels(java.util.Locale a0, java.lang.String[] a1) { return new java.lang.String[0]; }
    public static oracle.sysman.emSDK.util.jdk.TimeZoneDisplay[] getTimeZonesForDisplay(java.lang.Object a0) { return new oracle.sysman.emSDK.util.jdk.TimeZoneDisplay[0]; }
    public static oracle.sysman.emSDK.util.jdk.TimeZoneDisplay[] getTimeZonesForDisplay(javax.servlet.http.HttpServletRequest request, java.lang.String[] tzRegionsToAdd) { return new oracle.sysman.emSDK.util.jdk.TimeZoneDisplay[0]; }
    public static java.lang.Number parseNumber(java.util.Locale a0, java.lang.String alloc) { return null; }
}
