/*
 * Page model for editing one virtual server. On construction it takes the target name and type
 * from the first entry of the inter-page "SELECTED_TARGET" list. It then looks up the target's
 * GUID over the execution context's connection and from that derives the manager name.
 * setIPMBeanParams later writes the name, type and a TARGET_HOME activity into the inter-page
 * parameters for navigation back to the target home.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.PageUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class EditVirtualServerMainPageModel extends EMObject
{
  private static final Logger LOGGER = Logger.getLogger(EditVirtualServerMainPageModel.class);
  
  InterPageMessageBean ipmBean;
  private String targetName;
  private String targetType;
  private String ovmMgrName;

  public EditVirtualServerMainPageModel()
  {
    initializeData();
  }

  @Override
  public void initializeData()
  {
    // The lookup runs only while the name or type is null or empty. In the constructor both are
    // null, so it always runs there; once both are set, later calls do nothing.
    if ( ( (targetName == null) || targetName.isEmpty()) || 
         ( (targetType == null) || targetType.isEmpty()) )
    {
      ipmBean = InterPageMessageBean.getCurrentInstance();
      // Needs a non-empty list under "SELECTED_TARGET"; only the first entry is used.
      List<VTTarget> m_gvmList = (List<VTTarget>) ipmBean.getParams().get("SELECTED_TARGET");
      TargetManager targetManager = TargetManager.getInstance();
      // A null manager is only logged. The call on it inside the try then throws, the generic
      // handler catches it, and ovmMgrName stays unset.
      if(targetManager==null)
      {
        LOGGER.severe("Error getting target manager");
      }  
      targetName = m_gvmList.get(0).getTargetName();
      targetType = m_gvmList.get(0).getTargetType();
      TargetInstance tInst = null;
      try
      {
        tInst = targetManager.getTargetInstance(targetName, targetType);
        String guid = VtEntityManagerUtil.getTargetGuid(targetName, targetType, EMExecutionContext.getExecutionContext().getConnection());
        ovmMgrName = VtServiceUtil.getOVMMangerNameForVServer(guid,targetType);
      }
      catch (SQLException ex)
      {
        LOGGER.severe(ex.getMessage(), ex);
      }
      catch (Exception e)
      {
        LOGGER.severe(e.getMessage(), e);
        e.printStackTrace();
      }
    }
  }
  /**
   * Add Params to IPMbean as these are required for TargetHomeNavigation. 
   */
  public void setIPMBeanParams()
  {
    // Takes the current inter-page instance again instead of the stored one, so the parameters go
    // to the active request's bean.
    ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("target", targetName);
    ipmBean.getParams().put("type", targetType);
    ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
  }

  public void setIpmBean(InterPageMessageBean ipmBean)
  {
    this.ipmBean = ipmBean;
  }

  public InterPageMessageBean getIpmBean()
  {
    return ipmBean;
  }
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }
  @Override
  public String getTargetName()
  {
    return targetName;
  }
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }
  @Override
  public String getTargetType()
  {
    return targetType;
  }
  public String getPageTitle()
  {
    // The title joins the fixed text "Edit Virtual Server" with the target name loaded in
    // initializeData.
    return PageUtil.getFormattedPageTitleWithCustomContext("Edit Virtual Server", targetName);
  }

  public void setOvmMgrName(String ovmMgrName)
  {
    this.ovmMgrName = ovmMgrName;
  }

  public String getOvmMgrName()
  {
    return ovmMgrName;
  }
}
