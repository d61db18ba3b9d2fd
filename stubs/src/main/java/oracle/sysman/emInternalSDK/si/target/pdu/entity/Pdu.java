// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null; its name is its entity's) and groups its metric rows as ManageableEntity does; it does no other work.
package oracle.sysman.emInternalSDK.si.target.pdu.entity;

public class Pdu extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public java.util.List<oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest> targetMetricLatestList;
    public Pdu() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent> getComponentInfoConfigTargetComponentList() { return loaded("ComponentInfoConfigTargetComponentList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FirmwareInfoConfig> getFirmwareInfoConfigList() { return loaded("FirmwareInfoConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp> getNetworkInterfaceTgtCompList() { return loaded("NetworkInterfaceTgtCompList", new java.util.ArrayList<>()); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModuleConfig> getPduModuleConfigList() { return loaded("PduModuleConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModulePhaseConfig> getPduModulePhaseConfigList() { return loaded("PduModulePhaseConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.pdu.metrics.SummaryConfig getSummaryConfig() { return loaded("SummaryConfig", null); }
}
