// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a version of the REST API: it keeps its version, lifecycle, latest flag and the links added to it (as EntityCollection keeps its links) and gives them back as its properties (so a JSON mapper writes them).
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class VersionInstance {
    private java.lang.String version;
    private final java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.Link> links = new java.util.ArrayList<>();
    private boolean isLatest;
    private Lifecycle lifecycle;
    public VersionInstance() {}
    public void addLink(java.lang.String resourceUri, java.lang.String relation) { links.add(new oracle.sysman.emInternalSDK.vi.service.resource.model.Link(resourceUri, relation)); }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.Link> getLinks() { return links; }
    public boolean getIsLatest() { return isLatest; }
    public Lifecycle getLifecycle() { return lifecycle; }
    public java.lang.String getVersion() { return version; }
    public void setIsLatest(boolean isLatest) { this.isLatest = isLatest; }
    public void setLifecycle(Lifecycle active) { lifecycle = active; }
    public void setVersion(java.lang.String version) { this.version = version; }
    public enum Lifecycle { active }
}
