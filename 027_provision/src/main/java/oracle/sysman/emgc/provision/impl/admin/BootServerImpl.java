/*
 * Exposes one boot server's stored data through the BootServer interface, reading every value from
 * the BootserverDTO passed to the two-argument constructor. Each getter copies one DTO value out.
 * On any exception it logs the stack trace and returns null instead of throwing. A null result can
 * therefore mean either an absent value or a failed read.
 */
package oracle.sysman.emgc.provision.impl.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.admin.BootServer;
import oracle.sysman.emgc.provision.admin.BootServerState;
import oracle.sysman.emgc.provision.impl.admin.dao.AdminDaoFactory;
import oracle.sysman.emgc.provision.impl.admin.dao.BootserverDTO;

import org.apache.log4j.Category;

/**
 * Implementation of {@link BootServer}.
 *
 */
public class BootServerImpl
implements BootServer
{
    private static final Category s_log = Category.getInstance("em.linux_provision_jobs");
    
    /**
     * Instance of the factory class that creates AdminDao objects.
     */
    private static final AdminDaoFactory DAO_ADMIN_FACTORY = AdminDaoFactory.getInstance();
    
    private AdminMgrImpl manager = null;
    
    /**
     * Source of every value returned here. It stays null after the default constructor, and then
     * each getter catches the resulting NullPointerException and returns null.
     */
    private BootserverDTO bootserverDTO = null;

    /** Default constructor. */
    public BootServerImpl() { }
    
    public BootServerImpl(BootserverDTO bootserverDTO, AdminMgrImpl manager)
    {
      this.manager = manager;
      this.bootserverDTO = bootserverDTO;
    }
    
    @Override
    public URN getUrn()
    {
      URN urn = null;
      String bootId = null;
      
      // Reading the boot id and building the URN share one try block. Any exception from either
      // step, such as the URN rejecting a null guid, is logged and becomes a null result.
      try {
        bootId = bootserverDTO.getBootId();
        urn = new BootServerUrn(bootId);
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }
      return urn;
    }

    @Override
    public String getTftpHostname()
    {
      debug("BootServerImpl:getTftpHostname:----Entered getTftpHostname()");
      
      String tftpHost = null;
      
      try {
        // Plain pass-through of the DTO value; the DTO is never reloaded, so the value is whatever
        // it held when this object was built.
        tftpHost = bootserverDTO.getTftpHost();
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }
      debug("BootServerImpl:getTftpHostname:----Leaving getTftpHostname()");
      return tftpHost;
    }

    @Override
    public String getBootConfigDirectory()
    {
      debug("BootServerImpl:getBootConfigDirectory:----Entered getBootConfigDirectory()");
      
      String configDir = null;
      
      try {
        configDir = bootserverDTO.getConfigDir();
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }
      debug("BootServerImpl:getBootConfigDirectory:----Leaving getBootConfigDirectory()");
      return configDir;
    }

    @Override
    public Date getLastModified()
    {
      debug("BootServerImpl:getLastModified:----Entered getLastModified()");
      
      Date lastModifiedTime = null;
      
      try {
        lastModifiedTime = bootserverDTO.getLastModifiedTime();
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }
      debug("BootServerImpl:getLastModified:----Leaving getLastModified()");
      return lastModifiedTime;
    }

    @Override
    public BootServerState getBootServerState()
    {
      // Builds the state snapshot from this boot server.
      return new BootServerState(this);
    }
    
    private void debug(String message) {
      // Despite the method name, messages are written at INFO level, and only when INFO is enabled
      // for the em.linux_provision_jobs category.
      if (s_log.isInfoEnabled()) s_log.info(message);
    }

}
