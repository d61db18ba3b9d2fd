/*
 * Holds Grid Repository SQL text and the column aliases callers use to read each result row. Each
 * group of FIELD_ constants names the aliases of the query declared right after it, so a caller
 * runs that query and reads columns by those names. Three of the queries take one positional bind
 * parameter: two take a home location and one takes a rac_database target name. Everything here is
 * a static constant, so there is no shared mutable state or call order, and main only prints three
 * of the queries.
 */
package oracle.sysman.pp.common.rac.dao;

/**
 * Only static constants and a main method; there is no instance state, so nothing needs an
 * instance.
 */
public class ProvCommonRegClustersSQL
{

  // Registered Clusters Query Fields
  public static final String FIELD_CRS_NAME         = "CRS_NAME";
  /**
   * OracleHome of the cluster, taken through the only inner-joined property subquery, so
   * REGISTERED_CLUSTERS_QUERY_SQL returns one row per cluster target that has an OracleHome
   * property and drops clusters without one.
   */
  public static final String FIELD_CRS_ORACLE_HOME  = "CRS_ORACLE_HOME";
  /**
   * OUI home name found by matching the cluster's OracleHome exactly against HOME_LOCATION in
   * current oracle_home_config snapshots; the (+) outer join leaves it null when no such home
   * exists.
   */
  public static final String FIELD_CRS_ORACLE_HOME_NAME  = "CRS_OH_NAME";
  /**
   * NVL turns a missing CRSVersion property into a single space, so this column is never null;
   * test the trimmed value for emptiness, not for null.
   */
  public static final String FIELD_CRS_VERSION      = "CRS_VERSION";
  /**
   * Comes from the same inventory outer join as CRS_OH_NAME, so it is null in exactly the same
   * rows.
   */
  public static final String FIELD_CRS_PLATFORM_ARU_ID  = "CRS_ARU_ID";   
  /**
   * ClusterName property of the cluster target, outer-joined, so it may be null even when the
   * target row exists.
   */
  public static final String FIELD_CLUSTERWARE_NAME    = "CLUSTERWARE_NAME";

  /**
   * SQL statement to fetch Registered Clusters from the Grid Repository.
   */
  public static final String REGISTERED_CLUSTERS_QUERY_SQL =
                      "select mgmt_tgt.TARGET_NAME CRS_NAME, "+
                      "crs_oh.PROPERTY_VALUE CRS_ORACLE_HOME, "+
                      "inv.OUI_HOME_NAME CRS_OH_NAME, "+
                      "NVL(crs_ver.PROPERTY_VALUE, ' ') CRS_VERSION, "+
                      "crs_name.PROPERTY_VALUE CLUSTERWARE_NAME, "+                      
                      "inv.OUI_PLATFORM_ID CRS_ARU_ID "+
                      "from MGMT_TARGETS mgmt_tgt, "+
                      "(select unique OUI_HOME_NAME, HOME_LOCATION, OUI_PLATFORM_ID from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap "+
                      "where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE = 'oracle_home_config' "+
                      "and snap.target_type = 'oracle_home' and snap.is_current = 'Y') inv, "+
                      "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='CRSVersion' and TARGET_TYPE='cluster') crs_ver, "+
                      "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' and TARGET_TYPE='cluster') crs_oh, "+
                      "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='ClusterName' and TARGET_TYPE='cluster') crs_name "+
                      "where mgmt_tgt.TARGET_TYPE = 'cluster' and inv.HOME_LOCATION(+)=crs_oh.PROPERTY_VALUE "+
                      "and mgmt_tgt.TARGET_NAME=crs_ver.TARGET_NAME (+) "+
                      "and mgmt_tgt.TARGET_NAME=crs_oh.TARGET_NAME "+ 
                      "and mgmt_tgt.TARGET_NAME=crs_name.TARGET_NAME (+)";
  
  // Platform ARU id of the home at the given location, case-insensitive.
  public static final String REGISTERED_CLUSTERS_QUERY_SQL_FETCH_PLATFORM =
                      "select unique OUI_PLATFORM_ID CRS_ARU_ID from MGMT$OH_HOME_INFO mgmt_inv "+ 
                     "where Lower(mgmt_inv.HOME_LOCATION)=Lower(?)";
  
  // Home name of the home at the given location, case-insensitive.
  public static final String REGISTERED_CLUSTERS_QUERY_SQL_IGNORE_CASE =
  "select unique CONTAINER_NAME CRS_OH_NAME from MGMT$OH_HOME_INFO mgmt_inv "+
  "where Lower(mgmt_inv.HOME_LOCATION)=Lower(?)";
  
  // AvailClustDB Fields
  public static final String FIELD_RAC_CRS_NAME         = "RAC_CRS_NAME";
  /**
   * AVAILABLE_CLUSTER_DATABASES_QUERY_SQL returns rac_database targets whose ClusterName value is
   * the name of an existing cluster target and which have OracleHome, SID and ServiceName
   * properties; RAC_TGT_NAME is the rac_database name and RAC_CRS_NAME is that ClusterName value.
   */
  public static final String FIELD_RAC_TGT_NAME         = "RAC_TGT_NAME";
  /**
   * When the DBVersion property is missing, NVL substitutes the literal '11.2.0.1.0', so the
   * column is never null and a missing version cannot be told apart from that value.
   */
  public static final String FIELD_RAC_DB_VER           = "RAC_DB_VER";
  /**
   * Required: the OracleHome join is inner, so databases without this property are left out.
   */
  public static final String FIELD_RAC_ORACLE_HOME      = "RAC_ORACLE_HOME";
  /**
   * Required through an inner join on the SID property.
   */
  public static final String FIELD_RAC_SID              = "RAC_SID";
  /**
   * Required through an inner join on the ServiceName property.
   */
  public static final String FIELD_RAC_SERVICE_NAME     = "RAC_SERVICE_NAME";
  /**
   * Outer-joined inventory home name matched exactly on OracleHome; null when no current snapshot
   * lists that location.
   */
  public static final String FIELD_RAC_HOME_NAME        = "RAC_HOME_NAME";
  /**
   * Platform id from the same inventory match as RAC_HOME_NAME; null in the same rows.
   */
  public static final String FIELD_RAC_ARU_ID           = "RAC_ARU_ID";
  /**
   * Datafiles of the TEMP tablespace, outer-joined on the target GUID; a single space when none
   * exists, and a database with two TEMP files yields two rows that are identical except for this
   * column.
   */
  public static final String FIELD_TEMP_DATA_FILE       = "TEMP_DATA_FILE";

  /**
   * SQL statement to fetch Available Cluster Databases from the Grid Repository.
   */
  public static final String AVAILABLE_CLUSTER_DATABASES_QUERY_SQL =
                      "select tgt_prop.PROPERTY_VALUE RAC_CRS_NAME, tgt_prop.TARGET_NAME RAC_TGT_NAME, NVL(rac_dbversion.PROPERTY_VALUE, '11.2.0.1.0') RAC_DB_VER, "+
                      "rac_oh.PROPERTY_VALUE RAC_ORACLE_HOME, rac_sid.PROPERTY_VALUE RAC_SID, rac_sName.PROPERTY_VALUE RAC_SERVICE_NAME, "+
                      "inv.OUI_HOME_NAME RAC_HOME_NAME, inv.OUI_PLATFORM_ID RAC_ARU_ID, NVL(df.FILE_NAME, ' ') TEMP_DATA_FILE "+
                      "from MGMT$TARGET_PROPERTIES tgt_prop, (select unique OUI_HOME_NAME, HOME_LOCATION, OUI_PLATFORM_ID from MGMT$OH_HOME_INFO "+
                      " mgmt_inv, GC$ECM_GEN_SNAPSHOT snap where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' "+
                      "and snap.target_type='oracle_home' and snap.is_current='Y') inv, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where "+
                      "PROPERTY_NAME='DBVersion' and TARGET_TYPE='rac_database') rac_dbversion, "+
                      "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' and TARGET_TYPE='rac_database') rac_oh, "+
                      "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='SID' and TARGET_TYPE='rac_database') rac_sid, "+
                      "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='ServiceName' and TARGET_TYPE='rac_database') rac_sName, "+
                      "(select TARGET_GUID, FILE_NAME from MGMT$DB_DATAFILES where TABLESPACE_NAME='TEMP') df, "+
                      "MGMT_TARGETS tgts "+
                      "where tgt_prop.TARGET_NAME=rac_dbversion.TARGET_NAME (+)"+
                      "and tgt_prop.TARGET_NAME=rac_oh.TARGET_NAME and tgt_prop.TARGET_NAME=rac_sid.TARGET_NAME "+
                      " and tgt_prop.TARGET_NAME=rac_sName.TARGET_NAME "+
                      "and tgt_prop.TARGET_TYPE='rac_database' "+
                      "and tgt_prop.PROPERTY_NAME='ClusterName' "+
                      "and inv.HOME_LOCATION(+)=rac_oh.PROPERTY_VALUE "+
                      "and tgt_prop.PROPERTY_VALUE IN (select TARGET_NAME from MGMT_TARGETS where TARGET_TYPE = 'cluster') " + // if CRS not discovered, don't show his rac db
                      "and tgts.TARGET_GUID=df.target_guid (+) "+
                      "and tgts.TARGET_NAME=tgt_prop.TARGET_NAME";

  // AvailDB/instFields
  public static final String FIELD_DB_RAC_PARENT        = "DB_RAC_PARENT";
  /**
   * AVAILABLE_DATABASES_INSTANCES_QUERY_SQL returns oracle_database targets joined by a
   * rac_instance association to a rac_database and having OracleHome and SID properties; this
   * column is that parent rac_database.
   */
  public static final String FIELD_DB_TARGET            = "DB_TARGET";
  /**
   * Name of the oracle_database target, which is also the MGMT_TARGETS row used to find its host.
   */
  public static final String FIELD_DB_ORACLE_HOME       = "DB_ORACLE_HOME";
  /**
   * Required OracleHome property of the instance.
   */
  public static final String FIELD_DB_SID               = "DB_SID";
  /**
   * OSMInstance property, outer-joined, so null for instances without it; the ASM columns below
   * are not joined through this value.
   */
  public static final String FIELD_DB_ASM               = "DB_ASM";
  /**
   * ASM columns come from osm_instance targets associated with the instance's host through the
   * osm_host subquery, all through outer joins, so they are null when that host has no such
   * association.
   */
  public static final String FIELD_ASM_TARGET_NAME      = "ASM_TARGET_NAME";
  /**
   * OracleHome of that ASM instance, joined by name to its SID row.
   */
  public static final String FIELD_ASM_ORACLE_HOME      = "ASM_ORACLE_HOME";
  /**
   * SID of the ASM instance found on the same host.
   */
  public static final String FIELD_ASM_SID              = "ASM_SID";
  /**
   * Inventory home name matched on the ASM OracleHome through the separate inv_asm subquery; null
   * when unmatched.
   */
  public static final String FIELD_ASM_HOME_NAME        = "ASM_HOME_NAME";
  /**
   * Platform id from the inv_asm match, null in the same rows as ASM_HOME_NAME.
   */
  public static final String FIELD_ASM_ARU_ID           = "ASM_ARU_ID";
  /**
   * Inventory home name matched exactly on the instance's OracleHome; null when no current
   * snapshot lists it.
   */
  public static final String FIELD_DB_HOME_NAME         = "DB_HOME_NAME";
  /**
   * Platform id from the same instance inventory match as DB_HOME_NAME.
   */
  public static final String FIELD_DB_ARU_ID            = "DB_ARU_ID";

  /**
   * SQL statement to fetch available Database Instances from Host Targets from the Grid Repository.
   */
  public static final String AVAILABLE_DATABASES_INSTANCES_QUERY_SQL =
                      "SELECT rac_parent.SOURCE_TARGET_NAME DB_RAC_PARENT, db_oh.TARGET_NAME DB_TARGET, db_oh.PROPERTY_VALUE DB_ORACLE_HOME, "+
                      "db_sid.PROPERTY_VALUE DB_SID, db_osm.PROPERTY_VALUE DB_ASM, osm_oh.TARGET_NAME as ASM_TARGET_NAME, "+
                      "osm_oh.PROPERTY_VALUE ASM_ORACLE_HOME, osm_sid.PROPERTY_VALUE ASM_SID, inv_asm.CONTAINER_NAME ASM_HOME_NAME, "+
                      "inv_asm.OUI_PLATFORM ASM_ARU_ID, inv.CONTAINER_NAME DB_HOME_NAME, inv.OUI_PLATFORM DB_ARU_ID "+
                      "FROM  MGMT_TARGETS, "+
                      "(select SOURCE_TARGET_NAME, ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where source_target_type = 'osm_instance' AND assoc_target_type = 'host') osm_host, " +
                      "(select SOURCE_TARGET_NAME, ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_TYPE='rac_database' and ASSOC_TARGET_TYPE='oracle_database' and ASSOC_DEF_NAME='rac_instance') rac_parent, "+
                      "(select unique OUI_HOME_NAME as CONTAINER_NAME, HOME_LOCATION as CONTAINER_LOCATION, OUI_PLATFORM_ID as OUI_PLATFORM from MGMT$OH_HOME_INFO "+
                      "mgmt_inv, GC$ECM_GEN_SNAPSHOT snap where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' "+
                      "and snap.target_type='oracle_home' and snap.is_current='Y') inv,  "+
                      "(select unique OUI_HOME_NAME as CONTAINER_NAME, HOME_LOCATION as CONTAINER_LOCATION, OUI_PLATFORM_ID as OUI_PLATFORM from MGMT$OH_HOME_INFO "+
                      "mgmt_inv, GC$ECM_GEN_SNAPSHOT snap where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' "+
                      "and snap.target_type='oracle_home' and snap.is_current='Y') inv_asm, "+
                      "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' and TARGET_TYPE='oracle_database') db_oh, "+
                      "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='SID' and TARGET_TYPE='oracle_database') db_sid, "+
                      "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OSMInstance' and TARGET_TYPE='oracle_database') db_osm, "+ 
                      "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' and TARGET_TYPE='osm_instance') osm_oh, "+
                      "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='SID' and TARGET_TYPE='osm_instance') osm_sid "+ 
                      "WHERE db_oh.TARGET_NAME=rac_parent.ASSOC_TARGET_NAME and db_oh.TARGET_NAME=db_sid.TARGET_NAME  and db_oh.TARGET_NAME=db_osm.TARGET_NAME (+) "+ 
                      "and osm_sid.TARGET_NAME=osm_oh.TARGET_NAME (+) and osm_oh.PROPERTY_VALUE=inv_asm.CONTAINER_LOCATION (+) and inv.CONTAINER_LOCATION(+)=db_oh.PROPERTY_VALUE "+
                      "and mgmt_targets.target_name=db_oh.target_name "+
                      "and mgmt_targets.host_name=OSM_HOST.assoc_target_name (+) and OSM_HOST.source_target_name=osm_sid.target_name (+)";
  
    // Cluster membership- used to determine clustered hosts
  public static final String FIELD_TYPE            = "TYPE";
  /**
   * Name of the cluster, rac_database or oracle_database that the host belongs to.
   */
  public static final String FIELD_TGT_NAME        = "TGT_NAME";
  /**
   * Member host name for that target.
   */
  public static final String FIELD_TGT_HOST        = "TGT_HOST";
  /**
   * Three UNION ALL branches: cluster members that appear as host targets reporting a CRSStatus
   * metric, plus hosted_by hosts of rac_database and of oracle_database targets. ORDER BY keeps
   * all rows of one target next to each other, and since TYPE is the raw type string, cluster rows
   * sort before oracle_database and then rac_database rows. UNION ALL keeps duplicate rows.
   */
  public static final String CLUSTER_RAC_DB_HOSTS =
          "SELECT mtm.aggregate_target_type TYPE, mtm.aggregate_target_name TGT_NAME, mtm.MEMBER_TARGET_NAME TGT_HOST "+
          "FROM mgmt$target_members mtm WHERE mtm.aggregate_target_type='cluster' and mtm.MEMBER_TARGET_NAME in (SELECT TARGET_NAME "+
          "from MGMT$METRIC_CURRENT where TARGET_TYPE='host' and METRIC_NAME='CRSStatus') "+
          "UNION ALL SELECT SOURCE_TARGET_TYPE TYPE, SOURCE_TARGET_NAME TGT_NAME, ASSOC_TARGET_NAME TGT_HOST "+
          "FROM MGMT$TARGET_ASSOCIATIONS WHERE SOURCE_TARGET_TYPE='rac_database' AND ASSOC_TARGET_TYPE='host' "+
          "AND ASSOC_DEF_NAME='hosted_by' "+
          "UNION ALL SELECT SOURCE_TARGET_TYPE TYPE, SOURCE_TARGET_NAME TGT_NAME, ASSOC_TARGET_NAME TGT_HOST "+
          "FROM MGMT$TARGET_ASSOCIATIONS WHERE SOURCE_TARGET_TYPE='oracle_database' AND ASSOC_TARGET_TYPE='host' "+
          "AND ASSOC_DEF_NAME='hosted_by' ORDER BY TYPE, TGT_NAME, TGT_HOST";

  public static final String FIELD_RAC_INSTANCE = "RACINSTANCE"; //name of unconfigured RAC instance.
  /**
   * Binds one rac_database target name and returns member instances of type oracle_database whose
   * broken_reason is above zero, except those whose value is exactly 256.
   */
  public static final String UNCONFIGURED_RACINSTANCES =
          "SELECT m.member_target_name RACINSTANCE FROM mgmt_targets rac, mgmt$rac_memberships m, "+
          "mgmt_targets racIns WHERE rac.target_guid= m.composite_target_guid AND rac.target_name=? "+
          "AND rac.target_type='rac_database' "+
          "      AND racIns.target_guid = m.member_target_guid AND racIns.broken_reason > 0 "+
          "      AND racIns.broken_reason != 256 AND racIns.target_type = 'oracle_database'";

  /**
   * Prints the three multi-branch queries, one per line, so they can be copied out and run by
   * hand; the other queries are not printed.
   */
  public static void main(String[] args) {
    System.out.println(CLUSTER_RAC_DB_HOSTS);
    System.out.println(AVAILABLE_DATABASES_INSTANCES_QUERY_SQL);
    System.out.println(AVAILABLE_CLUSTER_DATABASES_QUERY_SQL);
  }
}
