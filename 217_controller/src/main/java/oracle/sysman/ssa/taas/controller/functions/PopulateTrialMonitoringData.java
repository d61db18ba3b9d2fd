/*
 * Triggers metric collection for a trial and, when the stored metrics stop short of the session's
 * finish time, submits a job to collect the missing range. A stored procedure runs from one hour
 * before the session start. The function then reads the session finish time and the newest metric
 * collection time and compares them to decide whether to submit. Errors in this follow-up step are
 * logged and swallowed, while earlier errors become a ProcedureException; finally blocks close all
 * statements.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.emInternalSDK.core.provbmp.common.util.GUIDUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

/**
 * A function which collects metric data via procedure COLLECT_TRIAL_METRIC_DATA
 * 
 *
 */
public class PopulateTrialMonitoringData extends AbstractTaasFunction
{
	/**
	 * The two placeholders are bound by name, p_trial_id and p_start_time_utc, below.
	 */
	private static final String SQL_CALL = "BEGIN MGMT_TAAS_TRIAL.COLLECT_TRIAL_METRIC_DATA(?,?); END;";
	
	@Override
	protected Object execute(Object[] params) throws ProcedureException 
	{
		TrialData trialData = TaasDPContext.getContext().getTrialData();
		 CallableStatement stmt = null; 
		try
		{
			Trial trial = TrialUtils.getTrial(trialData.getTrialID());
			//Retrieve the session start time, shifted back by one hour before it is passed as UTC
			Timestamp sessionStartTime = new Timestamp(trial.getDate("SESSION_START_TIME").getTime() - (60*60*1000));
			
			
			//Collect the data for the past period of time
			Connection conn = TaasDPContext.getContext().getConnection();
			stmt = conn.prepareCall(SQL_CALL);
		    // The long trial id is cast to int, so it must fit the int range.
		    stmt.setInt("p_trial_id", (int)((long)trialData.getTrialID()));
		    stmt.setTimestamp("p_start_time_utc", sessionStartTime);
		    
		    // The collection runs to completion before the finish-time and metric-time checks
		    // below.
		    stmt.execute();
		    
		    ResultSet rsSessionEndTime = null;
		    PreparedStatement psSessionEndTime = null;
		    ResultSet rsMaxMetricCollTime = null;
		    PreparedStatement psMaxMetricCollTime = null;
		    
		    Date sessionEndTime = null;
		    Date maxMetricCollTime = null;
		    
		    //Get session end time
		    try{
		    	
		      // Only the first matching row's finish time is used.
		      String sqlSessionEndtime = "select finish_ts from em_taas_olt_sessionrun where sessionname=?";
		      psSessionEndTime = conn.prepareStatement(sqlSessionEndtime);
		      String sessionName = trial.getString("SESSION_NAME");
		      psSessionEndTime.setString(1, sessionName);
		      rsSessionEndTime = psSessionEndTime.executeQuery();
		      
		      if(rsSessionEndTime.next()){
		    	  sessionEndTime = rsSessionEndTime.getTimestamp(1);
		      }
		      
		      // With no row or a null finish time, the method returns without submitting a job,
		      // and the outer finally still closes stmt.
		      if(sessionEndTime == null){
		    	  writeToJobOutput("OLT session:["+ sessionName + "] ends with no finish time. Please check error logs and db data for details.", true);
		    	  return "";
		      }
		      
		      //Get Max Metric Collection Time
		      String sqlMaxMetricCollTime = "select max(collection_time_utc) from em_taas_trial_metric_vals where trial_metric_id in (select trial_metric_id from em_taas_trial_metrics where trial_id=?)";
		      psMaxMetricCollTime = conn.prepareStatement(sqlMaxMetricCollTime);
			  psMaxMetricCollTime.setLong(1, trial.getTrialId());
			  rsMaxMetricCollTime = psMaxMetricCollTime.executeQuery();
			  if(rsMaxMetricCollTime.next()){
				  maxMetricCollTime = rsMaxMetricCollTime.getTimestamp(1);
			  }
			  // Metrics that already reach or pass the finish time need no follow-up job.
			  if(maxMetricCollTime != null && maxMetricCollTime.compareTo(sessionEndTime) >= 0){
				  writeToJobOutput("Skip submitting job to collect lost target metric data. All target metric data are collected as expected.", false);
			      return "";
			  }
			  
			  // With no metric rows yet, collection restarts from the shifted session start.
			  if(maxMetricCollTime == null)
				  maxMetricCollTime = sessionStartTime;
			  
			  // The timeout is the gap in seconds with a floor of 1200: a 3000 s gap gives 3000
			  // and a 600 s gap gives 1200.
			  long jobTimeout = 1200L;
			  //Based on the time difference between the session end time and the MaxMetricCollTime to determine the job timeout
			  if(((sessionEndTime.getTime() - maxMetricCollTime.getTime())/1000L) > jobTimeout)
				  jobTimeout = (sessionEndTime.getTime() - maxMetricCollTime.getTime())/1000L;

			  // Both times are written as literals matching the to_date mask 'yyyy-mm-dd
			  // hh24:mi:ss' inside the job's SQL.
			  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");			  
			  String jobTypeName = "TaasSqlWrapperJob";
			  Parameter[] jobParams = new Parameter[1];
			  jobParams[0] = new Parameter("sql", "BEGIN    MGMT_TAAS_TRIAL.COLLECT_LOST_TRIAL_METRIC_DATA(" + 
					  trial.getTrialId() + 
					  ",to_date('" + sdf.format(maxMetricCollTime)+ "','yyyy-mm-dd hh24:mi:ss'),to_date('" + 
					  sdf.format(sessionEndTime) +"','yyyy-mm-dd hh24:mi:ss')," +
					  jobTimeout +
					  "); END;");
			  
			  // The GUID gives each submitted job a unique name.
			  String jobName = "COLLECT_OLT_LOST_METRICS_"  + GUIDUtil.getGUID(conn);
			  Job coll_lost_data_job = Job.createForNew(jobName, jobTypeName, "Collect lost metric data for OLT trial:" + trial.getName());
			  coll_lost_data_job.addVariables((Variable[]) (Object) jobParams);
			  
			  // The job is submitted on the execution context's connection, not on conn.
			  JobManager.instance().submitJob(EMExecutionContext.getExecutionContext().getConnection(), coll_lost_data_job);

			  writeToJobOutput("Submitting job [" + jobName + "] to collect lost target metric data successfully. This job will run at most "+ jobTimeout + " seconds since now.", false);
			  
		    }catch(Exception e){
		    	// The error is only logged, so the function still returns normally.
		    	writeToJobOutput("Error in submitting job to collect lost data. Please check error logs for details.", true);
		    	LOGGER.severe("Error in submitting job to collect lost data. Please check error logs for details.",e);
		    }finally{

		    	// The inner statements and result sets are closed even after an early return.
		    	JDBCUtil.close(psMaxMetricCollTime,rsMaxMetricCollTime);
		    	JDBCUtil.close(psSessionEndTime,rsSessionEndTime);
		    }
		 
		}
		catch(Exception e)
		{
			// Failures before the follow-up step, such as the collection call or the trial lookup,
			// end here.
			writeToJobOutput("Error while preparing TD config data. Please check error logs for details.", true);
			throw new ProcedureException("Error while preparing TD config data. Please check error logs for details.",e);
		}
		finally
		{
			// The callable statement is closed on every path, including the early returns.
			JDBCUtil.close(stmt);
		}
		return "";
	}

}
