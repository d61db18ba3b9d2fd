// Stand-in for a class of the project's own package gcagent.tmmain.dump (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.dump;

public class AgentDumpManager {
    public AgentDumpManager() {}
    public static oracle.sysman.gcagent.tmmain.dump.AgentDumpManager getInstance() { return new oracle.sysman.gcagent.tmmain.dump.AgentDumpManager(); }
    public void registerDump(java.lang.Object a0, oracle.sysman.gcagent.upload.UploadStateDump a1) {}
    public static class DUMP_LEVEL {
        public DUMP_LEVEL() {}
    }
}
