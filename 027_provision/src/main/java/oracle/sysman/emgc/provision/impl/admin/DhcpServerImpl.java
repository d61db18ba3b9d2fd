/*
 * Exposes one DHCP server's stored data through the DhcpServer interface, reading every value from
 * the DhcpserverDTO passed to the two-argument constructor. Each getter copies one DTO value. On
 * any exception it logs the stack trace and returns null instead of throwing. A null result can
 * therefore mean either an absent value or a failed read.
 */
package oracle.sysman.emgc.provision.impl.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.admin.DhcpServer;
import oracle.sysman.emgc.provision.admin.DhcpServerState;
import oracle.sysman.emgc.provision.impl.admin.dao.AdminDaoFactory;
import oracle.sysman.emgc.provision.impl.admin.dao.DhcpserverDTO;

import org.apache.log4j.Category;

/**
 * Implementation of {@link DhcpServer}.
 *
 */
public class DhcpServerImpl
implements DhcpServer
{
    private static final Category s_log = Category.getInstance("em.linux_provision_jobs");
    
    /**
     * Instance of the factory class that creates AdminDao objects.
     */
    private static final AdminDaoFactory DAO_ADMIN_FACTORY = AdminDaoFactory.getInstance();
    
    private AdminMgrImpl manager = null;
    
    /**
     * Source of every returned value. It stays null after the default constructor, and then each
     * getter catches the NullPointerException and returns null.
     */
    private DhcpserverDTO dhcpserverDTO = null;

    /** Default constructor. */
    public DhcpServerImpl() { }

    public DhcpServerImpl(DhcpserverDTO dhcpserverDTO, AdminMgrImpl manager)
    {
      this.manager = manager;
      this.dhcpserverDTO = dhcpserverDTO;
    }
    
    @Override
    public URN getUrn()
    {
      URN urn = null;
      String dhcpId = null;
      
      // Reading the DHCP id and building the DhcpServerUrn share one try block. Any exception,
      // such as the URN rejecting a null guid, is logged and yields null.
      try {
        dhcpId = dhcpserverDTO.getDhcpId();
        urn = new DhcpServerUrn(dhcpId);
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }
      return urn;
    }

    @Override
    public String getDhcpHostname()
    {
      debug("DhcpServerImpl:getDhcpHostname:----Entered getDhcpHostname()");
      
      String dhcpHost = null;

      try {
        dhcpHost = dhcpserverDTO.getDhcpHost();
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }

      debug("DhcpServerImpl:getTftpHostname:----Leaving getTftpHostname()");

      return dhcpHost;
    }

    @Override
    public String getDhcpConfigDirectory()
    {
      debug("DhcpServerImpl:getDhcpConfigDirectory:----Entered getDhcpConfigDirectory()");
      
      String configDir = null;
      
      try {
        // Values come from the DTO as it was at construction; nothing here reloads it from
        // storage.
        configDir = dhcpserverDTO.getConfigDir();
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }
      
      debug("DhcpServerImpl:getDhcpConfigDirectory:----Leaving getDhcpConfigDirectory()");
      return configDir;
    }

    @Override
    public Date getLastModified()
    {
      debug("DhcpServerImpl:getLastModified:----Entered getLastModified()");

      Date lastModifiedTime = null;

      try {
        lastModifiedTime = dhcpserverDTO.getLastModifiedTime();
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }

      debug("DhcpServerImpl:getLastModified:----Leaving getLastModified()");
      return lastModifiedTime;
    }

    @Override
    public DhcpServerState getDhcpServerState()
    {
      // Builds the state snapshot from this DHCP server.
      return new DhcpServerState(this);
    }
    
    private void debug(String message) {
      // Despite the method name, messages are written at INFO level, and only when INFO is enabled
      // for the em.linux_provision_jobs category.
      if (s_log.isInfoEnabled()) s_log.info(message);
    }

}
