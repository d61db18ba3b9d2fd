// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.task;

public class TaskWorkItemChangeSet {
    public TaskWorkItemChangeSet() {}
    public TaskWorkItemChangeSet(java.lang.Long a0) {}
    public void setTaskWorkItemActionId(byte[] a0, byte[] a1) {}
    public void setTaskWorkItemActionName(java.lang.String a0, java.lang.String a1) {}
    public void setTaskWorkItemAssignee(java.lang.String a0, java.lang.String a1) {}
    public void setTaskWorkItemScheduledEndDate(java.sql.Timestamp origTime, java.sql.Timestamp updatedTime) {}
    public void setTaskWorkItemScheduledStartDate(java.sql.Timestamp origTime, java.sql.Timestamp updatedTime) {}
    public void setTaskWorkItemStatus(oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus a0, oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus a1) {}
}
