// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api;

public interface NetworkManager {
    default java.util.List<oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.Network> getListOfNetwork() throws oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.Vnic> getListOfVnic() throws oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException { return new java.util.ArrayList<>(); }
}
