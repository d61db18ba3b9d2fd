// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public interface Supply {
    default boolean canFitNumerosities(java.util.List<oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity> list) { return false; }
    default boolean canFitNumerositiesAggregately(java.util.List<oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity> list) { return false; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.placement.api.Supply> getFittingAssociationBranches(java.util.List<oracle.sysman.emInternalSDK.vt.service.placement.api.Association> alist) { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.placement.api.Supply> getFittingCharacteristicBranches(java.util.List<oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic> clist) { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.placement.api.Supply getParentWithCharacteristicFirst(oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic c) { return null; }
    default java.lang.Object getReferencedObject() { return null; }
}
