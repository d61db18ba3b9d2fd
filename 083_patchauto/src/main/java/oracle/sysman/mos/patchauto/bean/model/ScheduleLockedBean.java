/*
 * Runs ScheduleBean's initialization a second time, after the parent constructor has already run
 * it once.
 */
package oracle.sysman.mos.patchauto.bean.model;

public class ScheduleLockedBean extends ScheduleBean {
    public ScheduleLockedBean() {
        initScheduleLockedBean();
    }

    public void initScheduleLockedBean() {
        super.initScheduleBean();
    }
}
