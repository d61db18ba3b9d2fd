/*
 * Serves a GET resource at patchAddOMS that finds every agent on a host that also carries an OMS
 * target whose omsName is not EMGC_OMS1, records a status entry per host, and starts a
 * MultiOMSSession thread for each host whose agent availability status is 1 or 5. A run id built
 * from the current time names the process log and keys every JSON status entry. TMClientJsonUtil
 * is pointed at omsHome before readJson and writeJson are used. The response is returned as soon
 * as the loop ends, without waiting for the started threads.
 */
package oracle.sysman.nzdt;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.Instant;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.util.jdbc.JDBCUtil;

@Path("patchAddOMS")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public class PatchAddOmses
{
	
	private final Logger logger = Logger.getLogger(PatchAddOmses.class);
    
	@GET
	public Response operationOnAddOMSes(@QueryParam("hostname") String hostname, @QueryParam("omsHome") String omsHome, @QueryParam("patchLoc") String patchLoc,
			@QueryParam("scriptLoc") String scriptLoc)
	{
		OracleConnection connection = null;
		OracleCallableStatement stmt = null;
		ResultSet rs = null;
		
		String url="";
		String addomshost="";
		String status="";

		// The id is "Multi_OMS_Patching_" followed by the current time formatted
		// yyyy-MM-dd_HH-mm-ss, so two requests within the same second get the same id.
		String restId = "Multi_OMS_Patching_"+getTimeStamp();
		
		TMClientJsonUtil.setOracleHome(omsHome);		
		// Returns one row per agent (oracle_emd target) on a host that also carries a matching
		// oracle_oms target, with columns agent URL, host name and current availability status.
		String addOMSUrl = "select mt.emd_url,mt.HOST_NAME,current_status from em_current_availability eca, mgmt_targets mt, mgmt_targets mt1,mgmt_target_properties mtp  where mt.target_guid = eca.target_guid and mt.TARGET_TYPE = 'oracle_emd' and mt.HOST_NAME = mt1.host_name  and mt1.target_type = 'oracle_oms' and mt1.target_guid = mtp.target_guid and (mtp.property_name = 'omsName' and mtp.property_value != 'EMGC_OMS1')";
		System.out.println("The query is " + addOMSUrl + "---------");
		try{
			
			// The result of creating the log is only printed; processing continues either way.
			if(TMClientLogger.createProcessLog(restId)) {
				System.out.println("The log got created");
			}
			else {
				System.out.println("The ******** log got created");
			}
			TMClientLogger.writeMsgToLog("Starting the Patching on add omses");
			connection = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
			stmt = (OracleCallableStatement)connection.prepareCall(addOMSUrl);
			rs = stmt.executeQuery();
			// Called before the loop so that the JSON state is loaded before any writeJson call
			// below.
			TMClientJsonUtil.readJson();
			
			while(rs.next()) {
				url = rs.getString(1);
				addomshost=rs.getString(2);
				status=rs.getString(3);
				// The status is compared as a string, so a null status throws, which is caught
				// below and turns the whole request into a 500 failure. Any value other than "1"
				// or "5" is recorded as a failure with the agent down, and no thread is started
				// for that host.
				if(status.equals("1") || status.equals("5")) {
					System.out.println("The agent url is ---- "+url +" -------------");
					TMClientLogger.writeMsgToLog("The agent url is ---- "+url +" -------------");
				
					System.out.println("The patchlocation is -------"+patchLoc+"----------");
					TMClientLogger.writeMsgToLog("The patchlocation is -------"+patchLoc+"----------");
				
					System.out.println("The scriptLoc is ---- "+scriptLoc +" -------------");
					TMClientLogger.writeMsgToLog("The scriptLoc is ---- "+scriptLoc +" -------------");
				
					TMClientLogger.writeMsgToLog("The oms hostname is ---- "+addomshost +" -------------");

					Timestamp instant = Timestamp.from(Instant.now());
					// The entry value is a '#'-separated list: step name, state and start time,
					// followed by an empty trailing field.
					TMClientJsonUtil.writeJson(restId,addomshost,"Patching Additional OMS#" +"InProgress#"+instant+"#");
					TMClientLogger.writeMsgToLog("Writing into the json file The restId is "+restId+" hostname # "+addomshost);
				
					// The same start time written to the JSON entry is handed to the session. The
					// thread is started and not joined, so patching runs after the response has
					// been sent.
					Thread multiOms = new Thread(new MultiOMSSession(restId, omsHome, url, patchLoc, scriptLoc,addomshost,instant.toString()));
					multiOms.start();
				
				}
				else {
					System.out.println("The agent url is ---- "+url +" -------------"+status);
					TMClientLogger.writeMsgToLog("The agent url is ---- "+url +" -------------"+status);
				
					TMClientLogger.writeMsgToLog("The oms hostname is ---- "+addomshost +" -------------");
				
					// Failed entries use a blank time field in place of the start time.
					TMClientJsonUtil.writeJson(restId,addomshost,"Patching Additional OMS#" +"Failed as the agent is down# # ");
					TMClientLogger.writeMsgToLog("Writing into the json file The restId is "+restId+" hostname : "+addomshost+"Execution:Failed as the agent is down");
				
					System.out.println("The agent on the add oms "+addomshost +" is not running. Run the script "+scriptLoc+" manually");

				}
				
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			// Any exception, including SQL errors, yields status 500 with body "failure". Entries
			// already written and threads already started are left as they are.
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity("failure").build();
		}		
		
		finally {
			JDBCUtil.close(stmt, rs);
		}
		
		return Response.status(200).entity("success").build();
		
	}

	/**
	 * Produces the yyyy-MM-dd_HH-mm-ss suffix of the run id, using the JVM default time zone.
	 */
	private static String getTimeStamp() {
		java.util.Date date = new java.util.Date();
		Timestamp ts = new Timestamp(date.getTime());
		SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
	    return formatter.format(ts);
	}
	
	public static void updateStatusinMap(String agentName,String step,String status){
		return ;
	}
}
