// Stand-in for a class of the project's own package fmw.provisioning.model.profile.bean (part 044) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.profile.bean;

public class InstallMediaNode {
    public InstallMediaNode() {}
    public java.lang.String getDisplayValue() { return null; }
    public java.lang.Iterable<oracle.sysman.fmw.provisioning.model.profile.bean.InstallMediaNode> getFiles() { return new java.util.ArrayList<>(); }
    public java.lang.String getId() { return null; }
    public java.lang.String getSizeString() { return null; }
}
