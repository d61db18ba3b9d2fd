/*
 * Holds the SQL queries and PL/SQL blocks as string constants, each built once when the class is
 * initialized; the `?` placeholders are bind parameters the caller must fill in order. Repository
 * queries identify a target by name and type (or GUID), while the `v$`/`gv$` queries and PL/SQL
 * blocks run against the database itself. The two `CREATE OR REPLACE DIRECTORY` statements end in
 * `AS `, so the caller must append the path. The flashback and drop scripts need the restore point
 * `ROLLING_UPGRADE_1`, which the stop-MRP script creates first. The standby-list queries turn the
 * comma-separated `stby_list` into rows: `a, B` becomes `"a"," B"` for `xmltable`, then is trimmed
 * and lowercased to `a` and `b`.
 */
package oracle.sysman.ha.dbru.model;

/**
 * All the SQL queries and PL/SQL scripts used by the dbru model are collected in this class.
 *
 */
public abstract class DbruSQLList
{
 
  /**
   * To fetch the role of the database.
   */
  public static final String DG_DATABASE_ROLE =
    /* select mtp.property_value as role,mtp.target_guid as guid from mgmt_target_properties mtp, mgmt_targets mt where property_name ='DataGuardStatus' and mtp.target_guid = mt.target_guid and mt.target_name = ? and mt.target_type = ? */
    new StringBuilder("select mtp.property_value as role,\n").append(
                      "mtp.target_guid as guid\nfrom mgmt_target_properties mtp,\n").append(
                      "mgmt_targets mt\nwhere property_name ='DataGuardStatus'\n").append(
                      "and mtp.target_guid = mt.target_guid\nand mt.target_name = ?\n").append(
                      "and mt.target_type = ?").toString();

  /**
   * To fetch the role of the database from the repository.
   */
  public static final String DB_ROLE_HDTS =
    /* select hdts.role as role from mgmt$ha_dg_target_summary hdts, mgmt_targets mt where hdts.target_guid = mt.target_guid and mt.target_name = ? and mt.target_type = ? */
    new StringBuilder("select hdts.role as role from mgmt$ha_dg_target_summary hdts, ").append(
                      "mgmt_targets mt\nwhere hdts.target_guid = mt.target_guid\n").append(
                      "and mt.target_name = ?\nand mt.target_type = ?").toString();
  
  /**
   * To fetch the role of the database from DB.
   */
  public static final String DB_ROLE =
    /* select database_role as role from v$database */
    "select database_role as role from v$database";

  /**
   * To find the primary database in the configuration from the repository.
   */
  public static final String DG_FIND_PRIMARY =
    /*select TARGET_NAME as target,TARGET_TYPE as type from MGMT_TARGETS where TARGET_GUID= (SELECT TARGET_GUID from MGMT$HA_DG_TARGET_SUMMARY where db_unique_name=(select PRMY_DB_UNIQUE_NAME from mgmt$ha_dg_target_summary where target_guid= ? ))*/
    new StringBuilder("SELECT target_name AS target,\n").append("  target_type      AS type\n").append(
                      "FROM mgmt_targets\n").append("WHERE target_guid=\n").append(
                      "  (SELECT target_guid\n").append("  FROM mgmt$ha_dg_target_summary\n").append(
                      "  WHERE db_unique_name=\n").append("    (SELECT prmy_db_unique_name\n").append(
                      "    FROM mgmt$ha_dg_target_summary\n").append("    WHERE target_guid= ? \n").append(
                      "    )\n").append("  )").toString();

  /**
   * Fetch all the database in the given given configuration.
   */
  public static final String DG_DB_LIST_QUERY =
    new StringBuilder(" WITH data AS (").append(
                      "      SELECT").append("          stby_list str").append(
                      "      FROM").append("          mgmt$ha_dg_target_summary").append(
                      "      WHERE").append("          target_guid = (SELECT target_guid FROM mgmt_targets").append(
                      "      WHERE target_name=  ?").append("      AND target_type  = ?").append(
                      "          )").append("  ),").append("  stbys as").append("  (").append(
                      "  SELECT distinct lower(TRIM(column_value)) as stby").append(
                      "  FROM data, xmltable ( ( '\"'  || replace(str, ',', '\",\"')  || '\"' ) ) ").append(
                      "  UNION ").append("  SELECT lower(db_unique_name) as stby ").append(
                      "  FROM mgmt$ha_dg_target_summary ").append("  WHERE target_guid= ").append(
                      "    (SELECT target_guid ").append(
                      "    FROM mgmt_targets ").append("    WHERE target_name= ? ").append(
                      "    AND target_type  = ? ").append("    )").append("  ),").append(
                      "  target_properties as").append("  (").append(
                      "  select p.target_guid, p.property_name, p.property_value").append(
                      "  from mgmt$target_properties p").append(
                      "  where ").append(
                      " (p.target_type = 'oracle_database' or p.target_type = 'rac_database'").append(
                      "  or p.target_type = 'oracle_farsync')").append(
                      "  and p.property_name in " + 
                      "('ClusterName', 'Protocol', 'Version', 'OracleHome', 'Port', 'SID', 'orcl_gtp_os', 'CDB')").append(
                      "  )").append("  SELECT mt.target_name  AS name,").append(
                      "    mt.target_type       AS type,").append(
                      "    (case when (mt.target_type = 'rac_database') then concat(hdts.role,' CLUSTER DATABASE')").append(
                      "          else hdts.role").append(
                      "     end) as role,").append("    mtp1.property_value  AS version,").append(
                      "    mtp2.property_value  AS oracle_home,").append(
                      "    mtp3.property_value  AS port,").append("    mtp4.property_value AS sid,").append(
                      "    mtp7.property_value AS protocol,").append(
                      "    mtp6.property_value AS os_type,").append("    mtp8.property_value AS CDB,").append(
                      "    (case when (mt.target_type = 'rac_database') then mtp5.property_value").append(
                      "          else mt.host_name").append(
                      "     end) as host,").append("    hdts.status          AS status,").append(
                      "    hdts.protection_mode AS protection_mode,").append(
                      "    hdts.fsfo_status     AS fsfo_status,").append(
                      "    hdts.using_broker     AS using_broker,").append(
                      "    hdts.db_unique_name  AS db_unique_name,").append(
                      "    mt.target_guid       AS target_guid").append("  FROM mgmt$ha_dg_target_summary hdts,").append(
                      "     stbys stb,").append("    target_properties mtp1,").append(
                      "    target_properties mtp2,").append("    target_properties mtp3,").append(
                      "    target_properties mtp4,").append("    target_properties mtp6,").append(
                      "    target_properties mtp8,").append("    mgmt_targets mt").append(
                      "    left outer join").append("    target_properties mtp5").append(
                      "    on mtp5.property_name = 'ClusterName' and mtp5.target_guid = mt.target_guid").append(
                      "    left outer join").append("    target_properties mtp7").append(
                      "    on mtp7.property_name = 'Protocol' and mtp7.target_guid = mt.target_guid").append(
                      "  WHERE lower(hdts.db_unique_name) = stb.stby").append(
                      "  AND mt.target_guid     = hdts.target_guid").append(
                      "  AND mtp1.target_guid   = hdts.target_guid").append(
                      "  AND mtp1.property_name = 'Version'").append(
                      "  AND mtp2.target_guid   = hdts.target_guid").append(
                      "  AND mtp2.property_name = 'OracleHome'").append(
                      "  AND mtp3.target_guid   = hdts.target_guid").append(
                      "  AND mtp3.property_name = 'Port'").append(
                      "  AND mtp4.target_guid   = hdts.target_guid").append(
                      "  AND mtp4.property_name = 'SID'").append(
                      "  AND mtp6.target_guid   = hdts.target_guid").append(
                      "  AND mtp6.property_name = 'orcl_gtp_os'").append(
                      "  AND mtp8.target_guid   = hdts.target_guid").append(
                      "  AND mtp8.property_name = 'CDB' ").toString();

  /**
   * Query to find all the listener services from the given home
   */
  public static final String GET_LISTENERS_ON_HOME_LINUX = 
    "SELECT distinct tgt.target_name name " + 
    "FROM mgmt_target_properties mtp, " +
    "mgmt_targets tgt, " + 
    "GC_TARGET_PROP_DEFS defs " +
    "WHERE " +
    " tgt.target_type = 'oracle_listener' AND " + 
    " tgt.host_name = ? AND " +
    " tgt.target_guid = mtp.target_guid AND " +
    " tgt.target_type = defs.target_type AND " + 
    " tgt.type_meta_ver = defs.type_meta_ver AND " +
    " mtp.property_name ='OracleHome' AND " + 
    " rtrim(mtp.property_value, '/') = ?";

  /**
   * Query to find all the listener services from the given home
   */
  public static final String GET_LISTENERS_ON_HOME_WINDOWS = 
    "SELECT distinct tgt.target_name name " + 
    "FROM mgmt_target_properties mtp, " +
    "mgmt_targets tgt, " + 
    "GC_TARGET_PROP_DEFS defs " +
    "WHERE " +
    " tgt.target_type = 'oracle_listener' AND " + 
    " lower(tgt.host_name) = lower(?) AND " +
    " tgt.target_guid = mtp.target_guid AND " +
    " tgt.target_type = defs.target_type AND " + 
    " tgt.type_meta_ver = defs.type_meta_ver AND " +
    " mtp.property_name ='OracleHome' AND " + 
    " lower(rtrim(replace(mtp.property_value, \'/\', \'\\\'), '\\')) = " +
    "lower(rtrim(replace(?, \'/\', \'\\\'), '\\'))";

  /**
   * Query to find all the listener services from the given listener ora directory.
   */
  public static final String GET_LISTENERS_FROM_LISTENER_ORA_DIR =
    "SELECT distinct tgt.target_name name " +
    "FROM mgmt_targets tgt, " +
    "mgmt_target_properties mtp, " +
    "GC_TARGET_PROP_DEFS defs " +
    "WHERE tgt.target_type = 'oracle_listener' AND " +
    "tgt.host_name = ? AND " +
    "mtp.target_guid = tgt.target_guid AND " +
    "tgt.target_type = defs.target_type AND " +
    "tgt.type_meta_ver = defs.type_meta_ver AND " +
    "mtp.property_name = 'ListenerOraDir' AND " +
    "rtrim(mtp.property_value, '/') = ?";

  /**
   * Statement to find out whether the DB is already registered with the crs.
   */
  public static final String IS_DB_REGISTERED_WITH_GI_LSNR = 
    new StringBuilder("SELECT count(1)\n").append("FROM cm$mgmt_listener_services_ecm mlse,\n").append(
                      "  cm$mgmt_listener_ports_ecm mlpe,\n").append(
                      "  mgmt$oh_installed_targets moit\n").append(
                      "WHERE mlse.cm_target_guid = mlpe.cm_target_guid\n").append(
                      "AND mlse.machine_name = mlpe.machine_name\n").append(
                      "AND mlse.cm_target_name = moit.inst_target_name\n").append(
                      "AND mlse.cm_target_type = moit.inst_target_type\n").append(
                      "AND mlse.is_sid = 'Y'\n").append("AND mlse.listener_service_name = ?\n").append(
                      "AND mlpe.listener_port= ?\n").append("AND moit.home_location = ").append(
                      "(SELECT home_location\n").append("  FROM mgmt$oh_home_info\n").append(
                      "  WHERE is_crs ='1'\n").append("  AND host_name = ? \n").append("  )").toString();

  /**
   * Query to find the oracle server homes on the given host.
   */
  public static final String GET_ORACLE_HOME_ON_HOST = 
    "SELECT distinct oc.home_location home_location, oc.version version, ohi.oh_owner oh_owner FROM " + 
    " mgmt$oh_component oc, mgmt$oh_home_info ohi WHERE oc.host_name=? AND oc.component_name='oracle.server' AND " +
    "oc.target_name = ohi.target_name AND oc.host_name = ohi.host_name  ORDER BY version desc, home_location asc";
  /**
   * Statement to fetch count of SRL, Location of ASM storage, Is FRA used, whether MRP is running
   */
  public static final String FETCH_COUNT_OF_SRLS_AND_ASM_STORAGE_FRA_MRP_STATUS = 
    new StringBuilder("select count(1) from v$logfile where type='STANDBY' ").append(
                      "union all ").append(
                      "select count(1) from v$controlfile where name like '+%' ").append(
                      "union all ").append(
                      "select count(1) from v$recovery_file_dest where name is not null ").append(
                      "union all ").append(
                      "select nvl(max(inst_id),0) from gv$managed_standby where process='MRP0'").toString();

  /**
   * Statement to fetch fra location and its size
   */
  public static final String FETCH_FRA_LOCATION_AND_SIZE = 
    "select name,space_limit from v$recovery_file_dest";

  /**
   * Statement to fetch master apply instance, current instance, database status.
   */
  public static final String FETCH_MASTER_APPLY_INSTANCE = 
    new StringBuilder("select gvi.instance_number as current_instance_number, ").append(
                      "(select nvl(max(inst_id),0) from gv$managed_standby where process='MRP0') as apply_instance_number, ").append(
                      "vi.status as status from gv$instance gvi, v$instance vi where gvi.inst_id = vi.instance_number").toString();

  /**
   * Statement to fetch whether flashback_on property is enabled on the database.
   */
  public static final String FETCH_FLASHBACK_ENABLED = 
    "select flashback_on from v$database";

  /**
   * Statement to fetch the instance name on which MRP is running.
   */
  public static final String FETCH_APPLY_INSTANCE_SID =
    "SELECT instance_name as DB_SID FROM gv$instance WHERE inst_id = (SELECT nvl(MAX(inst_id),0) as val FROM gv$managed_standby WHERE process='MRP0')";

  /**
   * Statement to update the PREUPG_OUTPUT_DIR directory on primary.
   */
  public static final String UPDATE_PREUPG_OUTPUT_DIR_ON_PRIMARY = 
    new StringBuilder("CREATE OR REPLACE DIRECTORY PREUPG_OUTPUT_DIR AS ").toString();

  /**
   * Statement to update the PREUPGRADE_DIR directory on primary.
   */
  public static final String UPDATE_PREUPGRADE_DIR_ON_PRIMARY = 
    new StringBuilder("CREATE OR REPLACE DIRECTORY PREUPGRADE_DIR AS ").toString();

  /**
   * Statement to switch logs on primary.
   */
  public static final String SWITCH_LOGS_ON_PRIMARY = 
    new StringBuilder("alter system switch logfile").toString();

  /**
   * Statement to fetch diagnostic dest on database.
   */
  public static final String FETCH_DIAG_DEST_ON_DATABASE = 
    "select value from v$parameter where name='diagnostic_dest'";

  /**
   * Statement to fetch database preupgrade dest.
   */
  public static final String FETCH_PREUPG_OUTPUT_DIR_ON_DATABASE = 
    "select directory_path from dba_directories where directory_name = 'PREUPG_OUTPUT_DIR'";

  /**
   * Statement to set pl/sql output. Done to view the output of the pl/sql statements.
   */
  public static final String PL_SQL_ENABLE_OUTPUT = 
    "set serveroutput on";

  /**
   * Statement to disable broker on primary.
   */
  public static final String DP_DISABLE_BROKER_SCRIPT =
    new StringBuilder("DECLARE \n").append("db_role VARCHAR2(16); \n").append("rid integer; \n").append(
                      "indoc varchar2(4000); \n").append("outdoc varchar2(4000); \n").append(
                      "p integer; \n").append("BEGIN \n").append("SELECT DATABASE_ROLE INTO db_role FROM V$DATABASE; \n").append(
                      "if db_role = 'PRIMARY' then \n").append(
                      "indoc:='<DO_CONTROL><DO_COMMAND type=\"Disable\" object_id=\"0\"/></DO_CONTROL>'; \n").append(
                      "p := 1; \n").append("dbms_drs.do_control(indoc,outdoc,rid,p); \n").append(
                      "dbms_output.put_line('Disable Configuration Result: ' || outdoc); \n").append(
                      "end if; \n").append(
                      "EXECUTE IMMEDIATE 'ALTER SYSTEM SET DG_BROKER_START=FALSE SCOPE=BOTH'; \n").append(
                      "END;\n").toString();

  /**
   * Statement to disable the broker configuration on primary without stopping the broker.
   */
  public static final String DP_DISABLE_BROKER_SCRIPT_2 = 
    new StringBuilder("DECLARE \n").append("db_role VARCHAR2(16); \n").append("rid integer; \n").append(
                      "indoc varchar2(4000); \n").append("outdoc varchar2(4000); \n").append(
                      "p integer; \n").append("BEGIN \n").append("SELECT DATABASE_ROLE INTO db_role FROM V$DATABASE; \n").append(
                      "if db_role = 'PRIMARY' then \n").append(
                      "indoc:='<DO_CONTROL><DO_COMMAND type=\"Disable\" object_id=\"0\"/></DO_CONTROL>'; \n").append(
                      "p := 1; \n").append("dbms_drs.do_control(indoc,outdoc,rid,p); \n").append(
                      "dbms_output.put_line('Disable Configuration Result: ' || outdoc); \n").append(
                      "end if; \n").append("END;\n").toString();

  /**
   * Statement to stop MRP and create Restore point on database.
   */
  public static final String STOP_MRP_AND_CREATE_RESTORE_POINT_SCRIPT =
    new StringBuilder("DECLARE \n").append("n_mrp_running number; \n").append("db_role VARCHAR2(16); \n").append(
                      "BEGIN \n").append("SELECT DATABASE_ROLE INTO db_role FROM V$DATABASE; \n").append(
                      "if db_role = 'PHYSICAL STANDBY' then \n").append(
                      "SELECT NVL(MAX(INST_ID),0) INTO n_mrp_running FROM GV$MANAGED_STANDBY WHERE PROCESS='MRP0'; \n").append(
                      "if n_mrp_running > 0 then \n").append(
                      "EXECUTE IMMEDIATE 'ALTER DATABASE RECOVER MANAGED STANDBY DATABASE CANCEL'; \n").append(
                      "end if; \n").append("end if; \n").append(
                      "EXECUTE IMMEDIATE 'CREATE RESTORE POINT ROLLING_UPGRADE_1 GUARANTEE FLASHBACK DATABASE'; \n").append(
                      "if db_role = 'PHYSICAL STANDBY' then \n").append(
                      "EXECUTE IMMEDIATE 'ALTER DATABASE RECOVER MANAGED STANDBY DATABASE USING CURRENT LOGFILE DISCONNECT'; \n").append(
                      "end if; \n").append("END; \n").toString();

  /**
   * Statement to bounce pdb seed on database.
   */ 
  public static final String BOUNCE_PDB_SEED =     
     new StringBuilder("DECLARE \n").append("open_mode VARCHAR2(16); \n").append("is_cdb VARCHAR2(16); \n").append("con_name VARCHAR2(16); \n").append("BEGIN \n").append("SELECT CDB INTO is_cdb FROM V$DATABASE; \n").append("if is_cdb = 'YES' then \n").append("EXECUTE IMMEDIATE 'ALTER SESSION SET CONTAINER=PDB$SEED'; \n").append("SELECT name INTO con_name from V$CONTAINERS; \n").append("dbms_output.put_line('CON_NAME: ' || con_name); \n").append("SELECT OPEN_MODE INTO open_mode FROM V$DATABASE; \n").append("dbms_output.put_line('open_mode: ' || open_mode); \n").append("if open_mode = 'READ ONLY' then \n").append("EXECUTE IMMEDIATE 'ALTER PLUGGABLE DATABASE PDB$SEED CLOSE'; \n").append("SELECT OPEN_MODE INTO open_mode FROM V$DATABASE; \n").append("dbms_output.put_line('pdb closed , checking open_mode: ' || open_mode); \n").append("if open_mode = 'MOUNTED' then \n").append("EXECUTE IMMEDIATE 'ALTER PLUGGABLE DATABASE PDB$SEED OPEN READ WRITE'; \n").append("SELECT OPEN_MODE INTO open_mode FROM V$DATABASE; \n").append("dbms_output.put_line('pdb is opened in ' || open_mode); \n").append("if open_mode = 'READ WRITE' then \n").append("EXECUTE IMMEDIATE 'ALTER PLUGGABLE DATABASE PDB$SEED CLOSE'; \n").append("EXECUTE IMMEDIATE 'ALTER PLUGGABLE DATABASE PDB$SEED OPEN READ ONLY'; \n").append("SELECT OPEN_MODE INTO open_mode FROM V$DATABASE; \n").append("dbms_output.put_line('pdb is closed n reopened in ' || open_mode); \n").append("if open_mode = 'READ ONLY' then \n").append("SELECT name INTO con_name from V$CONTAINERS; \n").append("dbms_output.put_line('CON_NAME: ' || con_name); \n").append("end if; \n").append("end if; \n").append("end if; \n").append("end if; \n").append("end if; \n").append("END; \n").toString(); 

  /**
   * Statement to enable broker. 
   */
  public static final String DP_ENABLE_BROKER_SCRIPT = 
    new StringBuilder("DECLARE \n").append("sqlstr varchar2(100); \n").append("flags integer; \n").append(
                      "BEGIN \n").append(
                      "EXECUTE IMMEDIATE 'ALTER SYSTEM SET DG_BROKER_START=TRUE SCOPE=BOTH'; \n").append(
                      "sqlstr := 'select BITAND(flags, bin_to_num(1,0,0,1,0,0,0,0,0,0,0,1)) from x$rfmp'; \n").append(
                      "execute immediate sqlstr into flags; \n").append("for i in 1..18 loop \n").append(
                      "if (flags != 1) then \n").append("dbms_output.put_line('Waiting for broker'); \n").append(
                      "dbms_drs.sleep(10); \n").append(
                      "execute immediate sqlstr into flags; \n").append("else \n").append(
                      "dbms_output.put_line('broker started'); \n").append("exit; \n").append("end if; \n").append(
                      "end loop; \n").append("END; \n").toString();

  /**
   * Statement to disable and enable broker.
   */
  public static final String DP_BOUNCE_BROKER_SCRIPT = 
    new StringBuilder("DECLARE \n").append("sqlstr varchar2(100); \n").append("flags integer; \n").append(
                      "BEGIN \n").append(
                      "EXECUTE IMMEDIATE 'ALTER SYSTEM SET DG_BROKER_START=FALSE SCOPE=BOTH'; \n").append(
                      "EXECUTE IMMEDIATE 'ALTER SYSTEM SET DG_BROKER_START=TRUE SCOPE=BOTH'; \n").append(
                      "sqlstr := 'select BITAND(flags, bin_to_num(1,0,0,1,0,0,0,0,0,0,0,1)) from x$rfmp'; \n").append(
                      "execute immediate sqlstr into flags; \n").append("for i in 1..18 loop \n").append(
                      "if (flags != 1) then \n").append("dbms_output.put_line('Waiting for broker'); \n").append(
                      "dbms_drs.sleep(10); \n").append(
                      "execute immediate sqlstr into flags; \n").append("else \n").append(
                      "dbms_output.put_line('broker started'); \n").append("exit; \n").append("end if; \n").append(
                      "end loop; \n").append("END; \n").toString();

  /**
   * Statement to open selected standby
   */
  public static final String OPEN_SELECTED_STAND_BY= 
  new StringBuilder("DECLARE ").append("db_open_mode VARCHAR2(20); ").
  append("is_cdb VARCHAR2(10); ").append("BEGIN ").
  append("SELECT open_mode INTO db_open_mode FROM v$database; ").
  append("IF UPPER(db_open_mode) NOT LIKE 'READ WRITE' THEN ").
  append("EXECUTE IMMEDIATE 'ALTER DATABASE OPEN'; ").
  append("SELECT cdb INTO is_cdb FROM v$database; ").append("IF UPPER(is_cdb) = 'YES' THEN ").
  append("EXECUTE IMMEDIATE 'ALTER PLUGGABLE DATABASE ALL OPEN'; ").
  append("END IF; ").append("END IF; ").append("END;").toString();

  /**
   * Statement to flashback bystander to restore point.
   */ 

  public static final String DP_FLASHBACK_BYSTANDER = 
    new StringBuilder("DECLARE \n").append("n_mrp_running number; \n").append("BEGIN \n").append(
                      "SELECT NVL(MAX(INST_ID),0) INTO n_mrp_running FROM GV$MANAGED_STANDBY WHERE PROCESS='MRP0'; \n").append(
                      "if n_mrp_running > 0 then \n").append(
                      "EXECUTE IMMEDIATE 'ALTER DATABASE RECOVER MANAGED STANDBY DATABASE CANCEL'; \n").append(
                      "end if; \n").append(
                      "EXECUTE IMMEDIATE 'FLASHBACK DATABASE TO RESTORE POINT ROLLING_UPGRADE_1'; \n").append(
                      "END; \n").toString();

  /**
   * Statement to restart managed recovery and drop restore point.
   */
  public static final String DP_POST_STARTUP_BYSTANDER_SCRIPT =
    new StringBuilder("BEGIN\n").append(
                      " EXECUTE IMMEDIATE 'ALTER DATABASE RECOVER MANAGED STANDBY DATABASE DISCONNECT'; \n").append(
                      "EXECUTE IMMEDIATE 'DROP RESTORE POINT ROLLING_UPGRADE_1'; \n").append(
                      " END; \n").toString();

  /**
   * Statement to drop restore point.
   */
  public static final String DROP_RESTORE_POINT_ROLLING_UPGRADE_1 = 
    new StringBuilder("BEGIN\n").append(
                      " EXECUTE IMMEDIATE 'DROP RESTORE POINT ROLLING_UPGRADE_1'; \n").append(
                      " END; \n").toString();

  /**
   * Statement to get broker, FRA and ASM file locations.
   */
  public static final String FETCH_BROKER_FILES_CREATE_RECOVERY_DEST = 
    new StringBuilder("SELECT NAME, VALUE FROM V$PARAMETER WHERE NAME IN ").append(
                      "('db_create_file_dest', 'db_recovery_file_dest', 'dg_broker_config_file1', 'dg_broker_config_file2') AND VALUE IS NOT NULL ").append(
                      "ORDER BY NAME").toString();

  /**
   * Statement to check standby sync status.
   */
  public static final String CHECK_STANDBY_SYNC_STATUS =
    new StringBuilder("SELECT count(1) AS STATUS FROM ").append(
                      "(SELECT THREAD# ,SEQUENCE# ,NEXT_CHANGE# FROM V$ARCHIVED_LOG ").append(
                      "WHERE (THREAD#,FIRST_TIME ) IN ").append(
                      "(SELECT THREAD#,MAX(FIRST_TIME) FROM V$ARCHIVED_LOG ").append(
                      "GROUP BY THREAD#)) ARCH, ").append(
                      "(SELECT THREAD# ,SEQUENCE#, NEXT_CHANGE# FROM V$LOG_HISTORY ").append(
                      "WHERE (THREAD#,FIRST_TIME ) IN ").append(
                      "(SELECT THREAD#,MAX(FIRST_TIME) FROM V$LOG_HISTORY ").append(
                      "GROUP BY THREAD#)) APPL ").append(
                      "WHERE ARCH.THREAD# = APPL.THREAD# and ").append(
                      "ARCH.SEQUENCE# > APPL.SEQUENCE# AND ").append(
                      "ARCH.NEXT_CHANGE# = APPL.NEXT_CHANGE#").toString();

  /**
   * Statement to check if standby creation job is submitted.
   */
  public static final String IS_STANDBY_CREATION_SUBMITTED = "select count(1) as RUNNING from mgmt$job_execution_history where job_type = 'DGCreateStandby' and status_internal IN (2,6,7,9,10,11,12,13,17,21,22,26) and target_name = ? and target_type = ?";
  
  /**
   * Statement to check if the backup job is submitted.
   */
  public static final String IS_BACKUP_JOB_SUBMITTED = 
    "select count(1) as RUNNING from mgmt$job_execution_history where job_type = 'Backup' and status_internal IN (1,2,6,7,9,10,11,12,13,17,21,22,26) and target_name = ? and target_type = ?";

  /**
   * Statement to check if the upgrade job is submitted.
   */
  public static final String IS_UPGRADE_JOB_SUBMITTED = new StringBuilder("SELECT COUNT(1) as RUNNING ").append("FROM GC$JOB_EXECUTION_PARAMETERS mjp WHERE mjp.job_id IN (SELECT job_id ").append(" FROM mgmt$job_execution_history ").append(" WHERE job_type       = 'Config' ").append(" AND target_name      = ? ").append(" AND target_type      = ?  ").append(" AND status_internal IN (1,2,6,7,9,10,11,12,13,17,21,22,26) ) ").append("AND mjp.scalar_value  = 'CONFIG_TYPE_DBUPGRADE' ").append("AND mjp.execution_id != '0000000000000000'").toString();

  /**
   * Statement to fetch unsupported data types tables.
   */
  public static final String FETCH_UNSUPPORTED_DATATYPE_TABLES =  
    new StringBuilder("select owner||'.'||table_name as FULL_TAB_NAME ").append(
                      "from dba_logstdby_unsupported_table").toString();

  /**
   * Statement to fetch dbs with non-zero delay parameter.
   */
  public static final String FETCH_DBS_WITH_NONZERO_DELAY_PARAM_SET =
    new StringBuilder("select db_unique_name  ").append(
                      "from v$archive_dest where target='STANDBY' and ").append(
                      "schedule='ACTIVE' and delay_mins > 0").toString();

  /**
   * Statement to fetch dbs with invalid LAD status.
   */
  public static final String FETCH_DBS_WITH_INVALID_LAD = new StringBuilder("select distinct (vad.db_unique_name) ").append("from v$archive_dest vad, v$archive_dest_status vads ").append("where vad.dest_id = vads.dest_id ").append("and upper(vad.status)=upper(vads.status) ").append("and upper(vad.target) in ('REMOTE','STANDBY') ").append("and upper(vads.type) in ('LOGICAL') ").append("and upper(vad.status) not in ('VALID','DEFERRED') ").append("union ").append("select distinct (vad.db_unique_name) ").append("from v$archive_dest vad, v$archive_dest_status vads ").append("where vad.dest_id = vads.dest_id ").append("and upper(vad.status)=upper(vads.status) ").append("and upper(vad.target) in ('REMOTE','STANDBY') ").append("and upper(vads.type) in ('PHYSICAL') ").append("and upper(vad.status) not in ('VALID')").toString();

  /**
   * Statement to count the instances on which SQL apply is running.
   */
  public static final String FETCH_LOGICAL_APPLY_STATUS_ON_DATABASE =
    "select count(1) from gv$logstdby_state where state != 'SQL APPLY NOT ON'";

  /**
   * Statement to fetch the host name of master instance of rac.
   */
  public static final String FETCH_MASTER_INSTANCE_HOST_OF_RAC_FROM_REPOSITORY = 
    new StringBuilder("select host_name from mgmt_targets ").append(
                      "where target_name = ? and target_type = 'rac_database'").toString();

  /**
   * Statement to fetch the display name of the cluster with the given cluster name.
   */
  public static final String FETCH_DISPLAY_NAME_OF_CLUSTER_FROM_REPOSITORY = 
    new StringBuilder("SELECT mt.display_name FROM mgmt_target_properties mtp, mgmt_targets mt ").append(
                      "WHERE mtp.target_guid = mt.target_guid and mt.target_type = 'cluster' and ").append(
                      "property_name = 'ClusterName' ").append("AND property_value = ?").toString();

  /**
   * Statement to fetch standby db list from the repository.
   */
  public static final String FETCH_STANDBY_DB_LIST_FROM_REPOSITORY = " WITH data AS (" + 
    "      SELECT" + "          stby_list str" + "      FROM" + "          mgmt$ha_dg_target_summary" + "      WHERE" + "          target_guid = (SELECT target_guid FROM mgmt_targets" + "      WHERE target_name=  ?" + "      AND target_type  = ?" + "          )" + "  )" + "  SELECT distinct lower(TRIM(column_value)) as stby_name" + "  FROM data, xmltable ( ( '\"'  || replace(str, ',', '\",\"')  || '\"' ) ) ";

  /**
   * Statement to fetch the DV status of DB from repository.
   */
  public static final String FETCH_DV_STATUS_CODE_OF_DB_FROM_REPOSITORY =
  new StringBuilder("select ECM.DV_STATUS_CODE from MGMT_DB_DBNINSTANCEINFO_ECM ECM, MGMT$ECM_CURRENT_SNAPSHOTS ECMS ").append(
                    "where ECM.ECM_SNAPSHOT_ID = ECMS.ECM_SNAPSHOT_ID ").append(
                    "and ECMS.TARGET_NAME = ? AND ecms.target_type = ? ").toString();
 
  // Get all database properties in one query execution instead of making sepearte calls.
  /**
   * Statement to fetch all the database properties in less DB hits.
   */
  public static final String FETCH_DATABASE_INFORMATION = 
    new StringBuilder("select name, value from gv$parameter where lower(name) in ").append("('diagnostic_dest','db_recovery_file_dest','db_recovery_file_dest_size'," + 
                                                                                           " 'cpu_count', 'db_unique_name', 'db_name'," + 
                                                                                           "'log_archive_config', 'fal_server', 'dg_broker_start', 'standby_file_management', 'compatible') ").append(
                      "union select 'is_adg_enabled' as name, value from gv$option where parameter ='Active Data Guard' ").append(
                      "union select 'is_srl_exist' as name, case " + 
                      " when " + 
                      " count(1) <= 0 then 'false' when  count(1) > 0 then 'true' end as value from gv$logfile where type='STANDBY' ").append(
                      "union select 'is_using_asm' as name, case " + 
                      " when " + 
                      " count(1) <= 0 then 'false' when  count(1) > 0 then 'true' end as value from gv$controlfile where name like '+%' ").append(
                      "union select 'is_fra_set' as name, case " + 
                      " when " + 
                      " count(1) <= 0 then 'false' when  count(1) > 0 then 'true' end as value from v$recovery_file_dest where name is not null ").append(
                      "union select 'is_mrp_running' as name, case " + 
                      " when " +
                      " nvl(max(inst_id),0) <= 0 then 'false' when  nvl(max(inst_id),0) > 0 then 'true' end as value from gv$managed_standby where process='MRP0' ").append(
                      "union select 'open_mode' as name, " + "case when exists(select 1 from gv$instance where status = 'OPEN') then " + 
                      " 'OPEN' " + "else 'MOUNT' " + "end as value " + "from dual ").append(
                      "union select 'is_logical_apply_running' as name, " + 
                      "case " + 
                      " when " + 
                      " count(1) <= 0 then 'false' " + "when " + 
                      " count(1) > 0 then 'true' " + 
                      "end as value " + "from gv$logstdby_state gvls, v$database vd " + 
                      "where gvls.state != 'SQL APPLY NOT ON' and upper(vd.database_role) = 'LOGICAL STANDBY' ").toString();
  
  /**
   * Statement to get all db properties.
   */
  public static final String FETCH_DATABASE_INFORMATION_2 = 
    new StringBuilder(" select name, value from gv$parameter where lower(name)=('diagnostic_dest')\n").append(
                      " union select name, value from gv$parameter where lower(name)=('db_recovery_file_dest')\n").append(
                      " union select name, value from gv$parameter where lower(name)=('db_recovery_file_dest_size')\n").append(
                      " union select name, value from gv$parameter where lower(name)= ('cpu_count')\n").append(
                      " union select name, value from gv$parameter where lower(name)= ('db_unique_name')\n").append(
                      " union select name, value from gv$parameter where lower(name)= ('db_name')\n").append(
                      " union select name, value from gv$parameter where lower(name)=('log_archive_config')\n").append(
                      " union select name, value from gv$parameter where lower(name)= ('fal_server')\n").append(
                      " union select name, value from gv$parameter where lower(name)= ('dg_broker_start')\n").append(
                      " union select name, value from gv$parameter where lower(name)= ('db_create_file_dest')\n").append(
                      " union select name, value from gv$parameter where lower(name)= ('dg_broker_config_file1')\n").append(
                      " union select name, value from gv$parameter where lower(name)= ('dg_broker_config_file2')\n").append(
                      " union select name, value from gv$parameter where lower(name)= ('standby_file_management')\n").append(
                      " union select name, value from gv$parameter where lower(name)= ('compatible')\n").append(
                      " union select 'is_adg_enabled' as name, value from gv$option where parameter ='Active Data Guard'" +
                      " union select 'is_srl_exist' as name, case " + 
                      " when " + 
                      " count(1) <= 0 then 'false' when  count(1) > 0 then 'true' end as value from gv$logfile where type='STANDBY'" +
                      " union select 'is_using_asm' as name, case " + 
                      " when " + 
                      " count(1) <= 0 then 'false' when  count(1) > 0 then 'true' end as value from gv$controlfile where name like '+%'" +
                      " union select 'is_fra_set' as name, case " + 
                      " when " + 
                      " count(1) <= 0 then 'false' when  count(1) > 0 then 'true' end as value from v$recovery_file_dest where name is not null" +
                      " union select 'is_mrp_running' as name, case " + 
                      " when " +
                      " nvl(max(inst_id),0) <= 0 then 'false' when  nvl(max(inst_id),0) > 0 then 'true' end as value from gv$managed_standby where process='MRP0'" +
                      " union select 'open_mode' as name, " + "case when exists(select 1 from gv$instance where status = 'OPEN') then " + 
                      " 'OPEN' " + "else 'MOUNT' " + "end as value " + "from dual" +
                      
                      " union select 'is_logical_apply_running' as name, " + 
                      "case " + 
                      " when " + 
                      " count(1) <= 0 then 'false' " + "when " + 
                      " count(1) > 0 then 'true' " + 
                      "end as value " + "from gv$logstdby_state gvls, v$database vd " + 
                      "where gvls.state != 'SQL APPLY NOT ON' and upper(vd.database_role) = 'LOGICAL STANDBY'").toString();

  /**
   * Statement to get broker name.
   */
  public static final String GET_BROKER_NAME_FOR_DG_ROLE = 
    new StringBuilder("select database from v$dg_broker_config where ").append(
                      "lower(dataguard_role) = lower(?)").toString();
  /**
   * Statement to get broker names.
   */
  public static final String GET_BROKER_NAMES = 
    new StringBuilder("select value from x$drc ").append(
                      "where attribute='DATABASE'").toString();

  /**
   * Statement to get primary unique name.
   */
  public static final String GET_PRIMARY_UNIQUE_NAME = 
    new StringBuilder("select primary_db_unique_name from v$database").toString();
  /**
   * Statement to get db display name for broker.
   */
  public static final String GET_DB_DISPLAY_NAME_FOR_BROKER = 
    new StringBuilder(
                      "SELECT DBMS_DRS.GET_PROPERTY(?, NULL, 'DbDisplayName') ").append(
                      "FROM DUAL").toString();

  /**
   * Statement to get OH guid
   */
  public static final String GET_OLD_HOME_GUID_FOR_DB_GUID = 
    new StringBuilder("select dest_me_guid from gc$assoc_instances where source_me_guid = hextoraw(?) and assoc_type = 'installed_at'").toString();
  /**
   * Statement to get HOME LOCATION from HOME GUID.
   */
  public static final String GET_HOME_LOCATION_FROM_HOME_GUID = 
    new StringBuilder("select property_value from mgmt$target_properties where target_guid= hextoraw(?) and property_name='INSTALL_LOCATION'").toString();

  /**
   * Private, so together with the abstract class modifier no instance can be created and no
   * subclass outside this class can call it; the class serves only as a holder for the static
   * constants above.
   */
  private DbruSQLList() { }
}
