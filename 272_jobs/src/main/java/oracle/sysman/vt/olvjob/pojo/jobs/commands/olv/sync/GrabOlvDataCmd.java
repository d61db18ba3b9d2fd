/*
 * Reads an OLV Manager snapshot through the SyncManager service and turns it into job parameters
 * for later steps. executeVTOlvCommand checks the targetName and targetType parameters, sets the
 * OMS read context for the named manager, then fetches the snapshot. It calls
 * createVectorParameters once per object kind (datacenters, clusters, servers, guests), and each
 * call adds a name-list parameter and a uuid-list parameter. The snapshot's agent time stamp and
 * event id are stored as scalar parameters. A missing input parameter returns {4, 2}, while a null
 * snapshot or any exception returns {4, 1}.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.sync;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationService;
import oracle.sysman.vt.olvintegration.pojo.api.SyncManager;
import oracle.sysman.vt.olvintegration.pojo.beans.sync.OlvMgrSnapshot;
import oracle.sysman.vt.olvintegration.pojo.beans.sync.OlvObject;
import oracle.sysman.vt.olvintegration.pojo.beans.sync.SyncUtil;
import oracle.sysman.vt.olvjob.pojo.jobs.commands.AbstractVTOlvCommand;

/**
 * Job command implementation that fetches OLV target data such as
 * Datacenters, Clusters, Servers etc. from OLV Manager.
 */
public class GrabOlvDataCmd extends AbstractVTOlvCommand {
   /**
	 * Executes the command. Fetches input data from OLV Manager and updates Job parameters 
	 * 
	 * @param cmdParams Map containing the input Job parameters
	 * @return final job status to be set for this job step.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	protected int[] executeVTOlvCommand(HashMap cmdParams) {

    	try {
      	    // Read parameters
			String paramOlvMgrName = (String) cmdParams.get("targetName");
			if (paramOlvMgrName == null) {
				writeOutput("OLV Manager name cannot be null");
				LOGGER.error("OLV Manager name cannot be null");
				return new int[]{
					4, 2
				};
			}

			String paramOlvMgrType = (String) cmdParams.get("targetType");
			if (paramOlvMgrType == null) {
				writeOutput("OLV Manager type cannot be null");
				LOGGER.error("OLV Manager type cannot be null");
				return new int[]{
					4, 2
				};
			}

			// The context uses the fixed manager type rather than paramOlvMgrType, and it is set
			// before the snapshot is requested below.
			setOMSReadContext(paramOlvMgrName,
				"oracle_vt_olv_manager");

			SyncManager syncMgr =
				(SyncManager) EMOLVIntegrationService.getInstance().getManagerById("SyncManager");

			OlvMgrSnapshot olvMgrSnapshot = syncMgr.getOlvMgrSnapshot();
			// A null snapshot gives the same status as a thrown exception, and no parameters are
			// added.
			if (olvMgrSnapshot == null) {
				writeError("OLV Manager Snapshot cannot be null");
				return new int[]{
					4, 1
				};
			}

			// If a kind's list is null or empty, no parameters are added for that kind, so a later
			// step may find none for it.
			List<OlvObject> datacenterList = olvMgrSnapshot.getDatacenterList();
			createVectorParameters(datacenterList, "oracle_vt_olv_datacenter");

			List<OlvObject> clusterList = olvMgrSnapshot.getClusterList();
			createVectorParameters(clusterList, "oracle_vt_olv_cluster");

			List<OlvObject> serverList = olvMgrSnapshot.getServerList();
			createVectorParameters(serverList, "oracle_vt_olv_server");

			List<OlvObject> guestList = olvMgrSnapshot.getGuestVMList();
			createVectorParameters(guestList, "oracle_vt_olv_guest");
            
			//set scalar parameters
			addScalarParam("data_fetch_time", SyncUtil.dateToString(olvMgrSnapshot.getAgentTimeStamp()));
			addScalarParam("data_fetch_event_id", olvMgrSnapshot.getEventId());
			return new int[]{5, 0};

		} catch (EMOLVCommunicationServiceException ecs) {
			// When the exception wraps a cause, the cause's message is written to output instead
			// of the wrapper's, but the full exception is still logged.
			Throwable cause = ecs.getCause();
			if (cause != null)
				writeOutput(cause.getMessage());
			else
				writeOutput(ecs.getMessage());
			LOGGER.error(ecs.getMessage(), ecs);
			return new int[]{4, 1};
		} catch (Exception e) {
			writeOutput(e.getMessage());
			LOGGER.error(e.getMessage(), e);
			return new int[]{4, 1};
		}
	}

	/**
	 * Names and uuids are added in the same list order, so index k of the name parameter pairs
	 * with index k of the uuid parameter.
	 */
	private void createVectorParameters(List<OlvObject> olvObjectList, String type) throws IOException, SQLException {
		if(olvObjectList == null || olvObjectList.size() == 0)
			return;

		writeOutput(LINE_SEPARATOR + "Number of " + type + " objects="+ olvObjectList.size());
		writeOutput("List of " + type + " objects:");
		printOlvObjects(olvObjectList);

		List<String> strNameList = new ArrayList<String>();
		List<String> strUuidList = new ArrayList<String>();

		for(OlvObject olvObject : olvObjectList) {
			strNameList.add(olvObject.getName());
			strUuidList.add(olvObject.getUuid());
		}

		// Insert name and uuid vector parameters
		addVectorParams(getJobParamNameForNameList(type), strNameList);
		addVectorParams(getJobParamNameForUuidList(type), strUuidList);
    }
    
    /**
     * Maps a target type to its parameter name; for example, "oracle_vt_olv_cluster" gives
     * "cluster_name_list". An unknown type gives "PARAM_NONE".
     */
    private String getJobParamNameForNameList(String type) {
		if("oracle_vt_olv_datacenter".equals(type))
			return "datacenter_name_list";
		else if("oracle_vt_olv_cluster".equals(type))
			return "cluster_name_list";
		else if("oracle_vt_olv_server".equals(type))
			return "server_name_list";
		else if("oracle_vt_olv_guest".equals(type))
			return "guest_name_list";
		
		return "PARAM_NONE";
    }
    
    /**
     * Same mapping as the name list, but it returns the matching uuid parameter. An unknown type
     * also gives "PARAM_NONE", so in that case both lists would go under one name.
     */
    private String getJobParamNameForUuidList(String type) {
		if("oracle_vt_olv_datacenter".equals(type))
			return "datacenter_uuid_list";
		else if("oracle_vt_olv_cluster".equals(type))
			return "cluster_uuid_list";
		else if("oracle_vt_olv_server".equals(type))
			return "server_uuid_list";
		else if("oracle_vt_olv_guest".equals(type))
			return "guest_uuid_list";
		return "PARAM_NONE";

    }
	private void printOlvObjects(List<OlvObject> olvObjectList) {
		for(OlvObject obj : olvObjectList)
			writeOutput(obj.getName());
	}
}
