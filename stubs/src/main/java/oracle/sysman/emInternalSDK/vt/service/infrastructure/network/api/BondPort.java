// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api;

public interface BondPort extends oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port {
    default void addPort(oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port a0) {}
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port> getBondPorts() { return new java.util.ArrayList<>(); }
    default java.lang.String getBonding() { return null; }
    default boolean isBonded() { return false; }
    default void setBonding(java.lang.String a0) {}
}
