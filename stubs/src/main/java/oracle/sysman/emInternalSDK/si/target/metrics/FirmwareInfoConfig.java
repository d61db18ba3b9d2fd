// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null; no target set: a blank one), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class FirmwareInfoConfig extends oracle.sysman.emInternalSDK.core.model.config.si.ConfigMetric {
    private java.lang.String componentId;
    private java.lang.String description;
    private java.lang.String firmwareComponentName;
    private java.lang.String installationDate;
    private java.lang.String partNumber;
    private java.lang.String provider;
    private java.lang.String releaseDate;
    private oracle.sysman.emInternalSDK.si.target.metrics.Target target = new oracle.sysman.emInternalSDK.si.target.metrics.Target();
    private java.lang.String type;
    private java.lang.String version;
    public FirmwareInfoConfig() {}
    public java.lang.String getComponentId() { return componentId; }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getFirmwareComponentName() { return firmwareComponentName; }
    public java.lang.String getInstallationDate() { return installationDate; }
    public java.lang.String getPartNumber() { return partNumber; }
    public java.lang.String getProvider() { return provider; }
    public java.lang.String getReleaseDate() { return releaseDate; }
    public oracle.sysman.emInternalSDK.si.target.metrics.Target getTarget() { return target; }
    public java.lang.String getType() { return type; }
    public java.lang.String getVersion() { return version; }
    public void setComponentId(java.lang.String componentId) { this.componentId = componentId; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setFirmwareComponentName(java.lang.String firmwareComponentName) { this.firmwareComponentName = firmwareComponentName; }
    public void setInstallationDate(java.lang.String installationDate) { this.installationDate = installationDate; }
    public void setPartNumber(java.lang.String partNumber) { this.partNumber = partNumber; }
    public void setProvider(java.lang.String provider) { this.provider = provider; }
    public void setReleaseDate(java.lang.String releaseDate) { this.releaseDate = releaseDate; }
    public void setTarget(oracle.sysman.emInternalSDK.si.target.metrics.Target target) { this.target = target; }
    public void setType(java.lang.String type) { this.type = type; }
    public void setVersion(java.lang.String version) { this.version = version; }
}
