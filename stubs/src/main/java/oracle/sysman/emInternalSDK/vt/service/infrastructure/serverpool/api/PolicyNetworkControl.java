// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api;

public interface PolicyNetworkControl {
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network getNetwork() { return null; }
    default int getThreshold() { return 0; }
    default boolean isEnabled() { return false; }
    default void setEnabled(boolean a0) {}
    default void setThreshold(int a0) {}
}
