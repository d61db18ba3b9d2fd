// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.pdu.metrics;

public class PduModulePhaseConfig {
    public PduModulePhaseConfig() {}
    public java.lang.String getComponentId() { return null; }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target getTarget() { return new oracle.sysman.emInternalSDK.si.target.pdu.metrics.Target(); }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdAlarm getThresholdAlarm() { return new oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdAlarm(); }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdInfoLow getThresholdInfoLow() { return new oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdInfoLow(); }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdPreWarning getThresholdPreWarning() { return new oracle.sysman.emInternalSDK.si.target.pdu.metrics.ThresholdPreWarning(); }
}
