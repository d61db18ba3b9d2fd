/*
 * Supports the instance-types step of console setup. isMachineTypesSetupDone reports whether any
 * VM sizes exist in the repository, getInstanceTypeInlineStyle bolds the entry while that view is
 * shown, and getCallbackPojo exposes the callback that initializeData creates once after
 * construction.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.provisioning.ui.setup.SDKVTInstanceTypeCallbackPojo;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class SSAMachineTypesViewModel
  extends EMObject
{
  private static Logger     logger     = Logger.getLogger(SSAMachineTypesViewModel.class);
  private SDKVTInstanceTypeCallbackPojo m_callbackPojo;
  
  public void SSAMachineTypesViewModel()
  {
  }
  
  
  
  /**
   * Runs once after construction and injection; before that, getCallbackPojo returns null.
   */
  @PostConstruct
  public void initializeData()
  {
    m_callbackPojo = new SSAMachineTypesCallbackPojo();
  }
  
  public boolean isMachineTypesSetupDone()
  {
    OracleConnection conn = null;
    List<VmSizeObject> instanceTypeList = new ArrayList<VmSizeObject>();
    
    try
    {
      // The cast needs the execution context connection to be an OracleConnection; a failed cast
      // is caught below like any other error.
      conn = (OracleConnection)EMExecutionContext.getExecutionContext().getConnection();
      instanceTypeList = VmSizeUtil.getVmSizes(conn);
      // A null or empty list counts as not done; one or more sizes counts as done.
      if (instanceTypeList != null && instanceTypeList.size() > 0)
      {
        return true;
      }
      else
      {
        return false; 
      }
    }
    catch(Exception ex)
    {
      // Any error is logged and rethrown as EMSystemException, so callers never get false because
      // of a failed lookup.
      logger.severe( "Exception while loading instance types in SSA : " + ex.getMessage(),ex);
      throw new EMSystemException(MessageType.ERROR,null,null,ex);
    } 
  }
  
  public String getInstanceTypeInlineStyle()
  {
    String viewId = AdfUtil.viewId();
    // The view id is compared ignoring case, and every other view gets an empty style.
    if ("/ssa-console-setup-instancetypes".equalsIgnoreCase(viewId))
    {
      return "font-weight:bold";
    }
    else
    {
      return "";
    } 
  }
  
  public SDKVTInstanceTypeCallbackPojo getCallbackPojo()
  {
    return m_callbackPojo;
  }
  
  public String getHtmlTagHr()
  {
    // Returns the literal markup for a horizontal rule.
    return "<hr>";
  }
  

}
