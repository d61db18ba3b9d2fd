package oracle.sysman.fa.patch.dpIntg;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureMapper;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureNotFoundException;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.UnsupportedTargetException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;

/**
 * FAProcedureMapper is responsible for mapping the given request to relevant
 * procedure. Broadly below are the major tasks
 *
 * 1. Take input as set of patches and target, find out which procedure to use
 * for this 2. Take input as just target type, procedure abstraction should
 * return appropriate procedure
 */
public class FAProcedureMapper implements ProcedureMapper
{
  /**
   * Returns ProcedureData for a given set of targets and patches.
   *
   * @param Map
   *          <Target,List<Patch>> - targetToPatchList map
   * @param OptionData
   *          - for getting the deployment procedure.
   * @return ProcedureData - ProcedureData for a given set of targets and
   *         patches.
   * @throws ProcedureNotFoundException
   * @throws UnsupportedTargetException
   */
  public ProcedureData getProcedureData(Map<Target, List<Patch>> targetPatchMap,
      OptionData optionData) throws ProcedureNotFoundException, UnsupportedTargetException
  {

    // A null map returns null rather than throwing; an empty map or a null first target also gives
    // null.
    if (targetPatchMap == null)
      return null;

    String targetType = null;
    Set<Target> targetSet = targetPatchMap.keySet();
    Iterator<Target> targetIterator = targetSet.iterator();

    if (targetIterator.hasNext())
    {
      Target exsitingTarget = targetIterator.next();
      if (exsitingTarget != null)
      {
        targetType = exsitingTarget.getType();
      }
    }

    Procedure procedure = null;

    if (targetType != null)
    {
      // The procedure comes from the user's deploymentProcedure option, not from the target type
      // alone; the type only gates the lookup.
      procedure = getProcedureFromDeplOption(targetType, optionData);
    }

    ProcedureData procedureData = null;

    if (procedure != null)
    {
      procedureData = new ProcedureData(procedure, targetType);
    }

    return procedureData;
  }

  /*
   * Returns a latest version of procedure object for a given target type.
   *
   * @param targetType
   *
   * @return the procedure object.
   *
   * @throws ProcedureNotFoundException
   *
   * @throws UnsupportedTargetException
   */
  public Procedure getProcedure(String targetType) throws UnsupportedTargetException,
      ProcedureNotFoundException
  {

    String procName = null;

    if (targetType != null)
    {
      // Only the FA instance type is supported, compared case-insensitively; a null type returns a
      // null procedure without throwing.
      if (!FAIntgConstants.TARGET_TYPE_FA.equalsIgnoreCase(targetType))
      {
        throw new UnsupportedTargetException("Unsupported Target Type :" + targetType);
      }
      else
      {
        procName = FAProcedureType.FA_PATCHING.getName();
      }
    }

    Procedure procedure = null;

    if (procName != null)
    {
      Connection conn = null;

      try
      {
        // A repository connection failure is reported as procedure-not-found, keeping the mapper's
        // declared exceptions.
        conn = PCHelper.getConnection();
      }
      catch (SQLException se)
      {
        throw new ProcedureNotFoundException("Unable to get the repository connection.", se);
      }

      ProcedureManagerFactory procedureMgrFactory = ProcedureManagerFactory.instance(conn);
      ProcedureManager procedureMgr = procedureMgrFactory.getManager();

      try
      {
        procedure = procedureMgr.getLatestProcedureByName(procName);
      }
      catch (PAFException pe)
      {
        throw new ProcedureNotFoundException(pe);
      }
    }

    return procedure;
  }

  /**
   * Returns Procedure submitted by user in DC.
   *
   * @param String
   *          targetType - type of the target
   * @param OptionData
   *          optionData - holds the deployment procedure option
   *
   * @return Procedure -procedure submitted by user.
   * @throws ProcedureNotFoundException
   */
  private Procedure getProcedureFromDeplOption(String targetType, OptionData optionData)
      throws ProcedureNotFoundException
  {
    // Assumes the option data came from FAOptionProcessor and that the deployment procedure option
    // was set; otherwise the cast or getDeplProcOption() fails.
    FAOptionData asOptionData = (FAOptionData) optionData;

    ProcedureOptionValue deplProcVal = (ProcedureOptionValue) asOptionData.getDeplProcOption()
        .getOptionValue();
    String procName = deplProcVal.getProcedureName();
    String procOwner = deplProcVal.getProcedureOwner();

    Procedure procedure = null;

    // A procedure option with no name yields a null procedure.
    if (procName != null)
    {
      Connection conn = null;

      try
      {
        conn = PCHelper.getConnection();
      }
      catch (SQLException se)
      {
        throw new ProcedureNotFoundException("Unable to get the repository connection.", se);
      }

      ProcedureManagerFactory procedureMgrFactory = ProcedureManagerFactory.instance(conn);
      ProcedureManager procedureMgr = procedureMgrFactory.getManager();

      try
      {
        // ORACLE owned procedures are out-of-box ones
        if (procOwner.equalsIgnoreCase("ORACLE"))
          procedure = procedureMgr.getLatestOOBProcedureByName(procName);
        else
          procedure = procedureMgr.getLatestUserProcedureByNameAndOwner(procName, procOwner);
      }
      catch (PAFException pe)
      {
        throw new ProcedureNotFoundException(pe);
      }
    } // if

    return procedure;
  }
}
