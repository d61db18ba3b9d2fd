// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it, and as its link the canonical one setupLinks gives it (the URI given, as 252's TargetProducer links a target's properties), and gives them back as its properties (so a JSON mapper writes them), and does no other work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api;

public class Site extends oracle.sysman.emInternalSDK.vi.service.resource.model.TargetInstance {
    private java.lang.String id;
    private java.lang.String owner;
    private int availability;
    private java.lang.String targetType;
    private java.lang.String monitoringAgentUrl;
    private boolean isExalogic;
    private java.lang.String name;
    private final java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.Link> links = new java.util.ArrayList<>();
    public Site() {}
    public java.lang.String getId() { return id; }
    public java.lang.Object getName() { return name; }
    public int getAvailability() { return availability; }
    public boolean getIsExalogic() { return isExalogic; }
    public java.lang.String getMonitoringAgentUrl() { return monitoringAgentUrl; }
    public java.lang.String getOwner() { return owner; }
    public java.lang.String getTargetType() { return targetType; }
    public void setAvailability(int availability) { this.availability = availability; }
    public void setId(java.lang.String id) { this.id = id; }
    public void setIsExalogic(boolean isExalogic) { this.isExalogic = isExalogic; }
    public void setMonitoringAgentUrl(java.lang.String monitoringAgentUrl) { this.monitoringAgentUrl = monitoringAgentUrl; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setOwner(java.lang.String owner) { this.owner = owner; }
    public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.Link> getLinks() { return links; }
    public void setupLinks(java.lang.String resourceUri) { links.add(new oracle.sysman.emInternalSDK.vi.service.resource.model.Link(resourceUri, "canonical")); }
}
