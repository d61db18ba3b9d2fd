// Stand-in for a class of the project's own package gcagent.metadata.remote (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.remote;

public class RemoteCacheUpdaterTaskStats {
    public RemoteCacheUpdaterTaskStats() {}
    public void addEntry(oracle.sysman.gcagent.metadata.remote.RemoteCacheUpdaterTaskStats.UpdaterTaskStatsEntry taskStatsEntry) {}
    public static oracle.sysman.gcagent.metadata.remote.RemoteCacheUpdaterTaskStats getInstance() { return new oracle.sysman.gcagent.metadata.remote.RemoteCacheUpdaterTaskStats(); }
    public static class UpdaterTaskStatsEntry {
        public UpdaterTaskStatsEntry() {}
        public UpdaterTaskStatsEntry(java.lang.String cacheHost, java.lang.String a1) {}
        public void end(java.lang.Object a0) {}
        public void setDirtyWaitTimeMS(long runDelayMS) {}
        public void start() {}
    }
}
