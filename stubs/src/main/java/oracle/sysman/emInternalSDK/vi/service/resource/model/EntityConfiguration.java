// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the links added to it (as EntityInstance keeps its link) and gives them back as its properties (so a JSON mapper writes them), and does no other work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class EntityConfiguration {
    private java.lang.String id;
    private java.lang.String name;
    private java.lang.String value;
    private final java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.Link> links = new java.util.ArrayList<>();
    public EntityConfiguration() {}
    public void addLink(java.lang.String resourceUri, java.lang.String relation) { links.add(new oracle.sysman.emInternalSDK.vi.service.resource.model.Link(resourceUri, relation)); }
    public java.lang.String getId() { return id; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.Link> getLinks() { return links; }
    public java.lang.String getName() { return name; }
    public java.lang.String getValue() { return value; }
    public void setId(java.lang.String id) { this.id = id; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setValue(java.lang.String value) { this.value = value; }
}
