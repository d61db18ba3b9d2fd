/*
 * Runs one extraction pass for an analytics id. runExtract builds the collection config and runs
 * general prechecks, then loads the source list and runs per-source prechecks that sort each
 * source into validSources or failedTgts. When at least one source is valid, it checks metering,
 * points the custom_file_dir modifiable property at the staging root and commits, then schedules
 * the collection procedure and waits for it. Last, it turns the staged rows in EM_DBM_GEF_E into
 * success and failure audit records and deletes them. Every log helper goes through m_gefConfig,
 * which runExtract creates, so runExtract must run before the other methods are used.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFExtractor;
import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefProperties;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefSourceInfo;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.volumeBasedMetering.ExaWHVolBasedMeteringIntegrator;

/**
 * setGEFHelper must be called before runExtract, which reads the helper straight away for the
 * config, the precheck helper and the source connection.
 */
public class XaExtractor implements GEFExtractor {

  /**
   * Supplies the analytics id and the source connection used throughout the run.
   */
  private GEFHelper helper = null;
  /**
   * Filled once the source loop has finished, from tgtTypes, and read only when the failed targets
   * are logged.
   */
  private Map<String, String> tgtTypeLabels = null;
  /**
   * Distinct target types of all loaded sources; being a set, repeated types collapse to one
   * entry.
   */
  private Set<String> tgtTypes = new HashSet<>();
  /**
   * Created at the start of runExtract; logInfo, logError and logDebug dereference it.
   */
  private XaCollectionGefConfig m_gefConfig;
  GefPreCheckHelper preCheckHelper = null;
  /**
   * Each loaded source ends up in exactly one of validSources or failedTgts. A source whose
   * precheck call throws still lands in validSources, because its message list stays empty.
   */
  List<GefSourceInfo> sourceInfo = null;
  List<GefSourceInfo> validSources = new ArrayList<>();
  List<GefSourceInfo> failedTgts = new ArrayList<>();

  /**
   * Maps an aggregate target type to the procedure target-list variable that holds it; two types
   * share dbmList. Collectors.toMap throws on a duplicate key while the class initialises, so the
   * keys must stay distinct.
   */
  static final Map<String, String> TYPE_TO_TGTLIST_MAP =
      Stream.of(
              new String[][] {
                {"oracle_dbmachine", "dbmList"},
                {"oracle_exadata_infrastructure", "dbmList"},
                {"oracle_dblra", "emTgtList"},
              })
          .collect(Collectors.toMap(data -> data[0], data -> data[1]));

  /**
   * Maps member target types to the nested lists asmList, cellList and cnList, which
   * isBackfillNeeded reads from each dbm entry.
   */
  static final Map<String, String> MEMBER_TYPE_TO_TGTLIST_MAP =
      Stream.of(
              new String[][] {
                {"osm_cluster", "asmList"},
                {"oracle_exadata", "cellList"},
                {"host", "cnList"},
              })
          .collect(Collectors.toMap(data -> data[0], data -> data[1]));

  /**
   * Takes four binds: the aggregate name and type for the dbm block, then the same pair again for
   * the flat-member lookup. It unions three row sets with identical column order, as UNION ALL
   * requires. The first set is the members (cells, hosts, cloud VM clusters), with a host's parent
   * re-pointed to its VM cluster guid when it belongs to one. The second is ASM clusters, found by
   * matching ASM disk cell IPs to member cells and ASM host names to member hosts. The third is
   * the aggregate itself with its dblra parent, if any.
   */
  static final String FETCH_MEMBER_TGTS_SQL = " with dbm as  (   SELECT t.entity_guid as target_guid,          null as parent_guid,           t.entity_name as target_name,           t.entity_type as target_type,           t.timezone_region as timezone_region          from gc_manageable_entities t           where t.entity_name= ?          and t.entity_type = ?  ),  dbm_target as   (   SELECT t.target_guid as target_guid,          mtf.aggregate_target_guid as parent_guid,           t.target_name,           t.target_type,           t.timezone_region as timezone_region          from dbm t left outer join MGMT$TARGET_FLAT_MEMBERS mtf on t.target_guid = mtf.member_target_guid          and mtf.aggregate_target_type='oracle_dblra'  ),  dbm_members as (          SELECT               member_target_guid    AS target_guid,               aggregate_target_guid AS parent_guid,                member_target_name    AS target_name,               member_target_type    AS target_type,               t.timezone_region           FROM   XA_DBM_FLAT_MEMBERS m,                   gc_manageable_entities t           where m.aggregate_target_name= ?           and  m.aggregate_target_type= ?           and m.member_target_type in ( 'oracle_exadata', 'host','oracle_cloud_vm_cluster' )           and t.entity_guid = m.member_target_guid),       vmcluster_hosts as (          SELECT m.aggregate_target_guid as cluster_guid,              m.aggregate_target_name as vm_cluster,              m.member_target_name    AS host          FROM dbm_members  dm,              MGMT$TARGET_FLAT_MEMBERS m,             dbm_members  dbmhosts         where dm.target_type= 'oracle_cloud_vm_cluster'             and m.aggregate_target_type= dm.target_type             and m.aggregate_target_name= dm.target_name             and m.member_target_type = 'host'             and m.member_target_name = dbmhosts.target_name      ),     joined_dbm_members as       (         select dm.*, vh.cluster_guid         from dbm_members dm left outer join vmcluster_hosts vh         on  dm.target_name = vh.host      ),        cell_ips AS (             SELECT                 target_name  AS cell_name,                 ip_address_1 AS cell_ip             FROM                 dbm_members        dm,                 cm$em_exadata_cell cc             WHERE                     dm.target_name = cc.cm_target_name                 AND dm.target_type = cc.cm_target_type         ),        asm_clusters as (         SELECT UNIQUE             asm.entity_guid     AS target_guid,             dm.parent_guid      AS parent_guid,             asm.entity_name     AS target_name,             asm.entity_type     AS target_type,             asm.timezone_region AS timezone_region         FROM             cell_ips               cells,             gp_db_asm_disk_ecm     asm_disk,             gc_manageable_entities asm,             dbm_members            dm         WHERE                 asm_disk.cm_target_type = 'osm_cluster'             AND asm_disk.cell_ip = cells.cell_ip             AND asm.entity_guid = asm_disk.cm_target_guid             AND asm.host_name = dm.target_name             AND dm.target_type = 'host'         ),         updated_dbm_members as (         select              target_guid,              decode(cluster_guid, null, parent_guid, cluster_guid) as parent_guid,             target_name,             target_type,              timezone_region         from joined_dbm_members        )         select * from updated_dbm_members         UNION ALL         select * from asm_clusters         UNION ALL         select * from dbm_target ";

  /**
   * Either returns true or throws; it never returns false. A failing metering call is rethrown
   * with its cause, and an unmetered id throws with the same message key but no cause.
   */
  protected boolean checkLicense(List<GefSourceInfo> validSources) {
    boolean licensed = false;

    try {
      licensed = ExaWHVolBasedMeteringIntegrator.isMetered(helper.getAnalyticsId());
    } catch (Exception e) {
      throw new RuntimeException(CommonUtil.getGefMsg("EXTRACT_LICENSE_ERROR"), e);
    }

    if (!licensed) {
      throw new RuntimeException(CommonUtil.getGefMsg("EXTRACT_LICENSE_ERROR"));
    }

    return licensed;
  }

  public void setGEFHelper(GEFHelper helper) {
    this.helper = helper;
  }

  public GEFHelper getGEFHelper() {
    return helper;
  }

  /**
   * Creates the precheck helper once per instance and reuses it on later calls; it needs the GEF
   * helper to be set.
   */
  protected GefPreCheckHelper initGefPrecheckHelper() {
    if (preCheckHelper == null) {
      preCheckHelper = new GefPreCheckHelper(getGEFHelper().getAnalyticsId());
    }

    return preCheckHelper;
  }

  /**
   * Precheck problems are recorded through m_gefConfig.fail without stopping the run. A
   * SQLException while loading or checking sources aborts with a RuntimeException, and an empty
   * source list ends the run quietly.
   */
  @Override
  public void runExtract() {

    m_gefConfig = new XaCollectionGefConfig(getGEFHelper());
    logDebug("gefConfig is : " + m_gefConfig.toString());
    String xawhAnalyticsId = m_gefConfig.getAnalyticsId();

    boolean hasValidationErrors = false;
    preCheckHelper = initGefPrecheckHelper();
    // Any exception from the general prechecks, including one from a null log level in the
    // comparison below, is logged and recorded as a failure, and the run goes on to the source
    // checks.
    try {
      // run general precheck
      List<GefPreCheckHelper.ValidationMsg> checkResults = preCheckHelper.runGeneralPrechecks();

      if (!checkResults.isEmpty()) {
        for (GefPreCheckHelper.ValidationMsg chkMsg : checkResults) {
          if (chkMsg.getLogLevel().equals("SEVERE")) {
            hasValidationErrors = true;
            logError(chkMsg.getLogMsg());
            m_gefConfig.fail(chkMsg.getLogMsg());

          } else {
            logInfo(chkMsg.getLogMsg());
          }
        }
      }
    } catch (Exception e) {

      String rscId = "GEN_CHECK_INCOMPLETE";
      String errMsg = CommonUtil.getGefMsg(rscId, new String[] {e.getLocalizedMessage()});
      logError(errMsg);
      m_gefConfig.fail(errMsg);
    }

    try {
      // check EM target
      sourceInfo = GefDbUtils.getSourceList(helper.getSourceConnection(), xawhAnalyticsId);
      if (sourceInfo == null || sourceInfo.isEmpty()) {
        logInfo(CommonUtil.getGefMsg("NO_SOURCE"));
        return;
      }

      for (GefSourceInfo srcInfo : sourceInfo) {

        // Starts empty so that, if runDBMPrechecks throws, the failure is recorded once and the
        // source still counts as valid.
        List<GefPreCheckHelper.ValidationMsg> preChecks = new ArrayList<>();

        tgtTypes.add(srcInfo.getTargetType());
        // run precheck

        try {
          preChecks = preCheckHelper.runDBMPrechecks(srcInfo.getTargetName(), srcInfo.getTargetType());
        } catch (Exception e) {
          String rscId = "PRECHECK_INCOMPLETE";
          String errMsg =
              CommonUtil.getGefMsg(
                  rscId, new String[] {srcInfo.getTargetName(), e.getLocalizedMessage()});
          logError(errMsg);
          // The seven arguments follow the FAIL record layout parsed in syncExtractionFilesToGef:
          // analytics id, source id, three blank fields, the message, and size 0.
          m_gefConfig.fail(helper.getAnalyticsId(), srcInfo.getSourceId(), " ", " ", " ", errMsg, 0L);
        }

        // One SEVERE message is enough to fail a source. For example, [INFO, SEVERE] puts it in
        // failedTgts, while [INFO] or no messages puts it in validSources; every SEVERE message is
        // still recorded.
        if (!preChecks.isEmpty()) {
          boolean dbmHasError = false;
          for (GefPreCheckHelper.ValidationMsg chkMsg : preChecks) {
            if (chkMsg.getLogLevel().equals("SEVERE")) {
              dbmHasError = true;
              logError(chkMsg.getLogMsg());
              m_gefConfig.fail(helper.getAnalyticsId(), srcInfo.getSourceId(), " ", " ", " ", chkMsg.getLogMsg(), 0L);
            } else {
              logInfo(chkMsg.getLogMsg());
            }
          }

          if (dbmHasError) {
            hasValidationErrors = true;
            failedTgts.add(srcInfo);
          } else {
            validSources.add(srcInfo);
          }

        } else {
          validSources.add(srcInfo);
        }
      }

    } catch (SQLException e) {
      String rscId = "DBM_CONFIG_ERR";
      String errMsg = CommonUtil.getGefMsg(rscId);
      throw new RuntimeException(errMsg);
    }

    // Built after the loop so that it covers the type of every source, failed ones included.
    tgtTypeLabels = CommonUtil.getTgtTypeLabels(tgtTypes);

    if (validSources != null && !validSources.isEmpty()) {
      String rscId = "TGT_PASS_PRECHECK";
      // Logs the pass count against the total, for example 3 of 5 when two sources failed.
      logInfo(CommonUtil.getGefMsg(rscId, new String[] {"" + validSources.size(), "" + sourceInfo.size()}));

      if (failedTgts.size() > 0) {
        rscId = "TGT_FAILED_PRECHECK";
        logInfo(CommonUtil.getGefMsg(rscId));
        for (GefSourceInfo x : failedTgts) {
          logInfo(x.getTargetName() + "(" + tgtTypeLabels.get(x.getTargetType()) + ")");
        }
      }

      // Reached only when at least one source is valid; a license failure throws here, before any
      // property update or scheduling.
      checkLicense(validSources);

      try {
        // Falls back to the execution-context connection when the helper has no source connection.
        Connection conn = helper.getSourceConnection();
        if (conn == null) {
          EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
          conn = cxt.getConnection();
        }

        ArrayList<GefProperties> gefMofiableProps = new ArrayList<>();
        String xaId = m_gefConfig.getAnalyticsId();
        // The existing property list is reused and changed in place. Only the first entry whose
        // name matches custom_file_dir, ignoring case, is updated.
        ArrayList<GefProperties> currentGefProps = GefDbUtils.getAnalyticInfo(conn,xaId).getModifiableProps();
        GefProperties customProp = null;

        if(currentGefProps != null && currentGefProps.size() > 0) {
            gefMofiableProps= currentGefProps;
            logDebug("Contains custom GEF Props");
            for(GefProperties prop: currentGefProps){
                if(prop.getPropertyName().equalsIgnoreCase("custom_file_dir")) {
                    customProp = prop;
                    logDebug("before update: customProp is: " + customProp.getPropertyValue());
                    break;
                }
            }

        }  else {
            gefMofiableProps = new ArrayList<>();
        }

        // Either way, custom_file_dir ends up equal to the staging root: an existing entry is
        // overwritten, otherwise a new one is appended.
        if(customProp != null) {
            customProp.setPropertyValue(m_gefConfig.getRootDir());
            logDebug("after update: customProp is: " + customProp.getPropertyValue());
            logDebug("Updated customProp: " + customProp.getPropertyName() + ":" + customProp.getPropertyValue());
        }  else {
            customProp = new GefProperties();
            customProp.setPropertyName("custom_file_dir");
            customProp.setPropertyValue(m_gefConfig.getRootDir());
            gefMofiableProps.add(customProp);
            logDebug(("Created new customProp: " + customProp.getPropertyName() + ":" + customProp.getPropertyValue()));
        }

        for(GefProperties prop: gefMofiableProps) {
            if(prop.getPropertyName().equalsIgnoreCase("custom_file_dir")) {
                logDebug("before calling GefDbUtils.updateModifiableProps: " + prop.getPropertyName() + ":" + prop.getPropertyValue());
                break;
            }
        }

        // Writes the whole list back, then commits, so the new directory is stored before the
        // warehouse check and the collection scheduling run.
        GefDbUtils.updateModifiableProps(conn, xaId, gefMofiableProps);

        conn.commit();
        XaWarehouseTarget.checkWarehouseTgt(getGEFHelper().getAnalyticsId(), validSources);
        runCollections(validSources);


      } catch (Exception e) {
        throw new RuntimeException(CommonUtil.getGefMsg("XA_EXTRACTOR_ERR", e.getMessage()), e);
      }

      try {
        // Runs after runCollections has waited for the first submission. Sync errors are only
        // logged, and only an exception thrown by the sync itself aborts.
        SyncExtractionResult syncExtractionResult = syncExtractionFilesToGef(m_gefConfig);
        syncExtractionResult.getSyncErrors().forEach(
                err -> {
                  logError(CommonUtil.getGefMsg("XA_EXTRACTOR_ERR", err));
                }
        );
      } catch (Exception e) {
        throw new RuntimeException(CommonUtil.getGefMsg("XA_EXTRACTOR_ERR", e.getMessage()), e);
      }

    } else {
      logInfo(CommonUtil.getGefMsg("NO_VALID_ETL_SOURCE"));
    }
  }

  /**
   * Takes its connection from the security context's static accessor; each call fetches a
   * connection anew.
   */
  protected Connection getEmConnection() throws SQLException {
    Connection conn = null;
    EMSecurityContext.getSecurityContext();
    conn = EMSecurityContext.getConnection();
    return conn;
  }

  /**
   * Reads every staged row for this analytics id and turns it into an audit record or an error
   * string, then deletes the rows. The result carries the summed SUC sizes and the error strings.
   */
  SyncExtractionResult syncExtractionFilesToGef(XaCollectionGefConfig gefConfig) throws Exception {
    SyncExtractionResult syncResult = new SyncExtractionResult();

    String analyticsId = helper.getAnalyticsId();
    logDebug("syncExtractionFilesToGef ... ");
    String insertSql =
        "select type,record from EM_DBM_GEF_E where GEF_ANALYTICS_ID = ?";

    // Uses the execution-context connection; the delete below is committed on this same
    // connection.
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();

    List<String> sucFiles = new ArrayList<String>();
    try (PreparedStatement stmt = conn.prepareStatement(insertSql)) {
      stmt.setString(1, analyticsId);
      try (ResultSet rs = stmt.executeQuery()) {

        while (rs.next()) {
          String type = rs.getString(1);
          String record = rs.getString(2);
          logDebug("type: " + type);
          logDebug("record: " + record);
          // A SUC record has six comma-separated fields, the last being the size. For example,
          // "a,b,c,d,e,1024" records a success and adds 1024 to the total, while "a,b,c,d,e,0" is
          // only logged but still adds 0. A short record or a non-numeric size throws out of the
          // method.
          if ("SUC".equals(type)) {
            String[] x = record.split(",");
            long sz = Long.parseLong(x[5]);
            if (sz == 0) {
              // Just log but don't insert sucess record in the Audit table for file with 0 size
              logInfo("warning: Suc with 0 size: " + record);
            } else {
              gefConfig.suc(x[0], x[1], x[2], x[3], x[4], sz);
            }
            syncResult.addFileSize(sz);
          }

          // A FAIL record has seven fields, with the size last. If the size cannot be read, the
          // whole record becomes a sync error and no failure is recorded. A size of 0 is still
          // recorded here, unlike for SUC.
          if ("FAIL".equals(type)) {
            String[] x = record.split(",");
            Long sz = new Long(0);
            try{
              sz = Long.parseLong(x[6]);
              gefConfig.fail(x[0], x[1], x[2], x[3], x[4], x[5], sz);
            } catch (Exception parseError) {
              syncResult.addError(record);
              logInfo("Invalid size for extraction failed record :  record: " + record);
            }
          }

          // ERR rows go straight to the error list; rows of any other type are ignored.
          if ("ERR".equals(type)) {
            syncResult.addError(record);
          }
        }
      }
    }

    logDebug("Completed selection from EM_DBM_GEF_E for analytics Id " + analyticsId);

    // The delete runs only if the read loop finished without throwing, so those rows are not
    // processed again on a later run.
    String cleanupSql =
        "delete from EM_DBM_GEF_E where GEF_ANALYTICS_ID = ?";

    try (PreparedStatement stmt1 = conn.prepareStatement(cleanupSql)) {
      stmt1.setString(1, analyticsId);
      stmt1.execute();
      conn.commit();
    }

    logDebug("Completed deleting from EM_DBM_GEF_E for analytics Id " + analyticsId);
    return syncResult;
  }

  /**
   * A null or empty source list returns an empty list and leaves data untouched. Otherwise it
   * builds the procedure variables, taking em_id from the first source only, and DpUtils fills the
   * target lists in data. The returned list is what callers pass to collectTopologyForEmOnlyTgts.
   */
  protected List<GefSourceInfo> configTargetlist(Connection conn, List<GefSourceInfo> sourceInfo,
                                                 ConfigData data,
                                                 String collectionMode)
          throws SQLException, LockedVariableException, FileNotFoundException, IOException, Exception {

    List<GefSourceInfo> emReposSrcTgts = new ArrayList<>();

    if (sourceInfo == null || sourceInfo.size() == 0) {
      return emReposSrcTgts;
    }

    DpUtils m_dpUtil = null;

    // input variables for the collection deployment procedure
    Map<String, String> dpVariables = new HashMap<>();
    dpVariables.put("collection_mode", collectionMode);
    dpVariables.put("em_id", sourceInfo.get(0).getEmId());
    dpVariables.put("staging_dir", m_gefConfig.getRootDir());
    dpVariables.put("gef_analytics_id", getGEFHelper().getAnalyticsId());
    m_dpUtil = new DpUtils(dpVariables);

    emReposSrcTgts = m_dpUtil.configTargetlist(conn, sourceInfo, data);
    return emReposSrcTgts;
  }

  /**
   * The order of steps matters: the target lists are configured first, then the topology file is
   * written, then the procedure variables are set, then it is submitted or rescheduled. It needs a
   * non-empty sourceInfo, since sourceInfo.get(0) throws on an empty list. Each getDpSchedule call
   * builds a separate Schedule object.
   */
  protected String scheduleCollectionForMode(List<GefSourceInfo> sourceInfo,
                                             String collectionMode) throws Exception {
    Connection conn = getEmConnection();
    ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance(conn);
    ProcedureManager procMgr = null;
    ProcedureConfiguration dpConfig = null;
    Procedure proc = null;

    procMgr = procFactory.getManager();
    // Each procedure configuration is created from the latest out-of-box procedure named
    // ExaGefCollection.
    proc = procFactory.getMetadataManager().getLatestOOBProcByName("ExaGefCollection");
    dpConfig = procMgr.createProcedureConfiguration(proc);

    ConfigData data = dpConfig.getConfigData();

    List<GefSourceInfo> emReposSrcTgts =
            configTargetlist(conn, sourceInfo, data, collectionMode);


    m_gefConfig.setCollectionMode(collectionMode);
    // topology for EM-only targets
    collectTopologyForEmOnlyTgts(emReposSrcTgts, conn, collectionMode);
    SchedulingUtils.setDpCollectionMode(collectionMode, data);
    SchedulingUtils.setDpAnalyticsID(helper.getAnalyticsId(), data);
    SchedulingUtils.setDpStagingDir(m_gefConfig.getRootDir(), data);
    SchedulingUtils.setDpEmId(sourceInfo.get(0).getEmId(), data);
    String dp_instance_name = SchedulingUtils.getCollectionInstanceName(collectionMode);
    dpConfig.setName(dp_instance_name);
    logInfo("Scheduling collection deployment procedure with name: " + dp_instance_name);
    dpConfig.setSchedule(getDpSchedule(collectionMode));
    String submissionId = SchedulingUtils.submitOrRescheduleDp(getEmConnection(), dpConfig, dp_instance_name,
            getDpSchedule(collectionMode));
    String key = getScheduleMsgKey(collectionMode);
    logInfo(CommonUtil.getGefMsg(key));
    logInfo("Scheduled collection deployment procedure with name: " + dp_instance_name);

    return submissionId;
  }


  /**
   * Works on the sourceInfo field, so runExtract must have loaded the sources. A dbm counts when
   * any of its ASM, cell or compute-node lists is not fulfilled in backfill mode; the && chain
   * skips the remaining checks after the first false. For example, with 3 dbms of which one lacks
   * cell data, it stores 1 in number_of_dbms_to_backfill and returns true.
   */
  protected boolean isBackfillNeeded() throws Exception {
    Connection conn = getEmConnection();
    ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance(conn);
    ProcedureManager procMgr = null;
    ProcedureConfiguration dpConfig = null;
    Procedure proc = null;

    procMgr = procFactory.getManager();
    proc = procFactory.getMetadataManager().getLatestOOBProcByName("ExaGefCollection");
    dpConfig = procMgr.createProcedureConfiguration(proc);

    ConfigData data = dpConfig.getConfigData();

    String collectionMode = "backfill";
    configTargetlist(conn, sourceInfo, data, collectionMode);

    List<Target> dbmList = data.getTargetList("dbmList").getValues();
    data.getTargetList("emTgtList").getValues();
    int backfillDbmCount = 0;

    for (Target dbm : dbmList) {
      // Each dbm entry must carry these properties as TargetList values, or the casts throw
      // ClassCastException.
      List<Target> asmList = ((TargetList)dbm.getProperty("asmList")).getValues();
      List<Target> cellList = ((TargetList)dbm.getProperty("cellList")).getValues();
      List<Target> cnList = ((TargetList)dbm.getProperty("cnList")).getValues();

      boolean allDataFullfilled = true;
      allDataFullfilled = allDataFullfilled && preCheckHelper.isDataFullfilled(asmList, collectionMode);
      allDataFullfilled = allDataFullfilled && preCheckHelper.isDataFullfilled(cellList, collectionMode);
      allDataFullfilled = allDataFullfilled && preCheckHelper.isDataFullfilled(cnList, collectionMode);

      logDebug("DataFullfilled for " + dbm.getName() + " is : " + allDataFullfilled);

      if (!allDataFullfilled) {
        backfillDbmCount++;
      }
    }

    logInfo("isBackfillNeeded backfillDbmCount:" + backfillDbmCount);
    CustomizationHelper.addOrUpdateProp(getEmConnection(),
            " ", " " ,"number_of_dbms_to_backfill", "" + backfillDbmCount);

    return backfillDbmCount > 0 ? true : false;
  }

  /**
   * Prepares the procedure configuration, variables and topology file the same way as
   * scheduleCollectionForMode. Instead of submitting, it returns the id from delayIfScheduled for
   * the named instance and mode, and it needs a non-empty source list.
   */
  protected String delayDPIfScheduled(List<GefSourceInfo> sourceInfo,
                                      String collectionMode) throws Exception {
    Connection conn = getEmConnection();
    ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance(conn);
    ProcedureManager procMgr = null;
    ProcedureConfiguration dpConfig = null;
    Procedure proc = null;

    procMgr = procFactory.getManager();
    proc = procFactory.getMetadataManager().getLatestOOBProcByName("ExaGefCollection");
    dpConfig = procMgr.createProcedureConfiguration(proc);

    ConfigData data = dpConfig.getConfigData();

    List<GefSourceInfo> emReposSrcTgts =
            configTargetlist(conn, sourceInfo, data, collectionMode);


    m_gefConfig.setCollectionMode(collectionMode);
    // topology for EM-only targets
    collectTopologyForEmOnlyTgts(emReposSrcTgts, conn, collectionMode);
    SchedulingUtils.setDpCollectionMode(collectionMode, data);
    SchedulingUtils.setDpAnalyticsID(helper.getAnalyticsId(), data);
    SchedulingUtils.setDpStagingDir(m_gefConfig.getRootDir(), data);
    SchedulingUtils.setDpEmId(sourceInfo.get(0).getEmId(), data);
    String dp_instance_name = SchedulingUtils.getCollectionInstanceName(collectionMode);
    dpConfig.setName(dp_instance_name);
    logInfo("Scheduling collection deployment procedure with name: " + dp_instance_name);
    dpConfig.setSchedule(getDpSchedule(collectionMode));
    String submissionId = SchedulingUtils.delayIfScheduled(getEmConnection(), dp_instance_name, collectionMode);
    String key = getScheduleMsgKey(collectionMode);
    logInfo(CommonUtil.getGefMsg(key));
    logInfo("Delayed scheduled collection deployment procedure with name: " + dp_instance_name + " as there is no pending backfill" );

    return submissionId;
  }

  protected String getScheduledMsgKey() {
    return "COLLECTION_SCHEDULED";
  }

  /**
   * "current" and "backfill" get their own message keys; any other mode, "default" included, falls
   * back to COLLECTION_SCHEDULED. A null mode throws NullPointerException from the string switch.
   */
  protected String getScheduleMsgKey(String collectionMode) {
    String key = "COLLECTION_SCHEDULED";
    switch (collectionMode){
      case "current":
        key = "CURRENT_COLLECTION_SCHEDULED";
        break;
      case "backfill":
        key = "BACKFILL_COLLECTION_SCHEDULED";
        break;
      default:
        key = "COLLECTION_SCHEDULED";
        break;
    }
    return key;
  }

  /**
   * Returns a default-constructed Schedule whatever the mode; subclasses can override it to
   * schedule per mode.
   */
  protected Schedule getDpSchedule(String collectionMode) {
    return new Schedule();
  }


  /**
   * Each log helper forwards to the logger of m_gefConfig.
   */
  protected void logInfo(String msg) {
    m_gefConfig.getLogger().logInfo(msg);
  }

  protected void logError(String msg) {
    m_gefConfig.getLogger().logError(msg);
  }

  protected void logError(String msg, Exception e) {
    m_gefConfig.getLogger().logError(msg, e);
  }

  protected void logDebug(String msg) {
    m_gefConfig.getLogger().logDebug(msg);
  }

  /**
   * With no targets it returns 0 and writes nothing. Otherwise it fetches the topology text for
   * all target guids and names the output file from the first source and the current time, then
   * appends the text under the staging root. A success is recorded only when the file is
   * non-empty, and the file length is returned.
   */
  private long collectTopologyForEmOnlyTgts(List<GefSourceInfo> emReposSrcTgts,
                                            Connection conn,
                                            String collectionMode)
          throws SQLException, FileNotFoundException, IOException, Exception {

    if ( emReposSrcTgts.size() == 0) {
      return 0;
    }
    String[] guidList = emReposSrcTgts.stream().map(x -> x.getTargetGuid()).toArray(String[]::new);
    GefSourceInfo firstSrc = emReposSrcTgts.get(0);
    String emId = firstSrc.getEmId();
    String tgtTopology = EmReposHelper.fetchEmTgtInfo(emId, guidList, conn);
    logDebug("collectTopologyForEmOnlyTgts: emId " + emId);
    logDebug("em tgt topology: \n" +tgtTopology);

    // Epoch milliseconds serve as the load id, so files written in different milliseconds get
    // different load ids.
    long m_loadId = new Date().getTime();
    OutputFileConfig.Builder configBuilder =
            new OutputFileConfig.Builder("EM_TOPOLOTY");
    configBuilder.setSrcId(firstSrc.getSourceId())
            .setEmId(emId)
            .setTargetName(firstSrc.getTargetName())
            .setTargetType(firstSrc.getTargetType())
            .setLoadId(m_loadId);

    OutputFileConfig m_fileConfig = configBuilder.build();

    long size = 0;
    String fileNameFullPath = "";
    m_gefConfig.setCollectionMode(collectionMode);
    String rootDir = m_gefConfig.getRootDir();
    fileNameFullPath = rootDir + File.separator + m_fileConfig.getOutputFileName();
    logDebug("collectTopologyForEmOnlyTgts: fileName "  + fileNameFullPath);
    File file = new File(fileNameFullPath);

    Writer writer = null;
    // When the parent directory neither exists nor can be created, nothing is written; length() of
    // the missing file is 0, so no success is recorded and 0 is returned.
    if (file.getParentFile().exists() || file.getParentFile().mkdirs()) {
      // Opened in append mode, so the text is added after any content already in a file of the
      // same name.
      FileOutputStream fileStream = new FileOutputStream(file, true);
      writer = new OutputStreamWriter(fileStream, StandardCharsets.UTF_8);
      try {
        writer.write(tgtTopology);
      } finally {
        writer.close();
      }
    }

    // The length covers the whole file, including any content that was there before this append.
    size = file.length();
    if(size > 0) {
      m_gefConfig.suc(getGEFHelper().getAnalyticsId(),
              firstSrc.getSourceId(),
              EmReposHelper.getOMSHost(),
              rootDir,
              m_fileConfig.getOutputFileName(),
              size);
    }
    return size;
  }

  /**
   * Waits only on the first submission id; scheduleCollections returns exactly one id, for the
   * default mode.
   */
  protected void runCollections(List<GefSourceInfo> validSources)  throws Exception {
    List<String> submissionIdList = scheduleCollections(validSources);

    // wait until first DP completes
    checkCollectionCompleted(submissionIdList.get(0));
  }

  /**
   * Blocks until the given submission finishes, using a fresh EM connection.
   */
  protected void checkCollectionCompleted(String submissionId) throws  Exception {
    SchedulingUtils.waitForCollectionCompleted(submissionId, getEmConnection());
  }

  /**
   * Submits one collection in default mode; the list form lets an override add more submissions,
   * though runCollections waits only on the first.
   */
  protected List<String> scheduleCollections(List<GefSourceInfo> validSources)  throws Exception {
    String submimissionId;

    List<String> submissionIdList = new ArrayList<String>();

    submimissionId = scheduleCollectionForMode(validSources, "default");
    submissionIdList.add(submimissionId);

    return submissionIdList;
  }

  /**
   * Totals the sizes of all SUC rows, zero-size ones included, and keeps the raw text of FAIL rows
   * that could not be parsed and of ERR rows.
   */
  class SyncExtractionResult {
    long totalFileSize = 0;
    List<String> syncErrors = new ArrayList<>();

    void setTotalFileSize(long totalFileSize) {
      this.totalFileSize = totalFileSize;
    }

    void addFileSize(long fieSize) {
      this.totalFileSize += fieSize;
    }

    long getTotalFileSize() {
      return this.totalFileSize;
    }

    void addError(String err) {
      syncErrors.add(err);
    }

    void setSyncErrors(List<String> syncErrors) {
      this.syncErrors = syncErrors;
    }

    List<String> getSyncErrors() {
      return this.syncErrors;
    }
  }
}
