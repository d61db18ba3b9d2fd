// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task.executor;

public class CurrentThreadExecutor {
    public CurrentThreadExecutor() {}
    public oracle.sysman.gcagent.task.executor.Submit submit(oracle.sysman.gcagent.jobs.JobReceiverNotification notificationTask) { return new oracle.sysman.gcagent.task.executor.Submit(); }
}
