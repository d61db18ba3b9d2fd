/*
 * Links an OVM Server object to its EM target name, target GUID and UUID. The constructor and
 * setters are private, so instances come only from the two static factories and are not changed
 * after they are built. One factory starts from a Server and looks up its EM target by UUID. The
 * other starts from an EM target name and fetches the Server through the server manager. Both
 * return null when the matching target or server cannot be found.
 */
package oracle.sysman.vt.infrastructure.ui.ovmplcy.pojo;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class VirtualServerTarget
{
  private static Logger LOGGER = Logger.getLogger(VirtualServerTarget.class);

  private Server m_oServer;
  private String m_sTargetGUID;
  private String m_sTargetName;
  private String m_sUUID;

  /**
   * Only the factories call this, and each fills in the UUID, name and GUID before returning the
   * instance.
   */
  private VirtualServerTarget(final Server server)
  {
    m_oServer = server;
  }
  
  public String getName()
  {
    if (m_oServer != null)
    {
      return m_oServer.getDisplayName();
    }
    else
    {
      return null;
    }
  }
  
  public Server getServer()
  {
    return m_oServer;
  }
  
  public String getTargetGUID()
  {
    return m_sTargetGUID;
  }
  
  private void setTargetGUID(final String guid)
  {
    m_sTargetGUID = guid;
  }
  
  public String getTargetName()
  {
    return m_sTargetName;
  }
  
  private void setTargetName(final String name)
  {
    m_sTargetName = name;
  }
  
  
  public String getUUID()
  {
    return m_sUUID;
  }
  
  private void setUUID(final String uuid)
  {
    m_sUUID = uuid;
  }
  
  /**
   * Returns null for a null server, and also when no EM target of type oracle_vm_server maps to
   * the server's UUID.
   */
  public static VirtualServerTarget getInstance(final Server server) throws SQLException
  {
    if (server == null)
    {
      return null;
    }

    VirtualServerTarget target = new VirtualServerTarget(server);
    target.setUUID(server.getUUID());
    
    String[] emTarget = VtEntityManagerUtil.getEMTargetFromUUID(server.getUUID());
    // The lookup result is read as the name at index 0, the type at index 1 and the GUID at index
    // 2. A match of any other type counts as not found.
    if ((emTarget != null) && ("oracle_vm_server".equals(emTarget[1])))
    {
      target.setTargetName(emTarget[0]);
      target.setTargetGUID(emTarget[2]);
    }
    else
    {
      LOGGER.warning("Unable to find EM target for OVM object "+server.getDisplayName()+"(UUID="+server.getUUID()+")");
      return null;
    }
    
    return target;
  }
  
  /**
   * Works from an EM target name to an OVM server. The GUID is read over the execution context's
   * connection and the UUID is looked up by name. Errors from these lookups are thrown to the
   * caller, not logged here.
   */
  public static VirtualServerTarget getInstance(final String targetName)
                                                throws SQLException, TargetException, VirtualizationException,
                                                       EMOVMCommunicationServiceException, InvalidEntityException
  {
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    // The OMS read context is set for this server target before the server manager is fetched and
    // queried.
    EMOVMIntegrationContext.setOMSReadContext(targetName, "oracle_vm_server");
    ServerManager serverMgr = ServerManagerFactory.getInstance().getServerManager();
    String targetGUID = VtEntityManagerUtil.getTargetGuid(targetName, "oracle_vm_server", conn);
    String uuid = VtEntityManagerUtil.getOVMTargetUuid(targetName, "oracle_vm_server");
    // A server that cannot be found gives null, as in the other factory method.
    Server server = serverMgr.getServerByUUID(uuid);
    if (server == null)
    {
      LOGGER.warning("Unable to find OVM server for EM target "+targetName+"(UUID="+uuid+")");
      return null;
    }
    
    VirtualServerTarget target = new VirtualServerTarget(server);
    // The UUID stored is the one on the server that was found, not the one looked up by name.
    target.setUUID(server.getUUID());
    target.setTargetGUID(targetGUID);
    target.setTargetName(targetName);
    
    return target;
  }
}
