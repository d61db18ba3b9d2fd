/*
 * Builds the URL of a JET scheduling page from request values set on the bean, adding looked-up
 * extras. getScheduleBackupRAJetUrl copies target, type, the AM target, VPC user, time zone fields
 * and database GUID exactly as set, because nothing in this class fills them from the database. It
 * then adds a homepage link, the host name, a backup page link, a running-jobs link and a unique
 * job name. checkBackupJobs counts the current EM user's backup jobs on the target in a set of
 * status codes. It returns a filtered jobs-table URL when the count is above zero and an empty
 * string otherwise. SQL failures are logged and turn into empty strings, so URL building never
 * stops on them.
 */
package oracle.sysman.ha.schedulebackup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.ha.restfulapi.schedulebackup.util.HaScheduleBackupUtil;

public class ScheduleBackupUiView
{

    private String m_target;

    private String m_type;

    private String m_amTarget;

    private String m_vpcUser;

    private String m_dbTimeZone;

    private String m_dbTimeZoneDelta;

    /**
     * Filled only through setDbGuid; unlike the ADB view, nothing here reads it from the
     * repository.
     */
    private String m_dbGuid;

    private Schedule m_schedule = new Schedule();

    private static Logger m_logger = Logger
            .getLogger("oracle.sysman.ha.schedulebackup.ScheduleBackupUiView.class");

    public ScheduleBackupUiView()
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
        
        // Setter, getter
        // --------------------------------------
        public void setDbGuid(String dbGuid)
        {
            this.m_dbGuid = dbGuid;
        }

        public String getDbGuid()
        {
            return m_dbGuid;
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
        
        /*Set the Crosscheck*/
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
        private int page = 0;   // default page 0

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
         * Hashtable rejects null values, so an unset target or type makes this throw
         * NullPointerException.
         */
        private String getHomeUrl()
    {
        Hashtable props = new Hashtable();

        props.put("target", getTarget());
        props.put("type", getType());

        return IntegrationManager.getTargetHomepageURL(m_type, props);

    } 
        
    /* Construct backup url which is used
      * in RA Scheduling JET page.
     */
    
    private  String getBackupUrl ()
    {
        // Gives the backup page path with target, type and event=start as query parameters; it is
        // passed to the JET page as backupUrl.
        String url = "/em/console/database/rec/backup";
		HashMap props = new HashMap ();
		
		props.put("target",getTarget());
        props.put("type",getType());
        props.put("event", "start");
        
        return URLUtil.getURL (url, props);
    }
    
    /**
     *  Construct schbkp JET RA UI URL. 
     *
     */
    public String getScheduleBackupRAJetUrl()
    {
        String url = "/db/app/ha/html/schbkp.html";
        HashMap props = new HashMap();

        props.put("target", getTarget());
        props.put("type", getType());
        props.put("amTarget", getAmTarget());
        props.put("vpcUser", getVpcUser());
        // These time zone values and the GUID go out exactly as the caller set them, or as null if
        // never set.
        props.put("dbTimeZone", getDbTimeZone());
        props.put("dbTimeZoneDelta", getDbTimeZoneDelta());
        props.put("dbGuid", getDbGuid());
        props.put("homeUrl", getHomeUrl());
        // getHostName and checkBackupJobs each hit the database, so building this URL runs two
        // queries, plus whatever getUniqueJobName does.
        props.put("hostName", getHostName());
        props.put("backupUrl", getBackupUrl());
        props.put("backupJobs", checkBackupJobs());
        // The job name is derived from the target name alone by HaScheduleBackupUtil.
        props.put ("jobName", HaScheduleBackupUtil.getUniqueJobName (getTarget()));
        
        String jurl = URLUtil.getURL(url, props);

        return jurl;
    }
        
    
    // check if running backup jobs exist; returns the jobs table URL if so
    public String checkBackupJobs()
    {
         PreparedStatement stmt = null;
         ResultSet rs = null;
         
        try
        {
            // Get the User Name  
            EMSecurityContext sc = EMSecurityContext.getSecurityContext();
            EMConnection repConn = (EMConnection) sc.getConnection();
         
            // Joins jobs to their execution history and to mgmt_targets, so only executions on the
            // target matching both name and type are counted, and only for Backup jobs owned by
            // the user.
            String   sql = new String( 
            	  "select count(*) from mgmt$jobs j, mgmt$job_execution_history s,"
            	 +" mgmt_targets t "
            	 +" where j.job_id=s.job_id"
            	 +" and j.job_owner=?"
				 +" and j.job_type='Backup'"               
            	 +" and s.status_internal IN (1,2,6,7,11)"  /* count the user's backup jobs */
				    /* in these statuses on the target */
            	
            	+" and s.target_guid=t.target_guid"
            	+" and t.target_name = ? and t.target_type = ?" );
            stmt = repConn.prepareStatement(sql);
            // Binding order must follow the placeholders: owner first, then target name, then
            // target type.
            stmt.setString(1, sc.getEMUser());
            stmt.setString(2, getTarget());
            stmt.setString(3, getType());

            rs = stmt.executeQuery();
            // A missing row and a zero count both lead to an empty string, which the page treats
            // as no running jobs.
            if (rs.next())
                if (rs.getInt(1) > 0)
                {
                	// These keys become the jobs table's filters: this target and type, status
                	// "1", runs view, Backup type, first row, timeframe "-100000", simple search
                	// and the current user as owner.
                	HashMap props = new HashMap();
                	props.put ("filterTgtName", getTarget());
                	props.put ("filterTgtType", getType());
                	props.put ("filterStatus","1");
                    props.put ("runsOrExecutionsChoice","run");
                	props.put ("filterType","Backup");
					props.put ("startRow","1");
					props.put ("filterTimeframe","-100000");
					props.put ("showAdvSearch", "false");
					props.put ("filterOwner", sc.getEMUser());
					
					String url = "/em/console/jobs/jobsTable";
                	
                    // ParamUtil.appendParams appends the filter map to the jobs table path as
                    // query parameters.
                    return ParamUtil.appendParams (url, props);
                }else{
                	return "";
                	}
            else
                return "";
        }
        catch (SQLException e)
        {
            m_logger.severe("ScheduleBakupUiView.checkBackupJobs() SQLException: "
                                    + e, new Object[0]);

            // After logging, the failure is reported the same way as no running jobs.
            return "";
        }
        finally
        {
            // Closes the statement and result set on every path, including the early returns
            // inside the try.
            JDBCUtil.close(stmt, rs);
        }

    } // checkBackupJobs
    
    public String getHostName()
    {
        // Stays empty if the host name lookup throws SQLException.
        String hostName = "";

        try
        {
            // Execution context is used to get the Connection object.
            EMExecutionContext exeContext = EMExecutionContext
                    .getExecutionContext();
            // Comes from the execution context rather than the security context and is not closed
            // here.
            Connection conn = exeContext.getConnection();

            hostName = RecUtils.getTargetHostName(conn, this.getTarget(), this.getType());
        }
        catch (SQLException e)
        {
            m_logger.severe("ScheduleBakupUiView.getHostName() SQLException: " + e, new Object[0]);
        }

        return hostName;
    }
} // ScheduleBakupUiView
