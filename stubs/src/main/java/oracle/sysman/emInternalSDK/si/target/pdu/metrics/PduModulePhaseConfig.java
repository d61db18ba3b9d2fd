// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null; no target set: a blank one), and does no other work.
package oracle.sysman.emInternalSDK.si.target.pdu.metrics;

public class PduModulePhaseConfig {
    private java.lang.String componentId;
    private java.lang.Double thresholdAlarm;
    private java.lang.Double thresholdInfoLow;
    private java.lang.Double thresholdPreWarning;
    private oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target target = new oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target();
    public PduModulePhaseConfig() {}
    public java.lang.String getComponentId() { return componentId; }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target getTarget() { return target; }
    public java.lang.Double getThresholdAlarm() { return thresholdAlarm; }
    public java.lang.Double getThresholdInfoLow() { return thresholdInfoLow; }
    public java.lang.Double getThresholdPreWarning() { return thresholdPreWarning; }
    public void setComponentId(java.lang.String componentId) { this.componentId = componentId; }
    public void setThresholdAlarm(java.lang.Double thresholdAlarm) { this.thresholdAlarm = thresholdAlarm; }
    public void setThresholdInfoLow(java.lang.Double thresholdInfoLow) { this.thresholdInfoLow = thresholdInfoLow; }
    public void setThresholdPreWarning(java.lang.Double thresholdPreWarning) { this.thresholdPreWarning = thresholdPreWarning; }
    public void setTarget(oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target target) { this.target = target; }
}
