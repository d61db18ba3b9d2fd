// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov.ui.model;

public class SoftwareLibraryFileInfo {
    public SoftwareLibraryFileInfo() {}
    public java.lang.Object getDescription() { return null; }
    public java.lang.Object getLocation() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.String getProductName() { return null; }
    public void setDescription(java.lang.String a0) {}
    public void setLocation(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setProductName(java.lang.String a0) {}
}
