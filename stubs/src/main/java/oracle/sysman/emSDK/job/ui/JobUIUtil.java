// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the schedule of a schedule segment bean carries the bean's frequency code, start time and duration (an empty schedule for any other object), and it does no other work.
package oracle.sysman.emSDK.job.ui;

public class JobUIUtil {
    public JobUIUtil() {}
    public static java.lang.String getLocalizedJobTypeLabel(javax.servlet.http.HttpServletRequest request, java.lang.Object a1) { return null; }
    public static oracle.sysman.emSDK.sch.Schedule getSchedule(java.lang.Object a0) {
        oracle.sysman.emSDK.sch.Schedule schedule = new oracle.sysman.emSDK.sch.Schedule();
        if (a0 instanceof oracle.sysman.emSDK.schl.ScheduleSegmentBean) {
            oracle.sysman.emSDK.schl.ScheduleSegmentBean bean = (oracle.sysman.emSDK.schl.ScheduleSegmentBean) a0;
            schedule.setFrequencyCode((java.lang.Integer) bean.getFrequencyCode());
            if (bean.getStartTime() != null) schedule.setStart_time(new java.sql.Timestamp(bean.getStartTime().getTimeInMillis()));
            schedule.setDurationType(bean.getDurationType());
            schedule.setDurationIntervalHours(bean.getDurationIntervalHours());
            schedule.setDurationIntervalMinutes(bean.getDurationIntervalMinutes());
        }
        return schedule;
    }
}
