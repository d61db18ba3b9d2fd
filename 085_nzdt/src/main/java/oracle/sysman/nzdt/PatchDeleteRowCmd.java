/*
 * Runs as a job command that takes a database connection from the command manager, calls the
 * PL/SQL procedure nzdt_fwk_utils.delete_rows_of_mrs, closes the connection, writes the collected
 * debug text to the manager's output, and returns a two-element status array. The first element is
 * 5 on success, 4 on failure and 3 when parameter checking rejects the call; the second element
 * carries the exit or error code.
 */
package oracle.sysman.nzdt;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class PatchDeleteRowCmd implements CommandExecutor
{    
    private static final Category s_log = Category.getInstance("oracle.sysman.nzdt.PatchDeleteRowCmd");
    public static final String FS  = File.separator;

    /**
     * Set on each executeCommand call and closed in its finally block, so it is only valid during
     * a call.
     */
    Connection con = null;
    /**
     * Anonymous PL/SQL block with no bind variables, so no parameters are set before it runs.
     */
    private static final String delete_records = "BEGIN nzdt_fwk_utils.delete_rows_of_mrs(); END;";
    
    public PatchDeleteRowCmd()
    {  
    }
    
    /**
     * method to validate input parameters passed to JOB
     */
    private int validateRuntimeParameters(CommandManager manager, Map commandParameters, String[] output)
    {
        s_log.debug("Map : "+commandParameters);
        return 0;
    }

    /**
     * JOB implementation
     */
    public int[] executeCommand(String commandName,
                                HashMap commandParameters,
                                CommandManager manager)
    {
        int exit_code=0;
        String[] output = new String[1] ;
        String debug_str="";

        try
        {  
            output[0] = "";      
            // Fetched inside the try block so that a failure to get a connection is caught and
            // reported as exit code -1.
            con = manager.getConnection();          
           
            // validate input parameters
            s_log.debug("Calling the validateRuntimeParameters method");
            debug_str = debug_str + "Calling the validateRuntimeParameters method";

            int err_code = validateRuntimeParameters(manager, commandParameters, output);

            if(err_code > 0)
            {      
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("Aborting, insufficient/invalid params");
                }
                return new int[] {3, err_code};
            }  

            //delete records
            exit_code = deleteMarkedRows(con);            
                      
        }
        catch (Exception ex)
        {
            debug_str = debug_str + ex.getMessage() + "\n";
            s_log.debug(ex.getMessage());
            ex.printStackTrace();
            exit_code = -1;
        }
        finally
        {
            // Runs on every path, including the early return for rejected parameters.
            JDBCUtil.close(con);
        }
            
        // A failure while writing output is only printed and does not change the returned codes.
        try
        {         
            manager.writeOutput(debug_str);
            
        }catch(Exception e){ e.printStackTrace();}

        // For example, a completed delete gives {5, 0}, and any exception from the call gives {4,
        // -1}.
        if(exit_code == 0)
            return new int[] {5, exit_code};
        else
            return new int[] {4, exit_code};
    }

    /**
     * Closes the statement in every case and rethrows any exception after logging it, so the
     * caller turns it into exit code -1; reaching the return means the call completed.
     */
    private int deleteMarkedRows(Connection con) throws Exception, SQLException {
        OracleCallableStatement cstmt = null;

        try {
            // The cast needs an Oracle driver connection; a ClassCastException is handled by the
            // generic catch and rethrown.
            cstmt = (OracleCallableStatement) con.prepareCall(delete_records);
            cstmt.clearParameters();
            cstmt.executeUpdate();
            
        } catch (SQLException e) {
            s_log.debug("Exception while running delete records  : " + e.getMessage() + " : " + e);
            throw e;
        } catch (Exception e) {
            s_log.debug("Exception in delete records " + e.getMessage() + " : " + e);
            throw e;
        } finally {
            JDBCUtil.close(cstmt);
        }
        
        return 0;
    }

    /**
     * Prints a fixed greeting and does not touch the job logic.
     */
    public static void main(String[] args) {
        System.out.println( "Hello World!" );


    }
}
