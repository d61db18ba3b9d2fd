/*
 * Builds SQL text for the self-service request dashboards and detail pages, either as fixed
 * constants or through static methods that append clauses to a StringBuffer. Nothing is executed
 * here. Callers run each string and bind values to its ? placeholders in the order they appear,
 * and the number of placeholders can depend on the arguments, as with the "All" request type.
 * Status filters are written inline as literals through SQLCheckUtil.enquoteLiteral, mostly from
 * RequestStatus names, while dates, type ids and row limits are left as binds. The summary and
 * average queries group by zone name and UTC begin date, and limit destinations to
 * self_service_zone targets.
 */
package oracle.sysman.ssa.cloud.model.admin.request;

import oracle.sysman.emInternalSDK.cloud.request.RequestStatus;
import oracle.sysman.emSDK.util.check.SQLCheckUtil;

public class SsaXaasRequestQueryManager
{
    /**
     * Returns a per-zone count of requests for each UTC begin date and status. Two placeholders
     * remain, bound in order to the inclusive lower and exclusive upper bound of the UTC begin
     * date. Passing SSA_CLOUD_REQUEST_TYPE_ALL matches every type id other than 1. Any other value
     * is written inline as a literal rather than bound, so requestTypeId adds no placeholder.
     */
    public static String getRequestSummary(String requestTypeId, String[] reqStatus)
    {
        StringBuffer query = new StringBuffer();
        query.append("select count(*) no_of_reqs, targets.zone_target_name zone_target_name, mgmt_global.to_utc(r.begin_date, r.timezone) begin_date, r.status ");
        query.append(" from ssa_requests r, ssa_request_dest_targets d, ");
        query.append(" (select t.target_guid target_guid, t.target_name zone_target_name, t.target_type zone_target_type from mgmt_targets t ");
        // The subquery narrows mgmt_targets to zone targets, so a request whose destination is not
        // a self_service_zone target drops out of the inner join.
        query.append(" where t.target_type = '").append("self_service_zone").append("') targets");
        query.append(" where r.request_id = d.request_id and d.resource_target_guid = targets.target_guid ");

        query.append(" and r.request_type_id ");
        if (SsaXaasRequestServiceType.SSA_CLOUD_REQUEST_TYPE_ALL.equals(requestTypeId))
        {
            query.append(" <> 1");
        }
        else
        {
            query.append(" = ").append(SQLCheckUtil.enquoteLiteral(requestTypeId));
        }

        // The lower bound is inclusive and the upper exclusive, so adjacent windows such as [day1,
        // day2) and [day2, day3) never count the same request twice.
        query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone) >= ? ");
        query.append(" and mgmt_global.to_utc(r.begin_date, r.timezone) < ? ");
        // A null or empty status array adds no filter, so all statuses are counted. The column is
        // upper-cased before the comparison, so the given values must be upper case to match. For
        // {"SUCCESS", "ENDED"} the clause lists both values, comma-separated, each passed through
        // enquoteLiteral.
        if (reqStatus != null && reqStatus.length > 0)
        {
            query.append(" and upper(r.status) in (");
            query.append(SQLCheckUtil.enquoteLiteral(reqStatus[0]));
            // Starts at index 1 because the first value was appended above without a leading
            // comma.
            for (int i = 1; i < reqStatus.length; i++)
            {
                query.append(", ");
                query.append(SQLCheckUtil.enquoteLiteral(reqStatus[i]));
            }
            query.append(")");
        }
        // Grouping by status as well as zone and date yields one count per combination. The
        // selected begin_date must repeat this exact to_utc expression to be allowed beside the
        // count.
        query.append(" group by targets.zone_target_name, mgmt_global.to_utc(r.begin_date, r.timezone), r.status ");
        return query.toString();

    }

    /**
     * Average wait in seconds from a job's scheduled time, converted to UTC, to its start, per
     * zone and UTC begin date, across every type id other than 1. The factor 24*60*60 turns a
     * difference counted in days into seconds, so 0.25 becomes 21600. trunc drops fractional
     * seconds before averaging. The (+) outer join keeps requests that have no execution row, and
     * avg ignores their null difference. Binds: the begin-date lower bound, then the upper bound.
     */
    public final static String QUERY_AVG_WAIT_TIME_FOR_ALL_REQUEST = "select avg(trunc((sjob.started - mgmt_global.to_utc(sjob.scheduled, sjob.timezone)) * 24 * 60 * 60)), targets.zone_target_name zone_target_name, mgmt_global.to_utc(r.begin_date, r.timezone) begin_date " +
    
        " from ssa_requests r, ssa_request_dest_targets d, gc_paf_executions sjob,  (select t.target_guid target_guid, t.target_name zone_target_name, t.target_type zone_target_type from mgmt_targets t " +
        " where t.target_type = 'self_service_zone') targets" +
        " where r.request_id = d.request_id and d.resource_target_guid = targets.target_guid " +
        " and sjob.submission_guid (+) = r.begin_instance_guid " +
        " and r.request_type_id <> 1 and upper(r.status) in ( " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.NO_QUOTA_ERROR.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.NO_RESOURCE_ERROR.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.EXECUTION_ERROR.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.IN_PROGRESS.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.PARTIAL_SUCCEEDED.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.ENDING.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.ERROR_ENDING.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.ENDED.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.SUCCESS.name()) +
        " ) " +
        " and mgmt_global.to_utc(r.begin_date, r.timezone) >= ? " +
        " and mgmt_global.to_utc(r.begin_date, r.timezone) < ? " +
        " group by targets.zone_target_name, mgmt_global.to_utc(r.begin_date, r.timezone) ";

    /**
     * Same computation restricted to one request type. It takes three binds in order: the request
     * type id, the lower begin-date bound and the upper bound.
     */
    public final static String QUERY_AVG_WAIT_TIME_FOR_REQUEST_TYPE = "select avg(trunc((sjob.started - mgmt_global.to_utc(sjob.scheduled, sjob.timezone)) * 24 * 60 * 60)), targets.zone_target_name zone_target_name, mgmt_global.to_utc(r.begin_date, r.timezone) begin_date " +
    
        " from ssa_requests r, ssa_request_dest_targets d, gc_paf_executions sjob,  (select t.target_guid target_guid, t.target_name zone_target_name, t.target_type zone_target_type from mgmt_targets t " +
        " where t.target_type = 'self_service_zone') targets" +
        " where r.request_id = d.request_id and d.resource_target_guid = targets.target_guid " +
        " and sjob.submission_guid (+) = r.begin_instance_guid " +
        " and r.request_type_id = ? and upper(r.status) in ( " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.NO_QUOTA_ERROR.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.NO_RESOURCE_ERROR.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.EXECUTION_ERROR.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.IN_PROGRESS.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.PARTIAL_SUCCEEDED.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.ENDING.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.ERROR_ENDING.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.ENDED.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.SUCCESS.name()) +
        " ) " +
        " and mgmt_global.to_utc(r.begin_date, r.timezone) >= ? " +
        " and mgmt_global.to_utc(r.begin_date, r.timezone) < ? " +
        " group by targets.zone_target_name, mgmt_global.to_utc(r.begin_date, r.timezone) ";

    /**
     * Average processing time in whole minutes from job start to completion. The factor 24*60
     * turns a day difference into minutes, so 0.01 gives 14.4, which is truncated to 14 before
     * averaging. The status list holds only post-execution statuses, unlike the wait-time queries,
     * which also take error and in-progress statuses. Binds: the lower, then the upper UTC
     * begin-date bound.
     */
    public final static String QUERY_AVG_PROCESS_TIME_FOR_ALL_REQUESTS = "select avg(trunc((sjob.completed - sjob.started) * 24 * 60)), targets.zone_target_name zone_target_name, mgmt_global.to_utc(r.begin_date, r.timezone) begin_date " +
    
        " from ssa_requests r, ssa_request_dest_targets d, gc_paf_executions sjob,  (select t.target_guid target_guid, t.target_name zone_target_name, t.target_type zone_target_type from mgmt_targets t " +
        " where t.target_type = 'self_service_zone') targets" +
        " where r.request_id = d.request_id and d.resource_target_guid = targets.target_guid " +
        " and sjob.submission_guid (+) = r.begin_instance_guid " +
        " and r.request_type_id <> 1 and upper(r.status) in ( " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.PARTIAL_SUCCEEDED.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.ENDING.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.ERROR_ENDING.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.ENDED.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.SUCCESS.name()) +
        " )" +
        " and mgmt_global.to_utc(r.begin_date, r.timezone) >= ? " +
        " and mgmt_global.to_utc(r.begin_date, r.timezone) < ? " +
        " group by targets.zone_target_name, mgmt_global.to_utc(r.begin_date, r.timezone) ";

    /**
     * Per-type form of the processing-time query. Its binds are the request type id, then the
     * lower and upper begin-date bounds.
     */
    public final static String QUERY_AVG_PROCESS_TIME_FOR_REQUEST_TYPES = "select avg(trunc((sjob.completed - sjob.started) * 24 * 60)), targets.zone_target_name zone_target_name, mgmt_global.to_utc(r.begin_date, r.timezone) begin_date " +
    
        " from ssa_requests r, ssa_request_dest_targets d, gc_paf_executions sjob,  (select t.target_guid target_guid, t.target_name zone_target_name, t.target_type zone_target_type from mgmt_targets t " +
        " where t.target_type = 'self_service_zone') targets" +
        " where r.request_id = d.request_id and d.resource_target_guid = targets.target_guid " +
        " and sjob.submission_guid (+) = r.begin_instance_guid " +
        " and r.request_type_id = ? " +
        " and upper(r.status) in ( " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.PARTIAL_SUCCEEDED.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.ENDING.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.ERROR_ENDING.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.ENDED.name()) + ", " +
        SQLCheckUtil.enquoteLiteral(RequestStatus.SUCCESS.name()) +
        " )" +
        " and mgmt_global.to_utc(r.begin_date, r.timezone) >= ? " +
        " and mgmt_global.to_utc(r.begin_date, r.timezone) < ? " +
        " group by targets.zone_target_name, mgmt_global.to_utc(r.begin_date, r.timezone) ";

    /**
     * Lists request types, leaving out the rows named IAAS and TAAS. It takes no binds.
     */
    public final static String QUERY_SERVICE_TYPE_LIST = "select request_type_name, default_name, display_name_rsc_id, rsc_bundle, request_type_id, IS_DLF " +
        "from ssa_request_types " +
        " where request_type_name <> 'IAAS' and " +
        " request_type_name <> 'TAAS'";

    /**
     * Detail row for one request, with the request id as the only bind. The inner join to
     * ssa_request_dest_targets returns one row per destination target, and no row if the request
     * has none.
     */
    public final static String QUERY_REQUEST_DETAIL_GENERAL_DATA = "select rt.default_name as request_type_name, lt.default_name as lifecycle_type_name, rd.dest_target_name, rd.dest_target_type, " +
        "r.request_name, r.description, r.created_by, r.created_date, r.last_modified_by, r.last_modified_date, r.status, r.is_archived, r.is_stale, r.begin_date, r.end_date, rt.display_name_rsc_id, rt.rsc_bundle, r.timezone " +
        "from ssa_requests r, ssa_request_types rt, ssa_lifecycle_types lt, ssa_request_dest_targets rd " +
        "where rt.request_type_id = r.request_type_id  and r.lifecycle_type_id = lt.lifecycle_type_id and rd.request_id = r.request_id and r.request_id = ?";

    /**
     * The (+) outer join keeps the request even when it has no action data row, and returns a null
     * action_type in that case.
     */
    public final static String QUERY_REQUEST_DETAIL_DEPLOYMENT_DATA = " select r.begin_instance_guid, ad.action_type from ssa_requests r, ssa_request_action_data ad where r.request_id = ad.request_id(+) and r.request_id = ?";

    /**
     * Unlike the query above, the job history join is inner, so a request whose
     * begin_instance_guid matches no job returns nothing. rownum = 1 caps the result at one row
     * even when several executions match.
     */
    public final static String QUERY_REQUEST_DETAIL_DEPLOYMENT_JOBDATA = " select r.begin_instance_guid as job_id, j.job_name, j.execution_id, ad.action_type from ssa_requests r, ssa_request_action_data ad, mgmt$job_execution_history j where r.request_id = ad.request_id(+) and j.job_id = r.begin_instance_guid and rownum = 1 and r.request_id = ?";

    /**
     * Lists the targets recorded for one request. Its one bind is the request id.
     */
    public final static String QUERY_REQUEST_DETAIL_DEPLOYMED_TARGET = " select rd.target_name, rd.target_type from ssa_request_targets rd where rd.request_id = ?";

    /**
     * Returns the newest failed or partially succeeded requests. The inner query sorts by UTC
     * begin date descending, and the outer ROWNUM <= ? keeps the first rows of that order. ROWNUM
     * has to be applied outside because Oracle assigns it before ORDER BY. Binds: the request type
     * id, unless requestTypeId is SSA_CLOUD_REQUEST_TYPE_ALL, then the row limit.
     */
    public static String getLatestFailedRequest(String requestTypeId, int nRequests)
    {
        StringBuffer query = new StringBuffer();
        query.append("select * from ");
        query.append(" (select r.request_id request_id, r.request_name request_name, r.status status, ");
        query.append(" r.begin_instance_guid begin_instance_guid, ");
        query
            .append(" r.created_date creation_date, mgmt_global.to_utc(r.begin_date, r.timezone) begin_date, mgmt_global.to_utc(r.end_date, r.timezone) end_date, ");
        query.append(" t.target_name target_name, t.target_type target_type from  ");
        query.append(" ssa_requests r,  ssa_request_dest_targets d, mgmt_targets t ");
        query.append(" where r.request_id = d.request_id and d.resource_target_guid = t.target_guid ");
        if (!SsaXaasRequestServiceType.SSA_CLOUD_REQUEST_TYPE_ALL.equals(requestTypeId))
        {
            query.append(" and r.request_type_id = ? ");
        }
        // Status is compared as stored, without upper(), so the match against the enum names is
        // case-sensitive.
        query.append(" and r.status in ( ");
        query.append(SQLCheckUtil.enquoteLiteral(RequestStatus.NO_QUOTA_ERROR.name())).append(", ");
        query.append(SQLCheckUtil.enquoteLiteral(RequestStatus.NO_RESOURCE_ERROR.name())).append(", ");
        query.append(SQLCheckUtil.enquoteLiteral(RequestStatus.EXECUTION_ERROR.name())).append(", ");
        query.append(SQLCheckUtil.enquoteLiteral(RequestStatus.ERROR_SCHEDULING.name())).append(", ");
        query.append(SQLCheckUtil.enquoteLiteral(RequestStatus.PARTIAL_SUCCEEDED.name())).append(" ");
        query.append(") order by mgmt_global.to_utc(r.begin_date, r.timezone) desc) WHERE ROWNUM <= ?");
        return query.toString();
    }

    /**
     * Same shape as getLatestFailedRequest, but keeps only IN_PROGRESS requests. They are sorted
     * ascending, so the requests that began earliest come first within the ROWNUM limit.
     */
    public static String getOldestRunningRequest(String requestTypeId, int nRequests)
    {
        StringBuffer query = new StringBuffer();
        query.append("select * from ");
        query.append(" (select r.request_id request_id,r.request_name request_name, r.status status, ");
        query.append(" r.begin_instance_guid begin_instance_guid, ");
        query
            .append(" r.created_date creation_date, mgmt_global.to_utc(r.begin_date, r.timezone) begin_date, mgmt_global.to_utc(r.end_date, r.timezone) end_date, ");
        query.append(" t.target_name target_name, t.target_type target_type from  ");
        query.append(" ssa_requests r,  ssa_request_dest_targets d, mgmt_targets t");
        query.append(" where r.request_id = d.request_id and d.resource_target_guid = t.target_guid ");
        if (!SsaXaasRequestServiceType.SSA_CLOUD_REQUEST_TYPE_ALL.equals(requestTypeId))
        {
            query.append(" and r.request_type_id = ?");
        }
        query.append(" and r.status = ");
        query.append(SQLCheckUtil.enquoteLiteral(RequestStatus.IN_PROGRESS.name())).append(" ");
        query.append(" order by mgmt_global.to_utc(r.begin_date, r.timezone) asc) WHERE ROWNUM <= ?");

        return query.toString();
    }

    /**
     * Returns SCHEDULED requests, earliest UTC begin date first. The type filter here compares
     * r.request_type_name, so the first bind, present only when the argument is not
     * SSA_CLOUD_REQUEST_TYPE_ALL, is a type name. The last bind is the row limit.
     */
    public static String getLatestPendingRequest(String requestTypeId, int nRequests)
    {
        StringBuffer query = new StringBuffer();
        query.append("select * from ");
        query.append(" (select r.request_id request_id, r.request_name request_name, r.status status, ");
        query.append(" r.begin_instance_guid begin_instance_guid, ");
        query
            .append(" r.created_date creation_date, mgmt_global.to_utc(r.begin_date, r.timezone) begin_date, mgmt_global.to_utc(r.end_date, r.timezone) end_date, ");
        query.append(" t.target_name target_name, t.target_type target_type from  ");
        query.append(" ssa_requests r, ssa_request_dest_targets d, mgmt_targets t ");
        query.append(" where r.request_id = d.request_id and d.resource_target_guid = t.target_guid ");
        if (!SsaXaasRequestServiceType.SSA_CLOUD_REQUEST_TYPE_ALL.equals(requestTypeId))
        {
            query.append(" and r.request_type_name = ?");
        }
        query.append(" and r.status = ");
        query.append(SQLCheckUtil.enquoteLiteral(RequestStatus.SCHEDULED.name())).append(" ");
        query.append(" order by mgmt_global.to_utc(r.begin_date, r.timezone) asc) WHERE ROWNUM <= ?");

        return query.toString();
    }

    /**
     * Variant of QUERY_REQUEST_DETAIL_GENERAL_DATA with the id written into the text, so it needs
     * no binds. Because reqId is an int, only digits and a possible minus sign are appended.
     */
    public static String getRequestDetailGeneralDataQuery(int reqId)
    {
        StringBuffer query = new StringBuffer();
        query.append(" select rt.default_name as request_type_name, lt.default_name as lifecycle_type_name, rd.dest_target_name, rd.dest_target_type, ");
        query.append(" r.request_name, r.description, r.created_by, r.created_date, r.last_modified_by, r.last_modified_date, r.status, r.is_archived, r.is_stale, r.begin_date, r.end_date, rt.display_name_rsc_id, rt.rsc_bundle, r.timezone ");
        query.append(" from ssa_requests r, ssa_request_types rt, ssa_lifecycle_types lt, ssa_request_dest_targets rd ");
        query.append(" where rt.request_type_id = r.request_type_id  and r.lifecycle_type_id = lt.lifecycle_type_id and rd.request_id = r.request_id and r.request_id = ").append(reqId);
        return query.toString();
    }

    /**
     * Variant of QUERY_REQUEST_DETAIL_DEPLOYMED_TARGET with the id written inline, so it needs no
     * binds.
     */
    public static String getRequestDetailDeployedTargetsQuery(int reqId)
    {
        StringBuffer query = new StringBuffer();
        query.append(" select rd.target_name, rd.target_type ");     
        query.append(" from ssa_request_targets rd ");
        query.append(" where rd.request_id = ").append(reqId); 
        return query.toString();
    }

    /**
     * Looks up the type id for a request type name, which is the one bind.
     */
    public final static String QUERY_REQUEST_TYPEID_FROM_INVOKING_SERVICE = 
        "select request_type_id from  " +
        "ssa_request_types where    " +
        "request_type_name =?";

    /**
     * Reverse lookup, returning the type name for the bound type id.
     */
    public final static String QUERY_INVOKING_SERVICE_FROM_REQTYPEID = 
        "select  request_type_name from   " +
        "ssa_request_types where   " +
        "request_type_id = ?";

    /**
     * Resolves a bound request id to its type name and request name through the join on
     * request_type_id.
     */
    public final static String QUERY_INVOKING_SERVICE_FROM_REQID = 
        "select rt.request_type_name, r.request_name from ssa_requests r, ssa_request_types rt " +
        "where rt.request_type_id = r.request_type_id and r.request_id = ?";
    
    /**
     * Reads every zone target type without distinct, so repeated values come back as stored. It
     * takes no binds.
     */
    public final static String QUERY_ALL_ZONES_TYPE = "select zone_target_type from ssa_request_type_zone_types ";
}
