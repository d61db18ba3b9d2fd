// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.userpreference;

public class TaasUserPreferenceData {
    public TaasUserPreferenceData() {}
    public TaasUserPreferenceData(java.lang.String a0) {}
    public java.lang.String getConfirmRootPassword() { return null; }
    public java.lang.String getRootPassword() { return null; }
    public boolean isNotifyTrialComplete() { return false; }
    public void setConfirmRootPassword(java.lang.String confirmRootPassword) {}
    public void setNotifyTrialComplete(boolean notifyTrialComplete) {}
    public void setRootPassword(java.lang.String rootPassword) {}
}
