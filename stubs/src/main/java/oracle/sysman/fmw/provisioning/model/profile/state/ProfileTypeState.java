// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.profile.state;

public class ProfileTypeState {
    public ProfileTypeState() {}
    public ProfileTypeState(java.util.Locale a0) {}
    public oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams getInterviewParams() { return new oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams(); }
    public java.lang.String getProfileDPGuid() { return null; }
    public oracle.sysman.fmw.provisioning.model.profile.state.ProfileTypes getProfileTypes() { return new oracle.sysman.fmw.provisioning.model.profile.state.ProfileTypes(); }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.Object getType() { return null; }
    public void setTargetName(java.lang.String targetName) {}
    public void setTargetType(java.lang.String targetType) {}
    public void setType(java.lang.Object a0) {}
    public static class ProfileType {
        public ProfileType() {}
        public java.lang.Object getType() { return null; }
    }
}
