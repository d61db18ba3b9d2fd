/*
 * Shrinks the service named by the first target by submitting a scale-down request with the
 * num_of_servers count, then returns the deployment procedure instance GUID recorded for that
 * request. Any failure is rethrown as PPCActionException carrying the original message.
 */
package oracle.sysman.emas.mwc.wlaas.model.ppc.action;

import java.sql.Connection;

import oracle.sysman.emSDK.core.ppc.EMTarget;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionException;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionResult;
import oracle.sysman.emSDK.core.ppc.inst.action.PPCActionResult.PPCActionResultType;
import oracle.sysman.emSDK.core.ppc.inst.action.Parameter;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emas.mwc.wlaas.model.util.InstanceUtil;

public class WlaasScaleDownAction extends WlaasScaling {
	@Override
	public PPCActionResult perform(EMTarget[] targets, Schedule sch,
			Parameter[] params) throws PPCActionException {
		try {
			// A missing count comes back as null and fails on unboxing here, which ends in the
			// catch below.
			int numberOfServers = getNumOfServers(params);
			String serviceName = targets[0].getName();

			Connection conn = EMSecurityContext.getConnection();
			// A newly constructed Schedule is submitted, and sch is not passed on.
			long requestId = InstanceUtil.submitScaleDownRequest(serviceName, numberOfServers, new Schedule(), conn);
			String dpInstanceId = getDPInstanceGuid(requestId, conn); 

			return new PPCActionResult(PPCActionResultType.DEPLOYMENT_PROCEDURE, dpInstanceId);
		} catch (Exception e) {
			throw new PPCActionException(e.getMessage(), e);
		}
	}
}
