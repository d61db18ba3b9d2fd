/*
 * Works out, as a compute step in a provisioning procedure, whether a target is already known to
 * Enterprise Manager, and stores the result in procedure variables. execute reads a target name, a
 * type and a collection flag from its arguments. For an oracle_pdb type it rebuilds the PDB target
 * name from procedure variables and takes the name and type of the instance it finds.
 * checkTargetPromoteStatus then sets RUN_HOST_COMMAND and RUN_COLLECTIONS to opposite values, and
 * execute reads RUN_COLLECTIONS back to decide whether to log a skip notice. Exceptions are
 * written to the job log and never rethrown, and execute always returns null.
 */
package oracle.sysman.ssa.dbaas.model.common.func;

import java.util.Locale;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

public class SnapshotCollectionCommand extends ProvCommonComputeStep
{

  /**
   * Stays null unless the type is oracle_pdb and the rebuilt name matches a PDB instance.
   */
  private TargetInstance m_targetPDBInstance = null;
  /**
   * targetName and targetType are set by execute and read by checkTargetPromoteStatus, so execute
   * must set them first.
   */
  private String         targetName          = null;
  private String         targetType          = null;
  private String         pdbTargetName;
  private static final String VAL_SEP       = "|";
  /**
   * Names of procedure variables; their values are only ever set to the TRUE or FALSE strings
   * below.
   */
  private static final String RUN_COLLECTIONS = "RUN_COLLECTIONS";
  private static final String FALSE = "false";
  private static final String TRUE = "true";
  private static final String RUN_HOST_COMMAND = "RUN_HOST_COMMAND";
  
  public Object execute(Object[] args) throws ProcedureException
  {
	boolean runCollectionStep = false;
    try
    {
      writeDebugMsgToJobLog("\nNumber of arguments passed " + args.length);
      
      // The target type and the collection flag are read only when they are passed; missing
      // ones are treated as null and false.
      if (args.length >= 1)
      {
        targetName = (String) args[0];
        writeDebugMsgToJobLog("\nTargetName " + targetName);
        targetType = args.length >= 2 ? (String) args[1] : null;
        writeDebugMsgToJobLog("\nTarget Type " + targetType);
        // parseBoolean gives true only for "true" in any letter case, so "yes" or null give false;
        // a non-String argument throws ClassCastException, which the outer catch logs.
        runCollectionStep = args.length >= 3 && Boolean.parseBoolean((String) args[2]);
      }
      
      // equalsIgnoreCase is false for a null type, so a call with no arguments skips the PDB
      // lookup.
      if ("oracle_pdb".equalsIgnoreCase(targetType))
      {
        pdbTargetName = constructPDBEMTargetName();
        if (!SsaCommonUtil.isNullOrEmpty(pdbTargetName))
        {
          m_targetPDBInstance = TargetManager.getInstance().getTargetInstance(
            pdbTargetName, "oracle_pdb");
        }
        if (!SsaCommonUtil.isNullOrEmpty(m_targetPDBInstance))
        {
          // Only replaced when an instance was found; otherwise the values from the arguments are
          // kept.
          targetName = m_targetPDBInstance.getName();
          targetType = m_targetPDBInstance.getType();
        }

      }
      
      
      writeDebugMsgToJobLog("\nTargetName " + targetName);
      checkTargetPromoteStatus();

      // Reads back the value just written. If writing failed the variable may be unset, and
      // parseBoolean(null) gives false.
      boolean isTargetPromoted = Boolean.parseBoolean(getVariableValueAsString(RUN_COLLECTIONS));
      
      if(!isTargetPromoted && runCollectionStep)
      {
    	  String message = "Target Collection step will be skipped. Please run the collections explcitily on Target"; 
    	  logMessage(message);
      }

    } catch (Exception e)
    {
      writeDebugMsgToJobLog("Error occured while cheking the target status. "+e.getMessage());
    }
    return null;
  }

  /**
   * Writes RUN_HOST_COMMAND as "true" and RUN_COLLECTIONS as "false" only when the repository
   * check reports the target as not yet added.
   */
  private void checkTargetPromoteStatus() throws ProcedureException
  {
    boolean runHostCommand;

    writeDebugMsgToJobLog("================================================================\n");
    writeDebugMsgToJobLog("\t\t  Target Details\n");
    writeDebugMsgToJobLog("================================================================\n");
    // Stays false if the repository check throws, so a failed check leads to RUN_HOST_COMMAND
    // "false" and RUN_COLLECTIONS "true".
    runHostCommand = false;

    try
    {
      writeDebugMsgToJobLog("\nChecking if the Target has been added in EM.");
      writeDebugMsgToJobLog("Target Name = " + targetName);
      writeDebugMsgToJobLog("Target Type = " + targetType);
      
      boolean isTargetPromoted = SsaCommonUtil.checkTargetPromoteStatus(
        getConn(), targetName, targetType);
      writeDebugMsgToJobLog("\nTarget has been added = " + isTargetPromoted);

      if (!isTargetPromoted)
      {
    	runHostCommand = true;  
      }
    } catch (Exception e)
    {
    	writeDebugMsgToJobLog("Error occurred while checking for target status" + e.getMessage());
    }
    
    try
    {
    	if(runHostCommand)
    	{
    		setVariableValue(RUN_HOST_COMMAND, TRUE);
    		setVariableValue(RUN_COLLECTIONS, FALSE);
    	}else{
    		setVariableValue(RUN_HOST_COMMAND, FALSE);
    		setVariableValue(RUN_COLLECTIONS, TRUE);
    	}
	}
    catch (Exception e)
    {
    	writeDebugMsgToJobLog("Error occurred while checking for target status" + e.getMessage());
    }

  }
 
  /**
   * Always throws after writing the message as an error.
   */
  private void logError(String message) throws ProcedureException
  {
    writeErrMsgToJobLog(message);
    throw new ProcedureException(message);
  }
  
  private void logMessage(String message) throws ProcedureException
  {
    writeDebugMsgToJobLog("\n" + message + "\n");
  }

  /**
   * Builds "<first>_<SECOND>", with only the second part upper-cased under Locale.US. For example,
   * with no ACTION_TYPE, REF_DB_NAME "cdb1" and PDBSERVICE_TARGET_NAME "sales" it gives
   * "cdb1_SALES". A null second variable throws NullPointerException, which is logged, and the
   * method returns null.
   */
  private String constructPDBEMTargetName()
  {
    String pdbName = null;
    String action = getVariableValueAsString("ACTION_TYPE");
    writeDebugMsgToJobLog("Action =" + action);
    try
    {

      if (SsaCommonUtil.isNullOrEmpty(action) || "CREATE".equalsIgnoreCase(action))
      {
        pdbName = getVariableValueAsString("REF_DB_NAME")
          + "_"
          + getVariableValueAsString("PDBSERVICE_TARGET_NAME").toUpperCase(
            Locale.US);
      } else
      {
        pdbName = getVariableValueAsString("DEST_CDB_TARGET_NAME")
          + "_"
          + getVariableValueAsString("DEST_PDB_NAME").toUpperCase(Locale.US);
      }

      writeDebugMsgToJobLog("PDB Name " + pdbName);
    } catch (Exception excp)
    {
      writeDebugMsgToJobLog("Exception occcurred while fetching DP variable \n");
    }
    return pdbName;
  }

}
