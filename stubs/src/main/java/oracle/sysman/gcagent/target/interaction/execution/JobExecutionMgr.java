// Stand-in for a class of the project's own package gcagent.target.interaction.execution (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.target.interaction.execution;

public class JobExecutionMgr {
    public JobExecutionMgr() {}
    public static class AuthenticatedJobExecutionException extends java.lang.RuntimeException {
        public AuthenticatedJobExecutionException() {}
        public java.lang.Object getAuthMessageID() { return null; }
    }
    public static class JobExecutionException extends oracle.sysman.gcagent.target.interaction.execution.JobExecutionMgr.AuthenticatedJobExecutionException {
        public JobExecutionException() {}
    }
    public static class JobSystemDisabled extends java.lang.RuntimeException {
        public JobSystemDisabled() {}
    }
    public static class JobTask {
        public JobTask() {}
        public void terminate(java.lang.Object a0) {}
    }
    public static class JobsQuiescingException extends java.lang.RuntimeException {
        public JobsQuiescingException() {}
    }
}
