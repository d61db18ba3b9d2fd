// Stand-in for a class of the project's own package gcagent.task (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task;

public class TaskAccount {
    public TaskAccount() {}
    public static int fetchExecutionRecordTotal() { return 0; }
    public static void fetchExecutionRecords(oracle.sysman.gcagent.metadata.FetchWriter fetch) {}
    public long getAverageElapsedTime(java.util.concurrent.TimeUnit a0) { return 0; }
    public java.lang.Object getAvgDelay() { return null; }
    public static oracle.sysman.gcagent.metadata.MetricColDefn[] getColumnNames() { return new oracle.sysman.gcagent.metadata.MetricColDefn[0]; }
    public java.lang.Object[] getColumnValues(java.lang.String a0) { return new java.lang.Object[0]; }
    public oracle.sysman.gcagent.task.ContentionMonitor getContentionMonitor() { return new oracle.sysman.gcagent.task.ContentionMonitor(); }
    public int getDelayCnt() { return 0; }
    public long getExecutions() { return 0; }
    public int getExecutionsPeriodAndReset(boolean a0) { return 0; }
    public int getFailures() { return 0; }
    public java.util.List<oracle.sysman.gcagent.task.TaskAccount.TaskException> getLastExceptions(boolean a0) { return new java.util.ArrayList<>(); }
    public java.lang.Object getMaxDelay() { return null; }
    public java.util.List<oracle.sysman.gcagent.task.TaskAccount.TaskException> getPreTaskException() { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.Long, java.util.LinkedList<oracle.sysman.gcagent.task.TaskAccount.TaskExecutionRecord>> getTaskThreadMap(java.lang.Boolean userPool, java.lang.Long openingPeriodTS, java.lang.Long closingPeriodTS) { return new java.util.HashMap<>(); }
    public long getTotalElapsedPeriodAndReset(java.util.concurrent.TimeUnit a0, boolean a1) { return 0; }
    public long getTotalElapsedTime(java.util.concurrent.TimeUnit a0) { return 0; }
    public long getTotalThreadCpuTime(java.util.concurrent.TimeUnit a0) { return 0; }
    public boolean isRunning() { return false; }
    public static void prune(int a0, long a1) {}
    public static class TaskException {
        public TaskException() {}
        public java.lang.Object getExceptionMsg() { return null; }
        public java.lang.Object getFormattedStack() { return null; }
        public java.lang.String getTS() { return null; }
    }
    public static class TaskExecutionRecord {
        public TaskExecutionRecord() {}
        public java.lang.Long getEndTime() { return null; }
        public long getStartTime() { return 0; }
        public java.lang.Object getTaskDuration() { return null; }
        public java.lang.Object getTaskName() { return null; }
        public java.lang.Object isUserTask() { return null; }
    }
}
