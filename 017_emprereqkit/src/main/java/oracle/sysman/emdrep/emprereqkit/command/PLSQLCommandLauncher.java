/*
 * Runs a PL/SQL command body as a single update-style statement on the repository connection and
 * reports the affected-row count as text. Only executeUpdate does any work; executeQuery returns
 * null.
 */
package oracle.sysman.emdrep.emprereqkit.command;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.core.IProgressListener;
import oracle.sysman.emdrep.emprereqkit.core.RepositoryHandler;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.xsd.Command;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.ObjectFactory;
import oracle.sysman.emdrep.emprereqkit.xsd.Result;

public class PLSQLCommandLauncher implements ICommandLauncher
{
	@Override
	public Result executeQuery(ComponentType comp, Command cmd,IProgressListener ipl, EMPrereqKitArguments emPrereqKitArguments) throws SQLException, EMPKException {
		return null;
	}

	@Override
	public Result executeUpdate(ComponentType comp, Command cmd,IProgressListener ipl, EMPrereqKitArguments emPrereqKitArguments) throws SQLException, EMPKException 
	{
		String queryString = cmd.getBody();
		IEMPrereqKitLogger logger = (IEMPrereqKitLogger)emPrereqKitArguments.getLogger();
		int queryResult = -1;
		ObjectFactory objFactory = new ObjectFactory();
		Result result = objFactory.createResult();
		// The connection comes from RepositoryHandler and is neither kept nor closed here; only
		// the statement created on it is released.
		Connection s_connection = RepositoryHandler.getConnection(emPrereqKitArguments);

		try
		{
			Statement statement = null;

			statement = s_connection.createStatement();  
			try
			{
				// Per JDBC, executeUpdate returns the row count for DML and 0 for statements that
				// return nothing. The initial -1 never reaches the output, because a failure skips
				// setOutput.
				queryResult = statement.executeUpdate(queryString);
			}
			finally
			{
				// The statement is closed whether or not executeUpdate succeeds.
				statement.close();
			}
			result.setOutput(Integer.toString(queryResult));	    
			ipl.updateProgress("output: " + queryResult);
			return result;
		} 
    	catch (SQLException sqlex) 
    	{
			// SQL failures from createStatement, executeUpdate or close are reported to the
			// listener and the log, then wrapped as EXCEPTION_EXECUTE_UPDATE.
			ipl.updateProgress("SQL exception : createstatement()");
			logger.logError("SQL exception : createstatement()", sqlex);
			throw new EMPKException("EXCEPTION_EXECUTE_UPDATE","SQLCommandLauncher","executeUpdate", sqlex);
    	}
    	catch (Exception ex) 
    	{
    		// Any non-SQL exception from the try block is wrapped with the same
    		// EXCEPTION_EXECUTE_UPDATE code, and its message is forwarded to the listener.
    		ipl.updateProgress("Exceptoion occured " + ex.getMessage());
    		logger.logError("Exceptoion occured", ex);
    		throw new EMPKException("EXCEPTION_EXECUTE_UPDATE","SQLCommandLauncher","executeUpdate",ex);
    	}
	}

}
