/*
 * Adds GEF sources as targets to a job's collection configuration. The constructor copies four run
 * settings from a property map. configTargetlist empties the dbmList and emTgtList lists, then
 * passes each source to addTargetToCollectionDp. That method picks a list by target type, creates
 * a target in it, and sets the GUID, time zone and shared run settings on it. For supported system
 * types, updateDbmProps runs FETCH_MEMBER_TGTS_SQL on the caller's connection and adds each member
 * row to the parent's member lists.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefSourceInfo;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.common.DbMachineUtil;

/**
 * Dp utility class
 */
public class DpUtils
{
    /**
     * Run settings read once in the constructor and later set on every created target and member;
     * a key absent from the map leaves the field null rather than empty.
     */
    protected String m_collectionMode = "";
    protected String m_analyticsId = "";
    protected String m_emId = "";
    protected String m_stagingDir = "";
    
    private static Logger m_log = Logger.getLogger(SchedulingUtils.class);

    public DpUtils(Map<String, String> configProps){
        m_collectionMode = configProps.get("collection_mode");
        m_stagingDir = configProps.get("staging_dir");
        m_emId = configProps.get("em_id");
        m_analyticsId = configProps.get("gef_analytics_id");
    }
    /**
     * Returns the connection held by EMSecurityContext, after first calling getSecurityContext.
     */
    protected Connection getEmConnection() throws SQLException
    {
        Connection conn = null;
        EMSecurityContext.getSecurityContext();
        conn = EMSecurityContext.getConnection();
        return conn;
    }
    
    /**
     * Maps a top-level system type to the name of the configuration list that receives it: both
     * Exadata system types share dbmList, and oracle_dblra uses emTgtList. Collectors.toMap throws
     * on a duplicate key, so each type may appear only once.
     */
    static final Map<String, String> TYPE_TO_TGTLIST_MAP = Stream.of(
            new String[][] { 
                             {"oracle_dbmachine", "dbmList"}, // exadata box
                             
                             {"oracle_exadata_infrastructure", "dbmList"}, // exadata box
                          {"oracle_dblra", "emTgtList"} // DBLRA 
                             })
                                     .collect(Collectors.toMap(data -> data[0], data -> data[1]));
    
    /**
     * Maps a member type from the query's fourth column to the name of the Target property that
     * holds that member's list. Rows of any type not listed here, such as oracle_cloud_vm_cluster,
     * find no list and are skipped by updateDbmProps.
     */
    static final Map<String, String> MEMBER_TYPE_TO_TGTLIST_MAP = Stream.of(
            new String[][] { 
                             {"osm_cluster", "asmList"},
                             {"oracle_exadata", "cellList"},
                             {"host", "cnList"}
                             })
                                     .collect(Collectors.toMap(data -> data[0], data -> data[1]));
                                     
    /**
     * Returns rows of guid, parent guid, name, type and time zone, joined by UNION ALL from three
     * parts. The first part holds the flat members of the named system (cells, hosts, VM
     * clusters); a host that belongs to a VM cluster gets that cluster's GUID as its parent. The
     * second holds ASM clusters whose disks sit on those cells' IPs and whose host is a member
     * host. The third is the system row itself, parented to any oracle_dblra aggregate. Binds 1
     * and 2 select the system; binds 3 and 4 select its flat members.
     */
    static final String FETCH_MEMBER_TGTS_SQL = " with dbm as  (   SELECT t.entity_guid as target_guid,          null as parent_guid,           t.entity_name as target_name,           t.entity_type as target_type,           t.timezone_region as timezone_region          from gc_manageable_entities t           where t.entity_name= ?          and t.entity_type = ?  ),  dbm_target as   (   SELECT t.target_guid as target_guid,          mtf.aggregate_target_guid as parent_guid,           t.target_name,           t.target_type,           t.timezone_region as timezone_region          from dbm t left outer join MGMT$TARGET_FLAT_MEMBERS mtf on t.target_guid = mtf.member_target_guid          and mtf.aggregate_target_type='oracle_dblra'  ),  dbm_members as (          SELECT               member_target_guid    AS target_guid,               aggregate_target_guid AS parent_guid,                member_target_name    AS target_name,               member_target_type    AS target_type,               t.timezone_region           FROM   XA_DBM_FLAT_MEMBERS m,                   gc_manageable_entities t           where m.aggregate_target_name= ?           and  m.aggregate_target_type= ?           and m.member_target_type in ( 'oracle_exadata', 'host','oracle_cloud_vm_cluster' )           and t.entity_guid = m.member_target_guid),       vmcluster_hosts as (          SELECT m.aggregate_target_guid as cluster_guid,              m.aggregate_target_name as vm_cluster,              m.member_target_name    AS host          FROM dbm_members  dm,              MGMT$TARGET_FLAT_MEMBERS m,             dbm_members  dbmhosts         where dm.target_type= 'oracle_cloud_vm_cluster'             and m.aggregate_target_type= dm.target_type             and m.aggregate_target_name= dm.target_name             and m.member_target_type = 'host'             and m.member_target_name = dbmhosts.target_name      ),     joined_dbm_members as       (         select dm.*, vh.cluster_guid         from dbm_members dm left outer join vmcluster_hosts vh         on  dm.target_name = vh.host      ),        cell_ips AS (             SELECT                 target_name  AS cell_name,                 ip_address_1 AS cell_ip             FROM                 dbm_members        dm,                 cm$em_exadata_cell cc             WHERE                     dm.target_name = cc.cm_target_name                 AND dm.target_type = cc.cm_target_type         ),        asm_clusters as (         SELECT UNIQUE             asm.entity_guid     AS target_guid,             dm.parent_guid      AS parent_guid,             asm.entity_name     AS target_name,             asm.entity_type     AS target_type,             asm.timezone_region AS timezone_region         FROM             cell_ips               cells,             gp_db_asm_disk_ecm     asm_disk,             gc_manageable_entities asm,             dbm_members            dm         WHERE                 asm_disk.cm_target_type = 'osm_cluster'             AND asm_disk.cell_ip = cells.cell_ip             AND asm.entity_guid = asm_disk.cm_target_guid             AND asm.host_name = dm.target_name             AND dm.target_type = 'host'         ),         updated_dbm_members as (         select              target_guid,              decode(cluster_guid, null, parent_guid, cluster_guid) as parent_guid,             target_name,             target_type,              timezone_region         from joined_dbm_members        )         select * from updated_dbm_members         UNION ALL         select * from asm_clusters         UNION ALL         select * from dbm_target ";
   
    /**
     * Rebuilds the dbmList and emTgtList lists from sourceInfo and returns the sources whose type
     * CommonUtil does not report as supported. Any failure while adding a target propagates,
     * leaving the lists partly filled.
     */
    protected List<GefSourceInfo> configTargetlist(Connection conn, List<GefSourceInfo> sourceInfo, ConfigData data) throws SQLException, LockedVariableException, FileNotFoundException, IOException, Exception
    {       
        // config target list
        logDebug("DpUtils: Entering configTargetList ");
        List<GefSourceInfo> emReposSrcTgts = new ArrayList<>();
        
        TargetList dbmList = data.getTargetList("dbmList");
        TargetList emTgtList = data.getTargetList("emTgtList");
        
        // Sizes are read before removing, because each remove(0) shrinks the list; removing index
        // 0 size times empties it. For example, a list of three entries is empty after three
        // removals.
        int dbmLisSize = dbmList.getValues().size();
        int emTgtListSize = emTgtList.getValues().size();
        
        for(int i=0; i< dbmLisSize; i++)
           dbmList.remove(0);
        
        for (int i=0; i< emTgtListSize; i++)
            emTgtList.remove(0);
        
        for (GefSourceInfo src : sourceInfo)
        {
            String tgtType = src.getTargetType();
            // An unsupported source is added to the returned list and, since no continue follows,
            // is still passed on to addTargetToCollectionDp below.
            if (!CommonUtil.isSupportedXawhTgts(tgtType))
                emReposSrcTgts.add(src);
            else if (has12cTgt(tgtType, src.getTargetName()))
            {
                // The 12c check is reached only for supported types; such a system is logged and
                // left out of the configuration entirely.
                logInfo(CommonUtil.getGefMsg("SKIP_12c_DBM", new String[] {src.getTargetName()}));
                continue;
            }
            addTargetToCollectionDp(data, src, conn);
        }
        return emReposSrcTgts;
    }
    
    /**
     * Only oracle_dbmachine is checked; every other type returns false. A SQLException is logged
     * and counts as having no 12c targets, so that system is still collected.
     */
    private boolean has12cTgt(String tgtType, String tgtName)
    {
        boolean is12cType = false;
        if (tgtType.equalsIgnoreCase("oracle_dbmachine")) {
            try {
                is12cType = DbMachineUtil.dbmHas12cTgts(tgtName);
            } catch (SQLException e) {
                logError("not able to determine if DBM has 12c targets", e);
            }
        } 
        return is12cType;
    }

    private void addTargetToCollectionDp(ConfigData data, GefSourceInfo src, Connection conn) throws SQLException, LockedVariableException
    {
        logDebug("DpUtils: Entering addTargetToCollectionDp");
        logDebug("tgt: " + src.getTargetName() + ":" + src.getTargetType());
        logDebug("Getting the top level target list");
        // The list name comes from TYPE_TO_TGTLIST_MAP, so any type missing from that map relies
        // on the fallback below.
        TargetList dpTgtList = getTgtListFromConfig(data, src.getTargetType());
        boolean isNonDbmType = false;
        // When no list is found, the target goes into the oracle_dbmachine list (dbmList) and is
        // flagged so that its real type is recorded in actual_type.
        if (dpTgtList == null)
        {
            logDebug("dpTgtList is null, getting target list using oracle_dbmachine taraget type");
            isNonDbmType = true;
            dpTgtList  = getTgtListFromConfig(data, "oracle_dbmachine");
        }

        // Reached only when even dbmList is missing from the configuration; the RuntimeException
        // ends configTargetlist for all remaining sources.
        if (dpTgtList == null)
        {
            String errMsg = "Unable to obtain tgt list for target " + 
                    src.getTargetName() + "(" + src.getTargetType() + "), extraction will be skipped";
            throw new RuntimeException(errMsg);
        }
        Target tgt  =dpTgtList.createTarget();
        tgt.setName(src.getTargetName());
        tgt.setType(src.getTargetType());
        
        EmReposHelper reposHelper = new EmReposHelper(conn);
        
        // The time zone is looked up in the repository by name and type, independently of the
        // zones returned by the member query.
        String tgtTimeZone = reposHelper.getTgtTimeZone(conn, src.getTargetName(), src.getTargetType());
        setTargetTimeZone(tgt, tgtTimeZone);
        
        logDebug("timezone for target " + src.getTargetName() + " is : " + tgtTimeZone);
        setTargetGuidProp(tgt, src.getTargetGuid());
        
        // Collectors.toMap throws NullPointerException on a null value, so each of these five
        // settings, including the source's em id and source id, must be non-null. The iteration
        // order of the resulting map is unspecified.
        Map<String, String> commonDpParamsConfig = Stream.of(
                new String[][] { 
                                 { "em_id", src.getEmId()}, // em id 
                                 { "staging_dir", m_stagingDir}, // staging dir
                                 {"gef_analytics_id", m_analyticsId},
                                 { "collection_mode", m_collectionMode},
                                 {"gef_source_id", src.getSourceId()},
                                 })
                                         .collect(Collectors.toMap(x -> x[0], x -> x[1]));
        
        for (String propName : commonDpParamsConfig.keySet())
        {
            logDebug("setting " + propName + " to " + commonDpParamsConfig.get(propName));
            ProvCommonProcedureUtil.setTargetProperty(tgt, propName, commonDpParamsConfig.get(propName));
        }
        
        // Lets downstream steps tell a fallback entry in dbmList from a real system target.
        if (isNonDbmType)
        {
            logDebug("setting target property actual_type to " + src.getTargetType());
            ProvCommonProcedureUtil.setTargetProperty(tgt, "actual_type", src.getTargetType());
        }
        
        // Only supported system types get their members added; tgt is reassigned but is the same
        // object that updateDbmProps returns.
        if (CommonUtil.isSupportedXawhTgts(tgt.getType()))
            tgt = updateDbmProps(tgt, src, conn, commonDpParamsConfig);
        
        // The target is added only after all its properties and member lists are set, so a failure
        // above leaves it out of the list.
        dpTgtList.add(tgt);
    }
    
    /**
     * Runs FETCH_MEMBER_TGTS_SQL for tgt and adds each member row as a child target in the list
     * property named for its type. The child copies the parent's name and type and the shared run
     * settings. The statement and result set are closed by try-with-resources.
     */
    private Target updateDbmProps(Target tgt, GefSourceInfo src, Connection conn, Map<String, String> commonDpParamsConfig) throws SQLException, LockedVariableException
    {
        logDebug("Entering updateDbmProps");
        String memberTimeZone = "";
        try (PreparedStatement stmt = 
                conn.prepareStatement(FETCH_MEMBER_TGTS_SQL);)
        {
            logDebug(" qeury is run with params: " + tgt.getName() + "(" + tgt.getType());
            // Name and type are each bound twice: binds 1 and 2 feed the system row, binds 3 and 4
            // feed the flat-member lookup.
            stmt.setString(1, tgt.getName());
            stmt.setString(2, tgt.getType());
            stmt.setString(3, tgt.getName());
            stmt.setString(4, tgt.getType());

            try (final ResultSet rs = stmt.executeQuery();) // for resultset
            {
                while (rs.next()) 
                {
                    String tGuid = rs.getString(1);
                    String tName = rs.getString(3);
                    String tType = rs.getString(4);
                    String tTimeZone = rs.getString(5);
                    logDebug("dbm member:" + tGuid + ":" + tName + ":" + tType + ":" + tTimeZone);
                    // The zone is taken from the first row that has one and is then applied to
                    // every member added afterwards, not each row's own zone.
                    if (CommonUtil.isNullorEmpty(memberTimeZone))
                        memberTimeZone = tTimeZone;
                    
                    // add member
                    logDebug(MEMBER_TYPE_TO_TGTLIST_MAP.get(tType));
                    
                    // Skips the system's own row, which the query returns from its last part;
                    // names are compared ignoring case.
                    if (tgt.getName().equalsIgnoreCase(tName)) // the target itself is not its own member
                        continue;
                    
                    logDebug("update the member prop...");
                    
                    // The property is present only when the configuration defines that member
                    // list; for example, a host row goes into cnList if tgt has that property and
                    // is skipped otherwise.
                    TargetList memberTgtList = (TargetList) tgt.getProperty(MEMBER_TYPE_TO_TGTLIST_MAP.get(tType));
                    if (memberTgtList == null)
                    {
                        logDebug("No need to fetch data for the  member target ...");
                        continue;
                    }
                    // Each child gets its GUID, the shared zone, the parent's name and type, and
                    // the same common settings as the parent.
                    Target cTgt = memberTgtList.createTarget(tName, tType);
                    setTargetGuidProp(cTgt, tGuid);
                    setTargetTimeZone(cTgt, memberTimeZone);
                    
                    ProvCommonProcedureUtil.setTargetProperty(cTgt, "parent_name", tgt.getName());
                    ProvCommonProcedureUtil.setTargetProperty(cTgt, "parent_type", tgt.getType());
                    
                    // set the rest 
                    for (String propName : commonDpParamsConfig.keySet())
                        ProvCommonProcedureUtil.setTargetProperty(cTgt, propName, commonDpParamsConfig.get(propName));
                    logDebug("update completed.");
                }
            }
        }
        
        return tgt;
    }

    private TargetList getTgtListFromConfig(ConfigData data, String tgtType)
    {
        // For a type not in TYPE_TO_TGTLIST_MAP, the list name passed on is null.
        return data.getTargetList(TYPE_TO_TGTLIST_MAP.get(tgtType));
    }

    private void setTargetGuidProp(Target tgt, String value) throws LockedVariableException
    {
        ProvCommonProcedureUtil.setTargetPropertyForStringVal(tgt, "target_guid", value);
    }
    
    private void setTargetTimeZone(Target tgt, String value) throws LockedVariableException
    {
        ProvCommonProcedureUtil.setTargetPropertyForStringVal(tgt, "target_timezone", value);
    }
    
    private static void logError(String msg, Exception e) {
        m_log.severe(msg, e);
    }
    
    private static void logInfo(String msg) {
        // Passes an empty argument array, so the message is logged as it stands.
        m_log.info(msg, new Object[0]);
    }
    
    private static void logDebug(String msg) {
        m_log.fine(msg);
    }
}
