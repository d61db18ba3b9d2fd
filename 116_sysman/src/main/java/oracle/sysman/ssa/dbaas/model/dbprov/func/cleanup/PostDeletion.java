/*
 * For each target in the DB_TARGET_LIST job variable that has a non-empty TARGET_GUID property,
 * removes its stored metadata and, when REMOVE_METADATA is "true", looks up the parent request's
 * execution data. When a standby database was deleted, it also drops that standby's entry from the
 * primary database's metadata. Job variables read once at the start decide which steps run.
 * removeMetadataProperties runs two cleanups in order: the first only logs SQL errors, while a
 * failure in the second stops the step.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.cleanup;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.testmaster.TestMasterManager;

public class PostDeletion extends DbaasAbstractComputeStep
{

  private static Logger LOGGER = Logger.getLogger(PostDeletion.class);

  private static final String TARGET_GUID = "TARGET_GUID";

  @Override
  public Object execute() throws ProcedureException
  {
    // These flags are read once, before the loop, so every target sees the same values;
    // ssaTargetName names the standby, not the loop's current target.
    String standbyDelete=getVariableValueAsString("standbyDelete");
    String standbyTargetName=getVariableValueAsString("ssaTargetName");
    String refreshDatabaseUsecase = getVariableValueAsString("REFRESH_DATABASE");

    TargetList tgtList = getTargetList("DB_TARGET_LIST");
    /*
     * get the list of targets
     */
    //Collect the target guid of each target and remove its metadata
    for (Target target : tgtList.getValues())
    {
      String targetGuid = getStringTargetProperty(target, TARGET_GUID);
      LOGGER.info("Target guid of the deleted target : " + targetGuid);
      // Targets with a null or empty guid are skipped entirely, including the standby cleanup
      // below.
      if (null != targetGuid && !targetGuid.isEmpty())
      {
        // A ProcedureException from here ends execute, so targets after a failing one are not
        // processed.
        removeMetadataProperties(targetGuid,refreshDatabaseUsecase);

         String removeMetadata = getVariableValueAsString("REMOVE_METADATA");
        if("true".equalsIgnoreCase(removeMetadata))
        {
          String requestId = getVariableValueAsString("ssaParentRequestId");
          String ssaParentRequestId=null;
          ExecutionData executionData=null;
          if (!SsaCommonUtil.isNullOrEmpty(requestId))
          {
            // The parent request id is resolved first and the execution data is looked up from it;
            // a failure in that lookup is only written to the job log and the loop goes on.
            ssaParentRequestId = fetchParentRequestId(requestId);
            try
            {
              executionData = SsaDbProvCommonProcedureUtil.getExecutionDataByRequestId(ssaParentRequestId, getConn());
            }
            catch (Exception ex)
            {
              writeDebugMsgToJobLog("Unable to get the execuiton data");
            }

          }
        }

        // This block sits inside the loop, so it runs once for each target with a guid, always
        // with the same standby name.
        if("true".equalsIgnoreCase(standbyDelete)){
        	writeDebugMsgToJobLog("\n\tStandby database was deleted. Deleting entries from primary database metadata.\n");
        	Map<String, String> primaryData = SsaDbLifecycleOperationHelper.retrievePrimaryDatabase(standbyTargetName);
        	String primaryTargetGuid = primaryData.get("targetGuid");
        	// With no primary guid found, nothing is removed.
        	if(null != primaryTargetGuid && !primaryTargetGuid.isEmpty()){
        	SsaDbLifecycleOperationHelper.removeStandbyMetadataEntry(primaryTargetGuid, standbyTargetName);
        	}
        }
      }
    }

    return null;
  }

  /**
   * Remove DB metadata and target property metadata from ECM for a given target guid
   *
   * @param targetGuid
   * @param refreshDatabaseUsecase
   * @throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException.
   */
  private void removeMetadataProperties(String targetGuid, String refreshDatabaseUsecase) throws ProcedureException {
    //The DB metadata is kept for the refresh database use case
    if(refreshDatabaseUsecase == null || !refreshDatabaseUsecase.equals("true"))
    {
      // Skipped when refreshDatabaseUsecase is exactly "true" (case-sensitive, unlike the other
      // flags); an SQLException here is only logged, so the second cleanup still runs.
      try
      {
        writeDebugMsgToJobLog("\n\tTrying to cleanup the DB metadata for target.\n");
        TestMasterManager propertiesManager = new TestMasterManager(getConn());
        propertiesManager.deleteTargetProperties(targetGuid);
        writeDebugMsgToJobLog("\n\tSuccessfully cleaned up the DB metadata of the target.\n");
      }
      catch (SQLException e)
      {
        writeErrMsgToJobLog("\n Exception while removing the DB metadata of the target." + "\n" + e.getMessage()
                + "\n");
      }
    }

    writeDebugMsgToJobLog("\n\tTrying to cleanup the metadata for target.\n");
    CallableStatement cstmt = null;
    try
    {

      // Unlike the step above, a failure here is turned into a ProcedureException that stops the
      // step.
      cstmt = getConn().prepareCall("{call ssa_dbaas_request.delete_db_tgt_prop_properties(?)}");
      cstmt.setString(1, targetGuid);
      cstmt.execute();
    }
    catch (SQLException e)
    {
      writeDebugMsgToJobLog("\n\tError occured during the cleanup.\n");
      writeErrMsgToJobLog("\n Exception while removing the metadata of the target." + "\n" + e.getMessage() + "\n");
      throw new ProcedureException(e.getMessage());
    }
    finally
    {
      // cstmt stays null when prepareCall itself throws.
      if (null != cstmt)
      {
        JDBCUtil.close(cstmt);
      }
    }
    writeDebugMsgToJobLog("\n\tSuccessfully cleaned up the metadata of the target.\n");

  }
}
