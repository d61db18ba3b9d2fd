package oracle.sysman.install.oneclick.queries;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;

import oracle.sysman.install.oneclick.EMGCUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;

public class DBConnect 
{

public  Connection getConnection(String username, String password, String connstring) throws SQLException 
{
	 Connection conn = null;
	 
	try 
	{
		String drivername = "oracle.jdbc.driver.OracleDriver";
		// A missing driver class is only printed, and the connect attempt goes ahead anyway.
		Class.forName(drivername);
	} 
	catch (ClassNotFoundException e) 
	{
		e.printStackTrace();
	}
    
  try 
  {
  	 //Set username, password and connection string
  	  	
  	 Properties info = new Properties();
  	 info.put("password", password);
  	
  	 // An empty user name or "sys" (in any case) always connects as sys with sysdba; null throws
  	 // NullPointerException here.
  	 if(!username.equals("") && !username.equalsIgnoreCase("sys"))
  	 {
  	 	info.put("user", username);  	
  	 }
  	 else
  	 {
  	 	info.put ("user", "sys");
 		info.put ("internal_logon", "sysdba");
  	 }

  	// The properties are printed before the SSL settings are added.
  	EMGCUtil.printPropertyFile(info);

	 info = EMGCUtil.addSSLInfoIntoPropertyFile(info);
	// The connect string is adjusted first and then appended after "jdbc:oracle:thin:@".
	connstring = EMGCUtil.setDBProtocalValue(connstring);

  	conn = DriverManager.getConnection("jdbc:oracle:thin:@" + connstring, info);
	
  	return conn;	
  } 
  catch (SQLException e) 
  {
  	EMGCLoggingUtil.writeStackTraceToLog(e);
  	conn = null;
	throw e;	
  }
}

  public Connection getConnection(String username, String password, String connstring, boolean sysdbaFlag) throws SQLException 
  {
    Connection conn = null;
    
	try 
	{
		String drivername = "oracle.jdbc.driver.OracleDriver";
		Class.forName(drivername);
	} 
	catch (ClassNotFoundException e) 
	{
		e.printStackTrace();
	}
    
  try 
  {
  	 //Set username, password and connection string
  	  	
  	 Properties info = new Properties();
  	  
  	 info.put("user", username);
  	 info.put("password", password);
  	
  	 // Unlike the three-argument form, the user is passed as given and sysdba is added only on
  	 // request.
  	 if(sysdbaFlag)
 		info.put ("internal_logon", "sysdba");
         
  	 info = EMGCUtil.addSSLInfoIntoPropertyFile(info);
	 connstring = EMGCUtil.setDBProtocalValue(connstring);
     conn = DriverManager.getConnection("jdbc:oracle:thin:@" + connstring, info);
    return conn; 
  
  }
  catch (SQLException e) 
  {
  	conn = null;
  	EMGCLoggingUtil.writeStackTraceToLog(e);
	throw e;    
  }
  
  }

  /**
   * The Statement is not closed here, because closing it would also close the returned ResultSet.
   * The caller owns both.
   */
  public ResultSet executeQuery(Connection conn, String sqlQuery) throws Exception
  {
    ResultSet rs = null; 	
   	Statement stmt = null;
   	try
   	{
   		stmt = conn.createStatement();
   		rs = stmt.executeQuery(sqlQuery);
   		return rs;
   	}
   	catch(Exception e)
   	{
   		EMGCLoggingUtil.writeStackTraceToLog(e);
   		if (stmt != null)
   		{
   			try { stmt.close(); } catch (SQLException ce) { }
   		}
   		throw e;
   	}
  }

  public boolean executeDDL(Connection conn, String query) throws Exception
  {
    boolean result = false;
    int count = 0;
    Statement stmt = null;
    try 
    {
      stmt = conn.createStatement();
      // The return value is true whatever execute returned, and the update count is read but not
      // used. Only an exception signals failure.
      result = stmt.execute(query);
        
      if ( result == false )
      {
        // If there was no result set produced,
        // then get the update count
        count = stmt.getUpdateCount();
      }
    } 
    catch(Exception e)
    {
      e.printStackTrace();
  	  result = false;
      throw e;
    }
    finally
    {
      if (stmt != null)
      {
        try { stmt.close(); } catch (SQLException ce) { }
      }
    }

    result = true;

    return result;
  }


/**
 * This method is used to execute the SQL procedure whose name is passed into it.
 * @param conn SQL Connection to be used.
 * @param procedureName Procedure name
 * @return Number of rows affected, 0 on failure
 */

public int executeSqlProcedure(Connection conn, String procedureName)
{
	int no_rows_affected=0;
	// The procedure name is joined into the call text as is, and the call takes no arguments.
	String procedureCall = "{ call "+procedureName+"( ) }";
	
	CallableStatement cstmt = null;
	try
	{
		cstmt = conn.prepareCall(procedureCall);
		// Any failure, including a failed prepare, is logged and reported as 0. That looks the
		// same as a call that changed no rows.
		no_rows_affected = cstmt.executeUpdate();
	}
	catch(Exception e)
	{
		// failures are reported as zero rows affected
		EMGCLoggingUtil.writeStackTraceToLog(e);
	}
	finally
	{
		if (cstmt != null)
		{
			try { cstmt.close(); } catch (SQLException ce) { }
		}
	}

	return no_rows_affected;
}

/**
 * This method is used to  execute the SQL procedure whose name is passed into it. 
 * This method assumes the SQL procedure has out parameters only
 * @param conn SQL Connection to be used.
 * @param procedureName Procedure name
 * @param javaSqlType Int array of SQL data types of parameters
 * @return String array with the values of the out parameters
 */

public String[] executeSqlProcedureWithAllOUTParams(Connection conn, String procedureName, int[] javaSqlType)
{
	String[] retVal = new String[javaSqlType.length];
	String params = "";
	
	for(int index=0; index<javaSqlType.length; index++)
	{
		// Builds one '?' per type, comma separated; for three types this gives "?,?,?".
		if(index == javaSqlType.length-1)
		{
			params = params + "?";
		}
		else
		{
			params = params + "?,";
		}
	}
	
	String procedureCall = "{ call "+procedureName+"("+params+" ) }";
	
	CallableStatement cstmt = null;
	try
	{
		cstmt = conn.prepareCall(procedureCall);
		
		for(int index=0; index<javaSqlType.length; index++)
		{
			cstmt.registerOutParameter(index+1, javaSqlType[index]);
		}
		
		cstmt.executeUpdate();
		
		// Only NUMERIC (read as int) and VARCHAR are converted; other types leave their entry
		// null, as does any failure.
		for(int index=0; index<javaSqlType.length; index++)
		{			
			if(javaSqlType[index] == Types.NUMERIC)
			{
				retVal[index] = cstmt.getInt(index+1) + "";
			}
			else if(javaSqlType[index] == Types.VARCHAR)
			{			
				retVal[index] = cstmt.getString(index+1);
			}
		}
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	finally
	{
		if (cstmt != null)
		{
			try { cstmt.close(); } catch (SQLException ce) { }
		}
	}

	return retVal;
}

}
