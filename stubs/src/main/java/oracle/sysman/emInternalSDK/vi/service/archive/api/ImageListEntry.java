// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.archive.api;

public class ImageListEntry {
    private java.lang.String name;
    private int version;
    public ImageListEntry() {}
    public ImageListEntry(java.lang.String name, java.lang.Object a1, int version, java.lang.Object a3) { this.name = name; this.version = version; }
    public java.lang.String getName() { return name; }
    public int getVersion() { return version; }
}
