package oracle.sysman.vt.ovsprovisioning.ui.deployment;

public class TempUser {
  private Object username;

  public Object getUsername() {
    return username;
  }
}
