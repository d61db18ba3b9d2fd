// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public interface Demand {
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity> getAggregatedNumerosities() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.placement.api.Demand> getAllPlaceableDemands() { return new java.util.ArrayList<>(); }
    default java.lang.Object getReferencedObject() { return null; }
    default java.util.Map<oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic, java.util.List<java.util.List<java.lang.Object>>> getRequiredAffinities() { return new java.util.HashMap<>(); }
    default java.util.Map<oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic, java.util.List<java.util.List<java.lang.Object>>> getRequiredAntiAffinities() { return new java.util.HashMap<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.placement.api.Association> getRequiredAssociations() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic> getRequiredCharacteristics(boolean collate) { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.placement.api.Numerosity> getRequiredNumerosities() { return new java.util.ArrayList<>(); }
    default void unreserveResources() {}
}
