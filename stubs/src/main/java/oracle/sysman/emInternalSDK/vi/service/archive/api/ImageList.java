// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.archive.api;

public class ImageList {
    public ImageList() {}
    public ImageList(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject imageListResourceObj) {}
    public int getDefaultEntry() { return 0; }
    public java.lang.String getDescription() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry> getEntries() { return new java.util.ArrayList<>(); }
    public int getEntriesSize() { return 0; }
    public java.lang.String getName() { return null; }
    public void setDefaultEntry(java.lang.Integer defaultValue) {}
    public void setDescription(java.lang.String imageListDesc) {}
    public void setEntries(java.util.List<oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry> entries) {}
    public void setName(java.lang.String imageListName) {}
}
