/*
 * Loads identifying data for the guest VM being edited: the constructor calls initializeData,
 * which reads the target name and type from request parameters, sets the virtualization context,
 * looks up the target GUID and then the manager name. Each step has its own catch that shows a
 * page error and logs, so a failure leaves its field unset while later steps still run; a failed
 * GUID lookup, for example, passes a null GUID to the manager-name lookup. setIPMBeanParams fills
 * the inter-page message bean used to navigate back to the target home page.
 */
package oracle.sysman.vt.vmmanagement.ui;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.PageUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class EditGVMPageModel extends EMObject
{
  private static final Logger LOGGER = Logger.getLogger(EditGVMPageModel.class);

  private String targetName;

  private String targetType;

  private String gvmGuid;

  private String gvmName;

  private String gvmUUID;

  private String ovmMgrName;

  // for interpage message bean
  InterPageMessageBean ipmBean;

  public EditGVMPageModel()
  {
    super();
    initializeData();
  }

  public void initializeData()
  {
    // get target name and type parameters
    targetName = UIUtils.getTargetNameFromParam();
    targetType = UIUtils.getTargetTypeFromParam();

    // The guest name starts as the target name taken from the request.
    gvmName = targetName;
    try {
      // Sets the context on the execution context's connection before the lookups below.
      VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT", null);
    } catch (Exception e) {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
          "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_SET_CONTEXT");
      LOGGER.severe(e.getMessage(), e);
    }
    try
    {
      // Get the GVM target GUID
      gvmGuid = VtEntityManagerUtil.getTargetGuid(targetName, targetType, EMExecutionContext.getExecutionContext().getConnection());

    }
    catch (Exception sqex)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
          "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_GET_GVM_PROPERTY");
      LOGGER.severe(sqex.getMessage(), sqex);
    }
    try
    {
      // Get the OVM Manager Name
      ovmMgrName = RequestDAO.getOvmManagerNameForGvm(gvmGuid, targetName);


    }
    catch (Exception f)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
          "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_GET_OVM_INFO");
      LOGGER.severe(f.getMessage(), f);
    }
  }

  public void setGvmName(String gvmName)
  {
    this.gvmName = gvmName;
  }

  public String getGvmName()
  {
    return gvmName;
  }

  public void setGvmUUID(String gvmUUID)
  {
    this.gvmUUID = gvmUUID;
  }

  public String getGvmUUID()
  {
    return gvmUUID;
  }

  public String getPageTitle()
  {
    // Builds the title from the "Edit" label and the current guest name.
    return PageUtil.getFormattedPageTitleWithCustomContext("Edit", gvmName);
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void setOvmMgrName(String ovmMgrName)
  {
    this.ovmMgrName = ovmMgrName;
  }

  public String getOvmMgrName()
  {
    return ovmMgrName;
  }

  public void setGvmGuid(String gvmGuid)
  {
    this.gvmGuid = gvmGuid;
  }

  public String getGvmGuid()
  {
    return gvmGuid;
  }

  /**
   * Set the parameters needed to go back to the VM home page
   */
  public void setIPMBeanParams()
  {
    // Works on the bean resolved from sdk_ipmbean on each call, not on the ipmBean field, which
    // this method leaves untouched.
    InterPageMessageBean ipmBean = (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
    ipmBean.getParams().put("type", targetType);
    ipmBean.getParams().put("target", targetName);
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
}
