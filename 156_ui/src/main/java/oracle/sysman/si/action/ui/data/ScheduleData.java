/*
 * Wraps one Schedule, pre-filled with a new default, which callers may read or replace.
 */
package oracle.sysman.si.action.ui.data;

import oracle.sysman.emSDK.sch.Schedule;

public class ScheduleData {
    private Schedule schedule = new Schedule();

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
