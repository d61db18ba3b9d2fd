// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.pdu.metrics;

public class PduModulePhaseConfig {
    private java.lang.String componentId;
    private oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdAlarm thresholdAlarm = new oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdAlarm();
    private oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdInfoLow thresholdInfoLow = new oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdInfoLow();
    private oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdPreWarning thresholdPreWarning = new oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdPreWarning();
    public PduModulePhaseConfig() {}
    public java.lang.String getComponentId() { return componentId; }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target getTarget() { return new oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target(); }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdAlarm getThresholdAlarm() { return thresholdAlarm; }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdInfoLow getThresholdInfoLow() { return thresholdInfoLow; }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdPreWarning getThresholdPreWarning() { return thresholdPreWarning; }
    public void setComponentId(java.lang.String componentId) { this.componentId = componentId; }
    public void setThresholdAlarm(oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdAlarm thresholdAlarm) { this.thresholdAlarm = thresholdAlarm; }
    public void setThresholdInfoLow(oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdInfoLow thresholdInfoLow) { this.thresholdInfoLow = thresholdInfoLow; }
    public void setThresholdPreWarning(oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdPreWarning thresholdPreWarning) { this.thresholdPreWarning = thresholdPreWarning; }
}
