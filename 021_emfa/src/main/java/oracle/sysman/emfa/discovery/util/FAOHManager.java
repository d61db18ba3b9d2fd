/*
 * Finds oracle_home targets tied to fusion_apps_instance targets and turns off their
 * oracle_home_config collection through a reflective call. A home is kept only if it is installed
 * under a path derived from the OracleHome property of an FA in the batch, its host has no
 * WebLogic admin server, and the collection is still enabled. Each step is a repository query run
 * through getData, which appends a chunked, bound IN clause to a SQL prefix and returns distinct
 * rows as a JTable whose labels match the select list by position. updatOHFAInfo must register
 * each home's FAOracleHomeDisConf in m_faOhInfoAll before disable and disableWithRefl look it up.
 * Outcomes pile up per FA name in m_faDisabledMap and m_faDisableFailedMap.
 */
package oracle.sysman.emfa.discovery.util;

import java.lang.reflect.Method;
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
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.FMWSQLUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.gen.table.JTable;
import oracle.sysman.emSDK.agent.client.TMCollectionSchedule;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

public class FAOHManager
{
    /**
     * Maps each FA name to the homes whose collection was turned off. disableNonAdminHostsOH(List)
     * stores each FA with put, so a later batch naming the same FA replaces the earlier list.
     */
    protected Map<String, List<FAOracleHomeDisConf>> m_faDisabledMap = new HashMap<String, List<FAOracleHomeDisConf>>();
    /**
     * Maps each FA name to the homes whose reflective call threw. disableWithRefl appends to it
     * and clearExistingData leaves it alone, so failures from every run on this instance
     * accumulate.
     */
    protected Map<String, List<FAOracleHomeDisConf>> m_faDisableFailedMap = new HashMap<String, List<FAOracleHomeDisConf>>();
    /**
     * Keyed by oracle_home target name. updatOHFAInfo fills it, and updatOHHosLoc, disable and
     * disableWithRefl read it. A home listed under two FAs keeps only the object built last.
     */
    protected Map<String, FAOracleHomeDisConf> m_faOhInfoAll = new HashMap<String, FAOracleHomeDisConf>();

    // Log settings
    private static Logger s_log = Logger.getLogger
      (FAOHManager.class);

    protected static Level LOG_LFINEST = Level.FINEST;
    protected static Level LOG_LFINE = Level.FINE;
    protected static Level LOG_LINFO = Level.INFO;
    protected static Level LOG_LWARN = Level.WARNING;
    // End of Log Settings

    protected static int m_LOG_MAX_ROW_FOR_SQL = 1000;
    
    protected static final String TARGET_NAME_PARAM = "targetName";
    protected static final String TARGET_TYPE_PARAM = "targetType";
    protected static final String HOST_PARAM = "host";
    
    protected static final String YES = "YES";
    protected static final String ASSOC_APP_CONTAINS = "application_contains";
    protected static final String TT_ORACLE_HOME = "oracle_home";
    protected static final String TT_FA_INST = "fusion_apps_instance";

    /**
     * The collection being switched off. It serves both as the filter in getOHTargetsConfigEnabled
     * and as the collection argument in disableWithRefl.
     */
    protected static final String CONF_COL_OH = "oracle_home_config";
    
    
    protected static final String APPL_TOP = "APPLTOP";

    // All the columns of the tables used in this Manager.
    protected static final String COL_OH = "oracle_home";
    /**
     * These are JTable column labels, not database columns. getData assigns them to select-list
     * values by position, so each query's lCols order must follow its select list.
     */
    protected static final String COL_FA = "fusion_apps_instance";
    protected static final String COL_TNAME = "targetName";
    protected static final String COL_TTYPE = "targetType";    
    protected static final String COL_HOST = "host";
    protected static final String COL_OH_LOC = "OH_LOC";
    protected static final String COL_IS_ADMIN = "IS_ADMIN";

    
    protected void setVALUELOG_MAX_ROW_FOR_SQL(int pValue){
      m_LOG_MAX_ROW_FOR_SQL = pValue;
    }
    public int getLOG_MAX_ROW_FOR_SQL(){
      return m_LOG_MAX_ROW_FOR_SQL;
    }
  
  /**
   * clearExistingData re-creates only m_faDisabledMap, which the field initializer has already
   * built.
   */
  public FAOHManager()
  {
      clearExistingData();
  }
  
  /**
   * Joins cells in getColumns, and StringTokenizer splits them apart again in updatOHFAInfo,
   * updatOHHosLoc and the toMap helpers.
   */
  protected static String DEL_COMMA = ",";
  
  /**
   * Processes all FA instances in chunks of at most MAX_SQL_IN_VAR. It stops once pFACount or more
   * FAs have been disabled. For example, pFACount 2000 gives chunks of 900, and pFACount
   * 50 gives a single chunk of 50 out of however many FAs exist.
   */
  public void disableNonAdminHostsOH(int pFACount, Connection pCon) throws Exception 
  {
    String lMthd = "disableNonAdminHostsOH(pFACount";
    s_log.log(LOG_LFINE, lMthd + " IN ");
    
    s_log.log(LOG_LFINE, lMthd + " FACount = " + pFACount);
    
    // getAllTargetsOfType returns an empty list rather than null. With no FA targets, toChunkList
    // then yields null and the method returns at the next check.
    List<String> lFAInstances = getAllTargetsOfType(pCon, TT_FA_INST);
    Collator usCollator = Collator.getInstance(Locale.US);
    // With unchanged targets, sorting makes a given pFACount start from the same leading names in
    // US collation order on each run.
    Collections.sort(lFAInstances, usCollator);
    /*
     * pFACount is total number of FA to process
     * lChunk is the size in which one sql will be run
     */
    int lChunkSize = pFACount;
    // The chunk size is min(pFACount, MAX_SQL_IN_VAR). With pFACount 0, toChunkList puts an empty
    // chunk first; that chunk does nothing, and the break check then ends the loop.
    if (pFACount >= MAX_SQL_IN_VAR) {
      lChunkSize = MAX_SQL_IN_VAR;
    }
    
    s_log.log(LOG_LFINE, lMthd + " ChunkSize = " + lChunkSize);
    
    List<List<String>> pChunks = FAOHManager.toChunkList(lFAInstances, lChunkSize);
      
    if (JUtil.isNullOrEmpty(pChunks)) {
      s_log.log(LOG_LFINE, lMthd + " No FA Found " + lChunkSize);
      return;
    }
    
    int lDisableCount = 0;
    for(List<String> lChunk : pChunks){
      disableNonAdminHostsOH(lChunk, pCon);
      /*
       * pFACount is total number of FA to process
       */
      if (m_faDisabledMap.size() >= pFACount) {
        break; 
      }
    }
    s_log.log(LOG_LFINE, lMthd + " OUT ");
    
  }
  
  /**
   * Runs one batch. Each stage narrows the candidate homes, and any stage that comes back empty
   * ends the batch with a log line and nothing disabled.
   */
  public void disableNonAdminHostsOH(List<String> pFAInstances, Connection pCon) throws Exception 
  {
      String lMthd = "disableNonAdminHostsOH1234";
      
      s_log.log(LOG_LFINE, lMthd + " IN ");
      
      int retu = 0;
      // Yields (FA, home) pairs, found through hosts that carry targets named after the FA.
      JTable lJtableOHAndFA = getOHTargetsViaLikeFa(pFAInstances, pCon);
      if (lJtableOHAndFA == null || lJtableOHAndFA.rowsCount() == 0) {
        s_log.log(LOG_LINFO, lMthd + " exit_cannot_disable: getOHTargets count is 0. ");
        return;
      }
      
      // Must run before disable, so that every home in this table has its FAOracleHomeDisConf
      // registered.
      updatOHFAInfo(lJtableOHAndFA);
      
      List<String> lOHList = lJtableOHAndFA.getColumn(COL_OH, 
                                                    true);
      // Reads each home's INSTALL_LOCATION and host. The location and admin-host filters narrow
      // this table, not lJtableOHAndFA.
      JTable lJtableOHLoc = getValuesHostOHLoc(lOHList, pCon);
      if (lJtableOHLoc == null || lJtableOHLoc.rowsCount() == 0) {
        s_log.log(LOG_LWARN, lMthd + " exit_cannot_disable: getValuesHostOHLoc count is 0. ");
        return;
      }

      updatOHHosLoc(lJtableOHLoc);
      
      // The prefixes come from the OracleHome property of all FAs in the batch. A home therefore
      // passes filterApplTop if it sits under any of them, not only under its own FA's.
      List<String> lMWHomes = getFAMWH(pFAInstances, pCon);
      if(JUtil.isNullOrEmpty(lMWHomes)){
        s_log.log(LOG_LWARN, lMthd + " exit_cannot_disable: getFAMWH count is 0. ");
        return;
      }
      
      filterApplTop(lJtableOHLoc, lMWHomes);
      
      List<String> lHostList = lJtableOHLoc.getColumn(COL_HOST, true);
      JTable lJtableWLS = getValuesWLSAdmin(lHostList, pCon);
      // If no candidate host has an admin server, the batch also ends here, so nothing is disabled
      // when the admin lookup comes back empty.
      if (lJtableWLS == null || lJtableWLS.rowsCount() == 0) {
        s_log.log(LOG_LWARN, lMthd + " exit_cannot_disable: getValuesWLSAdmin count is 0. ");
        return;
      }
      
      //Removing the Admin hosts. 
      List<String> lHostListHasAdmin = lJtableWLS.getColumn(COL_HOST, true);
      // A host with at least one admin WebLogic server loses all of its homes, whatever FA they
      // belong to.
      lJtableOHLoc.removeRowsIfContains(COL_HOST, lHostListHasAdmin);
      
      //lJtableOHLoc now contains only the non-Admin OH entries
      List<String> lAllOHCanBDisasbled = lJtableOHLoc.getColumn(COL_OH, true);
      if(JUtil.isNullOrEmpty(lAllOHCanBDisasbled)){
        s_log.log(LOG_LINFO, lMthd + " exit_cannot_disable: lAllOHCanBDisasbled(after removing OH on Admin server) count is 0. ");
        return;
      }
      
      //Filter out the one for which configuration collection is allready disabled.
      JTable lJTOHConfigEnabled = getOHTargetsConfigEnabled(lAllOHCanBDisasbled, pCon);
      if (lJTOHConfigEnabled == null || lJTOHConfigEnabled.rowsCount() == 0) {
        s_log.log(LOG_LINFO, lMthd + " exit_cannot_disable: lJTOHConfigEnabled count is 0. ");
        return;
      }
      List<String> lOHConfigEnabled = lJTOHConfigEnabled.getColumn(TARGET_NAME_PARAM, true);
      
      //So, now, we have remianing only Oracle_Home targets on which we can disable
      //the config collection.
      List<String> lConfigToDisable = new ArrayList<String>();
      lConfigToDisable.add(CONF_COL_OH);
      
      // The method is resolved before any disabling. If the class or method cannot be found, the
      // exception leaves this method with nothing disabled in the batch.
      Method lMTHD = getMethodForRefl();
    /*
     * Now, we have info about : FA_Instance, Oracle_Home , Flags for OH wethre the  Config can be disable, methid to call
     * Method created for reflection
     * Now disable.
     */
      String[] lCols = new String[]{COL_OH};
      // As its log line states, this keeps in lJtableOHAndFA only the homes listed in
      // lOHConfigEnabled. That carries the earlier filters back into the FA-home table.
      lJtableOHAndFA.removeRowsIfContainsNo(lCols, lOHConfigEnabled, DEL_COMMA);
      
      
      s_log.log(LOG_LINFO, lMthd + " removing rows for which config is not enabled. Count=" + lJtableOHAndFA.rowsCount());
      
      
      // Each pass below takes the rows that removeRowsIfContains hands back as that FA's homes. A
      // name repeated in lFAList therefore finds no rows and takes the warning branch.
      List<String> lFAList = lJtableOHAndFA.getColumn(COL_FA, true);
      
      for (String lFA : lFAList) {
        s_log.log(LOG_LINFO, lMthd + " Working_on_fa " + lFA);
        List<String> lFAListToFilter = new ArrayList<String>();
        lFAListToFilter.add(lFA);
        List<Map<String, String>> lListForFA = 
          lJtableOHAndFA.removeRowsIfContains(COL_FA, lFAListToFilter);
        if (JUtil.isNullOrEmpty(lListForFA)) {
          s_log.log(LOG_LINFO, "Warning_NO_OH for FA=" + lFA);
          continue;
        }
        
        s_log.log(LOG_LINFO, "Count_OH for FA=" + lListForFA.size());
        
        List<String> lOHForFA = new ArrayList<String>();
        for (Map<String, String> lMap : lListForFA) {
          String lOH = lMap.get(COL_OH);
          lOHForFA.add(lOH);
        }
        List<FAOracleHomeDisConf> lOHDisabledSuccess = disable(lMTHD, lOHForFA, lConfigToDisable, pCon);
        if (JUtil.isNullOrEmpty(lOHDisabledSuccess)) {
          s_log.log(LOG_LINFO, "Warning_NO_OH for FA=" + lFA + " disabled successfully");
          continue;
        }
        
        // An FA whose homes all failed gets no entry here. Its homes appear in
        // m_faDisableFailedMap instead.
        m_faDisabledMap.put(lFA, lOHDisabledSuccess);
      }
      return;
  }
  
  /**
   * Resets only the success map; m_faDisableFailedMap and m_faOhInfoAll keep their contents.
   * disableNonAdminHostsOH(int, Connection) compares the success map's size with pFACount, so a
   * reused instance needs this call before a new count.
   */
  public void clearExistingData(){
    m_faDisabledMap = new HashMap<String, List<FAOracleHomeDisConf>>();
  }
  
  /**
   * Returns the live map, not a copy. clearExistingData swaps in a new map, which leaves earlier
   * callers holding the old one.
   */
  public Map<String, List<FAOracleHomeDisConf>> getDisabledFAAndOH()
  {
      return m_faDisabledMap;
  }
  
  /**
   * Returns the live failure map, grouped by the FA stored in each failing home's
   * FAOracleHomeDisConf.
   */
  public Map<String, List<FAOracleHomeDisConf>> getFailedFAAndOH()
  {
      return m_faDisableFailedMap;
  }
  
  /**
   * Reads the flat membership table for the oracle_home members of each FA. Its column labels
   * reuse the target-type constants, which hold the same strings as COL_FA and COL_OH.
   */
  protected JTable getOHTargets(List<String> pFAInstances, Connection pCon) throws Exception {
      String lMthd = "getOHTargets";
      
      s_log.log(LOG_LFINE, lMthd + " IN ");
      
      // Every SQL prefix in this class ends in "and " because getData appends the IN condition on
      // lBindCol to complete the WHERE clause.
      String lSQLMain = 
          " select COMPOSITE_TARGET_NAME, MEMBER_TARGET_NAME " + 
          " from mgmt_flat_target_memberships " + 
          " where COMPOSITE_TARGET_TYPE = '" + TT_FA_INST + "' " +
          " and MEMBER_TARGET_TYPE = '" + TT_ORACLE_HOME + "' " +
          " and ";
      
      String[] lCols = new String[2];
      int ii = 0;
      lCols[ii++] = TT_FA_INST;
      lCols[ii++] = TT_ORACLE_HOME;
      
      String lBindCol = "COMPOSITE_TARGET_NAME";
      
      JTable retu = getData(pCon, lSQLMain, lCols, lBindCol, pFAInstances);
      
      
      if (retu == null || retu.rowsCount() == 0) {
        s_log.log(LOG_LWARN, lMthd + " No Oracle Home found for FA  " + JUtil.toString(pFAInstances, ","));
      }
      
      s_log.log(LOG_LFINE, lMthd + " Out ");
      
      return retu;
  }
  
  /*
   * lFAInstances is a list of FAs
   * In this we will find Target which name is like FA.
   * We will then get all hosts of those targets.
   * After that, we will find all Oracle_homes on those hosts
   * after that, we will create a jtable which will have local(fa=OH)
   */
  protected JTable getOHTargetsViaLikeFa(List<String> pFAInstances, Connection pCon) throws Exception
  {
    String lMthd = "getOHTargetsViaLikeFa";
    
    s_log.log(LOG_LFINE, lMthd + " IN ");
    
    JTable retu = null;
    
    /*
     * Getting hosts-FA.
     * 1stColumnName : Host
     * 2ndColumnName : COL_FA
     * There are no duplicate in retu table
     */
    JTable lHostsToFA = getHostsOfFA(pFAInstances, pCon);
    if (lHostsToFA == null || lHostsToFA.rowsCount() == 0) {
      return retu;
    }
    
    /*
     * Now, we are getting the Oracle Homes on the hosts
     * 1st Column Name : HOST
     * 2nd Column Name : OH
     * There are no Duplicate in retu table;
     */
    List<String> lHostsList = lHostsToFA.getColumn(COL_HOST, true);
    JTable lOHOnHosts = getHostAndOHOnHost(lHostsList, pCon);
    if (lOHOnHosts == null || lOHOnHosts.rowsCount() == 0) {
      return retu;
    }
    /*
     * Now, we will prepare the Map<Host, FA>
     * Map<Host,List<OH>>
     */
    String[] lColHF = new String[] { COL_HOST, COL_FA };
    String lDel = DEL_COMMA;

    List<String> lStrListHF = lHostsToFA.getColumns(lColHF, true,
                                                    lDel);
    // If one host matches several FAs, toMapKeyValue keeps the pair read last, so all of that
    // host's homes are credited to one FA. For example, host h1 paired with FA1 and then FA2
    // yields only FA2 rows.
    Map<String, String> lMapHF = toMapKeyValue(lStrListHF, lDel);

    String[] lColHOH = new String[] { COL_HOST, COL_OH };
    List<String> lStrListHOH = lOHOnHosts.getColumns(lColHOH, true,
                                                     lDel);
    // Maps each host to its homes, with each home listed once per host.
    Map<String, List<String>> lMapHOH = toMapKeyValueList(lStrListHOH, lDel);

    /*
     * So now, we have  3 columns
     * Host, FA and List of Oracle Homes.
     */
    String[] lColsFAOH = new String[]{COL_FA, COL_OH};
    retu = new JTable(lColsFAOH);
    for (String lHost : lHostsList) {
        String lFA = lMapHF.get(lHost);
        List<String> lOHList = lMapHOH.get(lHost);      
        
         if (JUtil.isNullOrEmpty(lOHList)) {
         continue;
         }
 
         for (String lOH : lOHList)
         {
            String[] lValuesFAOH = new String[]{lFA, lOH};
            retu.addRow(lColsFAOH, lValuesFAOH);
            
            s_log.log(LOG_LFINE, lMthd + " added fa=" + lFA + "  OH=" + lOH);
         }
      }
    
    if (retu == null || retu.rowsCount() == 0) {
      s_log.log(LOG_LWARN, lMthd + " No Oracle Home found for FA  " + JUtil.toString(pFAInstances, ","));
    }
      
    s_log.log(LOG_LFINE, lMthd + " Out ");
    
    return retu;
  }

  /*
   * Returns a JTable object for a query to get host names 
   */
  protected JTable getHostsOfFA(List<String> pFAInstances, Connection pCon) throws Exception {
      String lMthd = "getOHTargets";
      
      s_log.log(LOG_LFINE, lMthd + " IN ");
      
      /*
       * Getting Host for a FA
       * Condition are 
       * 1. FA name is like
       * 2. Components are there on that hosts
       *    wls, apache, ldap, ovd
       */
      String lSQLMain = 
          " select distinct a.host_name, b.target_name " + 
          " from mgmt_targets a, mgmt_targets b " + 
          "   where " + 
          "       a.target_name like '/' || b.target_name || '%' " +
          "   and b.target_type = '" + TT_FA_INST + "' " +
          "  and a.host_name in " +
          " ( " + 
          "   select c.host_name from mgmt_targets c " +
          "     where " +
          "     c.target_type in ('weblogic_j2eeserver', 'oracle_apache', 'oracle_ldap', 'oracle_ovd') " +
          "  and c.target_name like '/' || b.target_name || '%' )"+ 
          "  and ";
      
      String[] lCols = new String[2];
      int ii = 0;
      lCols[ii++] = COL_HOST;
      lCols[ii++] = COL_FA;
      
      // Binds the FA names against b.target_name, the fusion_apps_instance side of the self-join.
      String lBindCol = "b.target_name";
      
      JTable retu = getData(pCon, lSQLMain, lCols, lBindCol, pFAInstances);
      
      
      if (retu == null || retu.rowsCount() == 0) {
        s_log.log(LOG_LWARN, lMthd + " No Host found for FA  " + JUtil.toString(pFAInstances, ","));
      }
      
      s_log.log(LOG_LFINE, lMthd + " Out ");
      
      return retu;
  }
  /*
   * Returns a JTable object for a query to get host-OH on those hosts.
   */
  protected JTable getHostAndOHOnHost(List<String> pHostList, Connection pCon) throws Exception {
      String lMthd = "getHostAndOHOnHost";
      
      s_log.log(LOG_LFINE, lMthd + " IN ");
      
      // Lists every oracle_home target on the given hosts. The two select columns map to COL_HOST
      // and COL_OH in that order.
      String lSQLMain = 
          " select a.host_name, a.target_name " + 
          " from mgmt_targets a " +
          "   where  " + 
          "     a.target_type = '" + TT_ORACLE_HOME + "' " +
          "   and ";
      
      String[] lCols = new String[2];
      int ii = 0;
      lCols[ii++] = COL_HOST;
      lCols[ii++] = COL_OH;
      
      String lBindCol = "a.host_name";
      
      JTable retu = getData(pCon, lSQLMain, lCols, lBindCol, pHostList);
      
      if (retu == null || retu.rowsCount() == 0) {
        s_log.log(LOG_LWARN, lMthd + " No OracleHomes found for Hosts " + JUtil.toString(pHostList, ","));
      }
      
      s_log.log(LOG_LFINE, lMthd + " Out ");
      
      return retu;
  }

  protected List<String> getFAMWH(List<String> pFAInstances, Connection pCon) throws Exception {
      String lMthd = "getFAMWH";
      
      s_log.log(LOG_LFINE, lMthd + " IN ");
      List<String> retu = null;
      String lSQLMain = 
          "  select " +
          "    a.target_name, b.property_value  "+
          " from mgmt_targets a , mgmt_target_properties b  " + 
          "  where " +
          "      a.target_guid = b.target_guid  "+
          "  and a.target_type = 'fusion_apps_instance' " +
          "   " +
          "  and b.property_name= 'OracleHome' " +
          "  and ";
      String[] lCols = new String[2];
      int ii = 0;
      lCols[ii++] = COL_FA;
      lCols[ii++] = COL_OH_LOC;
      
      String lBindCol = "a.target_name";
      
      JTable lTable = getData(pCon, lSQLMain, lCols, lBindCol, pFAInstances);
      
      if (lTable == null || lTable.rowsCount() == 0) {
        s_log.log(LOG_LWARN, lMthd + " No Oracle Home property found for FA  " + JUtil.toString(pFAInstances, ","));
        return retu;
      }

      List<String> lList = lTable.getColumn(COL_OH_LOC, true);
      retu = new ArrayList<String>();
      for (String lOHV : lList) {
        // The first cut of /u01/APPLTOP/fusionapps/applications gives /u01/APPLTOP/fusionapps, and
        // the next cut gives /u01/APPLTOP; both become prefixes. A path without a marker passes
        // through unchanged, so the whole value becomes a prefix.
        String lMWHome = substractAtEnd(lOHV, "/applications");
        retu.add(lMWHome);
        String lWebTierHome = substractAtEnd(lMWHome, "/fusionapps");
        retu.add(lWebTierHome);
      }
      
      s_log.log(LOG_LFINE, lMthd + " Out ");
      
      return retu;
  }
    /**
     * Returns pMain up to the first occurrence of pSub, so /a/applications/b/applications becomes
     * /a. A null or empty pMain or pSub, or a missing pSub, returns pMain as it is.
     */
    private static String substractAtEnd(String pMain, String pSub) {
        String retu = pMain;
        
        if (JUtil.isNullOrEmpty(pMain)) {
            return retu;
        } 
        
        if (JUtil.isNullOrEmpty(pSub)) {
            return retu;
        }
        
        int lEndIndex = pMain.indexOf(pSub);
        // pSub not present: keep the value unchanged
        if (lEndIndex < 0) {
            return retu;
        }
        
        retu = pMain.substring(0, lEndIndex);
        return retu;
    }

  protected JTable getOHTargetsConfigEnabled(List<String> pOHList, Connection pCon) throws Exception {
      String lMthd = "getOHTargetsConfigEnabled";
      
      s_log.log(LOG_LFINE, lMthd + " IN ");
      
      // is_enabled = 1 keeps only homes whose oracle_home_config collection is still on, so homes
      // already switched off are not sent again.
      String lSQLMain = 
          "  SELECT target_name " + 
          "     FROM mgmt$target_metric_collections " + 
          "  WHERE collection_name = '" + CONF_COL_OH + "' " + 
          "   AND is_enabled = 1 " + 
          "   AND target_type = '"+ TT_ORACLE_HOME + "' " + 
          "   AND ";
      
      String[] lCols = new String[1];
      int ii = 0;
      // Labelled targetName because the caller reads this column back through TARGET_NAME_PARAM.
      lCols[ii++] = TARGET_NAME_PARAM;
      
      String lBindCol = "target_name";
      
      JTable retu = getData(pCon, lSQLMain, lCols, lBindCol, pOHList);
      
      if (retu == null || retu.rowsCount() == 0) {
        s_log.log(LOG_LWARN, lMthd + " No Oracle Home found with config enabled  " + JUtil.toString(pOHList, ","));
      }
      
      s_log.log(LOG_LFINE, lMthd + " Out ");
      
      return retu;
  }    
  
  protected JTable getValuesHostOHLoc(List<String> pTIList, Connection pCon) throws Exception {
      String lMthd = "getValuesHostOHLoc";
      
      s_log.log(LOG_LFINE, lMthd + " IN ");
      
      // Bound on a.target_name, so each home yields one row per INSTALL_LOCATION value, labelled
      // oracle_home, host and OH_LOC.
      String lSQLMain = 
          " select " + 
          "   a.target_name, a.host_name,b.property_value " +
          " from mgmt_targets a ,  " +
          " mgmt_target_properties b " + 
          "   where " + 
          "    " +
          "  a.target_type = '" + TT_ORACLE_HOME +"' " + 
          "  and a.target_guid = b.target_guid " + 
          "     " +
          "  and b.property_name='INSTALL_LOCATION' " +
          "  and ";
      String[] lCols = new String[3];
      int ii = 0;
      lCols[ii++] = COL_OH;
      lCols[ii++] = COL_HOST;
      lCols[ii++] = COL_OH_LOC;
      
      String lBindCol = "a.target_name";
      
      JTable retu = getData(pCon, lSQLMain, lCols, lBindCol, pTIList);
      
      
      if (retu == null || retu.rowsCount() == 0) {
        s_log.log(LOG_LWARN, lMthd + " No Data found for OracleHome " + JUtil.toString(pTIList, ","));
      }
      
      s_log.log(LOG_LFINE, lMthd + " Out ");
      
      return retu;
  }    
  
  protected JTable getValuesWLSAdmin(List<String> pHostList, Connection pCon) throws Exception {
      String lMthd = "getValuesWLSAdminOld";
      
      s_log.log(LOG_LFINE, lMthd + " IN ");
      
      // Any isAdminServer value other than NO counts as admin. Rows with a NULL value fail the <>
      // test under SQL comparison rules and are left out.
      String lSQLMain = 
          "  select " +
          "    a.target_name,  " + 
          "    a.host_name,  "+
          "    b.property_value  "+
          " from mgmt_targets a ,  " +
          " mgmt_target_properties b  "+
          "  where " +
          "      a.target_guid = b.target_guid  "+
          "  and a.target_type = 'weblogic_j2eeserver' " +
          "   " +
          "  and b.property_name= 'isAdminServer'   " +
          "  and b.property_value <> 'NO'           " +
          "  and ";
      String[] lCols = new String[3];
      int ii = 0;
      lCols[ii++] = TARGET_NAME_PARAM;
      lCols[ii++] = HOST_PARAM;
      lCols[ii++] = COL_IS_ADMIN;
      
      String lBindCol = "a.host_name";
      
      JTable retu = getData(pCon, lSQLMain, lCols, lBindCol, pHostList);
      
      if (retu == null || retu.rowsCount() == 0) {
        s_log.log(LOG_LWARN, lMthd + " No Admin Server found on hosts  " + JUtil.toString(pHostList, ","));
      }
      
      s_log.log(LOG_LFINE, lMthd + " Out ");
      
      return retu;
  }    

  /**
   * Disables the configuration collection on each Oracle Home and returns
   * the ones disabled successfully.
   */
  protected List<FAOracleHomeDisConf> disable(Method pMthd,List<String> pOHNameList, List<String> pColName, Connection pCon) throws Exception {
      // Results follow pOHNameList order. Each entry is the shared FAOracleHomeDisConf from
      // m_faOhInfoAll, so the host and location set earlier by updatOHHosLoc travel with it.
      List<FAOracleHomeDisConf> retu = new ArrayList<FAOracleHomeDisConf>();
      
      for (String lOH : pOHNameList) {
        FAOracleHomeDisConf lOHOBJ = m_faOhInfoAll.get(lOH);
        
        // disableWithRefl logs and records a failure without stopping the loop; only exceptions
        // raised outside its try block propagate.
        boolean lISDisabled = disableWithRefl(pMthd, lOH, pColName, pCon);
        if (lISDisabled) {
          retu.add(lOHOBJ);
        }
      }
      
      return retu;
  }
  
    /**
     * Invokes updateCollectionSettings with a null receiver, as a static method, passing the home
     * name, oracle_home, the connection, CONF_COL_OH, false, a null schedule and true. These match
     * the seven parameter types from getMethodForRefl. Any Exception is caught, including one the
     * target throws, which reflection wraps.
     */
    protected boolean disableWithRefl(Method pMhd, String pOHName, List<String> pColName, Connection pCon) throws Exception
    {
        boolean retu = false;
        try
        {
          pMhd.invoke(null, pOHName, TT_ORACLE_HOME, pCon, CONF_COL_OH, false, null, true);
          retu = true;
          
          s_log.log(LOG_LINFO, "success_disableWithRefl OH="+pOHName + " ConfCol=" + CONF_COL_OH);
        }
        catch (Exception ex)
        {
          String lMsg = "Failed! OH=" + pOHName;
          s_log.warning(lMsg, ex);
          
            FAOracleHomeDisConf lOHObj = m_faOhInfoAll.get(pOHName);
            // The message is stored on the home's object, which is then appended under its FA in
            // m_faDisableFailedMap; the list is created on the first failure.
            lOHObj.setFailedMsgForDis(ex.getLocalizedMessage());
          
            String lFA = lOHObj.getFaTargetName();
            List<FAOracleHomeDisConf> lList = m_faDisableFailedMap.get(lFA);
            
            if (lList == null) {
                lList = new ArrayList<FAOracleHomeDisConf>();
                m_faDisableFailedMap.put(lFA, lList);
            }
            
            lList.add(lOHObj);
        }
        
        return retu;
    }
      
    /**
     * Looks up the method by exact parameter types, including primitive boolean, so the invoke
     * call in disableWithRefl must keep the same seven arguments in this order. getDeclaredMethod
     * sees only methods declared on that class, and the class is loaded by name at run time.
     */
    private Method getMethodForRefl() throws Exception
    {
      Class lUtilClass = Class.forName("oracle.sysman.eml.metrics.target.CollectionUtil");
      Class[] lParamArray = new Class[7];
      lParamArray[0] = String.class;
      lParamArray[1] = String.class;
      lParamArray[2] = Connection.class;
      lParamArray[3] = String.class;
      lParamArray[4] = boolean.class;
      lParamArray[5] = TMCollectionSchedule.class;
      lParamArray[6] = boolean.class;
  
      return lUtilClass.getDeclaredMethod("updateCollectionSettings", lParamArray);
    }
    
    /**
     * Keeps rows whose OH_LOC starts with one of pList's prefixes and removes the rest from pTable
     * in place; an empty pList removes every row. For example, prefix /u01/APPLTOP keeps
     * /u01/APPLTOP/webtier and drops /u02/db.
     */
    protected void filterApplTop(JTable pTable, List<String> pList) {
        List<String> lFilterList = new ArrayList<String>();
        List<String> lColOH = pTable.getColumn(COL_OH_LOC, true);
        
        for (String lStr : lColOH) {
            boolean lIsContainsAppTop = false;
            for (String lMWHome : pList) {
                if (lStr.startsWith(lMWHome)) {
                    lIsContainsAppTop = true;
                    break;
                }
            }
            if (!lIsContainsAppTop) {
                lFilterList.add(lStr);
            }
        }
        
        pTable.removeRowsIfContains(COL_OH_LOC, lFilterList);
    }

    /**
     * Performs the same per-FA extraction as the loop in disableNonAdminHostsOH(List). It takes
     * pFA's rows out of pTable and returns their home names, or null when there are none.
     */
    protected List<String> filterOHForFA(String pFA, JTable pTable) {
        List<String> retu = null;
        
        List<String> lFilterList = new ArrayList<String>();
        lFilterList.add(pFA);
        List<Map<String, String>> lListForFA = pTable.removeRowsIfContains(COL_FA, lFilterList);
        if  (JUtil.isNullOrEmpty(lListForFA)) {
            s_log.log(LOG_LINFO, "Warning_NO_OH for FA=" + pFA);
            return retu;
        }
        
        retu = new ArrayList<String>();
        for (Map<String, String> lMap : lListForFA) {
            String lOH = lMap.get(COL_OH);
            retu.add(lOH);
        }
        
        return retu;
    }

    /*
     * Splits the bind values into chunks of (MAX_SQL_IN_VAR),
     * creates the SQL with an IN clause for each chunk, executes it,
     * iterates and adds the distinct rows in the table.
     */
    private static int MAX_SQL_IN_VAR = 900;
    
    protected JTable getData(Connection pCon, String pSQl, String[] pCols,
                             String pBindCol, List<String> pBindValues) throws Exception {
       String lMth = "getData";
       
       s_log.log(LOG_LFINE, lMth + " In ");
       
       JTable retu = null;
       
       List<String> lListAllTargets  = pBindValues;
       
       // A null or empty bind list returns null rather than an empty table, which is why callers
       // test for both.
       if (JUtil.isNullOrEmpty(lListAllTargets)) {
          return retu;
       }
       
       String lSQLMain = pSQl;

       List<List<String>> lChunksLists = toChunkList(lListAllTargets, MAX_SQL_IN_VAR);
       
       s_log.log(LOG_LFINE, lMth + " Chunk Count: " + lChunksLists.size());
       
       String[] lCols = pCols;
       retu = new JTable(lCols);
       
       PreparedStatement lPrepSt = null;
       ResultSet lRS = null;
       
       String lInClouseCol = pBindCol;
       // Placeholders start at index 1 because the SQL prefixes built in this class hold no bind
       // markers of their own.
       int lStartIndex = 1;
       
       // Each key is a row's cell values joined with commas, checked across all chunks, so a row
       // returned by two chunks appears once. Each lookup is linear in the number of rows kept so
       // far.
       List<String> lKeysForCheckDup = new ArrayList<String>();
       
       try {
          String lSQL = null;
          int lPrintedRow = 0;
          for(int ii=0; ii<lChunksLists.size(); ii++) {
             List<String> lList = lChunksLists.get(ii);
             int lChunKListSize = lList.size();
             
             // Every chunk of exactly MAX_SQL_IN_VAR has the same number of placeholders, so the
             // statement is reused; only a shorter last chunk gets a new one. For 2000 values the
             // chunks are 900, 900 and 200: the first prepares, the second reuses, and the third
             // closes and prepares with 200 markers.
             if (lChunKListSize < MAX_SQL_IN_VAR) {
                if (lPrepSt != null) {
                   JDBCUtil.close(lPrepSt);                
                }
                lPrepSt = null;
             }
             
             if (lPrepSt == null) {
                String lInClause = FMWSQLUtil.inClauseBindCreate(lInClouseCol, lList, lStartIndex);
                
                lSQL = lSQLMain + " " + lInClause;
                
                if (s_log.isFineEnabled()) {
                   s_log.log(LOG_LFINE, " SQl = " + lSQL);
                   s_log.log(LOG_LFINE, " List = " + JUtil.toString(lList, ","));
                }
                
                lPrepSt = pCon.prepareStatement(lSQL);
             }
             
             // Values are bound anew for each chunk, so a reused statement runs the same SQL with
             // new parameters.
             FMWSQLUtil.inClauseBindSetValue(lPrepSt, lList, lStartIndex);
             lRS = lPrepSt.executeQuery();
             int lRowID = 1;
             while (lRS.next()) {
                int lColCount = lCols.length;
                
                String[] lCellData = new String[lColCount];
                
                String lRowMsg = "" + lRowID + ". ";
                
                for (int jj = 0; jj < lCols.length ; jj++) {
                   // Reads columns by position, so pCols must list its labels in select-list
                   // order.
                   lCellData[jj] = lRS.getString(jj + 1);
                   lRowMsg = lRowMsg + " " + lCols[jj] + "=" + lCellData[jj];
                }

                String lKey = JUtil.toString(lCellData, ",");
                
                if (!lKeysForCheckDup.contains(lKey)) {
                   retu.addRow(lCols, lCellData);
                   lKeysForCheckDup.add(lKey);
                   // Row details are logged at FINEST only for the first m_LOG_MAX_ROW_FOR_SQL new
                   // rows across all chunks, with one notice when the cap is reached.
                   if (lPrintedRow < m_LOG_MAX_ROW_FOR_SQL && s_log.isFinestEnabled())
                   {
                       s_log.log(LOG_LFINEST, lRowMsg + " New. Added_in table");
                       lPrintedRow++;
                       if (lPrintedRow == m_LOG_MAX_ROW_FOR_SQL) {
                           s_log.log(LOG_LFINEST, "Stopping_Prnting_Row_details. Reached Max_limit_of_printing = " + m_LOG_MAX_ROW_FOR_SQL);
                       }
                   }
                   // lRowID counts only the rows kept, so skipped duplicates leave no gap in the
                   // numbering.
                   lRowID++;
                }
             }
             // Each chunk's result set is closed before the next query runs; the finally block
             // closes the last statement.
             JDBCUtil.close(lRS);
          }
             
       } finally {
          JDBCUtil.close(lPrepSt, lRS);   
       }

       s_log.log(LOG_LFINE, lMth + " Out ");
       
       if (retu != null) {
          s_log.log(LOG_LINFO, " Row Count = " + retu.rowsCount());
       }
       
       return retu;
    }
    
    /**
     * Binds pType as the only parameter and returns every matching name in result order. The list
     * is empty, never null, when nothing matches.
     */
    public List<String> getAllTargetsOfType(Connection pCon, String pType) throws Exception {        
        String lMth = "getAllTargetsOfType";
        
        s_log.log(LOG_LFINE, lMth + " In ");
        
        String lSQL = 
            "  SELECT target_name " + 
            "     FROM mgmt_targets " +
            " where  " +
            "  target_type = ?";
        
        s_log.log(LOG_LFINE, " SQl = " + lSQL);
        
        PreparedStatement lPrepSt = null;
        ResultSet lRS = null;
        
        List<String> retu = new ArrayList<String>();
        try {
            lPrepSt = pCon.prepareStatement(lSQL);
            lPrepSt.setString(1, pType);
            lRS = lPrepSt.executeQuery();
            
            while (lRS.next()) {
                int lColId = 1;
                String lTN = lRS.getString(lColId ++);
                
                retu.add(lTN);
                
                s_log.log(LOG_LFINE, " TargetName = " + lTN);
            }
            
        } finally {
            JDBCUtil.close(lPrepSt, lRS);   
        }
        
        if (JUtil.isNullOrEmpty(retu)) {
            s_log.log(LOG_LINFO, lMth + " No targets found type:" + pType);            
        }
        
        s_log.log(LOG_LFINE, lMth + " Out ");
        
        return retu;
    }

    /**
     * Builds a fresh FAOracleHomeDisConf for each (FA, home) pair, keyed by home name, and
     * replaces any object from an earlier batch. A home paired with two FAs keeps the pair read
     * last. Values are split on DEL_COMMA and trimmed.
     */
    private void updatOHFAInfo(JTable pJtableOHAndFA) {
        String lMthd = "updatOHFAInfo";
        
        s_log.log(LOG_LFINE, lMthd + " IN ");
        
        String[] lCols = new String[]{COL_FA, COL_OH};
        String lDel = DEL_COMMA;
        
        List<String> lvalues = pJtableOHAndFA.getColumns(lCols, true, lDel);
        for (String lVal : lvalues) {
            StringTokenizer lST = new StringTokenizer(lVal, lDel);
            String lFA = lST.nextToken(); lFA = lFA.trim();
            String lOH = lST.nextToken(); lOH = lOH.trim();
            
            FAOracleHomeDisConf lObj = new FAOracleHomeDisConf(lFA, lOH);
            m_faOhInfoAll.put(lOH, lObj);
        }
        
        s_log.log(LOG_LFINE, lMthd  + "  FaOhInfoAll rows = " + m_faOhInfoAll.size());
        
        s_log.log(LOG_LFINE, lMthd + " out ");
    }
    
    /**
     * Copies host and install location onto objects already registered by updatOHFAInfo.
     * Unregistered homes are skipped and not counted in lUpdateCount. A home with several location
     * rows ends up with the last one read.
     */
    private void updatOHHosLoc(JTable pJtable) {
        String lMthd = "updatOHHosLoc";
        
        s_log.log(LOG_LFINE, lMthd + " IN ");
        
        String[] lCols = new String[]{COL_OH, COL_HOST, COL_OH_LOC};
        String lDel = DEL_COMMA;
        
        List<String> lvalues = pJtable.getColumns(lCols, true, lDel);
        int lUpdateCount = 0;
        for (String lVal : lvalues) {
            StringTokenizer lST = new StringTokenizer(lVal, lDel);
            String lOH = lST.nextToken(); lOH = lOH.trim();
            String lHst = lST.nextToken(); lHst = lHst.trim();
            String lOHLoc = lST.nextToken(); lOHLoc = lOHLoc.trim();
            
            FAOracleHomeDisConf lObj = m_faOhInfoAll.get(lOH);
            if (lObj != null) {
                lObj.setHostLoc(lHst, lOHLoc);
                
                lUpdateCount++;
            }
            
            
        }
        
        s_log.log(LOG_LFINE, lMthd  + " updated rows  = " + lUpdateCount);
        
        s_log.log(LOG_LFINE, lMthd + " out ");
    }
/*
 * Returns the list split into chunks of at most pChunkSize entries.
 */
    protected static List<List<String>> toChunkList(List<String> pList, int pChunkSize) {
    if (JUtil.isNullOrEmpty(pList)) {
            return null;
        }
        
        List<List<String>> retu = new ArrayList<List<String>>();
        
        int lSize = pList.size();
        List<String> lChunkList = null;
        // The size is only a capacity hint; the first chunk is added to the result before it is
        // filled.
        if (lSize > pChunkSize)
            lChunkList =  new ArrayList<String>(pChunkSize);  
        else 
            lChunkList = new ArrayList<String>();
        
        int lCounter = 0;
        retu.add(lChunkList);
        for (int ii = 0; ii < lSize; ii ++) {
            if (lCounter < pChunkSize) {
                lChunkList.add(pList.get(ii));
                lCounter ++;
            } else {
                lChunkList = new ArrayList<String>();
                
                lChunkList.add(pList.get(ii));
                retu.add(lChunkList);
                
                lCounter = 1;                
            }
        }
            
        return retu;
    }
    
    /**
     * Prints the chunk layouts for 11 strings with sizes 16, 11, 5, 4 and 2. The results are one
     * chunk of 11, one of 11, then 5/5/1, 4/4/3 and 2/2/2/2/2/1.
     */
    public static void main(String[] args) {
        List<String> lMyStrList = new ArrayList<String>();
        
        int lCount = 11;
        for (int ii = 0 ; ii < lCount ; ii ++) {
            String lStr = "Str_" + ii;
            
            lMyStrList.add(lStr);
        }
        
        List<List<String>> lChunks0 = toChunkList(lMyStrList, lCount+5);
        print(lChunks0);
        
        List<List<String>> lChunks1 = toChunkList(lMyStrList, lCount);
        print(lChunks1);
        
        List<List<String>> lChunks2 = toChunkList(lMyStrList, lCount/2);
        print(lChunks2);
        
        List<List<String>> lChunks3 = toChunkList(lMyStrList, lCount/2 -1);
        print(lChunks3);
        
        List<List<String>> lChunks4 = toChunkList(lMyStrList, lCount/3 -1);
        print(lChunks4);
        
        lCount = 10;
        
    }

    /**
     * Writes the chunk count, then each chunk's index, size and entries, to standard output.
     */
    private static void print(List<List<String>> pList)
    {
        System.out.println("Chunks=" + pList.size());
        
        int lCid = 0;
        for (List<String> lList : pList) {
            System.out.println("cid=" + lCid + " Size=" + lList.size());
            
            for (int ii = 0; ii < lList.size(); ii ++) {
                System.out.println("ii=" + ii + " " + lList.get(ii));
            }
            lCid++;
        }
    }
    
    // Converts the List<String> to Map<String, String> splitting each entry with the passed delimiter.

    private Map<String, String> toMapKeyValue(List<String> pList,
                                              String pDel) {
        // Takes the first two trimmed tokens of each entry as key and value, and a later entry
        // with the same key overwrites the earlier one. For example, h1,fa1 followed by h1,fa2
        // leaves h1 mapped to fa2. Null or empty input returns null.
        Map<String, String> retu = null;
        
        if (JUtil.isNullOrEmpty(pList)) {
            return null;
        }
        
        retu = new HashMap<String, String>();
        for (String lVal : pList) {
            StringTokenizer lST = new StringTokenizer(lVal, pDel);
            String lKey = lST.nextToken();
            
            lKey = lKey.trim();
            
            String lValue = lST.nextToken();
            
            lValue = lValue.trim();
            
            retu.put(lKey, lValue);
        }
        
        return retu;
    }
    private Map<String, List<String>> toMapKeyValueList(List<String> pList,
                                                        String pDel) {
        // Groups values under their key in first-seen order and skips a value already listed for
        // that key. For example, h1,oh1 then h1,oh2 then h1,oh1 gives h1 -> [oh1, oh2]. Null or
        // empty input returns null.
        Map<String, List<String>> retu = null;
        
        if (JUtil.isNullOrEmpty(pList)) {
            return null;
        }
        
        retu = new HashMap<String, List<String>>();
        for (String lVal : pList) {
            StringTokenizer lST = new StringTokenizer(lVal, pDel);
            String lKey = lST.nextToken();
            
            lKey = lKey.trim();
            
            String lValue = lST.nextToken();
            
            lValue = lValue.trim();
            
            List<String> lList = retu.get(lKey);
            
            if (lList == null) {
                lList = new ArrayList<String>();
                
                retu.put(lKey, lList);
            }
            
            if (!lList.contains(lValue)) {
                lList.add(lValue);
            }
        }
        
        return retu;
    }    
}
