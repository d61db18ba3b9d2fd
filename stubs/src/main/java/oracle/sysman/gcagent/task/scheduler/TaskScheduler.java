// Stand-in for a class of the project's own package gcagent.task.scheduler (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task.scheduler;

public class TaskScheduler {
    public TaskScheduler() {}
    public java.lang.Object getReadyTasksCount() { return null; }
    public java.lang.Object getRunningTasksCount() { return null; }
    public java.lang.Object getScheduledTasksCount() { return null; }
    public java.util.Set<oracle.sysman.gcagent.task.TaskName> getSystemTasks() { return new java.util.HashSet<>(); }
    public java.lang.Object getTaskDelayPct() { return null; }
    public java.lang.Object getTasksDelayed() { return null; }
    public java.lang.Object getTasksScheduled() { return null; }
    public oracle.sysman.gcagent.task.scheduler.ScheduledTask schedule(oracle.sysman.gcagent.jobs.AsynchronousJobTaskStatistics m_jobTaskStats, oracle.sysman.gcagent.task.scheduler.FixedPeriodSchedule a1) { return new oracle.sysman.gcagent.task.scheduler.ScheduledTask(); }
}
