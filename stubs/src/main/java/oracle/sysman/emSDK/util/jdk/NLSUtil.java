// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getBundle hands on to ResourceBundle.getBundle and getClientLocale answers the request's locale (else the default one), getConvertedTimestamp moves a time between time zones; dates and numbers are formatted as 095 DateUtil and 097 MsgParamUtil format them, time-zone labels are the JDK's names of the zones in the locale given.
package oracle.sysman.emSDK.util.jdk;

public class NLSUtil {
    public static final java.util.Locale DEFAULT_LOCALE = null;
    public NLSUtil() {}
    /** The number (or its text) formatted for the locale as 097 MsgParamUtil.formatNumber does; null stays null. */
    public static java.lang.String formatNumber(java.util.Locale clientLocale, java.lang.Object usedNatIP) {
        return usedNatIP == null ? null : oracle.sysman.platform.events.model.MsgParamUtil.formatNumber(clientLocale, usedNatIP.toString());
    }
    /** The same with the maximum and minimum fraction digits given. */
    public static java.lang.String formatNumber(java.util.Locale clientLocale, java.lang.Object a1, int maxPrecision, int minPrecision) {
        return a1 == null ? null : oracle.sysman.platform.events.model.MsgParamUtil.formatNumber(clientLocale, a1.toString(), maxPrecision, minPrecision);
    }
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
    public static java.sql.Timestamp getConvertedTimestamp(java.util.Date lastUpdated, java.lang.String origTZ, java.lang.String newTZ) {
        java.util.Date d = oracle.sysman.platform.events.model.EventUtility.getConvertedTimestamp(lastUpdated, origTZ, newTZ);
        return d == null ? null : new java.sql.Timestamp(d.getTime());
    }
    public static java.lang.String getDefaultTimeZone() { return java.util.TimeZone.getDefault().getID(); }
    /** A date in the locale's medium date and time form, or (date, pattern) a date in the pattern given; a null date gives "". */
    public static java.lang.String getFormattedDate(java.io.Serializable locale, java.io.Serializable a1) {
        if (a1 instanceof java.lang.String) return locale == null ? "" : new java.text.SimpleDateFormat((java.lang.String) a1).format(locale);
        return (java.lang.String) getFormattedDate((java.util.Locale) locale, (java.util.Date) a1, java.text.DateFormat.MEDIUM);
    }
    /** A date in the locale's date and time form of the size given; a null date gives "". */
    public static java.lang.Object getFormattedDate(java.util.Locale locale, java.util.Date date, int style) {
        return date == null ? "" : java.text.DateFormat.getDateTimeInstance(style, style, locale == null ? java.util.Locale.getDefault() : locale).format(date);
    }
    /** The date as 095 DateUtil.getFormattedDateWithTZ formats it in the time zone region given. */
    public static java.lang.String getFormattedDateWithTZ(java.util.Locale locale, java.lang.Object dateObj, java.lang.String region) {
        return oracle.sysman.platform.common.util.DateUtil.getFormattedDateWithTZ(locale, (java.util.Date) dateObj, region);
    }
    public static java.lang.String getInputDatePattern(java.util.Locale a0) { return null; }
    /** One label per zone id given: the zone's name in the locale. */
    public static java.lang.String[] getTZLabels(java.util.Locale locale, java.lang.String[] ids) {
        java.lang.String[] labels = new java.lang.String[ids.length];
        for (int i = 0; i < ids.length; i++) labels[i] = java.util.TimeZone.getTimeZone(ids[i]).getDisplayName(locale == null ? java.util.Locale.getDefault() : locale);
        return labels;
    }
    /** Every zone the JDK knows, each with its label in the request's locale. */
    public static oracle.sysman.emSDK.util.jdk.TimeZoneDisplay[] getTimeZonesForDisplay(java.lang.Object request) {
        return getTimeZonesForDisplay(request instanceof javax.servlet.http.HttpServletRequest ? (javax.servlet.http.HttpServletRequest) request : null, null);
    }
    /** The same, with the regions given added where missing. */
    public static oracle.sysman.emSDK.util.jdk.TimeZoneDisplay[] getTimeZonesForDisplay(javax.servlet.http.HttpServletRequest request, java.lang.String[] tzRegionsToAdd) {
        java.util.Set<java.lang.String> ids = new java.util.LinkedHashSet<java.lang.String>(java.util.Arrays.asList(java.util.TimeZone.getAvailableIDs()));
        if (tzRegionsToAdd != null) ids.addAll(java.util.Arrays.asList(tzRegionsToAdd));
        java.lang.String[] regions = ids.toArray(new java.lang.String[ids.size()]);
        java.lang.String[] labels = getTZLabels(getClientLocale(request), regions);
        oracle.sysman.emSDK.util.jdk.TimeZoneDisplay[] zones = new oracle.sysman.emSDK.util.jdk.TimeZoneDisplay[regions.length];
        for (int i = 0; i < regions.length; i++) zones[i] = new oracle.sysman.emSDK.util.jdk.TimeZoneDisplay(regions[i], labels[i]);
        return zones;
    }
    public static java.lang.Number parseNumber(java.util.Locale a0, java.lang.String alloc) { return null; }
}
