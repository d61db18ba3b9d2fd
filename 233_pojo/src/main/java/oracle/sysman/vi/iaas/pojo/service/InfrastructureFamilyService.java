/*
 * Gathers figures for a Nimbula site resource provider: notifications about missing preferred
 * credentials and pending orchestration sync, summed quota usage and allowance, status counts of
 * orchestrations and VM instances, and site capacity totals read from repository views with SQL.
 * All members are static. The public readers either take a VirtualizationContext, which supplies
 * the connection, the site target and its credential, or build one from a provider name through
 * buildVirtulizationContext. Quota figures flow from getQuotaUsage(String) through a credential
 * check into getQuotaUsage(IaaSResourceProvider), which narrows the quotas to the tenant, keeps
 * the topmost quota on each path and sums them in computeUsage. Some readers log non-SQL failures
 * and return zero or an empty map instead of throwing.
 */
package oracle.sysman.vi.iaas.pojo.service;

import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.CfwServiceInstanceFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManager;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.ListAllTargets;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class InfrastructureFamilyService {

    private static final Logger              logger                            =
            Logger.getLogger(InfrastructureFamilyService.class);

    public static final String               CRED_NOTIFICATION                 = "CRED_NOTIFICATION";

    public static final String               SYNC_NOTIFICATION                 = "SYNC_NOTIFICATION";

    public static final String               VSERVER_USAGE                     = "VSERVER_USAGE";

    public static final String               VOLUME_USAGE                      = "VOLUME_USAGE";

    public static final String               CPU_USAGE                         = "CPU_USAGE";

    public static final String               MEM_USAGE                         = "MEM_USAGE";

    public static final String               STORAGE_USAGE                     = "STORAGE_USAGE";

    /**
     * Used both as the log message and as the message of the wrapping Exception when preferred
     * credentials for the site cannot be read, in getQuotaUsage(String) and
     * buildVirtulizationContext.
     */
    public static final String               PREF_CRED_ERROR                   = "Failed trying to get the preferred credentials.";

    /**
     * The inner query joins targets with virtual server configuration rows whose name matches the
     * LIKE pattern bound as parameter 1 and orders them by allocated CPU, highest first. The outer
     * ROWNUM filter, bound as parameter 2, then keeps the first N rows.
     */
    private static final String              TOP_VM_INSTANCES_BY_CPU           =
            "SELECT * FROM (SELECT tgt.DISPLAY_NAME,cfg.ALLOCATED_CPU FROM MGMT_TARGETS tgt,GP_VI_NM_OSV_CFG_DETAILS cfg "
                    + "WHERE tgt.TARGET_GUID = cfg.CM_TARGET_GUID AND cfg.CM_TARGET_NAME LIKE ? "
                    + "AND cfg.CM_TARGET_TYPE = 'oracle_si_virtual_server' ORDER BY cfg.ALLOCATED_CPU DESC) WHERE ROWNUM < = ?";

    /**
     * Parameters are the aggregate target type and name. The query sums allocated memory over
     * every virtual platform flattened under that aggregate; with no matching platforms SUM yields
     * SQL NULL.
     */
    private static final String              GET_TOTAL_DOM0_MEMORY_VALUE       = " SELECT sum(vp_cfg.allocated_memory_mb) " +
            " FROM (" +
            "SELECT member_target_guid FROM MGMT$TARGET_FLAT_MEMBERS  WHERE aggregate_target_type= ?   and aggregate_target_name= ?  and member_target_type='oracle_si_virtual_platform' ) vpt, " +
            " (select ALLOCATED_MEMORY_MB, cm_target_guid  from MGMT$VI_NM_VP_CFG_DETAILS  where cm_target_type='oracle_si_virtual_platform') " +
            " vp_cfg " +
            " WHERE vp_cfg.cm_target_guid=vpt.member_target_guid ";

    
    /**
     * Only the site name is bound; the site and cluster types are fixed in the SQL. It sums the
     * physical CPU count of every cluster flattened under the site.
     */
    private static final String              GET_TOTAL_CPU_CORES_OF_SITE       = " SELECT sum(ct_cfg.TOTAL_PHYSICAL_CPUS) " +
            " FROM (" +
            "SELECT member_target_guid FROM MGMT$TARGET_FLAT_MEMBERS  WHERE aggregate_target_type= 'oracle_nimbula_site'   and aggregate_target_name= ?  and member_target_type='oracle_nimbula_cluster' ) ct, " +
            " (select TOTAL_PHYSICAL_CPUS, cm_target_guid  from MGMT$VI_NIMBULA_CLUSTER_CFG  where cm_target_type='oracle_nimbula_cluster') " +
            " ct_cfg " +
            " WHERE ct_cfg.cm_target_guid=ct.member_target_guid ";

    /**
     * Not aggregated: it returns the storage pool rows for the site name and type, and the caller
     * reads only the first row.
     */
    private static final String              GET_TOTAL_STORAGE_OF_SITE         =
            "SELECT stg.total_physical_space FROM gp_vi_nm_site_storage_pool stg " +
                    "WHERE stg.cm_target_name = ? AND stg.cm_target_type = ?";

    /**
     * Always returns exactly two pairs, the credential notification first and the sync
     * notification second; errors from either step propagate to the caller.
     */
    public static List<NVPair> getNotifications() throws java.sql.SQLException, CfwException, Exception {
        List<NVPair> notifications = new ArrayList<NVPair>();
        notifications.add(getCredentialNotification());
        notifications.add(getSyncNotification());
        return notifications;
    }

    /**
     * Counts providers whose preferred site credential lookup throws. With three providers of
     * which one fails, the value is "1"; when none fail the value is null rather than "0".
     */
    private static NVPair getCredentialNotification() throws java.sql.SQLException, CfwException {
        int providersWithoutPrefCred = 0;
        List<IaaSResourceProvider> allProviders = ResourceProviderService.getResourceProviders();
        for (IaaSResourceProvider provider : allProviders) {
            try {
                Util.getPrefCredentials(provider.getName(), "oracle_nimbula_site");
            } catch (Exception e) {
                providersWithoutPrefCred++;
            }
        }

        if (providersWithoutPrefCred > 0) {
            return new NVPair(CRED_NOTIFICATION, String.valueOf(providersWithoutPrefCred));
        } else {
            return new NVPair(CRED_NOTIFICATION, null);
        }
    }

    /**
     * Compares orchestrations listed live across all providers with those registered as service
     * instances. For example, 5 listed and 3 registered gives "1"; equal counts, or fewer listed
     * than registered, give "0".
     */
    private static NVPair getSyncNotification() throws java.sql.SQLException, CfwException, Exception {
        boolean syncRequired = false;
        NVPair syncNVPair = null;

        syncRequired = true;

        int discOrchestrations = getNumberOfDiscoveredOrchestrations();
        int allOrchestrations = getNumberOfAllOrchestrations();

        // a sync is needed when more orchestrations exist than have been discovered
        syncRequired = allOrchestrations > discOrchestrations;
        if (!syncRequired) {
            syncNVPair = new NVPair(SYNC_NOTIFICATION, "0");
        } else {
            syncNVPair = new NVPair(SYNC_NOTIFICATION, "1");
        }
        return syncNVPair;
    }

    /**
     * A null or empty list from the service instance manager counts as zero.
     */
    private static int getNumberOfDiscoveredOrchestrations() throws java.sql.SQLException, CfwException, Exception {
        int numOrchs = 0;
        List<CfwServiceInstance> orchestrations = getDiscoveredOrchestrations();
        if (null != orchestrations && !orchestrations.isEmpty()) {
            numOrchs = numOrchs + orchestrations.size();
        }
        return numOrchs;
    }

    /**
     * Asks the cloud framework for every service instance of the orchestration service type. It is
     * not filtered by provider, so the count covers all providers together.
     */
    private static List<CfwServiceInstance> getDiscoveredOrchestrations() throws CfwException, Exception {
        ServiceInstanceManager svcInstMgr = ServiceInstanceManagerFactory.getInstance().getServiceInstanceManager();
        CfwServiceInstanceFilterParam serviceInstanceFilterParam = new CfwServiceInstanceFilterParam();
        serviceInstanceFilterParam.setServiceType("ORACLE_NIMBULA_ORCHESTRATION_SERVICE");
        return svcInstMgr.getServiceInstances(serviceInstanceFilterParam);
    }

    /**
     * Sums per-provider list sizes. Providers with no name, no preferred credential or an empty
     * listing add zero.
     */
    private static int getNumberOfAllOrchestrations() throws java.sql.SQLException, CfwException, Exception {
        int numOrchs = 0;
        List<IaaSResourceProvider> allProviders = ResourceProviderService.getResourceProviders();
        for (IaaSResourceProvider irp : allProviders) {
            List<String> orchestrations = getAllOrchestrations(irp.getName());
            if (null != orchestrations && !orchestrations.isEmpty()) {
                numOrchs = numOrchs + orchestrations.size();
            }
        }
        return numOrchs;
    }

    /**
     * A null provider name yields an empty list before any connection or credential is touched.
     */
    private static List<String> getAllOrchestrations(String resourceProviderName) throws java.sql.SQLException, Exception {
        if (null == resourceProviderName) {
            return new ArrayList<String>();
        }
        Connection connection = EMSecurityContext.getConnection();
        ViCredential credential = Util.getNimbulaPreferredCredential(resourceProviderName);
        if (null == credential) {
            return new ArrayList<String>();
        }
        // The tenant is the text between the leading slash and the last slash of the user name.
        // For "/acme/jdoe" it is "acme"; for "/a/b/c" it is "a/b".
        String tenant = credential.getUserName().substring(1, credential.getUserName().lastIndexOf("/"));
        ListAllTargets lorch =
                new ListAllTargets(connection, resourceProviderName, tenant, ListAllTargets.TargetType.ORCHESTRATIONS);
        // The listing runs inside doWorkAsUser as CLOUD_ENGINE_USER. The targets are read only
        // after this call, because the ListAllTargets object fills its list while it runs.
        EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", lorch);
        List<String> allOrchestrations = lorch.getAllTargets();
        return allOrchestrations;
    }

    /**
     * Returns a two-element array: index 0 holds the summed usage and index 1 the summed
     * allowance. Credential, quota-manager and connection failures propagate to the caller.
     */
    public static QuotaElement[] getQuotaUsage(IaaSResourceProvider rp) throws ViServiceException, java.sql.SQLException,
            Exception {
        QuotaElement[] all = new QuotaElement[2];
        Map<String, Quota> validTopLevelQuotas = new HashMap<String, Quota>();
        ViCredential viCred = Util.getPrefCredentials(rp.getName(), "oracle_nimbula_site");

        //obtain a QuotaManager for the site
        TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
        QuotaManager qm = tmf.getQuotaManager();
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        EMTarget emTarget = new EMTarget(rp.getName(), "oracle_nimbula_site");
        // The context ties the execution-context connection, the site target and the provider's
        // preferred credential together for the quota manager.
        VirtualizationContext vc = new VirtualizationContext(conn, emTarget, viCred);

        List<Quota> quotas = qm.listAllQuotasForUser(vc);
        Map<String, Quota> quotaMap = new HashMap<String, Quota>();

        // filter out only aggregation quotas for user
        String[] tokens = viCred.getUserName().split("/");
        StringBuffer tenant = new StringBuffer();
        tenant.append("/");
        tenant.append(tokens[1]);

        List<Quota> quotaList = new ArrayList<Quota>();
        // Only the first quota whose name equals the tenant path is taken. If one is found the
        // list is replaced by that single quota; otherwise every quota returned for the user stays
        // in play.
        for (Quota quota : quotas) {
            if (quota.getName().equals(tenant.toString())) { // filter quota aggregation by tenant
                quotaList.add(quota);
                break;
            }
        }
        // Clearing and refilling changes the list returned by the quota manager in place rather
        // than copying it.
        if (quotaList.size() > 0) {
            quotas.clear();
            quotas.addAll(quotaList);
        }

        // build map
        for (Quota quota : quotas) {
            // Keyed by quota name, so if two quotas share a name the later one wins.
            quotaMap.put(quota.getName(), quota);
        }

        // For each quota its path prefixes are tried from the shortest, and the first one that
        // exists in quotaMap is kept, once. For "/cloud/user1", if "/cloud" is
        // present it is chosen and "/cloud/user1" is skipped. Usage is then summed only over these
        // quotas.
        for (Quota quota : quotas) {
            // keep the topmost quota on each quota's path
            List<String> possibleQuotaNames = generatePossibleQuotaNames(quota.getName());
            for (String quotaName : possibleQuotaNames) {
                if (quotaMap.containsKey(quotaName)) {
                    validTopLevelQuotas.put(quotaName, quotaMap.get(quotaName));
                    break;
                }
            }
        }


        computeUsage(all, validTopLevelQuotas);


        return all;
    }

    // for quota path -> "/cloud/user1" -> generate "/cloud" and "/cloud/user1"
    private static List<String> generatePossibleQuotaNames(String quotaName) {
        List<String> possibleQuotaNames = new ArrayList<String>();
        // StringTokenizer drops empty tokens, so "//a/b" yields "/a" and "/a/b". A name of "/" or
        // "" gives no tokens and an empty list, so that quota never reaches the totals.
        StringTokenizer st = new StringTokenizer(quotaName, "/");
        List<String> tokens = new ArrayList<String>();
        while (st.hasMoreTokens())
            tokens.add(st.nextToken());
        for (int i = 0; i < tokens.size(); i++) {
            StringBuffer sb = new StringBuffer();
            sb.append("/");
            sb.append(tokens.get(0));
            for (int j = 1; j <= i; j++) {
                sb.append("/");
                sb.append(tokens.get(j));
            }
            possibleQuotaNames.add(sb.toString());
        }
        return possibleQuotaNames;
    }

    /**
     * Fills all[0] with used totals and all[1] with allowed totals. With an empty map the used
     * figures and the allowed figures are all zero, not null.
     */
    private static void computeUsage(QuotaElement[] all, Map<String, Quota> validTopLevelQuotas) {
        // Fields not set below keep these constructor values: zeros for used, and nulls in the
        // allowance object.
        QuotaElement totalUsed =
                new QuotaElement(new Long(0), new Long(0), new Long(0), new Long(0), new Long(0), null, new Long(0),
                        new Long(0), new Long(0));
        QuotaElement totalAllowed = new QuotaElement(null, null, null, null, null, null, null, null, null);
        Long totalVserverUsed = new Long(0);
        Long totalCpusUsed = new Long(0);
        Long totalMemoryUsed = new Long(0);
        Long totalStorageUsed = new Long(0);
        Long totalVNetReservationsUsed = new Long(0);
        Long totalVserverAllowed = new Long(0);
        Long totalCpusAllowed = new Long(0);
        Long totalMemoryAllowed = new Long(0);
        Long totalStorageAllowed = new Long(0);
        Long totalVNetReservationsAllowed = new Long(0);

        // an allowance that is unlimited (null) in any quota makes the total unlimited
        for (Quota validTopLevelQuota : validTopLevelQuotas.values()) {
            // Usage values are added unconditionally, unlike allowances, so each quota's usage is
            // expected to carry a value.
            totalVserverUsed = totalVserverUsed + validTopLevelQuota.getUsage().getInstances();
            if (totalVserverAllowed != null) {
                if (validTopLevelQuota.getAllowance().getInstances() != null)
                    totalVserverAllowed = totalVserverAllowed + validTopLevelQuota.getAllowance().getInstances();
                else
                    totalVserverAllowed = null;
            }
            totalCpusUsed = totalCpusUsed + validTopLevelQuota.getUsage().getComputeCPUs();
            if (totalCpusAllowed != null) {
                if (validTopLevelQuota.getAllowance().getComputeCPUs() != null)
                    totalCpusAllowed = totalCpusAllowed + validTopLevelQuota.getAllowance().getComputeCPUs();
                else
                    totalCpusAllowed = null;
            }
            totalMemoryUsed = totalMemoryUsed + validTopLevelQuota.getUsage().getRAMSize();
            if (totalMemoryAllowed != null) {
                if (validTopLevelQuota.getAllowance().getRAMSize() != null)
                    totalMemoryAllowed = totalMemoryAllowed + validTopLevelQuota.getAllowance().getRAMSize();
                else
                    totalMemoryAllowed = null;
            }
            totalStorageUsed = totalStorageUsed + validTopLevelQuota.getUsage().getTotalStorageVolinMB();
            if (totalStorageAllowed != null) {
                if (validTopLevelQuota.getAllowance().getTotalStorageVolinMB() != null)
                    totalStorageAllowed =
                            totalStorageAllowed + validTopLevelQuota.getAllowance().getTotalStorageVolinMB();
                else
                    totalStorageAllowed = null;
            }
            // Virtual network reservations follow the same rule as the other allowances, written
            // with compound assignment.
            totalVNetReservationsUsed += validTopLevelQuota.getUsage().getVnetReservations();
            if (totalVNetReservationsAllowed != null) {
                if (validTopLevelQuota.getAllowance().getVnetReservations() != null) {
                    totalVNetReservationsAllowed += validTopLevelQuota.getAllowance().getVnetReservations();
                } else {
                    totalVNetReservationsAllowed = null;
                }
            }
        }
        totalUsed.setComputeCPUs(totalCpusUsed);
        totalUsed.setInstances(totalVserverUsed);
        totalUsed.setRamSize(totalMemoryUsed);
        totalUsed.setTotalStorageVolumeinMBs(totalStorageUsed);
        totalUsed.setVnetReservations(totalVNetReservationsUsed);
        // Index 0 is the used side that callers read first.
        all[0] = totalUsed;

        totalAllowed.setComputeCPUs(totalCpusAllowed);
        totalAllowed.setInstances(totalVserverAllowed);
        totalAllowed.setRamSize(totalMemoryAllowed);
        totalAllowed.setTotalStorageVolumeinMBs(totalStorageAllowed);
        totalAllowed.setVnetReservations(totalVNetReservationsAllowed);
        // Index 1 is the allowed side; a null field there marks an unlimited total.
        all[1] = totalAllowed;
    }

    /**
     * Reads the preferred credentials first so that a missing credential surfaces with
     * PREF_CRED_ERROR before any quota work. That failure is logged twice, here and by the outer
     * catch, and then rethrown.
     */
    public static QuotaElement[] getQuotaUsage(String resourceProvider) throws Exception {
        try{
            // Only the name is set on the provider, which is all
            // getQuotaUsage(IaaSResourceProvider) reads from it.
            IaaSResourceProvider rp = new IaaSResourceProvider();
            rp.setName(resourceProvider);
            try {
                Util.getPrefCredentials(resourceProvider, "oracle_nimbula_site");
            } catch (Exception e) {
                logger.severe(PREF_CRED_ERROR, e);
                throw new Exception(PREF_CRED_ERROR, e);
            }
            return getQuotaUsage(rp);
        } catch(Exception e) {
            logger.severe("Failed to get Quota Usage.", e);
            throw e;
        }
    }
    
    /**
     * Counts orchestrations by status value. For statuses running, running and error the map is
     * {running=2, error=1}. A null context yields an empty map; any failure is logged and
     * rethrown.
     */
    public static Map<String, Integer> listOrchestrationStatus(VirtualizationContext m_ctx) throws Exception {
        ArrayList<Orchestration> orches = new ArrayList<Orchestration>();
        Map<String, Integer> orchestrationStatusMap = new HashMap<String, Integer>();

        try {
            if (m_ctx != null) {
                NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(m_ctx);
                // Lists Orchestration resources starting at the root path "/" into the local list,
                // which the loop then reads.
                nrm.listResources(null, new URI("/"), null, Orchestration.class, orches, true);
                for (Orchestration orch : orches) {
                    String status = orch.getStatus().getValue();
                    int intCount = 1;
                    // The first sighting of a status stores 1; later sightings read the stored
                    // count and add one.
                    if (orchestrationStatusMap.containsKey(status)) {
                        intCount = orchestrationStatusMap.get(status);
                        intCount++;
                    }
                    orchestrationStatusMap.put(status, intCount);
                }
            }
            return orchestrationStatusMap;
        } catch(Exception e) {
            logger.severe("Failed to get Orchestration status.", e);
            throw e;
        }
    }
    
    /**
     * Same counting scheme as listOrchestrationStatus, but keyed by the state value of each
     * Nimbula VM instance.
     */
    public static Map<String, Integer> listVmInstanceStatus(VirtualizationContext m_ctx) throws Exception {
        ArrayList<NimbulaInstance> instances = new ArrayList<NimbulaInstance>();
        Map<String, Integer> vmInstanceStatusMap = new HashMap<String, Integer>();
        
        try {
            if (m_ctx != null) {
                NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(m_ctx);
                // Lists NimbulaInstance resources from the root path "/" into the local list.
                nrm.listResources(null, new URI("/"), null, NimbulaInstance.class, instances, true);
                for (NimbulaInstance instance : instances) {
                    String status = instance.getState().getValue();
                    int intCount = 1;
                    if (vmInstanceStatusMap.containsKey(status)) {
                        intCount = vmInstanceStatusMap.get(status);
                        intCount++;
                    }
                    vmInstanceStatusMap.put(status, intCount);
                }
            }
            return vmInstanceStatusMap;
        } catch(Exception e) {
            logger.severe("Failed to get VM Instance status.", e);
            throw e;
        }
    }
    
    /**
     * Maps display name to allocated CPU for the top instances on the site. The HashMap does not
     * keep the query's descending order. All exceptions are logged and swallowed, so callers may
     * get a partial or empty map.
     */
    public static Map<String, Integer> getTopVMInstanceByCPUAllocated(VirtualizationContext m_ctx, int numOfInstances) throws Exception {

        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        Map<String, Integer> vmTopInstanceByCpuMap = new HashMap<String, Integer>();
        try {
            if (m_ctx != null) {
                String resourceProvider = m_ctx.getNimbulaSiteTarget().getName();
                ViCredential m_credential = m_ctx.getNimbulaSiteCredential();
                Connection m_conn = m_ctx.getConnection();
                stmt = m_conn.prepareStatement(TOP_VM_INSTANCES_BY_CPU);
                
                // set the tenant from the user name as the prefix of instance name
                String userName = m_credential.getUserName();
                String instanceNameFormat = null;
                // For provider "siteA" and user "/acme/jdoe" the pattern is "siteA/acme%". The two
                // administrator names, compared without regard to case, get "siteA%", which
                // matches every instance of the site.
                if(!userName.equalsIgnoreCase("/root/root") && !userName.equalsIgnoreCase("/cloud/administrator")) {
                    instanceNameFormat = resourceProvider + "/" + userName.split("/")[1] + "%";
                } else {
                    instanceNameFormat = resourceProvider + "%";
                }
                stmt.setString(1, instanceNameFormat);
                
                // The row cap is bound only when a positive count is given.
                if(numOfInstances > 0) {
                    stmt.setInt(2, numOfInstances);
                }
                
                rs = stmt.executeQuery();
                if(rs != null) {
                    while (rs.next()) {
                        // The CPU column is read as text and parsed with new Integer, so a
                        // non-integer value throws; the catch then logs it and keeps the rows
                        // already added.
                        vmTopInstanceByCpuMap.put(rs.getString(1), new Integer(rs.getString(2)));
                    }
                }
            }
        } catch (Exception e) {
            logger.severe("Failed to get Top VM Instance By Cpu Utilization.", e);
        } finally {
            // Closing in finally releases the result set and statement on both success and
            // failure.
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        }
        return vmTopInstanceByCpuMap;
    }
    
    /**
     * Builds a context for the provider as an "oracle_nimbula_site" target using its preferred
     * credentials and the current execution-context connection. A credential failure is wrapped
     * with PREF_CRED_ERROR; a connection failure is logged and rethrown unchanged.
     */
    public static VirtualizationContext buildVirtulizationContext(String resourceProvider) throws Exception {
        IaaSResourceProvider rp = new IaaSResourceProvider();
        rp.setName(resourceProvider);
        EMTarget m_nimbulaTarget = new EMTarget(resourceProvider, "oracle_nimbula_site");
        ViCredential m_credential;
        try {
            m_credential = Util.getPrefCredentials(resourceProvider, "oracle_nimbula_site");
        } catch (Exception e) {
            logger.severe(PREF_CRED_ERROR, e);
            throw new Exception(PREF_CRED_ERROR, e);
        }
        
        Connection m_conn;
        try {
            m_conn = EMExecutionContext.getExecutionContext().getConnection();
        } catch (Exception e) {
            logger.severe("Failed trying to get database connection.", e);
            throw e;
        }

        // The returned context is what the other public readers expect: they take the connection,
        // site target and credential from it.
        VirtualizationContext m_ctx = new VirtualizationContext(m_conn, m_nimbulaTarget, m_credential);
        return m_ctx;
    }

    /**
    * @param vCtx
    * @return total value of dom0 allocated memory in MB 
    */
    public static long getTotalDom0MemoryValueInMB(VirtualizationContext vCtx) throws SQLException {

        // Stays 0 for a null context, for a non-SQL failure and when no platforms match, since
        // getLong reads SQL NULL from an empty SUM as 0.
        long totalDom0Value = 0;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        
        try{
        if (vCtx != null ) {
            stmt = vCtx.getConnection().prepareStatement(GET_TOTAL_DOM0_MEMORY_VALUE);
            // Binds the site's type and then its name, matching the order of the placeholders in
            // the query.
            stmt.setString(1, vCtx.getNimbulaSiteTarget().getType());
            stmt.setString(2, vCtx.getNimbulaSiteTarget().getName());

            rs = stmt.executeQuery();
            if (rs != null) {
                if (rs.next()) {
                    totalDom0Value = rs.getLong(1);
                }
            }
        }
        }catch (SQLException sqe) {
        logger.severe("Failed to get total dom0 memory.", sqe);
            // SQL failures propagate to the caller; other exceptions fall through to the next
            // catch and are only logged.
            throw sqe;
        }catch (Exception e) {
            logger.severe("An Exception occurred while get total dom0 memory",e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return totalDom0Value;
    }
    
    
    /**
     * Get total server cpu cores for site
     * @param vCtx
     * @return total number of physical cpus of the site's clusters
     */
    public static int  getSiteTotalServerCpuCoresValue(VirtualizationContext vCtx) throws SQLException {

        // Stays 0 for a null context, a non-SQL failure or a site with no clusters, since getInt
        // reads SQL NULL as 0.
        int totalCpuCores=0;
        ResultSet rs = null;
        PreparedStatement stmt = null;

        try {
            
            
            if (vCtx != null) {
                stmt = vCtx.getConnection().prepareStatement(GET_TOTAL_CPU_CORES_OF_SITE);
                stmt.setString(1, vCtx.getNimbulaSiteTarget().getName());
                rs = stmt.executeQuery();

                if (rs != null) {
                    if (rs.next()) {
                       totalCpuCores= rs.getInt(1);
                       logger.finest("Total Server Cpu cores value " + totalCpuCores);
                    }
                }

            }
        } catch (SQLException sqe) {
            logger.severe("Failed to while get total server cpu cores by Site.", sqe);
            // As in the memory reader, only SQLException is rethrown; everything else is logged
            // and 0 is returned.
            throw sqe;
        } catch (Exception e) {
            logger.severe("An Exception occurred while get total server cpu cores by Site.", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return totalCpuCores;
    }

 
    public static long getSiteTotalStoragePoolSizeInMB(VirtualizationContext vCtx) throws SQLException {

        // Stays 0 for a null context, a non-SQL failure or a missing pool row.
        long totalStoragePoolSize=0;
        ResultSet rs = null;
        PreparedStatement stmt = null;

        try {
            if (vCtx != null) {
                // Binds name then type, the reverse of the dom0 memory query's parameter order.
                stmt = vCtx.getConnection().prepareStatement(GET_TOTAL_STORAGE_OF_SITE);
                stmt.setString(1, vCtx.getNimbulaSiteTarget().getName());
                stmt.setString(2, vCtx.getNimbulaSiteTarget().getType());
                rs = stmt.executeQuery();

                if (rs != null) {
                    if (rs.next()) {
                        // bytes to MB
                        totalStoragePoolSize= rs.getLong(1)/1048576;
                  }
                }

            }
        } catch (SQLException sqe) {
            logger.severe("Failed to while get total server cpu cores by Site.", sqe);
            // Only SQL failures reach the caller; the log messages here are shared with the CPU
            // cores reader.
            throw sqe;
        } catch (Exception e) {
            logger.severe("An Exception occurred while get total server cpu cores by Site.", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return totalStoragePoolSize;
    }

}
