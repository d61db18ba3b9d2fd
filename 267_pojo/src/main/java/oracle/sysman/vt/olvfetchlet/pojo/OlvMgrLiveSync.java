/*
 * Polls the OLV manager for events newer than the last one seen and persists the highest event id
 * so the next poll resumes after it. The five connection properties are checked first, then
 * SyncUtil.isPollingEnabled decides from LiveSyncEnabled and SyncStatus whether to fetch at all.
 * The starting id comes from a per-target, per-metric state file when one exists and holds a
 * non-zero id, otherwise from SyncDataFetchEventId. After SyncManager returns the event table, the
 * largest id in column 0 is written back to that file.
 */
package oracle.sysman.vt.olvfetchlet.pojo;

import java.io.File;
import java.util.Properties;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.SyncManager;
import oracle.sysman.vt.olvintegration.pojo.beans.sync.SyncUtil;

public class OlvMgrLiveSync
{
	private static final Logger _logger = LoggerFactory.getLogger(OlvMgrLiveSync.class);

	/**
	 * Returns the SyncManager event table, or null when polling is disabled. A communication
	 * exception propagates unwrapped, while missing connection properties raise FetchletException.
	 */
	public static String[][] getOlvMgrEvents(Properties request)
			throws EMOLVCommunicationServiceException, FetchletException
	{

		String olvManagerUrl, userName, password;
		String olvTargetName, olvManagerUuid;

		// Required properties are checked in this order; the first one that is null or empty stops
		// the call with an alertable exception naming it.
		olvManagerUrl = request.getProperty("OLVM_Url");
		if ((olvManagerUrl == null) || olvManagerUrl.isEmpty())
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Property " + "OLVM_Url cannot be null");
		}
		userName = request.getProperty("OLVUsername");
		if ((userName == null) || userName.isEmpty())
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Property " + "OLVUsername cannot be null");
		}
		password = request.getProperty("OLVPassword");
		if ((password == null) || password.isEmpty())
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Property " + "OLVPassword cannot be null");
		}
		olvTargetName = request.getProperty("OLVTargetName");
		if ((olvTargetName == null) || olvTargetName.isEmpty())
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Property " + "OLVTargetName cannot be null");
		}
		olvManagerUuid = request.getProperty("OLVUuid");
		if ((olvManagerUuid == null) || olvManagerUuid.isEmpty())
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Property " + "OLVUuid cannot be null");
		}
		
		/* Sync related properties */
		String strLiveSyncEnabled = request.getProperty("LiveSyncEnabled");
		String eventId = request.getProperty("SyncDataFetchEventId");
		String syncStatus = request.getProperty("SyncStatus");
		LiveSyncDataFile liveSyncDataFile = null;
		String fetchletStateDir = request.getProperty("FETCHLET_STATE_DIR");
		String targetId = request.getProperty("REFERING_TARGET_ID");
		String metricName = request.getProperty("METRIC_NAME");
		
		// The state file is named targetId + "_" + metricName inside FETCHLET_STATE_DIR, e.g.
		// target "t1" and metric "events" give "t1_events". Without a state directory nothing is
		// persisted, and every poll starts from SyncDataFetchEventId.
		if (fetchletStateDir != null && !fetchletStateDir.isEmpty())
		{
			File dataFile = new File(fetchletStateDir, targetId + "_" + metricName);
			liveSyncDataFile = new LiveSyncDataFile(dataFile);			
		}
		
		// An absent or empty flag means false; Boolean.parseBoolean accepts only "true", in any
		// letter case, as true.
		boolean liveSyncEnabled = (strLiveSyncEnabled != null && !strLiveSyncEnabled.isEmpty()) ?
			Boolean.parseBoolean(strLiveSyncEnabled) : false;
		
		if (!SyncUtil.isPollingEnabled(liveSyncEnabled, syncStatus)) {
			_logger.info("Polling is not enabled. LiveSyncEnabled=" + liveSyncEnabled + " , SyncStatus=" + syncStatus);
			return null;			
		}
		int lastEventId = 0;
		if(liveSyncDataFile != null) {
			lastEventId = liveSyncDataFile.getLastEventId();
		}
		// A stored id of 0 counts as "nothing stored". Integer.parseInt then needs a numeric
		// SyncDataFetchEventId; otherwise its NumberFormatException propagates uncaught.
		if(lastEventId == 0) {
			lastEventId = Integer.parseInt(eventId);
		}

		String[][] response = null;
		try
		{
			SyncManager syncMgr = CoreUtil.getSyncManager(
					olvTargetName, olvManagerUrl, olvManagerUuid, userName, password);

			// Column 0 of each returned row is read as the numeric event id.
			response = syncMgr.getOlvMgrEvents(lastEventId);
			int latestId = 0;
			// Keeps the largest id, e.g. rows "105", "107", "106" give latestId 107.
			for(int row=0; row<response.length; row++) {
				if(Long.valueOf(response[row][0]) > latestId) {
					latestId = Integer.valueOf(response[row][0]);
				}				
			}

			// update lastEventId
			// This could be max(lastEventId, latestId)
			if(lastEventId > latestId) {
				// Prevents the stored id from moving backwards, e.g. lastEventId 120 with an empty
				// response gives latestId 0, so 120 is written again.
				latestId = lastEventId;
			}

			if (liveSyncDataFile != null) {
				liveSyncDataFile.writeLastEventId(latestId);
			}
		}
		catch (EMOLVCommunicationServiceException e)
		{
			// Rethrown as is, unlike OLVServerMetrics, which wraps errors in FetchletException;
			// the state file is not updated on this path.
			throw e;
		}

		return response;

	}

}
