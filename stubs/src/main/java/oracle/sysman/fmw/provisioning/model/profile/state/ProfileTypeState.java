// Stand-in for a class of the project's own package fmw.provisioning.model.profile.state (part 047) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.fmw.provisioning.model.profile.state;

public class ProfileTypeState {
    private java.lang.String m_targetName;
    private java.lang.String m_targetType;
    private java.lang.Object type;
    public ProfileTypeState() {}
    public ProfileTypeState(java.util.Locale a0) {}
    public oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams getInterviewParams() { return new oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams(); }
    public java.lang.String getProfileDPGuid() { return null; }
    public oracle.sysman.fmw.provisioning.model.profile.state.ProfileTypes getProfileTypes() { return new oracle.sysman.fmw.provisioning.model.profile.state.ProfileTypes(); }
    public java.lang.String getTargetName() { return m_targetName; }
    public java.lang.String getTargetType() { return m_targetType; }
    public java.lang.Object getType() { return type; }
    public void setTargetName(java.lang.String targetName) { this.m_targetName = targetName; }
    public void setTargetType(java.lang.String targetType) { this.m_targetType = targetType; }
    public void setType(java.lang.Object type) { this.type = type; }
    public static class ProfileType {
        public ProfileType() {}
        public java.lang.Object getType() { return null; }
    }
}
