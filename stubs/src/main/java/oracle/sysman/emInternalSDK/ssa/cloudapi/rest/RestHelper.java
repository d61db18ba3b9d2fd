// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getHeader reads the request's header of that name (ContentType is the Content-Type header), splitContentAcceptType splits a media type from its format at the "+" and getQueryParameters reads the name=value pairs of the request's query string (decoded) and getJsonObjectFromRequest hands on to 206 AbstractCloudResource.getJsonObjectFromRequest (the body parsed by JsonParser.parseContent, its refusals and failures as there); formateUtcDateToUtcString and convertDateFromSystemTimezoneToUtcTimezone hand on to 220 DateUtil's methods of those names (the latter in the default locale's calendar); it does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.rest;

public class RestHelper {
    public RestHelper() {}
    public static java.util.Date convertDateFromSystemTimezoneToUtcTimezone(java.util.Date start_date) { return oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil.convertDateFromSystemTimezoneToUtcTimezone(start_date, java.util.Locale.getDefault()); }
    public static double formatMetricsAverage(double loginRate, int a1, int a2) { return 0; }
    public static java.lang.String formatUTCDateToRequestTimezone(java.util.Date a0, java.lang.String timeZone) { return null; }
    public static java.lang.String formateISO8601Date(java.util.Date a0) { return null; }
    public static java.lang.Object formateISO8601DateToString() { return null; }
    public static java.lang.Object formateISO8601DateToUtcString(java.util.Date a0) { return null; }
    public static java.lang.String formateISO8601UTCDate(java.lang.Object a0) { return null; }
    public static java.lang.String formateUtcDateToUtcString(java.lang.Object date) { return oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil.formateUtcDateToUtcString((java.util.Date) date); }
    public static java.lang.String getDefaultZoneID() { return null; }
    public static java.lang.String getHeader(javax.servlet.http.HttpServletRequest request, java.lang.Object header, boolean a2) { return request.getHeader(header == HttpConstant.Header.ContentType ? "Content-Type" : java.lang.String.valueOf(header)); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject getJsonObjectFromRequest(javax.servlet.http.HttpServletRequest request) throws RestServletException { return oracle.sysman.ssa.cloudapi.AbstractCloudResource.getJsonObjectFromRequest(request); }
    public static java.lang.String getMediaType(java.lang.String a0) { return null; }
    public static java.util.Map<java.lang.String, java.lang.String> getQueryParameters(javax.servlet.http.HttpServletRequest request) {
        java.util.Map<java.lang.String, java.lang.String> queries = new java.util.HashMap<>();
        if (request.getQueryString() != null) for (java.lang.String pair : request.getQueryString().split("&")) if (!pair.isEmpty()) queries.put(decode(pair.split("=", 2)[0]), pair.contains("=") ? decode(pair.split("=", 2)[1]) : "");
        return queries;
    }
    private static java.lang.String decode(java.lang.String text) { try { return java.net.URLDecoder.decode(text, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new java.lang.IllegalStateException(e); } }
    public static java.lang.String getRueiDailyRollupAvg() { return null; }
    public static java.lang.Object getStackTrace(java.lang.Exception exception, int a1) { return null; }
    public static java.lang.Integer isDefaultRueiBulkProcessing() { return null; }
    public static java.util.Date parseISO8601DateStringWithoutTimeZone(java.lang.String currentDate) { return null; }
    public static java.lang.String[] splitContentAcceptType(java.lang.String contenttype) { return contenttype == null ? null : contenttype.split("\\+"); }
}
