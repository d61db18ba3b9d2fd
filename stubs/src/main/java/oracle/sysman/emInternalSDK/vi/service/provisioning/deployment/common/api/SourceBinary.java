// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (its id is the image list getImagelist answers, as 251's ImageListDeploymentManagerImpl hands it on), and does no other work; SourceBinaryType holds the type 251's plan schema SourceBinaryType names that the tree uses.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class SourceBinary {
    private java.lang.String name;
    private java.lang.Object id;
    private java.lang.Object type;
    private java.lang.Object imageEntry;
    public SourceBinary() {}
    public SourceBinary(java.lang.String name, java.lang.Object id, java.lang.Object type) { this.name = name; this.id = id; this.type = type; }
    public java.lang.Object getImageEntry() { return imageEntry; }
    public java.lang.Object getImagelist() { return id; }
    public java.lang.String getName() { return name; }
    public java.lang.Object getType() { return type; }
    public void setImageEntry(java.lang.Object imageEntry) { this.imageEntry = imageEntry; }
    public enum SourceBinaryType {
        IMAGELIST
    }
}
