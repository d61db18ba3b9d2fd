package oracle.sysman.pp.dn.dp;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.RAW;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class DeleteNodeBlackOutNG extends ProvCommonComputeStep 
{
   private static final String PA_BLACKOUT_DESC = "Patch Advisor Deployment Procedure " +
         "Enforced Blackout";
   private static final String PA_BLACKOUT_REASON = "Patch Advisor Deployment Procedure Run";
   private static final String PA_CREATE_BLACKOUT = "begin ? := " +
         "mgmt_blackout.create_blackout(?,?,?,?,?,?); end;";
   private static final String PA_STOP_BLACKOUT = "begin mgmt_blackout.stop_blackout(?,?); end;";
 
   /**
    * Constructor
    */
   public DeleteNodeBlackOutNG() 
   {
   }
 
   /**
    * This method is invoked to start and stop the blackout on targets of a deployment. The arguments
    * for the cmd:
    * 1. command: startBlackout
    * 2. comma separated list of target names for the blackout.
    * 3. target type of the for blackout
    * 4. duration in hours
    * 5. duration in mins
    *
    * to stop a blackout the following arguments are needed:
    * 1. command: stopBlackout
    * 2. index, which must not be negative
    *
    * @param cmdargs
    * @return  execution of commands
    * @throws ProcedureException
    */
   public Object execute(Object[] cmdargs) throws ProcedureException 
   {
      try 
      {  // enclosing try
         // cmdargs[1] holds the command name. The argument positions read below start at index 2,
         // not 1.
         String command = (new String((String) cmdargs[1]));
         writeDebugMsgToJobLog("Blackout Step:: Command Received: " + command);
 
         // if starting blackout
         if ("startBlackout".equals(command.trim())) 
         {
            String targetNameList = (String) cmdargs[2];
            // Consecutive or trailing commas produce no empty names, because StringTokenizer skips
            // empty tokens. An empty string yields an empty Vector, and startBlackout then returns
            // without creating a blackout.
            Vector targetNames = getNodesForDeletionVec(targetNameList);
            String targetType = (String) cmdargs[3];
            String durationHr = (String) cmdargs[4];
            String durationMin = (String) cmdargs[5];
            startBlackout(targetNames, targetType, durationHr, durationMin);
 
            // The GUID is read back from the procedure variable rather than returned, so the wait
            // only runs when startBlackout actually created a blackout and stored its GUID.
            String blackOutGuid = getVariableValueAsString("BLACK_OUT_GUID");
            if (blackOutGuid != null && !"".equals(blackOutGuid.trim()))
            {
              waitForBlackoutStart(blackOutGuid); 
            }
            else
            {
              writeDebugMsgToJobLog("blackout guid is null");
            }
         } 
         else if ("stopBlackout".equals(command.trim())) 
         {
            String index = (String) cmdargs[2];
            stopBlackout(index);
         } 
         else 
         {
            writeDebugMsgToJobLog("Blackout Step:: Command Received: Unknown Command Received");
            throw new ProcedureException("Blackout Step:: Command Received: Unknown Command Received");
         }
         return null;
      }
      catch (Exception e) 
      {
         e.printStackTrace();
         // Every failure, including unknown commands and parse errors, reaches the job framework
         // as a ProcedureException carrying only the message text.
         throw new ProcedureException(e.toString());
      }
   } // execute
 
     /**
    * converts the comma separated list of target names into a Vector and returns it
    * @param nodeListForDeletion
    * @return Vector 
    */
   private Vector getNodesForDeletionVec(String nodeListForDeletion) 
   {
      //the returned vector
      Vector targetVector = new Vector();
      StringBuffer targetName = new StringBuffer();
      StringTokenizer st = new StringTokenizer(nodeListForDeletion, ",");
      while (st.hasMoreTokens()) 
      {
         String nodeName = st.nextToken();
         targetVector.add(nodeName);
      }
      return targetVector;
   } // getNodesForDeletionVec
 
   /**
    * This method starts a blackout for given target list for the specified duration
    *
    * @param targetNames vector of target names
    * @param targetType blackout target type
    * @param durationHr hour for the blackout
    * @param durationMin minute for the blacout
    *
    * @return null; the blackout guid is stored in the BLACK_OUT_GUID variable
    * @throws ProcedureException
    * If error occurs while processing or executing command
    */
   private Object startBlackout(Vector targetNames, String targetType, String durationHr,
                               String durationMin) throws ProcedureException 
   {
      Connection conn = null;
      OracleCallableStatement stmt = null;
      boolean blkJobsAllowed = true;
      boolean isCommitted = false;
 
      try 
      {   // enclosing try
         String blkName = new String(createBlackoutName());
         conn = getConn();
         if (conn == null)
            throw new Exception("Connection was null");
         // Auto-commit is turned off so the create call and its commit form one transaction that
         // the finally block can roll back.
         conn.setAutoCommit(false);
         writeDebugMsgToJobLog("Blackout Step:: Start Blackout: Processing Request with Name: " 
               + blkName + " for Target Type: " + targetType + " and Duration "
               + durationHr + ":" + durationMin);
         // Validate the arguments
         if (targetNames.size() == 0) 
         {
            writeDebugMsgToJobLog("Blackout Step:: Start Blackout: Validating Arguments: Error - targetNames vector has size 0");
            return null;
         }
 
         // Get the statement ready
         stmt = (OracleCallableStatement) conn.prepareCall(PA_CREATE_BLACKOUT);
         stmt.clearParameters();
         int iBind = 1;
 
         // Bind parameter (RAW out parameter)
         stmt.registerOutParameter(iBind++, -2);
 
         // Bind parameter
         stmt.setString(iBind++, blkName);
 
         // Bind parameter
         stmt.setString(iBind++, PA_BLACKOUT_DESC);
 
         // Bind parameter STRUCT MGMT_BLACKOUT_SCHEDULE_RECORD
         Object[] blkScheduleData = new Object[12];
         blkScheduleData[0] = new Integer(1); 
         // The schedule starts at the current client time. Element 11 carries the JVM default
         // time-zone ID so the server can interpret this timestamp.
         Date date = new Date();
         // Current time
         Timestamp curTime = new Timestamp(date.getTime());
         blkScheduleData[1] = curTime;
         blkScheduleData[2] = null;
         blkScheduleData[3] = null;
         blkScheduleData[4] = null;
         blkScheduleData[5] = null;
         blkScheduleData[6] = null;
         blkScheduleData[7] = null;
         // Total duration in minutes
         blkScheduleData[8] = new Integer(Integer.parseInt(durationHr) * 60 + 
               Integer.parseInt(durationMin));
         blkScheduleData[9] = new Integer(4);
         blkScheduleData[10] = null;
         TimeZone thisTZ = TimeZone.getDefault();
         String id = thisTZ.getID();
         blkScheduleData[11] = id;
         JDBCUtil.setStruct(conn, stmt, iBind++, "MGMT_BLACKOUT_SCHEDULE_RECORD", blkScheduleData);
 
         // Bind parameter
         stmt.setString(iBind++, null);
 
         // Bind parameter
         if (blkJobsAllowed) 
         {
            stmt.setInt(iBind++, 1);
         } 
         else 
         {
            stmt.setInt(iBind++, 0); // false
         }
 
         // Bind parameter MGMT_BLACKOUT_TARGET_LIST.
         Object[][] blkTargets = getBlackoutArray(targetNames, targetType);
         JDBCUtil.setArray(conn, stmt, iBind++, "MGMT_BLACKOUT_TARGET_LIST", blkTargets);
 
         // Call PLSQL
         stmt.execute();
 
         // Commit the transaction
         conn.commit();
         // This flag is set only after commit succeeds, so a failure while reading the GUID or
         // setting the variable does not trigger a rollback of the committed blackout.
         isCommitted = true;
 
         // Get the bind OUT param
         RAW guid = stmt.getRAW(1); // type = -2, index = 1
         String guidStr = guid.stringValue();

         //set the variable
         Procedure proc = getCurrentProcedure();
         List<VariableDef> allVars = proc.getVariableDefs();
         if (allVars != null) 
         {
            // The GUID is stored only if the procedure declares a BLACK_OUT_GUID variable.
            // Otherwise execute() later finds no GUID and skips the wait.
            for (VariableDef aVarDef : allVars)
            {
              if (aVarDef.getName().equals("BLACK_OUT_GUID"))
              {
                setVariableValue(aVarDef.getName(), guidStr);
                break;
              }
            }
          }
 
         writeDebugMsgToJobLog("Blackout Step:: Start Blackout: Guid: " + guidStr);
      } 
      catch (Exception e) 
      {
         //rethrow the exception
         e.printStackTrace();
         throw new ProcedureException(e.toString());
      }
      finally 
      {
         // The rollback runs on every path that did not reach commit, including the early return
         // for an empty target list and any exception thrown before commit.
         if (!isCommitted) 
         {
            JDBCUtil.forceTransactionRollback(conn);
         }
         JDBCUtil.close(stmt);
      }
      return null;
   } // startBlackout

  /* 
  * Waits for the blackout to start. 
  * @param (String)guidStr blackount guid that will be started
  */
  private void waitForBlackoutStart(String guidStr) throws ProcedureException 
  {
    Connection conn = null;
    OracleCallableStatement stmt = null;
    writeDebugMsgToJobLog("Blackout Step:: wait for Start Blackout: " + guidStr);
      
    try 
    {   
      /* Check the blackout status up to 5 times, sleeping 60 seconds
       * between checks, until the blackout has started
       */
      conn = getConn();
      if (conn == null)
        throw new Exception("Connection was null");
      StringBuffer input = new StringBuffer();
      
      input.append("declare \n"); 
      input.append("l_blackout_status NUMBER(2);");
      input.append("BEGIN \n");
      // The PL/SQL block polls at most 5 times, 60 seconds apart, so this call can block for about
      // five minutes. It returns early once the status equals MGMT_BLACKOUT.BLK_STATE_STARTED.
      input.append("FOR i IN 1..5 LOOP\n");
      input.append("DBMS_OUTPUT.put_line('Loop ' || i);\n");
      input.append("SELECT blackout_status INTO l_blackout_status FROM mgmt_blackouts where blackout_guid=?;\n");    
      input.append("IF l_blackout_status = MGMT_BLACKOUT.BLK_STATE_STARTED THEN RETURN;\n" );
      input.append("ELSE\n");
      input.append("DBMS_OUTPUT.put_line('Start sleep ' || i);\n");           
      input.append("DBMS_LOCK.sleep(60);\n");
      input.append("DBMS_OUTPUT.put_line('Finish sleep ' || i);\n");         
      input.append("END IF;\n");
      input.append("END LOOP;\n");
      input.append("END;\n");
     
      stmt = (OracleCallableStatement) conn.prepareCall(input.toString());
     
      // The only bind placeholder is the blackout_guid in the SELECT, so index 1 is the only
      // parameter.
      stmt.setString(1, guidStr);
      stmt.execute();
    } 
    catch (Exception e) 
    { 
      //ignore any exception here, it is only logged
      writeDebugMsgToJobLog("Exception in wait for blackout: " + e);
    } 
    finally 
    {
      JDBCUtil.close(stmt);
    }
    writeDebugMsgToJobLog("Blackout Step:: Start complete for guid: " + guidStr);
  } 

  /**
   * This method stops the blackout whose guid is stored in the BLACK_OUT_GUID variable.
   *
   * @param index integer index, must not be negative
   *
   * @throws ProcedureException
   */
   private Object stopBlackout(String index) throws ProcedureException 
   {
      Connection conn = null;
      OracleCallableStatement stmt = null;
      boolean isCommitted = false;
 
      try 
      {
         conn = getConn();
         if (conn == null)
            throw new Exception("Connection was null");
         // Auto-commit is turned off so a failed stop can be rolled back in the finally block.
         conn.setAutoCommit(false);
         writeDebugMsgToJobLog("Blackout Step:: Stop Blackout: Index: " + index);
 
         // Integer index value should be >= 0
         if (Integer.parseInt(index) < 0) 
         {
            writeDebugMsgToJobLog("Blackout Step:: Stop Blackout: Validating Arguments: Error - Index < 0");
            throw new ProcedureException("Blackout Step:: Start Blackout: Validating Arguments: Error - Index < 0");
         }
 
         // The stop uses the GUID saved by a previous startBlackout run in the same procedure.
         // With no saved GUID this is a no-op that returns null.
         String blackOutGuid = getVariableValueAsString("BLACK_OUT_GUID");
         if (blackOutGuid == null || "".equals(blackOutGuid.trim())) 
         {
            writeDebugMsgToJobLog("Blackout Step:: Stop Blackout: Size of blackoutGuids Vector is 0");
            return null;
         }
         writeDebugMsgToJobLog("Blackout Step:: Stop Blackout: Guid: " + blackOutGuid + " Index: "
              + index);
 
         // Get the statement ready
         stmt = (OracleCallableStatement) conn.prepareCall(PA_STOP_BLACKOUT);
         stmt.clearParameters();
         int iBind = 1;
 
         // Bind parameter... like in ?...
         stmt.setString(iBind++, blackOutGuid);
 
         // Bind parameter MGMT_BLACKOUT_TARGET_LIST. Create an array with one empty entry
         Object[][] blkTargets = new Object[1][3];
         JDBCUtil.setArray(conn, stmt, iBind++, "MGMT_BLACKOUT_TARGET_LIST", blkTargets);
         stmt.execute();
         conn.commit();
         isCommitted = true;
      } 
      catch (Exception e) 
      {
         e.printStackTrace();
         // If cannot stop blackout then ignore error and continue on
         if (e.toString().indexOf("ORA-20702") > 0) 
         {
            return null;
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
   } // stopBlackout
 
   /**
    * This method creates a blackout name as 'DeleteNode_DP_Blackout_DD_MM_YYYY_hh:mm:ss_AM|PM'
    *
    * @return blackout name
    */
   private static StringBuffer createBlackoutName() 
   {
      // Construct name of blackout here.. DeleteNode_DP_Blackout_DD_MM_YYYY_HH:MM:SS_AM|PM (time is in
      // the default time zone)
      Calendar calendar = new GregorianCalendar(EMExecutionContext.getExecutionContext().getLocale());
      StringBuffer name = new StringBuffer("DeleteNode_DP_Blackout_");
      name.append(calendar.get(Calendar.DATE)); // Day in Month
      name.append("_");
      // Calendar.MONTH is zero-based, so 1 is added to give 1-12.
      name.append(calendar.get(Calendar.MONTH) + 1); // MM
      name.append("_");
      name.append(calendar.get(Calendar.YEAR)); // YYYY
      name.append("_");
      // Calendar.HOUR is the 12-hour value (0-11), which is why the AM/PM suffix is appended.
      name.append(calendar.get(Calendar.HOUR));
      name.append(":");
      name.append(calendar.get(Calendar.MINUTE));
      name.append(":");
      name.append(calendar.get(Calendar.SECOND));
      name.append("_");
      if (calendar.get(Calendar.AM_PM) == Calendar.AM) 
         name.append("AM");
      else
        name.append("PM");
      return name;
   } // createBlackoutName
 
   /**
    * This method creates a Object[][] to manage blackout array. The data is a combination of <target,
    * targettype:starttime>
    *
    * @param targets list of targets
    * @param type blackout target type
    *
    * @return Object[][] blackout data
    */
   private Object[][] getBlackoutArray(Vector targets, String type) 
   {
 
      int numTargets = targets.size();
      // Each row holds the target name, the target type, and a start offset, matching the three
      // fields bound as MGMT_BLACKOUT_TARGET_LIST. Every target gets the same type.
      Object membersArray[][] = new Object[numTargets][3];
      for (int i = 0; i < numTargets; i++) 
      {
         membersArray[i][0] = targets.elementAt(i);
         membersArray[i][1] = type;
         // Default will be immediately
         membersArray[i][2] = new Integer(0);
         writeDebugMsgToJobLog("Blackout Step:: Start Blackout: Target #" + i + " "
              + membersArray[i][0] + ":" + membersArray[i][1] + ":" + membersArray[i][2]);
      }
      return membersArray;
 
   } // getBlackoutArray
}
