/*
 * Starts or ends blackouts for the targets of one host as a job command. Parameters are validated
 * first, then entries of the form host:targetName:targetType are filtered down to the given host.
 * The blackout_command value then chooses between creating one blackout per target and stopping
 * every matching blackout found for each target. Both paths commit after each blackout call, then
 * poll each blackout's repository status until it reaches the expected value or the polling runs
 * out. Results come back as a {status, code} pair, and the job connection is closed on every path.
 */
package oracle.sysman.fa.processcontrol.job.command;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.sysman.emSDK.blackout.BlackoutSchedule;
import oracle.sysman.emSDK.blackout.BlackoutService;
import oracle.sysman.emSDK.blackout.BlackoutTarget;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

public class TargetBlackoutExecutor extends PCSJobCommandExecutor
{
  private static final Logger s_log =    Logger.getLogger(TargetBlackoutExecutor.class);
  private static final String BLACKOUT_TARGETS_HOST_ARRAY = "blackout_targets_host_array";
  private static final String BLACKOUT_COMMAND = "blackout_command";
  private static final String START_BLACKOUT = "start_blackout";
  private static final String STOP_BLACKOUT = "stop_blackout";
  /**
   * Prefix for every blackout name created here; GET_BLACKOUT_GUID_SQL matches on the same prefix,
   * so changing one requires changing the other.
   */
  private static final String BLAKOUT_NAME = "FAPCTLJob";
  private static final String BLACKOUT_REASON = "Server Bounce";
  private static final String BLACKOUT_DESC = "Blacking out before stopping fusion instance targets";
  /**
   * Returns blackouts on the given target whose name starts with FAPCTLJob and whose status is one
   * of the three listed started or start-pending values, so the stop path acts only on those.
   */
  private static final String GET_BLACKOUT_GUID_SQL = "select blackout_guid from gc$blackout_targets " +
                                                      " where target_name = ? and target_type = ?" +
                                                      " and blackout_name like 'FAPCTLJob%' and status in ( 'Started', 'Start Processing', 'Start Pending') ";
  private static final String GET_BLACKOUT_STATUS_SQL ="SELECT blackout_status FROM mgmt_blackouts where blackout_guid = ?";
  private static final String HOST_NAME = "host_name";
  /**
   * This field hides the base class m_output. It is a one-slot array handed to CommandHelper
   * during validation, and slot 0 is written as the error text when a parameter is missing.
   */
  private String[] m_output            = null;
     
  private String[] blackoutTargetsHostsArray  = null;
  private List<TargetKey> blackoutTargetKeys;
  private String hostName;
  private String blackoutCommand;
  
  
  /** 
   * Starts or ends blackouts on the targets of the host
   */

  public int[] executeJobCommand( String                       commandName,
                                  HashMap                      commandParameters,
                                  CommandManager               manager)
  {
    // errCode stays 0 unless validation fails. Status 5 is kept when blackout_command is neither
    // start_blackout nor stop_blackout, so an unknown command returns {5, 0} without touching any
    // blackout.
    int errCode = 0;
    int status = 5;
    
    try
    {
      //Validate Parameters. return failed if missing or invalid parameters.
      errCode = validateParameters(commandParameters);
      // Missing parameters return {3, 1} before any blackout work; the finally block still closes
      // the connection.
      if(errCode > 0)
       {
         writeErrorMessage( m_output[0], emException("MISSING_REQUIRED_PARMS")  ); 

         return new int[] { 3,errCode };
       }
      
      //Get array of objects for blackout
      blackoutTargetKeys = getBlackoutTargetsForHost(blackoutTargetsHostsArray,hostName);
      
      //Create or Remove based on input command parameter
      if(blackoutCommand.equals(START_BLACKOUT))
        status = createBlackout(m_connection, blackoutTargetKeys);
      else if(blackoutCommand.equals(STOP_BLACKOUT))
        status = stopBlackout(m_connection, blackoutTargetKeys);
    }
    catch (Exception ex)
    {
      // createBlackout and stopBlackout catch their own exceptions, so this mostly covers
      // filtering errors. For example, an entry with fewer than three ':'-separated parts ends the
      // job with {3, 5}.
      writeErrorMessage(ex.getMessage(),ex );
      return new int[] { 3,5 };
    }
    finally
    {
      // Runs on every path, including the early validation return, so the connection is closed
      // after all output has been written.
      JDBCUtil.close(m_connection);
    }
  
    return new int[] {status,errCode};
  }
  

  /**
   * All three parameters are read and logged even after one is found missing, so the log shows
   * every value. The result is 1 if any is null and 0 otherwise. The values are kept in fields
   * used by the later steps.
   */
  private int validateParameters(HashMap commandParameters)
  {
      //Get input parameters values
      int errCode = 0;

      this.m_output = new String[1];
      
      // Get parameters passed to Job
      blackoutTargetsHostsArray = CommandHelper.getStringArrayParam(commandParameters, BLACKOUT_TARGETS_HOST_ARRAY, m_output );
      if( blackoutTargetsHostsArray == null )
       {
         errCode = 1;
       }          
      s_log.info(BLACKOUT_TARGETS_HOST_ARRAY +  " : " + ProcessControlUtil.getListFromArray(blackoutTargetsHostsArray));

      hostName = CommandHelper.getStringParam(commandParameters, HOST_NAME, m_output);
      if( hostName == null )
       {
         errCode = 1;
       }
      s_log.info(HOST_NAME + " : " + hostName);
      
      blackoutCommand = CommandHelper.getStringParam(commandParameters, BLACKOUT_COMMAND, m_output);
      if( blackoutCommand == null )
       {
         errCode = 1;
       }
      s_log.info(BLACKOUT_COMMAND +" :" + blackoutCommand);

      return errCode;
  }
  
  /**
   * Creates all blackouts first and verifies them afterwards. Each target gets its own blackout,
   * committed at once, then each is polled until it has started. Returns 5 on success or when
   * there are no targets, 4 on the first blackout that does not start in time, and 3 on an
   * exception.
   */
  private int createBlackout(Connection conn, List<TargetKey> blackoutTargetKeys)
  { 
    //There are no targets for this host to blackout. Complete job. 
   if(blackoutTargetKeys.isEmpty())
    {
      writeInfoMessage("There are no targets to blackout on host " + hostName );
      return 5;
    }
   writeInfoMessage("There are " + blackoutTargetKeys.size() + " targets to blackout.\n" );
   
   try
    {
      List<BlackoutTarget> blackoutTargets = null;
      Map<String, String> targetBlackoutMap = new HashMap<String, String>();      

      /* for simple job used for performance would have one instance target. However,
        code designed for multiple with blackouts individually created per target */
      String blackoutGuid = null;
      String targetName = null;
      for(TargetKey targetKey : blackoutTargetKeys)
      {
        targetName = targetKey.getTargetName();
        writeInfoMessage("Starting blackout on target : " +  targetName);
        
        blackoutTargets = getBlackoutTargetList(targetName,targetKey.getTargetType());
      
        //create schedule
        BlackoutSchedule blksch = getBlackoutSchedule();
        //create blackout
        BlackoutService blkservice = BlackoutService.getInstance();
        // The name is the prefix followed by the current time in epoch milliseconds, which keeps
        // it matching the 'FAPCTLJob%' pattern used when stopping.
        blackoutGuid = blkservice.createBlackout(conn, BLAKOUT_NAME +(new Date()).getTime() , BLACKOUT_REASON,
                                                 BLACKOUT_DESC, 1, blackoutTargets, blksch);
        conn.commit();      
        // Keyed by target name, so if two target keys share a name, only the later GUID is
        // verified.
        targetBlackoutMap.put(targetName, blackoutGuid);
      }
            
      //Validate creation of blackout was successful
      Set<String> targets = targetBlackoutMap.keySet();
      // Verification stops at the first failure, leaving later blackouts created but unchecked.
      for (String target : targets)
      {
        {
          if( !isBlackoutStarted(targetBlackoutMap.get(target)))
           {
              writeErrorMessage("Creation of blackout failed on target : " + target,emException("START_BLACKOUT_TIMED_OUT"));
              return 4;
           }
          writeInfoMessage("Creation of blackout successed on target : " + target);
        }
      }
      writeInfoMessage("\nSuccessfully created blackout on selected targets");
    }
   catch (Exception e)
    {
      writeErrorMessage("Create blackout failed ",e);
      return 3;
    }
    
    return 5;
  }

  /**
   * For each target, every matching blackout is stopped and committed before any is checked, then
   * each is polled until its status reads 10. Targets with no matching blackout are skipped with
   * only a log line. Returns 5 on success or when there are no targets, 4 when a blackout fails to
   * end in time (later targets are then not processed), and 3 on an exception.
   */
  private int stopBlackout(Connection conn, List<TargetKey> blackoutTargetKeys)
   {
     if(blackoutTargetKeys.isEmpty())
      {
        writeInfoMessage("There are no targets to end blackout on host " + hostName );
        return 5;
      }
     writeInfoMessage("There are " + blackoutTargetKeys.size() + " targets to end blackout");

    
    try
    {
      String targetName = null;
      for(TargetKey targetKey : blackoutTargetKeys)
       {
         targetName = targetKey.getTargetName();
         List<String> blackoutGuids = getBlackoutGuids(targetName,targetKey.getTargetType());
         if( blackoutGuids.isEmpty() )
          {
            s_log.info("No blackout exists on target : "+ targetName);
            continue;
          }
         
         for ( String blackoutGuid : blackoutGuids )
          {            
            writeInfoMessage("Ending blackout on target : " + targetName + " for blackoutguid :" + blackoutGuid); 
            BlackoutService blkservice = BlackoutService.getInstance();
            blkservice.stopBlackout(conn, blackoutGuid);
            conn.commit();
          }
         
         // Validate
         for ( String blackoutGuid : blackoutGuids )
          {
            if( !isBlackoutStopped(blackoutGuid))
             {
               writeErrorMessage("End blackout for blackout guid " + blackoutGuid + " failed on target " + targetName,
                                 emException("END_BLACKOUT_TIMED_OUT"));
               return 4;
             }
            writeInfoMessage("Blackout with guid " + blackoutGuid + " ended on target " + targetName );
          }
       }
      writeInfoMessage("\nSuccessfully ended blackouts on selected targets");
    }
    catch (Exception e)
    {
      writeErrorMessage("End blackout failed ",e);
      return 3;
    }
    
    return 5;
  }
  
 
  /**
   * Builds a one-element list holding the target with member inclusion set to 0.
   */
  private List<BlackoutTarget> getBlackoutTargetList(String targetName, String targetType)
  {
    List<BlackoutTarget> list = new ArrayList<BlackoutTarget>();
    BlackoutTarget tgt = new BlackoutTarget();
    tgt.setTargetName(targetName);
    tgt.setTargetType(targetType);
    tgt.setIncludeMembers(0); // individually
    list.add(tgt);
    
    return list;
  }
  
  /**
   * Builds a one-time schedule starting now, in the JVM's default time zone, with no end time;
   * interval and duration are both set to -1.
   */
  private BlackoutSchedule getBlackoutSchedule()
  {
    BlackoutSchedule blksch = new BlackoutSchedule();
    
    blksch.setFrequencycode(1);   //1 --> once 
    
    Date date = new Date();
    TimeZone thisTZ = TimeZone.getDefault();
    String id = thisTZ.getID();
    
    blksch.setStartTime(date);
    blksch.setEndTime(null);
    blksch.setTimezoneregion(id); // default timezone of this JVM
    blksch.setInterval(-1);
    blksch.setDuration(-1);

    return blksch;
  }
  
  private List<String> getBlackoutGuids(String targetName, String targetType) throws SQLException
  {
    s_log.info("Getting blackout guids to end for target " + targetName );

    List<String> blackoutGuids = new ArrayList<String>();
     ResultSet resultSet = null;
     
     // Bind order follows the placeholders: parameter 1 is target_name and parameter 2 is
     // target_type.
     PreparedStatement preStmt = m_connection.prepareStatement( GET_BLACKOUT_GUID_SQL );
     preStmt.setString( 1, targetName );
     preStmt.setString( 2, targetType );
     
     try
     {
        resultSet = preStmt.executeQuery();
        while( resultSet.next() )
        {
            blackoutGuids.add(resultSet.getString("blackout_guid"));
        }
     }
     finally
      {
        JDBCUtil.close(preStmt,resultSet);
      }    
     
     s_log.fine("Blackout guids to end for target " + targetName + " are " + blackoutGuids );

     return blackoutGuids;
  }
  
  /**
   * Polls up to 15 times with a 20-second pause after each miss, about 300 seconds at most, and
   * returns true as soon as the status reads 4. An interrupt restores the thread's interrupt flag
   * and returns false at once.
   */
  private boolean isBlackoutStarted( String blackoutGuid ) throws SQLException
  {
    s_log.fine("isBlackoutStarted for guid " + blackoutGuid);

    int blackoutStatus = 0;
    for ( int i=0; i < 15; i++ )
    {
       blackoutStatus = getBlackoutStatus( blackoutGuid );
       if ( blackoutStatus == 4 )
           return true;
       
       try
        {
          Thread.sleep( 20 * 1000 );   /* check every 20 seconds */
        }
       catch (InterruptedException e)
        {
          Thread.currentThread().interrupt();
          return false;
        }
    }
    return false;
  }
  
  
  /**
   * Uses the same polling as isBlackoutStarted, but waits for status 10.
   */
  private boolean isBlackoutStopped( String blackoutGuid ) throws SQLException
  {
    s_log.fine("isBlackoutStopped for guid " + blackoutGuid);

    int blackoutStatus = 5;
    for ( int i=0; i < 15; i++ )
    {
       blackoutStatus = getBlackoutStatus( blackoutGuid );
       if( blackoutStatus == 10 )
         return true;
       
       try
        {
          Thread.sleep( 20 * 1000 );   /* check every 20 seconds */
        }
       catch (InterruptedException e)
        {
          Thread.currentThread().interrupt();
          return false;
        }
    }
    return false;
  }
  
  /**
   * Returns 0 when no row exists for the GUID; neither polling loop accepts 0, so a missing
   * blackout ends in a timeout.
   */
  private int getBlackoutStatus(String blackoutGuid)   throws SQLException
  {
    s_log.fine("getBlackoutStatus for guid " + blackoutGuid);
     ResultSet resultSet = null;
     
     PreparedStatement preStmt = m_connection.prepareStatement( GET_BLACKOUT_STATUS_SQL ) ;
     
     preStmt.setString( 1, blackoutGuid );     
     try
     {
        resultSet = preStmt.executeQuery();
        //There is only one row
        if( resultSet.next() )
        {
            return resultSet.getInt("blackout_status");
        }
     }
     finally
      {
        JDBCUtil.close(preStmt,resultSet);
      }    
    return 0;      
  }
  
  /**
   * Each entry is host:targetName:targetType. With hostName "h1", the entries "h1:db1:type_a" and
   * "h2:db2:type_b" give one key (db1, type_a). The host comparison is exact and case-sensitive.
   */
  private List<TargetKey> getBlackoutTargetsForHost(String[] blackoutTargetsHostMap,String hostName)
  {
    String[] splitStrs = null;
    List<TargetKey> targetsForHost = new ArrayList<TargetKey>();
    
    for(String hostTarget : blackoutTargetsHostMap)
     {
      splitStrs = hostTarget.split(":");
      if(splitStrs[0].equals(hostName))
        {
          targetsForHost.add(new TargetKey(splitStrs[1],splitStrs[2]));
        }
     }
    return targetsForHost;
  }
  
}
