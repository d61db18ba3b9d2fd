/*
 * Holds the SQL text and result-column names for listing what a node deletion can affect:
 * registered clusters, the RAC databases on them, each RAC database's instances with any ASM
 * instance they use, and the hosts tied to them. Each query reads repository views of target
 * properties, target associations and current Oracle home snapshots. Each query names its output
 * columns with aliases that the FIELD_ constants repeat, so callers read rows through those
 * constants. Nothing here runs a query.
 */
package oracle.sysman.pp.dn.ui;

public class DeleteNodeSQL
{

  /////////////
  //Clusterware
  //Queries and Fields
  ////////////////////
  public static final String FIELD_CRS_NAME = "CRS_NAME";
  /**
   * Each FIELD_CRS_ value equals a column alias in the clusters query, so renaming only one side
   * leaves callers reading a column that is not there.
   */
  public static final String FIELD_CRS_ORACLE_HOME = "CRS_ORACLE_HOME";
  public static final String FIELD_CRS_ORACLE_HOME_NAME = "CRS_OH_NAME";
  public static final String FIELD_CRS_VERSION = "CRS_VERSION";
  public static final String FIELD_CRS_PLATFORM_ARU_ID = "CRS_ARU_ID";


  /**
   * Returns one row per cluster target whose OracleHome property equals the location of a home in
   * a current oracle_home_config snapshot, which supplies the home's container name and OUI
   * platform. The (+) outer join applies only to the CRSVersion lookup: a cluster without that
   * property still appears with a null CRS_VERSION, but a cluster with no OracleHome property or
   * no matching current snapshot is dropped.
   */
  public static final String REGISTERED_CLUSTERS_QUERY_SQL =
  "select mgmt_tgt.TARGET_NAME CRS_NAME, "+
  "crs_oh.PROPERTY_VALUE CRS_ORACLE_HOME, "+
  "inv.CONTAINER_NAME CRS_OH_NAME, "+
  "crs_ver.PROPERTY_VALUE CRS_VERSION, "+
  "inv.OUI_PLATFORM CRS_ARU_ID "+
  "from MGMT_TARGETS mgmt_tgt, "+
  "(select unique CONTAINER_NAME, CONTAINER_LOCATION, OUI_PLATFORM from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap where mgmt_inv.TARGET_GUID=snap.SNAPSHOT_GUID "+
  "and snap.SNAPSHOT_TYPE = 'oracle_home_config' "+
  "and snap.target_type = 'oracle_home' "+
  "and snap.is_current = 'Y') inv, "+
  "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='CRSVersion' and TARGET_TYPE='cluster') crs_ver, "+
  "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' and TARGET_TYPE='cluster') crs_oh "+
  "where mgmt_tgt.TARGET_TYPE = 'cluster' "+
  "and inv.CONTAINER_LOCATION=crs_oh.PROPERTY_VALUE "+
  "and mgmt_tgt.TARGET_NAME=crs_ver.TARGET_NAME (+) "+
  "and mgmt_tgt.TARGET_NAME=crs_oh.TARGET_NAME";


  //////////////////
  //Cluster Databases
  //Queries and Fields
  //////////////////////
  public static final String FIELD_RAC_CRS_NAME = "RAC_CRS_NAME";
  /**
   * Aliases of the cluster-database query; RAC_CRS_NAME carries the database's ClusterName
   * property value.
   */
  public static final String FIELD_RAC_TGT_NAME = "RAC_TGT_NAME";
  public static final String FIELD_RAC_DB_VER = "RAC_DB_VER";
  public static final String FIELD_RAC_ORACLE_HOME = "RAC_ORACLE_HOME";
  public static final String FIELD_RAC_SID = "RAC_SID";
  public static final String FIELD_RAC_SERVICE_NAME = "RAC_SERVICE_NAME";
  public static final String FIELD_RAC_HOME_NAME = "RAC_HOME_NAME";
  public static final String FIELD_RAC_ARU_ID = "RAC_ARU_ID";


  /**
   * Starts from each rac_database target's ClusterName property and keeps it only when that name
   * is also a registered cluster target. All joins are inner, so a database lacking any of
   * DBVersion, OracleHome, SID or ServiceName, or whose home has no current snapshot, yields no
   * row.
   */
  public static final String AVAILABLE_CLUSTER_DATABASES_QUERY_SQL =
  "select tgt_prop.PROPERTY_VALUE RAC_CRS_NAME, "+
  "tgt_prop.TARGET_NAME RAC_TGT_NAME, "+
  "rac_dbversion.PROPERTY_VALUE RAC_DB_VER, "+
  "rac_oh.PROPERTY_VALUE RAC_ORACLE_HOME, "+
  "rac_sid.PROPERTY_VALUE RAC_SID, "+
  "rac_sName.PROPERTY_VALUE RAC_SERVICE_NAME, "+
  "inv.CONTAINER_NAME RAC_HOME_NAME, "+
  "inv.OUI_PLATFORM RAC_ARU_ID "+
  "from MGMT$TARGET_PROPERTIES tgt_prop, "+
  "(select unique CONTAINER_NAME, CONTAINER_LOCATION, OUI_PLATFORM "+
  "from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap "+
  "where mgmt_inv.TARGET_GUID=snap.SNAPSHOT_GUID "+
  "and snap.SNAPSHOT_TYPE='oracle_home_config' "+
  "and snap.target_type='oracle_home' "+
  "and snap.is_current='Y') inv, "+
  "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "+
  "where PROPERTY_NAME='DBVersion' "+
  "and TARGET_TYPE='rac_database') rac_dbversion, "+
  "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "+
  "where PROPERTY_NAME='OracleHome' "+
  "and TARGET_TYPE='rac_database') rac_oh, "+
  "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "+
  "where PROPERTY_NAME='SID' "+
  "and TARGET_TYPE='rac_database') rac_sid, "+
  "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "+
  "where PROPERTY_NAME='ServiceName' "+
  "and TARGET_TYPE='rac_database') rac_sName "+
  "where tgt_prop.TARGET_NAME=rac_dbversion.TARGET_NAME "+
  "and tgt_prop.TARGET_NAME=rac_oh.TARGET_NAME "+
  "and tgt_prop.TARGET_NAME=rac_sid.TARGET_NAME "+
  " and tgt_prop.TARGET_NAME=rac_sName.TARGET_NAME "+
  "and tgt_prop.TARGET_TYPE='rac_database' "+
  "and tgt_prop.PROPERTY_NAME='ClusterName' "+
  "and inv.CONTAINER_LOCATION=rac_oh.PROPERTY_VALUE "+
  "and tgt_prop.PROPERTY_VALUE IN (select TARGET_NAME from MGMT_TARGETS where TARGET_TYPE = 'cluster')";


  //////////////////
  //Databases Instances
  //Queries and Fields
  //////////////////////
  public static final String FIELD_DB_RAC_PARENT = "DB_RAC_PARENT";
  /**
   * Aliases of the instance query; DB_ASM and the ASM_ fields can be null because the ASM side is
   * outer-joined.
   */
  public static final String FIELD_DB_TARGET = "DB_TARGET";
  public static final String FIELD_DB_ORACLE_HOME = "DB_ORACLE_HOME";
  public static final String FIELD_DB_SID = "DB_SID";
  public static final String FIELD_DB_ASM = "DB_ASM";
  public static final String FIELD_ASM_TARGET_NAME = "ASM_TARGET_NAME";
  public static final String FIELD_ASM_ORACLE_HOME = "ASM_ORACLE_HOME";
  public static final String FIELD_ASM_SID = "ASM_SID";
  public static final String FIELD_ASM_HOME_NAME = "ASM_HOME_NAME";
  public static final String FIELD_ASM_ARU_ID = "ASM_ARU_ID";
  public static final String FIELD_DB_HOME_NAME = "DB_HOME_NAME";
  public static final String FIELD_DB_ARU_ID = "DB_ARU_ID";


  /**
   * Lists each oracle_database target linked to a RAC database by the rac_instance association,
   * with its home, SID and current home snapshot data, all required through inner joins. The ASM
   * side is a chain of outer joins: the OSMInstance value is matched to an osm_instance SID, whose
   * OracleHome is matched to a second copy of the snapshot subquery. An instance without
   * OSMInstance still appears with DB_ASM and every ASM_ column null; one whose OSMInstance
   * matches no osm_instance SID keeps DB_ASM but nulls the rest.
   */
  public static final String AVAILABLE_DATABASES_INSTANCES_QUERY_SQL =
  "SELECT rac_parent.SOURCE_TARGET_NAME DB_RAC_PARENT, "+
  "db_oh.TARGET_NAME DB_TARGET, "+
  "db_oh.PROPERTY_VALUE DB_ORACLE_HOME, "+
  "db_sid.PROPERTY_VALUE DB_SID, "+
  "db_osm.PROPERTY_VALUE DB_ASM, "+
  "osm_oh.TARGET_NAME as ASM_TARGET_NAME, " +
  "osm_oh.PROPERTY_VALUE ASM_ORACLE_HOME, "+
  "osm_sid.PROPERTY_VALUE ASM_SID, "+
  "inv_asm.CONTAINER_NAME ASM_HOME_NAME, "+
  "inv_asm.OUI_PLATFORM ASM_ARU_ID, "+
  "inv.CONTAINER_NAME DB_HOME_NAME, "+
  "inv.OUI_PLATFORM DB_ARU_ID "+
  "FROM  "+
  "(select SOURCE_TARGET_NAME, ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS "+
  "where SOURCE_TARGET_TYPE='rac_database' "+
  "and ASSOC_TARGET_TYPE='oracle_database' "+
  "and ASSOC_DEF_NAME='rac_instance') rac_parent, "+
  "(select unique CONTAINER_NAME, CONTAINER_LOCATION, OUI_PLATFORM "+
  "from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap "+
  "where mgmt_inv.TARGET_GUID=snap.SNAPSHOT_GUID "+
  "and snap.SNAPSHOT_TYPE='oracle_home_config' "+
  "and snap.target_type='oracle_home' "+
  "and snap.is_current='Y') inv, "+
  " (select unique CONTAINER_NAME, CONTAINER_LOCATION, OUI_PLATFORM "+
  "from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap "+
  "where mgmt_inv.TARGET_GUID=snap.SNAPSHOT_GUID "+
  "and snap.SNAPSHOT_TYPE='oracle_home_config' "+
  "and snap.target_type='oracle_home' "+
  "and snap.is_current='Y') inv_asm, "+
  "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "+
  "where PROPERTY_NAME='OracleHome' "+
  "and TARGET_TYPE='oracle_database') db_oh, "+ // dbs and OracleHome
  "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "+
  "where PROPERTY_NAME='SID' "+
  "and TARGET_TYPE='oracle_database') db_sid, "+ //db and SID
  "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "+
  "where PROPERTY_NAME='OSMInstance' "+
  "and TARGET_TYPE='oracle_database') db_osm, "+ //db and osm
  "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "+
  "where PROPERTY_NAME='OracleHome' "+
  "and TARGET_TYPE='osm_instance') osm_oh, "+ //osm instance and OracleHome
  "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "+
  "where PROPERTY_NAME='SID' "+
  "and TARGET_TYPE='osm_instance') osm_sid "+ //osm instance and SID
  "WHERE db_oh.TARGET_NAME=rac_parent.ASSOC_TARGET_NAME "+
  "and db_oh.TARGET_NAME=db_sid.TARGET_NAME "+
  " and db_oh.TARGET_NAME=db_osm.TARGET_NAME (+) "+
  "and osm_sid.TARGET_NAME=osm_oh.TARGET_NAME (+) "+
  "and db_osm.PROPERTY_VALUE=osm_sid.PROPERTY_VALUE (+) "+
  "and osm_oh.PROPERTY_VALUE=inv_asm.CONTAINER_LOCATION (+) "+
  "and inv.CONTAINER_LOCATION=db_oh.PROPERTY_VALUE";

  /////////////////////////////
  //Fields and query pattern for
  //hosts
  ///////////////////////////
  public static final String FIELD_TYPE="TYPE";
  /**
   * Aliases shared by all three branches of the host query; TYPE shows which branch produced a
   * row.
   */
  public static final String FIELD_TGT_NAME="TGT_NAME";
  public static final String FIELD_TGT_HOST="TGT_HOST";

  /**
   * Unlike the other queries, this string uses java.text.MessageFormat pattern syntax: formatting
   * turns each doubled quote into one and replaces {0} with the IN list, so it cannot run as
   * written. The UNION ALL branches give cluster hosts through the contains association and host
   * rows through hosted_by for RAC databases and plain databases; only the last branch is filtered
   * by {0}. The ORDER BY sorts the combined result, so cluster rows come first, then
   * oracle_database, then rac_database.
   */
  public static final String CLUSTER_RAC_DB_HOSTS =
  "SELECT SOURCE_TARGET_TYPE TYPE, SOURCE_TARGET_NAME TGT_NAME, " +
  "ASSOC_TARGET_NAME TGT_HOST FROM MGMT$TARGET_ASSOCIATIONS " +
  "WHERE SOURCE_TARGET_TYPE=''cluster''" +
  " AND ASSOC_TARGET_TYPE=''host''" +
  " AND ASSOC_DEF_NAME=''contains''" +
  " UNION ALL SELECT SOURCE_TARGET_TYPE TYPE, SOURCE_TARGET_NAME TGT_NAME, " +
  "ASSOC_TARGET_NAME TGT_HOST FROM MGMT$TARGET_ASSOCIATIONS " +
  "WHERE SOURCE_TARGET_TYPE=''rac_database''" +
  " AND ASSOC_TARGET_TYPE=''host''" +
  " AND ASSOC_DEF_NAME=''hosted_by''" +
  " UNION ALL SELECT SOURCE_TARGET_TYPE TYPE, SOURCE_TARGET_NAME TGT_NAME, " +
  "ASSOC_TARGET_NAME TGT_HOST FROM MGMT$TARGET_ASSOCIATIONS " +
  "WHERE SOURCE_TARGET_TYPE=''oracle_database''" +
  " AND ASSOC_TARGET_TYPE=''host''" +
  " AND ASSOC_DEF_NAME=''hosted_by''" +
  " AND SOURCE_TARGET_NAME IN ({0}) " +
  " ORDER BY TYPE, TGT_NAME, TGT_HOST";

  //////////////////////////////////////
  //Fields for Credentials
  ////////////////////////////////////
  public static final String FIELD_TARGET_NAME = "TARGET_NAME";
  /**
   * Names for credential values and their host; no query in this class selects columns under these
   * names.
   */
  public static final String FIELD_TARGET_TYPE = "TARGET_TYPE";
  public static final String FIELD_CREDS_TYPE = "CREDS_TYPE";
  public static final String FIELD_USERNAME = "USERNAME";
  public static final String FIELD_PASSWORD = "PASSWORD";
  public static final String FIELD_HOST = "HOST";


  //////////////////////////////////////
  // Utility method-> main method to print the queries.
  //////////////////////////////////////
  public static void main(String[] args)
  {
    // Prints the three runnable queries for inspection; the host pattern is not printed.
    System.out.println("Clusterware query = " + REGISTERED_CLUSTERS_QUERY_SQL);
    System.out.println("Cluster Databases query = " + AVAILABLE_CLUSTER_DATABASES_QUERY_SQL);
    System.out.println("Databases Instances query = " + AVAILABLE_DATABASES_INSTANCES_QUERY_SQL);
  }
}
