/*
 * Reads, adds and removes rows of MGMT_PROV_STAGED_COMPS, which pairs a stage GUID with component
 * URNs and their directories. Each public method prepares one parameterized statement on the
 * connection from getConnection and binds the GUID through hextoraw. Every failure is logged at
 * error level and rethrown as a StagingException with a resource key for that operation. Both
 * finders share constructParameterArray to turn one result column into a String array.
 */
package oracle.sysman.emgc.provision.impl.stage.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emgc.provision.impl.stage.StagingImplRsrc;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class StagedComponentDatabaseDAO extends StagedComponentBaseDAO
{
	/**
	 * Used only for error logging; debug tracing goes through the inherited debug method.
	 */
	private static final Category s_log = Category.getInstance("em.linux_provision_jobs");

	public StagedComponentDatabaseDAO()
	{}

	/**
	 * Returns every COMP_URN recorded for the stage GUID, as a zero-length array when there are
	 * none. SQL errors map to ERR_SQL_DAO_FETCH_COMPONENTS and anything else to
	 * ERR_GEN_DAO_FETCH_COMPONENTS.
	 */
	public String[] findComponents(String guid) throws StagingException {
		
		debug("StagedComponentDatabaseDAO:findComponents:----Entered findComponents()");

		String[] sDatabaseResults = null;

		// Obtained before the try, so anything thrown here is not wrapped by the catches below,
		// and the finally block does not close this connection.
		Connection con = getConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			debug("StagedComponentDatabaseDAO:findComponents:----QUERY is:SELECT COMP_URN "
					+ "from MGMT_PROV_STAGED_COMPS  where STAGE_GUID=hextoraw(?)" 				);
			pstmt = con
					.prepareStatement("SELECT COMP_URN "
							+ "from MGMT_PROV_STAGED_COMPS  where STAGE_GUID=hextoraw(?)" 
							);
			
			// guid is the hex text of the RAW key, which hextoraw converts, so a non-hex value
			// fails in the database as a SQLException.
			pstmt.setString(1, guid);		
			rs = pstmt.executeQuery();
			sDatabaseResults=constructParameterArray(rs,"COMP_URN");
		
		} catch (SQLException e) {
			
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(
					StagingImplRsrc.ERR_SQL_DAO_FETCH_COMPONENTS, e);

		} catch (Exception e) {
			
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(
					StagingImplRsrc.ERR_GEN_DAO_FETCH_COMPONENTS, e);

		} finally {
			// The result set is closed before the statement that produced it, and each is
			// null-checked because the try may fail before it is assigned.
			if (rs != null)
				JDBCUtil.close(rs);

			
				if (pstmt != null)
					JDBCUtil.close(pstmt);
			
		}

		debug("StagedComponentDatabaseDAO:findComponents:----Leaving findComponents()");
		return sDatabaseResults;
	}

	/**
	 * Returns COMP_DIR for one component of one stage, with one entry per matching row and a
	 * zero-length array when the pair is not staged.
	 */
	public String[] findDirectory(String guid, String compId)
			throws StagingException {
		
		debug("StagedComponentDatabaseDAO:findDirectory:----Entered findDirectory()");
		
		String[] sDatabaseResults = null;

		Connection con = getConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			debug("StagedComponentDatabaseDAO:findDirectory:----QUERY is:"
					+ "SELECT COMP_DIR from MGMT_PROV_STAGED_COMPS " +
							" where STAGE_GUID = hextoraw(?) and COMP_URN=?"								);
			
			pstmt = con.prepareStatement("SELECT COMP_DIR from MGMT_PROV_STAGED_COMPS " +
							" where STAGE_GUID = hextoraw(?) and COMP_URN=?");
			pstmt.setString(1, guid);
			pstmt.setString(2, compId);
			
			rs = pstmt.executeQuery();
			sDatabaseResults=constructParameterArray(rs,"COMP_DIR");
		
		} catch (SQLException e) {
			

			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(
					StagingImplRsrc.ERR_SQL_DAO_FETCH_DIRCTORIES, e);

		} catch (Exception e) {
			
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(
					StagingImplRsrc.ERR_GEN_DAO_FETCH_DIRCTORIES, e);

		} finally {
			if (rs != null)
				JDBCUtil.close(rs);
			
				if (pstmt != null)
					JDBCUtil.close(pstmt);
			
		}

		debug("StagedComponentDatabaseDAO:findDirectory:----Leaving  findDirectory()");
		return sDatabaseResults;
	}

	
	/**
	 * The parameter order is compId, guid, dir, unlike the other methods, which take guid first.
	 */
	public void insertDirectory(String compId, String guid, String dir)
			throws StagingException {
		
		debug("StagedComponentDatabaseDAO:insertDirectory:----Entered insertDirectory()");
		
		Connection con = getConnection();
		PreparedStatement pstmt = null;
		
		try {
			debug("StagedComponentDatabaseDAO:insertDirectory:----QUERY is:"
					+ "INSERT into MGMT_PROV_STAGED_COMPS (STAGE_GUID, COMP_URN, COMP_DIR)" +
							" values (hextoraw(?),?,?)");
			
			pstmt = con.prepareStatement("INSERT into MGMT_PROV_STAGED_COMPS (STAGE_GUID, COMP_URN, COMP_DIR)" +
							" values (hextoraw(?),?,?)");
			pstmt.setString(1, guid);
			pstmt.setString(2, compId);
			pstmt.setString(3, dir);
			
			pstmt.executeUpdate();
		} catch (SQLException e) {
			
			debug("StagedComponentDatabaseDAO:insertDirectory:----Error Code is:"+e.getErrorCode());
			
			//Ignore the concurrent inserts. //ORA-0001        unique constraint violation
			if(e.getErrorCode()!=1){
				
				s_log.error("Failed, exception Trace is:", e);
				throw new StagingException(
						StagingImplRsrc.ERR_SQL_DAO_INSERT_DIRCTORIES, e);
			}
			else {			
				// Error code 1 means the row already exists, for example because another job
				// staged the same component first, so the method returns as if the insert had
				// succeeded.
				debug("StagedComponentDatabaseDAO:insertDirectory:----Ignoring the concurrent insert.This can be safely ignored");
			}

		} catch (Exception e) {
			
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(
					StagingImplRsrc.ERR_GEN_DAO_INSERT_DIRCTORIES, e);

		} finally {
			if (pstmt != null)
				JDBCUtil.close(pstmt);
		}
		
		debug("StagedComponentDatabaseDAO:insertDirectory:----Leaving insertDirectory()");
	}

	/**
	 * The update count is ignored, so deleting a pair that does not exist affects zero rows and
	 * raises no error.
	 */
	public void deleteDirectory(String guid, String compId)
			throws StagingException {
		
		debug("StagedComponentDatabaseDAO:deleteDirectory:----Entered deleteDirectory()");
		
		Connection con = getConnection();
		PreparedStatement pstmt = null;
		
		try {
			debug("StagedComponentDatabaseDAO:deleteDirectory:----QUERY is:"
					+ "DELETE from MGMT_PROV_STAGED_COMPS  where STAGE_GUID = " +
							"hextoraw(?) and COMP_URN =? ");
			
			pstmt = con.prepareStatement("DELETE from MGMT_PROV_STAGED_COMPS  where STAGE_GUID = " +
							"hextoraw(?) and COMP_URN =? ");
			pstmt.setString(1, guid);
			pstmt.setString(2, compId);
			
			pstmt.executeUpdate();
		
		} catch (SQLException e) {
			
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(
					StagingImplRsrc.ERR_SQL_DAO_DELETE_DIRCTORIES, e);

		} catch (Exception e) {
			
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(
					StagingImplRsrc.ERR_GEN_DAO_DELETE_DIRCTORIES, e);

		} finally {
			
			if (pstmt != null)
				JDBCUtil.close(pstmt);
		}
		
		debug("StagedComponentDatabaseDAO:deleteDirectory:----Leaving deleteDirectory()");
	}
	
	/**
	 * Collects columnName from each remaining row in order, so rows "a" and "b" give {"a","b"}. No
	 * rows give a zero-length array rather than null, and SQL NULL values become null entries.
	 */
	private String[] constructParameterArray(ResultSet rs,String columnName) throws StagingException
	{
		String paramArray[] = null;
		ArrayList arrList = new ArrayList();
		String returnValue = null;
		try
		{
			while(rs.next())
			{
				returnValue = rs.getString(columnName);
				arrList.add(returnValue);
			}
			paramArray =(String[]) arrList.toArray(new String[0]);
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_GEN_DAO_FETCH_COMPONENTS,e);
		}
		return paramArray;
	}
}
