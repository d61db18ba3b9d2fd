// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.components.plans;

public interface IInvalidPatchesEventCallbacks {
    default java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getSelectedTargetPatchMap(java.lang.Object a0) { return new java.util.HashMap<>(); }
    default void init(boolean bBackgroundRequest) {}
    default void onIgnoreWarningsAddAnyway(java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> patches) {}
    default void onInvalidPatchesCancel() {}
    default void onInvalidPatchesCancelNoRefresh() {}
}
