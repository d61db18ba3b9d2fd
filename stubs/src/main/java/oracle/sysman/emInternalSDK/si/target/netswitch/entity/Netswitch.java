// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and does no other work.
package oracle.sysman.emInternalSDK.si.target.netswitch.entity;

public class Netswitch extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public Netswitch() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent> getComponentInfoConfigTargetComponentList() { return loaded("ComponentInfoConfigTargetComponentList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.netswitch.metrics.ExtendedIBSwitchConfig getExtendedIBSwitchConfig() { return loaded("ExtendedIBSwitchConfig", null); }
    public java.util.List getNetworkPortsTargetComponentList() { return loaded("NetworkPortsTargetComponentList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.SensorInfoConfig> getSensorInfoConfigList() { return loaded("SensorInfoConfigList", new java.util.ArrayList<>()); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.metrics.SensorStatus> getSensorStatusList() { return loaded("SensorStatusList", new java.util.ArrayList<>()); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.metrics.SensorThresholdInfoConfig> getSensorThresholdInfoConfigList() { return loaded("SensorThresholdInfoConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.netswitch.metrics.SwitchConfig getSwitchConfig() { return loaded("SwitchConfig", null); }
    public oracle.sysman.emInternalSDK.si.target.netswitch.metrics.SwitchStatus getSwitchStatus() { return loaded("SwitchStatus", null); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.component.HwComponent> getTChwComponentList() { return getTCListByType(oracle.sysman.emInternalSDK.si.target.component.HwComponent.class); }
}
