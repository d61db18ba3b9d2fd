// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api;

public interface Vnic {
    default java.lang.String getGvmName() { return null; }
    default java.lang.String getMacAddress() { return null; }
    default java.lang.String getNetworkName() { return null; }
}
