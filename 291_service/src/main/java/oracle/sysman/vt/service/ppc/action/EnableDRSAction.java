/*
 * Policy action that sets a server pool's policy mode to DRS through the shared VSPPolicyAction
 * logic.
 */
package oracle.sysman.vt.service.ppc.action;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyControl;
import oracle.sysman.emSDK.core.ppc.EMTarget;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionException;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionResult;
import oracle.sysman.emSDK.core.ppc.inst.action.Parameter;
import oracle.sysman.emSDK.sch.Schedule;

public class EnableDRSAction extends VSPPolicyAction
{
  @Override
  public PPCActionResult perform(EMTarget[] targets, Schedule sch,
      Parameter[] params) throws PPCActionException
  {
    // The caller's arguments are forwarded untouched, with DRS as the mode this subclass supplies.
    return super.perform(targets, sch, params, PolicyControl.PolicyMode.DRS );
  }
}
