// Stand-in for a class of the project's own package fmw.provisioning.model.profile.bean (part 044) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.profile.bean;

public class SwlibNote {
    public SwlibNote() {}
    public java.lang.String getCreator() { return null; }
    public java.lang.String getDateString() { return null; }
    public java.lang.String getText() { return null; }
    public boolean isDeletable() { return false; }
}
