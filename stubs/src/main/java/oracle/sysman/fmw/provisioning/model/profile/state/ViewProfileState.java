// Stand-in for a class of the project's own package fmw.provisioning.model.profile.state (part 046) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.profile.state;

public class ViewProfileState {
    public ViewProfileState() {}
    public ViewProfileState(java.util.Locale a0, java.lang.String location) {}
    public ViewProfileState(java.util.Locale locale, java.lang.String location, java.lang.String type) {}
    public void downloadFile(java.io.OutputStream out, oracle.sysman.fmw.provisioning.model.profile.bean.SwlibAttachment attach) {}
    public java.util.List<oracle.sysman.fmw.provisioning.model.profile.bean.SwlibAttachment> getAttachments() { return new java.util.ArrayList<>(); }
    public java.lang.String getDomainSize() { return null; }
    public java.lang.String getMwSize() { return null; }
    public java.lang.String getMwhIncluded() { return null; }
    public java.util.List<oracle.sysman.fmw.provisioning.model.profile.bean.SwlibNote> getNotes() { return new java.util.ArrayList<>(); }
    public java.lang.String getProduct() { return null; }
    public oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent getProfileComponent() { return new oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent(); }
    public java.lang.Iterable<oracle.sysman.fmw.provisioning.model.profile.bean.InstallMediaNode> getRoots() { return new java.util.ArrayList<>(); }
    public java.lang.Iterable<oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer> getServers() { return new java.util.ArrayList<>(); }
    public void initialize() {}
}
