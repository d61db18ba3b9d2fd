/*
 * Schedules and supervises the warehouse data-collection deployment procedure for each collection
 * mode. Intervals are derived from customization properties, the configured DBM count and a fixed
 * per-DBM data rate, and can be written back as properties. They become Schedules that are
 * submitted, rescheduled, postponed, resumed or waited on through the ProcedureManagerFactory
 * managers. Executions are always found by instance name and the current EM user from
 * EMExecutionContext. Procedure variables, target deletion through a repository PL/SQL block, and
 * OMS host and agent lookups are also handled. All members are static, and the logger is the only
 * shared state.
 */
package oracle.sysman.xa.analytics.gef;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.common.DbMachineUtil;

public class SchedulingUtils {

    /**
     * Timeout for waitForCollectionCompleted. The counter is checked after each 5-minute sleep and
     * must exceed 120, so the loop stops on the 25th pass, when the counter reaches 125.
     */
    private static final int COLLECTION_TIME_OUT_IN_MINUTES = 120;
    
	private static Logger m_log = Logger.getLogger(SchedulingUtils.class);
	protected static final String JOB_RUNNING_STATUS="Running";
    protected static final String JOB_SCHEDULED_STATUS="Scheduled";
    
 
    /**
     * Estimated megabytes collected per DBM per minute, used by every volume estimate here. For
     * example, 60 minutes for one DBM is 60 × 0.20833 ≈ 12.5 MB.
     */
    protected static final double VOLUME_PER_DBM_PER_MINUTE_IN_MB = 0.20833;

    
    /**
     * The defaults below are used when a customization property is missing, blank or unparsable,
     * and as starting points for the interval calculations.
     */
    protected static final int DEFAULT_MAX_VOLUME_PER_UPLOAD_IN_MB = 200;
    /**
     * Lower bound applied to every computed interval, in both backfill and current mode, even when
     * it makes one upload exceed the volume cap.
     */
    protected static final int DEFAULT_MIN_COLL_INTERVAL_IN_MINUTES = 15;
    protected static final int DEFAULT_BACKFILL_RANGE_IN_DAYS = 30;
    /**
     * Hours the backfill is planned to take (168 = 7 × 24). getIntervalInMinutes_backfill may
     * raise it when the minimum interval forces fewer uploads.
     */
    protected static final int DEFAULT_HOURS_TO_COMPLETE_BACKFLL = 168;
    protected static final int DEFAULT_COLL_INTERVAL_IN_MINUTES = 60;
    

	
    /**
     * Prefix of every procedure instance name. getCollectionInstanceName appends either a
     * timestamp or the mode.
     */
    private static final String DP_INSTANCE_NAME_PREFIX = "XAWHDataCollection";
    
    /**
     * Anonymous PL/SQL block with five bind positions, filled by deleteTarget with name, type, two
     * zeros and the force flag.
     */
    private static final String DELETE_TARGET_SQL = "begin mgmt_admin.delete_target(?,?,?,?,?); end; ";

    
/**
     * Utility method to return the collection procedure instance name
     * @param collectionMode
     * @return
     */
    public static String getCollectionInstanceName( String collectionMode)
    {
            // A "default" mode, matched case-insensitively, gets a new name from the current
            // milliseconds, so lookups by that name find no earlier execution. Any other mode maps
            // to a fixed name with its case kept, e.g. "backfill" gives
            // "XAWHDataCollection_backfill". A null mode throws NullPointerException.
            if (collectionMode.equalsIgnoreCase( "default")) {
                    return DP_INSTANCE_NAME_PREFIX + "_"+ System.currentTimeMillis();
                    
            } else {
                    String dp_instance_name = DP_INSTANCE_NAME_PREFIX + "_" + collectionMode;
                    return dp_instance_name;
            }
    }


    
    /**
     * 
     * @param collectionMode 
     * @param submissionId
     * @param conn
     * @return 
     */
    public static String adjustCollectionFrequency ( String collectionMode, 
    		String submissionId, Connection conn) {
   	
    
   	 // Every exception, including one from reading the DBM count, is turned into the localized
   	 // failure message. Callers therefore always get a message string and never an exception.
   	 logInfo("adjustCollectionFrequency: submissionId is " + submissionId + 
   			 " ; collectionMode: " + collectionMode);
   	 String returnMsg="";
   	
   	 try {
   		// Builds the schedule with the mode's default start delay (1 or 10 minutes). Computing the
   		// interval inside getDpSchedule can write the interval property as a side effect.
   		Schedule newSchedule = getDpSchedule( collectionMode, getNumberOfDbms( conn, collectionMode));
   		returnMsg = adjustCollectionFrequency (newSchedule, submissionId, conn);
   	 } catch (Exception e) {
   		 returnMsg=	CommonUtil.getGefMsg("ADJUST_COLL_INTERVAL_FAILED", 
   				 new String[] {e.getLocalizedMessage()});
   	 }
   	 
   	 return returnMsg;
    	
   }

    
    /**
     * Set the collection interval to a monthly (43200 minutes) schedule
     * @param collectionMode 
     * @param submissionId
     * @param conn
     * @return 
     */
    public static String adjustCollectionFrequencyToMonthly ( String collectionMode, 
    		String submissionId, Connection conn) {
   	
   	 logInfo("adjustCollectionFrequency: submissionId is " + submissionId + 
   			 " ; collectionMode: " + collectionMode);
   	 String returnMsg="";
   	
   	 try {
   		// A bare Schedule with only interval and frequency code set. When a stored configuration
   		// exists, the delegate copies just these two fields, so the old start time is kept.
   		Schedule newSchedule = new Schedule();
   		// Frequency code 2 gets multiplier 1 in getScheduleIntervalInMinutes, so this compares as
   		// 43200 minutes against the current interval.
   		newSchedule.setInterval( 43200, 2);
   		returnMsg = adjustCollectionFrequency (newSchedule, submissionId, conn);
   	 } catch (Exception e) {
   		 returnMsg=	CommonUtil.getGefMsg("ADJUST_COLL_INTERVAL_FAILED", 
   				 new String[] {e.getLocalizedMessage()});
   	 }
   	 
   	 return returnMsg;
    	
   }

    
    /**
     * 
     * @param newSchedule
     * @param submissionId
     * @param conn
     * @return 
     */
    public static String adjustCollectionFrequency (
				Schedule newSchedule, 
				String submissionId,
				Connection conn) {
		
		// Stays empty when no configuration is found and the reschedule succeeds, because that
		// branch sets no message.
		String returnMsg = "";
		
		try {

			ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance( conn);
			ProcedureExecutionManager execMgr = procFactory.getExecutionManager();
			ProcedureManager procMgr = procFactory.getManager();
	
			// Both intervals are compared in minutes. An old schedule of 1 with code 8 (1 × 60)
			// against a new one of 60 with code 2 counts as unchanged and is kept.
			int oldIntervalInMinutes = 0;
			int newIntervalInMinutes = 0;
			// Configuration looked up by the submission ID. A null result switches to rescheduling
			// the whole submission instead of editing the stored schedule.
			ProcedureConfiguration oldDpConfig = procMgr.getProcedureConfiguration( submissionId);
			
			if (oldDpConfig!=null) {
				Schedule oldSchedule =  oldDpConfig.getSchedule();
                oldIntervalInMinutes = getScheduleIntervalInMinutes( oldSchedule);
				logInfo ("old dp schedule is \n " +  oldDpConfig.getSchedule().toString() + "\n");
				logInfo ("old dp interval is \n " +  oldIntervalInMinutes + " minutes\n");

				newIntervalInMinutes = getScheduleIntervalInMinutes( newSchedule);
				logInfo ("newIntervalInMinutes: " +  newIntervalInMinutes);

				// Only update if the interval has changed
				if (oldIntervalInMinutes!=newIntervalInMinutes) {
					// Mutates the Schedule object held by the configuration in place, keeping its
					// start time and time zone, then saves the configuration.
					oldDpConfig.getSchedule().setInterval( newSchedule.getInterval(),
												          newSchedule.getFrequencyCode());
					procMgr.saveProcedureConfiguration( oldDpConfig);
					// The message arguments are ordered new interval first, then old interval.
					returnMsg=CommonUtil.getGefMsg( "ADJUST_COLL_INTERVAL_SUC", new String[] { 
                            ""+newIntervalInMinutes, ""+oldIntervalInMinutes});
				} else {
					returnMsg=CommonUtil.getGefMsg( "KEEP_CURRENT_COLL_INTERVAL", 
							new String[] { ""+oldIntervalInMinutes});
				}



			} else
			{
				logInfo ("oldDpConfig is null");
				// Without a stored configuration, the complete new schedule, including its start
				// time, is applied to the submission through the execution manager.
				execMgr.reschedule( submissionId, newSchedule);
			}
		} catch (Exception e) {
			returnMsg =	CommonUtil.getGefMsg("ADJUST_COLL_INTERVAL_FAILED", 
					new String[] {e.getLocalizedMessage()});
		}
		
		return returnMsg; 
	}

    
    /**
     * Get the last collection information 
     * 1. If procedure is in suspended state, resume it
     * @param conn
     * @param dpInstanceName
     * @param execMgr
     * @throws PAFException
     */
    public static void resumeIfSusppended(Connection conn,
    																				String dpInstanceName, 
    																				ProcedureExecutionManager execMgr) throws PAFException {
    	
    	try {
        // Reads the first execution info of the submission found under the instance name and
        // current EM user.
        ProcedureExecutionInfo procInfo = SchedulingUtils.getLatestDpExecInfo(dpInstanceName,  conn);
        Status procStatus = procInfo.getStatus();
        logInfo("procStatus is " + procStatus.getName());

        // Only two statuses cause action: SCHEDULED returns at once, and SUSPENDED_USER is resumed
        // by the execution info's GUID. Any other status, such as EXECUTING, is left unchanged.
        if (Status.SCHEDULED.equals( procStatus)) {
            	return;	// nothing to do, procedure is still waiting for the start time
        } else if (Status.SUSPENDED_USER.equals( procStatus)) {
            execMgr.resumeExecution( procInfo.getGUID());
        } 
    	} catch (Exception e) {
        // Any failure while checking or resuming is reported to the caller.
        throw new PAFException( "Error when checking status for dployment procedure with instance name " + dpInstanceName, e);
    	}
    }
    
    /**
     * 
     * @param conn
     * @param dpConfig
     * @param dpInstanceName
     * @param newSchedule
     * @return
     */
    public static String submitOrRescheduleDp (Connection conn, 
                                              ProcedureConfiguration dpConfig,  
                                              String dpInstanceName, 
                                              Schedule newSchedule) throws PAFException
    {
    	ProcedureExecution  procExecObject = null;
    	String submissionId=null;
    	
	    // The factory managers are recreated from the given connection on each call; no manager is
	    // cached between methods.
	    ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance( conn);
	    ProcedureExecutionManager execMgr = procFactory.getExecutionManager();
	    ProcedureManager procMgr = procFactory.getManager();
    	procExecObject = execMgr.getExecutionByNameAndOwner( dpInstanceName, 
    			   EMExecutionContext.getExecutionContext().getEMUser());
        // With no execution of this name for the current user, the caller's dpConfig is given the
        // new schedule and submitted under the instance name, and the new submission ID is
        // returned.
        if (procExecObject == null) {
            dpConfig.setSchedule( newSchedule);
            submissionId =  execMgr.submitProcedure( dpConfig, dpInstanceName);
        	logInfo("submitted new deployment procedure with instance name " + dpInstanceName 
        			+ " with submission id " + submissionId);
        } else {
            // An existing execution keeps its submission ID. It is rescheduled only while its
            // status is SCHEDULED, so a running or finished one keeps its schedule and dpConfig is
            // unused.
            submissionId = procExecObject.getSubmissionGUID();
            if (procExecObject.getStatus().equals( Status.SCHEDULED)) {
                procMgr.reschedule( submissionId, newSchedule);
            }
        }
        return submissionId;
    }

    /**
     * 
     * @param conn
     * @param dpInstanceName
     * @param collectionMode
     * @return submission id
     * @throws PAFException
     */
    public static String delayIfScheduled (Connection conn, 
                                              String dpInstanceName, 
                                              String collectionMode) throws PAFException
    {
        ProcedureExecution  procExecObject = null;
        String submissionId=null;
        
	    ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance( conn);
	    ProcedureExecutionManager execMgr = procFactory.getExecutionManager();
	    ProcedureManager procMgr = procFactory.getManager();
	    procExecObject = execMgr.getExecutionByNameAndOwner( dpInstanceName, 
	               EMExecutionContext.getExecutionContext().getEMUser());
        
        // Any execution found under the name is rescheduled, whatever its status. When none
        // exists, nothing happens and null is returned.
        if (procExecObject != null) {
        	// The start is delayed by 10080 minutes (7 × 24 × 60). The interval is still computed
        	// for the mode, but with a DBM count of 1, and may be written back as a property.
        	Schedule dpSchedule = getDpSchedule(collectionMode, 1, 
        			10080); // delay by one week
            submissionId = procExecObject.getSubmissionGUID();
            
            procMgr.reschedule( submissionId, dpSchedule);
        }

        return submissionId;
    }

    
    
    public static void adjustFutureDpCollectionInterval(Connection conn, 
                                                    String collectionMode, 
                                                    String dpInstanceName) throws PAFException, Exception
    {
        // The computed interval is also used as the start delay. With a 60-minute result, the
        // first run starts 60 minutes from now and then every 60. getDpSchedule derives the
        // interval a second time. rescheduleDp throws when no execution of that name exists.
        int numberOfDbms = getNumberOfDbms( conn, collectionMode);
        int delayInMinutes = getIntervalInMinutes( collectionMode, numberOfDbms);
        Schedule newSchedule = SchedulingUtils.getDpSchedule( collectionMode, numberOfDbms, delayInMinutes);
        rescheduleDp( conn, dpInstanceName, newSchedule);
    }


    /**
     * 
     * @param conn
     * @param dpConfig
     * @param dpInstanceName
     * @return true if dp is already scheduled
     * @throws PAFException
     */
    public static Boolean isDpScheduled(Connection conn, 
										ProcedureConfiguration dpConfig,  
									     String dpInstanceName
									     ) throws PAFException
	   {
	       ProcedureExecution  procExecObject = null;
	       String submissionId=null;
	       
		    ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance( conn);
		    ProcedureExecutionManager execMgr = procFactory.getExecutionManager();
	       Boolean isScheduled = Boolean.FALSE;
	       procExecObject = execMgr.getExecutionByNameAndOwner( dpInstanceName, 
                      EMExecutionContext.getExecutionContext().getEMUser());
	       // The result depends only on whether an execution with this name exists for the current
	       // EM user, not on its status. dpConfig is not consulted.
	       if (procExecObject == null) {
	           isScheduled = Boolean.FALSE;
	       } else {
	    	   isScheduled = Boolean.TRUE;
	       }
	       return isScheduled;
	   }

    private static int parsePropValue( String propValueString, int defaultValue)
    {
        // Blank or null values give the default. Otherwise the trimmed text is parsed, so " 4 "
        // gives 4, while a non-number throws NumberFormatException to the caller instead of
        // falling back.
        if (propValueString!=null && propValueString.trim().length() !=0) {
            return Integer.parseInt(propValueString.trim());
        } else
        {
            logInfo("parsePropValue: Propoerty value is empty, default to " + defaultValue);
            return defaultValue;
        }
    }
    
    
    
    /**
     * 
     * @param defaultValue
     * @param propValue string
     * @return
     */
    protected static int getPropsAsInt (int defaultValue, String propValue) {
            
    	    // Only the emptiness test trims; the value is parsed as given. Any parse failure is
    	    // logged and leaves the default in place, so this method never throws.
    	    int finalValue = defaultValue;
    	 
    	    try {
    	            if (propValue!=null && propValue.trim().length()>0) {
    	                    finalValue = Integer.parseInt( propValue);
    	            } 
    	    } catch (Exception e)
    	    {
    	            logError("Error parsing collection propoerties: " + propValue, e);
    	    }
    	      
    	    return finalValue;
    }

    
/**
     * 
     * @param numbreOfDbms
     * @return
     */
    public static  int getIntervalInMinutes_backfill( int numbreOfDbms) {
            
    	// Starts from the defaults. If reading the backfill properties fails, the catch returns
    	// whatever interval has been reached by then, at first 60.
    	int intervalInMinutes= DEFAULT_COLL_INTERVAL_IN_MINUTES;
        int minIntervalInMinutes= DEFAULT_MIN_COLL_INTERVAL_IN_MINUTES;
       	int backfillRangeInDays = DEFAULT_BACKFILL_RANGE_IN_DAYS;
    	// Provisional estimate that only feeds the log; it is recomputed once the properties are
    	// read. With the defaults and 1 DBM: 30 × 24 × 60 × 1 × 0.20833 ≈ 9000 MB.
    	double  expectedTotalVolumeInMb =  backfillRangeInDays*24*60*numbreOfDbms*VOLUME_PER_DBM_PER_MINUTE_IN_MB;
    	logInfo("initialization: expectedTotalVolumnsInMb: " + expectedTotalVolumeInMb);
    	int maxAllowdInOneUploadInMb=DEFAULT_MAX_VOLUME_PER_UPLOAD_IN_MB;
   	
        int hoursToCompleteBackfill = DEFAULT_HOURS_TO_COMPLETE_BACKFLL;

            try
            {
                    Map<String,String> backfillProps   = CustomizationHelper.getBackfillCollProps();
                    
                    String collectionIntervalInMinutesStr = 
                          backfillProps.get( "backfill_collection_interval_in_minutes");
                    
                    if (collectionIntervalInMinutesStr!=null && 
                        collectionIntervalInMinutesStr.trim().length()>0)
                    {
                        // A non-blank stored backfill interval becomes the starting point, so a
                        // value written back by an earlier call is reused.
                        intervalInMinutes = getPropsAsInt(DEFAULT_COLL_INTERVAL_IN_MINUTES, 
                                                           collectionIntervalInMinutesStr
                                                          );
                    }	
                    logInfo ("getIntervalInMinutes_current: " + 
                            " intervalInMinutes is set to " + intervalInMinutes);
                    
                    String backfillFetchRangeStr = backfillProps.get( "custom_fetch_range_in_days");
                    String maxVolumePerLoadStr = backfillProps.get( "backfill_max_upload_allowed_in_mb");
                    String hoursToCompleteBackfillStr = backfillProps.get( "expected_time_to_complete_backfill_in_hours");
                                        
                    logInfo("backfillProps:" + backfillProps.toString());
                    
                    // Each of the three properties falls back to its own default on its own, so a
                    // partial property set still works.
                    backfillRangeInDays = getPropsAsInt( DEFAULT_BACKFILL_RANGE_IN_DAYS, backfillFetchRangeStr);
                    maxAllowdInOneUploadInMb = getPropsAsInt( DEFAULT_MAX_VOLUME_PER_UPLOAD_IN_MB, maxVolumePerLoadStr);
                    hoursToCompleteBackfill = getPropsAsInt( DEFAULT_HOURS_TO_COMPLETE_BACKFLL, hoursToCompleteBackfillStr);
                    
                    // Total backfill volume for the configured range and DBM count. For 10 DBMs
                    // with defaults: 43200 × 10 × 0.20833 ≈ 89,999 MB.
                    expectedTotalVolumeInMb =   backfillRangeInDays*24*60
                                                      *numbreOfDbms
                                                      *VOLUME_PER_DBM_PER_MINUTE_IN_MB;
                    //adjust the interval if needed. 
                    // First calculate the expected to see if the interval is too big
                    int expectedCollectionCount = hoursToCompleteBackfill*60/intervalInMinutes;
                    // Integer division gives the uploads planned over the backfill window, e.g.
                    // 168 × 60 / 60 = 168. For 10 DBMs each upload is then 89,999 / 168, truncated
                    // to 535 MB.
                    int expectedOneUploadVolumeInMb = (int)((expectedTotalVolumeInMb)/(expectedCollectionCount*1.0));
                    
                    if (expectedOneUploadVolumeInMb > maxAllowdInOneUploadInMb ) {
                        logInfo("one upload exceeding volume: expectedTotalVolumnsInMb: " + 
                               expectedTotalVolumeInMb);
                    	//exceed maximum allowed. reset interval to allow for maxAllowdInOneUploadInMb is 
                    	// used in backfill mode  
                        // recalculate collection interval
                    	int neededCollectionCount =(int) (expectedTotalVolumeInMb/(double)maxAllowdInOneUploadInMb);
                        // Spreads the uploads needed at the cap over the window. For 10 DBMs:
                        // (int)(89,999 / 200) = 449 uploads, floor(10080 / 449) = 22 minutes. For
                        // 1 DBM, 9000 / 168 ≈ 53 MB stays under 200, so 60 is kept.
                        intervalInMinutes = (int)Math.floor(hoursToCompleteBackfill*1.0*60.0/neededCollectionCount);
                        logInfo("calculated: intervalInMinutes: " + intervalInMinutes);
                    }
                    
                    // if calculated interval is less then the minimum interval
                    // rest interval to min-interval.  
                    // Recalculate the hours to finish the backfill
                    if (intervalInMinutes < minIntervalInMinutes) {
                        logInfo("intervalInMinutes is smaller than minIntervalInMinutes, adjust to minIntervalInMinutes "
                                + minIntervalInMinutes);
                    	// The minimum takes precedence over the cap. For 20 DBMs, 179,997 MB needs
                    	// 899 uploads and floor(10080 / 899) = 11 minutes, which is raised to 15.
                    	intervalInMinutes = minIntervalInMinutes;
                        // Integer arithmetic: 60 / 15 × 200 = 800 MB per hour at the minimum
                        // interval. The backfill hours then become (int)(179,997 / 800) = 224
                        // instead of 168.
                        int oneHourUploadVolume = 60/intervalInMinutes*maxAllowdInOneUploadInMb;
                        hoursToCompleteBackfill = 
                        		(int)(expectedTotalVolumeInMb/oneHourUploadVolume);
                    }
                    
                    logInfo("Due to collection minutes is adjusted to minimal allowed collection interval,"
                            + " actual expected time to complete backfill in hours is now " + hoursToCompleteBackfill);
                    
                    // update interval in minutes only it's different from default 
                    if (intervalInMinutes!=DEFAULT_COLL_INTERVAL_IN_MINUTES) {
                        logInfo("update backfill_collection_interval_in_minutes" + 
                               " to non-default value: " +  intervalInMinutes);
                        EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
                         CustomizationHelper.addOrUpdateProp( cxt.getConnection(), 
                                 " ",
                                    " ","backfill_collection_interval_in_minutes", ""+intervalInMinutes);
                    }

            }catch (Exception e) {
                    logError("getIntervalInMinutes_backfill: error: " + e.getLocalizedMessage(), e);
            }

            logInfo ("getIntervalInMinutes_backfill: " + 
                    " interval is set to " + intervalInMinutes);

          return intervalInMinutes;
    }
    
    public static int getScheduleIntervalInMinutes (Schedule oldSchedule)
    {
        int oldIntervalInMinutes=0;
        
        // Converts to minutes by multiplying the interval. Codes 2 and any unlisted code use 1,
        // code 8 uses 60 and code 9 uses 10080. For example, interval 3 with code 8 gives 180.
        int frequencyCode = oldSchedule.getFrequencyCode();
        int interval = oldSchedule.getInterval(); 
        int intervalMultiplier = 1;
        
        // convert the schedule interval to minutes based on its frequency code
        switch (frequencyCode) {
        case 2:
            intervalMultiplier = 1;
            break;
        case 8:
            intervalMultiplier = 60;
            break;
        case 9:
            intervalMultiplier = 10080;
            break;
        default:
            intervalMultiplier = 1;
            
        }
        
        oldIntervalInMinutes = interval*intervalMultiplier;
        
        return oldIntervalInMinutes; 
    }
    
    
    /**
     * 
     * @param numberOfDbm
     * @return
     */
    public static  int getIntervalInMinutes_current( int numberOfDbm)
    {
            int intervalInMinutes=DEFAULT_COLL_INTERVAL_IN_MINUTES;
            Connection conn=null;

            EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
            
            // Without an EM execution context no property is read and the default 60 is returned.
            if (cxt!=null) {
                try
                {
                        conn = cxt.getConnection();
                        // The stored current-mode interval is the starting point. A non-default
                        // value written back by an earlier call is read here on the next run.
                        String currentCollInterValInMinutesProp = 
                            CustomizationHelper.getProp(conn, "current_collection_interval_in_minutes", "", "");
        
                        intervalInMinutes = getPropsAsInt(DEFAULT_COLL_INTERVAL_IN_MINUTES, currentCollInterValInMinutesProp);
                        logInfo ("getIntervalInMinutes_current: " + 
                                " intervalInMinutes is set to " + intervalInMinutes);

                        // get the maximum allowed volume
                         String maxAllowedInMbProp=
                             CustomizationHelper.getProp( conn, 
                                 "current_max_upload_allowed_in_mb", "", "");
                         double  maxAllowedUploadInMb = 
                             getPropsAsInt ( DEFAULT_MAX_VOLUME_PER_UPLOAD_IN_MB, maxAllowedInMbProp);
                         // Volume of one upload at the starting interval. At 60 minutes: 12.5 MB
                         // per DBM, so 125 MB for 10 DBMs, which stays under the 200 MB default
                         // cap.
                         double oneDbmUploadVolume = VOLUME_PER_DBM_PER_MINUTE_IN_MB*intervalInMinutes;
                         double oneUploadVolume = numberOfDbm*oneDbmUploadVolume;
                         
                         // Shorten the interval if one upload would exceed the maximum allowed volume
                         if (oneUploadVolume > maxAllowedUploadInMb) {
                             // The interval is scaled down by how far one upload exceeds the cap,
                             // rounding up. For 20 DBMs: 250 / 200 = 1.25, and ceil(60 / 1.25) is
                             // 49 because the ratio is slightly under 1.25.
                             intervalInMinutes = 
                               (int)Math.ceil(intervalInMinutes/(oneUploadVolume/maxAllowedUploadInMb));
                             logInfo ("Collection interval is adjusted to " + intervalInMinutes);
                         }
                         
                         // Raised to the minimum even if one upload then exceeds the cap. For 100
                         // DBMs, ceil(60 / 6.25) = 10 becomes 15, about 312 MB per upload.
                         if (intervalInMinutes < DEFAULT_MIN_COLL_INTERVAL_IN_MINUTES ) {
                             logInfo("intervalInMinutes is smaller than DEFAULT_MIN_COLL_INTERVAL_IN_MINUTES, " +
                                     "adjust to DEFAULT_MIN_COLL_INTERVAL_IN_MINUTES value: " + 
                            		 DEFAULT_MIN_COLL_INTERVAL_IN_MINUTES); 
                             intervalInMinutes=DEFAULT_MIN_COLL_INTERVAL_IN_MINUTES;
                         }
                         // As in backfill mode, only a non-default interval is written back; a
                         // result of 60 leaves any stored value untouched.
                         if (intervalInMinutes!=DEFAULT_COLL_INTERVAL_IN_MINUTES) {
                             CustomizationHelper.addOrUpdateProp( cxt.getConnection(), 
                                     " ",
                                        " ","current_collection_interval_in_minutes", ""+intervalInMinutes);
                         }
                } catch (Exception e) {
                        logError ("Encounter error when determin the collection frequency," +
                                    " default to 60 minutes: " + e.getLocalizedMessage(), e);
                }
            }
            logInfo ("getIntervalInMinutes_current: " + 
                    " interval is set to " + intervalInMinutes);
            
            return intervalInMinutes;
    }
    
    
    

    /**
     * Backfill mode uses the backfill interval, every other mode the current interval
     * @param collectionMode
     * @param numbreOfDbms
     * @return
     */
    public static  int getIntervalInMinutes( String collectionMode, int numbreOfDbms) {
        // Case-insensitive. "default", "current", null or any other value uses the current-mode
        // calculation.
        if ("backfill".equalsIgnoreCase( collectionMode)) {
                return getIntervalInMinutes_backfill(numbreOfDbms);
        } else {
            return getIntervalInMinutes_current(numbreOfDbms);
        }
        
    }



    		/**
     * 
     * @param collectionMode
     * @return the dp schedule based on provided information 
     */
    public static  Schedule getDpSchedule(String collectionMode, int numberOfDbms, int delayInMinutes) {
	        // The delay is multiplied out in int arithmetic before being added to the long time.
	        // This holds for delays up to 35791 minutes; 10080 minutes gives 604,800,000 ms.
	        Timestamp startAt = new Timestamp(System.currentTimeMillis()+
	        									delayInMinutes*60*1000);
	        
	        // The Schedule is built with a null end time.
	        Timestamp endAt = null;
	        // Computed here, so every schedule built through this method may also write the
	        // interval property.
	        int interval= getIntervalInMinutes(collectionMode, numberOfDbms);
	        
	        // Get the OMS region 
	        String omsTimeZoneRegion = TimeZone.getDefault().getID();
	        TimeZoneInfo tzInfo =new TimeZoneInfo (omsTimeZoneRegion);
	        return new Schedule( startAt, endAt, interval, tzInfo);
	}

    

    /**
     * 
     * @param collectionMode
     * @return the dp schedule based on provided information 
     */
    public static  Schedule getDpSchedule(String collectionMode, int numberOfDbms) {
            // Current and other modes start 1 minute from now; backfill, matched
            // case-insensitively, starts 10 minutes from now.
            int delayInMinutes=1;  // 1 minute delay for current 10 minutes delay for backfill
            if ("backfill".equalsIgnoreCase( collectionMode) ) {
            	delayInMinutes=10;
            }
            	
            return getDpSchedule( collectionMode, numberOfDbms, delayInMinutes);
    }

    
    /**
     * 
     * @param s
     * @return
     */
    public static String getScheduleStartTime( Schedule s) {
            
            return s.getStartAmPm();
            
    }
    

    /**
     * 
     * @param conn
     * @param collectionMode
     * @return
     */
    public static int getNumberOfDbms( Connection conn, String collectionMode) throws Exception {
           
       // The property name is the same for every mode. Missing or blank means 1 DBM, and a
       // non-integer value throws NumberFormatException to the caller.
       String propName =  getPropForNumbersOfDbms( collectionMode);
       int numberOfDbms= parsePropValue(
                                        CustomizationHelper.getProp( conn, propName), 1);
       return numberOfDbms;
    }
    
    
    /**
     * Collection block for backfill, when dp is schedule or reschedules,
     * the time the procedures is allowed to run
     * @param conn
     * @return
     */
    public static int getBackfillCollectionBlockInMinutes( Connection conn) {
        // Stays 180 if the DBM count or the backfill properties cannot be read.
        int minutesBlock=180;
        
        try {
            int numberOfDbms= getNumberOfDbms( conn, "backfill");
            Map<String,String> backfillProps    = CustomizationHelper.getBackfillCollProps();
        
            String maxVolumePerLoadStr = 
                backfillProps.get( "backfill_max_upload_allowed_in_mb");
            
            int maxAllowedUploadInMb = 
                getPropsAsInt ( DEFAULT_MAX_VOLUME_PER_UPLOAD_IN_MB, maxVolumePerLoadStr);
            
            double oneMinutePerDbmUploadVolume = VOLUME_PER_DBM_PER_MINUTE_IN_MB;
            // Volume one minute of collection produces across all DBMs, e.g. 10 × 0.20833 ≈ 2.08
            // MB.
            double oneMinuteUploadVolumeAllDbms = numberOfDbms*oneMinutePerDbmUploadVolume;
            
            // minutes of data from all DBMs that fit into one upload

            
            if (maxAllowedUploadInMb > oneMinuteUploadVolumeAllDbms) {
                // Minutes of data from all DBMs that fit under the cap. For 10 DBMs: floor(200 /
                // 2.0833) = 96; for 1 DBM: floor(200 / 0.20833) = 960.
                minutesBlock = 
                (int)Math.floor((maxAllowedUploadInMb*1.0)/oneMinuteUploadVolumeAllDbms);
            } else 
            {
                // When one minute from all DBMs already reaches or passes the cap, e.g. 1000 DBMs
                // at 208 MB, the block is 1 minute.
                minutesBlock = 1;
            }
            logInfo ("getBackfillCollectionBlockInMinutes: Collection block " +
                                                " is adjusted to " + minutesBlock);
        } catch (Exception e) {
            logError ("Encounter error when determine the collection block," +
                                 " default to 5 hours: " + e.getLocalizedMessage(), e);
        }
        

        logInfo ("getBackfillCollectionBlockInMinutes: Collection block " +
                " is adjusted to " + minutesBlock);
        
        
        return minutesBlock;
    }
    
   
    /**
     * Postponse the DP if other mode is running
     * @param conn
     * @param collectionMode
     * @param locale
     * @return
     * @throws Exception
     */
    public static String postponeDueToOtherModeRunningIfNeeded( Connection conn, 
                                                                String collectionMode, Locale locale) 
                   throws Exception
    {
        // Any mode other than "current" is treated as backfill, so it checks whether current is
        // executing and uses the CURRENT_ETL_RUNNING key. The DBM count is read before the check,
        // so its failures propagate even when nothing is postponed.
        String msgKey=    "CURRENT_ETL_RUNNING";
        int numberOfDbms = getNumberOfDbms( conn, collectionMode);
        String otherMode="current";
        String msg="";
       
        if ("current".equalsIgnoreCase( collectionMode)) {
            otherMode = "backfill";
            msgKey = "BACKFILL_ETL_RUNNING";
        } 

        // Only when the other mode's execution is EXECUTING is this mode's execution moved to
        // start 10 minutes from now. Otherwise the empty message is returned.
        if (SchedulingUtils.isCollectionRunning( conn, otherMode)) {
            Schedule newSchedule = postponeDpForMode( conn, collectionMode, numberOfDbms);
            Timestamp ts = newSchedule.getStartTime();
            // The new start time is formatted in the caller's locale for the message argument.
            String newStartTime = NLSUtil.getFormattedDate(locale, ts);
            
            logDebug("rescheduled start time : " + newStartTime);
            msg = CommonUtil.getGefMsg(msgKey, new String[] {newStartTime});
        }  
        logDebug("returning msg: " + msg);
        return msg;
    }
  
    
    /**
     * Check to see if backfill (current) running when current (backfill) is scheduled
     * @param conn
     * @param collectionMode
     * @return
     * @throws Exception
     */
    public static boolean isOtherModeRunning( Connection conn, String collectionMode) throws Exception {
        
        String otherMode="current";
       
        // Same mode pairing as postponeDueToOtherModeRunningIfNeeded: "current" checks backfill,
        // and every other mode checks current.
        if ("current".equalsIgnoreCase( collectionMode)) {
            otherMode = "backfill";
        } 

        if (SchedulingUtils.isCollectionRunning( conn, otherMode)) {
           return true;
        }
        return false; 
    }
    
    /**
     * Reschedule the procedure execution instance to start 10 minutes later
     * @param conn
     * @param collectionMode
     * @param numberOfDbms
     * @return
     * @throws Exception
     */
    public static Schedule postponeDpForMode( Connection conn, String collectionMode, int numberOfDbms) throws Exception {
        
        String dpInstanceName = getCollectionInstanceName( collectionMode);
        // The new start is 10 minutes from now. The interval is recomputed for the mode and DBM
        // count, which may write the interval property.
        Schedule newSchedule = getDpSchedule(  collectionMode,  numberOfDbms, 10);
        ProcedureExecution  procExecObject = null;
	    ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance( conn);
	    ProcedureExecutionManager execMgr = procFactory.getExecutionManager();
	    procExecObject = execMgr.getExecutionByNameAndOwner( dpInstanceName, 
	    		   EMExecutionContext.getExecutionContext().getEMUser());
	    // The submission GUID comes from the execution re-fetched by submission ID. The whole new
	    // schedule, start time included, replaces the old one.
	    ProcedureExecution dp = SchedulingUtils.getDpExecution( dpInstanceName, execMgr);
        String submissionGUID = dp.getSubmissionGUID();
        logInfo("new Schedule: " + newSchedule.toString());
	    execMgr.reschedule( submissionGUID, newSchedule);
	    return newSchedule;
    }
    
    
    /**
     * Reset collection schedule 
     * @param conn
     * @param dpInstanceName
     * @param newSchedule
     * @throws Exception
     */
    public static void rescheduleDp( Connection conn, String dpInstanceName, Schedule newSchedule) throws Exception
    {
        ProcedureExecution  procExecObject = null;
        
	    ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance( conn);
	    ProcedureExecutionManager execMgr = procFactory.getExecutionManager();
	    procExecObject = execMgr.getExecutionByNameAndOwner(  dpInstanceName, 
	    		   EMExecutionContext.getExecutionContext().getEMUser());
        // getDpExecution returns null when no execution exists, which the check below reports.
        ProcedureExecution dp = SchedulingUtils.getDpExecution( dpInstanceName, execMgr);
        
        // Unlike postponeDpForMode, a missing execution is reported with an explicit exception
        // before any reschedule is attempted.
        if (dp==null) {
            throw new Exception("Deployment procedure with name " + dpInstanceName + " does not exist");
        } else {
            String submissionGUID = dp.getSubmissionGUID();
            logInfo("rescheduleDp: submissison ID " + submissionGUID);
        
            execMgr.reschedule( submissionGUID, newSchedule);
        }
    }
    
    public static boolean isAnalyticsServiceActive( Connection conn, String gefAnalyticsId)
        throws Exception {
        // True when data export is not paused at service level for the analytics ID. Repository
        // errors propagate.
        return !GefDbUtils.dataExportPausedAtServicecLvl( conn, gefAnalyticsId);

    }

    
    /**
     * Get ProcedureExecution object given the name of the procedure instance and
     * current EM execution context
     * @param dpInstanceName
     * @param execMgr
     * @return ProcedureExecution obj
     * @throws Exception
     */
    public static ProcedureExecution getDpExecution (String dpInstanceName, ProcedureExecutionManager execMgr)
            throws Exception
    {
        ProcedureExecution  procExecObject = null;
        // The owner is taken from the EM execution context of the current thread, so the same name
        // under another user is not found.
        procExecObject = execMgr.getExecutionByNameAndOwner( dpInstanceName, 
        		   EMExecutionContext.getExecutionContext().getEMUser());
        // Returns null when no execution with this name is owned by the current user.
        if (procExecObject == null) {
            return null;
        }
        String submissionId = procExecObject.getSubmissionGUID();
        // A second lookup by submission ID returns the execution for that submission, which may
        // differ from the object found by name.
        ProcedureExecution currentExec = execMgr.getExecutionBySubmissionID( submissionId);
        return currentExec;
    }
    
    /**
     * 
     * @param conn
     * @return
     * @throws Exception
     */
    public static boolean isCurrentCollectionRunning( Connection conn) throws Exception {
        return isCollectionRunning(conn, "current"); 
    }
    
    /**
     * 
     * @param conn
     * @return
     * @throws Exception
     */
    public static boolean isBackfillCollectionRunning( Connection conn) throws Exception {
        return isCollectionRunning(conn, "backfill"); 
    }
    

    /**
     * 
     * @param conn
     * @param collectionMode
     * @return
     * @throws Exception
     */
    public static boolean isCollectionRunning( Connection conn, String collectionMode) throws Exception {
        // Only EXECUTING counts as running. No execution, or SCHEDULED, suspended or finished
        // states, return false.
        String dpInstanceName = getCollectionInstanceName( collectionMode);
        ProcedureExecutionInfo procInfo = getLatestDpExecInfo(dpInstanceName,conn);
        if (procInfo == null) {
            return false;
        }
        Status procStatus = procInfo.getStatus();

        if (Status.EXECUTING.equals( procStatus) ) {
            return true;
        }      
        
        return false; 
    }
    
    /**
     * 
     * @param variableName
     * @param value
     * @param configData
     */
    public static void setDpVariableValue( String variableName, String value, ConfigData configData) throws LockedVariableException {

        		// A LockedVariableException from the procedure utility propagates before the log
        		// line is written.
        		ProvCommonProcedureUtil.setStringValueToDPVariable( configData, variableName, value);
        		logInfo("setting values for variable " +variableName + " to " + value);
           
    }
    
    /**
     * 
     * @param variableName
     * @param execData
     */
    public static String getDpVariableValue( String variableName, ExecutionData execData) {
        

        Variable<ScalarValue> var = execData.getVar(variableName);
        String actualValue="";
        // With no scalar value set, the empty string is returned and the empty-value message is
        // logged.
        ScalarValue value = (ScalarValue)var.getValue();

        if ( value != null) {
            actualValue = value.getActualValue();
        }  
          
        if ("".equalsIgnoreCase(actualValue)) {
            logInfo("Variable " + variableName + " value is empty ");
        } else {
            logInfo("Variable " + variableName + " value is : " + actualValue);
        }
 
      
        
        return actualValue;


    }
    
    /**
     * Each set/get pair below reads or writes one procedure variable under a fixed name:
     * collection_mode, gef_analytics_id, em_id and staging_dir.
     */
    public static void setDpCollectionMode( String collectionMode, ConfigData configData) throws LockedVariableException {
        setDpVariableValue("collection_mode", collectionMode, configData);
    }
    
    public static String getDpCollectionMode( ExecutionData execData) {
        return getDpVariableValue("collection_mode", execData);
    }
    
    public static void setDpAnalyticsID( String value, ConfigData configData) throws LockedVariableException {
        setDpVariableValue("gef_analytics_id", value, configData);
    }
     
    public static String getDpAnalyticsID( ExecutionData execData) {
        return getDpVariableValue("gef_analytics_id", execData);
    }
    

    public static void setDpEmId( String value, ConfigData configData) throws LockedVariableException {
        setDpVariableValue("em_id", value, configData);
    }
    public static String getDpEmId( ExecutionData execData) {
        return getDpVariableValue("em_id", execData);
    }
    
    public static void setDpStagingDir( String value, ConfigData configData) throws LockedVariableException {
        setDpVariableValue("staging_dir", value, configData);
    }
    public static String getDpStagingDir( ExecutionData execData) {
        return getDpVariableValue("staging_dir", execData);
    }

    /**
     * Thin wrappers mapping errors to severe, info to info and debug to fine on the class logger.
     */
    private static void logError(String msg, Exception e)
    {
            m_log.severe(msg,e);
    }

    private static void logInfo(String msg)
    {
            m_log.info(msg);
    }

    private static void logDebug(String msg)
    {
            m_log.fine(msg);
    }

    public static ProcedureExecutionInfo getLatestDpExecInfo( String dp_instance_name, Connection conn) throws Exception
    {
        ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance( conn);
        ProcedureExecutionManager execMgr = procFactory.getExecutionManager();

        // get the execution of the named procedure
        ProcedureExecution dpExec =  getDpExecution(dp_instance_name,
                                    execMgr);
        // Null when the current user owns no execution of this name, which isCollectionRunning
        // treats as not running.
        if (dpExec == null) {
            return null;
        }
        
        // take the first execution info of the submission
        ProcedureExecutionInfo procInfo = (ProcedureExecutionInfo)
                        execMgr.getExecutionInfosBySubmissionID( dpExec.getSubmissionGUID()).get(0);
        
        
        return procInfo;
    }
   
    /**
     *      
     *         1. Log the current time when procedure completed
     *         2. Check the status of the procedure execution
     *         2.1 If procedure completed with out errors, return normally
     *         2.2 If procedure completed with errors, log exception
     *         2.3 Generic exception when status is neither succeeded or err
     *         3. If procedure execution exceeded maximum time allocated, quit without waiting
     * @param submissionId 
     * @param conn
     * @throws Exception
     */

    public static void waitForCollectionCompleted(String submissionId, Connection conn) throws Exception 
    {
    	// Minutes slept so far, compared against COLLECTION_TIME_OUT_IN_MINUTES after each sleep.
    	int waitCountInMinutes = 0;
        ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance( conn);
        ProcedureExecutionManager execMgr = procFactory.getExecutionManager();
        ProcedureExecutionInfo currentProcInfo = null;

        // SCHEDULED is not terminal, so the loop body runs at least once and the first status is
        // read five minutes after the call.
        Status dpStatus = Status.SCHEDULED;
        
        // The count of execution infos before waiting; once the submission has more infos than
        // this and at least two, the second entry (index 1) is read instead of the first.
        int startingCount = execMgr.getExecutionInfosBySubmissionID( submissionId).size();
                
        while (!dpStatus.isTerminalStatus() 
        	   && "COMPLETED_WITH_ERRORS" != dpStatus.toString()) {
 	         // Each pass sleeps 300 seconds and the counter rises by the same number of minutes,
 	         // so the limit of 120 allows about two hours of waiting.
 	         TimeUnit.SECONDS.sleep(300L);
 	         waitCountInMinutes += (int) TimeUnit.SECONDS.toMinutes(300L);
 	         // The timeout is checked before any status is read on that pass. After a break, the
 	         // last status read, or SCHEDULED if none was, goes to the reporting below.
 	         if (waitCountInMinutes > COLLECTION_TIME_OUT_IN_MINUTES) {
 	        	 logInfo(CommonUtil.getGefMsg("COLLECTIONT_TIME_EXEEDED"));
 	        	 break;
 	         }
             // The info list is fetched again on every pass, because the submission can gain
             // entries while waiting.
             int currentDPCount = execMgr.getExecutionInfosBySubmissionID( submissionId).size();
             // With no execution info yet, the status stays as it was and the loop sleeps again.
             if (currentDPCount == 0)
             	{
             	  continue;
	     	    
                } else if (((currentDPCount -startingCount) >=1) && currentDPCount > 1) {
                    // Reading index 1 needs at least two entries; it is only reached when the
                    // count grew by one or more and the list holds two or more entries.
                    currentProcInfo = (ProcedureExecutionInfo)
                		                execMgr.getExecutionInfosBySubmissionID( submissionId).get(1);
            	}
               else {
                    // Used when the list has not grown since the start, or holds a single entry.
                    currentProcInfo = (ProcedureExecutionInfo)execMgr
            		                          .getExecutionInfosBySubmissionID( submissionId)
            		                          .get(0); 
	            } 

                
                dpStatus = currentProcInfo.getStatus();
         }
       
       m_log.info("Wait count in minutes:" + waitCountInMinutes);
       // Completion time formatted in the JVM default time zone for the log message.
       String currentTIme  = new SimpleDateFormat ("MM/dd/yyyy HH:mm:ss").format(
       		new Date(System.currentTimeMillis()
       		));
       // Only COMPLETED is logged as info. COMPLETED_WITH_ERRORS and every other status, including
       // one left by a timeout, are logged as severe and never thrown.
       if (dpStatus.equals( Status.COMPLETED)) {
    	   logInfo(CommonUtil.getGefMsg("COLLECTION_COMPLETED_AT", 
    			   new String[] {currentTIme}));
       } else if (dpStatus.equals( Status.COMPLETED_WITH_ERRORS))
       {
           String msgKey = "DP_COMPLETED_WITH_ERROR";
           m_log.severe(CommonUtil.getGefMsg(msgKey));
       } else {
           String msgKey = "DP_COMPLETED_WITH_UNEXPECTED_STATUS";
           Locale locale =  EMExecutionContext.getExecutionContext().getLocale();
           
           m_log.severe(CommonUtil.getGefMsg(msgKey, new 
        		   String[] {dpStatus.getString( locale)}));
       } 
       
       
       
    }
    
    // tgtName - target names
    // tgtType - target type 
    // conn - database connection
    public static boolean isTargetUpRunning (Connection conn, 
            String tgtName, 
            String tgtType) {
        
         // Any status value other than 1 returns false.
         boolean isUp = false;
         
         // calling EM code
         int status = DbMachineUtil.getTargetStatus(tgtName, tgtType, conn);
      
         logInfo( "Target status is " + status);
       
         // status 1 means the target is up
         if (status == 1) {
            isUp=true;
         }
         
         return isUp;
    }
    
    public static void setConfigDataBoolean( ConfigData cd, String key, boolean value) {
        // Stores the boolean as the string "true" or "false". A null ConfigData or key is only
        // logged, and nothing is set.
        if (cd!=null && key!=null) {
            logDebug("Setting into config data for variable: " + key + " the value: " + value);
            ProvCommonProcedureUtil.setStringValueToDPVariable( cd, key, new Boolean( value).toString());
        } else {
            logDebug("Config data: " + cd + " or key: " + key + " is NULL");
        }
    }

    /**
     * Returns the same property name for every collection mode, so all modes share one DBM count.
     */
    private static String getPropForNumbersOfDbms( String collectionMode)
    {
        String propName = "number_of_dbms";
    
        return propName;
    }
    
    public static void deleteTarget(String name, String type)
            throws Exception {
        boolean transactionDone = false;
        String sql = null;
        Connection conn = null;
        boolean delFromRepOnly = false;
        OracleCallableStatement stmt = null;
        
                
        try {
            // A TargetException from the lookup switches on the force flag passed as the fifth
            // bind value; the repository delete still runs.
            try {
                TargetManager targetManager = TargetManager.getInstance();
                targetManager.getTargetInstance(name, type);
            } catch (TargetException e) {
                delFromRepOnly = true;
                logError("deleteTarget: TargetException has occured: ", e);
            }
            
            // Runs on the EM execution context connection. Only the statement is closed in
            // finally, and the connection stays open.
            conn = EMExecutionContext.getExecutionContext().getConnection();
            
            
            
            sql = DELETE_TARGET_SQL; 
            
            stmt = (OracleCallableStatement) conn.prepareCall(sql);
            stmt.clearParameters();
            
            int useForceDelete = 0;
            
            if (delFromRepOnly) {
                useForceDelete=1;
            }
            
            // name - Target name
            stmt.setString(1, name);
            // type - Target type
            stmt.setString(2, type);
            // Bind positions 3 and 4 are passed as 0 on every call.
            stmt.setInt(3, 0);
            stmt.setInt(4, 0);
            // force delete when the target could not be looked up
            stmt.setInt(5, useForceDelete);
            
            stmt.execute();
            
            // The commit on the context connection sets transactionDone. Without it, the finally
            // block rolls the transaction back, and every failure is rethrown wrapped with the
            // target name.
            conn.commit();
            transactionDone = true;
        } catch (Exception e) {
            throw new Exception("Failed to delete target " + name, e);
        } finally {
            if (!transactionDone) {
                JDBCUtil.forceTransactionRollback(conn);
            }
            JDBCUtil.close(stmt);
        }
        
        logInfo("Target " + name + " has been deleted successfully");
        
    }
    
    public static void deleteWarehouseTgt( String  analyticsId) throws Exception
    {
        
        // Uses the execution context connection for the warehouse target lookup.
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();

        String warehouseTgtName = EmReposHelper.getWarehouseTarget(analyticsId, conn);
        String warehouseType = "oracle_exa_warehouse";
        // No deletion happens when no warehouse target name is found for the analytics ID. The
        // target type is fixed.
        if (warehouseTgtName!=null && warehouseTgtName.trim().length()>0) {
            SchedulingUtils.deleteTarget(warehouseTgtName, warehouseType );
        }
    }
    
    
    /**
     * Join the strings into comma separated rows of groupSize entries,
     * each row indented by indentSize spaces
     * 
     * @param strArray
     * @param groupSize
     * @param indentSize
     * @return
     */
    public static String printInGroupOfSize( String[] strArray, int groupSize, int indentSize) {
        
        // groupSize must be positive, because 0 makes the group-index division throw, and
        // indentSize must not be negative.
        Collection<String> mainList = Arrays.asList(strArray);
        AtomicInteger idx = new AtomicInteger(0);
        int size = groupSize;
        // A new char array holds only '\0' characters, which are replaced by spaces, so indentSize
        // 4 gives four spaces.
        String spaceIndentation =  new String(new char[indentSize]).replace('\0', ' ');
        
        // Each element's group is its position divided by groupSize; the shared counter numbers
        // elements in stream order. Five strings a–e with groupSize 2 form groups "a,b", "c,d" and
        // "e", taken in the iteration order of the map built by groupingBy.
        Collection<String> rows = mainList.stream()
                                            .collect(Collectors.groupingBy(it -> idx.getAndIncrement() / size
                                                                              , Collectors.joining(",")))
                                            .values();
        
        // Each row is prefixed with the indentation and rows are joined by newlines, e.g. indent 2
        // gives "  a,b\n  c,d\n  e".
        String result  = rows.stream().map( row-> spaceIndentation + row)
                                                                             .collect(Collectors.joining("\n"));
        return result; 
    }
    


    
    public static TargetInstance getOmsHost() throws TargetException, SQLException {
        
        ConfigManager cm = ConfigManager.getInstance();
        // The host name is the console server host property from the ConfigManager, resolved as a
        // "host" target over the security context connection.
        String omsHostName = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");
        TargetInstance omsHost = TargetManager.getInstance()
          .getTargetInstance(omsHostName,
            "host",
            EMSecurityContext.getConnection());
        
        return omsHost;
    }

    public static String getOmsHostName( ) throws TargetException, SQLException {
        TargetInstance omsHost = SchedulingUtils.getOmsHost();
        return omsHost.getName();
    }
    
    public static boolean isHostAgentUp( String hostName) throws TargetException, SQLException {
        
        Connection conn  = EMSecurityContext.getConnection();
        // The host's agent name comes from the repository, and its up status is checked as an
        // oracle_emd target.
        String hostAgent = EmReposHelper.getHostAgent( hostName, conn);
        
        boolean isAgentUp = SchedulingUtils.isTargetUpRunning(conn, hostAgent, "oracle_emd");
        return isAgentUp;
        
    }
    
    /**
     * Get EM Agent name for the target from the repository 
     * @param tgtName
     * @param tgtType
     * @return
     * @throws SQLException
     * @throws MalformedURLException
     */
    public static String getAgentNameForTgt( String tgtName, String tgtType)
        throws SQLException, MalformedURLException {
        
        String emdUrl = null;
        String agentName = null;
        
        
         // The agent name is built from the host and port of the repository URL for the target.
         emdUrl = getEmdUrl(tgtName, tgtType);
         agentName= getAgentNameFromEmdUrl(emdUrl);
       
        
        return agentName;
    }
    
    /**
     * Build the agent target name (host:port) from the agent URL
     * @param emdUrl
     * @return
     * @throws SQLException
     * @throws MalformedURLException
     */
    public static String getAgentNameFromEmdUrl( String emdUrl)
            throws SQLException, MalformedURLException {
        
        // When the URL has no explicit port, java.net.URL.getPort returns -1 and the name ends in
        // ":-1". Host h with port 1234 gives "h:1234".
        URL agentURL = new URL(emdUrl);
        
        String hostName = agentURL.getHost();
        String port = "" + agentURL.getPort();
        
        String agentTargetName = hostName+":"+port;
            
        return agentTargetName;
    }
    
    /**
     * Get EM Agent URL from the repository.
     * 
     * @param targetName
     * @param targetType
     * @return
     * @throws SQLException
     */
    public static String getEmdUrl( String targetName, String targetType) throws SQLException {
        

        // Uses the EM execution context connection, which stays open. Only the statement and
        // result set are closed here.
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        
        StringBuffer sb = new StringBuffer();
        sb.append("select emd_url from gc_manageable_entities where ");
        sb.append(" entity_name = ? and entity_type = ?" );
        
        String query=sb.toString();
        
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String url = null;
        try {
            stmt = conn.prepareStatement(query);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();
            
            // If several rows match, the last URL read is returned. With none, the result is null.
            while (rs.next())
            {
                url = rs.getString(1);
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return url;
    }

}
