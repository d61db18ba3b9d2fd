package oracle.sysman.ssa.cloud.model.admin.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.cloud.request.RequestStatus;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Reads the self-service requests for the requests dashboard through the queries of
 * SsaXaasRequestQueryManager. Summaries and averages are per zone and per UTC day, over the last
 * noOfDays days up to today. A failing query is logged and gives what was read before it.
 */
public class SsaXaasRequestDataStore
{
    private static Logger m_log = Logger.getLogger(SsaXaasRequestDataStore.class.getName());

    private static final String TIME_TYPE_WAIT = "Wait";

    private static final RequestStatus[] FAILED_STATUSES = { RequestStatus.NO_QUOTA_ERROR, RequestStatus.NO_RESOURCE_ERROR,
        RequestStatus.EXECUTION_ERROR, RequestStatus.INCOMPLETE, RequestStatus.ERROR_SCHEDULING };

    private Connection getConnection() throws SQLException
    {
        return EMExecutionContext.getExecutionContext().getConnection();
    }

    public Map<String, Map<Date, SsaXaasRequestSummary>> getCompletedRequestSummary(String requestTypeId, int noOfDays)
    {
        List<RequestStatus> statuses = new ArrayList<RequestStatus>();
        for (RequestStatus failed : FAILED_STATUSES)
        {
            statuses.add(failed);
        }
        statuses.add(RequestStatus.PARTIAL_SUCCEEDED);
        statuses.add(RequestStatus.SUCCESS);
        statuses.add(RequestStatus.ENDING);
        statuses.add(RequestStatus.ERROR_ENDING);
        statuses.add(RequestStatus.ENDED);
        return getRequestSummary(requestTypeId, noOfDays, statuses.toArray(new RequestStatus[statuses.size()]));
    }

    public Map<String, Map<Date, SsaXaasRequestSummary>> getSuccessfulRequestSummary(String requestTypeId, int noOfDays)
    {
        return getRequestSummary(requestTypeId, noOfDays, new RequestStatus[] { RequestStatus.SUCCESS });
    }

    public Map<String, Map<Date, SsaXaasRequestSummary>> getFailedRequestSummary(String requestTypeId, int noOfDays)
    {
        return getRequestSummary(requestTypeId, noOfDays, FAILED_STATUSES);
    }

    public Map<String, Map<Date, SsaXaasRequestSummary>> getPartiallySuccessfulRequestSummary(String requestTypeId, int noOfDays)
    {
        return getRequestSummary(requestTypeId, noOfDays, new RequestStatus[] { RequestStatus.PARTIAL_SUCCEEDED });
    }

    /**
     * Counts of the requests in the given statuses, added up per zone and day in the summary's
     * buckets as the cloud home's request summary buckets them.
     */
    private Map<String, Map<Date, SsaXaasRequestSummary>> getRequestSummary(String requestTypeId, int noOfDays, RequestStatus[] statuses)
    {
        Map<String, Map<Date, SsaXaasRequestSummary>> summaries = new TreeMap<String, Map<Date, SsaXaasRequestSummary>>();
        String[] statusNames = new String[statuses.length];
        for (int i = 0; i < statuses.length; i++)
        {
            statusNames[i] = statuses[i].name();
        }
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = getConnection().prepareStatement(SsaXaasRequestQueryManager.getRequestSummary(requestTypeId, statusNames));
            bindDays(stmt, 1, noOfDays);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                Map<Date, SsaXaasRequestSummary> days = summaries.get(rs.getString("zone_target_name"));
                if (days == null)
                {
                    days = new TreeMap<Date, SsaXaasRequestSummary>();
                    summaries.put(rs.getString("zone_target_name"), days);
                }
                Date day = getDay(rs.getTimestamp("begin_date", utc()));
                SsaXaasRequestSummary summary = days.get(day);
                if (summary == null)
                {
                    summary = new SsaXaasRequestSummary();
                    days.put(day, summary);
                }
                addStatusCount(summary, rs.getString("status"), rs.getInt("no_of_reqs"));
            }
        }
        catch (Exception e)
        {
            m_log.severe("Exception while getting the request summary", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return summaries;
    }

    private void addStatusCount(SsaXaasRequestSummary summary, String status, int count)
    {
        if (RequestStatus.SUCCESS.name().equalsIgnoreCase(status))
        {
            summary.setSuccessfulRequest(summary.getSuccessfulRequest() + count);
        }
        else if (RequestStatus.PARTIAL_SUCCEEDED.name().equalsIgnoreCase(status))
        {
            summary.setPartiallySucRequest(summary.getPartiallySucRequest() + count);
        }
        else if (RequestStatus.IN_PROGRESS.name().equalsIgnoreCase(status) || RequestStatus.EXECUTING.name().equalsIgnoreCase(status))
        {
            summary.setInProgressRequest(summary.getInProgressRequest() + count);
        }
        else if (RequestStatus.ENDING.name().equalsIgnoreCase(status))
        {
            summary.setEndingRequest(summary.getEndingRequest() + count);
        }
        else if (RequestStatus.ERROR_ENDING.name().equalsIgnoreCase(status))
        {
            summary.setErrorEndingRequest(summary.getErrorEndingRequest() + count);
        }
        else if (RequestStatus.ENDED.name().equalsIgnoreCase(status))
        {
            summary.setEndedRequest(summary.getEndedRequest() + count);
        }
        else
        {
            for (RequestStatus failed : FAILED_STATUSES)
            {
                if (failed.name().equalsIgnoreCase(status))
                {
                    summary.setFailedRequest(summary.getFailedRequest() + count);
                }
            }
        }
    }

    /**
     * Average wait ("Wait": seconds from scheduled to started) or processing time (any other
     * type: minutes from started to completed) per zone and day; a day's value is the mean of the
     * averages the query gives for its begin dates.
     */
    public Map<String, Map<Date, Integer>> getRequestAvgTime(String requestTypeId, int noOfDays, String timeType)
    {
        Map<String, Map<Date, Integer>> averages = new TreeMap<String, Map<Date, Integer>>();
        boolean allTypes = SsaXaasRequestServiceType.SSA_CLOUD_REQUEST_TYPE_ALL.equals(requestTypeId);
        String query;
        if (TIME_TYPE_WAIT.equals(timeType))
        {
            query = allTypes ? SsaXaasRequestQueryManager.QUERY_AVG_WAIT_TIME_FOR_ALL_REQUEST
                : SsaXaasRequestQueryManager.QUERY_AVG_WAIT_TIME_FOR_REQUEST_TYPE;
        }
        else
        {
            query = allTypes ? SsaXaasRequestQueryManager.QUERY_AVG_PROCESS_TIME_FOR_ALL_REQUESTS
                : SsaXaasRequestQueryManager.QUERY_AVG_PROCESS_TIME_FOR_REQUEST_TYPES;
        }
        Map<String, Map<Date, double[]>> sums = new TreeMap<String, Map<Date, double[]>>();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = getConnection().prepareStatement(query);
            int index = 1;
            if (!allTypes)
            {
                stmt.setString(index++, requestTypeId);
            }
            bindDays(stmt, index, noOfDays);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                double average = rs.getDouble(1);
                if (rs.wasNull())
                {
                    continue;
                }
                Map<Date, double[]> days = sums.get(rs.getString(2));
                if (days == null)
                {
                    days = new TreeMap<Date, double[]>();
                    sums.put(rs.getString(2), days);
                }
                Date day = getDay(rs.getTimestamp(3, utc()));
                double[] sum = days.get(day);
                if (sum == null)
                {
                    sum = new double[2];
                    days.put(day, sum);
                }
                sum[0] += average;
                sum[1]++;
            }
        }
        catch (Exception e)
        {
            m_log.severe("Exception while getting the average request time", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        for (Map.Entry<String, Map<Date, double[]>> zone : sums.entrySet())
        {
            Map<Date, Integer> days = new TreeMap<Date, Integer>();
            for (Map.Entry<Date, double[]> day : zone.getValue().entrySet())
            {
                days.put(day.getKey(), (int) Math.round(day.getValue()[0] / day.getValue()[1]));
            }
            averages.put(zone.getKey(), days);
        }
        return averages;
    }

    public List<SsaXaasRequestRow> getLatestFailedRequest(String requestTypeId, int nRequests)
    {
        return getRequests(SsaXaasRequestQueryManager.getLatestFailedRequest(requestTypeId, nRequests), requestTypeId, nRequests);
    }

    public List<SsaXaasRequestRow> getOldestRunningRequest(String requestTypeId, int nRequests)
    {
        return getRequests(SsaXaasRequestQueryManager.getOldestRunningRequest(requestTypeId, nRequests), requestTypeId, nRequests);
    }

    /**
     * This query filters on the request type name, so the name of the type is bound.
     */
    public List<SsaXaasRequestRow> getLatestPendingRequest(String requestTypeId, int nRequests)
    {
        String requestType = SsaXaasRequestServiceType.SSA_CLOUD_REQUEST_TYPE_ALL.equals(requestTypeId) ? requestTypeId
            : getInvokingServiceFromRequestTypeId(requestTypeId);
        return getRequests(SsaXaasRequestQueryManager.getLatestPendingRequest(requestTypeId, nRequests), requestType, nRequests);
    }

    private List<SsaXaasRequestRow> getRequests(String query, String requestType, int nRequests)
    {
        List<SsaXaasRequestRow> requests = new ArrayList<SsaXaasRequestRow>();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = getConnection().prepareStatement(query);
            int index = 1;
            if (!SsaXaasRequestServiceType.SSA_CLOUD_REQUEST_TYPE_ALL.equals(requestType))
            {
                stmt.setString(index++, requestType);
            }
            stmt.setInt(index, nRequests);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                SsaXaasRequestRow row = new SsaXaasRequestRow();
                row.setId(rs.getString("request_id"));
                row.setName(rs.getString("request_name"));
                row.setStatus(toStatus(rs.getString("status")));
                row.setBeginJobExecutionId(rs.getString("begin_instance_guid"));
                row.setSubmissionDate(rs.getTimestamp("creation_date"));
                row.setBeginDate(rs.getTimestamp("begin_date"));
                row.setEndDate(rs.getTimestamp("end_date"));
                row.setTargetName(rs.getString("target_name"));
                row.setTargetType(rs.getString("target_type"));
                requests.add(row);
            }
        }
        catch (Exception e)
        {
            m_log.severe("Exception while getting the requests", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return requests;
    }

    public SsaXaasRequestRow getRequestDetailGeneralData(String requestId)
    {
        SsaXaasRequestRow row = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = getConnection().prepareStatement(SsaXaasRequestQueryManager.QUERY_REQUEST_DETAIL_GENERAL_DATA);
            stmt.setString(1, requestId);
            rs = stmt.executeQuery();
            if (rs.next())
            {
                row = new SsaXaasRequestRow();
                row.setId(requestId);
                // the dates are shown in the request's time zone, so it is set first
                row.setTimezone(rs.getString("timezone"));
                row.setRequestTypeName(rs.getString("request_type_name"));
                row.setLifecycleTypeName(rs.getString("lifecycle_type_name"));
                row.setTargetName(rs.getString("dest_target_name"));
                row.setTargetType(rs.getString("dest_target_type"));
                row.setName(rs.getString("request_name"));
                row.setDescription(rs.getString("description"));
                row.setCreatedBy(rs.getString("created_by"));
                row.setSubmissionDate(rs.getTimestamp("created_date"));
                row.setLastModifiedBy(rs.getString("last_modified_by"));
                row.setLastModifiedDate(rs.getTimestamp("last_modified_date"));
                row.setStatus(toStatus(rs.getString("status")));
                row.setArchived(rs.getInt("is_archived") == 1);
                row.setStale(rs.getInt("is_stale") == 1);
                row.setBeginDate(rs.getTimestamp("begin_date"));
                row.setEndDate(rs.getTimestamp("end_date"));
            }
        }
        catch (Exception e)
        {
            m_log.severe("Exception while getting the request details", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return row;
    }

    /**
     * The begin instance GUID of the request (the submission of its deployment procedure) and its
     * action type.
     */
    public SsaXaasRequestRow getRequestDetailDeploymentData(String requestId)
    {
        SsaXaasRequestRow row = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = getConnection().prepareStatement(SsaXaasRequestQueryManager.QUERY_REQUEST_DETAIL_DEPLOYMENT_DATA);
            stmt.setString(1, requestId);
            rs = stmt.executeQuery();
            if (rs.next())
            {
                row = new SsaXaasRequestRow();
                row.setId(requestId);
                row.setBeginJobExecutionId(rs.getString("begin_instance_guid"));
                row.setActionType(rs.getString("action_type"));
            }
        }
        catch (Exception e)
        {
            m_log.severe("Exception while getting the request deployment data", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return row;
    }

    public SsaXaasRequestRow getRequestDetailDeploymentJobData(String requestId)
    {
        SsaXaasRequestRow row = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = getConnection().prepareStatement(SsaXaasRequestQueryManager.QUERY_REQUEST_DETAIL_DEPLOYMENT_JOBDATA);
            stmt.setString(1, requestId);
            rs = stmt.executeQuery();
            if (rs.next())
            {
                row = new SsaXaasRequestRow();
                row.setId(requestId);
                row.setBeginJobId(rs.getString("job_id"));
                row.setBeginJobName(rs.getString("job_name"));
                row.setBeginJobExecutionId(rs.getString("execution_id"));
                row.setActionType(rs.getString("action_type"));
            }
        }
        catch (Exception e)
        {
            m_log.severe("Exception while getting the request job data", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return row;
    }

    public List<SsaXaasRequestRow> getRequestDetailDeployedTargets(String requestId)
    {
        List<SsaXaasRequestRow> targets = new ArrayList<SsaXaasRequestRow>();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = getConnection().prepareStatement(SsaXaasRequestQueryManager.QUERY_REQUEST_DETAIL_DEPLOYMED_TARGET);
            stmt.setString(1, requestId);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                SsaXaasRequestRow row = new SsaXaasRequestRow();
                row.setTargetName(rs.getString("target_name"));
                row.setTargetType(rs.getString("target_type"));
                targets.add(row);
            }
        }
        catch (Exception e)
        {
            m_log.severe("Exception while getting the deployed targets", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return targets;
    }

    public List<SsaXaasRequestServiceType> getServiceTypesList()
    {
        List<SsaXaasRequestServiceType> types = new ArrayList<SsaXaasRequestServiceType>();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = getConnection().prepareStatement(SsaXaasRequestQueryManager.QUERY_SERVICE_TYPE_LIST);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                SsaXaasRequestServiceType type = new SsaXaasRequestServiceType();
                type.setServiceTypeName(rs.getString("request_type_name"));
                type.setServiceTypeDispName(rs.getString("default_name"));
                type.setRequestTypeId(rs.getString("request_type_id"));
                types.add(type);
            }
        }
        catch (Exception e)
        {
            m_log.severe("Exception while getting the service types", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return types;
    }

    /**
     * The names of all service types, separated by commas, to stand for "All".
     */
    public String getCommaSeparatedServiceTypesList()
    {
        StringBuilder names = new StringBuilder();
        for (SsaXaasRequestServiceType type : getServiceTypesList())
        {
            if (names.length() > 0)
            {
                names.append(",");
            }
            names.append(type.getServiceTypeName());
        }
        return names.toString();
    }

    /**
     * The type id of a service type (the request type name); "All" stays "All", which the queries
     * take for every type.
     */
    public String getRequestTypeIdFromInvokingService(String invokingService)
    {
        if (SsaXaasRequestServiceType.SSA_CLOUD_REQUEST_TYPE_ALL.equals(invokingService))
        {
            return invokingService;
        }
        String[] values = getFirstRow(SsaXaasRequestQueryManager.QUERY_REQUEST_TYPEID_FROM_INVOKING_SERVICE, invokingService, 1);
        return values[0];
    }

    public String getInvokingServiceFromRequestTypeId(String requestTypeId)
    {
        return getFirstRow(SsaXaasRequestQueryManager.QUERY_INVOKING_SERVICE_FROM_REQTYPEID, requestTypeId, 1)[0];
    }

    /**
     * The service type (request type name) and the name of a request.
     */
    public String[] getInvokingServiceFromRequestId(String requestId)
    {
        return getFirstRow(SsaXaasRequestQueryManager.QUERY_INVOKING_SERVICE_FROM_REQID, requestId, 2);
    }

    private String[] getFirstRow(String query, String param, int columns)
    {
        String[] values = new String[columns];
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = getConnection().prepareStatement(query);
            stmt.setString(1, param);
            rs = stmt.executeQuery();
            if (rs.next())
            {
                for (int i = 0; i < columns; i++)
                {
                    values[i] = rs.getString(i + 1);
                }
            }
        }
        catch (Exception e)
        {
            m_log.severe("Exception while getting the request type", e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return values;
    }

    private static RequestStatus toStatus(String status)
    {
        for (RequestStatus value : RequestStatus.values())
        {
            if (value.name().equalsIgnoreCase(status))
            {
                return value;
            }
        }
        return null;
    }

    private static Calendar utc()
    {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Binds the begin-date window: from the start of the UTC day noOfDays - 1 days before today
     * to the start of tomorrow.
     */
    private static void bindDays(PreparedStatement stmt, int index, int noOfDays) throws SQLException
    {
        Calendar day = utc();
        day.setTime(getDay(new Date()));
        day.add(Calendar.DAY_OF_MONTH, 1);
        Timestamp end = new Timestamp(day.getTimeInMillis());
        day.add(Calendar.DAY_OF_MONTH, -Math.max(noOfDays, 1));
        stmt.setTimestamp(index, new Timestamp(day.getTimeInMillis()), utc());
        stmt.setTimestamp(index + 1, end, utc());
    }

    private static Date getDay(Date date)
    {
        Calendar day = utc();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTime();
    }
}
