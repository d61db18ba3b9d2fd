// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

public class StageLocationData {
    public StageLocationData() {}
    public StageLocationData(java.lang.String currentStageLocation) {}
    public java.lang.String getLocation() { return null; }
}
