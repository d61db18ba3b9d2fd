/*
 * Asks a target's agent to rerun the host_ksplice_config collection on demand and reports the
 * result as job status codes. executeVTKspliceCommand first calls initParams, which reads the
 * target name and type from the job parameters and resolves the agent URL through getEmdUrl. It
 * then passes those values to the static refreshCollection. Init failure gives {4, 1}, any
 * exception from the refresh gives {4, 5}, and a normal return gives {5, 0}.
 */
package oracle.sysman.vt.olmconsole.ui.ksplice.jobs.cmd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.client.exception.TimeoutException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

public class VtKspliceRefreshCollectionCommand extends AbstractVtKspliceCommand { 
	private String m_emdUrl;
	private static String COLLECTION_NAME = "host_ksplice_config";

	
	/**
	 * initParams returns false at the first missing item (target name, then target type, then
	 * agent URL) after writing a message for it. The fields must be set before getEmdUrl runs,
	 * because its query reads them.
	 */
	protected boolean initParams(HashMap cmdParams) {
			m_targetName = (String) cmdParams.get("targetName"); 
			if(LangUtil.isEmpty(m_targetName)) {
				writeOutput("Target Name not specified.");
				_logger.error("m_targetName was null or blank");
				return false; 
			}
					
			m_targetType = (String) cmdParams.get("targetType"); 
			if(LangUtil.isEmpty(m_targetType)) {
				writeOutput("Target Type not specified.");
				_logger.error("m_targetType was null or blank");
				return false;
			}
			

			writeOutput("Trying to refresh the collection for the target: " + m_targetName +" ...\n");
			
			m_emdUrl = getEmdUrl();
			if (LangUtil.isEmpty(m_emdUrl)) {
				String logmsg;
				Object[] params = {m_targetName, m_targetType};
				 logmsg = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_LINUX_KSPLICE_JOB_ERROR_MSG_EMDURL_NOT_FOUND", params);
				writeOutput (logmsg);		
				_logger.error (logmsg);
				return false;
			}

		return true;
	}
	

	@Override
	protected int[] executeVTKspliceCommand(HashMap cmdParams) {
		if(!initParams(cmdParams)) {
			writeOutput("Initialization Failed.");
			_logger.error("Initialization Failed.");
			return new int[]{4, 1};
		}
		
		try {
			// refreshCollection is static, so the target and URL are passed explicitly rather than
			// read from the fields.
			VtKspliceRefreshCollectionCommand.refreshCollection (m_targetName, m_targetType, m_emdUrl);
		} catch(TMCommException ce){
			writeOutput("TMCommException error: "+ce.getMessage());
			_logger.error("TMCommException error: "+ce);
			return new int[]{4, 5};
		} catch(TMExchangeException e) {
			writeOutput(e);
			_logger.error("Error getting configuration metrics: "+e);
			return new int[]{4, 5};
		} catch(Exception e) {
			writeOutput(e);
			_logger.error("Error no such target: "+e);
			return new int[]{4, 5};
		}
		writeOutput("\nSuccessfully refreshed the collection for the target: " + m_targetName);
		return new int[]{5, 0};
	}
	
	
	
	/**
	 * This method just triggers the agent side recollection of the package information.
	 * 
	 */
	private static void refreshCollection( String targetName, String targetType, String emdUrl) throws TMExchangeException, TMCommException, Exception {
		_logger.info("Refreshing target = " + targetName + " type = " + targetType + " collectionName = " + COLLECTION_NAME + " at " + new Date () );
		
		TMClient tmClient = null;

		// A failure to create the client is logged and rethrown unchanged, so the caller maps it
		// to {4, 5}.
		try
		{
			tmClient = TMClientFactory.getDefaultTMClientFactory().createTMClient(emdUrl);
		}
		catch(Exception e)
		{
			_logger.error("Failed to get TMClient for agent " + emdUrl, e);
			throw e;
		}

		try
		{
			TargetID targetId = TargetID.generateID(targetType, targetName);
			CollectionID collectionId = new CollectionID(targetId, COLLECTION_NAME);
			List<CollectionID> collections = new ArrayList<CollectionID>(1);
			collections.add(collectionId);

			TMMetricInput input = new TMMetricInput();
			List<TMMetricInput> inputs = new ArrayList<TMMetricInput>(1);
			inputs.add(input);

			_logger.info("Calling tmClient.runCollections for " + targetType + ";" + targetName + " - " + COLLECTION_NAME);

			boolean refreshed = false;
			int retryCount = 0;
			// The loop makes at most two attempts. A TimeoutException on the first attempt raises
			// retryCount to 1 and retries, while a second timeout, or any other exception at once,
			// is thrown. An empty status collection also counts as an attempt without error, so
			// two empty results end the loop with refreshed false and the method returns normally.
			while (refreshed == false && retryCount < 2)
			{
				Collection<TMCollectionStatus> status = tmClient.runCollections(collections, inputs);
				_logger.info("Calling tmClient.runCollections completed for " + targetType + ";" + targetName + " - " + COLLECTION_NAME);
	
				// Check for errors
				Iterator<TMCollectionStatus> statusIterator = status.iterator();
				// Only the first status is examined, matching the single collection requested.
				if (statusIterator.hasNext())
				{
					TMCollectionStatus collStatus = statusIterator.next();
					TMExchangeException exception = collStatus.getException();
					if (exception == null)
					{
						refreshed = true;
					}
					else
					{
						retryCount++;
						// Check for Timeout
						if (exception instanceof TimeoutException && retryCount != 2)
						{
							_logger.info("Timeout encountered on tmClient.runCollections for " + targetType + ";" + targetName + " - " + COLLECTION_NAME);
							continue;
						}
						else
						{
							_logger.error("Failed to collect data for " + targetType + ";" + targetName + " - " + COLLECTION_NAME, exception);
	
							// The TMExchangeException handler below catches this rethrown
							// exception and logs it again before it leaves the method.
							throw exception;
						}
					}
	
				}	
				else
				{
					retryCount++;
				}
			
			}
		}
		catch(TMExchangeException e) {
			_logger.error("Failed to perform on-demand collection item for " + targetType + ";" + targetName + " - " + COLLECTION_NAME, e);
				throw e;
		} catch(TMCommException e) {
			_logger.error("Failed to perform on-demand collection item for " + targetType + ";" + targetName + " - " + COLLECTION_NAME, e);
			throw e;
		}
	}
	
	
}
