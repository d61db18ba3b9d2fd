/*
 * Builds a view-scoped diagnostic summary for the page's target. It first loads member targets
 * with one of four SQL queries chosen by the target type, then reads their open ADR-aware
 * incidents in a single query and splits them into application targets (fusion_apps_j2ee_app,
 * fusion_apps_swbrepo) and infrastructure targets (WebLogic servers, databases, SOA
 * infrastructure). Those incidents fill per-artifact, per-product and per-problem TreeMaps,
 * deduplicated alert lists, hourly or daily chart series for the top five entries plus an Other
 * series, and overall counts. Members must load before incidents, and product names before
 * incidents, because each step reads fields the previous one filled.
 */
package oracle.sysman.emfa.model.swb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.util.FAUtil;
import oracle.sysman.emfa.util.TargetTypes;

import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * Model class for Fusion Application Diagnostic Summary details.
 *
 */
public class FaPfDiagnosticSummaryModel extends EMASObject {
    /**
     * The bean name
     */
    public static final String BEAN_NAME = "viewScope.emfa_model_swb_FaPfDiagnosticSummaryModel";

    /**
     * Shared by all instances; every query failure in this class is logged here before it is
     * either rethrown or swallowed.
     */
    private static final Logger s_log = Logger.getLogger(FaPfDiagnosticSummaryModel.class);

    /**
     * Infrastructure target types are matched by these strings in three places: member
     * classification, the incident query's type list and the incident split. All three must change
     * together.
     */
    private static final String ORACLE_SOA_INFRA_TARGET_TYPE = "oracle_soainfra";
    private static final String ORACLE_DATABASE_TARGET_TYPE = "oracle_database";
    /**
     * Problem keys beginning with this prefix are copied into the stuck-thread alert lists, and
     * their incident counts are summed into m_stuckIncidents.
     */
    private static final String STUCK_THREAD = "BEA-337";
    /**
     * Client id of the alerts table, looked up from the view root so that switching between all
     * and stuck problems can repaint only that table.
     */
    private static final String ALERTS_TABLE = "emT:t2b";

    /**
     * Values for the UI time selector; this class only stores them in m_timeCondition, while the
     * SQL window comes from m_queryCondition.
     */
    public static final String TWENTY_FOUR_HOURS = "TWENTY_FOUR_HOURS";
    public static final String SEVEN_DAYS = "SEVEN_DAYS";
    public static final String THIRTY_ONE_DAYS = "THIRTY_ONE_DAYS";

    /**
     * Category tab values; getTitle compares m_categoryCondition with ARTIFACT_CONDITION to choose
     * the table heading.
     */
    public static final String ARTIFACT_CONDITION = "ARTIFACT";
    public static final String PRODUCT_CONDITION = "PRODUCT";

    /**
     * Values for m_alertCondition, which this class only stores and returns.
     */
    public static final String ALL = "ALL";
    public static final String STUCK = "STUCK";

    /**
     * Headings returned by getTitle: the first for the artifact category, the second for every
     * other category value.
     */
    public static final String DEPLOYED_APPLICATION = "Deployed Application";
    public static final String PRODUCT = "Product"; // for product summary table

    // The maximum number of top-violating FAs to be displayed, for drill down on chart
    private static final int TOP_VIOLATORS_COUNT = 5;

    /**
     * Starts on the twenty-four-hour selection, which matches the one-day SQL window in
     * m_queryCondition below.
     */
    private String m_timeCondition = TWENTY_FOUR_HOURS;
    /**
     * Bound as the day count in "systimestamp - ?" of the incident query. The exact value "1" also
     * makes getTimestampBuckets use 25 hourly buckets instead of daily ones.
     */
    private String m_queryCondition = "1"; // 1 day for SQL query
    /**
     * Drives getTitle; starts on the product tab.
     */
    private String m_categoryCondition = PRODUCT_CONDITION;
    private String m_alertCondition = ALL;

    /**
     * Loaded once per bean for the caller's locale; supplies the Other labels for charts and
     * products, the help text and every entry of exportBundleMap.
     */
    private ResourceBundle m_bundle =
        ResourceBundle.getBundle("oracle.sysman.emfa.rsc.swb.SwbMsg", getLocale());
    
    /**
     * Stays null until initializeIncidentData runs populateExportBundleMap; after that it holds
     * every key and value of m_bundle.
     */
    private HashMap<String, String> exportBundleMap = null;

    //available SWB repository and type inside the package dialog popup
    private String selectedPackageTarget = null;
    private String selectedPackageType = null;
    //selected problem for package
    private String selectedPackageProblem = null;
    
    /**
     * Plain flag bound by the page; nothing in this class reads it.
     */
    private boolean packageButtonEnabled = false;

    /**
     * Every member row from the target query, whatever its type; its names fill the IN clause of
     * the incident query, so an empty list skips incident loading.
     */
    private List<FaDiagnosticInfo> m_allSwbMembers = null;

    /**
     * Application members (j2ee apps and SWB repositories); they seed m_artifactsMap with zero
     * counts.
     */
    private List<FaDiagnosticInfo> m_swbMembers = null;

    /**
     * Infrastructure members (WebLogic servers, databases, SOA infrastructure); they seed
     * m_infraArtifactsMap.
     */
    private List<FaDiagnosticInfo> m_infraSwbMembers = null;

    // for application table display name
    private List<TargetInstance> faProducts = null;

    // list of all Fusion Application incidents
    private List<IncidentInfo> m_swbIncidents = null;

    /**
     * Incidents on infrastructure targets, in creation order; product filtering never applies to
     * them.
     */
    private List<IncidentInfo> m_infraSwbIncidents = null;

    // Maps of unique targets/problems to their summary counts
    private Map<String, FaDiagnosticInfo> m_artifactsMap;
    private Map<String, FaDiagnosticInfo> m_productsMap;
    private Map<String, FaDiagnosticInfo> m_problemsMap;

    private Map<String, FaDiagnosticInfo> m_infraArtifactsMap;
    private Map<String, FaDiagnosticInfo> m_infraProblemsMap;

    // Map of product short name to product display names
    private Map<String, String> m_productDisplayNamesMap = null;

    /**
     * Each queried/display pair holds the same rows in two separate lists; the page may replace
     * the display list through its setter while the queried list keeps the full result.
     */
    private List<FaDiagnosticInfo> m_queriedArtifactsSummaryData;
    private List<FaDiagnosticInfo> m_artifactsSummaryData;

    private List<FaDiagnosticInfo> m_queriedInfraArtifactsSummaryData;
    private List<FaDiagnosticInfo> m_infraArtifactsSummaryData;

    private List<FaDiagnosticInfo> m_queriedProductsSummaryData;
    private List<FaDiagnosticInfo> m_productsSummaryData;

    // Overall diagnostic summary statistics
    private int m_numFAIncidents = 0;
    private int m_numFAProblems = 0;

    private int m_numInfraIncidents = 0;
    private int m_numInfraProblems = 0;

    /**
     * Active counts include only incidents the SQL marks active, meaning created within the last
     * day, whatever the query window.
     */
    private int m_activeFAIncidents = 0;
    private int m_activeFAProblems = 0;

    private int m_activeInfraIncidents = 0;
    private int m_activeInfraProblems = 0;

    /**
     * Sum of the problem-level incident counts of stuck-thread alerts; recomputed only when
     * infrastructure members exist.
     */
    private int m_stuckIncidents = 0;

    /**
     * Chart rows of {bucket Timestamp, series name, Integer count}, filled by the chart builders
     * in SwbChartKey order.
     */
    private List<Object[]> m_artifactsSummaryChartData;
    private List<Object[]> m_productsSummaryChartData;
    private List<Object[]> m_problemsSummaryChartData;

    private List<Object[]> m_infraArtifactsSummaryChartData;
    private List<Object[]> m_infraProblemsSummaryChartData;

    /**
     * Alerts are one entry per target, type and problem key; the display lists feed the alert
     * tables.
     */
    private List<AlertInfo> m_queriedAlertSummaryData;
    private List<AlertInfo> m_alertSummaryData;


    private List<AlertInfo> m_queriedInfraAlertSummaryData;
    private List<AlertInfo> m_infraAlertSummaryData;
    /**
     * Subset of infrastructure alerts whose problem key starts with STUCK_THREAD, shown in place
     * of all infrastructure alerts when m_showAllProblems is false.
     */
    private List<AlertInfo> m_queriedStuckSummaryData;
    private List<AlertInfo> m_stuckSummaryData;
    /**
     * True shows every infrastructure alert and false shows only stuck ones; both the display and
     * the queried infrastructure alert getters switch on it.
     */
    private boolean m_showAllProblems = true;

    private List<IncidentInfo> m_queriedIncidentSummaryData;
    private List<IncidentInfo> m_incidentsSummaryData;

    private List<IncidentInfo> m_queriedInfraIncidentSummaryData;
    private List<IncidentInfo> m_infraIncidentsSummaryData;

    /**
     * When set, incident rows count toward getTabHeight; this class does not otherwise read them.
     */
    private boolean m_displayIncidents;
    private boolean m_displayInfraIncidents;

    /**
     * Base incident query; the caller appends the target type filter, time window, IN list and
     * ordering, so it must keep ending with a complete condition and a trailing space. The left
     * outer join keeps targets without a ServerNames property, with a null property_value.
     * active_incident is 'true' only for incidents created within one day of now.
     */
    private static final String SWB_FA_INCIDENTS_QUERY =
        "select t.target_name, t.target_type, t.type_display_name, prop.property_value, "
        + " p.problem_key, i.incident_num, i.incident_id, i.creation_date as incident_timestamp, "
        + " case when (i.creation_date >= systimestamp - 1) then 'true' else 'false' end as active_incident, "
        + " p.problem_id, p.num_incidents, p.last_updated_date "
        + " from gc_open_problems p, gc_open_incident_target it, "
        + " gc_open_incidents i, mgmt$target t left outer join mgmt_target_properties prop "
        + " on t.target_guid = prop.target_guid and prop.property_name = 'ServerNames' "
        + " where it.target_guid = t.target_guid "
        + " and i.incident_id = it.incident_id "
        + " and i.is_adr_aware = 1 "
        + " and p.problem_id = i.problem_id ";

    /**
     * Returns 25 hourly marks in ascending order. At 10:37, for example, level 25 gives 10:00
     * yesterday and level 1 gives 10:00 today, so incidents since 10:37 yesterday all fall at or
     * after the first mark.
     */
    private static final String SWB_HOURS_QUERY =
        "select (trunc(sysdate,'hh24') - (level - 1)/24) as time from dual "
        + "connect by level <= 25 order by time";
        
    // Gets the daily buckets for the past N days,
    // along with lower limit of the first bucket, for incident chart data.
        
    private static final String SWB_DAYS_QUERY =
        "select trunc(sysdate - ? - 1 + level) as time from dual connect by level <= " +
        "trunc(sysdate) - trunc(sysdate - ? - 1) order by time";

    /**
     * Default member query, taking aggregate name and type, then the same pair again. The first
     * branch lists app, SWB repository, SOA and server members with their ServerNames; the second
     * follows the stores_on_db association from the target and then relies_on_key_component to
     * reach oracle_database targets. agent_local is 'true' when the target's agent URL contains
     * its host name.
     */
    private static final String FA_TARGETS_QUERY =
        " select m.member_target_name as target_name, m.member_target_type as target_type,  "
        + " mt.type_display_name as type_display_name, p.property_value as server_name,  "
        + " case when mt.emd_url like ('%' || mt.host_name || '%') then 'true' else 'false' end as agent_local  "
        + " from mgmt_targets mt, mgmt$target_flat_members m  "
        + " left outer join mgmt$target_properties p  "
        + " on p.target_guid = m.member_target_guid and p.property_name = 'ServerNames'  "
        + " where m.aggregate_target_name = ? "
        + " and m.aggregate_target_type = ? "
        + " and m.member_target_type in ('fusion_apps_j2ee_app', 'fusion_apps_swbrepo', 'oracle_soainfra', 'weblogic_j2eeserver')  "
        + " and m.member_target_name = mt.target_name  "
        + " and m.member_target_type = mt.target_type union all "
        + " select db.target_name, db.target_type, db.type_display_name, null as server_name,  "
        + " case when db.emd_url like ('%' || db.host_name || '%') then 'true' else 'false' end as agent_local  "
        + " from mgmt_targets dbsys, mgmt_targets db, gc_assoc_instances a, mgmt_targets inst, gc_assoc_instances a2  "
        + " where inst.target_name = ?  "
        + " and inst.target_type= ?  "
        + " and a.source_me_guid = inst.target_guid  "
        + " and a.assoc_type = 'stores_on_db'  "
        + " and dbsys.target_guid = a.dest_me_guid  "
        + " and a2.source_me_guid = dbsys.target_guid  "
        + " and a2.assoc_type = 'relies_on_key_component'  "
        + " and db.target_guid = a2.dest_me_guid  "
        + " and db.target_type IN ('oracle_database') ";

    /**
     * Product-family query. instance_table holds every aggregate containing the page target, bound
     * by member name and type. The branches then collect SWB repositories of fusion_apps_instance
     * aggregates, SOA infrastructure of weblogic_domain aggregates, databases reached from those
     * aggregates, and the target's own apps and servers. The last branch inner-joins ServerNames,
     * so members without that property are dropped.
     */
    private static final String FA_PF_TARGETS_QUERY =
        "with instance_table as (select m.aggregate_target_name as target_name, m.aggregate_target_type as target_type "
        + "         from mgmt$target_flat_members m "
        + "         where m.member_target_name = ? "
        + "         and m.member_target_type = ? "
        + "         order by member_target_type, member_target_name) "
        + "        select member_target_name as target_name, member_target_type as target_type, "
        + "         target.type_display_name as type_display_name, null as server_name, "
        + "         case when target.emd_url like ('%' || target.host_name || '%') then 'true' else 'false' end as agent_local "
        + "         from mgmt$target_flat_members m, instance_table t, mgmt_targets target "
        + "         where t.target_name = m.aggregate_target_name "
        + "         and t.target_type = m.aggregate_target_type  "
        + "         and m.aggregate_target_type = 'fusion_apps_instance' "
        + "         and m.member_target_type = 'fusion_apps_swbrepo' "
        + "         and m.member_target_guid = target.target_guid "
        + "       union all "
        + "        select member_target_name as target_name, member_target_type as target_type, "
        + "         target.type_display_name as type_display_name, null as server_name, "
        + "         case when target.emd_url like ('%' || target.host_name || '%') then 'true' else 'false' end as agent_local "
        + "         from mgmt$target_flat_members m, instance_table t, mgmt_targets target "
        + "         where t.target_name = m.aggregate_target_name  "
        + "         and t.target_type = m.aggregate_target_type  "
        + "         and m.aggregate_target_type = 'weblogic_domain' "
        + "         and m.member_target_type = 'oracle_soainfra'  "
        + "         and m.member_target_guid = target.target_guid "
        + "       union all "
        + "        select db.target_name, db.target_type,"
        + "         db.type_display_name as type_display_name, null as server_name,"
        + "         case when db.emd_url like ('%' || db.host_name || '%') then 'true' else 'false' end as agent_local"
        + "         from mgmt_targets dbsys, mgmt_targets db, gc_assoc_instances a, mgmt_targets inst, gc_assoc_instances a2, instance_table t"
        + "         where inst.target_name = t.target_name"
        + "         and inst.target_type= t.target_type "
        + "         and a.source_me_guid = inst.target_guid"
        + "         and a.assoc_type = 'stores_on_db'"
        + "         and dbsys.target_guid = a.dest_me_guid"
        + "         and a2.source_me_guid = dbsys.target_guid"
        + "         and a2.assoc_type = 'relies_on_key_component'"
        + "         and db.target_guid = a2.dest_me_guid"
        + "         and db.target_type IN ('oracle_database') "
        + "       union all "
        + "        select m.member_target_name as target_name, m.member_target_type as target_type, "
        + "         t.type_display_name as type_display_name, p.property_value as server_name, "
        + "         case when t.emd_url like ('%' || t.host_name || '%') then 'true' else 'false' end as agent_local "
        + "         from mgmt$target_members m, mgmt_targets t, mgmt$target_properties p "
        + "         where m.aggregate_target_name = ? "
        + "         and m.aggregate_target_type = ? "
        + "         and m.member_target_type in ('fusion_apps_j2ee_app', 'weblogic_j2eeserver') "
        + "         and m.member_target_guid = t.target_guid "
        + "         and p.target_guid = m.member_target_guid and p.property_name = 'ServerNames' ";

    /**
     * Cluster-application query, bound by member name and type and then by aggregate name and
     * type: WebLogic servers in every weblogic_cluster containing the target, plus the target's
     * j2ee apps with their ServerNames.
     */
    private static final String FA_CLUSTER_TARGETS_QUERY =
        "with cluster_table as (select aggregate_target_name as target_name, aggregate_target_type as target_type "
        + "  from mgmt$target_flat_members "
        + "  where member_target_name = ? "
        + "  and member_target_type = ? "
        + "  order by member_target_type, member_target_name) "
        + " select member_target_name as target_name, member_target_type as target_type, "
        + "  target.type_display_name as type_display_name, null as server_name, "
        + "  case when target.emd_url like ('%' || target.host_name || '%') then 'true' else 'false' end as agent_local "
        + "  from mgmt$target_flat_members m, cluster_table t, mgmt_targets target "
        + "  where t.target_name = m.aggregate_target_name "
        + "  and t.target_type = m.aggregate_target_type "
        + "  and m.aggregate_target_type = 'weblogic_cluster' "
        + "  and m.member_target_type in ('weblogic_j2eeserver') "
        + "  and m.member_target_guid = target.target_guid "
        + " union all "
        + "  select m.member_target_name as target_name, m.member_target_type as target_type, "
        + "  t.type_display_name as type_display_name, p.property_value as server_name, "
        + "  case when t.emd_url like ('%' || t.host_name || '%') then 'true' else 'false' end as agent_local "
        + "  from mgmt$target_flat_members m, mgmt_targets t, mgmt$target_properties p "
        + "  where m.aggregate_target_name = ?  "
        + "  and m.aggregate_target_type = ?  "
        + "  and m.member_target_guid = t.target_guid  "
        + "  and member_target_type in ('fusion_apps_j2ee_app') "
        + "  and p.target_guid = m.member_target_guid and p.property_name = 'ServerNames'";

    /**
     * Product query. cluster_apps_table finds cluster apps inside any fusion_apps_pf_ aggregate
     * that holds the product, keeping those whose Products property contains the product's
     * PRODUCT_SHORT_NAME. The query then returns servers of the clusters holding those apps and
     * the apps' j2ee members. Placeholders are product name and type, twice.
     */
    private static final String FA_PRODUCT_TARGETS_QUERY =
        "with cluster_apps_table as (select member_target_name as target_name, member_target_type as target_type "
        + "  from mgmt$target_flat_members m, mgmt$target_properties p1, mgmt$target_properties p2 "
        + " where "
        + "  m.member_target_name = p1.target_name "
        + "  and m.aggregate_target_name in (select aggregate_target_name as target_name "
        + "    from mgmt$target_flat_members where "
        + "    aggregate_target_type like 'fusion_apps_pf_%'  "
        + "    and member_target_name = ? "
        + "    and member_target_type = ? ) "
        + "  and m.member_target_type in ('fusion_apps_cluster_app') "
        + "  and p1.property_name = 'Products' "
        + "  and p2.target_name = ?  "
        + "  and p2.target_type = ? "
        + "  and p2.property_name = 'PRODUCT_SHORT_NAME' "
        + "  and p1.property_value like '%' || p2.property_value || '%'), "
        + " cluster_table as (select aggregate_target_name as target_name, aggregate_target_type as target_type "
        + "  from mgmt$target_flat_members "
        + "  where member_target_name in (select target_name from cluster_apps_table) "
        + "  and member_target_type = 'fusion_apps_cluster_app' "
        + "  order by member_target_type, member_target_name) "
        + " select member_target_name as target_name, member_target_type as target_type, "
        + "  target.type_display_name as type_display_name, null as server_name, "
        + "  case when target.emd_url like ('%' || target.host_name || '%') then 'true' else 'false' end as agent_local "
        + "  from mgmt$target_flat_members m, cluster_table t, mgmt_targets target "
        + "  where t.target_name = m.aggregate_target_name "
        + "  and t.target_type = m.aggregate_target_type "
        + "  and m.aggregate_target_type = 'weblogic_cluster' "
        + "  and m.member_target_type in ('weblogic_j2eeserver') "
        + "  and m.member_target_guid = target.target_guid "
        + " union all "
        + "  select member_target_name as target_name, member_target_type as target_type, "
        + "   t.type_display_name as type_display_name, p.property_value as server_name, "
        + "   case when t.emd_url like ('%' || t.host_name || '%') then 'true' else 'false' end as agent_local "
        + "   from mgmt$target_flat_members m, mgmt_targets t, mgmt$target_properties p "
        + "   where aggregate_target_name in (select target_name from cluster_apps_table) "
        + "   and aggregate_target_type = 'fusion_apps_cluster_app' "
        + "   and member_target_type = 'fusion_apps_j2ee_app' "
        + "   and m.member_target_guid = t.target_guid "
        + "   and p.target_guid = m.member_target_guid and p.property_name = 'ServerNames' ";

    /**
     * Feeds populateProductNames; takes no parameters and orders the product types by name.
     */
    private static final String FA_PRODUCT_NAMES_QUERY =
        "select target_type, type_display_name from mgmt_target_types "
        + "where target_type like 'fusion_apps_product_%' order by target_type";

    // Init the PreparedStatement IN clause with elements of a List
    private static void setInClauseMembers(PreparedStatement ps, List<FaDiagnosticInfo> elements,
                                           int startIndex) throws SQLException {
        // Binds one target name per placeholder, starting at startIndex. The list must be the same
        // one passed to preparePlaceHolders, in the same order, or the placeholder count will not
        // match.
        for (FaDiagnosticInfo element : elements) {
            ps.setString(startIndex++, element.getTargetName());
        }
    }

    /**
     * Initialialize page data
     */
    @PostConstruct
    @Override
    public void initializeData() {
        // Runs after injection; the parent sets up the target context that getTargetName and
        // getTargetType read below.
        super.initializeData();
        try {

            // Must run first: the incident query's IN clause and both artifact maps are built from
            // the member lists filled here.
            initializeSwbMembers(getTargetName(), getTargetType()); // get all SWB instances
            initializeIncidentData(); // get SWB instance incidents


        } catch (Exception ex) { // catch runtime exceptions and escalate
            s_log.log(Level.SEVERE, "Error in initializeData(): ", ex);
            String msg = ex.getLocalizedMessage();
            // Every failure, including the EMSystemException raised by the helpers, is rewrapped
            // with its localized message so that the page sees one error type.
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(msg),
                                        new LocalizedMessage(msg), ex);
        }
    }

    // Initialize Swb incidents and compute summary details, for table and chart
    private void initializeIncidentData() {
        // Fresh maps and chart lists on every call, so a refresh never adds counts to a previous
        // window's results.
        m_artifactsMap = new TreeMap<String, FaDiagnosticInfo>();
        m_productsMap = new TreeMap<String, FaDiagnosticInfo>();
        m_problemsMap = new TreeMap<String, FaDiagnosticInfo>();
        
        m_infraArtifactsMap = new TreeMap<String, FaDiagnosticInfo>();
        m_infraProblemsMap = new TreeMap<String, FaDiagnosticInfo>();

        m_artifactsSummaryChartData = new ArrayList<Object[]>();
        m_productsSummaryChartData = new ArrayList<Object[]>();
        m_problemsSummaryChartData = new ArrayList<Object[]>();
        
        m_infraArtifactsSummaryChartData = new ArrayList<Object[]>();
        m_infraProblemsSummaryChartData = new ArrayList<Object[]>();

        m_infraAlertSummaryData = new ArrayList<AlertInfo>();
        m_infraIncidentsSummaryData = new ArrayList<IncidentInfo>();

        try {
            // Product display names must be loaded before incidents are read, because
            // initializeAllIncidents resolves each incident's product name through this map.
            populateProductNames();
            populateExportBundleMap();
            // Fills the incident lists and alert lists that the following map and chart steps
            // consume.
            initializeAllIncidents();
            
            //Skip incident processing parts for artifacts if Application table has no data
            if (m_swbMembers != null && m_swbMembers.size()  > 0) {
                    // Maps must be filled before charts because the top-five lists read
                    // m_artifactsMap, m_productsMap and m_problemsMap.
                    populateIncidentMaps(m_swbMembers, m_swbIncidents);
                    populateChartSummaries(m_swbIncidents);
            }
            
            //Skip incident processing parts for infra if Infra table has no data
            if (m_infraSwbMembers != null && m_infraSwbMembers.size()  > 0) {
                // Same order for infrastructure targets: maps, then charts that rank from those
                // maps, then the stuck-thread total taken from the alert lists.
                populateInfraIncidentMaps(m_infraSwbMembers, m_infraSwbIncidents);
                populateInfraChartSummaries(m_infraSwbIncidents);
                
                //count incidents of stuck thread problems
                populateStuckThreadSummary();
            }
            // Runs even when both blocks were skipped; the freshly emptied maps then reset all
            // counts to zero.
            populateOverallDiagnosticSummaries();

        } catch (SQLException ex) {
            s_log.log(Level.SEVERE, "SQL Error in initializeIncidentData(): ", ex);
            String msg = ex.getLocalizedMessage();
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(msg),
                                        new LocalizedMessage(msg), ex);
        }
    }
    
    private void populateExportBundleMap() {
        // Rebuilt on every refresh as a plain HashMap snapshot of the bundle, exposed through
        // getExportBundleMap.
        exportBundleMap = new HashMap<String, String>();
        
        for(String key : m_bundle.keySet()) {
            exportBundleMap.put(key, m_bundle.getString(key));
        }
    }

    // Get all product names using type_display_name in products table
    private void populateProductNames() {
        // A new map is created before the query, so on a SQL error the failure is only logged and
        // lookups fall back to the Other label.
        m_productDisplayNamesMap = new HashMap<String, String>();
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        String productShortName;
        String typeDisplayName;
        String targetType;
        try {
            connection = getConnection();
            //get all the products that are going to be displayed
            ps = connection.prepareStatement(FA_PRODUCT_NAMES_QUERY);
            rs = ps.executeQuery();
            while (rs.next()) {
                targetType = rs.getString("target_type").trim();
                // Takes the text after the last underscore and upper-cases it; a type
                // fusion_apps_product_abc would be stored under "ABC", matching the product keys
                // derived from problem keys.
                productShortName =
                        targetType.substring(targetType.lastIndexOf('_') + 1).toUpperCase();
                typeDisplayName = rs.getString("type_display_name").trim();
                m_productDisplayNamesMap.put(productShortName, typeDisplayName);
            }
        } catch (SQLException sqlEx) { // handle any SQL errors
            s_log.log(Level.WARNING, "Error executing the query in populateProductInfos", sqlEx);
        } finally { // clean up database resources in finally block
            // Closes only the statement and result set; the connection comes from getConnection in
            // the parent.
            JDBCUtil.close(ps, rs);
        }
    }


    public void refreshFaDiagnosticSummary(String queryCondition) {
        // Stores the new day count and rebuilds everything except the member lists, which do not
        // depend on the time window.
        m_queryCondition = queryCondition;
        initializeIncidentData();
    }

    public void setTimeCondition(String timeCondition) {
        m_timeCondition = timeCondition;
    }

    public String getTimeCondition() {
        return m_timeCondition;
    }

    public void setCategoryCondition(String categoryCondition) {
        m_categoryCondition = categoryCondition;
    }

    public String getCategoryCondition() {
        return m_categoryCondition;
    }

    // Listener to the category tab bar. Value change of the tab sets the category
    // condition (artifacts or products).
    public void categoryConditionChangeListener(ValueChangeEvent valueChangeEvent) {
        // The new tab value is stored as given; getTitle treats any value other than
        // ARTIFACT_CONDITION as the product category.
        String event = (String)valueChangeEvent.getNewValue();
        setCategoryCondition(event);
    }

    // Initialize all FA instances; run query using aggregate target and build all FA instances
    private void initializeSwbMembers(String targetName, String targetType) {
        
        // Recreated on each call so repeated initialization never duplicates members.
        m_allSwbMembers = new ArrayList<FaDiagnosticInfo>();
        m_swbMembers = new ArrayList<FaDiagnosticInfo>();
        m_infraSwbMembers = new ArrayList<FaDiagnosticInfo>();

        // get all the SWB instances that are going to be displayed
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        FaDiagnosticInfo target;
        String memberTargetName;
        String memberTargetType;
        String typeDisplayName;
        String serverName;
        boolean localAgent;

        try {

            connection = getConnection();

            // Fusion instance and any other target types fall through to FA_TARGETS_QUERY. Order
            // matters: product family is tested before the cluster app and product types.
            String query = FA_TARGETS_QUERY;
            
            //prepare the query based on target type
            if (TargetTypes.isProductFamilyTargetType(targetType)) {
                query = FA_PF_TARGETS_QUERY;
            } else if ("fusion_apps_cluster_app".equals(targetType)) {
                query = FA_CLUSTER_TARGETS_QUERY;
            } else if (TargetTypes.isProductTargetType(targetType)) {
                query = FA_PRODUCT_TARGETS_QUERY;
            }
            
            ps = connection.prepareStatement(query);
            // Each of the four queries takes name, type, name, type in this order, so the same
            // four bindings serve whichever query was chosen.
            ps.setString(1, targetName);
            ps.setString(2, targetType);
            ps.setString(3, targetName);
            ps.setString(4, targetType);

            rs = ps.executeQuery();

            while (rs.next()) {
                memberTargetName = rs.getString("target_name");
                memberTargetType = rs.getString("target_type");
                typeDisplayName = rs.getString("type_display_name");
                serverName = rs.getString("server_name");
                // "true" gives true; any other text or null gives false.
                localAgent = Boolean.valueOf(rs.getString("agent_local"));
                target =
                        new FaDiagnosticInfo(memberTargetName, memberTargetType, typeDisplayName,
                                             serverName, localAgent);
                m_allSwbMembers.add(target);
                // Every row goes into m_allSwbMembers, but only the listed types enter one of the
                // two split lists; a row of any other type is kept only in the full list.
                if("weblogic_j2eeserver".equals(memberTargetType)
                    || ORACLE_DATABASE_TARGET_TYPE.equals(memberTargetType)
                    || ORACLE_SOA_INFRA_TARGET_TYPE.equals(memberTargetType)) {
                    m_infraSwbMembers.add(target);
                    
                } else if ("fusion_apps_j2ee_app".equals(memberTargetType)
                           || "fusion_apps_swbrepo".equals(memberTargetType)) {
                    m_swbMembers.add(target);
                }

            }
        } catch (SQLException sqlEx) { // handle any SQL errors
        // Unlike the product name load, a member query failure is fatal: it surfaces as an
        // EMSystemException that initializeData rewraps.
        s_log.log(Level.SEVERE, "Error executing the query in initializeSwbMembers", sqlEx);
            String msg = sqlEx.getLocalizedMessage();
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(msg),
                                        new LocalizedMessage(msg), sqlEx);
        } finally { // clean up database resources in finally block
            JDBCUtil.close(ps, rs);
        }

    }

    // Execute query and store all FA incidents
    private void initializeAllIncidents() throws SQLException {
        
        // Keyed by target name + target type + problem key, so repeated incidents of one problem
        // on one target produce a single alert.
        Map<String, AlertInfo> swbAlerts = new HashMap<String, AlertInfo>();
        Map<String, AlertInfo> swbInfraAlerts = new HashMap<String, AlertInfo>();

        m_swbIncidents = new ArrayList<IncidentInfo>();
        m_infraSwbIncidents = new ArrayList<IncidentInfo>();
        
        m_incidentsSummaryData = new ArrayList<IncidentInfo>();
        m_queriedIncidentSummaryData = new ArrayList<IncidentInfo>();
        
        m_infraIncidentsSummaryData = new ArrayList<IncidentInfo>();
        m_queriedInfraIncidentSummaryData = new ArrayList<IncidentInfo>();

        //if no SWB instance is found, we skip the query to discover no incidents that are relevant
        if (m_allSwbMembers == null || m_allSwbMembers.size() <=0 ) {
            // With no members the IN list would be empty, so the query is skipped and all incident
            // lists stay empty rather than null.
            return;
        }
        
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        //build query string with allSwbMember list. We need to query all the list and we query it only once.
        //Otherwise if we run a simple query against SWB instances and disgregard other, we end up running the same query many times
        // we now set all SWB target instances in the IN clause of the following query
        StringBuffer queryBuffer = new StringBuffer(SWB_FA_INCIDENTS_QUERY);
        //add target type clause
        queryBuffer.append("and t.target_type in ('");
        // Limits rows to the five types the member split understands. The IN clause below matches
        // target names only, so this type filter keeps same-named targets of other types out.
        queryBuffer.append("fusion_apps_j2ee_app");
        queryBuffer.append("', '");
        queryBuffer.append("fusion_apps_swbrepo");
        queryBuffer.append("', '");
        queryBuffer.append("weblogic_j2eeserver");
        queryBuffer.append("', '");
        queryBuffer.append(ORACLE_DATABASE_TARGET_TYPE);
        queryBuffer.append("', '");
        queryBuffer.append(ORACLE_SOA_INFRA_TARGET_TYPE);
        queryBuffer.append("')");
        //add condition clause
        queryBuffer.append(" and i.creation_date >= systimestamp - ? and t.target_name in (");
        // One placeholder per member, comma-separated; for three members this appends "?,?,?".
        // Ordering by creation date gives the incident lists ascending time order.
        queryBuffer.append(preparePlaceHolders(m_allSwbMembers.size()));
        queryBuffer.append(" ) order by i.creation_date");                                        
        String query = queryBuffer.toString();

        String targetName;
        String targetType;
        String typeDisplayName;
        String serverName;
        String problemKey;
        String incidentNum;
        String incidentId;
        Timestamp timestamp;
        boolean active;
        String problemId;
        String numIncidents;
        Timestamp lastUpdated;
        String productKey;
        String productName;
        String productType;
        IncidentInfo incidentInfo;

        try {
            connection = getConnection();

            //set time window of the query (condition)
            ps = connection.prepareStatement(query);
            // Placeholder 1 is the day window; member names take placeholders 2 through n + 1.
            ps.setString(1, m_queryCondition);
            //setting swb member list to the IN clause of the query
            setInClauseMembers(ps, m_allSwbMembers, 2);

            rs = ps.executeQuery();

            while (rs.next()) {
                targetName = rs.getString("target_name");
                targetType = rs.getString("target_type");
                typeDisplayName = rs.getString("type_display_name");
                serverName = rs.getString("property_value");
                problemKey = rs.getString("problem_key");
                incidentNum = rs.getString("incident_num");
                incidentId = rs.getString("incident_id");

                timestamp = rs.getTimestamp("incident_timestamp");
                // Parsed from the SQL's 'true'/'false' text; it marks incidents newer than one day
                // regardless of the selected window.
                active = Boolean.parseBoolean(rs.getString("active_incident"));

                // for alert summary table
                problemId = rs.getString("problem_id");
                numIncidents = rs.getString("num_incidents");
                lastUpdated = rs.getTimestamp("last_updated_date");

                // The product key is derived from the problem key; both the name and the type
                // lookups may trigger the lazy load of faProducts.
                productKey = IncidentInfo.getProductKey(problemKey);
                productName = getProductName(productKey);
                productType = getProductType(productKey);

                incidentInfo =
                        new IncidentInfo(targetName, targetType, typeDisplayName, serverName,
                                         problemKey, problemId, productName, productType,
                                         incidentNum, incidentId, null, null, null, timestamp,
                                         active);
                //split incidents between SWB and infra targets
                if(targetType.equals("fusion_apps_j2ee_app")
                        || targetType.equals("fusion_apps_swbrepo")){
                                        
                    //If user navigated from product, skip other products
                    if (TargetTypes.isProductTargetType(getTargetType())) {
                        // On a product page, incidents of other products are dropped before any
                        // list or alert sees them. An unresolved product type is null, never equal
                        // to the page's type, so such incidents are dropped too.
                        if (!getTargetType().equals(productType)) {
                            continue;
                        }
                    }
                    // The same object is added to three lists: the chart/map input, the display
                    // list and the unfiltered queried list.
                    m_swbIncidents.add(incidentInfo);
                    m_incidentsSummaryData.add(incidentInfo);
                    m_queriedIncidentSummaryData.add(incidentInfo);

                    //check whether the alert already exist, based on target and problem key
                    String alertKey = targetName + targetType + problemKey;
                                      

                    // Rows arrive in creation order, so the earliest incident's row builds the
                    // alert; its problem id, incident count and update date come from the problem
                    // row.
                    if (swbAlerts.get(alertKey) == null) {
                        AlertInfo alertInfo =
                            new AlertInfo(targetName, targetType, typeDisplayName, serverName,
                                          productName, productType, problemId, problemKey,
                                          numIncidents, lastUpdated);
                        swbAlerts.put(alertKey, alertInfo);
                    }                    
                    
                } else if ("weblogic_j2eeserver".equals(targetType)
                           || ORACLE_DATABASE_TARGET_TYPE.equals(targetType)
                           || ORACLE_SOA_INFRA_TARGET_TYPE.equals(targetType)) {
                    //all the problems reported by Infra targets

                    m_infraSwbIncidents.add(incidentInfo);
                    // Infrastructure incidents skip the product filter, so a product page still
                    // shows every infrastructure incident in the window.
                    m_infraIncidentsSummaryData.add(incidentInfo);
                    m_queriedInfraIncidentSummaryData.add(incidentInfo);
                    
                    
                    String alertKey = targetName + targetType + problemKey;

                    if (swbInfraAlerts.get(alertKey) == null) {
                        // Infrastructure alerts are built with the constructor that takes no
                        // server name.
                        AlertInfo alertInfo =
                            new AlertInfo(targetName, targetType, typeDisplayName, productName,
                                          productType, problemId, problemKey, numIncidents,
                                          lastUpdated);
                        swbInfraAlerts.put(alertKey, alertInfo);
                    }
                }

            }

            // Runs only after the loop, when both maps hold one entry per target, type and
            // problem.
            populateAlertSummaries(swbAlerts, swbInfraAlerts);

        } catch (SQLException sqlEx) { // handle any SQL errors
            s_log.log(Level.SEVERE, "Error executing the query in getIncidents", sqlEx);
            throw sqlEx;
        } finally { // clean up database resources in finally block
            JDBCUtil.close(ps, rs);
        }
    }

    // Build alert summary from hash maps
    private void populateAlertSummaries(Map<String, AlertInfo> swbAlerts,
                                        Map<String, AlertInfo> swbInfraAlerts) {
        // Alert list order follows HashMap iteration, not time or name.
        m_queriedAlertSummaryData = new ArrayList<AlertInfo>();
        // build alerts summary from swbAlerts
        if (swbAlerts.values() != null) {
            m_queriedAlertSummaryData = new ArrayList<AlertInfo>(swbAlerts.values());
        }
        // Copies references into a separate list so that later setAlertSummaryData calls do not
        // change the queried list.
        m_alertSummaryData = new ArrayList<AlertInfo>(m_queriedAlertSummaryData.size());
        for (AlertInfo sourceInfo : m_queriedAlertSummaryData) {
            m_alertSummaryData.add(sourceInfo);
        }
        
        m_queriedInfraAlertSummaryData = new ArrayList<AlertInfo>();
        m_queriedStuckSummaryData = new ArrayList<AlertInfo>();
        
        // build infra alerts summary from swbInfraAlerts
        if (swbInfraAlerts.values() != null) {
            m_queriedInfraAlertSummaryData = new ArrayList<AlertInfo>(swbInfraAlerts.values());
        }
        m_infraAlertSummaryData =
                new ArrayList<AlertInfo>(m_queriedInfraAlertSummaryData.size());
        m_stuckSummaryData = new ArrayList<AlertInfo>();
        for (AlertInfo sourceInfo : m_queriedInfraAlertSummaryData) {
            m_infraAlertSummaryData.add(sourceInfo);
            // Only infrastructure alerts are checked for the stuck-thread prefix; application
            // alerts are never classified as stuck.
            if (sourceInfo.getProblemKey().startsWith(STUCK_THREAD)) {
                m_queriedStuckSummaryData.add(sourceInfo);
                m_stuckSummaryData.add(sourceInfo);
            }
        }
        
        
    }

    // Build FA and problem summary maps for FA table, from SWB instances and all their incidents
    private void populateIncidentMaps(List<FaDiagnosticInfo> swbMembers,
                                      List<IncidentInfo> incidents) {
        
        // build artifacts to be displayed in the table, initializing the maps with no incidents
        m_artifactsSummaryData = new ArrayList<FaDiagnosticInfo>();
        // Summary lists are reset here, but the maps were created empty by initializeIncidentData
        // and are filled in place.
        m_queriedArtifactsSummaryData = new ArrayList<FaDiagnosticInfo>();

        // build products to be displayed in the table, initializing the maps with no incidents
        m_productsSummaryData = new ArrayList<FaDiagnosticInfo>();
        m_queriedProductsSummaryData = new ArrayList<FaDiagnosticInfo>();

        FaDiagnosticInfo artifactInfo = null;
        for (FaDiagnosticInfo swbMember : swbMembers) {
            artifactInfo =
                    new FaDiagnosticInfo(swbMember.getTargetName(), swbMember.getTargetType(),
                                         swbMember.getTypeDisplayName(), swbMember.getServerName(),
                                         swbMember.isLocalAgent());
            // Seeding every member with zero counts keeps members without incidents in the table;
            // the incident loop below updates these same objects.
            m_artifactsMap.put(swbMember.getTargetName(), artifactInfo); // now include all
        }

        String targetName;
        String problemKey;
        String productName = null;
        Timestamp timestamp;
        boolean active;
        String productType;
        FaDiagnosticInfo productInfo = null;
        FaDiagnosticInfo problemInfo = null;
        // populate product and problem summary detail maps for the FA table
        for (IncidentInfo incident : incidents) {
            // Each incident updates three summaries at once: its target, its product (keyed by
            // product name) and its problem (keyed by problem key).
            targetName = incident.getTargetName();
            problemKey = incident.getProblemKey();
            timestamp = incident.getTimestamp();
            active = incident.isActive();
            // FA target summary
            artifactInfo = m_artifactsMap.get(targetName);
            // Product summary
            productName = incident.getProductName();
            productType = incident.getProductType();
            // Products and problems are created on first sight, so only those with at least one
            // incident appear.
            productInfo = m_productsMap.get(productName); // get current or a new one
            if (productInfo == null) {
                productInfo = new FaDiagnosticInfo(productName, productType);
            }
            // Problem summary
            problemInfo = m_problemsMap.get(problemKey); // get current or a new one
            if (problemInfo == null) {
                problemInfo = new FaDiagnosticInfo(problemKey, null);
            }
            artifactInfo.setNumIncidents(artifactInfo.getNumIncidents() + 1);
            // Artifacts and products record problem keys, while problems record target names;
            // populateOverallDiagnosticSummaries later counts distinct problem keys from the
            // artifact side.
            artifactInfo.addAllArtifacts(problemKey);
            productInfo.setNumIncidents(productInfo.getNumIncidents() + 1);
            productInfo.addAllArtifacts(problemKey);
            problemInfo.setNumIncidents(problemInfo.getNumIncidents() + 1);
            problemInfo.addAllArtifacts(targetName);
            // Active counts and active sets grow only for incidents created within the last day.
            if (active) {
                artifactInfo.setActiveIncidents(artifactInfo.getActiveIncidents() + 1);
                artifactInfo.addActiveArtifacts(problemKey);
                productInfo.setActiveIncidents(productInfo.getActiveIncidents() + 1);
                productInfo.addActiveArtifacts(problemKey);
                problemInfo.setActiveIncidents(problemInfo.getActiveIncidents() + 1);
                problemInfo.addActiveArtifacts(targetName);
            }
            // keep the latest incident timestamp
            if ((artifactInfo.getLastIncident() == null) ||
                artifactInfo.getLastIncident().before(timestamp)) {
                // Keeps the newest timestamp; since incidents arrive in ascending time order, each
                // later incident normally replaces the previous value.
                artifactInfo.setLastIncident(timestamp);
            }
            if ((productInfo.getLastIncident() == null) ||
                productInfo.getLastIncident().before(timestamp)) {
                productInfo.setLastIncident(timestamp);
            }
            if ((problemInfo.getLastIncident() == null) ||
                problemInfo.getLastIncident().before(timestamp)) {
                problemInfo.setLastIncident(timestamp);
            }
            // Puts are needed for new product and problem entries; for artifacts they write back
            // the same object.
            m_artifactsMap.put(targetName, artifactInfo);
            m_productsMap.put(productName, productInfo);
            m_problemsMap.put(problemKey, problemInfo);

        }

        if (m_artifactsMap.values() != null) {
            // Two separate copies of the map values, in key order, so the display list can be
            // replaced independently of the queried list.
            m_artifactsSummaryData = new ArrayList<FaDiagnosticInfo>(m_artifactsMap.values());
            m_queriedArtifactsSummaryData =
                    new ArrayList<FaDiagnosticInfo>(m_artifactsMap.values());
        }
        if (m_productsMap.values() != null) {
            m_productsSummaryData = new ArrayList<FaDiagnosticInfo>(m_productsMap.values());
            m_queriedProductsSummaryData =
                    new ArrayList<FaDiagnosticInfo>(m_productsMap.values());
        }

    }

    private void populateInfraIncidentMaps(List<FaDiagnosticInfo> infraSwbMembers,
                                           List<IncidentInfo> infraIncidents) {
        // build artifacts to be displayed in the table, initializing the maps with no incidents
        m_infraArtifactsSummaryData = new ArrayList<FaDiagnosticInfo>();
        m_queriedInfraArtifactsSummaryData = new ArrayList<FaDiagnosticInfo>();

        FaDiagnosticInfo artifactInfo = null;
        for (FaDiagnosticInfo swbMember : infraSwbMembers) {
            // Uses the constructor without a server name, unlike the application member seeding
            // above.
            artifactInfo =
                    new FaDiagnosticInfo(swbMember.getTargetName(), swbMember.getTargetType(),
                                         swbMember.getTypeDisplayName(), swbMember.isLocalAgent());
            m_infraArtifactsMap.put(swbMember.getTargetName(), artifactInfo);

        }

        String targetName;
        String problemKey;
        Timestamp timestamp;
        boolean active;
        FaDiagnosticInfo problemInfo = null;
        String productName = null;
        // populate artifact and problem summary detail maps for the infra table
        for (IncidentInfo incident : infraIncidents) {
            // Same counting as populateIncidentMaps but without a product summary; artifacts
            // record problem keys and problems record target names.
            targetName = incident.getTargetName();
            problemKey = incident.getProblemKey();
            timestamp = incident.getTimestamp();
            active = incident.isActive();
            // infra target summary
            artifactInfo = m_infraArtifactsMap.get(targetName);      
            // Problem summary
            problemInfo = m_infraProblemsMap.get(problemKey); // get current or a new one
            if (problemInfo == null) {
                problemInfo = new FaDiagnosticInfo(problemKey, null);
            }
            artifactInfo.setNumIncidents(artifactInfo.getNumIncidents() + 1);
            artifactInfo.addAllArtifacts(problemKey);

            problemInfo.setNumIncidents(problemInfo.getNumIncidents() + 1);
            problemInfo.addAllArtifacts(targetName);
            if (active) {
                artifactInfo.setActiveIncidents(artifactInfo.getActiveIncidents() + 1);
                artifactInfo.addActiveArtifacts(problemKey);

                problemInfo.setActiveIncidents(problemInfo.getActiveIncidents() + 1);
                problemInfo.addActiveArtifacts(targetName);
            }

            if ((artifactInfo.getLastIncident() == null) ||
                artifactInfo.getLastIncident().before(timestamp)) {
                artifactInfo.setLastIncident(timestamp);
            }

            if ((problemInfo.getLastIncident() == null) ||
                problemInfo.getLastIncident().before(timestamp)) {
                problemInfo.setLastIncident(timestamp);
            }
            m_infraArtifactsMap.put(targetName, artifactInfo);

            m_infraProblemsMap.put(problemKey, problemInfo);

        }

        // Both lists copy the map values in target-name order.
        if (m_infraArtifactsMap.values() != null) {
            m_infraArtifactsSummaryData =
                    new ArrayList<FaDiagnosticInfo>(m_infraArtifactsMap.values());
            m_queriedInfraArtifactsSummaryData =
                    new ArrayList<FaDiagnosticInfo>(m_infraArtifactsMap.values());
        }
    }


    // Compute overall summary statistics, including number of incidents and problems and categories
    private void populateOverallDiagnosticSummaries() {
        // Every counter is zeroed before summing so repeated refreshes do not accumulate.
        m_numFAIncidents = 0;
        m_numFAProblems = 0;
        m_numInfraProblems = 0;
        m_numInfraIncidents = 0;
        

        m_activeFAIncidents = 0;
        m_activeFAProblems = 0;
        
        m_activeInfraIncidents = 0;
        m_activeInfraProblems = 0;

        FaDiagnosticInfo artifactInfo;

        Set<String> artifacts = m_artifactsMap.keySet();
        // Used as sets: putAll merges each artifact's problem keys, so a problem seen on several
        // targets counts once. If target A has P1 and P2 and target B has P2, the problem count is
        // 2 while incidents add up across A and B.
        Map<String, String> activeProblems = new HashMap<String, String>(0);
        Map<String, String> allProblems = new HashMap<String, String>(0);
        for (String artifact : artifacts) {
            artifactInfo = m_artifactsMap.get(artifact);
            m_activeFAIncidents += artifactInfo.getActiveIncidents();
            m_numFAIncidents += artifactInfo.getNumIncidents();
            activeProblems.putAll(artifactInfo.getActiveArtifacts());
            allProblems.putAll(artifactInfo.getAllArtifacts());
        }
        m_activeFAProblems = activeProblems.size();
        m_numFAProblems = allProblems.size();

        artifacts = m_infraArtifactsMap.keySet();
        // Cleared and reused for the infrastructure pass so that application problems are not
        // counted again.
        activeProblems.clear();
        allProblems.clear();
        for (String artifact : artifacts) {
            artifactInfo = m_infraArtifactsMap.get(artifact);

            m_activeInfraIncidents += artifactInfo.getActiveIncidents();
            m_numInfraIncidents += artifactInfo.getNumIncidents();
            activeProblems.putAll(artifactInfo.getActiveArtifacts());
            allProblems.putAll(artifactInfo.getAllArtifacts());

        }
        m_activeInfraProblems = activeProblems.size();
        m_numInfraProblems = allProblems.size();
    }

    // Build chart details for top FA and problem incidents
    private void populateChartSummaries(List<IncidentInfo> incidents)
        throws SQLException {
        
        // sort the list in ascending order of timestamp first
        List<IncidentInfo> sortedIncidents = new ArrayList<IncidentInfo>(incidents);
        // Sorted copy in IncidentInfo's natural order; the input list is left unchanged.
        Collections.sort(sortedIncidents);
        
        // FIND TOP 5 AFFECTED ARTIFACTS AND PROBLEMATHIC PRODUCTS (AND THE REST)
        // get the top N violator FAs maps for incident details of that FA
        List<String> topViolatorArtifacts = getTopVialotorArtifacts(false);
        // get the top N product incidents for incident details of that product family
        List<String> topViolatorProducts = getTopVialotorProducts();
        // get the top N problems maps for incident details of that problem
        List<String> topViolatorProblems = getTopVialotorProblems(false);

        // GET TIME BUCKETS
        List<Timestamp> timestampBuckets = getTimestampBuckets(); // TWENTY_FOUR_HOURS, SEVEN_DAYS, THIRTY...

        // INITIALIZE MAPS TO ZERO INCIDENT DATA
        // Artifact details map
        Map<SwbChartKey, Integer> artifactsMap = new TreeMap<SwbChartKey, Integer>();
        // Seeds a zero for every top entry in every bucket so each series has a point per bucket
        // even without incidents. Names are shortened the same way as the incident names below, so
        // keys match.
        for (Timestamp timestamp : timestampBuckets) {
            for (String violator : topViolatorArtifacts) {
                SwbChartKey chartKey =
                    new SwbChartKey(IncidentInfo.getSimpleTargetName(violator), timestamp);
                artifactsMap.put(chartKey, 0);
            }
        }
        // Produtcs details map
        Map<SwbChartKey, Integer> productsMap = new TreeMap<SwbChartKey,Integer>();
        for (Timestamp timestamp : timestampBuckets) {
            for (String violator : topViolatorProducts) {
                SwbChartKey chartKey =
                    new SwbChartKey(IncidentInfo.getSimpleProductName(violator), timestamp);
                productsMap.put(chartKey, 0);
            }
        }
        // Problem details map
        Map<SwbChartKey, Integer> problemsMap = new TreeMap<SwbChartKey, Integer>();
        for (Timestamp timestamp : timestampBuckets) {
            for (String violator : topViolatorProblems) {
                SwbChartKey chartKey = new SwbChartKey(violator, timestamp);
                problemsMap.put(chartKey, 0);
            }
        }

        // POPULATE INCIDENT DETAILS IN CHARTS
        for (IncidentInfo incident : sortedIncidents) {
            // Incidents outside the top lists are renamed to the localized Other labels, so all of
            // them share one series per chart.
            String artifactName = incident.getTargetName();
            String productName = incident.getProductName();
            String problemName = incident.getProblemKey();
            Timestamp timestamp = incident.getTimestamp();
            // The incident has a non-top artifact affected
            if (!topViolatorArtifacts.contains(artifactName)) {
                // categorize it as Other
                artifactName = m_bundle.getString("SWB_SUMMARY_CHART_OTHER_FAS");
            }else {
                artifactName = IncidentInfo.getSimpleTargetName(incident.getTargetName());
            }
            // The incident has a non-top product affected
            if (!topViolatorProducts.contains(productName)) {
                // categorize it as Other
                productName =
                        m_bundle.getString("SWB_SUMMARY_CHART_OTHER_PRODUCTS");
            }else {
                // Top products are matched by full product name and then shortened, so the key
                // matches the one seeded above.
                productName = IncidentInfo.getSimpleProductName(incident.getProductName());
            }
            // The incident has a non-top problem affected
            if (!topViolatorProblems.contains(problemName)) {
                // categorize it as Other
                problemName =
                        m_bundle.getString("SWB_SUMMARY_CHART_OTHER_PROBLEMS");
            }
            // Linear search for the bucket whose start is at or before the timestamp and whose
            // next start is later; the last bucket has no end. For hourly marks 09:00 and 10:00,
            // an incident at 09:40 lands in 09:00 and one at 10:20 in the final 10:00 bucket.
            // Incidents before the first mark are not counted.
            for (int index = 0; index < timestampBuckets.size(); index++) {
                Timestamp bucketStartTs = timestampBuckets.get(index);
                Timestamp bucketEndTs = null;
                if (index < timestampBuckets.size() - 1) {
                    bucketEndTs = timestampBuckets.get(index + 1);
                }
                // We now know which bucket to categorize the incident with based on the timestamp
                if ((timestamp.compareTo(bucketStartTs) >= 0) &&
                    ((bucketEndTs == null) ||
                     (timestamp.compareTo(bucketEndTs) < 0))) {
                    SwbChartKey artifactChartKey =
                        new SwbChartKey(artifactName, bucketStartTs);
                    SwbChartKey productChartKey =
                        new SwbChartKey(productName, bucketStartTs);
                    SwbChartKey problemChartKey =
                        new SwbChartKey(problemName, bucketStartTs);

                    int numArtifactIncidents = 0;
                    int numProductIncidents = 0;
                    int numProblemIncidents = 0;

                    // check if the bucket has any entries.
                    // Scenario:-
                    // QUery time range: 24 hrs, with starting bucket of 4 AM yesterday
                    // Incidents fetched:- 1 at 6AM, 1 at 4:30AM, 1 at 6PM
                    // Hence 7AM bucket should have no entry

                    if (artifactsMap.get(artifactChartKey) == null) {
                        // Other series and any unseeded keys start at zero when first hit, so they
                        // only have points for buckets that held incidents.
                        artifactsMap.put(artifactChartKey, 0);
                    }
                    if (productsMap.get(productChartKey) == null) {
                        productsMap.put(productChartKey, 0);
                    }
                    if (problemsMap.get(problemChartKey) == null) {
                        problemsMap.put(problemChartKey, 0);
                    }

                    // Each incident adds exactly one to one bucket in each of the three maps.
                    numArtifactIncidents =
                            artifactsMap.get(artifactChartKey) + 1;
                    numProductIncidents =
                            productsMap.get(productChartKey) + 1;
                    numProblemIncidents =
                            problemsMap.get(problemChartKey) + 1;

                    artifactsMap.put(artifactChartKey, numArtifactIncidents);
                    productsMap.put(productChartKey, numProductIncidents);
                    problemsMap.put(problemChartKey, numProblemIncidents);
                }
            }
        }

        // CREATE CHART DATA
        // Artifact details
        Set<SwbChartKey> artifactsKeys = artifactsMap.keySet();
        for (SwbChartKey artifactKey : artifactsKeys) {
            Timestamp incidentDate = artifactKey.getTimestamp();
            String artifactName = artifactKey.getName();
            int numIncidents = artifactsMap.get(artifactKey);
            // Rows come out in SwbChartKey order from the TreeMap, each as {bucket start, series
            // name, count}.
            m_artifactsSummaryChartData.add(new Object[] { incidentDate, artifactName, numIncidents });
        }
        // Product details
        Set<SwbChartKey> productKeys = productsMap.keySet();
        for (SwbChartKey productKey : productKeys) {
            Timestamp incidentDate = productKey.getTimestamp();
            String productName = productKey.getName();
            int numIncidents = productsMap.get(productKey);
            m_productsSummaryChartData.add(new Object[] { incidentDate, productName, numIncidents });
        }
        // Problem details
        Set<SwbChartKey> problemsKeys = problemsMap.keySet();
        for (SwbChartKey problemKey : problemsKeys) {
            Timestamp incidentDate = problemKey.getTimestamp();
            String problemName = problemKey.getName();
            int numIncidents = problemsMap.get(problemKey);
            m_problemsSummaryChartData.add(new Object[] { incidentDate, problemName, numIncidents });
        }
    }
    
    private void populateInfraChartSummaries(List<IncidentInfo> infraIncidents)
        throws SQLException {
        // sort the list in ascending order of timestamp first
        List<IncidentInfo> sortedIncidents = new ArrayList<IncidentInfo>(infraIncidents);
        // Mirror of populateChartSummaries for infrastructure targets, with artifact and problem
        // series but no product series.
        Collections.sort(sortedIncidents);
        
        // get the top N violator infra targets for incident details of that target
        List<String> topViolatorInfraArtifacts = getTopVialotorArtifacts(true);

        // get the top N problems maps for incident details of that problem
        List<String> topViolatorInfraProblems = getTopVialotorProblems(true);

        // GET TIME BUCKETS
        List<Timestamp> timestampBuckets = getTimestampBuckets(); // TWENTY_FOUR_HOURS, SEVEN_DAYS,
                                                                    // THIRTY...

        Map<SwbChartKey, Integer> infraArtifactsMap = new TreeMap<SwbChartKey, Integer>();
        // Zero-seeding for every top infrastructure target and problem in every bucket, keyed by
        // the shortened target name.
        for (Timestamp timestamp : timestampBuckets) {
            for (String violator : topViolatorInfraArtifacts) {
                SwbChartKey chartKey =
                    new SwbChartKey(IncidentInfo.getSimpleTargetName(violator), timestamp);
                infraArtifactsMap.put(chartKey, 0);
            }
        }
        // Problem details map
        Map<SwbChartKey, Integer> infraProblemsMap = new TreeMap<SwbChartKey, Integer>();
        for (Timestamp timestamp : timestampBuckets) {
            for (String violator : topViolatorInfraProblems) {
                SwbChartKey chartKey =
                    new SwbChartKey(violator, timestamp);
                infraProblemsMap.put(chartKey, 0);
            }
        }
        
        // POPULATE INCIDENT DETAILS IN CHARTS
        for (IncidentInfo incident : sortedIncidents) {
            // Non-top infrastructure targets use the same Other label as non-top applications.
            String infraArtifactName = incident.getTargetName();
            String infraProblemName = incident.getProblemKey();
            Timestamp timestamp = incident.getTimestamp();
            // The incident has a non-top artifact affected
            if (!topViolatorInfraArtifacts.contains(infraArtifactName)) {
                // categorize it as Other
                infraArtifactName = m_bundle.getString("SWB_SUMMARY_CHART_OTHER_FAS");
            } else {
                infraArtifactName = IncidentInfo.getSimpleTargetName(incident.getTargetName());
            }
            // The incident has a non-top problem affected
            if (!topViolatorInfraProblems.contains(infraProblemName)) {
                // categorize it as Other
                infraProblemName =
                        m_bundle.getString("SWB_SUMMARY_CHART_OTHER_PROBLEMS");
            }
            // Same bucket rule as the application chart: start inclusive, next start exclusive,
            // last bucket open-ended.
            for (int index = 0; index < timestampBuckets.size(); index++) {
                Timestamp bucketStartTs = timestampBuckets.get(index);
                Timestamp bucketEndTs = null;
                if (index < timestampBuckets.size() - 1) {
                    bucketEndTs = timestampBuckets.get(index + 1);
                }
                // We now know which bucket to categorize the incident with based on the timestamp
                if ((timestamp.compareTo(bucketStartTs) >= 0) &&
                    ((bucketEndTs == null) ||
                     (timestamp.compareTo(bucketEndTs) < 0))) {
                    SwbChartKey artifactChartKey =
                        new SwbChartKey(infraArtifactName, bucketStartTs);
                    SwbChartKey problemChartKey =
                        new SwbChartKey(infraProblemName, bucketStartTs);

                    int numArtifactIncidents = 0;
                    int numProblemIncidents = 0;
                    
                    
                    // check if the bucket has any entries.
                    // Scenario:-
                    // QUery time range: 24 hrs, with starting bucket of 4 AM yesterday
                    // Incidents fetched:- 1 at 6AM, 1 at 4:30AM, 1 at 6PM
                    // Hence 7AM bucket should have no entry

                    if (infraArtifactsMap.get(artifactChartKey) == null) {
                        // Creates the key lazily for Other series so that the increment below
                        // never reads a missing value.
                        infraArtifactsMap.put(artifactChartKey, 0);
                    }
                    if (infraProblemsMap.get(problemChartKey) == null) {
                        infraProblemsMap.put(problemChartKey, 0);
                    }

                    numArtifactIncidents =
                            infraArtifactsMap.get(artifactChartKey) + 1;
                    numProblemIncidents =
                            infraProblemsMap.get(problemChartKey) + 1;
                    
                    infraArtifactsMap.put(artifactChartKey, numArtifactIncidents);
                    infraProblemsMap.put(problemChartKey, numProblemIncidents);
                }
            }
        }

        // CREATE CHART DATA
        // Artifact details
        Set<SwbChartKey> artifactsKeys = infraArtifactsMap.keySet();
        for (SwbChartKey artifactKey : artifactsKeys) {
            Timestamp incidentDate = artifactKey.getTimestamp();
            String infraArtifactName = artifactKey.getName();
            int numIncidents = infraArtifactsMap.get(artifactKey);
            // Infrastructure chart rows use the same {timestamp, name, count} layout as the
            // application rows.
            m_infraArtifactsSummaryChartData.add(new Object[] { incidentDate, infraArtifactName, numIncidents });
        }
        
        // Problem details
        Set<SwbChartKey> problemsKeys = infraProblemsMap.keySet();
        for (SwbChartKey problemKey : problemsKeys) {
            Timestamp incidentDate = problemKey.getTimestamp();
            String problemName = problemKey.getName();
            int numIncidents = infraProblemsMap.get(problemKey);
            m_infraProblemsSummaryChartData.add(new Object[] { incidentDate, problemName, numIncidents });
        }

    }
    
    // Builds time buckets for chart data series; based on TWENTY_FOUR_HOURS, SEVEN_DAYS...
    private List<Timestamp> getTimestampBuckets() throws SQLException {
        List<Timestamp> timestampBuckets = new ArrayList<Timestamp>();
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        Timestamp timestamp;

        String query = SWB_DAYS_QUERY;
        // The exact value "1" selects the hourly query, which takes no parameters; any other value
        // is used as the day count N.
        if ("1".equals(m_queryCondition)) {
            query = SWB_HOURS_QUERY;
        }
        try {
            connection = getConnection();

            ps = connection.prepareStatement(query);
            if (!"1".equals(m_queryCondition)) {
                // The days query uses N twice, for the first bucket and for the row count, so both
                // placeholders get the same value.
                ps.setString(1, m_queryCondition);
                ps.setString(2, m_queryCondition);
            }
            rs = ps.executeQuery();

            while (rs.next()) {
                timestamp = rs.getTimestamp("time");
                // The query returns the marks in ascending order, which the chart loops rely on
                // when they take the next element as a bucket's end.
                timestampBuckets.add(timestamp);
            }
            return timestampBuckets;
        } catch (SQLException sqlEx) { // handle any SQL errors
            s_log.log(Level.SEVERE, "Error executing the query in getTimestampBuckets", sqlEx);
            throw sqlEx;
        } finally { // clean up database resources in finally block
            JDBCUtil.close(ps, rs);
        }
    }

    // GetS the top 5 violators for FAs. For ex, if an FA has the highest
    // incidents, it will be the first MAP in the list, and so on
    private List<String> getTopVialotorArtifacts(boolean infra) {
        // Names are returned in ranked order; if fewer than five entries have incidents the list
        // is shorter, and it is empty when none do.
        List<String> topViolators = new ArrayList<String>();
        
        List<FaDiagnosticInfo> reverseSortedList = 
            infra? new ArrayList<FaDiagnosticInfo>(m_infraArtifactsMap.values()) : new ArrayList<FaDiagnosticInfo>(m_artifactsMap.values());  
        // Natural order of FaDiagnosticInfo, then reversed, so the entry that sorts highest comes
        // first.
        Collections.sort(reverseSortedList);
        Collections.reverse(reverseSortedList);
        // Only the first five ranked entries are examined; a zero-count entry among them is
        // skipped without taking a later one instead.
        for (int index = 0; index < reverseSortedList.size() && index < TOP_VIOLATORS_COUNT;
             index++) {
            // Just in case some app(s) have 0 incidents
            if (reverseSortedList.get(index).getNumIncidents() > 0) {
                // Get the name of application
                topViolators.add(reverseSortedList.get(index).getTargetName());
            }
        }
        return topViolators;
    }
    
    // GetS the top 5 violators for products. For ex, if a product has the highest
    // incidents, it will be the first MAP in the list, and so on
    private List<String> getTopVialotorProducts() {
        // Product entries were created from product names, so the returned names are full product
        // names as used in m_productsMap.
        List<String> topViolators = new ArrayList<String>();
        List<FaDiagnosticInfo> reverseSortedList =
            new ArrayList<FaDiagnosticInfo>(m_productsMap.values());
        Collections.sort(reverseSortedList);
        Collections.reverse(reverseSortedList);
        for (int index = 0; index < reverseSortedList.size() && index < TOP_VIOLATORS_COUNT;
             index++) {
            // Just in case some product(s) have 0 incidents
            if (reverseSortedList.get(index).getNumIncidents() > 0) {
                topViolators.add(reverseSortedList.get(index).getTargetName());
            }
        }
        return topViolators;
    }

    // Returns top 5 problems with highest number of incidents
    private List<String> getTopVialotorProblems(boolean infra) { 
        // Problem entries were created from problem keys, so the returned names are problem keys.
        List<String> topViolators = new ArrayList<String>();
        List<FaDiagnosticInfo> reverseSortedList =
                infra? new ArrayList<FaDiagnosticInfo>(m_infraProblemsMap.values()) : new ArrayList<FaDiagnosticInfo>(m_problemsMap.values());
        Collections.sort(reverseSortedList);
        Collections.reverse(reverseSortedList);
        for (int index = 0; index < reverseSortedList.size() && index < TOP_VIOLATORS_COUNT;
             index++) {
            // Just in case some problem(s) have 0 incidents
            if (reverseSortedList.get(index).getNumIncidents() > 0) {
                topViolators.add(reverseSortedList.get(index).getTargetName());
            }
        }
        return topViolators;
    }



    private void populateStuckThreadSummary() {
        // Adds the problem-level num_incidents text of every stuck alert; each value must be
        // numeric for Integer.parseInt to accept it.
        m_stuckIncidents = 0;
        for (AlertInfo alertInfo : m_stuckSummaryData) {
            m_stuckIncidents += Integer.parseInt(alertInfo.getNumIncidents());
        }
    }


    private static String preparePlaceHolders(int length) {
        // Builds n comma-separated question marks; for n = 3 the loop gives "?,?,?". A length of
        // zero returns an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length;) {
            builder.append("?");
            if (++i < length) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    // Getters
    public int getNumIncidents() {
        return m_numFAIncidents;
    }

    public int getInfraNumIncidents() {
        return m_numInfraIncidents;
    }

    public int getStuckIncidents() {
        return m_stuckIncidents;
    }

    public int getActiveIncidents() {
        return m_activeFAIncidents;
    }

    public int getInfraActiveIncidents() {
        return m_activeInfraIncidents;
    }
    
    public int getActiveProblems() {
        return m_activeFAProblems;
    }
    
    public int getInfraActiveProblems() {
        return m_activeInfraProblems;
    }

    public int getNumProblems() {
        return m_numFAProblems;
    }
    
    public int getInfraNumProblems() {
        return m_numInfraProblems;
    }

    public List<FaDiagnosticInfo> getArtifactsTableDiagnosticSummary() {
        // Each call returns a new list from the current map, in key order, so the page can sort or
        // change it without touching the map.
        return new ArrayList<FaDiagnosticInfo>(m_artifactsMap.values());
    }
    public List<FaDiagnosticInfo> getInfraArtifactsTableDiagnosticSummary() {
        return new ArrayList<FaDiagnosticInfo>(m_infraArtifactsMap.values());
    }

    public List<FaDiagnosticInfo> getProductsTableDiagnosticSummary() {
        return new ArrayList<FaDiagnosticInfo>(m_productsMap.values());

    }


    // Returns the appropriate table height based on rows
    public int getTabHeight() {
        // base height
        int numRows = 5;
        int numInfraRows = 5;
        // artifacts table
        numRows += m_artifactsMap != null ? m_artifactsMap.size() : 0;
        // alerts table
        numRows += m_alertSummaryData != null ? m_alertSummaryData.size() : 0;
        // incidents table
        numRows += isDisplayIncidents() ? m_incidentsSummaryData.size() : 0;
        
        // infra artifacts table
        numInfraRows += m_infraArtifactsMap != null ? m_infraArtifactsMap.size() : 0;
        // infra alerts table
        numInfraRows += m_infraAlertSummaryData != null ? m_infraAlertSummaryData.size() : 0;
        // incidents table
        numInfraRows += isDisplayInfraIncidents() ? m_infraIncidentsSummaryData.size() : 0;
        return SDKUtil.getTableHeight(Math.max(numRows, numInfraRows), 50, false);
    }

    public List<Object[]> getArtifactsSummaryChartData() {
        return m_artifactsSummaryChartData;
    }
    
    public List<Object[]> getInfraArtifactsSummaryChartData() {
        return m_infraArtifactsSummaryChartData;
    }

    public List<Object[]> getProductsSummaryChartData() {
        return m_productsSummaryChartData;
    }

    public List<Object[]> getProblemsSummaryChartData() {
        return m_problemsSummaryChartData;
    }
    
    public List<Object[]> getInfraProblemsSummaryChartData() {
        return m_infraProblemsSummaryChartData;
    }
    

    public List<AlertInfo> getAlertSummaryData() {
        return m_alertSummaryData;
    }

    public List<AlertInfo> getInfraAlertSummaryData() {
        // The flag chooses between all infrastructure alerts and the stuck-thread subset;
        // getQueriedInfraAlertSummaryData switches the same way.
        if (m_showAllProblems)
            return m_infraAlertSummaryData;
        else
            return m_stuckSummaryData;    
    }

    public void setAlertSummaryData(List<AlertInfo> alertSummary) {
        m_alertSummaryData = alertSummary;
    }
    
    public void setInfraAlertSummaryData(List<AlertInfo> alertSummary) {
        m_infraAlertSummaryData = alertSummary;
    }

    public List<AlertInfo> getQueriedAlertSummaryData() {
        return m_queriedAlertSummaryData;
    }
    
    public List<AlertInfo> getQueriedInfraAlertSummaryData() {
        if (m_showAllProblems)
            return m_queriedInfraAlertSummaryData;
        else
            return m_queriedStuckSummaryData;
    }

    
    public List<AlertInfo> getQueriedStuckSummaryData() {
        return m_queriedStuckSummaryData;
    }

    public List<IncidentInfo> getQueriedIncidentSummaryData() {
        return m_queriedIncidentSummaryData;
    }
    
    public List<IncidentInfo> getQueriedInfraIncidentSummaryData() {
        return m_queriedInfraIncidentSummaryData;
    }
    
    public void setIncidentsSummaryData(List<IncidentInfo> incidentSummary) {
        m_incidentsSummaryData = incidentSummary;
    }
    
    public void setInfraIncidentsSummaryData(List<IncidentInfo> incidentSummary) {
        m_infraIncidentsSummaryData = incidentSummary;
    }
    
 
    public List<IncidentInfo> getIncidentsSummaryData() {
        return m_incidentsSummaryData;
    }
    
    public List<IncidentInfo> getInfraIncidentsSummaryData() {
        return m_infraIncidentsSummaryData;
    }

    public String getArtifactCondition() {
        return ARTIFACT_CONDITION;
    }

    public String getProductCondition() {
        return PRODUCT_CONDITION;
    }

    public String getTitle() {
        // Any category other than ARTIFACT_CONDITION, including null being stored by a setter,
        // falls to the product heading only if the stored value is not null, since equals is
        // called on it.
        if (getCategoryCondition().equals(getArtifactCondition())) {
            return DEPLOYED_APPLICATION;
        } else {
            return PRODUCT;
        }
    }

    public String getAlertCondition() {
        return m_alertCondition;
    }

    public void setAlertCondition(String condition) {
        m_alertCondition = condition;
    }
    /**
     * set target for package dialog popup
     * @param selectedPackageTarget
     */
    public void setSelectedPackageTarget(String selectedPackageTarget) {
        this.selectedPackageTarget = selectedPackageTarget;
    }
    /**
     * get the selected target for package dialog popup
     * @return the selected target
     */
    public String getSelectedPackageTarget() {
        return selectedPackageTarget;
    }
    /**
     * set type for package dialog popup
     * @param selectedPackageType
     */
    public void setSelectedPackageType(String selectedPackageType) {
        this.selectedPackageType = selectedPackageType;
    }
    /**
     * get type for package dialog popup
     * @return the selected type
     */
    public String getSelectedPackageType() {
        return selectedPackageType;
    }
    
    public void setSelectedPackageProblem(String selectedPackageProblem) {
        this.selectedPackageProblem = selectedPackageProblem;
    }
    
    public String getSelectedPackageProblem() {
        return this.selectedPackageProblem;
    }

    public void setPackageButtonEnabled(boolean packageButtonEnabled) {
        this.packageButtonEnabled = packageButtonEnabled;
    }
    
    public boolean isPackageButtonEnabled() {
        return this.packageButtonEnabled;
    }


    private String getProductName(String productShortName) {
        // Resolves in three steps: the name of the matching product target, then the display name
        // from the product-type map, then the localized Other label, so the result is never null
        // while the bundle has that key.
        String productName = null;
        TargetInstance productInstance = getProductInstance(productShortName);
        if (productInstance != null) {
            productName = productInstance.getName();
        }
        // Unable to find product type, use display name from product table
        if (productName == null) {
            productName = m_productDisplayNamesMap.get(productShortName);
        }

        if (productName == null) {
            productName = m_bundle.getString("SWB_SUMMARY_CHART_OTHER");
        }
        
        return productName;
    }

    private String getProductType(String productShortName) {
        // Returns null when no product target matches, which the product page filter treats as a
        // different product.
        String productType = null;
        TargetInstance productInstance = getProductInstance(productShortName);
        if (productInstance != null) {
            productType = productInstance.getType();
        }
        return productType;
    }

    private TargetInstance getProductInstance(String productShortName) {
        TargetInstance instance = null;
        // A null short name skips both the lazy load and the search and returns null.
        if (productShortName != null) {
            if (faProducts == null) {
                // Set before the try, so if a lookup fails the list stays empty and non-null, and
                // the load is not tried again.
                faProducts = new ArrayList<TargetInstance>();
                String targetName = getTargetName();
                String targetType = getTargetType();
                Connection connection = getConnection();
                try {
                    // The list of products depends on where the page sits: the instance, a product
                    // family, or, for a product or cluster app, the first product-family composite
                    // that contains it.
                    if ("fusion_apps_instance".equals(targetType)) {
                        faProducts = 
                                FAUtil.getInstanceFusionProducts(targetName, targetType, connection);
                    } else if (TargetTypes.isProductFamilyTargetType(targetType)) {
                        faProducts = 
                                FAUtil.getProductFamilyFusionProducts(targetName, targetType, connection);
                    } else if (TargetTypes.isProductTargetType(targetType) ||
                               "fusion_apps_cluster_app".equals(targetType)) {
                        TargetManager manager = TargetManager.getInstance();
                        Collection<TargetInstance> composites =
                            manager.getComposites(targetName, targetType, connection);
                        for (TargetInstance composite : composites) {
                            if (TargetTypes.isProductFamilyTargetType(composite.getType())) {
                                faProducts = FAUtil.getProductFamilyFusionProducts(composite.getName(),
                                                                                   composite.getType(),
                                                                                   connection);
                                break;
                            }
                        }
                    }
                } catch (SQLException se) {
                    s_log.log(Level.WARNING, "SQL Error in getProductInstance(): ", se);
                } catch (TargetException te) {
                    s_log.log(Level.WARNING, "Target Exception in getProductInstance(): ", te);
                }
            }
            String productProblemName;
            // Matches on the PRODUCT_SHORT_NAME property; the first product with an equal value
            // wins.
            for (TargetInstance faProduct : faProducts) {
                productProblemName = faProduct.getProperty("PRODUCT_SHORT_NAME");
                if (productShortName.equals(productProblemName)) {
                    instance = faProduct;
                    break;
                }
            }
        }
        return instance;
    }


    private static boolean isAgentLocal(String targetName,
                                        String targetType) throws TargetException {
        boolean isAgentLocal = false;
        TargetManager manager = TargetManager.getInstance();
        TargetInstance instance = manager.getTargetInstance(targetName, targetType);
        if (instance != null) {
            String targetHostName = instance.getHost();
            String emdUrl = instance.getEmdUrl();
            if ((emdUrl != null) && (targetHostName != null)) {
                if (emdUrl.contains(targetHostName)) {
                    isAgentLocal = true;
                }
            }
        }
        return isAgentLocal;
    }
    
    public void setDisplayIncidents(boolean displayIncidents) {
        m_displayIncidents = displayIncidents;
    }

    public boolean isDisplayIncidents() {
        return m_displayIncidents;
    }
    
    public void setDisplayInfraIncidents(boolean displayInfraIncidents) {
        m_displayInfraIncidents = displayInfraIncidents;
    }

    public boolean isDisplayInfraIncidents() {
        return m_displayInfraIncidents;
    }
    
    public void showAllProblems() {
        // Changing the flag alone would not repaint the table; refreshAlertsTable adds it as a
        // partial target for this request.
        m_showAllProblems = true;
        
        //refresh the problem list table
        refreshAlertsTable();
    }
    
    public void showStuckProblems() {
        m_showAllProblems = false;
        
        refreshAlertsTable(); 
    }
    
    private void refreshAlertsTable() {
        // Needs an active JSF request; if the table id is not found in the view, nothing is
        // repainted.
        FacesContext fc = FacesContext.getCurrentInstance();
        UIComponent uic = fc.getViewRoot().findComponent(ALERTS_TABLE);
        if (uic != null) {            
            RequestContext adfContext = RequestContext.getCurrentInstance();
            adfContext.addPartialTarget(uic);
        }
    }
    
    public String getDiagnosticSummaryHelp() {
        String typeName;
        //user land from product family page
        if (TargetTypes.isProductFamilyTargetType(getTargetType())) {
            // The help label depends on the target type: product family, fusion instance, or the
            // cluster-app label for every other type.
            typeName = m_bundle.getString("SWB_PRODUCT_FAMILY");
        } else if("fusion_apps_instance".equals(getTargetType())) {
            typeName = m_bundle.getString("SWB_FUSION_INSTANCE");
        }else {
            //it could be product, cluster app
            typeName = m_bundle.getString("SWB_CLUSTER_APP");
        }
        
        Object[] args = new Object[] { typeName };
        // The label fills placeholder {0} of the localized help message.
        String msg =
            MessageFormat.format(m_bundle.getString("SWB_Diagnostic_Summary_Help"), args);
        
        return msg;
    }
    
    public HashMap<String, String> getExportBundleMap() {
        return exportBundleMap;
    }

    public void setInfraArtifactsSummaryData(List<FaDiagnosticInfo> infraArtifactsSummaryData) {
        // Replaces only the display list; the queried list and the infrastructure map keep the
        // full result.
        this.m_infraArtifactsSummaryData = infraArtifactsSummaryData;
    }

    public List<FaDiagnosticInfo> getInfraArtifactsSummaryData() {
        return m_infraArtifactsSummaryData;
    }

    public List<FaDiagnosticInfo> getQueriedInfraArtifactsSummaryData() {
        return m_queriedInfraArtifactsSummaryData;
    }

    public List<FaDiagnosticInfo> getQueriedArtifactsSummaryData() {
        return m_queriedArtifactsSummaryData;
    }

    public void setArtifactsSummaryData(List<FaDiagnosticInfo> m_artifactsSummaryData) {
        // The table getters read the maps, so a list set here is returned only by
        // getArtifactsSummaryData.
        this.m_artifactsSummaryData = m_artifactsSummaryData;
    }

    public List<FaDiagnosticInfo> getArtifactsSummaryData() {
        return m_artifactsSummaryData;
    }

    public List<FaDiagnosticInfo> getQueriedProductsSummaryData() {
        return m_queriedProductsSummaryData;
    }

    public void setProductsSummaryData(List<FaDiagnosticInfo> m_productsSummaryData) {
        // Replaces only the display product list; m_queriedProductsSummaryData still holds every
        // product from the last refresh.
        this.m_productsSummaryData = m_productsSummaryData;
    }

    public List<FaDiagnosticInfo> getProductsSummaryData() {
        return m_productsSummaryData;
    }
}
