/*
 * Submits scale-up and scale-down requests for a named service and returns the id of each
 * submitted request. Each method builds a request context for its operation, writes the server
 * count into the context's top-level procedure configuration and sets the caller's start schedule.
 * It then sets the framework context, syncs the edited configuration with the request manager and
 * submits, in that order.
 */
package oracle.sysman.emas.mwc.soaaas.func;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;

public class InstanceUtil extends BaseUtil
{
	public static int submitScaleUpRequest (String serviceName, String serviceType, int numberOfServers, Schedule schedule, Connection conn) throws Exception{
		
		// The fourth argument is the service name followed by the operation, so a service named
		// "orders" gives "orders SCALE_UP".
		RequestContext reqContext = getRequestContext(serviceName, serviceType, "SCALE_UP", serviceName + " SCALE_UP");
		
		ConfigData outerCdpData = getDpParameters(reqContext);
		
		//Update the outermost request context for specific parameters
		setScalarValueAsString("numberOfServers", Integer.toString(numberOfServers), outerCdpData);
		
		// Overriding the property before the request is submitted.
		reqContext.setStartSchedule(schedule);
		// The count and schedule are already on the context at this point, so syncConfiguration
		// sees them before submitAndGetRequestId sends the request.
		BaseUtil.setCfwContext();
		RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
		reqMgr.syncConfiguration(reqContext);
		int requestId = submitAndGetRequestId(reqContext, conn);
		return requestId;
	}
	
	public static int submitScaleDownRequest (String serviceName, String serviceType, int numberOfServers, Schedule schedule, Connection conn) throws Exception{
		
		// Same sequence as submitScaleUpRequest with SCALE_DOWN as the operation; the count is
		// stored as its decimal string, so 2 becomes "2".
		RequestContext reqContext = getRequestContext(serviceName, serviceType, "SCALE_DOWN", serviceName + " SCALE_DOWN");
		
		ConfigData outerCdpData = getDpParameters(reqContext);
		
		//Update the outermost request context for specific parameters
		setScalarValueAsString("numberOfServers", Integer.toString(numberOfServers), outerCdpData);
		
		// Overriding the property before the request is submitted.
		reqContext.setStartSchedule(schedule);
		BaseUtil.setCfwContext();
		RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
		reqMgr.syncConfiguration(reqContext);
		int requestId = submitAndGetRequestId(reqContext, conn);
		return requestId;
	}
}
