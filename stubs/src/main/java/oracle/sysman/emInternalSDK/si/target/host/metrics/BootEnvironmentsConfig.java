// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class BootEnvironmentsConfig {
    private java.lang.String bootEnvironmentName;
    private java.lang.String creationDate;
    private java.lang.Integer isNonGlobalZoneBootEnvironment;
    private java.lang.String uuid;
    public BootEnvironmentsConfig() {}
    public java.lang.String getBootEnvironmentName() { return bootEnvironmentName; }
    public java.lang.String getCreationDate() { return creationDate; }
    public java.lang.Integer getIsNonGlobalZoneBootEnvironment() { return isNonGlobalZoneBootEnvironment; }
    public java.lang.String getUuid() { return uuid; }
    public void setBootEnvironmentName(java.lang.String bootEnvironmentName) { this.bootEnvironmentName = bootEnvironmentName; }
    public void setCreationDate(java.lang.String creationDate) { this.creationDate = creationDate; }
    public void setIsNonGlobalZoneBootEnvironment(java.lang.Integer isNonGlobalZoneBootEnvironment) { this.isNonGlobalZoneBootEnvironment = isNonGlobalZoneBootEnvironment; }
    public void setUuid(java.lang.String uuid) { this.uuid = uuid; }
}
