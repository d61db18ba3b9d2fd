// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api;

public class EmVlanGroup {
    public EmVlanGroup() {}
    public java.lang.String getUUID() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment> getVlanSegments() { return new java.util.ArrayList<>(); }
}
