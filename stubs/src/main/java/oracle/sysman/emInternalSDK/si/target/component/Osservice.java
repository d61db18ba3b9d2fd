// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.component;

public class Osservice {
    private java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.OSServiceProcessesConfig> oSServiceProcessesConfigList = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.OSServicePropertiesConfig> oSServicePropertiesConfigList = new java.util.ArrayList<>();
    private oracle.sysman.emInternalSDK.si.target.component.OSServiceStatus oSServiceStatus = new oracle.sysman.emInternalSDK.si.target.component.OSServiceStatus();
    private oracle.sysman.emInternalSDK.si.target.metrics.OSServiceTargetComponentConfig oSServiceTargetComponentConfig = new oracle.sysman.emInternalSDK.si.target.metrics.OSServiceTargetComponentConfig();
    public Osservice() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.OSServiceProcessesConfig> getOSServiceProcessesConfigList() { return oSServiceProcessesConfigList; }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.OSServicePropertiesConfig> getOSServicePropertiesConfigList() { return oSServicePropertiesConfigList; }
    public oracle.sysman.emInternalSDK.si.target.component.OSServiceStatus getOSServiceStatus() { return oSServiceStatus; }
    public oracle.sysman.emInternalSDK.si.target.metrics.OSServiceTargetComponentConfig getOSServiceTargetComponentConfig() { return oSServiceTargetComponentConfig; }
    public void setOSServiceProcessesConfigList(java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.OSServiceProcessesConfig> oSServiceProcessesConfigList) { this.oSServiceProcessesConfigList = oSServiceProcessesConfigList; }
    public void setOSServicePropertiesConfigList(java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.OSServicePropertiesConfig> oSServicePropertiesConfigList) { this.oSServicePropertiesConfigList = oSServicePropertiesConfigList; }
    public void setOSServiceStatus(oracle.sysman.emInternalSDK.si.target.component.OSServiceStatus oSServiceStatus) { this.oSServiceStatus = oSServiceStatus; }
    public void setOSServiceTargetComponentConfig(oracle.sysman.emInternalSDK.si.target.metrics.OSServiceTargetComponentConfig oSServiceTargetComponentConfig) { this.oSServiceTargetComponentConfig = oSServiceTargetComponentConfig; }
}
