/*
 * Backs the request archiving settings page. The constructor loads whether archiving is on and the
 * retention duration. The apply handler writes the edited values back, either enabling archiving
 * with the duration or disabling it. Both borrow a connection from the execution context, register
 * it with the locale as the virtualization context before calling the request manager, and close
 * it in finally. Failures are logged as warnings and not rethrown, so the page keeps the defaults
 * (archiving off, null duration) or keeps the edits that were not applied.
 */
package oracle.sysman.vt.provisioning.ui.setup;

import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.service.request.impl.RequestManagerImpl;

public class VTRequestArchivingPolicyBean
{
  private static final Logger _logger =
    Logger.getLogger(VTRequestArchivingPolicyBean.class);
  
  /**
   * Kept as the string that the stored configuration and the page supply, and passed through
   * without parsing.
   */
  private String archiveDuration;
  private boolean enableArchive;
  private boolean isCurrentPage;
  
  public VTRequestArchivingPolicyBean()
  {
    // Reading the stored configuration here means each new bean instance starts with the saved
    // settings whenever the read succeeds.
    init();
  }

  public void setArchiveDuration(String archiveDuration)
  {
    this.archiveDuration = archiveDuration;
  }

  public String getArchiveDuration()
  {
    return archiveDuration;
  }

  public void setEnableArchive(boolean enableArchive)
  {
    this.enableArchive = enableArchive;
  }

  public boolean isEnableArchive()
  {
    return enableArchive;
  }
  
  public String getIsCurrentPage()
  {
    // Returns an inline CSS style: bold only when the current view id is the archiving policy
    // page, otherwise an empty style.
    if(AdfUtil.viewId().equals("/vt-setup-requestArchivingPolicy"))
    {
      return "font-weight:bold";
    }
    else
    {
      return "";
    }
  }
  
  public void init()
  {
    Connection conn = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      VirtualizationContext.setContext(conn, "vt",
                                       EMExecutionContext.getExecutionContext()
                                                         .getLocale());
      RequestManagerImpl rm = new RequestManagerImpl();
      try
      {
        // The manager is initialized for archiving before the static configuration read. The
        // result holds the enabled flag first and the duration second.
        rm.initForRequestArchiving();
        String [] defaultConfig = RequestManagerImpl.getRequestArchivingConfiguration();
        // A null configuration leaves archiving off and the duration null.
        if(defaultConfig != null)
        {
          // Only the value 1 turns archiving on. For example, {"1","30"} gives enableArchive true
          // and duration "30", while "0" leaves it false. A non-numeric flag throws
          // NumberFormatException, which neither catch handles.
          if(Integer.valueOf(defaultConfig[0]).intValue() == 1)
          {
            enableArchive = true;
          }
          archiveDuration = defaultConfig[1];
        }
      }
      catch(RequestMgmtException e)
      {
        _logger.warning("Failed to initialize for the request archiving configuration page", e);
      }     
    }
    catch(SQLException e)
    {
      _logger.warning("Failed to initialize for the request archiving configuration page", e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }
  
  public void handleApplyEvent(ActionEvent actionEvent)
  {
    Connection conn = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      VirtualizationContext.setContext(conn, "vt",
                                       EMExecutionContext.getExecutionContext()
                                                         .getLocale());
      RequestManagerImpl rm = new RequestManagerImpl();
      try
      {
        // The duration is sent only when enabling; disabling ignores whatever duration was edited.
        if(enableArchive)
        {
          RequestManagerImpl.enableRequestArchiving(archiveDuration);
        }
        else
        {
          RequestManagerImpl.disableRequestArchiving();
        }
      }
      catch(RequestMgmtException e)
      {
        _logger.warning("Failed to apply the request archiving configuration", e);
      }     
    }
    catch(SQLException e)
    {
      _logger.warning("Failed to apply the request archiving configuration", e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }
  
  public String proceedToPage()
  {
    // Target type and name go into the shared inter-page parameter map so the destination page
    // receives them with this outcome.
    InterPageMessageBean ipmBean = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
    ipmBean.getParams().put("type", "oracle_vm_cloud");
    ipmBean.getParams().put("target", "Infrastructure Cloud");
    
    return "goToRequestArchivingPolicy";
  }

}
