/*
 * Checked exception that carries its message plus the name and type of the target it concerns,
 * both readable through getters. ImpersonateSSAUserAsCloudAdmin.getPreferredCred creates one when
 * a preferred credential is not set.
 */
package oracle.sysman.ssa.dbaas.model.home.exception;

public class MissingCredentialException extends Exception {

  private static final long serialVersionUID = 1L;
  private String            targetName       = null;
  private String            targetType       = null;

  /**
   * Either target field may be null; the constructor stores both exactly as given.
   */
  public MissingCredentialException(String targetName, String targetType, String message) {
    super(message);

    this.targetName = targetName;
    this.targetType = targetType;
  }

  /**
   * @return the targetType
   */
  public String getTargetType() {
    return targetType;
  }

  /**
   * @return the targetName
   */
  public String getTargetName() {
    return targetName;
  }



}
