/*
 * Holds SQL and PL/SQL text as constants for Data Guard reporting; there are no methods, so
 * callers prepare these strings and bind their ? placeholders by position. Some statements read
 * Data Guard state through DBMS_DRS, X$RFDGPDB, V$PDBS, V$DATABASE and V$DG_BROKER_CONFIG, and so
 * run against the database being inspected. Others read repository views such as MGMT$TARGET,
 * MGMT$TARGET_PROPERTIES and GC$METRIC_LATEST, turning hex GUID strings into RAW with HEXTORAW.
 * Name matching is mostly case-insensitive through UPPER, but a few statements upper-case only the
 * column side.
 */
package oracle.sysman.ha.restfulapi.dataguard.svc;

public class DGSQLStore {
    /**
     * Four assignments in one anonymous block give eight placeholders. Odd positions 1, 3, 5 and 7
     * receive the GET_PROPERTY results and must be registered as OUT parameters, while even
     * positions 2, 4, 6 and 8 take the property names to read, so four properties come back in one
     * round trip.
     */
    public static final String GET_DG_SUMMARY_SQL =
                 "BEGIN  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
                 "  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
                 "  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
                 "  ? := DBMS_DRS.GET_PROPERTY(null, null, ?); \n" +
                 "END; ";

    /**
     * Labels each X$RFDGPDB row from the local database's viewpoint: NONE when the source PDB and
     * CDB are local and there is no target, PRIMARY when they are local and a target exists, and
     * PHYSICAL STANDBY when the target PDB and CDB are local. For PDB1 on CDBA replicated to PDB1
     * on CDBB, running on CDBA yields a PRIMARY row with the target columns filled, and running on
     * CDBB yields a PHYSICAL STANDBY row with the source columns filled. It takes no binds.
     */
    public static final String FETCH_PDBS_SQL =
          "SELECT DATAGUARD_ROLE, PDB_NAME, CDB_NAME, SOURCE_PDB, SOURCE_CDB, TARGET_PDB, TARGET_CDB, INTENDED_STATE, RTQ_STATE FROM\n" +
          "        ((SELECT DISTINCT 'NONE' AS DATAGUARD_ROLE, SOURCE_PDB_NAME AS PDB_NAME, SOURCE_CDB_NAME AS CDB_NAME,\n" +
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
     * Binds a CDB name and then a PDB name, both compared case-insensitively. Unlike
     * FETCH_PDBS_SQL, the branches do not join V$DATABASE, so roles come from X$RFDGPDB alone and
     * the outer WHERE picks the row. In the standby branch a row with no target has a null
     * pdb_name, and UPPER(null) = UPPER(?) is never true, so that row cannot match. UNION removes
     * duplicate rows produced by the branches.
     */
    public static final String FETCH_SINGLE_PDB_SQL =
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
          "  AND UPPER(pdb_name) = UPPER(?)";
          
    /**
     * Returns one row from DUAL with four counts: primary, physicalStandby for RTQ_STATE 'NO',
     * physicalStandbyRTQ for 'YES', and unprotected. A standby row whose RTQ_STATE is neither
     * value, or is null, falls in no standby count.
     */
    public static final String GET_PDB_SUMMARY_SQL =
          "     SELECT\n" +
          "        (SELECT count(*)\n" +
          "          FROM X$RFDGPDB dg, V$PDBS p, V$DATABASE db \n" +
          "          WHERE UPPER(p.name) = UPPER(dg.source_pdb_name) \n" +
          "            AND UPPER(dg.source_cdb_name) = UPPER(db.db_unique_name) \n" +
          "            AND dg.target_pdb_name IS NOT NULL) primary,\n" +
          "        (SELECT count(*)\n" +
          "          FROM X$RFDGPDB dg, V$PDBS p, V$DATABASE db \n" +
          "          WHERE UPPER(p.name) = UPPER(dg.target_pdb_name) \n" +
          "            AND UPPER(dg.target_cdb_name) = UPPER(db.db_unique_name) \n" +
          "            AND UPPER(dg.RTQ_STATE) = 'NO') physicalStandby,\n" +
          "        (SELECT count(*)\n" +
          "          FROM X$RFDGPDB dg, V$PDBS p, V$DATABASE db \n" +
          "          WHERE UPPER(p.name) = UPPER(dg.target_pdb_name) \n" +
          "            AND UPPER(dg.target_cdb_name) = UPPER(db.db_unique_name) \n" +
          "            AND UPPER(dg.RTQ_STATE) = 'YES') physicalStandbyRTQ,\n" +
          "        (SELECT count(*)\n" +
          "           FROM X$RFDGPDB dg, V$PDBS p, V$DATABASE db \n" +
          "          WHERE UPPER(p.name) = UPPER(dg.source_pdb_name) \n" +
          "            AND UPPER(dg.source_cdb_name) = UPPER(db.db_unique_name) \n" +
          "            AND dg.target_pdb_name IS null) unprotected\n" +
          "       FROM DUAL";

    /**
     * Maps a standby PDB to its source, binding the target PDB name and then the target CDB name.
     * Only the column side is upper-cased, so the binds must already be uppercase: passing 'pdb1'
     * never matches.
     */
    public static final String GET_PRIMARY_PDB_NAME_CDB_NAME =
          "SELECT source_pdb_name, source_cdb_name FROM X$RFDGPDB WHERE upper(target_pdb_name) = ? and upper(target_cdb_name) = ?";


    /*
     * This sql fetches target_name, display_name for TargetGUID
     */
    public static final String FETCH_PDB_TARGET_NAME_DISPLAY_NAME =
          "SELECT target_name, display_name FROM MGMT$TARGET WHERE target_guid = HEXTORAW(?)";

    /*
     * This sql is used to fetch databases registered to a dataguard group
     */
    public static final String FETCH_DBS_SQL =
          "SELECT DATABASE, DECODE(DATAGUARD_ROLE, 'REMOTE CONFIG MEMBER', 'PRIMARY', DATAGUARD_ROLE) AS DATAGUARD_ROLE, CONNECT_IDENTIFIER, SEVERITY, STATUS_MESSAGE, REDO_SOURCE, ENABLED FROM V$DG_BROKER_CONFIG";

    /*
     * This sql is used to fetch hostname, cluster_name for DBID.
     */
    public static final String GET_ONE_DB_INFO_FROM_REPOS =
          "SELECT p.property_name, p.property_value, t.target_name, t.target_type, t.display_name \n" +
          "  FROM MGMT$TARGET_PROPERTIES p, MGMT$TARGET t WHERE p.target_guid=HEXTORAW(?) AND p.property_name IN ('DBName', 'MachineName', 'ClusterName') \n" +
          "   AND p.target_guid = t.target_guid \n" +
          "    AND p.target_type = t.target_type";

    /**
     * Both binds take the same PDB target GUID as a hex string. The first branch yields the PDB's
     * 'Name' property, and the second follows its 'CDBTargetGuid' property to the CDB and yields
     * that target's 'DBName', so up to two name/value rows come back. The inner lookup is a
     * single-row subquery, so it must find at most one CDBTargetGuid for the GUID.
     */
    public static final String FETCH_PDB_NAME_CDB_NAME =
          "(SELECT property_name, property_value FROM MGMT$TARGET_PROPERTIES WHERE target_guid=HEXTORAW(?) and property_name = 'Name')\n" +
          " UNION \n" +
          " (SELECT property_name, property_value FROM MGMT$TARGET_PROPERTIES WHERE property_name = 'DBName'     AND target_guid = (SELECT HEXTORAW(property_value) FROM MGMT$TARGET_PROPERTIES WHERE property_name = 'CDBTargetGuid' AND target_guid = HEXTORAW(?)))";
          
    /**
     * The first bind is the PDB name, compared exactly; the second is the CDB DBName, compared
     * against an upper-cased column, so it must be passed in uppercase. The self-join on
     * target_guid ties each oracle_pdb 'Name' row to its 'CDBTargetGuid' row. Only PDBs whose CDB
     * is an oracle_database or rac_database with that DBName are returned.
     */
    public static final String FETCH_PDB_TARGET_NAME_TARGET_TYPE =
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
     * A statement fragment without BEGIN or END, so it must be placed inside an enclosing block,
     * for instance repeated once per PDB. Each copy adds four placeholders: the first receives the
     * DGPDB_SHOW result, and the other three are inputs. The third call argument is fixed in the
     * text.
     */
    public static final String ONE_PDB_DGPDB_SHOW_BLOCK =
          "  ? := DBMS_DRS.DGPDB_SHOW(?, ?, '', ?); \n";

    /*
     * This sql is used to fetch hostname, cluster_name for DBIDs.
     */
    public static final String GET_DB_INFO_FROM_REPOS =
          "SELECT target_guid, property_name, property_value \n" +
          "  FROM MGMT$TARGET_PROPERTIES \n" +
          " WHERE target_guid IN ( SELECT /*+ cardinality dbs 5*/ HEXTORAW(column_value) " +
          "                          FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) dbs) " +
          "   AND property_name IN ('MachineName', 'ClusterName') \n";

    /*
     * This sql is used to fetch hostname, cluster_name for PDBs,
     */
    public static final String GET_PDB_INFO_FROM_REPOS_SQL =
          "SELECT property_name, property_value \n" +
          "  FROM MGMT$TARGET_PROPERTIES \n" +
          " WHERE target_guid = HEXTORAW(?) \n" +
          "   AND property_name IN ('MachineName', 'ClusterName') \n" +
          "UNION " +
          "SELECT metric_column_name, value FROM GC$METRIC_LATEST m \n" +
          "  WHERE m.entity_guid = HEXTORAW(?) \n" +
          "   AND m.metric_group_name='dataguard_perf' \n" +
          "    AND m.metric_column_name IN ('dg_applylag', 'dg_redo_rate_KB', 'dg_transport_lag') ";

    /**
     * Takes two array binds, each cast to SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY of hex GUID
     * strings. The first array selects the host and cluster properties of targets, and the second
     * selects the dataguard_perf lag and redo-rate metrics of PDB entities. Both halves return
     * (guid, name, value) rows, so results can be grouped by GUID. The cardinality hints give the
     * optimizer a row estimate for each array.
     */
    public static final String GET_BULK_PDB_INFO_FROM_REPOS_SQL =
          "SELECT target_guid, property_name, property_value \n" +
          "  FROM MGMT$TARGET_PROPERTIES \n" +
          " WHERE target_guid IN ( SELECT /*+ cardinality dbs 5*/ HEXTORAW(column_value) " +
          "                          FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) dbs) " +
          "   AND property_name IN ('MachineName', 'ClusterName') \n" +
          " UNION \n" +
          " SELECT m.entity_guid, metric_column_name, value FROM GC$METRIC_LATEST m \n" +
          "  WHERE m.entity_guid IN ( SELECT /*+ cardinality pdbs 5*/ HEXTORAW(column_value) " +
          "                          FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) pdbs) " +
          "   AND m.metric_group_name='dataguard_perf' " +
          "   AND m.metric_column_name IN ('dg_transport_lag', 'dg_redo_rate_KB', 'dg_applylag') ";
}
