// Stand-in for a class of the project's own package gcagent.tmmain.agentmetrics (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.agentmetrics;

public class AgentMetrics {
    public AgentMetrics() {}
    public static class TaskEntry {
        public TaskEntry() {}
        public java.lang.Object getName() { return null; }
        public oracle.sysman.gcagent.task.TaskAccount getTaskAccount() { return new oracle.sysman.gcagent.task.TaskAccount(); }
    }
    public static class TopN {
        public TopN() {}
        public TopN(int a0, java.util.Comparator<oracle.sysman.gcagent.tmmain.agentmetrics.AgentMetrics.TaskEntry> a1) {}
        public void enqueue(java.lang.String a0, oracle.sysman.gcagent.task.TaskAccount a1) {}
        public java.util.Iterator<oracle.sysman.gcagent.tmmain.agentmetrics.AgentMetrics.TaskEntry> getEntries() { return java.util.Collections.emptyIterator(); }
    }
}
