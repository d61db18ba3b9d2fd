/*
 * Gives a host target and the oracle_emd agent target running on it a new owner, taking targetName
 * as the host. The agent is found by a query joining MGMT_TARGETS on EMD_URL.
 * VtEntityManagerUtil.changeTargetOwner is then called first for the host and then for the agent,
 * on the same connection. Missing inputs return {4, 2}, connection or query failures return {4,
 * 7}, and a failed ownership change returns {4, 2}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class ChangeAgentTargetOwner extends AbstractVTCommand
{

    /**
     * Matches the agent to the host by their shared EMD_URL. The host is looked up by name with
     * type 'host', whatever targetType was passed.
     */
    private static final String GET_AGENT_TARGET_DETAILS_FROM_HOSTNAME = "SELECT AGENT.TARGET_NAME, AGENT.TARGET_TYPE FROM MGMT_TARGETS AGENT, " +
    		"MGMT_TARGETS HOST WHERE AGENT.EMD_URL = HOST.EMD_URL AND AGENT.TARGET_TYPE = 'oracle_emd' AND HOST.TARGET_TYPE = 'host' AND HOST.TARGET_NAME = ?";

    @Override
    protected int[] executeVTCommand(HashMap cmdParams) 
    {

        String targetName = (String) cmdParams.get("targetName");
        // Each required parameter is trimmed before the emptiness check, so whitespace-only values
        // are rejected the same way as null.
        if(targetName == null || targetName.trim().isEmpty())
        {
            writeError("Target Name specified is Null or Empty.");
            LOGGER.error("ChangeTargetOwner: Target Name specified is Null or Empty.");
            return new int[] {4, 2};		
        }

        writeOutput("Target Name Parameter : " + targetName);

        String targetType= (String) cmdParams.get("targetType");
        if(targetType == null || targetType.trim().isEmpty())
        {
            writeError("Target Type specified is Null or Empty.");
            LOGGER.error("ChangeTargetOwner: Target Type specified is Null or Empty.");
            return new int[] {4, 2};
        }

        writeOutput("Target Type Parameter : " + targetType);

        String changeToUser = (String) cmdParams.get("changeToUser");
        if(changeToUser == null || changeToUser.trim().isEmpty())
        {
            writeError("User specified is Null or Empty. No target ownership changed.");
            LOGGER.error("ChangeTargetOwner: User specified is Null or Empty. No target ownership changed.");
            return new int[] {4, 2};
        }
        
        //Find Agent target name and target type for the given host.
        String agentTargetName = null;
        String agentTargetType = null;
        PreparedStatement pstmt = null; 
        ResultSet rs1 = null;
        // The connection is declared outside the try because both ownership changes below reuse
        // it. Only the result set and the statement are closed in the finally block.
        Connection conn = null;
        try
        {
            conn = getConnection();
            if(conn == null)
            {
                writeError("SQL Connection obtained is Null.");
                LOGGER.error("ChangeTargetOwner: SQL Connection obtained is Null.");
                return new int[] {4, 7};
            }

            pstmt = conn.prepareStatement(GET_AGENT_TARGET_DETAILS_FROM_HOSTNAME);
            pstmt.setString(1, targetName);
            
            rs1 = pstmt.executeQuery();

            // Every row overwrites the previous one, so if several agents share the host's
            // EMD_URL, the last row returned is the one used.
            while( rs1.next() )
            {		
                agentTargetName = rs1.getString(1);			
                agentTargetType = rs1.getString(2);
            }
        }
        catch(SQLException sqle)
        {
            writeError("SQL Exception occurred while trying to obtain Agent Target name and type." + sqle.getMessage());
            LOGGER.error("ChangeTargetOwner: SQL Exception occurred while trying to obtain Agent Target name and type.", sqle);
            return new int[] {4, 7};
        }
        finally {
            JDBCUtil.close(rs1);
            JDBCUtil.close(pstmt);
        }

        writeOutput("Agent Target Name obtained : " + agentTargetName);
        writeOutput("Agent Target Type obtained : " + agentTargetType);
        

        //Change target owner for both host and agent
        try
        {
            // The host change runs before the agent change, and the agent step is skipped if the
            // host step throws. An exception from either step returns {4, 2} with its message.
            VtEntityManagerUtil.changeTargetOwner(conn, targetName, targetType, changeToUser);
            writeOutput("Change Target Owner completed for Host.");
            
            VtEntityManagerUtil.changeTargetOwner(conn, agentTargetName, agentTargetType, changeToUser);
            writeOutput("Change Target Owner completed for Agent.");
        }
        catch(Exception e)
        {
            writeError("Exception occurred while trying to change Target Owner." + e.getMessage());
            LOGGER.error("ChangeTargetOwner: Exception occurred while trying to change Target Owner.", e);
            return new int[] {4, 2};
        }
        return new int[] {5, 0};
    }
}
