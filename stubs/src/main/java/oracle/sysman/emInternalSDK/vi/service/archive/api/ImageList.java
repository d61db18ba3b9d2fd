// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (made from a resource object: its name, description and default members, under which 251's ImageListManagerImpl writes an image list), and does no other work.
package oracle.sysman.emInternalSDK.vi.service.archive.api;

public class ImageList {
    private java.lang.Integer defaultEntry;
    private java.lang.String description;
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry> m_entries = new java.util.ArrayList<>();
    private java.lang.String name;
    public ImageList() {}
    public ImageList(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject imageListResourceObj) {
        this.name = imageListResourceObj.getString("name");
        this.description = imageListResourceObj.getString("description");
        java.lang.String defaultValue = imageListResourceObj.getString("default");
        if (defaultValue != null) this.defaultEntry = java.lang.Integer.valueOf(defaultValue);
    }
    public int getDefaultEntry() { return defaultEntry == null ? 0 : defaultEntry; }
    public java.lang.String getDescription() { return description; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry> getEntries() { return m_entries; }
    public int getEntriesSize() { return m_entries.size(); }
    public java.lang.String getName() { return name; }
    public void setDefaultEntry(java.lang.Integer defaultValue) { this.defaultEntry = defaultValue; }
    public void setDescription(java.lang.String imageListDesc) { this.description = imageListDesc; }
    public void setEntries(java.util.List<oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry> entries) { this.m_entries = entries; }
    public void setName(java.lang.String imageListName) { this.name = imageListName; }
}
