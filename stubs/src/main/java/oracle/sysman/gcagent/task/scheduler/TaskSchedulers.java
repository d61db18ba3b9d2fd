// Stand-in for a class of the project's own package gcagent.task.scheduler (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task.scheduler;

public class TaskSchedulers {
    public TaskSchedulers() {}
    public static oracle.sysman.gcagent.task.scheduler.TaskScheduler getTaskScheduler() { return new oracle.sysman.gcagent.task.scheduler.TaskScheduler(); }
}
