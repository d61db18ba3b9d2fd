// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.offline;

public class AgentOfflineOperations {
    public AgentOfflineOperations() {}
    public static oracle.sysman.gcagent.offline.AgentOfflineOperations getInstance() { return new oracle.sysman.gcagent.offline.AgentOfflineOperations(); }
    public boolean isOfflineMode() { return false; }
}
