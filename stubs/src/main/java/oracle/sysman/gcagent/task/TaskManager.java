// Stand-in for a class of the project's own package gcagent.task (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task;

public class TaskManager {
    public static final oracle.sysman.gcagent.task.TaskManager INSTANCE = new oracle.sysman.gcagent.task.TaskManager();
    public TaskManager() {}
    public static oracle.sysman.gcagent.task.TaskAccount accountOf(oracle.sysman.gcagent.metadata.impl.collection.CollectionItem.CollectionItemTaskName taskName) { return new oracle.sysman.gcagent.task.TaskAccount(); }
    public static java.util.Set<java.util.Map.Entry<oracle.sysman.gcagent.task.TaskName, oracle.sysman.gcagent.task.TaskSuspension>> getSuspensionRecords() { return new java.util.HashSet<>(); }
    public static java.util.Set<java.util.Map.Entry<oracle.sysman.gcagent.task.TaskName, oracle.sysman.gcagent.task.TaskAccount>> getTaskStatistics() { return new java.util.HashSet<>(); }
}
