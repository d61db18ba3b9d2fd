// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.manager;

public class LifecycleManagerErrno {
    public static final java.lang.Object PROJECT_INVALID_STATE_CHANGE = null;
    public static final java.lang.Object PROJECT_NOT_RESOLVED_FOR_ID = null;
    public static final java.lang.Object PROJECT_USER_PRIV_INSUFFICIENT = null;
    public static final java.lang.Object TASK_WORK_ITEM_ASSIGNEE_CHANGE_INVALID_STATE = null;
    public static final java.lang.Object TASK_WORK_ITEM_INVALID_SCHEDULED_END_DATE_CHANGE = null;
    public static final java.lang.Object TASK_WORK_ITEM_INVALID_SCHEDULED_START_DATE_CHANGE = null;
    public LifecycleManagerErrno() {}
}
