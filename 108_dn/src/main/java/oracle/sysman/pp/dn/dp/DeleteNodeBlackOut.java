/*
 * Starts or stops a repository blackout for targets handled by a delete-node procedure. execute
 * dispatches on args[1]. "startBlackout" splits args[2] into names and passes them, with the type
 * in args[3] and the duration hours and minutes in args[4] and args[5], to startBlackout.
 * startBlackout calls mgmt_blackout.create_blackout and stores the returned GUID in the procedure
 * variable BLACK_OUT_GUID. "stopBlackout" later reads that variable and calls
 * mgmt_blackout.stop_blackout, so the start must run first in the same procedure. Each call uses
 * its own transaction, committed on success and rolled back in finally otherwise, and any
 * exception reaches the caller as a ProcedureException.
 */
package oracle.sysman.pp.dn.dp;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;
import java.util.logging.Level;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.VariableDef;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

/**
 * Starts and stops blackouts for the delete node deployment procedure.
 */
public class DeleteNodeBlackOut implements Function
{
	private static final String PA_BLACKOUT_DESC = "Patch Advisor Deployment Procedure Enforced Blackout";
	private static final String PA_BLACKOUT_REASON = "Patch Advisor Deployment Procedure Run";
	/**
	 * The first placeholder receives the new blackout GUID as RAW. The others are name,
	 * description, schedule record, a null, the jobs-allowed flag and the target list, bound in
	 * that order below.
	 */
	private static final String PA_CREATE_BLACKOUT = "begin ? := mgmt_blackout.create_blackout(?,?,?,?,?,?); end;";
	private static final String PA_STOP_BLACKOUT = "begin mgmt_blackout.stop_blackout(?,?); end;";
    
     /*
  	 * arg1 == command given
  	 * arg2 == comma separated target names (startBlackout) or index (stopBlackout)
  	 * arg3 == targetType
  	 * arg4 == Hour
  	 * arg5 == Minute
  	 */
	public Object execute(ExecutionContext ctx, Object[] args) throws ProcedureException
	{
		try
		{
			String command = new String( (String) args[1] );			
			ctx.log( Level.INFO, "Blackout Step:: Command Received: " + command );
			// The command is trimmed, so surrounding whitespace still matches; any other value is
			// wrapped by the catch below like every other failure.
			if ( "startBlackout".equals(command.trim()) )
			{
				String targetNameList = (String)args[2];
				Vector targetNames = getNodesForDeletionVec(targetNameList);
				String targetType = (String)args[3];
				String durationHr = (String)args[4];
				String durationMin = (String)args[5];
				startBlackout(ctx, targetNames, targetType, durationHr, durationMin);
			} 
			else if ( "stopBlackout".equals(command.trim()) )
			{
				String index = (String)args[2];
				stopBlackout( ctx, index );	
			}
			else 
			{
				ctx.log( Level.INFO, "Blackout Step:: Command Received: Unknown Command Received" );
				throw new ProcedureException("Blackout Step:: Command Received: Unknown Command Received");
			}
			
			return null;
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			throw new ProcedureException( e.toString() );
		}
	}
   
		
 /**
  * Empty tokens are skipped, so "a,,b" yields two names and an empty string yields an empty
  * vector.
  */
 private Vector getNodesForDeletionVec(String nodeListForDeletion)
  {
    
    Vector targetVector = new Vector();
    StringBuffer sb = new StringBuffer();
    StringTokenizer st = new StringTokenizer(nodeListForDeletion, ",");
    
    while (st.hasMoreTokens())
    {
      String nodeName = st.nextToken();
      targetVector.add(nodeName);        
    }
    return targetVector;
  }
	
	
	/**
	 * Takes in the 'targetNames' to be blacked out and creates a blackout
	 * using the repository procedure. 
	 * @throws ProcedureException
	 */
	private static Object startBlackout(ExecutionContext ctx, Vector targetNames, String targetType, 
			String durationHr, String durationMin ) throws ProcedureException
	{
		Connection conn = null;
		OracleCallableStatement stmt = null;
		boolean blkJobsAllowed = true;
		boolean isCommitted = false;		

		try
		{
			ctx.getRuntimeData();
			ctx.getCurrentTarget();
			String blkName = new String( createBlackoutName() );
			conn = ctx.getRepositoryConnection();
			if (conn == null)
			{
				throw new Exception("Connection was null");
			}
			// With auto-commit off, the creation becomes visible only at the explicit commit;
			// otherwise finally rolls it back.
			conn.setAutoCommit(false);
		
			ctx.log( Level.INFO, "Blackout Step:: Start Blackout: Processing Request with Name: " + blkName + 
					" for Target Type: " + targetType + " and Duration " + durationHr + ":" + durationMin );
		
			// No blackout is created and BLACK_OUT_GUID is not set by this call; if it is empty
			// when the stop runs, stopBlackout returns without action.
			if (targetNames.size() == 0)
			{
				ctx.log( Level.INFO, "Blackout Step:: Start Blackout: Validating Arguments: Error - targetNames vector has size 0");
				return null;
			}

			stmt = (OracleCallableStatement) conn.prepareCall(PA_CREATE_BLACKOUT);
			stmt.clearParameters();
			
			// Bind each parameter
			int iBind = 1;
			stmt.registerOutParameter(iBind++, OracleTypes.RAW);
			stmt.setString(iBind++, blkName);
			stmt.setString(iBind++, PA_BLACKOUT_DESC);

			Object[] blkScheduleData = new Object[12];
			blkScheduleData[0] = new Integer(1);
			Date date = new Date();
			Timestamp curTime = new Timestamp(date.getTime());
			blkScheduleData[1] = curTime;                       //Start Time
			blkScheduleData[2] = null;
			blkScheduleData[3] = null;
			blkScheduleData[4] = null;
			blkScheduleData[5] = null;
			blkScheduleData[6] = null;
			blkScheduleData[7] = null;
			// Duration in minutes: durationHr "2" and durationMin "30" give 2*60+30 = 150.
			// Non-numeric input throws NumberFormatException, which becomes a ProcedureException.
			blkScheduleData[8] = new Integer( Integer.parseInt(durationHr) * 60 + Integer.parseInt(durationMin));       //Duration
			blkScheduleData[9] = new Integer(4);
			blkScheduleData[10] = null;
			
			// get timezone name from JVM properties
			TimeZone thisTZ = TimeZone.getDefault();
			String id = thisTZ.getID();
			blkScheduleData[11] = id;

			// The twelve array slots are passed positionally as the fields of
			// MGMT_BLACKOUT_SCHEDULE_RECORD, so their order must match that type.
			JDBCUtil.setStruct(conn, stmt, iBind++, "MGMT_BLACKOUT_SCHEDULE_RECORD", blkScheduleData);
			stmt.setString(iBind++, null);
			
			// blkJobsAllowed is fixed to true above, so 1 is always bound here.
			if (blkJobsAllowed)
			{
				stmt.setInt(iBind++, 1);
			}
			else
			{
				stmt.setInt(iBind++, 0);
			}

			Object[][] blkTargets = getBlackoutArray(ctx, targetNames, targetType);
			JDBCUtil.setArray(conn, stmt, iBind++, "MGMT_BLACKOUT_TARGET_LIST", blkTargets);
			
			stmt.execute();
			// Committing before reading the GUID and setting isCommitted keeps finally from
			// rolling back the new blackout.
			conn.commit();	
			isCommitted = true;
						
			RAW guid = stmt.getRAW(1);
			String guidStr = guid.stringValue();
			Procedure proc = ctx.getCurrentProcedure();
			RuntimeData rtData = ctx.getRuntimeData();
	        // Stores the GUID only when the procedure defines a variable named BLACK_OUT_GUID;
	        // otherwise it is only logged.
	        for (Iterator allVars = proc.getVariableDefs();
	             allVars.hasNext();)
	        {
	          VariableDef aVarDef = (VariableDef) allVars.next();
	          if (aVarDef.getName().equals("BLACK_OUT_GUID"))
	          {
	        	  rtData.setVariable(aVarDef, guidStr);
	              break;
	          }
	        }
			
			ctx.log( Level.INFO, "Blackout Step:: Start Blackout: Guid: " + guidStr );			
		
		}

		catch (Exception e)
		{
			e.printStackTrace();
			throw new ProcedureException ( e.toString() );			
		}
		finally
		{
			// This also runs after the empty-target return, which has nothing pending to undo.
			if (!isCommitted)
			{
				JDBCUtil.forceTransactionRollback(conn);
			}
			JDBCUtil.close(stmt);		
		}	
	
		return null;
	}


	private static Object stopBlackout(ExecutionContext ctx, String index) 
	  throws ProcedureException
	{

		Connection conn = null;
		OracleCallableStatement stmt = null;
		boolean isCommitted = false;		
				
		try
		{
			ctx.getRuntimeData();
			ctx.getCurrentTarget();
			conn = ctx.getRepositoryConnection();
			if (conn == null)
			{
				throw new Exception("Connection was null");
			}
			conn.setAutoCommit(false);
			ctx.log( Level.INFO, "Blackout Step:: Stop Blackout: Index: " + index );
			
			// The index is only checked to be numeric and non-negative; the stop call itself uses
			// only the stored GUID.
			if ( Integer.parseInt(index) < 0)
			{
				ctx.log( Level.INFO, "Blackout Step:: Stop Blackout: Validating Arguments: Error - Index < 0");
				throw new ProcedureException("Blackout Step:: Start Blackout: Validating Arguments: Error - Index < 0");
			}
			// The guid stored by startBlackout identifies the blackout to stop
			String blackOutGuid = (String) ctx.getRuntimeData().get("BLACK_OUT_GUID");

			// A missing or blank GUID means no blackout was recorded, so there is nothing to stop.
			if (blackOutGuid == null || "".equals(blackOutGuid.trim()) ) 
			{
				ctx.log( Level.INFO, "Blackout Step:: Stop Blackout: Size of blackoutGuids Vector is 0");
				return null;
			}
			
			ctx.log( Level.INFO, "Blackout Step:: Stop Blackout: Guid: " + blackOutGuid + " Index: " + index);

			stmt = (OracleCallableStatement) conn.prepareCall(PA_STOP_BLACKOUT);
			stmt.clearParameters();

			// Bind each parameter			
			int iBind = 1;
      
			stmt.setString(iBind++, blackOutGuid);

			// Call this with an empty array
			Object[][] blkTargets = new Object[1][3];
			JDBCUtil.setArray(conn, stmt, iBind++, "MGMT_BLACKOUT_TARGET_LIST", blkTargets);

			// Execute the statement
			stmt.execute();
			conn.commit();
			isCommitted = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// An error whose text contains ORA-20702 is logged by the stack trace but not
			// rethrown; isCommitted stays false, so finally rolls back.
			if ( e.toString().indexOf("ORA-20702") > 0 )
			{
				// ORA-20702 is not treated as an error -- just continue on
			} 
			else
			{
				throw new ProcedureException(e.toString());
			}
			
		}
		finally
		{
			if (!isCommitted)
			{
				JDBCUtil.forceTransactionRollback(conn);
			}
			JDBCUtil.close(stmt);
		}
		
		return null;
	}


	/**
	 * Calendar.MONTH is zero-based, hence the +1, and HOUR is on a 12-hour clock, hence the AM/PM
	 * suffix. Fields are not zero-padded: day 5, month index 2, 14:07:09 give
	 * "DeleteNode_DP_Blackout_5_3_<year>_2:7:9_PM". Names repeat within the same second.
	 */
	private static StringBuffer createBlackoutName()
	{
		// Construct something that is meaningful to generate a unique blackout name        
		Calendar calendar = new GregorianCalendar(EMExecutionContext.getExecutionContext().getLocale());
		StringBuffer name = new StringBuffer("DeleteNode_DP_Blackout_");

		name.append(calendar.get(Calendar.DATE));
		name.append("_");
		name.append(calendar.get(Calendar.MONTH) + 1);
		name.append("_");
		name.append(calendar.get(Calendar.YEAR));
		name.append("_");
		name.append(calendar.get(Calendar.HOUR));
		name.append(":");
		name.append(calendar.get(Calendar.MINUTE));
		name.append(":");
		name.append(calendar.get(Calendar.SECOND));
		name.append("_");

		if (calendar.get(Calendar.AM_PM) == 0)
		{
			name.append("AM");
		} 
		else
		{
			name.append("PM");
		}		

		return name;
	}
	

	/**
	 * Produces one row per target: name, the shared type, and 0. These rows are bound as
	 * MGMT_BLACKOUT_TARGET_LIST, so the column order must match that type.
	 */
	private static Object[][] getBlackoutArray( ExecutionContext ctx, Vector targets, String type )
	{
		int numTargets = targets.size();
		Object[][] membersArray = new Object[numTargets][3];
		for (int i = 0; i < numTargets; i++)
		{
			membersArray[i][0] = targets.elementAt(i);  // Member Name
			membersArray[i][1] = type;                  // Member Type
			membersArray[i][2] = new Integer(0);
			ctx.log( Level.INFO, "Blackout Step:: Start Blackout: Target #" + i + " " + membersArray[i][0] + ":" + membersArray[i][1] + ":" + membersArray[i][2]);
		}
		return membersArray;	
	}
}
