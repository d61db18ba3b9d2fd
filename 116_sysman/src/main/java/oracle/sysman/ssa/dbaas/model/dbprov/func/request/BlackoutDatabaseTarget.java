/*
 * Starts or stops a blackout on one oracle_database or rac_database target. execute takes the
 * target name, target type, blackout GUID and mode from the first four step arguments and
 * validates them. It then either starts a two-hour blackout and records its GUID in the
 * BLACKOUT_GUID variable, or stops the blackout named by the GUID argument or, when that is empty,
 * by the GUID saved earlier in that variable. The GUID is kept in the blackoutGuid field, which
 * execute and both helpers share.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

/**
 * This Procedure is used to start or stop blackouts of
 * a database Target.
 * 
 * @see DbaasAbstractComputeStep
 */

public class BlackoutDatabaseTarget extends DbaasAbstractComputeStep
{
  private String dbName;
  
  private String dbType;

  /**
   * Holds the GUID from the argument, from the BLACKOUT_GUID variable or from the start call;
   * stopBlackout reads it from here rather than from a parameter.
   */
  private String blackoutGuid;
  
  private String blackoutMode;
  
  private String BLACKOUT_DESC = "Database Target Blackout";
  
  private String BLACKOUT_GUID_VAR_NAME = "BLACKOUT_GUID";
  
  private static Logger mLogger = Logger.getLogger(BlackoutDatabaseTarget.class);
  
  /**
   * Starts or stops the blackout depending on the blackout mode argument.
   * 
   */
    @Override
    public Object execute() throws ProcedureException
    { 
        
        //Step 0: Get input parameters
        if (getArguments().length < 4)
            throw new ProcedureException("Input parameters Target name and Target type expected");
        // Arguments are positional: name, type, GUID, mode. The GUID may be empty, since a START
        // creates a new one.
        dbName = (String)getArguments()[0];
        dbType = (String)getArguments()[1];
        blackoutGuid = (String)getArguments()[2];
        blackoutMode = (String)getArguments()[3];
        if(SsaCommonUtil.isNullOrEmpty(dbName) || SsaCommonUtil.isNullOrEmpty(dbType) || SsaCommonUtil.isNullOrEmpty(blackoutMode))
        {
            throw new ProcedureException("One of the mandatory inputs: Database Name,Database Type and Blackout Mode - not specified");

        }

        
        //Step 1: Log information
        writeDebugMsgToJobLog("\nBlacking out " + dbName + 
                        " target of type " + dbType + 
                        " with blackout guid as " + blackoutGuid);
        writeDebugMsgToJobLog("\nThe Blackout Mode is :" + blackoutMode);
        
        //Step 2: Validate target type and blackout mode
        if (!dbType.equals("oracle_database") && !dbType.equals("rac_database"))
          throw new ProcedureException("Only oracle_database or rac_database target types supported");
        
        // Mode is compared case-insensitively, so start or Stop are accepted, while the target
        // type check above is case-sensitive.
        if (!blackoutMode.equalsIgnoreCase("START") && !blackoutMode.equalsIgnoreCase("STOP"))
          throw new ProcedureException("Blackout Mode can either be START/STOP only");

        // For STOP, an empty GUID argument falls back to the value a START run saved in
        // BLACKOUT_GUID; if that is also empty the step fails before touching any blackout.
        if (blackoutMode.equalsIgnoreCase("STOP") && SsaCommonUtil.isNullOrEmpty(blackoutGuid))
        {
          blackoutGuid = getVariableValueAsString(BLACKOUT_GUID_VAR_NAME);
          writeDebugMsgToJobLog("\nThe Blackout Guid is :" + blackoutGuid);
          if (SsaCommonUtil.isNullOrEmpty(blackoutGuid))
            throw new ProcedureException("Blackout Guid is mandatory and is found empty");
        } 
      
        //Step 3: Start/Stop the blackout
        if (blackoutMode.equalsIgnoreCase("START"))
          startBlackout(dbName, dbType, "2","0");
        else if (blackoutMode.equalsIgnoreCase("STOP"))
          stopBlackout();
       
        return null;
    }
    

    /**
     * Builds a name from the current day, month, year, 12-hour clock time and AM/PM marker, using
     * a calendar for the execution context's locale. Calendar months are zero-based, hence the +1,
     * and fields are not zero-padded, so 2:07:09 in the afternoon appears as 2:7:9_PM.
     */
    private static StringBuffer createBlackoutName() 
    {
        Calendar calendar = new GregorianCalendar(EMExecutionContext.getExecutionContext().getLocale());
        StringBuffer name = new StringBuffer("DATABASE_TARGET_BLACKOUT_");
        name.append(calendar.get(Calendar.DAY_OF_MONTH)).append("_");
        name.append(calendar.get(Calendar.MONTH)+1).append("_");
        name.append(calendar.get(Calendar.YEAR)).append("_");
        name.append(calendar.get(Calendar.HOUR)).append(":");
        name.append(calendar.get(Calendar.MINUTE)).append(":");
        name.append(calendar.get(Calendar.SECOND)).append("_");
        if (calendar.get(Calendar.AM_PM) == 0) 
            name.append("AM");
        else
            name.append("PM");
        return name;
    }

    /**
     * Passes the duration as text, two hours and zero minutes when called from execute, together
     * with the generated name and the fixed description. The returned GUID replaces the field and
     * is stored in BLACKOUT_GUID so a later STOP step can find it; any failure is logged and
     * rethrown as a ProcedureException carrying the exception's text.
     */
    private void startBlackout(String targetName, String targetType, String durationHr, String durationMin) 
                                                                              throws ProcedureException
    {
        try {
            List<String> tgtNames = new ArrayList<String>();
            tgtNames.add(targetName);
            blackoutGuid = SsaCommonUtil.startBlackout(getConn(), tgtNames, targetType, durationHr, durationMin, createBlackoutName().toString(), BLACKOUT_DESC);
            setVariableValue(BLACKOUT_GUID_VAR_NAME, blackoutGuid);
            writeDebugMsgToJobLog("\nBlackout Step:: Start Blackout: Guid: " + blackoutGuid);
        } catch (Exception e) {
            mLogger.severe("Error starting blackout for target " + e.getMessage(), e);
            throw new ProcedureException(e.toString());
        }

    }
    
    /**
     * Stops the blackout whose GUID execute left in the field; any failure is logged and rethrown
     * as a ProcedureException carrying the exception's text.
     */
    private void stopBlackout() throws ProcedureException
    {
        try {
            SsaCommonUtil.stopBlackout(getConn(),  blackoutGuid);
        } catch (Exception e) {
            mLogger.severe("Error stopping blackout for target " + e.getMessage(), e);
            throw new ProcedureException(e.toString());
        }

    }


}
