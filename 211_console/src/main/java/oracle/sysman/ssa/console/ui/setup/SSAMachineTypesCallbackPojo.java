package oracle.sysman.ssa.console.ui.setup;

import oracle.sysman.emInternalSDK.vt.provisioning.ui.setup.SDKVTInstanceTypeCallbackPojo;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * Callback pojo for SSA console setup
 *
 * Get Elastic Machine image line
 * 
 */
public class SSAMachineTypesCallbackPojo implements
  SDKVTInstanceTypeCallbackPojo
{
  
  /**
   * Client id of the component re-rendered when the instance type data changes.
   */
  private String MACHINE_SIZE_IMAGE_ID = "emT:lrmd1:master:ot11";
  
  public SSAMachineTypesCallbackPojo()
  {
    super();
  }
  
  /**
   * This method is used to refresh machine setting line
   */
  public void executeCallback()
  {
    AdfUtil.addPartialTarget(MACHINE_SIZE_IMAGE_ID);
  }
  

}
