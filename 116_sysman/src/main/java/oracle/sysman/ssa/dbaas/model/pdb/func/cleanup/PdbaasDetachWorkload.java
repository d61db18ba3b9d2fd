/*
 * Cleans up a PDB service during the cleanup procedure. If the target still resolves to a
 * non-empty GUID, it first removes the target's stored service properties. It then resolves the
 * parent request id, deletes that request's rows from SSA_DBAAS_REQ_DEPL_SIZE_ASSOC and removes
 * its artifact table entry. fetchParentRequestId must run before detachWorkload and
 * removeArtifactTableEntry because both read m_parentRequestId. A failed property lookup is only
 * logged, and the later steps still run.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.cleanup;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.dbaas.model.pdb.func.PdbaasAbstractComputeStep;

public class PdbaasDetachWorkload extends PdbaasAbstractComputeStep{

	private String m_targetName = null;
	private String m_targetType = null;
	private BigDecimal m_parentRequestId = null;
	
	public PdbaasDetachWorkload() {
		super( PdbaasCleanUp.class, DP_CONTEXT.CLEANUP, true );
	}
	
	@Override
	public void executeStep() throws ProcedureException {
		m_targetName = getVariableValueAsString( "ssaTargetName" );
		m_targetType = getVariableValueAsString( "ssaTargetType" );

		try
		{
			String targetGuid = getTargetGuid( m_targetName, m_targetType );
			
			// Properties are deleted only when a non-empty GUID comes back. When the lookup throws
			// InvalidEntityException or SQLException, the step writes a debug message and goes on
			// instead of failing.
			if( targetGuid != null && !(targetGuid.isEmpty() ) )
			{
				deleteServiceProps( m_targetName, m_targetType );
			}
		}
		catch( InvalidEntityException e )
		{
			writeDebugMsgToJobLog( "\nSince target does not exist in EM, skipping delete service properties step" );
		}
		catch( SQLException e )
		{
			writeDebugMsgToJobLog( "\nSince target does not exist in EM, skipping delete service properties step" );
		}

		fetchParentRequestId();
		detachWorkload();
		// The id set by fetchParentRequestId is passed in its decimal string form, so a parent id
		// of 1234 becomes "1234".
		removeArtifactTableEntry( m_parentRequestId.toString() );
	}

	/**
	 * This method is used to delete already existing properties of the target with given name and type
	 * 
	 * @param targetName of the target
	 * @param targetType of the target
	 */
	private void deleteServiceProps( String targetName, String targetType ) throws ProcedureException
	{
		CallableStatement cStmt =  null;
		ResultSet rSet = null;
		Connection conn = getConn();
		
		try
		{
			cStmt = conn.prepareCall( "BEGIN ssa_dbaas_request.delete_db_tgt_prop_properties(?); END;" );
			// The GUID is looked up again here rather than taken from executeStep. A lookup or
			// call failure is logged and raised through throwError, which stops the step.
			cStmt.setString( 1, getTargetGuid( targetName, targetType ) );
			cStmt.execute();
			// The commit makes the property deletion permanent before the workload rows are
			// touched.
			conn.commit();
		} catch( SQLException e )
		{
			getLogger().severe( "Not able to delete service properties. " + e.getMessage() + "\n", e );
			throwError( "Not able to delete service properties. " + e.getMessage() );
		}
		catch( InvalidEntityException e )
		{
			getLogger().severe( "Not able to delete service properties. " + e.getMessage() + "\n", e );
			throwError( "Not able to delete service properties. " + e.getMessage() );
		}
		finally
		{
			JDBCUtil.close( cStmt, rSet );
		}
		
	}

	
	private void fetchParentRequestId() throws ProcedureException
	{
		// In a forced cleanup, the parent id is parsed from the inherited ssaParentRequestId
		// string. Otherwise it is looked up from the current cleanup request's own id.
		if( isForcedCleanupFlow )
		{
			m_parentRequestId = new BigDecimal( ssaParentRequestId );
		}
		else
		{
			try {
				writeErrMsgToJobLog("\nTrying to fecth parent request id using cleanup request id");
				m_parentRequestId = getParentRequestId( getRequestData().getRequestId() );
			} catch (SQLException e) {
				getLogger().severe("Not able to detach workloads. " + e.getMessage() + "\n", e);
				throwError("Not able to detach workloads. " + e.getMessage());				
			}
		}
	}
	
	private void detachWorkload() throws ProcedureException {
		Connection conn = getConn();
		
		writeDebugMsgToJobLog("Parent request id :" + m_parentRequestId);
		
		PreparedStatement pstmt = null;
		
		try {
			
			// This removes every size association row keyed by the parent request, not by the
			// cleanup request.
			String sql = "DELETE SSA_DBAAS_REQ_DEPL_SIZE_ASSOC where request_id=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setBigDecimal(1, m_parentRequestId);
			
			pstmt.execute();
		} catch (SQLException e) {
			getLogger().severe("Not able to detach workloads. " + e.getMessage() + "\n", e);
			throwError("Not able to detach workloads. " + e.getMessage());				
		} finally {
			JDBCUtil.close(pstmt);
		}
	}
}
