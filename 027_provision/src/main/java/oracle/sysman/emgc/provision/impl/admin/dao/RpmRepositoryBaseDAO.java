/*
 * Defines how RPM repository records are read and changed as RpmRepositoryDTO values, and leaves
 * the storage to subclasses. It also gives those subclasses shared connection and logging helpers.
 * A caller must call init with a ProvisionContext before anything calls getConnection. Without it,
 * getConnection throws AdminException with ERR_DAO_CONTEXT_NULL. Any exception the context raises
 * while supplying the repository connection is wrapped as ERR_DAO_CONNECTION.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.RpmRepositoryState;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;

import org.apache.log4j.Category;

public abstract class RpmRepositoryBaseDAO
{
	private final Category s_log = Category.getInstance("em.linux_provision_jobs");
	/**
	 * Set only by init and null until then, which is the case getConnection checks first.
	 */
	private ProvisionContext _context = null;

    public abstract RpmRepositoryDTO[] findRpmRepositories() throws AdminException;

    public abstract RpmRepositoryDTO  findRpmRepository(String rpmGuid) throws AdminException;
    
    public abstract RpmRepositoryDTO createRpmRepository(RpmRepositoryState newConfig) throws AdminException;
    
    public abstract RpmRepositoryDTO updateRpmRepository(RpmRepositoryState newConfig) throws AdminException;
    
    public abstract void deleteRpmRepository(String rpmGuid) throws AdminException;
    
    
    public void init(ProvisionContext context)
    {
      _context = context;
    }

    public ProvisionContext getDaoContext()
    {
      return _context;
    }

    
    public Connection getConnection() throws AdminException
    {
       Connection con = null;

       if(_context == null )
       {
         throw new AdminException(AdminImplRsrc.ERR_DAO_CONTEXT_NULL);
       }

       try
       {
           con = _context.getRepositoryConnection();
           return con;
       } catch (Exception e)
       {
          throw new AdminException(AdminImplRsrc.ERR_DAO_CONNECTION,e);
       }
     }
    
    /**
     * Despite its name, this logs at info level, so messages show whenever info is enabled on the
     * em.linux_provision_jobs category.
     */
    protected void debug(String message)
    {
     if (s_log.isInfoEnabled())
       s_log.info(message);
    }
    
}//end of class
