/*
 * Checked exception whose four constructors pass an optional message and cause straight to
 * Exception.
 */
package oracle.sysman.ssa.dbaas.model.gis.exp;

public class GISException extends Exception {
  public GISException() {
  }

  public GISException(String message) {
    super(message);
  }

  public GISException(Throwable cause) {
    super(cause);
  }

  public GISException(String message, Throwable cause) {
    super(message, cause);
  }
}
