/*
 * Submits one post-downtime job from the constructor and shows no other behaviour besides a
 * placeholder main. The constructor builds a job name from a timestamp, attaches that timestamp as
 * a job variable, and submits the job through JobManager on a private connection, then commits. On
 * an SQLException it rolls back and rethrows the error unchecked. The connection is closed in the
 * finally block either way.
 */
package oracle.sysman.nzdt;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ExecuteDowntime {
	public static String DFS = "/";
	public final static String JOBNAME_ID = "PostDowntime";
	public final static String JOBNAME_XML= "PostDowntimeJob";	
	public final static String JOBTYPE = "PostDowntimeJob";
	public final static String JOBDESCRIPTION = "Executing the downtime activity";
	public final static String TIMESTAMP = "timeStamp";
	/**
	 * Set and closed within the constructor; it stays null if getPrivateConnection throws.
	 */
	Connection con = null;
	private final static Category logger = Category.getInstance("oracle.sysman.nzdt.PatchDeleteRowCmd");
	ExecuteDowntime(){
		String jobName;
	
		Timestamp ts=new Timestamp(new Date().getTime());
		String timeText=ts.toString();
		// The replacements turn the Timestamp text pattern "yyyy-mm-dd hh:mm:ss.f" into
		// "yyyy_mm_dd_hh_mm_ss_f", so the job name contains only letters, digits and underscores.
		timeText=timeText.replaceAll("[ ]" , "_");
		timeText=timeText.replaceAll("[:]" , "_");
		timeText=timeText.replaceAll("[.]" , "_");
		timeText=timeText.replaceAll("[-]" , "_");
		String jobNameL=JOBNAME_ID+timeText;
		jobName = JOBNAME_XML;
		String jobDescription = JOBDESCRIPTION;
		String jobId="";
		String execId="";
		   Job job = new Job(jobNameL, jobName, jobDescription);
	         logger.info("Submitting job for NEW jobType " + jobNameL + " - " +
	          JOBNAME_XML);
	         try{
	        	 con = ConnectionService.getInstance().getPrivateConnection();
		    
	         // The variable carries the unreplaced timestamp text, not the underscored form used
	         // in the job name.
	         job.addVariables(new Parameter[]
           	{
           	  new Parameter(TIMESTAMP, ts.toString()),
           	});
	        
	        JobManager.instance().submitJob(con, job);
	        // The submission is made permanent only by this commit; if submitJob or commit throws,
	        // the catch rolls back instead.
	        con.commit();
	        // The ids are read only after submitJob has run on this job object.
	        jobId = job.getJobId();
	        execId=job.getExecutionId();
	        logger.info("The job details are "+jobNameL+"   "+jobId+"    "+execId);
	         }catch (SQLException e){
	        	 e.printStackTrace();
	        	 logger.info(e.getMessage());
	        	 // If getPrivateConnection itself failed, con is still null and there is nothing
	        	 // to roll back.
	        	 if (con != null) {
	        		 try {
	        			 con.rollback();
	        		 } catch (SQLException re) {
	        			 logger.info(re.getMessage());
	        		 }
	        	 }
	        	 // The exception is wrapped unchecked so the constructor can fail without
	        	 // declaring SQLException; the finally block still closes the connection.
	        	 throw new RuntimeException(e);
	         }finally{
	        	 JDBCUtil.close(con);
	         }
	}
  
    public static void main( String[] args )
    {
          System.out.println( "Hello World!" );
   
    }
   
}
