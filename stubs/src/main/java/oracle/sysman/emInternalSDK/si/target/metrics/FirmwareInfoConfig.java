// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class FirmwareInfoConfig extends oracle.sysman.emInternalSDK.core.model.config.si.ConfigMetric {
    public FirmwareInfoConfig() {}
    public java.lang.String getComponentId() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getFirmwareComponentName() { return null; }
    public java.lang.String getInstallationDate() { return null; }
    public java.lang.String getPartNumber() { return null; }
    public java.lang.String getProvider() { return null; }
    public java.lang.String getReleaseDate() { return null; }
    public oracle.sysman.emInternalSDK.si.target.metrics.Target getTarget() { return new oracle.sysman.emInternalSDK.si.target.metrics.Target(); }
    public java.lang.String getType() { return null; }
    public java.lang.String getVersion() { return null; }
}
