/*
 * Reports whether a host and the agent that serves it are reachable, as a job command. It looks up
 * the host target and takes the agent's host:port from the host's EMD URL. It fetches availability
 * codes for both names in one call and writes each code's label to the job output. A down or
 * unreachable result, or any exception, becomes a failed status pair.
 */
package oracle.sysman.fa.processcontrol.job.command;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fa.processcontrol.util.ProcessControlSQLUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

public class AgentAvailabilityChecker extends PCSJobCommandExecutor
 {
   private static final Logger s_log =    Logger.getLogger(AgentAvailabilityChecker.class);
   public static final String AGENT_HOSTS = "agent_hosts";
   public static final int STATUS_DOWN = -1;
   /**
    * Maps availability codes 0 to 6 to the labels written in the job output; the static block
    * below fills it once and later code only reads it.
    */
   private static Map<Integer, String> statusCodeMap = new HashMap<Integer, String>();
   /**
    * Create status map
    */
   
   static
     {
       statusCodeMap.put(0, "Target Down");
       statusCodeMap.put(1, "Target Up");
       statusCodeMap.put(2, "Metric Error");
       statusCodeMap.put(3, "Agent Down");
       statusCodeMap.put(4, "Unreachable");
       statusCodeMap.put(5, "Blackout");
       statusCodeMap.put(6, "Pending/Unknown");
     }
   
   /**
    * Reports the availability of the host and its agent.
    */
   public int[] executeJobCommand( String commandName,HashMap commandParameters,CommandManager manager)
    {
      // Defaults returned when both checks pass or when no host target is found: status 5 with
      // exit code 0.
      int status = 5;
      int exitCode = 0;
 
      s_log.finest("AgentAvailabilityChecker: IN executeCommand");
 
      // Get input parameters
      String hostName = (String)commandParameters.get("host_name");      
      
      try
       {
         // Get agent of this host
         s_log.fine("Getting agent details for host " + hostName);
      
         TargetManager targetManager = TargetManager.getInstance();
         TargetInstance hostInstance  = ProcessControlUtil.getTargetInstance(targetManager,hostName, "host",m_connection);

         // With no matching host target, nothing is checked or written and the method returns {5,
         // 0}.
         if ( hostInstance  != null )
          {
             String emdUrl = hostInstance.getEmdUrl();
             String[] emdUrlArray = emdUrl.split("/");
             String agent = emdUrlArray[2];
             s_log.fine("Getting status for host " + hostName + " and agent " + agent);
             // Both codes are then read from this map, using the host name and the agent string as
             // keys.
             Map<String,Integer> statusMap = ProcessControlSQLUtil.getAvailabilityStatusForTargets(m_connection,hostName,agent);
             int hostStatus  = statusMap.get(hostName);
             int agentStatus = statusMap.get(agent);
             
             writeInfoMessage("Host '" + hostName + "' status --> " + getTargetStatusString(hostStatus,statusCodeMap) );
             writeInfoMessage("EMAgent '" + agent + "' status --> " + getTargetStatusString(agentStatus,statusCodeMap) );
           
             // Code 0 (Target Down) or 4 (Unreachable) on either the host or the agent fails the
             // job with status 4 and exit code -1. Any other code, including 2 (Metric Error) or 3
             // (Agent Down), keeps the {5, 0} default.
             if ( hostStatus == 0 || hostStatus == 4 || agentStatus == 0 || agentStatus == 4 )
              {
                status     = 4;
                exitCode = -1;
              }
          }         
       }
      
      catch (Exception e)
       {
         s_log.severe("Failed to get status for host and agent status for host " + hostName,e.getMessage());
         // A failure anywhere in the lookup returns status 4 with exit code 6, and the exception's
         // localized message is written to the job output.
         status     = 4;
         exitCode   = 6;
         try
         {
           manager.writeOutput(m_connection,e.getLocalizedMessage());
         }
         catch (SQLException se)
         {
           s_log.severe("Exception in writeCommandOutput", se);
         }
       }
      
     return new int[] {status, exitCode};
   } // eof execute command
   
   
   
   /**
    * Falls back to "Pending/Unknown" for any code not in the map, for example -1 or 7.
    */
   private String getTargetStatusString( int statusCode, Map<Integer,String> statusMap )
    {
     String status =  statusMap.get(statusCode);
     return (status != null ? status : "Pending/Unknown");
    }
 }
