// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class MetricGroup {
    private java.lang.String id;
    public MetricGroup() {}
    public java.lang.String getId() { return id; }
    public void setCategory(java.lang.String a0) {}
    public void setId(java.lang.String a0) { this.id = a0; }
    public void setLabel(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setReferencedEntity(oracle.sysman.emInternalSDK.vi.service.resource.model.Link a0) {}
    public void setupLinks(java.lang.String a0) {}
}
