// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and, as an entity, the canonical link setupLinks gives it (as TargetInstance), and gives them back as its properties (so a JSON mapper writes them), and does no other work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class MetricGroup extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
    private java.lang.String id;
    private java.lang.String category;
    private java.lang.String label;
    private java.lang.String name;
    private oracle.sysman.emInternalSDK.vi.service.resource.model.Link referencedEntity;
    public MetricGroup() {}
    public java.lang.String getId() { return id; }
    public java.lang.String getCategory() { return category; }
    public java.lang.String getLabel() { return label; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.vi.service.resource.model.Link getReferencedEntity() { return referencedEntity; }
    public void setCategory(java.lang.String category) { this.category = category; }
    public void setId(java.lang.String id) { this.id = id; }
    public void setLabel(java.lang.String label) { this.label = label; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setReferencedEntity(oracle.sysman.emInternalSDK.vi.service.resource.model.Link referencedEntity) { this.referencedEntity = referencedEntity; }
}
