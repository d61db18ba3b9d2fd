package oracle.sysman.platform.common.rest;

import javax.ws.rs.core.Response;

/**
 * Handles exceptions and provides response for each specific case
 */
public abstract class ExceptionHandler {
  /**
   * Returning null means "not handled" and makes BaseController try the superclass's handler.
   */
  public abstract Response getResponse(Throwable t);
}
