/*
 * Assignment-layer error whose every constructor just forwards a resource key, message arguments
 * or a cause to LocalizedException.
 */
package oracle.sysman.emgc.provision.assignment;

import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class AssignmentException extends LocalizedException {
  public AssignmentException(ResourceKey reason) {
    super(reason);
  }

  public AssignmentException(Exception cause) {
    super(cause);
  }

  public AssignmentException(ResourceKey reason, Object[] args) {
    super(reason, args);
  }

  public AssignmentException(ResourceKey reason, Exception cause) {
    super(reason, cause);
  }

  /**
   * AssignmentManagerFactory uses this form to report the implementation class name it failed to
   * load, with the load error as the cause.
   */
  public AssignmentException(ResourceKey reason, Object[] args, Exception cause) {
    super(reason, args, cause);
  }

}
