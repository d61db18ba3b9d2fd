// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the location it is made with (the container target, the placed target's name, its position and position extension) and gives it back, and does no other work.
package oracle.sysman.emInternalSDK.core.model.config.si;

public class TargetLocationInfoConfig {
    private oracle.sysman.emInternalSDK.core.model.target.Target target = new oracle.sysman.emInternalSDK.core.model.target.Target();
    private java.lang.Object childTargetName;
    private java.lang.Long physicalParentRelPos;
    private java.lang.String physicalParentRelPosExt;
    public TargetLocationInfoConfig() {}
    public TargetLocationInfoConfig(oracle.sysman.emInternalSDK.core.model.target.Target target, java.lang.Object childTargetName, java.lang.Long physicalParentRelPos, java.lang.String physicalParentRelPosExt) {
        this.target = target;
        this.childTargetName = childTargetName;
        this.physicalParentRelPos = physicalParentRelPos;
        this.physicalParentRelPosExt = physicalParentRelPosExt;
    }
    public java.lang.Object getChildTargetName() { return childTargetName; }
    public java.lang.Long getPhysicalParentRelPos() { return physicalParentRelPos; }
    public java.lang.String getPhysicalParentRelPosExt() { return physicalParentRelPosExt; }
    public oracle.sysman.emInternalSDK.core.model.target.Target getTarget() { return target; }
}
