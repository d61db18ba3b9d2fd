/*
 * Resets the bounce counter to -1 for each agent target registered on a given host. It reads every
 * oracle_emd target whose host_name equals the "targetName" parameter, then calls
 * em_ping.set_bounce_ctr once per returned target. Results are reported as status/reason pairs
 * rather than exceptions: {3,1} when the parameter is missing, {4,23} for a connection or database
 * failure, and {5,0} otherwise.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DisableResyncCommand extends AbstractProvisioningCommand{

  /**
   * The placeholder binds to the "targetName" parameter, so that parameter is matched against
   * host_name, not against a target name.
   */
  private String SQL_TO_GET_TARGET_NAME = 
    "select target_name from mgmt_targets where target_type='oracle_emd' and host_name= ?";
  
  private String TARGET_NAME_COL = "target_name";
  
  /**
   * The counter value is fixed at -1; only the agent target name is bound per call.
   */
  private String RESYNC_SQL = " call em_ping.set_bounce_ctr( ? , -1 )";
  
  private static final Category s_log = 
    Category.getInstance("prov.jobs.DisableResyncCommand");
  
 /** Sets the bounce counter of every agent on the host given by the
   * "targetName" parameter to -1.
   *
   * @param cmdName         the name of the command
   * @param commandParameters
   * @param cmdMngr
   * @param context
   * @returns int[] index 0 contains completion status, index 1 the reason code
   */
  protected final  int[] executeProvisioningCommand( String cmdName,
                                                   HashMap commandParameters,
                                                   CommandManager cmdMngr,
                                                   ProvisionContext context ) 
  {
     if(s_log.isDebugEnabled()) 
     {
       s_log.debug("executeProvisioningCommand: IN executeCommand");
     }
     
     String [] output = new String[1];
     // One-element arrays; output[0] receives the text written to the job output below when the
     // parameter is absent.
     String [] targetName = { CommandHelper.getStringParam(commandParameters, "targetName", output) };
     
     if ( targetName[0] == null ) 
     {
       s_log.error("executeProvisioningCommand:  params incomplete");
       CommandHelper.writeOutput(cmdMngr, output[0]);
       // Returned without touching the repository.
       return new int[] {3,
                         1};
     }
    
     PreparedStatement pstmt = null;
     ResultSet rs = null;
     
     try
     {
       // The connection belongs to the provision context and is not closed here; only the
       // statements and result set are.
       Connection conn = context.getRepositoryConnection();
       pstmt = conn.prepareStatement(SQL_TO_GET_TARGET_NAME);
       pstmt.setString(1, targetName[0]);
       rs = pstmt.executeQuery();
       // Zero matching agents means no calls are made, and the method still returns success. Each
       // row gets its own prepared call, which is closed in the inner finally block.
       while (rs.next())
       {
         String agentTargetName = rs.getString(TARGET_NAME_COL);
         CallableStatement cstmt = null;
         try
         {
           cstmt = conn.prepareCall(RESYNC_SQL);
           cstmt.setString(1, agentTargetName);
           cstmt.executeUpdate();
         }
         catch (SQLException sqle)
         {
           s_log.error("executeProvisioningCommand:Failed while inserting resync entry",
                        sqle);
           // The first failed call returns at once. Agents earlier in the result set have already
           // been updated, and the remaining ones are skipped. Both finally blocks still close the
           // statements.
           return new int[]{4,
                            23};
         }
         catch (Exception e)
         {
           s_log.error("executeProvisioningCommand:Failed while inserting resync entry",
                        e);
           return new int[]{4,
                            23};
         }
         finally
         {
           if (cstmt != null)
           {
             JDBCUtil.close(cstmt);
           }
         }
       }
     }
     catch (ProvisionContextException pce )
     {
       s_log.error("executeProvisioningCommand:Failed to get connection from provision context",
                   pce);
       return new int[]{4,
                        23};
     }
     catch (SQLException sqle)
     {
       s_log.error("executeProvisioningCommand:Failed to get the agent target name from db",
                    sqle);
       return new int[]{4,
                        23};
     }
     finally
     {
       // The query statement is closed before its result set.
       if (pstmt != null)
       {
         JDBCUtil.close(pstmt);
       }
       if (rs != null)
       {
         JDBCUtil.close(rs);
       }
     }

     // Reached after every returned agent was updated, or when none matched.
     return new int[]{5,
                      0};
  }
}
