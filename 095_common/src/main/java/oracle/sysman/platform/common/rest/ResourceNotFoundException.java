/*
 * Checked exception that ResourceNotFoundExceptionHandler maps to 404.
 */
package oracle.sysman.platform.common.rest;

public class ResourceNotFoundException extends Exception {
  public ResourceNotFoundException(String msg) {
    super(msg);
  }
}
