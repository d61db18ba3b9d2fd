/*
 * Loads stored diagnostic report output for one report GUID and bucket. It splits each target's
 * text into query blocks and turns them into CPU, response, area, request and user-trend arrays.
 * The constructor only records its arguments. Until init succeeds, each getter call runs init.
 * init queries every output row with its target name and reads each CLOB line by line. It either
 * hands QUERY= blocks to retrieveResult and parseResultSet or, when a WARNING or SEVERE line
 * appears, collects error text and the target name instead. Results from several rows are merged
 * into shared fields, so the getters return combined data.
 */
package oracle.sysman.siebel.enthome.diagnostics.util;

import java.io.BufferedReader;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.jdbc.OracleConnection;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.siebel.management.performance.AreaAggregationData;
import oracle.sysman.siebel.management.performance.CpuDistributionData;
import oracle.sysman.siebel.management.performance.DistributionData;
import oracle.sysman.siebel.management.performance.Filter;
import oracle.sysman.siebel.management.performance.QueryAreaAggregation;
import oracle.sysman.siebel.management.performance.QueryCpuDistribution;
import oracle.sysman.siebel.management.performance.QueryRequestTree;
import oracle.sysman.siebel.management.performance.QueryResponseDistribution;
import oracle.sysman.siebel.management.performance.QueryRootRequest;
import oracle.sysman.siebel.management.performance.QueryUserTrend;
import oracle.sysman.siebel.management.performance.RequestData;
import oracle.sysman.siebel.management.performance.ResponseDistributionData;
import oracle.sysman.siebel.management.performance.UserTrendData;

import org.apache.log4j.Category;

public class DiagnosticResult
{
	private static final Category s_log = Category.getInstance(DiagnosticResult.class);
	/**
	 * Set only after init finishes without an exception; while it is false, every getter reruns
	 * init.
	 */
	private boolean initialized = false;

	private OracleConnection conn = null;
	private String report = null;
	private String bucket = null;
	private CLOB raw = null;
	/**
	 * Holds the lines of the CLOB currently being read; it is replaced for each row.
	 */
	private ArrayList rawText = null;

	/**
	 * Parsed results stay null until a block of the matching query type is parsed; most are merged
	 * across rows, as parseResultSet shows.
	 */
	private CpuDistributionData[] cdd = null;
	private ResponseDistributionData[] rdd = null;
	private AreaAggregationData[] aad	 = null;
	private RequestData[] rd = null;
	private UserTrendData[] utd = null;

	/**
	 * Reset at the start of each row, so after init it reflects only the final row, while
	 * errorDetail and errorServerNames keep accumulating across rows.
	 */
	private boolean hasError = false;
	private StringBuffer errorDetail = null;
	private StringBuffer errorServerNames = null;

	/**
	 * Binds the bucket id first, then the report GUID; each result row pairs one target's output
	 * CLOB with that target's name from MGMT_TARGETS.
	 */
	private static final String GET_REPORT_DATA =
		"SELECT sro.output, mt.target_name FROM SIEBEL_REPORT_OUTPUT sro, MGMT_TARGETS mt " +
		"WHERE sro.bucket_id = ? AND " +
		"        sro.report_guid = ? AND " +
		"       sro.target_guid = mt.target_guid";

	/**
	 * No database work happens here; the connection must still be open when a getter first
	 * triggers init.
	 */
	public DiagnosticResult(OracleConnection connection, String reportGUID, String bucketName)
	{
		conn = connection;
		report = reportGUID;
		bucket = bucketName;

		initialized = false;
	}

	public CpuDistributionData[] getCpuDistribution() throws Exception
	{
		s_log.debug("getCpuDistribution begin");
		// Lazy load shared by all getters; one successful init fills every array, so later getters
		// return without querying.
		if (!initialized) init();
		s_log.debug("getCpuDistribution end");
		return cdd;
	}

	public ResponseDistributionData[] getResponseDistribution() throws Exception
	{
		if (!initialized) init();
		return rdd;
	}

	public AreaAggregationData[] getAreaAggregation() throws Exception
	{
		if (!initialized) init();
		return aad;
	}

	public RequestData[] getRequestData() throws Exception
	{
		if (!initialized) init();
		return rd;
	}

	public UserTrendData[] getUserTrend() throws Exception
	{
		if (!initialized) init();
		return utd;
	}

	private void init() throws Exception
	{
		s_log.debug("init begin");
		PreparedStatement stmt = null;
		ResultSet clobResults = null;

		try
		{
			// Retrieve report data from Siebel repository
			stmt = conn.prepareStatement(GET_REPORT_DATA);
			stmt.clearParameters();
			stmt.setString(1, bucket);
			stmt.setString(2, report);
			clobResults = stmt.executeQuery();

			Clob current;

			while (clobResults.next())
			{
				current = clobResults.getClob(1);
				String serverName = null;
				hasError = false;
				// A row whose CLOB is null adds nothing, neither data nor error text.
				if (current != null)
				{
					BufferedReader r = new BufferedReader(current.getCharacterStream());

					String line;
					int lineCount = 0;
					rawText = new ArrayList();

					// Parse output into separate result sets
					while((line = r.readLine()) != null)
					{
						// Check for error notification from SARM
						rawText.add(line);
						// Once a WARNING or SEVERE line appears, that line and every later line in
						// the same CLOB count as error text, and none of the row's query blocks
						// are parsed.
						if (line.startsWith("WARNING") || line.startsWith("SEVERE"))
						{
							hasError = true;
							serverName = clobResults.getString(2);
						}

						if (hasError) {
							s_log.warn("Siebel Report Data Error:::"+line);
							if (errorDetail == null) {
								errorDetail = new StringBuffer();
							}
							if (line.trim().length() > 0) {
								// Caps error text at five non-blank lines per row; lineCount
								// restarts each row, so two failing rows can contribute up to ten.
								if (lineCount++ < 5) {
									errorDetail.append(line).append(". ");
								}
							}
						}
					}

					// If error has not occurred, it's time to parse the results.
					if (!hasError) {
				    	s_log.debug("hasError is fasle, parse the results");
						// The same iterator is passed to retrieveResult, which consumes lines up
						// to the end of its block, so this loop resumes after the last line
						// already parsed.
						for(Iterator i = rawText.iterator();i.hasNext();)
						{
							String resultLine = (String)i.next();

							if (resultLine.startsWith("QUERY="))
							{
								retrieveResult(resultLine, i);
							}
						}
					} else {
						s_log.warn("SIEBEL_REPORT_DATA_REPORT_GUID: "+report);
						s_log.warn("SIEBEL_REPORT_DATA_BUCKET_ID: "+bucket);
						s_log.warn("SIEBEL_REPORT_DATA_SERVER_NAME: "+serverName);
						s_log.warn("SIEBEL_REPORT_DATA_SARM_ERROR: "+errorDetail.toString());

						// Builds a comma-separated list; for example, failures from targets A then
						// B give "A, B".
						if(errorServerNames == null)
						{
							errorServerNames = new StringBuffer();
							errorServerNames.append(serverName);
						}
						else
						{
							errorServerNames.append(", ").append(serverName);
						}
					}
				}
			}

			initialized = true;
		}
		catch (Exception ex)
		{
			// Logs each frame as file:line - method before rethrowing; initialized stays false, so
			// a later getter retries the query.
			StackTraceElement[] ste = ex.getStackTrace();
			StringBuffer sb = new StringBuffer("error = "+ex.getMessage()+"\nstack trace:\n");
			for (int i=0; i<ste.length; i++)
			{
				sb.append(""+ste[i].getFileName()+":"+ste[i].getLineNumber()+" - "+ste[i].getMethodName()+"\n");
			}
			s_log.error(sb.toString());
			throw ex;
		}
		finally
		{
			// Skipped when prepareStatement failed, since stmt is then still null; otherwise both
			// the statement and the result set go to JDBCUtil.close.
			if (stmt != null) JDBCUtil.close(stmt, clobResults);
		}
		s_log.debug("init end");
	}

	public static void main(String[] args)
	{
	}

	/**
	 * This method will collect the lines of an incoming result set up to the next query line,
	 * the "$$$" marker or the end of input, and send them to be further parsed.
	 *
	 * @param line top line identifying the query
	 * @param iter iterator so we can linearly iterate over the result associated with the supplied query.
	 */
	private void retrieveResult(String line, Iterator iter) throws Exception
	{
		s_log.debug("retrieveResult begin");
		s_log.debug("Initial Line: "+ line);
		// For "QUERY=CPUDist" the split gives ["QUERY", "CPUDist"], so queryType is CPUDist; a
		// line of exactly "QUERY=" gives a single element and header[1] throws.
		String[] header = line.split("=");
		String queryType = header[1];
		ArrayList set = new ArrayList();

		// Blank lines are dropped; a block ends at the next QUERY= line, a $$$ line or the end of
		// the text, and in each case the collected lines are parsed once.
		while(iter.hasNext())
		{
			line = (String)iter.next();

			if (line.startsWith("QUERY="))
			{
				s_log.debug("retrieveResult line starts with QUERY:"+line);
				// Next query starts here, handle it recursively
				parseResultSet(queryType, (String[])set.toArray(new String[0]));
				s_log.debug("parseResultSet after");
				// Recursion handles the chain of adjacent blocks, so stack depth grows with the
				// number of blocks not separated by $$$.
				retrieveResult(line, iter);
				s_log.debug("retrieveResult after");
				return;
			}
			else if (line.startsWith("$$$"))
			{
				parseResultSet(queryType, (String[])set.toArray(new String[0]));
				return;
			}
			else if (line.length() > 0)
			{
				set.add(line);
			}
		}
		s_log.debug("parseResultSet before calling parseResultSet");
		parseResultSet(queryType, (String[])set.toArray(new String[0]));
		s_log.debug("parseResultSet end calling parseResultSet");
	}

	/**
	 * This method accepts a result set from a given report and parses the set of lines into the
	 * appropriate data structure. Each report has its own method for parsing.
	 *
	 * @param queryType Query Type we are packing, retrieved from the query line in the report
	 * @param lines the remaining result set for this query.
	 */
	private void parseResultSet(String queryType, String[] lines) throws Exception
	{
		s_log.debug("parseResultSet begin");
		// Type names are compared ignoring case; an unmatched name throws, which aborts init and
		// leaves initialized false.
		if (queryType.equalsIgnoreCase("ResponseDist"))
		{
			s_log.debug("parseResultSet if loop ResponseDist ");
			// The query objects are built with null arguments and used only for packData, which
			// turns the lines into records under a default Filter.
			QueryResponseDistribution resp = new QueryResponseDistribution(null, null, null, null, null);
			ResponseDistributionData[] rddtmp = null;
			rddtmp = (ResponseDistributionData[])resp.packData(lines, new Filter());
			if(rdd == null){
			  rdd = rddtmp;
			} else {
			  // Records from later rows are merged into the existing array; if mergeSort returns
			  // null, the earlier array is kept.
			  DistributionData[] dd = ResponseDistributionData.mergeSort(rdd, rddtmp );
			  if (dd != null) {
			     rdd = (ResponseDistributionData[])dd;
			     s_log.debug("dd.length "+dd.length);
			  }
			}
		}
		else if (queryType.equalsIgnoreCase("CPUDist"))
		{
			s_log.debug("parseResultSet if loop CPUDist ");
			QueryCpuDistribution cpu = new QueryCpuDistribution(null, null, null, null, null);
			CpuDistributionData[] cddtmp = (CpuDistributionData[])cpu.packData(lines, new Filter());
			if(cdd == null){
			  cdd = cddtmp;
			} else{
			  cdd = (CpuDistributionData[]) CpuDistributionData.mergeSort(cdd, cddtmp );
			}
			s_log.debug("parseResultSet if loop CPUDist end");
		}
		else if (queryType.equalsIgnoreCase("AreaAgg"))
		{
			QueryAreaAggregation area = new QueryAreaAggregation(null, null, null, null, null);
			// AreaAgg replaces rather than merges, so only the last parsed block survives.
			aad = (AreaAggregationData[])area.packData(lines, new Filter());
		}
		else if (queryType.equalsIgnoreCase("RootRequest"))
		{
			QueryRootRequest qrr = new QueryRootRequest(null, null, null, null, null);
			s_log.debug("qrr--"+qrr);
			RequestData[] rdtmp = (RequestData[])qrr.packData(lines, new Filter());
			if(rd == null) {
				rd = rdtmp;
			}
			else {
				rd = RequestData.mergeSort(rd, rdtmp );
			}
		}
		else if (queryType.equalsIgnoreCase("UserTrend"))
		{
			s_log.debug("parseResultSet if loop UserTrend ");
			QueryUserTrend qrr = new QueryUserTrend(null, null, null, null, null);
			UserTrendData[] utdtmp = (UserTrendData[])qrr.packData(lines, new Filter());
			if(utd == null) {
				utd = utdtmp;
			}
			else {
				utd = UserTrendData.mergeSort(utd, utdtmp );
			}
		}
		else if (queryType.equalsIgnoreCase("RequestTree"))
		{
			s_log.debug("parseResultSet if loop RequestTree begin");
			QueryRequestTree qrt = new QueryRequestTree(null, null, null, null, null);
			// RequestTree writes the same rd field as RootRequest and replaces it instead of
			// merging.
			rd = (RequestData[])qrt.packData(lines, new Filter());
			s_log.debug("parseResultSet if loop RequestTree end");
		}
		else
		{
			throw new Exception("Internal error: Unknown query type >"+queryType+"<");
		}
	}

	public boolean hasError()
	{
		return hasError;
	}

	public String getErrorDetail()
	{
		// Null when no row reported an error line; otherwise it holds the capped error lines, each
		// followed by ". ".
		return (errorDetail != null)?errorDetail.toString():null;
	}

	public StringBuffer getErrorServerNames()
	{
		// Returns the live buffer itself, null if no row failed; it holds the target names of
		// failed rows, separated by commas.
		return errorServerNames;
	}

}
