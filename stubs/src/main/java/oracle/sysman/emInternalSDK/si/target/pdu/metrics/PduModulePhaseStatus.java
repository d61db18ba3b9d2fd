// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.pdu.metrics;

public class PduModulePhaseStatus {
    private java.lang.Object componentId;
    private java.lang.Object modulePhaseAmp;
    private java.lang.Object pduModulePhaseNumber;
    private java.lang.Object modulePhaseThresholdValue;
    public PduModulePhaseStatus() {}
    public PduModulePhaseStatus(java.lang.Object componentId, java.lang.Object a1, java.lang.Object pduModulePhaseNumber, java.lang.Object modulePhaseAmp, java.lang.Object modulePhaseThresholdValue, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8) { this.componentId = componentId; this.pduModulePhaseNumber = pduModulePhaseNumber; this.modulePhaseAmp = modulePhaseAmp; this.modulePhaseThresholdValue = modulePhaseThresholdValue; }
    public java.lang.Object getComponentId() { return componentId; }
    public java.lang.Number getModulePhaseAmp() { return (java.lang.Number) modulePhaseAmp; }
    public java.lang.Number getModulePhaseThresholdValue() { return (java.lang.Number) modulePhaseThresholdValue; }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModulePhaseNumber getPduModulePhaseNumber() { return pduModulePhaseNumber == null ? null : new oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModulePhaseNumber((java.lang.Number) pduModulePhaseNumber); }
}
