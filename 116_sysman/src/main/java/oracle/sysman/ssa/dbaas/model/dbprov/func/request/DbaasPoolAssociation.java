/*
 * Job step that, when run, writes a start message and a done message to the job log, the second
 * filled with the ssaTargetName variable; it does no other work and returns null.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

/**
 * Pool association step; logs the start and the zone (ssaTargetName) it ran for.
 *
 */
public class DbaasPoolAssociation extends DbaasAbstractComputeStep {

	public DbaasPoolAssociation()
	{
		STEP_NAME = "DBAAS_STEP_POOL_ASSOC_NAME";
	}
	
	@Override
	public Object execute()
	{
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PAM_MSG_START"));
		String Zone = getVariableValueAsString("ssaTargetName");
		
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PAM_MSG_DONE", new Object[]{Zone}));
		return null;
	}

}
