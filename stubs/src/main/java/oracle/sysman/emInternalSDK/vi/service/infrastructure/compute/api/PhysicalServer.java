// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (links included) and gives them back as its properties (so a JSON mapper writes them), and does no other work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api;

public class PhysicalServer extends oracle.sysman.emInternalSDK.vi.service.resource.model.TargetInstance {
    private java.lang.String id;
    private java.lang.String owner;
    private int availability;
    private java.lang.String targetType;
    private java.lang.String monitoringAgentUrl;
    private java.lang.String name;
    private oracle.sysman.emInternalSDK.vi.service.resource.model.Link cluster;
    private oracle.sysman.emInternalSDK.vi.service.resource.model.Link site;
    public PhysicalServer() {}
    public java.lang.String getId() { return id; }
    public int getAvailability() { return availability; }
    public oracle.sysman.emInternalSDK.vi.service.resource.model.Link getCluster() { return cluster; }
    public java.lang.String getMonitoringAgentUrl() { return monitoringAgentUrl; }
    public java.lang.String getName() { return name; }
    public java.lang.String getOwner() { return owner; }
    public oracle.sysman.emInternalSDK.vi.service.resource.model.Link getSite() { return site; }
    public java.lang.String getTargetType() { return targetType; }
    public void setAvailability(int availability) { this.availability = availability; }
    public void setCluster(oracle.sysman.emInternalSDK.vi.service.resource.model.Link cluster) { this.cluster = cluster; }
    public void setId(java.lang.String id) { this.id = id; }
    public void setMonitoringAgentUrl(java.lang.String monitoringAgentUrl) { this.monitoringAgentUrl = monitoringAgentUrl; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setOwner(java.lang.String owner) { this.owner = owner; }
    public void setProperty(java.lang.String propertyName, java.lang.String propertyValue) {}
    public void setSite(oracle.sysman.emInternalSDK.vi.service.resource.model.Link site) { this.site = site; }
    public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
}
