/*
 * Runs a job step that re-migrates the requests of one request type into a service family by
 * calling three stored procedures over the job's context connection. It reads and checks two
 * string parameters. It then calls the duplicate-request relocation and the destination-target
 * fix, each in its own try block, so a failure there is only reported to job output. Last it calls
 * the request re-migration, and a failure of that call ends the job with {4, 7}. Progress and
 * errors go through the static writers of RemigrateTemplateCmd, and the connection kept in conn is
 * closed in the outer finally on every path.
 */
package oracle.sysman.ssa.plugin.pojo;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class RemigrateRequestCmd implements CommandExecutor
{  
  // Logger for internal traces
  private static Logger logger = Logger.getLogger(RemigrateRequestCmd.class);
  /**
   * Key of the job parameter naming the request type whose requests are re-migrated.
   */
  final String V1_REQUEST_TYPE_NAME = "v1_request_type";
  /**
   * Key of the job parameter naming the target service family.
   */
  final String V2_SERVICE_FAMILY_NAME = "v2_service_family_name";

  /**
   * Filled from the command manager at the start of executeCommand and closed in its outer
   * finally, including on the early parameter-check returns.
   */
  private Connection conn         = null;
  
  
  /**
   * This callback method is invoked by the job system to have
   * the method run.
   *
   * @param commandName job library name
   * @param commandParameters job parameters hash table
   * @param manager command manager pointer to access connection, input/outpu/error writers
   * @return int array where command results will be returned.
   *   <ul>
   *   <li> First index - plugin specific exit status
   *   <li> Second index - platform specific exit code
   *   </ul>
   */      
  public int[] executeCommand (String commandName, HashMap commandParameters, CommandManager manager)
  {
    // Returned only when all three procedure calls complete without reaching the outer catch;
    // every failing path returns its own array instead.
    int[] status = {5, 0};
    
    String sqlFixDelDestTgts  = "{call GP_CFW_REQUEST_MIGRATION.fix_request_dest_tgts}";
    String sql                = "{call SSA_MIGRATE.remigrate_requests(?, ?)}";
    String sqlRelocate        = "{call SSA_MIGRATE.migrate_duplicate_requests(?, ?)}";
  
    CallableStatement cs      = null;
    // One-element holder that CommandHelper may fill with a message; nothing in this method reads
    // it.
    String [] sErrMsg         = new String[1];
  
    String reqTypeName = null;
    String svcFamName = null;
    
    try
      {
        this.conn = manager.getContextConnection();

        // 1. Verify params
        reqTypeName = CommandHelper.getStringParam(commandParameters, V1_REQUEST_TYPE_NAME, sErrMsg);

        RemigrateTemplateCmd.writeOutput(manager, "V1 RequestType Name: " + reqTypeName);

        // A missing or empty request type returns {4, 2} before any statement is prepared.
        if (reqTypeName == null || reqTypeName.isEmpty())
          {
            RemigrateTemplateCmd.writeError(manager, "Invalid Params. Request Type not specified: ");
            return (new int[]{4, 2});
          }

        svcFamName = CommandHelper.getStringParam(commandParameters, V2_SERVICE_FAMILY_NAME, sErrMsg);

        RemigrateTemplateCmd.writeOutput(manager, "V2 ServiceFamily Name: " + svcFamName);

        // The family name is checked the same way and gives the same {4, 2}, so the caller cannot
        // tell from the status which parameter was bad.
        if (svcFamName == null || svcFamName.isEmpty())
          {
            RemigrateTemplateCmd.writeError(manager, "Invalid Params. V2 Service Family Name not specified: ");
            return (new int[]{4, 2});
          }

        // A relocation failure does not stop the job: it is logged, its stack text goes to job
        // output rather than the error stream, and the fix and migration still run.
        try 
          {
            RemigrateTemplateCmd.writeOutput(manager, "Retry: Relocating Duplicate Request ids for Family : " + svcFamName);

            cs = conn.prepareCall(sqlRelocate);
            cs.setString(1, reqTypeName);
            cs.setString(2, svcFamName);
            cs.execute();
          }
        catch (Exception ignore)
          {
            logger.severe("Err Relocating Duplicate Request ids.");
            logger.severe("Err Relocating the Requests");

            RemigrateTemplateCmd.writeOutput(manager, RemigrateTemplateCmd.getStackTrace(ignore.getMessage(), ignore.getStackTrace()));
          }
        finally
          {
            // Closes the relocation statement so cs can be reused for the next call.
            JDBCUtil.close(cs);        
          }

	// Runs whether or not the relocation succeeded; it takes no parameters.
	try 
          {
            RemigrateTemplateCmd.writeOutput(manager, "Processing Dest targets entry fix");

            cs = conn.prepareCall(sqlFixDelDestTgts);
            cs.execute();

            RemigrateTemplateCmd.writeOutput(manager, "Processed Dest targets");
          }
        catch (Exception ignore)
          {
            logger.severe("Err Updating the Dest target entires for requests");
            logger.severe("Err Migrating the Requests");

            RemigrateTemplateCmd.writeOutput(manager, RemigrateTemplateCmd.getStackTrace(ignore.getMessage(), ignore.getStackTrace()));
          }
        finally
          {
            JDBCUtil.close(cs);        
          }
  
          RemigrateTemplateCmd.writeOutput(manager, "Retry: Processing migration of requests : " + svcFamName);
          
          // Unlike the two calls above, this one has no inner try, so any exception reaches the
          // outer catch and the job returns {4, 7}.
          cs = conn.prepareCall(sql);
          cs.setString(1, reqTypeName);
          cs.setString(2, svcFamName);
          
          cs.execute();
          
          RemigrateTemplateCmd.writeOutput(manager, " Migration invoked successfully: " + svcFamName);
      }
    catch (Exception exp)
      {
        logger.severe("Err Migrating the Requests");
        
        RemigrateTemplateCmd.writeError(manager, RemigrateTemplateCmd.getStackTrace(exp.getMessage(), exp.getStackTrace()));
        
        return (new int[]{4, 7});
      }
    finally
      {
        // Closes the statement still open if the migration call failed after prepareCall; the
        // earlier statements were already closed in the inner finally blocks.
        JDBCUtil.close(cs);
        JDBCUtil.close(conn);
      }
      
    return status;
  }  
}
