/*
 * Reports a user's quota consumption through SQL counts and sums: DBAAS instances created minus
 * those deleted, service instances expiring within a number of days, total SGA size and total
 * allocated database storage. Each public method picks or builds a query and runs it, either
 * inline or through one of the private helpers. Every query path fetches a connection from the
 * EMExecutionContext, binds the user name to every placeholder, reads the first row and returns
 * zero when no row comes back. Each query method stores that fetched connection in the conn field,
 * replacing whatever the constructor was given.
 */
package oracle.sysman.ssa.console.model.pojo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class SsaUserQuotaUsage
{
	/**
	 * Request type name that both count queries match, ignoring case; it is concatenated into the
	 * SQL text rather than bound.
	 */
	private static final String DBAAS_TYPE = "DBAAS";
	/**
	 * Counts DBAAS requests with a CREATE lifecycle that the bound user created and that are
	 * scheduled, running or successful; it has one placeholder.
	 */
	private String instanceQueryString;
	/**
	 * Counts the user's DBAAS DELETE requests that succeeded and began before the current database
	 * time; it also has one placeholder.
	 */
	private String deletedInstanceQueryString;
	private Connection conn;
	
	public SsaUserQuotaUsage(Connection conn) {
		this.conn = conn ;
		this.instanceQueryString = "select COUNT(*) as InstanceCount "
                +" from ssa_requests a, "
                +" ssa_request_types b, "
                +" ssa_lifecycle_types c " 
                +" where a.request_type_id = b.request_type_id "
                +" and upper(b.request_type_name) = upper('"+DBAAS_TYPE+"') "
                +" and a.created_by = ? "
                +" and a.status in ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')"
				+" and a.lifecycle_type_id = c.lifecycle_type_id and c.lifecycle_type_name = 'CREATE' ";

		this.deletedInstanceQueryString = "select COUNT(*) as DeletedInstanceCount "
				 +" from ssa_requests a, "
	             +" ssa_request_types b, "
				 +" ssa_lifecycle_types c "
	             +" where a.request_type_id = b.request_type_id "
	             +" and upper(b.request_type_name) = upper('"+DBAAS_TYPE+"') "
	             +" and a.created_by = ? "
				 +" and (a.begin_date < sysdate)"
	             +" and a.status in ('SUCCESS')"
	             +" and a.lifecycle_type_id = c.lifecycle_type_id "+
	             "and c.lifecycle_type_name = 'DELETE' ";
	}
	
	/**
	 * Counts service instances owned by the user whose expiration date is on or before now plus
	 * the given days, so already expired ones are included; with days 7, an instance expiring in
	 * three days counts and one expiring in ten does not.
	 */
	public int getNumInstanceExpirationForUser(String userName, int days) throws SQLException
	{
		String queryStr = "select COUNT(*) as InstanceCount "
                          +" from ssa_xaas_service_instances"
                          +" where owner = ?"
		          + " and expiration_date <= sysdate + ?";
        PreparedStatement pStmt = null;
		ResultSet rs = null;
		try
		{
			conn = EMExecutionContext.getExecutionContext().getConnection();
			pStmt = conn.prepareStatement(queryStr);
			pStmt.setString(1, userName);
			pStmt.setInt(2, days);
			rs = pStmt.executeQuery();
			// Falls back to 0 if the result set is missing or has no row.
			if((rs == null) || (!rs.next()))
			 return 0;
			return rs.getInt("InstanceCount");
		
		}finally
		{
			JDBCUtil.close(pStmt,rs);
		}
	}
	
	
	/**
	 * Sums the maximum SGA sizes from the current configuration snapshots of the user's databases:
	 * single-instance databases that are SSA request targets, plus the instances of RAC databases
	 * whose parent is a request target. The owner is bound twice, once for each branch of the
	 * union.
	 */
	public double getMemoryUsageForUser(String userName) throws SQLException
	{
		String sgaQuery = new String("select SUM(sga.sgasize) TOTALSGA"
                +" from MGMT$DB_SGA_ALL      "
				+" sga, MGMT$ECM_CURRENT_SNAPSHOTS ecm,"
				+" GC_MANAGEABLE_ENTITIES    "
				+" gme"+
				" where gme.entity_name in "
				+"  ((select gme.entity_name assoc_target_name "
				+" from  GC_MANAGEABLE_ENTITIES   "
				+" gme, SSA_REQUEST_TARGETS      "
				+" srt "
				+" where gme.entity_type IN ('oracle_database')"
				+" and srt.target_guid = gme.entity_guid"
				+" and gme.owner = ?" 
				+" union select assoc_target_name"
				+" from mgmt$target_associations assoc, GC_MANAGEABLE_ENTITIES   "
				+" gme, SSA_REQUEST_TARGETS      "
				+" srt  where assoc.source_target_type IN ('rac_database')"
				+" and lower(assoc.assoc_def_name) = 'rac_instance' and assoc.source_target_name = gme.entity_name and gme.parent_me_guid "
				+" = srt.target_guid and gme.owner = ?)) "+
				 	 " 	 and sga.snapshot_guid = ecm.ecm_snapshot_id and gme.entity_type IN ('oracle_database', 'rac_database') " 
				 	+" 	 and ecm.target_guid = gme.entity_guid and UPPER(sganame) like ('MAXIMUM SGA%') ");
         // The summed size is divided by 1024.0, so a total of 3072 is reported as 3.0; a SUM over
         // no rows is SQL NULL, which getDouble reads as 0.
         return getQuotaUsageForUser(sgaQuery, userName, "TOTALSGA")/1024.0 ;

	}
	
	/**
	 * Adds up the latest DATABASE_SIZE metric values of the user's request-target databases,
	 * taking single-instance databases that are not RAC instances plus whole RAC databases, so a
	 * RAC database is not counted again through its instances.
	 */
	public double getStorageUsageForUser(String userName) throws SQLException
	{
		
            String storageQuery = "SELECT SUM(ALL_TGTS.total_GB_alloc) total_GB_alloc, "
                                + "SUM(ALL_TGTS.total_GB_used) total_GB_used "
                                + " FROM (   (SELECT  "
                                + " gmv.entity_type,  "
                                + " gmv.entity_name,  "
                                + " SUM(CASE metric_column_name WHEN 'ALLOCATED_GB' THEN value ELSE 0 END) as total_GB_alloc, "
                                + " SUM(CASE metric_column_name WHEN 'USED_GB'      THEN value ELSE 0 END) as total_GB_used "
                                + " FROM  "
                                + " gc$metric_values_latest GMV, "
                                + " gc_manageable_entities GME, "
                                + " ssa_request_targets SRT "
                                + " WHERE  "
                                + " gmv.entity_name = gme.entity_name  "
                                + " AND gmv.entity_type = gme.entity_type  "
                                + " AND gme.owner = ?  "
                                + " AND gme.entity_guid = srt.target_guid "
                                + " AND gmv.metric_group_name = 'DATABASE_SIZE' "
                                + " AND gmv.entity_type = 'oracle_database' "
                                + " AND gmv.entity_name not in (select "
                                + " assoc_target_name "
                                + " from "
                                + "   mgmt$target_associations assoc "
                                + "  where "
                                + " assoc.source_target_type = 'rac_database' "
                                + " and lower(assoc.assoc_def_name)='rac_instance') "
                                + " GROUP BY "
                                + " gmv.entity_type, "
                                + " gmv.entity_name) "
                                + " UNION "
                                + " (SELECT "
                                + " gmv.entity_type, "
                                + " gmv.entity_name, "
                                + " SUM(CASE metric_column_name WHEN 'ALLOCATED_GB' THEN value ELSE 0 END) as "
                                + " total_GB_alloc, "
                                + " SUM(CASE metric_column_name WHEN 'USED_GB'      THEN value ELSE 0 END) as "
                                + " total_GB_used "
                                + " FROM  "
                                + " gc$metric_values_latest GMV, "
                                + " gc_manageable_entities GME,  "
                                + " ssa_request_targets SRT "
                                + " WHERE "
                                + " gmv.entity_name = gme.entity_name "
                                + " AND gmv.entity_type = gme.entity_type "
                                + " AND gme.owner = ?  "
                                + " AND gme.entity_guid = srt.target_guid"
                                + " AND gmv.metric_group_name = 'DATABASE_SIZE' "
                                + " AND gmv.entity_type = 'rac_database'  "
                                + " GROUP BY "
                                + " gmv.entity_type, "
                                + " gmv.entity_name "
                                + " )) ALL_TGTS ";
		
		
		// Only the allocated total is returned; a database allocated 10 and a RAC database
		// allocated 25 give 35.0.
		return getStorageUsageForUser(storageQuery, userName,"total_GB_alloc");
	}

	/**
	 * Net instance count is created minus deleted, so 5 created and 2 deleted gives 3; the double
	 * counts are cast to long.
	 */
	public long getServiceInstanceCount(String userName) throws SQLException {
		long instancesCreated = (long) getQuotaUsageForUser(this.instanceQueryString, userName,"InstanceCount");
		long deletedInstances = (long) getQuotaUsageForUser(this.deletedInstanceQueryString, userName,"DeletedInstanceCount");
		return instancesCreated - deletedInstances;
	}
	
	/**
	 * Binds the user name to exactly two placeholders, matching the two owner conditions of the
	 * storage query, and reads the named column of the first row as a double.
	 */
	private double getStorageUsageForUser(String queryStr, String userName, String resultColName) throws SQLException
	{
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		try
		{
			conn = EMExecutionContext.getExecutionContext().getConnection();
			pStmt = conn.prepareStatement(queryStr);
			pStmt.setString(1, userName);
			pStmt.setString(2, userName);
			rs = pStmt.executeQuery();
			if((rs == null) || (!rs.next()))
			 return 0.0;
			return rs.getDouble(resultColName);
		
		}finally
		{
			JDBCUtil.close(pStmt,rs);
		}
	}
	/**
	 * Shared by the SGA query and both count queries: only the TOTALSGA column name triggers the
	 * second bind, so the single-placeholder count queries get one.
	 */
	private double getQuotaUsageForUser(String queryStr, String userName, String resultColName) throws SQLException
	{
		
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		try
		{
			conn = EMExecutionContext.getExecutionContext().getConnection();
			pStmt = conn.prepareStatement(queryStr);
			pStmt.setString(1, userName);
			// the SGA query binds the owner a second time
			if(resultColName.equalsIgnoreCase("TOTALSGA"))
			pStmt.setString(2, userName);
			rs = pStmt.executeQuery();
			if((rs == null) || (!rs.next()))
			 return 0.0;
			return rs.getDouble(resultColName);
		
		}finally
		{
			JDBCUtil.close(pStmt,rs);
		}				
	}

}
