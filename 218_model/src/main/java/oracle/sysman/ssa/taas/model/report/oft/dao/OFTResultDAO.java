package oracle.sysman.ssa.taas.model.report.oft.dao;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTScriptResultSummary;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptStepResult;

/**
 * OFTResultDAO
 */
public class OFTResultDAO
{

	/** Logger for logging all log messages from this class */
	private static final Logger _logger = Logger.getLogger(OFTResultDAO.class);

	/**
	 * This SQL gets used detailed summary information for a script execution. 
	 * This gets the count for user-defined tests and their statuses. 
	 */
	private static final String SQL_QUERY_OFT_EXEC_SUMMARY_TEST =
			"SELECT EXEC.TRIAL_ID, EXEC.ASSET_ID, EXEC.EXEC_GUID, EXEC.STATUS, EXEC.RESULT AS EXEC_RESULT, STEP.IS_TEST, STEP.RESULT, COUNT(1) AS COUNT_NUM \n"
					+ "FROM  EM_TAAS_OFT_EXEC EXEC, EM_TAAS_OFT_EXEC_STEP STEP \n"
					+ "WHERE EXEC.EXEC_GUID = STEP.EXEC_GUID AND STEP.IS_TEST = 1 AND EXEC.TRIAL_ID = ? AND EXEC.ASSET_ID= ? \n"
					+ "GROUP BY EXEC.TRIAL_ID, EXEC.ASSET_ID, EXEC.EXEC_GUID, EXEC.STATUS, EXEC.RESULT, STEP.IS_TEST, STEP.RESULT \n" + "ORDER BY STEP.RESULT";

	/**
	 * This SQL gets used detailed summary information for a script execution. 
	 * This gets the count for script actions and their statuses. 
	 */
	private static final String SQL_QUERY_OFT_EXEC_SUMMARY_ACTION =
			"SELECT EXEC.TRIAL_ID, EXEC.ASSET_ID, EXEC.EXEC_GUID, EXEC.STATUS, EXEC.RESULT AS EXEC_RESULT, STEP.IS_ACTION, STEP.RESULT, COUNT(1) AS COUNT_NUM \n"
					+ "FROM  EM_TAAS_OFT_EXEC EXEC, EM_TAAS_OFT_EXEC_STEP STEP \n"
					+ "WHERE EXEC.EXEC_GUID = STEP.EXEC_GUID AND STEP.IS_ACTION = 1 AND EXEC.TRIAL_ID = ? AND EXEC.ASSET_ID= ? \n"
					+ "GROUP BY EXEC.TRIAL_ID, EXEC.ASSET_ID, EXEC.EXEC_GUID, EXEC.STATUS, EXEC.RESULT, STEP.IS_ACTION, STEP.RESULT \n" + "ORDER BY STEP.RESULT";

	/**
	 * This SQL statement is used to find the number of iterations and fetch summary information
	 *
	 * The iterations number is derived by summing the is_iteration flag over the execution steps.
	 */
	private static final String SQL_QUERY_OFT_EXEC_ITERATIONS =
			"SELECT EXEC.TRIAL_ID, EXEC.ASSET_ID, EXEC.EXEC_GUID, EXEC.RESULT, ASSET.NAME, EXEC.START_TIME, SUM(STEP.IS_ITERATION) AS ITERATIONS "
					+ "FROM EM_TAAS_OFT_EXEC EXEC, EM_TAAS_OFT_EXEC_STEP STEP, EM_TAAS_ASSET ASSET "
					+ "WHERE EXEC.EXEC_GUID = STEP.EXEC_GUID(+) AND EXEC.TRIAL_ID = ? AND EXEC.ASSET_ID = ? AND EXEC.ASSET_ID = ASSET.ASSET_ID "
					+ "GROUP BY EXEC.TRIAL_ID, EXEC.ASSET_ID, EXEC.EXEC_GUID, EXEC.RESULT, ASSET.NAME, EXEC.START_TIME";

	/**
	 * This SQL statement is used to find the total number of script steps executed,
	 * derived by summing the is_step flag over the execution steps.
	 */
	private static final String SQL_QUERY_OFT_EXEC_STEPS =
			"SELECT SUM(STEP.IS_STEP) AS STEPS FROM EM_TAAS_OFT_EXEC EXEC, EM_TAAS_OFT_EXEC_STEP STEP "
					+ "WHERE EXEC.EXEC_GUID = STEP.EXEC_GUID AND EXEC.TRIAL_ID = ? AND EXEC.ASSET_ID = ? ";

	/**
	 * This SQL statement is used to fetch the results zip of a script execution.
	 */
	private static final String SQL_QUERY_RESULTS_ZIP_BLOB = "SELECT RESULTS_ZIP FROM EM_TAAS_OFT_EXEC WHERE TRIAL_ID = ? AND ASSET_ID = ?";
	
	/**
	 * This SQL statement is used to fetch the screenshot of an execution step.
	 */
	private static final String SQL_QUERY_SCREEN_SHOT_BLOB = "SELECT SCREENSHOT FROM EM_TAAS_OFT_EXEC_STEP "
			+ "WHERE STEP_ID = ?";
	
	/**
	 * This SQL statement is used to fetch the content of an execution step.
	 */
	private static final String SQL_QUERY_CONTENT_BLOB = "SELECT CONTENT FROM EM_TAAS_OFT_EXEC_STEP "
			+ "WHERE STEP_ID = ?";

	/**
	 * Gets the details summary information on a script execution along with statuses for user-defined tests as well as script actions,
	 * and number of iterations performed and total number of script steps executed.
	 * 
	 * 
	 * @param trialId
	 * @param assetId
	 * @return OFTScriptResultSummary
	 *
	 * @throws Exception
	 */
	public OFTScriptResultSummary getScriptResultSummary(long trialId, long assetId) throws Exception
	{
		// Stays null when no execution row matches the trial and asset. Callers must handle a null
		// summary.
		OFTScriptResultSummary summary = null;
		PreparedStatement stmt = null, stmtStep = null, stmtTest = null, stmtAction = null;
		ResultSet rs = null, rsStep = null, rsTest = null, rsAction = null;
		try {
			Connection conn = getConnection();
			
			// This query outer-joins the steps, so an execution with no step rows still returns
			// one row.
			stmt = conn.prepareStatement(SQL_QUERY_OFT_EXEC_ITERATIONS);
	            stmt.setLong(1, trialId);
	            stmt.setLong(2, assetId);
	            rs = stmt.executeQuery();
	            
				
	               // Only the first execution row is used, even if the grouping yields several.
	               if(rs.next()) {
	            	   summary = new OFTScriptResultSummary();
	            	   summary.setExecId(rs.getString("EXEC_GUID"));
	            	   summary.setTrialId(rs.getLong("TRIAL_ID"));
	            	   summary.setAssetId(rs.getLong("ASSET_ID"));
	            	   // With no step rows, SUM gives NULL. getInt then returns 0, and wasNull
	            	   // must be checked right after this call to tell the two cases apart.
	            	   summary.setIterations(rs.getInt("ITERATIONS"));
	            	   // Step results exist only when the iteration sum was non-NULL. When false,
	            	   // the steps, tests and actions queries are all skipped.
	            	   boolean hasStepResults = !rs.wasNull();
	            	   
	            	   summary.setScriptName(rs.getString("NAME"));
	            	    // Start Time
	        			Date startTime = rs.getTimestamp("START_TIME", Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US));
	        		    summary.setStartTime(startTime);
	        		    
	            	   int resultCode = rs.getInt("RESULT");
	            	   // Zero or negative codes leave the overall result unset on the summary.
	            	   if(resultCode >0) {
	            		   /*
	            		    * Set overall result only for a positive result code
	            		    */
	            		   OFTAssetExecution.Result overallResult = OFTAssetExecution.Result.find(resultCode);
	            		   summary.setOverallResult(overallResult);
	            	   }
	            	   if(hasStepResults) {
	            		 
	            		  
	            		   //Set the total number of script steps in the summary object
	            		   stmtStep = conn.prepareStatement(SQL_QUERY_OFT_EXEC_STEPS);
	            		   stmtStep.setLong(1, trialId);
	            		   stmtStep.setLong(2, assetId);
	            		   rsStep = stmtStep.executeQuery();
	            		   if(rsStep.next()) {
	            			   summary.setTotalSteps(rsStep.getInt("STEPS"));
	            		   }
	            		   
	            		//Fetch data about user-defined tests
	            		   stmtTest = conn.prepareStatement(SQL_QUERY_OFT_EXEC_SUMMARY_TEST);
	            		   stmtTest.setLong(1, trialId);
	            		   stmtTest.setLong(2, assetId);
	            		   rsTest = stmtTest.executeQuery();
	            		   OFTScriptStepResult result1 = null;
	            		   int cnt = 0;
	            		   // Each row carries one result code and its count. A result code outside
	            		   // Passed, Failed and Warning is ignored. A status with no rows leaves
	            		   // its count at the summary's default.
	            		   while(rsTest.next()) {
	            			   // result_code
	            			   result1 = OFTScriptStepResult.find(rsTest.getInt("RESULT"));
	            			   cnt = rsTest.getInt("COUNT_NUM");
	            			   switch (result1) {
								case Passed:
									summary.setPassedUserDefinedTests(cnt);
									break;
								case Failed:
									summary.setFailedUserDefinedTests(cnt);
									break;
								case Warning:
									summary.setWarningUserDefinedTests(cnt);
									break;
							default:
								break;
							}
	            			   
	            		   }
	            		   //Fetch data about script actions
	            		   stmtAction = conn.prepareStatement(SQL_QUERY_OFT_EXEC_SUMMARY_ACTION);
	            		   stmtAction.setLong(1, trialId);
	            		   stmtAction.setLong(2, assetId);
	            		   rsAction = stmtAction.executeQuery();
	            		   // Same mapping as for user-defined tests, but the counts are taken over
	            		   // steps flagged IS_ACTION.
	            		   while(rsAction.next()) {
	            			   // result_code
	            			   result1 = OFTScriptStepResult.find(rsAction.getInt("RESULT"));
	            			   cnt = rsAction.getInt("COUNT_NUM");
	            			   switch (result1) {
								case Passed:
									summary.setPassedScriptActions(cnt);
									break;
								case Failed:
									summary.setFailedScriptActions(cnt);
									break;
								case Warning:
									summary.setWarningScriptActions(cnt);
									break;
							default:
								break;
							}
	            		   }
	            		   
	            	   }
	               }
		} finally {
			// Every statement and result set pair is closed, including those for queries that
			// never ran because there were no step results.
			JDBCUtil.close(stmt, rs);
			JDBCUtil.close(stmtStep, rsStep);
			JDBCUtil.close(stmtTest, rsTest);
			JDBCUtil.close(stmtAction, rsAction);
		}
		return summary;
	}

	/**
	 * Returns the binary stream of the RESULTS_ZIP column from the first matching row. Any
	 * exception is printed rather than thrown, and null is returned.
	 */
	public InputStream getResultsZipBlob(long trialId, long assetId) throws SQLException 
	{
		PreparedStatement stmt = null;
		InputStream istream = null;
		ResultSet rs = null;
		Blob blob = null;
		try {
			Connection conn = getConnection();
			stmt = conn.prepareStatement(SQL_QUERY_RESULTS_ZIP_BLOB);
			stmt.setLong(1, trialId);
			stmt.setLong(2, assetId);
			rs = stmt.executeQuery();
			rs.next();
			blob = rs.getBlob(1);
			istream = blob.getBinaryStream(); 
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			JDBCUtil.close(stmt, rs);
		}
		return istream;
	}
	
	/**
	 * Returns the SCREENSHOT stream of the given step. Any exception is printed and null is
	 * returned.
	 */
	public InputStream getScreenShotBlob(long stepId) throws SQLException 
	{
		PreparedStatement stmt = null;
		InputStream istream = null;
		ResultSet rs = null;
		Blob blob = null;
		try {
			Connection conn = getConnection();
			stmt = conn.prepareStatement(SQL_QUERY_SCREEN_SHOT_BLOB);
			stmt.setLong(1, stepId);
			rs = stmt.executeQuery();
			rs.next();
			blob = rs.getBlob(1);
			istream = blob.getBinaryStream(); 
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			JDBCUtil.close(stmt, rs);
		}
		return istream;
	}
	
	/**
	 * Returns the CONTENT stream of the given step. Any exception is printed and null is returned.
	 */
	public InputStream getContentBlob(long stepId) throws SQLException 
	{
		PreparedStatement stmt = null;
		InputStream istream = null;
		ResultSet rs = null;
		Blob blob = null;
		try {
			Connection conn = getConnection();
			stmt = conn.prepareStatement(SQL_QUERY_CONTENT_BLOB);
			stmt.setLong(1, stepId);
			rs = stmt.executeQuery();
			rs.next();
			blob = rs.getBlob(1);
			istream = blob.getBinaryStream(); 
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			JDBCUtil.close(stmt, rs);
		}
		return istream;
	}
	
	

	/**
	 * Gets connection from {@link EMExecutionContext} object.
	 *
	 * @return Connection
	 * @throws SQLException
	 */
	private Connection getConnection() throws SQLException
	{
		// Every query in this class runs on the execution context's connection, which the DAO
		// never closes.
		return EMExecutionContext.getExecutionContext().getConnection();
	}

}
