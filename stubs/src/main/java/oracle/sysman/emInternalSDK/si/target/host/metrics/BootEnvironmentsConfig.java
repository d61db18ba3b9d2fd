// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class BootEnvironmentsConfig {
    public BootEnvironmentsConfig() {}
    public java.lang.String getBootEnvironmentName() { return null; }
    public java.lang.String getCreationDate() { return null; }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.IsNonGlobalZoneBootEnvironment getIsNonGlobalZoneBootEnvironment() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.IsNonGlobalZoneBootEnvironment(); }
    public java.lang.String getUuid() { return null; }
}
