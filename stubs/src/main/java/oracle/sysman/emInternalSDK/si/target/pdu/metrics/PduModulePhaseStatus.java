// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.pdu.metrics;

public class PduModulePhaseStatus {
    public PduModulePhaseStatus() {}
    public PduModulePhaseStatus(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8) {}
    public java.lang.Object getComponentId() { return null; }
    public java.lang.Number getModulePhaseAmp() { return null; }
    public java.lang.Number getModulePhaseThresholdValue() { return null; }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModulePhaseNumber getPduModulePhaseNumber() { return new oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModulePhaseNumber(); }
}
