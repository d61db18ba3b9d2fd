// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.netswitch.entity;

public class Netswitch extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public Netswitch() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent> getComponentInfoConfigTargetComponentList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.netswitch.metrics.ExtendedIBSwitchConfig getExtendedIBSwitchConfig() { return new oracle.sysman.emInternalSDK.si.target.netswitch.metrics.ExtendedIBSwitchConfig(); }
    public java.util.List getNetworkPortsTargetComponentList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.SensorInfoConfig> getSensorInfoConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.metrics.SensorStatus> getSensorStatusList() { return new java.util.ArrayList<>(); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.metrics.SensorThresholdInfoConfig> getSensorThresholdInfoConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.netswitch.metrics.SwitchConfig getSwitchConfig() { return new oracle.sysman.emInternalSDK.si.target.netswitch.metrics.SwitchConfig(); }
    public oracle.sysman.emInternalSDK.si.target.netswitch.metrics.SwitchStatus getSwitchStatus() { return new oracle.sysman.emInternalSDK.si.target.netswitch.metrics.SwitchStatus(); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.component.HwComponent> getTChwComponentList() { return new java.util.ArrayList<>(); }
}
