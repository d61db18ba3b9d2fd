// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common;

public class DateAdapter {
    public DateAdapter() {}
    public static java.util.Date StringTodate(java.lang.String collectionTS, java.lang.String a1) throws java.text.ParseException { return null; }
    public static java.util.Calendar dateToCalendar(java.util.Date mergeTimestamp) { return null; }
    public static java.lang.Object dateToGMTString(java.util.Date date) { return null; }
    public static java.lang.Object dateToString(java.util.Date date) { return null; }
    public static java.lang.Object dateToString(java.util.Date a0, java.lang.String a1) { return null; }
}
