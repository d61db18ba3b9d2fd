// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class FabricLinkConfig {
    private java.lang.String fabricName;
    private java.lang.String end1Type;
    private java.lang.String end1Addr;
    private java.lang.String end2Type;
    private java.lang.String end2Addr;
    public FabricLinkConfig() {}
    public FabricLinkConfig(java.lang.String fabricName, java.lang.String name, java.lang.Number index, java.lang.String descr, java.lang.Number id, java.lang.Number present, java.lang.String operStatus, java.lang.String type, java.lang.String networkType, java.lang.String end1Type, java.lang.String end1ElemID, java.lang.Number end1Port, java.lang.String end1Addr, java.lang.String end2Type, java.lang.String end2ElemID, java.lang.Number end2Port, java.lang.String end2Addr) { this.fabricName = fabricName; this.end1Type = end1Type; this.end1Addr = end1Addr; this.end2Type = end2Type; this.end2Addr = end2Addr; }
    public java.lang.String getEnd1Addr() { return end1Addr; }
    public java.lang.String getEnd1Type() { return end1Type; }
    public java.lang.String getEnd2Addr() { return end2Addr; }
    public java.lang.String getEnd2Type() { return end2Type; }
    public java.lang.Object getFabricName() { return fabricName; }
}
