// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class ImageListBinaryDataType {
    public ImageListBinaryDataType() {}
    public java.lang.Object getEntry() { return null; }
    public java.lang.Object getId() { return null; }
    public void setEntry(java.lang.Object a0) {}
    public void setId(java.lang.Object a0) {}
}
