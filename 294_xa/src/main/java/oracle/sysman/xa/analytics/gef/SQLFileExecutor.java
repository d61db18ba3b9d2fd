/*
 * Turns SQL script files into executable text and runs it over JDBC. getSQLFileContent drops "Rem"
 * lines and a trailing "show errors", extractQueries splits the text on a separator, and the
 * execute methods run each piece or the whole file as a CallableStatement.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.xa.analytics.common.CommonUtil;

public class SQLFileExecutor
{
  /**
   * Each kept line is appended with "\n ", so after trim a line that stood alone follows a space.
   * The cut below removes "show errors" plus that one space. The "Rem" test is case-sensitive and
   * matches only at the start of a line.
   */
  public static String getSQLFileContent(String path) throws Exception
  {
    String queryLine = new String();
    StringBuffer sBuffer = new StringBuffer();

    try (FileReader fr = new FileReader(new File(path));
        BufferedReader br = new BufferedReader(fr))
    {
      while ((queryLine = br.readLine()) != null)
      {
        if (queryLine.startsWith("Rem") || queryLine == null)
        {
          continue;
        }
        sBuffer.append(queryLine + "\n ");
      }
    }
    catch (Exception e)
    {
      throw new Exception(CommonUtil.getGefMsg("SQL_EXEC_FAILED",
        new String[] { path }), e);
    }
    String finalStr = sBuffer.toString().trim();

    // chop off the trailing "show errors" if it is there; it is not part of
    // the SQL to execute
    int SHOW_ERRORS_LEN = 11;
    String possibleShowErrorsStr = finalStr.substring(Math.max(finalStr.length()
        - SHOW_ERRORS_LEN, 0));
    if (possibleShowErrorsStr.equalsIgnoreCase("show errors"))
    {
      finalStr = finalStr.substring(0, finalStr.length() - SHOW_ERRORS_LEN
          - 1);
    }

    // get rid of trailing whitespace left over
    if (finalStr != null)
    {
      finalStr = finalStr.trim();
    }
    return finalStr;
  }

  /**
   * sep is a regular expression passed to String.split. Blank and tab-only pieces are dropped, but
   * kept pieces are not trimmed. Any failure, including a read failure, becomes FAIL_TO_PARSE_SQL.
   */
  public static ArrayList<String> extractQueries(String path, String sep)
      throws Exception
  {
    ArrayList<String> listOfQueries = new ArrayList<String>();
    String cleanSQL = "";
    try
    {
      cleanSQL = getSQLFileContent(path);

      // splitting the string with separator
      String[] splittedQueries = cleanSQL.split(sep);

      // removing null values and ""
      for (int i = 0; i < splittedQueries.length; i++)
      {
        if (splittedQueries[i] == null || splittedQueries[i].trim().equals("")
            || splittedQueries[i].trim().equals("\t"))
        {
          continue;
        }
        listOfQueries.add(new String(splittedQueries[i]));
      }
      return listOfQueries;
    }
    catch (Exception e)
    {
      throw new Exception(CommonUtil.getGefMsg("FAIL_TO_PARSE_SQL",
        new String[] { path, sep }), e);
    }
  }

  public static ArrayList<String> extractQueries(String path) throws Exception
  {
    return extractQueries(path, ";");
  }

  /**
   * Binds each param as a string at positions 1 to n. Returns column 1 of the first row, or null
   * if there are no rows.
   */
  public static String executeQueryGetSingleResult(Connection conn, String qry, String[] params)
      throws SQLException
  {
    String result = null;
    try (PreparedStatement ps = conn.prepareStatement(qry))
    {         
      if (params != null)
      {
        for (int i = 0; i < params.length; i++)
        {
          ps.setString(i + 1, params[i]);
        }
      }

      try (ResultSet rs = ps.executeQuery())
      {  
        if (rs.next())
        {
          result = rs.getString(1);
        }
      }
    }
    return result;
  }

  /**
   * Runs the pieces in file order and stops at the first SQLException. The error message includes
   * the failing query.
   */
  protected static void executeSQLFileMultiBlocks(String fileName,
      Connection conn, String sep) throws Exception
  {
    ArrayList<String> sqlCommands = extractQueries(fileName, sep);
    String queryToExecute = "";

    for (String query : sqlCommands)
    {
      queryToExecute = query;
      try (CallableStatement cs = conn.prepareCall(query))
      {
        cs.execute();
      }
      catch (SQLException sqlEx)
      {
        throw new Exception(CommonUtil.getGefMsg(
          "MULTI_BLOCK_SQL_EXEC_FAILED", new String[] { fileName + ": query : \n"
              + queryToExecute, sep }), sqlEx);
      }
    }
  }

  /**
   * Runs the whole file as one call. A trailing "/" is removed together with the character before
   * it, which is the joining space when the slash is on its own line.
   */
  protected static void executeSQLFile(String fileName, Connection conn)
      throws Exception
  {
    String query = getSQLFileContent(fileName);
    // Getting rid of trailing "/" in file
    if (query.substring(query.length() - 1).equals("/"))
    {
      query = query.substring(0, query.length() - 2);
    }
    try (CallableStatement cs = conn.prepareCall(query))
    {
      cs.execute();
    }
    catch (SQLException sqlEx)
    {
      throw new Exception(CommonUtil.getGefMsg("SQL_EXEC_FAILED",
        new String[] { fileName }), sqlEx);
    }
  }

}
