// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class SourceBinary {
    private java.lang.String name;
    private java.lang.Object type;
    private java.lang.Object imageEntry;
    public SourceBinary() {}
    public SourceBinary(java.lang.String name, java.lang.Object id, java.lang.Object type) { this.name = name; this.type = type; }
    public java.lang.Object getImageEntry() { return imageEntry; }
    public java.lang.Object getImagelist() { return null; }
    public java.lang.String getName() { return name; }
    public java.lang.Object getType() { return type; }
    public void setImageEntry(java.lang.Object a0) { this.imageEntry = a0; }
    public static class SourceBinaryType {
        public static final java.lang.Object IMAGELIST = null;
        public SourceBinaryType() {}
    }
}
