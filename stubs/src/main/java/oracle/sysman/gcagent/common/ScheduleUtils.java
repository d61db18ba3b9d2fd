// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common;

public class ScheduleUtils {
    public ScheduleUtils() {}
    public static oracle.sysman.gcagent.common.DateFormat getDateFormat() { return new oracle.sysman.gcagent.common.DateFormat(); }
    public static java.lang.Object getDateTimeComponent(java.util.Date a0) { return null; }
}
