// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.archive.api;

public class ImageListEntry {
    public ImageListEntry() {}
    public ImageListEntry(java.lang.String a0, java.lang.Object a1, int a2, java.lang.Object a3) {}
    public java.lang.String getName() { return null; }
    public int getVersion() { return 0; }
}
