/*
 * Turns recently collected Kubernetes cluster events for one Private Cloud Appliance into
 * repository target changes. executeVTCommand checks the job parameters, getEventsFromTable loads
 * the events of a ten-minute window into the events list, and analyzeAndProcessEvents handles them
 * in event_id order. Each event creates or deletes node pool, worker VM or cluster targets, and
 * may reserve or release network-profile IPs in the request config data. The helpers share the
 * request field and the static PCA target name, so they rely on the order in which the loop calls
 * them. When at least one event is handled, the PCA configuration is refreshed once, and a worker
 * whose name could not be found yet gets one more lookup.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.pca.sync;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.AbstractVtPcaCommand;
import oracle.sysman.vt.pcaservice.common.util.VtPcaServiceUtil;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil;
import oracle.sysman.vt.pcaservice.target.util.VtPcaEntityManagerUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;

/**
 * Job command that handles a single PCA per run; its entry point is executeVTCommand.
 */
public class ProcessPcaEventsCmd extends AbstractVtPcaCommand {

	/**
	 * Filled by getEventsFromTable and read by analyzeAndProcessEvents, so the table must be read
	 * before any event is processed.
	 */
	List<PcaSyncEventData> events = new ArrayList<>();
	/**
	 * Set again by each helper from its requestId, so after a call it holds the request of the
	 * most recently handled event.
	 */
	private Request request;
	/**
	 * Static, so a value set by one run is visible to every instance in the JVM; executeVTCommand
	 * sets it before any event is processed.
	 */
	private static String pcaTargetName;
	/**
	 * Static like pcaTargetName; set just before the configuration refresh and used only there.
	 */
	private static String emdUrl;
	/**
	 * Binds :1 to the PCA GUID as hex, :2 to the fetch time and :3 to ten minutes earlier, so only
	 * rows with a collection timestamp in the half-open window (fetch-10min, fetch] are read.
	 */
	private static final String GET_EVENTS_SQL = " SELECT EVENT_ID, EVENT_TYPE, EVENT_CODE, CLUSTER_NAME, NODEPOOL_NAME, WORKER_NAME " + 
	   "   FROM VT_PCA_KUBE_EVENTS " + 
	   "   WHERE target_guid=hextoraw(:1) AND " + 
	   "         collection_timestamp<=TO_DATE(:2,'YYYY-MM-DD HH24:MI:SS') AND" + 
	   "         collection_timestamp>TO_DATE(:3,'YYYY-MM-DD HH24:MI:SS') " + 
	   "   ORDER BY event_id";


	 /**
	  * Returns a two-element int array: 5 and 0 when all steps finish, 4 and 2 when a required
	  * parameter is missing, and 4 and 1 when anything throws.
	  */
	 @Override
	 protected int[] executeVTCommand(HashMap cmdParams) {
	     // Both slots are set on every path before the array is returned.
	     int[] resultArr = new int[2];
	     try {
	         this.writeOutput("Processing PCA Events...");
	         // pca_guid and event_fetch_time are required; a null value stops the command before
	         // any database access.
	         String paramPcaGuid = (String) cmdParams.get("pca_guid");
	         if(paramPcaGuid == null) {
	             this.writeError("PCA Guid cannot be null");
	             LOGGER.error("PCA Guid cannot be null");
	             resultArr[0] = 4;
	             resultArr[1] = 2;
	             return resultArr;
	         }

	         String paramEventFetchTime = (String) cmdParams.get("event_fetch_time");
	         if(paramEventFetchTime == null) {
	             this.writeError("Event Fetch Time cannot be null");
	             LOGGER.error("Event Fetch Time cannot be null");
	             resultArr[0] = 4;
	             resultArr[1] = 2;
	             return resultArr;
	         }

	         this.writeOutput("PCA Guid:" + paramPcaGuid);
	         this.writeOutput("\nEvent Fetch Time:" + paramEventFetchTime);

	         // The name is required because target names and the configuration refresh are built
	         // from it, so it is stored in the static field before processing starts.
	         pcaTargetName = (String) cmdParams.get("pcatargetName");
	         if (pcaTargetName == null) {
	             this.writeOutput("PCA Name is null");
	             LOGGER.error("PCA Name is null");
	             resultArr[0] = 4;
	             resultArr[1] = 2;
	             return resultArr;
	         }

	         // Passes the PCA name on as a scalar parameter of the command.
	         addScalarParam("pcatargetName", pcaTargetName);
	         getEventsFromTable(paramPcaGuid, paramEventFetchTime);
	         analyzeAndProcessEvents();

	         this.writeOutput("\nEnd");

	         // Reached only when loading and processing both return without throwing; failures
	         // caught inside the helpers still end here.
	         resultArr[0] = 5;
	         resultArr[1] = 0;
	     } catch (Exception e) {
	         this.writeError(e.getMessage());
	         LOGGER.error(e.getMessage(), e);
	         resultArr[0] = 4;
	         resultArr[1] = 1;
	     }
	     return resultArr;
	 }

	 /**
	  * Loads the PCA's events for the ten minutes up to eventFetchTime into the events list; it
	  * adds to the list and never clears it.
	  */
	 void getEventsFromTable(String pcaGuid, String eventFetchTime) throws SQLException, ParseException {

	 final String EVENT_ID = "EVENT_ID";
	 final String EVENT_TYPE = "EVENT_TYPE";
	 final String EVENT_CODE = "EVENT_CODE";
	 final String CLUSTER_NAME = "CLUSTER_NAME";
	 final String NODEPOOL_NAME = "NODEPOOL_NAME";

	 final String WORKER_NAME = "WORKER_NAME";

	 PreparedStatement stmt = null;
	 ResultSet rSet = null;
	 String prevEventFetchTime = null;
	 // Parsing and formatting both use this pattern in the default time zone, so a round trip
	 // keeps the wall-clock text that the SQL TO_DATE mask expects.
	 SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 Date eventFetchDate = new Date();
	 eventFetchDate = dateFormat.parse(eventFetchTime);

	 // Example: a fetch time ending in 12:30:00 gives a lower bound of 12:20:00 on the same day,
	 // and 00:05:00 gives 23:55:00 on the previous day, because Calendar carries the change across
	 // the day boundary.
	 Calendar c = Calendar.getInstance(Locale.getDefault());
	 c.setTime(eventFetchDate);
	 // subtract 10 minutes
	 c.add(Calendar.MINUTE, -10);
	 // The lower bound, which the query treats as exclusive, so an event collected exactly at that
	 // time belongs to the previous run's window.
	 prevEventFetchTime = dateFormat.format(c.getTime());

	 try {

	 // Takes the connection from getConnection; only the statement and result set are closed in
	 // the finally block.
	 stmt = getConnection().prepareStatement(GET_EVENTS_SQL);
	 stmt.setString(1, pcaGuid);
	 stmt.setString(2, eventFetchTime);
	 stmt.setString(3, prevEventFetchTime);
	 rSet = stmt.executeQuery();

	 // Counts every row read, including the ones skipped below, so the logged total can be larger
	 // than the number of events added.
	 int i=0;
	 while (rSet.next()) {
	 i++;

	 // Create a new PcaSyncEventData pojo
	 int eventId = rSet.getInt(EVENT_ID);
	 String eventType = rSet.getString(EVENT_TYPE);
	 // getInt returns 0 for a SQL NULL, and 0 is the DELETE_WORKER code in the dispatch below.
	 int eventCode = rSet.getInt(EVENT_CODE);
	 String clusterName = rSet.getString(CLUSTER_NAME);
	 String nodepoolName = rSet.getString(NODEPOOL_NAME);
	 String workerName = rSet.getString(WORKER_NAME);

	 PcaSyncEventData event = new PcaSyncEventData(eventType, eventCode);
	 event.setClusterName(clusterName);
	 event.setNodepoolName(nodepoolName);
	 event.setWorkerName(workerName);

	 // Rows with event_id -1 are read and counted but not queued for processing.
	 if(eventId != -1) {
	 events.add(event);
	 this.writeOutput("\n" + event.toString());
	 }
	 }
	 // Printed after the loop, so it shows how many rows the window returned.
	 this.writeOutput("\n Number of Rows = " + String.valueOf(i));
	 } catch (SQLException e) {
	 this.writeError(e.getMessage());
	 // Wraps the driver error with a fixed message; executeVTCommand catches it and reports 4/1.
	 throw new SQLException("Error getting events.", e);
	 } finally {
	 // Runs on success and on failure, so the statement and result set are released either way.
	 JDBCUtil.close(stmt,rSet);
	 }
	 }

	/**
	 * Handles the queued events one at a time. Each event is first tested by numeric code and then
	 * by type name, and the first branch that matches decides what happens. An ADD_WORKER whose VM
	 * name is not yet in the cluster summary is kept and tried once more after the configuration
	 * refresh. Errors from the per-event helpers are not caught here, so they stop the loop and
	 * reach executeVTCommand.
	 */
	private void analyzeAndProcessEvents() throws Exception {
	    Integer requestId = null;
	    String workerId = null;
	    String workerName = null;
	    String nodepoolName = null;
	    int eventProcessed = 0;
	    // partially processed, for add worker only
	    String addWorkerTargetName = null;
	    String addWorkerId = null;
	    boolean addWorkerNameNotFound = false;
	    Integer addWorkerRequestId = null;

	    // Sets the virtualization context on this command's connection before the helpers use
	    // request and entity APIs.
	    VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
	    for(PcaSyncEventData event: events) {
	        String clusterName = event.getClusterName();
	        if(clusterName == null) {
	            this.writeOutput("Execution Failed: clustername is NULL.");
	            LOGGER.error("Execution Failed: clusterName is NULL.");
	        }
	        // Example: PCA name "Private Cloud Appliance rack1" and cluster "k1" give "rack1/k1",
	        // which is the cluster target name used by every branch below.
	        String emTargetName = pcaTargetName.replace("Private Cloud Appliance ", "")+"/"+clusterName;

	        // Events whose cluster target has no request id property are skipped without counting,
	        // because every handler needs the request.
	        requestId = KubeClusterUtil.getKubeClusterRequestIdProperty(emTargetName);
	        if(requestId == null) {
	            this.writeOutput("Execution Failed: Invalid request_id received.");
	            continue;
	        }
	        else if (event.getEventCode() == 2 || event.getEventType().equals(PcaSyncEventData.EventType.DELETE_NODEPOOL.name())) {
	            // Code 2 or DELETE_NODEPOOL: with node pool "np1" the target is "rack1/k1/np1";
	            // deleteTarget does nothing if that target does not exist.
	            nodepoolName = emTargetName+"/"+event.getNodepoolName();
	            deleteTarget(nodepoolName, "oracle_vt_kubernetes_nodepool");
	            eventProcessed ++;
	        }
	        else if(event.getEventCode() == 3 || event.getEventType().equals(PcaSyncEventData.EventType.ADD_NODEPOOL.name())) {
	            // since multiple nodepools could be associated with one k8s cluster, need to differentiate them
	            nodepoolName = emTargetName+"/"+event.getNodepoolName();
	            // Code 3 or ADD_NODEPOOL: the cluster name is part of the node pool target name,
	            // so node pools of different clusters never share a target name.
	            addNodePoolTarget(nodepoolName, "oracle_vt_kubernetes_nodepool", emTargetName, requestId);
	            eventProcessed ++;
	        }
	        // add worker
	        else if (event.getEventCode() == 1 || event.getEventType().equals(PcaSyncEventData.EventType.ADD_WORKER.name())) {
	            // Code 1 or ADD_WORKER: the worker field holds the VM id, which is matched against
	            // the cluster summary to find the VM name.
	            workerId = event.getWorkerName();
	            // Ids with fewer than two characters are ignored, but the event still counts as
	            // processed below, so it can still trigger the refresh.
	            if(workerId != null && workerId.length() > 1) {
	                workerName = getWorkerFromId(workerId.trim(), emTargetName);
	                if(workerName != null) {
	                    createPcaVMTargetAndAssoc(workerId.trim(), workerName, emTargetName, "oracle_vt_kubernetes_cluster", requestId);
	                    reserveIP(workerName, requestId);
	                }
	                else {
	                    // The VM is not listed for the cluster yet; the id and request are kept
	                    // for the retry that follows refreshConfig.
	                    this.writeOutput("ADD_WORKER wokerName not found, try again after refreshconfig()");
	                    addWorkerNameNotFound = true;
	                    addWorkerTargetName = emTargetName;
	                    addWorkerId = workerId.trim();
	                    addWorkerRequestId = requestId;
	                }
	            }
	            eventProcessed ++;
	        }
	        // delete worker
	        else if (event.getEventCode() == 0 || event.getEventType().equals(PcaSyncEventData.EventType.DELETE_WORKER.name())) {
	            // Code 0 or DELETE_WORKER; this is also the branch taken when EVENT_CODE was NULL
	            // and therefore read as 0.
	            workerId = event.getWorkerName();
	            if(workerId != null && workerId.length() > 1) {
	                // try to obtain vmName from DB as its still known in repository
	                workerName = getGVMTargetNameFromUuid(workerId.trim());
	                // The repository lookup by id is tried first; only when it gives nothing is
	                // the name taken from the cluster summary.
	                if (workerName == null ) {
	                    workerName = getWorkerFromId(workerId.trim(), emTargetName);
	                }
	                if (workerName != null) {
	                    // The guest target is deleted before any IP is released, and whether an IP
	                    // is released is decided from the cluster state, not from the VM.
	                    deleteTarget(workerName, "oracle_vm_guest");

	                    // the IP is released only while the cluster is in AVAILABLE state
	                    if ( isClusterInAvailableState(emTargetName) ) {
	                        // releaseIP looks the IP up by worker name among the network profile's
	                        // reserved addresses.
	                        releaseIP(workerName, requestId);
	                    }
	                    else {
	                        this.writeOutput("DELETE_WORKER: cluster not in AVAILABLE state, no need to releaseIP");
	                    }
	                }
	                // Unlike ADD_WORKER, this count is only added when the id passed the length
	                // check.
	                eventProcessed ++;
	            }
	        }
	        else if (event.getEventCode() == 4 || event.getEventType().equals(PcaSyncEventData.EventType.DELETE_CLUSTER.name())) {
	            // delete all targets associated with this kubernetes target and release its ips
	            deleteKubeCluster(emTargetName, "oracle_vt_kubernetes_cluster", requestId);
	            // Code 4 or DELETE_CLUSTER: frees the cluster's recorded IPs, deletes the targets
	            // it contains, and then deletes the cluster target itself.
	            eventProcessed ++;
	        }
	        // modify cluster, do nothing for now, the configuration is refreshed post loop
	        else if (event.getEventCode() == 6 || event.getEventType().equals(PcaSyncEventData.EventType.MODIFY_CLUSTER.name())) {
	            // Code 6 or MODIFY_CLUSTER only adds to the count so that the refresh after the
	            // loop runs; any other code and type is skipped without counting.
	            eventProcessed ++;
	        }
	    }

	    // refresh the PCA target configuration once if any event was processed
	    if(eventProcessed > 0 && events.size()>0) {
	        // Refresh failures are logged and not rethrown, so the command can still report
	        // success after processing the events.
	        try {
	            // Looks up the PCA's agent URL each time instead of caching it, then asks the
	            // agent to refresh the PCA configuration.
	            emdUrl = VtPcaEntityManagerUtil.getEmdUrl("oracle_vcamachine", pcaTargetName, m_oConnection);
	            VtPcaEntityManagerUtil.refreshConfig(pcaTargetName, "oracle_vcamachine", emdUrl);

	            if(addWorkerNameNotFound) {
	                // The retry runs only after refreshConfig has returned; if the refresh threw,
	                // the pending worker is never added.
	                workerName = getWorkerFromId(addWorkerId, addWorkerTargetName);
	                if(workerName != null) {
	                    createPcaVMTargetAndAssoc(addWorkerId, workerName, addWorkerTargetName, "oracle_vt_kubernetes_cluster", addWorkerRequestId);
	                    reserveIP(workerName, addWorkerRequestId);
	                }
	                else {
	                    this.writeOutput("ADD_WORKER: cannot obtain proper worker name");
	                }
	            }
	        } catch (TMCommException ce) {
	            // Agent communication errors, exchange errors and all other errors each get their
	            // own message; none of them ends the command.
	            this.writeError("TMCommException error: " +ce.getMessage());
	            LOGGER.error("TMCommException error: " +ce);
	        } catch (TMExchangeException e) {
	            this.writeError("Error getting configuration metrics: " + e.getMessage());
	            LOGGER.error("Error getting configuration metrics: " + e);
	        } catch (Exception e) {
	            this.writeError("Exception refreshing Kubernetes Cluster target collection- check log: " + e.getMessage());
	            LOGGER.error("Exception refreshing Kubernetes Cluster target collection: " + e);
	        }

	    }
	}

	/**
	 * Creates a guest VM target for the given id under the request's OVM manager, then links it to
	 * the parent target. Any earlier target with the same id is deleted first, so running the same
	 * ADD_WORKER twice gives one target. After the target is created, asset updates that fail are
	 * only logged, while a failure in creation or in the association is logged and rethrown.
	 */
	protected void createPcaVMTargetAndAssoc(String ovmTargetUUID, String vmTargetName, String parentTargetName,String parentTargetType, Integer requestId) throws Exception
	{
	    /*
	     * check for duplicates and remove
	     */
	    String gvmName = getGVMTargetNameFromUuid(ovmTargetUUID);
	    // A non-null name means a guest target for this id already exists; it is removed before
	    // the new one is created.
	    if(gvmName!=null) {
	         ManageableEntity gvmTarget = new ManageableEntity("oracle_vm_guest", gvmName);
	         EntityManager entityManager = EntityManager.instance();
	         entityManager.deleteEntity(getConnection(), gvmTarget, false);
	    }
	     /*
	     * Create the vm target
	     */

	         OracleVmTargetManageableEntity[] guests = new OracleVmTargetManageableEntity[1];
	        ArrayList<OracleVmTargetManageableEntity> failedGuests = null;
	        // The entity carries the VM id so that the guest is tied to the VM on the OVM side.
	        guests[0] = new OracleVmTargetManageableEntity("oracle_vm_guest", vmTargetName, ovmTargetUUID);

	         try
	         {
	             /* Get the Request Inputs */
	             RequestManager reqMngr = null;
	             reqMngr = RequestManager.getInstance();
	             // Overwrites the shared request field; the OVM manager GUID and lifetime come
	             // from this request.
	             request = reqMngr.getRequest(requestId);
	             String ovmManagerGUID = request.getOvmManagerGUID();
	             // Get the OVM Manager target details
	             String ovmManagerTgtName = RequestDAO.getTargetDetails(ovmManagerGUID)[0];

	          // failedGuests is passed as null here, so failures are found through the
	          // promoteEntities result checked below.
	          VtPcaEntityManagerUtil.addTargets(guests, ovmManagerTgtName, getConnection(),failedGuests);
	          TargetProperty[] tp = new TargetProperty[4];
	          // A null end date gives an empty EndTimeStamp instead of a formatted time.
	          java.sql.Date endDate =request.getLifeTime().getEndDate();
	          String timeZone = request.getLifeTime().getTimezoneRegion();
	          java.util.Date startDate = new java.util.Date();
	          tp[0] = new TargetProperty("RequestId", requestId.toString());
	          // The creation time is now in the default zone and the end time is in the request's
	          // time zone region; both are formatted by getGMTDateString.
	          tp[1] = new TargetProperty("CreationTimeStamp", KubeClusterUtil.getGMTDateString(startDate, TimeZone.getDefault()));
	          // When the time zone region string is not a known id, TimeZone.getTimeZone falls
	          // back to GMT.
	          tp[2] = new TargetProperty("EndTimeStamp", (endDate == null) ? "" : KubeClusterUtil.getGMTDateString(new java.util.Date(endDate.getTime()), TimeZone.getTimeZone(timeZone)));
	          tp[3] = new TargetProperty("orcl_gtp_cost_center", request.getCreatedBy());

	          guests[0].setProperties(tp);
	          // Promotion runs after the properties are set, so the new target is created with
	          // RequestId, timestamps and cost center; ownership then goes to the request's
	          // creator.
	          ArrayList<OracleVmTargetManageableEntity>  failed = VtPcaEntityManagerUtil.promoteEntities(guests, getConnection());
	          VtPcaEntityManagerUtil.changeTargetOwner(getConnection(), guests[0], request.getCreatedBy());
	             // A non-empty failed list is turned into an exception, which the outer catch logs
	             // and rethrows.
	             if(failed != null && failed.size() > 0)
	            {
	                throw new Exception("Error creating target " + guests[0].getType() + ";" + guests[0].getName());
	            }
	             this.writeOutput("Created virtual machine target: " +  vmTargetName);

	                // Set the GUEST VM assets .
	                    try {

	                    // Sets the OMS write context for the OVM manager before the guest VM
	                    // manager is used to write assets.
	                    setOMSWriteContextForOVM(ovmManagerTgtName,
	                            "oracle_vm_manager");

	                    EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
	                        GuestVMManager gvmManager =(GuestVMManager) emOVMIntegrationService.getManagerById("guestVM");
	                    String gName = guests[0].getName();
	                        String gUuid = guests[0].getTargetUuid();

	                        // The EM name and VM type assets are written only when the target has
	                        // both a name and an id.
	                        if(gName != null && gUuid != null ) {
	                        gvmManager.setEmNameAsset(gName, gUuid);

	                        Map<String, String> assetMap = new HashMap<String, String>();
	                        assetMap.put("Em-VmType", "Custom");
	                        gvmManager.setOVMAssets(gUuid, assetMap);

	                        }

	                        /* Update NICs for the VM of Kubernetes Cluster . */
	                        if (RequestType.CREATE_KUBECLUSTER.equals(request.getRequestType()) &&  gUuid != null)
	                        {
	                            if(((KubeClusterRequestConfigData) request.getRequestConfigData()).isNwProfile())
	                                {
	                                    gvmManager.setIPAssignmentAsset(gUuid, "PROFILE");
	                                }

	                            // NIC assets are written only for CREATE_KUBECLUSTER requests, and
	                            // the PROFILE IP assignment asset only when the request uses a
	                            // network profile.
	                            gvmManager.setOVMNICAssets(gUuid);
	                        }

	                        }catch (Exception e) {
	                                this.writeError("Error while setting assets for the Guest VM.Check log files for details.",e);
	                        LOGGER.error("Error while setting assets for GVM.Check if the GVM exists on the OVM side.",e);
	                        }


	            // Reached even when setting assets failed, because that failure is caught in the
	            // inner block.
	            AssociationManager am = AssociationManager.instance();
	                // create the parent ---> vm association
	            AssocInstance ai = new AssocInstance();
	            // The parent contains the VM; the parent type is supplied by the caller, which
	            // here is always the Kubernetes cluster type.
	            ai.setAssocType("app_composite_contains");
	            ai.setSource(
	                            new ManageableEntity(parentTargetType,
	                                                 parentTargetName));
	            ai.setDestination(guests[0]);
	            am.saveUserAssocInstance(getConnection(), ai, true);

	            this.writeOutput("Established membership of the virtual machine target: " +  vmTargetName +
	                             " with the parent system target: " + parentTargetName);

	         }
	         catch(Exception e)
	         {
	            // The exception is rethrown, so it stops analyzeAndProcessEvents and the command
	            // reports 4/1.
	            this.writeError("Execution Failed: Error while creating the target.Check log files for details.");
	            LOGGER.error("Execution Failed: Error while creating the target.Check log files for details.", e);
	            throw e;
	         }
	    return;
	}

	    /**
	     * Creates a node pool target with a request_id property, owned by the request's creator,
	     * managed by the request's OVM manager and contained in its cluster target. A
	     * RequestMgmtException is logged and swallowed, so the event still counts as processed;
	     * any other error is rethrown.
	     */
	    private void addNodePoolTarget(String targetName, String targetType, String clusterName, Integer requestId) throws EntityException, SQLException {
	         this.writeOutput("At addNodePoolTarget, targetName is "+targetName+" targetType "+targetType);
	         try
	         {

	              //Create manageable entity
	             ManageableEntity entityToBeAdded =  new ManageableEntity(targetType,targetName);

	              /* Get the Request Inputs */
	              RequestManager reqMngr = null;
	              // getRequest can throw RequestMgmtException, which the first catch block
	              // handles.
	              reqMngr = RequestManager.getInstance();
	              request = reqMngr.getRequest(requestId);
	              String ovmManagerGUID = request.getOvmManagerGUID();
	             // Get the OVM Manager target details
	             String ovmManagerTgtName = RequestDAO.getTargetDetails(ovmManagerGUID)[0];

	              // Create the  request id property
	             List<TargetProperty> props = new ArrayList<TargetProperty>();
	             // Stored as request_id, while createPcaVMTargetAndAssoc stores the id on guests
	             // as RequestId.
	             TargetProperty request_id =
	             new TargetProperty("request_id",
	             request.getRequestId().toString());
	             props.add(request_id);

	             // Set properties on the new target instance
	             entityToBeAdded.setProperties(props.toArray(new TargetProperty[0]));
	             ManageableEntity[] entities = new ManageableEntity[1];
	             EntityManager em = EntityManager.instance();

	             entities[0] = entityToBeAdded;
	             // Creates the entity in the repository; the owner is changed only when creation
	             // gave it a GUID.
	             em.createEntities(getConnection(), entities);
	             if(entities[0].getEntityGuid() != null)
	             {
	                 VtPcaEntityManagerUtil.changeTargetOwner(getConnection(), entities[0], request.getCreatedBy());
	             }
	             this.writeOutput("Created Kubernetes target => targetType: " +  targetType + " ,targetName: " + targetName);

	          AssociationManager am = AssociationManager.instance();

	             AssocInstance ai1 = new AssocInstance();
	             // The only caller passes the same string literal, so this branch runs for each
	             // node pool created here.
	             if( targetType == "oracle_vt_kubernetes_nodepool" )
	             {

	                 // Links the node pool to the OVM manager of the request.
	                 ai1.setAssocType("managedBy");
	                 ai1.setDestination(new ManageableEntity("oracle_vm_manager", ovmManagerTgtName));
	                 ai1.setSource(entityToBeAdded);
	                 am.saveUserAssocInstance(getConnection(), ai1, true);
	                 this.writeOutput("Established membership of the targetType: " +  targetType + " targetName: "+ targetName +
	                                     " with the ovm target: " + ovmManagerTgtName);

	                 // create the cluster --- nodepool association
	                  AssocInstance ai2 = new AssocInstance();
	                  // The cluster target is the source and the node pool the destination, the
	                  // same direction used for worker VMs.
	                  ai2.setAssocType("app_composite_contains");
	                  ai2.setSource(
	                                  new ManageableEntity("oracle_vt_kubernetes_cluster",
	                                                       clusterName));
	                  ai2.setDestination(entityToBeAdded);
	                  am.saveUserAssocInstance(getConnection(), ai2, true);

	                 this.writeOutput("Established membership of the Node Pool target: " +  targetName + " with the Kubernetes cluster target: " + clusterName);

	             }
	         }
	         catch (RequestMgmtException rme)
	         {
	              // Written to output and logged only, so a missing request leaves a node pool
	              // target with no associations.
	              this.writeOutput("Execution Failed: Error while retrieving the request manager. Check log files for details.");
	              LOGGER.error("Execution Failed: Error while retrieving the request manager.", rme);
	         }
	         catch(Exception e)
	         {
	             // Other errors, including entity and SQL errors, are rethrown after logging.
	             this.writeOutput("Execution Failed: Error while creating the target.Check log files for details.");
	             LOGGER.error("Execution Failed: Error while creating the target.Check log files for details.: ", e);
	             throw e;
	         }
	    }

	    /**
	     * Deletes the named target only when it exists, so deleting an absent node pool or guest
	     * is a no-op; errors are logged and rethrown.
	     */
	    private void deleteTarget(String targetName, String targetType) throws EntityException, SQLException {
	    try {
	        ManageableEntity kubeTarget = new ManageableEntity(targetType,targetName);
	        Connection conn = getConnection();
	        EntityManager entityManager = EntityManager.instance();

	                // The existence check uses the same connection as the delete.
	                if(VtPcaEntityManagerUtil.targetExist(targetName, targetType, conn))
	            entityManager.deleteEntity(conn, kubeTarget, false);
	    } catch (Exception e) {
	        this.writeOutput("Execution Failed: Error while deleting the target.Check log files for details.");
	        LOGGER.error("Execution Failed: Error while deleting the target.Check log files for details.: ", e);
	        throw e;
	    }
	    }

	/**
	 * Returns true when any summary row for the cluster has the state AVAILABLE, compared ignoring
	 * case; no rows or null states give false.
	 */
	public static boolean isClusterInAvailableState(String clusterName) throws SQLException {
	    PreparedStatement stmt = null;
	    ResultSet result = null;
	    Connection conn = null;
	    String stateAvailable = "AVAILABLE";

	    try {
	        // Uses the execution context's connection, not this command's, which is why the method
	        // can be static.
	        conn = EMExecutionContext.getExecutionContext().getConnection();
	        String query = "select STATE from GP_VT_MY_KUBECL_SUMMARY  " +
	                " where NAME= ?";

	        stmt = conn.prepareStatement(query);
	        stmt.setString(1, clusterName);

	        result = stmt.executeQuery();
	        // Stops at the first matching row; rows whose state is not AVAILABLE do not stop the
	        // search.
	        while (result.next()) {
	            String state = result.getString(1);
	            if ( state != null && state.equalsIgnoreCase(stateAvailable) )
	                return true;
	        }

	    } catch (SQLException se) {
	        throw se;
	    } finally {
	        // Only the result set and statement are closed here.
	        JDBCUtil.close(result);
	        JDBCUtil.close(stmt);
	    }

	    return false;
	}

	    /**
	     * Returns the IP address of the named guest VM's NIC on the given network, or null when no
	     * NIC row matches.
	     */
	    public static String getIpFromGuid(String targetName, String publicNetwork) throws SQLException, VirtualizationException, InvalidEntityException {
	    PreparedStatement stmt = null;
	    ResultSet result = null;
	    Connection conn = null;

	    try {
	        //get the connection
	        conn = EMExecutionContext.getExecutionContext().getConnection();
	        //get the guid
	        String targetGuid = VtPcaEntityManagerUtil.getTargetGuid(targetName, "oracle_vm_guest", conn);
	        // The GUID from getTargetGuid is bound as hex text and turned into RAW by HEXTORAW.
	        String query = "select ip_address from gp_vt_vm_vnic  " +
	                " where target_guid=HEXTORAW(?) and eth_net= ?";

	        stmt = conn.prepareStatement(query);
	        stmt.setString(1, targetGuid);
	        stmt.setString(2, publicNetwork);

	        result = stmt.executeQuery();
	        // Returns on the first row, so when several NICs share the network only one address is
	        // returned.
	        while (result.next()) {
	            return result.getString(1);
	        }
	    } finally {
	        JDBCUtil.close(stmt, result);
	    }

	    return null;
	    }

	    /**
	     * Finds a worker VM name by its id in the cluster summary, or returns null when there is
	     * no match.
	     */
	    public static String getWorkerFromId(String workerId, String clusterName) throws SQLException, VirtualizationException, InvalidEntityException {
	    PreparedStatement stmt = null;
	    ResultSet rs = null;
	    Connection conn = null;
	    // Starting from empty strings means that with no summary rows each split gives a list of
	    // one empty entry, no id matches, and the method returns null.
	    String vmNames = "";
	    String vmUUIDs = "";
	    try {
	        //get the connection
	        conn = EMExecutionContext.getExecutionContext().getConnection();
	        String query = "select WORKER_VMS, WORKERS_IDS from GP_VT_MY_KUBECL_SUMMARY  " +
	                " where NAME= ?";
	        stmt = conn.prepareStatement(query);
	        stmt.setString(1, clusterName);
	        rs = stmt.executeQuery();
	        // When several rows match the cluster name, the last row read wins.
	        while (rs.next()) {
	                vmNames = rs.getString("WORKER_VMS");
	                vmUUIDs = rs.getString("WORKERS_IDS");
	        }
	    } finally {
	        JDBCUtil.close(stmt, rs);
	    }

	    // A NULL in either column means the names cannot be matched to ids.
	    if (vmNames == null || vmUUIDs == null)
	        return null;

	    // names and ids are comma separated lists matched by position
	    List<String> vmNamesList = Arrays.asList(vmNames.split(","));
	    // Entries are not trimmed, so an id stored as " id2" after a comma does not match "id2".
	    List<String> vmUUIDsList = Arrays.asList(vmUUIDs.split(","));
	    // Names and ids are matched by position, so lists of different lengths give null instead
	    // of a wrong pair.
	    if (vmNamesList.size() != vmUUIDsList.size())
	        return null;
	    // Example: WORKER_VMS "vmA,vmB", WORKERS_IDS "id1,id2" and workerId "id2" match at index 1
	    // and return "vmB".
	    for (int i=0; i < vmNamesList.size(); i++) {
	        if ( workerId.equals(vmUUIDsList.get(i)) )
	            return vmNamesList.get(i);
	    }

	    return null;
	    }


	    /**
	     * Reserves the worker's IP in the request's network profile and records it in the request
	     * config data. Nothing is done when the request does not use a network profile. The IP
	     * comes from the VM's NIC on the public network when known, or else from the profile's
	     * available IPs whose value is this worker name.
	     */
	    private void reserveIP(String workerName, Integer requestId)
	            throws RequestMgmtException, BMPException, UrnException, SQLException, VirtualizationException, InvalidEntityException {
	        String ip = null, tmpIp = null;
	        AdminManager adminMgr = null;
	        RequestManager reqMngr = null;
	        KubeClusterRequestConfigData parentConfigData = null;
	        List<String> parentIpsUsed = new ArrayList<String>();

	        // get the req maMgr
	        try {
	            reqMngr = RequestManager.getInstance();
	            // A RequestMgmtException is only written to output; the request field then keeps
	            // the value from an earlier call.
	            this.request = reqMngr.getRequest(requestId);
	        } catch (RequestMgmtException e) {
	            this.writeOutput("Error obtaining request info");
	        }

	        // get req config data
	        parentConfigData = (KubeClusterRequestConfigData) this.request.getRequestConfigData();

	        // check and update ip addresses used
	        if(parentConfigData!= null && parentConfigData.isNwProfile()) {
	            // BMP calls need the context set for the request's creator, which is why it is set
	            // before the admin manager is obtained.
	            try {
	                BMPContext.setContext(getConnection(), Locale.ENGLISH, this.request.getCreatedBy());
	                adminMgr = AdminManagerFactory.getInstance().getAdminManager();
	                if(workerName!=null) {
	                    String publicNetwork = parentConfigData.getPublicNetworkName();
	                    // Reads the guest's NIC address on the request's public network from the
	                    // repository.
	                    ip = getIpFromGuid(workerName, publicNetwork);
	                }

	                // The profile list is searched only when no NIC address was found.
	                if (ip == null) {
	                    this.writeOutput("reserveIp: find the ip from the getAvailableIPs list");
	                    HashMap<String, String> availableIps = adminMgr.getAvailableIPs(URN.fromString(parentConfigData.getNwProfileUrn()));
	                    // The map is read as IP to name; when several entries carry this worker
	                    // name, the last one seen is used.
	                    for (HashMap.Entry<String, String> entry : availableIps.entrySet()) {
	                        if (workerName!=null && Objects.equals(workerName, entry.getValue())) {
	                            ip = entry.getKey();
	                        }
	                    }
	                } else {
	                    this.writeOutput("reserveIp: cannot find the right IP to reserve.");
	                }

	                // The recorded IP list is updated in place and not copied, and an IP already
	                // in it is not added twice.
	                parentIpsUsed = parentConfigData.getIpAddressesUsed();

	                // When no IP was found nothing is reserved, and the config data is not written
	                // back further down.
	                if (ip != null) {
	                    if (!parentIpsUsed.contains(ip)) {
	                        parentIpsUsed.add(ip);
	                        parentConfigData.setIpAddressesUsed(parentIpsUsed);
	                    }

	                    // reserve ip
	                    adminMgr.reserveIP(ip, workerName, URN.fromString(parentConfigData.getNwProfileUrn()));
	                    // Reached only after reserveIP returned; URN and BMP failures go to the
	                    // catch below and skip this line.
	                    this.writeOutput("reserveIp: reserved the follwoing IP " + ip);
	                }
	            } catch (UrnException | BMPException e) {
	                this.writeError("Execution Failed: Error reserving Ip address during add worker auto sync.Check log files for details.");
	                LOGGER.error("Execution Failed: Error reserving Ip address during add worker auto sync.Check log files for details.", e);
	            }

	            // Update request config data.
	            try {
	                // The config data is written back whenever an IP was found, even if reserving
	                // it failed above.
	                if (ip != null) {
	                    this.writeOutput("Request config data may have been modified...updating the config data in repository.");

	                    reqMngr = RequestManager.getInstance();
	                    if (reqMngr != null) {
	                        reqMngr.updateRequestConfigData(requestId, parentConfigData);
	                        this.writeOutput("Request config data successfully updated.");
	                    } else {
	                        this.writeOutput("Request Manager is Null. Can't update the Request .");
	                        LOGGER.warn("Request Manager is Null. Can't update the Request .");
	                    }
	                }
	            } catch (Exception e) {
	                this.writeError("Execution Failed: Error while Updating Request configuration.Check log files for details.");
	                LOGGER.error("Execution Failed: Error while Updating Request configuration.Check log files for details.", e);
	            }
	        }
	    }

	     /**
	      * Frees the IP that the network profile has reserved under this worker name and removes
	      * it from the request's recorded IPs. Nothing is done when the request does not use a
	      * network profile. Failures are logged and not rethrown, so a missing IP never stops the
	      * event loop.
	      */
	     private void releaseIP(String workerName, Integer requestId)
	            throws RequestMgmtException, BMPException, UrnException, SQLException {
	        // get the admin manager
	        AdminManager adminMgr  = null;
	        String ip = null, tmpIp = null;

	        KubeClusterRequestConfigData parentConfigData = null;
	        List<String> parentIpsUsed = new ArrayList<String>();
	        RequestManager reqMngr=null;
	        // get the req maMgr
	        try {
	            reqMngr = RequestManager.getInstance();
	            // As in reserveIP, a failed lookup leaves the request field holding the previous
	            // request.
	            this.request = reqMngr.getRequest(requestId);
	        } catch (RequestMgmtException e) {
	            this.writeOutput("Error obtaining request info");
	        }

	        // get req config data
	        parentConfigData = (KubeClusterRequestConfigData) this.request.getRequestConfigData();

	        // Check to see if there is need to update request config data this time.
	        if (parentConfigData != null && parentConfigData.isNwProfile()) {
	            // find the ip to free
	            try {
	                // Sets the BMP context for the request's creator before the profile's reserved
	                // IPs are read.
	                BMPContext.setContext(getConnection(), Locale.ENGLISH, this.request.getCreatedBy());
	                adminMgr  =  AdminManagerFactory.getInstance().getAdminManager();
	                // get the reserved ips
	                HashMap<String, String> ipDetails = adminMgr.getReservedIPs(URN.fromString(parentConfigData.getNwProfileUrn()));
	                // Read before the search so that a copy can be made without the freed IP.
	                parentIpsUsed = parentConfigData.getIpAddressesUsed();

	                // Reserved IPs map IP to name; the last entry whose value equals the worker
	                // name decides which IP is freed.
	                for(HashMap.Entry<String, String> entry : ipDetails.entrySet()) {
	                    if (workerName !=null && Objects.equals(workerName, entry.getValue())) {
	                        ip = entry.getKey();
	                    }
	                }

	                try {
	                    if (ip != null) {
	                        // If freeing throws, the recorded list is left unchanged, but the
	                        // config is still written back below because ip is set.
	                        adminMgr.freeIPAddress(ip);
	                        this.writeOutput("releaseIp: released the follwoing IP " + ip);

	                        // Removes the IP from a copy of the list, leaving the list that the
	                        // config data returned unchanged until the setter replaces it.
	                        ArrayList<String> npList = new ArrayList<String>(parentIpsUsed);
	                        npList.remove(ip);
	                        parentConfigData.setIpAddressesUsed(npList);
	                    } else {
	                        this.writeOutput("releaseIp: cannot find the right IP to release");
	                    }
	                } catch (BMPException f) {
	                    this.writeError("Error freeing IPs");
	                    LOGGER.error("Error freeing IPs");
	                }
	            }
	            catch (UrnException | BMPException e) {
	                this.writeError("Execution Failed: Error releasing Ip address during delete worker auto sync.Check log files for details.");
	                LOGGER.error("Execution Failed: Error releasing Ip address during delete worker auto sync.Check log files for details.", e);
	            }

	            // Update request config data.
	            try {
	                // Runs only when a matching reserved IP was found.
	                if (ip != null) {
	                    this.writeOutput("Request config data may have been modified...updating the config data in repository.");

	                    reqMngr = RequestManager.getInstance();
	                    if (reqMngr != null) {
	                        reqMngr.updateRequestConfigData(requestId, parentConfigData);
	                        this.writeOutput("Request config data successfully updated.");
	                    } else {
	                        this.writeOutput("Request Manager is Null. Can't update the Request .");
	                        LOGGER.warn("Request Manager is Null. Can't update the Request .");
	                    }
	                }
	            } catch (Exception e) {
	                this.writeError("Execution Failed: Error while Updating Request configuration.Check log files for details.");
	                LOGGER.error("Execution Failed: Error while Updating Request configuration.Check log files for details.", e);
	            }
	        }
	    }

	    /**
	     * Tears down a cluster: frees every IP in the request config, deletes each target the
	     * cluster contains, writes back the config, and deletes the cluster target. Each step
	     * catches its own errors so that later steps still run, and only a failed request lookup
	     * or a null config can stop the method early.
	     */
	    protected void deleteKubeCluster(String targetName, String targetType, Integer requestId) throws Exception
	    {

	         try
	         {
	             //Get the request object
	             RequestManager reqMngr = RequestManager.getInstance();
	             // A failed lookup is only written to output, and the config data is then read
	             // from whatever request the field already holds.
	             this.request = reqMngr.getRequest(requestId);
	         }
	         catch (RequestMgmtException e)
	         {
	             this.writeOutput("Error obtaining request info");
	         }

	         KubeClusterRequestConfigData configData = null;
	         // Used without a null check; a null config makes the getIpAddressesUsed call below
	         // throw, which ends the method before any target is deleted.
	         configData = (KubeClusterRequestConfigData) this.request.getRequestConfigData();

	         List<ManageableEntity> menList = null;
	         List<String> ipList = new ArrayList<String>();

	         this.writeOutput("Initiate release of IPs being used from Network Profiles ..");

	         EMExecutionContext.getExecutionContext();
	         // The BMP context is set for the job owner here, while reserveIP and releaseIP use
	         // the request's creator.
	         BMPContext.setContext(getConnection(), Locale.ENGLISH, this.getCommandManager().getJobOwner());
	         // Every recorded IP is freed, whichever worker it belonged to.
	         ipList = configData.getIpAddressesUsed();
	         AdminManager adminMgr  = null;

	         try
	        {
	             // Null or empty entries in the list are skipped; an empty or null list frees
	             // nothing.
	             if(ipList != null && ! ipList.isEmpty())
	            {
	                 adminMgr  =  AdminManagerFactory.getInstance().getAdminManager();
	            for (String ipaddress : ipList)
	            {
	                if (ipaddress != null && !ipaddress.isEmpty())
	                {
	                    adminMgr.freeIPAddress(ipaddress);
	                    this.writeOutput("Release the ip address : "+ ipaddress);
	                }
	            }
	            }
	             // Reached only when every free call succeeded; if one throws, the config keeps
	             // its full list, including IPs already freed.
	             configData.setIpAddressesUsed(Collections.emptyList());
	        }
	         catch(Exception e)
	         {
	            // Freeing failures are logged and the cluster's targets are deleted anyway.
	            this.writeError("Error while releasing the IP address .Check log files for details.", e);
	            LOGGER.error("Error while releasing the IP address ", e);
	         }
	         try
	         {
	              this.writeOutput("Obtain the Kubernetes Cluster's associations for targetName="+targetName);
	              Connection conn = null;
	              try
	              {
	                   // A null connection is reported but not treated as fatal; the lookup that
	                   // follows handles it or throws into the catch below.
	                   conn = getConnection();
	                   if (conn == null)
	                   {
	                       this.writeError("SQL Connection obtained is Null.");
	                       LOGGER.error("deleteKubeCluster: SQL Connection obtained is Null.");
	                   }
	                   // Lists the targets the cluster contains, which are the worker VMs and node
	                   // pools linked through app_composite_contains.
	                   menList = VtPcaServiceUtil.getTargetCompositeContainedEntities(targetName, targetType, conn);
	              }
	              catch(Exception sqle)
	              {
	                  this.writeError("Exception occurred while trying to obtain list of"
	                                  +"associated entities."+ sqle.getMessage());
	                  LOGGER.error("Exception occurred while trying to obtain list of"
	                                       +"associated entities.", sqle);
	              }
	              // When the lookup failed, menList is still null and no contained target is
	              // deleted.
	              if (menList != null && menList.size() > 0)
	              {
	                  for (ManageableEntity men:menList)
	                {
	                      this.writeOutput("Deleting target " + men.getName());
	                      // Each member is deleted by type and name; an exception stops the loop,
	                      // and the remaining members stay in place.
	                      VtPcaEntityManagerUtil.deleteManageableTarget(new OracleVmTargetManageableEntity(men.getType(),men.getName()),
	                                                                    conn);
	                }
	              }
	         }
	         catch(Exception sqle)
	         {
	             this.writeOutput("Unable to retrieve members of " + targetName);
	             this.writeError(sqle.getLocalizedMessage());
	             LOGGER.error("deleteKubeCluster: Unable to retrieve members of " + targetName+" (" +targetType+")", sqle);
	         }
	         /*
	         * Updating the Request Configuration data.
	         */
	         try
	         {
	             // Writes back the config data whether or not the IPs were freed, so a cleared or
	             // unchanged IP list is saved.
	             RequestManager requestManager=RequestManager.getInstance();
	             if(requestManager!=null)
	            {    this.writeOutput("Request config data may have been modified...updating the config data in repository.");
	                 requestManager.updateRequestConfigData(requestId, configData);

	                 this.writeOutput("Request config data successfully updated.");

	            }else{
	                 this.writeOutput("Request Manager is Null. Can't update the Request .");
	                 LOGGER.warn("Request Manager is Null. Can't update the Request .");
	            }

	         }catch (Exception e) {
	             this.writeError("Execution Failed: Error while Updating Request configuration.Check log files for details.");
	            LOGGER.error("Execution Failed: Error while Updating Request configuration.Check log files for details.", e);
	        }
	         try
	         {
	         // The cluster target is deleted last, after its contained targets, whatever happened
	         // in the earlier steps.
	         ManageableEntity kubeTarget = new ManageableEntity(targetType,targetName);
	         EntityManager entityManager = EntityManager.instance();
	         // SQL and entity errors are written to output only; the method then returns normally,
	         // so the event still counts as processed.
	         entityManager.deleteEntity(getConnection(), kubeTarget, false);
	         }
	         catch(SQLException se)
	         {
	             this.writeError("SQL error: "+se.getMessage());
	         }
	         catch(EntityException ee)
	         {
	             this.writeError("Invalid type: "+ee.getMessage());
	         }
	    }

}
