// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class TileData {
    public TileData() {}
    public void setLastQFSPApplied(java.lang.String displayPatchName) {}
    public void setLastQFSPAppliedReadmeUrl(java.lang.String a0) {}
    public void setTargetBlackout(int targetBlackOut) {}
    public void setTargetOthers(int targetOther) {}
    public void setTargetsDown(int targetsDown) {}
    public void setTargetsLastQFSPApplied(int targetsLastQFSPApplied) {}
    public void setTargetsNeedingUpdate(int targetsNeedingUpdate) {}
    public void setTargetsUp(int targetsUp) {}
    public void setTargetsUpdateFailed(int targetsUpdateFailed) {}
    public void setTargetsUpdateRunning(int targetsUpdateRunning) {}
    public void setTargetsUpdateSucceeded(int a0) {}
    public void setTotalTargets(int totalTargets) {}
}
