/*
 * Adds maintenance-mode actions to the virtual server admin bean. The start and stop methods build
 * a virtualization context from the current user, locale and connection, request a job to enable
 * or remove maintenance, and close the connection in finally, with no transaction handling or
 * rollback step. getOptAvailable decides once, and then caches, whether the chosen action can be
 * offered. For the stop action it asks the sync manager whether the server is actually in
 * maintenance mode, and it prepares errMsg for the page to show.
 */
package oracle.sysman.vt.central.ui.target.virtualserver.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.VirtualizationManagerFactory;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.SyncManager;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class VSServerMaintenanceModelBean extends VSAdminOperationsModelBean
{
  
  private static final Logger LOGGER = Logger.getLogger(VSServerMaintenanceModelBean.class);
  /**
   * Passed to enableServerMaintenance; it is only offered when getUpdateApplicable is true.
   */
  private Boolean update = false;
  /**
   * Null means not yet computed; getOptAvailable fills it on its first call and then returns the
   * cached value.
   */
  private Boolean optAvailable;
  private String errMsg =null;
  
  public VSServerMaintenanceModelBean()
  {    
    optAvailable=null;    
  }
  
  public void setUpdate(Boolean update)
  {
    this.update = update;
  }

  public Boolean getUpdate()
  {
    return update;
  }
  
  
  /**
   * True only for the start-maintenance action, the one that takes the update flag.
   */
  public boolean getUpdateApplicable()
  {
    if("START_MAINTENANCE_VIRTUAL_SERVER".equals(getSelectedAction()))
      return true;
    else
      return false;
  }
  
  
  public JobExecution startVirtualServerMaintenance(String vsTargetName, String vsTargetType) throws Exception
  {
  
    Connection conn = null;
    
    try {
                        
        // The user and locale taken here, with the connection, form the context the operation
        // manager works in.
        EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
        String user = emSecurityContext.getEMUser();
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        
        
        conn = EMSecurityContext.getConnection();
        VirtualizationManagerFactory.setVirtualizationContext(conn, user, locale);
        
        // The current value of update decides how the enable request is made.
        JobExecution jobExecution = VirtualizationManagerFactory.getOVMAdminOperationManager().enableServerMaintenance(vsTargetName,vsTargetType, update);
        
        return jobExecution;
  
      }
      catch (SQLException e)
      {
        
        e.printStackTrace();
        throw new Exception("Error submitting Start Virtual Server Maintenance job", e);
      }
      finally
      {      
          // Closes the connection on success and on failure.
          JDBCUtil.close(conn);                    
      }
      
      
      
      
    } //END OF 'startVirtualServerMaintenance()'
  
  
  public JobExecution stopVirtualServerMaintenance(String vsTargetName, String vsTargetType) throws Exception
  {
  
    Connection conn = null;
    
    try {
        
    EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
    String user = emSecurityContext.getEMUser();
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    
    
    conn = EMSecurityContext.getConnection();
    VirtualizationManagerFactory.setVirtualizationContext(conn, user, locale);
      
      
        JobExecution jobExecution = VirtualizationManagerFactory.getOVMAdminOperationManager().removeServerMaintenance(vsTargetName,vsTargetType);
        
        return jobExecution;
  
      }
      catch (SQLException e)
      {
        
        e.printStackTrace();
        throw new Exception("Error submitting Stop Virtual Server Maintenance job", e);
        
      }
      
      finally
      {
          JDBCUtil.close(conn);
      }
      
    } //END OF 'stopVirtualServerMaintenance()'
  
  
  public void setOptAvailable(Boolean optAvailable)
  {
    this.optAvailable = optAvailable;
  }  
  
  /**
   * On the first call, optAvailable defaults to true and errMsg is set with the target name
   * whatever the outcome. Only the stop-maintenance action on an "oracle_vm_server" target is
   * checked further. Example: a stop action on a server that is not in maintenance mode yields
   * false. Any exception during the check also yields false and is logged. Later calls return the
   * cached value unless setOptAvailable(null) clears it.
   */
  public Boolean getOptAvailable() throws Exception
  {
    Connection conn=null;
    
    if (optAvailable==null)
    {
      optAvailable=true;
      errMsg=VtCentralUiUtil.getVtCentralUIMsg("VIRTUAL_SERVER_NOT_IN_MAINTAINENCE_MODE", new String[]{getTarget()});

      // Stopping maintenance is only offered for a server that is in maintenance mode
      if("STOP_MAINTENANCE_VIRTUAL_SERVER".equals(getSelectedAction()))
      {
        try
        {
          if(getType().equals("oracle_vm_server"))
          {
          EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
          emSecurityContext.getEMUser();
          EMExecutionContext.getExecutionContext().getLocale();


          conn = EMSecurityContext.getConnection();
           
          // Finds the OVM manager that owns this server, then points the read context at it so the
          // sync manager answers for that manager.
          String ovmMgrName = VtEntityManagerUtil.getOvmManagerForTarget(getType(),getTarget(),conn);
           
          EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
           
          SyncManager syncMgr = (SyncManager)EMOVMIntegrationService.getInstance().getManagerById("SyncManager");
                    
          // The maintenance check is made by server UUID, not by target name.
          String serverUuid = VtEntityManagerUtil.getOVMTargetUuid(getTarget(),getType());
                  
                    
          boolean isInMaintMode = syncMgr.isServerInMaintenanceMode(serverUuid);
                    
          if(!isInMaintMode)
          {
            optAvailable = false;
          }  

          }
        }
        catch(Exception e)
        {
          optAvailable = false;
          LOGGER.severe("Error getting the maintenance mode status",e);
        }
        finally
        {
          JDBCUtil.close(conn);
        }
      }
    }
    return optAvailable;
  }

  public void setErrMsg(String errMsg)
  {
    this.errMsg = errMsg;
  }

  public String getErrMsg()
  {
    return errMsg;
  }
}
