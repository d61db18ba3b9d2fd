package oracle.sysman.vt.infrastructure.ui.ovmplcy.model;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

public class OVMPolicyModel
{
  private static final Logger LOGGER = Logger.getLogger(OVMPolicyModel.class);

  // target name
  private String m_sTargetName;
  // target type
  private String m_sTargetType = "oracle_vm_server_pool";
  // ServerPool object
  private ServerPool m_oServerPool;
  
  public OVMPolicyModel()
  {
  }
  
  public void setTargetName(final String targetName)
  {
    if (targetName == null || !targetName.equals(m_sTargetName))
    {
      m_oServerPool = null;
    }
    m_sTargetName = targetName;
    // Setting the name loads the pool at once, so callers need not call initializeData themselves.
    this.initializeData();
  }
  
  public String getTargetName()
  {
    return m_sTargetName;
  }
  
  public void setTargetType(final String targetType)
  {
    // the target type is always a server pool; the given value is ignored
  }
  
  public String getTargetType()
  {
    return m_sTargetType;
  }
  
  public void initializeData()
  {
    // Loads at most once per target name: a pool that is already loaded is kept until the name
    // is changed.
    if (m_sTargetName == null || m_sTargetType == null || m_oServerPool != null)
    {
      return;
    }

    try
    {
      EMOVMIntegrationContext.setOMSReadContext(m_sTargetName, m_sTargetType);
      ServerPoolManager spMgr = ServerPoolManagerFactory.getInstance().getServerPoolManager();
      m_oServerPool = spMgr.getServerPoolByName(m_sTargetName);      
    }
    catch (VirtualizationException ve)
    {
      LOGGER.severe("Unable to retrieve Server Pool ("+m_sTargetName+") object from OVM Manager", ve);
    }
    catch (EMOVMCommunicationServiceException eocse)
    {
      LOGGER.severe("Unable to retrieve Server Pool ("+m_sTargetName+") object from OVM Manager", eocse);
    }
  }

  public ServerPool getServerPool()
  {
    return m_oServerPool;
  }
  
  /**
   * Check if the user has Operator privilege to pool target so that  
   * user can submit jobs to update policy control for the pool.
   * 
   * @return {@code TRUE} if user has Operator privilege, {@code FALSE} otherwise
   */
  public boolean isUserHasOperatorPrivilege()
  {
    // Without a target name there is nothing to check, so the user is treated as lacking the
    // privilege.
    if (m_sTargetName == null || m_sTargetType == null)
    {
      return false;
    }
    
    try
    {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      // Only the operator privilege on the pool target is checked.
      PrivilegeType []priv = new PrivilegeType[1];
      priv[0] = PrivilegeType.OPERATOR_TARGET;
      return VtServiceUtil.privilegeCheck(m_sTargetName, m_sTargetType, priv, conn);
    }
    catch (SQLException sqle)
    {
      LOGGER.warning("Unable to get connection from EMExecutionContext to check for privilege", sqle);
    }
    catch (InvalidTargetException ite)
    {
      LOGGER.warning("Cannot check privilege. Target "+m_sTargetName+" ("+m_sTargetType+") is not valid.", ite);
    }
    catch (VirtualizationException ve)
    {
      LOGGER.warning("Error while checking privilege for target "+m_sTargetName+" ("+m_sTargetType+")", ve);
    }
    
    // Any failure while checking is logged and treated as no privilege, so the user cannot submit
    // the job.
    return false;
  }
}
