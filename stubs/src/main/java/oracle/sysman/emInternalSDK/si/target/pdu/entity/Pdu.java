// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.pdu.entity;

public class Pdu extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public java.util.List<oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest> targetMetricLatestList;
    public Pdu() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent> getComponentInfoConfigTargetComponentList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FirmwareInfoConfig> getFirmwareInfoConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp> getNetworkInterfaceTgtCompList() { return new java.util.ArrayList<>(); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModuleConfig> getPduModuleConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModulePhaseConfig> getPduModulePhaseConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.SummaryConfig getSummaryConfig() { return new oracle.sysman.emInternalSDK.si.target.pdu.metrics.SummaryConfig(); }
    public java.lang.String getTargetName() { return null; }
}
