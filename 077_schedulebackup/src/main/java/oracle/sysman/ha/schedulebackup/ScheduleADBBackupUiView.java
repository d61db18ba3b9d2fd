/*
 * Holds the request values for an autonomous-database backup scheduling page and turns them into
 * the query string of a JET HTML page URL. Target name and type must be set first, because every
 * lookup and URL parameter is keyed on them. getScheduleBackupADBJetUrl calls setTimeZone, which
 * reads the target's time zone region and GUID from the repository. It then places the GUID and
 * the derived minute offset in the URL together with the homepage link and the host name. Database
 * errors are logged, not thrown, so the URL is still built and the affected values stay null or
 * empty.
 */
package oracle.sysman.ha.schedulebackup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.TimeZone;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.rec.RecUtils;

public class ScheduleADBBackupUiView
{

    private String m_target;

    private String m_type;

    private String m_amTarget;

    private String m_vpcUser;

    private String m_dbTimeZone;

    private String m_dbTimeZoneDelta;

    /**
     * Starts as a new Schedule, so getSchedule returns a usable object unless a caller passes null
     * to setSchedule.
     */
    private Schedule m_schedule = new Schedule();

    private static Logger m_logger = Logger
            .getLogger("oracle.sysman.ha.schedulebackup.ScheduleADBBackupUiView.class");

    public ScheduleADBBackupUiView()
    {
    }

    // Setter, getter methods for Schedule
    // -----------------------------------

    public void setSchedule(Schedule m_schedule)
    {
        this.m_schedule = m_schedule;
    }

    public Schedule getSchedule()
    {
        return m_schedule;
    }

    // Setter, getter methods for Target
    // ---------------------------------
    public void setTarget(String target)
    {
        this.m_target = target;
    }

    public String getTarget()
    {
        return m_target;
    }

    // Setter, getter methods for type
    // ---------------------------------
    public void setType(String type)
    {
        this.m_type = type;
    }

    public String getType()
    {
        return m_type;
    }

    // Setter, getter methods for AmTarget
    // --------------------------------------
    public void setAmTarget(String amTarget)
    {
        this.m_amTarget = amTarget;
    }

    public String getAmTarget()
    {
        return m_amTarget;
    }

    // Setter, getter methods for VPC User Credentials
    // --------------------------------------
    public void setVpcUser(String vpcUser)
    {
        this.m_vpcUser = vpcUser;
    }

    public String getVpcUser()
    {
        return m_vpcUser;
    }

    // Setter, getter methods for DB time zone
    // --------------------------------------
    public void setDbTimeZone(String dbTimeZone)
    {
        this.m_dbTimeZone = dbTimeZone;
    }

    public String getDbTimeZone()
    {
        return m_dbTimeZone;
    }

    public void setDbTimeZoneDelta(String dbTimeZoneDelta)
    {
        this.m_dbTimeZoneDelta = dbTimeZoneDelta;
    }

    public String getDbTimeZoneDelta()
    {
        return m_dbTimeZoneDelta;
    }

    /* Set the strategy */
    private String strategy = "ORACLE_SUGGESTED";

    public void setStrategy(String strategy)
    {
        this.strategy = strategy;
    }

    public String getStrategy()
    {
        return strategy;
    }

    /* Set the Crosscheck */
    private String crosscheck = "ARCHIVE_LOG";

    public void setCrosscheck(String crosscheck)
    {
        this.crosscheck = crosscheck;
    }

    public String getCrosscheck()
    {
        return crosscheck;
    }

    // Setter, getter methods for page number
    // --------------------------------------
    private int page = 0; // default page 0

    public void setpage(int page)
    {
        this.page = page;
    }

    public int getpage()
    {
        return page;
    }



    // Setter, getter for JobName
    // --------------------------------------
    private String jobName;

    public void setJobName(String jobName)
    {
        this.jobName = jobName;
    }

    public String getJobName()
    {
        return jobName;
    }

    // Setter, getter for JobDesc
    // --------------------------------------
    private String jobDesc;

    public void setJobDesc(String jobDesc)
    {
        this.jobDesc = jobDesc;
    }

    public String getJobDesc()
    {
        return jobDesc;
    }

    /**
     * Hashtable rejects null values, so this throws NullPointerException if target or type has not
     * been set.
     */
    private String getHomeUrl()
    {
        Hashtable props = new Hashtable();

        props.put("target", getTarget());
        props.put("type", getType());

        // The type is passed both as its own argument and inside the property table.
        return IntegrationManager.getTargetHomepageURL(m_type, props);
    }

    /*
     * Construct backup url.
     */
    private String getBackupUrl()
    {
        // Gives the backup page path with target, type and event=start appended as query
        // parameters by URLUtil.getURL.
        String url = "/em/console/database/rec/backup";
        HashMap props = new HashMap();

        props.put("target", getTarget());
        props.put("type", getType());
        props.put("event", "start");

        return URLUtil.getURL(url, props);
    }

    /*
     * Construct schadbbkp JET UI URL.
     */
    public String getScheduleBackupADBJetUrl()
    {
        String url = "/db/app/ha/html/schadbbkp.html";
        HashMap props = new HashMap();

        props.put("target", getTarget());
        props.put("type", getType());

        // Must run before the next puts and before getTargetGuid below, since it is what fills the
        // time zone, its offset and the GUID from the repository.
        setTimeZone();
        props.put("dbTimeZone", getDbTimeZone());
        props.put("dbTimeZoneDelta", getDbTimeZoneDelta());

        props.put("homeUrl", getHomeUrl());
        props.put("hostName", getHostName());
        // Always the empty string for this class, so the page never receives a running-jobs link.
        props.put("backupJobs", checkBackupJobs());
        props.put("targetGuid", getTargetGuid());


        String jurl = URLUtil.getURL(url, props);

        return jurl;
    }

    /*
     * targetGuid - Guid of the database target
     */
    private String targetGuid;

    public String getTargetGuid()
    {
        return targetGuid;
    }

    public void setTargetGuid(String targetGuid)
    {
        this.targetGuid = targetGuid;
    }

    // Get the time zone of the target DB.
    public void setTimeZone()
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            EMSecurityContext.getSecurityContext();
            // Only the statement and result set are closed in this method; the connection comes
            // from the security context and is not closed here.
            EMConnection repConn = (EMConnection) EMSecurityContext
                    .getConnection();
            // get the db target's timezone and guid
            String sql = new String(
                                    "select timezone_region, rawtohex(target_guid) from mgmt_targets where "
                                            + "target_name = ? and target_type = ?");
            stmt = repConn.prepareStatement(sql);
            stmt.setString(1, getTarget());
            stmt.setString(2, getType());
            rs = stmt.executeQuery();
            // When no row matches the name and type, none of the three fields is changed and they
            // keep their earlier values, which are null on a fresh instance.
            if (rs.next())
            {
                setDbTimeZone(rs.getString(1));
                setTargetGuid(rs.getString(2));

                // To calculate the DB timezone offset from GMT.
                TimeZone z = TimeZone.getTimeZone(getDbTimeZone());

                // getRawOffset is in milliseconds and ignores daylight saving; for example
                // "Asia/Kolkata" gives 19,800,000 / 60,000 = 330 minutes, stored as "330".
                int dbTzOffset = (z.getRawOffset()) / (1000 * 60);
                String offset = Integer.toString(dbTzOffset);
                setDbTimeZoneDelta(offset);
            }

        }
        catch (SQLException e)
        {
            // The exception is logged and swallowed, so getScheduleBackupADBJetUrl still builds
            // its URL with whatever values the fields already hold.
            m_logger.severe("ScheduleADBBackupUiView.setTimeZone() SQLException: " + e,
                            new Object[0]);
        }
        finally
        {
            // Runs on both the success and the failure path, closing the statement and result set
            // opened above.
            JDBCUtil.close(stmt, rs);
        }
    } // setTimeZone

    // Running backup jobs are not looked up for this target type.
    public String checkBackupJobs()
    {
        return "";
    } // checkBackupJobs

     
    
    public String getHostName()
    {
        // Stays empty when the lookup throws SQLException, so the URL then carries an empty host
        // name.
        String hostName = "";

        try
        {
            // Execution context is used to get the Connection object.
            EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
            // Uses the execution context's connection rather than the security context's; it is
            // not closed here.
            Connection conn = exeContext.getConnection();
            hostName = RecUtils.getTargetHostName(conn, this.getTarget(), this.getType());
        }
        catch (SQLException e)
        {
            m_logger.severe("ScheduleBakupUiView.getHostName() SQLException: " + e,
                            new Object[0]);
        }

        return hostName;
    }
} // ScheduleADBBackupUiView
