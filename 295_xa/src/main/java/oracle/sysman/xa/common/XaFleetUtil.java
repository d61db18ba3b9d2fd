/*
 * Submits refresh jobs of type ExaFleetSysRefresh against one system target through the EM job
 * manager. Every overload ends in the four-argument method. Overloads without a connection take
 * one from the EM execution context, and overloads without a schedule use a new Schedule. The
 * delayed variants start the job xMins from now in the default NLS time zone. A SQLException is
 * logged as severe and not rethrown, while a null name, type or connection raises
 * IllegalArgumentException.
 */
package oracle.sysman.xa.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class XaFleetUtil
{
	public static void submitXaFleetRefresh(String sysTargetName, String sysTargetType, Schedule sch, Connection repConn)
	{
		if (sysTargetName == null || sysTargetType == null || repConn == null) {
			throw new IllegalArgumentException();
		}
		// Removing the hyphens from a random UUID gives a 32-character hex suffix, so each
		// submission gets a distinct job name.
		String jobName = "ExaFleetSysRefresh_" + UUID.randomUUID().toString().replace("-", "");
		Job job = Job.createForNew(jobName, "ExaFleetSysRefresh", "Submit XA fleet refresh Job");
		Target target = new JobTarget(sysTargetName, sysTargetType);
		job.addTarget(target);
		job.setSchedule(sch);
		try {
			// A failed submission is only logged, so the caller gets no sign that it failed.
			JobManager.instance().submitJob(repConn, job);
		} catch (SQLException e) {
			Logger.getLogger(XaFleetUtil.class).severe("Exception while submitting a refresh XA Fleet job for system : " + sysTargetName + ":" + sysTargetType, e);
		}
	}

	public static void submitXaFleetRefresh(String sysTargetName, String sysTargetType, Connection repConn)
	{
		if (sysTargetName == null || sysTargetType == null || repConn == null) {
			throw new IllegalArgumentException();
		}
		Schedule sch = new Schedule();
		submitXaFleetRefresh(sysTargetName, sysTargetType, sch, repConn);
	}

	public static void submitXaFleetRefresh(String sysTargetName, String sysTargetType)
	{
		try {
			// A connection that is not an EMConnection raises ClassCastException, which this catch
			// does not handle.
			EMConnection repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
			Schedule sch = new Schedule();
			submitXaFleetRefresh(sysTargetName, sysTargetType, sch, repConn);
		} catch (SQLException e) {
			Logger.getLogger(XaFleetUtil.class).severe("Exception while submitting a refresh XA Fleet job for system : " + sysTargetName + ":" + sysTargetType, e);
		}
	}

	public static void submitXaFleetRefreshAfterXMins(String sysTargetName, String sysTargetType, int xMins, Connection repConn) {
		long t = new Date().getTime();
		// The 60L forces long arithmetic; for example, xMins 15 adds 900000 ms, and a negative
		// xMins gives a time in the past.
		Date afterAddingXMins = new Date(t + (xMins * 60L * 1000));
		String jobTimeZone = NLSUtil.getDefaultTimeZone();
		// The time is converted from the JVM default zone into the job zone, so the timestamp
		// matches the TimeZoneInfo given to the Schedule.
		Date convertedStartTime = NLSUtil.getConvertedTimestamp( afterAddingXMins, TimeZone.getDefault().getID(), jobTimeZone );
		Schedule schedule = new Schedule( new Timestamp(convertedStartTime.getTime() ), new TimeZoneInfo(jobTimeZone));
		submitXaFleetRefresh(sysTargetName, sysTargetType, schedule, repConn);
	}

	public static void submitXaFleetRefreshAfterXMins(String sysTargetName, String sysTargetType, int xMins) {
		try {
			EMConnection repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
			submitXaFleetRefreshAfterXMins(sysTargetName, sysTargetType, xMins, repConn);
		} catch (SQLException e) {
			Logger.getLogger(XaFleetUtil.class).severe("Exception while submitting a refresh XA Fleet job for system : " + sysTargetName + ":" + sysTargetType, e);
		}
	}
}
