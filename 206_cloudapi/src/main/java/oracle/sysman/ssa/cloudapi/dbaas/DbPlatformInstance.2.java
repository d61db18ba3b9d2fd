package oracle.sysman.ssa.cloudapi.dbaas;

import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.dbaas.utils.MessageUtil;
import oracle.sysman.ssa.cloudapi.dbaas.utils.RemoteDbAccessor;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetModel;

public class DbPlatformInstance  extends ServiceInstance {

	 private static String CONNECT_STRING = "connect_string";
	 private static String DESTINATION_ZONE = "destination_zone";
	 private static String RAC_INSTANCES = "instances";
	 private static String UP_TIME = "up_time";
	 private static String VERSION = "db_version";    // version
	 private static String TOTAL_SESSIONS = "total_sessions";  
	 private static String LAST_BKUP = "last_backup";  
	 private static String AVAIL_SPACE = "available_space";
	 private static String TOTAL_SGA = "total_sga";
	 private static String MASTER_USER="master_username";
	 private static String AVERAGE_ACTIVE_SESSIONS = "average_active_sessions";
	 private static String ALLOCATED_SESSIONS = "allocated_sessions";
	 private static String MEASURABLE_ATTRIBUTES = "measurable_attributes";
	 private List<DbaasInstanceConfigParams> measurableAttributes = new ArrayList<DbaasInstanceConfigParams>();
	 private String connectDescriptor;

	 private static Logger s_log = Logger.getLogger(DbPlatformInstance.class);
	 
	enum EmTargetStatus {
		STOPPED,
		RUNNING,
		UNREACHABLE,
		SCHEDULED,
		UNKNOWN
	}


	private String requestId = null;
	private HttpServletRequest _httpRequest;
	private String targetName = null;
	private String targetType = null;
	private DbaasServiceProvider provider; 

    private State mapRequestStatusToResourceState(String requestStatus){
        State state=null;
        // valueOf throws IllegalArgumentException for any text that is not a RequestStatus
        // constant, and NullPointerException for null.
        RequestStatus reqStatus = RequestStatus.valueOf(requestStatus);
        switch(reqStatus){
            case SUCCESS:
                	// A successful create request is refined by the newest delete request on the
                	// same instance: no delete gives READY, a finished delete DESTROYED, a running
                	// one DESTROYING, and any other delete status falls back to READY.
                	try {
						String[] deleteRequestDetails = getDeleteRequestDetails(requestId);
						String deleteRequestId = null;
						String deleteRequestStatus = null;
						if(deleteRequestDetails != null && deleteRequestDetails.length > 1) {
							deleteRequestId = deleteRequestDetails[0];
							deleteRequestStatus = deleteRequestDetails[1];
						}
						if (deleteRequestId == null) {
							state = State.READY;
						} else {
							// If a delete id exists but its status column is null, valueOf throws
							// NullPointerException, which is not caught here.
							RequestStatus deletionStatus = RequestStatus.valueOf(deleteRequestStatus);
							switch (deletionStatus) {
							case SUCCESS:
								state = State.DESTROYED;
								break;
							case IN_PROGRESS:
								state = State.DESTROYING;
								break;
							default:
								state = State.READY;
							}
						}
					} catch (SQLException e) {
						// A database failure while reading delete details leaves the state null,
						// so the caller sees no state rather than an error.
						break;
					}
                break;
            case IN_PROGRESS:
                state=State.CREATING;
                break;
            case SCHEDULED:
                state=State.INITIATED;
                break;
            case INCOMPLETE:
                state=State.UNKNOWN;
                break;
            case SCHEDULING:
                state=State.INITIATED;
                break;
            case ERROR_SCHEDULING:
                state=State.EXCEPTION;
                break;
            case CANCELLED:
                state=State.OBSOLETE;
                break;
            case EXECUTION_ERROR:
                state=State.EXCEPTION;
                break;
            case PARTIAL_SUCCEEDED:
                state=State.EXCEPTION;
                break;
            case ENDING:
                state=State.DESTROYING;
                break;
            case ERROR_ENDING:
                state=State.EXCEPTION;
                break;
            case ENDED:
                state=State.DESTROYED;
                break;
            case NO_QUOTA_ERROR:
                state=State.EXCEPTION;
                break;
            case NO_RESOURCE_ERROR:
                state=State.EXCEPTION;
                break;
            case EXECUTING:
                state=State.CREATING;
                break;
            // Statuses not listed above map to a null state.
            default:
                break;
        
        }
        return state;
    
    }

	private void populateAttributesByRequestId(String requestId) throws RestServletException{
		// get the request details based on requestId
		String[] requestDetailsByRequestId = getRequestDetailsByRequestId(requestId);
		// A request with no detail row is treated as a client error, since the request id does not
		// resolve.
		if(requestDetailsByRequestId != null && requestDetailsByRequestId.length > 0){
			String requestName = requestDetailsByRequestId[0];
			setAttribute(NAME, requestName);
			setAttribute(RESOURCE_URI,createURIBasedOnRequest(requestId).toString());
		} else {
			throw new RestServletException(HttpConstant.Code.C400, MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_REQUEST_DETAILS_FAILURE", new Object[]{requestId}));
		}
	}

	private void populateDestinationZone(String requestId) throws RestServletException{
		String[] destinationZoneFromRequestId = getDestinationZoneFromRequestId(requestId);
		if(destinationZoneFromRequestId != null && destinationZoneFromRequestId.length > 0){
			String destinationZone = destinationZoneFromRequestId[0];
			// Builds the zone URI from the zone URL space plus the zone id and normalizes it, so
			// duplicate separators or dot segments are resolved before it is stored.
			setAttribute(DESTINATION_ZONE, URI.create(provider.getCompleteUrlSpace(DbZone.class)+"/"+destinationZone).normalize().toString());
		}
	}

	private void populateSummaryAttributes() throws RestServletException {
		RemoteDbAccessor rdbAccessor = new RemoteDbAccessor(targetName, targetType);
		setAttribute(MASTER_USER, rdbAccessor.getMasterAccountUserName());
		Object[] summaryList = rdbAccessor.getDbSummaryDetails(getConnectDescriptor());
		// Relies on the summary array layout: 0 up time, 1 version, 3 total sessions, 4 last
		// backup, 5 available space, 6 total SGA; index 2 is not used here.
		setAttribute(VERSION, summaryList[1]);
		setAttribute(TOTAL_SESSIONS, summaryList[3]);
		setAttribute(LAST_BKUP, summaryList[4]);
		
		measurableAttributes.add(getMeasurableAttributeObject(UP_TIME, summaryList[0], "Hours"));
		Double totalSga = (Double)summaryList[6];
		if (null != totalSga) { 
			//Round to 3 decimals
			measurableAttributes.add(getMeasurableAttributeObject(TOTAL_SGA, Double.valueOf(Math.round(totalSga * 1000)/1000.0D), "MB"));
		} else {
			// A null value is still added so the attribute list always carries both TOTAL_SGA and
			// AVAIL_SPACE entries.
			measurableAttributes.add(getMeasurableAttributeObject(TOTAL_SGA, totalSga, "MB"));
		}
		Double availSpace = (Double)summaryList[5];
		if (null != availSpace) {
			//Convert to MB and round to 3 decimals
			availSpace = availSpace * 1024D;
			measurableAttributes.add(getMeasurableAttributeObject(AVAIL_SPACE, Double.valueOf(Math.round(availSpace * 1000)/1000.0D), "MB"));
		} else {
			measurableAttributes.add(getMeasurableAttributeObject(AVAIL_SPACE, availSpace, "MB"));
		}
		
		populateSnapcloneProfiles();
    populateRefreshableSnapshots();
	}

	
	private String[] getDeleteRequestDetails(String requestId) throws SQLException {

		Connection conn = EMSecurityContext.getConnection();
		PreparedStatement pstmt = null;
		String[] delRequestDetails = null;
		String delRequestId =null,delRequestStatus = null;
		ResultSet rs = null;
    String deleteReqQuery = "  SELECT req.request_id,\n" +
    "    req.request_status\n" +
    "  FROM gp_cfw_svc_instances inst,\n" +
    "    gp_cfw_requests req\n" +
    "  WHERE inst.del_req_id  = req.request_id\n" +
    "  AND inst.create_req_id = ?";
    
   // Runs the query only on an open connection; otherwise null is returned and callers treat the
   // instance as never deleted.
   try{
		if(conn !=null && conn.isClosed() == false)
		{
			pstmt = conn.prepareStatement(deleteReqQuery);
			pstmt.setString(1, requestId);
			rs = pstmt.executeQuery();
			// The array is created before any row is read, so an instance with no delete request
			// yields two null slots, not null; callers must check slot 0 for null.
			delRequestDetails = new String[2];
			int deleteRequestId = -1;
			while (rs!=null && rs.next())
			{
				delRequestId = rs.getString(1);
				delRequestStatus = rs.getString(2);
				if (delRequestId!=null && !delRequestId.isEmpty()){
					// Request ids are compared as integers so the highest numeric id wins
					// regardless of row order; a non-numeric id throws NumberFormatException out
					// of this method.
					int currDeleteRequestId = Integer.parseInt(delRequestId);
					//will make sure the most recent request id is selected
					if (currDeleteRequestId > deleteRequestId){
						deleteRequestId = currDeleteRequestId;
						delRequestDetails[0] = delRequestId;
						delRequestDetails[1] = delRequestStatus;
					}
				}
			}
		}
		}
		finally{
			JDBCUtil.close(pstmt,rs);
		}
        return delRequestDetails;
		
    
    }

	private void populateAttributesFromTargetGuid(String targetGuid) throws RestServletException {
		String[] targetStatusByGuid = getStatusByTargetGuid(targetGuid);
		
		if(targetStatusByGuid != null && targetStatusByGuid.length > 0){
			// A non-numeric status value throws NumberFormatException.
			int status = Integer.parseInt(targetStatusByGuid[0]);
			
			//convert the em targetStatus code to EmTargetStatus
			EmTargetStatus targetStatus = null;
		    
			// EM status codes map as 0 stopped, 1 running, 2 to 5 unreachable, 6 unknown; any
			// other code leaves STATUS unset instead of writing a guess.
			switch(status) {
				case 0: 
					targetStatus = EmTargetStatus.STOPPED;
					break;
				case 1: 
					targetStatus = EmTargetStatus.RUNNING;
					break;
				case 2:
				case 3:
				case 4:
				case 5:
					targetStatus = EmTargetStatus.UNREACHABLE;
					break;
				case 6:
					targetStatus = EmTargetStatus.UNKNOWN;
					break;
			}
			
			if (targetStatus != null) {
				setAttribute(STATUS,targetStatus.toString());
			}
		}
		
		String connectString  = getConnectDescriptor();
		if(connectString != null){
			setAttribute(CONNECT_STRING, connectString);
		}
		
		String[] createdDateByTargetGuid = getCreatedDateByTargetGuid(targetGuid);
		if(createdDateByTargetGuid != null && createdDateByTargetGuid.length > 0){
			String createdDate = createdDateByTargetGuid[0];
			setAttribute(CREATED, createdDate);
		}
		if (isRacDB(targetGuid)){ // if is of RAC database
			setNodesAttribute();
		}
		
		if (targetType != null && targetName != null) {
			try {
				TargetProperty[] tgtProps = EntityManager.instance().getProperties(EMExecutionContext.getExecutionContext().getConnection(), new ManageableEntity(targetType, targetName));
				if (tgtProps != null) {
					for (TargetProperty tgt: tgtProps) {
						// Only a CDB property whose value is YES, in any case, sets the flag; the
						// first match ends the scan.
						if ("CDB".equals(tgt.getName()) && "YES".equalsIgnoreCase(tgt.getValue())) {
							setAttribute("isCdbTarget", tgt.getValue());
							break;
						}
					}
				}
			} catch (Exception ex) {
				s_log.warning("Exception occurred while adding target property. " + ex.getMessage(), ex);
			}
		}
	}

	private void setNodesAttribute() throws RestServletException {
		 try {
		 List<TargetInstance> tgtInstances = DbPlatformInstance.fetchRACNodeList(targetName, targetType);
		 List<DbaasInstanceConfigParams> instances = new ArrayList<DbaasInstanceConfigParams>();
		 int instId = 1;
		 RemoteDbAccessor rdbAccessor = new RemoteDbAccessor(targetName, targetType);
		 // The details array is read from index 1 upward, one row per RAC node in list order, so
		 // it must hold at least node count plus one rows.
		 Object[][] additionalSummaryList = rdbAccessor.getDbAdditionalDetails(tgtInstances.size(), getConnectDescriptor());
		 for (TargetInstance inst : tgtInstances ) {
			 String name = inst.getDisplayName();		 
			 DbaasInstanceConfigParams instance = new DbaasInstanceConfigParams(Arrays.asList(NAME, AVERAGE_ACTIVE_SESSIONS, ALLOCATED_SESSIONS, MEASURABLE_ATTRIBUTES));
			 instance.setAttribute(NAME, name);
			 populateAdditionalAttributes(instance, additionalSummaryList[instId], new ArrayList<DbaasInstanceConfigParams>());
			 instances.add(instance);
			 instId++;
			}
		if(instances.size() > 0){
			setAttribute(RAC_INSTANCES, instances);
		}
		// Measurable attributes are published only on this RAC path; they must already be filled
		// by populateSummaryAttributes for the list to be non-empty.
		setAttribute(MEASURABLE_ATTRIBUTES, measurableAttributes);
		} catch (Exception tEx) {
			 throw new RestServletException(HttpConstant.Code.C500, MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_NODE_ATTR_FAILURE"), tEx);
		}
		
	}

	

	public List<String[]> getTargetGuidByRequestId(String requestId) throws RestServletException{
		List<String[]> list = basicTargetQueryById("TARGET_GUID_BY_REQUEST_ID",requestId);
		s_log.severe("TARGET_GUID_BY_REQUEST_ID==select si.instance_guid from GP_CFW_SVC_INSTANCES si, GP_CFW_REQUESTS req where si.CREATE_REQ_ID=req.request_id and si.CREATE_REQ_ID=?  and   rownum=1 order by req.created_date_utc desc   and the list size is =" + list.size(), new Object[] {});
		// Returns null rather than an empty list when nothing matches.
		if(list.size() >= 1)
			return list;
		return null;

	}

	private List<String[]> getStandbyDatabasesByGuid(String targetGuid) throws RestServletException{
		List<String[]> list = basicTargetQueryById("GET_STANDBY_DATABASES_BY_GUID",targetGuid);
		if(list.size() >= 1)
			return list;
		return null;
	}
	
	private String getStandbyDatabaseTypeByName(String targetName) throws RestServletException{
		List<String[]> list = basicTargetQueryById("GET_TARGET_TYPE",targetName);
		if(list.size() >= 1)
			return list.get(0)[0];
		return null;
	}

	private String[] getTargetDetailsByGuid(String targetGuid) throws RestServletException{
		List<String[]> list = basicTargetQueryById("TARGET_NAME_AND_TYPE_BY_GUID",targetGuid);
		if(list.size() >= 1)
			return list.get(0);
		return null;
		}

	public String[] getRequestIdByTargetGuid(String targetGuid) throws RestServletException{
		List<String[]> list = basicTargetQueryById("REQUEST_ID_BY_TARGET_GUID",targetGuid);
		if(list.size() >= 1)
			return list.get(0);
		return null;
	}

	public String[] getDestinationZoneFromRequestId(String requestId) throws RestServletException{
		List<String[]> list = basicTargetQueryById("DESTINATION_ZONE_BY_REQUEST_ID",requestId);
		if(list.size() >= 1)
			return list.get(0);
		return null;
	}

	public String[] getBasedOnByRequestId(String requestId) throws RestServletException{
		List<String[]> list = basicTargetQueryById("BASED_ON_BY_REQUEST_ID_QUERY",requestId);
		if(list.size() >= 1)
			return list.get(0);
		return null;
	}

	public String[] getRequestDetailsByRequestId(String requestId) throws RestServletException{
		List<String[]> list = basicTargetQueryById("REQUEST_DETAILS_BY_REQUEST_ID",requestId);
		if(list.size() >= 1)
			return list.get(0);
		return null;
	}

	public String[] getStatusByTargetGuid(String guid) throws RestServletException{
		List<String[]> list = basicTargetQueryById("TARGET_STATUS_BY_GUID",guid);
		// Exactly one status row is expected; several rows are treated as a server error, and none
		// returns null.
		if(list.size() == 1)
			return list.get(0);
		else if(list.size() > 1){
			throw new RestServletException(HttpConstant.Code.C500, MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_TARGET_STATUS"));
		}
		return null;
	}

	public long getOriginalBackupScheduleRequestId(String requestId) throws ServiceRequestException{
		long originalBackupRequestId = -1;
		Connection connection = null;
		EMExecutionContext execContext = null;
		try
		{
			// Without an HTTP request the security context connection is used; with one, the
			// execution context connection.
			if(_httpRequest == null) {
				connection = EMSecurityContext.getConnection();
			} else {
				execContext = EMExecutionContext.getExecutionContext();
				connection = execContext.getConnection();
			}
		}
		catch(SQLException exception)
		{
			throw new ServiceRequestException("Error occured while executing sql query",exception);
		}
		
	    if(connection != null )
	    {
		PreparedStatement ps = null;
	    ResultSet rs = null;
	    try
	    {
		ps = connection.prepareStatement("select REQUEST_ID from GP_CFW_REQUESTS SR, MGMT$CFW_ACTIONS ACT WHERE SR.PARENT_REQUEST_ID = ? AND SR.ACTION_ID=ACT.ACTION_ID AND ACT.ACTION_NAME='DB_BACKUP'");
		ps.setString(1, requestId);
		rs = ps.executeQuery();
		// If more than one backup request matches, the last row read wins; -1 means none was found
		// or no connection was available.
		while(rs.next()) {
			originalBackupRequestId = rs.getLong(1); 
		    }
	    }
	    catch(SQLException exception)
	    {
		throw new ServiceRequestException("Error occured while executing sql query",exception);
	    }
		finally {
			JDBCUtil.close(ps, rs);
	    }
	    }
	    return originalBackupRequestId;
	}

	
	public String getConnectDescriptor() throws RestServletException {

	    // Without both target name and type, the previously cached descriptor, possibly null, is
	    // returned unchanged.
	    if( targetName != null && targetType != null) {
		try {	

			// The descriptor is read as the cloud engine user, and the result is stored in the
			// field because the anonymous EMWork cannot return a value.
			EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", 
					new EMWork(){
						@Override
						public void doWork() throws Exception{
							connectDescriptor = SSADatabaseTargetModel.getDisplayConnectDescriptor(targetName, 
									targetType, null);	
						}
					}
			);
		} catch (Exception ex) {
			throw new RestServletException(HttpConstant.Code.C500, MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_CONNECT_DESCRIPTOR_FAILED"), ex); 
		}
		return connectDescriptor;
	    }

	    return connectDescriptor;
	}
	
	/**
	 * Returns every target associated through the rac_instance association; the list is empty, not
	 * null, when there are none.
	 */
	public static List<TargetInstance> fetchRACNodeList (String targetName, String targetType) throws TargetException, SQLException {
		EMSecurityContext.getSecurityContext();		
		Connection conn = EMSecurityContext.getConnection();
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		TargetInstance tgtInst = null;
		List<TargetInstance> tgtInstances = null;
		try {
			pStmt = conn.prepareStatement(" select     assoc_target_name, assoc_target_type"+
							" from    mgmt$target_associations assoc"+
							" where    assoc.source_target_name = ?"+
							"    and assoc.source_target_type = ?"+
							"    and lower(assoc.assoc_def_name)='rac_instance'");
			pStmt.clearParameters();
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);

			rs = pStmt.executeQuery();

			tgtInstances = new ArrayList<TargetInstance>();
			while (rs.next()) {
				tgtInst = TargetManager.getInstance().getTargetInstance(
						rs.getString("assoc_target_name"),
						rs.getString("assoc_target_type"));
				tgtInstances.add(tgtInst);
			}
		} finally {
			JDBCUtil.close(pStmt, rs);
		}
		return tgtInstances;
	}

	public String[] getCreatedDateByTargetGuid(String guid) throws RestServletException{
		List<String[]> list = basicTargetQueryById("CREATED_DATE_BY_GUID",guid);
		// More than one created-date row is treated like no row and returns null.
		if(list.size() == 1)
			return list.get(0);
		else if(list.size() > 1){
		}
		return null;
	}

	
}
