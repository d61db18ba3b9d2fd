/*
 * Builds Oracle SQL text for the request dashboards; each static method returns a new string and
 * runs nothing itself. Most queries join vt_request to vt_request_dest_targets and then to a zone
 * lookup or to mgmt_targets, filter on status, and leave two ? placeholders for a UTC begin-date
 * window. The caller binds those in order, start first. Only the two summary methods take status
 * values from the caller, and those values pass through escapeLiteral; the other statuses come
 * from the Request.RequestStatus enum or from fixed literals. The three top-ten lists take no
 * binds at all.
 */
package oracle.sysman.vt.central.model.request.applicationModule;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

/**
 * Holds no state, and every member is static, so no instance is needed.
 */
public class RequestQueryManager {

	// Doubles single quotes so a status value cannot end the SQL literal it is placed in.
	private static String escapeLiteral(String value) {
	    // String.valueOf turns a null entry into the text null rather than throwing. A value such
	    // as it's becomes it''s, which Oracle reads back as a single quote inside the literal.
	    return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Counts requests per zone name, exact UTC begin timestamp and status. Because grouping uses
	 * the full converted timestamp rather than the day, two requests begun a second apart land in
	 * separate rows. A null or empty reqStatus adds no status filter at all.
	 */
	public static String getRequestSummary(String[] reqStatus) {
	    StringBuffer query = new StringBuffer();
	    query.append("select count(*) no_of_reqs, targets.zone_target_name zone_target_name, ");
	    query.append("mgmt_global.to_utc(r.begin_date, r.timezone_region) begin_date, r.status ");
	    query.append("from vt_request r, vt_request_dest_targets d, ");
	    // The inline view maps each target guid to a zone name in four branches: the zone itself,
	    // pools in a zone, servers in those pools, and guest VMs through vt_gvm_zone_assoc. Union
	    // all keeps every row, so a guid listed by more than one branch matches once per listing.
	    query.append("(select t.target_guid target_guid,t.target_name zone_target_name from mgmt_targets t where t.target_type='oracle_vm_zone' ");
	    query.append(" union all ");
	    query.append(" select vsp.member_target_guid target_guid,vsp.aggregate_target_name zone_target_name from mgmt$target_flat_members vsp where vsp.aggregate_target_type='oracle_vm_zone' and vsp.member_target_type = 'oracle_vm_server_pool' ");
	    query.append(" union all ");
	    // Self-joins the flat-members view: vs links a server to its pool, and vsp links that pool
	    // to its zone. All four type checks keep the chain to server-pool-zone links only.
	    query.append(" select vs.member_target_guid target_guid,vsp.aggregate_target_name zone_target_name from mgmt$target_flat_members vs, mgmt$target_flat_members vsp where vs.aggregate_target_guid = vsp.member_target_guid ");
	    query.append(" and vs.aggregate_target_type='oracle_vm_server_pool' and vs.member_target_type = 'oracle_vm_server' and vsp.aggregate_target_type='oracle_vm_zone' and vsp.member_target_type = 'oracle_vm_server_pool' ");
	    query.append(" union all ");
	    query.append(" select gvm.target_guid target_guid, gvm.pzone_target_name zone_target_name from vt_gvm_zone_assoc gvm ) targets ");
	    query.append(" where r.request_id = d.request_id and d.dest_target_guid = targets.target_guid ");
	    // The window is half open, with the first bind inclusive and the second exclusive. Binding
	    // midnight of one day and midnight of the next covers exactly that day, and back-to-back
	    // windows never count a request twice.
	    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) >= ? ");
	    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) < ? ");
	    // For reqStatus {"SUCCESS","EXECUTING"} this appends and upper(r.status) in ( 'SUCCESS' ,
	    // 'EXECUTING' ). The column is upper-cased but the supplied values are not, so a
	    // lower-case entry never matches.
	    if (reqStatus != null && reqStatus.length > 0) {
				query.append(" and upper(r.status) in (");
				query.append(" '").append(escapeLiteral(reqStatus[0])).append("' ");
				// Only elements after the first get a leading comma, so the list never ends in a
				// stray comma.
				for (int i = 1; i < reqStatus.length; i++) {
					query.append(", '").append(escapeLiteral(reqStatus[i])).append("' ");
				}
				query.append(" ) ");
	    }
	    // Oracle requires every non-aggregated select item to appear in the group by. Adding a
	    // column to the select therefore means adding it here as well.
	    query.append(" group by targets.zone_target_name, mgmt_global.to_utc(r.begin_date, r.timezone_region), r.status");
	    return query.toString();
	}
	
	
	/**
	 * Same count, filters and binds as getRequestSummary, but it joins mgmt_targets directly on
	 * type oracle_exalogic_zone. Only requests whose destination is the zone target itself are
	 * counted, and no member targets are resolved.
	 */
	public static String getRequestSummaryForExalogicZone(String[] reqStatus) {
	    StringBuffer query = new StringBuffer();
	    query.append("select count(*) no_of_reqs, t.target_name zone_target_name, ");
	    query.append("mgmt_global.to_utc(r.begin_date, r.timezone_region) begin_date, r.status ");
	    query.append("from vt_request r, vt_request_dest_targets d, mgmt_targets t ");
	    query.append(" where r.request_id = d.request_id and d.dest_target_guid = t.target_guid and t.target_type='oracle_exalogic_zone' ");
	    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) >= ? ");
	    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) < ? ");
	    if (reqStatus != null && reqStatus.length > 0) {
				query.append(" and upper(r.status) in (");
				query.append(" '").append(escapeLiteral(reqStatus[0])).append("' ");
				for (int i = 1; i < reqStatus.length; i++) {
					query.append(", '").append(escapeLiteral(reqStatus[i])).append("' ");
				}
				query.append(" ) ");
	    }
	    query.append(" group by t.target_name, mgmt_global.to_utc(r.begin_date, r.timezone_region), r.status");
	    return query.toString();
	}

  
	/**
	 * Averages, per zone and UTC calendar day, the seconds between the job start and the request's
	 * UTC begin date. It counts EXECUTION_ERROR, PARTIAL_SUCCEEDED and SUCCESS requests. Its zone
	 * lookup reads vt_vsp_zone_assoc and vt_vs_vsp_assoc rather than the flat-members view used by
	 * getRequestSummary.
	 */
	public static String getRequestAvgWaitTime() {

	   StringBuffer query = new StringBuffer();

	    // Date subtraction gives days, and multiplying by 86400 gives seconds. Trunc drops the
	    // fraction on each row before averaging: a start 0.5 day after begin gives 43200, and rows
	    // of 10.9 and 20.2 seconds average to 15, not 15.55.
	    query.append("select avg(trunc((r.begin_job_start_time-mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION)) *24 *60*60)), ");
	    // Trunc with 'dd' cuts the UTC begin date to midnight, so all requests begun on the same
	    // UTC day share one group. The group by repeats this expression exactly.
	    query.append("targets.zone_target_name zone_target_name, trunc(mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION),'dd') begin_date ");
	    query.append("from vt_request r, vt_request_dest_targets d, ");
	    query.append("(select t.target_guid target_guid,t.target_name zone_target_name from mgmt_targets t where t.target_type='oracle_vm_zone' ");
	    query.append(" union all ");
	    query.append(" select vsp.target_guid target_guid,vsp.parent_target_name zone_target_name from vt_vsp_zone_assoc vsp ");
	    query.append(" union all ");
	    query.append(" select vs.target_guid target_guid,vsp.parent_target_name zone_target_name from vt_vs_vsp_assoc vs, vt_vsp_zone_assoc vsp where vs.parent_target_guid = vsp.target_guid ");
	    query.append(" union all ");
	    query.append(" select gvm.target_guid target_guid, gvm.pzone_target_name zone_target_name from vt_gvm_zone_assoc gvm ) targets ");
	    query.append(" where r.request_id = d.request_id and d.dest_target_guid = targets.target_guid ");
	    query.append(" and upper(r.status) in ( ");
	    // Statuses are written from the enum's toString and compared against the upper-cased
	    // column. The enum text must therefore be upper case to match.
	    query.append(" '").append(Request.RequestStatus.EXECUTION_ERROR.toString()).append("' ");
	    query.append(" ,'").append(Request.RequestStatus.PARTIAL_SUCCEEDED.toString()).append("' ");
	    query.append(" ,'").append(Request.RequestStatus.SUCCESS.toString()).append("') ");
	    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) >= ? ");
	    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) < ? ");
	    query.append(" group by targets.zone_target_name, trunc(mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION),'dd')");
	    
	    return query.toString();
	}
	
	
	/**
	 * The Exalogic form of the average wait time. It uses the same statuses, seconds unit and
	 * daily grouping, but matches only destinations that are oracle_exalogic_zone targets
	 * themselves.
	 */
	public static String getRequestAvgWaitTimeForExalogicZone() {

		   StringBuffer query = new StringBuffer();

		    query.append("select avg(trunc((r.begin_job_start_time-mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION)) *24 *60*60)), ");
		    query.append("t.target_name zone_target_name, trunc(mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION),'dd') begin_date ");
		    query.append("from vt_request r, vt_request_dest_targets d, mgmt_targets t ");
		    query.append(" where r.request_id = d.request_id and d.dest_target_guid = t.target_guid and t.target_type='oracle_exalogic_zone' ");
		    query.append(" and upper(r.status) in ( ");
		    query.append(" '").append(Request.RequestStatus.EXECUTION_ERROR.toString()).append("' ");
		    query.append(" ,'").append(Request.RequestStatus.PARTIAL_SUCCEEDED.toString()).append("' ");
		    query.append(" ,'").append(Request.RequestStatus.SUCCESS.toString()).append("') ");
		    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) >= ? ");
		    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) < ? ");
		    query.append(" group by t.target_name, trunc(mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION),'dd')");
		    
		    return query.toString();
		}

 
	/**
	 * Averages, per zone and UTC day, the minutes from job start to job end. It counts only
	 * PARTIAL_SUCCEEDED and SUCCESS, so unlike the wait-time query, EXECUTION_ERROR requests are
	 * left out.
	 */
	public static String getRequestAvgProcessTime(){
  StringBuffer query = new StringBuffer();

    // Multiplying by 1440 turns days into minutes before trunc. A job lasting 0.01 day gives 14.4,
    // which becomes 14 before it is averaged.
    query.append("select avg(trunc((r.BEGIN_JOB_END_TIME - r.BEGIN_JOB_START_TIME) *24 *60)), ");
    query.append("targets.zone_target_name zone_target_name, trunc(mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION),'dd') begin_date ");
    query.append("from vt_request r, vt_request_dest_targets d, ");
    query.append("(select t.target_guid target_guid,t.target_name zone_target_name from mgmt_targets t where t.target_type='oracle_vm_zone' ");
    query.append(" union all ");
    query.append(" select vsp.target_guid target_guid,vsp.parent_target_name zone_target_name from vt_vsp_zone_assoc vsp ");
    query.append(" union all ");
    query.append(" select vs.target_guid target_guid,vsp.parent_target_name zone_target_name from vt_vs_vsp_assoc vs, vt_vsp_zone_assoc vsp where vs.parent_target_guid = vsp.target_guid ");
    query.append(" union all ");
    query.append(" select gvm.target_guid target_guid, gvm.pzone_target_name zone_target_name from vt_gvm_zone_assoc gvm ) targets ");
    query.append(" where r.request_id = d.request_id and d.dest_target_guid = targets.target_guid ");
    query.append(" and upper(r.status) in ( ");
    query.append(" '").append(Request.RequestStatus.PARTIAL_SUCCEEDED.toString()).append("' ");
    query.append(" ,'").append(Request.RequestStatus.SUCCESS.toString()).append("') ");
    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) >= ? ");
    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) < ? ");
    query.append(" group by targets.zone_target_name, trunc(mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION),'dd')");
    
    return query.toString();
	}
	
	/**
	 * The Exalogic form of the average process time, restricted to destinations of type
	 * oracle_exalogic_zone, with the same statuses and binds.
	 */
	public static String getRequestAvgProcessTimeForExalogicZone(){
		   
		StringBuffer query = new StringBuffer();

	    query.append("select avg(trunc((r.BEGIN_JOB_END_TIME - r.BEGIN_JOB_START_TIME) *24 *60)), ");
	    query.append("t.target_name zone_target_name, trunc(mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION),'dd') begin_date ");
	    query.append("from vt_request r, vt_request_dest_targets d, mgmt_targets t ");
	    query.append(" where r.request_id = d.request_id and d.dest_target_guid = t.target_guid and t.target_type='oracle_exalogic_zone' ");
	    query.append(" and upper(r.status) in ( ");
	    query.append(" '").append(Request.RequestStatus.PARTIAL_SUCCEEDED.toString()).append("' ");
	    query.append(" ,'").append(Request.RequestStatus.SUCCESS.toString()).append("') ");
	    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) >= ? ");
	    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) < ? ");
	    query.append(" group by t.target_name, trunc(mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION),'dd')");

			return query.toString();
		  }

	
	
	/**
	 * Returns up to ten rows with EXECUTION_ERROR, ERROR_SCHEDULING or PARTIAL_SUCCEEDED status,
	 * newest UTC begin date first. There is one row per destination target, so a request with
	 * three targets takes three of the ten slots. Status is compared exactly, without upper.
	 * Creation_date here is the raw column, not converted to UTC.
	 */
	public static String getLatestFailedRequest(){

		StringBuffer query = new StringBuffer();

	    query.append("select * from ");
	    query.append(" (select r.request_id request_id,r.request_name request_name, r.status status, ");
	    query.append(" r.request_type request_type, r.begin_job_instance_id begin_job_instance_id, ");
	    query.append(" r.creation_date creation_date, mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION) as begin_date, mgmt_global.to_utc(r.end_date,r.TIMEZONE_REGION) as end_date, ");
	    query.append(" t.target_name target_name, t.target_type target_type from  ");
	    query.append(" VT_REQUEST r,  VT_REQUEST_DEST_TARGETS d, MGMT_TARGETS t ");
	    query.append(" where r.request_id = d.request_id and d.dest_target_guid = t.target_guid ");
	    query.append(" and r.status in ( ");
	    query.append(" '").append(Request.RequestStatus.EXECUTION_ERROR.toString()).append("' ");
	    query.append(" ,'").append(Request.RequestStatus.ERROR_SCHEDULING.toString()).append("' ");
	    query.append(" ,'").append(Request.RequestStatus.PARTIAL_SUCCEEDED.toString()).append("' ");
	    // The order by sits inside the subquery and ROWNUM outside it. Oracle assigns ROWNUM
	    // before ORDER BY at the same level, so merging the two levels would keep an arbitrary ten
	    // rows.
	    query.append(") order by mgmt_global.to_utc(r.begin_date, r.timezone_region) desc) WHERE ROWNUM <= 10 ");
	    
	    return query.toString();
	}
	
	/**
	 * Up to ten EXECUTING destination rows, ordered by ascending UTC begin date so the
	 * earliest-begun come first. It uses the same nested ROWNUM pattern as getLatestFailedRequest.
	 */
	public static String getOldestRunningRequest(){

		StringBuffer query = new StringBuffer();

	    query.append("select * from ");
	    query.append(" (select r.request_id request_id,r.request_name request_name, r.status status, ");
	    query.append(" r.request_type request_type, r.begin_job_instance_id begin_job_instance_id, ");
	    query.append(" mgmt_global.to_utc(r.creation_date,r.TIMEZONE_REGION) as creation_date, mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION) as begin_date, mgmt_global.to_utc(r.end_date,r.TIMEZONE_REGION) as end_date, ");
	    query.append(" t.target_name target_name, t.target_type target_type from  ");
	    query.append(" VT_REQUEST r,  VT_REQUEST_DEST_TARGETS d, MGMT_TARGETS t ");
	    query.append(" where r.request_id = d.request_id and d.dest_target_guid = t.target_guid ");
	    query.append(" and r.status = ");
	    query.append(" '").append(Request.RequestStatus.EXECUTING.toString()).append("' ");
	    query.append(" order by mgmt_global.to_utc(r.begin_date, r.timezone_region) asc) WHERE ROWNUM <= 10 ");
      
	    return query.toString();
	}
	
	
	/**
	 * Up to ten SCHEDULED destination rows. The ascending sort puts the earliest UTC begin dates
	 * first.
	 */
	public static String getLatestPendingRequest(){

	    StringBuffer query = new StringBuffer();

	    query.append("select * from ");
	    query.append(" (select r.request_id request_id,r.request_name request_name, r.status status, ");
	    query.append(" r.request_type request_type, r.begin_job_instance_id begin_job_instance_id,");
	    query.append(" mgmt_global.to_utc(r.creation_date, r.TIMEZONE_REGION) as creation_date, mgmt_global.to_utc(r.begin_date, r.TIMEZONE_REGION) as begin_date, mgmt_global.to_utc(r.end_date, r.TIMEZONE_REGION) as end_date, ");
	    query.append(" t.target_name target_name, t.target_type target_type from  ");
	    query.append(" VT_REQUEST r,  VT_REQUEST_DEST_TARGETS d, MGMT_TARGETS t ");
	    query.append(" where r.request_id = d.request_id and d.dest_target_guid = t.target_guid ");
	    query.append(" and r.status = ");
	    query.append(" '").append(Request.RequestStatus.SCHEDULED.toString()).append("' ");
	    query.append(" order by mgmt_global.to_utc(r.begin_date, r.timezone_region) asc) WHERE ROWNUM <= 10 ");
	    
	    return query.toString();
	}
	
	/**
	 * Averages wait seconds per source_binary_id and UTC day, for SWLIB-sourced requests that
	 * finished PARTIAL_SUCCEEDED or SUCCESS. requestType must not be null, because
	 * equalsIgnoreCase is called on it.
	 */
	public static String getAvgAssemblyWaitTime(String requestType){
	    StringBuffer query = new StringBuffer();

	    query.append(" select avg(trunc((r.BEGIN_JOB_START_TIME -mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION)) *24 *60 *60)), r.source_binary_id, trunc(mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION),'dd') begin_date");
	    query.append(" from vt_request r ");
	    query.append(" where SOURCE_BINARY_TYPE='").append(Request.SourceBinary.Type.TYPE_SWLIB.toString()).append("' ");
	    // The type is matched case-insensitively against the two enum names. Any other value adds
	    // no type filter, so every SWLIB request type is averaged together.
	    if(requestType.equalsIgnoreCase(RequestType.ASSEMBLY_DEPLOYMENT.toString())){
	    	query.append(" and r.REQUEST_TYPE = 'ASSEMBLY_DEPLOYMENT' ");
	    }else if(requestType.equalsIgnoreCase(RequestType.TEMPLATE_DEPLOYMENT.toString())){
	    	query.append(" and r.REQUEST_TYPE = 'TEMPLATE_DEPLOYMENT' ");
	    }
	    query.append(" and r.status in ('PARTIAL_SUCCEEDED','SUCCESS') ");
	    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) >= ? ");
	    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) < ? ");
	    query.append(" group by r.source_binary_id, trunc(mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION),'dd') ");
	    return query.toString();
	}	
	
	/**
	 * Same filters, type handling and daily grouping per source binary as getAvgAssemblyWaitTime.
	 * It averages job duration in minutes instead of wait in seconds.
	 */
	public static String getAvgAssemblyProcessTime(String requestType){
	      StringBuffer query = new StringBuffer();

	      query.append(" select avg(trunc((r.BEGIN_JOB_END_TIME - r.BEGIN_JOB_START_TIME) *24 *60)), r.source_binary_id, trunc(mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION),'dd') as begin_date ");
	      query.append(" from vt_request r ");
	      query.append(" where SOURCE_BINARY_TYPE='").append(Request.SourceBinary.Type.TYPE_SWLIB.toString()).append("' ");
	      if(requestType.equalsIgnoreCase(RequestType.ASSEMBLY_DEPLOYMENT.toString())){
		    	query.append(" and r.REQUEST_TYPE = 'ASSEMBLY_DEPLOYMENT' ");
		    }else if(requestType.equalsIgnoreCase(RequestType.TEMPLATE_DEPLOYMENT.toString())){
		    	query.append(" and r.REQUEST_TYPE = 'TEMPLATE_DEPLOYMENT' ");
		    }
	      query.append(" and r.status in ('PARTIAL_SUCCEEDED','SUCCESS') ");
	      query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) >= ? ");
		  query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) < ? ");
	      query.append(" group by r.source_binary_id, trunc(mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION),'dd') ");
		return query.toString();
	}

	
	/**
	 * Unlike getAvgAssemblyWaitTime, it has no SWLIB filter and no per-binary grouping. It groups
	 * on the exact UTC begin timestamp, so it yields one row per distinct begin time rather than
	 * per day.
	 */
	public static String getAvgAcrossAssemblyWaitTime(String requestType){
	    StringBuffer query = new StringBuffer();

     // As in the other wait-time queries, the UTC conversion of begin_date is subtracted from
     // the job start.
     query.append(" select avg(trunc((r.BEGIN_JOB_START_TIME-mgmt_global.to_utc(r.begin_date,r.timezone_region)) *24 *60 *60)), mgmt_global.to_utc(r.begin_date,r.timezone_region) as begin_date ");
     query.append(" from vt_request r ");
     query.append(" where ");
     // The type clause ends in and because it sits between where and the status clause. The status
     // clause must stay unconditional and directly after it, or the where would be left dangling
     // or end in and.
     if(requestType.equalsIgnoreCase(RequestType.ASSEMBLY_DEPLOYMENT.toString())){
   	 	query.append(" r.REQUEST_TYPE = 'ASSEMBLY_DEPLOYMENT' and ");
     }else if(requestType.equalsIgnoreCase(RequestType.TEMPLATE_DEPLOYMENT.toString())){
    	query.append(" r.REQUEST_TYPE = 'TEMPLATE_DEPLOYMENT' and ");
     }
     query.append(" r.status in ('PARTIAL_SUCCEEDED','SUCCESS') ");
     query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) >= ? ");
     query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) < ? ");
     query.append(" group by mgmt_global.to_utc(r.begin_date, r.timezone_region) ");
		
	return query.toString();
	}
	
	
	/**
	 * Average job duration in minutes across all matching requests, grouped on the exact UTC begin
	 * timestamp. It uses the same type handling and status filter as getAvgAcrossAssemblyWaitTime.
	 */
	public static String getAvgAcrossAssemblyProcessTime(String requestType){
		StringBuffer query = new StringBuffer();

    query.append(" select avg(trunc((r.BEGIN_JOB_END_TIME - r.BEGIN_JOB_START_TIME) *24 *60)), mgmt_global.to_utc(r.begin_date ,r.timezone_region) as begin_date ");
    query.append(" from vt_request r ");
    query.append(" where ");
    // The trailing and here depends on the status clause below always being appended.
    if(requestType.equalsIgnoreCase(RequestType.ASSEMBLY_DEPLOYMENT.toString())){
  	 	query.append(" r.REQUEST_TYPE = 'ASSEMBLY_DEPLOYMENT' and ");
    }else if(requestType.equalsIgnoreCase(RequestType.TEMPLATE_DEPLOYMENT.toString())){
   		query.append(" r.REQUEST_TYPE = 'TEMPLATE_DEPLOYMENT' and ");
    }
    query.append(" r.status in ('PARTIAL_SUCCEEDED','SUCCESS') ");
    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) >= ? ");
    query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone_region) < ? ");
    query.append(" group by mgmt_global.to_utc(r.begin_date, r.timezone_region) ");

		return query.toString();
	}
	

  
}
