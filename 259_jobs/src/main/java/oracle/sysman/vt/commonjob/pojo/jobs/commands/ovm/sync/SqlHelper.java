package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class SqlHelper
{
	/**
	 * Builds " (?,?,...,?)" with size markers, e.g. 3 gives " (?,?,?)". The last comma is
	 * overwritten by the closing parenthesis, so size 0 yields " )" with no opening bracket.
	 */
	public static String getSqlBindingStr(int size)
	{
		StringBuilder bindingStr = new StringBuilder(" (");
		for (int i = 0; i < size; i++)
		{
			bindingStr.append("?,");
		}
		bindingStr.setCharAt(bindingStr.length() - 1, ')');
		return bindingStr.toString();
	}

	/**
	 * Runs sql once per block of IN-list values, appending the bind markers to sql, and commits
	 * after each block. If a later block fails, earlier blocks stay committed.
	 */
	public static void splitAndExecuteUpdate(Connection conn, String sql,
			List<String> strParamsList, List<String> inlistParamValues, int blockSize)
			throws Exception
	{

		/*DATA VALIDATION START*/

		if (conn == null)
		{
			throw new Exception("Connection cannot be null.");
		}

		// sql cannot be empty
		if (isEmpty(sql))
		{
			throw new Exception("Sql statement cannot be empty.");
		}

		// there should be atleast one IN list parameter
		if (isEmpty(inlistParamValues))
		{
			throw new Exception("IN list param values cannot be empty.");
		}

		// no need to check for empty or null strParamsList, its ok if there are no str params

		/*DATA VALIDATION END*/

		// get the number of string parameters
		int strParamsListSize = isEmpty(strParamsList) ? 0 : strParamsList.size();

		// if the block size is <=0 or >=1000, set it to the default value
		if (blockSize <= 0 || blockSize >= 1000)
		{
			blockSize = 100;
		}

		// get total number of values inside the IN list
		int size = inlistParamValues.size();

		PreparedStatement stmt = null;

		try
		{
			// Number of blocks is size / blockSize rounded up; e.g. 5003 values with blocks of 100
			// give 51 blocks, the last holding values 5000..5002.
			for (int i = 0; i < (Math.ceil((double) size / (double) blockSize)); i++)
			{

				int start = i * blockSize;
				int end = start + blockSize - 1;
				// Clamps the final block to the last index so it may be shorter than blockSize.
				end = end < size ? end : size - 1;

				// close the statement of the previous block before creating a new one
				JDBCUtil.close(stmt);

				// create prepared statement for sql with binded values for IN list parameter
				stmt = conn.prepareStatement(sql + getSqlBindingStr(end - start + 1));

				// set the string parameters 
				int sqlIndex;
				// The string params always take bind positions 1..n ahead of the IN-list values,
				// so sql must place their markers before the IN list.
				for (sqlIndex = 1; sqlIndex <= strParamsListSize; sqlIndex++)
				{
					stmt.setString(sqlIndex, strParamsList.get(sqlIndex - 1));
				}

				// set the IN list parameter values
				for (int j = start; j <= end; j++)
				{
					stmt.setString(sqlIndex, inlistParamValues.get(j));
					sqlIndex++;
				}

				stmt.execute();
				conn.commit();
			}
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Builds one statement joining a copy of sql per block with UNION ALL and binds all values at
	 * once. The caller owns the returned ResultSet and must close its statement as well.
	 */
	public static ResultSet splitAndExecuteQuery(Connection conn, String sql,
			List<String> strParamsList, List<String> inlistParamValues, int blockSize)
			throws Exception
	{

		/*DATA VALIDATION START*/

		if (conn == null)
		{
			throw new Exception("Connection cannot be null.");
		}

		// sql cannot be empty
		if (isEmpty(sql))
		{
			throw new Exception("Sql statement cannot be empty.");
		}

		// there should be atleast one IN list parameter
		if (isEmpty(inlistParamValues))
		{
			throw new Exception("IN list param values cannot be empty.");
		}

		// no need to check for empty or null strParamsList, its ok if there are no str params

		/*DATA VALIDATION END*/

		// get the number of string parameters
		int strParamsListSize = isEmpty(strParamsList) ? 0 : strParamsList.size();

		// if the block size is <=0 or >=1000, set it to the default value
		if (blockSize <= 0 || blockSize >= 1000)
		{
			blockSize = 100;
		}

		// get total number of values inside the IN list
		int size = inlistParamValues.size();

		PreparedStatement stmt = null;

		StringBuilder sbSql = new StringBuilder();
		String CONST_UNION_ALL = " UNION ALL ";
		// Bind index runs across all blocks, because each UNION ALL branch repeats the string
		// params before its own IN-list values.
		int sqlIndex = 1;

		// construct the "munged" sql with binded values for IN list parameters
		for (int i = 0; i < (Math.ceil((double) size / (double) blockSize)); i++)
		{

			int start = i * blockSize;
			int end = start + blockSize - 1;
			end = end < size ? end : size - 1;

			sbSql.append(sql + getSqlBindingStr(end - start + 1) + CONST_UNION_ALL);
		}

		// remove the last " UNION ALL "
		sbSql.setLength(sbSql.length() - CONST_UNION_ALL.length());

		// create prepared statement for the newly constructed "munged" SQL.
		stmt = conn.prepareStatement(sbSql.toString());

		try
		{
		// Must walk the blocks in the same order as the SQL built above, or values bind to the
		// wrong branch.
		for (int i = 0; i < (Math.ceil((double) size / (double) blockSize)); i++)
		{

			int start = i * blockSize;
			int end = start + blockSize - 1;
			end = end < size ? end : size - 1;

			// set the string parameters for 1 block
			for (int j = 0; j < strParamsListSize; j++)
			{
				stmt.setString(sqlIndex, strParamsList.get(j));
				sqlIndex++;
			}

			// set the IN list parameter values for 1 block
			for (int j = start; j <= end; j++)
			{
				stmt.setString(sqlIndex, inlistParamValues.get(j));
				sqlIndex++;
			}

		}

		// Statement is not closed here; closing it would invalidate the returned result set.
		return stmt.executeQuery();
		}
		catch (Exception e)
		{
			JDBCUtil.close(stmt);
			throw e;
		}
	}

	public static boolean isEmpty(String str)
	{
		return str == null || str.isEmpty();
	}

	public static boolean isEmpty(List list)
	{
		return list == null || list.isEmpty();
	}

	// to run the SqlHelper.java
	// java SqlHelper.java hostname dbport sid username password
	public static void main(String[] args) throws Exception
	{

		String hostname = args[0];
		String dbport = args[1];
		String sid = args[2];
		String username = args[3];
		String password = args[4];

		Class.forName("oracle.jdbc.OracleDriver");

		Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@//" + hostname + ":"
				+ dbport + "/" + sid, username, password);

		PreparedStatement stmt = null;
		ResultSet rSet = null;

		// create dummy table tmp
		stmt = conn.prepareStatement("CREATE TABLE TMP(ID VARCHAR2(100), VALUE VARCHAR2(100))");
		stmt.execute();

		System.out.println("Table tmp has been created successfully.");
		stmt.close();

		try
		{
			int ROW_COUNT = 10000;
			// insert ROW_COUNT rows
			stmt = conn.prepareStatement("INSERT INTO TMP VALUES (?,?)");

			for (int i = 1; i <= ROW_COUNT; i++)
			{
				// IDs alternate "1" and "0", so ID=0 matches only even-numbered values.
				stmt.setString(1, String.valueOf(i % 2));
				stmt.setString(2, "v" + String.valueOf(i));
				stmt.addBatch();
			}

			stmt.executeBatch();
			conn.commit();

			stmt.close();
			System.out.println("Values inserted successfully.");

			/*TEST SCENARIOS FOR splitAndExecuteQuery*/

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

			// strParamsList size >1
			System.out.println("\nScenario:Str param list size = 2");
			// Numbered markers are still bound by position, so each UNION ALL branch receives its
			// own copy of both string params.
			sql = "SELECT * FROM TMP WHERE (ID=:1 OR ID=:2 ) AND VALUE IN ";
			strParamsList = new ArrayList<String>();
			strParamsList.add(String.valueOf(0));
			strParamsList.add(String.valueOf(1));
			testInListVariationsQ(conn, sql, strParamsList, 49, 100);

			// no str params
			System.out.println("\nScenario:Str params list is null");
			sql = "SELECT * FROM TMP WHERE VALUE IN ";
			testInListVariationsQ(conn, sql, null, 200, 100);

			System.out.println("\nScenarios for splitAndExecuteQuery:END");
			/*TEST SCENARIOS FOR splitAndExecuteQuery COMPLETE*/

			/*TEST SCENARIOS FOR splitAndExecuteUpdate*/
			System.out.println("\nScenarios for splitAndExecuteUpdate:START");
			sql = "DELETE FROM TMP WHERE ID=? AND VALUE IN ";
			strParamsList = new ArrayList<String>();
			strParamsList.add(String.valueOf(0));

			String delValidationSql = "SELECT count(*) FROM TMP WHERE ID=? AND VALUE IN ";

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

			int seed = 0;
			System.out.println("\nScenario:IN List size <BLOCK_SIZE");
			testInListVariationsU(conn, sql, strParamsList, seed, 49, 100, delValidationSql);

			// Distinct seeds select disjoint value ranges, so each delete scenario works on rows
			// earlier scenarios left in place.
			seed = 200;
			System.out.println("\nScenario:IN List size =BLOCK_SIZE");
			testInListVariationsU(conn, sql, strParamsList, seed, 100, 100, delValidationSql);

			seed = 500;
			System.out.println("\nScenario:IN List size >BLOCK_SIZE");
			testInListVariationsU(conn, sql, strParamsList, seed, 5003, 100, delValidationSql);

			// strParamsList size >1
			System.out.println("\nScenario:Str param list size = 2");
			sql = "DELETE FROM TMP WHERE (ID=:1 OR ID=:2 ) AND VALUE IN ";
			delValidationSql = "SELECT count(*) FROM TMP WHERE (ID=:1 OR ID=:2 )  AND VALUE IN ";
			List<String> strParamsList1 = new ArrayList<String>();
			strParamsList1.add(String.valueOf(0));
			strParamsList1.add(String.valueOf(1));

			seed = 7000;
			testInListVariationsU(conn, sql, strParamsList1, seed, 49, 100, delValidationSql);

			// no str params
			System.out.println("\nScenario:Str params list is null");
			seed = 8000;
			sql = "DELETE FROM TMP WHERE VALUE IN ";
			delValidationSql = "SELECT count(*) FROM TMP WHERE VALUE IN ";
			testInListVariationsU(conn, sql, null, seed, 200, 100, delValidationSql);

			System.out.println("\nScenarios for splitAndExecuteUpdate:END");
			/*TEST SCENARIOS FOR splitAndExecuteUpdate COMPLETE*/
		}
		finally
		{
			// drop tmp table
			stmt = conn.prepareStatement("DROP TABLE TMP");
			stmt.execute();
			stmt.close();
			System.out.println("Table TMP dropped.");
		}
	}

	/**
	 * Prints rows matched by a query over values v1..vN; errors are printed and do not stop later
	 * scenarios.
	 */
	private static void testInListVariationsQ(Connection conn, String sql,
			List<String> strParamsList, int inListSize, int blockSize) throws Exception
	{

		ResultSet rSet = null;

		try
		{

			System.out.println("Str Params List:");
			if (strParamsList != null)
			{
				System.out.println(strParamsList + " ");
				System.out.println("Str Params List size=" + strParamsList.size());
			}
			else
			{
				System.out.println("Str Params List is Empty.");
			}

			List<String> valuesList = new ArrayList<String>();

			System.out.println("Values List:");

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
				System.out.print(rSet.getString(2) + " ");
				count++;
			}

			System.out.println("\nNumber of rows=" + count);
			System.out.println("Scenario succeeded.");

		}
		catch (Exception e)
		{
			System.out.println("Scenario Failed.");
			e.printStackTrace(System.err);
		}
		finally
		{
			// close the result set
			if (rSet != null)
			{
				// The statement behind the result set is closed explicitly, since
				// splitAndExecuteQuery leaves it open.
				rSet.getStatement().close();
				rSet.close();
			}
		}

	}

	/**
	 * Deletes values seed..seed+size-1 and then counts matching rows per block. count adds up the
	 * counts of all blocks, and stays -1 if no row is returned.
	 */
	private static void testInListVariationsU(Connection conn, String sql,
			List<String> strParamsList, int inListSeed, int inListSize, int blockSize,
			String delValidationSql) throws Exception
	{
		ResultSet rSet = null;

		try
		{
			List<String> valuesList = new ArrayList<String>();

			for (int i = inListSeed; i <= inListSeed + inListSize - 1; i++)
			{
				valuesList.add("v" + String.valueOf(i));
			}

			System.out.println("Values List size=" + valuesList.size());
			splitAndExecuteUpdate(conn, sql, strParamsList, valuesList, blockSize);

			rSet = splitAndExecuteQuery(conn, delValidationSql, strParamsList, valuesList, blockSize);

			int count = -1;

			while (rSet.next())
			{
				count = Math.max(count, 0) + rSet.getInt(1);
			}

			if (count == 0)
			{
				System.out.println("Scenario succeeded.");
			}
			else
			{
				System.out.println("Scenario failed.");
			}

		}
		catch (Exception e)
		{
			System.out.println("Scenario Failed.");
			e.printStackTrace(System.err);
		}
		finally
		{
			// close the result set
			if (rSet != null)
			{
				rSet.getStatement().close();
				rSet.close();
			}
		}
	}
}
