/*
 * Checked exception with no state of its own. Each of its four constructors passes an optional
 * message and cause straight to Exception, so callers must catch or declare it.
 */
package oracle.sysman.ssa.dbaas.model.home.dnfs.exception;

public class CloneDbBackupRestoreException extends Exception {

  public CloneDbBackupRestoreException(Throwable cause) {
    super(cause);
  }

  public CloneDbBackupRestoreException(String message, Throwable cause) {
    super(message, cause);
  }

  public CloneDbBackupRestoreException(String message) {
    super(message);
  }

  public CloneDbBackupRestoreException() {
    super();
  }
}
