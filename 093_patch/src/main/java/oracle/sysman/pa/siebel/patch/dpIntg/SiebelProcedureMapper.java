/*
 * Resolves the procedure used for a Siebel target map. It fetches the latest procedure named
 * SIEBEL_PATCHING from the repository, creates a configuration for it, and wraps it with the first
 * target's type in a ProcedureData. A null map yields null, and any failure along the way is
 * rethrown as ProcedureNotFoundException.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.PatchDPIntgManager;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureMapper;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureNotFoundException;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.UnsupportedTargetException;
import oracle.sysman.emInternalSDK.core.patch.exception.SubmitFailedException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Provides the procedure mapping  
 * to be used for a given set of targets and a given set of patches. 
 *
 */
public class SiebelProcedureMapper implements ProcedureMapper  
{
  private Logger    LOGGER  = Logger.getLogger(SiebelProcedureMapper.class);
  /**
   * SiebelPatchDeployment reads this name through getProcedureName, so both classes look up the
   * same procedure.
   */
  private String    procName = "SIEBEL_PATCHING";
  /**
   * Same prefix that SiebelProcInputPopulator sets as PROCEDURE_PREFIX.
   */
  private final static String PROC_NAME_PREFIX   = "SIEBEL_PATCHING_";

  /**
   * @see oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureMapper#getProcedureData(java.util.Map, oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData)
   */
  public ProcedureData getProcedureData(Map<Target, List<Patch>> targetPatchMap, OptionData optionData)
      throws ProcedureNotFoundException, UnsupportedTargetException
  {
    LOGGER.severe("Inside SiebelProcedureMapper getProcedureData");
    ProcedureData procedureData = null;
    ExecutionInstance executionInstance = null;
    try
    {
      Connection conn = null;
      try
      {
        conn = PCHelper.getConnection();
      }
      catch(SQLException se)
      {
        // The outer catch turns this into ProcedureNotFoundException like every other failure.
        throw new SubmitFailedException("Unable to get the repository connection.", se);
      }
      ProcedureManagerFactory procedureMgrFactory = ProcedureManagerFactory.instance(conn);
      ProcedureManager procedureMgr = procedureMgrFactory.getManager();
      Procedure procedure = null;
      if(procName != null)
      {
        procedure = procedureMgr.getLatestProcedureByName(procName);
      }
      // Runs before the null-map check, so a configuration is created even when null is returned
      // below.
      procedureMgr.createProcedureConfiguration(procedure);
      String instanceName = PROC_NAME_PREFIX + String.valueOf(Calendar.getInstance().getTimeInMillis());
      PatchDPIntgManager.getSubmitProcedure();
      // A null map returns null instead of throwing.
      if(targetPatchMap==null)
      {
        return null;
      }
      String targetType = null;
      Set<Target> targetSet = targetPatchMap.keySet();
      // An empty map throws NoSuchElementException here, which the catch rethrows as
      // ProcedureNotFoundException.
      Target existingTarget = targetSet.iterator().next();
      targetType = existingTarget.getType();
      // If no procedure was found under the name, null is returned instead of a ProcedureData.
      if (procedure != null)
      {
        procedureData = new ProcedureData(procedure, targetType);
      }
      return procedureData;
    }
    catch(Exception e)
    {
      throw new ProcedureNotFoundException(e);
    }
  }

  public String getProcedureName()
	{
		return procName;
	}
}
