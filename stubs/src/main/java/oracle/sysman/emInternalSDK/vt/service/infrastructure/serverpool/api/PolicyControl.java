// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api;

public interface PolicyControl {
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl addNetworkToPolicyControl(oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network n) { return null; }
    default int getCPUThreshold() { return 0; }
    default java.lang.Object getMode() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl> getNetworks() { return new java.util.ArrayList<>(); }
    default int getPeriod() { return 0; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server> getServers() { return new java.util.ArrayList<>(); }
    default boolean isCPUEnabled() { return false; }
    default void removeNetworkFromPolicyControl(oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network a0) {}
    default void setCPUEnabled(boolean cpuConstraintEnabled) {}
    default void setCPUThreshold(int cpuConstraintThreshold) {}
    default void setMode(oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyControl.PolicyMode policyMode) {}
    default void setNetworks(java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl> m_oNewNetworkList) {}
    default void setPeriod(int period) {}
    default void setServers(java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server> servers) {}
    public enum PolicyMode {
        DPM, DRS;
        public static final oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyControl.PolicyMode OFF = null;
    }
}
