/*
 * Gives the hardware DAOs a shared log category and a repository connection taken from the
 * _context that subclasses set in their constructors.
 */
package oracle.sysman.emgc.provision.impl.hardware.dao;

import java.sql.Connection;

import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.impl.hardware.HardwareImplRsrc;

import org.apache.log4j.Category;

/**
 * Provides useful db access methods
 */

class BaseDAO
{
  protected ProvisionContext _context = null;
  protected static final Category s_log = Category.getInstance("em.linux_provision");

  /**
   * A null context and a null connection both give INVALID_CONNECTION_OR_CONTEXT, and any
   * exception from the context is wrapped, so callers only ever see HardwareException here.
   */
  public Connection getConnection() throws HardwareException
  {
    Connection con = null;
    if (_context == null)
      throw new HardwareException(HardwareImplRsrc.INVALID_CONNECTION_OR_CONTEXT);

    try
    {
      con = _context.getRepositoryConnection();
    }
    catch (Exception e)
    {
      throw new HardwareException(e);
    }
    if (con == null)
      throw new HardwareException(HardwareImplRsrc.INVALID_CONNECTION_OR_CONTEXT);
    return con;
  }
}
