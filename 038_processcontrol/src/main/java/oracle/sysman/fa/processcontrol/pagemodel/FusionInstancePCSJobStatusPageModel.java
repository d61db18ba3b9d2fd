/*
 * Page model for a process control job status page. On creation it takes the target, type, action
 * id, execution id and job name from the page parameters. When no execution id was passed, it
 * looks up the newest execution of the named job in the job step history.
 */
package oracle.sysman.fa.processcontrol.pagemodel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.fa.processcontrol.util.ProcessControlUIUtil;

/**
 * Page model for opening the parent job fusion process control status page.
 *
 */
public class FusionInstancePCSJobStatusPageModel extends EMASObject
{
    public static final String BEAN_NAME = "viewScope.fa_processcontrol_pagemodel_FusionInstancePCSJobStatusPageModel";

    private static LoggerWrapper s_logger = LoggerWrapper.getLogger(FusionInstancePCSJobStatusPageModel.class);

    /**
     * rawtohex turns the RAW execution id into a hex string. Grouping gives one row per execution
     * instead of one per job step, and if the job name has several executions the one whose steps
     * started last comes first.
     */
    private final static String GET_JOB_EXEC_ID = "select rawtohex(execution_id) execution_id from MGMT$JOB_STEP_HISTORY where job_name=? group by execution_id order by max(start_time) desc";
    private String actionId = null;
    private String jobName = null;
    private String jobExecId = null;

    @PostConstruct
    public void initializeData()
    {
        Map params = ProcessControlUIUtil.getIPMBeanParams();
        setTargetName((String) params.get("target"));
        setTargetType((String) params.get("type"));
        actionId = (String) params.get("actionId");
        jobExecId = (String) params.get("execId");
        jobName = (String) params.get("jobName");
    }

    public static FusionInstancePCSJobStatusPageModel getCurrentInstance()
    {
        return (FusionInstancePCSJobStatusPageModel) EMObjectUtil.getEMObject(BEAN_NAME);
    }

    /**
     * A passed-in execId wins and no query runs. Otherwise jobName must be set; it is upper-cased
     * with Locale.US so the match does not depend on the server locale. The first row, the
     * execution whose steps started last, is returned. No rows, or a logged SQL error, yields
     * null. The finally block closes the connection, statement and result set on every path,
     * including the early returns. The result is not stored, so each call repeats the query.
     */
    public String getJobExecId()
    {
        if (jobExecId != null) return jobExecId;
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        try
        {
            conn = getConnection();
            stmt = conn.prepareStatement(GET_JOB_EXEC_ID);
            stmt.setString(1, jobName.toUpperCase(Locale.US));
            result = stmt.executeQuery();
            if (!result.next()) return null;
            return result.getString("execution_id");
        }
        catch (SQLException e)
        {
            s_logger.error("Failed to retrieve execution id for job " + jobName, e);
        }
        finally
        {
            JDBCUtil.close(conn, stmt, result);
        }
        return null;
    }

    public void setJobName(String jobName)
    {
        this.jobName = jobName;
    }

    public String getJobName()
    {
        return this.jobName;
    }

    public String getActionId()
    {
        return actionId;
    }
}
