/*
 * Waits for the Data Guard broker on one database to finish initializing by repeatedly reading the
 * broker flags over SQL, and fails the step if they never reach the expected value. execute picks
 * the database target from the first argument, asks getCredRef for a sysdbacreds or dbcreds
 * credential from the procedure's credential usages, opens one connection with it and polls over
 * that connection. Any exception during the wait is logged, written to the job log and rethrown as
 * a ProcedureException, and the connection is closed in every case.
 */
package oracle.sysman.ha.dbru.model.func;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;

import oracle.sysman.db.provcommon.model.func.DbProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.cred.CredentialUsageDef;
import oracle.sysman.emSDK.core.job.procedure.TargetListDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.DBTarget;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.ha.dbru.model.DbruUtil;

/**
 * This step waits up to 3 minutes for the Data Guard broker to finish
 * initializing on the database.
 */
public class DGHandleWaitForDR extends DbProvCommonComputeStep
{
	/**
	 * Messages come from the client locale, so job log text follows the user's language; the
	 * bundle is loaded for each step instance.
	 */
	ResourceBundle  m_resourceBundle  = ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HADbruDPMsg", NLSUtil.getClientLocale()); 

	private static final EMLogger m_logger = new EMLogger(DGHandleWaitForDR.class.getName());

	//Override from superclass.
	public Object execute() throws ProcedureException
	{

		m_logger.debug("Entering DGHandleWaitForDR.execute()");

		//Interested only in argument #0
	    Object[] args = this.getArguments();
		List<Target> dbTargets = null;
		Target dbTarget = null;
		
		// Fails early when no argument was given; args[0] is expected to hold either a List of
		// targets or a single Target.
		if( args == null || args.length < 1 )
		{
			m_logger.error( (new StringBuffer("DGHandleWaitForDR.execute(): ")).
					append("Insufficient number of arguments or invalid arguments passed. args is null or of zero size.").toString() );
			throw (new ProcedureException(m_resourceBundle.getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS")));
		}
		else
		{
			if (args[0] instanceof List)
			{	
				// For a list only the first target is used; an empty or unreadable list fails with
				// the same invalid-arguments message.
				dbTargets = DbruUtil.getTargetList(args[0], m_logger, m_resourceBundle);
				if (dbTargets == null || dbTargets.size() < 1)
				{
					m_logger.error("DGHandleWaitForDR.execute(): "+ "Insufficient number of arguments or invalid arguments passed.");
					throw new ProcedureException(m_resourceBundle.getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"));
				}
				dbTarget = dbTargets.get(0);
			}
			else if (args[0] instanceof Target)
				dbTarget = (Target)args[0];
		}

		DBTarget tgt = null;
		Connection conn = null;
		EMCredentialReference credRef = null;
		// Only the first row returned is read on each poll.
		String sqlStatement = "SELECT FLAGS FROM X$RFMP";
		Statement stmt = null;
		ResultSet set = null;
		//Poll the broker flags every 10 seconds for up to 3 minutes (18 tries);
		//initialization is complete once the masked flags equal 0x1.
		//The last value read is kept in the flag variable.
		int dg_mask = 0xd1f;
		// Starts at 0, so a poll whose query returns no row keeps the previous value, which on the
		// first poll counts as a miss.
		int flag = 0;

		try
		{
			tgt = new DBTarget( dbTarget.getName(), dbTarget.getType() );
			// Without a matching credential the step fails before any connection is attempted.
			credRef = this.getCredRef( dbTarget );
			if ( null == credRef )
			{
				throw new ProcedureException(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_INVALID_SYSDBA_CREDS"), 
						tgt.getName(), tgt.getType()));
			}
			tgt.setCredRef( credRef );
			int tries   = 0;
			String status = "";
			conn        = tgt.getConnection();

			// If no connection is returned the loop is skipped, tries stays 0, and the failure
			// check after the loop does not fire.
			if (conn!=null)
			{
				m_logger.debug("DGHandleWaitForDR target connection is not null for " + tgt.getName());
				writeDebugMsgToJobLog(MessageFormat.format(
						m_resourceBundle.getString("DBRU_DP_TARGET_CONN_SUCCESS"), 
						tgt.getName(), tgt.getType() ));

				// Each miss adds one try and then sleeps 10 seconds, so 18 misses take about 180
				// seconds; a match breaks out before any further sleep.
				while (tries<18)
				{
					try
					{
						stmt = conn.createStatement();
						set = stmt.executeQuery (sqlStatement);
						if (set.next())
						{
							flag = set.getInt("FLAGS");
						}
					}
					finally
					{
						// The statement and result set are closed after every poll, so only the
						// connection is held across the whole wait.
						JDBCUtil.close(stmt, set);          
					}
					if ((flag & dg_mask) == 0x1)
					{
						writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_DG_INITIALIZE_SUCCESS"),
								tgt.getName(), tgt.getType()));
						break;
					}
					
					if ( (flag & dg_mask) != 0x1 ) 
					{
						tries=tries+1;
					}
					// An InterruptedException from the sleep is caught by the outer handler and
					// becomes a ProcedureException.
					TimeUnit.SECONDS.sleep(10);
				}
			} //endif

			//if flag not 0x1 after 3 minutes, this means it didn't initiate successfully
			if ((flag & dg_mask) != 0x1 && tries == 18)
			{
				writeDebugMsgToJobLog(m_resourceBundle.getString("DBRU_DP_DG_INITIALIZE_FAILURE"));
				// Caught by the handler below, which logs it again and rethrows a new
				// ProcedureException carrying only its message.
				throw new ProcedureException(m_resourceBundle.getString("DBRU_DP_DG_INITIALIZE_FAILURE"));
			}
		} //end try
		catch (Exception e)
		{
			m_logger.error("Exception occurred while waiting for the Data Guard broker to be initialized on database: "+tgt.getName()+":"+tgt.getType(), e);
			writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_DG_INITIALIZE_EXCEPTION"),
					tgt.getName(), tgt.getType()) + e.getMessage());
            throw new ProcedureException(e.getMessage());
		}
		finally
		{
			// Runs on success and failure alike, releasing the single connection opened for
			// polling.
			JDBCUtil.close(conn);
		}

		m_logger.debug("Exiting DGHandleWaitForDR.execute() ");  
		return null;
	}
	
	private EMCredentialReference getCredRef(Target target) 
	{
		m_logger.debug("DGHandleWaitForDR.getCredRef() : Entered , target : "+target.getName()+" : "+target.getType() );
		EMCredentialReference credRef = null;
		// Only the first target list definition of the current procedure is searched for
		// credential usages.
		List<CredentialUsageDef> credUsage = ((TargetListDef)getCurrentProcedure().getTargetListDefs().get(0)).getCredentialUsageDefs();
		if (credUsage != null)
		{
			for (int i=0 ; i < credUsage.size() ; i++)
			{
				String credName = credUsage.get(i).getUsage(); 
				if ((credName != null) && !(credName.isEmpty()))
				{
					// The first usage named sysdbacreds or dbcreds, in any letter case, wins; the
					// credential is then looked up on the target under that usage name.
					if ((credName.toLowerCase(Locale.US).equalsIgnoreCase("sysdbacreds")) ||
							(credName.toLowerCase(Locale.US).equalsIgnoreCase("dbcreds")))
					{
						credRef = DbruUtil.getCredRefFromCredMap(target, credName);
						break;
					}
				}
			}
		}
		m_logger.debug("DGHandleWaitForDR.getCredRef() : Exiting , target : "+target.getName()+" ("+target.getType()+")"+
		           "  credref: "+credRef);
		// Null when no usage matches or the procedure defines no credential usages; execute turns
		// that into an invalid SYSDBA credentials error.
		return credRef;
	}

}
