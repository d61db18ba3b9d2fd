/*
 * Job step that removes the parent request from the in-progress list through a stored procedure
 * and, when REMOVE_METADATA is true, points that request's rows in cfw_request_targets at a fixed
 * target GUID. The parent request id is read from ssaParentRequestId by initialize before either
 * statement runs, and both statements use the step's own connection.
 */
package oracle.sysman.ssa.dbaas.model.common.func;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.common.model.func.SsaCommonComputeStep;

public class CleanupTgtFromInprogressTable extends SsaCommonComputeStep
{
    private String                    requestId                        = null;
    private static final String       DEL_TARGET_FROM_IN_PROGRESS      = "{call ssa_dbaas_request.del_in_progress_req(?)}";
    private static final String       UPDATE_CFW_TARGET_GUID           = "update cfw_request_targets set target_guid=hextoraw(?) where request_id=?";
    private static final String       REMOVE_METADATA                  = "REMOVE_METADATA";
    /**
     * Hex string converted by hextoraw in the update and written verbatim to every row of the
     * request.
     */
    private static final String       TARGET_GUID                      = "00DEBAAADEDDEBEAADEDDEBBAADED00";
     

    @Override
    public Object execute() throws ProcedureException
    {
        this.initialize();
        this.writeDebugMsgToJobLog("\n\n Start of Cleanup of Parent RequestId : " + requestId + " from Inprogress table \n ");
        try {
            // parseLong throws NumberFormatException for a missing or non-numeric id, which the
            // SQLException handler below does not catch.
            this.delTgtFromInProgress(this.getConn(), Long.parseLong(this.requestId));
            String removeMetadata = getVariableValueAsString(REMOVE_METADATA);
            // The match ignores case, so TRUE or True also trigger the update; a null or any other
            // value skips it.
            if("true".equalsIgnoreCase(removeMetadata))
            {
                updateCfwTgtGuidForDeboaredReq(this.getConn(),Long.parseLong(this.requestId));
            }    
        } catch ( SQLException ex )
        {
            this.writeDebugMsgToJobLog("Request Id Does not exist in the table ");
        }
        this.writeDebugMsgToJobLog("\nCleanup of Parent RequestId : " + requestId + " from Inprogress table completed \n ");
        return null;
    }

    private void initialize() throws ProcedureException
    {
        this.requestId = getVariableValueAsString("ssaParentRequestId");

    }
    public void delTgtFromInProgress(final Connection conn, final long requestId) throws SQLException
    {
        CallableStatement cstmt = null;
        int index = 1;
        try {
            cstmt = conn.prepareCall(this.DEL_TARGET_FROM_IN_PROGRESS);
            cstmt.clearParameters();
            cstmt.setLong(index++, requestId);
            cstmt.execute();
        } finally {
            JDBCUtil.close(cstmt);
        }
    }
    
    private void updateCfwTgtGuidForDeboaredReq(final Connection conn, final long requestId) throws SQLException
    {
        PreparedStatement pStmt = null;
        try {
            pStmt  = conn.prepareStatement(this.UPDATE_CFW_TARGET_GUID);
            pStmt.clearParameters();
            pStmt.setString(1,this.TARGET_GUID);
            pStmt.setLong(2,requestId);    
            pStmt.executeUpdate();
        } finally {
            // pStmt stays null if prepareStatement throws, so it is closed only when it was
            // actually created.
            if (pStmt != null) {
                pStmt.close();
            }
        }
    }
}
