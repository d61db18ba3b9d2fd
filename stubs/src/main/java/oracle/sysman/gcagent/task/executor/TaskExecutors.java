// Stand-in for a class of the project's own package gcagent.task.executor (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task.executor;

public enum TaskExecutors {
    SYSTEM, REGULAR, ONDEMAND, RECEIVELET_POOL, DYNAMIC_PROPS2;
    public static oracle.sysman.gcagent.metadata.MetricColDefn[] getColumnNames() { return new oracle.sysman.gcagent.metadata.MetricColDefn[0]; }
    public static oracle.sysman.gcagent.task.executor.Executor getExecutor(oracle.sysman.gcagent.task.executor.TaskExecutors a0) { return new oracle.sysman.gcagent.task.executor.Executor(); }
    public int getMaximumPoolSize() { return 0; }
    public static java.lang.String getName() { return null; }
    public long getTaskCount() { return 0; }
    public java.lang.Object[] getValues() { return new java.lang.Object[0]; }
    public static void resetAll() {}
    public static void shutdownExecuter(oracle.sysman.gcagent.task.executor.TaskExecutors a0) {}
    public boolean shutdownNowAndAwaitTermination(java.lang.Throwable cause, long timeout, java.util.concurrent.TimeUnit a2) throws java.lang.InterruptedException { return true; }
    public void start(int a0) {}
}
