// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it parses and formats dates with the pattern it is given, else with the agent's timestamp pattern (yyyy-MM-dd HH:mm:ss,SSS z, the form 052's TIMUtils reads collection timestamps in), in this machine's time zone or in GMT, and turns a date into a calendar.
package oracle.sysman.gcagent.common;

public class DateAdapter {
    private static final java.lang.String TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss,SSS z";
    public DateAdapter() {}
    public static java.util.Date StringTodate(java.lang.String collectionTS, java.lang.String pattern) throws java.text.ParseException {
        if (collectionTS == null) throw new java.text.ParseException("no date", 0);
        return new java.text.SimpleDateFormat(pattern).parse(collectionTS);
    }
    public static java.util.Calendar dateToCalendar(java.util.Date mergeTimestamp) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(mergeTimestamp);
        return cal;
    }
    public static java.lang.Object dateToGMTString(java.util.Date date) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(TIMESTAMP_PATTERN);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }
    public static java.lang.Object dateToString(java.util.Date date) { return dateToString(date, TIMESTAMP_PATTERN); }
    public static java.lang.Object dateToString(java.util.Date date, java.lang.String pattern) { return new java.text.SimpleDateFormat(pattern).format(date); }
}
