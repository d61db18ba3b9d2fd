// Stand-in for a class of the project's own package fmw.provisioning.model.profile.state (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.profile.state;

public class EditProfileState {
    public EditProfileState() {}
    public EditProfileState(java.util.Locale a0, java.lang.String compLoc) {}
    public void addAttachment() {}
    public void addNote() {}
    public void downloadFile(java.io.OutputStream out, oracle.sysman.fmw.provisioning.model.profile.bean.SwlibAttachment attach) {}
    public void initialize() {}
    public void removeAttachment(oracle.sysman.fmw.provisioning.model.profile.bean.SwlibAttachment a0) {}
    public void removeNote(oracle.sysman.fmw.provisioning.model.profile.bean.SwlibNote a0) {}
    public void save() {}
    public void setUploadedFile(org.apache.myfaces.trinidad.model.UploadedFile file) {}
}
