package oracle.sysman.vt.ovsprovisioning.ui.deployment;

public class NewUser {
  private String confirmPassword;
  private String password;
  private Object username;

  public String getConfirmPassword() {
    return confirmPassword;
  }

  public String getPassword() {
    return password;
  }

  public Object getUsername() {
    return username;
  }
}
