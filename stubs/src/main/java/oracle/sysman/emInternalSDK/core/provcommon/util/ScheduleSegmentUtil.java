// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class ScheduleSegmentUtil {
    public ScheduleSegmentUtil() {}
    public static java.lang.Object getAMPMFromCalendar(java.util.Calendar cal) { return null; }
    public static java.lang.Object getDateFromCalendar(java.util.Calendar cal, java.text.DateFormat df, java.util.Locale a2) { return null; }
    public static java.lang.Object getFrequencyType(java.lang.Object a0) { return null; }
    public static java.lang.Object getFrequencyTypesVector(java.lang.Object a0, java.util.Locale a1) { return null; }
    public static java.lang.Object getHoursFromCalendar(java.util.Calendar cal) { return null; }
    public static java.lang.Object getMinutesFromCalendar(java.util.Calendar cal) { return null; }
    public static void setCalendarField(java.util.Calendar cal, int a1, java.lang.Object a2) {}
}
