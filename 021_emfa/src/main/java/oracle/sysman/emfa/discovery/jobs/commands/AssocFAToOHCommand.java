/*
 * Runs as a job command that links a fusion_apps_instance target to oracle_home targets for its
 * homes, then calls FAOHManager to disable homes and lists the ones it reports as disabled.
 * executeCommand reads the target from the job parameters and runs both phases on the job owner's
 * connection, committing after each. The association path turns the instance's homes into unique
 * 'host:location' strings and matches them with oracle_home targets by host and INSTALL_LOCATION.
 * Homes without a matching target are bulk-discovered, and application_contains associations are
 * saved only for targets not yet linked. The static shallSubmitRefreshJob repeats these lookups
 * without writing, to decide whether a new job should be submitted. All job output goes through
 * the shared m_jobWriter, which executeCommand sets before any writeOutput call.
 */
package oracle.sysman.emfa.discovery.jobs.commands;

import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.core.oraclehome.util.impl.OracleHomeBulkDiscoverySDK;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.FMWSQLUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.gen.table.JTable;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.discovery.FADiscoveryUtil;
import oracle.sysman.emfa.discovery.util.FAOHManager;
import oracle.sysman.emfa.discovery.util.FAOracleHome;
import oracle.sysman.emfa.discovery.util.FAOracleHomeDisConf;
import oracle.sysman.emfa.discovery.util.FAOracleHomeDiscoveryUtil;

/**
 * Per-run state (target, names, writer) lives in instance fields that executeCommand overwrites on
 * each call, while the query and comparison helpers are static and work only from their arguments
 * and constants.
 */
public class AssocFAToOHCommand implements CommandExecutor {
  private static Logger s_log = Logger.getLogger(AssocFAToOHCommand.class);

  private static Level LOG_LFINE = Level.FINE;

  private static Level LOG_LINFO = Level.INFO;

  private static Level LOG_LWARN = Level.WARNING;

  /**
   * Loaded once, when the class is initialized, with the execution context's locale at that
   * moment; every later run uses this same bundle for its output headings and status words.
   */
  private static ResourceBundle sbundleFA =
                                 ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg",
                                                          EMExecutionContext.getExecutionContext().getLocale());

  private Locale locale = NLSUtil.getClientLocale();

  /**
   * Returned as the first element of executeCommand's result; FAILURE_CODE replaces it when either
   * phase throws.
   */
  private static int SUCCESS_CODE = 5;

  private static int FAILURE_CODE = 4;

  // Just some tabs and newline definitions for output writing.
  private static String TAB = "\t";

  private static String TABTAB = "\t\t";

  private static String NEWLINE = "\n";

  private static String DOUBLENEWLINE = "\n\n";

  private static String HIDDEN_PASSWORD = "*****";

  // Message counter for output writing.
  private int msgCnt = 1;

  // Job parameter names, association type and target types used throughout.
  private static final String TARGET_NAME_PARAM = "targetName";

  private static final String TARGET_TYPE_PARAM = "targetType";

  /**
   * Used both when saving associations and when looking up existing ones in getOHTgtWithAssoc, so
   * a target counts as already linked only through this association type.
   */
  private static final String ASSOC_APP_CONTAINS = "application_contains";

  private static final String TT_ORACLE_HOME = "oracle_home";

  private static final String TT_FA_INST = "fusion_apps_instance";

  private TargetInstance m_target;

  private String m_targetName;

  private String m_targetType;

  // Interesting Strings for string comparisons
  private static final String SUC = "Success";

  /*
   * CommandExecutor interface
   * Depending on the command, call corresponding method
   */
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager pCM) {
    // The two phases are committed separately. Because the first commit happens before
    // disableNonAdminOH starts, a failure in that second phase leaves the new associations saved
    // while the job still reports FAILURE_CODE.
    String lMth = "executeCommand";
    int status = SUCCESS_CODE;
    Connection lCon = null;
    try {
      // The output writer is bound to this same connection; writeOutput writes nothing until
      // m_jobWriter is assigned here.
      lCon = (OracleConnection)pCM.getJobOwnerConnection();
      m_jobWriter = pCM.getOutputWriter(lCon);
      s_log.log(LOG_LFINE, lMth, new Object[] {});
      // Both parameters are used as given; TargetManager resolves the instance from this name and
      // type pair.
      m_targetName = (String)commandParameters.get(TARGET_NAME_PARAM);
      m_targetType = (String)commandParameters.get(TARGET_TYPE_PARAM);
      s_log.log(LOG_LINFO, "Target = " + m_targetName, new Object[] {});
      s_log.log(LOG_LINFO, "Target Type  = " + m_targetType, new Object[] {});

      TargetManager tm = TargetManager.getInstance();
      m_target = tm.getTargetInstance(m_targetName, m_targetType, lCon);

      discoverOHAndAddAssocToFA(m_target, lCon, pCM);
      // SUCCESS is written whenever discoverOHAndAddAssocToFA returns normally, including its
      // early return when no association needs to be created.
      writeOutput(pCM, sbundleFA.getString("SUCCESS"));
      writeOutputFlush();
      lCon.commit();

      // A writer is fetched again from the manager for the second phase, and all output from
      // disableNonAdminOH goes to this one.
      m_jobWriter = pCM.getOutputWriter(lCon);
      disableNonAdminOH(m_targetName, lCon, pCM);
      writeOutputFlush();
      lCon.commit();
    } catch (Exception e) {
      s_log.severe("Job Failed!", e);
      pCM.getUserLogger().info("Error in executeCommand() ", new Object[] { e });
      // Any exception from either phase lands here: the status becomes FAILURE_CODE and the
      // localized message is appended to the job output. The result array always carries the
      // status first and 0 second.
      status = FAILURE_CODE;
      writeOutput(pCM, e.getLocalizedMessage());
    } finally {
      // Flush and commit run on every path; a commit failure here is swallowed, so it cannot
      // replace the status already chosen.
      writeOutputFlush();
      try {
        if (lCon != null) {
          lCon.commit();
        }
      } catch (Throwable t) {}
    } // Catch all exceptions, log and default.
    return new int[] { status, 0 };
  }

  /**
   * Shared by all writeOutput and writeOutputFlush calls; while it is null, writing and flushing
   * are silent no-ops.
   */
  private Writer m_jobWriter = null;

  /**
   * Column names for the host and install-location parts of a 'host:location' entry in the JTable
   * helpers below.
   */
  private static final String HOST = "HST";

  private static final String OH = "OH";
  
  /**
   * Each string goes on its own line by prefixing a newline. Write errors are logged and
   * swallowed, so output problems never fail the job.
   */
  private void writeOutput(CommandManager manager, String outputString) {
      
    try {
      if (m_jobWriter != null) {
        m_jobWriter.append(NEWLINE + outputString);
      }      
    } catch (Exception ex) {
      s_log.info("Fail to write to job output:", new Object[] { ex });
    }
  }

  private void writeOutputFlush() {
    try {
      if (m_jobWriter != null) {
        m_jobWriter.flush();
      }
    } catch (Exception ex) {
      s_log.info("Fail to flush to job output writer:", new Object[] { ex });
    }
  }

  /**
   * Writes every element as a separate line; a null or empty list writes nothing.
   */
  private void writeOutput(CommandManager manager, List<String> pList) {

    try {
      if (JUtil.isNullOrEmpty(pList)) {
        return;
      }
      for (String lStr: pList) {
        writeOutput(manager, lStr);
      }
    } catch (Exception ex) {
      s_log.info("Fail to write to job output:", new Object[] { ex });
    }
  }

  private void discoverOHAndAddAssocToFA(TargetInstance pInst, Connection pCon, CommandManager pCM) throws Exception {
    // The candidate list is built from homes that bulk discovery reported as successful, followed
    // by homes that already had targets; filter then drops targets already linked to this
    // instance. Example: homes A, B and C, where only A has a target and discovery succeeds for B
    // but not C, gives candidates [B, A].
    String lMth = "discoverOHAndAddAssocToFA";
    // Step 1 =====================================================
    String lCtx = "Getting GA Oracle Home List from FAOracleHomeDiscoveryUtil";
    s_log.log(LOG_LFINE, lCtx, new Object[] {});
    FAOracleHomeDiscoveryUtil faOHDiscovery = FAOracleHomeDiscoveryUtil.getInstance();
    Set<FAOracleHome> faOracleHomes = faOHDiscovery.getFAOracleHomesForFaVolumes(pInst);

    // Convert to list of host:location
    ArrayList<String> faOhList1 = FAOracleHomeDiscoveryUtil.convertToOhBulkDiscoveryList(faOracleHomes);
    log(lCtx, faOhList1, LOG_LFINE);
    // Duplicates are removed here so each home is compared, discovered and reported once.
    List<String> faOhList = JUtil.toListOfUniqueElements(faOhList1);
    log("Unique List of OracleHomes", faOhList, LOG_LFINE);
    writeOutput(pCM, NEWLINE + sbundleFA.getString("ORACLE_HOMES"));
    writeOutput(pCM, faOhList);

    // Step 2 =====================================================
    // filter out Targets which has no OH, or OH Target.
    List<String> faOhListNoTargets = getOHHasNoTargets(faOhList, pCon);

    // When no home on these hosts has a target, getOHHasNoTargets returns the full list, so
    // nothing is left here; only homes that actually matched a target remain.
    List<String> lFaOhListExistTargets = diff(faOhList, faOhListNoTargets);
    // diff keeps the order of faOhList; e.g. faOhList [h1:/a, h2:/b] with no-target list [h2:/b]
    // leaves [h1:/a] here.
    s_log.log(LOG_LFINE, " OH Which has Targets =" + JUtil.toString(lFaOhListExistTargets, ","), new Object[] {});

    List<String> lListSucDiscOH = null;

    // Step 3 =====================================================
    if (!JUtil.isNullOrEmpty(faOhListNoTargets)) {

      s_log.log(LOG_LFINE, "Discovering OH Which has no Targets =" + JUtil.toString(faOhListNoTargets, ","), new Object[] {});
      lCtx = "Discovering OH";
      s_log.log(LOG_LFINE, lCtx, new Object[] {});

      // Job output
      writeOutput(pCM, DOUBLENEWLINE + sbundleFA.getString("DISCOVER_OH"));
      writeOutput(pCM, faOhListNoTargets);

      OracleHomeBulkDiscoverySDK lOHBDS = new OracleHomeBulkDiscoverySDK();
      // Only homes without targets are passed to bulk discovery. getDiscOH matches the returned
      // messages back to this list by position.
      ArrayList<String> lDiscList = lOHBDS.executeBulkDiscovery((ArrayList<String>)faOhListNoTargets);

      // Job output
      writeOutput(pCM, lDiscList);

      // Keeps only homes whose message starts with SUC. The result is a newly created list, so
      // adding the existing-target homes to it below leaves the other lists unchanged.
      lListSucDiscOH = getDiscOH(faOhListNoTargets, lDiscList);
    }

    // Homes that already had targets join the candidates without being rediscovered.
    if (!JUtil.isNullOrEmpty(lFaOhListExistTargets)) {
      if (lListSucDiscOH == null) {
        lListSucDiscOH = lFaOhListExistTargets;
      } else {
        lListSucDiscOH.addAll(lFaOhListExistTargets);
      }
    }

    lCtx = "Getting list of ManageableEntity which are not associated.";
    s_log.log(LOG_LFINE, lCtx, new Object[] {});
    ManageableEntity[] lOHArray = null;
    // With no candidates, filter is skipped and lOHArray stays null, which is handled the same way
    // as every association already existing.
    if (!JUtil.isNullOrEmpty(lListSucDiscOH)) {
      lOHArray = filter(pInst.getName(), lListSucDiscOH, pCon, pCM);
    }

    if (lOHArray == null) {
      // Job output
      writeOutput(pCM, DOUBLENEWLINE + sbundleFA.getString("ASSOC_EXISTS_ALL"));

      s_log.log(LOG_LFINE, "No new association can be created.", new Object[] {});
      return;
    }

    // The source side of each association is the instance itself, identified by its type and name.
    ManageableEntity lFA = new ManageableEntity(pInst.getType(), pInst.getName());
    // Step 4 =====================================================
    lCtx = "Creating Associations";
    s_log.log(LOG_LFINE, lCtx, new Object[] {});

    // One save call writes an application_contains association from the instance to each entry in
    // lOHArray; executeCommand commits it afterwards.
    addAssocInRepo(lFA, lOHArray, pCon);

    s_log.log(LOG_LFINE, "Successfully created Assocaitions:" + pInst.getName() + "  AssocCount=" + lOHArray.length,
              new Object[] {});
  }

  /**
   * Passes null as the last argument of saveAssocInstances and does not commit; the caller's
   * transaction owns the change.
   */
  private static void addAssocInRepo(ManageableEntity pSrc, ManageableEntity[] pDestArray, Connection pCon)
    throws Exception {
    List<ManageableEntity> srcMEList = new ArrayList<ManageableEntity>();
    AssociationManager lAMgr = AssociationManager.instance();
    lAMgr.saveAssocInstances(pCon, ASSOC_APP_CONTAINS, pSrc, pDestArray, null);
  }

  private static List<String> getDiscOH(List<String> pOHList, List<String> pDiscMsgList) throws Exception {
    // Pairs the i-th discovery message with the i-th home, so it relies on bulk discovery
    // returning messages in input order. A count mismatch is only logged: extra messages are
    // skipped with a warning, and extra homes are never selected. A null or empty message counts
    // as not successful. Example: homes [h1:/a, h2:/b] with messages ['Success ...', 'Error ...']
    // gives [h1:/a].
    List<String> retu = null;
    int lSize = pDiscMsgList.size();
    int lOHSize = pOHList.size();
    if (lSize != lOHSize) {
      s_log.log(LOG_LWARN, " Msg_count_and_oh_count_different" + " MsgCount=" + lSize + " OHSize=" + lOHSize,
                new Object[] {});
    }
    retu = new ArrayList<String>();
    for (int ii = 0; ii < lSize; ii++) {
      String lMsg = pDiscMsgList.get(ii);
      String lOH = null;
      if (ii < lOHSize) {
        lOH = pOHList.get(ii);
        s_log.log(LOG_LFINE, ii + " " + lMsg + " For " + lOH, new Object[] {});
        if (!JUtil.isNullOrEmpty(lMsg) && lMsg.startsWith(SUC)) {
          s_log.log(LOG_LFINE, ii + " Adding. Because " + lMsg + " For " + lOH, new Object[] {});
          if (lOH != null) {
            retu.add(lOH);
          }
        }
      } else {
        s_log.log(LOG_LWARN, " NO_OH_in_oh_list" + " index=" + ii + " msg=" + lMsg, new Object[] {});
      }
    }
    return retu;
  }

  /**
   *
   * @param pListOH
   * @param pCon
   * @return null or ManageableEntity array.
   * @throws Exception
   */
  private ManageableEntity[] filter(String pFAName, List<String> pListOH, Connection pCon, CommandManager pCM)
    throws Exception {
    // Returns null rather than an empty array when no row is left, because the caller uses null as
    // its nothing-to-create signal. Otherwise each remaining targetName becomes an oracle_home
    // entity, in table order.
    ManageableEntity retu[] = null;

    JTable lTargetsInfo = getTargetInfoNoAssoc(pFAName, pListOH, pCon);
    if (lTargetsInfo == null || lTargetsInfo.rowsCount() == 0) {
      log("INFO! All associations exist. No new assocation needs to be created.", pListOH, LOG_LINFO);
      return retu;
    }

    List<String> lOHNOAssoc = lTargetsInfo.getColumn("targetName", true);
    if (JUtil.isNullOrEmpty(lOHNOAssoc)) {
      s_log.log(LOG_LFINE, "No new assocation needs to be created.", new Object[] {});

      return retu;
    }

    // Each job output line is built from the host, location and target name columns using the ':'
    // delimiter.
    String[] lColsPr = { HOST, OH, "targetName" };
    List<String> lOHNOAssocMsg = lTargetsInfo.getColumns(lColsPr, true, sDelDiscOracleHomeData);
    // Job output
    writeOutput(pCM, DOUBLENEWLINE + sbundleFA.getString("ASSOC_CREATE"));
    writeOutput(pCM, lOHNOAssocMsg);

    // The array length equals the number of names taken from the targetName column, so every slot
    // is filled.
    int lCountOHTragtes = lOHNOAssoc.size();
    retu = new ManageableEntity[lCountOHTragtes];
    for (int ii = 0; ii < lCountOHTragtes; ii++) {
      String lTName = lOHNOAssoc.get(ii);
      retu[ii] = new ManageableEntity(TT_ORACLE_HOME, lTName);
    }

    return retu;
  }

  /**
   * Passed to JTable both when loading 'host:location' entries into the HST and OH columns and
   * when joining columns back into strings for comparison.
   */
  private static String sDelDiscOracleHomeData = ":";

  /**
   * Loads each 'host:location' entry as a row with HST and OH columns, so the host column can be
   * pulled out for the repository query.
   */
  private static JTable toJTable(List<String> pListOH) {
    String[] lCols = { HOST, OH };
    JTable retu = new JTable(lCols);
    retu.addRows(lCols, pListOH, sDelDiscOracleHomeData);
    return retu;
  }

  private static JTable getOHTargetsOnHost(List<String> pListHost, Connection pCon) throws Exception {
    String lMth = "getOHTargetsOnHost";
    s_log.log(LOG_LFINE, lMth + " In ", new Object[] {});
    // Finds every oracle_home target on the given hosts. Host names are upper-cased with Locale.US
    // and compared with upper(host_name), so matching ignores case without depending on the
    // default locale. Bind variables for the IN clause start at index 1, and the same start index
    // is used when the values are set.
    String lSQL = "select target_name, host_name " + " from mgmt_targets"
                  + " where target_type = 'oracle_home' and ";
    List<String> lHostList = JUtil.toUpperCase(pListHost, Locale.US);
    int lStartIndex = 1;
    String lInClause = FMWSQLUtil.inClauseBindCreate("upper(host_name)", lHostList, lStartIndex);
    lSQL = lSQL + lInClause;
    s_log.log(LOG_LFINE, " SQl = " + lSQL, new Object[] {});
    s_log.log(LOG_LFINE, " Hosts = " + JUtil.toString(lHostList, ","), new Object[] {});

    PreparedStatement lPrepSt = null;
    ResultSet lRS = null;
    String[] lCols = { "targetName", HOST };
    // Rows hold targetName and the host as stored in the repository; the OH column is not set
    // here, and updateOHInfo fills it later.
    JTable retu = new JTable(lCols);
    try {
      lPrepSt = pCon.prepareStatement(lSQL);
      FMWSQLUtil.inClauseBindSetValue(lPrepSt, lHostList, lStartIndex);
      lRS = lPrepSt.executeQuery();
      while (lRS.next()) {
        int lColId = 1;
        String lTN = lRS.getString(lColId++);
        String lHN = lRS.getString(lColId++);
        String[] lData = { lTN, lHN };
        s_log.log(LOG_LFINE, " TargetName = " + lTN + "  Host=" + lHN, new Object[] {});
        retu.addRow(lCols, lData);
      }
    } finally {
      // The statement and result set are closed even when the query throws.
      JDBCUtil.close(lPrepSt, lRS);
    }
    // An empty table is a valid result; callers check rowsCount to take their no-targets path.
    if (retu.rowsCount() == 0) {
      s_log.log(LOG_LFINE, lMth + " No Oracle Home found on host  " + JUtil.toString(pListHost, ","), new Object[] {});
    }
    s_log.log(LOG_LFINE, lMth + " Out ", new Object[] {});
    return retu;
  }

  private static void updateOHInfo(JTable pTargetsInfo, Connection pCon) throws Exception {
    String lMth = "updateOHInfo";
    s_log.log(LOG_LFINE, lMth + " In ", new Object[] {});

    // Reads each target's INSTALL_LOCATION property and writes it into the OH column of the row
    // with the same targetName, so rows can be compared with 'host:location' entries. Targets
    // without that property are not updated.
    List<String> lListTargetNames = pTargetsInfo.getColumn("targetName", true);
    if (JUtil.isNullOrEmpty(lListTargetNames)) {
      s_log.log(LOG_LFINE, lMth + " No targets found. Returning. ", new Object[] {});
    }
    String lSQL = "select target_name, PROPERTY_VALUE" + " from MGMT$TARGET_PROPERTIES"
                  + " where property_name = 'INSTALL_LOCATION' and ";
    int lStartIndex = 1;
    // Bind positions start at 1 because the fixed part of this query has no other parameters.
    String lInClause = FMWSQLUtil.inClauseBindCreate("target_name", lListTargetNames, lStartIndex);
    lSQL = lSQL + lInClause;
    s_log.log(LOG_LFINE, " SQl = " + lSQL, new Object[] {});
    s_log.log(LOG_LFINE, " Targets = " + JUtil.toString(lListTargetNames, ","), new Object[] {});

    PreparedStatement lPrepSt = null;
    ResultSet lRS = null;
    try {
      lPrepSt = pCon.prepareStatement(lSQL);
      FMWSQLUtil.inClauseBindSetValue(lPrepSt, lListTargetNames, lStartIndex);
      lRS = lPrepSt.executeQuery();
      while (lRS.next()) {
        int lColId = 1;
        String lTN = lRS.getString(lColId++);
        String lIAtLoc = lRS.getString(lColId++);
        s_log.log(LOG_LFINE, " TargetName = " + lTN + "  OH=" + lIAtLoc, new Object[] {});
        pTargetsInfo.updateRow("targetName", lTN, OH, lIAtLoc);
      }
    } finally {
      JDBCUtil.close(lPrepSt, lRS);
    }
    s_log.log(LOG_LFINE, lMth + " Out ", new Object[] {});
  }

  private static List<String> getOHTgtWithAssoc(String pFAName, List<String> pListTargetNamesOH, Connection pCon)
    throws Exception {
    String lMth = "getOHTgtWithAssoc";
    s_log.log(LOG_LFINE, lMth + " In ", new Object[] {});

    List<String> lListTargetNames = pListTargetNamesOH;
    // Returns the given target names that are already destinations of an application_contains
    // association whose source is the named fusion_apps_instance. Positions 1 to 4 are fixed
    // binds, so the IN list starts at 5.
    String lSQL =
      " select dest.target_name from MGMT_TARGETS dest, MGMT_TARGETS src, GC_ASSOC_INSTANCES gai  "
      + " where   gai. assoc_type = :1 " + " and src.target_name = :2 "
      + " and src.target_type = :3 " + " and dest.target_type = :4 "
      + " and  gai.SOURCE_ME_GUID = src.TARGET_GUID   and gai.DEST_ME_GUID = dest.TARGET_GUID " +
      " and ";
    int lStartIndex = 5;
    String lInClause = FMWSQLUtil.inClauseBindCreate("dest.target_name", lListTargetNames, lStartIndex);
    lSQL = lSQL + lInClause;
    s_log.log(LOG_LFINE, " SQl = " + lSQL, new Object[] {});
    s_log.log(LOG_LFINE, " Targets = " + JUtil.toString(lListTargetNames, ","), new Object[] {});

    PreparedStatement lPrepSt = null;
    ResultSet lRS = null;
    ArrayList<String> retu = new ArrayList<String>();
    try {
      lPrepSt = pCon.prepareStatement(lSQL);
      lPrepSt.setString(1, ASSOC_APP_CONTAINS);
      lPrepSt.setString(2, pFAName);
      lPrepSt.setString(3, TT_FA_INST);
      lPrepSt.setString(4, TT_ORACLE_HOME);
      s_log.log(LOG_LFINE,
                " Assoc = " + ASSOC_APP_CONTAINS + " " + TT_FA_INST + " " + pFAName + " oHtargetType=" +
                TT_ORACLE_HOME, new Object[] {});

      FMWSQLUtil.inClauseBindSetValue(lPrepSt, lListTargetNames, lStartIndex);
      lRS = lPrepSt.executeQuery();
      while (lRS.next()) {
        int lColId = 1;
        String lTN = lRS.getString(lColId++);
        retu.add(lTN);
        s_log.log(LOG_LFINE, " Assc targets exist  = " + lTN, new Object[] {});
      }
    } finally {
      JDBCUtil.close(lPrepSt, lRS);
    }
    return retu;
  }

  /**
   * Logs each element with its index between start and end markers at the given level; a null or
   * empty list logs nothing, not even the markers.
   */
  private static void log(String pCtx, List<String> pStrList, Level pLevel) {
    if (JUtil.isNullOrEmpty(pStrList)) {
      return;
    }
    s_log.log(pLevel, "Start Data for " + pCtx + "-----------------------------------", new Object[] {});
    for (int ii = 0; ii < pStrList.size(); ii++) {
      s_log.log(pLevel, ii + " " + pStrList.get(ii), new Object[] {});
    }
    s_log.log(pLevel, "End Data for " + pCtx + "-----------------------------------", new Object[] {});
  }

  /**
   * Returns the "host:location" entries that have no oracle_home target with the same host and
   * install location, or all of them when the hosts have no oracle_home targets at all.
   */
  private static List<String> getOHHasNoTargets(List<String> pListOH, Connection pCon) throws Exception {
    List<String> retu = null;
    JTable lHostOH = toJTable(pListOH);
    List<String> lHostList = lHostOH.getColumn(HOST, true);
    JTable lTargetsInfo = getOHTargetsOnHost(lHostList, pCon);
    // With no oracle_home targets on any of these hosts, none of the homes can have a target, so a
    // copy of the whole input is returned.
    if (lTargetsInfo.rowsCount() == 0) {
      s_log.info("No OracleHome home targets on host " + JUtil.toString(lHostList, ","), new Object[] {});
      return new ArrayList<String>(pListOH);
    }

    // The location must be filled in before the host and location comparison below can match
    // anything.
    updateOHInfo(lTargetsInfo, pCon);

    // Ensure that oracle home from the FA and Oracle home which has targets are same
    String[] lCols = { HOST, OH };
    // Drops target rows whose host and location pair is not in the input list, so targets for
    // other homes on the same host do not count.
    lTargetsInfo.removeRowsIfContainsNo(lCols, pListOH, sDelDiscOracleHomeData);
    List<String> lHostOHTargetExist = lTargetsInfo.getColumns(lCols, true, sDelDiscOracleHomeData);
    // Example: input [h1:/a, h1:/b] with a target only at h1:/a returns [h1:/b].
    retu = diff(pListOH, lHostOHTargetExist);
    return retu;
  }

  /**
   * 
   * @param pMainList
   * @param pExistInMaster
   * @return = pMainList - pExistInMaster.
   */
  private static List<String> diff(List<String> pMainList, List<String> pExistInMaster) {
    // Keeps the order and duplicates of pMainList and compares with equals, so matching is exact
    // and case-sensitive. When either list is null or empty, pMainList itself is returned rather
    // than a copy. Example: [a, b, c] minus [b] gives [a, c].
    List<String> retu = null;
    if (JUtil.isNullOrEmpty(pMainList)) {
      return pMainList;
    }
    if (JUtil.isNullOrEmpty(pExistInMaster)) {
      return pMainList;
    }
    retu = new ArrayList<String>();
    for (String lStr: pMainList) {
      if (!(pExistInMaster.contains(lStr))) {
        retu.add(lStr);
      }
    }
    return retu;
  }

  /**
   * true means submit job.
   *
   * @param pInst
   * @param pCon
   * @return
   * @throws Exception
   */
  public static boolean shallSubmitRefreshJob(TargetInstance pInst, Connection pCon) throws Exception {
    // Starts at true and turns false only when the feature flag is off, a recent or unfinished job
    // exists, or every home has a target and no unlinked target remains. Any Throwable is logged
    // and the current value is returned, so a failure before those checks complete answers true.
    boolean retu = true;
    String lCtx = null;
    try {
      String lFAName = pInst.getName();
      lCtx = "shallSubmitRefreshJob for " + lFAName;

      boolean lIsOHJobEnabled = FADiscoveryUtil.getGetJobAssocOHEnableFlag();
      if (!lIsOHJobEnabled) {
        s_log.log(LOG_LINFO, "Associate Fusion instance to Oracle Home Job is disabled.", new Object[] {});
        return false;
      }

      // Exit if job is running/pending in the elapsed time.
      boolean lHasValidEMJob = isvalidJobRunOrPending(lFAName, pCon);
      // The home lookups run only when no recent or unfinished job is found in the history.
      if (!lHasValidEMJob) {
        FAOracleHomeDiscoveryUtil faOHDiscovery = FAOracleHomeDiscoveryUtil.getInstance();
        Set<FAOracleHome> faOracleHomes = faOHDiscovery.getFAOracleHomesForFaVolumes(pInst);
        // Convert to list of host:location
        ArrayList<String> faOhList1 = FAOracleHomeDiscoveryUtil.convertToOhBulkDiscoveryList(faOracleHomes);
        log(lCtx, faOhList1, LOG_LFINE);
        List<String> faOhList = JUtil.toListOfUniqueElements(faOhList1);
        log("Unique List of OracleHomes", faOhList, LOG_LFINE);

        // filter out Targets which has no OH, or OH Target.
        List<String> faOhListNoTargets = getOHHasNoTargets(faOhList, pCon);
        // A single home without a matching target is enough to submit, because the job would
        // discover it.
        if (!JUtil.isNullOrEmpty(faOhListNoTargets)) {
          s_log.log(LOG_LFINE,
                    "Need to submit job. OH Which has no Targets =" + JUtil.toString(faOhListNoTargets, ","),
                    new Object[] {});
          return retu;
        }

        s_log.log(LOG_LFINE, " OH Which has Targets =" + JUtil.toString(faOhList, ","), new Object[] {});
        // Every home has a target at this point, so the job is needed only if some of those
        // targets are not yet linked to this instance.
        JTable lTargetsInfo = getTargetInfoNoAssoc(lFAName, faOhList, pCon);
        if (lTargetsInfo == null || lTargetsInfo.rowsCount() == 0) {
          log("INFO! Job to associate FA to OH will not mbe submitted. All associations exist. No new assocation needs to be created.",
              faOhList,
              LOG_LFINE);
          retu = false;
        }
      } else {
        retu = false;
      }
    } catch (Throwable th) {
      s_log.severe(lCtx, th);
    }
    return retu;
  }

  /**
   * Returns the oracle_home targets matching the given homes, minus those already linked to
   * pFAName, or null when the hosts have no oracle_home targets or none matches the list. A
   * non-null result can still have zero rows when every match is already linked, and both callers
   * treat that like null.
   */
  private static JTable getTargetInfoNoAssoc(String pFAName, List<String> pListOH, Connection pCon) throws Exception {
    JTable retu = null;
    JTable lHostOH = toJTable(pListOH);
    List<String> lHostList = lHostOH.getColumn(HOST, true);
    JTable lTargetsInfo = getOHTargetsOnHost(lHostList, pCon);
    if (lTargetsInfo.rowsCount() == 0) {
      log("Warning! No assocation will be created with " + pFAName + " No OracleHome targets on Host", lHostList,
          LOG_LWARN);
      return retu;
    }

    updateOHInfo(lTargetsInfo, pCon);

    // Ensure that oracle home from the FA and Oracle home which has targets are same
    String[] lCols = { HOST, OH };
    lTargetsInfo.removeRowsIfContainsNo(lCols, pListOH, sDelDiscOracleHomeData);

    if (lTargetsInfo.rowsCount() == 0) {
      log("Warning! No assocation will be created with " + pFAName +
          ". Although host has some OracleHome targets, no OracleHome targets for list", pListOH, LOG_LWARN);
      return retu;
    }

    // Homes without targets are only logged here; they are not part of the returned table.
    List<String> lHostOHTargetExist = lTargetsInfo.getColumns(lCols, true, sDelDiscOracleHomeData);
    List<String> lOHListNoTargets = diff(pListOH, lHostOHTargetExist);
    if (!JUtil.isNullOrEmpty(lOHListNoTargets)) {
      log("Warning! Fusion Apps " + pFAName + " OracleHome which has no targets", lOHListNoTargets, LOG_LWARN);
    }
    List<String> lTgtOHList = lTargetsInfo.getColumn("targetName", true);
    if (!JUtil.isNullOrEmpty(lTgtOHList)) {
      List<String> lListTNWithAssoc = getOHTgtWithAssoc(pFAName, lTgtOHList, pCon);
      s_log.log(LOG_LFINE,
                " Targets which already has assoc count=" + lListTNWithAssoc.size() + " Targets=" +
                JUtil.toString(lListTNWithAssoc, ","), new Object[] {});
      // Removal is by target name, using the names that getOHTgtWithAssoc found already linked.
      lTargetsInfo.removeRowsIfContains("targetName", lListTNWithAssoc);
      if (lTargetsInfo.rowsCount() == 0) {
        log("INFO! All associations exist. No new assocation needs to be created.", pListOH, LOG_LINFO);
      }
    }
    retu = lTargetsInfo;
    return retu;
  }

  private static boolean isvalidJobRunOrPending(String pFAName, Connection pCon) throws Exception {
    String lMth = "getOHTgtWithAssoc";
    s_log.log(LOG_LFINE, lMth + " In ", new Object[] {});
    boolean retu = false;
    // Returns true when the history holds an ASSOCIATE_OH_FA job for this instance that has not
    // started, has not ended, or ended fewer hours ago than the configured threshold. time_diff is
    // the number of whole hours between end_time and SYSDATE shifted back by the SYSTIMESTAMP
    // timezone hour offset; the filter keeps rows below :4 or with a null end_time.
    String lSQL =
      " select job_name, status, status_code, status_bucket, "
      + " scheduled_time, start_time, end_time,"
      + " trunc(24*((SYSDATE - EXTRACT(TIMEZONE_HOUR FROM SYSTIMESTAMP)/24) - end_time))  time_diff"
      + " from MGMT$JOB_EXECUTION_HISTORY "
      + " where  job_type= :1 "
      + " and target_name = :2 " + " and target_type = :3 "
      + " and ( trunc(24*((SYSDATE - EXTRACT(TIMEZONE_HOUR FROM SYSTIMESTAMP)/24) - end_time)) < :4 "
      + " or END_TIME is null) " + " ORDER BY end_time, job_name ";
    s_log.log(LOG_LFINE, " SQl = " + lSQL, new Object[] {});
    s_log.log(LOG_LFINE, " Targets = " + pFAName, new Object[] {});

    PreparedStatement lPrepSt = null;
    ResultSet lRS = null;
    int lComElapsedTime = 24;
    try {
      // The configured threshold, in hours, is both bound into the query and used for the check in
      // the loop below.
      lComElapsedTime = FADiscoveryUtil.getGetJobResubmitTimeAssocOH();

      lPrepSt = pCon.prepareStatement(lSQL);

      lPrepSt.setString(1, "ASSOCIATE_OH_FA");
      lPrepSt.setString(2, pFAName);
      lPrepSt.setString(3, TT_FA_INST);
      lPrepSt.setInt(4, lComElapsedTime);
      lRS = lPrepSt.executeQuery();
      while (lRS.next()) {
        int lColId = 1;
        String lJN = lRS.getString(lColId++);
        String lSt = lRS.getString(lColId++);
        String lSt_codeN = lRS.getString(lColId++);
        String lSt_bucket = lRS.getString(lColId++);
        String lSc_timeN = lRS.getString(lColId++);
        String lStart_time = lRS.getString(lColId++);
        String lEnd_time = lRS.getString(lColId++);
        int ltimeDiff = lRS.getInt(lColId++);
        s_log.log(LOG_LFINE,
                  " Job info " + " Name=" + lJN + " Status=" + lSt + " Status_codeName=" + lSt_codeN +
                  " Status_bucket=" + lSt_bucket + " SceduleTime=" + lSc_timeN + " StartTime=" + lStart_time +
                  " EndTime=" + lEnd_time + " Elapsed-EnTimeFromNow(Hrs)=" + ltimeDiff, new Object[] {});
        // Example with a 24-hour threshold: a job that ended 3 hours ago has time_diff 3 and makes
        // the result true, while one that ended 30 hours ago is already excluded by the query. The
        // first row meeting any condition ends the loop.
        if (lStart_time == null) {
          retu = true;
        } else if (lEnd_time == null) {
          retu = true;
        } else if (ltimeDiff < lComElapsedTime) {
          retu = true;
        }
        // else hence do not submit job.

        if (retu) {
          break;
        }
      }
      if (retu) {
        s_log.log(LOG_LFINE, " A recent Valid Job exist.", new Object[] {});
      }
    } finally {
      JDBCUtil.close(lPrepSt, lRS);
    }
    return retu;
  }

  /**
   * Disables Non Administrator coexisting homes for the given FA
   * @param pFAName
   * @param pCon
   */
  private void disableNonAdminOH(String pFAName, Connection pCon, CommandManager pCM) throws Exception {
    // Disables homes for this single instance through FAOHManager, then lists what it reports as
    // disabled for the instance. Entries are reduced to one per OH target name, keeping the first
    // one seen, and printed as host, location and target name, sorted with a US collator so the
    // order does not depend on the default locale.
    String lMth = "disableNonAdminOH";
    String lCtx = "disableNonAdminOH";

    s_log.log(LOG_LFINE, lCtx, new Object[] {});
    try {
      List<String> lFAList = new ArrayList<String>();
      lFAList.add(pFAName);

      FAOHManager lFAOHManager = new FAOHManager();
      lFAOHManager.disableNonAdminHostsOH(lFAList, pCon);

      // Job Output Start
      writeOutput(pCM, DOUBLENEWLINE + sbundleFA.getString("DISABLE_NON_ADMIN_HOST_OH"));
      // Job Output End

      Map<String, List<FAOracleHomeDisConf>> lMap = lFAOHManager.getDisabledFAAndOH();
      // When the map has no entry or an empty list for this instance, only the heading and SUCCESS
      // are printed.
      List<FAOracleHomeDisConf> lList = lMap.get(pFAName);
      if (!JUtil.isNullOrEmpty(lList)) {
        List<String> lOHTargetList = new ArrayList<String>();
        List<String> lOHPrintList = new ArrayList<String>();
        for (FAOracleHomeDisConf lOH: lList) {
          String lOHTargetName = lOH.getOhTargetName();
          if (lOHTargetList.contains(lOHTargetName)) {
            continue;
          }
          lOHTargetList.add(lOHTargetName);
          String lStr = lOH.getHost() + "  , " + lOH.getLocation() + "   " + lOH.getOhTargetName();
          lOHPrintList.add(lStr);
        }
        Collator usCollator = Collator.getInstance(Locale.US);
        Collections.sort(lOHPrintList, usCollator);
        for (String lStr: lOHPrintList) {
          // Job Output Start
          writeOutput(pCM, lStr);
          // Job Output End
        }
      }
      // Job Output Start
      writeOutput(pCM, sbundleFA.getString("SUCCESS"));
      // Job Output End
    } catch (Exception ex) {
      // The error is logged and written to the job output, then rethrown so executeCommand returns
      // FAILURE_CODE; the associations committed before this phase stay in place.
      s_log.warning("Failed! disableNonAdminOH ", ex);
      // Job Output Start
      writeOutput(pCM, DOUBLENEWLINE + sbundleFA.getString("DISABLE_NON_ADMIN_HOST_OH"));
      writeOutput(pCM, sbundleFA.getString("FAILED") + " " + ex.getLocalizedMessage());
      // Job Output End
      throw ex;
    }

  }

}
