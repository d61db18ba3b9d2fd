/*
 * Collects the VMs chosen for scale down by appending them to the inherited vms list, turning
 * selector targets into type-and-name targets. It then builds a scale-down request from the target
 * and the VM names to process.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.model;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

public class ScaleDownModel extends ScalingModel
{

  /**
   * Each model gets a freshly generated request name of the scale-down type.
   */
  public ScaleDownModel()
  {
    setRequestName(DeploymentUtil.generateRequestName(RequestType.SCALE_DOWN));
  }
  
  public List<oracle.sysman.emInternalSDK.vt.service.target.EMTarget> getVMsToScaleDown()
  {
    return vms;
  }

  public void addVMToScaleDown(oracle.sysman.emInternalSDK.vt.service.target.EMTarget vm)
  {
    vms.add(vm);
  }

  /**
   * Only the selector's type and name are kept, passed type first to the target constructor.
   */
  public void addVMToScaleDown(TargetSelectorTarget vm)
  {
    addVMToScaleDown(new oracle.sysman.emInternalSDK.vt.service.target.EMTarget(vm.getTargetType(), vm.getTargetName()));
  }

  /**
   * Duplicates are not filtered; every selected entry is appended in list order.
   */
  public void addVMsToScaleDown(List<TargetSelectorTarget> vms)
  {
    for (TargetSelectorTarget vm : vms)
    {
      addVMToScaleDown(vm);
    }
  }

  public void addVMsToScaleDown(TargetSelectorTarget[] vms)
  {
    for (TargetSelectorTarget vm : vms)
    {
      addVMToScaleDown(vm);
    }
  }
  
  /**
   * Fetches init metadata for the target and the VM names, then initializes the request under this
   * model's name for the requesting user. Unlike scale up, no parent request is passed.
   */
  @Override
  protected Request createRequest(String requestingUser) throws RequestMgmtException
  {
    ScaleDownRequestManager reqMgr = ScaleDownRequestManager.getInstance();
    ScalingRequestInitMetadata scalingRequestInitMetadata = reqMgr.getScaleDownRequestInitMetadata(getTarget(), getVMNamesToProcess());
    ScaleDownRequest req = reqMgr.initScaleDownRequest(getRequestName(), null, "VT", requestingUser, scalingRequestInitMetadata);
    return req;
  }

}
