/*
 * Reads metric values, metric metadata, target topology and the OMS host name from the repository
 * database over JDBC and returns each result as comma-separated text, one line per row. Callers
 * pick a query with getEmMetricFetchSql, build the matching positional parameter array with one of
 * the getQueryParamsByType overloads, and pass both to fetchMetrics, which binds them through
 * bindParamsToStatement and formats the rows in parseMetrics. Metadata and target lookups follow
 * the same bind, execute and format path with fixed queries. Instance methods share one repository
 * connection held in m_repConn; statements and result sets are closed on each call, but the
 * connection is not.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.common.ETLConstants;

public class EmReposHelper extends BaseHelper implements ETLConstants
{
  /**
   * Repository connection shared by all instance queries. The constructor sets it, and
   * getEmReposConn fills it lazily only if it is still null. This class never closes it.
   */
  private Connection m_repConn = null;
  
  /**
   * Reads one metric group for one target from the raw, hourly and daily value tables and joins
   * them with UNION ALL, so a time range covered by several tables yields rows from each, with no
   * duplicate removal and no ordering. Each branch takes five parameters in this order: target
   * GUID as hex text, metric group name, metric column array, start time and end time. That makes
   * fifteen in all, matching the GUID overload of getQueryParamsByType. Null key parts become a
   * single space; the raw table supplies value while the rollups supply avg_value.
   */
  protected final static String GENERIC_FETCH_METRICS_SQL =
               "SELECT " +
               "  entity_name                              AS target_name, " +
               "  entity_type                              AS target_type, " +
               "  g.metric_group_name                            AS metric_name, " +
               "  g.metric_column_name                           AS metric_column, " +
               "  nvl(g.key_part_1 ,' ') as key_part_1 , " +
               "  nvl(g.key_part_2 ,' ') as key_part_2 , " +
               "  nvl(g.key_part_3 ,' ') as key_part_3 , " +
               "  nvl(g.key_part_4 ,' ') as key_part_4 , " +
               "  nvl(g.key_part_5 ,' ') as key_part_5 , " +
               "  nvl(g.key_part_6 ,' ') as key_part_6 , " +
               "  nvl(g.key_part_7 ,' ') as key_part_7 , " +
               "  value AS metric_value, " +
               "  UNIT AS METRIC_UNIT, " +
               "  TIMEZONE_REGION, " +
               "  TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss')    AS metric_time " +
               "  FROM  gc_metric_values  g " +
               " WHERE  g.entity_guid = HEXTORAW(?) " +
               " AND g.metric_group_name   = ? " +
               " AND g.metric_column_name IN (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) ) " +
               " AND g.collection_time BETWEEN ? AND ? " +
               " UNION ALL" +
               " SELECT " +
               "  entity_name                              AS target_name, " +
               "  entity_type                              AS target_type, " +
               "  g.metric_group_name                            AS metric_name, " +
               "  g.metric_column_name                           AS metric_column, " +
               "  nvl(g.key_part_1 ,' ') as key_part_1 , " +
               "  nvl(g.key_part_2 ,' ') as key_part_2 , " +
               "  nvl(g.key_part_3 ,' ') as key_part_3 , " +
               "  nvl(g.key_part_4 ,' ') as key_part_4 , " +
               "  nvl(g.key_part_5 ,' ') as key_part_5 , " +
               "  nvl(g.key_part_6 ,' ') as key_part_6 , " +
               "  nvl(g.key_part_7 ,' ') as key_part_7 , " +
               "  avg_value AS metric_value, " +
               "  UNIT AS METRIC_UNIT, " +
               "  TIMEZONE_REGION, " +
               "  TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss')    AS metric_time " +
               "  FROM  gc_metric_values_hourly g " +
               " WHERE  g.entity_guid = HEXTORAW(?) " +
               " AND g.metric_group_name   = ? " +
               " AND g.metric_column_name IN (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) ) " +
               " AND g.collection_time BETWEEN ? AND ? " +
               " UNION ALL" +
               " SELECT " +
               "  entity_name                              AS target_name, " +
               "  entity_type                              AS target_type, " +
               "  g.metric_group_name                            AS metric_name, " +
               "  g.metric_column_name                           AS metric_column, " +
               "  nvl(g.key_part_1 ,' ') as key_part_1 , " +
               "  nvl(g.key_part_2 ,' ') as key_part_2 , " +
               "  nvl(g.key_part_3 ,' ') as key_part_3 , " +
               "  nvl(g.key_part_4 ,' ') as key_part_4 , " +
               "  nvl(g.key_part_5 ,' ') as key_part_5 , " +
               "  nvl(g.key_part_6 ,' ') as key_part_6 , " +
               "  nvl(g.key_part_7 ,' ') as key_part_7 , " +
               "  avg_value AS metric_value, " +
               "  UNIT AS METRIC_UNIT, " +
               "  TIMEZONE_REGION, " +
               "  TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss')    AS metric_time " +
               "  FROM  gc_metric_values_daily g " +
               " WHERE  g.entity_guid = HEXTORAW(?) " +
               " AND g.metric_group_name   = ? " +
               " AND g.metric_column_name IN (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) ) " +
               " AND g.collection_time BETWEEN ? AND ? ";
  
  /**
   * Looks up the GUIDs and disk groups listed in GP_DB_ASM_DISK_ECM for the target name and type,
   * then reads the metric from the raw, hourly and daily tables only where key_part_1 equals one
   * of those disk groups. Parameters are name and type once, then group, column array, start and
   * end per table, fourteen in all. Values are divided by 1024 and kept to three decimals: 1500
   * gives 1464.84375, rounded to 1465, then 1.465, labelled GB. Select unique drops duplicates,
   * and rows come newest metric_time first within each target, metric and disk group.
   */
  protected final static String ASM_METRIC_SQL =
      "select unique * from (" +
      " With " 
      +" asm_tgt AS   ( "
      +"  SELECT UNIQUE asm.cm_target_guid AS entity_guid, " 
      +"    asm.cm_target_name             AS entity_name, "
      +"    asm.cm_target_type             AS entity_type, "
      +"    asm.disk_group "
      +"  FROM GP_DB_ASM_DISK_ECM asm "
      +"  WHERE  asm.cm_target_name  = ? "
      +"  AND asm.cm_target_type = ? " //"oracle_cloud_cell"
      +"  ) SELECT   /*+ cardinality(dg, 10) */ " 
      +"  asm.entity_name                              AS target_name, " 
      +"  asm.entity_type                              AS target_type, " 
      +"  g.metric_group_name                            AS metric_name, " 
      +"  g.metric_column_name                           AS metric_column, " 
      +"  nvl(g.key_part_1 ,' ') as key_part_1 , " 
      +"  nvl(g.key_part_2 ,' ') as key_part_2 , " 
      +"  nvl(g.key_part_3 ,' ') as key_part_3 , " 
      +"  nvl(g.key_part_4 ,' ') as key_part_4 , " 
      +"  nvl(g.key_part_5 ,' ') as key_part_5 , " 
      +"  nvl(g.key_part_6 ,' ') as key_part_6 , " 
      +"  nvl(g.key_part_7 ,' ') as key_part_7 , " 
      +"  CAST( value/1024*1000 AS NUMBER(38,0))/1000.0 AS metric_value, " 
      +"  'GB'                                         AS METRIC_UNIT, " 
      +"  TIMEZONE_REGION, " 
      +"  TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss')    AS metric_time " 
      +"  FROM  gc_metric_values  g ," 
      +"       asm_tgt asm "
      +" WHERE  g.entity_guid = asm.entity_guid " 
      +"  AND g.metric_group_name   = ? " 
      +" AND g.metric_column_name IN (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) ) " 
      +" AND g.key_part_1          = asm.disk_group "
      +" AND g.collection_time BETWEEN ? AND ? " 
      +" UNION ALL" 
      +" SELECT " 
      +"  /*+ cardinality(dg, 10) */ " 
      +"  asm.entity_name                              AS target_name, " 
      +"  asm.entity_type                              AS target_type, " 
      +"  g.metric_group_name                            AS metric_name, " 
      +"  g.metric_column_name                           AS metric_column, " 
      +"  nvl(g.key_part_1 ,' ') as key_part_1 , " 
      +"  nvl(g.key_part_2 ,' ') as key_part_2 , " 
      +"  nvl(g.key_part_3 ,' ') as key_part_3 , " 
      +"  nvl(g.key_part_4 ,' ') as key_part_4 , " 
      +"  nvl(g.key_part_5 ,' ') as key_part_5 , " 
      +"  nvl(g.key_part_6 ,' ') as key_part_6 , " 
      +"  nvl(g.key_part_7 ,' ') as key_part_7 , " 
      +"  CAST( avg_value/1024*1000 AS NUMBER(38,0))/1000.0 AS metric_value, " 
      +"  'GB'                                         AS METRIC_UNIT, " 
      +"  TIMEZONE_REGION, " 
      +"  TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss')    AS metric_time " 
      +"  FROM gc_metric_values_hourly g  ,"
      +"       asm_tgt asm "
      +" WHERE g.entity_guid = asm.entity_guid " 
      +" AND g.metric_group_name   = ? " 
      +" AND g.metric_column_name IN (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) ) " 
      +" AND g.key_part_1          = asm.disk_group "
      +" AND g.collection_time BETWEEN ? AND ? " 
      +" UNION ALL" 
      +" SELECT " 
      +"  /*+ cardinality(dg, 10) */ " 
      +"  asm.entity_name                              AS target_name, " 
      +"  asm.entity_type                              AS target_type, " 
      +"  g.metric_group_name                            AS metric_name, " 
      +"  g.metric_column_name                           AS metric_column, " 
      +"  nvl(g.key_part_1 ,' ') as key_part_1 , " 
      +"  nvl(g.key_part_2 ,' ') as key_part_2 , " 
      +"  nvl(g.key_part_3 ,' ') as key_part_3 , " 
      +"  nvl(g.key_part_4 ,' ') as key_part_4 , " 
      +"  nvl(g.key_part_5 ,' ') as key_part_5 , " 
      +"  nvl(g.key_part_6 ,' ') as key_part_6 , " 
      +"  nvl(g.key_part_7 ,' ') as key_part_7 , " 
      +"  CAST( avg_value/1024*1000 AS NUMBER(38,0))/1000.0 AS metric_value, " 
      +"  'GB'                                         AS METRIC_UNIT, " 
      +"  TIMEZONE_REGION, " 
      +"  TO_CHAR(g.COLLECTION_TIME,'yyyy-MM-dd HH24:mi:ss')    AS metric_time " 
      +"  FROM gc_metric_values_daily g  , asm_tgt                 asm "
      +" WHERE g.entity_guid = asm.entity_guid " 
      +" AND g.metric_group_name   = ? " 
      +" AND g.metric_column_name IN (select /*+ cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) ) " 
      +" AND g.key_part_1          = asm.disk_group "
      +" AND g.collection_time BETWEEN ? AND ? " 
      +" ) "
      +"  ORDER BY target_name, " 
      +"  metric_name, " 
      +"  key_part_1, " 
      +"  metric_time DESC  " ;
  
  protected final static String GENERIC_FETCH_METRIC_BY_GROUP_SQL = 
      "";
  
  /**
   * Lists one aggregate target and its members as rows of GUID, parent GUID, name, type and time
   * zone region. Its four parameters are the name and type for the root row, then the same pair
   * again for the member lookup. A member whose name is a host of an oracle_cloud_vm_cluster
   * member takes that cluster as parent; otherwise the aggregate is the parent. osm_cluster
   * targets are added when a disk's cell IP matches a member cell and their host is a member host.
   * The root row gets each oracle_dblra aggregate it belongs to as parent, or null.
   */
  protected final static String DBM_TOPOLOGY_SQL = 
      " with dbm as " +
      " ( " +
      "  SELECT t.entity_guid as target_guid, " +
      "         null as parent_guid, " +
      "          t.entity_name as target_name, " +
      "          t.entity_type as target_type, " +
      "          t.timezone_region as timezone_region " +
      "         from gc_manageable_entities t " +
      "          where t.entity_name= ? " +
      "         and t.entity_type = ? " +
      " ), " +
      " dbm_target as " +
      "  ( " +
      "  SELECT t.target_guid as target_guid, " +
      "         mtf.aggregate_target_guid as parent_guid, " +
      "          t.target_name, " +
      "          t.target_type, " +
      "          t.timezone_region as timezone_region " +
      "         from dbm t left outer join MGMT$TARGET_FLAT_MEMBERS mtf on t.target_guid = mtf.member_target_guid " +
      "         and mtf.aggregate_target_type='oracle_dblra' " +
      " ), " +
      " dbm_members as ( " +
      "         SELECT " +
      "              member_target_guid    AS target_guid, " +
      "              aggregate_target_guid AS parent_guid, " +
      "               member_target_name    AS target_name, " +
      "              member_target_type    AS target_type, " +
      "              t.timezone_region " +
      "          FROM   XA_DBM_FLAT_MEMBERS m, " +
      "                  gc_manageable_entities t " +
      "          where m.aggregate_target_name= ? " +//l_tgt_name
      "          and  m.aggregate_target_type= ? " + //l_tgt_type
      "          and m.member_target_type in ( 'oracle_exadata', 'host','oracle_cloud_vm_cluster' ) " +
      "          and t.entity_guid = m.member_target_guid), " +
      "      vmcluster_hosts as ( " +
      "         SELECT m.aggregate_target_guid as cluster_guid, " +
      "             m.aggregate_target_name as vm_cluster, " +
      "             m.member_target_name    AS host " +
      "         FROM dbm_members  dm, " +
      "             MGMT$TARGET_FLAT_MEMBERS m, " +
      "            dbm_members  dbmhosts " +
      "        where dm.target_type= 'oracle_cloud_vm_cluster' " +
      "            and m.aggregate_target_type= dm.target_type " +
      "            and m.aggregate_target_name= dm.target_name " +
      "            and m.member_target_type = 'host' " +
      "            and m.member_target_name = dbmhosts.target_name " +
      "     ), " +
      "    joined_dbm_members as " +
      "      ( " +
      "        select dm.*, vh.cluster_guid " +
      "        from dbm_members dm left outer join vmcluster_hosts vh " +
      "        on  dm.target_name = vh.host " +
      "     )," +
      "        cell_ips AS ( " +
      "            SELECT " +
      "                target_name  AS cell_name, " +
      "                ip_address_1 AS cell_ip " +
      "            FROM " +
      "                dbm_members        dm, " +
      "                cm$em_exadata_cell cc " +
      "            WHERE " +
      "                    dm.target_name = cc.cm_target_name " +
      "                AND dm.target_type = cc.cm_target_type " +
      "        ), " +
      "       asm_clusters as ( " +
      "        SELECT UNIQUE " +
      "            asm.entity_guid     AS target_guid, " +
      "            dm.parent_guid      AS parent_guid, " +
      "            asm.entity_name     AS target_name, " +
      "            asm.entity_type     AS target_type, " +
      "            asm.timezone_region AS timezone_region " +
      "        FROM " +
      "            cell_ips               cells, " +
      "            gp_db_asm_disk_ecm     asm_disk, " +
      "            gc_manageable_entities asm, " +
      "            dbm_members            dm " +
      "        WHERE " +
      "                asm_disk.cm_target_type = 'osm_cluster' " +
      "            AND asm_disk.cell_ip = cells.cell_ip " +
      "            AND asm.entity_guid = asm_disk.cm_target_guid " +
      "            AND asm.host_name = dm.target_name " +
      "            AND dm.target_type = 'host' " +
      "        ), " +
      "        updated_dbm_members as ( " +
      "        select " +
      "             target_guid, " +
      "             decode(cluster_guid, null, parent_guid, cluster_guid) as parent_guid, " +
      "            target_name, " +
      "            target_type, " +
      "             timezone_region " +
      "        from joined_dbm_members " +
      "       ) " +
      "        select * from updated_dbm_members " +
      "        UNION ALL " +
      "        select * from asm_clusters " +
      "        UNION ALL " +
      "        select * from dbm_target ";
  
  
  /**
   * Returns one row per distinct target whose GUID is in the single array parameter, in the same
   * five-column shape as the topology query. The parent column is a constant empty literal, and
   * fetchEmTgtInfo writes a null there as an empty field.
   */
  protected final static String EM_REPOS_TGT_TOPOLOGY_SQL = 
      " SELECT UNIQUE " +
      " entity_guid     AS target_guid, " +
      " ''     AS parent_guid, " +
      " entity_name     AS target_name, " +
      " entity_type     AS target_type, " +
      " timezone_region AS timezone_region " +
      " FROM gc_manageable_entities tgts " +
      " WHERE tgts.entity_guid IN (select /*+ cardinality(t,10) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) )";
  
  private static final String cName = "EmReposHelper";
  
  /**
   * The assertion runs only with assertions enabled. Otherwise a null connection is stored, and
   * getEmReposConn later replaces it from EMSecurityContext.
   */
  EmReposHelper(Connection conn){
    assert (conn !=null):"EmReposHelper is initilizaed with null connection. ";
    this.m_repConn = conn;
  }
  
  @Override
  protected String getClassName() {
    
    return cName;
  }
  
  /**
   * When no connection was supplied, fetches one from EMSecurityContext on first use and keeps it,
   * so later calls reuse the same connection.
   */
  Connection getEmReposConn () throws Exception{
    if (m_repConn == null){
      m_repConn = EMSecurityContext.getConnection();
    }
    return m_repConn;
  }
  
  /**
   * Turns each row into one line that starts with emId, then columns 1 through 13 with nulls
   * written as empty fields, then column 15. Column 14 is read but not written. With either metric
   * query the line therefore holds target, type, metric, column, seven key parts, value and unit,
   * then metric_time, without TIMEZONE_REGION. StringBuffer writes a null column 15 as the text
   * null. An empty result gives an empty string.
   */
  protected  String parseMetrics(ResultSet rs,String emId) throws Exception{
    StringBuffer metricOutput = new StringBuffer();
    String sep = ",";
    String newLine = "\n";
    String emptyStr = "";
    while(rs.next()){
      StringBuffer cStr= new StringBuffer(emId);
      for (int i = 1; i <= 14; i++){
        String currentValue = rs.getString(i);
        if (i < 14){
          cStr.append(sep).append(currentValue!=null?currentValue:emptyStr);  
        }
        
      }
      cStr.append(sep).append(rs.getString(15));
      cStr.append(newLine);
      metricOutput.append(cStr);
    }
    return metricOutput.toString();
  }
  
  /**
   * Binds params to stmt by position, element i going to placeholder i+1, and returns the same
   * statement. Only the exact classes String, Long, java.sql.Date and Timestamp, plus String
   * arrays, are bound. An element of any other class, such as Integer or java.util.Date, leaves
   * its placeholder unset. A null or empty array binds nothing.
   */
  public static PreparedStatement bindParamsToStatement(
      Connection conn, Object[] params, PreparedStatement stmt)
          throws SQLException{
    if (params == null || params.length == 0){
      return stmt;
    }
    // Null elements are rejected here only when assertions are enabled.
    IntStream.range(0, params.length).forEach(index -> {
      assert (params[index] != null):"sql query param # "+ index +" has null value";});
    int columnIndex = 0; 
    for (int i = 0; i<params.length;i++){
      columnIndex = i+1;
      if (params[i].getClass() == String.class){
        stmt.setString(columnIndex, (String)params[i]);
      }else if (params[i].getClass() == Long.class){
        stmt.setLong(columnIndex, (Long)params[i]);
      }else if (params[i].getClass() == Date.class){
        stmt.setDate(columnIndex, (Date)params[i]);
      }else if (params[i].getClass() == Timestamp.class){
        stmt.setTimestamp(columnIndex, (Timestamp)params[i]);
      }else if (params[i] instanceof String[]){
        ArrayDescriptor aDesc = new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
        ARRAY array = new ARRAY(aDesc, conn, params[i]);
        stmt.setArray(columnIndex, array);
      }
    }
    return stmt;
  }
  
  /**
   * Prepares query on the shared connection, binds params in order and formats the rows with
   * parseMetrics. Params must therefore match the query's placeholders, for example the
   * fifteen-element array for GENERIC_FETCH_METRICS_SQL. The statement and result set close on
   * return while the connection stays open. The catch blocks rethrow unchanged, so any failure
   * reaches the caller as thrown.
   */
  public String fetchMetrics(String query, Object[] params, String emId) 
      throws SQLException,IOException,Exception{
    final String proc="fetchMetrics";
    logVerbose(proc,"EmReposHelper: executeSql: Enter ");
    Connection conn = null;
    
    conn = getEmReposConn();

    try (PreparedStatement stmt = conn.prepareStatement(query)){
      logVerbose(proc,"EmReposHelper: executeSql: setting sql parameters ");
      bindParamsToStatement(conn,params,stmt);
      try (ResultSet rs = stmt.executeQuery()){
        return parseMetrics(rs,emId);
      }catch (Throwable t){
        throw t;
      }    
    }catch (Throwable t){
      throw t;
    }
    
  }
  
  /**
   * Runs EM_METRIC_METADATA_QUERY, whose three parameters are entity type, metric group name and a
   * String array of column names, and returns the text from parseMetricMetadata. Connection and
   * closing behave as in fetchMetrics.
   */
  public String fetchEmMetricMetadata(Object[] params, String emId) 
          throws SQLException,IOException,Exception{
    final String proc="fetchEmMetricMetadata";
     
    Connection conn = getEmReposConn();

    try (PreparedStatement stmt = conn.prepareStatement(EM_METRIC_METADATA_QUERY)){
       bindParamsToStatement(conn,params,stmt);
      try (ResultSet rs = stmt.executeQuery()){
        return parseMetricMetadata(rs);
      }catch (Throwable t){
        throw t;
      }    
    }catch (Throwable t){
      throw t;
    }
    
  }
  
  /**
   * Returns host_name for the OMS whose host URL equals the destination name, only when the plugin
   * deployed on that OMS-type destination also has the same version deployed on a destination of
   * the fourth parameter's type. The parameters are plugin id, OMS destination type, destination
   * name and repository destination type, as set in getOMSHost.
   */
  static String GET_OMS_HOST = 
  "select oi.host_name from gc_current_deployed_plugin p1,"
  + "      gc_current_deployed_plugin p2,"
  + "      gc_oms_info oi"
  + " where p1.plugin_id= ?"
  + " and p1.destination_type = ?"
  + " and p1.destination_name = ?"
  + " and p2.plugin_id = p1.plugin_id"
  + " and p2.version = p1.version"
  + " and p2.destination_type = ?"
  + " and oi.host_url = p1.destination_name";
  
  /**
   * Selects eleven distinct metadata columns for one entity type, one metric group and a set of
   * column names. That count must stay equal to columnCount in parseMetricMetadata.
   */
  static String EM_METRIC_METADATA_QUERY =
      " SELECT UNIQUE ENTITY_TYPE, METRIC_GROUP_NAME,METRIC_GROUP_LABEL , METRIC_GROUP_LABEL_NLSID ,  "+
        "METRIC_COLUMN_NAME, METRIC_COLUMN_LABEL, METRIC_COLUMN_LABEL_NLSID ,DESCRIPTION ,DESCRIPTION_NLSID, "+
        "UNIT, UNIT_NLSID  FROM  GC_METRIC_COLUMNS_TARGET  WHERE ENTITY_TYPE = ? "+
        " AND METRIC_GROUP_NAME = ?  AND METRIC_COLUMN_NAME IN (select /* cardinality(t,5) */ * from (TABLE(CAST( ? AS MGMT_MEDIUM_STRING_ARRAY)) t) )";

  
  /**
   * Joins each row's eleven columns with commas. A separator goes before every value and the first
   * character is then dropped, so values A and B give ",A,B", then "A,B" plus a newline. Null
   * columns are written as the text null, unlike in parseMetrics, and no emId prefix is added.
   */
  protected String parseMetricMetadata(ResultSet rs) throws Exception{
    StringBuffer output = new StringBuffer();
    int columnCount = 11;
    String sep = ",";
    String newLine = "\n";
    while(rs.next()){
      StringBuffer cStr= new StringBuffer();
      int i = 1; 
      for (; i<= columnCount; i++){
        String currentValue = rs.getString(i);
        cStr.append(sep).append(currentValue);
      }
      
      cStr.append(newLine);
      output.append(cStr.substring(1));
    }
    return output.toString();
  }
  
  /**
   * Looks up the targets whose GUIDs are in guidList using the given connection, not the shared
   * one, which stays with the caller. Writes one line per target: emId, GUID, parent GUID with
   * null written as empty, name, type and time zone region. Nulls in the other columns come out as
   * the text null through Collectors.joining.
   */
  protected  static String fetchEmTgtInfo(String emId, String[] guidList, Connection conn) throws SQLException{
    StringBuffer tgtInfoOutput = new StringBuffer();
    try(PreparedStatement stmt = conn.prepareStatement(EM_REPOS_TGT_TOPOLOGY_SQL);){
      // The whole GUID array is a single parameter, bound as one collection.
      Object[] params = {guidList};
      bindParamsToStatement(conn, params, stmt);
      try(ResultSet rs = stmt.executeQuery();){
        while(rs.next()){
          String[] tgtInfoArray = {emId, rs.getString(1),rs.getString(2)==null?"":rs.getString(2), 
                                 rs.getString(3), rs.getString(4), rs.getString(5)};
          tgtInfoOutput.append(Arrays.stream(tgtInfoArray).collect(Collectors.joining(","))).append("\n");
        }
      }catch (Throwable t){
        throw t;
      }     
    }catch (Throwable t){
      throw t;
    }
    
    return tgtInfoOutput.toString();
  }
  
  /**
   * Picks ASM_METRIC_SQL for type osm_cluster in any letter case and the generic query otherwise.
   * The caller must build parameters with the matching overload, name and type for the first and
   * GUID for the second, because the two queries differ in parameter count and order.
   */
  String getEmMetricFetchSql(String type){
    if ("osm_cluster".equalsIgnoreCase(type)){
            return ASM_METRIC_SQL;
      }else {
          return getDefaultFetchSql();
      }
  }

  private String getDefaultFetchSql(){
      return GENERIC_FETCH_METRICS_SQL;
  }

  /**
   * Builds the fifteen parameters for GENERIC_FETCH_METRICS_SQL: GUID, metric name, metric column,
   * start and end, repeated once per UNION ALL branch. Both times are parsed once by
   * CommonUtil.getTimeStamp and shared by all branches. The column value is bound as a collection
   * only if it is a String array.
   */
  static Object[] getQueryParamsByType (String tgtGuid, AnalyticsMetric mtrGroup,String startTimeStr,String endTimeStr)throws Exception{
      Timestamp startTime  = CommonUtil.getTimeStamp(startTimeStr);
      Timestamp endTime    = CommonUtil.getTimeStamp(endTimeStr);
      return new Object[]{tgtGuid, mtrGroup.getMetricName(),mtrGroup.getMetricColumn(), startTime, endTime,
                          tgtGuid, mtrGroup.getMetricName(),mtrGroup.getMetricColumn(), startTime, endTime,
                          tgtGuid, mtrGroup.getMetricName(),mtrGroup.getMetricColumn(), startTime, endTime
                         };
  }

  /**
   * Builds the fourteen parameters for ASM_METRIC_SQL: target name and type once for its leading
   * lookup, then metric name, metric column, start and end for each of the three value tables.
   */
  static Object[] getQueryParamsByType (String tgtName, String tgtType, AnalyticsMetric mtrGroup,String startTimeStr,String endTimeStr)
                                                                                                                                     throws Exception{
      Timestamp startTime  = CommonUtil.getTimeStamp(startTimeStr);
      Timestamp endTime    = CommonUtil.getTimeStamp(endTimeStr);
      return new Object[]{tgtName, tgtType, mtrGroup.getMetricName(),mtrGroup.getMetricColumn(), startTime, endTime,
                          mtrGroup.getMetricName(),mtrGroup.getMetricColumn(), startTime, endTime,
                          mtrGroup.getMetricName(),mtrGroup.getMetricColumn(), startTime, endTime
                         };
  }
  
  /**
   * Takes the connection from the current EMExecutionContext and the server name from the
   * ConsoleServerName property, then runs GET_OMS_HOST with the fixed plugin id and destination
   * types. Only the first row is read, and with no row the result is null. A SQLException is
   * wrapped in an Exception carrying the GET_OMS_FAIL message and the original cause; other
   * failures propagate as thrown.
   */
  public static String getOMSHost() throws Exception{
    String omsHost = null;
    String omsName = null;
    String pluginId = "oracle.sysman.db";
    String omsDestType = "OMS";
    String repoDestType = "Repository";
    Connection reposConn = null;

    EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
    if (cxt != null)
    {
      reposConn = cxt.getConnection();
    }

    ConfigManager cm = ConfigManager.getInstance();
    if (cm != null)
    {
      omsName = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerName");
    }

    try
    {
      try (PreparedStatement ps = reposConn.prepareStatement(GET_OMS_HOST);){
        ps.setString(1, pluginId);
        ps.setString(2, omsDestType);
        ps.setString(3, omsName);
        ps.setString(4, repoDestType);
        try (ResultSet rs = ps.executeQuery();){
          if (rs != null && rs.next())
          {
            omsHost = rs.getString(1);
          }

        }catch(Throwable t){
          throw t;
        }
      }catch(Throwable t){
        throw t;
      }
    }
    catch (SQLException ex)
    {
      throw (new Exception(CommonUtil.getGefMsg("GET_OMS_FAIL", new String[] { ex.getLocalizedMessage() }), ex));
    }
    return omsHost;
  }
  
  





}
