/*
 * Declares one request-scoped operation that flips a session flag and returns it.
 */
package oracle.sysman.platform.emuishell.service;

import javax.servlet.http.HttpServletRequest;

public interface LicenseService {
  public String toggleAnnotations(HttpServletRequest request) throws Exception;
}
