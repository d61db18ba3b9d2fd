package oracle.sysman.ssa.cloudapi.servicedata;

import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Admin message callback registered by TASSystemService: a broadcast message tells this management server that the
 * public-cloud service types changed, and the service-type cache is reloaded.
 */
public class OPCServiceRefreshCallbackHandler
{
	private static Logger logger = Logger.getLogger(OPCServiceRefreshCallbackHandler.class);

	/**
	 * Shared by all handlers for the life of the class; shown in TASSystemService's debug output.
	 */
	private static StringBuilder staticLogMsgs = new StringBuilder();

	public void handleMessage(Connection conn, String messageType, Integer operationType, HashMap params, Date broadcastTime,
			Date dequeueTime)
	{
		logger.info("OPCServiceRefreshCallbackHandler: message " + messageType + " received, refreshing service types");
		staticLogMsgs.append("OPCServiceRefreshCallbackHandler: " + messageType + " received at "
				+ RestHelper.formateISO8601DateToUtcString(new Date(System.currentTimeMillis())) + ".");
		ServiceTypeUtil.refreshCache();
	}

	public static String getStaticLogMsgs()
	{
		return staticLogMsgs.toString();
	}
}
