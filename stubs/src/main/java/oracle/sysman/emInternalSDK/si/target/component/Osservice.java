// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.component;

public class Osservice {
    public Osservice() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.OSServiceProcessesConfig> getOSServiceProcessesConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.OSServicePropertiesConfig> getOSServicePropertiesConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.component.OSServiceStatus getOSServiceStatus() { return new oracle.sysman.emInternalSDK.si.target.component.OSServiceStatus(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.OSServiceTargetComponentConfig getOSServiceTargetComponentConfig() { return new oracle.sysman.emInternalSDK.si.target.metrics.OSServiceTargetComponentConfig(); }
}
