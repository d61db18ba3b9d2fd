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
import oracle.sysman.ha.restfulapi.adbBackup.OCIUtil;

/**
 * This class provides the data for the Schedule ADB Backup UI. It holds on
 * to an instance of the Schedule that the user is currently modifying.
 */

public class ScheduleADBBackupUiView
{
	/**
	 * Method to set currently controlled schedule
	 * 
	 * @param p_schedule
	 *            Schedule this class is associated with
	 */
	public void setSchedule(Schedule p_schedule)
	{
		m_schedule = p_schedule;
	}

	/**
	 * Method to get currently controlled schedule
	 * 
	 * @return Schedule this class is associated with
	 */
	public Schedule getSchedule()
	{
		return m_schedule;
	}

	public void setTarget(String sTarget)
	{
		m_target = sTarget;
	}

	public String getTarget()
	{
		return m_target;
	}

	public void setType(String sType)
	{
		m_type = sType;
	}

	public String getType()
	{
		return m_type;
	}

	/**
	 * Method to set the agent name for the service instance
	 * 
	 * @param sAmTarget
	 *            Agent name for the service instance
	 * 
	 */
	public void setAmTarget(String sAmTarget)
	{
		m_amTarget = sAmTarget;
	}

	/**
	 * Retrieves the agent associated with this service instance.
	 * 
	 * @return service Instance Agent name
	 */
	public String getAmTarget()
	{
		return m_amTarget;
	}

	/**
	 * Sets the vpc_user associated with the standby
	 * @param sVpcUser
	 */
	public void setVpcUser(String sVpcUser)
	{
		m_vpcUser = sVpcUser;
	}

	/**
	 * Retrieves the vpc_user associated with the standby
	 * 
	 * @return vpc_user
	 */
	public String getVpcUser()
	{
		return m_vpcUser;
	}

	/**
	 * Sets the db timezone associated with the standby.
	 * @param dbTimeZone
	 */
	public void setDbTimeZone(String dbTimeZone)
	{
		m_dbTimeZone = dbTimeZone;
	}
	
	/**
	 * Retrieves the db timezone associated with the standby.
	 * 
	 * @return db timezone
	 */
	public String getDbTimeZone()
	{
		return m_dbTimeZone;
	}
	
	/**
	 * Sets the db timezone delta in minutes with the standby.
	 * @param dbTimeZoneDelta
	 */
	public void setDbTimeZoneDelta(String dbTimeZoneDelta)
	{
		m_dbTimeZoneDelta = dbTimeZoneDelta;
	}
	
	/**
	 * Retrieves the db timezone delta in minutes with the standby.
	 * 
	 * @return db timezone delta
	 */
	public String getDbTimeZoneDelta()
	{
		return m_dbTimeZoneDelta;
	}
	
	/***** Strategy ****/
	private String strategy = "ORACLE_SUGGESTED";

	public void setStrategy(String strategy)
	{
		this.strategy = strategy;
	}
	
	public String getStrategy()
	{
		return this.strategy;
	}

	/***** Crosscheck ****/
	private String crosscheck = "ARCHIVE_LOG";

	public void setCrosscheck(String crosscheck)
	{
		this.crosscheck = crosscheck;
	}
	
	public String getCrosscheck()
	{
		return this.crosscheck;
	}

	/** define variables **/
	private int page = 0;
	private String jobName;
	private String jobDesc;
	
	/**
	 * Method to set page
	 * 
	 * @param page
	 * 
	 */
	public void setpage(int page)
	{
		// Current page index of the wizard; it starts at 0.
		this.page = page;
	}

	public int getpage()
	{
		return this.page;
	}

	public void setJobName(String jobName)
	{
		this.jobName = jobName;
	}

	public String getJobName()
	{
		return this.jobName;
	}

	public void setJobDesc(String jobDesc)
	{
		this.jobDesc = jobDesc;
	}

	public String getJobDesc()
	{
		return this.jobDesc;
	}

	private String getHomeUrl() 
	{
		// May be null when no homepage URL is registered for the target type.
		String homeUrl = null;
		Hashtable props = new Hashtable();
        
        props.put("target", getTarget() );
        props.put( "type", getType());
        
        // The map carries target name and type; the type is also passed separately to pick the
        // homepage URL.
        homeUrl = IntegrationManager.getTargetHomepageURL(m_type,props);
        
		return homeUrl;
	}
	
	private String getBackupUrl() {
		// Builds the URL that starts the backup flow for the current target; "event=start" selects
		// the starting step.
		String backupUrl = "/em/console/database/rec/backup";
	    java.util.HashMap props = new java.util.HashMap();
	    props.put("target", getTarget());
	    props.put("type", getType());
	    props.put("event", "start");
		return URLUtil.getURL(backupUrl ,props);
	}
	
	public String getScheduleBackupADBJetUrl()
	{
		String homeURL = "/db/app/ha/html/schadbbkp.html";
	 
	    java.util.HashMap props = new java.util.HashMap();
	    props.put("target", getTarget());
	    props.put("type", getType());
	    // setTimeZone must run before the time zone, delta and GUID are read below; it fills
	    // m_dbTimeZone, m_dbTimeZoneDelta and targetGuid from the repository, and they stay null
	    // if no row matches.
	    setTimeZone();
	    props.put("dbTimeZone", getDbTimeZone());
	    props.put("dbTimeZoneDelta", getDbTimeZoneDelta());
	    props.put("homeUrl", getHomeUrl());
	    props.put("hostName", getHostName());
	    props.put("backupJobs", checkBackupJobs());
	    props.put("targetGuid", getTargetGuid());
	    
	    // A failure to determine the dedicated flag must not stop the page from opening, so any
	    // exception falls back to "false".
	    try {
	    	props.put("isDedicated", String.valueOf(OCIUtil.getIsDedicated(getTarget(), getType())));
	    	m_logger.info("ScheduleADBBackupUiView.getScheduleBackupADBJetUrl() isDedicated :"+props.get("isDedicated"));
	    } catch (Exception e) {
	    	props.put("isDedicated", "false");
	    	m_logger.severe("ScheduleADBBackupUiView.getScheduleBackupADBJetUrl() isDedicated :"+props.get("isDedicated"));
	    	m_logger.severe("ScheduleADBBackupUiView.getScheduleBackupADBJetUrl() Error in getting isDedicated property for "+getTarget()+":"+getType(),e);
	    }
	    // All parameters collected above, including nulls and empty strings, are handed to
	    // URLUtil.getURL to form the query string of the page URL.
	    String jetUrl = URLUtil.getURL(homeURL, props);
	    m_logger.info("ScheduleADBBackupUiView.getScheduleBackupADBJetUrl() jetURL :"+jetUrl);
	    return jetUrl;
	}
	
	private String targetGuid ;
	
	public String getTargetGuid()
	{
		return this.targetGuid;
	}
	
	public void setTargetGuid(String targetGuid)
	{
		this.targetGuid = targetGuid;
	}
	
	public void setTimeZone()
	{
		PreparedStatement stmt = null;
        ResultSet rs = null;
		try
		{
			EMSecurityContext.getSecurityContext();
            EMConnection repConn = (EMConnection)EMSecurityContext.getConnection();

		    // The GUID is read as hex text so it can be passed as a plain string in the page URL.
		    stmt = repConn.prepareStatement("select timezone_region, rawtohex(target_guid) from mgmt_targets where target_name = ? and target_type = ?");
		    stmt.setString(1, getTarget());
		    stmt.setString(2, getType());
		    rs = stmt.executeQuery();
		    // Only the first matching row is used; with no row, the time zone fields keep their
		    // previous values.
		    if (rs.next())
		    {
		    	this.setDbTimeZone(rs.getString(1));
		    	this.setTargetGuid(rs.getString(2));
		    	// raw offset of the db time zone, in minutes
		    	TimeZone z = TimeZone.getTimeZone(getDbTimeZone());
				// Raw offset in milliseconds divided by 60000 gives minutes, e.g. a zone at
				// UTC+05:30 yields 19800000 / 60000 = 330. Daylight saving is not included, and an
				// unrecognised zone ID falls back to GMT, giving 0.
				int dbTzOffset = z.getRawOffset() / 60000;
				String offset = Integer.toString(dbTzOffset);
				this.setDbTimeZoneDelta(offset);
		    }
		}
		catch (SQLException e)
		{
			m_logger.severe("ScheduleADBBackupUiView.setTimeZone() SQLException: " + e);
			// On a query failure the fields are left unchanged and the error is only logged, so
			// the caller still builds a URL with whatever values were there before.
			return;
		}
		finally
		{
			// clean up
			JDBCUtil.close(stmt, rs);
		}
	}
	
	public String checkBackupJobs()
	{	
		// Always returns an empty string, so the "backupJobs" parameter is always empty.
		return "";
	}
	
	public String getHostName()
	{
		// Stays empty if the lookup throws SQLException, and that empty value is what the URL
		// receives.
		String hostName = "";
		Connection conn = null;
	    
		try
		{
			EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
			conn = exeContext.getConnection();
			hostName = RecUtils.getTargetHostName(conn, getTarget(), getType());
		}
		catch (SQLException e)
		{
			m_logger.severe("ScheduleBakupUiView.getHostName() SQLException: " + e);
		}
		
	    return hostName;
	}
	
	/** instance variables **/
	/**
	 * Schedule this class is associated with
	 */
	private Schedule m_schedule = new Schedule();

	/**
	 * Target name for the host to which this schedule is associated
	 */
	private String m_target;

	/**
	 * Target type for the host to which this schedule is associated
	 */
	private String m_type;

	/**
	 * Agent name for the service instance to which this schedule is associated
	 */
	private String m_amTarget;

	/**
	 * vpc_user associated with the standby
	 */
	private String m_vpcUser;
	
	private String m_dbTimeZone;
	
	private String m_dbTimeZoneDelta;
	
	/** References to logger for debugging **/
	private static Logger m_logger = Logger.getLogger("oracle.sysman.ha.schedulebackup.ScheduleADBBackupUiView.class");

}
