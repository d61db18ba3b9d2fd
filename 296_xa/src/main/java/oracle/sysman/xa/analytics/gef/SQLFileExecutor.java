/*
 * Reads SQL script files into text, splits them into statements and runs them over a JDBC
 * connection, and also offers a helper for single-value queries. getSQLFileContent is the shared
 * reader: it drops Rem lines and a trailing show errors. executeSQLFile runs its output as one
 * call, while extractQueries splits it for executeSQLFileMultiBlocks. Failures are rethrown as
 * Exception with messages from CommonUtil.getGefMsg, with the original cause attached.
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

public class SQLFileExecutor {
	
	/**
	 * Transforms a SQL file into a String.  It does not modify queries removing any specific characters like ";" for
	 * instance. Lines starting with "Rem" are skipped.
	 */
	public static String getSQLFileContent(String path) throws Exception
	{		  
		String queryLine = new String();
		StringBuffer sBuffer = new StringBuffer(); 
		try (FileReader fr = new FileReader(new File(path)); 
	    	BufferedReader br = new BufferedReader(fr)) {
	    	while((queryLine = br.readLine()) != null) 
			{ 
	    		// The match is case-sensitive and must start at column 0, so an indented or
	    		// lowercase rem line is kept.
	    		if (queryLine.startsWith("Rem"))
	    			continue;
	    		
				// Each line is followed by a newline and a space; the show errors removal below
				// counts on that extra space.
				if (queryLine != null)
					sBuffer.append(queryLine + "\n ");
			}		
		}
		catch(Exception e) { 
			throw new Exception(CommonUtil.getGefMsg("SQL_EXEC_FAILED", new String[]{path}), e);
		} 
		
		String finalStr = sBuffer.toString().trim();
		
		/** The following code removes a trailing "show errors" from the content.
		 */
		String possibleShowErrorsStr = finalStr.substring(Math.max(finalStr.length() - 11, 0));
				
		// For the lines "END;" and "show errors" the trimmed text is "END;\n show errors"; cutting
		// 12 characters removes the space and the command, and the trim below leaves "END;".
		if(possibleShowErrorsStr.equalsIgnoreCase("show errors"))
			finalStr = finalStr.substring(0, finalStr.length() - 12);
	
		if (finalStr != null)
			finalStr = finalStr.trim();
		
		return finalStr;
	}
	
	public static ArrayList<String> extractQueries (String path, String sep) throws Exception {
		ArrayList<String> listOfQueries = new ArrayList<String>(); 
		
		String cleanSQL = "";								// Holds a clean representation of the SQL file passed
		try {
			
			cleanSQL = SQLFileExecutor.getSQLFileContent(path);
			
			// split treats sep as a regular expression, so callers must pass it in regex form; the
			// default ";" works as is.
			String [] splittedQueries = cleanSQL.split(sep);
			
			for (int i=0; i < splittedQueries.length; i++) {
				// Pieces that are blank after trimming are dropped, but the pieces that are kept
				// are stored untrimmed.
				if ((splittedQueries[i] != null) 
						&& ( !splittedQueries[i].trim().equals(""))
						&& ( !splittedQueries[i].trim().equals("\t"))){		
					
					listOfQueries.add(new String(splittedQueries[i]));
					
				}
			}	
						
			return listOfQueries;	
		
		} catch (Exception e) {
			throw new Exception(CommonUtil.getGefMsg("FAIL_TO_PARSE_SQL", new String[]{path, sep}),e);
		}
		
	}
	
	public static ArrayList<String> extractQueries (String path) throws Exception {
		return extractQueries(path, ";");
	}
	
	/**
	 * Binds each param as a string at positions 1 to n and returns only column 1 of the first row,
	 * or null when no row comes back.
	 */
	public static String executeQueryGetSingleResult(Connection conn, String qry, String[] params) throws SQLException {
		String result = null;
		
		//Execute the query
		try (PreparedStatement ps = conn.prepareStatement(qry))
		{
			if (params != null) {
				for (int i=0; i< params.length;i++){
					ps.setString(i+1, params[i]);
				}				
			}
			
			try(ResultSet rs = ps.executeQuery())
			{
				if(rs.next())
				{
					result = rs.getString(1); 			
				}
			}
		}
		return result;		
	}	
	
	protected static void executeSQLFileMultiBlocks(String fileName, Connection conn, String sep) throws Exception
	{		
		ArrayList<String> sqlCommands = SQLFileExecutor.extractQueries(fileName, sep);
		
		// Statements run in file order; the first failure stops the loop, and statements that
		// already ran are not undone here.
		for (String query : sqlCommands)		
		{			
			try (CallableStatement cs = conn.prepareCall(query))
			{										
				cs.execute();	
			} 
			catch (SQLException e) 
			{	
				throw new Exception(CommonUtil.getGefMsg("MULTI_BLOCK_SQL_EXEC_FAILED", new String[]{fileName, sep}),e);
			}	
		}								
	}	
		
	protected static void executeSQLFile(String fileName, Connection conn) throws Exception
	{
		String query = SQLFileExecutor.getSQLFileContent(fileName);
	
		// A trailing "/" is removed together with the character before it, e.g. "END;\n /" becomes
		// "END;\n".
		if(query.substring(query.length()-1).equals("/"))
			query = query.substring(0,query.length()-2);
		
		try (CallableStatement cs = conn.prepareCall(query))
		{			
			cs.execute();					
		} 
		catch (SQLException e) {			
			throw new Exception(CommonUtil.getGefMsg("SQL_EXEC_FAILED", new String[]{fileName}),e);
		}				
	}	
	

}
