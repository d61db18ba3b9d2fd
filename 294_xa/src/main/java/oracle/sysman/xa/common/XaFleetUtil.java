/*
 * Queues an ExaFleetSysRefresh job against one system target, using either a given repository
 * connection or one taken from the current execution context, which the two-argument overload
 * fetches before delegating. A SQLException during submission is logged rather than rethrown, so
 * callers get no failure signal.
 */
package oracle.sysman.xa.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.UUID;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;

public class XaFleetUtil {

  public static void submitXaFleetRefresh(String sysTargetName, String sysTargetType, Connection repConn) {
	  
	  if(null == sysTargetName || null == sysTargetType || null == repConn ) {
		  throw new IllegalArgumentException();
	  }
	  
	  // Stripping the hyphens leaves the prefix plus 32 hex digits, giving each submitted job a
	  // distinct name.
	  String jobName = "ExaFleetSysRefresh_" + UUID.randomUUID().toString().replace("-", "");
	  
	  Job job = Job.createForNew(jobName, "ExaFleetSysRefresh","Submit XA fleet refresh Job");
	  Target target = new JobTarget(sysTargetName,sysTargetType);
	  job.addTarget(target);
	  job.setSchedule(new Schedule());
	  try {
		JobManager.instance().submitJob(repConn, job);
      } catch (SQLException e) {
    	  Logger.getLogger(XaFleetUtil.class).severe("Exception while submitting a refresh XA Fleet job for system : " + sysTargetName + ":" + sysTargetType, e);
      }
  }
  
  public static void submitXaFleetRefresh(String sysTargetName, String sysTargetType) {
	  
	  Connection repConn;
	try {
		// Only SQLException is caught here, so a failing cast or an IllegalArgumentException from
		// the delegate's null check reaches the caller.
		repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
		  submitXaFleetRefresh(sysTargetName, sysTargetType, repConn);
	} catch (SQLException e) {
		Logger.getLogger(XaFleetUtil.class).severe("Exception while submitting a refresh XA Fleet job for system : " + sysTargetName + ":" + sysTargetType, e);
	}
  }
}
