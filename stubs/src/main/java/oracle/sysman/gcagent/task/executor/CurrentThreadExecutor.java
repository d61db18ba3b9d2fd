// Stand-in for a class of the project's own package gcagent.task.executor (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task.executor;

public class CurrentThreadExecutor {
    public CurrentThreadExecutor() {}
    public oracle.sysman.gcagent.task.executor.Submit submit(oracle.sysman.gcagent.jobs.JobReceiverNotification notificationTask) { return new oracle.sysman.gcagent.task.executor.Submit(); }
}
