// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.offline;

public class OfflineResult<T> {
    public OfflineResult() {}
    public void setContent(oracle.sysman.gcagent.offline.AutoTuneOperations.AutoTuneResult autoTuneResult) {}
    public void setRequiresReload(boolean a0) {}
}
