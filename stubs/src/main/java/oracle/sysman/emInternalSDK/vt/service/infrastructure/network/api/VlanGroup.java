// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api;

public interface VlanGroup extends java.io.Serializable {
    default void addPort(oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port bondPort) {}
    default void addVlanSegment(oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment emvs) {}
    default java.lang.Iterable<java.lang.String> getJobDetailsList() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port> getPorts() { return new java.util.ArrayList<>(); }
    default java.lang.String getUUID() { return null; }
    default java.lang.String getVlanGroupDescription() { return null; }
    default java.lang.String getVlanGroupName() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment> getVlanSegments() { return new java.util.ArrayList<>(); }
    default void setUUID(java.lang.String a0) {}
    default void setVlanGroupDescription(java.lang.String description) {}
    default void setVlanGroupName(java.lang.String vlanGroupName) {}
}
