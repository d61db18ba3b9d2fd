/*
 * Maps a maintenance window's purpose to the job's TOP_LEVEL_VERB variable, then stores the
 * purpose itself in MAINTENANCE_PURPOSE. execute builds the window manager from the step's
 * connection and reads MAINTENANCE_WINDOW_ID before setMaintenanceWindowsPurpose runs, because
 * both the definition lookup and setUseNewDPs use those two fields. For DB patching purposes,
 * setUseNewDPs is called first and the useNewDps flag it leaves decides between PATCHING_NEW and
 * PATCHING. PDB patch and upgrade purposes also copy the owner and pool guid from the PDB request
 * details into job variables. A purpose that matches no branch leaves TOP_LEVEL_VERB unset.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.gis;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.gis.GIMaintenanceWindowManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowTarget;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;

/**
 * Reads the purpose of the maintenance window and sets the top level verb
 * and maintenance purpose variables accordingly.
 * 
 */
public class GISDbProvInitializeDP extends DbaasAbstractComputeStep
{
  /**
   * Read from the MAINTENANCE_WINDOW_ID job variable in execute and used as the key for both the
   * definition lookup and the target lookups.
   */
  private String mMaintenanceWindowId = null;

  /**
   * Built anew on each execute from getConn(), so it uses the step's current connection.
   */
  private GIMaintenanceWindowManager giMaintenanceWindowManager = null;

  private static final Logger LOGGER = Logger
    .getLogger(GISDbProvInitializeDP.class);

  /**
   * Purpose of the first definition returned for the window; compared case-insensitively against
   * each known purpose.
   */
  private String mMaintenanceWindowPurpose;

  /**
   * Starts true, and setUseNewDPs only ever sets it to false, so it is true unless one of its
   * checks fails.
   */
  boolean useNewDps = true;

  /**
   * default constructor
   * 
   */
  public GISDbProvInitializeDP()
  {
    this.STEP_NAME = "SOFT_DEPLOY_INIT_STEP";
  }

  @Override
  public Object execute() throws ProcedureException
  {
    // The manager and the window id must be set before setMaintenanceWindowsPurpose, which reads
    // both.
    giMaintenanceWindowManager = new GIMaintenanceWindowManager(getConn());
    mMaintenanceWindowId = getVariableValueAsString("MAINTENANCE_WINDOW_ID");
    setMaintenanceWindowsPurpose();
    return null;
  }

  private void setMaintenanceWindowsPurpose() throws ProcedureException
  {
    List<GIMaintenanceWindowsDefObj> defObjects;
    try
    {
      defObjects = giMaintenanceWindowManager
        .getMaintenanceWindowDefinitions(mMaintenanceWindowId);
      // Only the first definition is used. The purpose must be non-null, because every branch
      // below calls equalsIgnoreCase on it.
      this.mMaintenanceWindowPurpose = defObjects.get(0).getmPurpose();
    }
    catch (SQLException e)
    {
      LOGGER.severe("Unable to get the maintenance window purpose: "
        + e.getMessage());
      throw new ProcedureException(
        "Unable to get the maintenance window purpose: " + e.getMessage());
    }

    if (this.mMaintenanceWindowPurpose
      .equalsIgnoreCase("DEPLOY_DB_SOFTWARE")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("DEPLOY_RAC_SOFTWARE")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("DEPLOY_GI_SOFTWARE")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("DEPLOY_CDB")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("ATTACH_CDB"))
    {
      try
      {
        // Software deployment and CDB deploy/attach purposes all share the PROVISIONING verb.
        setVariableValue("TOP_LEVEL_VERB", "PROVISIONING");
      }
      catch (LockedVariableException e)
      {
        LOGGER.severe("Unable to set Top level variable ID: " + e.getMessage());
        throw new ProcedureException("Unable to set Top level variable ID: "
          + e.getMessage());
      }

    }
    else if (mMaintenanceWindowPurpose
      .equalsIgnoreCase("ROLLBACK_GI")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("UPDATE_GI"))
    {
      try
      {
        // GI update and rollback take PATCHING directly, with no new-DP check, unlike the DB
        // purposes below.
        setVariableValue("TOP_LEVEL_VERB", "PATCHING");
      }
      catch (LockedVariableException e)
      {
        LOGGER.severe("Unable to set Top level variable ID: " + e.getMessage());
        throw new ProcedureException("Unable to set Top level variable ID: "
          + e.getMessage());
      }
    }
    else if (mMaintenanceWindowPurpose
      .equalsIgnoreCase("UPDATE_DB")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("ROLLBACK_DB")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("UPDATE_RACDB")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("ROLLBACK_RACDB")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("UPDATE_PDB")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("ROLLBACK_PDB"))
    {
      try
      {
        // The request id is only logged; the target name and type are what drive the lookups.
        String requestId = getVariableValueAsString("ssaRequestId");
        writeDebugMsgToJobLog("\nrequestId =" + requestId);
        String ssaTargetName = getVariableValueAsString("ssaTargetName");
        String ssaTargetType = getVariableValueAsString("ssaTargetType");
        writeDebugMsgToJobLog("\nTarget name :" + ssaTargetName + " type : "
          + ssaTargetType);

        String targetOwner;
        String poolGuid;

        // Only PDB patch purposes need the owner and pool guid. Non-PDB and RAC DB purposes skip
        // the request-details lookup.
        if (mMaintenanceWindowPurpose
          .equalsIgnoreCase("ROLLBACK_PDB") || mMaintenanceWindowPurpose
          .equalsIgnoreCase("UPDATE_PDB"))
        {
          String ssaTargetGuid = null;
          ssaTargetGuid = SsaCommonUtil
            .getTargetGuid(ssaTargetName, ssaTargetType);

          SsaDbaasRequestDetailsBean reqBean = null;
          reqBean = SsaDbLifecycleOperationHelper
            .getPDBRequestDetails(ssaTargetGuid);

          // A missing request raises ProcedureException directly; the catch blocks below handle
          // only LockedVariableException and ServiceRequestException, so this one passes through
          // unchanged.
          if (null == reqBean)
          {
            throw new ProcedureException(
              "Unable to retrieve the target's request details");
          }

          targetOwner = reqBean.getOwner();
          poolGuid = reqBean.getPoolGuid();
          // The pool guid and owner are written with getExecData(), unlike the verb variables,
          // which use the two-argument form.
          setVariableValue("poolGuid",
            poolGuid, getExecData());
          setVariableValue("targetOwner",
            targetOwner, getExecData());
          writeDebugMsgToJobLog("\nPool Guid : " + poolGuid + " Target Owner : "
            + targetOwner);
        }

        // Must run before the check below, since it sets useNewDps. For example, a window with two
        // targets clears the flag, so the verb becomes PATCHING.
        setUseNewDPs();

        if (useNewDps)
        {
          setVariableValue("TOP_LEVEL_VERB", "PATCHING_NEW");
        }

        else
        {
          setVariableValue("TOP_LEVEL_VERB", "PATCHING");
        }
      }
      catch (LockedVariableException e)
      {
        LOGGER.severe("Unable to set Top level variable ID: " + e.getMessage());
        throw new ProcedureException("Unable to set Top level variable ID: "
          + e.getMessage());
      }
      catch (ServiceRequestException e)
      {
        // A ServiceRequestException raised in this branch is logged and rethrown as
        // ProcedureException, with the same message prefix as variable-lock failures.
        LOGGER.severe("Unable to set Top level variable ID: " + e.getMessage());
        throw new ProcedureException("Unable to set Top level variable ID: "
          + e.getMessage());
      }

    }
    else if (mMaintenanceWindowPurpose
      .equalsIgnoreCase("CLEANUP_SOFTWARE"))
    {
      try
      {
        // CLEANUP_SOFTWARE and CLEANUP map to verbs with the same name.
        setVariableValue("TOP_LEVEL_VERB", "CLEANUP_SOFTWARE");
      }
      catch (LockedVariableException e)
      {
        LOGGER.severe("Unable to set Top level variable ID: " + e.getMessage());
        throw new ProcedureException("Unable to set Top level variable ID: "
          + e.getMessage());
      }
    }
    else if (mMaintenanceWindowPurpose
      .equalsIgnoreCase("CLEANUP"))
    {
      try
      {
        setVariableValue("TOP_LEVEL_VERB", "CLEANUP");
      }
      catch (LockedVariableException e)
      {
        LOGGER.severe("Unable to set Top level variable ID: " + e.getMessage());
        throw new ProcedureException("Unable to set Top level variable ID: "
          + e.getMessage());
      }
    }
    else if (mMaintenanceWindowPurpose
      .equalsIgnoreCase("UPGRADE_PDB"))
    {
      try
      {
        // The upgrade path always does the request-details lookup, because the purpose is PDB-only
        // here. Its verb is fixed at UPGRADE_PDBAAS, with no new-DP check.
        String requestId = getVariableValueAsString("ssaRequestId");
        writeDebugMsgToJobLog("\nrequestId =" + requestId);
        String ssaTargetName = getVariableValueAsString("ssaTargetName");
        String ssaTargetType = getVariableValueAsString("ssaTargetType");
        writeDebugMsgToJobLog("\nTarget name :" + ssaTargetName + " type : "
          + ssaTargetType);
        String targetOwner;
        String poolGuid;

        String ssaTargetGuid = null;
        ssaTargetGuid = SsaCommonUtil
          .getTargetGuid(ssaTargetName, ssaTargetType);

        SsaDbaasRequestDetailsBean reqBean = null;
        reqBean = SsaDbLifecycleOperationHelper
          .getPDBRequestDetails(ssaTargetGuid);

        if (null == reqBean)
        {
          throw new ProcedureException(
            "Unable to retrieve the target's request details");
        }

        targetOwner = reqBean.getOwner();
        poolGuid = reqBean.getPoolGuid();
        setVariableValue("poolGuid",
          poolGuid, getExecData());
        setVariableValue("targetOwner",
          targetOwner, getExecData());

        writeDebugMsgToJobLog("\nPool Guid : " + poolGuid + " Target Owner : "
          + targetOwner);

        setVariableValue("TOP_LEVEL_VERB", "UPGRADE_PDBAAS");
      }
      catch (LockedVariableException e)
      {
        LOGGER.severe("Unable to set Top level variable ID: " + e.getMessage());
        throw new ProcedureException("Unable to set Top level variable ID: "
          + e.getMessage());
      }
      catch (ServiceRequestException e)
      {
        LOGGER.severe("Unable to set Top level variable ID: " + e.getMessage());
        throw new ProcedureException("Unable to set Top level variable ID: "
          + e.getMessage());
      }
    }
    else if (mMaintenanceWindowPurpose
      .equalsIgnoreCase("PS_UPDATE_DB")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("PS_UPDATE_RACDB")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("PS_UPDATE_GI"))
    {
      try
      {
        // All three patchset purposes share PATCHSET_UPG.
        setVariableValue("TOP_LEVEL_VERB", "PATCHSET_UPG");
      }
      catch (LockedVariableException e)
      {
        LOGGER.severe("Unable to set Top level variable ID: " + e.getMessage());
        throw new ProcedureException("Unable to set Top level variable ID: "
          + e.getMessage());
      }
    }
    else if (mMaintenanceWindowPurpose
      .equalsIgnoreCase("MIGRATE_LISTENER")
      || mMaintenanceWindowPurpose
        .equalsIgnoreCase("ROLLBACK_LISTENER"))
    {
      try
      {
        // Rollback of a listener uses the same MIGRATE_LISTENER verb as migration.
        setVariableValue("TOP_LEVEL_VERB", "MIGRATE_LISTENER");
      }
      catch (LockedVariableException e)
      {
        LOGGER.severe("Unable to set Top level variable ID: " + e.getMessage());
        throw new ProcedureException("Unable to set Top level variable ID: "
          + e.getMessage());
      }
    }

    try
    {
      // Runs after any branch, including for unmatched purposes, and stores the purpose exactly as
      // read, without changing its case.
      this.setVariableValue("MAINTENANCE_PURPOSE",
        this.mMaintenanceWindowPurpose);
    }
    catch (LockedVariableException e)
    {
      LOGGER.severe("Unable to set Version ID: " + e.getMessage());
      throw new ProcedureException("Unable to set the maintenance purpuse: "
        + e.getMessage());
    }

  }

  /**
   * Keeps useNewDps true only if the window has one target and that target's input data contains
   * use_newDP equal to true, ignoring case. It also needs the guid lookup on that target not to
   * throw. More than one target, a missing or other value, or an SQLException all set the flag to
   * false.
   */
  private void setUseNewDPs()
  {
    try
    {

      if (giMaintenanceWindowManager.getMaintenanceWindowTargets(
        mMaintenanceWindowId, 0).size() > 1)
      {
        this.useNewDps = false;
      }

      else
      {
        // The target list is fetched a second time here, and only its first entry is read.
        GIMaintenanceWindowTarget target = giMaintenanceWindowManager
          .getMaintenanceWindowTargets(mMaintenanceWindowId, 0).get(0);
        String mInputData = target.getmInputDataNVP();
        String use_newDP = null;

        if (mInputData != null)
        {

          // Carriage returns are removed so that CRLF-separated input splits into clean lines on
          // newline alone.
          mInputData = mInputData.replace("\r", "");
          String[] lines = mInputData.split("\n");
          for (String line : lines)
          {
            // Example: "use_newDP=true" gives name use_newDP and value true. "use_newDP=" gives
            // one element, because split drops trailing empty strings, so the value stays empty.
            // "a=b=c" gives three elements and the line is skipped.
            String[] pair = line.split("=");
            String name = "";
            String value = "";
            if (pair.length == 2)
            {
              name = pair[0];
              value = pair[1];
            }
            else
            {
              if (pair.length == 1)
              {
                name = pair[0];
              }
              else
              {
                continue;
              }
            }
            // Assume name is case-insensitive
            if (name.equalsIgnoreCase("use_newDP"))
            {
              // If the name appears more than once, the last occurrence wins.
              use_newDP = value;
            }
          }

        }

        // For example, "USE_NEWDP=TRUE" passes this check, while "use_newDP=yes" or a missing
        // entry clears the flag.
        if (use_newDP != null && use_newDP.equalsIgnoreCase("true"))
        {
          try
          {
            // The returned guid is discarded; only a thrown exception matters, and any exception
            // clears the flag.
            target.getmTargetGuid();
          }
          catch (Exception e)
          {
            this.useNewDps = false;
          }
        }
        else
        {
          this.useNewDps = false;
        }

      }

    }
    catch (SQLException e)
    {
      // A failed target lookup falls back to the old deployment procedures instead of failing the
      // step.
      this.useNewDps = false;
    }

  }

  /**
   * Returns the oh_guid of a lineage row whose successor_oh_guid is the guid of the named target.
   * If several rows match, the last one read is returned; if none match, it returns null.
   * SQLException propagates to the caller.
   */
  private String getPredecessorPDBTgtGuid(String targetName, String targetType)
    throws SQLException
  {
    String successorGuid = null;
    String sql = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    sql = "select oh_guid from gp_db_gi_oh_lineage where  successor_oh_guid="
      + "(select target_guid " + "       from mgmt$target where target_name=? "
      + "and target_type=?)";
    try
    {
      // The target name and type are bound as parameters, not concatenated into the SQL text.
      stmt = this.getConn().prepareStatement(sql);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        successorGuid = rs.getString(1);
      }
    }
    finally
    {
      // The result set and statement are closed in the finally block, the result set first,
      // whether or not the query succeeds.
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    return successorGuid;
  }

}
