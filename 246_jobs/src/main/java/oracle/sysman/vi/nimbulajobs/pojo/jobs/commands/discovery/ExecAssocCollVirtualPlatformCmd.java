/*
 * Runs the repository's virtual platform association collection for one target. It reads the
 * "<targetName>_virtual_servers" vector parameter that AddVirtualPlatformTargetsCmd writes. It
 * then passes the target name, the type and those server IDs to a PL/SQL procedure, executed as
 * the repository owner. When the parameter is absent the procedure is not called, and the job
 * still reports success with {5, 0}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class ExecAssocCollVirtualPlatformCmd extends AbstractViCommand {
    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        try {
            writeOutput("Preparing to execute association collection.");
            
            final String targetName = (String)cmdParams.get("targetName");
            
            if(SdkViServiceUtil.isEmpty (targetName)) {
                writeError("Target Name should not be null or empty.");
                return new int[]{4, 1};                
            }

            final String targetType = (String)cmdParams.get("targetType");
            
            if(SdkViServiceUtil.isEmpty (targetType)) {
                writeError("Target Type should not be null or empty.");
                return new int[]{4, 1};
            }
            
            // This name must match the one built by AddVirtualPlatformTargetsCmd, or the lookup
            // finds nothing and collection is skipped.
            String paramName = targetName+"_virtual_servers";
            Variable virtualServersVar = getCommandManager().getVariable(paramName);
            
            if(virtualServersVar != null)
            {
                // Only a Parameter carries vector values, so any other Variable type stops the job
                // with {4, 1}.
                if(!(virtualServersVar instanceof Parameter))
                {
                    writeError("Invalid object of type "+virtualServersVar.getClass().getName()+" set for target "+targetType+":"+targetName);
                    return new int[]{4, 1}; 
                }
    
                Parameter virtualServersParam = (Parameter)virtualServersVar;
                final String[] virtualServersArr = virtualServersParam.getVectorValues();
                writeOutput("Executing association collection for "+targetType+":"+targetName+" with virtualServers: "+toString(virtualServersArr));
                final Connection conn = this.getConnection();
                String repOwner = getRepositoryOwner(conn);
                // The call runs as the owner returned by getRepositoryOwner, on the connection the
                // command already holds.
                EMSecurityContext.getSecurityContext().doWorkAsUser(repOwner, new EMWork() {
                    @Override
                    public void doWork() throws Exception {
                        CallableStatement cStmt = null;
                        try {
                            cStmt = conn.prepareCall("BEGIN vi_ecm_repos_coll.populate_ovp_assoc_coll ( ?, ?, ?); END;");
                            cStmt.setString(1, targetName);
                            cStmt.setString(2, targetType);
                            // The IDs reach the procedure as a database collection of type
                            // MGMT_MEDIUM_STRING_ARRAY rather than as one joined string.
                            cStmt.setArray(3, JDBCUtil.getArray(conn,"MGMT_MEDIUM_STRING_ARRAY",virtualServersArr));
                            cStmt.execute();
                        } finally {
                            // Closing in finally releases the statement whether or not the call
                            // throws.
                            JDBCUtil.close(cStmt);
                        }
                    }
                });
                
            } else {
                writeOutput("Virtual Servers parameter not set for target "+targetType+":"+targetName);
            }
            writeOutput("Successfully executed association collection.");
        } catch (Exception ex)
        {
            // Every failure here, SQL errors included, returns {4, 4}, while the other discovery
            // commands return {4, 7} for SQLException.
            writeError("Error executing association collection ",ex);
            return new int[]{4, 4};
        }
        
        return new int[]{5, 0};
    }
  
    /**
     * Joins the values with commas inside brackets for log output, so {"a","b"} becomes "[a,b]"
     * and a null array becomes "[]".
     */
    private String toString(String[] arr) {
        StringBuffer buf = new StringBuffer();
        buf.append("[");
        if(arr!=null) {
            for(int i=0; i < arr.length; i++) {
                buf.append(arr[i]);
                if(i+1 < arr.length) {
                    buf.append(",");
                }
            } 
        }
        buf.append("]");
        return buf.toString();
    }
    
    private String getRepositoryOwner(Connection conn) throws SQLException
    {
        Statement stmt = null;
        ResultSet rSet = null;
        try {
            stmt = conn.createStatement();
            rSet = stmt.executeQuery("select gc$user.get_repository_owner () from dual");
            // When the query returns no row, the name "SYSMAN" is used instead.
            if(!rSet.next())
                return "SYSMAN";
            return rSet.getString (1);
        }
        finally {
            JDBCUtil.close (stmt,rSet);
        }
    }
}
