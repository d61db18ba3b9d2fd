package oracle.sysman.ssa.taas.model.userpreference;

public class TaasUserPreferenceData {
  private String userName;
  private String rootPassword;
  private String confirmRootPassword;
  private boolean notifyTrialComplete;

  public TaasUserPreferenceData(String userName) {
    this.userName = userName;
  }

  public String getConfirmRootPassword() {
    return confirmRootPassword;
  }

  public String getRootPassword() {
    return rootPassword;
  }

  public boolean isNotifyTrialComplete() {
    return notifyTrialComplete;
  }

  public void setConfirmRootPassword(String confirmRootPassword) {
    this.confirmRootPassword = confirmRootPassword;
  }

  public void setNotifyTrialComplete(boolean notifyTrialComplete) {
    this.notifyTrialComplete = notifyTrialComplete;
  }

  public void setRootPassword(String rootPassword) {
    this.rootPassword = rootPassword;
  }
}
