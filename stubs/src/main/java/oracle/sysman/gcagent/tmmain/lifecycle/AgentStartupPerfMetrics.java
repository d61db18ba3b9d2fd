// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.lifecycle;

public class AgentStartupPerfMetrics {
    public AgentStartupPerfMetrics() {}
    public static void addAdditionalComponentTime(java.lang.String a0, long a1) {}
}
