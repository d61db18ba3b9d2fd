// Stand-in for a class of the project's own package gcagent.tmmain (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain;

public class AgentMode {
    public AgentMode() {}
    public static boolean checkMode(java.lang.Object a0) { return false; }
    public static boolean checkModeRuntimeException(java.lang.Object a0) { return false; }
    public static java.lang.String getChildAgentMode(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static boolean isHealthReportMode() { return false; }
    public static class IllegalAgentMode extends java.lang.RuntimeException {
        public IllegalAgentMode() {}
    }
}
