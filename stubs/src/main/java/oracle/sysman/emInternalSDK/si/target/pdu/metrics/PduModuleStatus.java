// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.pdu.metrics;

public class PduModuleStatus {
    private java.lang.Object componentId;
    private java.lang.Object outOfBalanceAmpLevel;
    public PduModuleStatus() {}
    public PduModuleStatus(java.lang.Object componentId, java.lang.Object a1, java.lang.Object outOfBalanceAmpLevel, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5) { this.componentId = componentId; this.outOfBalanceAmpLevel = outOfBalanceAmpLevel; }
    public java.lang.Object getComponentId() { return componentId; }
    public java.lang.Number getOutOfBalanceAmpLevel() { return (java.lang.Number) outOfBalanceAmpLevel; }
}
