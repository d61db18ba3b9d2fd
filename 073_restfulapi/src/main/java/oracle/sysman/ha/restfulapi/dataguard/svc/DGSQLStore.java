/*
 * Holds, as string constants, the SQL and PL/SQL texts the Data Guard REST services bind and run.
 * Some query the target database: X$RFDGPDB with V$PDBS and V$DATABASE for PDB roles and counts,
 * and V$DG_BROKER_CONFIG for broker members. Others query the repository: MGMT$TARGET,
 * MGMT$TARGET_PROPERTIES and GC$METRIC_LATEST for target properties and the latest dataguard_perf
 * metrics. Every statement uses positional markers, so callers must bind values in the order the
 * markers appear. The class has no state and no methods.
 */
package oracle.sysman.ha.restfulapi.dataguard.svc;

/**
 * Encapsulates basic SQL statements used frequently for RestfulAPI
 * 
 */
public class DGSQLStore
{
  /**
   * Four assignments in one anonymous block. Markers alternate between an OUT result and an IN
   * property name, giving eight binds: positions 1, 3, 5 and 7 are registered as outputs, and 2,
   * 4, 6 and 8 take property names.
   */
  public final static String   GET_DG_SUMMARY_SQL     = 
     "BEGIN " +
     " ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
     "  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
     "  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
     "  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
     "END; ";
  
  /**
   * No binds. Each branch joins X$RFDGPDB to V$PDBS and V$DATABASE with case-insensitive name
   * matches, so only rows whose PDB and CDB names match the local database survive. Unpaired
   * sources come out as NONE, paired sources as PRIMARY, and paired targets as PHYSICAL STANDBY.
   * PHYSICAL STANDBY rows fill the source columns, while PRIMARY rows fill the target columns.
   * DISTINCT and UNION collapse the duplicates produced by the joins.
   */
  public final static String   FETCH_PDBS_SQL         = 
          "SELECT DATAGUARD_ROLE, PDB_NAME, CDB_NAME, SOURCE_PDB, SOURCE_CDB, TARGET_PDB, TARGET_CDB, INTENDED_STATE, RTQ_STATE FROM\n" + 
          "        ((SELECT DISTINCT 'NONE' AS DATAGUARD_ROLE, SOURCE_PDB_NAME AS PDB_NAME, SOURCE_CDB_NAME AS CDB_NAME,\n"+
          "           NULL AS SOURCE_PDB, NULL AS SOURCE_CDB, NULL AS TARGET_PDB, NULL AS TARGET_CDB,\n" +
          "           INTENDED_STATE, RTQ_STATE FROM X$RFDGPDB  DG, V$PDBS P, V$DATABASE D\n" + 
          "           WHERE UPPER(P.NAME) = UPPER(DG.SOURCE_PDB_NAME) AND UPPER(D.DB_UNIQUE_NAME) = UPPER(DG.SOURCE_CDB_NAME) AND DG.TARGET_PDB_NAME IS NULL)\n" +
          "         UNION\n" +
          "        (SELECT DISTINCT 'PRIMARY' AS DATAGUARD_ROLE, SOURCE_PDB_NAME AS PDB_NAME, SOURCE_CDB_NAME AS CDB_NAME,\n" +
          "         NULL AS SOURCE_PDB, NULL AS SOURCE_CDB, TARGET_PDB_NAME AS TARGET_PDB, TARGET_CDB_NAME AS TARGET_CDB,\n" +         
          "         INTENDED_STATE, RTQ_STATE FROM X$RFDGPDB DG, V$PDBS P, V$DATABASE D\n" + 
          "         WHERE UPPER(P.NAME) = UPPER(DG.SOURCE_PDB_NAME) AND UPPER(D.DB_UNIQUE_NAME) = UPPER(DG.SOURCE_CDB_NAME) AND DG.TARGET_PDB_NAME IS NOT NULL)\n" +
          "         UNION\n" +
          "         (SELECT DISTINCT 'PHYSICAL STANDBY' AS DATAGUARD_ROLE, TARGET_PDB_NAME PDB_NAME, TARGET_CDB_NAME CDB_NAME,\n" +
          "          SOURCE_PDB_NAME AS SOURCE_PDB, SOURCE_CDB_NAME AS SOURCE_CDB, NULL AS TARGET_PDB, NULL AS TARGET_CDB,\n" +
          "        INTENDED_STATE, RTQ_STATE FROM X$RFDGPDB DG, V$PDBS P, V$DATABASE D\n" + 
          "           WHERE UPPER(P.NAME) = UPPER(DG.TARGET_PDB_NAME) AND UPPER(D.DB_UNIQUE_NAME) = UPPER(DG.TARGET_CDB_NAME) AND DG.TARGET_PDB_NAME IS NOT NULL))";
  
  
  /**
   * Two markers: the CDB name first, then the PDB name, each matched case-insensitively. The
   * filter is applied after the union, so one name can match in more than one role branch and
   * return several rows.
   */
  public final static String   FETCH_SINGLE_PDB_SQL         = 
      "SELECT DATAGUARD_ROLE, pdb_name, cdb_name, source_pdb, source_cdb, target_pdb, target_cdb, intended_state, rtq_state FROM (\n" + 
      "(SELECT 'NONE' AS DATAGUARD_ROLE, source_pdb_name AS pdb_name, source_cdb_name AS cdb_name, \n" + 
      "     null AS source_pdb, null as source_cdb, null as target_pdb, null as target_cdb, intended_state, rtq_state \n" + 
      "   FROM X$RFDGPDB dg\n" + 
      "  WHERE dg.target_pdb_name IS null) \n" + 
      " UNION \n" + 
      "(SELECT 'PRIMARY' AS DATAGUARD_ROLE, source_pdb_name AS pdb_name, source_cdb_name AS cdb_name, \n" + 
      "     null AS source_pdb, null as source_cdb, target_pdb_name as target_pdb, target_cdb_name as target_cdb , intended_state, rtq_state \n" + 
      "  FROM X$RFDGPDB dg, V$PDBS p \n" + 
      "  WHERE dg.target_pdb_name IS NOT NULL) \n" + 
      " UNION \n" + 
      "(SELECT 'PHYSICAL STANDBY' AS DATAGUARD_ROLE, target_pdb_name AS pdb_name, target_cdb_name AS cdb_name, \n" + 
      "     source_pdb_name AS source_pdb, source_cdb_name as source_cdb, null as target_pdb, null as target_cdb, intended_state, rtq_state \n" + 
      "  FROM X$RFDGPDB dg)) all_pdbs \n" + 
      "WHERE UPPER(cdb_name) = UPPER(?) \n" + 
      "  AND UPPER(pdb_name) = UPPER(?)" ;
  
  /**
   * Returns a single row from DUAL with four counts and takes no binds. Names are compared exactly
   * here, with no UPPER. A standby is counted as physicalStandbyRTQ when RTQ_STATE is YES and as
   * physicalStandby when it is NO, ignoring case. Any other RTQ_STATE value is counted in neither
   * column.
   */
  public final static String   GET_PDB_SUMMARY_SQL     = 
      "     SELECT\n" +
      "        (SELECT count(*)\n" +
      "          FROM X$RFDGPDB dg, V$PDBS p\n" +
      "          WHERE p.name = dg.source_pdb_name\n" +
      "            AND dg.target_pdb_name IS NOT NULL) primary,\n" +
      "        (SELECT count(*)\n" +
      "          FROM X$RFDGPDB dg, V$PDBS p\n" +
      "          WHERE p.name = dg.target_pdb_name \n" +
      "            AND upper(dg.RTQ_STATE) = 'NO') physicalStandby,\n" +
      "        (SELECT count(*)\n" +
      "          FROM X$RFDGPDB dg, V$PDBS p\n" +
      "          WHERE p.name = dg.target_pdb_name \n" +
      "            AND upper(dg.RTQ_STATE) = 'YES') physicalStandbyRTQ,\n" +
      "        (SELECT count(*)\n" +
      "           FROM X$RFDGPDB dg, V$PDBS p\n" +
      "          WHERE p.name = dg.source_pdb_name\n" +
      "            AND dg.target_pdb_name IS null) unprotected\n" +
      "       FROM DUAL";
  
  
  /**
   * Binds the target PDB name, then the target CDB name. Only the columns are upper-cased, so
   * callers must pass upper-case values or no row matches.
   */
  public final static String   GET_PRIMARY_PDB_NAME_CDB_NAME      = "SELECT source_pdb_name, source_cdb_name FROM X$RFDGPDB WHERE upper(target_pdb_name) = ? and upper(target_cdb_name) = ?";
  
  /**
   * One marker: a target GUID as hex text, converted with HEXTORAW.
   */
  public final static String   FETCH_PDB_TARGET_NAME_DISPLAY_NAME = "SELECT target_name, display_name FROM MGMT$TARGET WHERE target_guid = HEXTORAW(?)";
  
  /**
   * No binds. DECODE reports a REMOTE CONFIG MEMBER role as PRIMARY and passes every other role
   * through unchanged.
   */
  public final static String   FETCH_DBS_SQL          = 
      "SELECT DATABASE, DECODE(DATAGUARD_ROLE, 'REMOTE CONFIG MEMBER', 'PRIMARY', DATAGUARD_ROLE) AS DATAGUARD_ROLE, "
          + "CONNECT_IDENTIFIER, SEVERITY, STATUS_MESSAGE, REDO_SOURCE, ENABLED FROM V$DG_BROKER_CONFIG"; 
  
  /**
   * One hex GUID marker. It yields up to one row per property among DBName, MachineName and
   * ClusterName. Every row repeats the same target name, type and display name.
   */
  public final static String   GET_ONE_DB_INFO_FROM_REPOS  ="SELECT p.property_name, p.property_value, t.target_name, t.target_type, t.display_name \n" + 
      "  FROM MGMT$TARGET_PROPERTIES p, MGMT$TARGET t WHERE p.target_guid=HEXTORAW(?) AND p.property_name IN ('DBName', 'MachineName', 'ClusterName') \n" + 
      "   AND p.target_guid = t.target_guid \n" + 
      "    AND p.target_type = t.target_type";
  
  /**
   * Both markers take the same PDB GUID as hex. The first branch returns the PDB's own Name
   * property. The second follows its CDBTargetGuid to that CDB target and returns its DBName. Rows
   * are told apart by property_name.
   */
  public final static String   FETCH_PDB_NAME_CDB_NAME         =  "(SELECT property_name, property_value FROM MGMT$TARGET_PROPERTIES WHERE target_guid=HEXTORAW(?) and property_name = 'Name')\n" + 
      " UNION \n" + 
      " (SELECT property_name, property_value FROM MGMT$TARGET_PROPERTIES WHERE property_name = 'DBName'     AND target_guid = "+
      "(SELECT HEXTORAW(property_value) FROM MGMT$TARGET_PROPERTIES WHERE property_name = 'CDBTargetGuid' AND target_guid = HEXTORAW(?)))";
  
  /**
   * The first marker is the PDB Name value, matched exactly. The second is compared with
   * UPPER(DBName), so it must be passed in upper case. The PDB's CDBTargetGuid is stored as hex
   * text and is converted before it is matched against oracle_database and rac_database targets.
   */
  public final static String   FETCH_PDB_TARGET_NAME_TARGET_TYPE = 
      "     SELECT p0.target_name, p0.target_type\n" +
      "       FROM MGMT$TARGET_PROPERTIES p0,  MGMT$TARGET_PROPERTIES p1\n" +
      "      WHERE p0.property_name = 'Name'\n" +
      "        AND p0.property_value = ?\n" +
      "        AND p0.target_type = 'oracle_pdb'\n" +
      "        AND p0.target_guid = p1.target_guid\n" +
      "        AND p1.property_name = 'CDBTargetGuid'\n" +
      "        AND p1.target_type = 'oracle_pdb'\n" +
      "        AND HEXTORAW(p1.property_value) IN\n" +
      "           (SELECT target_guid FROM MGMT$TARGET_PROPERTIES\n" +
      "             WHERE property_name = 'DBName' AND UPPER(property_value) = ? \n" +
      "               AND target_type IN ('oracle_database', 'rac_database'))";
  
  /**
   * A fragment with no BEGIN or END, so it must sit inside an enclosing block. Its four markers,
   * an OUT result followed by three IN arguments, take positions after any markers already in that
   * block.
   */
  public final static String   ONE_PDB_DGPDB_SHOW_BLOCK  = 
      "  ? := DBMS_DRS.DGPDB_SHOW(?, ?, '', ?); \n";
  
  /**
   * One marker, bound to an array of hex GUID strings of type
   * SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY. TABLE(CAST(...)) turns the array into rows, which
   * HEXTORAW converts. The hint tells the optimizer to expect 5 rows. Each result row carries
   * target_guid so rows for several databases can be grouped.
   */
  public final static String GET_DB_INFO_FROM_REPOS ="SELECT target_guid, property_name, property_value \n"
      + "  FROM MGMT$TARGET_PROPERTIES \n"
      + " WHERE target_guid IN ( SELECT /*+ cardinality dbs 5*/ HEXTORAW(column_value) " 
      +  "                          FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) dbs) " 
      + "   AND property_name IN ('MachineName', 'ClusterName') \n";

  /**
   * Both markers take the same PDB GUID as hex. The first selects MachineName and ClusterName
   * properties, and the second selects the latest dg_applylag, dg_redo_rate_KB and
   * dg_transport_lag metric values. UNION merges them into name and value pairs in the same two
   * columns.
   */
  public final static String GET_PDB_INFO_FROM_REPOS_SQL = 
  "SELECT property_name, property_value \n" +
  "  FROM MGMT$TARGET_PROPERTIES \n" +
  " WHERE target_guid = HEXTORAW(?) \n" +
  "   AND property_name IN ('MachineName', 'ClusterName') \n" +
  "UNION SELECT metric_column_name, value FROM GC$METRIC_LATEST m \n" +
  "  WHERE m.entity_guid = HEXTORAW(?) \n" +
  "   AND m.metric_group_name='dataguard_perf' \n" +
  "    AND m.metric_column_name IN ('dg_applylag', 'dg_redo_rate_KB', 'dg_transport_lag') ";
    
   /**
    * The first marker takes an array of target GUIDs for the properties, and the second takes an
    * array of PDB GUIDs for the metrics. Every row starts with its GUID so callers can split the
    * combined result per target.
    */
   public final static String GET_BULK_PDB_INFO_FROM_REPOS_SQL = 
    "SELECT target_guid, property_name, property_value \n" +
    "  FROM MGMT$TARGET_PROPERTIES \n" +
    " WHERE target_guid IN ( SELECT /*+ cardinality dbs 5*/ HEXTORAW(column_value) " +
    "                          FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) dbs) " +
    "   AND property_name IN ('MachineName', 'ClusterName') \n" +
    " UNION \n" +
    " SELECT m.entity_guid, metric_column_name, value FROM GC$METRIC_LATEST m \n " +
    " WHERE m.entity_guid IN ( SELECT /*+ cardinality pdbs 5*/ HEXTORAW(column_value) " +
    "                          FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) pdbs) " +
    "   AND m.metric_group_name='dataguard_perf' " +
    "   AND m.metric_column_name IN ('dg_transport_lag', 'dg_redo_rate_KB', 'dg_applylag') ";
}
