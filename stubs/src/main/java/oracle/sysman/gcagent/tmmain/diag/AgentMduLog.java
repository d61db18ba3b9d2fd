// Stand-in for a class of the project's own package gcagent.tmmain.diag (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.diag;

public class AgentMduLog {
    public AgentMduLog() {}
    public static class MDU_TOKEN {
        public MDU_TOKEN() {}
    }
    public static class OPERATIONS {
        public static final oracle.sysman.gcagent.tmmain.diag.AgentMduLog.OPERATIONS UNDEPLOYME = new oracle.sysman.gcagent.tmmain.diag.AgentMduLog.OPERATIONS();
        public OPERATIONS() {}
        public static oracle.sysman.gcagent.tmmain.diag.AgentMduLog.MDU_TOKEN getToken() { return new oracle.sysman.gcagent.tmmain.diag.AgentMduLog.MDU_TOKEN(); }
    }
}
