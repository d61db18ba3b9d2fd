/*
 * Reports the DBaaS data sources setup step to the cloud framework. It names the setup task flow
 * and marks the step configured only when the software library check returns true.
 */
package oracle.sysman.ssa.dbaas.model.common.handler;

import oracle.sysman.emInternalSDK.cfw.core.common.CfwSdkCorePojoUtil;
import oracle.sysman.emInternalSDK.cfw.core.profile.handler.AbstractProfileHandler;
import oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStatus;

/**
 * This class implements AbstractProfileHandler and is specialized for Ssa Dbaas.
 * 
 */
public class SsaDbaasProfileHandler extends AbstractProfileHandler
{
	/**
	 * Default constructor.
	 */
	public SsaDbaasProfileHandler() {
		super();
	}


	@Override
	public String getTaskFlowId() {
		return "/WEB-INF/ssa/dbaas/setup/ssa-dbaas-setup-data-sources-task-flow.xml" + "#"
				+ "ssa-dbaas-setup-data-sources-task-flow";
	}

@Override
public CfwWorkflowStatus getSetupStepStatus()
{
  boolean val = false;
  try {
    // Any exception from the check is swallowed, which leaves val false, so the step reads
    // NOT_CONFIGURED.
    val = CfwSdkCorePojoUtil.isSoftwareLibraryConfigured();
  } catch (Exception e) {
    
  }


  if(val){
  return CfwWorkflowStatus.CONFIGURED;
  }
  else{
  return CfwWorkflowStatus.NOT_CONFIGURED;
  }


}

}
