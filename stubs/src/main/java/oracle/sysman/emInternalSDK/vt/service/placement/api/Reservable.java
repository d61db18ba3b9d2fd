// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public interface Reservable {
    default void reserve(oracle.sysman.emInternalSDK.vt.service.placement.api.Demand demand) throws java.lang.Exception {}
    default void unreserve(oracle.sysman.emInternalSDK.vt.service.placement.api.Demand demand) throws java.lang.Exception {}
}
