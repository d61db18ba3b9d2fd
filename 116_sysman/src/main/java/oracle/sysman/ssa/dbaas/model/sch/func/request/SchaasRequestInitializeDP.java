/*
 * Prepares a schema-service request's deployment procedure. It registers the execution with CFW
 * under the request id and stops the step when a RAC or SIHA pool has no Grid Infrastructure
 * credential from either the request or the pool target. It copies DBSERVICE_NAME into
 * DBSERVICE_TARGET_NAME and derives CREATE_CONSUMER_GROUP from the pool's ENFORCE_CPU placement
 * constraint. It also sets a per-request staging directory and input-file path. The credential
 * check comes before the variable writes, so a missing credential stops the step before any of
 * those variables are set.
 */
package oracle.sysman.ssa.dbaas.model.sch.func.request;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.sch.func.SchaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.sch.pool.SchaasPoolModel;

public class SchaasRequestInitializeDP extends SchaasAbstractComputeStep
{
  private SchaasRequestModel m_requestModel = null;

  public SchaasRequestInitializeDP()
  {
    super(SchaasRequestInitializeDP.class, true);
    m_requestModel = new SchaasRequestModel();
  }

  public void executeStep() throws ProcedureException
  {
    registerDPExecutionWithCfw(getRequestData().getRequestId().toString());
    checkIfPoolHasGiCred();

    setServiceTargetName();
    {
      setConsumerGroupFlag();
      setVariables();
      getLogger().fine("Schema as a service deployment procedure initialized successfully.");
      writeDebugMsgToJobLog("\nSchema as a service request Initialized successfully.\n");
    }
  }
  /**
   * Fails only when all three conditions hold: the pool is RAC or SIHA, getGiCredRef returns null,
   * and the pool target's gi_credential_guid property is null or empty. For example, a RAC pool
   * whose target carries a credential guid passes even when the request supplies no GI credential
   * reference.
   */
  private void checkIfPoolHasGiCred() throws ProcedureException
  {
    SchaasPoolModel poolModel = new SchaasPoolModel();
    try
    {
      boolean validateGiCred = poolModel.isPoolRACOrSiha(getRequestData().getPoolName(), getRequestData().getPoolType());
      /* The GI credential is required only if the pool is of type RAC or SIHA */
      TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(m_requestData.getPoolName(), m_requestData.getPoolType());
      String guid = tgtInst.getProperty("gi_credential_guid");
      if (validateGiCred && (this.getGiCredRef() == null) && SsaCommonUtil.isNullOrEmpty(guid))
      {
        writeDebugMsgToJobLog("You must specify a valid Grid Infrastructure Credential for pool '" + getRequestData().getPoolName()
            + "' which will be used for creating the database service.");
        // Thrown directly rather than through throwError; neither catch below matches
        // ProcedureException, so it propagates out of executeStep.
        throw new ProcedureException("You must specify a valid Grid Infrastructure Credential for pool '" + getRequestData().getPoolName()
            + "' which will be used for creating the database service.");
      }
    }
    catch (SQLException e)
    {
      getLogger().severe("Unable to validate the credentials for the credential guid specified in the zone. " + e.getMessage(), e);
      throwError("Unable to validate the GI Credentials from schema pool." + e.getMessage());
    }
    catch (TargetException e)
    {
      throwError("Unable to validate the GI Credentials from schema pool." + e.getMessage());
    }
  }

  private void setServiceTargetName() throws ProcedureException
  {
    // The service name is copied unchanged; this overload of setVariableValue also receives the
    // step's exec data.
    String serviceTargetName = getVariableValueAsString("DBSERVICE_NAME");
    try
    {
      setVariableValue("DBSERVICE_TARGET_NAME", serviceTargetName, getExecData());
    }
    catch (LockedVariableException e)
    {
      throwError("Exception occured while setting service target name. " + e.getMessage());
    }
  }

  private void setConsumerGroupFlag() throws ProcedureException
  {
    try
    {
      Boolean enforeConstraint = fetchEnforceConstaintValue();
      setVariableValue("CREATE_CONSUMER_GROUP", enforeConstraint.toString());
    }
    catch (SQLException e)
    {
      getLogger().severe("Unable to fetch the constraint values for request. " + e.getMessage(), e);
      throwError("Unable to fetch the constraint values for request. " + e.getMessage());
    }
    catch (LockedVariableException e)
    {
      getLogger().severe("Unable to fetch the constraint values for request. " + e.getMessage(), e);
      throwError("Unable to fetch the constraint values for request. " + e.getMessage());
    }
  }

  /**
   * Defaults to FALSE and scans every placement constraint of the pool's resource provider; if
   * several are named ENFORCE_CPU, the last one wins. The value is cast to String and parsed with
   * Boolean.valueOf, so only "true" in any letter case gives TRUE, while a null value, "yes" or an
   * empty constraint list gives FALSE.
   */
  public Boolean fetchEnforceConstaintValue() throws SQLException
  {
    Boolean enforeConstraint = Boolean.FALSE;
    ResourceProvider resourceProvider = SsaCommonUtil.getResourceProvider(getRequestData().getPoolName(), getRequestData().getPoolType());
    List<PlacementConstraint> placementConstraintList = resourceProvider.getPlacementConstraints();

    for (PlacementConstraint placementConstraint : placementConstraintList)
    {
      if ("ENFORCE_CPU".equals(placementConstraint.getValueHolder().getValueDescriptor().getName()))
      {
        enforeConstraint = Boolean.valueOf((String)placementConstraint.getValueHolder().getValue());
      }
    }
    return enforeConstraint;
  }

  private void setVariables() throws ProcedureException
  {

    // The millisecond clock plus the request id separates runs by time and request. For example,
    // clock 123456 and request 42 give 123456_42, so WORK_DIR becomes %emd_emstagedir%/123456_42
    // and the input file becomes %emd_emstagedir%/123456_42/scriptInputFile.txt.
    String newDir = System.currentTimeMillis() + "_" + getRequestData().getRequestId();
    String workDir = "%emd_emstagedir%/" + newDir;
    String ipFile = workDir + "/" + "scriptInputFile.txt";

    writeDebugMsgToJobLog("\nSetting Variable WORK_DIR with value :" + workDir);
    writeDebugMsgToJobLog("\nSetting Variable SCHAAS_SSA_INPUT_FILE with value :" + ipFile);

    try
    {
      setVariableValue("WORK_DIR", workDir);
      setVariableValue("SCHAAS_SSA_INPUT_FILE", ipFile);
    }
    catch (LockedVariableException e)
    {
      getLogger().severe("SchaasRequestInitializeDP step failed to set WORK_DIR...", e);
      throwError("SchaasCreateInputParams step failed to set WORK_DIR... " + e.getMessage());
    }
  }

}
