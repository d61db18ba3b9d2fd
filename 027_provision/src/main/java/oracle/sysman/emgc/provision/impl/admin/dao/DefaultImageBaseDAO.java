/*
 * Abstract base for default image data access. It declares the find, add, update and delete
 * operations and supplies the context, connection and logging plumbing for subclasses. init must
 * be given a ProvisionContext before getConnection is called; until then getConnection throws an
 * AdminException instead of reaching the repository.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;

import org.apache.log4j.Category;

public abstract class DefaultImageBaseDAO {
	
	/**
	 * log4j returns the same logger for the same category name, so this logs to the same channel
	 * as BootServerDatabaseDAO.
	 */
	private final Category s_log = Category.getInstance("em.linux_provision_jobs");
	private ProvisionContext _context = null;
	
	public abstract DefaultImageDTO[] findDefaultImages()throws AdminException;
	public abstract DefaultImageDTO findDefaultImage(String imageGuid)throws AdminException;
	public abstract DefaultImageDTO addDefaultImage(String imgId)throws AdminException;
	public abstract DefaultImageDTO addDefaultImage(String imgId,String ipPrefix,String macAddress)throws AdminException;
	public abstract void setMacAddress(String imgId, String macAddress)throws AdminException;
	public abstract void setIpAddressPrefix(String imgId,String ipPrefix)throws AdminException;
	public abstract void setDefaultImageDescription(String imgId, String defImageDesc)throws AdminException;
	public abstract void deleteDefaultImage(String imgId) throws AdminException;
    public abstract void updateProvisionStatus(String imgId,String assignmentId,String provisionStatus,String message)throws AdminException; 
	
    /**
     * Use for initialize provision context.
     * @param context  a ProvisionContext instance
     */
    public void init(ProvisionContext context) {

    	_context = context;
    }

    /**
     * Get the provision context
     */
    public ProvisionContext getDaoContext() {
    	return(_context);
    }
    
    /**
     * Gets repository connection through provision context
     * @return repository connection
     */
    public Connection getConnection() throws AdminException {
        Connection con = null;

        // Checked first so that a missing init call fails with ERR_DAO_CONTEXT_NULL rather than a
        // NullPointerException.
        if ( _context == null ) {
            throw new AdminException(AdminImplRsrc.ERR_DAO_CONTEXT_NULL);
        }

        try {
            con = _context.getRepositoryConnection();
        } catch ( Exception e ) {
        	throw new AdminException(AdminImplRsrc.ERR_DAO_CONNECTION, e);
        }

        return(con);
    }

    protected void debug(String message){
    	// Skips the info call when that level is off, but callers still build the message string
    	// before calling.
    	if(s_log.isInfoEnabled())
    		s_log.info(message);
    }
}
