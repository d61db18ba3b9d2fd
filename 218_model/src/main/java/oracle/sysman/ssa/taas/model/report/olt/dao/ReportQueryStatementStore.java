package oracle.sysman.ssa.taas.model.report.olt.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Helper class holding the prepared statements for the OLT report queries
 * 
 */
class ReportQueryStatementStore
{
	/**
	 * These labels are compared literally against counterHdr.counterName in the detail queries.
	 * Changing the text stops those queries from matching any rows.
	 */
	public static final String RPT_THINK_TIME_COUNTER = "Avg Performance (sec)";
	public static final String RPT_SERVER_TIME_COUNTER = "Avg Server Time (sec)";
	
	// OLT_SESSION_DURATION_QUERY
	public static final String OLT_SESSION_DURATION_QUERY = " SELECT "
		+"   sessionRun.sessionRunID AS SessionRunID,"
		+"   sessionRun.sessionName AS SessionName,"
		+"   sessionRun.start_TS AS StartTime,"
		+"   sessionRun.finish_TS AS EndTime,"
		+"   (CAST( NVL(sessionRun.finish_TS,  CURRENT_TIMESTAMP(3)) as date) - CAST(sessionRun.start_TS as date))*86400 AS Duration, "
	       	+"   sessionRun.fullUNCPath AS UNCPath "
	        +" FROM EM_TAAS_OLT_SESSIONRUN sessionRun "
	        +" WHERE sessionRun.sessionName = ? ";

	/**
	 * Statement used in getting duration data
	 * @param conn - connection used to prepare the statement
	 * @param sessionName - name of the session
	 * @return
	 * @throws SQLException
	 */
	public static PreparedStatement getOLTSessionDurationStatement(Connection conn, String sessionName) throws SQLException 
	{
		// create the statement
		PreparedStatement pStmt = conn.prepareStatement(OLT_SESSION_DURATION_QUERY);
		// add the necessary filters to the statement
		pStmt.setString(1, sessionName);
		// return the statement to the caller for execution
		return pStmt;
	}

	// OLT_COUNTER_STAT_LAST_QUERY
	public static final String OLT_COUNTER_STAT_LAST_QUERY = " SELECT " 
		+"counterHdr.counterName, " 
		+"ABS(counterRun.counterVal) As LastValue "  
		+" FROM EM_TAAS_OLT_COUNTERRUN counterRun, EM_TAAS_OLT_COUNTERHDR counterHdr, EM_TAAS_OLT_SESSIONRUN sessionRun, "
		+"     ( " 
		+"     SELECT counterHdr.counterHdrID AS counterHdrID,  max(counterRun.counterTS) AS counterTS " 
		+"     FROM EM_TAAS_OLT_COUNTERRUN counterRun, EM_TAAS_OLT_COUNTERHDR counterHdr, EM_TAAS_OLT_SESSIONRUN sessionRun, " 
		+"          (SELECT lastTS " 
		+"           FROM (SELECT max(counterRun.counterTS) AS lastTS " 
		+"                         FROM EM_TAAS_OLT_COUNTERRUN counterRun, EM_TAAS_OLT_COUNTERHDR counterHdr, EM_TAAS_OLT_SESSIONRUN sessionRun "
		+"                         WHERE sessionRun.sessionName = ? " 
		+"                           AND counterHdr.sessionRunID = sessionRun.sessionRunID " 
		+"                           AND counterRun.sessionRunID = counterHdr.sessionRunID " 
		+"                           AND counterRun.counterHdrID = counterHdr.counterHdrID) tmp WHERE tmp.lastTS IS NOT NULL) lastTSTable " 
		+"     WHERE sessionRun.sessionName = ? " 
		+"       AND counterHdr.sessionRunID = sessionRun.sessionRunID " 
		+"       AND counterRun.sessionRunID = counterHdr.sessionRunID " 
		+"       AND counterRun.counterHdrID = counterHdr.counterHdrID " 
		+"       AND  counterHdr.instName is null "
		+"       AND  counterHdr.objName is null "
		+"       AND counterRun.counterTS <= lastTSTable.lastTS "
		+"     GROUP BY counterHdr.counterHdrID " 
		+"    ) headers " 
		+" WHERE sessionRun.sessionName = ? " 
		+"   AND counterHdr.sessionRunID=sessionRun.sessionRunID " 
		+"   AND counterRun.sessionRunID = counterHdr.sessionRunID " 
		+"   AND counterHdr.counterHdrID=headers.counterHdrID " 
		+"   AND counterRun.counterHdrID=headers.counterHdrID " 
		+"   AND counterRun.counterTS=headers.counterTS " 
		+" ORDER BY counterHdr.counterName ";

	/**
	 * Statement used to collect a last best guess at the sampled value for the counter
	 * @param conn - connection used to prepare the statement
	 * @param sessionName - name of the session
	 * @return
	 * @throws SQLException
	 */
	public static PreparedStatement getOLTCounterStatLastStatement(Connection conn, String sessionName) throws SQLException 
	{
		// create the statement
		PreparedStatement pStmt = conn.prepareStatement(OLT_COUNTER_STAT_LAST_QUERY);
		// add the necessary filters to the statement
		pStmt.setString(1, sessionName);
		// The query has three placeholders, all for the session name: one in the innermost lastTS
		// subquery, one in the headers subquery and one in the outer query. All three must get the
		// same value or the joins will not line up.
		pStmt.setString(2, sessionName);
		pStmt.setString(3, sessionName);
		// return the statement to the caller for execution
		return pStmt;
	}
	

	// OLT_COUNTER_QUERY
	public static final String OLT_COUNTER_QUERY = " SELECT counterHdr.sessionRunId, counterHdr.counterHdrId, counterHdr.objName, " 
			+"        counterHdr.instName, counterHdr.counterName " 
			+" FROM EM_TAAS_OLT_COUNTERHDR counterHdr " 
			+" WHERE counterHdr.sessionRunId = ? and counterHdr.counterName = ? "; 
	
	/**
	 * Method to return a statement for collecting and returning the Stat counter data necessary for creating the report
	 * @param conn - the connection to the repository to use to create the statement
	 * @return
	 * @throws SQLException
	 */
	public static PreparedStatement getOLTCounterStatStatement(Connection conn, long sessionRunId, boolean timeFilterActive, String timeFilterMax, String timeFilterMin) throws SQLException 
	{
		// use a string builder to build the query
		StringBuilder sb = new StringBuilder();
		// create a prepared statement to be filled out later
		sb.append(" SELECT ")
			.append("   counterHdr.counterName, ")
			.append("   ABS(MIN(counterRun.counterVal)) AS MinValue, ")
			.append("   ABS(MAX(counterRun.counterVal)) AS MaxValue, ")
			.append("   ABS(AVG(counterRun.counterVal)) AS AvgValue,  ")
       			.append("   stddev(counterRun.counterVal) AS StdDevValue ")
			.append(" FROM EM_TAAS_OLT_COUNTERRUN counterRun, EM_TAAS_OLT_COUNTERHDR counterHdr ")
			.append(" WHERE  ")
			.append("   counterRun.sessionRunID = ? ")
			.append("   AND counterRun.counterHdrID = counterHdr.counterHdrID ")
			.append("   AND counterHdr.sessionRunID = ? ")
			.append("   AND counterHdr.instName is null ")
			.append("   AND counterHdr.objName is null ");
		// check to see if building the time filter is necessary
		if (timeFilterActive)
		{
			// Upper bound comes first. The values bound at the matching position must follow the
			// order Max, then Min. Strings must fit the format 'yyyy/MM/DD HH24:mi:ss:ff',
			// including the fractional seconds after the last colon, for example "2020/01/31
			// 13:05:09:250".
			sb.append(" AND counterRun.COUNTERTS <= TO_TIMESTAMP( ? , 'yyyy/MM/DD HH24:mi:ss:ff') " )
				.append(" AND counterRun.COUNTERTS >= TO_TIMESTAMP( ? , 'yyyy/MM/DD HH24:mi:ss:ff') ");
		}
		// GROUP BY is appended only after the optional time filter, so the filter stays inside the
		// WHERE clause.
		sb.append(" GROUP BY counterHdr.counterName ");

		// create the statement
		PreparedStatement pStmt = conn.prepareStatement(sb.toString());
		// add the necessary filters to the statement
		int i = 1;
		// The two session run placeholders restrict the run rows and the header rows separately.
		// Both get the same id.
		pStmt.setLong(i++, sessionRunId);
		pStmt.setLong(i++, sessionRunId);
		if (timeFilterActive)
		{
			// The bind order must match the SQL above: Max for the <= bound, then Min for the >=
			// bound. Swapping them produces an empty or wrong range instead of an error.
			pStmt.setString(i++, timeFilterMax);
			pStmt.setString(i++, timeFilterMin);
		}
		// return the statement to the caller for execution
		return pStmt;
	}
	
	// OLT_COUNTER_TS_QUERY
	public static final String OLT_COUNTER_TS_QUERY = " SELECT DISTINCT counterRun.counterTS AS counterTS "
		+"FROM EM_TAAS_OLT_COUNTERRUN counterRun, EM_TAAS_OLT_COUNTERHDR counterHdr "
		+"WHERE counterRun.counterHdrID = counterHdr.counterHdrID "
		+"       AND counterRun.sessionRunID = ? "
		+"       AND counterHdr.sessionRunID = ? "
		+"       AND NOT counterHdr.objName IS NULL "
		+"       AND counterHdr.counterName = ? "
		+"GROUP BY counterRun.counterTS "
		+" ORDER BY counterRun.counterTS DESC ";

	
	/**
	 * Method to return a preparedStatement for collecting the distinct TS's associated with a specific counter
	 * @param conn - database connection
	 * @param sessionRunId - run Id of the session we are evaluating
	 * @param counterName - name of the counter we will get instances of
	 * @return PreparedStatement ready for execution
	 */
	public static PreparedStatement getTSForCounter(Connection conn, long sessionRunId, String counterName) throws SQLException 
	{
		// create the statement
		PreparedStatement pStmt = conn.prepareStatement(OLT_COUNTER_TS_QUERY);
		// add the necessary filters to the statement
		int i = 1;
		// The session run id fills two placeholders, for counterRun and counterHdr. The counter
		// name fills the third.
		pStmt.setLong(i++, sessionRunId);
		pStmt.setLong(i++, sessionRunId);
		pStmt.setString(i++, counterName);
		
		// Rows come back newest timestamp first, because of ORDER BY ... DESC. Only headers that
		// have an objName are considered.
		return pStmt;
	}

	
	/**
	 * Method to return a statement for collecting and returning the Total counter data necessary for creating the report
	 * @param conn - the connection to the repository to use to create the statement
	 * @return
	 * @throws SQLException
	 */
	public static PreparedStatement getOLTCounterTotalsStatement(Connection conn, long sessionRunId, long timeInterval, boolean timeFilterActive, String timeFilterMax, String timeFilterMin) throws SQLException 
	{
		// building query using a string builder
		StringBuilder sb = new StringBuilder();
		// create a prepared statement to be filled out later
		sb.append(" SELECT ")
			.append(" counterHdr.counterName AS counterName, ")
       			.append(" ROUND(SUM(counterRun.counterVal) * ?, 0) AS totalValue ")
			.append(" FROM EM_TAAS_OLT_COUNTERRUN counterRun, EM_TAAS_OLT_COUNTERHDR counterHdr ")
			.append(" WHERE ")
			.append("    counterRun.sessionRunID = ? ")
			.append("    AND counterRun.counterHdrID = counterHdr.counterHdrID ")
			.append("    AND counterHdr.sessionRunID = ? ")
			.append("    AND counterHdr.instName is null  ")
			.append("    AND counterHdr.objName is null  ");
		// The placeholders in this optional filter come after the interval and the two run ids, so
		// they are bound last.
		if (timeFilterActive)
		{
			sb.append(" AND counterRun.COUNTERTS <=  TO_TIMESTAMP(? , 'yyyy/MM/DD HH24:mi:ss:ff')  ")
				.append(" AND counterRun.COUNTERTS >=  TO_TIMESTAMP(? , 'yyyy/MM/DD HH24:mi:ss:ff')  ");
		}
		sb.append(" GROUP BY counterHdr.counterName  ");
		
		// create the statement
		PreparedStatement pStmt = conn.prepareStatement(sb.toString());
		// add the necessary filters to the statement
		int i = 1;
		// The interval placeholder sits in the SELECT list, which comes before the WHERE clause,
		// so it must be bound first. The summed counter values are multiplied by it and rounded to
		// a whole number. For example, values 2.5 and 3.5 with an interval of 5 give ROUND(6 * 5,
		// 0) = 30.
		pStmt.setLong(i++, timeInterval);
		pStmt.setLong(i++, sessionRunId);
		pStmt.setLong(i++, sessionRunId);
		// This must use the same flag that decided whether the filter SQL was appended. Otherwise
		// the placeholder count and the bind count differ.
		if (timeFilterActive)
		{
			pStmt.setString(i++, timeFilterMax);
			pStmt.setString(i++, timeFilterMin);
		}
		// return the statement to the caller for execution
		return pStmt;
	}
	
	
	// OLT_COUNTER_DETAIL_STAT_LAST_QUERY
	public static final String OLT_COUNTER_DETAIL_STAT_LAST_QUERY = " SELECT "
		+"counterHdr.objName, "
		+"counterHdr.instName, "
		+"counterHdr.counterHdrID, "
		+"ABS(counterRun.counterVal) As LastValue "  
		+" FROM EM_TAAS_OLT_COUNTERRUN counterRun, EM_TAAS_OLT_COUNTERHDR counterHdr, EM_TAAS_OLT_SESSIONRUN sessionRun, "
		+"     ( "  
	        +"      SELECT counterHdr.counterHdrID AS counterHdrID,  max(counterRun.counterTS) AS counterTS " 
		+"      FROM EM_TAAS_OLT_COUNTERRUN counterRun, EM_TAAS_OLT_COUNTERHDR counterHdr, EM_TAAS_OLT_SESSIONRUN sessionRun, " 
		+"           (SELECT lastTS " 
		+"            FROM (SELECT max(counterRun.counterTS) AS lastTS " 
		+"                          FROM EM_TAAS_OLT_COUNTERRUN counterRun, EM_TAAS_OLT_COUNTERHDR counterHdr, EM_TAAS_OLT_SESSIONRUN sessionRun "
		+"                          WHERE sessionRun.sessionName = ? " 
		+"                            AND counterHdr.sessionRunID = sessionRun.sessionRunID " 
		+"                            AND counterRun.sessionRunID = counterHdr.sessionRunID " 
		+"                            AND counterRun.counterHdrID = counterHdr.counterHdrID) tmp WHERE tmp.lastTS IS NOT NULL) lastTSTable " 
		+"      WHERE sessionRun.sessionName = ? " 
		+"        AND counterHdr.sessionRunID = sessionRun.sessionRunID " 
		+"        AND counterRun.sessionRunID = counterHdr.sessionRunID " 
		+"        AND counterRun.counterHdrID = counterHdr.counterHdrID " 
		+"        AND counterHdr.counterName = ? " 
		+"        AND counterRun.counterTS <= lastTSTable.lastTS "
		+"      GROUP BY counterHdr.counterHdrID "     
		+"     ) headers " 
		+" WHERE sessionRun.sessionName = ? " 
		+"   AND counterHdr.sessionRunID=sessionRun.sessionRunID "
		+"   AND counterRun.sessionRunID = counterHdr.sessionRunID "   
		+"   AND counterHdr.counterHdrID=headers.counterHdrID " 
		+"   AND counterRun.counterHdrID=headers.counterHdrID " 
		+"   AND counterRun.counterTS=headers.counterTS "   
		+" ORDER BY counterHdr.objName,  counterHdr.instName ";
	
	/**
	 * Method to get a last best guess prepared statement at the counter value per instance
	 * @param conn - connection to be used to create the statement
	 * @param sessionName - name of the session
	 * @param thinkTime - selects the counter used to collect the last best guess value. True -> think time counter, False -> server time counter  
	 * @return
	 * @throws SQLException
	 */
	public static PreparedStatement getOLTCounterDetailStatLastStatement(Connection conn, String sessionName, boolean thinkTime) throws SQLException 
	{
		// create the statement
		PreparedStatement pStmt = conn.prepareStatement(OLT_COUNTER_DETAIL_STAT_LAST_QUERY);
		// add the necessary filters to the statement
		pStmt.setString(1, sessionName);
		pStmt.setString(2, sessionName);
		// Parameter 3 is the counter name in the headers subquery. The flag picks between the two
		// label constants and never takes a caller-supplied name.
		if (thinkTime)
			pStmt.setString(3, RPT_THINK_TIME_COUNTER);
		else
			pStmt.setString(3, RPT_SERVER_TIME_COUNTER);
		// The fourth placeholder is the session name in the outer query. It comes after the
		// counter name, not next to the other two session binds.
		pStmt.setString(4, sessionName);
		// return the statement to the caller for execution
		return pStmt;
	}
	
	
	/**
	 * Method to return a preparedstatement ready for execution which has done the majority of the calculations for the predefined rollups for this class
	 * @param conn - connection to be used to create the statement
	 * @param sessionRunId - sessionRunId we are working against
	 * @param thinkTime - selects the counter to aggregate. True -> think time counter, False -> server time counter
	 * @param percentile - percentile to compute per counter header
	 * @param timeFilterActive - boolean used to determine whether or not to add time filtering
	 * @param timeFilterMax - timestamp at which to filter against (upper bound)
	 * @param timeFilterMin - timestamp to set the lower bound for filter against
	 * @return ready for execution statement with the majority of the math done
	 * @throws SQLException
	 */
	public static PreparedStatement getOLTCounterDetailStatBasicStatement(Connection conn, long sessionRunId, boolean thinkTime, int percentile, boolean timeFilterActive, String timeFilterMax, String timeFilterMin) throws SQLException 
	{
		// use a string builder to build the statement
		StringBuilder sb = new StringBuilder();
		// This builds one row per counter header. Min, max and average are taken as absolute
		// values, but the standard deviation and the percentile use the signed counterVal.
		sb.append(" SELECT  ")
			.append("   counterHdr.counterHdrID,")
			.append("   counterHdr.objName, ")
			.append("   counterHdr.instName, ")
			.append("   counterHdr.niceName, ")
			.append("   ABS(MIN(counterRun.counterVal)) AS MinValue,  ")
			.append("   ABS(MAX(counterRun.counterVal)) AS MaxValue,  ")
			.append("   ABS(AVG(counterRun.counterVal)) AS AvgValue, ")
			.append("   stddev(counterRun.counterVal)  AS StdDevValue, ")
			.append("   PERCENTILE_DISC(?/100) WITHIN GROUP (ORDER BY counterRun.counterVal)  as Percentile ")
			.append(" FROM EM_TAAS_OLT_COUNTERRUN counterRun, EM_TAAS_OLT_COUNTERHDR counterHdr ")
			.append(" WHERE ")
			.append("   counterRun.sessionRunID = ? ")
			.append("   AND counterRun.counterHdrID = counterHdr.counterHdrID ")
			.append("   AND counterHdr.sessionRunID = ? ")
			.append("   AND counterHdr.counterName = ? ");
		// check to see if more time filters are necessary
		if (timeFilterActive)
		{
			sb.append(" AND counterRun.COUNTERTS <=  TO_TIMESTAMP(?, 'yyyy/MM/DD HH24:mi:ss:ff') ") 
				.append(" AND counterRun.COUNTERTS >=  TO_TIMESTAMP(?, 'yyyy/MM/DD HH24:mi:ss:ff') ");
		}
		// niceName must be listed in GROUP BY because it is selected without an aggregate.
		sb.append(" GROUP BY counterHdr.objName, counterHdr.instName, counterHdr.counterHdrID, counterHdr.niceName ");
		
		// create the statement
		PreparedStatement pStmt = conn.prepareStatement(sb.toString());
		// add the necessary filters to the statement
		int i = 1;
		// The percentile is bound as a whole number and divided by 100 in SQL, so 90 becomes 0.9.
		// PERCENTILE_DISC accepts only fractions from 0 to 1, so the value must lie between 0 and
		// 100.
		pStmt.setInt(i++, percentile);
		pStmt.setLong(i++, sessionRunId);
		pStmt.setLong(i++, sessionRunId);
		// This counter name fills the fourth placeholder, after the percentile and the two run
		// ids.
		if (thinkTime)
			pStmt.setString(i++, RPT_THINK_TIME_COUNTER);
		else
			pStmt.setString(i++, RPT_SERVER_TIME_COUNTER);
		// If the time filter is active, its two values are the fifth and sixth binds, Max before
		// Min.
		if (timeFilterActive)
		{
			pStmt.setString(i++, timeFilterMax);
			pStmt.setString(i++, timeFilterMin);
		}
		// return the statement to the caller for execution
		return pStmt;
	}
	
	
	/**
	 * Method to return the percentile sampled value of the counter being passed
	 * @param conn - connection to the repository
	 * @param sessionName - name of the session of the trial 
	 * @param counterHdrId - Id value of the counter we want information for
	 * @param percentile - percentile we are collecting (important - used to anchor the sample)
	 * @param timeFilterActive - boolean saying whether or not to add a time filter to the statement
	 * @param timeFilterMax - max ts against which we are going to bound the data set
	 * @param timeFilterMin - min ts against which we are going to bound the data set
	 * @return
	 * @throws SQLException
	 */
	public static PreparedStatement getOLTCounterDetailStatPercentileStatement(Connection conn, String sessionName, long counterHdrId, int percentile, boolean timeFilterActive, String timeFilterMax, String timeFilterMin) throws SQLException 
	{
		// use a string builder to build the query
		StringBuilder sb = new StringBuilder();
		// The percentile is bound as a whole number and scaled by /100 in SQL, for example 95
		// becomes 0.95. The run id is found through a scalar subquery on the session name. If
		// several session runs share the name, execution fails. If none match, no rows qualify and
		// the result is null.
		sb.append(" SELECT PERCENTILE_DISC(?/100) WITHIN GROUP (ORDER BY counterVal) as counterVal ")
			.append(" FROM EM_TAAS_OLT_COUNTERRUN counterRun ")
			.append(" WHERE counterRun.counterHdrId = ?")
			.append(" AND counterRun.sessionRunID = ")
			.append("    ( SELECT sessionRun.sessionRunID ")
			.append("      FROM EM_TAAS_OLT_SESSIONRUN sessionRun ")
			.append("      WHERE sessionRun.sessionName = ? ) ");
		// No GROUP BY follows, so the result is always a single row, whether or not the filter is
		// appended.
		if (timeFilterActive)
		{
			sb.append(" AND counterRun.COUNTERTS <=  TO_TIMESTAMP(?, 'yyyy/MM/DD HH24:mi:ss:ff') ")
				.append(" AND counterRun.COUNTERTS >=  TO_TIMESTAMP(?, 'yyyy/MM/DD HH24:mi:ss:ff') ");
		}
		
		// create the statement
		PreparedStatement pStmt = conn.prepareStatement(sb.toString());
		// add the necessary filters to the statement
		pStmt.setInt(1, percentile);
		// The bind positions here are fixed numbers, not a running counter. Any new placeholder
		// added before the time filter means renumbering 4 and 5.
		pStmt.setLong(2, counterHdrId);
		pStmt.setString(3, sessionName);
		if (timeFilterActive)
		{
			// Max goes to the <= bound and Min to the >= bound, matching the order in which the
			// SQL was appended.
			pStmt.setString(4, timeFilterMax);
			pStmt.setString(5, timeFilterMin);
		}
		// return the statement to the caller for execution
		return pStmt;
	}
	
	
	
	/**
	 * Method to return a prepared statement ready for execution which will collect the pass, warning and fail counts for throughput data
	 * @param conn - the connection to the repository
	 * @param sessionRunId - run id to use to filter the repository
	 * @param timeInterval - the time interval used to normalize the data
	 * @param timeFilterActive - boolean used to determine whether or not to add a time filter to the statement
	 * @param timeFilterMax - ts to use to set the upper bound for the data
	 * @param timeFilterMin - ts to use to set the lower bound of the data
	 * @return
	 * @throws SQLException
	 */
	public static PreparedStatement getOLTCounterDetailStatPassFailStatement(Connection conn, long sessionRunId, long timeInterval, boolean timeFilterActive, String timeFilterMax, String timeFilterMin	) throws SQLException 
	{
		// use a string builder to build the query
		StringBuilder sb = new StringBuilder();
		// Pass is Trans/sec minus failures minus warnings, never below zero. For example, 100, 10
		// and 5 give 85, while 10, 12 and 3 would give -5 and are clamped to 0.
		sb.append(" SELECT ")
			.append(" objName,  ")
			.append(" instName,  ")
			.append(" CASE WHEN (SUM(Pass1)-SUM(Fail1)-SUM(Warning1)) < 0 THEN  0  ELSE (SUM(Pass1)-SUM(Fail1)-SUM(Warning1)) END  AS Pass,  ")
			.append(" SUM(Warning1) AS Warning, ")
			.append(" SUM(Fail1) AS Fail ")
			.append(" FROM ( ")
		        .append("         SELECT  ")
		        .append("             counterHdr.objName, ")
		        .append("             counterHdr.instName,  ")
		        .append("             ROUND( CASE WHEN counterHdr.counterName = 'Trans/sec' THEN SUM(counterRun.counterVal) ELSE 0 END  * ? , 0) AS Pass1, ")
			.append("             ROUND( CASE WHEN counterHdr.counterName = 'Trans Warning/sec' THEN SUM(counterRun.counterVal) ELSE 0 END  * ? , 0) AS Warning1, ")
			.append("             ROUND( CASE WHEN counterHdr.counterName = 'Trans Failed/sec' THEN SUM(counterRun.counterVal) ELSE 0 END  * ? , 0) AS Fail1 ")
			.append("         FROM EM_TAAS_OLT_COUNTERRUN counterRun, EM_TAAS_OLT_COUNTERHDR counterHdr ")
			.append("         WHERE  ")
			.append("             counterRun.counterHdrID = counterHdr.counterHdrID ")
			.append("             AND counterRun.sessionRunID = ? ")
			.append("             AND counterHdr.sessionRunID = ? ")
			.append("             AND not counterHdr.objName is null  ")
			.append("             AND counterHdr.counterName IN ('Trans/sec', 'Trans Failed/sec', 'Trans Warning/sec') ");
		// This filter is appended inside the inner query, before its GROUP BY. Its placeholders
		// therefore come after the three interval binds and the two run ids.
		if (timeFilterActive)
		{
			sb.append("         AND COUNTERRUN.COUNTERTS <=  TO_TIMESTAMP(?, 'yyyy/MM/DD HH24:mi:ss:ff') ")
				.append("         AND COUNTERRUN.COUNTERTS >=  TO_TIMESTAMP(?, 'yyyy/MM/DD HH24:mi:ss:ff') ");
		}
		// The inner grouping must include counterName for the CASE on counterName to be valid per
		// group. The outer grouping leaves it out so the three counters combine.
		sb.append("         GROUP BY counterHdr.counterName, counterHdr.instName, counterHdr.objName ")
			.append("         ) tmp ")
			.append(" GROUP BY objName, instName ");
		
		// create the statement
		PreparedStatement pStmt = conn.prepareStatement(sb.toString());
		// add the necessary filters to the statement
		int i = 1;
		// Three interval placeholders, one each for Pass1, Warning1 and Fail1, come before the run
		// ids in the SQL text. Each scales the summed rate and is rounded to a whole count.
		pStmt.setLong(i++, timeInterval);
		pStmt.setLong(i++, timeInterval);
		pStmt.setLong(i++, timeInterval);
		// The two run ids restrict counterRun and counterHdr and follow the three interval binds.
		pStmt.setLong(i++, sessionRunId);
		pStmt.setLong(i++, sessionRunId);
		// If the time filter is active, its two values are binds six and seven, Max then Min.
		if (timeFilterActive)
		{
			pStmt.setString(i++, timeFilterMax);
			pStmt.setString(i++, timeFilterMin);
		}
		// return the statement to the caller for execution
		return pStmt;
	}
	
	
	// OLT_SCENARIO_REPORT_QUERY
	public static final String OLT_SCENARIO_REPORT_QUERY = " SELECT "
        +"scenarioReports.report "
        +" FROM EM_TAAS_OLT_SCENARIOREPORTS scenarioReports "
        +" WHERE scenarioReports.sessionRunID = " 
        +"     ( SELECT sessionRun.sessionRunID " 
        +"      FROM EM_TAAS_OLT_SESSIONRUN sessionRun " 
        +"      WHERE sessionRun.sessionName = ? ) ";
	
	/**
	 * Method to get the scenario report stored in the repository for this session
	 * @param conn - connection used to prepare the statement
	 * @param sessionName - session name 
	 * @return
	 * @throws SQLException
	 */
	public static PreparedStatement getOLTScenarioReportStatement(Connection conn, String sessionName) throws SQLException 
	{
		// create the statement
		PreparedStatement pStmt = conn.prepareStatement(OLT_SCENARIO_REPORT_QUERY);
		// add the necessary filters to the statement
		pStmt.setString(1, sessionName);
		// return the statement to the caller for execution
		return pStmt;
	}
	
	
	// OLT_TRIAL_QUERY
	public static final String OLT_TRIAL_QUERY = " SELECT trial.TRIAL_ID, trial.NAME, trial.STATUS "
        +" FROM EM_TAAS_TRIAL trial, EM_TAAS_TRIAL_PROPS trialProps "
        +" WHERE trial.TRIAL_ID = trialProps.TRIAL_ID "
        +"       AND trialProps.PROP_NAME = 'SESSION_NAME' "
        +"      AND trialProps.PROP_VALUE_STR = ? ";
	
	/**
	 * Method to get the trial belonging to a session
	 * @param conn - connection used to prepare the statement
	 * @param sessionName - name of the session we are trying to report against
	 * @return
	 * @throws SQLException
	 */
	public static PreparedStatement getOLTTrialStatement(Connection conn, String sessionName) throws SQLException 
	{
		// create the statement
		PreparedStatement pStmt = conn.prepareStatement(OLT_TRIAL_QUERY);
		// add the necessary filters to the statement
		pStmt.setString(1, sessionName);
		// return the statement to the caller for execution
		return pStmt;
	}
	
	
	// OLT_BIP_PROFILES_QUEQY
	
	public static final String OLT_BIP_PROFILES_QUEQY = " SELECT trialProps.PROP_VALUE_CLOB "
        +" FROM EM_TAAS_TRIAL_PROPS trialProps "
        +" WHERE trialProps.TRIAL_ID = ? "
        +"       AND trialProps.PROP_NAME = 'OLT_SCN_PROFILES'";

	
	/**
	 * Method to get the BIP profiles from the repository
	 * @param conn - connection used to prepare the statement
	 * @param trialId - the trial's Id whose profiles are collected
	 * @return
	 * @throws SQLException
	 */
	public static PreparedStatement getOLTProfilesForBIPStatement(Connection conn, long trialId) throws SQLException 
	{
		// create the statement
		PreparedStatement pStmt = conn.prepareStatement(OLT_BIP_PROFILES_QUEQY);
		// add the necessary filters to the statement
		pStmt.setLong(1, trialId);
		// return the statement to the caller for execution
		return pStmt;
	}
}
