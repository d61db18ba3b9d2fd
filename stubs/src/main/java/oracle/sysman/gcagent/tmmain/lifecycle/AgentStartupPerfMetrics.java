// Stand-in for a class of the project's own package gcagent.tmmain.lifecycle (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.lifecycle;

public class AgentStartupPerfMetrics {
    public AgentStartupPerfMetrics() {}
    public static void addAdditionalComponentTime(java.lang.String a0, long a1) {}
}
