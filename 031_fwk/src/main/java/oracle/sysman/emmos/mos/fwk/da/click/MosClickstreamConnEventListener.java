package oracle.sysman.emmos.mos.fwk.da.click;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.mos.fwk.extsvc.client.ExtSvcClientCoord;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.httpsupport.ISupportConnEventListener;
import oracle.mos.fwk.httpsupport.SupportRequestType;
import oracle.mos.fwk.model.click.ClickstreamData;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;

/**
 * A {@link ISupportConnEventListener} to send Clickstream data about
 * the application's user's actions to MOS REST Web Service with the MOS REST call.
 */
public class MosClickstreamConnEventListener implements
		ISupportConnEventListener {

	private static final ILogger logger = Maf.getLogger(MosClickstreamConnEventListener.class);

	public MosClickstreamConnEventListener() {
		// noop
	}

	/**
	 * Add {@link ClickstreamData} that have been submitted to be sent out at a later
	 * time to the REST request params map
	 */
	public void beforeSendRequest(SupportRequestType requestType, String serverName, String path, Map<String, String> paramsMap) {
		// Get MOS session
		MOSSession mosSession = (MOSSession) MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);
		// If no user session or clickstream list found, just return
		if (mosSession == null)
			return;
		// Clicks are stored under CLICKSTREAM_DATA by MosClickstreamDao in the thread's current
		// MOS session.
		@SuppressWarnings("unchecked")
		List<ClickstreamData> curList = (List<ClickstreamData>) mosSession.getProperty(MosClickstreamDao.CLICKSTREAM_DATA);
		if (curList == null)
			return;
		// Locking on the session list matches the lock in MosClickstreamDao.storeInMOSSession, so
		// no click can be added between the copy and the clear.
		synchronized (curList) {
			if (curList.isEmpty())
				return;

			// We got a list of clicks to submit, copy it to a local var
			// (so we could free the original out
			ArrayList<ClickstreamData> paramList = new ArrayList<ClickstreamData>(
					curList);

			// Add the current session clicks to the REST request params
			try {
				// The copy is converted so that the shared list is only cleared once conversion
				// succeeds.
				String stringParamList = ExtSvcClientCoord.convertToString(paramList);
				// The pending clicks ride along on whatever request is being sent, under the
				// clickstreamData parameter.
				paramsMap.put("clickstreamData", stringParamList);
				// Got the List to submit, erase the original
				curList.clear();

			} catch (Exception ex) {
				// The list is left intact, so its clicks are sent with a later request instead of
				// being lost.
				logger.info("Caught exception when converting Clickstream list to String");
				// We won't clear the data, next time we'll try again
			}
		}
	}

	public void afterSendRequest(SupportRequestType requestType, String serverName, String path, Map<String, String> paramsMap, Map<String, String> headersMap,
			Map<String, String> responseDataMap) {
		// No-op
	}
}
