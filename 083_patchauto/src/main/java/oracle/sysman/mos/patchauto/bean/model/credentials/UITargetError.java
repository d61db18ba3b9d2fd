/*
 * Holds one error message for a target and credential name pair, with plain accessors. All three
 * fields stay null until they are set.
 */
package oracle.sysman.mos.patchauto.bean.model.credentials;

public class UITargetError {
  private String targetName;
  private String credentialName;
  private String errorMsg;
  
  public UITargetError() {
    
  }

  public void setCredentialName(String credentialName) {
    this.credentialName = credentialName;
  }

  public String getCredentialName() {
    return credentialName;
  }

  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getTargetName() {
    return targetName;
  }
}
