// Stand-in for a class of the project's own package fmw.provisioning.model.profile.bean (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.profile.bean;

public class SwlibAttachment {
    public SwlibAttachment() {}
    public java.lang.String getContentType() { return null; }
    public java.lang.String getCreator() { return null; }
    public java.lang.String getDateString() { return null; }
    public java.lang.String getFileName() { return null; }
    public java.lang.String getSizeString() { return null; }
    public boolean isDeletable() { return false; }
}
