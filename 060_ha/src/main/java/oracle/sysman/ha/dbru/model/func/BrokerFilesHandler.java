package oracle.sysman.ha.dbru.model.func;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.db.provcommon.model.func.DbProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.ha.dbru.model.DbruConstants;
import oracle.sysman.ha.dbru.model.DbruUtil;

/**
 * This class is for handling the Data Guard Broker configuration files. This step acts
 * on either the primary database being converted or on any one of the standbys. This step may 
 * relocate the broker file (Primary or Standby) to a specified directory location or delete the broker files.  
 */
public class BrokerFilesHandler extends DbProvCommonComputeStep
{

	private static final EMLogger m_logger = new EMLogger(BrokerFilesHandler.class.getName()); 
	/**
	 * Messages are loaded in the client locale when the step is built, and every user-facing error
	 * comes from this bundle.
	 */
	ResourceBundle  m_resourceBundle  = ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HADbruDPMsg", NLSUtil.getClientLocale());

	/**
	 * The operation used for specifying that the operation to be done on the broker files is to move them.
	 */
	public static final String MOVE_OP = "MOVE";

	/**
	 * The operation used for specifying that the operation to be done on the broker files is to delete them.
	 */
	public static final String DELETE_OP = "DELETE";
	
	/**
	 * Database parameter name for the database create file destination
	 */
	public static final String DB_CREATE_FILE_DEST = "db_create_file_dest";
	
	/**
	 * Database parameter name for the database recovery file destination
	 */
	public static final String DB_RECOVERY_FILE_DEST = "db_recovery_file_dest";
	
	/**
	 * The dg_broker_config_file1 parameter 
	 */
	public static final String DG_BROKER_CONFIG_FILE1 = "dg_broker_config_file1";

	/**
	 * The dg_broker_config_file2 parameter 
	 */
	public static final String DG_BROKER_CONFIG_FILE2 = "dg_broker_config_file2";
	
	/**
	 * Scope for changing parameters
	 */
	public static final String SCOPE_BOTH = "BOTH";
	
	//Override from superclass.
	public Object execute() throws ProcedureException
	{
		//Interested only in arguments #1 and #2
	    Object[] args = getArguments();

		// With no arguments at all the step does nothing and returns null.
		if (args != null)
		{
			try //to extract the arguments. Check for stringent conditions on input arguments.
			{
				String operation = null;
				// args[1] must be the operation string and args[0] either one Target or a List of
				// them; anything else fails before any work is done.
				if( !(args[1] instanceof String) || !(args[0] instanceof Target || args[0] instanceof List) ) 
				{
					m_logger.error("BrokerFilesHandler.execute(): "+ "Insufficient number of arguments or invalid arguments passed.");
					throw new ProcedureException(m_resourceBundle.getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"));
				}

				operation = (String)args[1];
				
				if( args[0] instanceof Target )
				{
					handleTarget( (Target)args[0], operation );
				}
				else if( args[0] instanceof List )
				{
					// Targets are handled one after another, and the first failure stops the loop,
					// so earlier targets may already have been changed.
					for( Target t : (List<Target>)args[0]  )
					{
						handleTarget( t, operation );
					}
				}
			}
			catch (ProcedureException e)
			{
				m_logger.error((new StringBuffer("BrokerFilesHandler.execute(): ")).append(e.getMessage()).toString());
				throw e;
			}   
		}
		return null;
	} 

	/**
	 * Take care of a single target and operation
	 * @param target Target to be dealt with
	 * @param operation Operation to be done on the broker files
	 * @throws ProcedureException
	 */
	private void handleTarget(Target target, String operation)
	throws ProcedureException 
	{
		// The operation is checked again here because each list element reaches this method on its
		// own.
		if ( ! (operation.equals(DELETE_OP)) && !(operation.equals(MOVE_OP)) )
		{
			m_logger.error("BrokerFilesHandler.handleTarget():" +
			"Invalid operation passed. Can only be one of either 'MOVE' or" + 
			"'DELETE'");
			throw new ProcedureException(m_resourceBundle.getString("DBRU_DP_ERROR_BROKER_OP"));
		}

		//Delete or move the broker files
		boolean operationDone = operateBrokerFiles(operation, target.getName(), target.getType(),
				DbruUtil.getTargetHostCredRefFromCredMap( target ),
				DbruUtil.getTargetSysdbaCredRefFromCredMap( target ),
				getStringTargetProperty( target, DbruConstants.LABEL_HOST ),
				getStringTargetProperty( target, "OLD_OH" )
		);

		// Only logged when work was done; a move that was skipped returns false and writes its own
		// message.
		if (operationDone)
		{
			// The message key is built from the operation, e.g.
			// "DBRU_DP_MOVE_BROKER_FILES_SUCCESS", so the bundle needs one entry per operation.
			writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString( 
					(new StringBuffer("DBRU_DP_")).append(operation).
					append("_BROKER_FILES_SUCCESS").toString()), 
					target.getName() ));
		}
	}

	/**
	 * This method removes/moves the Data Guard broker configuration files of the database. If the 
	 * operation is a move and both broker files are already in valid locations then this method
	 * returns without doing anything.  
	 * @param operation The operation to be done on the broker files 
	 * @param targetName The name of the target
	 * @param targetType The type of the target
	 * @param hostCredRef The host credential reference.
	 * @param dbCredRef The database credential reference.
	 * @return boolean True if the operation was completed else false
	 * @throws ProcedureException
	 */
	private boolean  operateBrokerFiles(String operation, String targetName,
			String targetType, EMCredentialReference hostCredRef, EMCredentialReference dbCredRef, String hostName, String oracleHome) throws ProcedureException
			{
		EMConnection repConn = (EMConnection)this.getConn();
		 
		try
		{

			//Get the broker file locations and db_file_create_dest, db_recovery_file_dest  parameters
			Map<String, String> map = DbruUtil.getDBParameters(targetName, targetType, dbCredRef);
			String dbCreateFileDest = map.get(DB_CREATE_FILE_DEST);
			String dbRecoveryFileDest = map.get(DB_RECOVERY_FILE_DEST);
			String brokerFile1 = map.get(DG_BROKER_CONFIG_FILE1);
			String brokerFile2 = map.get(DG_BROKER_CONFIG_FILE2);

			//If operation is MOVE and both broker files are already in their right locations then skip the operation
			if (operation.equals(MOVE_OP))
			{
				// A move is skipped only when both files are already in valid places; if just one
				// is out of place, the script still runs for both.
				boolean isBrokerFile1InValidPath = DbruUtil.isBrokerFileInValidPath(brokerFile1, dbCreateFileDest, dbRecoveryFileDest);
				boolean isBrokerFile2InValidPath = DbruUtil.isBrokerFileInValidPath(brokerFile2, dbCreateFileDest, dbRecoveryFileDest);
				
				if (isBrokerFile1InValidPath && isBrokerFile2InValidPath)
				{
					writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_MOVE_BROKER_FILES_SKIPPED"),
							targetName, targetType, brokerFile1, brokerFile2));
					return false;
				}
			}

			//Build a remote perl script starting with the contents of dgutil_o.pl
			StringBuffer script = new StringBuffer(); 

			//Read dgutil_o.pl from the OMS perl path
			String[] res = null;
			String omsPerlPath = DBVerify.getOMSPerlPath( getExecutionContext().getServletContext(), null );
			// Outside embedded DB Console mode a forward slash is always used, whatever the OMS
			// platform separator is.
			String fileSeparator = EMServletUtil.isEmbeddedDBConsoleMode() ? File.separator : "/";
			script.append(DBVerifyRemoteOp.getFileContent(omsPerlPath+fileSeparator+"db"+fileSeparator+"dg"+fileSeparator+"dgutil_o.pl"));
			
			// If any broker file or destination starts with "+", it is on ASM, and the script also
			// needs the Grid home and ASM SID.
			if ( isAsmPath( brokerFile1, brokerFile2, dbCreateFileDest, dbRecoveryFileDest ) )
			{
				// On RAC, the lookup runs on the master instance's host instead of the host from
				// the target's properties.
				if( targetType.equalsIgnoreCase("rac_database") )
					hostName = DbruUtil.getMasterInstanceHost(repConn, targetName);
				
				res = ConfigUtil.getGridInrastructureHomeAndAsmSid(repConn, hostName, hostCredRef, omsPerlPath, oracleHome);
				// Both values must be non-empty; a blank home or SID fails the step before the
				// script runs.
				if ( res[0].isEmpty() || res[1].isEmpty() )
				{
					throw new ProcedureException(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_ASM_HOME_SID_EMPTY"),
							hostName, oracleHome, oracleHome, res[0], oracleHome, res[1]));
				}
			}
			
			if (operation.equals(MOVE_OP))
			{
				// Builds a call such as moveBrokerFiles('f1', 'f2', 'dest', 'rdest'). A null
				// destination becomes an empty quoted string, but null broker files are written as
				// the text null.
				script.append("moveBrokerFiles(").append("'").append(brokerFile1).append("', '")
				.append(brokerFile2).append("', '");
				if (dbCreateFileDest!=null)
					script.append(dbCreateFileDest);
				script.append("', '");
				if (dbRecoveryFileDest!=null)
					script.append(dbRecoveryFileDest);

				script.append("'");
			}
			else
			{   
				//Delete case calls the delete function in dgutil_o.pl
				script.append("deleteBrokerFiles(").append("'").append(brokerFile1).append("', '")
				.append(brokerFile2).append("', '");
				if (dbCreateFileDest!=null)
					script.append(dbCreateFileDest);
				script.append("', '");
				if (dbRecoveryFileDest!=null)
					script.append(dbRecoveryFileDest);

				script.append("'");
			}
			
			// res is set only on the ASM path, so two extra arguments are added only then.
			if ( null != res )
			{
				script.append(", '").append(res[0]).append("', '").append(res[1]).append("'");
			}
			
			script.append(");\n");

			//Perform the remote operation to move/delete the broker files
			RemoteOperationResult result = DBVerify.remoteOp(targetName, targetType,
				 hostCredRef, "%perlbin%/perl", null,  script.toString(), true, null);
			
			// Any non-zero exit of the remote Perl run counts as failure, and no parameters are
			// changed.
			if ( result.getExitVal() != 0 )
			{
				m_logger.error("BrokerFilesHandler.operateBrokerFiles(): The remote operation failed on the target host.");
				throw new ProcedureException(MessageFormat.format(m_resourceBundle.getString(
						(new StringBuffer("DBRU_DP_")).append(operation).
						append("_BROKER_FILES_ERROR").toString()), targetName));
			}

			m_logger.debug( (new StringBuffer("BrokerFilesHandler.operateBrokerFiles():")).append(operation).
			append(" operation successful.").toString() );
			
			//The script output holds the broker file locations as newBrokerFile1, newBrokerFile2.
			//Lets compare the response strings to see if we need to update the parameters to the new file names
			String[] output = result.getOutput().split("\n");
			// Assumes at least two output lines, the new paths of file 1 and file 2; shorter
			// output raises an index error, which is reported as an operation error.
			String op1 = output[0];		//newBrokerFile1
			String op2 = output[1];		//newBrokerFile2
			
			if ( ! DbruUtil.isEmpty(op1) )	
			{
				// Carriage returns are stripped before comparing, so Windows line endings are not
				// seen as a changed path.
				op1 = op1.replaceAll("\\r", "");	//Replace carriage return characters
				// The parameter is updated with scope BOTH only when the path really changed.
				if ( ! op1.equals(brokerFile1))
				{
					//Set the "dg_broker_config_file1" to op1
					DbruUtil.alterParameterString(targetName, targetType, DG_BROKER_CONFIG_FILE1, op1, SCOPE_BOTH, dbCredRef);
					m_logger.debug( (new StringBuffer("BrokerFilesHandler.operateBrokerFiles(): Updated ")).append(DG_BROKER_CONFIG_FILE1).
							append(" on target ").append(targetName).append(":").append(targetType).append(" to ").append(op1).toString() );
				}
			}

			if ( ! DbruUtil.isEmpty(op2) )	
			{				
				op2 = op2.replaceAll("\\r", "");	//Replace carriage return characters
				if ( ! op2.equals(brokerFile2))
				{
					//Set the "dg_broker_config_file2" to op2
					DbruUtil.alterParameterString(targetName, targetType, DG_BROKER_CONFIG_FILE2, op2, SCOPE_BOTH, dbCredRef);
					m_logger.debug( (new StringBuffer("BrokerFilesHandler.operateBrokerFiles(): Updated ")).append(DG_BROKER_CONFIG_FILE2).
							append(" on target ").append(targetName).append(":").append(targetType).append(" to ").append(op2).toString() );
				}
			}


		}
		catch (ProcedureException e)
		{
			// Rethrown as-is to keep its specific message; any other exception is mapped to the
			// general per-operation error.
			throw e;
		}
		catch (Exception e)
		{
			m_logger.error((new StringBuffer("BrokerFilesHandler.operateBrokerFiles(): ")).append(e.getMessage()).toString());
			throw new ProcedureException(MessageFormat.format(m_resourceBundle.getString(
					(new StringBuffer("DBRU_DP_")).append(operation).
					append("_BROKER_FILES_ERROR").toString()), targetName));
		}

		return true;
			}

	/**
	 * Returns true if any of the given paths starts with "+"
	 * @param files The paths to check, e.g. the broker files, dbCreateFileDest and dbRecoveryFileDest
	 * @return boolean Returns true if any of the given paths starts with "+"
	 */
	private boolean isAsmPath(String ... files)
	{
		for (String f:files)
		{
			if ( null != f &&  f.startsWith("+") ) 
			{
				return true;
			}
		}
		return false;
	}

}
