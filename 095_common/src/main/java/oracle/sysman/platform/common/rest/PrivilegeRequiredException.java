/*
 * Checked exception whose message is passed to PrivilegeRequiredExceptionHandler.
 */
package oracle.sysman.platform.common.rest;

public class PrivilegeRequiredException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
   * Constructor for PrivilegeRequiredException
   */
  public PrivilegeRequiredException(String msg) {
    super(msg);
  }

}
