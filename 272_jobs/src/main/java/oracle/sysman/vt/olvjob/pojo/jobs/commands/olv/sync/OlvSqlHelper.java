package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.sync;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

/**
 * This class contains helper functions to execute queries/updates on EM 
 * repository with large IN lists by breaking the IN list into blocks of size 100 
 * or given block size
 * 
 */
public class OlvSqlHelper 
{
	/**
	 * Used whenever the caller passes a block size outside 1 to 999, which keeps each IN list
	 * under a thousand entries.
	 */
	private static final int DEFAULT_BLOCK_SIZE = 100;

	/**
	 * This function will produce binding variable string from given number of bindings
	 * @param size
	 * @return String
	 * eg:" (?,?,?,?)"
	 */
	public static String getSqlBindingStr(int size)
	{
		StringBuilder bindingStr = new StringBuilder();
		bindingStr.append(" (");
		// For size 3 this builds " (?,?,?," and the next line replaces the last comma, giving "
		// (?,?,?)".
		for(int i=0;i<size;i++)
			{
			bindingStr.append("?,");
			}
		// With size 0 the last character is the "(" itself, so the result is " )"; callers always
		// pass at least 1.
		bindingStr.setCharAt(bindingStr.length()-1, ')');
		return bindingStr.toString();
	}
	
	/**
	 * This method executes update statements(DMLs) with large in lists. 
	 * This method will break the in list into smaller lists and executes statements instead 
	 * of one single statement with very large in list.
	 * @param conn -Database connection to EM repo
	 * @param sql -update statement string without the IN list bindings
	 * eg: "update OLV_EVENTS SET param1=? param2=? WHERE param3=? AND param4=? IN "
	 *  @param strParamsList -String Params List excluding IN list
	 * 	eg list: {v1,v2,v3,v4}
	 * @param inlistParamValues -IN list params 
	 * eg list:{ip1,ip2,ip3}
	 * @param blockSize -Block size to be used for break IN list
	 * @throws Exception 
	 * 
	 */
public static void splitAndExecuteUpdate(final Connection conn, final String sql, List<String> strParamsList,
        final List<String> inlistParamValues, int blockSize) throws Exception
{
	if (conn == null)
		throw new Exception("Connection cannot be null.");
	if (isEmpty(sql))
		throw new Exception("Sql statement cannot be empty.");
	if (isEmpty(inlistParamValues))
		throw new Exception("IN list param values cannot be empty.");
	int strParamsListSize = isEmpty(strParamsList) ? 0 : strParamsList.size();
	// Any size of 1000 or more, or of zero or less, silently falls back to 100 rather than being
	// rejected.
	if (blockSize <= 0 || blockSize >= 1000)
		blockSize = DEFAULT_BLOCK_SIZE;

	int size = inlistParamValues.size();

	PreparedStatement stmt = null;
	try

        {
		// Number of blocks is the ceiling of size / blockSize, for example 5003 values with block
		// 100 gives 51 blocks, the last holding 3.
		for (int i = 0; i < Math.ceil((double) size / blockSize); i++)
            {
			int start = i * blockSize;
			int end = start + blockSize - 1;

			// Clamps the final block so it ends at the last list element instead of running past
			// it.
			end = (end < size) ? end : size - 1;

			stmt = conn.prepareStatement(sql + getSqlBindingStr(end - start + 1));

			// Bind order must match the SQL text: the fixed parameters come first, then the
			// IN-list values of this block.
			int sqlIndex = 1;
			for (; sqlIndex <= strParamsListSize; sqlIndex++)
				stmt.setString(sqlIndex, strParamsList.get(sqlIndex - 1));

			for (int j = start; j <= end; j++, sqlIndex++)
				stmt.setString(sqlIndex, inlistParamValues.get(j));

			stmt.execute();
			// Each block is committed on its own, so a failure in a later block leaves earlier
			// blocks already committed.
			conn.commit();
			// The statement is closed per block because a new one is prepared for every block; the
			// finally only catches the one left open by an exception.
			stmt.close();

            }
        }
	finally
	{
		JDBCUtil.close(stmt);
	}
}


	
	/**
	 * This method executes select statements with large in lists. 
	 * This method will break the in list into smaller lists and combines the resulting 
	 * queries with UNION ALL into one query.
	 * @param conn -Database connection to EM repo
	 * @param sql -select query string without the IN list bindings
	 * eg: "select id,name from OLV_EVENTS WHERE param1=? AND param2=? IN "
	 * @param strParamsList -String Params List excluding IN list
	 * eg list: {v1,v2,v3,v4}
	 * @param inlistParamValues -IN list params
	 * eg list:{ip1,ip2,ip3}
 	 * @param blockSize -Block size to be used for break IN list
	 * @return ResultSet -execution result
	 * @throws Exception 
	 * 
	 */
public static ResultSet splitAndExecuteQuery(final Connection conn, final String sql,
        List<String> strParamsList, final List<String> inlistParamValues, int blockSize) throws Exception
{
	if (conn == null)
		throw new Exception("Connection cannot be null.");
	if (isEmpty(sql))
		throw new Exception("Sql statement cannot be empty.");
	if (isEmpty(inlistParamValues))
		throw new Exception("IN list param values cannot be empty.");
	int strParamsListSize = isEmpty(strParamsList) ? 0 : strParamsList.size();
	if (blockSize <= 0 || blockSize >= 1000)
		blockSize = DEFAULT_BLOCK_SIZE;

	int size = inlistParamValues.size();

	PreparedStatement stmt = null;

	// Build large SQL statement combining small SQLs
	StringBuilder sbSql = new StringBuilder();
	// The caller's SQL is repeated once per block and joined with UNION ALL, so rows matching
	// several blocks are not deduplicated.
	String CONST_UNION_ALL = " UNION ALL ";

	// Build SQL statements
	for (int i = 0; i < Math.ceil((double) size / blockSize); i++)
	{
		int start = i * blockSize;
		int end = start + blockSize - 1;

		end = (end < size) ? end : size - 1;

		sbSql.append(sql + getSqlBindingStr(end - start + 1) + CONST_UNION_ALL);
	}
	// Trims the trailing " UNION ALL " added after the last block.
	sbSql.setLength(sbSql.length() - CONST_UNION_ALL.length());
	stmt = conn.prepareStatement(sbSql.toString());
	try
	{
	// Binding continues across blocks: each repeated copy of the SQL needs its own fixed
	// parameters again, followed by that block's IN values.
	int sqlIndex = 1;
	// Bind params
	for (int i = 0; i < Math.ceil((double) size / blockSize); i++)
	{
		int start = i * blockSize;
		int end = start + blockSize - 1;

		end = (end < size) ? end : size - 1;

		// The fixed parameters are rebound for every block because every UNION ALL branch has its
		// own placeholders.
		for (int j = 0; j < strParamsListSize; j++, sqlIndex++)
			stmt.setString(sqlIndex, strParamsList.get(j));

		for (int j = start; j <= end; j++, sqlIndex++)
			stmt.setString(sqlIndex, inlistParamValues.get(j));
	}

	// The caller owns the result and must close both the result set and its statement, as the test
	// helpers do with getStatement().close().
	return (stmt.executeQuery());
	}
	catch (Exception e)
	{
		JDBCUtil.close(stmt);
		throw e;
	}
}

public static boolean isEmpty(final String str){
	return (null == str || str.isEmpty());
}


public static boolean isEmpty(final List list){
	return (null == list || list.isEmpty());
}


/**
 * Standalone check run against a real database: it creates table TMP, fills it, runs the query and
 * delete scenarios, then drops the table.
 */
public static void main(String args[])throws Exception
{ 
	String hostname=args[0];
	String dbport=args[1];
	String sid=args[2];
	String username=args[3];
	String password=args[4];
	Class.forName("oracle.jdbc.OracleDriver");
	Connection conn=DriverManager.getConnection("jdbc:oracle:thin:@//"+hostname+":"+dbport+"/"+sid,username,password);

	PreparedStatement stmt = null;
	stmt = conn.prepareStatement("CREATE TABLE TMP(ID VARCHAR2(100), VALUE VARCHAR2(100))");
	stmt.execute();
	System.out.println("Table tmp has been created successfully.");
	stmt.close();
	try
	{
		final int ROW_COUNT = 10000;
		stmt = conn.prepareStatement("INSERT INTO TMP VALUES (?,?)");
		for (int i = 1; i <= ROW_COUNT; i++)
		{
			// IDs alternate between "1" and "0" and values run from "v1" to "v10000", so each ID
			// matches half of the rows.
			stmt.setString(1, String.valueOf(i % 2));
			stmt.setString(2, "v" + String.valueOf(i));
			stmt.addBatch();
		}
		stmt.executeBatch();
		conn.commit();
		stmt.close();
		System.out.println("Values inserted successfully.");

		/*********************************************************************************** 
	                                                                                     * 
	                              SELECT function scenarios                              * 
	                                                                                     * 
	 ***********************************************************************************/


		System.out.println("\nScenarios for splitAndExecuteQuery:START");

		String sql = "SELECT * FROM TMP WHERE ID=? AND VALUE IN ";

		List<String> strParamsList = new ArrayList<String>();
		strParamsList.add(String.valueOf(0));

		try
		{
			System.out.println("\nScenario: Empty Connection.");
			splitAndExecuteQuery(null, null, null, null, 0);
			System.out.println("Empty connection scenario failed.");
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			System.out.println("Scenario succeeded.");
		}

		try
		{
			System.out.println("\nScenario: Empty SQL.");
			splitAndExecuteQuery(conn, null, null, null, 0);
			System.out.println("Empty sql scenario failed.");
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			System.out.println("Scenario succeeded.");
		}

		try
		{
			System.out.println("\nScenario: Empty IN list.");
			splitAndExecuteQuery(conn, sql, null, null, 0);
			System.out.println("Empty sql scenario failed.");
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			System.out.println("Scenario succeeded.");
		}

		System.out.println("\nScenario:IN List size <BLOCK_SIZE");
		testInListVariationsQ(conn, sql, strParamsList, 49, 100);

		System.out.println("\nScenario:IN List size =BLOCK_SIZE");
		testInListVariationsQ(conn, sql, strParamsList, 100, 100);

		System.out.println("\nScenario:IN List size >BLOCK_SIZE");
		testInListVariationsQ(conn, sql, strParamsList, 5003, 100);

		System.out.println("\nScenario:Str param list size = 2");
		// Oracle numbered binds are filled in by position, so these behave like the two "?" in the
		// earlier scenario.
		sql = "SELECT * FROM TMP WHERE (ID=:1 OR ID=:2 ) AND VALUE IN ";
		strParamsList=new ArrayList<String>();
		strParamsList.add(String.valueOf(0));
		strParamsList.add(String.valueOf(1));
		testInListVariationsQ(conn, sql, strParamsList, 49, 100);

		System.out.println("\nScenario:Str params list is null");
		sql = "SELECT * FROM TMP WHERE VALUE IN ";
		testInListVariationsQ(conn, sql, null, 200, 100);
		System.out.println("\nScenarios for splitAndExecuteQuery:END");
		
		
		/*********************************************************************************** 
	                                                                                     * 
	                              DELETE function scenarios                              * 
	                                                                                     * 
	 ***********************************************************************************/		

		
		System.out.println("\nScenarios for splitAndExecuteUpdate:START");

		sql = "DELETE FROM TMP WHERE ID=? AND VALUE IN ";

		strParamsList = new ArrayList<String>();
		strParamsList.add(String.valueOf(0));
		String delValidationSql="SELECT count(*) FROM TMP WHERE ID=? AND VALUE IN ";
		

		try
		{
			System.out.println("\nScenario: Empty Connection.");
			splitAndExecuteUpdate(null, null, null, null, 0);
			System.out.println("Empty connection scenario failed.");
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			System.out.println("Scenario succeeded.");
		}

		try
		{
			System.out.println("\nScenario: Empty SQL.");
			splitAndExecuteUpdate(conn, null, null, null, 0);
			System.out.println("Empty sql scenario failed.");
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			System.out.println("Scenario succeeded.");
		}

		try
		{
			System.out.println("\nScenario: Empty IN list.");
			splitAndExecuteUpdate(conn, sql, null, null, 0);
			System.out.println("Empty sql scenario failed.");
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			System.out.println("Scenario succeeded.");
		}

		System.out.println("\nScenario:IN List size <BLOCK_SIZE");
		int seed=0;
		testInListVariationsU(conn, sql, strParamsList, seed, 49, 100,delValidationSql);

		System.out.println("\nScenario:IN List size =BLOCK_SIZE");
		// Each delete scenario starts from a separate seed so that its values do not overlap rows
		// already deleted by an earlier scenario.
		seed=200;
		testInListVariationsU(conn, sql, strParamsList, seed, 100, 100,delValidationSql);

		System.out.println("\nScenario:IN List size >BLOCK_SIZE");
		seed=500;
		testInListVariationsU(conn, sql, strParamsList, seed, 5003, 100,delValidationSql);

		System.out.println("\nScenario:Str param list size = 2");
		sql = "DELETE FROM TMP WHERE (ID=:1 OR ID=:2 ) AND VALUE IN ";
		delValidationSql="SELECT count(*) FROM TMP WHERE (ID=:1 OR ID=:2 )  AND VALUE IN ";
		List<String> strParamsList1 = new ArrayList<String>();
		strParamsList1.add(String.valueOf(0));
		strParamsList1.add(String.valueOf(1));
		seed=7000;
		testInListVariationsU(conn, sql, strParamsList1, seed, 49, 100,delValidationSql);

		System.out.println("\nScenario:Str params list is null");
		seed=8000;
		sql = "DELETE FROM TMP WHERE VALUE IN ";
		delValidationSql="SELECT count(*) FROM TMP WHERE VALUE IN ";
		
		testInListVariationsU(conn, sql, null, seed, 200, 100,delValidationSql);
		System.out.println("\nScenarios for splitAndExecuteUpdate:END");
	}
	finally
	{
		// The table is dropped in finally so that a later run can create it again even after a
		// failed scenario.
		stmt=conn.prepareStatement("DROP TABLE TMP");
		stmt.execute();
		stmt.close();
		System.out.println("Table TMP dropped.");
	}
}

private static void testInListVariationsQ(Connection conn, String sql, List<String>strParamsList, int inListSize, int blockSize) throws Exception
{
	ResultSet rSet = null;
	try
	{
		System.out.println("Str Params List:");
		if (strParamsList != null)
		{
			System.out.println(strParamsList+" ");
			System.out.println("Str Params List size=" + strParamsList.size());
		}else{
			System.out.println("Str Params List is Empty.");
		}
				
		System.out.println("Values List:");
		List<String> valuesList = new ArrayList<String>();
		for (int i = 1; i <= inListSize; i++)
		{
			valuesList.add("v" + String.valueOf(i));
		}
		System.out.println(valuesList);
		System.out.println("Values List size=" + valuesList.size());

		rSet = splitAndExecuteQuery(conn, sql, strParamsList, valuesList, blockSize);

		System.out.println("");

		int count = 0;
		System.out.println("Query Output:");
		while (rSet.next())
		{
			System.out.print(rSet.getString(2)+" ");
			count++;
		}

		System.out.println("\nNumber of rows=" + count);
		System.out.println("Scenario succeeded.");
	}
	catch (Exception e)
	{
		System.out.println("Scenario Failed.");
		e.printStackTrace(System.err);
		return;
	}
	finally
	{
		if (rSet != null)
		{
			// The statement made inside splitAndExecuteQuery is reachable only through the result
			// set, so it is closed here.
			rSet.getStatement().close();
			rSet.close();
		}
	}
}

private static void testInListVariationsU(Connection conn, String sql, List<String>strParamsList, int inListSeed, int inListSize, int blockSize, String delValidationSql) throws Exception
{
	ResultSet rSet = null;
	try
	{
		List<String> valuesList = new ArrayList<String>();
		// Builds values "v<seed>" through "v<seed+size-1>", for example seed 500 and size 5003
		// give v500 to v5502.
		for (int i = inListSeed; i <= inListSeed+inListSize-1; i++)
		{
			valuesList.add("v" + String.valueOf(i));
		}
		
		System.out.println("Values List size=" + valuesList.size());

		splitAndExecuteUpdate(conn, sql, strParamsList, valuesList, blockSize);

		rSet = splitAndExecuteQuery(conn, delValidationSql,strParamsList , valuesList, blockSize);
		// Starts at -1 so that a missing count row is reported as a failure rather than as zero
		// remaining rows.
		int count = -1;
		while (rSet.next())
		{
			// Each block yields one count row, and the rows of all blocks are added up.
			count = Math.max(count, 0) + rSet.getInt(1);
		}
		if (count == 0){
			System.out.println("Scenario succeeded.");
		}else{
			System.out.println("Scenario failed.");
		}
	}
	catch (Exception e)
	{
		System.out.println("Scenario Failed.");
		e.printStackTrace(System.err);
		return;
	}
	finally
	{
		if (rSet != null)
		{
			rSet.getStatement().close();
			rSet.close();
		}
	}
}

}
