/*
 * Runs SQL commands against the repository connection. executeQuery binds typed parameters into a
 * prepared statement and flattens the result set into one text output. executeUpdate runs the body
 * as a plain statement and reports the row count. Both fetch the connection from RepositoryHandler
 * on every call and send their output to the progress listener. Both also log each failure and
 * wrap it in an EMPKException.
 */
package oracle.sysman.emdrep.emprereqkit.command;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ListIterator;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.core.IProgressListener;
import oracle.sysman.emdrep.emprereqkit.core.RepositoryHandler;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.util.EMPrereqKitUtil;
import oracle.sysman.emdrep.emprereqkit.xsd.Command;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.ObjectFactory;
import oracle.sysman.emdrep.emprereqkit.xsd.Result;

public class SQLCommandLauncher implements ICommandLauncher
{  
	/**
	 * Shared by every instance and reassigned at the start of each call, so it holds whichever
	 * connection was fetched last.
	 */
	private static Connection s_connection = null; 

	public SQLCommandLauncher() throws EMPKException
	{

	}

	@Override
	public Result executeQuery(ComponentType comp, Command cmd,IProgressListener ipl, EMPrereqKitArguments emPrereqKitArguments) throws SQLException, EMPKException 
	{
		String queryString = cmd.getBody();
		IEMPrereqKitLogger logger = (IEMPrereqKitLogger)emPrereqKitArguments.getLogger();
		s_connection = RepositoryHandler.getConnection(emPrereqKitArguments);
		String queryResult = "";
		ObjectFactory objFactory = new ObjectFactory();
		Result result = objFactory.createResult();
		PreparedStatement pstmt = null;
		try
		{	    	
			// dynamic sql support
			pstmt = s_connection.prepareStatement(queryString);
			// Binding happens only when the body contains a question mark anywhere, including
			// inside a quoted literal. A body without one runs with no bound parameters even if a
			// list is given.
			if (queryString.contains("?")) {
				// make sure list of params is present
				if (cmd.getParameterList() == null) {
					logger.logError("parameters missing in the sql query", null);
					// This exception is thrown inside the try, so the catch for Exception below
					// wraps it again under EXCEPTION_EXECUTE_QUERY.
					throw new EMPKException("PARAMS_MISSING_IN_QUERY","SQLCommandLauncher","executeQuery", null);
				}
				ListIterator paramsIter = cmd.getParameterList().getParam().listIterator();
				// The placeholder index advances only for the types String, Integer and Double,
				// with case ignored; a parameter of any other type is skipped without using an
				// index. Example: String "a", Boolean "x", Integer "5" bind as setString(1,"a")
				// and setInt(2,5).
				int ctr = 0;
				while(paramsIter.hasNext()) {
					Command.ParameterListType.ParamType param = (Command.ParameterListType.ParamType)paramsIter.next();
					String paramValue = param.getValue();
					if (param.getType().equalsIgnoreCase("String")) {
						ctr++;
						pstmt.setString(ctr, paramValue);
					}

					if (param.getType().equalsIgnoreCase("Integer")) {
						ctr++;
						// A value that does not parse throws NumberFormatException, which the
						// generic catch below wraps.
						pstmt.setInt(ctr, Integer.parseInt(paramValue));
					}

					if (param.getType().equalsIgnoreCase("Double")) {
						ctr++;
						pstmt.setDouble(ctr, Double.parseDouble(paramValue));
					}
				}
			}
			ResultSet rs = pstmt.executeQuery(); 
			ResultSetMetaData rsmd = rs.getMetaData();
			int numOfColumns = rsmd.getColumnCount();
			// single column: row values joined by newlines; otherwise every
			// column value ends with [$END_OF_COL$] and rows are separated
			// by newlines
			if (numOfColumns == 1) {
				// Rows "a" and "b" give "a\nb", and no rows leaves the empty string. A SQL NULL
				// becomes the text "null" once concatenated with another row, but a single row
				// holding NULL leaves the output itself null.
				if (rs.next()) {
					queryResult = rs.getString(1);
				}
				while (rs.next()) {
					queryResult = queryResult + "\n" + rs.getString(1);
				}
			}
			else {
				if (rs.next()) {
					for (int i = 0; i < numOfColumns; i++) {
						// Every value, including the last in a row, is followed by the marker.
						// Rows (1,x) and (2,y) give
						// "1[$END_OF_COL$]x[$END_OF_COL$]\n2[$END_OF_COL$]y[$END_OF_COL$]". JDBC
						// columns are 1-based, hence i+1.
						queryResult = queryResult + rs.getString(i+1) + "[$END_OF_COL$]";
					}
				}		
				while (rs.next()) {
					queryResult = queryResult +"\n";
					for (int i = 0; i < numOfColumns; i++) {
						queryResult = queryResult + rs.getString(i+1) + "[$END_OF_COL$]";
					}
				}
			}			
			// These closes run only on success; on the failure paths the finally block still
			// closes the statement.
			rs.close();
			pstmt.close();
			result.setOutput(queryResult);	    
			ipl.updateProgress("output: " + queryResult);
			return result;
		}
		catch (SQLException sqlex) 
		{
			ipl.updateProgress("SQL exception : createstatement()");
			logger.logError("SQL exception : createstatement()",sqlex);
			throw new EMPKException("EXCEPTION_EXECUTE_QUERY","SQLCommandLauncher","executeQuery",sqlex);
		}
		catch (Exception ex) 
		{
			ipl.updateProgress("Exceptoion occured " + ex.getMessage());
			logger.logError("Exceptoion occured",ex);
			throw new EMPKException("EXCEPTION_EXECUTE_QUERY","SQLCommandLauncher","executeQuery", ex);
		}
		finally
		{
			EMPrereqKitUtil.closeStatement(pstmt);
		}
	}

	@Override
	public Result executeUpdate(ComponentType comp, Command cmd,IProgressListener ipl, EMPrereqKitArguments emPrereqKitArguments) throws SQLException, EMPKException 
	{
		IEMPrereqKitLogger logger = (IEMPrereqKitLogger)emPrereqKitArguments.getLogger();
		String queryString = cmd.getBody();
		s_connection = RepositoryHandler.getConnection(emPrereqKitArguments);
		int queryResult = -1;
		Statement statement = null;
		ObjectFactory objFactory = new ObjectFactory();
		Result result = objFactory.createResult();
		try
		{
			statement = s_connection.createStatement();  
			// The body runs as a plain statement with no parameter binding. The returned count
			// becomes the output text, so an update touching three rows yields "3".
			queryResult = statement.executeUpdate(queryString);
			statement.close();
			result.setOutput(Integer.toString(queryResult));	    
			ipl.updateProgress("Success \t output: " + queryResult);
			return result;
		} 
		catch (SQLException sqlex) 
		{
			ipl.updateProgress("SQL exception : createstatement()");
			logger.logError("SQL exception : createstatement()", sqlex);
			throw new EMPKException("EXCEPTION_EXECUTE_UPDATE","SQLCommandLauncher","executeUpdate",sqlex);
		}
		catch (Exception ex) 
		{
			ipl.updateProgress("Exceptoion occured " + ex.getMessage());
			logger.logError("Exceptoion occured", ex);
			throw new EMPKException("EXCEPTION_EXECUTE_UPDATE","SQLCommandLauncher","executeUpdate",ex);
		}
		finally
		{
			// Releases the statement on the failure paths, where the close inside the try was
			// skipped.
			EMPrereqKitUtil.closeStatement(statement);
		}
	}
}
