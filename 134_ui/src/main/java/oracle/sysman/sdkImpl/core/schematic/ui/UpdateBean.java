/*
 * Carries a selected action's task flow id and context parameters, which the page reaches through
 * ResourceUtil.getUpdateBean from page flow scope. The two fields are set independently, and
 * nothing here clears them.
 */
package oracle.sysman.sdkImpl.core.schematic.ui;

import java.io.Serializable;

import oracle.adf.controller.TaskFlowId;
import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.emSDK.util.logging.Logger;

public class UpdateBean implements Serializable
{
  private static final long serialVersionUID = 1L;
  private final static Logger logger = Logger.getLogger(UpdateBean.class);
  
  private TaskFlowId selectedActionId;
  private HwViewContextParameters selectedActionParams;
  
  public UpdateBean()
  {
  }
  
  public void setSelectedActionId(final TaskFlowId selectedActionId) {
    this.selectedActionId = selectedActionId;
  }
  
  
  public TaskFlowId getSelectedActionId() {
    return selectedActionId;
  }
  
  
  public void setSelectedActionParams(final HwViewContextParameters selectedActionParams) {
    this.selectedActionParams = selectedActionParams;
  }
  

  public HwViewContextParameters getSelectedActionParams() {
    return selectedActionParams;
  }
  
}
