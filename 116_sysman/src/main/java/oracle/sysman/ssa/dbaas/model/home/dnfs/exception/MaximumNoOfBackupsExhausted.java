/*
 * Checked exception that carries only an optional message and cause. One of its four constructors
 * passes them unchanged to Exception.
 */
package oracle.sysman.ssa.dbaas.model.home.dnfs.exception;

public class MaximumNoOfBackupsExhausted extends Exception {

  public MaximumNoOfBackupsExhausted(Throwable cause) {
    super(cause);
  }

  public MaximumNoOfBackupsExhausted(String message, Throwable cause) {
    super(message, cause);
  }

  public MaximumNoOfBackupsExhausted(String message) {
    super(message);
  }

  public MaximumNoOfBackupsExhausted() {
    super();
  }
}
