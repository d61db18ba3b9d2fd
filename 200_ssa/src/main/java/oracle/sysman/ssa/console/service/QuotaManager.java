/*
 * Decides whether a user's request for virtual machines, CPUs, memory and storage fits within
 * per-user quotas stored in the database, and reports that user's usage. Validation fetches the
 * limits through getUserQuota. getUserQuotaUsage then loads every usage interval in the date
 * window into a priority queue from two queries, resolving each request's disks via
 * loadStorageDetails. The queue-based updateUsage sweeps those intervals to find peak concurrent
 * usage, and the requested amounts are added to those peaks and compared with the limits. Memory
 * and storage quotas are handled in MB, and all database work borrows the execution context's
 * connection and closes only its own statements.
 */
package oracle.sysman.ssa.console.service;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration.Type;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request.ResourceUsageSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request.Storage;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.exception.QuotaException;
import oracle.sysman.ssa.console.util.SSADateUtil;

/**
 * Holds no instance fields, so one instance can serve any number of checks; each call reads fresh
 * quota and usage rows.
 */
public class QuotaManager
{
    /**
     * Shared logger; every failure path logs here before the error is turned into a QuotaException
     * with a null resource list.
     */
    private static Logger s_logger = Logger.getLogger(QuotaManager.class);
    /**
     * Multiplier applied in getUserQuota to memory and storage quotas, e.g. a 2 GB quota becomes
     * 2048.0, so limits are compared in MB, the unit of the disk sizes read through getSizeInMB.
     */
    private static int GB_TO_MB_CONVERSION_FACTOR = 1024;

    /**
     * Passes a null update request ID, so the usage query is built without that parameter and none
     * is bound for it.
     */
    public void validateResourceRequest(String userName, ResourceUsageSummary reqUsageSumm,
                                        Date startDate, Date endDate) throws QuotaException
    {
        validateResourceRequest(userName, reqUsageSumm,
                                startDate, endDate, null);
    }

    /**
     * Unpacks a usage summary into scalar amounts; a null summary means nothing is checked and the
     * method returns without throwing. The target GUID is passed as null, so no target filter is
     * bound into the usage queries.
     */
    public void validateResourceRequest(String userName, ResourceUsageSummary reqUsageSumm,
                                        Date startDate, Date endDate, Integer updateRequestId) throws QuotaException
    {
        if (reqUsageSumm != null) {
            // mask nulls

            long noOfVMsU = SSAServiceHelper.maskNullInteger(reqUsageSumm.getNumGuestVMs());
            long noOfCPUsU = SSAServiceHelper.maskNullInteger(reqUsageSumm.getNumCPUs());
            // Widened to double so it can be summed with the parsed memory usage in the core
            // check.
            double   totMemoryU = SSAServiceHelper.maskNullInteger(reqUsageSumm.getAmtMemory());
            // Storage is not masked; it is handed on as is and wrapped in a new Storage by the
            // next overload.
            Storage   totStorageU = reqUsageSumm.getStorage();
            validateResourceRequest(userName, noOfVMsU, noOfCPUsU,
                                    totMemoryU, totStorageU, startDate, endDate, updateRequestId, null);
        }
    }

    /**
     * Core check. Runs as the named user, or as the caller when the name is empty, so that
     * isSuperUser reflects that user. Throws QuotaException listing each resource whose quota
     * would be exceeded, or QuotaException(null) when the check itself fails.
     */
    public void validateResourceRequest(String userName, long noOfVMsU, long noOfCPUsU,
                                        double totMemoryU, Storage totStorageU,
                                        Date startDate, Date endDate, Integer updateRequestId, String targetGuid) throws QuotaException
    {
        final String emUser =
                EMSecurityContext.getSecurityContext().getEMUser();
        if(userName == null || userName.isEmpty())
            userName = emUser;
        // Final copies are needed because the anonymous EMWork below can only capture final
        // locals.
        final String userNameCopy = userName;
        final long noOfVMsUCopy = noOfVMsU;
        final long     noOfCPUsUCopy     = noOfCPUsU;
        final double totMemoryUCopy = totMemoryU;
        // A new Storage is built from the argument, so the later addStorage call in the storage
        // check is made on this new object and not on the one the caller passed.
        final Storage  totStorageUCopy  = new Storage(totStorageU);
        final Date startDateCopy = startDate;
        final Date endDateCopy = endDate;
        final Integer updateRequestIdCopy = updateRequestId;
        final String targetGuidCopy = targetGuid;
        try {
            // doWorkAsUser executes doWork under userName's identity; anything thrown from doWork
            // is handled by the catch blocks below.
            EMSecurityContext.getSecurityContext().doWorkAsUser(userName, new EMWork ()
                        {
                            @Override
                            public void doWork() throws Exception
                            {
                                // Super users bypass every quota check; the test runs inside
                                // doWork so it applies to userName rather than the caller.
                                boolean isSuperUser = EMSecurityContext.getSecurityContext().isSuperUser();

                                if (!isSuperUser) {

                                    // Quota limits plus peak usage between startDate and endDate
                                    // for this user. Each check below is skipped when its quota
                                    // string is null.
                                    SSAUserQuota         ssaUserQuota    = getUserQuotaUsage(userNameCopy,
                                                                                             startDateCopy,
                                                                                             endDateCopy,
                                                                                             updateRequestIdCopy,
                                                                                             targetGuidCopy);

                                    if (ssaUserQuota != null) {
                                        // Each usage total starts at the requested amount, so
                                        // after the recorded peak is added it represents usage if
                                        // the request were granted.
                                        long noOfVMs = 0, noOfVMUsage = noOfVMsUCopy,
                                                        noOfCPUs = 0, noOfCPUsUsage = noOfCPUsUCopy;
                                        double totMemory    = 0, totMemoryUsage    = totMemoryUCopy,
                                                    totStorage = 0;

                                        Storage totStorageUsage = totStorageUCopy;

                                        boolean vms     = true;
                                        boolean cpus    = true;
                                        boolean memory  = true;
                                        boolean storage = true;

                                        // Counts failing resources so the exception's array can be
                                        // allocated at its exact size afterwards.
                                        int problemResCount = 0;

                                        // Example: quota 10 VMs, recorded peak 8, request 3 gives
                                        // 11 > 10, so vms fails; a request of 2 gives exactly 10
                                        // and passes, because only a strictly larger total fails.
                                        if (ssaUserQuota.getNoOfServersQuota() != null) {
                                            try {
                                                noOfVMs = Long.parseLong(ssaUserQuota.getNoOfServersQuota());
                                                noOfVMUsage += Long.parseLong(ssaUserQuota.getNoOfServersUsage());
                                                if (noOfVMs < noOfVMUsage) {
                                                    // Quota exceeded
                                                    vms = false;
                                                    problemResCount++;
                                                }
                                            }
                                            catch (Exception e) {
                                                // A usage string that cannot be parsed, including a
                                                // null one (Long.parseLong throws on null), counts
                                                // as exceeding the quota instead of letting the
                                                // request through.
                                                s_logger.severe("QuotaManager: validateResourceRequest : vms", e);
                                                vms = false;
                                                problemResCount++;
                                            }
                                        }

                                        if (ssaUserQuota.getNoOfVcpuQuota() != null) {
                                            try {
                                                noOfCPUs = Long.parseLong(ssaUserQuota.getNoOfVcpuQuota());
                                                noOfCPUsUsage += Long.parseLong(ssaUserQuota.getNoOfVcpuUsage());

                                                // Same rule as for VMs: a total equal to the quota
                                                // still passes.
                                                if (noOfCPUs < noOfCPUsUsage) {
                                                    // Quota exceeded
                                                    cpus = false;
                                                    problemResCount++;
                                                }
                                            }
                                            catch (Exception e) {
                                                s_logger.severe("QuotaManager: validateResourceRequest :cpus ", e);
                                                cpus = false;
                                                problemResCount++;
                                            }
                                        }

                                        if (ssaUserQuota.getMemoryQuota() != null) {
                                            try {
                                                // Quota is already in MB, converted in getUserQuota
                                                totMemory = Double.parseDouble(ssaUserQuota.getMemoryQuota());

                                                // Parsed as a double because the queue sweep stores
                                                // peak memory as a double string such as "1024.0",
                                                // which Long.parseLong would reject.
                                                totMemoryUsage += Double.parseDouble(ssaUserQuota.getMemoryUsage());

                                                if (totMemory < totMemoryUsage) {
                                                    // Quota exceeded
                                                    memory = false;
                                                    problemResCount++;
                                                }
                                            }
                                            catch (Exception e) {
                                                s_logger.severe("QuotaManager: validateResourceRequest :memory ", e);
                                                memory = false;
                                                problemResCount++;
                                            }
                                        }

                                        if (ssaUserQuota.getLocalStorageQuota() != null) {
                                            try {
                                                // Quota is already in MB, converted in getUserQuota
                                                totStorage = Double.parseDouble(ssaUserQuota.getLocalStorageQuota());

                                                // Merges the recorded peak storage into the
                                                // requested storage; the total is then read from the
                                                // combined object, so how shared disks and repeated
                                                // UUIDs count is left to Storage.addStorage.
                                                totStorageUsage.addStorage(ssaUserQuota.getLocalStorageUsage());

                                                // The long total reaches double through its string
                                                // form before comparing with the MB quota, e.g. a 50
                                                // GB quota of 51200.0 passes 51200 MB and fails
                                                // 51201 MB.
                                                double totalStorageSize = Double.parseDouble((new Long(
                                                                                                        totStorageUsage.getTotalStorageSize())).toString());

                                                if (totStorage < totalStorageSize) {
                                                    // Quota exceeded
                                                    storage = false;
                                                    problemResCount++;
                                                }
                                            }
                                            catch (Exception e) {
                                                s_logger.severe("QuotaManager: validateResourceRequest :storage ", e);
                                                storage = false;
                                                problemResCount++;
                                            }
                                        }

                                        // Fills the array backwards in the order storage, vms,
                                        // cpus, memory, so memory lands at index 0 when present.
                                        // Example: storage and memory failing gives count 2,
                                        // storage at index 1 and memory at index 0.
                                        if (problemResCount > 0) {
                                            int[] problemRes = new int[problemResCount];

                                            try {
                                                if (!storage) {
                                                    problemResCount--;
                                                    problemRes[ problemResCount ] = QuotaException.STORAGE_RESOURCE;
                                                }

                                                if (!vms) {
                                                    problemResCount--;
                                                    problemRes[ problemResCount ] = QuotaException.VM_RESOURCE;
                                                }

                                                if (!cpus) {
                                                    problemResCount--;
                                                    problemRes[ problemResCount ] = QuotaException.CPU_RESOURCE;
                                                }

                                                if (!memory) {
                                                    problemResCount--;
                                                    problemRes[ problemResCount ] = QuotaException.MEMORY_RESOURCE;
                                                }
                                            }
                                            catch (Exception e) {
                                                // Each false flag was counted exactly once above, so
                                                // the decrements match the array length; any
                                                // unexpected error here still yields a
                                                // QuotaException with no resource list.
                                                s_logger.severe("QuotaManager: validateResourceRequest :problemResCount ", e);
                                                throw new QuotaException(null);
                                            }
                                            // Thrown from inside doWork and carries only the codes
                                            // of the failing resources.
                                            throw new QuotaException(problemRes);
                                        }
                                    }
                                }
                            }
                        });
        }
        catch (QuotaException e) {
            // A quota violation passes through unchanged, so callers see which resources failed.
            throw e;
        }
        catch (Exception e) {
            // Any other failure, such as a database error while loading usage, is logged and
            // reported as QuotaException(null), which carries no resource list.
            s_logger.severe(
                            " EMSecurityContext.getSecurityContext().doWorkAsUser(userName, new EMWork ()) Failed in QuotaManager ",
                            e);
            throw new QuotaException(null);
        }
    }

    /**
     * Falls back to the current session user when SSAServiceHelper.isEmpty reports the name as
     * empty.
     */
    private String validateUserName(String userName)
    {
        if (SSAServiceHelper.isEmpty(userName)) {
            userName = SSAServiceHelper.getCurrentUserName();
        }

        return userName;
    }

    /**
     * Reports present usage rather than usage within a date window: figures are summed across
     * current rows instead of taking a peak over overlapping intervals, and are written into the
     * quota object next to the limits.
     */
    public SSAUserQuota getUserCurrentQuotaUsage(String userName) throws QuotaException
    {
        SSAUserQuota         ssaUserQuota    = null;
        String                   query =     QuotaQueryManager.getCurrentUsageQuery();
        String                   storageQuery =     QuotaQueryManager.getCurrentVmStorageUsageQuery();
        userName = validateUserName(userName);
        // Limits are loaded first; updateUsage then fills the usage fields of the same object.
        ssaUserQuota = getUserQuota(userName);

        if (ssaUserQuota == null) {
            ssaUserQuota = new SSAUserQuota();
        }

        updateUsage(ssaUserQuota, query, storageQuery, userName);
        return ssaUserQuota;
    }

    /**
     * Builds the user's peak usage over the window from startDate to endDate and stores it on the
     * quota object. A null endDate leaves the window open, which changes both the SQL built by
     * QuotaQueryManager and the number of parameters bound.
     */
    public SSAUserQuota getUserQuotaUsage(String userName, Date startDate,
                                          Date endDate, Integer updateRequestId, String targetGuid) throws QuotaException
    {
        String                   query = null;
        String                   storageQuery = null;
        SSAUserQuota             ssaUserQuota    = null;

        userName = validateUserName(userName);

        ssaUserQuota = getUserQuota(userName);

        if (ssaUserQuota == null) {
            ssaUserQuota = new SSAUserQuota();
        }

        String strUpdateRequestId = null;

        //If start date is not passed, default current date is used
        if (startDate == null) {
            // Adjusted to the default time zone; the result is later bound as a timestamp with a
            // UTC calendar.
            startDate = SSAServiceHelper.getTZAdjustedDate(new Date(), TimeZone.getDefault());
        }

        if (updateRequestId != null) {
            strUpdateRequestId = updateRequestId.toString();
        }

        // Populate the priority queue with request records for user
        PriorityQueue<SSAResUsageSummary> q = new PriorityQueue<SSAResUsageSummary>(11,
                                                                                    new SSAReqSummStDateComparator());

        // The query is built from the same endDate, update request ID and target GUID that
        // loadUsersUsage checks when deciding which parameters to bind, so the placeholder count
        // and the bindings agree.
        query =
        QuotaQueryManager.getQuotaUsageQuery(endDate, strUpdateRequestId, targetGuid);
        storageQuery = QuotaQueryManager.getQuotaStorageUsageQuery(endDate,targetGuid);

        loadUsersUsage(q, query, storageQuery, startDate, endDate, userName, targetGuid,
                       strUpdateRequestId);
        // Second pass adds guest VMs that have update requests, splitting each VM's life into one
        // interval per configuration so later CPU and memory values follow earlier ones in time
        // rather than overlapping them.
        query =
        QuotaQueryManager.getQuotaUsageForGVMWithUpdateReq(endDate, targetGuid);
        storageQuery =
        QuotaQueryManager.getQuotaStorageUsageForGVMWithUpdateReq(endDate,targetGuid);
        loadUsersUsageForUpdateReq(q, query, storageQuery,startDate, endDate, userName, targetGuid);

        // Compare each entry in the queue with next one to fix the time overlap

        updateUsage(q, ssaUserQuota);
        return ssaUserQuota;
    }

    /**
     * Loads one interval per request or VM row for the user into the queue. Binding must mirror
     * the SQL from QuotaQueryManager exactly: optional placeholders are bound only when the target
     * GUID, update request ID or end date is present.
     */
    private void loadUsersUsage(PriorityQueue<SSAResUsageSummary> q, String query, String storageQuery,
                                Date startDate, Date endDate, String userName, String targetGuid, String strUpdateRequestId)
                            throws QuotaException
    {
        Connection           conn     = null;
        PreparedStatement    stmt     = null;
        PreparedStatement    storageStmt     = null;
        ResultSet rs = null;
        ResultSet storageRs = null;
        // Disk rows grouped by target GUID, so each VM's storage is assembled from all of its disk
        // rows before the VM rows are read.
        Map<String,Storage> storageMap = new HashMap<String,Storage>();

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            // Runs before the main query because rows of type vms look up their storage in
            // storageMap by target GUID.
            storageStmt = conn.prepareStatement(storageQuery);
            int indexS =0;
            // Bound order: user, optional target GUID, window start, optional window end.
            storageStmt.setString(++indexS, userName);
            if (!SSAServiceHelper.isEmpty(targetGuid)) {
                storageStmt.setString(++indexS, targetGuid);
            }
            storageStmt.setTimestamp(++indexS, SSAServiceHelper.getTimestamp(startDate),
                                     SSADateUtil.getGregorianCalendarUTC());
            if (endDate != null) {
                storageStmt.setTimestamp(++indexS, SSAServiceHelper.getTimestamp(endDate),
                                         SSADateUtil.getGregorianCalendarUTC());
            }
            storageRs = storageStmt.executeQuery();
            if(storageRs != null){
                while (storageRs.next()) {
                    String tguid = storageRs.getString("TARGET_GUID");
                    Storage storage = storageMap.get(tguid);
                    if(storage == null){
                        storage = new Storage();
                        storageMap.put(tguid,storage);
                    }

                    String shared = storageRs.getString("SHAREABLE");
                    boolean isShared = "Y".equalsIgnoreCase(shared);
                    String uuid = storageRs.getString("UUID");
                    long size = storageRs.getLong("storage");
                    // Each disk row adds its shareable flag ('Y' in any case means shared), UUID
                    // and size to the target's Storage.
                    storage.addStorage(isShared, uuid, size);
                }
            }
            // The main query has two halves bound in sequence: user, optional target GUID, start,
            // optional end; then user, optional update request ID, start, optional end. With both
            // options and an end date that is eight parameters; with neither and no end date,
            // four.
            stmt = conn.prepareStatement(query);

            int index =0;
            stmt.setString(++index, userName);
            if (!SSAServiceHelper.isEmpty(targetGuid)) {
                stmt.setString(++index, targetGuid);
            }
            stmt.setTimestamp(++index, SSAServiceHelper.getTimestamp(startDate),
                              SSADateUtil.getGregorianCalendarUTC());
            if (endDate != null) {
                stmt.setTimestamp(++index, SSAServiceHelper.getTimestamp(endDate),
                                  SSADateUtil.getGregorianCalendarUTC());
            }

            stmt.setString(++index, userName);
            if (!SSAServiceHelper.isEmpty(strUpdateRequestId)) {
                stmt.setString(++index, strUpdateRequestId);
            }
            stmt.setTimestamp(++index, SSAServiceHelper.getTimestamp(startDate),
                              SSADateUtil.getGregorianCalendarUTC());
            if (endDate != null) {
                stmt.setTimestamp(++index, SSAServiceHelper.getTimestamp(endDate),
                                  SSADateUtil.getGregorianCalendarUTC());
            }
            rs     = stmt.executeQuery();
            SSAResUsageSummary resUSumm = null;

            if (rs != null) {
                while (rs.next()) {
                    resUSumm = new SSAResUsageSummary();
                    // Dates are read with the UTC calendar, matching the UTC calendar used when
                    // binding the window.
                    resUSumm.setStartDate(rs.getDate("req_st_date", SSADateUtil.getGregorianCalendarUTC()));
                    resUSumm.setEndDate(rs.getDate("req_et_date", SSADateUtil.getGregorianCalendarUTC()));
                    resUSumm.setNoOfVMs(rs.getLong("no_of_vms"));
                    resUSumm.setNoOfCPUs(rs.getLong("no_of_cpus"));
                    resUSumm.setTotMemory(rs.getDouble("tot_memory"));

                    // Rows of type vms take storage from storageMap, which is null for a target
                    // with no disk rows; all other rows read their disks from the stored request
                    // configuration.
                    if ("vms".equalsIgnoreCase(rs.getString("type"))) {
                        String tguid = rs.getString("TARGET_GUID");
                        resUSumm.setStorage(storageMap.get(tguid));
                    }else{
                        String requestId = rs.getString("REQUEST_ID");
                        Storage storage = loadStorageDetails(conn, requestId);
                        resUSumm.setStorage(storage);
                    }

                    // A null start date is replaced by the window start so every queued summary
                    // has a start date for ordering and for the overlap checks.
                    if (resUSumm.getStartDate() == null) {
                        resUSumm.setStartDate(startDate);
                    }

                    q.add(resUSumm);
                }
            }
        }
        catch (Exception e) {
            // Any failure, including one from loadStorageDetails, aborts the whole load; the query
            // text is logged next to the exception.
            s_logger.severe("QuotaManager: loadUsersUsage ", e);
            s_logger.severe("QuotaManager: loadUsersUsage (Query) :", query);
            throw new QuotaException(null);
        }
        finally {
            // Only statements and result sets are closed; the connection belongs to the execution
            // context and stays open.
            JDBCUtil.close(storageStmt, storageRs);
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Rebuilds the disk list a request uses from its stored configuration, chosen by request type;
     * types not listed below return an empty Storage. A null or non-numeric request ID makes
     * Integer.valueOf throw NumberFormatException, which is logged and rethrown.
     */
    private Storage loadStorageDetails(Connection conn,String requestId) throws Exception{
        Storage storage = new Storage();
        try{
            Integer reqId = Integer.valueOf(requestId);
            // The virtualization context is set on this connection before RequestManager reads the
            // request.
            VirtualizationContext.setContext(conn, "SSA", Locale.ENGLISH);
            Request request = RequestManager.getInstance().getRequest(reqId);
            RequestType requestType = request.getRequestType();
            RequestConfigData configData = request.getRequestConfigData();
            // Assembly deployments and node additions count the disks of every VM in the assembly
            // tree, since a null name filter is passed.
            if (RequestType.ASSEMBLY_ADD_NODES.equals(requestType) ||
                RequestType.ASSEMBLY_DEPLOYMENT.equals(requestType)) {
                ConfigurationNode node =
                ((AssemblyDeploymentRequestConfigData)configData).getRootConfigurationNode();
                loadStorageFromConfigNode(storage, node, null, requestId);
            } else if (RequestType.TEMPLATE_DEPLOYMENT.equals(requestType) ||
                RequestType.CLONE_GVM.equals(requestType) ) {
                Map<String, VMConfig> configs =
                ((DeploymentRequestConfigData)configData).getVmConfigs();
                for (VMConfig config : configs.values()) {
                    loadStorageFromVmConfig(storage, config, requestId, requestType);
                }
            } else if (RequestType.UPDATE_GVM.equals(requestType)) {
                GuestVMConfig config =
                ((GuestVMUpdateRequestConfigData)configData).getGuestVMConfig();
                loadStorageFromGuestVmConfig(storage, config, requestId);
            } else if (RequestType.SCALE_UP.equals(requestType)) {
                // Scale-up requests count only the VMs listed for provisioning, passing their
                // names as a filter into the tree walk.
                ScaleUpRequest scaleUpRequest = (ScaleUpRequest)request;
                List<String> vmNamesToProvision =
                scaleUpRequest.getRequestConfigData().getVmNamesToProvision();
                AssemblyDeploymentRequestConfigData assemConfigData =
                ((ScalingRequestConfigData)configData).getAssemblyDeploymentRequestConfigData();
                ConfigurationNode node =
                assemConfigData.getRootConfigurationNode();
                loadStorageFromConfigNode(storage, node, vmNamesToProvision, requestId);
            }
            return storage;
        }
        catch(Exception ex){
            s_logger.severe("QuotaManager: loadStorageDetails ", ex);
            throw ex;
        }
    }

    /**
     * Adds each disk of one VM to storage. Disks that are not new keep their backend UUID. New
     * disks get a generated key: shared ones requestId_disk_<diskName>, the same for every VM of
     * the request that names that disk, and local ones <vmName>_disk_<n>, numbered from 0 within
     * this call.
     */
    private void loadStorageFromVmConfig(Storage storage, VMConfig config, String requestId, RequestType requestType){
        List<VirtualDiskConfiguration> stors = config.getStorageConfig();
        long i =0;
        for (VirtualDiskConfiguration stor : stors) {
            String uuid = stor.getBackendUuid();
            boolean isNewCreate = false;
            // For clones, a shared disk taken from the definition is not new and keeps its backend
            // UUID; only unshared definition disks or disks without a UUID are new.
            if(RequestType.CLONE_GVM.equals(requestType)){
                isNewCreate = (stor.isFromDefinition() && !stor.isShared()) ||
                (stor.getBackendUuid() == null);
            }
            else{
                isNewCreate = stor.isFromDefinition() ||
                (stor.getBackendUuid() == null);
            }
            if(isNewCreate){
                // Example: VM web1 in request 42 with two new local disks and a new shared disk
                // named data yields web1_disk_0, web1_disk_1 and 42_disk_data; only local disks
                // advance the counter.
                uuid = stor.isShared() ? requestId+"_disk_"+stor.getDiskName() : config.getVmName()+"_disk_"+(i++);
            }
            storage.addStorage(stor.isShared(), uuid, stor.getSizeInMB());
        }
    }

    /**
     * Update requests: new disks get requestId_disk_<n>, numbered from 0 in list order, and
     * existing disks keep their disk UUID. A disk counts as shared only when its type is Shared.
     */
    private void loadStorageFromGuestVmConfig(Storage storage, GuestVMConfig config, String requestId){
        List<oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration> stors = config.getStorageConfg();
        long i =0;
        for (oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration stor : stors) {
            String uuid=stor.isNewCreated()? requestId+"_disk_"+(i++):stor.getDiskUuid();
            boolean isShared = Type.Shared.equals(stor.getType());
            storage.addStorage(isShared, uuid, stor.getSizeInMB());
        }
    }

    /**
     * Walks the assembly configuration tree depth-first. A null or empty vmNames means every VM is
     * counted; otherwise only VMs whose target name is in the list. Collection nodes only recurse
     * into their children, and node kinds other than the three tested add nothing.
     */
    private void loadStorageFromConfigNode(Storage storage, ConfigurationNode node, List<String> vmNames, String requestId){
        if (node.isVirtualSystemCollection()) {
            Map<String, ConfigurationNode<BaseConfiguration>> childs =
            node.getChildConfigurationNodes();
            for (ConfigurationNode child : childs.values()) {
                loadStorageFromConfigNode(storage, child, vmNames, requestId);
            }
        } else if (node.isMasterConfiguration()) {
            VirtualSystemMasterConfig config =
            (VirtualSystemMasterConfig)node.getConfiguration();
            // A master configuration holds the VM configurations it refers to, each checked
            // against the filter by target name.
            List<VirtualSystemConfig> configs = config.getRefVmConfigs();
            if ((vmNames != null) && (vmNames.size() > 0)) {
                for (VirtualSystemConfig tmp : configs) {
                    String targetName = tmp.getTargetName();
                    if (vmNames.contains(targetName)) {
                        loadStorage(storage, tmp.getStorageConfig(), targetName, requestId);
                    }
                }
            } else {
                for (VirtualSystemConfig tmp : configs) {
                    loadStorage(storage, tmp.getStorageConfig(), tmp.getTargetName(), requestId);
                }
            }
        } else if (node.isVirtualSystem()) {
            if ((vmNames != null) && (vmNames.size() > 0)) {
                VirtualSystemConfig cofig = (VirtualSystemConfig)node.getConfiguration();
                String targetName = cofig.getTargetName();
                if (vmNames.contains(targetName)) {
                    loadStorage(storage, cofig.getStorageConfig(), targetName, requestId);
                }
            } else {
                VirtualSystemConfig config =(VirtualSystemConfig)node.getConfiguration();
                loadStorage(storage, config.getStorageConfig(),config.getTargetName(), requestId);
            }
        }
    }

    /**
     * Same disk-key rule as loadStorageFromVmConfig for non-clone requests: a disk from the
     * definition or without a backend UUID is new. The local-disk counter restarts at 0 for each
     * VM.
     */
    private void loadStorage(Storage storage, List<AssemblyVirtualDiskConfiguration> stors, String vmName, String requestId)
    {
        long i =0;
        for (AssemblyVirtualDiskConfiguration stor : stors) {
            String uuid = stor.getBackendUuid();
            boolean isNewCreate = stor.isFromDefinition() ||
            (stor.getBackendUuid() == null);
            if(isNewCreate){
                uuid = stor.isShared() ? requestId+"_disk_"+stor.getDiskName() : vmName+"_disk_"+(i++);
            }
            storage.addStorage(stor.isShared(), uuid, stor.getSizeInMB());
        }
    }

    /**
     * Loads intervals for guest VMs with update requests. Only consecutive rows with the same
     * target_guid are treated as one VM, so a change of GUID starts a new VM and its base
     * interval. The binding order here starts with the optional target GUID, unlike
     * loadUsersUsage.
     */
    private void loadUsersUsageForUpdateReq(PriorityQueue<SSAResUsageSummary> q, String query,String storageQuery,
                                            Date startDate, Date endDate, String userName, String targetGuid) throws QuotaException
    {
        Connection           conn     = null;
        PreparedStatement    stmt     = null;
        PreparedStatement    storageStmt     = null;
        ResultSet rs = null;
        ResultSet storageRs = null;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            storageStmt = conn.prepareStatement(storageQuery);
            // Indexes start at 1 with post-increment, which binds the same positions as the
            // pre-increment from 0 used elsewhere.
            int i=1;
            if (!SSAServiceHelper.isEmpty(targetGuid)) {
                storageStmt.setString(i++, targetGuid);
            }

            storageStmt.setString(i++, userName);

            storageStmt.setTimestamp(i++, SSAServiceHelper.getTimestamp(startDate),
                                     SSADateUtil.getGregorianCalendarUTC());
            if (endDate != null) {
                storageStmt.setTimestamp(i++, SSAServiceHelper.getTimestamp(endDate),
                                         SSADateUtil.getGregorianCalendarUTC());
            }

            storageRs = storageStmt.executeQuery();

            // Same map from target GUID to disks as in loadUsersUsage, used for each VM's interval
            // before its first update.
            Map<String,Storage> storageMap = new HashMap<String,Storage>();
            if(storageRs != null){
                while (storageRs.next()) {
                    String tguid = storageRs.getString("TARGET_GUID");
                    Storage storage = storageMap.get(tguid);
                    if(storage == null){
                        storage = new Storage();
                        storageMap.put(tguid,storage);
                    }

                    String shared = storageRs.getString("SHAREABLE");
                    boolean isShared = "Y".equalsIgnoreCase(shared);
                    String uuid = storageRs.getString("UUID");
                    long size = storageRs.getLong("storage");
                    storage.addStorage(isShared, uuid, size);
                }
            }
            stmt = conn.prepareStatement(query);
            int index =0;

            if (!SSAServiceHelper.isEmpty(targetGuid)) {
                stmt.setString(++index, targetGuid);
            }

            stmt.setString(++index, userName);

            stmt.setTimestamp(++index, SSAServiceHelper.getTimestamp(startDate),
                              SSADateUtil.getGregorianCalendarUTC());
            if (endDate != null) {
                stmt.setTimestamp(++index, SSAServiceHelper.getTimestamp(endDate),
                                  SSADateUtil.getGregorianCalendarUTC());
            }

            rs     = stmt.executeQuery();
            SSAResUsageSummary resUSumm = null;
            SSAResUsageSummary resUSummGVM = null;
            SSAResUsageSummary prevResUSumm = null;
            String prevTargetGuid = null;
            // From here on the targetGuid parameter holds each row's GUID; the filter value is no
            // longer needed once binding is done.
            targetGuid = null;
            boolean createRequestRow = false;
            Date gvmEndDate = null;

            if (rs != null) {
                while (rs.next()) {
                    // Reset for each row, then cleared below when the VM ended on or before the
                    // update's start, meaning that update never took effect.
                    createRequestRow = true;
                    targetGuid = rs.getString("target_guid");
                    gvmEndDate = rs.getDate("v_et_date", SSADateUtil.getGregorianCalendarUTC());

                    if (!SSAServiceHelper.isEmpty(targetGuid)) {
                        resUSumm = new SSAResUsageSummary();
                        resUSumm.setStartDate(rs.getDate("req_st_date", SSADateUtil.getGregorianCalendarUTC()));

                        if (resUSumm.getStartDate() == null) {
                            resUSumm.setStartDate(startDate);
                        }

                        // Example: a VM ending on day 5 with an update starting on day 7 fails the
                        // after test, so the update row is skipped; a VM with no end date keeps
                        // every update row.
                        if ((gvmEndDate != null) &&
                            !gvmEndDate.after(resUSumm.getStartDate())) {
                            createRequestRow = false;
                        }

                        if (createRequestRow) {
                            // start of processing for update req row

                            resUSumm.setNoOfVMs(1);
                            resUSumm.setNoOfCPUs(rs.getLong("no_of_cpus"));
                            resUSumm.setTotMemory(rs.getDouble("tot_memory"));

                            // The interval's storage comes from the update request's own
                            // configuration, not from the current disk rows.
                            String requestId = rs.getString("V_REQUEST_ID");
                            Storage storage = loadStorageDetails(conn, requestId);
                            resUSumm.setStorage(storage);
                            // Ends with the VM (null while it is still open); a later update for
                            // the same VM trims this end to that update's start.
                            resUSumm.setEndDate(rs.getDate("v_et_date",
                                                           SSADateUtil.getGregorianCalendarUTC()));
                        }

                        if (targetGuid.equals(prevTargetGuid)) {
                            // same instance is updated more than
                            // once during the time period

                            if ((prevResUSumm != null) && createRequestRow) {
                                // Example: updates on days 10 and 20 give intervals from day 10 to
                                // 20 and from day 20 to the VM end, which touch but do not
                                // overlap, so the sweep keeps them apart.
                                prevResUSumm.setEndDate(resUSumm.getStartDate());
                            }
                        } else {
                            // summary for GVM is created only
                            // once to avoid duplicates for the
                            // entire duration

                            resUSummGVM = new SSAResUsageSummary();
                            // The VM's base configuration (v_ columns) from its own start until
                            // the first applicable update, or until the VM end when that update
                            // was skipped. Example: a VM from day 1 with 2 CPUs updated to 4 on
                            // day 10 yields day 1 to 10 at 2 CPUs and day 10 onward at 4.
                            resUSummGVM.setStartDate(rs.getDate("v_st_date",
                                                                SSADateUtil.getGregorianCalendarUTC()));
                            resUSummGVM.setNoOfVMs(1);
                            resUSummGVM.setNoOfCPUs(rs.getLong("v_no_of_cpus"));
                            resUSummGVM.setTotMemory(rs.getDouble("v_tot_memory"));
                            resUSummGVM.setStorage(storageMap.get(targetGuid));

                            if (createRequestRow) {
                                resUSummGVM.setEndDate(resUSumm.getStartDate());
                            } else {
                                resUSummGVM.setEndDate(gvmEndDate);
                            }

                            // Falls back to the window start so the queue can place it.
                            if (resUSummGVM.getStartDate() == null) {
                                resUSummGVM.setStartDate(startDate);
                            }

                            q.add(resUSummGVM);
                        }

                        if (createRequestRow) {
                            q.add(resUSumm);
                        }

                        // Updated even when the update row was skipped, so the next row for this
                        // VM still matches the GUID and does not create a second base interval.
                        prevResUSumm   = resUSumm;
                        prevTargetGuid = targetGuid;
                    }
                }
            }
        }
        catch (Exception e) {
            // Any failure, including unreadable request configuration, is logged with the query
            // and reported as QuotaException(null).
            s_logger.severe("QuotaManager: loadUsersUsageForUpdateReq ", e);
            s_logger.severe("QuotaManager: loadUsersUsageForUpdateReq (Query) :", query);
            throw new QuotaException(null);
        }
        finally {
            JDBCUtil.close(storageStmt, storageRs);
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Current-usage variant: the storage query is bound with only the user and the main query with
     * the user twice; figures are plain sums across rows, with no date window.
     */
    private void updateUsage(SSAUserQuota ssaUserQuota, String query, String storageQuery, String userName) throws QuotaException
    {
        Connection           conn     = null;
        PreparedStatement    stmt     = null;
        PreparedStatement    storageStmt     = null;
        ResultSet rs = null;
        ResultSet storageRs = null;
        int noOfVMs=0,noOfCPUs=0,totMemory=0;
        // Collects every disk row and every request's disks; each disk row is wrapped in its own
        // Storage before being merged into the total.
        Storage totStorage = new Storage();
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            storageStmt = conn.prepareStatement(storageQuery);
            storageStmt.setString(1, userName);
            storageRs = storageStmt.executeQuery();
            if(storageRs != null){
                while (storageRs.next()) {
                    Storage storage = new Storage();
                    String shared = storageRs.getString("SHAREABLE");
                    boolean isShared = "Y".equalsIgnoreCase(shared);
                    String uuid = storageRs.getString("UUID");
                    long size = storageRs.getLong("storage");
                    storage.addStorage(isShared, uuid, size);
                    totStorage.addStorage(storage);
                }
            }
            stmt = conn.prepareStatement(query);
            stmt.setString(1, userName);
            stmt.setString(2, userName);
            rs     = stmt.executeQuery();

            if (rs != null) {
                while (rs.next()) {
                    // Summed as int, so memory usage here is stored without a decimal point,
                    // unlike the windowed path which stores a double string.
                    noOfVMs+=rs.getInt("no_of_vms");
                    noOfCPUs+=rs.getInt("no_of_cpus");
                    totMemory+=rs.getInt("tot_memory");
                    // Only rows of type reqs add disks here, read from the request configuration;
                    // the disk rows came from the storage query above.
                    if("reqs".equalsIgnoreCase(rs.getString("type"))){
                        String requestId = rs.getString("request_id");
                        Storage storage = loadStorageDetails(conn, requestId);
                        totStorage.addStorage(storage);
                    }
                }
            }
            // Usage is stored as strings, the form validateResourceRequest parses.
            ssaUserQuota.setNoOfServersUsage(noOfVMs+"");
            ssaUserQuota.setNoOfVcpuUsage(noOfCPUs+"");
            ssaUserQuota.setMemoryUsage(totMemory + "");
            ssaUserQuota.setLocalStorageUsage(totStorage);
        }
        catch (Exception e) {
            s_logger.severe("QuotaManager: updateUsage(SSAUserQuota) ", e);
            throw new QuotaException(null);
        }
        finally {
            JDBCUtil.close(storageStmt, storageRs);
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Sweeps the queue in the order of its comparator, splitting and combining intervals so each
     * polled piece carries the usage of every summary overlapping it, and keeps the maximum per
     * resource. Maxima are taken independently, so the VM peak and the CPU peak may come from
     * different pieces.
     */
    private void updateUsage(PriorityQueue<SSAResUsageSummary> q, SSAUserQuota ssaUserQuota) throws QuotaException
    {
        long                      noOfVMs     = 0,
                        noOfCPUs   = 0;
        double totMemory    = 0;
        Storage totStorage = null;
        SSAResUsageSummary resUSumm = null, nextResUSumm = null, splitResUSumm = null;
        Date prevEndDate       = null,
             nextStartDate     = null,
             nextEndDate       = null;
        int  i = 0;

        // Split remainders are pushed back into the queue, so the loop runs until every piece has
        // been polled.
        while (q.peek() != null) {
            splitResUSumm = null;
            resUSumm      = q.poll();
            nextResUSumm  = q.peek();

            if (nextResUSumm != null) {
                prevEndDate      = resUSumm.getEndDate();
                nextStartDate    = nextResUSumm.getStartDate();
                nextEndDate      = nextResUSumm.getEndDate();

                if (prevEndDate != null) {
                    if (nextStartDate != null) {
                        // Overlap exists only when the current end is strictly after the next
                        // start; intervals that merely touch are left separate.
                        if(( prevEndDate.compareTo(nextStartDate)>0) ){

                        if (nextEndDate != null) {
                            i = nextEndDate.compareTo(prevEndDate);
                        } else {
                            // An open-ended next interval is treated as ending after the current
                            // one.
                            i = 2;
                        }

                        // overlap exists

                        if (i < 0) {
                            // next end date is before prev end date

                            splitResUSumm = new SSAResUsageSummary(resUSumm);
                            // Example: current days 1 to 10, next days 5 to 8. A copy of the
                            // current for days 8 to 10 is queued, the current is trimmed to days 1
                            // to 5, and next, covering days 5 to 8, is given the current's usage
                            // through addResUsage.
                            splitResUSumm.setStartDate(nextEndDate);
                            splitResUSumm.setEndDate(prevEndDate);
                            q.add(splitResUSumm);
                            resUSumm.setEndDate(nextStartDate);
                            nextResUSumm.addResUsage(resUSumm);
                        } else if (i > 0) {
                            // next end date is after prev end date

                            splitResUSumm = new SSAResUsageSummary(nextResUSumm);
                            // Example: current days 1 to 10, next days 5 to 15. A copy of next for
                            // days 10 to 15 is queued, the current is trimmed to days 1 to 5, and
                            // next becomes days 5 to 10 with the current's usage passed to
                            // addResUsage.
                            splitResUSumm.setStartDate(prevEndDate);
                            splitResUSumm.setEndDate(nextEndDate);
                            q.add(splitResUSumm);
                            resUSumm.setEndDate(nextStartDate);
                            nextResUSumm.addResUsage(resUSumm);
                            nextResUSumm.setEndDate(prevEndDate);
                        } else {
                            // next end date is same as prev end date

                            resUSumm.setEndDate(nextStartDate);
                            // Equal ends need no split: next already spans exactly the overlapping
                            // days.
                            nextResUSumm.addResUsage(resUSumm);
                        }
                        }
                    }
                } else {
                    // current instance does not have end date

                    resUSumm.setEndDate(nextStartDate);
                    // With no end date the current interval covers everything from next's start
                    // on, so next is given its usage; if next is open-ended too, no remainder is
                    // queued.
                    nextResUSumm.addResUsage(resUSumm);

                    // if next instance has end date, the rest of the
                    // current instance after it is queued again

                    if (nextEndDate != null) {
                        splitResUSumm = new SSAResUsageSummary(resUSumm);
                        splitResUSumm.setStartDate(nextEndDate);
                        // The remainder stays open-ended, e.g. current from day 1 with no end and
                        // next days 5 to 8 leave a piece from day 8 onward in the queue.
                        splitResUSumm.setEndDate(null);
                        q.add(splitResUSumm);
                    }
                }
            }

            // Each polled piece is compared with the running maximum after trimming, so usage
            // absorbed from overlaps is measured on the piece that received it.
            if (resUSumm.getNoOfVMs() > noOfVMs) {
                noOfVMs = resUSumm.getNoOfVMs();
            }

            if (resUSumm.getNoOfCPUs() > noOfCPUs) {
                noOfCPUs = resUSumm.getNoOfCPUs();
            }

            if (resUSumm.getTotMemory() > totMemory) {
                totMemory = resUSumm.getTotMemory();
            }

            // Storage is compared by total size and the largest Storage object is kept whole; if
            // no summary carries storage, null is stored as the usage.
            Storage tmp = resUSumm.getStorage();
            if(tmp != null){
                if((totStorage == null) || (tmp.getTotalStorageSize() > totStorage.getTotalStorageSize())){
                    totStorage = tmp;
                }
            }
        }

        // Values are stored as strings for validateResourceRequest to parse.
        ssaUserQuota.setNoOfServersUsage(noOfVMs + "");
        ssaUserQuota.setNoOfVcpuUsage(noOfCPUs + "");
        ssaUserQuota.setMemoryUsage(totMemory + "");
        ssaUserQuota.setLocalStorageUsage(totStorage);
    }

    /**
     * Reads the user's quota limits and library-save flags. Each numeric column sets its quota
     * only when non-null and non-negative, and any such value marks the quota as defined for the
     * user. With no row the returned object is new and unchanged, never null; with several rows,
     * later rows overwrite earlier values.
     */
    public SSAUserQuota getUserQuota(String userName) throws QuotaException
    {
        SSAUserQuota         ssaUserQuota    = new SSAUserQuota();

        if (SSAServiceHelper.isEmpty(userName)) {
            userName = SSAServiceHelper.getCurrentUserName();
        }
        String                   query = QuotaQueryManager.getUserQuotaQuery();
        Connection           conn     = null;
        PreparedStatement    stmt     = null;
        ResultSet            rs       = null;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(query);
            stmt.setString(1, userName);
            rs = stmt.executeQuery();

            int  intVal    = -1;

            double  doubleVal = -1;

            long  longVal    = -1;

            if (rs != null) {
                while (rs.next()) {
                    longVal = rs.getLong("no_of_vms");

                    // getLong returns 0 for SQL NULL, so wasNull is checked and a null column
                    // leaves the quota unset.
                    if (longVal >= 0 && !rs.wasNull()) {
                        ssaUserQuota.setNoOfServersQuota(longVal + "");
                        ssaUserQuota.setQuotaDefinedForUSer(true);
                    }

                    longVal = rs.getLong("no_of_cpus");

                    if (longVal >= 0 && !rs.wasNull()) {
                        ssaUserQuota.setNoOfVcpuQuota(longVal + "");
                        ssaUserQuota.setQuotaDefinedForUSer(true);
                    }

                    doubleVal = rs.getDouble("tot_memory");

                    if (doubleVal >= 0 && !rs.wasNull()) {
                        // Example: a 4 GB memory quota becomes 4096.0 and is stored as the string
                        // "4096.0".
                        doubleVal *= GB_TO_MB_CONVERSION_FACTOR;
                        ssaUserQuota.setMemoryQuota(doubleVal + "");
                        ssaUserQuota.setQuotaDefinedForUSer(true);
                    }

                    doubleVal = rs.getDouble("tot_l_storage");

                    // validateResourceRequest checks only this local storage quota; the external
                    // and library storage quotas below are only recorded.
                    if (doubleVal >= 0 && !rs.wasNull()) {
                        doubleVal *= GB_TO_MB_CONVERSION_FACTOR;
                        ssaUserQuota.setLocalStorageQuota(doubleVal + "");
                        ssaUserQuota.setQuotaDefinedForUSer(true);
                    }
                    
                    doubleVal = rs.getDouble("tot_a_storage");

                    if (doubleVal >= 0 && !rs.wasNull()) {
                        doubleVal *= GB_TO_MB_CONVERSION_FACTOR;
                        ssaUserQuota.setExternalStorageQuota(doubleVal + "");
                        ssaUserQuota.setQuotaDefinedForUSer(true);
                    }

                    doubleVal = rs.getDouble("tot_s_storage");

                    if (doubleVal >= 0 && !rs.wasNull()) {
                        doubleVal *= GB_TO_MB_CONVERSION_FACTOR;
                        ssaUserQuota.setSwlibStorageQuota(doubleVal + "");
                        ssaUserQuota.setQuotaDefinedForUSer(true);
                    }

                    // When a row exists, super users get "1" for both save flags regardless of its
                    // columns.
                    boolean isSuperUser = EMSecurityContext.getSecurityContext().isSuperUser();

                    if (isSuperUser) {
                        ssaUserQuota.setAllowedToSaveToSwlib("1");
                        ssaUserQuota.setAllowSaveOnExpiry("1");
                    } else {
                        // getInt returns 0 for SQL NULL, so a NULL flag is stored as "0"; the
                        // expiry flag is read only when the library flag is non-negative.
                        intVal = rs.getInt("is_save_to_swlib");

                        if (intVal >= 0) {
                            ssaUserQuota.setAllowedToSaveToSwlib(intVal + "");
                            int intValForExpiry = -1;
                            intValForExpiry = rs.getInt("is_save_to_swlib_on_expiration");
                            if (intValForExpiry >= 0) {
                                ssaUserQuota.setAllowSaveOnExpiry(intValForExpiry + "");
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            // Any database failure yields QuotaException(null), which carries no resource list.
            s_logger.severe("QuotaManager: getUserQuota ", e);
            throw new QuotaException(null);
        }
        finally {
            JDBCUtil.close(stmt, rs);
        }

        return ssaUserQuota;
    }                                  // getUserQuota

}
