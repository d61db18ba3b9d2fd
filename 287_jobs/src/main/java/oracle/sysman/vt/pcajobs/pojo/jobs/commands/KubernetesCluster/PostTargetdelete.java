/*
 * Records the job parameter step_failed as true and reports success; a SQLException while
 * recording it returns USER_ERROR.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class PostTargetdelete extends AbstractKubeClusterCommand {

	@Override
	protected int[] executeKubeClusterCommand(HashMap cmdParams, Request request) {
		try {
			// The parameter is set unconditionally; the request and command parameters are not
			// read.
			addScalarParam("step_failed", "true");
		} catch (SQLException f) {

			return new int[] { TaskResultCode.FAILURE, FailureCode.USER_ERROR };
		}

		return new int[] { TaskResultCode.SUCCESS, FailureCode.NOT_DEFINED };
	}

	@Override
	protected RequestType getValidRequestType() {
		return RequestType.CREATE_KUBECLUSTER;
	}

}
