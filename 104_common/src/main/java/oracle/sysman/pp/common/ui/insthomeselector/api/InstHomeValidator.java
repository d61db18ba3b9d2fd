/*
 * Boolean check given a JDBC connection, the selector's details and the servlet request.
 */
package oracle.sysman.pp.common.ui.insthomeselector.api;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;

public interface InstHomeValidator
{
  public boolean validate(Connection conn, InstalledHomeDetails homeDetails,
      HttpServletRequest request);
}
