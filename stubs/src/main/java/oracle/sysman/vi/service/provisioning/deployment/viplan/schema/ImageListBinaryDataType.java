// Stand-in for a class of the project's own package vi.service.provisioning.deployment.viplan.schema (part 251) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class ImageListBinaryDataType {
    private java.lang.Object entry;
    private java.lang.Object id;
    public ImageListBinaryDataType() {}
    public java.lang.Object getEntry() { return entry; }
    public java.lang.Object getId() { return id; }
    public void setEntry(java.lang.Object entry) { this.entry = entry; }
    public void setId(java.lang.Object id) { this.id = id; }
}
