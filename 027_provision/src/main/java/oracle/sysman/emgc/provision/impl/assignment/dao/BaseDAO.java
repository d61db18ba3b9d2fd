package oracle.sysman.emgc.provision.impl.assignment.dao;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

/**
 * Base of the assignment DAOs: the provision context they are made with and its repository
 * connection.
 */
public class BaseDAO
{
  /**
   * Set by subclass constructors; while it is null, getConnection fails.
   */
  protected ProvisionContext _context = null;
  protected static final Category s_log = Category.getInstance("em.linux_provision");

  /**
   * Never returns null. SQLException is raised when no context is set, when the context throws,
   * or when it gives a null connection; the DAO methods report it as an AssignmentException.
   */
  public Connection getConnection() throws SQLException
  {
    Connection con = null;
    if (_context == null)
      throw new SQLException("No provision context set on " + getClass().getName());

    try
    {
      con = _context.getRepositoryConnection();
    }
    catch (Exception e)
    {
      throw new SQLException(e);
    }
    if (con == null)
      throw new SQLException("No repository connection in the provision context");
    return con;
  }
}
