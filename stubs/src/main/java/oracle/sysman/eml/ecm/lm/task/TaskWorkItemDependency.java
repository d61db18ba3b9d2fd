// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.task;

public class TaskWorkItemDependency {
    public TaskWorkItemDependency() {}
    public int getPercentCompleted() { return 0; }
    public oracle.sysman.eml.ecm.lm.task.ScheduledEndDate getScheduledEndDate() { return new oracle.sysman.eml.ecm.lm.task.ScheduledEndDate(); }
    public java.lang.String getTaskName() { return null; }
    public java.lang.Object getTaskType() { return null; }
    public byte[] getWorkItemEntityGuid() { return new byte[0]; }
    public java.lang.String getWorkItemEntityName() { return null; }
    public java.lang.String getWorkItemEntityType() { return null; }
    public oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus getWorkItemStatus() { return null; }
}
