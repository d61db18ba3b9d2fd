/*
 * Builds a per-disk-group space breakdown for one target in code, not through a declarative query.
 * initParameters stores the target name and type as named where-clause parameters and runs
 * executeQuery. The framework then calls executeQueryForCollection, which runs the SQL on the
 * transaction, turns every result row into a DgInfo and keeps them in a Stack as the collection's
 * user data. hasNextForCollection and createRowFromResultSet then drain that stack one row per
 * call, so rows reach the view in the reverse of the SQL order. With a blank name or type no SQL
 * runs and the collection is empty.
 */
package oracle.sysman.sdkInternal.db.regions.uimodel.asm.view;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class DiskgroupsInfoVOImpl extends EMViewObjectImpl
{
    /**
     * This is the default constructor.
     */
    public DiskgroupsInfoVOImpl() {
    }

     /**
      * Both hit-count methods only delegate to the superclass and add no behaviour of their own.
      */
     public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
        return super.getQueryHitCount(viewRowSet);
    }

    public long getCappedQueryHitCount(ViewRowSetImpl viewRowSet, Row[] masterRows, long oldCap,
                                       long cap) {
        return super.getCappedQueryHitCount(viewRowSet, masterRows, oldCap, cap);
    }
   
    /**
     * Holds one result row until createRowFromResultSet copies it into view attributes 0 to 4 in
     * the order dgName, space, physicalSize, virtualSize, isSparse. The sizes are already in
     * gigabytes when read: MB columns are divided by 1024 in SQL, byte columns by 1024 three
     * times, and dg_alloc_size_gb is used as is, so total_mb 2048 arrives as 2.0.
     */
    private class DgInfo {
        public DgInfo() {
        }
        public String dgName;
        public String space;
        public Double virtualSize;
        public Double physicalSize;
        public String isSparse;
    }
     
    /**
     * Both parameters must be stored before executeQuery, because the query path reads them back
     * through getTargetName and getTargetType and returns no rows if either is null or empty.
     */
    public void initParameters(String targetName, String targetType){
        setTargetType(targetType);
        setTargetName(targetName);
        executeQuery();
    }
    
    @Override
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
        // The stack is built before super runs and is stored against qc, the collection handle,
        // which is how hasNextForCollection and createRowFromResultSet for that same collection
        // find it again.
        setUserDataForCollection(qc, retrieveParamsResultSet());
        super.executeQueryForCollection(qc, params, noUserParams);
    }
  
    /**
     * Runs its statements one after another on the view object's transaction. Each statement is
     * closed in its own finally block before pStmt and rs are reused, and any SQLException is
     * wrapped in a JboException, so a failure aborts the query instead of returning a partial
     * stack. The returned stack holds rows in SQL order, with the last SQL row on top.
     */
    private Stack retrieveParamsResultSet() {
        Stack<DgInfo> results = new Stack();
        // When name or type is missing, every SQL step is skipped and an empty stack comes back,
        // which makes hasNextForCollection end the fetch at once.
        if(isInitialized())
        {
            PreparedStatement pStmt = null;
            ResultSet rs = null;
            String GetTargetGuidSql = "select target_guid from mgmt_targets where target_type = ? and target_name = ? ";
      // Reads the latest metrics of the target itself when no cluster_contains association points
      // at it, otherwise those of the osm_cluster containing it. Per disk group it emits a 'total'
      // row (ORD_NUM 0), a 'System' row (1), one row per database (2), one per volume usage kind
      // (3) and an 'Unallocated' row from free space (4). Each physical value falls back to the
      // virtual one when no sparse metric exists. System is total minus free minus all database
      // and volume use, so total 100, free 30 and used 50 give 20. Rows are ordered by ORD_NUM
      // descending, then physical value ascending.
      String sql =
        "with target_with_metric as " +
        "   (select t1.target_name target_name, t1.target_type target_type, t1.target_guid target_guid, t1.host_name host_name " +
        "   from mgmt_targets t1  " +
        "    where t1.target_name = ?  " +
        "     and t1.target_type = ?  " +
        "     and not exists(select 1 from mgmt_targets t2, gc_assoc_instances a  " +
        "                        where a.assoc_type = 'cluster_contains'  " +
        "                        and a.source_me_guid = t2.target_guid  " +
        "                        and a.dest_me_guid = t1.target_guid)  " +
        "    union all  " +
        "    select t2.target_name target_name,t2.target_type target_type, t2.target_guid target_guid, t2.host_name host_name " +
        "     from mgmt_targets t1,mgmt_targets t2,gc_assoc_instances a  " +
        "     where a.source_me_guid = t2.target_guid  " +
        "     and a.assoc_type = 'cluster_contains'  " +
        "     and t2.target_type = 'osm_cluster'  " +
        "     and a.dest_me_guid = t1.target_guid  " +
        "     and t1.target_name = ?  " +
        "     and t1.target_type = ? ), " +
        "metric as (select metric_group_name,metric_column_name, key_part_1,key_part_2, " +
        " value   from gc_metric_latest, target_with_metric t1  " +
        "  where entity_name = t1.target_name  " +
        "  and entity_type = t1.target_type  " +
        "  and metric_group_name in ('Database_DiskGroup_Usage','Volumes_Summary','DiskGroup_Usage','Database_DiskGroup_Usage_Sparse','DiskGroup_Usage_Sparse')  " +
        "  and metric_column_name in ('total_mb','dg_alloc_size_gb','free_mb','volume_usage','total_mat_bytes','total_mat_mb','free_mat_mb','total_mat_bytes')), " +
        "db_on_host as " +
        " ( select db.target_name target, property_value sid   " +
        "   from mgmt_targets db, mgmt_target_properties p, target_with_metric tm  " +
        "  where db.host_name = tm.host_name  " +
        "  and db.target_type = 'oracle_database'  " +
        "  and db.target_guid = p.target_guid  " +
        "  and p.property_name = 'DBName'  " +
        "  and not exists (select 1 from gc_assoc_instances a  " +
        "                        where a.assoc_type = 'cluster_contains'  " +
        "                        and a.dest_me_guid = db.target_guid)  " +
        "  UNION ALL  " +
        "  select racdb.target_name target, p.property_value sid   " +
        "   from mgmt_targets racdb, mgmt_target_properties p, gc_assoc_instances a1, gc_assoc_instances a2,target_with_metric tm   " +
        "   where tm.target_guid = a1.source_me_guid  " +
        "  and a1.assoc_type = 'runs_on_cluster'  " +
        "  and a1.dest_me_guid = a2.dest_me_guid  " +
        "  and a2.assoc_type = 'runs_on_cluster'  " +
        "  and a2.source_me_guid = racdb.target_guid  " +
        "  and racdb.target_type = 'rac_database'  " +
        "  and racdb.target_guid = p.target_guid  " +
        "  and p.property_name = 'DBName'), " +
        "sparse_dg_total as (select key_part_1 as diskgroup,value as value   " +
        "   from metric m  " +
        "    where m.metric_group_name = 'DiskGroup_Usage_Sparse'  " +
        "  and m.metric_column_name ='total_mat_mb'), " +
        "total_n_dg as    " +
        " (select virtual.key_part_1 as diskgroup, nvl(physical.value,virtual.value)/1024 physical_value, virtual.value/1024 as virtual_value  "+
        "       from (      " +
        "      select key_part_1,value      " +
        "      from metric m      " +
        "      where m.metric_group_name = 'DiskGroup_Usage'      " +
        "      and m.metric_column_name ='total_mb') virtual,      " +
        "      ( select * from sparse_dg_total) physical      " +
        "      where virtual.key_part_1 = physical.diskgroup (+)      " +
        "      ), " +
        " free_n_dg as  " +
        "  ( select virtual.diskgroup,'space' as client, nvl(physical.value,virtual.value) as physical_value, virtual.value virtual_value  " +
        "  from (select m.key_part_1 as diskgroup,m.value/1024 as value       " +
        "       from metric m,total_n_dg dg  " +
        "  where m.metric_group_name = 'DiskGroup_Usage'  " +
        "  and m.metric_column_name ='free_mb'  " +
        "  and m.key_part_1 = dg.diskgroup) virtual,  " +
        "  ( select m.key_part_1 as diskgroup,m.value/1024 as value       " +
        "       from metric m,total_n_dg dg  " +
        "  where m.metric_group_name = 'DiskGroup_Usage_Sparse'  " +
        "  and m.metric_column_name ='free_mat_mb'  " +
        "  and m.key_part_1 = dg.diskgroup) physical  " +
        "  where physical.diskgroup (+)= virtual.diskgroup    " +
        "   ), " +
        "used_by_volume as ( select diskgroup,usage,sum(value) physical_value,sum(value) virtual_value "  +
        " from  " +
        "    (    select diskgroup,volumes,   " +
        "    max(case when column_name = 'volume_usage' then decode(value,'ACFS','ASM Cluster File Systems','Other Volumes') else null end ) as usage,   " +
        "    max(case when column_name = 'dg_alloc_size_gb' then value else null end ) value   " +
        "    from    " +
        "    (      " +
        "      select m.key_part_2 as diskgroup, m.metric_column_name column_name, m.key_part_1 as volumes, m.value as value            " +
        "            from metric m,total_n_dg dg    " +
        "      where m.metric_group_name = 'Volumes_Summary'    " +
        "        and m.metric_column_name in ('dg_alloc_size_gb','volume_usage')    " +
        "        and m.key_part_2 = dg.diskgroup    " +
        "    )    " +
        "    group by diskgroup,volumes )   group by diskgroup,usage),  " +
        "used_by_db_n_dg as  " +
        "  ( select virtual.diskgroup, virtual.database, nvl(physical.value,virtual.value) physical_value, virtual.value virtual_value  " +
        " from  " +
        "  (select m.key_part_1 diskgroup,m.key_part_2 database, m.value/1024 as value  " +
        "  from metric m,total_n_dg dg  " +
        "  where m.metric_group_name = 'Database_DiskGroup_Usage'  " +
        "  and m.metric_column_name ='total_mb'  " +
        "  and m.key_part_1 = dg.diskgroup  " +
        "  and m.key_part_2 <> 'ASM') virtual,    " +
        "    (select m.key_part_1 diskgroup,m.key_part_2 database, m.value/1024/1024/1024 as value  " +
        "  from metric m,total_n_dg dg  " +
        "  where m.metric_group_name = 'Database_DiskGroup_Usage_Sparse'  " +
        "  and m.metric_column_name ='total_mat_bytes'  " +
        "  and m.key_part_1 = dg.diskgroup  " +
        "  and m.key_part_2 <> 'ASM') physical    " +
        "    where physical.diskgroup (+)= virtual.diskgroup     " +
        "     and physical.database (+)= virtual.database  " +
        "  ), " +
        "used_per_dg as    " +
        " (select diskgroup, sum(physical_value) as physical_value , sum(virtual_value) virtual_value    " +
        "    from      " +
        "      (        " +
        "        select diskgroup,physical_value,virtual_value              " +
        "               from used_by_db_n_dg               " +
        "           union all        " +
        "        select diskgroup, physical_value,virtual_value              " +
        "               from used_by_volume      " +
        "      ) group by diskgroup) "+       
        "select total.diskgroup as diskgroup, 'System' as \"Space\", (total.physical_value - (free.physical_value+nvl(db.physical_value,0))) as physical_value, (total.virtual_value - (free.virtual_value+nvl(db.virtual_value,0))) as virtual_value, 1 ORD_NUM  " +
        "    from  used_per_dg db,total_n_dg total,free_n_dg free    "+ 
        "    where db.diskgroup (+)= total.diskgroup      " +
        "      and total.diskgroup = free.diskgroup union all " +
        "select diskgroup, 'Unallocated' as \"Space\", physical_value,virtual_value, 4 ORD_NUM from free_n_dg " +
        " union all " +
        "select diskgroup, \"Space\",  physical_value,virtual_value, 2 ORD_NUM from(   " +
        "   select diskgroup, nvl(db.target,ndg.database) as \"Space\", physical_value,virtual_value   " +
        "   from used_by_db_n_dg ndg,db_on_host db   " +
        "   where UPPER(db.sid (+)) = UPPER(ndg.database)   " +
        "   order by 2 )   " +
        " union all " +
        "select diskgroup,usage,physical_value,virtual_value, 3 ORD_NUM from used_by_volume "+
        "union all select diskgroup,'total', physical_value,virtual_value, 0 ORD_NUM from total_n_dg order by 5 DESC, 3 ASC " ;

            // Lists the distinct disk group names with any DiskGroup_Usage_Sparse metric, either
            // on the target itself or on an osm_cluster that cluster-contains it. Its placeholders
            // are type, name, type, name, the reverse of the main query's name-first order.
            String sparse_dg_sql = "select DISTINCT KEY_PART_1 from gc_metric_latest m where m.metric_group_name = 'DiskGroup_Usage_Sparse' and ((entity_type = ? and entity_name = ?) or (entity_type, entity_name) in (select t2.target_type, t2.target_name from mgmt_targets t1, mgmt_targets t2, gc_assoc_instances a where a.source_me_guid = t2.target_guid and a.assoc_type = 'cluster_contains' and t2.target_type = 'osm_cluster' and a.dest_me_guid = t1.target_guid and t1.target_type = ? and t1.target_name = ?))";
            String target_guid = "";
            try {
                // look up the target GUID
                pStmt = getDBTransaction().createPreparedStatement(GetTargetGuidSql, 0);
                pStmt.setString(1, getTargetType());
                pStmt.setString(2, getTargetName());
                rs = pStmt.executeQuery();
                if (rs != null && rs.next()){
                    target_guid = rs.getString(1);
                }
            }
            catch (java.sql.SQLException sqe) {
                throw new JboException(sqe);
            }
            finally {
                JDBCUtil.close(pStmt, rs);
            }
            
            // Filled before the main query runs, so each result row can be flagged by a lookup in
            // this list.
            List<String> sparseDgs = new ArrayList();
            try {
                pStmt = getDBTransaction().createPreparedStatement(sparse_dg_sql, 0);
                pStmt.setString(1, getTargetType());
                pStmt.setString(2, getTargetName());
                pStmt.setString(3, getTargetType());
                pStmt.setString(4, getTargetName());
                rs = pStmt.executeQuery();
                if (rs != null){
                    while (rs.next()){
                        sparseDgs.add(rs.getString(1));
                    }
                }
            }
            catch (java.sql.SQLException sqe) {
                throw new JboException(sqe);
            }
            finally {
                JDBCUtil.close(pStmt, rs);
            }
            
            try {
                // Binds name then type twice, once for each branch of target_with_metric; no other
                // part of the statement takes parameters.
                pStmt = getDBTransaction().createPreparedStatement(sql, 0);
                pStmt.setString(1, getTargetName());
                pStmt.setString(2, getTargetType());
                pStmt.setString(3, getTargetName());
                pStmt.setString(4, getTargetType());
                rs = pStmt.executeQuery();
                if (rs != null){
                    // Rows are pushed in SQL order, so the pops in createRowFromResultSet return
                    // them reversed. That gives ORD_NUM ascending, with 'total' first and
                    // 'Unallocated' last, and physical value descending within each kind.
                    while(rs.next()){
                        DgInfo dg = new DgInfo();
                        dg.dgName = rs.getString(1);
                        // Space is 'total', 'System', 'Unallocated', a volume label ('ASM Cluster
                        // File Systems' or 'Other Volumes'), or a database name. A database name
                        // is the target name of a database on the same host or cluster whose
                        // DBName matches case-insensitively, otherwise the database key from the
                        // metric; the key 'ASM' is excluded.
                        dg.space = rs.getString(2);
                        // A null column, such as a System row whose subtraction involves a
                        // missing free value, is kept as a null size instead of being parsed.
                        String physical = rs.getString(3);
                        String virtual = rs.getString(4);
                        dg.physicalSize = physical == null ? null : Double.valueOf(physical);
                        dg.virtualSize = virtual == null ? null : Double.valueOf(virtual);
                        // A disk group is marked "Y" only if it reported any
                        // DiskGroup_Usage_Sparse metric for this target or its cluster; other
                        // names get "N".
                        dg.isSparse = !sparseDgs.contains(dg.dgName)?"N":"Y";
                        results.push(dg);
                    }
                }
            }
            catch (java.sql.SQLException sqe) {
                throw new JboException(sqe);
            }
            finally {
                JDBCUtil.close(pStmt, rs);
            }
        }
        return results;
    }

    /**
     * Reports more rows while the collection's stack is non-empty. On the first empty check it
     * marks the fetch complete, so the framework stops asking for rows. It relies on
     * executeQueryForCollection having already stored a stack for qc.
     */
    protected boolean hasNextForCollection(Object qc) {
        Stack data = (Stack)getUserDataForCollection(qc);
        if(!data.isEmpty()){
            return true;
        }
        setFetchCompleteForCollection(qc,true);
        return false;
    }

    /**
     * Ignores the JDBC resultSet it is given and builds each row from the next popped DgInfo,
     * using the attribute index order set out on DgInfo. It returns null when the stack is missing
     * or empty.
     */
    protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet) {
        Stack dgStack = (Stack)getUserDataForCollection(qc);
        ViewRowImpl r = null;
        if (dgStack != null && !dgStack.isEmpty()) {
                DgInfo dg = (DgInfo)dgStack.pop();
                r =  (ViewRowImpl)createNewRowForCollection(qc);
                populateAttributeForRow(r, 0, dg.dgName);
                populateAttributeForRow(r, 1, dg.space);
                populateAttributeForRow(r, 2, dg.physicalSize);
                populateAttributeForRow(r, 3, dg.virtualSize);
                populateAttributeForRow(r, 4, dg.isSparse);
        }
        return r;
       }
    
    /**
     * Target name and type are kept as named where-clause parameters of this view object, so
     * values set through initParameters stay in place across executes until they are replaced.
     */
    public String getTargetName() {
        return (String) getNamedWhereClauseParam("TargetName");
    }

    public void setTargetName(String value) {
        setNamedWhereClauseParam("TargetName", value);
    }

    public String getTargetType() {
        return (String) getNamedWhereClauseParam("TargetType");
    }

    public void setTargetType(String value) {
        setNamedWhereClauseParam("TargetType", value);
    }
    
    /**
     * Null and the empty string are rejected; a string of spaces passes.
     */
    private boolean isValid(String s) {
        return (s != null && !s.isEmpty());
    }

    /**
     * True only when both target name and type pass isValid; retrieveParamsResultSet runs its
     * queries only when this holds.
     */
    private boolean isInitialized() {
        if (isValid(getTargetName()) && isValid(getTargetType())) {
            return true;
        }
        return false;
    }
}
