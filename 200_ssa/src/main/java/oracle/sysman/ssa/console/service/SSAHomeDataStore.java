/*
 * Reads and writes the per-user data behind a self-service home view: guest VM counts by
 * availability, quota against usage, target status, chargeback totals and currency, trees of owned
 * targets, installed software, and IaaS preferences with their stored root password. Query methods
 * take their connection either from the current EMExecutionContext or as a parameter, and many
 * bind the current EM user from that context, so callers must run inside an established execution
 * context. The busiest path is getServerTargets: its overloads funnel into one method that picks a
 * base query by target type and appends filters. It binds parameters in the same order as the
 * placeholders and rebuilds parent/child trees from the flat rows. Preference saving deletes the
 * user's row and the credential its guid points to, then stores a fresh credential and inserts a
 * new row.
 */
package oracle.sysman.ssa.console.service;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyInstanceManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSAServerTarget;
import oracle.sysman.ssa.console.model.SSAServerTargetSummary;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.SSATargetSummary;
import oracle.sysman.ssa.console.model.kubeCluster.SSAKubeClusterTarget;
import oracle.sysman.ssa.console.util.RequestingApplicationAndServiceType;

/**
 * All members are static and nothing is cached between calls, so every method queries the
 * repository afresh; the only shared state is the logger and the SQL and column-name constants.
 */
public class SSAHomeDataStore {
    private static Logger logger = Logger.getLogger(SSAHomeDataStore.class);

    /**
     * Column names read by getUserQuotaForUser from both rows of SSA_USER_QUOTA_QUERY; a UNION
     * takes its column names from its first branch, so usage and quota values come back under the
     * same names.
     */
    private static String QUOTA_USAGE_SERVERCOUNT_COL_NAME      = "NUM_OF_INSTANCES";
    private static String QUOTA_USAGE_VCPUCOUNT_COL_NAME        = "VCPU";
    private static String QUOTA_USAGE_MEMORY_COL_NAME           = "MEMORY";
    private static String QUOTA_USAGE_LOCALSTORAGE_COL_NAME     = "LOCAL_STORAGE";
    private static String QUOTA_USAGE_EXTERNALSTORAGE_COL_NAME  = "EXTRA_STORAGE";
    private static String QUOTA_USAGE_SWLIBSTORAGE_COL_NAME     = "SWLIB_STORAGE";
    /**
     * Label column whose value tells the usage row from the quota row of SSA_USER_QUOTA_QUERY.
     */
    private static String QUERY_ROW_IDENTIFIER_COL_NAME         = "identifier";
    /**
     * Holds 1 on the usage row and the number of quota-to-role mappings on the quota row, so a 0
     * there means no quota applies to the user.
     */
    private static String QUERY_COUNT_IDENTIFIER_COL_NAME       = "rowcount";
    /**
     * Must match the literal 'usage' selected in the first branch of SSA_USER_QUOTA_QUERY; any
     * other label is treated as the quota row.
     */
    private static String QUOTA_USAGE_ROW_IDENTIFIER            = "usage";
    /**
     * Target type for which getTargetByNameAndType builds a cluster model instead of a server
     * model; the comparison ignores case.
     */
    private static String SSA_KUBECLUSTER_TTYPE                 = "oracle_vt_kubernetes_cluster";

    /**
     * The first branch yields the usage row for an exact user_name match, or nothing if the user
     * has no usage row. The second branch aggregates without GROUP BY, so it always yields exactly
     * one row, with null maxima and a count of 0 when no role matches. Each limit is the largest
     * over all of the user's roles: roles with vcpu 4 and 8 give a vcpu quota of 8. Two
     * placeholders, both the user name; the role lookup is case-insensitive.
     */
    private static final String SSA_USER_QUOTA_QUERY =
        " select 'usage' identifier, num_of_instances,vcpu,memory, local_storage,extra_storage,swlib_storage," +
            "1 " + QUERY_COUNT_IDENTIFIER_COL_NAME + " from SSA_QUOTA_USAGE where user_name = ? " +
            " UNION ALL " +
            " select 'quota', max(quota.num_of_instances) , max(quota.vcpu) ,max(quota.memory) , max(quota.local_storage)  " +
            ",max(quota.extra_storage) ,max(quota.swlib_storage),count(map.quota_id) " +
            "  from SSA_QUOTA quota, SSA_QUOTA_ROLE_MAP map " +
            " where quota.quota_id = map.quota_id " +
            " and map.role_name in (select role_name from GC_USER_ROLES where upper(user_name) = upper(?)) ";



    /**
     * Inner join on availability, so a target with no availability row returns no row and the
     * caller keeps its default status.
     */
    private static final String TARGET_STATUS_QUERY = "select CURRENT_STATUS from MGMT_CURRENT_AVAILABILITY a, MGMT_TARGETS b where a.TARGET_GUID = b.TARGET_GUID and b.TARGET_NAME = ? and b.TARGET_TYPE = ?";

    /**
     * Returns at most one non-null currency for the consumer; ROWNUM < 2 in the outer select cuts
     * the result to a single row.
     */
    private static final String CHARGE_CURRENCY = "select currency from (select currency from gp_emct_cba_target_charge where consumer_name = ? and currency is not null) where rownum < 2 ";

    /**
     * One row per guest VM guid of the consumer, with its charges summed; the sum is null only
     * when all charges of that guid are null.
     */
    private static final String TOTAL_CHARGE_QUERY = "select target_guid, sum(charge) charge from gp_emct_cba_target_charge where target_type = 'oracle_vm_guest' and consumer_name = ? group by target_guid";
    /**
     * The (+) marker outer-joins availability, so a known target still returns a row with a null
     * status when it has no availability data.
     */
    private static final String TARGET_STATUS_GUID_QUERY = "select a.CURRENT_STATUS as target_status, t.target_guid as target_guid from mgmt_targets t, MGMT_CURRENT_AVAILABILITY a where t.TARGET_GUID=a.target_guid(+) and t.target_name=? and t.target_type=?";

    /**
     * Base query for all non-container target types; its only placeholder is the owner, and it
     * ends inside a WHERE clause so getServerTargets continues it with " and ". Rows whose request
     * is still EXECUTING are left out.
     */
    private static String TARGETS_SUMMARY_QUERY = "select s.TARGET_GUID, s.TARGET_NAME, s.TARGET_TYPE, s.OS_NAME, s.TOT_CPU, s.TOT_MEMORY, s.TOT_STORAGE, s.TOT_NIC, s.OWNER, s.VNC_URL, s.STATUS, s.UP_SINCE, " + 
            "s.REQ_ID, s.REQ_TYPE,s.REQ_NAME,s.REQ_ST_DATE, s.REQ_ET_DATE, s.REQ_PROC_ST_DATE, s.REQ_PROC_ET_DATE, s.MACHINE_EXPIRY, s.VM_TYPE, s.HOST_NAME, s.PARENT_TARGET_GUID, s.PARENT_TARGET_NAME, s.PARENT_TARGET_TYPE, s.HOST_IP_ADDRESS," +
            "s.IS_EXALOGIC,s.HOST_NAME_TP, s.TAGS from SSA_TARGETS_SUMMARY s " + 
            " where ((s.target_type in ( 'oracle_assembly_instance', 'oracle_tier_instance') " + " or s.target_type = 'oracle_vm_guest') and owner = ? ) and (s.REQ_STATUS <> 'EXECUTING' or s.REQ_STATUS is null) ";

    /**
     * Three placeholders in order: owner, aggregate target name, aggregate target type. Request
     * data and availability are outer-joined, so member guests without them still appear, with
     * null status and null requesting application.
     */
    private static final String SERVER_COUNT_STATUS_QUERY="select target_type , mca.CURRENT_STATUS from mgmt$target_flat_members tfm , GP_VT_TARGETS_REQUEST_DATA req , mgmt_targets t , mgmt_current_availability mca where t.owner = ? and tfm.AGGREGATE_TARGET_NAME = ? and tfm.AGGREGATE_TARGET_TYPE = ? and tfm.MEMBER_TARGET_TYPE = 'oracle_vm_guest' and t.target_guid = tfm.MEMBER_TARGET_GUID and t.target_guid=req.target_guid (+) and t.target_guid=mca.target_guid(+) ";

    /**
     * The zone summary is outer-joined to the preference row, so a preference whose default zone
     * is missing from SSA_ZONES_SUMMARY still comes back with null zone columns; the user name is
     * matched case-insensitively.
     */
    private static final String SSA_IAAS_USER_PREFERENCES_QUERY = "select t.target_name as zone_name, " +
        "t.target_type as zone_type, t.target_guid as zone_guid, p.default_assembly_urn, p.root_password_guid , " +
        "t.is_exalogic is_zone_exalogic" +
        ", t.exalogic_cred_override exalogic_cred_override" +
        ", p.public_ssh_key public_ssh_key" +
        " from SSA_ZONES_SUMMARY t, ssa_iaas_user_preferences p  where t.target_guid(+) = p.default_zone_target_guid and upper(p.user_name) = upper(?)";

    /**
     * Takes one zone guid as hex text, which HEXTORAW turns into the raw key before the
     * comparison.
     */
    public static final String SSA_ZONE_DETAILS_QUERY  = "SELECT TARGET_NAME, TARGET_TYPE, TARGET_GUID, TARGET_DESCRIPTION, IS_EXALOGIC FROM SSA_ZONES_SUMMARY WHERE TARGET_GUID=HEXTORAW(?)";


    /**
     * Lists the guest VMs that are flat members of one tier instance. Three placeholders in order:
     * owner, tier name, tier type. Column aliases match the names getServerTargets reads, and
     * DECODE turns a missing is_exalogic property into 'false'.
     */
    private static final String TIER_INST_MEMBERS_QUERY ="/* assuming only gvms under tier */ " +
    		"SELECT f.member_target_guid AS target_guid, "+
            "  f.member_target_name      AS target_name, "+
            "  f.member_target_type      AS target_type, "+
            "  gvm.OS_NAME, "+
            "  gvm.TOT_CPU, "+
            "  gvm.TOT_MEMORY, "+
            "  gvm.TOT_STORAGE, "+
            "  gvm.TOT_NIC, "+
            "  t.OWNER, "+
            "  gvm.VNC_URL, "+
            "  gvm.STATUS, "+
            "  gvm.UP_SINCE, "+
            "  rs.REQUEST_ID                                AS REQ_ID, "+
            "  rs.STATUS                                    AS REQ_STATUS, "+
            "  rs.REQUEST_TYPE                              AS REQ_TYPE, "+
            "  rs.REQUEST_NAME                              AS REQ_NAME, "+
            "  NVL(gvm.REQ_ST_DATE,rs.TARGET_CREATION_DATE) AS REQ_ST_DATE, "+
            "  NVL(gvm.REQ_ET_DATE,rs.REQUEST_END_DATE)     AS REQ_ET_DATE, "+
            "  rs.BEGIN_JOB_START_TIME                      AS REQ_PROC_ST_DATE, "+
            "  rs.BEGIN_JOB_END_TIME                        AS REQ_PROC_ET_DATE, "+
            "  RS.END_JOB_START_TIME                        AS MACHINE_EXPIRY, "+
            "  gvm.VM_TYPE, "+
            "  gvm.HOST_NAME, "+
            "  f.aggregate_target_guid AS parent_target_guid, "+
            "  f.aggregate_target_name AS parent_target_name, "+
            "  f.aggregate_target_type AS parent_target_type, "+
            "  gvm.HOST_IP_ADDRESS, "+
            "  DECODE(exalogic_prop.property_value, NULL, 'false' ,exalogic_prop.property_value) AS IS_EXALOGIC, "+
            "  rs.REQUESTING_APPLICATION, "+
            "  gvm.HOST_NAME_TP, "+
            "  gvm.TAGS "+
            "FROM mgmt$target_flat_members f, "+
            "  mgmt_targets t, "+
            "  mgmt_target_properties exalogic_prop, "+
            "  GP_VT_GVM_SUMMARY_MINI5 gvm, "+
            "  GP_VT_TARGETS_REQUEST_DATA rs "+
            "WHERE f.member_target_type         = 'oracle_vm_guest' "+
            "AND t.target_guid                  = f.member_target_guid "+
            "AND exalogic_prop.property_name(+) = 'is_exalogic' "+
            "AND exalogic_prop.property_type(+) = 'INSTANCE' "+
            "AND t.target_guid                  = exalogic_prop.target_guid(+) "+
            "AND f.member_target_guid           = gvm.target_guid (+) "+
            "AND rs.target_guid(+)              = f.member_target_guid "+
            "AND t.owner                        = ? "+
            " AND f.aggregate_target_name        = ? "+
            " AND f.aggregate_target_type        = ?";


    /**
     * Two UNION ALL branches with matching column lists: the first returns tiers and guests
     * directly contained in the assembly, with the assembly as parent; the second returns guests
     * inside those tiers, with the tier as parent. Each branch has owner, assembly name and
     * assembly type placeholders, six in all, bound in that order by getServerTargets.
     */
    private static final String ASSEMBLY_INST_MEMBERS_QUERY =
            "/* tiers and gvms directly under assembly */ " +
            "SELECT ti_gvm.target_guid AS target_guid, "+
            "  ti_gvm.target_name      AS target_name, "+
            "  ti_gvm.target_type      AS target_type, "+
            "  gvm.OS_NAME, "+
            "  gvm.TOT_CPU, "+
            "  gvm.TOT_MEMORY, "+
            "  gvm.TOT_STORAGE, "+
            "  gvm.TOT_NIC, "+
            "  ti_gvm.OWNER, "+
            "  gvm.VNC_URL, "+
            "  gvm.STATUS, "+
            "  gvm.UP_SINCE, "+
            "  rs.REQUEST_ID                                AS REQ_ID, "+
            "  rs.STATUS                                    AS REQ_STATUS, "+
            "  rs.REQUEST_TYPE                              AS REQ_TYPE, "+
            "  rs.REQUEST_NAME                              AS REQ_NAME, "+
            "  NVL(gvm.REQ_ST_DATE,rs.TARGET_CREATION_DATE) AS REQ_ST_DATE, "+
            "  NVL(gvm.REQ_ET_DATE,rs.REQUEST_END_DATE)     AS REQ_ET_DATE, "+
            "  rs.BEGIN_JOB_START_TIME                      AS REQ_PROC_ST_DATE, "+
            "  rs.BEGIN_JOB_END_TIME                        AS REQ_PROC_ET_DATE, "+
            "  RS.END_JOB_START_TIME                        AS MACHINE_EXPIRY, "+
            "  gvm.VM_TYPE, "+
            "  gvm.HOST_NAME, "+
            "  ai.target_guid AS parent_target_guid, "+
            "  ai.target_name AS parent_target_name, "+
            "  ai.target_type AS parent_target_type, "+
            "  gvm.HOST_IP_ADDRESS, "+
            "  DECODE(exalogic_prop.property_value, NULL, 'false' ,exalogic_prop.property_value) AS IS_EXALOGIC, "+
            "  rs.REQUESTING_APPLICATION, "+
            "  gvm.HOST_NAME_TP, "+
            "  gvm.TAGS                "+
            "FROM gc_assoc_instances assoc, "+
            "  mgmt_targets ai, "+
            "  mgmt_targets ti_gvm , "+
            "  mgmt_target_properties exalogic_prop, "+
            "  GP_VT_GVM_SUMM_MIN gvm, "+
            "  GP_VT_TARGETS_REQUEST_DATA rs "+
            "WHERE assoc.assoc_type             = 'app_composite_contains' "+
            "AND assoc.source_me_guid           = ai.target_guid "+
            "AND assoc.dest_me_guid             = ti_gvm.target_guid "+
            "AND ti_gvm.target_type            IN ( 'oracle_vm_guest', 'oracle_tier_instance' ) "+
            "AND exalogic_prop.property_name(+) = 'is_exalogic' "+
            "AND exalogic_prop.property_type(+) = 'INSTANCE' "+
            "AND ti_gvm.target_guid             = exalogic_prop.target_guid(+) "+
            "AND ti_gvm.target_guid             = gvm.target_guid (+) "+
            "AND rs.target_guid(+)              = ti_gvm.target_guid "+
            "AND ti_gvm.owner                   = ? "+
            "AND ai.target_name                 = ? "+
            "AND ai.target_type                 = ? "+
            "union all " +
            " /* gvms under tiers */ " +
            "SELECT f1.member_target_guid AS target_guid, "+
            "  f1.member_target_name      AS target_name, "+
            "  f1.member_target_type      AS target_type, "+
            "  gvm.OS_NAME, "+
            "  gvm.TOT_CPU, "+
            "  gvm.TOT_MEMORY, "+
            "  gvm.TOT_STORAGE, "+
            "  gvm.TOT_NIC, "+
            "  t.OWNER, "+
            "  gvm.VNC_URL, "+
            "  gvm.STATUS, "+
            "  gvm.UP_SINCE, "+
            "  rs.REQUEST_ID as REQ_ID, "+
            "  rs.STATUS as REQ_STATUS, "+
            "  rs.REQUEST_TYPE as REQ_TYPE, "+
            "  rs.REQUEST_NAME as REQ_NAME, "+
            "  NVL(gvm.REQ_ST_DATE,rs.TARGET_CREATION_DATE) as REQ_ST_DATE, "+
            "  NVL(gvm.REQ_ET_DATE,rs.REQUEST_END_DATE) as REQ_ET_DATE, "+
            "  rs.BEGIN_JOB_START_TIME as REQ_PROC_ST_DATE, "+
            "  rs.BEGIN_JOB_END_TIME as REQ_PROC_ET_DATE, "+
            "  RS.END_JOB_START_TIME as MACHINE_EXPIRY, "+
            "  gvm.VM_TYPE, "+
            "  gvm.HOST_NAME, "+
            "  f1.aggregate_target_guid AS parent_target_guid, "+
            "  f1.aggregate_target_name AS parent_target_name, "+
            "  f1.aggregate_target_type AS parent_target_type, "+
            "  gvm.HOST_IP_ADDRESS, "+
            "  DECODE(exalogic_prop.property_value, NULL, 'false' ,exalogic_prop.property_value) AS IS_EXALOGIC, "+
            "  rs.REQUESTING_APPLICATION, "+
            "  gvm.HOST_NAME_TP, "+
            "  gvm.TAGS " +
            "FROM mgmt$target_flat_members f1, mgmt_targets t, mgmt_target_properties exalogic_prop, " +
            "mgmt$target_flat_members f2, GP_VT_GVM_SUMM_MIN gvm, GP_VT_TARGETS_REQUEST_DATA rs " +
            "where f1.aggregate_target_guid = f2.member_target_guid " +
            " and f2.member_target_type = 'oracle_tier_instance'" +
            " and f1.member_target_type = 'oracle_vm_guest'" +
            " and t.target_guid = f1.member_target_guid" +
            " and exalogic_prop.property_name(+) = 'is_exalogic'" +
            " and exalogic_prop.property_type(+) = 'INSTANCE'" +
            " and t.target_guid = exalogic_prop.target_guid(+)" +
            " AND f1.member_target_guid           = gvm.target_guid (+)" +
            " AND rs.target_guid(+)              = f1.member_target_guid" +
            " AND t.owner                        = ? " +
            "and f2.aggregate_target_name = ? " +
            "and f2.aggregate_target_type = ?";

    /**
     * Members of one zone of type oracle_vm_zone; two placeholders, owner then zone name. The
     * aliases are lower case, which does not matter because JDBC column-label lookup ignores case.
     */
    private static final String ZONE_MEMBERS_QUERY = "SELECT assoc.TARGET_GUID as target_guid, " +
    		"assoc.TARGET_NAME as target_name, assoc.TARGET_TYPE as target_type, " +
    		"gvm.OS_NAME as os_name, gvm.TOT_CPU as tot_cpu, gvm.TOT_MEMORY as tot_memory, " +
    		"gvm.TOT_STORAGE as tot_storage, gvm.TOT_NIC as tot_nic, assoc.OWNER as owner, gvm.VNC_URL " +
    		"as vnc_url, gvm.STATUS as status, gvm.UP_SINCE as up_since, rs.REQUEST_ID as req_id, " +
    		"rs.STATUS as req_status, rs.REQUEST_TYPE as req_type, rs.REQUEST_NAME as req_name, " +
    		"NVL(gvm.REQ_ST_DATE,rs.TARGET_CREATION_DATE) as req_st_date, NVL(gvm.REQ_ET_DATE," +
    		"rs.REQUEST_END_DATE) as req_et_date, rs.BEGIN_JOB_START_TIME as req_proc_st_date, " +
    		"rs.BEGIN_JOB_END_TIME as req_proc_et_date, RS.END_JOB_START_TIME as machine_expiry, " +
    		"gvm.VM_TYPE as vm_type , gvm.HOST_NAME as host_name, assoc.PARENT_TARGET_GUID as parent_target_guid, " +
    		"assoc.PARENT_TARGET_NAME as parent_target_name, assoc.PARENT_TARGET_TYPE as parent_target_type, " +
    		"gvm.HOST_IP_ADDRESS as host_ip_address, assoc.IS_EXALOGIC as is_exalogic, rs.REQUESTING_APPLICATION as " +
    		"requesting_application, gvm.HOST_NAME_TP as host_name_tp, gvm.TAGS as tags " +
    		"FROM GP_VT_SSA_ALL_TARGETS_ASSOC assoc, GP_VT_GVM_SUMM_MIN gvm, GP_VT_TARGETS_REQUEST_DATA rs " +
    		"where assoc.target_guid = gvm.target_guid (+) and rs.target_guid(+) = assoc.target_guid " +
    		"and assoc.zone_target_type = 'oracle_vm_zone' and assoc.owner = ? and assoc.zone_target_name = ?";


    /**
     * Counts the user's guest VMs inside an aggregate target by availability: status "1" counts as
     * up, "0" as down, anything else, including null from a missing availability row, as other.
     * Example: statuses 1, 1, 0 and null give 4 guests, 2 up, 1 down, 1 other. The service type
     * narrows the rows to requests of one requesting application.
     */
    public static SSAServerCountAndStatus getServerCountAndStatus(String targetName, String targetType, String serviceType) {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        SSAServerCountAndStatus scs = new SSAServerCountAndStatus();
        int updatedCount = 0;
        Connection conn;
        String tempTargetType = null;
        String status = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            String currentUserName = EMExecutionContext.getExecutionContext().getEMUser();
            String query = SERVER_COUNT_STATUS_QUERY;

            // Restrict the result to the requests of the application behind the given service type;
            // SSA (or no service type) also covers VT and requests without a requesting application.
            StringBuilder tmp = new StringBuilder(query);
            // Opens a parenthesis that each branch below closes, so the OR alternative stays
            // grouped and cannot loosen the owner and aggregate conditions before it.
            tmp.append(" and (UPPER(REQUESTING_APPLICATION) ");
            RequestingApplicationAndServiceType reqApp = RequestingApplicationAndServiceType
                                    .getByServiceType(serviceType);
            // No mapping for the service type falls back to the same filter as SSA: SSA or VT
            // requests and rows with no requesting application.
            if (reqApp == null) {
                tmp.append(" in ('SSA','VT') or REQUESTING_APPLICATION is null) ");
            } else {
                if (("SSA").equals(reqApp.getRequestingApplication())) {
                    tmp.append(" in ('SSA','VT') or REQUESTING_APPLICATION is null) ");
                } else {
                    // Any other application is matched by equality against the upper-cased column
                    // value.
                    tmp.append(" = '").append(reqApp.getRequestingApplication()).append("') ");
                }
            }
            query=tmp.toString();
            pstmt = conn.prepareStatement(query);
            // Binding order follows the three placeholders of SERVER_COUNT_STATUS_QUERY; the
            // appended clause adds none.
            pstmt.setString(1, currentUserName);
            pstmt.setString(2, targetName);
            pstmt.setString(3, targetType);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                tempTargetType=rs.getString(1);
                status=rs.getString(2);
                // Only guest rows are counted, so the guest total always equals the sum of the up,
                // down and other counts.
                if (tempTargetType != null && !tempTargetType.isEmpty() && "oracle_vm_guest".equals(tempTargetType)) {
                    updatedCount = scs.getNoOfGVM() + 1;
                    scs.setNoOfGVM(updatedCount);
                    if("1".equals(status)){
                        updatedCount = scs.getNoOfUpTargets()+1;
                        scs.setNoOfUpTargets(updatedCount);
                    }else if("0".equals(status)){
                        updatedCount = scs.getNoOfDownTargets()+1;
                        scs.setNoOfDownTargets(updatedCount);
                    }else{
                        updatedCount = scs.getNoOfOtherStatusTargets()+1;
                        scs.setNoOfOtherStatusTargets(updatedCount);
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, SQL or otherwise, reaches the caller as an EMSystemException with the
            // original exception as cause.
            throw new EMSystemException(MessageType.ERROR, null, null, ex);
        } finally {
            // The connection is not passed here, so it stays open for the execution context that
            // supplied it; only the statement and result set are closed.
            JDBCUtil.close(pstmt, rs);
        }
        return scs;
    }

    /**
     * Fetches quota and quota usage for the user.
     */
    public static SSAUserQuota getUserQuotaForUser(String userName) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        // Fields are filled only from the rows that come back; with no usage row the usage setters
        // are never called.
        SSAUserQuota userQuota = new SSAUserQuota();
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            pstmt = conn.prepareStatement(SSA_USER_QUOTA_QUERY);
            // The same name fills both placeholders: an exact match for the usage row and a
            // case-insensitive match for the role lookup.
            pstmt.setString(1, userName);
            pstmt.setString(2, userName);
            rs = pstmt.executeQuery();
            while(rs.next()){
                String rowIdentifier = rs.getString(QUERY_ROW_IDENTIFIER_COL_NAME);
                // Rows are told apart by their label column, not by their order in the result.
                if(QUOTA_USAGE_ROW_IDENTIFIER.equals(rowIdentifier)){
                    //  Populating values usage:
                    userQuota.setNoOfServersUsage(rs.getString(QUOTA_USAGE_SERVERCOUNT_COL_NAME));
                    userQuota.setNoOfVcpuUsage(rs.getString(QUOTA_USAGE_VCPUCOUNT_COL_NAME));
                    userQuota.setMemoryUsage(rs.getString(QUOTA_USAGE_MEMORY_COL_NAME));
                    userQuota.setLocalStorageUsageSum(rs.getString(QUOTA_USAGE_LOCALSTORAGE_COL_NAME));
                    userQuota.setExternalStorageUsage(rs.getString(QUOTA_USAGE_EXTERNALSTORAGE_COL_NAME));
                    userQuota.setSwlibStorageUsage(rs.getString(QUOTA_USAGE_SWLIBSTORAGE_COL_NAME));
                }
                else{ // quota info
                    // The aggregate quota row always comes back, so a count of 0 means none of the
                    // user's roles is mapped to a quota, and its null maxima are not copied.
                    int quotaRowCount = rs.getInt(QUERY_COUNT_IDENTIFIER_COL_NAME);
                    if(quotaRowCount>0){
                        userQuota.setQuotaDefinedForUSer(true);
                        userQuota.setNoOfServersQuota(rs.getString(QUOTA_USAGE_SERVERCOUNT_COL_NAME));
                        userQuota.setNoOfVcpuQuota(rs.getString(QUOTA_USAGE_VCPUCOUNT_COL_NAME));
                        userQuota.setMemoryQuota(rs.getString(QUOTA_USAGE_MEMORY_COL_NAME));
                        userQuota.setLocalStorageQuota(rs.getString(QUOTA_USAGE_LOCALSTORAGE_COL_NAME));
                        userQuota.setExternalStorageQuota(rs.getString(QUOTA_USAGE_EXTERNALSTORAGE_COL_NAME));
                        userQuota.setSwlibStorageQuota(rs.getString(QUOTA_USAGE_SWLIBSTORAGE_COL_NAME));
                    }else{
                        userQuota.setQuotaDefinedForUSer(false);
                    }
                }
            }
        } catch (Exception ex) {
                throw new EMSystemException(MessageType.ERROR, null, null, ex);
        } finally {
            // This method closes the context connection as well, unlike getServerCountAndStatus.
            JDBCUtil.close(conn, pstmt, rs);
        }
        return userQuota;
    }

    // Retrieves the current target status.
    public static String getTargetStatus(SSATarget target) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String status = "0";
        String targetName = target.getTargetName();
        String targetType = target.getTargetType();

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            pstmt = conn.prepareStatement(TARGET_STATUS_QUERY);
            pstmt.setString(1, targetName);
            pstmt.setString(2, targetType);
            rs = pstmt.executeQuery();
            while(rs.next()){
                status = rs.getString("CURRENT_STATUS");
            }
        }
        catch (Exception ex) {
            throw new EMSystemException(MessageType.ERROR, null, null, ex);
        }
        finally {
            JDBCUtil.close(conn, pstmt, rs);
        }
        return status;
    }

    /**
     * Returns the service type of the application that requested the given
     * target of the current user.
     * @param  targetName
     * @param  targetType
     * @return service type name, or null if none is known
     */
    public static String getServiceTypeByRequestingApplication(String targetName,String targetType) {

        String requestApp=null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try{
            Connection conn = EMExecutionContext.getExecutionContext()
            .getConnection();
            String currentUserName = EMExecutionContext.getExecutionContext()
            .getEMUser();

            // Guest VMs keep their request id in the INSTANCE property 'RequestId' and other
            // target types in 'request_id'; both are converted to a number to join the request
            // view, and both queries restrict to targets owned by the current user.
            String gvm="select a.requesting_application from gp_vt_request_view a, " +
                    "mgmt_targets b, mgmt_target_properties c " +
                    "where a.request_id = to_number(c.property_value) " +
                    "and b.target_guid = c.target_guid " +
                    "and c.property_type = 'INSTANCE' " +
                    "and c.property_name = 'RequestId' " +
                    "and b.target_type = 'oracle_vm_guest' " +
                    "and b.target_name = ? and b.owner = ?";

            String other="select a.requesting_application from gp_vt_request_view a, " +
                    "mgmt_targets b, mgmt_target_properties c " +
                    "where a.request_id = to_number(c.property_value) " +
                    "and b.target_guid = c.target_guid " +
                    "and c.property_type = 'INSTANCE' " +
                    "and c.property_name = 'request_id' " +
                    "and b.target_type = ? and b.target_name = ?"+
                    " and b.owner = ?";

            // The guest query binds name then owner; the other query binds type, name, then owner,
            // matching the placeholder order of each text.
            if(("oracle_vm_guest").equals(targetType)){
                pstmt = conn.prepareStatement(gvm);
                pstmt.setString(1, targetName);
                pstmt.setString(2, currentUserName);
            }else{
                pstmt = conn.prepareStatement(other);
                pstmt.setString(1, targetType);
                pstmt.setString(2, targetName);
                pstmt.setString(3, currentUserName);
            }
            rs = pstmt.executeQuery();

            // When several rows match, the last one read decides the application.
            while(rs.next()){
                requestApp=rs.getString(1);
            }
        }catch(Exception ex){
            // Failures are only logged; the application name keeps whatever value it had, so the
            // method still goes on to the mapping below instead of throwing.
            logger.severe("Exception throw out from getServiceTypeByRequestingApplication", new Object[]{ex.getMessage()});
        }finally{
            JDBCUtil.close(pstmt, rs);
        }
        // The application name found, possibly null, is mapped to its service type; when no
        // mapping exists the method returns null.
        RequestingApplicationAndServiceType serviceType = RequestingApplicationAndServiceType
            .getByRequestingApplication(requestApp);
        if(serviceType!=null){
            return serviceType.getServiceType();
        }else
            return null;
    }

    public static SSATarget getTargetByNameAndType(String targetName, String targetType) {
        // Returns null without touching the database when either argument is missing.
        if (targetName == null || targetType == null) {
            return null;
        }

        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String status = "0";
        String guid = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            pstmt = conn.prepareStatement(TARGET_STATUS_GUID_QUERY);
            pstmt.setString(1, targetName);
            pstmt.setString(2, targetType);
            rs = pstmt.executeQuery();

            // With no matching row the model is still built, with status "0" and a null guid; the
            // last row wins if several come back, and the outer join can make the status null.
            while (rs.next()) {
                status = rs.getString("TARGET_STATUS");
                guid = rs.getString("TARGET_GUID");
            }

            // The cluster type gets a cluster model and every other type a server model; both
            // receive the status string as read.
            if (targetType.equalsIgnoreCase(SSA_KUBECLUSTER_TTYPE)) {
                SSAKubeClusterTarget kctarget = new SSAKubeClusterTarget(targetName, targetType, guid);
                kctarget.setStatusStr(status);
                return kctarget;
            }
            else {
                SSAServerTarget target = new SSAServerTarget(targetName, targetType, guid);
                target.setStatusStr(status);
                return target;
            }
        } catch (Exception ex) {
            throw new EMSystemException(MessageType.ERROR, null, null, ex);
        } finally {
            JDBCUtil.close(conn, pstmt, rs);
        }
    }

    /**
     * Uses the execution-context connection, which the overload below never closes.
     */
    public static Map<String, oracle.jbo.domain.Number> getServerChargebackMap() throws SQLException {
        Connection conn = EMExecutionContext.getExecutionContext()
            .getConnection();
        return getServerChargebackMap(conn);
    }

    /**
     * Returns a map of server target guid to charge for the current user.
     * @param conn
     */
    public static Map<String, oracle.jbo.domain.Number> getServerChargebackMap(Connection conn) {
        // Maps guest VM guid to its summed charge for the current user; null sums are skipped, so
        // a guest whose charges are all null is absent from the map.
        Map<String, oracle.jbo.domain.Number> serverChargebackMap = new HashMap<String, oracle.jbo.domain.Number>();
        String currentUserName = EMExecutionContext.getExecutionContext().getEMUser();
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            pstmt = conn.prepareStatement(TOTAL_CHARGE_QUERY);
            pstmt.setString(1, currentUserName);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                String serverTargetGuid = rs.getString("target_guid");
                BigDecimal chargeinBigDecimal = rs.getBigDecimal("charge");
                if (chargeinBigDecimal != null) {
                    oracle.jbo.domain.Number chargeInNumber = new oracle.jbo.domain.Number(chargeinBigDecimal);
                    serverChargebackMap.put(serverTargetGuid, chargeInNumber);
                }
            }

        } catch (Exception ex) {
            throw new EMSystemException(MessageType.ERROR, null, null, ex);
        } finally {
            // Only the statement and result set are closed, because the connection belongs to the
            // caller.
            JDBCUtil.close(pstmt, rs);
        }
        return serverChargebackMap;
    }


    /**
     * Lookup by request ids with no target type, so the TARGETS_SUMMARY_QUERY path with an IN
     * filter on req_id is used.
     */
    public static List<SSAServerTargetSummary> getServerTargets(String[] requestIDs, boolean calculateSWCount, String serviceType, SearchField searchField, String searchValue) {
        return getServerTargets(requestIDs, null, null, null, calculateSWCount, false, serviceType, searchField,searchValue);
    }

    /**
     * The names filter applies only when the type is oracle_vm_guest; for zone, assembly and tier
     * types only the first name is used, as the container name.
     */
    public static List<SSAServerTargetSummary> getServerTargets(String[] targetName, String targetType,
            boolean calculateSWCount, String serviceType, SearchField searchField, String searchValue) {
        return getServerTargets(null, targetName, targetType, null, calculateSWCount, false,serviceType, searchField,searchValue);
      }

    /**
     * Single container name plus an optional subset node guid: the node with that guid is not
     * built as a parent, so its children become roots of the result.
     */
    public static List<SSAServerTargetSummary> getServerTargets(String targetName, String targetType, String subsetNodeGuid,
            boolean calculateSWCount, String serviceType, SearchField searchField, String searchValue) {
        return getServerTargets(null, new String[]{targetName}, targetType, subsetNodeGuid, calculateSWCount, false,serviceType,searchField,searchValue);
    }

    /**
     * All targets of the user, optionally limited to those whose request end date is within seven
     * days, which also keeps dates already passed.
     */
    public static List<SSAServerTargetSummary> getServerTargets(boolean filterVMsAbtToExpire, String serviceType, SearchField searchField, String searchValue) {
        return getServerTargets(null, null, null, null , false, filterVMsAbtToExpire,serviceType,searchField,searchValue);
    }

    /**
     * Builds the SQL text, binds its parameters in placeholder order, then turns the flat rows
     * into summary objects. Without a search value, rows are linked into parent/child trees and
     * the children are sorted recursively; with a search value, each row becomes a separate root.
     * The top-level list is sorted with SSATargetComparator. Container types require a non-empty
     * targetName array, because its first element is bound as the container name.
     */
    public static List<SSAServerTargetSummary> getServerTargets(String[] requestIDs, String[] targetName, String targetType, String subsetNodeGuid,
        boolean calculateSWCount, boolean filterVMsAbtToExpire, String serviceType, SearchField searchField, String searchValue) {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String query = null;
        List<SSAServerTargetSummary> targets = null;

        try {
            targets = new ArrayList<SSAServerTargetSummary>();

            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            String currentUserName = EMExecutionContext.getExecutionContext().getEMUser();

            // Container queries are wrapped as the inline view "members" so the conditions
            // appended below can refer to their column aliases; the summary query already ends
            // inside a WHERE clause and only needs " and ".
            if ("oracle_vm_zone".equals(targetType)) {
                query = ZONE_MEMBERS_QUERY;
                query = "select * from ( " + query + " ) members where ";
            }
            else if ("oracle_assembly_instance".equals(targetType)) {
                query = ASSEMBLY_INST_MEMBERS_QUERY;
                query = "select * from ( " + query + " ) members where ";
            }
            else if ("oracle_tier_instance".equals(targetType)) {
                query = TIER_INST_MEMBERS_QUERY;
                query = "select * from ( " + query + " ) members where ";
            }
            else {
                query = TARGETS_SUMMARY_QUERY + " and ";
            }

            StringBuilder tmp = new StringBuilder(query);

            // Opens a parenthesis that each branch below closes, keeping the OR alternative
            // grouped with the rest of the WHERE clause.
            tmp.append(" (UPPER(REQUESTING_APPLICATION) ");

            RequestingApplicationAndServiceType requestApp = RequestingApplicationAndServiceType
                    .getByServiceType(serviceType);
            // Same requesting-application rule as in getServerCountAndStatus: SSA or an unmapped
            // service type accepts SSA, VT and rows with none; any other application needs an
            // exact match.
            if (requestApp != null) {

                if (("SSA").equals(requestApp.getRequestingApplication())) {
                    tmp.append(" in ('SSA','VT') or REQUESTING_APPLICATION is null) ");
                } else {
                    tmp.append(" = '").append(requestApp.getRequestingApplication()).append("') ");
                }
            } else {
                tmp.append(" in ('SSA','VT') or REQUESTING_APPLICATION is null) ");
            }

            //search for tags/myVM
            boolean searchMode = true;
            // An empty search value turns search off; searchField is then never read.
            if (SSAServiceHelper.isEmpty(searchValue)){
                searchMode = false;
            }

            if (searchMode) {
                if (searchField.equals(SearchField.NAME)){
                    // One pattern is matched against both host_name and target_name, so two
                    // placeholders are added here.
                    tmp.append(" and (upper(host_name) like upper(?) or upper(target_name) like upper(?)) ");
                }
                else if(searchField.equals(SearchField.TAGS)){
                    // One LIKE per comma-separated tag, joined with OR. Example: "web,db" adds two
                    // placeholders, later bound as "%web%" and "%db%". A value of just "," splits
                    // into an empty array, so no tag clause is added, and the binding loop below
                    // binds nothing either.
                    String[] tags = searchValue.split(",");
                    if(tags.length > 0){
                        tmp.append(" and ( upper(tags) like upper(?)");
                        for(int i = 1; i < tags.length; i++){
                            tmp.append(" or upper(tags) like upper(?)");
                        }
                        tmp.append(")");
                    }
                }
            }

            // Builds an IN list with one placeholder per name: three names give "in (?,?,?)".
            boolean filterByTargetName = "oracle_vm_guest".equals(targetType) && targetName != null && targetName.length > 0;
            if (filterByTargetName) {
                tmp.append(" and (target_type = 'oracle_vm_guest' and (target_name in (?");
                for (int i = 1; i < targetName.length; i++) {
                    tmp.append(",?");
                }
                tmp.append(") ))");
            }

            // A request-id filter takes precedence, so the expiry filter is applied only when no
            // request ids are given.
            boolean filterByRequestId = requestIDs != null && requestIDs.length > 0;
            if (filterByRequestId) {
                tmp.append(" and ( (req_id in (?");
                for (int i = 1; i < requestIDs.length; i++) {
                    tmp.append(",?");
                }

                tmp.append(") ))");
            }
            else if (filterVMsAbtToExpire) {
                // Keeps rows whose end date, stored as text in 'yyyy-MM-dd HH24:MI:SS' form, lies
                // at most seven rounded days after the current UTC time. An end three days ahead
                // gives 3 and is kept; ten days ahead gives 10 and is dropped; a date already
                // passed gives a negative value and is kept.
                tmp.append(" and req_et_date is not null and ");
                tmp.append(" ROUND( (to_date(req_et_date,'yyyy-MM-dd HH24:MI:SS')) - ");
                tmp.append("(to_date(to_char(MGMT_GLOBAL.SYSDATE_UTC,'yyyy-MM-dd HH24:MI:SS'),'yyyy-MM-dd HH24:MI:SS') ) ) <= 7 ");
            }

            query = tmp.toString();
            pstmt = conn.prepareStatement(query);
            // Binding order must mirror the placeholder order in the text: the base query's own
            // placeholders first, each starting with the owner, then search patterns, then target
            // names, then request ids.
            int index = 1;
            pstmt.setString(index, currentUserName);

            String searchNameStr = "";
            String searchTagsStr = "";

            // Zone query: owner, then zone name.
            if ("oracle_vm_zone".equals(targetType)) {

                ++index;
                pstmt.setString(index, targetName[0]);
            } else if ("oracle_assembly_instance".equals(targetType)) {
                ++index;
                pstmt.setString(index, targetName[0]);
                ++index;
                pstmt.setString(index, targetType);
                ++index;
                pstmt.setString(index, currentUserName);
                ++index;
                pstmt.setString(index, targetName[0]);
                ++index;
                pstmt.setString(index, targetType);
            } else if ("oracle_tier_instance".equals(targetType)) {
                ++index;
                pstmt.setString(index, targetName[0]);
                ++index;
                pstmt.setString(index, targetType);
            }

            if (searchMode) {
                if (searchField.equals(SearchField.NAME)){
                    // The same pattern fills both LIKE placeholders of the name search, so a value
                    // of "db" matches host or target names containing "db" in any case.
                    searchNameStr = "%"+searchValue+"%";
                    ++index;
                    pstmt.setString(index, searchNameStr);
                    ++index;
                    pstmt.setString(index, searchNameStr);
                }
                else if(searchField.equals(SearchField.TAGS)){
                    String[] tags = searchValue.split(",");

                    // The tags are split again the same way as when the text was built, so the
                    // number of bound patterns equals the number of placeholders.
                    for(String tag: tags){
                        searchTagsStr = "%"+tag+"%";
                        ++index;
                        pstmt.setString(index, searchTagsStr);
                    }
                }
            }

            if (filterByTargetName) {
                for (String name : targetName) {
                    ++index;
                    pstmt.setString(index, name);
                }
            }

            if (filterByRequestId) {
                for (String requestID : requestIDs) {
                    ++index;
                    pstmt.setString(index, requestID);
                }
            }


            rs = pstmt.executeQuery();

            // map holds every summary by guid; roots holds the top-level ones; gvmGuids collects
            // guest guids for the ancestor walk after the loop.
            Map<String,SSAServerTargetSummary> map = new HashMap<String,SSAServerTargetSummary>();
            Map<String,SSAServerTargetSummary> roots = new HashMap<String, SSAServerTargetSummary>();
            Set<String> gvmGuids = new HashSet<String>();
            Set<String> gvmAncestorGuids = new HashSet<String>();

            while (rs.next()) {
                SSAServerTargetSummary target = null;
                String targetGuid = null;

                if (searchMode == false) {
                String parentGuid = rs.getString("PARENT_TARGET_GUID");
                targetGuid = rs.getString("TARGET_GUID");
                boolean isExalogic = false;
                if ("true".equalsIgnoreCase(rs.getString("IS_EXALOGIC"))) {
                    isExalogic = true;
                }
                SSAServerTargetSummary parent = null;

                // The parent node is created lazily on the first row that names it, because a
                // parent's own row may come after its children's rows.
                if (parentGuid != null && parentGuid.length() > 0) {

                    // Sometimes parent may appear later in the result set than its children target rows, so
                    // we create parent summary object when we face its name for the first time.
                    parent = map.get(parentGuid);

                    if (parent == null) {
                        String parentName = rs.getString("PARENT_TARGET_NAME");
                        String parentType = rs.getString("PARENT_TARGET_TYPE");

                        // When the parent is the subset node, parent stays null, so its child is
                        // built below as a root without parent details.
                        if (subsetNodeGuid != null && !subsetNodeGuid.isEmpty()) {
                            if (subsetNodeGuid.equals(parentGuid)) {
                                // the subset node itself is not added; its children become roots
                            } else {
                                parent = new SSAServerTargetSummary(parentName, parentType, parentGuid, null, null, null, null, isExalogic);
                                parent.setChildTargets(new ArrayList<SSATargetSummary>());
                                map.put(parentGuid, parent);
                                roots.put(parentGuid, parent);
                            }
                        }
                        else {
                            parent = new SSAServerTargetSummary(parentName, parentType, parentGuid, null, null, null, null, isExalogic);
                            parent.setChildTargets(new ArrayList<SSATargetSummary>());
                            map.put(parentGuid, parent);
                            roots.put(parentGuid, parent);
                        }
                    }
                }

                String tname = rs.getString("TARGET_NAME");
                String ttype = rs.getString("TARGET_TYPE");
                String status = rs.getString("status");

                // The target may already exist because an earlier row named it as a parent; the
                // new object's status comes from this row.
                target = map.get(targetGuid);
                if (target == null) {
                    if (parent == null) {
                        target = new SSAServerTargetSummary(tname, ttype, targetGuid, status, null, null, null, isExalogic);
                        roots.put(targetGuid, target);
                    } else {
                        target = new SSAServerTargetSummary(tname, ttype, targetGuid, status, parent.getTargetName(),
                             parent.getTargetType(), parent.getTargetGuid(), isExalogic);
                        parent.getChildTargets().add(target);
                    }
                    target.setChildTargets(new ArrayList<SSATargetSummary>());
                    map.put(targetGuid, target);
                } else {
                    // We already saw this guest before as parent row!!
                    if (parent != null) {
                        target.setParentGuid(parent.getTargetGuid());
                        target.setParentName(parent.getTargetName());
                        target.setParentType(parent.getTargetType());
                        parent.getChildTargets().add(target);

                        if (roots.containsKey(targetGuid)) {
                            roots.remove(targetGuid);
                        }
                    }
                }
                } else {
                    // In search mode no parent links are built: each row becomes its own root, and
                    // a later row with the same guid replaces the earlier one in roots.
                    String tname = rs.getString("TARGET_NAME");
                    String ttype = rs.getString("TARGET_TYPE");
                    String status = rs.getString("status");
                    targetGuid = rs.getString("TARGET_GUID");
                    boolean isExalogic = false;
                    if ("true".equalsIgnoreCase(rs.getString("IS_EXALOGIC"))) {
                        isExalogic = true;
                    }
                    target = map.get(targetGuid);
                    target = new SSAServerTargetSummary(tname, ttype, targetGuid, status, null, null, null, isExalogic);
                    target.setChildTargets(new ArrayList<SSATargetSummary>());
                    roots.put(targetGuid, target);
                }

                // Hardware, console and host columns are read only for guests; other target types
                // leave those fields unset.
                if ("oracle_vm_guest".equals(target.getTargetType())) {
                    target.setOsName(rs.getString("OS_NAME"));
                    target.setTotCpu(rs.getString("TOT_CPU"));
                    target.setTotMemory(rs.getString("TOT_MEMORY"));
                    target.setTotStorage(rs.getString("TOT_STORAGE"));
                    target.setTotNicStr(rs.getString("TOT_NIC"));
                    target.setVncUrl(rs.getString("VNC_URL"));
                    // The UTC calendar makes the driver read the stored timestamp as UTC rather
                    // than in the JVM's default zone.
                    target.setMachineExpiry(rs.getTimestamp(
                            "MACHINE_EXPIRY",
                            new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US)));

                    target.setHostName(rs.getString("HOST_NAME"));
                    target.setHostIPAddress(rs.getString("HOST_IP_ADDRESS"));
                    target.setVmType(rs.getString("VM_TYPE"));
                    target.setHostNameTp(rs.getString("HOST_NAME_TP"));
                    target.setTags(rs.getString("TAGS"));

                    // UP_SINCE is read as elapsed milliseconds and subtracted from the current
                    // time to get the start time, then formatted for the client locale: 3600000
                    // gives one hour before now. Zero or negative values become null, and text
                    // that is not a number throws, failing the whole call.
                    String upSince = rs.getString("UP_SINCE");
                    if (upSince != null) {
                        Long val = Long.parseLong(upSince);
                        if (val != null && val > 0) {
                            Date date = new Date();
                            long time = date.getTime() - val;
                            date.setTime(time);
                            Locale locale = NLSUtil.getClientLocale();
                            upSince = SSAServiceHelper.getDateDisplayString(date, locale);
                        }
                        else {
                            upSince = null;
                        }
                    }
                    target.setUpSince(upSince);

                    gvmGuids.add(targetGuid);
                }

                // Request fields are read for every target type, including tiers and assemblies.
                target.setReqStartDate(rs.getString("REQ_ST_DATE"));
                target.setReqEndDate(rs.getString("REQ_ET_DATE"));
                target.setReqId(rs.getBigDecimal("REQ_ID"));

                target.setReqType(rs.getString("REQ_TYPE"));
                target.setReqName(rs.getString("REQ_NAME"));

            }

            // Adds every guest and each ancestor found by following parent guids through map; the
            // walk stops at a guid with no summary or no parent, after adding null to the set.
            if (searchMode == false) {
                gvmAncestorGuids.addAll(gvmGuids);
                // Collect the ancestors of all gvm guids
                for (String gvmGuid : gvmGuids) {
                    String tmpGuid = gvmGuid;

                    while (tmpGuid != null) {
                        SSAServerTargetSummary tmpT = map.get(tmpGuid);
                        tmpGuid = (tmpT == null) ? null : tmpT.getParentGuid();
                        gvmAncestorGuids.add(tmpGuid);
                    }
                }
            }
            // In tree mode each root's subtree is sorted before the roots themselves are sorted
            // with the same comparator.
            SSATargetComparator comparator = new SSATargetComparator();
            for (SSAServerTargetSummary target : roots.values()) {
                if (!searchMode) {
                    sortChildTargets(gvmAncestorGuids, target, comparator);
                }
                targets.add(target);
            }
            Collections.sort(targets, comparator);

        } catch (Exception ex) {
            // The partial list is cleared before the failure is rethrown as an EMSystemException.
            targets.clear();
            throw new EMSystemException(MessageType.ERROR, null, null, ex);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }

        return targets;
   }


    /**
     * Hosts get their product list from SSAServerDetailsDataStore; guests get it from their
     * virtual system configuration.
     */
    public static List<SSAServerSWProduct> getInstalledSwList(String targetName, String targetGuid) {
        List<SSAServerSWProduct> installedSwList = new ArrayList<>();
        //Check whether the selected GVM is host or guest. If it's guest, get the products list from VirtualSystemConfig API
        if(SSAServerDetailsDataStore.findIfGvmIsHost(targetGuid)){
            installedSwList = SSAServerDetailsDataStore.getServerSWProducts(targetName);
        }
        else{
            try{
                // The virtualization context is set with application "SSA" and an English locale
                // before the assembly manager is used.
                VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "SSA", Locale.ENGLISH);
                VirtualSystemConfig vsc = AssemblyInstanceManager.getInstance().getVirtualSystemConfig(targetName);
                if(vsc!=null){
                    List<Product> products = vsc.getBackendObject().getProducts();
                    if(!SSAServiceHelper.isEmpty(products)){
                        // Products without a name are skipped; home name and location are always
                        // null for products found this way.
                        for(Product prod : products){
                            SSAServerSWProduct ssaProd = new SSAServerSWProduct();
                            String compName = prod.getName();
                            if(!SSAServiceHelper.isEmpty(compName)){
                                ssaProd.setComponentName(compName);
                                ssaProd.setVersion(prod.getFullVersion());
                                ssaProd.setHomeName(null);
                                ssaProd.setHomeLocation(null);
                                installedSwList.add(ssaProd);
                            }
                        }
                    }
                }
            }
            catch(Exception e){
                // Failures are only logged, so the caller receives whatever products were added
                // before the error, possibly none.
                logger.severe("An error occurred while getting the installed software count in getInstalledSwList", e);
            }
        }
        return installedSwList;
    }

    /**
     * Depth-first: drops null children, sorts each child's subtree, then sorts this node's own
     * children with the comparator. A null target or one with no children returns at once.
     */
    private static void sortChildTargets(Set<String> gvmAncestorGuids,
                                        SSATargetSummary target, SSATargetComparator comparator) {
        if (target == null || target.getChildTargets().isEmpty()) {
            return;
          }

        for (Iterator<SSATargetSummary> iterator = target.getChildTargets().iterator(); iterator.hasNext();) {
            SSATargetSummary child = iterator.next();
            if (child == null) {
                iterator.remove();
                continue;
            }

            sortChildTargets(gvmAncestorGuids, child, comparator);
        }

        Collections.sort(target.getChildTargets(), comparator);
    }


    /**
     * Returns an empty string when the user has no charge row with a currency; the caller's
     * context connection is left open.
     */
    public static String getServerChargebackCurrency() throws SQLException {
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        String currentUserName = EMExecutionContext.getExecutionContext().getEMUser();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String chargeCurrency = "";
        try {
            pstmt = conn.prepareStatement(CHARGE_CURRENCY);
            pstmt.setString(1, currentUserName);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                chargeCurrency = rs.getString("currency");
            }
        } catch (Exception ex) {
            throw new EMSystemException(MessageType.ERROR, null, null, ex);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        return chargeCurrency;
    }

    /**
     * Get IaaS user preference (swlib component, root password & default zone)
     *
     * @param conn
     * @param userName
     */
    public static SSAUserPreference getIaasPreferenceForUser(Connection conn, String userName) throws Exception {
        PreparedStatement ps  = null;
        ResultSet rs = null;
        SSAUserPreference   usrPref = null;
        URN swlibUrn = null;
        String rootGuid = null;
        try {
            // A blank or missing user name falls back to the user of the current security context.
            if (userName == null || userName.trim().isEmpty()) {
                userName = EMSecurityContext.getSecurityContext().getEMUser();
            }
            ps = conn.prepareStatement(SSA_IAAS_USER_PREFERENCES_QUERY);
            ps.setString(1, userName);
            rs = ps.executeQuery();
            // Returns null when the user has no preference row; a new object is built for each
            // row, so with several rows the last one wins.
            while(rs.next()){
                usrPref = new SSAUserPreference(userName);
                String exalogic = rs.getString("is_zone_exalogic");
                // Only the text "true", in any case, counts as true; null and every other value
                // become "false".
                if (exalogic == null || !"true".equalsIgnoreCase(exalogic)) {
                    exalogic = "false";
                }
                String exalogicCredOverride = rs.getString("exalogic_cred_override");
                if (exalogicCredOverride == null || !"true".equalsIgnoreCase(exalogicCredOverride)) {
                    exalogicCredOverride = "false";
                }

                // The zone description is left empty, and every zone column can be null when the
                // default zone is missing from the summary.
                usrPref.setDefaultZone(new SSAUserZone(rs.getString("zone_name"), "", rs.getString("zone_guid"),
                        new Boolean(exalogic).booleanValue(), new Boolean(exalogicCredOverride).booleanValue()));
                // fetchUrnFromString sets the software-library context whenever it returns a URN,
                // which is why fetchComponentFromUrn is told the context is already set.
                swlibUrn = fetchUrnFromString(conn, userName, rs.getString("default_assembly_urn"));
                rootGuid = rs.getString("root_password_guid");
                if(!SSAServiceHelper.isEmpty(rootGuid)){
                    usrPref.setDefaultRootPasswordGuid(rootGuid);
                    // The stored guid is turned back into the password, which fills both the
                    // password and its confirmation field.
                    String passwordStr = SSAServiceHelper.fetchPasswordForGuid(rootGuid);
                    usrPref.setDefaultRootPassword(passwordStr);
                    usrPref.setConfirmDefaultRootPassword(passwordStr);
                }
                if(swlibUrn!=null){
                    usrPref.setDefaultSwlibComponent(swlibUrn);
                     usrPref.setComponent(fetchComponentFromUrn(conn,userName,swlibUrn, true));
                }
                usrPref.setSshPublicKey(rs.getString("public_ssh_key"));
            }
        } finally {
            JDBCUtil.close(ps,rs);
        }
        return usrPref;
    }

    /*
     *   Replaces the stored IaaS preferences of the user.
     */
    public static void saveIaasUserPreferences(Connection conn, SSAUserPreference usrPref) throws Exception{
        PreparedStatement ps = null;
        ResultSet rs = null;
        String user = "";
        String sql = null;
        try {
            if (usrPref != null) {
                user = usrPref.getUserName();
                if(user != null && !user.trim().isEmpty()){
                    // The user's existing row is deleted before the insert, so the table ends up
                    // with only the newly inserted row for that user.
                    sql = "delete from SSA_IAAS_USER_PREFERENCES where upper(user_name) = upper(?)";
                    ps = conn.prepareStatement(sql);
                    ps.setString(1, user);
                    ps.executeUpdate();
                    ps.close();
                    // Removes the credential whose guid the preference object still carries; a
                    // blank guid does nothing. A fresh credential is created below for the current
                    // password.
                    deleteCredentialInfo(conn, usrPref.getDefaultRootPasswordGuid());

                    sql = "insert into ssa_iaas_user_preferences" +
                            "( user_name,default_assembly_urn,root_password_guid,default_zone_target_guid, " +
                            "public_ssh_key)" +
                            "   values (upper(?),?,HEXTORAW(?),HEXTORAW(?),?)";
                    // A blank password returns an empty guid, which setPsData turns into SQL NULL,
                    // so no root password is stored.
                    String pwdGuid = saveCredentialInfo(conn, usrPref.getDefaultRootPassword());

                    // Post-increment binds the five columns in order: user, URN, password guid,
                    // zone guid, public key.
                    int i = 1;
                    ps = conn.prepareStatement(sql);
                    // The user name is stored upper-cased by the SQL, matching the upper()
                    // comparisons used when reading and deleting.
                    ps.setString(i ++, user);
                    if(usrPref.getDefaultSwlibComponent()!= null){
                        // The URN is stored as its string form, which fetchUrnFromString parses
                        // back when reading.
                        setPsData(ps, usrPref.getDefaultSwlibComponent().toString(), i ++);
                    }else {
                        ps.setNull(i ++, Types.VARCHAR);
                    }
                    setPsData(ps, pwdGuid, i ++);
                    if(usrPref.getDefaultZone()!= null){
                        // The zone guid is bound as hex text and converted by HEXTORAW in the
                        // insert.
                        setPsData(ps, usrPref.getDefaultZone().getZoneTargetGuid(), i++);
                    }else {
                        ps.setNull(i ++, Types.VARCHAR);
                    }

                    // A blank public key is stored as NULL rather than as whitespace.
                    if (usrPref.getSshPublicKey() != null && !usrPref.getSshPublicKey().trim().isEmpty()) {
                        setPsData(ps, usrPref.getSshPublicKey(), i ++);
                    } else {
                        ps.setNull(i ++, Types.VARCHAR);
                    }

                    ps.executeUpdate();
                }
            }
        }
        catch (Exception exp) {
            // The error is logged with the user name and then rethrown unchanged to the caller.
            logger.severe("Error saving My server user preferences for user" + user, exp);
            throw exp;
        } finally {
            JDBCUtil.close(ps,rs);
        }
    }

   /**
    * Binds SQL NULL for a null or empty value, so empty strings are never stored.
    */
   private static void setPsData(PreparedStatement ps, String data, int index) throws SQLException{
       if(data != null && !data.isEmpty()){
           ps.setString(index,data);
       }else{
           ps.setNull(index, Types.VARCHAR);
       }
   }

    /**
     * Fetches a URN instance for a urn string.
     * @param conn The data base connection.
     * @param user logged in user.
     * @param urnStr string value for the urn.
     * @return  urn instance.
     * @throws Exception
     */
   public static URN fetchUrnFromString(Connection conn, String user, String urnStr) throws Exception{
       URN urn = null;
       // A blank URN string returns null without setting the software-library context.
       if(urnStr!= null && !urnStr.trim().isEmpty()){
           // set swlib context
           ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance(conn, user));
           urn = URN.fromString(urnStr);
       }
       return urn;
   }

   /**
    * Looks up the software library component for a urn.
    * @param conn The data base connection.
    * @param user logged in user.
    * @param urn the component urn.
    * @param swlibCtxSet whether the swlib context is already set.
    * @return the first matching component, or null.
    * @throws Exception
    */
   public static ComponentSummary fetchComponentFromUrn(Connection conn, String user, URN urn, boolean swlibCtxSet) throws Exception{
       ComponentSummary comp = null;
       ComponentSummary[] comps = null;
       SearchManager sm  = null;
       Filter urnsFilter = null;
       // Sets the context only when the caller has not already done so.
       if(!swlibCtxSet) {
           // set swlib context
           ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance(conn, user));
       }
       if (urn != null) {
           sm = ComponentManagerFactory.getInstance().getSearchManager();
           urnsFilter = sm.createUrnFilter(Arrays.asList(urn), true);
           comps  = sm.search(urnsFilter, false);
           // Returns the first match, or null when the search finds nothing or no URN was given.
           comp = (comps == null || comps.length == 0) ? null : comps[0];
       }
       return comp;
   }

   /**
    * Save the password in credentials store and return guid for later reference.
    * To be used in saving my server vm user preference.
    * @param conn The data base connection.
    * @param password password string (in clear text)
    * @return guid (string) for the created credential in creds store
    * @throws EMCredentialException
    */
   public static String  saveCredentialInfo(Connection conn, String password) throws EMCredentialException, SQLException {
       String guid = "";
       // A blank password creates nothing and returns an empty guid; deleteCredentialInfo uses the
       // returned guid to remove the credential later.
       if(password != null && !password.trim().isEmpty()){
           EMSecurityContext.getSecurityContext();
           EMCredentialService cs = EMSecurityContext.getCredentialService();
           GenericPassword cred = GenericPassword.createGenericPassword(password);
           EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
           // Credentials are stored under these fixed stripe and usage names.
           info.setStripeName("Ssa_User_Preference_stripe");
           info.setStripeUsageName("Ssa_User_Preference_stripe_usage");
           guid = cs.createCredential(conn , info , cred);
       }
       return guid;
   }

   /**
    * Deletes the credential with the given guid from the credential store.
    * @param conn The data base connection.
    * @param guid  guid of the credential
    * @throws EMCredentialException
    */
   public static void deleteCredentialInfo(Connection conn, String guid) throws EMCredentialException, SQLException{
       // A null or blank guid returns without contacting the credential service.
       if(guid != null && !guid.trim().isEmpty()){
           EMSecurityContext.getSecurityContext();
           EMCredentialService cs = EMSecurityContext.getCredentialService();
           cs.deleteCredential(conn, guid);
       }
   }

    public static Map<String, SSAUserZone> getZoneDetails(Connection conn, List<String> zoneGuids) throws SQLException {
        PreparedStatement   ps = null;
        ResultSet           rs = null;
        StringBuilder       query = null;
        Map<String, SSAUserZone> zoneListMap = null;
        SSAUserZone userZone = null;
        String delimit = "";
        String name = "";
        String desc = "";
        String guid = "";
        String exalogic = "";
        String exalogicCredOverride = "";
        try {
            // Builds an IN list with one placeholder per guid, for example "IN (?,?)" for two
            // guids.
            query = new StringBuilder("SELECT TARGET_NAME, TARGET_TYPE, TARGET_GUID, TARGET_DESCRIPTION, IS_EXALOGIC, " +
            		                  "EXALOGIC_CRED_OVERRIDE " +
                                      " FROM SSA_ZONES_SUMMARY WHERE TARGET_GUID IN (");
            for (String zoneGuid : zoneGuids) {
                query.append(delimit).append("?");
                delimit = ",";
            }
            query.append(")");
            ps = conn.prepareStatement(query.toString());
            int index = 1;
            // Guids are bound in the same order as the placeholders were appended.
            for (String zoneGuid : zoneGuids) {
                ps.setString(index++, zoneGuid);
            }
            rs = ps.executeQuery();
            zoneListMap = new HashMap<String, SSAUserZone>();
            // Guids not found in SSA_ZONES_SUMMARY are simply absent from the map; SQL errors
            // propagate to the caller.
            while(rs.next()){
                name = rs.getString("TARGET_NAME");
                desc = rs.getString("TARGET_DESCRIPTION");
                guid = rs.getString("TARGET_GUID");
                exalogic = rs.getString("IS_EXALOGIC");
                exalogicCredOverride = rs.getString("EXALOGIC_CRED_OVERRIDE");
                // Both flags count as true only for the text "true", in any case; null and
                // anything else become false.
                if (exalogic == null || !"true".equalsIgnoreCase(exalogic)) {
                    exalogic = "false";
                }
                if (exalogicCredOverride == null || !"true".equalsIgnoreCase(exalogicCredOverride)) {
                    exalogicCredOverride = "false";
                }

                userZone = new SSAUserZone(name, desc, guid, new Boolean(exalogic).booleanValue(),
                                            new Boolean(exalogicCredOverride).booleanValue());
                // Keyed by TARGET_GUID as read from the result set.
                zoneListMap.put(guid, userZone);
            }
        } finally {
            JDBCUtil.close(ps,rs);
        }
        return zoneListMap;
    }

    /**
     * Sets the virtualization context with application "SSA" and the execution context's locale;
     * failures are logged and rethrown unchanged.
     */
    private static void initEmInternalSDKVirtualizationContext(Connection conn) throws Exception{
        try {
            String app = "SSA";
            Locale locale = EMExecutionContext.getExecutionContext().getLocale();

            VirtualizationContext.setContext(conn, app, locale);
        }
        catch (Exception e) {
            logger.severe("initEmInternalSDKVirtualizationContext(): Error occured while trying to initialize VirtualizationContext", new Object[]{});
            throw e;
        }
    }

}
