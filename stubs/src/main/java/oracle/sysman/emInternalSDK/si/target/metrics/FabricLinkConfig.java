// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class FabricLinkConfig {
    public FabricLinkConfig() {}
    public FabricLinkConfig(java.lang.String fabricName, java.lang.String name, java.lang.Number index, java.lang.String descr, java.lang.Number id, java.lang.Number present, java.lang.String operStatus, java.lang.String type, java.lang.String networkType, java.lang.String end1Type, java.lang.String end1ElemID, java.lang.Number end1Port, java.lang.String end1Addr, java.lang.String end2Type, java.lang.String end2ElemID, java.lang.Number end2Port, java.lang.String end2Addr) {}
    public java.lang.String getEnd1Addr() { return null; }
    public java.lang.String getEnd1Type() { return null; }
    public java.lang.String getEnd2Addr() { return null; }
    public java.lang.String getEnd2Type() { return null; }
    public java.lang.Object getFabricName() { return null; }
}
